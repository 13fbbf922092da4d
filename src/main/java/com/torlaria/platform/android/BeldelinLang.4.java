package com.torlaria.platform.android;

/**
 * Holds the user-facing strings of the platform screens. Each nested subclass supplies one
 * language's text under the same method names, so only the instance chosen decides the language.
 */
public class BeldelinLang {
	
	/**
	 * Portuguese strings. The class is static, so it can be created without an enclosing
	 * BeldelinLang instance.
	 */
	static class LangPT extends BeldelinLang {
		String checkVersion(){return "Verificando versão…";};
		String getVersionFailed(){ return "Falha ao obter informação sobre a versão";};
		String updateError(){return "Erro na atualização";};
		String updateCancel(){return "Atualização cancelada";};
		String versinUpdateNote(){return "Nota de atualização da versão";};
		/**
		 * Declared public, unlike most getters here. An override may not narrow access, so making
		 * this package-private fails to compile wherever the superclass method is public. The same
		 * holds for the other public getters in both classes.
		 */
		public String cancel(){return "Cancelar";};
		String update(){return "Atualizar";};
		String exit(){return "Sair";};
		String retry(){return "Tente novamente";};
		//Login
		String loginTitle(){return "Entrar";};
		String loginAccount(){ return "";};
		String loginUname(){return "Usuário";};
		String loginPwd(){return "Senha";};
		String loginMima(){return "";};
		String loginButton(){return "Entrar";};
		String loginRegister(){return "Registrar";};
		String loginChoose(){return "Selecione o modo de login";};
		String loginFacebook(){return "Facebook";};
		String loginOther(){return "Outra conta:";};
		String loginFindPwd(){return "Esqueci minha senha";};
		String loginAutoReg(){return "Convidado";};
		String loginOtherLogin(){return "Entrar";};
		String loginOtherReg(){return "Registrar";};
		String loginOtherYahoo(){return "";}
		String loginSuccess(){return "Logado";};
		String loginGoogleOld() {return "Conta Antiga Google";}
		String GoogleLogin() {return "Login Via Google";}

		String regTitle(){return "Registrar";};
		String regAccount(){return "";};
		String regUname(){return "Email/Usuário";};
		String regOtherHint(){return "Email (opcional)";};
		String regPwd(){return "Senha";};
		String regMima(){return "";};
		String regOther(){return "";};
		/**
		 * This message states the 6 to 20 character, letters-and-digits rule only as text. If that
		 * rule changes, this string and the Turkish one must be edited to match.
		 */
		String regPwdError(){return "Senha incorreta. A senha só pode conter números ou letras entre 6 e 20 caracteres.";};
		String regAgree(){return "Li os termos e concordo";};
		String regSubmit(){return "Submeter";};
		String regBack(){return "Voltar";};
		String regPleaseAgree(){return "Por favor, leia e aceite primeiro os Termos de utilização e Política de Privacidade.";};
		String regTerms(){return "Termos de Utilização e Política de Privacidade";};
		
		String accountBind(){return "Vincular conta";};
		String bindAccount(){return "Hesap numarası";};
		String bindSubmit(){return "Submeter";};
		String bindSuccess(){return "Conta vinculada";};
		String bindWarning(){return "Da\u00a0próxima\u00a0vez\u00a0que\u00a0fizer\u00a0login,\u00a0terá\u00a0de\u00a0usar\u00a0o\u00a0e-mail\u00a0e\u00a0senha\u00a0que\u00a0vinculou\u00a0no\u00a0nosso\u00a0sistema.";};
		String bindTips(){return "Por\u00a0favor,\u00a0lembre-se\u00a0do\u00a0e-mail\u00a0e\u00a0senha\u00a0que\u00a0registou\u00a0aqui.";};
		String bindUname(){return "Email";};
		String bindCheck(){return "Digite novamente sua senha";};
		String bindMima(){return "şifre";};
		String bindPwd(){return "Senha";};
		String bindPwdError(){return "As senhas não conferem";};
		String bindTitle(){return "Vincular Conta Oficial";};
		String bindCancel(){return "Cancelar";};

