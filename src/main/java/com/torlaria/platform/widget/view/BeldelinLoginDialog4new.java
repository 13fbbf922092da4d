/*
 * Runs a login dialog that shows one inflated page at a time inside mainLayout. The pages cover
 * account and password login, phone and email code login, third-party buttons, registration,
 * password reset and a multi-step account recovery flow. Every page builder clears mainLayout,
 * builds its views and stores a page number in showPage, and onBackPressed maps that number back
 * to the page it rebuilds. The recovery steps share the faparams Bundle and the officalback,
 * offListBack and findwaysBack markers, which decide where back leads. Every login request goes
 * through TorlaRia: code 0 reports success to the caller's listener and closes the dialog, code
 * 100 asks the user to confirm and then retries with confirm_status "1", and any other code shows
 * a toast.
 */
package com.torlaria.platform.widget.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beldelin.sdk.R;
import com.torlaria.platform.android.BeldelinConf;
import com.torlaria.platform.android.BeldelinEntity;
import com.torlaria.platform.android.BeldelinLang;
import com.torlaria.platform.android.BeldelinProxy;
import com.torlaria.platform.android.TorlaRia;
import com.torlaria.platform.android.BeldelinToastUtil;
import com.torlaria.platform.android.BeldelinUtil;
import com.torlaria.platform.android.SwiftLang;
import com.torlaria.platform.android.common.BeldelinActivityControl;
import com.torlaria.platform.android.common.BeldelinActivityUtil;
import com.torlaria.platform.widget.BeldelinDialog;
import com.torlaria.platform.widget.BeldelinViewUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 新版本登陆弹窗
 */
public class BeldelinLoginDialog4new extends BeldelinBaseAppDialog4new {

	/**
	 * Page marker read by onBackPressed: 1 official login, 2 more logins, 3 register, 4 reset step
	 * 1, 5 reset method choice, 6 reset by phone or email, 7 phone login, 8 email login, 9 new
	 * password, 10 simple login, 11 recovered-account login, 12 account list, 13 phone recovery,
	 * 14 email recovery, 15 recovery method choice, 16 other recovery ways, 17 recovery start,
	 * 1000 the only page.
	 */
	private int showPage = 0;// 当前页面
	/**
	 * Bound by showSignUpSimple each time it runs and read later by its register click listener,
	 * so they always point at the fields of the current sign-up page.
	 */
	EditText userName, psd, confirmPsd;
	/**
	 * userEt is bound in reset step 1. vcodeEt is rebound by every reset page, so the Next
	 * listener of each page reads that page's picture-code field.
	 */
	EditText userEt, vcodeEt;
	/**
	 * Set to this in onCreate.
	 */
	BeldelinLoginDialog4new loginDialog;// dialog

	Activity mActivity;
	TorlaRia.LoginListener listener;// 登陆回调
	BeldelinNewViewUtils viewUtils;// 控件管理类
	BeldelinLang lang;
	SwiftLang swiftLang;
	/**
	 * Every success path sets this flag before it calls dismiss(), so the overridden dismiss()
	 * does not also report a cancel to the listener.
	 */
	boolean islogin = false;// 是否登录
	String titleStr = "";// 标题内容
	/**
	 * Only read in the default branch of onBackPressed: on a page with no mapped predecessor, back
	 * closes the dialog only when this flag is true.
	 */
	private boolean canClose = false;
	int officalback = 0;// 找账号登录界面返回键：1-找回账号选择界面，2-手机找账号界面，3-邮箱找账号界面，4-官方账号列表界面
	/**
	 * When true, the auto-login button is hidden on the official page and left out on the default
	 * page.
	 */
	boolean isReLogin = false;// 是否重新登录
	/**
	 * Taken from the showRegist config value in the constructor. It hides the register link on the
	 * official and simple login pages.
	 */
	boolean showRegist = true;// 是否显示注册按钮

	/**
	 * Filled from the input fields at click time. countryCodeStr is shared by phone login and
	 * phone recovery, and the spinner updates it when an item is selected.
	 */
	String mobileStr = "";
	String mobileCodeStr = "";
	String countryCodeStr = "";
	String userNameStr = "";
	/**
	 * Choice on the reset and recovery method pages: 1 means phone, 2 means email, taken from the
	 * radio button tags. Each of those pages resets it to 1.
	 */
	public int checked = 0;
	String emailStr = "";
	String emailCodeStr = "";
	
	/**
	 * Stays null when the orientation is neither landscape nor portrait.
	 */
	Demins4new demins;// 尺寸管理
	/**
	 * Ordered login-icon entries, each split on "#" and read by the part after it.
	 * defualLoginDialog blanks entries it has already placed, so moreLoginPage skips them and
	 * shows only the remaining methods.
	 */
	String[] sorts = BeldelinUtil.getIconsSort();

	// 登陆回调
	TorlaRia.LoginListener mloginlistener = new TorlaRia.LoginListener() {
		@Override
		public void onComplete(final int retCode, final String retMsg, final BeldelinEntity kunlduncEntity) {
			mActivity.runOnUiThread(new Runnable() { // 在UI线程中执行下列操作
				@Override
				public void run() {
					// Success passes the entity through to the caller's listener and closes the
					// dialog.
					if (retCode == 0) {
						listener.onComplete(0, retMsg, kunlduncEntity);
						// Must be set before dismiss(), otherwise dismiss() would report a cancel
						// right after the success.
						islogin = true;
						dismiss();
					} else {
						// On failure the message is shown, the listener gets the code with a null
						// entity, and the dialog stays open for another try.
						BeldelinToastUtil.showMessage(mActivity, retMsg);
						listener.onComplete(retCode, retMsg, null);
					}
				}
			});
		}
	};

	/**
	 * 初始化
	 * 
	 * @param activity
	 *            the context of the application
	 * @param cancelAble
	 *            返回键是否可关闭弹窗
	 * @param listener
	 *            the specified listener
	 */
	public BeldelinLoginDialog4new(Activity activity, boolean cancelAble, TorlaRia.LoginListener listener) {

		// The constructor only reads language helpers and config values; no page is built until
		// onCreate runs.
		super(activity, 298);
		this.mActivity = activity;
		lang = BeldelinLang.getInstance();
		swiftLang = SwiftLang.getInstance();
		viewUtils = new BeldelinNewViewUtils(mActivity);
		this.listener = listener;
		this.canClose = cancelAble;
		titleStr = swiftLang.loginTile();
		// A non-empty sdk_company_text config value replaces the localized title.
		if (!TextUtils.isEmpty(BeldelinConf.getParam("sdk_company_text"))) {
			titleStr = BeldelinConf.getParam("sdk_company_text");
		}

		// The current screen orientation picks the dimension set.
		int ori = activity.getResources().getConfiguration().orientation;

		if (ori == Configuration.ORIENTATION_LANDSCAPE) {// 横屏
			demins = new Demins4Landscape();
		} else if (ori == Configuration.ORIENTATION_PORTRAIT) {// 竖屏
			demins = new Demins4Portrait();
		}

		// Boolean.parseBoolean returns true only for "true" in any letter case, so any other
		// non-empty value hides the register link.
		if (!TextUtils.isEmpty(BeldelinConf.getParam("showRegist"))) {
			showRegist = Boolean.parseBoolean(BeldelinConf.getParam("showRegist"));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The base class onCreate must run first, because every page builder adds its views to
		// mainLayout.
		super.onCreate(savedInstanceState);

		loginDialog = this;

		// offical_login "1" opens the account and password page. Any other value opens the button
		// list built by defualLoginDialog.
		if (TextUtils.equals("1", BeldelinConf.getParam("offical_login"))) {
			beldelinLoginPage();// 默认官方登录
		} else {
			defualLoginDialog();
		}

		// When none of the six login flags is "1", the chooser is replaced by the plain account
		// page. Raising showPage to 1000 overrides the 10 that simpleLoginPage set, so back falls
		// to the default branch and closes the dialog only when canClose is true.
		if (countLoginBtn() == 0) {
			simpleLoginPage();
			showPage = 1000;// 加大页面数，暂无比字段序号大的值
		}
	}

	/**
	 * Only pages built after this call show the new title and hide auto login, so it has to be
	 * called before the dialog is created.
	 */
	public void setReLogin() {
		isReLogin = true;
		titleStr = "Switch account";
	}

	/**
	 * 设置标题
	 * 
	 * @param layout
	 */
	private void setTitle(View layout, String titlestr) {

		TextView titletv = layout.findViewById(R.id.title_tv);
		// The size is given in raw pixels after sp2px scaling, so it does not scale a second time.
		titletv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(19));
		titletv.setText(titlestr);
	}

	/**
	 * 设置返回按钮
	 * 
	 * @param layout
	 */
	private void setBackBtn(View layout, View.OnClickListener backListener) {

		// The outer 30x25 dp layout receives the click, which gives the 10x10 dp back icon a
		// larger touch area.
		RelativeLayout back_rl = layout.findViewById(R.id.back_rl);// 返回按钮外布局
		RelativeLayout.LayoutParams back_rl_params = (RelativeLayout.LayoutParams) back_rl.getLayoutParams();
		back_rl_params.width = dip2px(30);
		back_rl_params.height = dip2px(25);
		back_rl.setLayoutParams(back_rl_params);
		back_rl.setOnClickListener(backListener);

		TextView back = layout.findViewById(R.id.back);// 返回按钮
		RelativeLayout.LayoutParams back_params = (RelativeLayout.LayoutParams) back.getLayoutParams();
		back_params.width = dip2px(10);
		back_params.height = dip2px(10);
		back.setLayoutParams(back_params);
	}

