/*
 * Answers each text request with a fixed English literal from one shared instance that getInstance
 * creates on first use. No getter reads state, so the same call always returns the same string,
 * and changing a text means editing its literal here.
 */
package com.torlaria.platform.android;

/**
 * The texts of the login, bind and help dialogs, in English. Each method keeps the name that the
 * dialogs call it by.
 */
public class SwiftLang {

	/**
	 * Null until the first getInstance call, then the one object it hands out for the rest of the
	 * process.
	 */
	private static SwiftLang instance;

	/**
	 * Public, so callers may still build their own instances with new; these behave the same as
	 * the shared one because no getter reads instance state.
	 */
	public SwiftLang() {
	}

	/**
	 * Synchronized so that two threads making the first call together can't each see null and
	 * build separate objects; every later call returns the object from that first call.
	 */
	public static synchronized SwiftLang getInstance() {
		if (instance == null)
			instance = new SwiftLang();
		return instance;
	}

	public String accountBindTxt() {
		return "Bind official account";
	}

	public String accountTxt() {
		return "Already have an account?";
	}

	public String autoLoginBtnTxt() {
		return "Quick login";
	}

	public String autoLoginTxt() {
		return "Auto login";
	}

	public String backTxt() {
		return "Back";
	}

	public String bindAccountErr() {
		return "Account binding failed";
	}

	public String bindEmailErr() {
		return "E-mail binding failed";
	}

	public String bindingTitle() {
		return "Bind account";
	}

	public String bindMobileErr() {
		return "Phone binding failed";
	}

	/**
	 * Reports a finished binding; unlike the *BindNotice texts, it asks nothing.
	 */
	public String bindNotice() {
		return "Bound successfully";
	}

	public String birthTxt() {
		return "Date of birth";
	}

	public String cancelTxt() {
		return "Cancel";
	}

	/**
	 * Asks for the verification code; the picture code has its own prompt in vCodeErr.
	 */
	public String codeErr() {
		return "Please enter the verification code";
	}

	public String codeTxt() {
		return "Verification code";
	}

	public String confirmPsdErr() {
		return "The two passwords do not match";
	}

	public String ConfirmPswTxt() {
		return "Confirm password";
	}

	public String connetServiceTxt() {
		return "Contact customer service";
	}

	public String countryTxt() {
		return "Country";
	}

	/**
	 * A yes/no question about moving an existing binding; the Facebook, Google, phone and
	 * official-account variants below follow the same form.
	 */
	public String emailBindNotice() {
		return "This e-mail address is already bound to another account. Bind it to this account instead?";
	}

	public String emailBindTxt() {
		return "Bind e-mail";
	}

	public String emailErr() {
		return "Please enter a valid e-mail address";
	}

	public String emailLoginTxt() {
		return "E-mail login";
	}

	public String emailTxt() {
		return "E-mail";
	}

	public String facebookBindNotice() {
		return "This Facebook account is already bound to another account. Bind it to this account instead?";
	}

	public String facebookBindTxt() {
		return "Bind Facebook";
	}

	public String facebookLoginTxt() {
		return "Facebook login";
	}

	public String femaleTxt() {
		return "Female";
	}

	public String findAccountByEmailTitleTxt() {
		return "Find account by e-mail";
	}

	public String findAccountByPhoneTitleTxt() {
		return "Find account by phone";
	}

	public String findAccountTitleTxt() {
		return "Find account";
	}

	public String findPswByEmailTxt() {
		return "Reset password by e-mail";
	}

	public String findPswByPhoneTxt() {
		return "Reset password by phone";
	}

	/**
	 * A prompt for choosing between the two reset texts, findPswByEmailTxt and findPswByPhoneTxt.
	 */
	public String findpswTxt() {
		return "Choose how to reset your password";
	}

	public String findpswUnameTxt() {
		return "Account:";
	}

	public String forgetPswTxt() {
		return "Forgot password?";
	}

	public String forgetUnameTxt() {
		return "I forgot my user name";
	}

	public String googleBindNotice() {
		return "This Google account is already bound to another account. Bind it to this account instead?";
	}

	public String googleBindTxt() {
		return "Bind Google";
	}

	public String googleLoginTxt() {
		return "Google login";
	}

	public String helpDialogContent() {
		return "If you have a problem with your account or the game, please contact our customer service.";
	}

