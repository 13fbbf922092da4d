package com.torlaria.platform.android;

/**
 * Base class for the UI strings. LangCN is a static nested subclass, so it can be created without
 * an instance of BeldelinLang.
 */
public class BeldelinLang {
	// Chinese text for account binding, login, registration, password change,
	// real-name verification and update prompts.
	static class LangCN extends BeldelinLang {
		// Updates:
		@Override
		String checkVersion() {
			return "版本检查中...";
		}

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

		@Override
		String realNameTitle() {
			return "实名认证";
		}

		@Override
		String realNameHint() {
			return "请输入真实姓名";
		}

		/**
		 * The embedded newline splits the notice into two lines. The view showing it needs room
		 * for both.
		 */
		@Override
		String realNameNotice() {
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
		 * The spaces inside this two-character label widen it toward the three-character labels
		 * above, "用户名:" and "手机号:". Removing them misaligns the column.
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
		 * Field labels end with an ASCII colon. Hint texts for the input boxes have no colon.
		 */
		@Override
		String loginAccount() {
			return "账号:";
		}

		/**
		 * Same text as regUname and bindUname. Each screen has its own method so one can be
		 * reworded without changing the others.
		 */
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

		/**
		 * Same word as loginButton, but it is used where another account is chosen.
		 */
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

		/**
		 * Brand names such as Yahoo and Facebook stay in Latin script, even in the Chinese set.
		 */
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
		
		/**
		 * Same text as regPwd and bindPwd. They stay separate for the same reason as the username
		 * hints.
		 */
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

		/**
		 * The 6–20 length range is written into the text. If the accepted password length changes,
		 * this message must change with it.
		 */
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

		/**
		 * Matches changePwdError. Keep them separate so the bind and change screens can diverge.
		 */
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
}
