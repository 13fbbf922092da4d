package com.torlaria.platform.android;

/**
 * Each nested subclass supplies one language's UI text by overriding these getters. Any getter a
 * subclass leaves alone falls back to BeldelinLang's own version, so adding a getter here does not
 * force every language to define it.
 */
public class BeldelinLang {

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
         * Only the Spanish class overrides GoogleLogin. The Dutch class gets the inherited text
         * for it.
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

        /**
         * Some getters here are public while most are package-private. An override may widen the
         * base method's access but never narrow it. Dropping public where the base method is
         * public stops compilation.
         */
        @Override
        String accountEnter() {
            return "Entrando al juego\u2026";
        }

        @Override
        String regSubmit() {
            return "Enviar";
        }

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

        /**
         * The 6-20 range exists only in this message. Nothing in this class checks a password's
         * length.
         */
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

        /**
         * Uses the same no-break spacing as bindTips, so the sentence is not split at any of its
         * word gaps.
         */
        @Override
        String bindWarning() {
            return "Al\u00A0iniciar\u00A0sesi\u00F3n\u00A0la\u00A0pr\u00F3xima\u00A0vez\u00A0utiliza\u00A0el\u00A0correo\u00A0electr\u00F3nico\u00A0y\u00A0la\u00A0contrase\u00F1a.";
        }

        @Override
        String bindSuccess() {
            return "Vinculado con \u00E9xito";
        }

        /**
         * Carries the same text as changePwdError but is a separate override. Editing one leaves
         * the other unchanged.
         */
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
         * The newBind getters are overridden here but not in LangNL. Dutch therefore shows the
         * inherited text for the whole phone-binding screen.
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
         * regPleaseAgree, regAgree and regTerms each return their text as written. None of them
         * adds punctuation or spacing between the pieces.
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

        @Override
        String loginTitle() {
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

        /**
         * Ends in one space, while loginOtherAuto ends in two. The two getters return different
         * strings even though both read "Gast".
         */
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
         * The two trailing spaces are part of the returned value. Any equality test against
         * loginAutoReg's result is false.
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

        /**
         * There is no space after "wachtwoord.", and the text states the 6-20 range and a
         * letters-and-digits rule. Neither rule is enforced by this class.
         */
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

        /**
         * "OK " with a trailing space is also what ok() returns. Both carry the extra character.
         */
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

        /**
         * Same text as changePwdError, but kept as a separate override, so the two can diverge.
         */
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

        /**
         * regTerms, regPleaseAgree and regAgree return bare phrases with no trailing space or
         * punctuation.
         */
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

        /**
         * Uses ordinary spaces. Unlike the Spanish readed text, it can wrap between words.
         */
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
         * The trailing space is returned as part of the value.
         */
        @Override
        public String ok() {
            return "OK ";
        }

    }
}
