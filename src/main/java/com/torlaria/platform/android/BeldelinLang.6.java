package com.torlaria.platform.android;

/**
 * Localized UI strings. The nested language tables below, Italian and French,
 * override the string accessors with their translations.
 */
public class BeldelinLang {
	
	/**
	 * French table. Each accessor returns a fixed literal and keeps no state, so any instance can
	 * be shared freely. Because it is a static nested class, it needs no enclosing BeldelinLang
	 * instance.
	 */
	static class LangFR extends BeldelinLang{
		String accountUname() { //$NON-NLS-1$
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

		/**
		 * "Annuler" appears as separate literals in changeCancel, cancel, bindCancel, and as part
		 * of updateCancel. Each must be edited on its own.
		 */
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
			// The short "MàJ" form also appears in versinUpdateNote, updateError and updateCancel.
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
		 * Declared public, unlike most accessors here. Java forbids an overriding method from
		 * narrowing access, so if the base declares ok() public, this must stay public.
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
			// "connexion" is also returned by loginOtherLogin, loginButton and loginSuccess. They
			// are separate literals, so editing this one changes only the title.
			return "connexion"; //$NON-NLS-1$
		}

		String loginOther() { //$NON-NLS-1$
			return "Autre Compte :"; //$NON-NLS-1$
		}

		String loginOtherAuto() { //$NON-NLS-1$
			// Same text as loginAutoReg. The two are independent literals, and each screen reads
			// its own accessor.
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
			// The range in this text is 6 to 20 characters. The Italian regPwdError states the
			// same 6 to 20 range, so change both messages together.
			return "Mot de passe incorrect. Seule une chaîne de 6-20 caractères ou nombres est autorisée."; //$NON-NLS-1$
		}

		String regTerms() { //$NON-NLS-1$
			return "";
		}

		public String readed() { //$NON-NLS-1$
			// Non-breaking spaces keep the four words of this label together as one unit when the
			// line wraps.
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
	
	/**
	 * Italian table, with the same accessor set and order as the French one. When an accessor is
	 * added or renamed, update both tables together.
	 */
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
			// The Italian tables spell the update word out in full, so these labels are longer
			// than the French ones.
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
		 * Must stay public for the same reason as the French ok(). The same holds for cancel,
		 * readed, userCode, loading and notSupport in both tables.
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

		String loginOtherAuto() { //$NON-NLS-1$
			// Shares the text "Prova Gratis" with loginAutoReg. Editing one leaves the other
			// unchanged.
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
			// Same 6 to 20 character range as the French regPwdError.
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

		/**
		 * The French counterpart asks for a valid number. The wording differs per language, but
		 * both are shown for the same phone-number prompt.
		 */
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
}