		//New Bind
		String newBindTitle(){return "Vincular Celular";}
		String newBindNoticeOne(){return "Para sua segurança, vincule a sua conta o mais rapidamente possível.";}
		String newBindNoticeTwo(){return "Possui uma conta teste. Após vincular, use seu novo método de login.";}
		String newBindPhone(){return "Número de celular:";}
		String newBindPhoneHint(){return "Digite seu número de celular";}
		String newBindAuthCode(){return "Código de confirmação:";}
		String newBindAuthCodeHint(){return "Digite o código de confirmação";}
		String newBindUsername(){return "Usuário:";}
		String newBindPassword(){return "Senha:";}
		String newBindGetCode(){return "Obter código de confirmação";}
		String newBindNext(){return "Próximo";}
		String newBindPhoneToast(){return "Digite um número de celular válido";}
		
		String accountChange(){return "Mudar conta";};
		String accountChangePwd(){return "Alterar senha";};
		String changeOldPwd(){return "";};
		String changeOldPwdHint(){return "Senha antiga";};
		String changeNewPwd(){return "";};
		String changeNewPwdHint(){return "Nova senha";};
		String changeNewPwdCheck(){return "Digite novamente sua nova senha";};
		String changeSubmit(){return "Submeter";};
		String changePwdError(){ return "As senhas não conferem";};
		String changeTitle(){ return "Alterar senha da conta";};
		String changeSuccess(){ return "Senha alterada";};
		String changeCancel(){ return "Cancelar";};
		String accountEnter(){return "Entrando no jogo…";};
		String accountUname(){return "Conta:";};
		
		String closeLoginPage(){return "Tem certeza de que quer cancelar o login?";};
		String closePaymentPage(){return "Deseja fechar a página de pagamentos?";};
		/**
		 * Also joined by no-break spaces, so the label stays on one line instead of wrapping
		 * between words.
		 */
		public String readed(){ return "Eu\u00a0Já\u00a0Li";};
		String off() {return "Off";};
		String cancelLogin() { return "Login cancelado";};

		public String userCode(){return "Código de verificação";};
		public String loading() {return "Carregando…";};
		String needUserCode(){return "Por favor insira o código de verificaç";};
		/**
		 * The two literals are joined at compile time into one constant. The leading space of the
		 * second part is the only separator, so dropping it runs "função" and "com" together.
		 */
		public String notSupport(){return "Este dispositivo não é compatível"
		+" com esta função. Por favor, tente se registrar ou fazer login.";};
		String loginOtherAuto(){return "Convidado";};
		public String ok(){return "Ok";};
		String emailTips(){return "As instruções sobre como usar a nova conta serão enviadas para o email indicado.";};
		String networkError(){return "Falha na conexão com o servidor.";};

	}
	/**
	 * Turkish strings, one getter per Portuguese counterpart. Here they are listed roughly in
	 * alphabetical order rather than by screen.
	 */
	static class LangTR extends BeldelinLang {
		
		String accountBind(){return "Hesap bağlama";};
		String accountChange(){return "Hesap değiştir";};
		String accountChangePwd(){return "Şifre değiştir";};
		String accountEnter(){return "Oyuna giriliyor...";};
		String accountUname(){return "Hesap:";};
		String bindAccount(){return "";};
		String bindCancel(){return "İptal";};
		String bindCheck(){return "Şifreni tekrar gir";};
		String bindMima(){return "";};
		String bindPwd(){return "Şifre";};
		String bindPwdError(){return "Şifreler eşleşmiyor";};
		String bindSubmit(){return "Gönder";};
		String bindSuccess(){return "Hesap Bağlandı";};
		String bindTips(){return "Lütfen\u00a0giriş\u00a0yaptığınız\u00a0email\u00a0ve\u00a0şifrenizi\u00a0unutmayınız.";};
		String bindTitle(){return "Resmi Bir Hesap Bağla";};
		String bindUname(){return "E-posta";};
		String bindWarning(){return "Bundan\u00a0sonra\u00a0giriş\u00a0yaparken\u00a0şuanda\u00a0bağladığınız\u00a0"
		+"email\u00a0ve\u00a0şifre\u00a0ile\u00a0giriş\u00a0yapacaksınız";};
		
