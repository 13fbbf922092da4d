package com.torlaria.platform.android;

/**
 * Base of the per-language text sets. Each nested subclass overrides the text methods for one
 * language. Any method a subclass does not override returns the BeldelinLang version instead, so a
 * missing translation shows the inherited wording rather than failing to compile or throwing.
 */
public class BeldelinLang {

	//korean----------------------------------------------------------------
	static class LangKR extends BeldelinLang{
		/**
		 * The nested language classes are static, so an instance needs no enclosing BeldelinLang
		 * object and can be created on its own.
		 */
		@Override
		String GoogleLogin() {
			return "Google 계정 로그인";
		}
		@Override
		String accountBind() {
			return "정식 계정 연동";
		}
		@Override
		String accountChange() {
			return "계정 전환";
		}
		@Override
		String accountChangePwd() {
			return "비밀번호 변경";
		}
		@Override
		String accountEnter() {
			return "게임 시작...";
		}
		@Override
		String accountUname() {
			return "현재 계정:";
		}
		@Override
		String bindAccount() {
			// An override that returns an empty string still replaces the inherited text. In
			// Korean, entries like this one are blank rather than falling back to the base
			// wording.
			return "";
		}
		@Override
		String bindCancel() {
			return "취소";
		}
		@Override
		String bindCheck() {
			return "비밀번호 확인";
		}
		@Override
		String bindMima() {
			return "";
		}
		@Override
		String bindPwd() {
			// The 6–20 character rule is written out in bindPwd, bindPwdError, changePwdError,
			// regPwd and regPwdError. If the limit changes, each of those strings must be edited
			// to match.
			return "6~20자리 영문 또는 숫자";
		}
		@Override
		String bindPwdError() {
			return "비밀번호가 잘못되었습니다. 6-20자 영문 또는 숫자를 입력하세요.";
		}
		@Override
		String bindSubmit() {
			return "완료";
		}
		@Override
		String bindSuccess() {
			return "바운드 계정 성공";
		}
		@Override
		String bindTips() {
			return "확인 후 계정 귀속 완료 ";
		}
		@Override
		String bindTitle() {
			return "계정 귀속";
		}
		@Override
		String bindUname() {
			return "이메일 주소 입력";
		}
		@Override
		String bindWarning() {
			// Every space in this sentence is a no-break space (U+00A0). Text layout will not wrap
			// the line at those points, so the sentence stays together unless the renderer breaks
			// inside words.
			return "다시 로그인할때\u00a0귀속하신\u00a0메일주소와\u00a0비밀번호를\u00a0사용하겠습니다";
		}
		/**
		 * Like loading, notSupport, ok, readed and userCode, this override is public while most
		 * others are package-private. An override may widen access but never narrow it below the
		 * method it replaces, so its access cannot simply be lowered.
		 */
		@Override
		public String cancel() {
			return "취소";
		}
		@Override
		String cancelLogin() {
			return "취소하였습니다";
		}
		@Override
		String changeCancel() {
			return "취소";
		}
		@Override
		String changeNewPwd() {
			return "";
		}
		@Override
		String changeNewPwdCheck() {
			return "비밀번호 확인";
		}
		@Override
		String changeNewPwdHint() {
			return "신규 비밀번호";
		}
		@Override
		String changeOldPwd() {
			return "";
		}
		@Override
		String changeOldPwdHint() {
			return "기존 비밀번호";
		}
		@Override
		String changePwdError() {
			return "비밀번호가 잘못되었습니다. 6-20자 영문 또는 숫자를 입력하세요.";
		}
		@Override
		String changeSubmit() {
			return "완료";
		}
		@Override
		String changeSuccess() {
			return "비밀번호 변경 성공";
		}
		@Override
		String changeTitle() {
			return "비밀번호 변경";
		}
		@Override
		String checkVersion() {
			return "버전 체크 중입니다...";
		}
		@Override
		String closeLoginPage() {
			return "당신은 로그인을 취소 하시겠습니까?";
		}
		@Override
		String closePaymentPage() {
			// This string ends with a fullwidth question mark (U+FF1F), not the ASCII one. Text
			// compared or searched with '?' will not match it.
			return "충전 페이지를 종료하시겠습니까\uff1f";
		}
		@Override
		String emailTips() {
			return "새 계정의 이용 설명은 메일주소로 보내드릴 겁니다";
		}
		@Override
		String exit() {
			return "나가기";
		}
		@Override
		String getVersionFailed() {
			return "버전 정보를 가져오는데 실패 하였습니다";
		}
		@Override
		public String loading() {
			return "로드 중...";
		}
		@Override
		String loginAccount() {
			return "";
		}
		@Override
		String loginAutoReg() {
			return "게스트";
		}
		@Override
		String loginButton() {
			return "로그인";
		}
		@Override
		String loginChoose() {
			return "로그인 방식 선택";
		}
		@Override
		String loginFacebook() {
			return "Facebook계정 로그인";
		}
		@Override
		String loginFindPwd() {
			return "비밀번호를 잊으셨나요?";
		}
		@Override
		String loginGoogleOld() {
			return "이전 Google 계정";
		}
		@Override
		String loginMima() {
			return "";
		}
		@Override
		String loginOther() {
			return "";
		}
		@Override
		String loginOtherAuto() {
			return "게스트";
		}
		@Override
		String loginOtherLogin() {
			return "계정 로그인";
		}
		@Override
		String loginOtherReg() {
			return "가입";
		}
		@Override
		String loginOtherYahoo() {
			return "";
		}
		@Override
		String loginPwd() {
			return "비밀번호 입력";
		}
		@Override
		String loginRegister() {
			return "가입";
		}
		@Override
		String loginSuccess() {
			return "성공 로그인";
		}
		@Override
		String loginTitle() {
			return "로그인";
		}
		@Override
		String loginUname() {
			return "GameArk 계정 입력";
		}
		@Override
		String needUserCode() {
			return "인증코드를 입력해 주세요";
		}
		@Override
		String networkError() {
			return "연결 네트워크 장애";
		}
		@Override
		String newBindAuthCode() {
			return "인증 코드:";
		}
		@Override
		String newBindAuthCodeHint() {
			return "인증 코드를 입력하세요.";
		}
		@Override
		String newBindGetCode() {
			return "인증 코드 받기";
		}
		@Override
		String newBindNext() {
			return "다음";
		}
		@Override
		String newBindNoticeOne() {
			return "계정 안전을 위해 휴대전화 연동하세요.";
		}
		@Override
		String newBindNoticeTwo() {
			return "개스트 계정을 이용하고 있습니다.  연동하시고 새계정으로 로그인하세요.";
		}
		@Override
		String newBindPassword() {
			return "비밀 번호:";
		}
		@Override
		String newBindPhone() {
			return "휴대전화 번호:";
		}
		@Override
		String newBindPhoneHint() {
			return "휴대전화 번호를 입력하세요.";
		}
		@Override
		String newBindPhoneToast() {
			return "정확한 휴대전화 번호를 입력하세요.";
		}
		@Override
		String newBindTitle() {
			return "휴대전화 연동";
		}
		@Override
		String newBindUsername() {
			return "유저 이름:";
		}
		@Override
		public String notSupport() {
			// The two U+200B characters after the comma are zero-width spaces. They render as
			// nothing but give the layout extra places where it may wrap the line.
			return "이 전화는 데모 기능과 호환되지 않습니다, \u200b\u200b로그인을 등록 해보세요";
		}
		@Override
		String off() {
			return "닫기";
		}
		@Override
		public String ok() {
			return "확인";
		}
		@Override
		public String readed() {
			return "상기 내용을 읽었고 이해했습니다";
		}
		@Override
		String regAccount() {
			return "";
		}
		@Override
		String regAgree() {
			return "동의합니다";
		}
		@Override
		String regBack() {
			return "뒤로";
		}
		@Override
		String regMima() {
			return "";
		}
		@Override
		String regOther() {
			return "";
		}
		@Override
		String regOtherHint() {
			return "메일주소(선택)";
		}
		@Override
		String regPleaseAgree() {
			return "이용약관 및 개인정보취급방침에 동의 해주세요";
		}
		@Override
		String regPwd() {
			return "6~20자리 영문 또는 숫자";
		}
		@Override
		String regPwdError() {
			return "비밀번호가 잘못되었습니다. 6-20자 영문 또는 숫자를 입력하세요.";
		}
		@Override
		String regSubmit() {
			return "완료";
		}
		@Override
		String regTerms() {
			return "이용약관 및 개인정보취급방침";
		}
		@Override
		String regTitle() {
			return "가입";
		}
		@Override
		String regUname() {
			return "메일 주소";
		}
		@Override
		String retry() {
			return "재시도";
		}
		@Override
		String update() {
			return "업데이트";
		}
		@Override
		String updateCancel() {
			return "취소";
		}
		@Override
		String updateError() {
			return "업데이트 실패";
		}
		@Override
		public String userCode() {
			return "인증코드";
		}
		@Override
		String versinUpdateNote() {
			return "버전 업데이트 알림";
		}
	}
	
