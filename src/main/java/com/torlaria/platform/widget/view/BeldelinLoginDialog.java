/*
 * Shows a login dialog that offers account, auto, Google, Facebook and SMS sign-in, plus sign-up
 * and a password recovery flow, all inside the inherited mainLayout. Most page methods clear
 * mainLayout, record a page number in showPage and build their views through viewUtils, then wire
 * button clicks to TorlaRia calls. Login results end in the caller's listener: code 0 sets islogin
 * and dismisses the dialog, code 100 starts DialogActivity to ask for confirmation and retries
 * with confirm_status "1", and any other code shows a toast. onBackPressed reads showPage to
 * choose the page to rebuild, and isDefualt decides which of the two entry pages Back returns to.
 * Password recovery is a three-call findPsw sequence (Setup1, Setup2, Setup3) whose steps share
 * userNameStr and vcodeEt.
 */
package com.torlaria.platform.widget.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beldelin.sdk.R;
import com.torlaria.platform.android.BeldelinConf;
import com.torlaria.platform.android.BeldelinEntity;
import com.torlaria.platform.android.BeldelinLang;
import com.torlaria.platform.android.TorlaRia;
import com.torlaria.platform.android.BeldelinToastUtil;
import com.torlaria.platform.android.SwiftLang;
import com.torlaria.platform.android.common.BeldelinActivityControl;
import com.torlaria.platform.android.common.BeldelinActivityUtil;
import com.torlaria.platform.widget.BeldelinDialog;
import com.torlaria.platform.widget.BeldelinViewUtils;

/**
 * BeldelinLoginDialog
 * 登录框
 */
public class BeldelinLoginDialog extends BeldelinBaseAppDialog {

	/**
	 * Host activity, used to build every view, to show toasts, to post work with runOnUiThread and
	 * as the context passed to each TorlaRia call.
	 */
	Activity mActivity;
	BeldelinLang lang;
	/**
	 * Source of the localized texts for hints, titles, buttons, error toasts and the confirmation
	 * dialog buttons.
	 */
	SwiftLang lang1;
	/**
	 * Builds input rows, buttons and whole page layouts; fields and buttons inside them are found
	 * by the tags "editTag", "buttonTag", "OKBTN" and "CANCELBTN", so those tags must match what
	 * viewUtils sets.
	 */
	BeldelinNewViewUtils viewUtils;
	
	/**
	 * Page id read by onBackPressed: 1 entry page, 2 more logins, 3 sign-up, 4 recovery step 1, 5
	 * recovery step 2, 6 recovery by phone or email, 7 SMS login, 8 email page, 9 change password,
	 * 10 account login; it stays 0 until the first page is built.
	 */
	private int showPage = 0;
	/** 完成回调接口 */
	TorlaRia.LoginListener listener;
	//是否登录成功
	boolean islogin = false;
	/**
	 * When false, Back on page 1 or on an unlisted page does not close the dialog; the value comes
	 * from the constructor and can be changed later through setCanClose.
	 */
	private boolean canClose = false;
	
