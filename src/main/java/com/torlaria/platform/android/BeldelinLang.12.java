package com.torlaria.platform.android;

/**
 * Holds the user-facing strings for the login, registration, binding, password change, version
 * update and payment-close screens. Callers hold a BeldelinLang reference, and the nested subclasses
 * supply the text per language. Any method a subclass does not override falls back to BeldelinLang's
 * own version.
 */
public class BeldelinLang {

	/**
	 * Simplified Chinese strings. It is a static nested class, so it needs no enclosing BeldelinLang
	 * instance. Being package-private, it can only be instantiated from within
	 * com.torlaria.platform.android.
	 */
	static class LangZH extends BeldelinLang {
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

		/**
		 * The 6-20 range appears only as message text here and in LangTW.regPwdError(). Both
		 * strings need editing together if the length rule they describe changes.
		 */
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

		/**
		 * This override and ok(), cancel(), userCode(), readed() and loading() are public. They
		 * can be called from outside this package, while the other overrides are reachable only
		 * within it. Narrowing them would fail to compile if the parent method is public.
		 */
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

		/**
		 * The returned text carries two zero-width spaces (U+200B) between 加载 and 中. It displays
		 * as 加载中... but does not compare equal to that plain string, while LangTW's loading() has
		 * no such characters.
		 */
		@Override
		public String loading() {
			return "加载\u200b\u200b中...";
		}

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
		 * The four spaces are part of the returned label and are shown as written. The LangTW
		 * version has none, so layout that depends on this width applies only to LangZH.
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
	 * Traditional Chinese strings. It overrides the same set of methods as LangZH, so a string
	 * added to one class needs a counterpart here or it silently uses the parent's text. Unlike
	 * LangZH, its question marks and commas are full-width (？，).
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

		/**
		 * Keep this range in step with LangZH.regPwdError(), which states the same 6-20 limit.
		 */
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
}