	public String helpDialogTitle() {
		return "Help";
	}

	public String inputUidTxt() {
		return "Please enter your UID";
	}

	public String loginBtnTxt() {
		return "Log in";
	}

	/**
	 * Warns before going on with an unbound account, worded as a question so the dialog can take a
	 * yes or no.
	 */
	public String loginNotice() {
		return "This account is not bound yet. If you continue, your game progress may be lost. Continue?";
	}

	public String loginTile() {
		return "Account login";
	}

	/**
	 * Same text as findPswByEmailTxt, held as a separate literal.
	 */
	public String mailRetrieveTitle() {
		return "Reset password by e-mail";
	}

	public String maleTxt() {
		return "Male";
	}

	public String messageBindTxt() {
		return "Bind phone";
	}

	public String messageLoginTxt() {
		return "Phone login";
	}

	public String mobileBindNotice() {
		return "This phone number is already bound to another account. Bind it to this account instead?";
	}

	public String mobileErr() {
		return "Please enter a valid phone number";
	}

	public String mobileTxt() {
		return "Phone number";
	}

	public String moblieFormatErr() {
		return "The phone number format is wrong";
	}

	public String modifyPasswordTxt() {
		return "Change password";
	}

	public String moreLoginsTxt() {
		return "More";
	}

	public String moreLoginTitle() {
		return "More login options";
	}

	public String nextBtnTxt() {
		return "Next";
	}

	public String nikiNameTxt() {
		return "Nickname";
	}

	public String nothingTxt() {
		return "None of the above";
	}

	public String officalBindNotice() {
		return "This official account is already bound to another account. Bind it to this account instead?";
	}

	public String officalListTitleTxt() {
		return "Select an account";
	}

	public String officalLoginTxt() {
		return "Official account login";
	}

	public String okTxt() {
		return "OK";
	}

	/**
	 * Returns the same text as otherWaysTxt; they are separate literals, so editing one leaves the
	 * other unchanged.
	 */
	public String otherTitleTxt() {
		return "Other ways";
	}

	public String otherWaysTxt() {
		return "Other ways";
	}

	public String passwordErr() {
		return "Please enter a valid password";
	}

	public String passwordTxt() {
		return "Password";
	}

	public String psdFormatErr() {
		return "The password format is wrong";
	}

	public String refreshTxt() {
		return "Refresh";
	}

	public String registSucNotice() {
		return "Registered successfully";
	}

	public String rememberUidTxt() {
		return "I remember my UID";
	}

	public String rememberUnameTxt() {
		return "I remember my user name";
	}

	public String reStartGameNotice() {
		return "Please restart the game";
	}

	public String retrieveTitle() {
		return "Reset password";
	}

	/**
	 * Plays the same role as findpswTxt, but for finding an account rather than resetting a
	 * password.
	 */
	public String seletWaysNoticeTxt() {
		return "Please choose a way to find your account";
	}

	public String sendTxt() {
		return "Send";
	}

	public String serviceBtnTxt() {
		return "Customer service";
	}

	/**
	 * Ends with a colon and carries no address itself.
	 */
	public String serviceNotice() {
		return "If you cannot find your account, please contact customer service by e-mail:";
	}

	/**
	 * Same wording as loginBtnTxt, kept as its own literal.
	 */
	public String signInTxt() {
		return "Log in";
	}

	/**
	 * Same wording as signUpTxt; each can be changed alone.
	 */
	public String signUpTitle() {
		return "Sign up";
	}

	public String signUpTxt() {
		return "Sign up";
	}

	/**
	 * The two unbind messages differ only in e-mail versus phone; keep them parallel when editing.
	 */
	public String unbindEmailMessage() {
		return "A verification code will be sent to your bound e-mail address to unbind it.";
	}

	public String unbindMobileMessage() {
		return "A verification code will be sent to your bound phone number to unbind it.";
	}

	public String unbindTitle() {
		return "Unbind";
	}

	public String userNameErr() {
		return "Please enter a valid user name";
	}

	public String userNameTxt() {
		return "User name";
	}

	/**
	 * Pairs with vCodeTxt as the picture code's label and error text; codeTxt and codeErr form the
	 * same pair for the verification code.
	 */
	public String vCodeErr() {
		return "Please enter the picture code";
	}

	public String vCodeTxt() {
		return "Picture code";
	}
}
