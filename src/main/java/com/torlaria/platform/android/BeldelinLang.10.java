package com.torlaria.platform.android;

/**
 * LangJP below is a static nested subclass, so it is created without an outer instance and, being
 * package-private, only from within this package.
 */
public class BeldelinLang {
    
    /**
     * Japanese string table that overrides the localized UI text getters of the enclosing class.
     */
    static class LangJP extends BeldelinLang {

        @Override
        public String loading() {
            // This entry returns English text, while the other prose getters in this table return
            // Japanese.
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

        /**
         * Service names such as this one and loginOtherYahoo() stay in Latin script as brand names
         * instead of being translated.
         */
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

        /**
         * Same text as changePwdError(); both report a confirmation field that differs from the
         * password, so edit the two together.
         */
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

        /**
         * Matches bindPwdError() word for word.
         */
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

        /**
         * The 6～20 length range appears only in this message; this class performs no length check,
         * so the wording must be kept in step with whatever rule actually rejects the password.
         */
        @Override
        String regPwdError() {
            return "パスワードが違います。6～20文字で入力して下さい";
        }

        /**
         * Overrides cannot narrow access, so getters declared public in the base class, such as
         * ok(), cancel() and loading(), must stay public here.
         */
        @Override
        public String ok() {
            return "確定";
        }

        /**
         * Spelled 取消 without the trailing し used by bindCancel(), changeCancel() and
         * cancelLogin(), so both spellings can show up in the interface.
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
}
