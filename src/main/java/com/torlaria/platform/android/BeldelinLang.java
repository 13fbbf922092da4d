/*
 * Supplies the user-visible text for the sign-in, registration, account binding, password change,
 * verification-code, phone binding, real-name and update screens, with one getter per piece of
 * text. BeldelinLang holds the default table, and each static nested subclass overrides some of
 * those getters for one language code. Any getter a subclass leaves alone resolves to the base
 * body through ordinary virtual dispatch. getInstance reads the current code from
 * TorlaRia.getLang(), lowercases it, picks the matching subclass and keeps that one object in a
 * static field until the code changes. A reference a caller already holds is not updated when the
 * code changes, because getInstance replaces the cached object rather than altering it.
 */
package com.torlaria.platform.android;

import java.util.Locale;

/**
 * The base class is concrete because getInstance constructs it directly for any code that no
 * branch matches. Its getter bodies are also the fallback text for every subclass. Each getter
 * returns a fixed literal and touches no state, so the result does not depend on how often or from
 * which thread it is called.
 */
public class BeldelinLang {
	/**
	 * cancel, ok, readed, userCode, notSupport and loading are the six public getters, and every
	 * other text getter is package-private, so only code in com.torlaria.platform.android can call
	 * those. Java forbids an override from narrowing access, so each subclass version of these six
	 * must also be declared public or the class will not compile.
	 */
	public String cancel() {return "Cancel";};
	public String ok() {return "Okay";};
	/**
	 * Process-wide cache holding the last table built by getInstance. It holds one object at a
	 * time, so alternating between two codes, say "de" and "fr", constructs a new table on every
	 * switch instead of keeping both.
	 */
	private static BeldelinLang instance;
	/**
	 * The code string the cached object was built for. getInstance overwrites it right after
	 * construction, so the "en" default survives only on objects created some other way. The
	 * stored value is the exact lowercased request, not a canonical code. After a call with "ko"
	 * it holds "ko", and a later "kr" misses the cache and builds a second LangKR, even though
	 * both codes select the same class.
	 */
	String lang = "en";
	
	/**
	 * Returns the table for the code that TorlaRia.getLang() reports now. Worked trace: getLang()
	 * returns "ZH-TW", which lowercases to "zh-tw". That differs from the stored code, so the
	 * chain runs, the first branch builds a LangTW, and "zh-tw" is recorded. On a later call where
	 * getLang() returns "zh-TW", the code lowercases to the same string, passes the cache check
	 * and returns that same LangTW without building anything.
	 */
	public static BeldelinLang getInstance() {
		// Locale.US keeps the lowercasing independent of the device locale. Under a Turkish
		// default locale, "ID" would lowercase to a dotless i and miss the "id" branch.
		// toLowerCase is called directly on the result, so getLang() must not return null, or this
		// line throws NullPointerException.
		String lang = TorlaRia.getLang().toLowerCase(Locale.US);
		// instance is null only before the first call. After that, only an exact string match with
		// the stored code reuses the object; any other code falls through and builds a new one.
		if (instance != null && instance.lang.equals(lang))
			return instance;
		
		// Matching uses whole-string equality, so a region-qualified code such as "de-de" or
		// "pt-br" matches no branch and ends in the base table. All listed codes are distinct, so
		// reordering the branches would not change which class a code selects. "cn" selects LangCN
		// while "zh-cn" selects LangZH, and those two classes return different strings for several
		// keys.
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
		// Records the code exactly as requested; this must run after the assignment above so that
		// it lands on the new object. Without it, the new object would keep its "en" default, and
		// every later call for any other code would miss the cache and rebuild.
		instance.lang = lang;
		return instance;
	}
	
	/**
	 * Only LangES, LangPT and LangKR override GoogleLogin. Under every other code, including "fr",
	 * "de", "ja", "cn", "zh-cn" and "tw", callers receive this base text.
	 */
	String GoogleLogin() {return "Sign in with Google";}
	
	//Login
	String loginTitle() {return "Sign In";}
	String loginMima() {return "";}
	/**
	 * loginUname and regUname hold different text in the base table, but LangES, LangNL and LangCN
	 * return one shared literal for both. Code that needs the registration wording must therefore
	 * ask for regUname and not assume the two keys differ.
	 */
	String loginUname() {return "Username";}
	String loginPwd() {return "Password";}
	String loginFindPwd() {return "Forgot password";}
	String loginOther() {return "Other Account:";}
	String loginOtherLogin() {return "Sign in";}
	/**
	 * loginOtherReg and loginRegister are separate keys that share the base text. A subclass may
	 * give them different values, as LangDE does with an abbreviated form, so each caller must ask
	 * for the key that belongs to its own control.
	 */
	String loginOtherReg() {return "Register";}
	String loginRegister() {return "Register";}
	String loginButton() {return "Sign In";}
	String loginSuccess() {return "Signed in";}
	String loginChoose() {return "Select login mode";}
	String loginFacebook() {return "Facebook";}
	String loginGoogleOld() {return "Previous Google Account";}
	/**
	 * loginOtherAuto and loginAutoReg also share the base text but split in some tables. LangPL
	 * gives them different wording, and in LangNL they differ only by one trailing space.
	 */
	String loginOtherAuto() {return "Guest Login";}
	String loginOtherYahoo() {return "";}
	String loginAutoReg() {return "Guest Login";}
	String loginAccount() {return "";}
	
	//Registration
	String regTitle() {return "Register";}
	String regBack() {return "Back";}
	String regSubmit() {return "Submit";}
	/**
	 * closeLoginPage and closePaymentPage are phrased as questions and sit among the registration
	 * getters. Every subclass overrides both by name, so their position in the class makes no
	 * difference to which text is returned.
	 */
	String closeLoginPage() {return "Are you sure you want to cancel logging in?";}
	String closePaymentPage() {return "Close the payment page?";}
	public String readed() {return "I\u00a0have\u00a0read\u00a0and\u00a0understood";}
	String regUname() {return "Email/Username";}
	String regMima() {return "";}
	String regPwd() {return "Password";}
	String regOther() {return "";}
	String regOtherHint() {return "Email (optional)";}
	/**
	 * Only the message lives here. Neither this class nor any subclass checks a password against
	 * the 6-20 rule that the text states, so the text and whatever check the caller applies must
	 * be kept in agreement by hand.
	 */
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
	/**
	 * bindCancel and changeCancel share the base text with cancel(), but tables are free to split
	 * them. In LangJP all three keys return different strings, so code that compares a button
	 * label against cancel() will not match those keys there.
	 */
	String bindCancel() {return "Cancel";}
	String bindSubmit() {return "Submit";}
	String bindSuccess() {return "Account bound";}
	/**
	 * emailTips sits among the binding getters, and every subclass overrides it. LangCN and LangZH
	 * word it differently from each other, so "cn" and "zh-cn" produce unequal strings for this
	 * key.
	 */
	String emailTips() {return "Instructions on how to use the new account will be sent to the email address provided.";}
	String bindTips() {return "Please\u00a0make\u00a0sure\u00a0to\u00a0remember\u00a0the\u00a0email\u00a0and\u00a0password\u00a0you\u00a0entered\u00a0here.";}
	String bindWarning() {return "The\u00a0next\u00a0time\u00a0you\u00a0log\u00a0in,\u00a0you\u00a0will\u00a0use\u00a0the\u00a0email\u00a0and\u00a0password\u00a0bound\u00a0here.";}
	
	//Change Account Password
	String changeTitle() {return "Change Account Password";}
	/**
	 * The ...Hint keys are separate from the changeOldPwd and changeNewPwd label keys. A table may
	 * fill both a label and a hint, as LangZH and LangTW do, so a screen that shows both must read
	 * both keys.
	 */
	String changeOldPwdHint() {return "Old password";}
	String changeOldPwd() {return "";}
	String changeNewPwdHint() {return "New password";}
	String changeNewPwd() {return "";}
	String changeNewPwdCheck() {return "Re-enter new password";}
	/**
	 * changePwdError and bindPwdError share the base text. In LangKR, these two and regPwdError
	 * all return one identical sentence.
	 */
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
	/**
	 * No subclass overrides accountGoogle or accountSignout, so every code, including the ones
	 * with full tables, receives these two base strings.
	 */
	String accountGoogle() {return "You are signed in with Google.";}
	String accountSignout() {return "Sign Out";}
	
	//vertification code
	public String userCode() {return "Verification Code";}
	/**
	 * needUserCode pairs with userCode above. LangCN overrides neither, so under "cn" both come
	 * from the base class, while LangZH and LangTW each supply their own versions of both.
	 */
	String needUserCode() {return "Please input the verification cod";}
	
	//Update Notice
	String versinUpdateNote() {return "Version Update Note";};
	String off() {return "Off";}
	
	//Alert 
	String retry() {return "Retry";};
	/**
	 * The semicolon after this body, like those after several others, is an empty member
	 * declaration. Java allows it inside a class body and ignores it, so removing it or leaving it
	 * changes nothing.
	 */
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
	/**
	 * The twelve newBind getters, starting with newBindTitle just above, form one phone-binding
	 * group. LangPL, LangNL and LangAR override none of them, so under "pl", "nl" and "ar" the
	 * whole group returns this base text.
	 */
	String newBindUsername() {return "Account:";};
	String newBindPassword() {return "Password:";};
	String newBindPhone() {return "Mobile Number:";};
	/**
	 * The trailing space is part of the returned string. LangVN and LangID also end their
	 * newBindAuthCode with a space.
	 */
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
	/**
	 * The \n escape puts a line break inside the returned text, so the string spans two lines
	 * wherever it is shown. LangCN's override also contains one \n.
	 */
	String realNameNotice() {return "\u6839\u636e\u300a\u7f51\u7edc\u6e38\u620f\u7ba1\u7406\u6682\u884c\u529e\u6cd5\u300b\n\u7528\u6237\u9700\u8981\u4f7f\u7528\u6709\u6548\u8eab\u4efd\u8bc1\u4ef6\u8fdb\u884c\u5b9e\u540d\u8ba4\u8bc1";}
	String realNameNoticeErrOne() {return "\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a";}
	String realNameNoticeErrTwo() {return "\u8bf7\u586b\u5199\u6b63\u786e\u7684\u8eab\u4efd\u8bc1\u53f7";}
	String realNameNoticeErrThree() {return "\u767b\u5f55\u5931\u8d25\uff0c\u9700\u8981\u5b9e\u540d\u8ba4\u8bc1";}
	
	// 错误信息
	public String notSupport() {return "Device does not support this function. Please register or login.";}
	/**
	 * loading and notSupport close the base table. As public getters they can be called from
	 * outside the package, unlike most of the screen texts above.
	 */
	public String loading() {
		return "Loading...";
	}
	
	static class LangPL extends BeldelinLang {
		/**
		 * These overrides take effect whenever getInstance returns a LangPL. Dispatch picks the
		 * subclass body at run time even though callers hold the object through a BeldelinLang
		 * reference.
		 */
		@Override
		public String cancel() {return "Anuluj";};
		@Override
		public String ok() {return "Dobrze";}
		@Override
		String loginTitle() {return "Zaloguj się";}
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
		/**
		 * Unlike the base readed, this text separates words with ordinary spaces, so it can wrap
		 * between words where the base phrase cannot.
		 */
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
		/**
		 * networkError and cancelLogin end the alert group. With the retry, update, exit and
		 * version getters above, all of them replace the base alert text under "pl".
		 */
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

    static class LangES extends BeldelinLang {

        @Override
        String loginTitle() {
            return "Iniciar Sesi\u00F3n";
        }

        @Override
        String loginUname() {
            return "Caracteres o email";
        }

        @Override
        String loginPwd() {
            return "Introduzca contrase\u00F1a";
        }

        @Override
        String loginFindPwd() {
            return "Olvid\u00E9 mi contrase\u00F1a";
        }

        @Override
        String loginButton() {
            return "Iniciar Sesi\u00F3n";
        }

        @Override
        String loginChoose() {
            return "Escoja forma de conexi\u00F3n";
        }

        @Override
        String loginGoogleOld() {
            return "Previous Google Account";
        }

        @Override
        String loginFacebook() {
            return "Facebook";
        }

        @Override
        String loginAutoReg() {
            return "Visitante";
        }

        @Override
        String loginOther() {
            return "Conectar con otra cuenta:";
        }

        @Override
        String loginRegister() {
            return "Registrar";
        }

        @Override
        String loginOtherLogin() {
            return "Iniciar Sesi\u00F3n";
        }

        @Override
        String loginOtherAuto() {
            return "Visitante";
        }

        @Override
        String loginOtherReg() {
            return "Registrar";
        }

        /**
         * One of the three GoogleLogin overrides. Under "es" the base text is replaced, whereas
         * "fr", "it" and "de" still receive it.
         */
        @Override
        String GoogleLogin() {
            return "Inicia con Google";
        }

        @Override
        String accountUname() {
            return "Cuenta actual:";
        }

        @Override
        String accountChange() {
            return "Cambiar Cuenta";
        }

        @Override
        String accountBind() {
            return "Vincular Cuenta";
        }

        @Override
        String accountChangePwd() {
            return "Cambiar Contrase\u00F1a";
        }

        @Override
        String accountEnter() {
            return "Entrando al juego\u2026";
        }

        @Override
        String regSubmit() {
            return "Enviar";
        }

        /**
         * regUname, loginUname and bindUname here return one shared literal, so all three name
         * keys give equal strings under "es".
         */
        @Override
        String regUname() {
            return "Caracteres o email";
        }

        @Override
        String regPwd() {
            return "Introduzca contrase\u00F1a";
        }

        @Override
        String regOtherHint() {
            return "Email (Opcional)";
        }

        @Override
        String regPwdError() {
            return "Contrase\u00F1a incorrecta. Introduzca 6-20 caracteres.";
        }

        @Override
        public String userCode() {
            return "C\u00F3digo de verificaci\u00F3n";
        }

        @Override
        String needUserCode() {
            return "Por favor introduce el c\u00F3digo de verificaci\u00F3n";
        }

        @Override
        String regBack() {
            return "Atr\u00E1s";
        }

        @Override
        String regTitle() {
            return "Registrar";
        }

        @Override
        String changeTitle() {
            return "Cambiar Contrase\u00F1a Cuenta";
        }

        @Override
        String changeSubmit() {
            return "Enviar";
        }

        @Override
        String changeCancel() {
            return "Cancelar";
        }

        @Override
        String changeOldPwdHint() {
            return "Introduzca la contrase\u00F1a antigua";
        }

        @Override
        String changeNewPwdHint() {
            return "Introduzca la nueva contrase\u00F1a";
        }

        @Override
        String changeNewPwdCheck() {
            return "Confirme la nueva contrase\u00F1a";
        }

        @Override
        String bindPwd() {
            return "Introduzca contrase\u00F1a";
        }

        @Override
        String bindCheck() {
            return "Confirme contrase\u00F1a";
        }

        @Override
        String bindSubmit() {
            return "Aceptar";
        }

        @Override
        String bindCancel() {
            return "Cancelar";
        }

        @Override
        String checkVersion() {
            return "Examinando versi\u00F3n\u2026";
        }

        @Override
        String bindTitle() {
            return "Vincular una cuenta official";
        }

        @Override
        String bindUname() {
            return "Caracteres o email";
        }

        @Override
        String bindTips() {
            return "Favor\u00A0de\u00A0recordar\u00A0el\u00A0correo\u00A0electr\u00F3nico\u00A0y\u00A0la\u00A0contrase\u00F1a\u00A0ingresada.";
        }

        @Override
        String emailTips() {
            return "Las instrucciones sobre c\u00F3mo utilizar la nueva cuenta se enviar\u00E1n al email proporcionado";
        }

        @Override
        String bindWarning() {
            return "Al\u00A0iniciar\u00A0sesi\u00F3n\u00A0la\u00A0pr\u00F3xima\u00A0vez\u00A0utiliza\u00A0el\u00A0correo\u00A0electr\u00F3nico\u00A0y\u00A0la\u00A0contrase\u00F1a.";
        }

        @Override
        String bindSuccess() {
            return "Vinculado con \u00E9xito";
        }

        @Override
        String bindPwdError() {
            return "Las contrase\u00F1as no coinciden";
        }

        @Override
        String changeSuccess() {
            return "Contrase\u00F1a cambiada";
        }

        @Override
        String changePwdError() {
            return "Las contrase\u00F1as no coinciden";
        }

        @Override
        String loginSuccess() {
            return "Conectado";
        }

