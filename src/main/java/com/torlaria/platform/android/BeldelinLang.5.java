package com.torlaria.platform.android;

/**
 * The base class for the per-language text sets. Each nested subclass overrides the getters with
 * its own strings, so callers fetch every label and message from a single instance.
 */
public class BeldelinLang {

    /**
     * The Russian text set. Being a static nested class, it can be created without an outer
     * BeldelinLang instance. BeldelinLang is not abstract, so any getter the parent gains later is not
     * overridden here until added by hand, and callers get the parent's version meanwhile.
     */
    static class LangRU extends BeldelinLang {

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

        /**
         * This returns the same word as loginTitle, but the two getters are kept separate so the
         * button and the title can be worded differently.
         */
        @Override
        String loginButton() {
            return "Вход";
        }

        /**
         * This getter and several others below return an empty string instead of a translation, so
         * they supply no visible text for this language.
         */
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

        /**
         * The 6–20 letters-and-digits limit appears only in this message. Nothing in this class
         * checks it, so if the accepted password format changes, this text has to change to match.
         */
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

        /**
         * This is public while most overrides here are package-private. Java forbids an override
         * from narrowing access, so it must stay at least as visible as the parent's method.
         */
        @Override
        public String cancel() {
            return "Отмена";
        }

        @Override
        public String readed() {
            return "Прочитано";
        }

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
}