	/**
	 * 不同的方式登录，统一处理
	 */
	TorlaRia.LoginListener mloginlistener = new TorlaRia.LoginListener() {
		
		// Shared result handler for auto login and SMS login. The whole result is posted to the UI
		// thread, so the toast, the caller's listener and dismiss all run there.
		@Override
		public void onComplete(int retCode, String retMsg, BeldelinEntity beldelinEntity) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Any non-zero code is a failure: the message is shown, the caller gets a null
					// entity, and the dialog stays open on the current page.
					if(retCode != 0){
						BeldelinToastUtil.showMessage(mActivity, retMsg);
						listener.onComplete(retCode, retMsg, null);
					}else{
						listener.onComplete(0, retMsg, beldelinEntity);
						// islogin must be true before dismiss(), because dismiss otherwise reports
						// an extra -102 "user cancel." right after this success.
						islogin = true;
						dismiss();
					}
				}
			});
		}
	};
	
	
	/**
	 * Last phone number and SMS code read by the SMS login OK button; they are overwritten on
	 * every click.
	 */
	String mobileStr = "";
	String mobileCodeStr = "";
	
	/**
	 * Name typed in recovery step 1; showFindPsdByPhone reads this field again when it sends its
	 * step-2 request.
	 */
	String userNameStr = "";
	/**
	 * Email and code last read by the email page's OK button.
	 */
	String emailStr = "";
	String emailCodeStr = "";

	/**
	 * Set to this in onCreate.
	 */
	BeldelinLoginDialog loginDialog;

	/**
	 * Code field of the most recently built recovery page; showFindPsdStep1, showFindPsdByPhone
	 * and showFindPsdByEmail each reassign it, so the handlers read the code from the page that is
	 * currently shown.
	 */
	EditText vcodeEt;
	/**
	 * Name field of recovery step 1, assigned when that page is built.
	 */
	EditText userEt;
	/**
	 * Sign-up fields, assigned by showSignUpSimple after its OK listener is created; the listener
	 * reads them only at click time.
	 */
	EditText userName;
	EditText psd;
	EditText confirmPsd;
	
	
	/**
	 * 
	 * 构造函数
	 * @param context
	 * @param canClose 是否可以手动关闭
	 * @param listener 回调
	 */
	public BeldelinLoginDialog(Activity context, boolean canClose, TorlaRia.LoginListener listener) {
		// The second argument is passed to BeldelinBaseAppDialog; its meaning is defined there.
		super(context,298);
		// Stored activity is reused by every page builder and every callback, including those
		// running after the dialog is dismissed.
		this.mActivity = context;
		lang = BeldelinLang.getInstance();
		lang1 = SwiftLang.getInstance();
		// Created once here; setLang is called on it again by some pages before they build their
		// views.
		viewUtils = new BeldelinNewViewUtils(mActivity);
		this.listener = listener;
		this.canClose = canClose;
	}
	
	/** 设置完成回调接口 */
	public void setListener(TorlaRia.LoginListener listener) {
		// Handlers read the listener field when they fire, so a listener set here also receives
		// results of requests already in progress.
		this.listener = listener;
	}
	
	/**
	 * 是否可以点击返回关闭dialog
	 * @param canClose
	 */
	public void setCanClose(boolean canClose) {
		// Read only by onBackPressed, on page 1 and in the default branch.
		this.canClose = canClose;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loginDialog = this;
		// The dialog always opens on beldelinLoginPage; the public defualLoginDialog replaces it
		// with the alternate entry page when called.
		beldelinLoginPage();//显示登录界面
	}
	
	/**
	 * 
	 * 坤仑登录界面
	 *
	 */
	private void beldelinLoginPage() {
		// Every page builder clears mainLayout first, so only one page's views are shown at a
		// time.
		mainLayout.removeAllViews();
		showPage = 1;
		// The auto-login button and its text belong to the base dialog; other pages hide it again
		// with setAutoBtn(false).
		setAutoBtn(true);//显示自动登录
		setAutoTxt(lang1.autoLoginTxt());//自动登录，按钮文字
		setImg();
		setAutoLoginListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Auto-login results go through mloginlistener, which closes the dialog on
				// success.
				TorlaRia.autoLogin(mActivity,mloginlistener);//调用自动登录接口
			}
		});
		LinearLayout.LayoutParams params = null;
		
		//输入框，用户名
		LinearLayout userLinear = viewUtils.creatEditView();
		// creatEditView returns a row that holds an EditText tagged "editTag"; the cast relies on
		// that.
		final EditText usernameEt = (EditText) userLinear.findViewWithTag("editTag");
		usernameEt.setHint(lang1.userNameTxt());
		
		//输入框，密码
		LinearLayout pswLinear = viewUtils.creatEditView();
		final EditText password = (EditText) pswLinear.findViewWithTag("editTag");
		password.setHint(lang1.passwordTxt());
		
		/**
		 * 忘记密码。
		 */
		LinearLayout forgetLL = new LinearLayout(mActivity);
		// The forgot-password row has a fixed height of 14dp and right gravity, so the link sits
		// at the right edge under the password row.
		params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, dip2px(14));
		params.setMargins(dip2px(25), 0, dip2px(25), 0);
		forgetLL.setLayoutParams(params);
		forgetLL.setGravity(Gravity.RIGHT);
		
		//忘记密码，文字
		TextView forgetTv = new TextView(mActivity);
		forgetTv.setText(lang1.forgetPswTxt());
		forgetTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		forgetTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
		// Text sizes are given in pixels from dip2px, so they scale with screen density the same
		// way dp-based layout sizes do.
		forgetTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(12));
		forgetTv.setTextColor(Color.parseColor("#a7a8a8"));
		forgetTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens recovery step 1; Back from there returns to this page unless isDefualt is
				// set.
				showFindPsdStep1();
			}
		});
		forgetLL.addView(forgetTv);
		
		// Account sign-in button; it is added to the page only when account_login is "1", together
		// with the two input rows.
		LinearLayout okBtn = viewUtils.creatBindBtn("#2ba785", 1, lang1.signInTxt());//登录按钮
		okBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An empty name or password shows a toast and the request is not sent.
				String editName = usernameEt.getText().toString();
				if (TextUtils.isEmpty(editName)) {
					BeldelinToastUtil.showMessage(mActivity, lang1.userNameErr());
					return;
				}
				String editPwd = password.getText().toString();
				if (TextUtils.isEmpty(editPwd)) {
					BeldelinToastUtil.showMessage(mActivity, lang1.passwordErr());
					return;
				}
				Bundle params = new Bundle();
				params.putString("username", editName);
				params.putString("userpass", editPwd.trim());
				params.putString("auto_name", TorlaRia.getAutoName());
				// confirm_status "0" marks a first attempt; officalApiLogin switches the same
				// bundle to "1" when the server answers 100.
				params.putString("confirm_status", "0");
				// This page sends the account login directly; simpleLoginPage first checks
				// isBindAccount and may show the confirmation activity instead.
				officalApiLogin(params);//调用平台登录逻辑。
			}
		});
		
		View line = new View(mActivity);
		line.setBackgroundResource(R.drawable.invalid_name);
		// Divider strip 3dp high, with 30dp side margins and 5dp top margin, shown below the
		// sign-in button.
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dip2px(3));
		params.setMargins(dip2px(30), dip2px(5), dip2px(30), dip2px(0));
		line.setLayoutParams(params);
		
		
		// The account group is shown only when account_login equals "1"; any other value,
		// including null, hides it.
		if("1".equals(BeldelinConf.getParam("account_login"))){
			mainLayout.addView(userLinear);
			mainLayout.addView(pswLinear);
			mainLayout.addView(forgetLL);
			mainLayout.addView(okBtn);
			mainLayout.addView(line);
		}
		
		
		//滚动条的parent （LinearLayout）
		ScrollView scrollView = new ScrollView(mActivity);
		// Scroll area for the third-party buttons is 170dp high, reduced to 100dp when
		// isScreenChange() returns true.
		int contentHeight = 170;
		if(isScreenChange()){//根据手机横竖屏方向，设置高度
			contentHeight = 100;
		}
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,dip2px(contentHeight));//ScrollView
		scrollView.setLayoutParams(params);
		mainLayout.addView(scrollView);
		
		LinearLayout linearLayout = new LinearLayout(mActivity);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		// The inner layout reuses the scroll view's params object, so it gets the same fixed
		// height and centers its buttons in it.
		linearLayout.setLayoutParams(params);
		linearLayout.setGravity(Gravity.CENTER);
		scrollView.addView(linearLayout);
		
		LinearLayout googleBtn = viewUtils.creatBindBtn("#dd4b39", R.drawable.google_plus, lang1.googleLoginTxt());//谷歌登录按钮
		googleBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				googleApiLogin("0");//调用谷歌登录逻辑		
			}
		});
		// Google sign-in is offered only when google_login equals "1"; the button is built either
		// way.
		if("1".equals(BeldelinConf.getParam("google_login"))){
			linearLayout.addView(googleBtn);
		}
		
		LinearLayout facebookBtn = viewUtils.creatBindBtn("#315096", R.drawable.facebook, lang1.facebookLoginTxt());//facebook登录按钮
		facebookBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				facebookApiLogin("0");//调用facebook登录
			}
		});
		
		// Facebook sign-in is offered only when facebook_login equals "1".
		if("1".equals(BeldelinConf.getParam("facebook_login"))){
			linearLayout.addView(facebookBtn);
		}
		LinearLayout moreBtn = viewUtils.creatBindBtn("#2ba785", 1, lang1.moreLoginsTxt());//更多登录方式，按钮
		moreBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				moreLoginPage();//更多登录方式（显示手机，邮箱登录）
			}
		});
		// The more-logins button appears only when isShowMore is true, that is when SMS login is
		// enabled.
		if(isShowMore()){
		linearLayout.addView(moreBtn);
		}
		
		/**
		 * 账号、注册，自定义文字
		 */
		LinearLayout accountLL = new LinearLayout(mActivity);
		accountLL.setOrientation(LinearLayout.HORIZONTAL);
		accountLL.setPadding(0, dip2px(5), 0, 0);
		// accountLL is added before its params are set; setLayoutParams requests a new layout, so
		// the order has no visible effect.
		if("1".equals(BeldelinConf.getParam("account_login"))){
			linearLayout.addView(accountLL);
		}
					
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(dip2px(25), 0, dip2px(25), 0);
		accountLL.setLayoutParams(params);
		accountLL.setGravity(Gravity.RIGHT);
		
		
		//账号，文字
		TextView accountTv = new TextView(mActivity);
		accountTv.setText(lang1.accountTxt());
		accountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		accountTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
		accountTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(14));
		accountTv.setTextColor(Color.parseColor("#d7d0c5"));
		accountLL.addView(accountTv);
		
		//注册，文字
		TextView signTv = new TextView(mActivity);
		signTv.setText(lang1.signUpTxt());
		signTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		signTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
		signTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(14));
		signTv.setTextColor(Color.parseColor("#2ba785"));
		signTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showSignUpSimple();//注册
			}
		});
		accountLL.addView(signTv);
		
		// The configured tip TextView is created even for an empty tip, but it is added to the
		// page only when the tip is non-empty.
		String tip = BeldelinConf.getParam("login_interface_tip");//自定义提示
		TextView tipTv = viewUtils.getTextview(tip);
		if(!TextUtils.isEmpty(tip)){
			mainLayout.addView(tipTv);
		}
	}
	
	/**
	 * 
	 * 更多登录方式界面
	 *
	 */
	private void moreLoginPage() {
		// Page 2; Back from here rebuilds whichever entry page isDefualt selects.
		showPage = 2;//平台界面
		mainLayout.removeAllViews();
		// The base dialog's auto-login button is hidden on every page except the two entry pages.
		setAutoBtn(false);
		setTitleTxt(lang1.moreLoginTitle());
		LinearLayout.LayoutParams params = null;
		
		ScrollView scrollView = new ScrollView(mActivity);
		// Fixed 175dp scroll height, shared with the inner layout below through the same params
		// object.
		params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, dip2px(175));
		
		scrollView.setLayoutParams(params);
		mainLayout.addView(scrollView);
		
		LinearLayout linearLayout = new LinearLayout(mActivity);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setLayoutParams(params);
		linearLayout.setGravity(Gravity.CENTER);
		scrollView.addView(linearLayout);
		
		//信息登录按钮
		LinearLayout phoneBtn = viewUtils.creatBindBtn("#86c9ef", R.drawable.message, lang1.messageLoginTxt());
		phoneBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPhoneLoginView();//显示手机登录界面
			}
		});
		// The SMS login button is shown only when sms_login equals "1", the same check isShowMore
		// uses to offer this page.
		if("1".equals(BeldelinConf.getParam("sms_login"))){
			linearLayout.addView(phoneBtn);
		}
		
		//邮箱登录按钮（未加入界面）
		LinearLayout emailBtn = viewUtils.creatBindBtn("#ff9900", R.drawable.email, lang1.emailLoginTxt());
		emailBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showEmailBindView();//显示邮箱登录界面
			}
		});

		//返回按钮
		LinearLayout backBtn = viewUtils.creatBindBtn("#2ba785", 1, lang1.backTxt());
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Goes through onBackPressed, which sees showPage 2 and rebuilds the entry page.
				onBackPressed();
			}
		});
		linearLayout.addView(backBtn);
	}
	
	/**
	 * Returns true when the current user has no Facebook, Google or official name;
	 * TextUtils.isEmpty treats null and "" alike. A true result makes defualLoginDialog and
	 * simpleLoginPage show the loginNotice confirmation before they log in.
	 */
	public boolean isBindAccount(){
		String fb = TorlaRia.getUserEntity().getFbUserName();
		String gg = TorlaRia.getUserEntity().getGgUserName();
		String offical = TorlaRia.getUserEntity().getOfficialName();
		if(TextUtils.isEmpty(fb) && TextUtils.isEmpty(gg) && TextUtils.isEmpty(offical)){
			return true;
		}
		return false;
	}	
	
	/**
	 * True only for sms_login "1"; any other value, or an absent one, gives false.
	 */
	public boolean isShowMore(){
		if("1".equals(BeldelinConf.getParam("sms_login"))){
			return true;
		}
		return false;
	}
	
	/**
	 * 
	 * 手机登录页面
	 *
	 */
	public void showPhoneLoginView() {
		// Page 7; Back rebuilds the more-logins page.
		showPage = 7;
		mainLayout.removeAllViews();
		setTitleTxt(lang1.loginTile());
		viewUtils.setLang(lang1);
		
		// One params object, full width with wrap height, is shared by the phone row, the code row
		// with button and the verification row.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, dip2px(0), 0, 0);
		
		LinearLayout mobileLL = viewUtils.creatInputView2(lang1.mobileTxt());//手机，输入框
		mobileLL.setLayoutParams(params);
		mainLayout.addView(mobileLL);
		final EditText phoneEt = (EditText) mobileLL.findViewWithTag("editTag");
		
		final TextView tvCode = new TextView(mActivity);
		tvCode.setText(lang1.codeTxt());
		tvCode.setPadding(dip2px(20), 0, 0, 0);
		tvCode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		tvCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(14));
		tvCode.setTextColor(Color.parseColor("#000000"));
		mainLayout.addView(tvCode);
		
		// Returns a row whose first child holds the code EditText and which contains a TextView
		// tagged "buttonTag" that requests the SMS code.
		LinearLayout verifyLayout = viewUtils.creatInputViewWithBtn("", 150);
		verifyLayout.setLayoutParams(params);
		// codeEt receives the SMS code sent to the phone; usercodeEt below is the vCodeTxt field
		// that has to be filled before a code can be requested.
		final EditText codeEt = (EditText) verifyLayout.getChildAt(0).findViewWithTag("editTag");
				
		//获取手机验证码相关
		LinearLayout usercodeLL = viewUtils.creatInputView2(lang1.vCodeTxt());
		usercodeLL.setLayoutParams(params);
		final EditText usercodeEt = (EditText) usercodeLL.findViewWithTag("editTag");
		final TextView btnTv = (TextView) verifyLayout.findViewWithTag("buttonTag");
		btnTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Requesting an SMS code requires a non-empty vCodeTxt field; the phone number is
				// not checked here and is sent as typed.
				String vcodeStr = usercodeEt.getText().toString();
				if(TextUtils.isEmpty(vcodeStr)){
					BeldelinToastUtil.showMessage(mActivity, lang1.vCodeErr());
					return;
				}
				// refreshCode from the base dialog is started on btnTv with sendTxt before the
				// request is sent.
				refreshCode(btnTv, lang1.sendTxt());
				TorlaRia.getMobileCode(mActivity, "login", phoneEt.getText().toString(), vcodeStr, new TorlaRia.DialogListener() {
					@Override
					public void onComplete(int retCode, String retMsg) {
						// Any result other than 46 clears the inherited lock flag; on 46 it stays
						// set.
						if(retCode != 46){
							lock = false;
						}
					}
				});
			}
		});
		// Add order sets the on-screen order: phone row, code label, code-with-button row,
		// vCodeTxt row, then the vcode layout and the OK/Cancel row.
		mainLayout.addView(verifyLayout);
		LinearLayout vcodeLL = viewUtils.creatVcodeLayout();
		params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 0, 0);
		vcodeLL.setLayoutParams(params);
		
		mainLayout.addView(usercodeLL);
		mainLayout.addView(vcodeLL);
		/***********OK 、CANCEL BUTTON***********/
		LinearLayout btnLinear = viewUtils.creatSubBtns();
		// creatSubBtns already attaches LinearLayout params to the row, so the cast works and the
		// margins change that same object.
		params = (LinearLayout.LayoutParams) btnLinear.getLayoutParams();
		params.setMargins(0, dip2px(0), 0, dip2px(8));
		btnLinear.setLayoutParams(params);
		TextView okBtn = (TextView) btnLinear.findViewWithTag("OKBTN");
		okBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Both values are stored in fields before validation, so they keep the last typed
				// text even when a toast stops the request.
				mobileStr = phoneEt.getText().toString();
				if(TextUtils.isEmpty(mobileStr)){
					BeldelinToastUtil.showMessage(mActivity, lang1.mobileErr());
					return;
				}
				mobileCodeStr = codeEt.getText().toString();
				if(TextUtils.isEmpty(mobileCodeStr)){
					BeldelinToastUtil.showMessage(mActivity, lang1.codeErr());
					return;
				}
				Bundle params = new Bundle();
				params.putString("mobile", mobileStr);
				params.putString("code", mobileCodeStr);
				// The result goes through mloginlistener: success closes the dialog, failure shows
				// a toast and keeps this page.
				TorlaRia.mobileLogin(mActivity, params, mloginlistener);
			}
		});
		TextView cancleBtn = (TextView) btnLinear.findViewWithTag("CANCELBTN");
		cancleBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		mainLayout.addView(btnLinear);
	}
	
	/**
	 * 
	 * 找回密码
	 *
	 */
	private void showFindPsdStep1() {
		// Page 4; Back returns to the entry page chosen by isDefualt.
		showPage = 4;
		setAutoBtn(false);
		setTitleTxt(lang1.retrieveTitle());
		mainLayout.removeAllViews();
		viewUtils.setLang(lang1);
		// OKClick reads the userEt and vcodeEt fields when clicked; they are assigned later in
		// this method, before any click is possible.
		View.OnClickListener OKClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(TextUtils.isEmpty(userEt.getText().toString())){
					BeldelinToastUtil.showMessage(mActivity, lang1.userNameErr());
					return ;
				}
				if(TextUtils.isEmpty(vcodeEt.getText().toString())){
					BeldelinToastUtil.showMessage(mActivity, lang1.codeErr());
					return ;
				}
				Bundle params = new Bundle();
				// The name is kept in userNameStr because showFindPsdByPhone reads it from that
				// field in the next step.
				userNameStr = userEt.getText().toString();
				params.putString("user_name",userNameStr);
				params.putString("usercode", vcodeEt.getText().toString());
				// "Setup1" is the first of three findPsw steps; a success answer carries the phone
				// and/or email bound to the account.
				params.putString("setup","Setup1");
				TorlaRia.findPsw(mActivity, params, new TorlaRia.FindpswListener() {
					@Override
					public void onComplete(int retCode, final String retMsg,final String mobile,final String email) {
						if(retCode != 0){
							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									BeldelinToastUtil.showMessage(mActivity, retMsg);
								}
							});
						}else{
							// Both contacts present leads to the choice page; only a phone leads
							// to the phone page; only an email leads to the email page. A success
							// with neither contact changes nothing on screen.
							if(!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(email)){
								mActivity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										showFindPsdStep2(mobile, email, userNameStr);
									}
								});
							}else if(!TextUtils.isEmpty(mobile)){
								mActivity.runOnUiThread(new Runnable() {
									
									@Override
									public void run() {
										showFindPsdByPhone(mobile, userNameStr);
									}
								});
							}else if(!TextUtils.isEmpty(email)){
								mActivity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										showFindPsdByEmail(email, userNameStr);
									}
								});
							}
						}
					}
				});
			}
		};
		View.OnClickListener CancelClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		};
		LinearLayout linearLayout = viewUtils.findPsdStep1(OKClick, CancelClick);
		// findPsdStep1 puts the name row at child 0 and the code row at child 1; both lookups
		// depend on that order.
		userEt = (EditText) linearLayout.getChildAt(0).findViewWithTag("editTag");
		vcodeEt = (EditText) linearLayout.getChildAt(1).findViewWithTag("editTag");
		// Done on the keyboard is set for the last field of the page.
		vcodeEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
		mainLayout.addView(linearLayout);
	}
	
	/**
	 * 
	 * 找回密码
	 * 此时username跟code已经确认，跟服务器交互成功，以下是显示界面。
	 */
	private void showFindPsdStep2(final String mobile, final String email, final String username) {
		// Page 5; Back returns to recovery step 1.
		showPage = 5;
		setAutoBtn(false);
		setTitleTxt(lang1.retrieveTitle());
		mainLayout.removeAllViews();
		View.OnClickListener OKClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A checked value of 1 in viewUtils selects the phone route; any other value
				// selects email.
				if(viewUtils.checked == 1){
					showFindPsdByPhone(mobile, username);
				}else{
					showFindPsdByEmail(email, username);
				}
			}
		};
		View.OnClickListener CancelClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		};
		mainLayout.addView(viewUtils.findPsdStep2(OKClick, CancelClick));
	}
	/**
	 * 
	 * 通过手机找回密码
	 * @param phone 手机，用于显示
	 * @param username 用户名
	 */
	private void showFindPsdByPhone(String phone,final String username) {
		// Page 6, shared with the email route; Back from either returns to recovery step 1.
		showPage = 6;
		setAutoBtn(false);
		setTitleTxt(lang1.retrieveTitle());
		mainLayout.removeAllViews();
		View.OnClickListener OKClick = new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			Bundle params = new Bundle();
    			// user_name is sent only when userNameStr is non-empty, whereas the email route
    			// always sends the name passed to it.
    			if(!TextUtils.isEmpty(userNameStr)){
    				params.putString("user_name", userNameStr);
    			}
    			// vcodeEt was reassigned at the end of this method, so this reads the code typed
    			// on this page, not the one from step 1.
    			params.putString("usercode", vcodeEt.getText().toString());
    			// Second findPsw step, confirming the code sent to the bound phone.
    			params.putString("setup","Setup2");
    			params.putString("verify_type", "mobile");
    			TorlaRia.findPsw(mActivity, params, new TorlaRia.FindpswListener() {
					@Override
					public void onComplete(int retCode, final String retMsg, String mobile, String email) {
						if(retCode == 0){
							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// On success the change-password page is built for the same
									// user name.
									showChangePsw(username);
								}
							});
						}else{
							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									BeldelinToastUtil.showMessage(mActivity, retMsg);
								}
							});
						}
					}
				});
    		}
    	};
    	View.OnClickListener CancelClick = new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			onBackPressed();
    		}
    	};
    	// findPsdWays shows the given label and keeps its code row at child 1, which the lookup
    	// below depends on.
    	LinearLayout linearLayout = viewUtils.findPsdWays("Number :"+phone, OKClick, CancelClick);
    	vcodeEt = (EditText) linearLayout.getChildAt(1).findViewWithTag("editTag");
    	vcodeEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
		mainLayout.addView(linearLayout);
	}
	/**
	 * 
	 * 通过邮箱找回密码
	 * @param email 用于显示邮箱
	 * @param userName 用户名
	 */
	private void showFindPsdByEmail(String email,final String userName) {
		// Page 6 with a different title; the rest of the flow matches the phone route except for
		// verify_type "email".
		showPage = 6;
		setAutoBtn(false);
		setTitleTxt(lang1.mailRetrieveTitle());
		mainLayout.removeAllViews();
		View.OnClickListener OKClick = new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			Bundle params = new Bundle();
    			// The name comes from the method argument, which step 1 filled from userNameStr.
    			params.putString("user_name",userName);
    			params.putString("usercode", vcodeEt.getText().toString());
    			params.putString("setup","Setup2");
    			params.putString("verify_type", "email");
    			TorlaRia.findPsw(mActivity, params, new TorlaRia.FindpswListener() {
					@Override
					public void onComplete(int retCode, final String retMsg, String mobile, String boundEmail) {
						if(retCode == 0){
							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									showChangePsw(userName);
								}
							});
						}else{
							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									BeldelinToastUtil.showMessage(mActivity, retMsg);
								}
							});
						}
					}
				});
    		}
    	};
    	View.OnClickListener CancelClick = new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			onBackPressed();
    		}
    	};
    	// Label shows the bound email; the code row is child 1, as on the phone page.
    	LinearLayout linearLayout = viewUtils.findPsdWays("E-mail :"+email, OKClick, CancelClick);
    	vcodeEt = (EditText) linearLayout.getChildAt(1).findViewWithTag("editTag");
    	vcodeEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
		mainLayout.addView(linearLayout);
	}
	
	/**
	 * 
	 * 修改密码
	 * @param userName 用户名
	 */
	public void showChangePsw(final String userName) {
		// Page 9; Back goes to recovery step 1, not to the previous recovery page.
		showPage = 9;
		setAutoBtn(false);
		setTitleTxt(lang1.modifyPasswordTxt());
		mainLayout.removeAllViews();
		// The layout holds the code row at child 1, the password row at child 2 and the OK/Cancel
		// row at child 3.
		LinearLayout linearLayout = viewUtils.changPasswordByCode(userName);//username，可修改验证码，密码，按钮相关
		// This local vcodeEt hides the field of the same name, so this page reads only its own
		// code row.
		final EditText vcodeEt = (EditText) linearLayout.getChildAt(1).findViewWithTag("editTag");//验证码
		final EditText passwordEt = (EditText) linearLayout.getChildAt(2).findViewWithTag("editTag");//密码
		TextView okBtn = (TextView) linearLayout.getChildAt(3).findViewWithTag("OKBTN");
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty code or password returns without a toast, unlike the other pages.
				if(TextUtils.isEmpty(vcodeEt.getText().toString())){
					return;
				}
				if(TextUtils.isEmpty(passwordEt.getText().toString())){
					return;
				}
				Bundle params = new Bundle();
				params.putString("user_name", userName);
				params.putString("usercode", vcodeEt.getText().toString());
				params.putString("password", passwordEt.getText().toString());
				// Third findPsw step, sending the user name, the code and the new password
				// together.
				params.putString("setup","Setup3");
				TorlaRia.findPsw(mActivity, params, new TorlaRia.FindpswListener() {
					@Override
					public void onComplete(int retCode, final String retMsg, String mobile, String email) {
						if(retCode == 0){//重置密码成功
							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// After a successful reset the main entry page is built, even
									// when isDefualt is set.
									beldelinLoginPage();
								}
							});
						}else{
							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									BeldelinToastUtil.showMessage(mActivity, retMsg);
								}
							});
						}
					}
				});
			}
		});
		TextView cancelBtn = (TextView) linearLayout.getChildAt(3).findViewWithTag("CANCELBTN");
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		mainLayout.addView(linearLayout);
	}
	/**
	 * showFindPsdErr
	 * 忘记密码
	 * */
	private void showFindPsdErr() {
		// showPage is left unchanged here, so Back acts on whichever page was shown before; OK has
		// an empty handler and only Cancel acts.
		setTitleTxt(lang1.retrieveTitle());
		mainLayout.removeAllViews();
		View.OnClickListener OKClick = new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			
    		}
    	};
    	View.OnClickListener CancelClick = new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			onBackPressed();
    		}
    	};
		mainLayout.addView(viewUtils.findPsdErrPage(OKClick, CancelClick));
	}
	  /**
	   *  showSignUpSimple
	   *  注册
	   */
	  private void showSignUpSimple() {
	    // Page 3; Back returns to the entry page chosen by isDefualt.
	    showPage = 3;
	    setTitleTxt(lang1.signUpTitle());
	    setAutoBtn(false);
	    mainLayout.removeAllViews();
	    viewUtils.setLang(lang1);
	    View.OnClickListener okListener = new View.OnClickListener() {

	      @Override
	      public void onClick(View arg0) {
	        // The three fields are read at click time; they are assigned at the end of this method
	        // by tag lookup.
	        String userN = userName.getText().toString();
	        String pw = psd.getText().toString();
	        String cfPsd = confirmPsd.getText().toString();
	        if (TextUtils.isEmpty(userN)) {
	          BeldelinToastUtil.showMessage(mActivity, lang1.userNameErr());//用户名为空
	          return;
	        }
	        if (TextUtils.isEmpty(pw)) {
	          BeldelinToastUtil.showMessage(mActivity, lang1.passwordErr());//密码为空
	          return;
	        }
	        // An empty confirmation and a mismatch both show confirmPsdErr; for example "abc"
	        // against "abd" stops here.
	        if (TextUtils.isEmpty(cfPsd)) {
	          BeldelinToastUtil.showMessage(mActivity, lang1.confirmPsdErr());//确认密码为空
	          return;
	        }
	        if (!pw.equals(cfPsd)) {
	          BeldelinToastUtil.showMessage(mActivity, lang1.confirmPsdErr());
	          return;
	        }
	        Bundle params = new Bundle();
	        params.putString("username", userN);
	        // The comparison uses untrimmed text and only the sent password is trimmed: "abc "
	        // typed twice matches and "abc" is sent.
	        params.putString("userpass", pw.trim());
	        params.putString("auto_name", TorlaRia.getAutoName());
	        params.putString("isbindtype", "0");
	        TorlaRia.officalRegist(mActivity, params, new TorlaRia.LoginListener() {

	          @Override
	          public void onComplete(final int retCode, final String retMsg, final BeldelinEntity beldelinEntity) {
	            mActivity.runOnUiThread(new Runnable() {
	              @Override
	              public void run() {
	                // A successful registration counts as a login: the toast is shown, the caller
	                // gets code 0 with the entity, and islogin is set before dismiss.
	                if (retCode == 0) {//注册成功，直接调用登录回调，关闭dialog
	                  BeldelinToastUtil.showMessage(mActivity, lang1.registSucNotice());//显示注册成功
	                  listener.onComplete(0, retMsg, beldelinEntity);
	                  islogin = true;
	                  dismiss();
	                }else{//注册失败
	                  BeldelinToastUtil.showMessage(mActivity, retMsg);
	                }
	              }
	            });
	          }
	        });
	      }
	    };
	    View.OnClickListener CancelClick = new View.OnClickListener() {
	      @Override
	      public void onClick(View v) {
	        onBackPressed();
	      }
	    };
	    LinearLayout linearLayout = viewUtils.signUpSimple(okListener, CancelClick);
	    // Rows are found by the tags TAG_USERLL, TAG_PSDLL and TAG_CONFIRM_PSDLL, so their order
	    // inside the layout does not matter.
	    View uLL = linearLayout.findViewWithTag("TAG_USERLL");
	    userName = (EditText) uLL.findViewWithTag("editTag");
	    View pLL = linearLayout.findViewWithTag("TAG_PSDLL");
	    psd = (EditText) pLL.findViewWithTag("editTag");
	    View cLL = linearLayout.findViewWithTag("TAG_CONFIRM_PSDLL");
	    confirmPsd = (EditText) cLL.findViewWithTag("editTag");
	    confirmPsd.setImeOptions(EditorInfo.IME_ACTION_DONE);
	    mainLayout.addView(linearLayout);
	    
	    // Registration tip works like the login tip: it is added only when the configured text is
	    // non-empty.
	    String tip = BeldelinConf.getParam("regist_interface_tip");//自定义提示
		TextView tipTv = viewUtils.getTextview(tip);
		if(!TextUtils.isEmpty(tip)){
			mainLayout.addView(tipTv);
		}
	  }
	
	/**
	 * 
	 * 邮箱登录
	 */
	public void showEmailBindView() {
		// Page 8; Back rebuilds the more-logins page.
		showPage = 8;
		mainLayout.removeAllViews();
		setTitleTxt(lang1.bindingTitle());
		LinearLayout emailLL = viewUtils.creatInputView(lang1.emailTxt(), 170, 30, 30);
		mainLayout.addView(emailLL);
		final EditText emailEt = (EditText) emailLL.findViewWithTag("editTag");
		LinearLayout codeLL = viewUtils.creatInputViewWithBtn(lang1.codeTxt(), 108);
		mainLayout.addView(codeLL);
		final EditText codeEt = (EditText) codeLL.getChildAt(0).findViewWithTag("editTag");
		final TextView btnTv = (TextView) codeLL.findViewWithTag("buttonTag");
		btnTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The email code request uses the "login" type with the typed address as is and
				// passes no result callback.
				TorlaRia.getEmailCode(mActivity, "login", emailEt.getText().toString());
			}
		});
		
		LinearLayout btnLinear = viewUtils.creatSubBtns();
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnLinear.getLayoutParams();
		params.setMargins(0, dip2px(24), 0, dip2px(10));
		btnLinear.setLayoutParams(params);
		TextView okBtn = (TextView) btnLinear.findViewWithTag("OKBTN");
		okBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The OK handler copies both fields into emailStr and emailCodeStr and shows a
				// toast for whichever is empty.
				emailStr = emailEt.getText().toString();
				if(TextUtils.isEmpty(emailStr)){
					BeldelinToastUtil.showMessage(mActivity, lang1.emailErr());
					return;
				}
				emailCodeStr = codeEt.getText().toString();
				if(TextUtils.isEmpty(emailCodeStr)){
					BeldelinToastUtil.showMessage(mActivity, lang1.codeErr());
				}
				
			}
		});
		
		TextView cancleBtn = (TextView) btnLinear.findViewWithTag("CANCELBTN");
		cancleBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		mainLayout.addView(btnLinear);
	}
	
	/**
	 * Alternate entry page: an auto-login button, optional Google and Facebook buttons, and a row
	 * with account login and sign-up.
	 */
	public void defualLoginDialog(){
		mainLayout.removeAllViews();
		showPage = 1;
		setAutoBtn(false);
		setImg();
		// Setting isDefualt makes Back from pages 2, 3, 4 and 10 rebuild this page instead of
		// beldelinLoginPage.
		isDefualt = true;
		LinearLayout autoLoginLL = viewUtils.creatBindBtn("#eb904d", 1, lang1.autoLoginBtnTxt());
		autoLoginLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				TorlaRia.autoLogin(mActivity, mloginlistener);
			}
		});
		mainLayout.addView(autoLoginLL);
				
	    
		LinearLayout gooleLoginLL = viewUtils.creatBindBtn("#dd4b39", R.drawable.google_plus, lang1.googleLoginTxt());
		gooleLoginLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// With no linked account, a confirmation activity shows loginNotice first; its OK
				// then calls googleApiLogin with the stored "0".
				if(isBindAccount()){
				Bundle params = new Bundle();
				params.putString("confirm_status", "0");
				DialogActivity dA = new DialogActivity("google",lang1.loginNotice(),params);
				BeldelinActivityUtil.start(mActivity, dA);
				}else{
					googleApiLogin("0");
				}
			}
		});
		if("1".equals(BeldelinConf.getParam("google_login"))){
			mainLayout.addView(gooleLoginLL);
		}
		
		LinearLayout facebookLoginLL = viewUtils.creatBindBtn("#315096", R.drawable.facebook, lang1.facebookLoginTxt());
		facebookLoginLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(isBindAccount()){
				Bundle params = new Bundle();
				params.putString("confirm_status", "0");
				DialogActivity dA = new DialogActivity("facebook",lang1.loginNotice(),params);
				BeldelinActivityUtil.start(mActivity, dA);
				}else{
					facebookApiLogin("0");
				}
			}
		});
		if("1".equals(BeldelinConf.getParam("facebook_login"))){
			mainLayout.addView(facebookLoginLL);
		}
		
		
		/************* BUTTON ***************/
		LinearLayout bottomBtnLL = viewUtils.creatSubBtns();
		// The OK/Cancel row is reused as login and sign-up buttons; their labels, sizes,
		// backgrounds and click targets are replaced below.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottomBtnLL.getLayoutParams();
		params.setMargins(0, dip2px(22), 0, dip2px(26));
		bottomBtnLL.setLayoutParams(params);
		TextView ok = (TextView) bottomBtnLL.findViewWithTag("OKBTN");
		ok.setText(lang1.loginBtnTxt());
		ok.setPadding(0, 0, 0, 0);
		ok.setTextSize(TypedValue.COMPLEX_UNIT_PX,dip2px(12));
		// Both buttons get a fixed size of 97 by 32 dp; the sign-up button also gets a 20dp left
		// margin.
		ok.setLayoutParams(new LinearLayout.LayoutParams(dip2px(97), dip2px(32)));
		GradientDrawable drawback = BeldelinViewUtils.getGradientDrawable(dip2px(22), 0, 0, Color.parseColor("#2ba785"));
		ok.setBackgroundDrawable(drawback);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the account login page, page 10.
				simpleLoginPage();
			}
		});
		TextView cancel = (TextView) bottomBtnLL.findViewWithTag("CANCELBTN");
		cancel.setText(lang1.signUpTxt());
		cancel.setPadding(0, 0, 0, 0);
		cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX,dip2px(11));
		GradientDrawable drawback2 = BeldelinViewUtils.getGradientDrawable(dip2px(20), 0, 0, Color.parseColor("#2ba785"));
		cancel.setBackgroundDrawable(drawback2);
		LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(dip2px(97),dip2px(32));
		lparam.setMargins(dip2px(20), 0, 0, 0);
		cancel.setLayoutParams(lparam);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSignUpSimple();
			}
		});
		
		// The login and sign-up row is shown only when account_login equals "1".
		if("1".equals(BeldelinConf.getParam("account_login"))){
			mainLayout.addView(bottomBtnLL);
		}
		String tip = BeldelinConf.getParam("login_interface_tip");//自定义提示
		TextView tipTv = viewUtils.getTextview(tip);
		if(!TextUtils.isEmpty(tip)){
			mainLayout.addView(tipTv);
		}
		
	}
	private boolean isDefualt = false;
	
	/**
	 * 
	 * 平台登录
	 *
	 */
	private void simpleLoginPage(){
		mainLayout.removeAllViews();
		// Page 10; Back returns to the entry page chosen by isDefualt.
		showPage = 10;
		setTitleTxt(lang1.loginTile());
		LinearLayout.LayoutParams params = null;
		
		LinearLayout accountLinear = viewUtils.creatEditView();
		// getLayoutParams returns the row's own params object, so setMargins changes the row
		// without a setLayoutParams call.
		params = (LinearLayout.LayoutParams) accountLinear.getLayoutParams();
		
		params.setMargins(dip2px(25), dip2px(5), dip2px(25), dip2px(8));
		final EditText usernameEt = (EditText) accountLinear.findViewWithTag("editTag");
		usernameEt.setHint(lang1.userNameTxt());
		mainLayout.addView(accountLinear);
		
		LinearLayout pswLinear = viewUtils.creatEditView();
		final EditText password = (EditText) pswLinear.findViewWithTag("editTag");
		password.setHint(lang1.passwordTxt());
		mainLayout.addView(pswLinear);
		
		LinearLayout forgetLL = new LinearLayout(mActivity);
		mainLayout.addView(forgetLL);
		
		
		// The forgot-password row here is 29dp high, against 14dp on the main entry page.
		params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, dip2px(29));
		params.setMargins(dip2px(25), 0, dip2px(25), 0);
		forgetLL.setLayoutParams(params);
		forgetLL.setGravity(Gravity.RIGHT);
		
		TextView forgetTv = new TextView(mActivity);
		forgetTv.setText(lang1.forgetPswTxt());
		forgetTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		forgetTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
		forgetTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(12));
		forgetTv.setTextColor(Color.parseColor("#a7a8a8"));
		forgetTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showFindPsdStep1();
			}
		});
		forgetLL.addView(forgetTv);
		
		
		
		/***********OK 、CANCEL BUTTON***********/
		LinearLayout btnLinear = viewUtils.creatSubBtns();
		params = (LinearLayout.LayoutParams) btnLinear.getLayoutParams();
		params.setMargins(0, dip2px(8), 0, dip2px(10));
		btnLinear.setLayoutParams(params);
		TextView okBtn = (TextView) btnLinear.findViewWithTag("OKBTN");
		okBtn.setText(lang1.okTxt());
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String editName = usernameEt.getText().toString();
				// As on the main page, empty input shows a toast and the request is not sent.
				if (TextUtils.isEmpty(editName)) {
					BeldelinToastUtil.showMessage(mActivity, lang1.userNameErr());
					return;
				}
				String editPwd = password.getText().toString();
				if (TextUtils.isEmpty(editPwd)) {
					BeldelinToastUtil.showMessage(mActivity, lang1.passwordErr());
					return;
				}
				Bundle params = new Bundle();
				params.putString("username", editName);
				params.putString("userpass", editPwd.trim());
				params.putString("auto_name", TorlaRia.getAutoName());
				params.putString("confirm_status", "0");
				// With no linked account the same bundle is handed to a confirmation activity for
				// the "offical" channel; its OK passes it to officalApiLogin.
				if(isBindAccount()){
					//需要跳转界面
					DialogActivity dA = new DialogActivity("offical",lang1.loginNotice(),params);
					BeldelinActivityUtil.start(mActivity, dA);
				}else{
					// 直接登录
					officalApiLogin(params);
				}
			}
		});
		TextView cancleBtn = (TextView) btnLinear.findViewWithTag("CANCELBTN");
		cancleBtn.setText(lang1.cancelTxt());
		cancleBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		mainLayout.addView(btnLinear);
	}
	
	/**
	 * 
	 * 调用FACEBOOK登录
	 */
	public void facebookApiLogin(final String confirmStatus) {
		// The bundle is final because the callback changes it to confirm_status "1" on code 100
		// and hands it to the confirmation activity.
		final Bundle params = new Bundle();
		params.putString("confirm_status", confirmStatus);
		// Trace: a first call with "0" gets 100, the confirmation dialog opens, and its OK calls
		// facebookApiLogin("1").
		TorlaRia.facebookAppLogin(mActivity, params, new TorlaRia.LoginListener() {
			@Override
			public void onComplete( final int retCode, final String retMsg,final BeldelinEntity beldelinEntity) {
				// The result is posted to the UI thread before the listener, the toast, dismiss or
				// the activity start run.
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(retCode == 0){
							listener.onComplete(0, retMsg, beldelinEntity);
							islogin = true;
							dismiss();
						}else if(retCode == 100){//需要确认后再登录
							params.putString("confirm_status", "1");
							DialogActivity dA = new DialogActivity("facebook",retMsg,params);
							BeldelinActivityUtil.start(mActivity, dA);
						}else{
							BeldelinToastUtil.showMessage(mActivity, retMsg);
							// On failure the caller receives the code with a null entity and the
							// dialog stays open.
							listener.onComplete(retCode, retMsg, null);
						}
					}
				});
			}
		});
	}
	/**
	 * 
	 * 调用GOOGLE登录
	 */
	public void googleApiLogin(final String confirmStatus) {
		// The bundle is used only for the confirmation activity; googleAppLogin itself receives
		// the status string and false.
		final Bundle params = new Bundle();
		params.putString("confirm_status", confirmStatus);
		TorlaRia.googleAppLogin(mActivity, confirmStatus, new TorlaRia.LoginListener() {
			// Unlike facebookApiLogin, this handler does not post to the UI thread; it runs on the
			// thread that googleAppLogin calls it on.
			public void onComplete(int retCode, String retMsg, BeldelinEntity beldelinEntity) {
				if(retCode == 0){
					listener.onComplete(0, retMsg, beldelinEntity);
					islogin = true;
					dismiss();
				}else if(retCode == 100){//需要确认后再登录
					params.putString("confirm_status", "1");
					DialogActivity dA = new DialogActivity("google",retMsg,params);
					BeldelinActivityUtil.start(mActivity, dA);
				}else{
					BeldelinToastUtil.showMessage(mActivity, retMsg);
					listener.onComplete(retCode, retMsg, null);
				}
			}
		},false);
	}
	
	/**
	 * The caller's bundle is sent as is and is modified in place on code 100.
	 */
	public void officalApiLogin(final Bundle params){
		TorlaRia.officalLogin(mActivity, params, new TorlaRia.LoginListener() {
			public void onComplete(int retCode, String retMsg, BeldelinEntity beldelinEntity) {
				if(retCode == 0){
					listener.onComplete(0, retMsg, beldelinEntity);
					islogin = true;
					dismiss();
				}else if(retCode == 100){//需要确认后再登录
					// The retry keeps the same username, password and auto_name and changes only
					// confirm_status to "1".
					params.putString("confirm_status", "1");
					DialogActivity dA = new DialogActivity("offical",retMsg,params);
					BeldelinActivityUtil.start(mActivity, dA);
				}else{
					BeldelinToastUtil.showMessage(mActivity, retMsg);
					listener.onComplete(retCode, retMsg, null);
				}
			}
		});
	}
	
	/**
	 * Hosts a confirmation BeldelinDialog for a login that returned code 100 or needs approval
	 * before linking; channel must be "google", "facebook" or "offical" or OK only finishes the
	 * activity.
	 */
	class DialogActivity extends BeldelinActivityControl{
		/**
		 * Channel key that selects which login the confirmation OK button repeats.
		 */
		String channel = "";
		String msg = "";
		Bundle params;
		DialogActivity(String channel,String msg,Bundle params){
			this.channel = channel;
			this.msg = msg;
			this.params = params;
		}
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// The confirmation dialog is built once the hosting activity, started through
			// BeldelinActivityUtil.start, is created.
			showConfirmdDialog(channel,msg,params);
		}
			
		@Override
		public void onDestroy() {
			super.onDestroy();
		}
		
		private void showConfirmdDialog(final String channel,String s,final Bundle params) {
			BeldelinDialog confirmdDialog = new BeldelinDialog(activity);
			confirmdDialog.setMessage(s);
			// Cancel closes the dialog and its activity and reports -101 "user cancel." when a
			// listener is set; the login dialog itself stays open.
			confirmdDialog.setNegativeButton(lang1.cancelTxt(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					activity.finish();
					if(listener != null){
						listener.onComplete(-101, "user cancel.", null);
					}
				}
			});
			confirmdDialog.setPositiveButton(lang1.okTxt(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// google and facebook retry with the stored confirm_status; offical passes the
					// whole bundle, with its credentials, to officalApiLogin. Any other channel
					// starts no login.
					switch(channel){
					case "google":
						googleApiLogin(params.getString("confirm_status"));
						break;
					case "facebook":
						facebookApiLogin(params.getString("confirm_status"));
						break;
					case "offical":
						officalApiLogin(params);
						break;
					}
					// The hosting activity is finished after the retry has been started; the retry
					// result still reaches the login dialog's listener.
					activity.finish();
				}
			});
			confirmdDialog.show();
		}
	}
	 /** 点击dialog取消按钮、关闭按钮 ，回调onCompelete*/
	 @Override
	 public void dismiss() {
		 // Any dismiss without islogin set reports -102 "user cancel.", including one triggered
		 // from onBackPressed, so success paths set islogin before they call dismiss.
		 if (listener != null) {
			 if(!islogin){
				 listener.onComplete(-102, "user cancel.", null);
			 }
		 }
		 super.dismiss();
	 }
	 /**
	  * 返回键
	  */
	 @Override
	 public void onBackPressed() {
		 // The base handling runs first; the page switch is then posted to the UI thread and uses
		 // showPage as it was when the post ran.
		 super.onBackPressed();
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Writes the current page id to standard output on every Back press.
					System.out.println("dfp:onback:" + showPage);
					
					// Back moves to a fixed parent page instead of a history: the SMS and email
					// pages go to the more-logins page, and recovery pages 5, 6 and 9 all go to
					// recovery step 1.
					switch(showPage){
					case 1: //登录
							// On the entry page Back closes the dialog only when canClose is true;
							// otherwise the page stays as it is.
							if(canClose){ 
								dismiss(); 
							} 
							break;
					case 7: //手机登录
							moreLoginPage();
							break;
					case 8: //邮箱绑定
							moreLoginPage();
							break;
					case 4: //找回密码
							// isDefualt is set only by defualLoginDialog, so Back returns to
							// whichever entry page the user started from; beldelinLoginPage never
							// clears it.
							if(isDefualt){
								defualLoginDialog();
							}else{
								beldelinLoginPage();
							}
							break;
					case 5: //找回密码STEP2
							showFindPsdStep1();
							break;
					case 6: //通过手机或邮箱找回密码
							showFindPsdStep1();
							break;
					case 9: //修改密码
							showFindPsdStep1();
							break;
					// More logins, sign-up and account login all go back to the entry page that
					// isDefualt selects.
					case 2: //更多登录方式
					case 3: //注册
					case 10: //平台登录
							if(isDefualt){
								defualLoginDialog();
							}else{
								beldelinLoginPage();
							}
							break;
					// Covers page 0 and any id not listed above; the dialog closes only when
					// canClose allows it.
					default:
						if(canClose){ dismiss(); }
						break;
					}
				}
			});
	 }
}