        @Override
        String networkError() {
            return "Error de conexi\u00F3n a internet";
        }

        @Override
        String retry() {
            return "Reintentar";
        }

        @Override
        String cancelLogin() {
            return "Cancelar conexi\u00F3n";
        }

        @Override
        String off() {
            return "Cerrar";
        }

        @Override
        String exit() {
            return "Salir";
        }

        @Override
        String versinUpdateNote() {
            return "Aviso de Actualizaci\u00F3n";
        }

        @Override
        String closeLoginPage() {
            return "\u00BFCancelar inicio de sesi\u00F3n?";
        }

        @Override
        String closePaymentPage() {
            return "\u00BFCerrar la ventana de pago?";
        }

        @Override
        String getVersionFailed() {
            return "Fallo datos actualizaci\u00F3n";
        }

        @Override
        String updateError() {
            return "Actualizaci\u00F3n Fallida";
        }

        @Override
        String updateCancel() {
            return "Cancelar Actualizaci\u00F3n";
        }

        @Override
        String update() {
            return "Actualizar";
        }

        @Override
        public String readed() {
            return "He\u00A0le\u00EDdo\u00A0las\u00A0instrucciones";
        }

        @Override
        public String notSupport() {
            return "El dispositivo no es compatible con la funci\u00F3n, pruebe a registrarse o conectarse.";
        }

        @Override
        public String loading() {
            return "Cargando\u2026";
        }

        @Override
        public String cancel() {
            return "Cancelar";
        }

        @Override
        public String ok() {
            return "Aceptar";
        }

        /**
         * newBindTitle starts the phone-binding group, which this table covers in full: all twelve
         * newBind getters are overridden.
         */
        @Override
        String newBindTitle() {
            return "Vincular M\u00F3vil";
        }

        @Override
        String newBindNoticeOne() {
            return "Por seguridad de la cuenta, favor de vincular un n\u00FAmero m\u00F3vil lo antes posible";
        }

        @Override
        String newBindNoticeTwo() {
            return "Tu cuenta es de invitado, favor de vincular e iniciar sesi\u00F3n de nuevo";
        }

        @Override
        String newBindUsername() {
            return "Nombre de Usuario:";
        }

        @Override
        String newBindPassword() {
            return "Contrase\u00F1a:";
        }

        @Override
        String newBindPhone() {
            return "N\u00FAmero M\u00F3vil:";
        }

        @Override
        String newBindPhoneHint() {
            return "Favor de introducir n\u00FAmero de m\u00F3vil";
        }

        @Override
        String newBindPhoneToast() {
            return "Favor de ingresar un n\u00FAmero leg\u00EDtimo";
        }

        @Override
        String newBindAuthCode() {
            return "C\u00F3digo de Verificaci\u00F3n:";
        }

        @Override
        String newBindAuthCodeHint() {
            return "Favor de introducir C\u00F3digo de Verificaci\u00F3n";
        }

        @Override
        String newBindGetCode() {
            return "Obtener C\u00F3digo de Verificaci\u00F3n";
        }

        @Override
        String newBindNext() {
            return "Siguiente";
        }

        /**
         * regPleaseAgree, regAgree and regTerms come after the newBind group. Member order in a
         * class has no effect on which override runs.
         */
        @Override
        String regPleaseAgree(){
            return "Tiene que leer y aceptar los T\u00E9rminos del Servicio y la Pol\u00EDtica de Privacidad.";
        }
        @Override
        String regAgree(){
            return "He le\u00EDdo y acepto";
        }

        @Override
        String regTerms(){
            return "T\u00E9rminos del Servicio y Pol\u00EDtica de Privacidad";
        }

    }

    /**
     * Dutch strings. This class does not override GoogleLogin or any newBind getter, so those come
     * from BeldelinLang. Several values end in one or more spaces. Getters return them verbatim, so
     * layout, width measurement and any string comparison include those characters.
     */
    static class LangNL extends BeldelinLang {

        /**
         * Each getter is annotated. Besides the keys named above, the class leaves loginMima,
         * loginAccount, loginOtherYahoo, regMima, regOther, regAccount, bindMima, bindAccount,
         * changeOldPwd, changeNewPwd and the realName getters to the base class.
         */
        @Override
        String loginTitle() {
            // loginTitle ends in a space while loginButton and loginOtherLogin do not. "Aanmelden
            // " has length 10 and "Aanmelden" has length 9, so equals between them is false.
            return "Aanmelden ";
        }

        @Override
        String loginUname() {
            return "Gebruikersnaam Tekens/E-mail";
        }

        @Override
        String loginPwd() {
            return "Voer uw wachtwoord in ";
        }

        @Override
        String loginFindPwd() {
            return "Wachtwoord vergeten? ";
        }

        @Override
        String loginButton() {
            return "Aanmelden";
        }

        @Override
        String loginChoose() {
            return "Aanmeldmodus selecteren";
        }

        @Override
        String loginGoogleOld() {
            return "Vorige Google account";
        }

        @Override
        String loginFacebook() {
            return "Facebook";
        }

        @Override
        String loginAutoReg() {
            return "Gast ";
        }

        @Override
        String loginOther() {
            return "Aanmelden met andere accounts: ";
        }

        @Override
        String loginRegister() {
            return "Registreren ";
        }

        @Override
        String loginOtherLogin() {
            return "Aanmelden";
        }

        /**
         * loginOtherAuto returns "Gast  " (length 6) and loginAutoReg returns "Gast " (length 5).
         * The two guest keys therefore give unequal strings that render at different widths.
         */
        @Override
        String loginOtherAuto() {
            return "Gast  ";
        }

        @Override
        String loginOtherReg() {
            return "Registreren ";
        }

        @Override
        String accountUname() {
            return "Account:";
        }

        @Override
        String accountChange() {
            return "Account wijzigen";
        }

        @Override
        String accountBind() {
            return "Link account";
        }

        @Override
        String accountChangePwd() {
            return "Wachtwoord wijzigen";
        }

        @Override
        String accountEnter() {
            return "Game oproepen..";
        }

        @Override
        String regSubmit() {
            return "Insturen ";
        }

        @Override
        String regUname() {
            return "Gebruikersnaam Tekens/E-mail";
        }

        @Override
        String regPwd() {
            return "Voer uw wachtwoord in ";
        }

        @Override
        String regOtherHint() {
            return "E-mail (Optioneel)";
        }

        @Override
        String regPwdError() {
            return "Onjuist wachtwoord.Alleen letters en cijfers van 6-20 tekens zijn toegestaan.";
        }

        @Override
        public String userCode() {
            return "Verificatie code";
        }

        @Override
        String needUserCode() {
            return "Voer de verificatiecode";
        }

        @Override
        String regBack() {
            return "Terug";
        }

        @Override
        String changeOldPwdHint() {
            return "Oud wachtwoord invoeren";
        }

        @Override
        String changeNewPwdHint() {
            return "Nieuw wachtwoord invoeren";
        }

        @Override
        String changeNewPwdCheck() {
            return "Nieuw wachtwoord opnieuw invoeren";
        }

        @Override
        String bindPwd() {
            return "Voer uw wachtwoord in ";
        }

        @Override
        String bindCheck() {
            return "Voer uw wachtwoord opnieuw in ";
        }

        @Override
        String changeSubmit() {
            return "Insturen ";
        }

        @Override
        String bindSubmit() {
            return "OK ";
        }

        @Override
        String changeCancel() {
            return "Annuleren";
        }

        @Override
        String bindCancel() {
            return "Annuleren";
        }

        @Override
        String checkVersion() {
            return "Versie controleren..";
        }

        @Override
        String regTitle() {
            return "Registreren";
        }

        @Override
        String changeTitle() {
            return "Account wachtwoord wijzigen";
        }

        @Override
        String versinUpdateNote() {
            return "Versie updates";
        }

        @Override
        String bindTitle() {
            return "Bind een officieel account";
        }

        @Override
        String bindTips() {
            return "Na bevestiging wordt de accountbinding voltooid.";
        }

        @Override
        String emailTips() {
            return "Instructies voor het gebruik van het nieuwe account worden naar uw e-mailadres verzonden.";
        }

        @Override
        String bindUname() {
            return "Gebruikersnaam (Tekens/E-mail) ";
        }

        @Override
        String bindWarning() {
            return "Wanneer u zich opnieuw aanmeldt, gebruikt u het nieuwe account dat u hebt ingevoerd.";
        }

        @Override
        String bindSuccess() {
            return "Account gelinkt";
        }

        @Override
        String bindPwdError() {
            return "De twee wachtwoorden zijn niet hetzelfde";
        }

        @Override
        String changeSuccess() {
            return "Wachtwoord gewijzigd";
        }

        @Override
        String changePwdError() {
            return "De twee wachtwoorden zijn niet hetzelfde";
        }

        @Override
        String regTerms() {
            return "Voorwaarden van Service en Privacy beleid";
        }

        @Override
        String regPleaseAgree() {
            return "Lees en accepteer eerst de Voorwaarden van Service en Privacy beleid";
        }

        @Override
        String regAgree() {
            return "Ik heb gelezen en ga akkoord met";
        }

        @Override
        String loginSuccess() {
            return "Aangemeld";
        }

        @Override
        String networkError() {
            return "Verbinding mislukt, controleer uw netwerk";
        }

        @Override
        String retry() {
            return "Opnieuw proberen";
        }

        @Override
        String cancelLogin() {
            return "Aanmelding geannuleerd";
        }

        @Override
        String off() {
            return "Afsluiten";
        }

        @Override
        String exit() {
            return "Exit";
        }

        @Override
        String closeLoginPage() {
            return "Weet je zeker dat je een aanmelding wilt annuleren?";
        }

        @Override
        String closePaymentPage() {
            return "Betalingspagina afsluiten?";
        }

        @Override
        String getVersionFailed() {
            return "Versie info ontvangen mislukt";
        }

        @Override
        String updateError() {
            return "Update mislukt";
        }

        @Override
        String updateCancel() {
            return "Update annuleren ";
        }

        @Override
        String update() {
            return "Update";
        }

        @Override
        public String readed() {
            return "Ik heb gelezen";
        }

        @Override
        public String notSupport() {
            return "Het apparaat is niet compatibel met deze functie, probeer te registreren of aan te melden.";
        }

        @Override
        public String loading() {
            return "Bezig met laden\u2026";
        }

        @Override
        public String cancel() {
            return "Annuleren";
        }

        /**
         * ok returns "OK " with a trailing space, the same string as bindSubmit in this table. A
         * comparison with "OK" fails because of that space.
         */
        @Override
        public String ok() {
            return "OK ";
        }

    }

    /**
     * Arabic table. Each method here replaces the base class string, and any base method not
     * overridden still returns the base text. Being a static nested class, it needs no outer
     * BeldelinLang instance.
     */
    static class LangAR extends BeldelinLang {
    	
		/**
		 * This table overrides no newBind getter, no GoogleLogin and no realName getter, so those
		 * keys return the base text under "ar". Its literals are raw non-ASCII characters, so
		 * correct output depends on the compiler reading the file in its saved encoding.
		 */
		@Override String accountBind() { return "ربط الحساب"; }
		@Override String accountChange() { return "تغير الحساب"; }
		@Override String accountChangePwd() { return "تغير كلمة السر"; }
		@Override String accountEnter() { return "يتم الدخول الى اللعبه"; }
		@Override String accountUname() { return "الحساب الحالي"; }
		/**
		 * bindCancel and the cancel() below return equal strings, each ending in a trailing space
		 * that is part of the result.
		 */
		@Override String bindCancel() { return "الغاء "; }
		@Override String bindCheck() { return "الرجاء ادخال كلمة السر "; }
		@Override String bindPwd() { return "الرجاء ادخال كلمة السر"; }
		/**
		 * bindPwdError and changePwdError return the same text, trailing space included.
		 */
		@Override String bindPwdError() { return "عدم تطابق في كلمة السر "; }
		/**
		 * bindSubmit returns the same string as ok(), so the confirm key and the submit key are
		 * equal under "ar".
		 */
		@Override String bindSubmit() { return "نعم"; }
		@Override String bindSuccess() { return "تم الربط بنجاح"; }
		@Override String bindTips() { return "تأكيد الربط"; }
		@Override String bindTitle() { return "ربط إلى حساب الرسمي"; }
		@Override String bindUname() { return "اكثر من حرف او بريد الكتروني"; }
		@Override String bindWarning() { return "استعمل الحساب الجديد لدخول عند مرة القادمة"; }
		@Override String changeCancel() { return "الغاء التغيير"; }
		@Override String changeNewPwdCheck() { return "الرجاء اعادة ادخال كلمة السر الجديدة"; }
		@Override String changeNewPwdHint() { return "الرجاء ادخال كلمة السر الجديده"; }
		@Override String changeOldPwdHint() { return "الرجاء ادخال كلمة السر الاصليه"; }
		@Override String changePwdError() { return "عدم تطابق في كلمة السر "; }
		@Override String changeSubmit() { return "موافقة"; }
		@Override String changeSuccess() { return "تم تغير كلمة السر بنجاح"; }
		@Override String changeTitle() { return "تغير كلمة سر الحساب"; }
		@Override public String cancel() { return "الغاء "; }
		@Override public String loading() { return "يتم التحميل"; }
		@Override String loginAutoReg() { return "الدخول كزائر"; }
		@Override String loginButton() { return "دخول"; }
		@Override String loginChoose() { return "اختيار طريقة الدخول"; }
		@Override String loginFacebook() { return "دخول عن طريق الفيس بوك"; }
		@Override String loginFindPwd() { return "نسيت كلمة المرور؟"; }
		@Override String loginGoogleOld() { return "حساب Google السابق"; }
		@Override String loginOther() { return "الدخول بحساب اخر"; }
		@Override String loginOtherAuto() { return "دخول كزائر"; }
		@Override String loginOtherLogin() { return "دخول"; }
		/**
		 * loginOtherReg and loginRegister share one literal, while loginAutoReg and loginOtherAuto
		 * above return different strings.
		 */
		@Override String loginOtherReg() { return "تسجيل دخول"; }
		@Override String loginPwd() { return "كلمة المرور"; }
		@Override String loginRegister() { return "تسجيل دخول"; }
		@Override String loginSuccess() { return "نجاح الدخوا"; }
		@Override String loginTitle() { return "الدخول برقم الحساب"; }
		@Override String loginUname() { return "البريد الالكتروني"; }
		/**
		 * The literal ends with a space, and that space is kept in the returned text.
		 */
		@Override public String notSupport() {
			return "هذا الجهاز غير متوافق مع هذه الوظيفه , الرجاء محاولة الدخول او تسجيل الدخول ";
		}
		@Override String emailTips() { return "ارسل التوجية إلى بريدك"; }
		@Override String exit() { return "خروج"; }
		@Override String off() { return "اغلاق"; }
		@Override String networkError() { return "خطاء في شبكة الاتصال"; }
		@Override String needUserCode() { return "من فضلك ادخل رمز التاكيد"; }
		@Override public String ok() { return "نعم"; }
		@Override public String readed() { return "قرأتn"; }
		@Override String regAgree() { return "قرأت وموافق"; }
		@Override String regBack() { return "رجوع"; }
		@Override String regOtherHint() { return "رقم الجوال"; }
		@Override String regPleaseAgree() { return "الرجاء القراءة ثم الموافقة على شروط الخدمات وسياسة الخصوصية"; }
		@Override String regPwd() { return "كلمة المرور"; }
		@Override String regPwdError() { return "كلمة السر غير صحيحة , فقط 6-20 حرف او رقم مسموح "; }
		@Override String regSubmit() { return "موافقه"; }
		@Override String regTerms() { return "شروط الخدمات وسياسة الخصوصية"; }
		@Override String regTitle() { return "تسجيل الدخول"; }
		@Override String regUname() { return "البريد الالكتروني"; }
		@Override String retry() { return "اعادة المحاولة"; }
		public String userCode() { return "التاكيد"; }
		@Override String cancelLogin() { return "الغاء الدخول "; }
		@Override String versinUpdateNote() { return "ملاحظة تحديث النسخه"; }
		@Override String checkVersion() { return "فحص النسخه"; }
		@Override String getVersionFailed() { return "لم يتم العثور على معلوملت للنسخه"; }
		@Override String updateError() { return "فشل في عملية التحديث"; }
		@Override String update() { return "تحديث"; }
		@Override String updateCancel() { return "الغاء التحديث"; }
		@Override String closePaymentPage() { return "هل تريد فعلا اغلاق صفحة الدفع؟"; }
		@Override String closeLoginPage() { return "هل تريد فعلا الغاء تسجيل الدخول ؟"; }
    }
	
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
		 * cancel keeps the public modifier because the base declares it so; an override declared
		 * without public here would fail to compile.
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
		/**
		 * GoogleLogin is overridden here, making this one of three tables that replace the base
		 * text for that key.
		 */
		String GoogleLogin() {return "Login Via Google";}

