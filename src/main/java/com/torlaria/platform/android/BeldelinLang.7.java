package com.torlaria.platform.android;

/**
 * UI strings per language. The German, Vietnamese and Thai subclasses override
 * the string accessors of this class.
 */
public class BeldelinLang {
	
	// DE
		static class LangDE extends BeldelinLang {

			/**
			 * Every method in LangDE replaces the base-class value outright. There is no per-key
			 * fallback, so an override that returns an empty string shows no text rather than the
			 * base wording.
			 */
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
				
				// The words are joined with U+00A0 no-break spaces, so the text does not wrap at
				// those gaps. Swapping them for plain spaces changes where the line breaks.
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
			
			String newBindAuthHintCode(){
				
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
				
				// An empty override still replaces the base value. Dropping the method would bring
				// back the base-class text for this key.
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

			@Override
			String loginOtherAuto() {
				
				return "Sofort spielen";
			}

			
			/**
			 * This has the same text as loginOtherAuto, but the two keys are independent, so
			 * editing one leaves the other unchanged.
			 */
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
				
				// The message names a 6-20 character, letters-and-digits rule. If the allowed
				// range changes, this wording has to change with it.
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

			/**
			 * cancel and ok are public, like notSupport, userCode, readed and loading. An override
			 * may widen access but never narrow it, so these must stay at least as visible as the
			 * base declarations.
			 */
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
				
				// These are no-break spaces, as in readed, so the sentence does not wrap at its
				// word gaps.
				return "Bitte\u00a0merke\u00a0dir\u00a0die\u00a0E-Mail-Adresse\u00a0und\u00a0das\u00a0Passwort,\u00a0die\u00a0du\u00a0hier\u00a0eingegeben\u00a0hast.";
			}

			@Override
			String bindWarning() {
				
				// The same no-break spacing as bindTips is used here. Keep the two consistent if
				// either is reworded.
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

			@Override
			String changePwdError() {
				
				return "Passw\u00f6rter m\u00fcssen identisch sein!";
			}

			@Override
			String bindPwdError() {
				
				// This has the same text as changePwdError, but it is a separate key, so each one
				// must be edited on its own.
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

			/**
			 * LangVN overrides most accessors, and each override replaces the base value. Any key
			 * not overridden here keeps the base-class text.
			 */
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
				
				// The trailing space is part of the returned value. Anything appended to this text
				// follows directly after it.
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
				
				// This returns an empty string rather than inheriting, so this key shows no text
				// in this language.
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

			@Override
			String loginFacebook() {
				
				// The trailing space is part of the returned value and must be kept if the text is
				// built up from pieces.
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

			@Override
			public String loading() {
				
				// This value is English, not Vietnamese, so this key reads the same here as plain
				// ASCII text.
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
				
				// The last character is U+FF1A, a fullwidth colon rather than an ASCII one. Other
				// labels in this class use an ASCII colon.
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

			@Override
			String newBindAuthCode() {
				
				// The trailing space after the colon is part of the value.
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
			} // LANG_VN


	// Thailand
	static class LangTH extends BeldelinLang {

		/**
		 * LangTH overrides only the account and bind accessors shown here. Every other key,
		 * including the login, register and update texts, comes from the base class.
		 */
		@Override
		String accountChange() {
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
			// This returns an empty string, as bindMima does below, so these two keys show no text
			// rather than the base-class value.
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
	}
	
}
