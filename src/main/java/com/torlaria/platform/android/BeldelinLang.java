package com.torlaria.platform.android;

import java.util.Locale;

/**
 * The base class holds the English text, and each nested Lang subclass overrides the strings it
 * translates. Any method a subclass leaves alone falls back to the text defined here. Most getters
 * are package-private, so only code in this package can read them.
 */
public class BeldelinLang {
	/**
	 * cancel and ok are public, so callers outside this package can use them for dialog buttons.
	 * Most other getters are package-private.
	 */
	public String cancel() {return "Cancel";};
	public String ok() {return "Okay";};
	private static BeldelinLang instance;
	/**
	 * This is "en" until getInstance sets it to the requested lowercase code.
	 */
	String lang = "en";
	
	public static BeldelinLang getInstance() {
		// Lowercasing with Locale.US keeps the result independent of the device locale. For
		// example, "ID" becomes "id" even under a Turkish default locale, which would otherwise
		// turn "I" into a dotless i and miss the "id" branch.
		String lang = TorlaRia.getLang().toLowerCase(Locale.US);
		// The single cached instance is reused only while the requested code is unchanged. A
		// different code replaces it, so callers should not hold one instance across a language
		// switch.
		if (instance != null && instance.lang.equals(lang))
			return instance;
		
		// Each language accepts both its short code and its standard code, such as "tw" and
		// "zh-tw". "cn" and "zh-cn" are different: they map to two separate classes. Any code not
		// listed here, including "en", gets the English base class.
		if ("tw".equals(lang) || "zh-tw".equals(lang))
			instance = new LangTW();
		else if ("kr".equals(lang) || "ko".equals(lang))
			instance = new LangKR();
		else if ("jp".equals(lang) || "ja".equals(lang))
			instance = new LangJP();
		else if ("vn".equals(lang) || "vi".equals(lang))
			instance = new LangVN();
		else if ("cn".equals(lang))
			instance = new LangCN();
		else if ("zh-cn".equals(lang))
			instance = new LangZH();
		else if ("id".equals(lang))
			instance = new LangID();
		else if ("th".equals(lang))
			instance = new LangTH();
		else if ("de".equals(lang))
			instance = new LangDE();
		else if ("fr".equals(lang))
			instance = new LangFR();
		else if ("it".equals(lang))
			instance = new LangIT();
		else if ("ru".equals(lang))
			instance = new LangRU();
		else if ("tr".equals(lang))
			instance = new LangTR();
		else if ("pt".equals(lang))
			instance = new LangPT();
		else if ("ar".equals(lang))
			instance = new LangAR();
		else if ("nl".equals(lang))
			instance = new LangNL();
		else if ("es".equals(lang))
			instance = new LangES();
		else if ("pl".equals(lang))
			instance = new LangPL();
		else
			instance = new BeldelinLang();
		// Stamp the requested code on the new object so the next call with the same code reuses
		// it. Every subclass inherits "en" from the field initializer. Without this line a German
		// instance would keep "en", so each "de" call would rebuild it, and a later "en" call
		// would return the German text.
		instance.lang = lang;
		return instance;
	}
	
	String GoogleLogin() {return "Sign in with Google";}
	
	//Login
	String loginTitle() {return "Sign In";}
	/**
	 * Several getters return an empty string, so that label shows nothing. A subclass must
	 * override the getter to give it text.
	 */
	String loginMima() {return "";}
	String loginUname() {return "Username";}
	String loginPwd() {return "Password";}
	String loginFindPwd() {return "Forgot password";}
	String loginOther() {return "Other Account:";}
	String loginOtherLogin() {return "Sign in";}
	String loginOtherReg() {return "Register";}
	String loginRegister() {return "Register";}
	String loginButton() {return "Sign In";}
	String loginSuccess() {return "Signed in";}
	String loginChoose() {return "Select login mode";}
	String loginFacebook() {return "Facebook";}
	String loginGoogleOld() {return "Previous Google Account";}
	String loginOtherAuto() {return "Guest Login";}
	String loginOtherYahoo() {return "";}
	String loginAutoReg() {return "Guest Login";}
	String loginAccount() {return "";}
	