	//インドネシア語------------------------------------------------------------------------
	static class LangID extends BeldelinLang{

		/**
		 * LangID does not override GoogleLogin, bindAccount, bindMima, changeNewPwd, changeOldPwd,
		 * loginAccount, loginMima, regAccount, regMima or regOther. Those methods return the
		 * BeldelinLang text, whereas LangKR supplies its own value for each (blank for all but
		 * GoogleLogin).
		 */
		@Override
		String accountBind() {
			return "Mengikat akun";
		}
		@Override
		String accountChange() {
			return "Ganti akun";
		}
		@Override
		String accountChangePwd() {
			return "Ganti kata sandi";
		}
		@Override
		String accountEnter() {
			return "Memasuki game...";
		}
		@Override
		String accountUname() {
			return "Akun:";
		}
		@Override
		String bindCancel() {
			return "Batal";
		}
		@Override
		String bindCheck() {
			return "Masukkan lagi kata sandi";
		}
		@Override
		String bindPwd() {
			return "Kata sandi";
		}
		@Override
		String bindPwdError() {
			return "Kata sandi tidak sama";
		}
		@Override
		String bindSubmit() {
			return "Kirim";
		}
		@Override
		String bindSuccess() {
			return "Akun terikat";
		}
		@Override
		String bindTips() {
			return "Silahkan konfirmasi untuk menyelesaikan bind.";
		}
		@Override
		String bindTitle() {
			return "Bind Akun Resmi";
		}
		@Override
		String bindUname() {
			return "Email";
		}
		@Override
		String bindWarning() {
			return "Dibutuhkan akun dan password yang sudah di bind untuk login selanjutnya.";
		}
		@Override
		public String cancel() {
			return "Batal";
		}
		@Override
		String cancelLogin() {
			return "Batal login";
		}
		@Override
		String changeCancel() {
			return "Batal";
		}
		@Override
		String changeNewPwdCheck() {
			return "Masukkan lagi kata sandi baru";
		}
		@Override
		String changeNewPwdHint() {
			return "Silahkan masukkan kata sandi baru";
		}
		@Override
		String changeOldPwdHint() {
			return "Kata sandi awal";
		}
		@Override
		String changePwdError() {
			return "Kata sandi tidak sama";
		}
		@Override
		String changeSubmit() {
			return "Kirim";
		}
		@Override
		String changeSuccess() {
			return "Kata sandi ganti";
		}
		@Override
		String changeTitle() {
			return "Ganti kata sandi akun";
		}
		@Override
		String checkVersion() {
			return "Memeriksa versi...";
		}
		@Override
		String closeLoginPage() {
			return "Anda yakin mau membatalkan login?";
		}
		@Override
		String closePaymentPage() {
			return "Tutup halaman isi ulang?";
		}
		@Override
		String emailTips() {
			return "Instruksi untuk menggunakan bind akun akan dikirimkan ke alamat email.";
		}
		@Override
		String exit() {
			return "Keluar";
		}
		@Override
		String getVersionFailed() {
			return "Gagal mendapat info pembaruan";
		}
		@Override
		public String loading() {
			return "Memuat...";
		}
		@Override
		String loginAutoReg() {
			return "Tamu login";
		}
		@Override
		String loginButton() {
			return "Login";
		}
		@Override
		String loginChoose() {
			return "Memilih cara login";
		}
		@Override
		String loginFacebook() {
			return "Facebook";
		}
		@Override
		String loginFindPwd() {
			return "Lupa kata sandi?";
		}
		@Override
		String loginGoogleOld() {
			return "Sebelumnya Google Akun";
		}
		@Override
		String loginOther() {
			return "Akun lain:";
		}
		@Override
		String loginOtherAuto() {
			return "Tamu login";
		}
		@Override
		String loginOtherLogin() {
			return "Login";
		}
		@Override
		String loginOtherReg() {
			return "Registrasi";
		}
		@Override
		String loginOtherYahoo() {
			return "Yahoo";
		}
		@Override
		String loginPwd() {
			return "Kata sandi";
		}
		@Override
		String loginRegister() {
			return "Registrasi";
		}
		@Override
		String loginSuccess() {
			return "Sudah login";
		}
		@Override
		String loginTitle() {
			return "Login";
		}
		@Override
		String loginUname() {
			return "Akun";
		}
		@Override
		String needUserCode() {
			return "Silakan masukkan kode verifikasi";
		}
		@Override
		String networkError() {
			return "Gagal menyambung jaringan";
		}
		@Override
		String newBindAuthCode() {
			return "Kode: ";
		}
		@Override
		String newBindAuthCodeHint() {
			return "Isi disini";
		}
		@Override
		String newBindGetCode() {
			return "Klaim";
		}
		@Override
		String newBindNext() {
			return "Selanjutnya";
		}
		@Override
		String newBindNoticeOne() {
			return "Untuk keamanan akunmu, silahkan bind ke Nomor HP Secepatnya.";
		}
		@Override
		String newBindNoticeTwo() {
			return "Akun mu adalah Akun Tamu. Silahkan bind dan gunakan akun baru untuk login.";
		}
		@Override
		String newBindPassword() {
			return "Password:";
		}
		@Override
		String newBindPhone() {
			return "Nomor HP:";
		}
		@Override
		String newBindPhoneHint() {
			return "Nomor HP";
		}
		@Override
		String newBindPhoneToast() {
			return "Silahkan masukan Nomor yang benar";
		}
		@Override
		String newBindTitle() {
			return "Bind ke Nomor HP";
		}
		@Override
		String newBindUsername() {
			return "Akun:";
		}
		@Override
		public String notSupport() {
			return "Perangkat ini tidak mendukung fitur ini, silahkan Anda mencoba registrasi login";
		}
		@Override
		String off() {
			return "Mati";
		}
		@Override
		public String ok() {
			return "Ok";
		}
		@Override
		public String readed() {
			return "Aku sudah membaca dan memahaminya";
		}
		@Override
		String regAgree() {
			return "Telah membaca dan setuju";
		}
		@Override
		String regBack() {
			return "Kembali";
		}
		@Override
		String regOtherHint() {
			return "Email (pilihan)";
		}
		@Override
		String regPleaseAgree() {
			return "Silahkan membaca dan menyetujui syarat layanan dan kebijakan privasi";
		}
		@Override
		String regPwd() {
			return "Kata sandi";
		}
		@Override
		String regPwdError() {
			// Among the Indonesian texts, only this one states the 6–20 length. Keep it in step
			// with the Korean password strings when the limit changes.
			return "Kata sandi tidak tepat, silahkan masukkan 6-20 digit huruf angka";
		}
		@Override
		String regSubmit() {
			return "Kirim";
		}
		@Override
		String regTerms() {
			return "Syarat layanan dan kebijakan privasi";
		}
		@Override
		String regTitle() {
			return "Registrasi";
		}
		@Override
		String regUname() {
			return "Email/akun";
		}
		@Override
		String retry() {
			return "Coba";
		}
		@Override
		String update() {
			return "Perbarui";
		}
		@Override
		String updateCancel() {
			return "Batal perbarui";
		}
		@Override
		String updateError() {
			return "Perbarui salah";
		}
		@Override
		public String userCode() {
			return "Kode verifikasi";
		}
		@Override
		String versinUpdateNote() {
			return "Catatan pembaruan";
		}
	}
}