		public String loading() {return "Yükleniyor...";};
		public String cancel(){return "İptal";};
		String cancelLogin() { return "Oturum açma iptal edildi";};
		String changeCancel(){ return "İptal";};
		String changeNewPwd(){return "";};
		String changeNewPwdCheck(){return "Yeni şifreyi tekrar gir";};
		String changeNewPwdHint(){return "Yeni şifre";};
		String changeOldPwd(){return "";};
		String changeOldPwdHint(){return "Eski şifre";};
		String changePwdError(){ return "Şifreler eşleşmiyor";};
		String changeSubmit(){return "Gönder";};
		String changeSuccess(){ return "Şifre değiştirildi";};
		String changeTitle(){ return "Hesap şifresi değiştir";};
		String checkVersion(){return "Sürüm denetleniyor...";};
		/**
		 * Unlike the Portuguese version, this is phrased as a title rather than a question. The
		 * caller shows it in the same place either way.
		 */
		String closeLoginPage(){return "Giriş Sayfasını Kapat";};
		String closePaymentPage(){return "Ödeme sayfasını kapat?";};
		String emailTips(){return "Verdiğiniz email adresine yeni hesabı kullanma hakkında talimatları içeren mail gönderilecek";};
		String exit(){return "Çık";};
		String getVersionFailed(){ return "Sürüm başarısız";};
		String loginAccount(){ return "";};
		String loginAutoReg(){ return "Misafir girişi";};
		String loginButton(){return "Oturum aç";};
		String loginChoose(){return "Giriş yöntemini seçin";};
		String loginFacebook(){return "Facebook";};
		String loginFindPwd(){return "Şifreyi unuttum";};
		String loginGoogleOld() { return "Eski Google Hesabı"; };
		String loginMima() {return "";};
		String loginOther(){return "Giriş Yap:";};
		String loginOtherLogin(){return "Giriş Yap";};
		String loginOtherReg(){return "Kayıt ol";};
		String loginOtherYahoo(){return "";}
		String loginPwd(){return "Şifre";};
		String loginRegister(){return "Kayıt ol";};
		String loginSuccess(){return "Oturum açıldı";};
		String loginTitle(){return "Oturum aç";};
		String loginUname(){return "Kullanıcı adı";};
		/**
		 * Kept short. Callers get only this text for a failed server connection, with no further
		 * detail from this class.
		 */
		String networkError(){return "Ağ Hatası.";};
		public String ok(){return "Tamam";};
		public String readed(){ return "Tümünü\u00a0okudum\u00a0ve\u00a0anladım.";};
		String regAccount(){return "";};
		String regAgree(){return "";};
		String regBack(){return "Geri";};
		String regMima(){return "";};
		String regOther(){return "";};
		String regOtherHint(){return "E-posta (isteğe bağlı)";};
		String regPleaseAgree(){return "";};
		String regPwd(){return "Şifre";};
		String regPwdError(){return "Yanlış şifre. Sadece 6-20 harf ve numara kabul edilir.";};
		String regSubmit(){return "Gönder";};
		String regTerms(){return "";};
		String regTitle(){return "Kayıt ol";};
		String regUname(){return "E-posta/Kullanıcı adı";};
		String retry(){return "Tekrar dene";};
		String update(){return "Güncelle";};
		String updateCancel(){return "Güncelleme İptal Oldu";};
		String updateError(){return "Güncelleme Hatası";};
		String off() {return "Kapat";};
		public String userCode(){return "Onay Kodu";};
		String needUserCode(){return "Lütfen Onay Kodunu Girin";};
		public String notSupport(){return "Cihaz bu fonksiyonla uyumlu değil, lütfen giriş yapmayı ya da kayıt olmayı deneyin.";};
		String loginOtherAuto(){return "Misafir giriş";};
		String versinUpdateNote(){return "Sürüm Güncelleme Notu";};
		
		//New Bind
		String newBindTitle(){return "Telefon Bağlama";}
		String newBindNoticeOne(){return "Hesap Güvenliği İçin Lütfen Telefon No Bağlayınız";}
		String newBindNoticeTwo(){return "Şuanda Misafir Girişi Yapıyorsunuz, Lütfen Telefonunuzu Bağlayarak Hesabınızı Sabitleştirin";}
		String newBindPhone(){return "Telefon No:";}
		String newBindPhoneHint(){return "Telefon Numaranızı Giriniz";}
		String newBindAuthCode(){return "Doğrulama Kodu:";}
		String newBindAuthCodeHint(){return "Doğrulama Kodunu Girin";}
		String newBindUsername(){return "Kullanıcı İsmi:";}
		String newBindPassword(){return "Şifre:";}
		String newBindGetCode(){return "Doğrulama Kodu Gönder";}
		String newBindNext(){return "İleri";}
		String newBindPhoneToast(){return "Lütfen doğru bir numara giriniz";}
	}
}