	//Registration
	String regTitle() {return "Register";}
	String regBack() {return "Back";}
	String regSubmit() {return "Submit";}
	String closeLoginPage() {return "Are you sure you want to cancel logging in?";}
	String closePaymentPage() {return "Close the payment page?";}
	/**
	 * The no-break spaces keep these words together on one line instead of letting them wrap
	 * apart. A plain space here changes where the label can break. The Polish override uses
	 * ordinary spaces.
	 */
	public String readed() {return "I\u00a0have\u00a0read\u00a0and\u00a0understood";}
	String regUname() {return "Email/Username";}
	String regMima() {return "";}
	String regPwd() {return "Password";}
	String regOther() {return "";}
	String regOtherHint() {return "Email (optional)";}
	String regPwdError() {return "Incorrect password. Only letters and numbers of 6-20 characters allowed.";}
	String regTerms() {return "Terms of Service and Privacy Policy";}
	String regAgree() {return "I have read and agree to";}
	String regPleaseAgree() {return "Please read and accept the Terms of Service and Privacy Policy first.";}
	String regAccount() {return "";}
	
	//Binding
	String bindTitle() {return "Bind an official account";}
	String bindUname() {return "Email";}
	String bindMima() {return "";}
	String bindAccount() {return "";}
	String bindPwd() {return "Password";}
	String bindCheck() {return "Re-enter your password";}
	String bindPwdError() {return "Passwords do not match";}
	String bindCancel() {return "Cancel";}
	String bindSubmit() {return "Submit";}
	String bindSuccess() {return "Account bound";}
	String emailTips() {return "Instructions on how to use the new account will be sent to the email address provided.";}
	/**
	 * No-break spaces are used for the same reason as in readed, so the sentence does not wrap at
	 * these spaces.
	 */
	String bindTips() {return "Please\u00a0make\u00a0sure\u00a0to\u00a0remember\u00a0the\u00a0email\u00a0and\u00a0password\u00a0you\u00a0entered\u00a0here.";}
	/**
	 * No-break spaces are used here too, so line wrapping does not happen at these spaces.
	 */
	String bindWarning() {return "The\u00a0next\u00a0time\u00a0you\u00a0log\u00a0in,\u00a0you\u00a0will\u00a0use\u00a0the\u00a0email\u00a0and\u00a0password\u00a0bound\u00a0here.";}
	
	//Change Account Password
	String changeTitle() {return "Change Account Password";}
	String changeOldPwdHint() {return "Old password";}
	String changeOldPwd() {return "";}
	String changeNewPwdHint() {return "New password";}
	String changeNewPwd() {return "";}
	String changeNewPwdCheck() {return "Re-enter new password";}
	String changePwdError() {return "Passwords do not match";}
	String changeSuccess() {return "Password changed";}
	String changeCancel() {return "Cancel";}
	String changeSubmit() {return "Submit";}
	
	//Account Login
	String accountUname() {return "Account:";}
	String accountEnter() {return "Entering the game...";}
	String accountChange() {return "Change Account";}
	String accountBind() {return "Bind Account";}
	String accountChangePwd() {return "Change Password";}
	String accountGoogle() {return "You are signed in with Google.";}
	String accountSignout() {return "Sign Out";}
	
	//vertification code
	public String userCode() {return "Verification Code";}
	String needUserCode() {return "Please input the verification cod";}
	
	//Update Notice
	String versinUpdateNote() {return "Version Update Note";};
	String off() {return "Off";}
	
	//Alert 
	String retry() {return "Retry";};
	String update() {return "Update";};
	String exit() {return "Exit";}
	String updateCancel() {return "Cancel Update";};
	String updateError() {return "Update Error";};
	String checkVersion() {return "Checking version...";};
	String getVersionFailed() {return "Failed to retrieve version information";};
	String networkError() {return "Failed to connect to network.";};
	String cancelLogin() {return "Sign In Canceled";};
	