		String regTitle(){return "Registrar";};
		String regAccount(){return "";};
		String regUname(){return "Email/Usuário";};
		String regOtherHint(){return "Email (opcional)";};
		String regPwd(){return "Senha";};
		String regMima(){return "";};
		String regOther(){return "";};
		String regPwdError(){return "Senha incorreta. A senha só pode conter números ou letras entre 6 e 20 caracteres.";};
		String regAgree(){return "Li os termos e concordo";};
		String regSubmit(){return "Submeter";};
		String regBack(){return "Voltar";};
		String regPleaseAgree(){return "Por favor, leia e aceite primeiro os Termos de utilização e Política de Privacidade.";};
		String regTerms(){return "Termos de Utilização e Política de Privacidade";};
		
		String accountBind(){return "Vincular conta";};
		String bindAccount(){return "";};
		String bindSubmit(){return "Submeter";};
		String bindSuccess(){return "Conta vinculada";};
		String bindWarning(){return "Da\u00a0próxima\u00a0vez\u00a0que\u00a0fizer\u00a0login,\u00a0terá\u00a0de\u00a0usar\u00a0o\u00a0e-mail\u00a0e\u00a0senha\u00a0que\u00a0vinculou\u00a0no\u00a0nosso\u00a0sistema.";};
		String bindTips(){return "Por\u00a0favor,\u00a0lembre-se\u00a0do\u00a0e-mail\u00a0e\u00a0senha\u00a0que\u00a0registou\u00a0aqui.";};
		String bindUname(){return "Email";};
		String bindCheck(){return "Digite novamente sua senha";};
		String bindMima(){return "";};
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
		public String readed(){ return "Eu\u00a0Já\u00a0Li";};
		/**
		 * off returns the same text as the base getter, and LangFR and LangIT do the same. These
		 * copies are separate literals, so they will not follow a later edit to the base string.
		 */
		String off() {return "Off";};
		String cancelLogin() { return "Login cancelado";};

		public String userCode(){return "Código de verificação";};
		public String loading() {return "Carregando…";};
		String needUserCode(){return "Por favor insira o código de verificaç";};
		/**
		 * The two literals joined with + form a compile-time constant, so the method returns one
		 * string, just as a single literal would. The leading space of the second part separates
		 * the sentences.
		 */
		public String notSupport(){return "Este dispositivo não é compatível"
		+" com esta função. Por favor, tente se registrar ou fazer login.";};
		/**
		 * loginOtherAuto and loginAutoReg return the same literal in this table.
		 */
		String loginOtherAuto(){return "Convidado";};
		public String ok(){return "Ok";};
		String emailTips(){return "As instruções sobre como usar a nova conta serão enviadas para o email indicado.";};
		String networkError(){return "Falha na conexão com o servidor.";};

	}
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
		
		/**
		 * loading and cancel are public here, as in the base class.
		 */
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

    /**
     * The Russian text set. Being a static nested class, it can be created without an outer
     * BeldelinLang instance. BeldelinLang is not abstract, so any getter the parent gains later is not
     * overridden here until added by hand, and callers get the parent's version meanwhile.
     */
    static class LangRU extends BeldelinLang {

        /**
         * Each getter below is annotated. GoogleLogin and the realName getters are not overridden,
         * so under "ru" they return the base text.
         */
        @Override
        String loginTitle() {
            return "Вход";
        }

        @Override
        String loginOther() {
            return "Другой аккаунт:";
        }

        @Override
        String loginUname() {
            return "Имя пользователя";
        }

        @Override
        String loginPwd() {
            return "Пароль";
        }

        @Override
        String loginButton() {
            return "Вход";
        }

        @Override
        String loginAccount() {
            return "";
        }

        @Override
        String loginFacebook() {
            return "Facebook";
        }

        @Override
        String loginAutoReg() {
            return "Гость";
        }

        @Override
        String loginFindPwd() {
            return "Забыли пароль";
        }

        @Override
        String loginOtherAuto() {
            return "Гость";
        }

        @Override
        String loginOtherLogin() {
            return "Вход";
        }

        @Override
        String loginOtherReg() {
            return "Регистрация";
        }

        @Override
        String loginRegister() {
            return "Регистрация";
        }

        @Override
        String loginChoose() {
            return "Выберите режим";
        }

        @Override
        String regTitle() {
            return "Регистрация";
        }

        @Override
        String regUname() {
            return "Email/Имя пользователя";
        }

        @Override
        String regPwd() {
            return "Пароль";
        }

        @Override
        String regSubmit() {
            return "Подтвердить";
        }

        @Override
        String regMima() {
            return "";
        }

        @Override
        String regAccount() {
            return "";
        }

        @Override
        String regTerms() {
            return "";
        }

        @Override
        String regOther() {
            return "";
        }

        @Override
        String regAgree() {
            return "";
        }

        @Override
        String regPleaseAgree() {
            return "";
        }

        @Override
        String regPwdError() {
            return "Неверный пароль, разрешены только буквы и цифры 6-20 символов.";
        }

        @Override
        String regOtherHint() {
            return "Email (на выбор)";
        }

        @Override
        String regBack() {
            return "Назад";
        }

        @Override
        String bindTitle() {
            return "Акк.привязка";
        }

        @Override
        String bindUname() {
            return "Email";
        }

        @Override
        String bindPwd() {
            return "Пароль";
        }

        @Override
        String bindSubmit() {
            return "Подтвердить";
        }

        @Override
        String bindMima() {
            return "";
        }

        @Override
        String bindAccount() {
            return "";
        }

        @Override
        String bindCancel() {
            return "Отмена";
        }

        @Override
        String bindCheck() {
            return "Введите пароль";
        }

        @Override
        String bindPwdError() {
            return "Пароли не совпадают";
        }

        @Override
        String bindSuccess() {
            return "Аккаунт привязан";
        }

        @Override
        String bindTips() {
            return "Пожалуйста, не забывайте Ваш email и пароль";
        }

        @Override
        String bindWarning() {
            return "При следующем входе используйте привязанный здесь email и пароль";
        }

        @Override
        String changeTitle() {
            return "Поменять пароль аккаунта";
        }

        @Override
        String changeOldPwd() {
            return "";
        }

        @Override
        String changeNewPwd() {
            return "";
        }

        @Override
        String changeOldPwdHint() {
            return "Старый пароль";
        }

        @Override
        String changeNewPwdHint() {
            return "Новый пароль";
        }

        @Override
        String changeSubmit() {
            return "Подтвердить";
        }

        @Override
        String changeNewPwdCheck() {
            return "Введите новый пароль";
        }

        @Override
        String changeCancel() {
            return "Отмена";
        }

        @Override
        String changePwdError() {
            return "Пароли не совпадают";
        }

        @Override
        String changeSuccess() {
            return "Пароль изменен";
        }

        @Override
        String emailTips() {
            return "Инструкция будет отправлена на Ваш указанный email";
        }

        @Override
        public String cancel() {
            return "Отмена";
        }

        @Override
        public String readed() {
            return "Прочитано";
        }

        /**
         * ok returns the same word as regSubmit, bindSubmit and changeSubmit, so the confirm key
         * and the three submit keys give equal strings under "ru".
         */
        @Override
        public String ok() {
            return "Подтвердить";
        }

        @Override
        String retry() {
            return "Повторная попытка";
        }

        @Override
        String exit() {
            return "Выход";
        }

        @Override
        public String loading() {
            return "Загрузка...";
        }

        @Override
        public String notSupport() {
            return "Устройство не поддерживает эту функцию";
        }

        @Override
        String networkError() {
            return "Подключиться не удалось.";
        }

        @Override
        String needUserCode() {
            return "Пожалуйста, введите проверочный код";
        }

        /**
         * The phone-binding group here covers all twelve newBind getters.
         */
        @Override
        String newBindTitle() {
            return "Привязка мобильника";
        }

        @Override
        String newBindUsername() {
            return "Логин:";
        }

        @Override
        String newBindPhone() {
            return "Номер мобильника:";
        }

        @Override
        String newBindPassword() {
            return "Пароль:";
        }

        @Override
        String newBindNoticeOne() {
            return "В целях безопасности аккаунта, привяжите мобильный номер";
        }

        @Override
        String newBindNoticeTwo() {
            return "Тестовый аккаунт. Сначала привяжите мобильный номер, затем войдите в игру через новый аккаунт";
        }

        @Override
        String newBindNext() {
            return "Далее";
        }

        @Override
        String newBindPhoneHint() {
            return "Введите номер мобильника";
        }

        @Override
        String newBindPhoneToast() {
            return "Введите правильный номер";
        }

        @Override
        String newBindGetCode() {
            return "Получить проверочный код";
        }

        @Override
        String newBindAuthCode() {
            return "Проверочный код:";
        }

        @Override
        String newBindAuthCodeHint() {
            return "Введите проверочный код";
        }

        @Override
        public String userCode() {
            return "Проверочный код";
        }

        @Override
        String updateError() {
            return "Ошибка обновления";
        }

        @Override
        String update() {
            return "Обновление";
        }

        @Override
        String updateCancel() {
            return "Обновление отменено";
        }

        @Override
        String versinUpdateNote() {
            return "Обновление версии";
        }

        @Override
        String accountEnter() {
            return "Вход в игру ....";
        }

        @Override
        String accountChangePwd() {
            return "Поменять пароль";
        }

        @Override
        String accountBind() {
            return "Привязка аккаунта";
        }

        @Override
        String accountChange() {
            return "Поменять аккаунт";
        }

        @Override
        String accountUname() {
            return "Аккаунт:";
        }

        @Override
        String closePaymentPage() {
            return "Уверены, что хотите закрыть страницу пополнения?";
        }

        @Override
        String closeLoginPage() {
            return "Вы уверены, что хотите отменить логин?";
        }

        @Override
        String loginOtherYahoo() {
            return "";
        }

        @Override
        String loginMima() {
            return "";
        }

        @Override
        String loginSuccess() {
            return "Вход выполнен";
        }

        @Override
        String loginGoogleOld() {
            return "Старый Google аккаунт";
        }

        @Override
        String cancelLogin() {
            return "Вход отменен";
        }

        @Override
        String checkVersion() {
            return "Проверка версии...";
        }

        @Override
        String off() {
            return "Отключено";
        }

        @Override
        String getVersionFailed() {
            return "Ошибка проверки версии";
        }
    }
	
	/**
	 * French table. Each accessor returns a fixed literal and keeps no state, so any instance can
	 * be shared freely. Because it is a static nested class, it needs no enclosing BeldelinLang
	 * instance.
	 */
	static class LangFR extends BeldelinLang{
		/**
		 * No getter in this class is annotated. Each replaces the base getter by matching its
		 * signature, so a typo in a name would add a separate method rather than an override.
		 */
		String accountUname() { //$NON-NLS-1$
			// //$NON-NLS-1$ is the Eclipse marker that tells its externalize-strings check to
			// leave the first string literal on that line alone. It has no effect on compilation
			// or on the returned text.
			return "Comtpe:"; //$NON-NLS-1$
		}

		String accountEnter() { //$NON-NLS-1$
			return "Accès au jeu..."; //$NON-NLS-1$
		}

		String accountChange() { //$NON-NLS-1$
			return "Changer de Compte"; //$NON-NLS-1$
		}

		String accountChangePwd() { //$NON-NLS-1$
			return "Changer le mot de passe"; //$NON-NLS-1$
		}

		String accountBind() { //$NON-NLS-1$
			return "Lier le Compte"; //$NON-NLS-1$
		}

//SetPassword
		String changeTitle() { //$NON-NLS-1$
			return "Changer le mot de passe du compte"; //$NON-NLS-1$
		}

		String changeNewPwd() { //$NON-NLS-1$
			return "";
		}

		String changeNewPwdHint() { //$NON-NLS-1$
			return "Nouveau mot de passe"; //$NON-NLS-1$
		}

		String changeNewPwdCheck() { //$NON-NLS-1$
			return "Entrez de nouveau le mot de passe"; //$NON-NLS-1$
		}

		String changeOldPwd() { //$NON-NLS-1$
			return "";
		}

		String changeOldPwdHint() { //$NON-NLS-1$
			return  "Ancien mot de passe";
		}

		String changePwdError() { //$NON-NLS-1$
			return "Les mots de passe ne correspondent pas"; //$NON-NLS-1$
		}

		String changeCancel() { //$NON-NLS-1$
			return "Annuler"; //$NON-NLS-1$
		}

		String changeSubmit() { //$NON-NLS-1$
			return "Soumettre"; //$NON-NLS-1$
		}

		String changeSuccess() { //$NON-NLS-1$
			return "Mot de passe modifié"; //$NON-NLS-1$
		}

		String update() { //$NON-NLS-1$
			return "MàJ"; //$NON-NLS-1$
		}

//Email
		String emailTips() { //$NON-NLS-1$
			return "Les instructions relatives à l'utilisation du nouveau compte seront envoyées à l'adresse e-mail indiquée."; //$NON-NLS-1$
		}

//Exit
		String exit() { //$NON-NLS-1$
			return "Exit"; //$NON-NLS-1$
		}

		/**
		 * ok and cancel are public, matching the base declarations as Java requires for overrides.
		 */
		public String ok() { //$NON-NLS-1$
			return "OK"; //$NON-NLS-1$
		}

		public String cancel() { //$NON-NLS-1$
			return "Annuler"; //$NON-NLS-1$
		}

		String retry() { //$NON-NLS-1$
			return "Ré-essayer"; //$NON-NLS-1$
		}

//Login
		String loginTitle() { //$NON-NLS-1$
			return "connexion"; //$NON-NLS-1$
		}

		String loginOther() { //$NON-NLS-1$
			return "Autre Compte :"; //$NON-NLS-1$
		}

		String loginOtherAuto() { //$NON-NLS-1$
			return "Con. Invité"; //$NON-NLS-1$
		}

		String loginOtherReg() { //$NON-NLS-1$
			return "Enreg."; //$NON-NLS-1$
		}

		String loginOtherLogin() { //$NON-NLS-1$
			return "connexion"; //$NON-NLS-1$
		}

		String loginOtherYahoo() { //$NON-NLS-1$
			return "";
		}

		String loginUname() { //$NON-NLS-1$
			return "Nom d'utilisateur"; //$NON-NLS-1$
		}

		String loginPwd() { //$NON-NLS-1$
			return "Mot de passe"; //$NON-NLS-1$
		}

		String loginMima() { //$NON-NLS-1$
			return "";
		}

		String loginAccount() { //$NON-NLS-1$
			return "";
		}

		String loginButton() { //$NON-NLS-1$
			return "connexion"; //$NON-NLS-1$
		}

		String loginFacebook() { //$NON-NLS-1$
			return "Facebook"; //$NON-NLS-1$
		}

		String loginGoogleOld() { //$NON-NLS-1$
			return "Ancien compte Google"; //$NON-NLS-1$
		}

		String loginChoose() { //$NON-NLS-1$
			return "Mode de connexion"; //$NON-NLS-1$
		}

		String loginAutoReg() { //$NON-NLS-1$
			return "Con. Invité"; //$NON-NLS-1$
		}

		String loginRegister() { //$NON-NLS-1$
			return "Enreg."; //$NON-NLS-1$
		}

		String loginFindPwd() { //$NON-NLS-1$
			return "Mot de passe oublié"; //$NON-NLS-1$
		}

//Register
		String regTitle() { //$NON-NLS-1$
			return "Enregistrement"; //$NON-NLS-1$
		}

		String regOther() { //$NON-NLS-1$
			return "";
		}

		String regUname() { //$NON-NLS-1$
			return "Email/Nom d'utilisateur"; //$NON-NLS-1$
		}

		String regOtherHint() { //$NON-NLS-1$
			return "Email (optionel)"; //$NON-NLS-1$
		}

		String regPwd() { //$NON-NLS-1$
			return "Mot de passe"; //$NON-NLS-1$
		}

		String regMima() { //$NON-NLS-1$
			return "";
		}

		String regAccount() { //$NON-NLS-1$
			return "";
		}

		String regPwdError() { //$NON-NLS-1$
			return "Mot de passe incorrect. Seule une chaîne de 6-20 caractères ou nombres est autorisée."; //$NON-NLS-1$
		}