	/**
	 * 设置取消按钮
	 * 
	 * @param layout
	 */
	private void setCloseBtn(View layout) {

		// Same enlarged touch area as the back button. A click calls dismiss(), which reports a
		// cancel unless a login has already succeeded.
		RelativeLayout close_rl = layout.findViewById(R.id.close_rl);// 关闭按钮外布局
		RelativeLayout.LayoutParams close_rl_params = (RelativeLayout.LayoutParams) close_rl.getLayoutParams();
		close_rl_params.width = dip2px(30);
		close_rl_params.height = dip2px(25);
		close_rl.setLayoutParams(close_rl_params);

		TextView close = layout.findViewById(R.id.close);// 关闭按钮
		RelativeLayout.LayoutParams close_params = (RelativeLayout.LayoutParams) close.getLayoutParams();
		close_params.height = dip2px(10);
		close_params.width = dip2px(10);
		close.setLayoutParams(close_params);

		close_rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * 设置密码显示状态
	 * 
	 * @param layout
	 */
	private void setPswState(View layout, int viewid, EditText ed_psw) {

		// Links the checkbox to the password field: checked shows the plain text, unchecked masks
		// it again. It also fixes the field width at 230 dp.
		CheckBox psw_state = layout.findViewById(viewid);
		RelativeLayout.LayoutParams stateParams = (RelativeLayout.LayoutParams) psw_state.getLayoutParams();
		stateParams.height = dip2px(13);
		stateParams.width = dip2px(22);
		psw_state.setLayoutParams(stateParams);
		psw_state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked)// 选中状态 显示明文
					ed_psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				else// 未选中 隐藏明文
					ed_psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
		});

		// Writes straight into the field's existing layout params so only the width changes.
		ViewGroup.LayoutParams lParams = ed_psw.getLayoutParams();
		lParams.width = dip2px(230);
		ed_psw.setLayoutParams(lParams);
	}

	/* --------------------------------官方登录界面--------------------------------- */
	// TODO 官方登录界面
	private void beldelinLoginPage() {

		// Rebuilds the official account and password page from scratch. Every visit inflates a new
		// layout, so text typed earlier is lost.
		mainLayout.removeAllViews();// 清除原有布局，添加本页面布局
		showPage = 1;// 记录界面标记

		// Clearing this flag lets the simple login page show its register link again after the
		// recovery flow.
		isFromFindac = false;// 记录不是从找账号界面返回

		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.beldelin_login_layout, null);
		// The padding values are converted through dip2px; the leading-zero literals 02 and 00 are
		// octal and equal 2 and 0.
		layout.setPadding(dip2px(18), dip2px(02), dip2px(18), dip2px(00));
		mainLayout.addView(layout);// 加载官方登录界面布局

		// 加载界面标题
		if (TextUtils.isEmpty(titleStr)) {
			titleStr = swiftLang.loginTile();
		}
		setTitle(layout, titleStr);

		setCloseBtn(layout);// 设置取消按钮

		LinearLayout scrollView = layout.findViewById(R.id.scrollView);// 滑动布局

		// 账号输入框
		RelativeLayout userName_rl = layout.findViewById(R.id.userName_rl);
		// These params are reused for the password row below, so both rows get the same 23 dp
		// height and 17 dp top margin.
		LinearLayout.LayoutParams NameRlParams = (LinearLayout.LayoutParams) userName_rl.getLayoutParams();// 用户名输入框外布局params
		NameRlParams.height = dip2px(23);// 用户名输入框外布局高度

		NameRlParams.setMargins(00, dip2px(17), 00, 00);

		// The edited params are applied again so the new height and margin take effect.
		userName_rl.setLayoutParams(NameRlParams);

		// 用户名输入框
		final EditText userName_et = userName_rl.findViewById(R.id.userName_et);

		userName_et.setHint(swiftLang.userNameTxt());
		userName_et.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));

		// 密码输入框
		RelativeLayout password_rl = layout.findViewById(R.id.password_rl);
		// 设定输入框布局参数
		password_rl.setLayoutParams(NameRlParams);

		final EditText password_et = password_rl.findViewById(R.id.password_et);
		password_et.setHint(swiftLang.passwordTxt());
		password_et.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		// Starts masked; setPswState below lets the checkbox reveal the text.
		password_et.setTransformationMethod(PasswordTransformationMethod.getInstance());

		setPswState(layout, R.id.psw_state, password_et);

		TextView find_psw_tv = layout.findViewById(R.id.find_psw_tv);// 找回密码
		RelativeLayout.LayoutParams findPswParams = (RelativeLayout.LayoutParams) find_psw_tv.getLayoutParams();
		findPswParams.setMargins(00, dip2px(07), 00, dip2px(15));
		find_psw_tv.setLayoutParams(findPswParams);
		find_psw_tv.setText(swiftLang.forgetPswTxt());
		find_psw_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		// Opens password reset step 1 and records page 4.
		find_psw_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				showFindPsdStep1();
			}
		});

		// 找回账号
		TextView find_account_tv = layout.findViewById(R.id.find_account_tv);// 找回账号
		RelativeLayout.LayoutParams findAcontParams = (RelativeLayout.LayoutParams) find_account_tv.getLayoutParams();
		findAcontParams.setMargins(00, dip2px(07), 00, dip2px(15));
		find_account_tv.setLayoutParams(findAcontParams);
		find_account_tv.setText(swiftLang.findAccountTitleTxt());
		find_account_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		// Opens the recovery start page, which also sets isFromFindac.
		find_account_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				findAccountStep1();// 设置找账号页面

			}
		});
		// 判断是否隐藏找回账号
		if (BeldelinProxy.getInstance().getMetaData().getBoolean("Beldelin.hideFindAccount"))
			find_account_tv.setVisibility(View.GONE);

		// 登录按钮
		TextView login_bt = layout.findViewById(R.id.offical_login_tv);
		RelativeLayout.LayoutParams loBtParams = (RelativeLayout.LayoutParams) login_bt.getLayoutParams();
		loBtParams.height = dip2px(35);
		loBtParams.width = dip2px(261);
		login_bt.setLayoutParams(loBtParams);
		login_bt.setText(swiftLang.signInTxt());
		login_bt.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(15));
		// 点击事件
		login_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The user name is sent as typed, while the password is trimmed. Empty input stops
				// with a toast before any request is made.
				String userNameStr = userName_et.getText().toString();
				if (TextUtils.isEmpty(userNameStr)) {
					BeldelinToastUtil.showMessage(mActivity, swiftLang.userNameErr());
					return;
				}

				String passwordStr = password_et.getText().toString();
				if (TextUtils.isEmpty(passwordStr)) {
					BeldelinToastUtil.showMessage(mActivity, swiftLang.passwordErr());
					return;
				}

				Bundle params = new Bundle();
				params.putString("username", userNameStr);
				params.putString("userpass", passwordStr.trim());
				params.putString("auto_name", TorlaRia.getAutoName());
				// The first attempt always sends "0". A code-100 reply leads to a resend with "1"
				// through DialogActivity.
				params.putString("confirm_status", "0");// 一次确认和二次确认的标志，0-为一次，1-为二次
				officalApiLogin(params);
			}
		});

		// 自动登录
		TextView auto_login_tv = layout.findViewById(R.id.auto_login_tv);// 自动登录按钮
		RelativeLayout.LayoutParams autoLoginParams = (RelativeLayout.LayoutParams) auto_login_tv.getLayoutParams();
		autoLoginParams.height = dip2px(35);
		autoLoginParams.width = dip2px(261);
		autoLoginParams.setMargins(00, dip2px(07), 00, dip2px(06));
		auto_login_tv.setLayoutParams(autoLoginParams);
		auto_login_tv.setText(swiftLang.autoLoginBtnTxt());
		auto_login_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(15));
		auto_login_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the shared mloginlistener, which posts to the UI thread itself.
				TorlaRia.autoLogin(mActivity, mloginlistener);
			}
		});

		// 未开启自动登录或重新登录时隐藏自动登录按钮
		if (!TextUtils.equals("1", BeldelinConf.getParam("auto_login")) || isReLogin) {
			// Hidden when auto_login is not "1" or when the dialog was opened with setReLogin.
			auto_login_tv.setVisibility(View.GONE);

		}

		// 第三方登录
		LinearLayout i_login_ll = layout.findViewById(R.id.third_login_ll);
		LinearLayout.LayoutParams i_loLLParams = (LinearLayout.LayoutParams) i_login_ll.getLayoutParams();
		i_loLLParams.height = dip2px(45);

		// One params object is shared by all four icons, so they get the same 34 dp size and
		// margins.
		LinearLayout.LayoutParams i_btParams = new LinearLayout.LayoutParams(dip2px(34), dip2px(34));
		i_btParams.setMargins(0, dip2px(4), dip2px(8), 0);

		final TextView googleBt = new TextView(mActivity);// google登录
		googleBt.setLayoutParams(i_btParams);
		googleBt.setBackgroundResource(R.drawable.gg_login);
		googleBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				googleApiLogin("0");
			}
		});

		final TextView facebookBt = new TextView(mActivity);// facebook登录
		facebookBt.setLayoutParams(i_btParams);
		facebookBt.setBackgroundResource(R.drawable.fb_login);
		facebookBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				facebookApiLogin("0");
			}
		});

		final TextView phoneBt = new TextView(mActivity);// 手机登录
		phoneBt.setLayoutParams(i_btParams);
		phoneBt.setBackgroundResource(R.drawable.phone_login);
		phoneBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				showPhoneLoginView();
			}
		});

		final TextView emailBt = new TextView(mActivity);// 邮箱登录
		emailBt.setLayoutParams(i_btParams);
		emailBt.setBackgroundResource(R.drawable.email_login);
		emailBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				showEmailBindView();
			}
		});

		// A fresh copy of the order is fetched, so blanking entries here would not affect the
		// sorts field.
		String[] loginSortsORD = BeldelinUtil.getIconsSort();

		// Walks from the last entry to the first, so the last entry's icon is added first. For
		// example ["1#g","2#f","3#m"] adds phone, then Facebook, then Google.
		for (int i = loginSortsORD.length - 1; i >= 0; i--) {
			// Every entry must contain "#", since only the part after it is read.
			String value = loginSortsORD[i].split("#")[1];

			switch (value) {
			// Each icon is added only when its matching config flag is "1". Unknown letters are
			// ignored.
			case "m":
				if (TextUtils.equals("1", BeldelinConf.getParam("sms_login")))
					i_login_ll.addView(phoneBt);
				break;
			case "f":
				if (TextUtils.equals("1", BeldelinConf.getParam("facebook_login")))
					i_login_ll.addView(facebookBt);
				break;
			case "g":
				if (TextUtils.equals("1", BeldelinConf.getParam("google_login")))
					i_login_ll.addView(googleBt);
				break;
			case "e":
				if (TextUtils.equals("1", BeldelinConf.getParam("email_login")))
					i_login_ll.addView(emailBt);
				break;
			default:
				break;
			}
		}

		// 底部注册布局
		TextView registTv = layout.findViewById(R.id.regist_tv);
		registTv.setText(swiftLang.signUpTxt());
		registTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(14));

		// 隐藏
		if (!showRegist) {
			registTv.setVisibility(View.GONE);
		}
		// Opens the simple sign-up page and records page 3.
		registTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSignUpSimple();

			}
		});

		// The tip view is always built, but it is added under the scroll area only when the config
		// text is non-empty.
		String login_interface_tip = BeldelinConf.getParam("login_interface_tip");
		TextView warnTextview = viewUtils.getTextview(login_interface_tip);
		if (!TextUtils.isEmpty(login_interface_tip))
			scrollView.addView(warnTextview);
	}

	/* --------------------------------更多登录界面--------------------------------- */
	// TODO 更多登录界面
	private void moreLoginPage() {

		// Page 2; back returns to the default or official page.
		showPage = 2;// 记录界面标记

		// 清除原有布局，添加更多登录界面
		mainLayout.removeAllViews();

		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.more_login_layout, null);
		layout.setPadding(dip2px(18), dip2px(02), dip2px(18), dip2px(00));
		mainLayout.addView(layout);

		setCloseBtn(layout);// 设置取消按钮

		// 第三方登录按钮
		LinearLayout i_login_ll = layout.findViewById(R.id.third_login_ll);// 第三方登录布局
		LinearLayout.LayoutParams i_loLLParams = (LinearLayout.LayoutParams) i_login_ll.getLayoutParams();
		// The strip is fixed at 130 dp tall and centered horizontally.
		i_loLLParams.height = dip2px(130);
		i_loLLParams.gravity = Gravity.CENTER_HORIZONTAL;
		i_login_ll.setLayoutParams(i_loLLParams);

		// One 40 dp params object with 22 dp side margins is shared by every icon on this page.
		LinearLayout.LayoutParams i_btParams = new LinearLayout.LayoutParams(dip2px(40), dip2px(40));
		i_btParams.setMargins(dip2px(22), dip2px(21), dip2px(22), 0);

		final TextView accountBt = new TextView(mActivity);// 账号登录
		accountBt.setLayoutParams(i_btParams);
		accountBt.setBackgroundResource(R.drawable.beldelin_login);
		// Opens the simple account page, page 10.
		accountBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				simpleLoginPage();
			}
		});

		final TextView guestBt = new TextView(mActivity);// 游客登录
		guestBt.setLayoutParams(i_btParams);
		guestBt.setBackgroundResource(R.drawable.guest_login);
		guestBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// 游客登录
				TorlaRia.autoLogin(mActivity, mloginlistener);
			}
		});

		final TextView phoneBt = new TextView(mActivity);// 手机登录
		phoneBt.setLayoutParams(i_btParams);
		phoneBt.setBackgroundResource(R.drawable.phone_login);
		phoneBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				showPhoneLoginView();
			}
		});

		final TextView emailBt = new TextView(mActivity);// 邮箱登录
		emailBt.setLayoutParams(i_btParams);
		emailBt.setBackgroundResource(R.drawable.email_login);
		emailBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				showEmailBindView();
			}
		});

		final TextView googleBt = new TextView(mActivity);// google登录
		googleBt.setLayoutParams(i_btParams);
		googleBt.setBackgroundResource(R.drawable.gg_login);
		googleBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				googleApiLogin("0");
			}
		});

		final TextView facebookBt = new TextView(mActivity);// facebook登录
		facebookBt.setLayoutParams(i_btParams);
		facebookBt.setBackgroundResource(R.drawable.fb_login);
		facebookBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				facebookApiLogin("0");
			}
		});
		// Reads the sorts field, whose entries already placed on the default page were blanked
		// there, so only the leftover methods appear here.
		for (int i = sorts.length - 1; i >= 0; i--) {

			// Blank entries are skipped before splitting, because a blank entry has no part after
			// "#".
			if (!TextUtils.isEmpty(sorts[i])) {

				String value = sorts[i].split("#")[1];

				switch (value) {
				case "o":
					if (TextUtils.equals("1", BeldelinConf.getParam("account_login")))
						i_login_ll.addView(accountBt);
					break;
				case "a":
					if (TextUtils.equals("1", BeldelinConf.getParam("auto_login")))
						i_login_ll.addView(guestBt);
					break;
				case "e":
					if (TextUtils.equals("1", BeldelinConf.getParam("email_login")))
						i_login_ll.addView(emailBt);
					break;
				case "g":
					if (TextUtils.equals("1", BeldelinConf.getParam("google_login")))
						i_login_ll.addView(googleBt);
					break;
				case "f":
					if (TextUtils.equals("1", BeldelinConf.getParam("facebook_login")))
						i_login_ll.addView(facebookBt);
					break;
				case "m":
					if (TextUtils.equals("1", BeldelinConf.getParam("sms_login")))
						i_login_ll.addView(phoneBt);
					break;
				default:
					break;
				}
			}
		}

		// 返回按钮
		setBackBtn(layout, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	// TODO 判断账号是否绑定过
	public boolean isBindAccount() {

		boolean nothingBound = false;
		String fb = TorlaRia.getUserEntity().getFbUserName();
		String gg = TorlaRia.getUserEntity().getGgUserName();
		String official = TorlaRia.getUserEntity().getOfficialName();
		String email = TorlaRia.getUserEntity().getEmail();
		String mobile = TorlaRia.getUserEntity().getMobile();

		if (TextUtils.isEmpty(fb) && TextUtils.isEmpty(gg) && TextUtils.isEmpty(official) && TextUtils.isEmpty(email)
				&& TextUtils.isEmpty(mobile)) {
			nothingBound = true;
		}
		return nothingBound;
	}

	// TODO 是否显示更多按钮
	public boolean isShowMore() {
		// True when more than four login methods are enabled. The default page then shows three
		// methods plus a More button.
		boolean show = false;

		if (countLoginBtn() > 4) {
			show = true;
		}
		return show;
	}

	// TODO 获得登录按钮个数
	private int countLoginBtn() {
		// Counts six config flags equal to "1". auto_login is counted even when isReLogin keeps
		// its button off the default page.
		int btnNum = 0;

		if (TextUtils.equals("1", BeldelinConf.getParam("sms_login"))) {
			btnNum++;
		}
		if (TextUtils.equals("1", BeldelinConf.getParam("google_login"))) {
			btnNum++;
		}
		if (TextUtils.equals("1", BeldelinConf.getParam("facebook_login"))) {
			btnNum++;
		}
		if (TextUtils.equals("1", BeldelinConf.getParam("account_login"))) {
			btnNum++;
		}
		if (TextUtils.equals("1", BeldelinConf.getParam("email_login"))) {
			btnNum++;
		}
		if (TextUtils.equals("1", BeldelinConf.getParam("auto_login"))) {
			btnNum++;
		}

		return btnNum;
	}

	/* --------------------------------手机登录界面--------------------------------- */
	// TODO 手机号码登录界面
	public void showPhoneLoginView() {
		// Page 7; back returns to the default page if it was ever shown, otherwise to the official
		// page.
		showPage = 7;// 记录界面标记

		// 清除原有布局，添加手机登录界面
		mainLayout.removeAllViews();

		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.banding_phone_layout, null);
		layout.setPadding(dip2px(18), dip2px(02), dip2px(18), dip2px(00));
		mainLayout.addView(layout);

		setTitle(layout, swiftLang.loginTile());
		setCloseBtn(layout);// 设置取消按钮

		// attach_phone wires the spinner, picture code, SMS send and confirm button for login.
		attach_phone(layout);

		// 返回按钮
		setBackBtn(layout, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * Builds the phone login form on an already inflated layout. The confirm button sends
	 * "countrycode-number" together with the SMS code to phoneApiLogin.
	 */
	private void attach_phone(final View layout) {
		// 手机输入框外布局
		LinearLayout layout_part1_ll = layout.findViewById(R.id.layout_part1_ll);
		LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) layout_part1_ll.getLayoutParams();
		llParams.setMargins(00, dip2px(15), 00, 00);

		// 分割PhoneEdittext
		TextView split_line_tv = layout.findViewById(R.id.split_line_tv);
		LinearLayout.LayoutParams sParams = (LinearLayout.LayoutParams) split_line_tv.getLayoutParams();
		sParams.height = dip2px(13);
		sParams.width = dip2px(1);
		sParams.setMargins(dip2px(4), 0, dip2px(5), 0);
		split_line_tv.setLayoutParams(sParams);

		// 手机输入框
		final EditText phone_tv = layout.findViewById(R.id.phone_tv);
		phone_tv.setHint(swiftLang.mobileTxt());
		phone_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		phone_tv.setLayoutParams(new LinearLayout.LayoutParams(dip2px(185), LinearLayout.LayoutParams.WRAP_CONTENT));

		// 读取国家码列表
		String[] countries = BeldelinUtil
				.readPrefs(mActivity, "beldelin_phone_country", "keys")
				.split("#");
		final List<String> items = new ArrayList<>();// 国家码选项
		for (String item : countries) {
			if (!TextUtils.isEmpty(item))
				items.add(item);
		}

		// The first raw segment becomes the default code before any spinner selection happens.
		if (countries != null && countries.length > 0) {
			countryCodeStr = countries[0];
		}

		final Spinner country_spinner = layout.findViewById(R.id.country_spinner);// 国家码选择
		// Reads Spinner's private mPopup field through reflection so the dropdown height can be
		// capped. Any exception is swallowed, and the dropdown then keeps its normal height.
		try {
			Field popup = Spinner.class.getDeclaredField("mPopup");
			popup.setAccessible(true);
			// Get private mPopup member variable and try cast to ListPopupWindow
			ListPopupWindow popupWindow = (ListPopupWindow) popup.get(country_spinner);

			// With more than five codes the list is limited to 175 dp tall and scrolls. Five or
			// fewer items show at full length.
			if (items.size() > 5) {
				popupWindow.setHeight(dip2px(175));
			}

		} catch (Exception e) {
			// silently fail...
		}

		// Moves the dropdown 50 dp right and 1 dp up from the spinner.
		country_spinner.setDropDownHorizontalOffset(dip2px(50));
		country_spinner.setDropDownVerticalOffset(dip2px(-01));
		country_spinner
				.setPopupBackgroundDrawable(
						BeldelinViewUtils.getGradientDrawable(GradientDrawable.RECTANGLE, dip2px(01),
								Color.parseColor("#D6D6D6"), Color.WHITE));

		LinearLayout.LayoutParams spLParams = (LinearLayout.LayoutParams) country_spinner.getLayoutParams();
		spLParams.width = dip2px(45);
		country_spinner.setLayoutParams(spLParams);

		// getDropDownView inflates the item layout itself when no row is recycled and sets size,
		// text and padding on every call, so all dropdown rows look the same.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, R.layout.adapter_mytopactionbar_spinner_item,
				items) {
			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = getLayoutInflater().inflate(R.layout.adapter_mytopactionbar_spinner_item, parent,
							false);
				}
				TextView spinner_textView = convertView.findViewById(R.id.spinner_textView);
				spinner_textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
				spinner_textView.setText(getItem(position));
				spinner_textView.setPadding(dip2px(4), dip2px(06), dip2px(00), dip2px(06));
				return convertView;
			}
		};
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		country_spinner.setAdapter(adapter);

		// 选择国家后回调
		country_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The selected code replaces countryCodeStr and is used by both the send and
				// confirm handlers.
				countryCodeStr = (String) country_spinner.getSelectedItem();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// 验证码输入框
		final EditText usercode_et = layout.findViewById(R.id.pic_code);
		LinearLayout.LayoutParams codeParams = (LinearLayout.LayoutParams) usercode_et.getLayoutParams();
		codeParams.height = dip2px(25);
		codeParams.width = dip2px(159);
		codeParams.setMargins(0, dip2px(15), dip2px(8), 0);
		usercode_et.setHint(swiftLang.vCodeTxt());
		usercode_et.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		// The keyboard shows a Done key.
		usercode_et.setImeOptions(EditorInfo.IME_ACTION_DONE);

		// 验证码显示
		final ImageView vcode_iv = layout.findViewById(R.id.vcode_iv);
		LinearLayout.LayoutParams vcImParams = new LinearLayout.LayoutParams(dip2px(59), dip2px(25));
		vcImParams.setMargins(00, dip2px(15), 00, 0);
		vcode_iv.setLayoutParams(vcImParams);

		TextView refresh_tv = layout.findViewById(R.id.refresh_tv);// 刷新获取图片验证码按钮
		LinearLayout.LayoutParams refreshParams = (LinearLayout.LayoutParams) refresh_tv.getLayoutParams();
		refreshParams.width = dip2px(17);
		refreshParams.height = dip2px(15);
		refreshParams.setMargins(dip2px(8), dip2px(6), 0, 0);
		refresh_tv.setLayoutParams(refreshParams);

		refresh_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Loads a new picture code into the image view.
				viewUtils.setImage(mActivity, vcode_iv);
			}
		});

		// Loads the first picture code as soon as the page is built.
		viewUtils.setImage(mActivity, vcode_iv);

		RelativeLayout part2_rl = layout.findViewById(R.id.part2_rl);
		LinearLayout.LayoutParams part2_RlParams = (LinearLayout.LayoutParams) part2_rl.getLayoutParams();
		part2_RlParams.setMargins(0, dip2px(20), 0, 0);
		part2_rl.setLayoutParams(part2_RlParams);

		// 手机验证码输入框
		final EditText phone_code_tv = layout.findViewById(R.id.phone_code_tv);
		phone_code_tv.setHint(swiftLang.codeTxt());
		phone_code_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		phone_code_tv.getLayoutParams().width = dip2px(170);

		// 发送手机验证码
		final TextView send_btn = layout.findViewById(R.id.send_btn);
		send_btn.setText(swiftLang.sendTxt());
		send_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		send_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks run in a fixed order: picture code, then number, then the country's
				// pattern. The first failure shows its toast and stops.
				final String vcode = usercode_et.getText().toString();

				if (TextUtils.isEmpty(vcode)) {
					BeldelinToastUtil.showMessage(mActivity, swiftLang.vCodeErr());
					return;
				}

				mobileStr = phone_tv.getText().toString();
				if (TextUtils.isEmpty(mobileStr)) {
					BeldelinToastUtil.showMessage(mActivity, swiftLang.mobileErr());
					return;
				}

				// 对手机号进行输入有效性判断
				String regular = BeldelinUtil.getPhoneRegular(mActivity, countryCodeStr);

				// An empty pattern from getPhoneRegular rejects every number. matches needs the
				// whole number to fit the pattern.
				if (TextUtils.isEmpty(regular) || !mobileStr.matches(regular)) {

					BeldelinUtil.logd("login dialog", "国家码：" + countryCodeStr +
							"规则：" + regular);
					BeldelinToastUtil.showMessage(mActivity, swiftLang.moblieFormatErr());
					return;
				}

				BeldelinUtil.logd("login dialog", "国家码：" + countryCodeStr + "规则：" + regular +
						mobileStr.matches(regular));

				// refreshCode runs before the request is sent. The callback clears lock for every
				// result code except 0x2e.
				refreshCode(send_btn, swiftLang.sendTxt());
				// Requests an SMS code for purpose "login" with the number sent as
				// "countrycode-number".
				TorlaRia.getMobileCode(mActivity, "login", countryCodeStr + "-" + phone_tv.getText().toString(),
						vcode, new TorlaRia.DialogListener() {

							@Override
							public void onComplete(int retCode, String retMsg) {

								if (retCode != 0x2e) {
									System.out.println("login dialog 停止计时");
									lock = false;
								}
							}
						});
			}
		});

		// 确定按钮
		final TextView enter_bt = layout.findViewById(R.id.enter_bt);
		RelativeLayout.LayoutParams enterParams = (RelativeLayout.LayoutParams) enter_bt.getLayoutParams();
		enterParams.height = dip2px(35);
		enterParams.width = dip2px(261);
		enter_bt.setText(swiftLang.okTxt());
		enterParams.setMargins(00, dip2px(13), 00, dip2px(30));
		enter_bt.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(15));
		enter_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The confirm step checks only that both fields are non-empty. The pattern check
				// is done only on the send button.
				mobileStr = phone_tv.getText().toString();

				if (TextUtils.isEmpty(mobileStr)) {
					BeldelinToastUtil.showMessage(mActivity, swiftLang.mobileErr());
					return;
				}

				mobileCodeStr = phone_code_tv.getText().toString();

				if (TextUtils.isEmpty(mobileCodeStr)) {

					BeldelinToastUtil.showMessage(mActivity, swiftLang.codeErr());
					return;
				}

				Bundle params = new Bundle();
				// Same "countrycode-number" form as the SMS request, so the server sees the same
				// number.
				params.putString("mobile", countryCodeStr + "-" + mobileStr);
				params.putString("code", mobileCodeStr);
				params.putString("confirm_status", "0");// 一次确认和二次确认的标志，0-为一次，1-为二次
				phoneApiLogin(params);
			}
		});
	}

	private Drawable getSpinnerBg() {

		Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.spinner_bg);
		drawable.setBounds(0, 0, dip2px(10), dip2px(05));
		return drawable;
	}

	/* --------------------------------找回密码界面--------------------------------- */
	// TODO 找回密码第一步
	private void showFindPsdStep1() {

		// Reset step 1 (page 4): the user name and picture code go to the server, which replies
		// with the contact details on file.
		showPage = 4;// 记录界面标记

		// 清除原有布局，添加找回密码界面
		mainLayout.removeAllViews();

		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.find_passsword_layout, null);
		layout.setPadding(dip2px(18), dip2px(02), dip2px(18), dip2px(00));
		mainLayout.addView(layout);

		setTitle(layout, swiftLang.retrieveTitle());// 标题
		setCloseBtn(layout);// 设置取消按钮

		// 账号输入框
		userEt = layout.findViewById(R.id.userName_et);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) userEt.getLayoutParams();
		params.height = dip2px(25);
		params.setMargins(00, dip2px(15), 00, 00);
		userEt.setLayoutParams(params);
		userEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		// The hint ends with a colon after the localized label.
		userEt.setHint(swiftLang.userNameTxt() + ":");

		// 验证码输入框
		vcodeEt = layout.findViewById(R.id.pic_code);
		LinearLayout.LayoutParams paramss = (LinearLayout.LayoutParams) vcodeEt.getLayoutParams();
		paramss.height = dip2px(25);
		paramss.width = dip2px(159);
		paramss.setMargins(00, dip2px(17), dip2px(8), 00);
		vcodeEt.setHint(swiftLang.codeTxt());
		vcodeEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		vcodeEt.setImeOptions(EditorInfo.IME_ACTION_DONE);

		// 验证码显示
		final ImageView vcode_iv = layout.findViewById(R.id.vcode_iv);
		LinearLayout.LayoutParams vcImParams = new LinearLayout.LayoutParams(dip2px(59), dip2px(25));
		vcImParams.setMargins(00, dip2px(17), 00, 0);
		vcode_iv.setLayoutParams(vcImParams);

		TextView refresh_tv = layout.findViewById(R.id.refresh_tv);// 刷新获取图片验证码按钮
		LinearLayout.LayoutParams refreshParams = (LinearLayout.LayoutParams) refresh_tv.getLayoutParams();
		refreshParams.width = dip2px(17);
		refreshParams.height = dip2px(15);
		refreshParams.setMargins(dip2px(8), dip2px(6), 00, 00);
		refresh_tv.setLayoutParams(refreshParams);
		refresh_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				viewUtils.setImage(mActivity, vcode_iv);
			}
		});

		viewUtils.setImage(mActivity, vcode_iv);

		// Empty name or code stops with a toast. Otherwise the request goes out as step "Setup1".
		View.OnClickListener nextBtnListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (TextUtils.isEmpty(userEt.getText().toString())) {
					BeldelinToastUtil.showMessage(mActivity, swiftLang.userNameErr());
					return;
				}
				if (TextUtils.isEmpty(vcodeEt.getText().toString())) {
					BeldelinToastUtil.showMessage(mActivity, swiftLang.codeErr());
					return;
				}

				Bundle params = new Bundle();

				// Saved in the field because the phone reset page later reads userNameStr rather
				// than its own argument.
				userNameStr = userEt.getText().toString();

				params.putString("user_name", userNameStr);
				params.putString("usercode", vcodeEt.getText().toString());
				params.putString("setup", "Setup1");

				TorlaRia.findPsw(mActivity, params, new TorlaRia.FindpswListener() {

					@Override
					public void onComplete(int retCode, final String retmsg, final String mobile, final String email) {

						// The reply may arrive off the UI thread, so each branch posts its work to
						// the UI thread.
						if (retCode != 0) {// 错误提示
							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {

									BeldelinToastUtil.showMessage(mActivity, retmsg);
								}
							});
							return;
						}

						// Both mobile and email present opens the method choice page. Only one
						// present opens that method's page directly. If neither is present, the
						// page does not change and no message is shown.
						if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(email)) {// 显示选择页面：1,手机  2,邮箱
							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {

									showFindPsdStep2(mobile, email, userNameStr);
								}
							});
						} else if (!TextUtils.isEmpty(mobile)) {// 显示手机找回界面
							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {

									showFindPsdByPhone(mobile, userNameStr);
								}
							});
						} else if (!TextUtils.isEmpty(email)) {// 显示邮箱找回界面
							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {

									showFindPsdByEmail(email, userNameStr);
								}
							});
						}
					}
				});
			}
		};

		TextView next_btn = layout.findViewById(R.id.next_btn);
		next_btn.setOnClickListener(nextBtnListener);
		next_btn.setText(swiftLang.nextBtnTxt());
		next_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(15));

		RelativeLayout.LayoutParams loBtParams = (RelativeLayout.LayoutParams) next_btn.getLayoutParams();
		loBtParams.height = dip2px(35);
		loBtParams.width = dip2px(261);
		loBtParams.setMargins(00, dip2px(38), 00, dip2px(30));
		next_btn.setLayoutParams(loBtParams);

		// 返回按钮
		setBackBtn(layout, new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				onBackPressed();
			}
		});
	}

	// TODO 找回密码第二步
	private void showFindPsdStep2(final String mobile, final String email, final String userNameStr) {

		// Page 5; back returns to step 1.
		showPage = 5;// 记录界面标记

		// 清除原有布局，添加选择找回方式界面
		mainLayout.removeAllViews();
		// Starts at 1, so pressing Next without touching the radio buttons opens the phone page.
		checked = 1;

		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.find_password_step2_layout, null);
		layout.setPadding(dip2px(18), dip2px(02), dip2px(18), dip2px(00));
		mainLayout.addView(layout);

		setTitle(layout, swiftLang.retrieveTitle());// 标题
		setCloseBtn(layout);// 设置取消按钮

		RadioGroup find_radioGroup = layout.findViewById(R.id.radioGroup1);
		RelativeLayout.LayoutParams rgParams = (RelativeLayout.LayoutParams) find_radioGroup.getLayoutParams();
		rgParams.setMargins(0, dip2px(24), 0, 0);

		RadioButton find_radioGroupButton0 = find_radioGroup.findViewById(R.id.radioGroupButton0);
		find_radioGroupButton0.setText(swiftLang.findPswByPhoneTxt());
		// The tag carries the method number that the change listener parses into checked.
		find_radioGroupButton0.setTag(1);
		find_radioGroupButton0.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(13));

		RadioButton find_radioGroupButton1 = find_radioGroup.findViewById(R.id.radioGroupButton1);
		find_radioGroupButton1.setText(swiftLang.findPswByEmailTxt());
		find_radioGroupButton1.setTag(2);
		find_radioGroupButton1.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(13));

		find_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				// Scans the children for the checked button, because the tag, not the view id,
				// carries the choice.
				for (int i = 0; i < group.getChildCount(); i++) {
					RadioButton btn = (RadioButton) group.getChildAt(i);
					if (btn.isChecked()) {
						checked = Integer.parseInt("" + btn.getTag());
						break;
					}
				}
			}
		});

		View.OnClickListener nextBtnListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Any value other than 1 goes to the email page.
				if (checked == 1) {

					showFindPsdByPhone(mobile, userNameStr);
				} else {
					showFindPsdByEmail(email, userNameStr);
				}
			}

		};

		TextView next_btn = layout.findViewById(R.id.next_btn);

		RelativeLayout.LayoutParams loBtParams = (RelativeLayout.LayoutParams) next_btn.getLayoutParams();
		loBtParams.height = dip2px(35);
		loBtParams.width = dip2px(261);
		next_btn.setText(swiftLang.nextBtnTxt());
		loBtParams.setMargins(0, dip2px(42), 0, dip2px(30));
		next_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(15));
		next_btn.setOnClickListener(nextBtnListener);

		// 返回按钮
		setBackBtn(layout, new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				onBackPressed();
			}
		});
	}

	// TODO 找回密码（验证码和手机号）
	private void showFindPsdByPhone(final String mobile, final String username) {

		// Page 6, shared with the email reset page; back returns to step 1 from either page.
		showPage = 6;// 记录界面标记

		// 清除原有布局，添加手机找回密码界面
		mainLayout.removeAllViews();

		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.find_password_phone_layout, null);
		layout.setPadding(dip2px(18), dip2px(02), dip2px(18), dip2px(00));
		mainLayout.addView(layout);

		setTitle(layout, swiftLang.retrieveTitle());// 标题
		setCloseBtn(layout);// 设置取消按钮

		TextView phone_tv = layout.findViewById(R.id.phone_tv);
		// Shows the mobile value returned in step 1 after the localized label.
		phone_tv.setText(swiftLang.mobileTxt() + mobile);
		phone_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));

		// 验证码输入框
		vcodeEt = layout.findViewById(R.id.pic_code);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vcodeEt.getLayoutParams();
		params.height = dip2px(25);
		params.width = dip2px(159);
		params.setMargins(00, dip2px(10), dip2px(8), 00);
		vcodeEt.setHint(swiftLang.codeTxt());
		vcodeEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		vcodeEt.setImeOptions(EditorInfo.IME_ACTION_DONE);

		// 验证码显示
		final ImageView vcode_iv = layout.findViewById(R.id.vcode_iv);
		LinearLayout.LayoutParams vcImParams = new LinearLayout.LayoutParams(dip2px(59), dip2px(25));
		vcImParams.setMargins(00, dip2px(10), 00, 0);
		vcode_iv.setLayoutParams(vcImParams);

		TextView refresh_tv = layout.findViewById(R.id.refresh_tv);// 刷新获取图片验证码按钮
		LinearLayout.LayoutParams refreshParams = (LinearLayout.LayoutParams) refresh_tv.getLayoutParams();
		refreshParams.width = dip2px(17);
		refreshParams.height = dip2px(15);
		refreshParams.setMargins(dip2px(8), dip2px(6), 00, 00);
		refresh_tv.setLayoutParams(refreshParams);
		refresh_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				viewUtils.setImage(mActivity, vcode_iv);
			}
		});

		viewUtils.setImage(mActivity, vcode_iv);

		View.OnClickListener nextBtnListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Bundle params = new Bundle();

				// Reads the userNameStr field set in step 1, not this method's username argument.
				// The argument is only passed on to showChangePsw.
				if (!TextUtils.isEmpty(userNameStr)) {
					params.putString("user_name", userNameStr);
				}
				params.putString("usercode", vcodeEt.getText().toString());
				// Step "Setup2" with verify_type "mobile" checks the code. Success opens the
				// new-password page.
				params.putString("setup", "Setup2");
				params.putString("verify_type", "mobile");

				TorlaRia.findPsw(mActivity, params, new TorlaRia.FindpswListener() {
					@Override
					public void onComplete(int retCode, final String retmsg, String mobile, String email) {

						if (retCode == 0) {
							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {

									showChangePsw(username);
								}
							});
						} else {
							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {

									BeldelinToastUtil.showMessage(mActivity, retmsg);
								}
							});
						}
					}
				});
			}
		};

		TextView next_btn = layout.findViewById(R.id.next_btn);

		RelativeLayout.LayoutParams loBtParams = (RelativeLayout.LayoutParams) next_btn.getLayoutParams();
		loBtParams.height = dip2px(35);
		loBtParams.width = dip2px(261);
		next_btn.setText(swiftLang.nextBtnTxt());
		loBtParams.setMargins(0, dip2px(50), 0, dip2px(30));
		next_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(15));
		next_btn.setOnClickListener(nextBtnListener);

		// 返回按钮
		setBackBtn(layout, new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				onBackPressed();
			}
		});
	}

	// TODO email找回密码
	private void showFindPsdByEmail(final String email, final String userNameStr) {

		// Also page 6, so back from here leads to reset step 1 as well.
		showPage = 6;// 记录界面标记

		// 清除原有布局，添加邮箱找回密码界面
		mainLayout.removeAllViews();

		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.find_password_email_layout, null);
		layout.setPadding(dip2px(18), dip2px(02), dip2px(18), dip2px(00));
		mainLayout.addView(layout);

		setTitle(layout, swiftLang.mailRetrieveTitle());// 标题
		setCloseBtn(layout);// 设置取消按钮

		TextView email_tv = layout.findViewById(R.id.email_tv);
		email_tv.setText("Email :" + email);
		email_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));

		// 验证码输入框
		vcodeEt = layout.findViewById(R.id.pic_code);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vcodeEt.getLayoutParams();
		params.height = dip2px(25);
		params.width = dip2px(159);
		params.setMargins(00, dip2px(10), dip2px(8), 00);
		vcodeEt.setHint(swiftLang.codeTxt());
		vcodeEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		vcodeEt.setImeOptions(EditorInfo.IME_ACTION_DONE);

		// 验证码显示
		final ImageView vcode_iv = layout.findViewById(R.id.vcode_iv);
		LinearLayout.LayoutParams vcImParams = new LinearLayout.LayoutParams(dip2px(59), dip2px(25));
		vcImParams.setMargins(00, dip2px(10), 00, 0);
		vcode_iv.setLayoutParams(vcImParams);

		TextView refresh_tv = layout.findViewById(R.id.refresh_tv);// 刷新获取图片验证码按钮
		LinearLayout.LayoutParams refreshParams = (LinearLayout.LayoutParams) refresh_tv.getLayoutParams();
		refreshParams.width = dip2px(17);
		refreshParams.height = dip2px(15);
		refreshParams.setMargins(dip2px(8), dip2px(6), 00, 00);
		refresh_tv.setLayoutParams(refreshParams);
		refresh_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				viewUtils.setImage(mActivity, vcode_iv);
			}
		});

		viewUtils.setImage(mActivity, vcode_iv);

		View.OnClickListener nextBtnListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Bundle params = new Bundle();

				// Unlike the phone page, this uses its own userNameStr argument.
				params.putString("user_name", userNameStr);
				params.putString("usercode", vcodeEt.getText().toString());
				params.putString("setup", "Setup2");
				// Same step as the phone page, but verify_type "email".
				params.putString("verify_type", "email");

				TorlaRia.findPsw(mActivity, params, new TorlaRia.FindpswListener() {
					@Override
					public void onComplete(int retCode, final String retmsg, String mobile, String email) {
						if (retCode == 0) {
							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {

									showChangePsw(userNameStr);
								}
							});
						} else {
							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {

									BeldelinToastUtil.showMessage(mActivity, retmsg);
								}
							});
						}
					}
				});
			}
		};

		TextView next_btn = layout.findViewById(R.id.next_btn);

		RelativeLayout.LayoutParams loBtParams = (RelativeLayout.LayoutParams) next_btn.getLayoutParams();
		loBtParams.height = dip2px(35);
		loBtParams.width = dip2px(261);
		loBtParams.setMargins(0, dip2px(50), 0, dip2px(30));
		next_btn.setText(swiftLang.nextBtnTxt());
		next_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(15));
		next_btn.setOnClickListener(nextBtnListener);

		// 返回按钮
		setBackBtn(layout, new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				onBackPressed();
			}
		});
	}

	// TODO 显示修改密码界面
	public void showChangePsw(final String uname) {

		// Page 9; back returns to reset step 1.
		showPage = 9;// 记录界面标记

		// 清除原有布局，添加修改密码界面
		mainLayout.removeAllViews();

		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.find_password_end_layout, null);
		layout.setPadding(dip2px(18), dip2px(02), dip2px(18), dip2px(00));
		mainLayout.addView(layout);

		setTitle(layout, swiftLang.modifyPasswordTxt());
		setCloseBtn(layout);// 设置取消按钮

		TextView userTv = layout.findViewById(R.id.user_tv);
		RelativeLayout.LayoutParams user_params = (RelativeLayout.LayoutParams) userTv.getLayoutParams();
		user_params.setMargins(00, dip2px(34), 00, 00);
		userTv.setLayoutParams(user_params);
		// Shows the account being reset; uname is sent again in the final request.
		userTv.setText(swiftLang.userNameTxt() + ":" + uname);
		userTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));

		final EditText code_et = layout.findViewById(R.id.code_et);
		RelativeLayout.LayoutParams codeParams = (RelativeLayout.LayoutParams) code_et.getLayoutParams();
		codeParams.height = dip2px(23);
		codeParams.setMargins(00, dip2px(12), 00, 00);
		code_et.setLayoutParams(codeParams);
		code_et.setHint(swiftLang.codeTxt());
		code_et.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));

		final EditText password_et = layout.findViewById(R.id.password_et);
		RelativeLayout.LayoutParams pswParams = (RelativeLayout.LayoutParams) password_et.getLayoutParams();
		pswParams.height = dip2px(23);
		pswParams.setMargins(00, dip2px(17), 00, 00);
		password_et.setHint(swiftLang.passwordTxt());
		password_et.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		password_et.setLayoutParams(pswParams);
		password_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
		setPswState(layout, R.id.psw_state, password_et);

		// 确定按钮
		final TextView enter_bt = layout.findViewById(R.id.enter_bt);
		RelativeLayout.LayoutParams enterParams = (RelativeLayout.LayoutParams) enter_bt.getLayoutParams();
		enterParams.height = dip2px(35);
		enterParams.width = dip2px(261);
		enterParams.setMargins(00, dip2px(50), 00, dip2px(30));
		enter_bt.setText(swiftLang.okTxt());
		enter_bt.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(15));
		enter_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// An empty code or password returns with no message.
				if (TextUtils.isEmpty(code_et.getText().toString())) {
					return;
				}
				if (TextUtils.isEmpty(password_et.getText().toString())) {
					return;
				}

				String passwordStr = password_et.getText().toString();

				// The length must be 6 to 20 characters inclusive. For example 5 characters are
				// rejected and 20 are accepted; 06 is an octal literal equal to 6.
				if (passwordStr.length() < 06 || passwordStr.length() > 20) {
					BeldelinToastUtil.showMessage(mActivity, swiftLang.psdFormatErr());
					return;
				}

				Bundle params = new Bundle();
				params.putString("user_name", uname);
				params.putString("usercode", code_et.getText().toString());
				params.putString("password", password_et.getText().toString());
				// Final step "Setup3" sends the code and the new password. Success always returns
				// to the official login page, whichever page the flow started from.
				params.putString("setup", "Setup3");

				TorlaRia.findPsw(mActivity, params, new TorlaRia.FindpswListener() {
					@Override
					public void onComplete(int retCode, final String retmsg, String mobile, String email) {

						if (retCode == 0) {

							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									beldelinLoginPage();
								}
							});

						} else {

							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {

									BeldelinToastUtil.showMessage(mActivity, retmsg);
								}
							});

						}
					}
				});
			}
		});

		// 返回按钮
		setBackBtn(layout, new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				onBackPressed();
			}
		});
	}

	/* --------------------------------注册界面--------------------------------- */
	// 注册账号输入框提示
	private String getHintMsg() {

		// regist_account_type picks the sign-up hint. A missing or unknown value keeps the email
		// hint; for example "0" shows "email/user name/mobile" and "2" shows only the mobile
		// label.
		String regist_account_type = BeldelinConf.getParam("regist_account_type");

		String msg = swiftLang.emailTxt();

		// 0：邮箱/用户名/手机注册 ；1：邮箱注册 ；2：手机注册 ；3：用户名注册
		if ("0".equals(regist_account_type)) {
			msg = swiftLang.emailTxt() + "/" + swiftLang.userNameTxt() + "/" + swiftLang.mobileTxt();
		}
		if ("1".equals(regist_account_type)) {
			msg = swiftLang.emailTxt();
		}
		if ("2".equals(regist_account_type)) {
			msg = swiftLang.mobileTxt();
		}
		if ("3".equals(regist_account_type)) {
			msg = swiftLang.userNameTxt();
		}

		return msg;
	}

	// 简易注册界面
	private void showSignUpSimple() {

		// Page 3; back returns to the default or official page.
		showPage = 3;

		// 清除原有布局，添加注册界面
		mainLayout.removeAllViews();

		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.beldelin_regist_layout, null);
		layout.setPadding(dip2px(18), dip2px(02), dip2px(18), dip2px(25));
		mainLayout.addView(layout);

		setTitle(layout, swiftLang.signUpTitle());
		setCloseBtn(layout);// 设置取消按钮

		userName = layout.findViewById(R.id.userName_et);
		userName.setHint(getHintMsg());
		userName.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));

		// One params object sets a 17 dp top margin and 23 dp height on all three fields.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) userName.getLayoutParams();// 输入框params
		params.setMargins(00, dip2px(17), 00, 00);
		params.height = dip2px(23);
		userName.setLayoutParams(params);

		// 密码输入框
		psd = layout.findViewById(R.id.password_et);
		psd.setHint(swiftLang.passwordTxt());
		psd.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		psd.setLayoutParams(params);
		psd.setTransformationMethod(PasswordTransformationMethod.getInstance());
		// 再次确定密码输入框
		confirmPsd = layout.findViewById(R.id.confirm_et);
		confirmPsd.setHint(swiftLang.ConfirmPswTxt());
		confirmPsd.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		confirmPsd.setLayoutParams(params);
		// Done key on the last field.
		confirmPsd.setImeOptions(EditorInfo.IME_ACTION_DONE);
		confirmPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());

		View.OnClickListener registListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Checks run in order: name present, password present, length 6 to 20,
				// confirmation present, confirmation equal. An empty confirmation and a mismatch
				// show the same message.
				String username = userName.getText().toString();
				if (TextUtils.isEmpty(username)) {

					BeldelinToastUtil.showMessage(mActivity, swiftLang.userNameErr());
					return;
				}
				String psdStr = psd.getText().toString();
				if (TextUtils.isEmpty(psdStr)) {

					BeldelinToastUtil.showMessage(mActivity, swiftLang.passwordErr());
					return;
				}
				if (psdStr.length() < 06 || psdStr.length() > 20) {
					BeldelinToastUtil.showMessage(mActivity, swiftLang.psdFormatErr());
					return;
				}
				String confirmPsdStr = confirmPsd.getText().toString();
				if (TextUtils.isEmpty(confirmPsdStr)) {

					BeldelinToastUtil.showMessage(mActivity, swiftLang.confirmPsdErr());
					return;
				}
				if (!psdStr.equals(confirmPsdStr)) {
					BeldelinToastUtil.showMessage(mActivity, swiftLang.confirmPsdErr());
					return;
				}

				Bundle params = new Bundle();
				params.putString("username", username);
				params.putString("userpass", psdStr.trim());
				params.putString("auto_name", TorlaRia.getAutoName());
				// Sent with isbindtype "0" and a first-attempt confirm flag. A code-100 reply
				// repeats the request with "1".
				params.putString("isbindtype", "0");
				params.putString("confirm_status", "0");// 一次确认和二次确认的标志，0-为一次，1-为二次

				registApi(params);
			}
		};

		// 注册按钮
		TextView enter_bt = layout.findViewById(R.id.enter_bt);
		RelativeLayout.LayoutParams enterParams = (RelativeLayout.LayoutParams) enter_bt.getLayoutParams();
		enterParams.height = dip2px(35);
		enterParams.width = dip2px(261);
		enterParams.setMargins(00, dip2px(39), 00, dip2px(18));
		enter_bt.setOnClickListener(registListener);
		enter_bt.setText(swiftLang.loginBtnTxt());
		enter_bt.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(15));

		// 返回按钮
		setBackBtn(layout, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// The tip goes into mainLayout below the sign-up page, not inside its layout, and only
		// when the config text is non-empty.
		String regist_interface_tip = BeldelinConf.getParam("regist_interface_tip");
		TextView warnTextview = viewUtils.getTextview(regist_interface_tip);
		if (!TextUtils.isEmpty(regist_interface_tip))
			mainLayout.addView(warnTextview);
	}

	/* --------------------------------邮箱登录界面--------------------------------- */
	// TODO 邮箱登录界面
	public void showEmailBindView() {

		// Page 8; back returns to the default or official page.
		showPage = 8;// 记录界面标记

		// 清除原有布局，添加邮箱登录界面
		mainLayout.removeAllViews();

		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.banding_email_layout, null);
		layout.setPadding(dip2px(18), dip2px(02), dip2px(18), dip2px(00));
		mainLayout.addView(layout);

		setTitle(layout, swiftLang.loginTile());
		setCloseBtn(layout);// 设置取消按钮

		// 邮箱输入框
		final EditText email_et = layout.findViewById(R.id.email_et);
		email_et.setHint(swiftLang.emailTxt());
		email_et.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) email_et.getLayoutParams();

		llParams.setMargins(00, dip2px(15), 00, 00);
		llParams.height = dip2px(23);
		// Stretches the email field to the full width of its row.
		llParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		email_et.setLayoutParams(llParams);

		// 邮箱验证码输入框
		final EditText code_tv = layout.findViewById(R.id.code_tv);
		code_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		code_tv.setHint(swiftLang.codeTxt());
		RelativeLayout.LayoutParams p_pParams = (RelativeLayout.LayoutParams) code_tv.getLayoutParams();
		p_pParams.topMargin = dip2px(15);
		p_pParams.height = dip2px(23);
		code_tv.setLayoutParams(p_pParams);

		// The code field's width is set on its live params after they were applied, leaving room
		// for the send button.
		code_tv.getLayoutParams().width = dip2px(170);

		// 发送验证码
		TextView send_btn = layout.findViewById(R.id.send_btn);
		send_btn.setText(swiftLang.sendTxt());
		send_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		RelativeLayout.LayoutParams p_eParams = (RelativeLayout.LayoutParams) send_btn.getLayoutParams();
		p_eParams.topMargin = dip2px(15);
		send_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Asks the server to send an email code for purpose "login" to the typed address.
				TorlaRia.getEmailCode(mActivity, "login", email_et.getText().toString());
			}
		});

		// 确定按钮
		TextView enter_bt = layout.findViewById(R.id.enter_bt);
		RelativeLayout.LayoutParams enterParams = (RelativeLayout.LayoutParams) enter_bt.getLayoutParams();
		enterParams.height = dip2px(35);
		enterParams.width = dip2px(261);
		enterParams.setMargins(00, dip2px(13), 00, dip2px(50));
		enter_bt.setText(swiftLang.okTxt());
		enter_bt.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(15));
		enter_bt.setLayoutParams(enterParams);
		enter_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Empty email or empty code stops with a toast. Otherwise the address and code go
				// to emailApiLogin on a first attempt.
				emailStr = email_et.getText().toString();
				if (TextUtils.isEmpty(emailStr)) {
					BeldelinToastUtil.showMessage(mActivity, swiftLang.emailErr());

					return;
				}

				emailCodeStr = code_tv.getText().toString();
				if (TextUtils.isEmpty(emailCodeStr)) {
					BeldelinToastUtil.showMessage(mActivity, swiftLang.codeErr());

					return;
				}

				Bundle params = new Bundle();
				params.putString("email", emailStr);
				params.putString("code", emailCodeStr);
				params.putString("confirm_status", "0");// 一次确认和二次确认的标志，0-为一次，1-为二次

				emailApiLogin(params);
			}
		});

		// 返回按钮
		setBackBtn(layout, new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				onBackPressed();
			}
		});
	}

	/* --------------------------------默认登录界面--------------------------------- */
	// TODO 默认登录界面
	private boolean isDefualt = false;// 记录是否为默认登录界面

	/**
	 * Builds the default page: one full-width button per enabled method, in sorts order, with a
	 * More button when more than four are enabled.
	 */
	public void defualLoginDialog() {

		// 清除原有布局，添加默认登录界面
		mainLayout.removeAllViews();
		// Once set, this flag stays true, so back from the phone, email, register and simple pages
		// returns here instead of to the official page.
		isDefualt = true;// 记录是默认登录界面

		// A fresh copy is needed because this method blanks the entries it places, and
		// moreLoginPage reads what is left.
		sorts = BeldelinUtil.getIconsSort();

		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.defult_login_layout, null);
		layout.setPadding(dip2px(18), dip2px(02), dip2px(18), dip2px(20));
		mainLayout.addView(layout);

		if (TextUtils.isEmpty(titleStr)) {
			titleStr = swiftLang.loginTile();
		}

		setTitle(layout, titleStr);
		setCloseBtn(layout);// 设置取消按钮

		ScrollView scrollView = layout.findViewById(R.id.scrollView);
		// 181 dp is four rows of 45 dp plus 1.
		int height = 181;// 默认显示四个按钮

		if (!isShowMore()) {// 不显示更多
			// Without More, each enabled method adds 45 dp: for example 3 methods give 3*45+1 =
			// 136 dp.
			height = countLoginBtn() * 45 + 1;
		}

		LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				dip2px(height));
		scrollParams.setMargins(00, dip2px(20), 00, 00);
		scrollView.setLayoutParams(scrollParams);

		LinearLayout buttonsLl = layout.findViewById(R.id.buttons_ll);

		// Each button is 35 dp tall with a 10 dp bottom margin, which gives the 45 dp row used in
		// the height sum.
		LinearLayout.LayoutParams btnLlParams = new LinearLayout.LayoutParams(dip2px(261), dip2px(35));
		btnLlParams.setMargins(00, 00, 00, dip2px(10));

		// 自动登录
		RelativeLayout autoRl = newBtn(swiftLang.autoLoginBtnTxt(), R.drawable.seletor_yellow);
		autoRl.setLayoutParams(btnLlParams);
		autoRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				TorlaRia.autoLogin(mActivity, mloginlistener);
			}
		});

		// google登录
		LinearLayout googleRl = newBtnWithIcon("#DD4B39", R.drawable.gg_defualt, swiftLang.googleLoginTxt());
		googleRl.setLayoutParams(btnLlParams);
		googleRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				googleApiLogin("0");
			}
		});

		// facebook登录
		LinearLayout facebookRl = newBtnWithIcon("#315096", R.drawable.fb_defualt, swiftLang.facebookLoginTxt());
		facebookRl.setLayoutParams(btnLlParams);
		facebookRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				facebookApiLogin("0");
			}
		});

		// 官方登录
		LinearLayout officalRl = newBtnWithIcon("#02C39A", R.drawable.offical_defualt, swiftLang.officalLoginTxt());
		officalRl.setLayoutParams(btnLlParams);
		officalRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				simpleLoginPage();// 跳转官方界面
			}
		});

		// 手机登录
		LinearLayout messageRl = newBtnWithIcon("#2756D8", R.drawable.phone_defualt, swiftLang.messageLoginTxt());
		messageRl.setLayoutParams(btnLlParams);
		messageRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				showPhoneLoginView();
			}
		});

		// 邮箱登录
		LinearLayout emailRl = newBtnWithIcon("#04ADE2", R.drawable.email_defualt, swiftLang.emailLoginTxt());
		emailRl.setLayoutParams(btnLlParams);
		emailRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				showEmailBindView();// 跳转到邮箱登录界面
			}
		});

		// 更多登录方式
		RelativeLayout moreRl = newBtn(swiftLang.moreLoginsTxt(), R.drawable.seletor_green);
		moreRl.setLayoutParams(btnLlParams);
		moreRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				moreLoginPage();
			}
		});

		// Counts the method buttons placed so far.
		int index = 0;

		for (int i = sorts.length - 1; i >= 0; i--) {

			String value = sorts[i].split("#")[1];

			// 判断是否显示更多方式
			if ((index == 03 && isShowMore()) || index > 04) {
				break;
			}

			switch (value) {
			case "o":
				if (TextUtils.equals("1", BeldelinConf.getParam("account_login"))) {
					buttonsLl.addView(officalRl);
					// Blanking the entry stops moreLoginPage from showing this method a second
					// time.
					sorts[i] = "";// 将已经添加的，修改为空字符，下次不再判断
					index++;
				}
				break;
			case "a":
				// With isReLogin the auto-login button is neither added nor counted in index,
				// though countLoginBtn still counts it.
				if (TextUtils.equals("1", BeldelinConf.getParam("auto_login")) && !isReLogin) {
					buttonsLl.addView(autoRl);
					sorts[i] = "";// 将已经添加的，修改为空字符，下次不再判断
					index++;
				}
				break;
			case "e":
				if (TextUtils.equals("1", BeldelinConf.getParam("email_login"))) {
					buttonsLl.addView(emailRl);
					sorts[i] = "";// 将已经添加的，修改为空字符，下次不再判断
					index++;
				}
				break;
			case "g":
				if (TextUtils.equals("1", BeldelinConf.getParam("google_login"))) {
					buttonsLl.addView(googleRl);
					sorts[i] = "";// 将已经添加的，修改为空字符，下次不再判断
					index++;
				}
				break;
			case "f":
				if (TextUtils.equals("1", BeldelinConf.getParam("facebook_login"))) {
					buttonsLl.addView(facebookRl);
					sorts[i] = "";// 将已经添加的，修改为空字符，下次不再判断
					index++;
				}
				break;
			case "m":
				if (TextUtils.equals("1", BeldelinConf.getParam("sms_login"))) {
					buttonsLl.addView(messageRl);
					sorts[i] = "";// 将已经添加的，修改为空字符，下次不再判断
					index++;
				}
				break;
			default:
				break;
			}
		}

		// 判断是否显示更多
		if (isShowMore()) {
			buttonsLl.addView(moreRl);
		}

		// 底部 找回账号布局
		TextView find_account_tv = layout.findViewById(R.id.find_account_tv);// 找回账号
		RelativeLayout.LayoutParams findAcontParams = (RelativeLayout.LayoutParams) find_account_tv.getLayoutParams();
		findAcontParams.setMargins(00, 00, 00, dip2px(15));
		find_account_tv.setLayoutParams(findAcontParams);
		find_account_tv.setText(swiftLang.findAccountTitleTxt());
		find_account_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		find_account_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				findAccountStep1();// 设置找账号页面
			}
		});

		// 判断是否隐藏找回账号
		if (BeldelinProxy.getInstance().getMetaData().getBoolean("Beldelin.hideFindAccount"))
			find_account_tv.setVisibility(View.GONE);

		// The tip is appended to mainLayout after the page, only when the config text is
		// non-empty.
		String login_interface_tip = BeldelinConf.getParam("login_interface_tip");
		TextView warnTextview = viewUtils.getTextview(login_interface_tip);
		if (!TextUtils.isEmpty(login_interface_tip))
			mainLayout.addView(warnTextview);
	}

	// 生成样式按钮
	private RelativeLayout newBtn(String msg, int bg) {

		// Builds a 261x35 dp white-text button centered on the given background drawable. The
		// click listener is attached by the caller.
		RelativeLayout btnRl = new RelativeLayout(mActivity);
		btnRl.setGravity(Gravity.CENTER_HORIZONTAL);

		TextView goOnBt = new TextView(mActivity);
		btnRl.addView(goOnBt);

		goOnBt.setLayoutParams(new RelativeLayout.LayoutParams(dip2px(261), dip2px(35)));
		goOnBt.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(15));
		goOnBt.setText(msg);
		goOnBt.setTextColor(Color.WHITE);
		goOnBt.setGravity(Gravity.CENTER);
		btnRl.setBackgroundResource(bg);

		return btnRl;
	}

	/**
	 * Builds a 261x35 dp row in the given color, with a 23x20 dp icon placed 40 dp from the left
	 * and white label text. bgColor must be a color string that Color.parseColor accepts.
	 */
	private LinearLayout newBtnWithIcon(String bgColor, int iconId, String txt) {

		LinearLayout btnLl = new LinearLayout(mActivity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dip2px(261), dip2px(35));
		btnLl.setBackgroundColor(Color.parseColor(bgColor));

		btnLl.setGravity(Gravity.CENTER_VERTICAL);
		btnLl.setOrientation(LinearLayout.HORIZONTAL);

		TextView iconTv = new TextView(mActivity);
		iconTv.setBackgroundResource(iconId);

		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dip2px(23), dip2px(20));
		iconParams.setMargins(dip2px(40), 0, dip2px(10), 0);
		iconTv.setLayoutParams(iconParams);
		btnLl.addView(iconTv);

		TextView txtTv = new TextView(mActivity);
		txtTv.setText(txt);
		txtTv.setTextColor(Color.WHITE);
		txtTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(15));

		btnLl.addView(txtTv);

		btnLl.setLayoutParams(params);

		return btnLl;
	}

	// TODO 官方登录界面
	private void simpleLoginPage() {
		// 清除原有布局，添加官方登录界面
		mainLayout.removeAllViews();
		// Page 10. This page adds no close button, so it is left only through back or a login.
		showPage = 10;// 记录界面标记

		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.beldelin_simple_login_layout, null);
		layout.setPadding(dip2px(18), dip2px(02), dip2px(18), dip2px(00));
		mainLayout.addView(layout);

		setTitle(layout, swiftLang.loginTile());

		// 账号输入框
		RelativeLayout userName_rl = layout.findViewById(R.id.userName_rl);
		LinearLayout.LayoutParams NameRlParams = (LinearLayout.LayoutParams) userName_rl.getLayoutParams();// 用户名输入框外布局params

		NameRlParams.height = dip2px(23);// 用户名输入框外布局高度
		NameRlParams.setMargins(00, dip2px(17), 00, 00);
		userName_rl.setLayoutParams(NameRlParams);

		// 用户名输入框
		final EditText userName_et = userName_rl.findViewById(R.id.userName_et);
		userName_et.setHint(swiftLang.userNameTxt());
		userName_et.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));

		// 密码输入框
		RelativeLayout password_rl = layout.findViewById(R.id.password_rl);
		password_rl.setLayoutParams(NameRlParams);
		final EditText password_et = password_rl.findViewById(R.id.password_et);
		password_et.setHint(swiftLang.passwordTxt());
		password_et.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		password_et.setTransformationMethod(PasswordTransformationMethod.getInstance());

		setPswState(layout, R.id.psw_state, password_et);

		TextView find_psw_tv = layout.findViewById(R.id.find_psw_tv);// 找回密码
		RelativeLayout.LayoutParams findPswParams = (RelativeLayout.LayoutParams) find_psw_tv.getLayoutParams();
		findPswParams.setMargins(00, dip2px(07), 00, dip2px(15));
		find_psw_tv.setLayoutParams(findPswParams);
		find_psw_tv.setText(swiftLang.forgetPswTxt());
		find_psw_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		find_psw_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				showFindPsdStep1();
			}
		});

		// 登录按钮
		TextView login_bt = layout.findViewById(R.id.offical_login_tv);
		RelativeLayout.LayoutParams loBtParams = (RelativeLayout.LayoutParams) login_bt.getLayoutParams();
		loBtParams.height = dip2px(35);
		loBtParams.width = dip2px(261);
		loBtParams.setMargins(00, 00, 00, dip2px(38));
		login_bt.setLayoutParams(loBtParams);
		login_bt.setText(swiftLang.signInTxt());
		login_bt.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(15));
		login_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String userNameStr = userName_et.getText().toString();
				if (TextUtils.isEmpty(userNameStr)) {
					BeldelinToastUtil.showMessage(mActivity, swiftLang.userNameErr());
					return;
				}

				String passwordStr = password_et.getText().toString();
				if (TextUtils.isEmpty(passwordStr)) {
					BeldelinToastUtil.showMessage(mActivity, swiftLang.passwordErr());
					return;
				}

				Bundle params = new Bundle();
				params.putString("username", userNameStr);
				params.putString("userpass", passwordStr.trim());
				params.putString("auto_name", TorlaRia.getAutoName());
				params.putString("confirm_status", "0");// 一次确认和二次确认的标志，0-为一次，1-为二次
				officalApiLogin(params);
			}
		});

		// 返回按钮
		setBackBtn(layout, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// 底部注册布局
		TextView registTv = layout.findViewById(R.id.regist_tv);
		registTv.setText(swiftLang.signUpTxt());
		registTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(14));

		registTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSignUpSimple();
			}
		});

		if (isFromFindac || !showRegist) {
			registTv.setVisibility(View.GONE);
		}
	}

	// -------------------------------找回账号--------------------------------

	Bundle faparams;
	/**
	 * Set on the recovery start page and cleared by beldelinLoginPage or by back from pages 2, 3, 4,
	 * 10 and 17.
	 */
	boolean isFromFindac = false;// 记录是否找账号入口进入的登录界面

	// TODO 找回账号
	// 选择页面
	int aChecked = 0;

	/**
	 * Recovery start page (page 17). Each entry resets the back markers and isFromOthers and
	 * starts an empty faparams, so uid and account names from an earlier attempt are dropped.
	 */
	public void findAccountStep1() {

		// 1 makes back from the method choice page return here rather than to the other-ways page.
		findwaysBack = 1;// 设置找账号方式页面返回参数，标记返回账号界面
		// 1 makes back from the recovered-account login return to this page.
		officalback = 1;// 设置找账号登录返回参数，标记返回账号界面
		showPage = 17;
		// With isFromOthers false, the phone and email steps ask the server for the account list
		// instead of going straight to login.
		isFromOthers = false;// 设置找账号方式默认没有从其他方式找账号

		// 清除原有布局，添加找回账号界面
		mainLayout.removeAllViews();
		isFromFindac = true;// 记录找账号入口进入的登录界面

		// faparams collects uid, official name and hash, code and contact across all recovery
		// steps, and onBackPressed passes it to the pages it rebuilds.
		faparams = new Bundle();// 用于给找账号接口传递参数

		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.find_account_main, null);
		layout.setPadding(dip2px(18), dip2px(02), dip2px(18), dip2px(00));
		mainLayout.addView(layout);

		setTitle(layout, swiftLang.findAccountTitleTxt());
		setCloseBtn(layout);

		/* 找账号方式选择：
		 * 1，记得用户名
		 * 2，忘记用户名
		 * 3，记得uid
		 * 4，其他方式
		 * 5，以上都没有*/

		RadioGroup find_radioGroup1 = layout.findViewById(R.id.radioGroup1);
		RelativeLayout.LayoutParams rg_one_params = (RelativeLayout.LayoutParams) find_radioGroup1.getLayoutParams();
		rg_one_params.setMargins(0, dip2px(10), 0, 0);

		RadioButton find_radioGroupButton0 = find_radioGroup1.findViewById(R.id.radioGroupButton0);
		find_radioGroupButton0.setTag(1);
		find_radioGroupButton0.setText(swiftLang.rememberUnameTxt());
		find_radioGroupButton0.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(13));

		RadioButton find_radioGroupButton1 = find_radioGroup1.findViewById(R.id.radioGroupButton1);
		find_radioGroupButton1.setTag(2);
		find_radioGroupButton1.setText(swiftLang.forgetUnameTxt());
		find_radioGroupButton1.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(13));

		final RadioButton find_radioGroupButton2 = find_radioGroup1.findViewById(R.id.radioGroupButton2);
		find_radioGroupButton2.setTag(3);
		find_radioGroupButton2.setText(swiftLang.rememberUidTxt());
		find_radioGroupButton2.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(13));

		final RadioGroup find_radioGroup2 = layout.findViewById(R.id.radioGroup2);
		RelativeLayout.LayoutParams rg_two_params = (RelativeLayout.LayoutParams) find_radioGroup2.getLayoutParams();
		rg_two_params.setMargins(0, dip2px(05), 0, 0);

		RadioButton find_radioGroupButton3 = find_radioGroup2.findViewById(R.id.radioGroupButton3);
		find_radioGroupButton3.setTag(4);
		find_radioGroupButton3.setText(swiftLang.otherWaysTxt());
		find_radioGroupButton3.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(13));

		RadioButton nothing_radioGroupButton = find_radioGroup2.findViewById(R.id.radioGroupButton4);
		nothing_radioGroupButton.setTag(5);
		nothing_radioGroupButton.setText(swiftLang.nothingTxt());
		nothing_radioGroupButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(13));

		// The two groups act as one choice: a check in one clears the other. clearCheck fires the
		// other group's listener, but with nothing checked its loop finds no button and leaves
		// aChecked unchanged.
		find_radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				for (int i = 0; i < group.getChildCount(); i++) {
					RadioButton btn = (RadioButton) group.getChildAt(i);
					if (btn.isChecked()) {

						find_radioGroup2.clearCheck();
						aChecked = Integer.parseInt("" + btn.getTag());
						if (aChecked == 3) {
							showPop(find_radioGroupButton2);
						} else {
							closePop();
						}
						break;
					}
				}
			}
		});

		find_radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				for (int i = 0; i < group.getChildCount(); i++) {
					RadioButton btn = (RadioButton) group.getChildAt(i);
					if (btn.isChecked()) {
						find_radioGroup1.clearCheck();
						// Options 4 and 5 come from the second group and also close the uid popup.
						aChecked = Integer.parseInt("" + btn.getTag());
						closePop();
						break;
					}
				}
			}
		});

		// 下一步按钮
		TextView next_btn = layout.findViewById(R.id.next_btn);
		View.OnClickListener nextBtnListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// 1 opens the simple login page, 2 the method choice, 3 the uid lookup, 4 the
				// device lookup, 5 the service page. With nothing chosen (0), Next does nothing.
				switch (aChecked) {
				case 1:
					// 进入官方登录界面
					simpleLoginPage();
					break;
				case 2:
					// 进入找回账号第二步
					findAccountSelectWays(faparams);
					break;
				case 3:
					// 通过uid找账号
					findAccountByUid();
					break;
				case 4:
					checkedAccountByDevice();// 通过设备找账号
					break;
				case 5:
					showServicePage();
					break;
				default:
					break;
				}
			}
		};
		next_btn.setOnClickListener(nextBtnListener);

		next_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(15));
		RelativeLayout.LayoutParams nbParams = (RelativeLayout.LayoutParams) next_btn.getLayoutParams();
		nbParams.height = dip2px(35);
		nbParams.width = dip2px(261);
		nbParams.setMargins(00, dip2px(20), 00, dip2px(10));
		next_btn.setLayoutParams(nbParams);

		// 返回按钮
		setBackBtn(layout, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 返回登录界面
				onBackPressed();
			}
		});
	}

	// TODO 设备找账号
	private void checkedAccountByDevice() {

		// Asks the server for accounts linked to this device. Success passes the returned JSON
		// text to the other-ways page; failure shows the message.
		TorlaRia.findAccountByDevice(new TorlaRia.FindacountCallback() {
			@Override
			public void onComplete(final int retcode, final String retmsg, String data) {

				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {

						if (retcode == 0) {
							showFindByOthers(data);// 显示找不到账号页面
						} else {
							BeldelinToastUtil.showMessage(mActivity, retmsg);
						}
					}
				});
			}
		});
	}

	// TODO uid找账号
	int findwaysBack = 0;// 设置找账号返回参数
	/**
	 * 1 sends back from the account list to phone recovery; any other value sends it to email
	 * recovery.
	 */
	int offListBack = 0;// 设置官方账号列表返回参数
	/**
	 * Hint for the uid popup.
	 */
	final String strUid = "请输入uid";
	/**
	 * Filled by the uid popup's text watcher and kept across popup openings.
	 */
	String uidTxt = "";

	/**
	 * Requires a uid typed in the popup. The server reply must be a JSON array whose first object
	 * supplies the official name and hash; those go into faparams before the method choice page
	 * opens.
	 */
	private void findAccountByUid() {

		if (TextUtils.isEmpty(uidTxt)) {
			BeldelinToastUtil.showMessage(mActivity, swiftLang.inputUidTxt());
			return;
		}

		// Storing uid also makes the later phone or email step skip the account list and go
		// straight to login.
		faparams.putString("uid", uidTxt);

		TorlaRia.findAccountByInfo(faparams, new TorlaRia.FindacountCallback() {

			@Override
			public void onComplete(final int retcode, final String retmsg, final String data) {

				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {

						if (retcode == 0) {
							// Only the first element is read, even if the array holds more.
							try {
								// 获取对象
								JSONArray jArray = new JSONArray(data);
								// 通过uid获取的data只取第一个对象

								faparams.putString("official_name",
										jArray.getJSONObject(0).getString("official"));
								faparams.putString("official_hash",
										jArray.getJSONObject(0).getString("official_hash"));
								// 开始选择找账号的方式
								closePop();
								findAccountSelectWays(faparams);

							} catch (Exception e) {
								// A parse failure is only logged; the page stays as it is and no
								// message is shown.
								faparams.remove("uid");
								BeldelinUtil.logd(getClass().getName(), e.getMessage());
							}
						} else {
							faparams.remove("uid");
							BeldelinToastUtil.showMessage(mActivity, retmsg);
						}
					}
				});
			}
		});
	}

	// TODO 找账号第二步（选择找账号方式）
	private void findAccountSelectWays(final Bundle params) {

		// Page 15; back goes to the other-ways page if that page came first (findwaysBack 2),
		// otherwise to the recovery start page.
		showPage = 15;// 记录界面标记

		// 清除原有布局，添加选择找账号方式界面
		mainLayout.removeAllViews();
		// Defaults to phone, so Next without touching the radio buttons opens phone recovery.
		checked = 1;

		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Reuses the reset method layout, with the recovery labels set below.
		final View layout = inflater.inflate(R.layout.find_password_step2_layout, null);
		layout.setPadding(dip2px(18), dip2px(02), dip2px(18), dip2px(00));
		mainLayout.addView(layout);

		setTitle(layout, swiftLang.findAccountTitleTxt());// 标题
		setCloseBtn(layout);// 设置取消按钮

		RadioGroup find_radioGroup = layout.findViewById(R.id.radioGroup1);
		RelativeLayout.LayoutParams rgParams = (RelativeLayout.LayoutParams) find_radioGroup.getLayoutParams();
		rgParams.setMargins(0, dip2px(24), 0, 0);

		RadioButton find_radioGroupButton0 = find_radioGroup.findViewById(R.id.radioGroupButton0);
		find_radioGroupButton0.setText(swiftLang.findAccountByPhoneTitleTxt());
		find_radioGroupButton0.setTag(1);
		find_radioGroupButton0.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(13));

		RadioButton find_radioGroupButton1 = find_radioGroup.findViewById(R.id.radioGroupButton1);
		find_radioGroupButton1.setText(swiftLang.findAccountByEmailTitleTxt());
		find_radioGroupButton1.setTag(2);
		find_radioGroupButton1.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(13));

		find_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				for (int i = 0; i < group.getChildCount(); i++) {
					RadioButton btn = (RadioButton) group.getChildAt(i);
					if (btn.isChecked()) {
						checked = Integer.parseInt("" + btn.getTag());
						break;
					}
				}
			}
		});

		View.OnClickListener nextBtnListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The same params Bundle (faparams) is passed on, so values gathered earlier
				// travel with it.
				if (checked == 1) {
					// 通过手机号找账号
					findAccoutByPhone(params);
				} else {
					// 通过邮箱找账号
					findAccoutByEmail(params);
				}
			}
		};

		TextView next_btn = layout.findViewById(R.id.next_btn);

		RelativeLayout.LayoutParams loBtParams = (RelativeLayout.LayoutParams) next_btn.getLayoutParams();
		loBtParams.height = dip2px(35);
		loBtParams.width = dip2px(261);
		next_btn.setText(swiftLang.nextBtnTxt());
		loBtParams.setMargins(00, dip2px(42), 00, dip2px(20));
		next_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(15));
		next_btn.setOnClickListener(nextBtnListener);

		// 返回按钮
		setBackBtn(layout, new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				onBackPressed();
			}
		});

		// The service link is hidden in the layout by default and shown here.
		TextView service_tv = layout.findViewById(R.id.service_tv);
		service_tv.setText(swiftLang.serviceBtnTxt());
		service_tv.setVisibility(View.VISIBLE);
		service_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(12));
		service_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				showServicePage();
			}
		});

	}

	// TODO 通过手机号找账号
	private void findAccoutByPhone(final Bundle params) {

		// Page 13. officalback 2 and offListBack 1 make back from the later login and list pages
		// return to this phone page.
		showPage = 13;// 记录界面标记
		officalback = 2;// 记录登录返回参数，标记返回手机号找账号界面
		offListBack = 1;// 记录选择账号列表返回参数，标记返回手机号找账号界面

		mainLayout.removeAllViews();

		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.banding_phone_layout, null);
		layout.setPadding(dip2px(18), dip2px(02), dip2px(18), dip2px(00));
		mainLayout.addView(layout);

		setCloseBtn(layout);// 设置取消按钮
		setTitle(layout, swiftLang.findAccountTitleTxt());

		// 手机输入框外布局
		LinearLayout layout_part1_ll = layout.findViewById(R.id.layout_part1_ll);
		LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) layout_part1_ll.getLayoutParams();
		llParams.setMargins(00, dip2px(15), 00, 00);
		// 分割PhoneEdittext
		TextView split_line_tv = layout.findViewById(R.id.split_line_tv);
		LinearLayout.LayoutParams sParams = (LinearLayout.LayoutParams) split_line_tv.getLayoutParams();
		sParams.height = dip2px(13);
		sParams.width = dip2px(1);
		sParams.setMargins(dip2px(4), 0, dip2px(5), 0);
		split_line_tv.setLayoutParams(sParams);

		// 手机输入框
		final EditText phone_tv = layout.findViewById(R.id.phone_tv);
		phone_tv.setHint(swiftLang.mobileTxt());
		phone_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		// Same country spinner, picture code and SMS setup as attach_phone, but the code and
		// contact are used for account lookup.
		phone_tv.setLayoutParams(new LinearLayout.LayoutParams(dip2px(185), LinearLayout.LayoutParams.WRAP_CONTENT));

		// 读取国家码列表
		String[] countries = BeldelinUtil
				.readPrefs(mActivity, "beldelin_phone_country", "keys")
				.split("#");
		final List<String> items = new ArrayList<String>();// 国家码选项
		for (String item : countries) {
			if (!TextUtils.isEmpty(item))
				items.add(item);
		}

		// The first raw segment becomes the default code, the same as on the phone login page.
		if (countries != null && countries.length > 0) {
			countryCodeStr = countries[0];
		}

		final Spinner country_spinner = layout.findViewById(R.id.country_spinner);// 国家码选择
		// Same reflective height cap as on the phone login page; if the field is unavailable the
		// exception is ignored.
		try {
			Field popup = Spinner.class.getDeclaredField("mPopup");
			popup.setAccessible(true);
			// Get private mPopup member variable and try cast to ListPopupWindow
			ListPopupWindow popupWindow = (ListPopupWindow) popup.get(country_spinner);

			if (items.size() > 5) {
				popupWindow.setHeight(dip2px(175));
			}

		} catch (Exception e) {
			// silently fail...
		}

		country_spinner.setDropDownHorizontalOffset(dip2px(50));
		country_spinner.setDropDownVerticalOffset(dip2px(-01));
		country_spinner
				.setPopupBackgroundDrawable(
						BeldelinViewUtils.getGradientDrawable(GradientDrawable.RECTANGLE, dip2px(01),
								Color.parseColor("#D6D6D6"), Color.WHITE));

		LinearLayout.LayoutParams spLParams = (LinearLayout.LayoutParams) country_spinner.getLayoutParams();
		spLParams.width = dip2px(45);
		country_spinner.setLayoutParams(spLParams);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, R.layout.adapter_mytopactionbar_spinner_item,
				items) {
			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = getLayoutInflater().inflate(R.layout.adapter_mytopactionbar_spinner_item, parent,
							false);
				}
				TextView spinner_textView = convertView.findViewById(R.id.spinner_textView);
				spinner_textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(15));
				spinner_textView.setText(getItem(position));
				spinner_textView.setPadding(dip2px(06), dip2px(06), dip2px(00), dip2px(06));
				return convertView;
			}
		};
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		country_spinner.setAdapter(adapter);

		// 选择国家后回调
		country_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				countryCodeStr = (String) country_spinner.getSelectedItem();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// 验证码输入框
		final EditText usercode_et = layout.findViewById(R.id.pic_code);
		LinearLayout.LayoutParams codeParams = (LinearLayout.LayoutParams) usercode_et.getLayoutParams();
		codeParams.height = dip2px(25);
		codeParams.width = dip2px(159);
		codeParams.setMargins(0, dip2px(15), dip2px(8), 0);
		usercode_et.setHint(swiftLang.vCodeTxt());
		usercode_et.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		usercode_et.setImeOptions(EditorInfo.IME_ACTION_DONE);

		// 验证码显示
		final ImageView vcode_iv = layout.findViewById(R.id.vcode_iv);
		LinearLayout.LayoutParams vcImParams = new LinearLayout.LayoutParams(dip2px(59), dip2px(25));
		vcImParams.setMargins(00, dip2px(15), 00, 0);
		vcode_iv.setLayoutParams(vcImParams);

		TextView refresh_tv = layout.findViewById(R.id.refresh_tv);// 刷新获取图片验证码按钮
		LinearLayout.LayoutParams refreshParams = (LinearLayout.LayoutParams) refresh_tv.getLayoutParams();
		refreshParams.width = dip2px(17);
		refreshParams.height = dip2px(15);
		refreshParams.setMargins(dip2px(8), dip2px(6), 0, 0);
		refresh_tv.setLayoutParams(refreshParams);

		refresh_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				viewUtils.setImage(mActivity, vcode_iv);
			}
		});

		viewUtils.setImage(mActivity, vcode_iv);

		RelativeLayout part2_rl = layout.findViewById(R.id.part2_rl);
		LinearLayout.LayoutParams part2_RlParams = (LinearLayout.LayoutParams) part2_rl.getLayoutParams();
		part2_RlParams.setMargins(0, dip2px(20), 0, 0);
		part2_rl.setLayoutParams(part2_RlParams);

		// 手机验证码输入框
		final EditText phone_code_tv = layout.findViewById(R.id.phone_code_tv);
		phone_code_tv.setHint(swiftLang.codeTxt());
		phone_code_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		phone_code_tv.getLayoutParams().width = dip2px(170);

		// 发送手机验证码
		final TextView send_btn = layout.findViewById(R.id.send_btn);
		send_btn.setText(swiftLang.sendTxt());
		send_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		send_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				final String vcode = usercode_et.getText().toString();

				if (TextUtils.isEmpty(vcode)) {
					BeldelinToastUtil.showMessage(mActivity, swiftLang.vCodeErr());

					return;
				}

				mobileStr = phone_tv.getText().toString();

				if (TextUtils.isEmpty(mobileStr)) {
					BeldelinToastUtil.showMessage(mActivity, swiftLang.mobileErr());

					return;
				}

				// 对手机号进行输入有效性判断
				String regular = BeldelinUtil.getPhoneRegular(mActivity, countryCodeStr);

				// An empty pattern or a number that does not fully match stops the send with a
				// format message.
				if (TextUtils.isEmpty(regular) || !mobileStr.matches(regular)) {

					BeldelinToastUtil.showMessage(mActivity, swiftLang.moblieFormatErr());
					return;
				}

				refreshCode(send_btn, swiftLang.sendTxt());
				// Requests the SMS code for purpose "findaccount" instead of "login". lock is
				// cleared for any result code except 0x2e.
				TorlaRia.getMobileCode(mActivity, "findaccount",
						countryCodeStr + "-" + phone_tv.getText().toString(), vcode, new TorlaRia.DialogListener() {
							@Override
							public void onComplete(int retCode, String retMsg) {
								if (retCode != 0x2e) {
									lock = false;
								}
							}
						});
			}
		});

		// 确定按钮
		final TextView enter_bt = layout.findViewById(R.id.enter_bt);
		RelativeLayout.LayoutParams enterParams = (RelativeLayout.LayoutParams) enter_bt.getLayoutParams();
		enterParams.height = dip2px(35);
		enterParams.width = dip2px(261);
		enter_bt.setText(swiftLang.okTxt());
		enterParams.setMargins(00, dip2px(13), 00, dip2px(30));
		enter_bt.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(15));
		enter_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				mobileStr = phone_tv.getText().toString();

				if (TextUtils.isEmpty(mobileStr)) {
					BeldelinToastUtil.showMessage(mActivity, swiftLang.mobileErr());

					return;
				}

				mobileCodeStr = phone_code_tv.getText().toString();

				if (TextUtils.isEmpty(mobileCodeStr)) {
					BeldelinToastUtil.showMessage(mActivity, swiftLang.codeErr());
					return;
				}

				// Writes into the shared Bundle, so the code and number are also present when the
				// login page sends it later.
				params.putString("code", mobileCodeStr);
				params.putString("mobile", countryCodeStr + "-" + mobileStr);

				// With no uid and not coming from the other-ways page, the server is asked for the
				// matching accounts and the list page opens. Otherwise the account is already
				// known and the login page opens directly.
				if (!params.containsKey("uid") && !isFromOthers) {

					TorlaRia.findAccountByInfo(params, new TorlaRia.FindacountCallback() {
						@Override
						public void onComplete(final int retcode, final String retmsg, final String data) {

							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {

									if (retcode == 0) {
										showOfficalListPage(data, params);
									} else {
										BeldelinToastUtil.showMessage(mActivity, retmsg);
									}
								}
							});
						}
					});
				} else {// 已通过uid或者其他方式找到账号
					findAccountLogin(params);
				}
			}
		});

		// 返回按钮
		setBackBtn(layout, new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				onBackPressed();
			}
		});
	}

	// TODO 通过邮箱找账号
	private void findAccoutByEmail(final Bundle params) {

		// Page 14. officalback 3 and offListBack 2 make back from the later pages return to this
		// email page.
		showPage = 14;// 记录界面标记
		officalback = 3;// 记录登录返回参数，标记返回邮箱找账号界面
		offListBack = 2;// 记录选择账号列表返回参数，标记返回邮箱找账号界面

		// 清除原有布局，添加邮箱找账号界面
		mainLayout.removeAllViews();

		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.find_account_email_layout, null);
		layout.setPadding(dip2px(18), dip2px(02), dip2px(18), dip2px(00));
		mainLayout.addView(layout);

		setTitle(layout, swiftLang.findAccountTitleTxt());
		setCloseBtn(layout);// 设置取消按钮

		// 邮箱输入框
		final EditText email_et = layout.findViewById(R.id.email_et);
		email_et.setHint(swiftLang.emailTxt());
		email_et.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) email_et.getLayoutParams();

		llParams.setMargins(00, dip2px(15), 00, 00);
		llParams.height = dip2px(23);
		llParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		email_et.setLayoutParams(llParams);

		// 邮箱验证码输入框
		final EditText code_tv = layout.findViewById(R.id.code_tv);
		code_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		code_tv.setHint(swiftLang.codeTxt());
		RelativeLayout.LayoutParams p_pParams = (RelativeLayout.LayoutParams) code_tv.getLayoutParams();
		p_pParams.topMargin = dip2px(15);
		code_tv.setLayoutParams(p_pParams);

		code_tv.getLayoutParams().width = dip2px(170);

		// 发送验证码
		TextView send_btn = layout.findViewById(R.id.send_btn);
		send_btn.setText(swiftLang.sendTxt());
		send_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		RelativeLayout.LayoutParams p_eParams = (RelativeLayout.LayoutParams) send_btn.getLayoutParams();
		p_eParams.topMargin = dip2px(15);
		send_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				emailStr = email_et.getText().toString();

				if (TextUtils.isEmpty(emailStr)) {
					BeldelinToastUtil.showMessage(mActivity, swiftLang.emailErr());
					return;
				}

				// Requests an email code for purpose "findaccount" once the address is non-empty.
				TorlaRia.getEmailCode(mActivity, "findaccount", email_et.getText().toString());
			}
		});

		// 下一步按钮
		TextView next_btn = layout.findViewById(R.id.next_btn);
		RelativeLayout.LayoutParams loBtParams = (RelativeLayout.LayoutParams) next_btn.getLayoutParams();
		loBtParams.height = dip2px(35);
		loBtParams.width = dip2px(261);
		next_btn.setText(swiftLang.nextBtnTxt());
		loBtParams.setMargins(00, dip2px(50), 00, dip2px(30));
		next_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(15));
		next_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Only the code is checked here. The typed address is stored along with it.
				if (TextUtils.isEmpty(code_tv.getText().toString())) {
					BeldelinToastUtil.showMessage(mActivity, swiftLang.codeErr());

					return;
				}

				params.putString("code", code_tv.getText().toString());
				params.putString("email", email_et.getText().toString());

				// Same branch as phone recovery: look up the account list unless the uid or
				// other-ways path already fixed the account.
				if (!params.containsKey("uid") && !isFromOthers) {

					TorlaRia.findAccountByInfo(params, new TorlaRia.FindacountCallback() {
						@Override
						public void onComplete(final int retcode, final String retmsg, final String data) {

							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {

									if (retcode == 0) {
										showOfficalListPage(data, params);
									} else {
										BeldelinToastUtil.showMessage(mActivity, retmsg);
									}
								}
							});
						}
					});
				} else {// 已通过uid或者其他方式找到账号
					findAccountLogin(params);
				}
			}
		});

		// 返回按钮
		setBackBtn(layout, new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				onBackPressed();
			}
		});
	}

	// TODO 显示选择账号列表
	String officalData = "";

	/**
	 * Page 12. The server data is stored in officalData so that back from the login page can
	 * rebuild this list.
	 */
	private void showOfficalListPage(final String data, final Bundle params) {

		showPage = 12;// 记录界面标记
		officalback = 4;// 记录登录返回参数，标记返回官方帐号选择界面

		mainLayout.removeAllViews();
		officalData = data;

		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.find_account_officallist_layout, null);
		layout.setPadding(dip2px(18), dip2px(02), dip2px(18), dip2px(00));
		mainLayout.addView(layout);

		setTitle(layout, swiftLang.officalListTitleTxt());
		setCloseBtn(layout);// 设置取消按钮
		// 返回按钮
		setBackBtn(layout, new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				onBackPressed();
			}
		});

		TextView loginNotice_tv = layout.findViewById(R.id.loginNotice_tv);
		loginNotice_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		loginNotice_tv.setText(swiftLang.seletWaysNoticeTxt());

		// The selection is cleared so Next refuses until the user picks an account on this visit.
		fUName = "";
		fhashCode = "";

		final RadioGroup find_radioGroup = layout.findViewById(R.id.radioGroup1);
		RelativeLayout.LayoutParams rgParams = (RelativeLayout.LayoutParams) find_radioGroup.getLayoutParams();
		rgParams.setMargins(0, dip2px(24), 0, 0);

		// One radio button per official name. HashMap order is not defined, so the buttons may not
		// follow the server order.
		Map<String, String> formatUserName = formatUserName(officalData);
		for (String key : formatUserName.keySet()) {
			find_radioGroup.addView(newRadioButton(key, formatUserName.get(key)));
		}

		find_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				// The added radio buttons get view ids from the RadioGroup, so the checked id can
				// be looked up through the dialog's findViewById.
				RadioButton selectBtn = (RadioButton) findViewById(find_radioGroup.getCheckedRadioButtonId());
				fUName = selectBtn.getText().toString();
				fhashCode = selectBtn.getTag().toString();
			}
		});

		// 下一步按钮
		TextView next_btn = layout.findViewById(R.id.next_btn);

		RelativeLayout.LayoutParams nbParams = (RelativeLayout.LayoutParams) next_btn.getLayoutParams();
		nbParams.height = dip2px(35);
		nbParams.width = dip2px(261);
		next_btn.setText(swiftLang.nextBtnTxt());
		nbParams.setMargins(0, dip2px(18), 0, dip2px(20));
		next_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(15));
		next_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Both the name and the hash are needed before the login page opens.
				if (TextUtils.isEmpty(fUName) || TextUtils.isEmpty(fhashCode)) {
					BeldelinToastUtil.showMessage(mActivity, "请选择账号");
					return;
				}

				// The chosen account is written into the shared Bundle, and the recovered-account
				// login sends it.
				params.putString("official_hash", fhashCode);
				params.putString("official_name", fUName);
				findAccountLogin(params);
			}
		});

		TextView service_tv = layout.findViewById(R.id.service_tv);
		service_tv.setText(swiftLang.serviceBtnTxt());
		service_tv.setVisibility(View.VISIBLE);
		service_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(12));
		service_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				showServicePage();
			}
		});
	}

	// 生成样式 RadioButton
	String fUName = "";// 记录选择的官方名称
	String fhashCode = "";// 记录选择的官方hash

	/**
	 * The button text is the official name and the tag holds its hash. The list's change listener
	 * reads both.
	 */
	private RadioButton newRadioButton(String officialName, String hash) {

		RadioButton btn = new RadioButton(mActivity);
		btn.setButtonDrawable(R.drawable.seletor_redio);
		btn.setText(officialName);
		btn.setTag(hash);
		LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		btnParams.setMargins(0, 0, 0, dip2px(20));
		btn.setLayoutParams(btnParams);
		btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(13));
		return btn;
	}

	// 格式化用户名
	private Map<String, String> formatUserName(String officialArray) {

		// Expects a JSON array of objects with official and official_hash. A repeated name keeps
		// the last hash. On a parse error the entries read so far are returned and the error is
		// only logged.
		Map<String, String> names = new HashMap<String, String>();
		JSONArray jArray;

		try {
			// 获取对象
			jArray = new JSONArray(officialArray);
			// 对象迭代出

			for (int i = 0; i < jArray.length(); i++) {
				JSONObject json = jArray.getJSONObject(i);
				names.put(json.getString("official"), json.getString("official_hash"));
			}
		} catch (Exception e) {
			BeldelinUtil.logd(getClass().getName(), e.getMessage());
		}

		return names;
	}

	// TODO 找不到账号界面
	String otherData = "";// 保存其他方式找账号的匹配结果
	/**
	 * Set by the other-ways page. It makes the phone and email steps skip the account lookup and
	 * go straight to login.
	 */
	boolean isFromOthers = false;// 保存是否在其他方式登录界面进行相关操作

	/**
	 * Page 16. It lists the accounts found by device, plus the other sign-in types the server
	 * suggests. The data is kept in otherData so that back from the method choice page can rebuild
	 * this page.
	 */
	private void showFindByOthers(final String data) {

		showPage = 16;// 记录界面标记
		// 2 makes back from the method choice return here instead of to the recovery start page.
		findwaysBack = 2;// 设置返回参数，只返回找不到账号界面
		isFromOthers = true;// 设置是在其他方式登录界面进行相关操作

		otherData = data;

		// 清除原有布局，添加其他方式找账号界面
		mainLayout.removeAllViews();

		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.find_account_ways_layout, null);
		layout.setPadding(dip2px(18), dip2px(02), dip2px(18), dip2px(00));
		mainLayout.addView(layout);

		setTitle(layout, swiftLang.otherTitleTxt());
		// 返回按钮
		setBackBtn(layout, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		setCloseBtn(layout);// 设置取消按钮

		// 通过账号找
		TextView offical_tv = layout.findViewById(R.id.offical_tv);
		offical_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		LinearLayout waysLayout = layout.findViewById(R.id.ways_ll);

		Map<String, String> formatOfficalWays = formatOfficalWays(otherData);
		for (String key : formatOfficalWays.keySet()) {
			waysLayout.addView(newWaysTv(key, formatOfficalWays.get(key)));
		}

		// With no accounts found, the account list and its heading are hidden.
		if (formatOfficalWays.size() <= 0) {
			waysLayout.setVisibility(View.GONE);
			offical_tv.setVisibility(View.GONE);
		}

		// Each account row gets 32 dp: for example 3 accounts make the list 96 dp tall.
		LinearLayout.LayoutParams waysLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				dip2px(32 * formatOfficalWays.size()));
		waysLayout.setLayoutParams(waysLayoutParams);

		// 通过其他方式找
		TextView other_tv = layout.findViewById(R.id.other_tv);
		other_tv.setPadding(0, dip2px(10), 0, 0);
		other_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		LinearLayout otherWaysLayout = layout.findViewById(R.id.ways_other_ll);
		List<String> otherList = formatOtherWays(otherData);

		for (String ways : otherList) {
			otherWaysLayout.addView(newOtherWaysTv(ways));
		}

		// With no other ways, the layout is hidden; its computed height is also 0 dp.
		if (otherList.size() <= 0) {
			otherWaysLayout.setVisibility(View.GONE);
		}

		LinearLayout.LayoutParams otherWaysLParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				dip2px(32 * otherList.size()));
		otherWaysLayout.setLayoutParams(otherWaysLParams);

		// 退出官方找账号流程布局
		TextView service_tv = layout.findViewById(R.id.service_tv);
		RelativeLayout.LayoutParams sParams = (RelativeLayout.LayoutParams) service_tv.getLayoutParams();
		sParams.setMargins(0, dip2px(20), 0, 0);
		service_tv.setLayoutParams(sParams);
		service_tv.setText(swiftLang.serviceBtnTxt());
		service_tv.setVisibility(View.VISIBLE);
		service_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(12));
		service_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showServicePage();
			}
		});
	}

	// 生成样式TextView
	private TextView newWaysTv(final String txt, final String hash) {

		// An underlined entry for one found account. A click stores its name and hash in faparams
		// and opens the method choice page, which then verifies by phone or email.
		TextView waysTv = new TextView(mActivity);
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		linearParams.setMargins(dip2px(10), dip2px(10), 0, 0);
		waysTv.setLayoutParams(linearParams);
		waysTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		waysTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(13));
		waysTv.setText(txt);
		waysTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				faparams.putString("official_name", txt);
				faparams.putString("official_hash", hash);

				findAccountSelectWays(faparams);
			}
		});
		return waysTv;
	}

	/**
	 * An underlined entry for a suggested sign-in type. Only "facebook", "google", "email" and
	 * "mobile" do anything when clicked; any other text is ignored.
	 */
	private TextView newOtherWaysTv(final String txt) {

		TextView waysTv = new TextView(mActivity);
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		linearParams.setMargins(dip2px(10), dip2px(10), 0, 0);
		waysTv.setLayoutParams(linearParams);
		waysTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		waysTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(13));
		waysTv.setText(txt);
		waysTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if ("facebook".equals(txt)) {
					// facebook登录
					facebookApiLogin("0");
				} else if ("google".equals(txt)) {
					// google登录
					googleApiLogin("0");
				} else if ("email".equals(txt)) {
					// 邮箱登录
					showEmailBindView();
				} else if ("mobile".equals(txt)) {
					// 手机登录
					showPhoneLoginView();
				}
			}
		});
		return waysTv;
	}

	// 格式化通过账号找账号列表
	private Map<String, String> formatOfficalWays(String data) {

		// Reads the official array inside the JSON object into a map from name to hash. A parse
		// error returns what was read so far and only logs.
		Map<String, String> ways = new HashMap<String, String>();

		JSONObject jObject;
		JSONArray jArray;

		try {
			jObject = new JSONObject(data);
			jArray = jObject.getJSONArray("official");// 获取查询到的官方账号
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject json = jArray.getJSONObject(i);
				ways.put(json.getString("official"), json.getString("official_hash"));
			}
		} catch (Exception e) {
			BeldelinUtil.logd(getClass().getName(), e.getMessage());
		}

		return ways;
	}

	// 格式化其他找账号方式列表
	private List<String> formatOtherWays(String data) {
		// Reads the utype array of strings in server order. A missing array or bad JSON gives an
		// empty or partial list.
		List<String> ways = new ArrayList<String>();

		JSONObject jObject;
		JSONArray jArray;

		try {
			jObject = new JSONObject(data);
			jArray = jObject.getJSONArray("utype");// 获取其他找账号方式
			for (int i = 0; i < jArray.length(); i++) {
				ways.add(jArray.getString(i));
			}
		} catch (Exception e) {
			BeldelinUtil.logd(getClass().getName(), e.getMessage());
		}

		return ways;
	}

	// TODO 找回账号登录界面
	private void findAccountLogin(final Bundle params) {

		// Page 11. The user name is fixed to the recovered account, so only a password is asked
		// for, and back follows officalback to the page that led here.
		mainLayout.removeAllViews();
		showPage = 11;// 记录界面标记

		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.find_account_login_layout, null);
		layout.setPadding(dip2px(18), dip2px(02), dip2px(18), dip2px(00));
		mainLayout.addView(layout);
		setTitle(layout, swiftLang.loginTile());
		setCloseBtn(layout);// 设置取消按钮
		RelativeLayout userName_rl = layout.findViewById(R.id.userName_rl);// 账号输入框
		LinearLayout.LayoutParams NameRlParams = (LinearLayout.LayoutParams) userName_rl.getLayoutParams();// 用户名输入框外布局params
		NameRlParams.height = dip2px(23);// 用户名输入框外布局高度
		NameRlParams.setMargins(00, dip2px(17), 00, 00);
		userName_rl.setLayoutParams(NameRlParams);
		EditText userName_et = userName_rl.findViewById(R.id.userName_et);// 用户名输入框
		// The official name is shown as a hint, not as text, and the field is disabled so it
		// cannot be changed.
		if (params.containsKey("official_name"))
			userName_et.setHint(params.getString("official_name"));
		userName_et.setEnabled(false);
		userName_et.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		RelativeLayout password_rl = layout.findViewById(R.id.password_rl);// 密码输入框
		password_rl.setLayoutParams(NameRlParams);
		final EditText password_et = password_rl.findViewById(R.id.password_et);
		password_et.setHint(swiftLang.passwordTxt());
		password_et.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		password_et.setTransformationMethod(PasswordTransformationMethod.getInstance());

		setPswState(layout, R.id.psw_state, password_et);

		TextView find_psw_tv = layout.findViewById(R.id.find_psw_tv);// 找回密码
		RelativeLayout.LayoutParams findPswParams = (RelativeLayout.LayoutParams) find_psw_tv.getLayoutParams();
		findPswParams.setMargins(00, dip2px(07), 00, dip2px(15));
		find_psw_tv.setLayoutParams(findPswParams);
		find_psw_tv.setText(swiftLang.forgetPswTxt());
		find_psw_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(14));
		find_psw_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showFindPsdStep1();
			}
		});

		TextView offical_login_tv = layout.findViewById(R.id.offical_login_tv);// 登录按钮
		RelativeLayout.LayoutParams loBtParams = (RelativeLayout.LayoutParams) offical_login_tv.getLayoutParams();
		loBtParams.height = dip2px(35);
		loBtParams.width = dip2px(261);
		loBtParams.setMargins(00, 00, 00, dip2px(38));
		offical_login_tv.setLayoutParams(loBtParams);
		offical_login_tv.setText(swiftLang.signInTxt());
		offical_login_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(15));
		offical_login_tv.setOnClickListener(new View.OnClickListener() {// 点击事件
			@Override
			public void onClick(View v) {

				String passwordStr = password_et.getText().toString();
				if (TextUtils.isEmpty(passwordStr)) {
					BeldelinToastUtil.showMessage(mActivity, swiftLang.passwordErr());
					return;
				}
				// This flow sends the trimmed password under "password", added to the Bundle that
				// already holds the recovery details.
				params.putString("password", passwordStr.trim());
				params.putString("confirm_status", "0");// 一次确认和二次确认的标志，0-为一次，1-为二次
				findAccountLoginApi(params);
			}
		});

		// 返回按钮
		setBackBtn(layout, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

	}

	// 设置退出找账号流程界面
	private void showServicePage() {
		// 清除原有布局，添加联系客服界面
		mainLayout.removeAllViews();

		// showPage is not changed here, so back behaves as it would on the page that opened the
		// service page.
		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.service_layout, null);
		layout.setPadding(dip2px(18), dip2px(02), dip2px(18), dip2px(00));
		mainLayout.addView(layout);

		// Looked up through the dialog after the layout was added to mainLayout.
		TextView content_tv = findViewById(R.id.content_tv);
		content_tv.setText(swiftLang.serviceNotice());

		TextView service_email_tv = findViewById(R.id.service_email_tv);
		// A Beldelin.serviceEmail metadata entry overrides the built-in address.
		if (BeldelinProxy.getInstance().getMetaData().containsKey("Beldelin.serviceEmail")) {
			service_email_tv.setText(BeldelinProxy.getInstance().getMetaData().getString("Beldelin.serviceEmail"));
		} else {
			service_email_tv.setText("service@support.example");
		}

		setTitle(layout, swiftLang.connetServiceTxt());
		setCloseBtn(layout);// 设置取消按钮
		setBackBtn(layout, new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				onBackPressed();
			}
		});
	}

	// 设置弹窗
	private CustomPopWindow customPopWindow;

	/**
	 * Posted to the UI thread. It does nothing when the popup was never created or is already
	 * closed.
	 */
	private void closePop() {

		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				if (customPopWindow != null && customPopWindow.isShowing()) {
					customPopWindow.dismiss();
				}
			}
		});
	}

	// 显示弹窗
	private void showPop(final View targetView) {

		// Creates a new popup with a uid input field on each call, prefilled with the last uid
		// typed. It is focusable so the keyboard can open, and it is dropped 10 px below the
		// target button.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				final EditText tv = new EditText(mActivity);
				tv.setBackgroundColor(Color.parseColor("#FFF4EA"));
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(14));
				tv.setTextColor(Color.BLACK);
				tv.setGravity(Gravity.CENTER);
				tv.setHint(strUid);
				tv.setPadding(dip2px(4), dip2px(4), dip2px(4), dip2px(4));
				tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));

				// Restores the uid typed on an earlier opening.
				if (!TextUtils.isEmpty(uidTxt)) {
					tv.setText(uidTxt);
				}

				tv.setFocusable(true);

				tv.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						// Only non-empty text is saved, so clearing the field keeps the previous
						// uid.
						if (!TextUtils.isEmpty(tv.getText().toString())) {
							uidTxt = tv.getText().toString();
						}
					}
				});

				// 220 dp wide with a 0.7 background level; touches outside do not close it.
				customPopWindow = new CustomPopWindow.Builder(mActivity).setView(tv)
						.setWidthAndHeight(dip2px(220), ViewGroup.LayoutParams.WRAP_CONTENT).setBackGroundLevel(0.7f)
						.setOutsideTouchable(false).create();
				customPopWindow.setFocusable(true);
				customPopWindow.setOutsideTouchable(false);
				customPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

				customPopWindow.showAsDropDown(targetView, 0, 10);
				customPopWindow.update();
			}
		});
	}

	// TODO Facebook登录
	public void facebookApiLogin(final String confirm_status) {

		// The Bundle carries the confirm flag so a code-100 reply can retry the request through
		// DialogActivity.
		final Bundle params = new Bundle();
		params.putString("confirm_status", confirm_status);

		TorlaRia.facebookAppLogin(mActivity, params, new TorlaRia.LoginListener() {
			@Override
			public void onComplete(final int retCode, final String retMsg, final BeldelinEntity kunlduncEntity) {

				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {

						if (retCode == 0) {
							listener.onComplete(0, retMsg, kunlduncEntity);
							islogin = true;
							dismiss();
						} else if (retCode == 100) {
							// The same Bundle gets confirm_status "1", and DialogActivity sends it
							// again after the user confirms.
							params.putString("confirm_status", "1");

							DialogActivity activity = new DialogActivity("facebook", retMsg, params);
							BeldelinActivityUtil.start(mActivity, activity);
						} else {
							BeldelinToastUtil.showMessage(mActivity, retMsg);
							listener.onComplete(retCode, retMsg, null);
						}
					}
				});
			}
		});
	}

	// TODO Google登录
	public void googleApiLogin(final String confirm_status) {

		// Here the Bundle is only used to carry the confirm flag into DialogActivity; the login
		// call itself takes the flag as a string.
		final Bundle params = new Bundle();
		params.putString("confirm_status", confirm_status);

		TorlaRia.googleAppLogin(mActivity, confirm_status, new TorlaRia.LoginListener() {
			@Override
			public void onComplete(int retCode, final String retMsg, final BeldelinEntity kunlduncEntity) {

				// The result is handled directly in the callback without posting to the UI thread,
				// unlike the Facebook, phone, email and register paths.
				if (retCode == 0) {
					listener.onComplete(0, retMsg, kunlduncEntity);
					islogin = true;
					dismiss();
				} else if (retCode == 100) {
					params.putString("confirm_status", "1");

					DialogActivity activity = new DialogActivity("google", retMsg, params);
					BeldelinActivityUtil.start(mActivity, activity);
				} else {
					BeldelinToastUtil.showMessage(mActivity, retMsg);
					listener.onComplete(retCode, retMsg, null);
				}
			}
		}, false);
	}

	// TODO 官方登录
	public void officalApiLogin(final Bundle params) {

		// Sends the user name, password and confirm flag gathered on the official or simple page.
		TorlaRia.officalLogin(mActivity, params, new TorlaRia.LoginListener() {
			@Override
			public void onComplete(int retCode, final String retMsg, final BeldelinEntity kunlduncEntity) {

				if (retCode == 0) {
					listener.onComplete(0, retMsg, kunlduncEntity);
					islogin = true;
					dismiss();
				} else if (retCode == 100) {
					// The caller's Bundle is changed in place, so the retry sends the same
					// credentials with the second-confirmation flag.
					params.putString("confirm_status", "1");

					DialogActivity activity = new DialogActivity("offical", retMsg, params);
					BeldelinActivityUtil.start(mActivity, activity);
				} else {
					BeldelinToastUtil.showMessage(mActivity, retMsg);
					listener.onComplete(retCode, retMsg, null);
				}
			}
		});
	}

	// TODO 找账号登录
	public void findAccountLoginApi(final Bundle params) {

		// Sends the recovery Bundle with its password. Codes are handled the same way as in the
		// other login requests.
		TorlaRia.findAccountLogin(params, new TorlaRia.LoginListener() {
			@Override
			public void onComplete(int retCode, final String retMsg, final BeldelinEntity kunlduncEntity) {

				if (retCode == 0) {
					listener.onComplete(0, retMsg, kunlduncEntity);
					islogin = true;
					dismiss();
				} else if (retCode == 100) {
					params.putString("confirm_status", "1");

					DialogActivity activity = new DialogActivity("findAccountLogin", retMsg, params);
					BeldelinActivityUtil.start(mActivity, activity);
				} else {
					BeldelinToastUtil.showMessage(mActivity, retMsg);

					listener.onComplete(retCode, retMsg, null);
				}
			}
		});
	}

	// TODO 注册
	public void registApi(final Bundle params) {

		// On success, registration shows a notice and counts as a login, so the listener gets the
		// entity and the dialog closes.
		TorlaRia.officalRegist(mActivity, params, new TorlaRia.LoginListener() {
			@Override
			public void onComplete(final int retCode, final String retMsg, final BeldelinEntity kunlduncEntity) {

				mActivity.runOnUiThread(new Runnable() { // 在UI线程中执行下列操作
					@Override
					public void run() {

						if (retCode == 0) {
							BeldelinToastUtil.showMessage(mActivity, swiftLang.registSucNotice());
							listener.onComplete(0, retMsg, kunlduncEntity);
							islogin = true;
							dismiss();
						} else if (retCode == 100) {
							params.putString("confirm_status", "1");

							DialogActivity activity = new DialogActivity("regist", retMsg, params);
							BeldelinActivityUtil.start(mActivity, activity);
						} else {
							// A failure shows the code in parentheses before the message, for
							// example "(5)msg", and is not reported to the listener.
							BeldelinToastUtil.showMessage(mActivity, "(" + retCode + ")" + retMsg);
						}
					}
				});
			}
		});
	}

	// TODO 手机号码登录
	public void phoneApiLogin(final Bundle params) {

		// Sends "countrycode-number" and the SMS code. The result is posted to the UI thread
		// before it is handled.
		TorlaRia.mobileLogin(mActivity, params, new TorlaRia.LoginListener() {
			@Override
			public void onComplete(final int retCode, final String retMsg, final BeldelinEntity kunlduncEntity) {

				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {

						if (retCode == 0) {
							listener.onComplete(0, retMsg, kunlduncEntity);
							islogin = true;
							dismiss();
						} else if (retCode == 100) {
							params.putString("confirm_status", "1");

							DialogActivity activity = new DialogActivity("mobile", retMsg, params);
							BeldelinActivityUtil.start(mActivity, activity);
						} else {
							BeldelinToastUtil.showMessage(mActivity, retMsg);
							listener.onComplete(retCode, retMsg, null);
						}
					}

				});
			}
		});
	}

	// TODO 邮箱登录
	public void emailApiLogin(final Bundle params) {

		// Sends the email and its code. Codes are handled the same way as in the phone login.
		TorlaRia.emailLogin(mActivity, params, new TorlaRia.LoginListener() {
			@Override
			public void onComplete(final int retCode, final String retMsg, final BeldelinEntity kunlduncEntity) {

				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {

						if (retCode == 0) {
							listener.onComplete(0, retMsg, kunlduncEntity);
							islogin = true;
							dismiss();
						} else if (retCode == 100) {
							params.putString("confirm_status", "1");

							DialogActivity activity = new DialogActivity("email", retMsg, params);
							BeldelinActivityUtil.start(mActivity, activity);
						} else {
							BeldelinToastUtil.showMessage(mActivity, retMsg);
							listener.onComplete(retCode, retMsg, null);
						}
					}
				});
			}
		});
	}

	/**
	 * A host started through BeldelinActivityUtil that shows the second-confirmation prompt. It
	 * keeps the request type and the Bundle already set to confirm_status "1".
	 */
	class DialogActivity extends BeldelinActivityControl {

		String type = "";
		String msg = "";
		Bundle params;

		DialogActivity(String type, String msg, Bundle params) {
			this.type = type;
			this.msg = msg;
			this.params = params;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			// The prompt is shown once the host is created.
			showConfirmdDialog(type, msg, params);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
		}

		/**
		 * Cancel finishes the host and reports -101 "user cancel.". OK resends the request chosen
		 * by type with the same Bundle and then finishes the host.
		 */
		private void showConfirmdDialog(final String type, String message, final Bundle params) {

			BeldelinDialog dialog = new BeldelinDialog(activity);
			dialog.setMessage(message);
			dialog.setNegativeButton(swiftLang.cancelTxt(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					activity.finish();
					if (listener != null) {
						listener.onComplete(-101, "user cancel.", null);
					}
				}
			});
			dialog.setPositiveButton(swiftLang.okTxt(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The type strings must match the ones passed by the login methods; an unknown
					// type only finishes the host.
					switch (type) {
					case "google":
						// google登录
						googleApiLogin(params.getString("confirm_status"));
						break;
					case "facebook":
						// facebook登录
						facebookApiLogin(params.getString("confirm_status"));
						break;
					case "offical":
						// 官方登录
						officalApiLogin(params);

						break;
					case "regist":
						// 注册
						registApi(params);

						break;
					case "mobile":
						// 手机登录
						phoneApiLogin(params);

						break;
					case "email":
						// 邮箱登录
						emailApiLogin(params);

						break;

					case "findAccountLogin":
						// 找账号登录
						findAccountLoginApi(params);
						break;

					default:
						break;
					}
					// The host finishes right after the request is sent; the result arrives
					// through the login method's own callback.
					activity.finish();
				}
			});
			dialog.show();
		}
	}

	/**
	 * Every close path reports -101 "login cancle" unless a login already succeeded, which is why
	 * success sets islogin before calling this.
	 */
	@Override
	public void dismiss() {
		if (listener != null && !islogin) {
			listener.onComplete(-101, "login cancle", null);
		}
		closePop();
		super.dismiss();
	}

	/**
	 * After the base class handles back, the page is rebuilt on the UI thread from the current
	 * showPage value.
	 */
	@Override
	public void onBackPressed() {

		super.onBackPressed();
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				System.out.println("login dialog:onback:" + showPage);
				switch (showPage) {
				case 2:// 更多方式登录界面
				case 3:// 注册
				case 4:// 找回密码
				case 10:// 官方登录
				case 17:// 找回账号
					// Leaving the recovery flow clears isFromFindac, so the simple login page
					// shows its register link again.
					if (isFromFindac) {
						isFromFindac = false;
					}

					// Returns to the default page if it has ever been shown, otherwise to the
					// official page. The uid popup is closed in case the user came from the
					// recovery start page.
					if (isDefualt) {
						defualLoginDialog();
					} else {
						beldelinLoginPage();// 回退到官方登录界面
					}
					closePop();
					break;
				case 5:// 找回密码第二步
					showFindPsdStep1();
					break;
				// Both the phone and the email reset pages use page 6 and return to step 1.
				case 6:
					showFindPsdStep1();
					break;
				case 7:// 手机登录界面
					if (isDefualt) {
						defualLoginDialog();
					} else {
						beldelinLoginPage();// 回退到官方登录界面
					}
					break;
				case 8:// 邮箱登录界面
					if (isDefualt) {
						defualLoginDialog();
					} else {
						beldelinLoginPage();// 回退到官方登录界面
					}
					break;
				case 9:
					showFindPsdStep1();
					break;
				case 11:// 找账号登录
					// officalback records which page led to the recovered-account login: 1 start,
					// 2 phone, 3 email, 4 account list. Each page is rebuilt with faparams.
					if (officalback == 1) {
						findAccountStep1();
					} else if (officalback == 2) {
						findAccoutByPhone(faparams);
					} else if (officalback == 3) {
						findAccoutByEmail(faparams);
					} else if (officalback == 4) {
						showOfficalListPage(officalData, faparams);
					}

					break;
				case 12:// 显示找回账号列表
					// The list page returns to the lookup page that produced it.
					if (offListBack == 1) {
						findAccoutByPhone(faparams);
					} else {
						findAccoutByEmail(faparams);
					}
					break;
				// Pages 13 and 14 both return to the method choice page.
				case 13:
					// 通过手机找账号
				case 14:
					// 通过邮箱找账号
					findAccountSelectWays(faparams);
					break;
				case 15:
					// 选择找账号方式

					// 返回需要特殊处理，看从哪种方式来的
					if (findwaysBack == 2) {
						showFindByOthers(otherData);
					} else {
						findAccountStep1();
					}

					break;
				case 16:
					// 其他方式找账号
					findAccountStep1();
					break;
				default:
					// Pages with no predecessor, such as 1 and 1000, close the dialog only when it
					// was created with cancelAble true.
					if (canClose) {
						dismiss();// 关闭弹窗
					}
					break;
				}
			}
		});
	}
}