	//new bind hint
	String newBindTitle() {return "Bind to Mobile Number";};
	String newBindUsername() {return "Account:";};
	String newBindPassword() {return "Password:";};
	String newBindPhone() {return "Mobile Number:";};
	String newBindAuthCode() {return "Code: ";};
	String newBindAuthCodeHint() {return "Fill in";};
	String newBindPhoneHint() {return "Mobile Number";};
	String newBindNoticeOne() {return "For the security of your account, please bind to mobile number ASAP.";};
	String newBindNoticeTwo() {return "Your account is guest. Please bind and use new account to login.";};
	String newBindPhoneToast() {return "Please fill in the correct number";};
	String newBindGetCode() {return "Claim";};
	String newBindNext() {return "Next";};
	
	//Real-name verification
	String realNameTitle() {return "\u5b9e\u540d\u8ba4\u8bc1";}
	String realNameHint() {return "\u8bf7\u8f93\u5165\u771f\u5b9e\u59d3\u540d";}
	String realNameIdCardHint() {return "\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7";}
	String realNameNotice() {return "\u6839\u636e\u300a\u7f51\u7edc\u6e38\u620f\u7ba1\u7406\u6682\u884c\u529e\u6cd5\u300b\n\u7528\u6237\u9700\u8981\u4f7f\u7528\u6709\u6548\u8eab\u4efd\u8bc1\u4ef6\u8fdb\u884c\u5b9e\u540d\u8ba4\u8bc1";}
	String realNameNoticeErrOne() {return "\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a";}
	String realNameNoticeErrTwo() {return "\u8bf7\u586b\u5199\u6b63\u786e\u7684\u8eab\u4efd\u8bc1\u53f7";}
	String realNameNoticeErrThree() {return "\u767b\u5f55\u5931\u8d25\uff0c\u9700\u8981\u5b9e\u540d\u8ba4\u8bc1";}
	
	// 错误信息
	public String notSupport() {return "Device does not support this function. Please register or login.";}
	public String loading() {
		return "Loading...";
	}
	
	/**
	 * Methods this class does not override return the base text for Polish users. For example,
	 * GoogleLogin, accountSignout, the newBind group and the realName group all show the base
	 * strings.
	 */
	static class LangPL extends BeldelinLang {
		@Override
		public String cancel() {return "Anuluj";};
		@Override
		public String ok() {return "Dobrze";}
		@Override
		String loginTitle() {return "Zaloguj się";}
		/**
		 * This override returns an empty string, the same as the base, so the label stays blank in
		 * Polish as well.
		 */
		@Override
		String loginMima() {return "";}
		@Override
		String loginUname() {return "Nazwa użytkownika";}
		@Override
		String loginPwd() {return "Hasło";}
		@Override
		String loginFindPwd() {return "Zapomniałem hasła";}
		@Override
		String loginOther() {return "Inne konto:";}
		@Override
		String loginOtherLogin() {return "Zaloguj się";}
		@Override
		String loginOtherReg() {return "Stwórz konto";}
		@Override
		String loginRegister() {return "Stwórz konto";}
		@Override
		String loginButton() {return "Zaloguj się";}
		@Override
		String loginSuccess() {return "Zalogowany";}
		@Override
		String loginChoose() {return "Wybierz tryb logowania";}
		@Override
		String loginFacebook() {return "Facebook";}
		@Override
		String loginGoogleOld() {return "Poprzednie konto Google";}
		@Override
		String loginOtherAuto() {return "Gość";}
		@Override
		String loginOtherYahoo() {return "";}
		@Override
		String loginAutoReg() {return "Login Gościa";}
		@Override
		String loginAccount() {return "";}
		