		String regTerms() { //$NON-NLS-1$
			return "";
		}

		public String readed() { //$NON-NLS-1$
			return "J'ai\u00a0lu\u00a0les\u00a0instructions"; //$NON-NLS-1$
		}

		String regSubmit() { //$NON-NLS-1$
			return "Soumettre"; //$NON-NLS-1$
		}

		String regBack() { //$NON-NLS-1$
			return "Retour"; //$NON-NLS-1$
		}

		String regPleaseAgree() { //$NON-NLS-1$
			return "";
		}

		String regAgree() { //$NON-NLS-1$
			return "";
		}

//userCode
		public String userCode() { //$NON-NLS-1$
			return "Code de Vérification"; //$NON-NLS-1$
		}

		String needUserCode() { //$NON-NLS-1$
			return "Veuillez entrer le Code de Vérification"; //$NON-NLS-1$
		}

		String versinUpdateNote() { //$NON-NLS-1$
			return "Note MàJ Version"; //$NON-NLS-1$
		}

		String updateError() { //$NON-NLS-1$
			return "Erreur MàJ"; //$NON-NLS-1$
		}

		String updateCancel() { //$NON-NLS-1$
			return "Annuler MàJ"; //$NON-NLS-1$
		}

		String cancelLogin() { //$NON-NLS-1$
			return "connexion annulée"; //$NON-NLS-1$
		}

		/**
		 * loginSuccess returns "connexion", the same string as loginTitle, loginOtherLogin and
		 * loginButton, so four keys share one value in this table.
		 */
		String loginSuccess() { //$NON-NLS-1$
			return "connexion"; //$NON-NLS-1$
		}

		String networkError() { //$NON-NLS-1$
			return "Echec connexion réseau."; //$NON-NLS-1$
		}

		String checkVersion() { //$NON-NLS-1$
			return "Vérification version..."; //$NON-NLS-1$
		}

		public String loading() { //$NON-NLS-1$
			return "Chargement..."; //$NON-NLS-1$
		}

		String getVersionFailed() { //$NON-NLS-1$
			return "échec obtention information version"; //$NON-NLS-1$
		}

		String closeLoginPage() { //$NON-NLS-1$
			return "Etes-vous sûr que vous voulez annuler une connexion?"; //$NON-NLS-1$
		}

		String closePaymentPage() { //$NON-NLS-1$
			return "Fermer page de paiement?"; //$NON-NLS-1$
		}

		String off() { //$NON-NLS-1$
			return "Off"; //$NON-NLS-1$
		}

		public String notSupport() { //$NON-NLS-1$
			return "Cet appareil n'est pas compatible avec cette fonction, essayez de vous enregistrer ou connecter."; //$NON-NLS-1$
		}

//Bind
		String bindTitle() { //$NON-NLS-1$
			return "Lier un compte officiel"; //$NON-NLS-1$
		}

		String bindAccount() { //$NON-NLS-1$
			return "";
		}

		String bindUname() { //$NON-NLS-1$
			return "Email"; //$NON-NLS-1$
		}

		String bindPwd() { //$NON-NLS-1$
			return "Mot de passe"; //$NON-NLS-1$
		}

		String bindMima() { //$NON-NLS-1$
			return  "";
		}

		String bindCheck() { //$NON-NLS-1$
			return "Entrez de nouveau votre mot de passe"; //$NON-NLS-1$
		}

		String bindPwdError() { //$NON-NLS-1$
			return "Les mots de passe ne correspondent pas"; //$NON-NLS-1$
		}

		String bindTips() { //$NON-NLS-1$
			return "Rappelez-vous\u00a0de\u00a0l'adresse\u00a0e-mail\u00a0et\u00a0du\u00a0mot\u00a0de\u00a0passe\u00a0que\u00a0vous\u00a0avez\u00a0saisis."; //$NON-NLS-1$
		}

		String bindWarning() { //$NON-NLS-1$
			return "La\u00a0prochaine\u00a0fois\u00a0que\u00a0vous\u00a0vous\u00a0connecterez,\u00a0vous\u00a0utiliserez\u00a0l'e-mail\u00a0ainsi\u00a0que\u00a0le\u00a0mot\u00a0de\u00a0passe\u00a0associé\u00a0précédemment.\u00a0"; //$NON-NLS-1$
		}

		String bindCancel() { //$NON-NLS-1$
			return "Annuler"; //$NON-NLS-1$
		}

		String bindSuccess() { //$NON-NLS-1$
			return "Compte lié"; //$NON-NLS-1$
		}

		String bindSubmit() { //$NON-NLS-1$
			return "Soumettre"; //$NON-NLS-1$
		}

		/**
		 * newBindTitle begins a full phone-binding group; all twelve newBind getters are
		 * overridden here.
		 */
		String newBindTitle() { //$NON-NLS-1$
			return "Associer Numéro de Téléphone"; //$NON-NLS-1$
		}

		String newBindNoticeOne() { //$NON-NLS-1$
			return "Pour augmenter la sécurité de votre compte, nous vous invitons à associer votre compte avec un numéro de téléphone"; //$NON-NLS-1$
		}

		String newBindNoticeTwo() { //$NON-NLS-1$
			return "Vous avez un compte invité, après association, utilisez le nouveau compte pour vous connecter."; //$NON-NLS-1$
		}

		String newBindUsername() { //$NON-NLS-1$
			return "Nom d'utilisateur:"; //$NON-NLS-1$
		}

		String newBindPassword() { //$NON-NLS-1$
			return "Mot de passe:"; //$NON-NLS-1$
		}

		String newBindPhone() { //$NON-NLS-1$
			return "Numéro de Téléphone:"; //$NON-NLS-1$
		}

		String newBindAuthCode() { //$NON-NLS-1$
			return "Code de vérification:"; //$NON-NLS-1$
		}

		String newBindPhoneHint() { //$NON-NLS-1$
			return "Entrez votre numéro de téléphone"; //$NON-NLS-1$
		}

		String newBindAuthCodeHint() { //$NON-NLS-1$
			return "Entrez le code de vérification"; //$NON-NLS-1$
		}

		String newBindPhoneToast() { //$NON-NLS-1$
			return "Entrez un numéro de téléphone valide"; //$NON-NLS-1$
		}

		String newBindGetCode() { //$NON-NLS-1$
			return "Recevoir le code de vérification"; //$NON-NLS-1$
		}

		String newBindNext() { //$NON-NLS-1$
			return "Suivant"; //$NON-NLS-1$
		}
	}
	
	static class LangIT extends BeldelinLang{
		String accountUname() { //$NON-NLS-1$
			return "Account:"; //$NON-NLS-1$
		}

		String accountEnter() { //$NON-NLS-1$
			return "Collegamento al gioco..."; //$NON-NLS-1$
		}

		String accountChange() { //$NON-NLS-1$
			return "Cambia Account"; //$NON-NLS-1$
		}

		String accountChangePwd() { //$NON-NLS-1$
			return "Cambia Password"; //$NON-NLS-1$
		}

		String accountBind() { //$NON-NLS-1$
			return "Lega Account"; //$NON-NLS-1$
		}

//SetPassword
		String changeTitle() { //$NON-NLS-1$
			return "Cambia Password Account"; //$NON-NLS-1$
		}

		String changeNewPwd() { //$NON-NLS-1$
			return "";
		}

		String changeNewPwdHint() { //$NON-NLS-1$
			return "Nuova password"; //$NON-NLS-1$
		}

		String changeNewPwdCheck() { //$NON-NLS-1$
			return "Reinserisci nuova password"; //$NON-NLS-1$
		}