		//Registration
		@Override
		String regTitle() {return "Zarejestruj się";}
		@Override
		String regBack() {return "Wróć";}
		@Override
		String regSubmit() {return "Załóż konto";}
		@Override
		String closeLoginPage() {return "Na pewno chcesz anulować logowanie?";}
		@Override
		String closePaymentPage() {return "Zamknąć stronę płatności?";}
		@Override
		public String readed() {return "Przeczytałem i zrozumiałem";}
		@Override
		String regUname() {return "Email/Nazwa użytkownika";}
		@Override
		String regMima() {return "";}
		@Override
		String regPwd() {return "Hasło";}
		@Override
		String regOther() {return "";}
		@Override
		String regOtherHint() {return "Email (opcjonalne)";}
		@Override
		String regPwdError() {return "Niewłaściwe hasło. Tylko litery i cyfry od 6 do 20 znaków są dozwolone.";}
		@Override
		String regTerms() {return "Polityka Usług i Prywatności";}
		@Override
		String regAgree() {return "Przeczytałem i zgadzam się";}
		@Override
		String regPleaseAgree() {return "Najpierw proszę przeczytać i wyrazić zgodę na Politykę Usług i Prywatności.";}
		@Override
		String regAccount() {return "";}
		
		//Binding
		@Override
		String bindTitle() {return "Powiąż oficjalnie konto";}
		@Override
		String bindUname() {return "Email";}
		@Override
		String bindMima() {return "";}
		@Override
		String bindAccount() {return "";}
		@Override
		String bindPwd() {return "Hasło";}
		@Override
		String bindCheck() {return "Wprówadź hasło ponownie";}
		@Override
		String bindPwdError() {return "Hasła się nie zgadzają";}
		@Override
		String bindCancel() {return "Anuluj";}
		@Override
		String bindSubmit() {return "Załóż konto";}
		@Override
		String bindSuccess() {return "Konto jest powiązane";}
		@Override
		String emailTips() {return "Instrukcje dotyczące korzystania z nowego konta zostaną wysłane na podany adres e-mail.";}
		@Override
		String bindTips() {return "Pamiętaj, aby zapamiętać e-mail i hasło wprowadzone tutaj.";}
		@Override
		String bindWarning() {return "Podczas następnego logowania użyjesz adresu e-mail i hasła wprowadzonego tutaj.";}
		
		//Change Account Password
		@Override
		String changeTitle() {return "Zmień Hasło Konta";}
		@Override
		String changeOldPwdHint() {return "Stare hasło";}
		@Override
		String changeOldPwd() {return "";}
		@Override
		String changeNewPwdHint() {return "Nowe hasło";}
		@Override
		String changeNewPwd() {return "";}
		@Override
		String changeNewPwdCheck() {return "Wprowadź nowe hasło ponownie";}
		@Override
		String changePwdError() {return "Hasła się nie zgadzają";}
		@Override
		String changeSuccess() {return "Hasło zmienione";}
		@Override
		String changeCancel() {return "Anuluj";}
		@Override
		String changeSubmit() {return "Załóż konto";}
		
		//Account Login
		@Override
		String accountUname() {return "Konto:";}
		@Override
		String accountEnter() {return "Wchodzenie do gry...";}
		@Override
		String accountChange() {return "Zmień Konto";}
		@Override
		String accountBind() {return "Powiąż Konto";}
		@Override
		String accountChangePwd() {return "Zmień Hasło";}
		
		//vertification code
		@Override
		public String userCode() {return "Kod weryfikacyjny";}
		@Override
		String needUserCode() {return "Wprowadź kod wery";}
		
		//Update Notice
		@Override
		String versinUpdateNote() {return "Uwaga odn. Aktualizacji Wersji";};
		@Override
		String off() {return "Wyłącz";}
		
		//Alert 
		@Override
		String retry() {return "Spróbuj ponownie";};
		@Override
		String update() {return "Zaktualizuj";};
		@Override
		String exit() {return "Wyjdź";}
		@Override
		String updateCancel() {return "Zaktualizuj Anuluj";};
		@Override
		String updateError() {return "Zaktualizuj Błąd";};
		@Override
		String checkVersion() {return "Sprawdzanie wersji";};
		@Override
		String getVersionFailed() {return "Uzyskanie informacji wersji nie powiodło się";};
		@Override
		String networkError() {return "Połączenie z siecią się nie udało.";};
		@Override
		String cancelLogin() {return "Anulowanie Logowania";};
		
		// 错误信息
		@Override
		public String notSupport() {return "To urządzenie nie jest kompatybilne z tą funkcją, spróbuj się zarejestrować albo zalogować.";}
		@Override
		public String loading() {
			return "Ładuje się...";
		}
	}
}