		String changeOldPwd() { //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}

		String changeOldPwdHint() { //$NON-NLS-1$
			return "Vecchia password"; //$NON-NLS-1$
		}

		String changePwdError() { //$NON-NLS-1$
			return "Le Password non coincidono"; //$NON-NLS-1$
		}

		String changeCancel() { //$NON-NLS-1$
			return "Annulla"; //$NON-NLS-1$
		}

		String changeSubmit() { //$NON-NLS-1$
			return "Invia"; //$NON-NLS-1$
		}

		String changeSuccess() { //$NON-NLS-1$
			return "Password cambiata"; //$NON-NLS-1$
		}

		String update() { //$NON-NLS-1$
			return "Aggiornamento"; //$NON-NLS-1$
		}

//Email
		String emailTips() { //$NON-NLS-1$
			return "La descrizione sull'utilizzo del nuovo account verrà inviata all'indirizzo email indicato."; //$NON-NLS-1$
		}

//Exit
		String exit() { //$NON-NLS-1$
			return "Esci"; //$NON-NLS-1$
		}

		/**
		 * ok and cancel stay public, as the base declarations require.
		 */
		public String ok() { //$NON-NLS-1$
			return "Conferma"; //$NON-NLS-1$
		}

		public String cancel() { //$NON-NLS-1$
			return "Annulla"; //$NON-NLS-1$
		}

		String retry() { //$NON-NLS-1$
			return "Riprova"; //$NON-NLS-1$
		}

//Login
		String loginTitle() { //$NON-NLS-1$
			return "Accedi"; //$NON-NLS-1$
		}

		String loginOther() { //$NON-NLS-1$
			return "Altri Account:"; //$NON-NLS-1$
		}

		/**
		 * loginOtherAuto and loginAutoReg return the same literal in this table.
		 */
		String loginOtherAuto() { //$NON-NLS-1$
			return "Prova Gratis"; //$NON-NLS-1$
		}

		String loginOtherReg() { //$NON-NLS-1$
			return "Registrati"; //$NON-NLS-1$
		}

		String loginOtherLogin() { //$NON-NLS-1$
			return "Accedi"; //$NON-NLS-1$
		}

		String loginOtherYahoo() { //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}

		String loginUname() { //$NON-NLS-1$
			return "Nome utente"; //$NON-NLS-1$
		}

		String loginPwd() { //$NON-NLS-1$
			return "Password"; //$NON-NLS-1$
		}

		String loginMima() { //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}

		String loginAccount() { //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}

		String loginButton() { //$NON-NLS-1$
			return "Accedi"; //$NON-NLS-1$
		}

		String loginFacebook() { //$NON-NLS-1$
			return "Facebook"; //$NON-NLS-1$
		}

		String loginGoogleOld() { //$NON-NLS-1$
			return "Precedente account Google"; //$NON-NLS-1$
		}

		String loginChoose() { //$NON-NLS-1$
			return "Tipo connessione"; //$NON-NLS-1$
		}

		String loginAutoReg() { //$NON-NLS-1$
			return "Prova Gratis"; //$NON-NLS-1$
		}

		String loginRegister() { //$NON-NLS-1$
			return "Registrati"; //$NON-NLS-1$
		}

		String loginFindPwd() { //$NON-NLS-1$
			return "Password dimenticata"; //$NON-NLS-1$
		}

//Register
		String regTitle() { //$NON-NLS-1$
			return "Registrati"; //$NON-NLS-1$
		}

		String regOther() { //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}

		String regUname() { //$NON-NLS-1$
			return "Email/Nome utente"; //$NON-NLS-1$
		}

		String regOtherHint() { //$NON-NLS-1$
			return "Email (opzionale)"; //$NON-NLS-1$
		}

		String regPwd() { //$NON-NLS-1$
			return "Password"; //$NON-NLS-1$
		}

		String regMima() { //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}

		String regAccount() { //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}

		String regPwdError() { //$NON-NLS-1$
			return "Password non corretta. Sono ammessi solo numeri e lettere dai 6 ai 20 caratteri."; //$NON-NLS-1$
		}

		String regTerms() { //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}

		public String readed() {
			return "Ho\u00a0letto"; //$NON-NLS-1$
		}

		String regSubmit() { //$NON-NLS-1$
			return "Invia"; //$NON-NLS-1$
		}

		String regBack() { //$NON-NLS-1$
			return "Indietro"; //$NON-NLS-1$
		}

		String regPleaseAgree() { //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}

		String regAgree() { //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}

//userCode
		public String userCode() { //$NON-NLS-1$
			return "Codice di verifica"; //$NON-NLS-1$
		}

		String needUserCode() { //$NON-NLS-1$
			return "Inserisci il codice di verifica"; //$NON-NLS-1$
		}

		String versinUpdateNote() { //$NON-NLS-1$
			return "Informazioni aggiornamento versione"; //$NON-NLS-1$
		}

		String updateError() { //$NON-NLS-1$
			return "Errore aggiornamento"; //$NON-NLS-1$
		}

		String updateCancel() { //$NON-NLS-1$
			return "Annulla aggiornamento"; //$NON-NLS-1$
		}

		String cancelLogin() { //$NON-NLS-1$
			return "Accesso annullato"; //$NON-NLS-1$
		}

		String loginSuccess() { //$NON-NLS-1$
			return "Accesso eseguito"; //$NON-NLS-1$
		}

		String networkError() { //$NON-NLS-1$
			return "Connessione alla rete fallito."; //$NON-NLS-1$
		}

		String checkVersion() { //$NON-NLS-1$
			return "Controllo versione..."; //$NON-NLS-1$
		}

		public String loading() { //$NON-NLS-1$
			return "Caricamento..."; //$NON-NLS-1$
		}

		String getVersionFailed() { //$NON-NLS-1$
			return "Errore nel recuperare le informazioni sulla versione"; //$NON-NLS-1$
		}

		String closeLoginPage() { //$NON-NLS-1$
			return "Sei sicuro di voler annullare un account di accesso?"; //$NON-NLS-1$
		}

		String closePaymentPage() { //$NON-NLS-1$
			return "Chiudere la pagina dei pagamenti?"; //$NON-NLS-1$
		}

		String off() { //$NON-NLS-1$
			return "Off"; //$NON-NLS-1$
		}

		public String notSupport() { //$NON-NLS-1$
			return "Questo apparecchio non è compatibile con questa funzione, si prega di registrarsi o di effettuare l'accesso"; //$NON-NLS-1$
		}

//Bind
		String bindTitle() { //$NON-NLS-1$
			return "Associa account ufficiale"; //$NON-NLS-1$
		}

		String bindAccount() { //$NON-NLS-1$
			return "";
		}

		String bindUname() { //$NON-NLS-1$
			return "Email"; //$NON-NLS-1$
		}

		String bindPwd() { //$NON-NLS-1$
			return "Password"; //$NON-NLS-1$
		}

		String bindMima() { //$NON-NLS-1$
			return "";
		}

		String bindCheck() { //$NON-NLS-1$
			return "Reinserisci la tua password"; //$NON-NLS-1$
		}

		String bindPwdError() { //$NON-NLS-1$
			return "Le Password non coincidono"; //$NON-NLS-1$
		}

		String bindTips() { //$NON-NLS-1$
			return "Non\u00a0dimenticare\u00a0l'indirizzo\u00a0email\u00a0e\u00a0la\u00a0password\u00a0inserite\u00a0qui."; //$NON-NLS-1$
		}

		String bindWarning() { //$NON-NLS-1$
			return "La\u00a0prossima\u00a0volta\u00a0che\u00a0effettui\u00a0l'accesso\u00a0userai\u00a0email\u00a0e\u00a0password\u00a0associate.";
		}

		String bindCancel() { //$NON-NLS-1$
			return "Annulla"; //$NON-NLS-1$
		}

		String bindSuccess() { //$NON-NLS-1$
			return "Account legato"; //$NON-NLS-1$
		}

		String bindSubmit() { //$NON-NLS-1$
			return "Invia"; //$NON-NLS-1$
		}

		String newBindTitle() { //$NON-NLS-1$
			return "Associa numero di telefono"; //$NON-NLS-1$
		}

		String newBindNoticeOne() { //$NON-NLS-1$
			return "Per tutelare la sicurezza del tuo account ti invitiamo ad associare il tuo numero di telefono"; //$NON-NLS-1$
		}

		String newBindNoticeTwo() { //$NON-NLS-1$
			return "Possiedi un account guest, dopo l'associazione utilizza il nuovo account per accedere"; //$NON-NLS-1$
		}

		String newBindUsername() { //$NON-NLS-1$
			return "Nome utente:"; //$NON-NLS-1$
		}

		String newBindPassword() { //$NON-NLS-1$
			return "Password:"; //$NON-NLS-1$
		}

		String newBindPhone() { //$NON-NLS-1$
			return "Numero di telefono:"; //$NON-NLS-1$
		}

		String newBindAuthCode() { //$NON-NLS-1$
			return "Codice di verifica:"; //$NON-NLS-1$
		}

		String newBindPhoneHint() { //$NON-NLS-1$
			return "Inserisci il numero di telefono"; //$NON-NLS-1$
		}

		String newBindAuthCodeHint() { //$NON-NLS-1$
			return "Inserisci il codice di verifica"; //$NON-NLS-1$
		}

		String newBindPhoneToast() { //$NON-NLS-1$
			return "Inserisci un numero di telefono esistente"; //$NON-NLS-1$
		}

		String newBindGetCode() { //$NON-NLS-1$
			return "Ricevi codice di verifica"; //$NON-NLS-1$
		}

		String newBindNext() { //$NON-NLS-1$
			return "Avanti"; //$NON-NLS-1$
		}
	}
	
	// DE
		static class LangDE extends BeldelinLang {

			@Override
			public String notSupport() {
				
				return "Euer Handy unterst\u00fctzt die Testen-Funktion nicht, versucht bitte zu Registieren";
			}
			
			@Override
			public String userCode() {
				
				return "Verifizierungscodes";
			}
			
			@Override
			public String readed() {
				
				return "Ich\u00a0habe\u00a0es\u00a0gelesen\u00a0und\u00a0verstanden";
			}

			@Override
			public String loading() {
				
				return "Beladung ...";
			}

			@Override
			String newBindTitle() {
				
				return "Telefonbindung";
			}

			@Override
			String newBindNoticeOne() {
				
				return "Bitte binde dein Telefon so schnell wie m\u00f6glich f\u00fcr deine Kontosicherheit.";
			}
			
			@Override
			String newBindNoticeTwo() {
				
				return "Du verwendest ein Testkonto, binde es bitte und melde dich mit einem neuen Konto an.";
			}
			
			@Override
			String newBindUsername() {
				
				return "Benutzername:";
			}
			
			@Override
			String newBindPassword() {
				
				return "Passwort:";
			}
			
			@Override
			String newBindPhone() {
				
				return "Handy-Nr.";
			}
			
			@Override
			String newBindPhoneHint() {
				
				return "Bitte gebe die Handynummer ein.";
			}
			
			@Override
			String newBindGetCode() {
				
				return "Best\u00e4tigungscode abrufen:";
			}
			
			@Override
			String newBindAuthCode() {
				
				return "Best\u00e4tigungscode:";
			}
			
			String newBindAuthCodeHint(){
				
				return "Bitte gebe Best\u00e4tigungscode ein:";
						
			}
			
			@Override
			String newBindNext() {
				
				return "N\u00e4chster Schritt";
			}
			
			@Override
			String newBindPhoneToast() {
				
				return "Bitte gebe eine g\u00fcltige Handynummer ein.";
			}
			
			
			// END NEW BIND
			
			@Override
			String needUserCode() {
				
				return "Bitte Verifizierungscode eingeben";
			}
			
			@Override
			String loginMima() {
				
				return "";
			}

			@Override
			String loginAccount() {
				
				return "";
			}

			@Override
			String loginTitle() {
				
				return "Anmelden";
			}

			@Override
			String loginButton() {
				
				return "Einloggen";
			}

			@Override
			String loginGoogleOld() {
				
				return "Vorheriger Google Account";
			}

			@Override
			String loginRegister() {
				
				return "Registrieren";
			}
			
			@Override
			String loginFacebook() {
				
				return "Facebook";
			}

			@Override
			String loginOther() {
				
				return "Anderer Account:";
			}

			@Override
			String loginOtherLogin() {
				
				return "Anmelden";
			}

			/**
			 * loginOtherReg returns an abbreviated form while loginRegister returns the full word,
			 * so the two registration keys give different strings under "de".
			 */
			@Override
			String loginOtherReg() {
				
				return "Registr.";
			}

			@Override
			String loginFindPwd() {
				
				return "Passwort vergessen";
			}

			@Override
			String loginUname() {
				
				return "Account";
			}

			@Override
			String loginPwd() {
				
				return "Passwort";
			}

			@Override
			String loginOtherYahoo() {
				
				return "";
			}

			/**
			 * loginOtherAuto and loginAutoReg return the same literal here.
			 */
			@Override
			String loginOtherAuto() {
				
				return "Sofort spielen";
			}

			
			@Override
			String loginAutoReg() {
				
				return "Sofort spielen";
			}

			@Override
			String loginChoose() {
				
				return "Anmeldemethode";
			}

			@Override
			String regSubmit() {
				
				return "Best\u00e4tigen";
			}

			@Override
			String regMima() {
				
				return "";
			}

			@Override
			String regBack() {
				
				return "Zur\u00fcck";
			}

			@Override
			String regPleaseAgree() {
				
				return "";
			}

			@Override
			String regAgree() {
				
				return "";
			}

			@Override
			String regTerms() {
				
				return "";
			}

			@Override
			String regPwdError() {
				
				return "Nur Buchstaben und Ziffern erlaubt, 6-20 Zeichen.";
			}

			@Override
			String regPwd() {
				
				return "Passwort";
			}

			@Override
			String regUname() {
				
				return "Email/Account";
			}

			@Override
			String regOther() {
				
				return "";
			}

			@Override
			String regOtherHint() {
				
				return "Email (freiwillig)";
			}

			@Override
			String regAccount() {
				
				return "";
			}

			@Override
			String regTitle() {
				
				return "Registrieren";
			}

			
			
			
			@Override
			String accountUname() {
				
				return "Account:";
			}

			@Override
			String accountEnter() {
				
				return "Spiel wird geladen ...";
			}

			@Override
			String accountChangePwd() {
				
				return "Passwort \u00e4ndern";
			}

			@Override
			String accountChange() {
				
				return "Account wechseln";
			}

			@Override
			String accountBind() {
				
				return "Account verbinden";
			}

			@Override
			public String cancel() {
				
				return "Abbrechen";
			}

			@Override
			public String ok() {
				
				return "Ja";
			}

			@Override
			String exit() {
				
				return "Verlassen";
			}
			
			@Override
			String retry() {
				
				return "Nochmal versuchen";
			}

			@Override
			String off() {
				
				return "Aus";
			}

			
			@Override
			String closePaymentPage() {
				return "Seid Ihr sicher, die Aufladeseite zu schlie\u00dfen?";
			}
			
			@Override
			String closeLoginPage() {
				return "Sind Sie sicher, Sie wollen eine Anmeldung stornieren?";
			}
			
			
			
			

			@Override
			String bindTitle() {
				
				return "Binde ein offizielles Konto";
			}

			@Override
			String bindUname() {
				
				return "Email";
			}

			@Override
			String bindPwd() {
				
				return "Passwort";
			}

			@Override
			String bindCheck() {
				
				return "Passwort wiederholen";
			}

			@Override
			String bindCancel() {
				
				return "Abbrechen";
			}

			@Override
			String bindSubmit() {
				
				return "Best\u00e4tigen";
			}

			@Override
			String bindSuccess() {
				
				return "Erfolgreich verbunden";
			}

			@Override
			String emailTips() {
				
				return "Anweisungen zur Verwendung des neuen Kontos werden an die angegebene E-Mail-Adresse gesendet.";
			}

			@Override
			String bindAccount() {
				
				return "";
			}

			@Override
			String bindMima() {
				
				return "";
			}

			@Override
			String bindTips() {
				
				return "Bitte\u00a0merke\u00a0dir\u00a0die\u00a0E-Mail-Adresse\u00a0und\u00a0das\u00a0Passwort,\u00a0die\u00a0du\u00a0hier\u00a0eingegeben\u00a0hast.";
			}

			@Override
			String bindWarning() {
				
				return "Wenn\u00a0du\u00a0dich\u00a0das\u00a0n\u00e4chste\u00a0Mal\u00a0anmeldest,\u00a0verwende\u00a0die\u00a0hier\u00a0angegebene\u00a0E-Mail-Adresse\u00a0und\u00a0Passwort.";
			}

			
			
			
			
			
			
			@Override
			String loginSuccess() {
				
				return "Angemeldet";
			}

			@Override
			String versinUpdateNote() {
				
				return "Version Update Notiz";
			}

			@Override
			String changeOldPwd() {
				
				return "";
			}

			@Override
			String changeOldPwdHint() {
				
				return "Derzeitiges Passwort";
			}

			@Override
			String changeNewPwd() {
				
				return "";
			}

			@Override
			String changeNewPwdCheck() {
				
				return "Neues Passwort wiederholen";
			}

			@Override
			String changeCancel() {
				
				return "Abbrechen";
			}

			@Override
			String changeNewPwdHint() {
				
				return "Neues Passwort";
			}

			@Override
			String changeSubmit() {
				
				return "Best\u00e4tigen";
			}

			@Override
			String changeSuccess() {
				
				return "Erfolgreich ge\u00e4ndert";
			}

			
			/**
			 * changeTitle returns the same escaped literal as accountChangePwd, so both keys give
			 * equal strings.
			 */
			@Override
			String changeTitle() {
				
				
				return "Passwort \u00e4ndern";
			}

			@Override
			String checkVersion() {
				
				return "Version \u00fcberpr\u00fcfen...";
			}

			@Override
			String cancelLogin() {
				
				return "Anmeldung abgebrochen";
			}

			/**
			 * changePwdError and bindPwdError share one literal.
			 */
			@Override
			String changePwdError() {
				
				return "Passw\u00f6rter m\u00fcssen identisch sein!";
			}

			@Override
			String bindPwdError() {
				
				return "Passw\u00f6rter m\u00fcssen identisch sein!";
			}

			
			
			
			@Override
			String update() {
				
				return "Update";
			}

			@Override
			String updateCancel() {
				
				return "Update abbrechen";
			}

			@Override
			String networkError() {
				
				return "Verbinden fehlgeschlagen";
			}

			@Override
			String getVersionFailed() {
				
				return "Version information erhalten fehlgeschlagen";
			}

			@Override
			String updateError() {
				
				return "Update Fehler";
			}

		}


	// Vietnam
	
		static class LangVN extends BeldelinLang {

			@Override
			public String readed() {
				
				return "T\u00f4i \u0111\u00e3 \u0111\u1ecdc";
			}

			@Override
			public String ok() {
				
				return "Ok";
			}

			@Override
			public String cancel() {
				
				return "H\u1ee7y";
			}

			@Override
			String checkVersion() {
				
				return "\u0110ang ki\u1ec3m tra phi\u00ean b\u1ea3n...";
			}
			
			@Override
			String cancelLogin() {
				
				return "H\u1ee7y \u0111\u0103ng nh\u1eadp";
			}

			@Override
			String closeLoginPage() {
			
				return "B\u1ea1n c\u00f3 ch\u1eafc ch\u1eafn mu\u1ed1n h\u1ee7y b\u1ecf m\u1ed9t t\u00ean \u0111\u0103ng nh\u1eadp?";
			}

			@Override
			String closePaymentPage() {
				
				return "B\u1ea1n mu\u1ed1n tho\u00e1t trang n\u1ea1p ti\u1ec1n ?";
			}
			
			
			@Override
			String update() {
				
				return "C\u1eadp nh\u1eadt";
			}

			@Override
			String updateCancel() {
				
				return "H\u1ee7y c\u1eadp nh\u1eadt";
			}

			@Override
			String retry() {
				return "Th\u1eed l\u1ea1i";
			}

			@Override
			String exit() {
				return "Tho\u00e1t";
			}

			@Override
			String off() {
				return "\u0110\u00f3ng";
			}

			@Override
			String regPleaseAgree() {
				
				return "Vui l\u00f2ng \u0111\u1ecdc v\u00e0 \u0111\u1ed3ng \u00fd th\u1ecfa thu\u1eadn - \u0111i\u1ec1u kho\u1ea3n b\u1ea3o m\u1eadt c\u1ee7a ng\u01b0\u1eddi d\u00f9ng ";
			}
			
			@Override
			String emailTips() {
				
				return "H\u01b0\u1edbng d\u1eabn d\u00f9ng t\u00e0i kho\u1ea3n m\u1edbi s\u1ebd \u0111\u01b0\u1ee3c g\u1eedi qua th\u01b0";
			}

			@Override
			String changeSuccess() {
				
				return "\u0110\u1ed5i pass th\u00e0nh c\u00f4ng";
			}

			@Override
			String bindCancel() {
				
				return "H\u1ee7y";
			}

			@Override
			String bindSubmit() {
				
				return "X\u00e1c nh\u1eadn";
			}

			@Override
			String changeSubmit() {
				
				return "X\u00e1c nh\u1eadn";
			}

			@Override
			String changeCancel() {
				
				return "H\u1ee7y";
			}

			@Override
			String changeNewPwdCheck() {
				
				return "X\u00e1c nh\u1eadn pass m\u1edbi";
			}

			@Override
			String changeOldPwdHint() {
				
				return "Nh\u1eadp M.kh\u1ea9u c\u0169";
			}

			@Override
			String regSubmit() {
				
				return "X\u00e1c nh\u1eadn";
			}

			@Override
			String regAgree() {
				
				return "\u0110\u00e3 \u0111\u1ecdc v\u00e0 \u0111\u1ed3ng \u00fd";
			}

			@Override
			String regTerms() {
				
				return "\u0110i\u1ec1u kho\u1ea3n v\u00e0 ch\u00ednh s\u00e1ch s\u1eed d\u1ee5ng";
			}

			/**
			 * regBack returns the same escaped text as cancel, bindCancel and changeCancel, so the
			 * back key and the three cancel keys are equal strings in this table.
			 */
			@Override
			String regBack() {
				
				return "H\u1ee7y";
			}

			@Override
			String changeTitle() {
				
				return "\u0110\u1ed5i M.kh\u1ea9u";
			}

			@Override
			String regTitle() {
				
				return "\u0110\u0103ng K\u00fd";
			}

			@Override
			String changeOldPwd() {
				
				return "";
			}

			@Override
			String changeNewPwdHint() {
				
				return "Nh\u1eadp M.kh\u1ea9u m\u1edbi";
			}

			@Override
			String changeNewPwd() {
				
				return "";
			}

			/**
			 * changePwdError and bindPwdError share one literal.
			 */
			@Override
			String changePwdError() {
				
				return "2 l\u1ea7n nh\u1eadp pass kh\u00e1c nhau";
			}

			@Override
			String regOtherHint() {
				
				return "Email (ch\u1ecdn)";
			}

			@Override
			String accountUname() {
				
				return "T\u00e0i kho\u1ea3n:";
			}

			@Override
			String accountEnter() {
				
				return "\u0110ang v\u00e0o...";
			}

			@Override
			String accountChangePwd() {
				
				return "\u0110\u1ed5i pass";
			}

			@Override
			String accountChange() {
				
				return "\u0110\u1ed5i T.kho\u1ea3n";
			}

			@Override
			String accountBind() {
				
				return "C\u1ed1 \u0111\u1ecbnh T.kho\u1ea3n";
			}

			@Override
			String regPwdError() {
				
				return "Xin \u0111\u1ea3m b\u1ea3o 2 l\u1ea7n nh\u1eadp gi\u1ed1ng nhau";
			}

			@Override
			String regPwd() {
				
				return "Nh\u1eadp M.kh\u1ea9u";
			}

			@Override
			String regUname() {
				
				return "Nh\u1eadp k\u00ed t\u1ef1 ho\u1eb7c email";
			}

			@Override
			String regOther() {
				
				return "";
			}

			@Override
			String regMima() {
				
				return "";
			}

			@Override
			String regAccount() {
				
				return "";
			}

			@Override
			String loginUname() {
				
				return "Nh\u1eadp k\u00ed t\u1ef1 ho\u1eb7c email";
			}

			@Override
			String loginTitle() {
				
				return "\u0110\u0103ng Nh\u1eadp";
			}

			@Override
			String loginPwd() {
				
				return "Nh\u1eadp M.kh\u1ea9u";
			}

			@Override
			String loginOtherLogin() {
				
				return "\u0110\u0103ng Nh\u1eadp";
			}

			@Override
			String loginOther() {
				
				return "D\u00f9ng ID kh\u00e1c:";
			}

			@Override
			String loginOtherReg() {
				
				return "\u0110\u0103ng k\u00fd";
			}

			/**
			 * loginOtherAuto and loginAutoReg share one literal.
			 */
			@Override
			String loginOtherAuto() {
				
				return "Ch\u01a1i th\u1eed";
			}

			@Override
			String loginMima() {
				
				return "";
			}

			@Override
			String loginGoogleOld() {
				
				return "T\u00e0i kho\u1ea3n Google tr\u01b0\u1edbc";
			}

			@Override
			String loginFindPwd() {
				
				return "T\u00ecm m\u1eadt kh\u1ea9u";
			}

			/**
			 * loginFacebook ends with a space that is kept in the result, so its length is one
			 * greater than the visible text.
			 */
			@Override
			String loginFacebook() {
				
				return "\u0110\u0103ng nh\u1eadp Facebook ";
			}

			@Override
			String loginChoose() {
				
				return "Ch\u1ecdn c\u00e1ch \u0111\u0103ng nh\u1eadp";
			}

			@Override
			String loginButton() {
				
				return "\u0110\u0103ng nh\u1eadp";
			}

			@Override
			String loginAutoReg() {
				
				return "Ch\u01a1i th\u1eed";
			}

			@Override
			String loginRegister() {
				
				return "\u0110\u0103ng k\u00fd";
			}

			@Override
			String loginAccount() {
				
				return "";
			}

			@Override
			String bindUname() {
				
				return "Nh\u1eadp email";
			}

			@Override
			String bindTitle() {
				
				return "C\u1ed1 \u0111\u1ecbnh t\u00e0i kho\u1ea3n ch\u00ednh th\u1ee9c";
			}

			@Override
			String bindMima() {
				
				return "";
			}

			@Override
			String bindAccount() {
				
				return "";
			}

			@Override
			String bindWarning() {
				
				return "Khi \u0111\u0103ng nh\u1eadp l\u1ea1i, c\u1ea7n d\u00f9ng t\u00e0i kho\u1ea3n \u0111\u00e3 c\u1ed1 \u0111\u1ecbnh";
			}

			@Override
			String bindTips() {
				
				return "Sau khi x\u00e1c nh\u1eadn s\u1ebd ho\u00e0n th\u00e0nh c\u1ed1 \u0111\u1ecbnh";
			}

			@Override
			String bindPwdError() {
				
				return "2 l\u1ea7n nh\u1eadp pass kh\u00e1c nhau";
			}

			@Override
			String bindCheck() {
				
				return "X\u00e1c nh\u1eadn pass";
			}

			@Override
			String bindPwd() {
				
				return "Nh\u1eadp M.kh\u1ea9u";
			}

			@Override
			String bindSuccess() {
				
				return "C\u1ed1 \u0111\u1ecbnh th\u00e0nh c\u00f4ng";
			}

			@Override
			String needUserCode() {
				return "H\u00e3y nh\u1eadp m\u00e3 x\u00e1c nh\u1eadn";
			}

			@Override
			public String userCode() {
				return "M\u00e3 x\u00e1c nh\u1eadn";
			}

			@Override
			String loginSuccess() {
				
				return "\u0110\u0103ng nh\u1eadp th\u00e0nh c\u00f4ng";
			}

			@Override
			public String notSupport() {
				
				return "\u0110i\u1ec7n tho\u1ea1i n\u00e0y l\u00e0 kh\u00f4ng ph\u00f9 h\u1ee3p v\u1edbi ch\u1ee9c n\u0103ng gi\u1edbi thi\u1ec7u, h\u00e3y c\u1ed1 g\u1eafng \u0111\u0103ng k\u00fd \u0110\u0103ng nh\u1eadp";
			}

			@Override
			String getVersionFailed() {
				
				return "Nh\u1eadn th\u00f4ng tin phi\u00ean b\u1ea3n th\u1ea5t b\u1ea1i";
			}

			/**
			 * loading returns the same literal as the base getter. This copy does not follow a
			 * later change to the base text.
			 */
			@Override
			public String loading() {
				
				return "Loading...";
			}

			@Override
			String networkError() {
				
				return "K\u1ebft n\u1ed1i th\u1ea5t b\u1ea1i,xin ki\u1ec3m tra m\u1ea1ng";
			}

			@Override
			String updateError() {
				
				return "C\u1eadp nh\u1eadt th\u1ea5t b\u1ea1i";
			}

			@Override
			String versinUpdateNote() {
				
				return "Nh\u1eafc nh\u1edf c\u1ea5p nh\u1eadt phi\u00ean b\u1ea3n";
			}

			@Override
			String newBindTitle() {
				
				return "C\u1ed1 \u0111\u1ecbnh S\u0110T";
			}

			@Override
			String newBindNoticeOne() {
				
				return "V\u00ec \u0111\u1ea3m b\u1ea3o an to\u00e0n, h\u00e3y c\u1ed1 \u0111\u1ecbnh S\u0110T";
			}

			@Override
			String newBindNoticeTwo() {
				
				return "\u0110ang d\u00f9ng TK ch\u01a1i th\u1eed, h\u00e3y c\u1ed1 \u0111\u1ecbnh r\u1ed3i v\u00e0o l\u1ea1i b\u1eb1ng TK c\u1ed1 \u0111\u1ecbnh";
			}

			@Override
			String newBindUsername() {
				
				return "ID \u0111\u0103ng nh\u1eadp:";
			}

			@Override
			String newBindPassword() {
				
				return "M\u1eadt kh\u1ea9u:";
			}

			@Override
			String newBindPhone() {
				
				return "S\u1ed1 \u0110T\uff1a";
			}

			@Override
			String newBindPhoneHint() {
				
				return "Nh\u1eadp s\u1ed1 \u0110T";
			}

			@Override
			String newBindGetCode() {
				
				return "Nh\u1eadn m\u00e3";
			}

			/**
			 * newBindAuthCode ends with a space, like the base version.
			 */
			@Override
			String newBindAuthCode() {
				
				return "M\u00e3: ";
			}

			@Override
			String newBindAuthCodeHint() {
				
				return "Nh\u1eadp m\u00e3";
			}

			@Override
			String newBindNext() {
				
				return "Ti\u1ebfp t\u1ee5c";
			}

			@Override
			String newBindPhoneToast() {
				
				return "H\u00e3y nh\u1eadp S\u0110T h\u1ee3p l\u1ec7";
			}
			}

	//korean----------------------------------------------------------------
	static class LangKR extends BeldelinLang{
		/**
		 * The nested language classes are static, so an instance needs no enclosing BeldelinLang
		 * object and can be created on its own.
		 */
		@Override
		String GoogleLogin() {
			// GoogleLogin is overridden in this table, as in LangES and LangPT; the other tables
			// fall back to the base text.
			return "Google 계정 로그인";
		}
		/**
		 * Table for "kr" and "ko". The overrides appear sorted by getter name and are all
		 * annotated. Their literals are raw non-ASCII characters, so they depend on the file being
		 * compiled in its saved encoding.
		 */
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
		/**
		 * bindPwd returns the same literal as regPwd.
		 */
		@Override
		String bindPwd() {
			return "6~20자리 영문 또는 숫자";
		}
		/**
		 * bindPwdError returns the same sentence as changePwdError and regPwdError, so all three
		 * error keys are equal under "kr".
		 */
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
			return "다시 로그인할때\u00a0귀속하신\u00a0메일주소와\u00a0비밀번호를\u00a0사용하겠습니다";
		}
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
		/**
		 * updateCancel returns the same text as cancel, bindCancel and changeCancel, so four keys
		 * share one value here.
		 */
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
		/**
		 * bindPwdError and changePwdError share one literal.
		 */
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
		/**
		 * loginAutoReg and loginOtherAuto return the same literal.
		 */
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
		/**
		 * loginOtherYahoo returns the same label that LangJP, LangCN, LangZH, LangTW and LangTH
		 * return for this key.
		 */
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
		/**
		 * newBindAuthCode keeps a trailing space, like the base version. This table covers all
		 * twelve newBind getters.
		 */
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
		/**
		 * notSupport, readed, ok, cancel, loading and userCode are the public overrides in this
		 * class, matching the base access.
		 */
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
    
    /**
     * Japanese string table that overrides the localized UI text getters of the enclosing class.
     */
    static class LangJP extends BeldelinLang {

        /**
         * Table for "jp" and "ja". Every override is annotated. It leaves GoogleLogin, loginMima,
         * loginAccount, regMima, regOther, regAccount, bindMima, bindAccount, changeOldPwd,
         * changeNewPwd and the realName getters to the base class.
         */
        @Override
        public String loading() {
            return "loading…";
        } 
        
        @Override
        String exit() {
            return "ログアウト";
        }
        
        @Override
        String off() {
            return "閉じる";
        }

        @Override
        String retry() {
            return "リトライ";
        }

        @Override
        String update() {
            return "更新";
        }

        @Override
        String accountChangePwd() { return "パスワード変更"; }

        @Override
        String changeTitle() { return "アカウントパスワード変更"; }

        @Override
        String accountChange() { return "アカウント変更"; }

        @Override
        String accountUname() { return "現在のアカウント:"; }

        @Override
        String accountEnter() { return "ログイン中…"; }

        @Override
        String accountBind() { return "アカウントを関連付け"; }

        @Override
        String loginTitle() {
            return "ログイン";
        }

        @Override
        String loginPwd() {
            return "パスワード";
        }

        @Override
        String loginUname() {
            return "ユーザー名";
        }

        @Override
        String loginChoose() {
            return "ログイン方式を選ぶ";
        }

        @Override
        String loginAutoReg() {
            return "ゲスト";
        }

        @Override
        String loginRegister() {
            return "新規登録";
        }

        @Override
        String loginFindPwd() {
            return "パスワードを忘れた場合";
        }

        @Override
        String loginButton() {
            return "ログイン";
        }

        @Override
        String loginSuccess() {
            return "ログイン成功";
        }

        @Override
        String loginFacebook() {
            return "Facebook";
        }

        @Override
        String loginGoogleOld() { return "前のGoogleアカウント"; }

        @Override
        String loginOther() {
            return "他のアカウント:";
        }

        @Override
        String loginOtherLogin() { return "ログイン"; }

        @Override
        String loginOtherReg() { return "登録"; }

        @Override
        String loginOtherAuto() { return "ゲスト"; }

        @Override
        String loginOtherYahoo() { return "Yahoo"; }

        @Override
        String bindTitle() { return "正式アカウントに関連付け"; }

        @Override
        String bindSubmit() { return "確定"; }

        @Override
        String bindCancel() { return "取消し"; }

        @Override
        String bindTips() { return "確定後、アカウント関連付けが完了"; }

        @Override
        String bindWarning() { return "次回ログイン時、関連付け済みのアカウントを使用して下さい"; }

        @Override
        String bindUname() { return "Email"; }

        @Override
        String bindPwd() { return "パスワード"; }

        @Override
        String bindCheck() { return "パスワードを確認して下さい"; }

        @Override
        String bindSuccess() { return "関連付けに成功"; }

        @Override
        String bindPwdError() { return "パスワードが一致しません"; }

        @Override
        String changeOldPwdHint() { return "元のパスワード"; }

        @Override
        String changeNewPwdHint() { return "新しいパスワード"; }

        @Override
        String changeNewPwdCheck() { return "新しいパスワードを確認"; }

        @Override
        String changeSubmit() { return "変更する"; }

        @Override
        String changeCancel() { return "変更を取消し"; }

        @Override
        String changeSuccess() { return "パスワードの変更に成功"; }

        @Override
        String changePwdError() { return "パスワードが一致しません"; }

        @Override
        String cancelLogin() {
            return "ログインを取消し";
        }

        @Override
        String regTitle() {
            return "新規登録";
        }

        @Override
        String regBack() {
            return "戻る";
        }

        @Override
        String regSubmit() {
            return "確定";
        }

        @Override
        String regUname() {
            return "メールアドレスを入力して下さい";
        }

        @Override
        String regOtherHint() {
            return "メールを入力して下さい";
        }

        @Override
        String regPwd() {
            return "パスワードを入力して下さい";
        }

        @Override
        String regAgree() {
            return "同意する";
        }

        @Override
        String regTerms() {
            return "利用規約とプライバシーポリシー";
        }

        @Override
        String regPleaseAgree() {
            return "利用規約とプライバシーポリシーを読んだ上、同意する";
        }

        @Override
        String regPwdError() {
            return "パスワードが違います。6～20文字で入力して下さい";
        }

        /**
         * ok returns the same text as bindSubmit and regSubmit.
         */
        @Override
        public String ok() {
            return "確定";
        }

        /**
         * cancel returns a string different from bindCancel and changeCancel in this table, so the
         * three cancel keys are not interchangeable here.
         */
        @Override
        public String cancel() {
            return "取消";
        }

        @Override
        String versinUpdateNote() { return "バージョン更新のお知らせ"; }

        @Override
        String checkVersion() { return "バージョン確認中…"; }

        @Override
        String getVersionFailed() { return "バージョン情報取得失敗"; }

        @Override
        String updateCancel() { return "更新取消し"; }

        @Override
        String updateError() { return "更新失敗"; }

        /**
         * newBindTitle begins a full phone-binding group; all twelve newBind getters are
         * overridden.
         */
        @Override
        String newBindTitle() { return "スマホ連携"; }

        @Override
        String newBindNoticeOne() { return "アカウントの安全を守る為、スマホを連携して下さい"; }

        @Override
        String newBindNoticeTwo() { return "ゲストアカウントです、連携後は新アカウントでログインして下さい"; }

        @Override
        String newBindAuthCodeHint() { return "認証コードを入力"; }

        @Override
        public String readed() { return "読みました"; }

        @Override
        String newBindNext() { return "次へ"; }

        @Override
        String newBindGetCode() { return "認証コード取得"; }


        @Override
        String newBindUsername() { return "ユーザー名:"; }

        @Override
        String newBindPhone() { return "電話番号:"; }

        @Override
        String newBindPhoneHint() { return "電話番号を入力"; }

        @Override
        String newBindPassword() { return "パスワード:"; }

        @Override
        String newBindAuthCode() { return "認証コード:"; }

        @Override
        String closePaymentPage() { return "購入画面を閉じますか？"; }

        @Override
        String closeLoginPage() { return "ログインを取消しますか？"; }

        @Override
        String networkError() { return "接続に失敗。ネットワーク設定を確認して下さい"; }

        @Override
        String newBindPhoneToast() { return "正確な番号を入力して下さい"; }

        @Override
        public String userCode() { return "認証コード"; }

        @Override
        String needUserCode() { return "認証コードを入力して下さい"; }

        @Override
        String emailTips() { return "新アカウントの詳細についてはメールにて説明いたします"; }
        
        @Override
        public String notSupport() {
            return "この端末は当機能を使用できません。登録かログインして下さい";
        }
    }
	// Chinese text for account binding, login, registration, password change,
	// real-name verification and update prompts.
	static class LangCN extends BeldelinLang {
		// Updates:
		@Override
		String checkVersion() {
			// This table is reached only through the "cn" code; "zh-cn" selects LangZH instead. It
			// overrides neither userCode nor needUserCode, nor GoogleLogin or loginGoogleOld, so
			// those keys return the base text here.
			return "版本检查中...";
		}

		/**
		 * networkError differs from LangZH's version only in its comma: this one uses a full-width
		 * comma and LangZH's an ASCII comma, so the two strings are unequal.
		 */
		@Override
		String networkError() {
			return "联网失败，请检查网络设置";
		}

		@Override
		String versinUpdateNote() {
			return "版本更新提示";
		}
		

		@Override
		String update() {
			return "更新";
		}

		@Override
		String updateCancel() {
			return "取消更新";
		}

		@Override
		String updateError() {
			return "更新失败";
		}

		@Override
		String getVersionFailed() {
			return "获取版本信息失败";
		}

		/**
		 * These seven overrides are the only realName overrides in any table, so they take effect
		 * only under "cn".
		 */
		@Override
		String realNameTitle() {
			return "实名认证";
		}

		@Override
		String realNameHint() {
			return "请输入真实姓名";
		}

		@Override
		String realNameNotice() {
			// The \n in this literal splits the returned notice into two lines.
			return "根据《网络游戏管理暂行办法》\n用户需要使用有效身份证件进行实名认证";
		}

		@Override
		String realNameIdCardHint() {
			return "请输入身份证号";
		}

		@Override
		String realNameNoticeErrOne() {
			return "姓名不能为空";
		}

		@Override
		String realNameNoticeErrTwo() {
			return "请填写正确的身份证号";
		}

		@Override
		String realNameNoticeErrThree() {
			return "登录失败，需要实名认证";
		}

		@Override
		String newBindTitle() {
			return "手机绑定";
		}

		@Override
		String newBindUsername() {
			return "用户名:";
		}

		@Override
		String newBindPhone() {
			return "手机号:";
		}

		/**
		 * newBindPassword has four spaces between its two characters, and they are part of the
		 * string. Its length is 7 including the colon. LangZH returns the identical string, and
		 * LangTW returns a version without the spaces.
		 */
		@Override
		String newBindPassword() {
			return "密    码:";
		}

		@Override
		String newBindNoticeOne() {
			return "为了您的账号安全，请尽快绑定手机";
		}

		@Override
		String newBindNoticeTwo() {
			return "您是试玩账号，请绑定后用新账号登录";
		}
		
		@Override
		String newBindAuthCode() {
			return "验证码:";
		}

		@Override
		String newBindAuthCodeHint() {
			return "输入验证码";
		}

		@Override
		String newBindGetCode() {
			return "获取验证码";
		}

		@Override
		String newBindNext() {
			return "下一步";
		}

		@Override
		String newBindPhoneHint() {
			return "请输入手机号";
		}

		@Override
		String newBindPhoneToast() {
			return "请输入合法的手机号";
		}

		/**
		 * ok returns a literal that differs from LangZH.ok(), so "cn" and "zh-cn" give unequal
		 * strings for the same key.
		 */
		@Override
		public String ok() {
			return "確定";
		}

		@Override
		public String notSupport() {
			return "此设备不兼容此功能，請您尝试注册登录";
		}

		@Override
		public String cancel() {
			return "取消";
		}

		@Override
		public String loading() {
			return "加载中...";
		}
		
		// Login widget:
		@Override
		String loginChoose() {
			return "选择登录方式";
		}

		@Override
		String loginTitle() {
			return "账号登录";
		}

		/**
		 * In this table loginAccount, loginMima, regAccount, regMima, regOther, bindAccount,
		 * bindMima, changeOldPwd and changeNewPwd each end in a colon, whereas LangZH's versions
		 * of those keys have none.
		 */
		@Override
		String loginAccount() {
			return "账号:";
		}

		@Override
		String loginUname() {
			return "手机号/邮箱/用户名";
		}

		@Override
		String loginMima() {
			return "密码:";
		}

		@Override
		String loginButton() {
			return "登录";
		}

		@Override
		String loginRegister() {
			return "注册账号";
		}

		@Override
		String loginFindPwd() {
			return "忘记密码？";
		}

		@Override
		String loginOther() {
			return "用其他账号登录:";
		}

		@Override
		String loginOtherLogin() {
			return "登录";
		}

		@Override
		String loginOtherReg() {
			return "注册";
		}

		@Override
		String loginAutoReg() {
			return "快速试玩";
		}

		@Override
		String loginOtherYahoo() {
			return "Yahoo";
		}

		@Override
		String loginOtherAuto() {
			return "游客";
		}

		@Override
		String loginSuccess() {
			return "登录成功";
		}

		@Override
		String accountChange() {
			return "更换账号";
		}
		
		@Override
		String loginFacebook() {
			return "Facebook 登录";
		}
		
		@Override
		String loginPwd() {
			return "请输入密码";
		}
		
		@Override
		String closeLoginPage() {
			return "你确定要取消登录吗？";
		}
		
		@Override
		String cancelLogin() {
			return "取消登录";
		}

		@Override
		String accountBind() {
			return "绑定账号";
		}

		@Override
		String accountChangePwd() {
			return "修改密码";
		}

		@Override
		String accountUname() {
			return "当前账号:";
		}

		@Override
		String accountEnter() {
			return "正在进入游戏...";
		}
		
		// Registration widget:
		@Override
		String regTitle() {
			return "账号注册";
		}

		@Override
		String regUname() {
			return "手机号/邮箱/用户名";
		}

		@Override
		String regPwd() {
			return "请输入密码";
		}

		@Override
		String regSubmit() {
			return "提交注册";
		}

		@Override
		String regAgree() {
			return "已阅读并同意";
		}

		@Override
		String regTerms() {
			return "使用条款和隐私政策";
		}

		@Override
		String regBack() {
			return "返回";
		}

		@Override
		String regAccount() {
			return "账号:";
		}

		@Override
		String regMima() {
			return "密码:";
		}
		
		/**
		 * regOther and regOtherHint here name a phone field, while LangZH uses the same keys for
		 * an email field.
		 */
		@Override
		String regOther() {
			return "手机:";
		}
		
		@Override
		String regOtherHint() {
			return "手机号码";
		}

		@Override
		String regPleaseAgree() {
			return "请先阅读并接受我们的使用者协议及保密条款";
		}

		@Override
		String regPwdError() {
			return "密码不正确，请输入6-20位字母数字";
		}

		@Override
		String emailTips() {
			return "新账号的使用说明将会发到您的邮箱";
		}

		// Binding widget:
		@Override
		String bindTitle() {
			return "绑定正式账号";
		}

		@Override
		String bindWarning() {
			return "再次登入时，将使用您已绑定的新账号";
		}

		@Override
		String bindAccount() {
			return "账号:";
		}

		@Override
		String bindUname() {
			return "手机号/邮箱/用户名";
		}

		@Override
		String bindMima() {
			return "密码:";
		}

		@Override
		String bindPwd() {
			return "请输入密码";
		}

		@Override
		String bindCheck() {
			return "请确认密码";
		}

		@Override
		String bindPwdError() {
			return "两次输入密码不一致";
		}

		@Override
		String bindCancel() {
			return "取消";
		}

		@Override
		String bindSubmit() {
			return "确定";
		}

		@Override
		String bindTips() {
			return "确定后将完成账号绑定";
		}

		@Override
		String bindSuccess() {
			return "绑定成功";
		}
		
		// Password change widget:
		@Override
		String changeTitle() {
			return "修改账号密码";
		}

		@Override
		String changeOldPwd() {
			return "原密码:";
		}

		@Override
		String changeOldPwdHint() {
			return "请输入原密码";
		}

		@Override
		String changeNewPwd() {
			return "新密码:";
		}

		@Override
		String changeNewPwdHint() {
			return "请输入新密码";
		}

		@Override
		String changeNewPwdCheck() {
			return "请确认新密码";
		}

		@Override
		String changePwdError() {
			return "两次输入密码不一致";
		}

		@Override
		String changeCancel() {
			return "取消修改";
		}

		@Override
		String changeSubmit() {
			return "提交修改";
		}

		@Override
		String changeSuccess() {
			return "密码修改成功";
		}
		
		// Exit widget:
		@Override
		String closePaymentPage() {
			return "您确定要关闭充值页面吗？";
		}

		@Override
		String exit() {
			return "退出";
		}

		@Override
		String off() {
			return "关闭";
		}

		@Override
		String retry() {
			return "重试";
		}

		@Override
		public String readed() {
			return "我已阅读";
		}
	}

	/**
	 * Simplified Chinese strings. It is a static nested class, so it needs no enclosing BeldelinLang
	 * instance. Being package-private, it can only be instantiated from within
	 * com.torlaria.platform.android.
	 */
	static class LangZH extends BeldelinLang {
		/**
		 * Annotated overrides for "zh-cn". This table leaves GoogleLogin and the realName getters
		 * to the base class.
		 */
		@Override
		String loginTitle() {
			return "帐号登录";
		}

		@Override
		String changeTitle() {
			return "修改帐号密码";
		}

		@Override
		String changeNewPwd() {
			return "新密码";
		}

		@Override
		String changeNewPwdHint() {
			return "请输入新密码";
		}

		@Override
		String changeNewPwdCheck() {
			return "请确认新密码";
		}

		@Override
		String changeOldPwd() {
			return "原密码";
		}

		@Override
		String changeOldPwdHint() {
			return "请输入原密码";
		}

		@Override
		String changePwdError() {
			return "两次输入密码不一致";
		}

		@Override
		String changeSuccess() {
			return "密码修改成功";
		}

		@Override
		String changeCancel() {
			return "取消修改";
		}

		@Override
		String changeSubmit() {
			return "提交修改";
		}

		@Override
		String regTitle() {
			return "帐号注册";
		}

		@Override
		String regUname() {
			return "多个字符或邮箱";
		}

		@Override
		String regMima() {
			return "密码";
		}

		@Override
		String regOther() {
			return "邮箱";
		}

		@Override
		String regOtherHint() {
			return "邮箱(建议填写)";
		}

		@Override
		String regSubmit() {
			return "提交注册";
		}

		@Override
		String regAgree() {
			return "已阅读并同意";
		}

		@Override
		String regTerms() {
			return "使用条款和隐私政策";
		}

		@Override
		String regPleaseAgree() {
			return "请先阅读并接受我们的使用者协议及保密条款";
		}

		@Override
		String regPwdError() {
			return "密码不正确,请输入6-20位字母数字";
		}

		@Override
		String regPwd() {
			return "请输入密码";
		}

		@Override
		String regAccount() {
			return "帐号";
		}

		@Override
		String regBack() {
			return "返回";
		}

		@Override
		String accountUname() {
			return "当前帐号:";
		}

		@Override
		String accountEnter() {
			return "正在进入游戏...";
		}

		@Override
		String accountChangePwd() {
			return "修改密码";
		}

		@Override
		String accountBind() {
			return "绑定帐号";
		}

		@Override
		String accountChange() {
			return "更换帐号";
		}

		@Override
		String loginFacebook() {
			return "Facebook登录";
		}

		@Override
		String loginGoogleOld() {
			return "旧Google账号";
		}

		@Override
		String loginUname() {
			return "多个字符或邮箱";
		}

		@Override
		String loginMima() {
			return "密码";
		}

		@Override
		String loginRegister() {
			return "注册帐号";
		}

		@Override
		String loginAutoReg() {
			return "快速试玩";
		}

		@Override
		String loginAccount() {
			return "帐号";
		}

		@Override
		String loginPwd() {
			return "请输入密码";
		}

		@Override
		String loginFindPwd() {
			return "忘记密码?";
		}

		@Override
		String loginButton() {
			return "登录";
		}

		@Override
		String loginChoose() {
			return "选择登录方式";
		}

		@Override
		String retry() {
			return "重试";
		}

		@Override
		public String notSupport() {
			return "此设备不支持此功能,请您尝试注册登录";
		}

		@Override
		public String ok() {
			return "确定";
		}

		@Override
		public String cancel() {
			return "取消";
		}

		@Override
		String getVersionFailed() {
			return "获取版本信息失败";
		}

		@Override
		String checkVersion() {
			return "版本检查中...";
		}

		@Override
		String update() {
			return "更新";
		}

		@Override
		String updateCancel() {
			return "取消更新";
		}

		@Override
		String versinUpdateNote() {
			return "版本更新提示";
		}

		@Override
		String updateError() {
			return "更新失败";
		}

		@Override
		public String userCode() {
			return "验证码";
		}

		@Override
		String exit() {
			return "退出";
		}

		@Override
		public String readed() {
			return "我已阅读";
		}

		@Override
		String needUserCode() {
			return "请输入验证码";
		}

		@Override
		public String loading() {
			return "加载\u200b\u200b中...";
		}

		/**
		 * autoLoginTxt has no counterpart in BeldelinLang, so it is a new method rather than an
		 * override. Code holding the BeldelinLang returned by getInstance can reach it only after
		 * casting to LangZH. LangTW declares a method of the same name with its own body.
		 */
		String autoLoginTxt() {
			return "试玩";
		}

		@Override
		String off() {
			return "关闭";
		}

		@Override
		String loginOtherYahoo() {
			return "Yahoo";
		}

		@Override
		String loginOtherReg() {
			return "注册";
		}

		@Override
		String loginOtherLogin() {
			return "登录";
		}

		@Override
		String loginOtherAuto() {
			return "游客";
		}

		@Override
		String loginOther() {
			return "用其他帐号登录:";
		}

		@Override
		String closeLoginPage() {
			return "你确定要取消登录吗?";
		}

		@Override
		String closePaymentPage() {
			return "您确定要关闭储值页面吗?";
		}

		@Override
		String networkError() {
			return "联网失败,请检查网络设置";
		}

		@Override
		String cancelLogin() {
			return "取消登录";
		}

		@Override
		String newBindTitle() {
			return "手机绑定";
		}

		@Override
		String newBindPhoneHint() {
			return "请输入手机号";
		}

		@Override
		String newBindAuthCodeHint() {
			return "输入验证码";
		}

		@Override
		String newBindNoticeOne() {
			return "为了您的账号安全，请尽快绑定手机";
		}

		@Override
		String newBindNoticeTwo() {
			return "您是试玩账号，请绑定后用新账号登录";
		}

		@Override
		String newBindPhone() {
			return "手机号:";
		}

		@Override
		String newBindAuthCode() {
			return "验证码:";
		}

		/**
		 * newBindPassword carries the same padded string as LangCN's.
		 */
		@Override
		String newBindPassword() {
			return "密    码:";
		}

		@Override
		String newBindUsername() {
			return "用户名:";
		}

		@Override
		String newBindNext() {
			return "下一步";
		}

		@Override
		String newBindGetCode() {
			return "获取验证码";
		}

		@Override
		String newBindPhoneToast() {
			return "请输入合法的手机号";
		}

		@Override
		String bindTitle() {
			return "绑定正式帐号";
		}

		@Override
		String bindUname() {
			return "请输入邮箱";
		}

		@Override
		String bindTips() {
			return "确定后将完成账号绑定";
		}

		@Override
		String bindWarning() {
			return "再次登入时，需要使用您已绑定的账号和密码";
		}

		@Override
		String bindAccount() {
			return "帐号";
		}

		@Override
		String bindPwd() {
			return "请输入密码";
		}

		@Override
		String bindCheck() {
			return "请确认密码";
		}

		@Override
		String bindSubmit() {
			return "确定";
		}

		@Override
		String bindCancel() {
			return "取消";
		}

		@Override
		String bindPwdError() {
			return "两次输入密码不一致";
		}

		@Override
		String bindSuccess() {
			return "绑定成功";
		}

		@Override
		String emailTips() {
			return "已绑定账号的使用说明将会发到您的邮箱";
		}

		@Override
		String bindMima() {
			return "密码";
		}

		@Override
		String loginSuccess() {
			return "登录成功";
		}
	}

	/**
	 * Selected for both "tw" and "zh-tw", and each code is stored as a separate cache key. It
	 * overrides the same set of keys as LangZH, including autoLoginTxt, so it too leaves
	 * GoogleLogin and the realName getters to the base class.
	 */
	static class LangTW extends BeldelinLang {

		@Override
		String accountUname() {
			return "當前帳號:";
		}

		@Override
		String accountChangePwd() {
			return "修改密碼";
		}

		@Override
		String accountEnter() {
			return "正在進入遊戲...";
		}

		@Override
		String accountChange() {
			return "更換帳號";
		}

		@Override
		String accountBind() {
			return "綁定帳號";
		}

		@Override
		String loginFacebook() {
			return "Facebook 登入";
		}

		@Override
		String loginGoogleOld() {
			return "舊Google帳號";
		}

		@Override
		String loginUname() {
			return "多個字符或郵箱";
		}

		@Override
		String loginMima() {
			return "密碼";
		}

		@Override
		String loginRegister() {
			return "註冊帳號";
		}

		@Override
		String loginAutoReg() {
			return "快速試玩";
		}

		@Override
		String loginAccount() {
			return "帳號";
		}

		@Override
		String loginPwd() {
			return "請輸入密碼";
		}

		@Override
		String loginFindPwd() {
			return "忘記密碼？";
		}

		@Override
		String loginButton() {
			return "登入";
		}

		@Override
		String loginChoose() {
			return "選擇登入方式";
		}

		@Override
		String retry() {
			return "重試";
		}

		@Override
		public String notSupport() {
			return "此設備不支持此功能，請您嘗試註冊登錄";
		}

		@Override
		public String ok() {
			return "確定";
		}

		@Override
		public String cancel() {
			return "取消";
		}

		@Override
		String loginTitle() {
			return "帳號登入";
		}

		@Override
		String changeTitle() {
			return "修改帳號密碼";
		}

		@Override
		String changeNewPwd() {
			return "新密碼";
		}

		@Override
		String changeNewPwdHint() {
			return "請輸入新密碼";
		}

		@Override
		String changeNewPwdCheck() {
			return "請確認新密碼";
		}

		@Override
		String changeOldPwd() {
			return "原密碼";
		}

		@Override
		String changeOldPwdHint() {
			return "請輸入原密碼";
		}

		@Override
		String changeSuccess() {
			return "密碼修改成功";
		}

		@Override
		String changeCancel() {
			return "取消修改";
		}

		@Override
		String changeSubmit() {
			return "提交修改";
		}

		@Override
		String changePwdError() {
			return "兩次輸入密碼不一致";
		}

		@Override
		String regTitle() {
			return "帳號註冊";
		}

		@Override
		String regUname() {
			return "多個字符或郵箱";
		}

		@Override
		String regMima() {
			return "密碼";
		}

		@Override
		String regOther() {
			return "郵箱";
		}

		@Override
		String regOtherHint() {
			return "郵箱(建議填寫)";
		}

		@Override
		String regSubmit() {
			return "提交註冊";
		}

		@Override
		String regAgree() {
			return "已閱讀并同意";
		}

		@Override
		String regTerms() {
			return "使用條款和隱私政策";
		}

		@Override
		String regPleaseAgree() {
			return "請先閱讀並接受我們的使用者協議及保密條款";
		}

		@Override
		String regPwdError() {
			return "密碼不正確，請輸入6-20位字母數字";
		}

		@Override
		String regPwd() {
			return "請輸入密碼";
		}

		@Override
		String regAccount() {
			return "帳號";
		}

		@Override
		String regBack() {
			return "返回";
		}

		@Override
		String getVersionFailed() {
			return "獲取版本信息失敗";
		}

		@Override
		String checkVersion() {
			return "版本檢查中...";
		}

		@Override
		String update() {
			return "更新";
		}

		@Override
		String updateCancel() {
			return "取消更新";
		}

		@Override
		String versinUpdateNote() {
			return "版本更新提示";
		}

		@Override
		String updateError() {
			return "更新失敗";
		}

		@Override
		public String userCode() {
			return "驗證碼";
		}

		@Override
		String exit() {
			return "退出";
		}

		@Override
		public String readed() {
			return "我已閱讀";
		}

		@Override
		String needUserCode() {
			return "請輸入驗證碼";
		}

		@Override
		public String loading() {
			return "加載中...";
		}

		/**
		 * Returns the same literal as LangZH's method of this name. Neither method is reachable
		 * through a BeldelinLang reference without a cast.
		 */
		String autoLoginTxt() {
			return "试玩";
		}

		@Override
		String off() {
			return "關閉";
		}

		@Override
		String loginOtherYahoo() {
			return "Yahoo";
		}

		@Override
		String loginOtherReg() {
			return "註冊";
		}

		@Override
		String loginOtherLogin() {
			return "登入";
		}

		@Override
		String loginOtherAuto() {
			return "遊客";
		}

		@Override
		String loginOther() {
			return "用其他帳號登入:";
		}

		@Override
		String closeLoginPage() {
			return "你確定要取消登入嗎？";
		}

		@Override
		String closePaymentPage() {
			return "您確定要關閉儲值頁面嗎？";
		}

		@Override
		String networkError() {
			return "聯網失敗，請檢查網絡設置";
		}

		@Override
		String cancelLogin() {
			return "取消登入";
		}

		@Override
		String newBindTitle() {
			return "手機綁定";
		}

		@Override
		String newBindPhoneHint() {
			return "請輸入手機號";
		}

		@Override
		String newBindAuthCodeHint() {
			return "輸入驗証碼";
		}

		@Override
		String newBindNoticeOne() {
			return "為了您的帳號安全，請盡快綁定手機";
		}

		@Override
		String newBindNoticeTwo() {
			return "您是試玩帳號，請綁定後用新帳號登入";
		}

		@Override
		String newBindPhone() {
			return "手機號:";
		}

		@Override
		String newBindAuthCode() {
			return "驗証碼:";
		}

		/**
		 * newBindPassword here has no padding spaces, so it is shorter than the LangZH and LangCN
		 * versions.
		 */
		@Override
		String newBindPassword() {
			return "密碼:";
		}

		@Override
		String newBindUsername() {
			return "用戶名:";
		}

		@Override
		String newBindNext() {
			return "下一步";
		}

		@Override
		String newBindGetCode() {
			return "獲取驗証碼";
		}

		@Override
		String newBindPhoneToast() {
			return "請輸入合法的手機號";
		}

		@Override
		String bindTitle() {
			return "綁定正式帳號";
		}

		@Override
		String bindUname() {
			return "請輸入郵箱";
		}

		@Override
		String bindTips() {
			return "確定後將完成帳號綁定";
		}

		@Override
		String bindWarning() {
			return "再次登入時，將使用您已綁定的新帳號";
		}

		@Override
		String bindAccount() {
			return "帳號";
		}

		@Override
		String bindPwd() {
			return "請輸入密碼";
		}

		@Override
		String bindCheck() {
			return "請確認密碼";
		}

		@Override
		String bindSubmit() {
			return "確定";
		}

		@Override
		String bindCancel() {
			return "取消";
		}

		@Override
		String bindPwdError() {
			return "兩次輸入密碼不一致";
		}

		@Override
		String bindSuccess() {
			return "綁定成功";
		}

		@Override
		String emailTips() {
			return "新帳號的使用說明將會發到您的郵箱";
		}

		@Override
		String bindMima() {
			return "密碼";
		}

		@Override
		String loginSuccess() {
			return "登入成功";
		}
	}
 // LANG_VN


	// Thailand
	static class LangTH extends BeldelinLang {

		/**
		 * LangTH overrides the account and bind accessors shown here and, after them, the login,
		 * register, update and other texts; any key it leaves alone comes from the base class.
		 */
		@Override
		String accountChange() {
			// The escaped literals in this first group keep its source ASCII. The later getters
			// use raw characters and depend on the file's encoding being read correctly.
			return "\u0E40\u0E1B\u0E25\u0E35\u0E48\u0E22\u0E19\u0E44\u0E2D\u0E14\u0E35";
		}

		@Override
		String accountBind() {
			return "\u0E1C\u0E39\u0E01\u0E21\u0E31\u0E14\u0E44\u0E2D\u0E14\u0E35";
		}

		@Override
		String bindCheck() {
			return "\u0E42\u0E1B\u0E23\u0E14\u0E22\u0E37\u0E19\u0E22\u0E31\u0E19\u0E23\u0E2B\u0E31\u0E2A\u0E1C\u0E48\u0E32\u0E19";
		}

		@Override
		String accountEnter() {
			return "\u0E01\u0E33\u0E25\u0E31\u0E07\u0E40\u0E02\u0E49\u0E32\u0E40\u0E01\u0E21\u0E2A\u0E4C...";
		}

		@Override
		String accountUname() {
			return "\u0E44\u0E2D\u0E14\u0E35\u0E1B\u0E31\u0E08\u0E08\u0E38\u0E1A\u0E31\u0E19:";
		}

		@Override
		String bindCancel() {
			return "\u0E22\u0E01\u0E40\u0E25\u0E34\u0E01";
		}

		@Override
		String accountChangePwd() {
			return "\u0E41\u0E01\u0E49\u0E44\u0E02\u0E23\u0E2B\u0E31\u0E2A\u0E1C\u0E48\u0E32\u0E19";
		}

		@Override
		String bindPwdError() {
			return "\u0E23\u0E2B\u0E31\u0E2A\u0E17\u0E35\u0E48\u0E43\u0E2A\u0E48\u0E17\u0E31\u0E49\u0E07\u0E2A\u0E2D\u0E07\u0E04\u0E23\u0E31\u0E49\u0E07\u0E44\u0E21\u0E48\u0E15\u0E23\u0E07\u0E01\u0E31\u0E19";
		}

		@Override
		String bindSubmit() {
			return "\u0E22\u0E37\u0E19\u0E22\u0E31\u0E19";
		}

		@Override
		String bindSuccess() {
			return "\u0E1C\u0E39\u0E01\u0E21\u0E31\u0E14\u0E2A\u0E33\u0E40\u0E23\u0E47\u0E08";
		}

		@Override
		String bindPwd() {
			return "\u0E42\u0E1B\u0E23\u0E14\u0E43\u0E2A\u0E48\u0E23\u0E2B\u0E31\u0E2A\u0E1C\u0E48\u0E32\u0E19";
		}

		@Override
		String bindAccount() {
			return "";
		}

		@Override
		String bindTips() {
			return "\u0E2B\u0E25\u0E31\u0E07\u0E22\u0E37\u0E19\u0E22\u0E31\u0E19\u0E08\u0E30\u0E1C\u0E39\u0E01\u0E21\u0E31\u0E14\u0E2A\u0E33\u0E40\u0E23\u0E47\u0E08";

		}

		@Override
		String bindMima() {
			return "";
		}


        /**
         * The first five getters are public and the rest package-private. An override may not
         * narrow the access of the method it replaces, so these modifiers must stay at least as
         * wide as the ones in BeldelinLang.
         */
        @Override
        public String readed() {
            // readed is one of the public overrides, and like the others it returns a fixed
            // literal.
            return "ท่านได้อ่านแล้ว";
        }

        @Override
        public String cancel() {
            return "ยกเลิก";
        }

        @Override
        public String ok() {
            return "ตกลง";
        }

        @Override
        public String loading() {
            return "กำลังโหลด...";
        }

        @Override
        public String notSupport() {
            return "อุปกรณ์นี้ไม่สามารถทำงานร่วมกับฟังก์ชั่นการสาธิตคุณพยายามเข้าสู่ระบบสมัคร";
        }

        @Override
        String cancelLogin() {
            return "ยกเลิกการล็อกอิน";
        }

        @Override
        String off() {
            return "ปิด";
        }

        @Override
        String closeLoginPage() {
            return "คุณแน่ใจหรือว่าต้องการที่จะยกเลิกการเข้าสู่ระบบ?";
        }

        @Override
        public String userCode() {
            return "รหัสยืนยัน";
        }

        @Override
        String needUserCode() {
            return "โปรดกรอกรหัสยืนยัน";
        }

        @Override
        String networkError() {
            return "การเชื่อมต่อเครือข่ายล้มเหลว";
        }

        @Override
        String loginSuccess() {
            return "ล็อกอินสำเร็จ";
        }

        @Override
        String loginTitle() {
            return "ไอดีล็อกอิน";
        }

        @Override
        String loginUname() {
            return "หมายเลขโทรศัพท์/อีเมล์/ชื่อไอดี";
        }

        @Override
        String loginFacebook() {
            return "Facebook";
        }

        @Override
        String loginGoogleOld() {
            return "บัญชี Google ก่อนหน้า";
        }

        @Override
        String loginAccount() {
            return "";
        }

        @Override
        String loginMima() {
            return "";
        }

        @Override
        String loginButton() {
            return "ล็อกอิน";
        }

        @Override
        String loginFindPwd() {
            return "ลืมรหัสผ่าน?";
        }

        /**
         * loginRegister returns the same string as regTitle and loginOtherReg, so three
         * registration keys share one value here.
         */
        @Override
        String loginRegister() {
            return "สมัครไอดี";
        }

        @Override
        String retry() {
            return "ลองอีกครั้ง";
        }

        @Override
        String exit() {
            return "ออก";
        }

        @Override
        String getVersionFailed() {
            return "ได้รับข้อมูลแพทช์ล้มเหลว";
        }

        @Override
        String updateError() {
            return "อัพเดทล้มเหลว";
        }

        @Override
        String update() {
            return "อัพเดท";
        }

        @Override
        String checkVersion() {
            return "กำลังตรวจสอบแพทช์...";
        }

        @Override
        String versinUpdateNote() {
            return "แสดงอัพเดทแพทช์";
        }

        @Override
        String updateCancel() {
            return "ยกเลิกอัพเดท";
        }

        @Override
        String regTitle() {
            return "สมัครไอดี";
        }

        @Override
        String regPleaseAgree() {
            return "โปรดอ่านและยอมรับข้อตกลงการให้บริการและนโยบายความเป็นส่วนตัวก่อน";
        }

        @Override
        String regAgree() {
            return "อ่านและตกลง";
        }

        @Override
        String regBack() {
            return "ย้อนกลับ";
        }

        @Override
        String regAccount() {
            return "";
        }

        @Override
        String emailTips() {
            return "คำอธิบายการใช้บัญชีใหม่จะถูกส่งไปทางจดหมาย";
        }

        @Override
        String regMima() {
            return "";
        }

        @Override
        String regPwd() {
            return "โปรดใส่รหัสผ่าน";
        }

        @Override
        String regUname() {
            return "เลขโทรศัพท์/อีเมล์/ชื่อไอดี";
        }

        @Override
        String regOther() {
            return "";
        }

        @Override
        String regOtherHint() {
            return "E-mail(สามารถขอเปลี่ยนรหัสผ่านได้)";
        }

        /**
         * loginAutoReg and loginOtherAuto return the same literal.
         */
        @Override
        String loginAutoReg() {
            return "ทดลองเล่น";
        }

        @Override
        String regSubmit() {
            return "ยืนยันสมัคร";
        }

        @Override
        String loginOther() {
            return "ใช้ไอดีอื่นล็อกอิน:";
        }

        @Override
        String loginOtherLogin() {
            return "ล็อกอิน";
        }

        @Override
        String loginOtherAuto() {
            return "ทดลองเล่น";
        }

        @Override
        String loginOtherReg() {
            return "สมัครไอดี";
        }

        @Override
        String closePaymentPage() {
            return "ท่านยืนยันต้องการปิดหน้าเติมเงินหรือไม่？";
        }

        @Override
        String changeTitle() {
            return "แก้ไขรหัสผ่านไอดี";
        }

        @Override
        String changeOldPwdHint() {
            return "โปรดใส่รหัสผ่านเดิม";
        }

        @Override
        String changeNewPwdHint() {
            return "โปรดใส่รหัสผ่านใหม่";
        }

        @Override
        String changeNewPwdCheck() {
            return "โปรดยืนยันรหัสผ่าน";
        }

        @Override
        String changeSubmit() {
            return "ยืนยันการแก้ไข";
        }

        @Override
        String bindTitle() {
            return "ผูกมัดบัญชีทางการ";
        }

        @Override
        String bindUname() {
            return "อีเมล์";
        }

        @Override
        String bindWarning() {
            return "เมื่อล็อกอินอีกครั้ง ท่านต้องใช้บัญชีที่ทำการผูกมัดแล้วและรหัส";
        }

        @Override
        String changeCancel() {
            return "ยกเลิกแก้ไข";
        }

        @Override
        String loginChoose() {
            return "เลือกรูปแบบล็อกอิน";
        }

        @Override
        String loginOtherYahoo() {
            return "Yahoo";
        }

        @Override
        String changeOldPwd() {
            return "";
        }

        @Override
        String changeNewPwd() {
            return "";
        }

        @Override
        String changeSuccess() {
            return "แก้ไขรหัสผ่านสำเร็จ";
        }

        @Override
        String changePwdError() {
            return "รหัสที่ใส่ทั้งสองครั้งไม่ตรงกัน";
        }

        @Override
        String loginPwd() {
            return "โปรดใส่รหัสผ่าน";
        }

        @Override
        String newBindTitle() {
            return "ผูกเบอร์";
        }

        @Override
        String newBindUsername() {
            return "ชื่อผู้ใช้:";
        }

        /**
         * newBindPassword and newBindAuthCode return the same string in this table.
         */
        @Override
        String newBindPassword() {
            return "รหัส:";
        }

        @Override
        String newBindGetCode() {
            return "รับรหัส";
        }

        @Override
        String newBindNext() {
            return "ต่อไป";
        }

        /**
         * newBindPhone ends with a space that stays in the returned text.
         */
        @Override
        String newBindPhone() {
            return "เบอร์โทร: ";
        }

        @Override
        String newBindAuthCode() {
            return "รหัส:";
        }

        @Override
        String newBindNoticeOne() {
            return "เพื่อความปลอดภัยของบัญชีของท่าน โปรดทำการผูกเบอร์โดยเร็ว";
        }

        @Override
        String newBindNoticeTwo() {
            return "บัญชีของท่านคือบัญชีทดลองเล่น โปรดทำการผูกมัดแล้วทำการใช้บัญชีใหม่ในการล็อคอิน";
        }

        @Override
        String regTerms() {
            return "ข้อตกลงการให้บริการและนโยบายความเป็นส่วนตัว";
        }

        @Override
        String newBindPhoneToast() {
            return "โปรดกรอกหมายเลขโทรศัพท์ที่ถูกต้อง";
        }

        @Override
        String newBindAuthCodeHint() {
            return "กรอกรหัส";
        }

        @Override
        String newBindPhoneHint() {
            return "เบอร์โทร";
        }

        /**
         * regPwdError is the last override. Like the base message it only states the 6-20 rule,
         * and this class does no validation.
         */
        @Override
        String regPwdError() {
            return "รหัสไม่ถูกต้อง กรุณาใส่ตัวเลขหรืออักษร6-20ตัว";
        }
	}
}
