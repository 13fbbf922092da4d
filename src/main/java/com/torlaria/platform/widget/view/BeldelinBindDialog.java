/*
 * Shows one dialog where the signed-in user links the account to an official login, Facebook,
 * Google, a phone number or an email. The same dialog also hosts the password-recovery, sign-up
 * and unbind pages. Each page clears mainLayout and rebuilds it from BeldelinNewViewUtils, and sets
 * showPage. onBackPressed uses showPage to choose the previous page, and dismiss uses it to choose
 * which result to report through bindlistener. Bind requests go through TorlaRia. When a reply
 * returns bind confirm "3", DialogActivity asks the user and then resends the same request with
 * bindconfirm "1", using the last values kept in the string fields.
 */
package com.torlaria.platform.widget.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beldelin.sdk.R;
import com.torlaria.platform.android.BeldelinConf;
import com.torlaria.platform.android.BeldelinEntity;
import com.torlaria.platform.android.TorlaRia;
import com.torlaria.platform.android.TorlaRia.DialogListener;
import com.torlaria.platform.android.TorlaRia.FindpswListener;
import com.torlaria.platform.android.TorlaRia.LoginListener;
import com.torlaria.platform.android.BeldelinToastUtil;
import com.torlaria.platform.android.BeldelinUtil;
import com.torlaria.platform.android.SwiftLang;
import com.torlaria.platform.android.common.BeldelinActivityControl;
import com.torlaria.platform.android.common.BeldelinActivityUtil;
import com.torlaria.platform.widget.BeldelinDialog;

import java.util.Arrays;

/**
 * mainLayout, setImg, setTitleTxt, setAutoBtn, dip2px, refreshCode and lock are not declared here
 * and come from BeldelinBaseAppDialog. The page methods clear and fill mainLayout, so they are meant
 * to run after onCreate has built the dialog.
 */
public class BeldelinBindDialog extends BeldelinBaseAppDialog {

	/**
	 * Set to this at the end of onCreate and used by the bind and sign-up callbacks to call
	 * onBackPressed on this dialog. It stays null until onCreate has run.
	 */
	BeldelinBindDialog bindDialog;

	/**
	 * confirmPsd, psd and userName are the sign-up fields. showSignUpSimple rebinds them each time
	 * it builds its page, and its OK listener reads them.
	 */
	EditText confirmPsd;

	EditText psd;

	/**
	 * Replaced every time showPop runs. Only the most recent popup is referenced.
	 */
	private CustomPopWindow customPopWindow;

	/**
	 * Username field of find-password step 1. It is bound in showFindPsdStep1 and read by that
	 * page's OK listener.
	 */
	EditText userEt;

	EditText userName;

	/**
	 * Shared code field. showFindPsdStep1, showFindPsdByPhone and showFindPsdByEmail each rebind
	 * it to child 1 of the layout they build, so a listener reads the field of the page built most
	 * recently.
	 */
	EditText vcodeEt;

	/**
	 * Page codes: 1 bind list, 2 official bind, 3 phone bind, 4 email bind, 5 find-password step
	 * 1, 6 choose phone or email, 7 recover by phone or email, 8 sign-up, 9 phone unbind, 10 email
	 * unbind, 11 change password. 0 is the value before onCreate. onBackPressed and dismiss both
	 * switch on it.
	 */
	private int showPage = 0;// 当前显示的页面

	/**
	 * Passed to TorlaRia.mobileBind and emailBind. When true, a successful phone or email bind
	 * also sets the matching bind flag on the shared user entity to 9.
	 */
	private boolean isFromUserCenter = false;

	public void setFromUserCenter(boolean isFromUserCenter) {
		this.isFromUserCenter = isFromUserCenter;
	}

	/**
	 * Returns one decimal digit of the bindmark setting, chosen by position (1, 10, 100, ...).
	 * Integer division drops the lower digits and % 10 keeps one. For bindmark 101011: position 1
	 * gives 1, 10 gives 10101 % 10 = 1, 100 gives 1010 % 10 = 0, 1000 gives 101 % 10 = 1, and
	 * 100000 gives 1. A missing or empty setting returns an empty string, which never equals "1",
	 * so no bind row is shown.
	 */
	public static String getTypeFromBindMark(int position) {
		String bindMark = BeldelinConf.getParam("bindmark");
		if (TextUtils.isEmpty(bindMark)) {
			bindMark = "";
			return bindMark;
		} else {
			String type = "";

			type = String.valueOf(BeldelinUtil.parseInt(bindMark) / position % 10);

			return type;
		}
	}

	/**
	 * Keeps the host activity, a view factory bound to it, the SwiftLang singleton and the
	 * listener that dismiss reports results to. Views are not built here but in onCreate.
	 */
	public BeldelinBindDialog(Activity act, LoginListener listener) {

		super(act, 298);
		this.mActivity = act;
		this.viewUtils = new BeldelinNewViewUtils(act);

		this.lang = SwiftLang.getInstance();
		this.bindlistener = listener;
	}

	/**
	 * Builds the bind list as the first page, which also sets showPage to 1, then records
	 * bindDialog for the callbacks.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.showMainBindView();

		bindDialog = this;
	}

	/**
	 * isFromSetting starts as true. While it stays true, dismiss reports code 0 with the current
	 * entity and skips the per-page results, unless the entity's bind confirm value is "2".
	 */
	public void setIsFromSetting(boolean isFromSetting) {
		this.isFromSetting = isFromSetting;
	}

	/**
	 * Changes only the page code and rebuilds nothing. A value set before the dialog is first
	 * shown is replaced by 1 when onCreate runs showMainBindView.
	 */
	public void setShowPage(int showPage) {
		this.showPage = showPage;

	}

	/**
	 * 主显示界面
	 */
	public void showMainBindView() {

		// From page 1, back and dismiss both close the dialog. dismiss reports the result of
		// TorlaRia.getBindState() only when this page is showing.
		this.showPage = 1;

		// Clears the previous page first, so calling this method again after a bind rebuilds every
		// row with fresh values from the user entity.
		mainLayout.removeAllViews();
		setImg();

		/*********************************添加显示的内容*****************************************/

		uid = BeldelinConf.getParam("uid");

		LinearLayout linearLayout = new LinearLayout(mActivity);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		linearLayout.setPadding(dip2px(30), dip2px(0), dip2px(30), 0);
		mainLayout.addView(linearLayout);

		// uid
		TextView tv_uid = new TextView(mActivity);
		tv_uid.setText("UID:" + uid);
		tv_uid.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				dip2px(18));
		tv_uid.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		linearLayout.addView(tv_uid);

		// A 3dp divider added directly to mainLayout below the UID block, with 30dp side margins
		// and 16dp above.
		View view = new View(mActivity);
		mainLayout.addView(view);
		view.setBackgroundResource(R.drawable.invalid_name);
		LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, dip2px(3));
		viewParams.setMargins(dip2px(30), dip2px(16), dip2px(30), dip2px(5));
		view.setLayoutParams(viewParams);

		// The rows scroll inside a fixed 175dp area, so enabling more rows does not make the
		// dialog taller. rowsLayout centers them and reuses the same size params.
		ScrollView scrollView = new ScrollView(mActivity);
		LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, dip2px(175));
		scrollView.setLayoutParams(scrollParams);
		mainLayout.addView(scrollView);

		LinearLayout rowsLayout = new LinearLayout(mActivity);
		rowsLayout.setOrientation(LinearLayout.VERTICAL);
		rowsLayout.setLayoutParams(scrollParams);
		rowsLayout.setGravity(Gravity.CENTER);
		scrollView.addView(rowsLayout);
		/*******************************************************************************/
		/**
		 * 官方账号绑定的那一行
		 */
		final String officalName = TorlaRia.getUserEntity().getOfficialName();

		// The bound value of each row is read once here and captured by its click listener. A
		// non-empty value shows it in a popup, and an empty one opens that bind flow. Because the
		// value is captured, a row changes state only when the list is rebuilt. The marker comes
		// from setBindState, and each row is added only when its bindmark digit is "1"; position 1
		// selects this official row.
		final LinearLayout officalBind = viewUtils.creatBindBtn("#2ba785",
				R.drawable.user, this.lang.accountBindTxt());
		setBindState(officalBind, officalName);
		officalBind.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!TextUtils.isEmpty(officalName)) {
					showPop(officalName, officalBind);
				} else {
					showOfficalBindView();
				}
			}
		});

		if (getTypeFromBindMark(1).equals("1")) {
			rowsLayout.addView(officalBind);
		}

		/*******************************************************************************/
		// 绑定facebook
		final String fbUserName = TorlaRia.getUserEntity().getFbUserName();

		// An unbound Facebook row starts the bind at once with bindconfirm "0" instead of opening
		// a form. The row is shown when the hundreds digit of bindmark is 1.
		final LinearLayout FBBind = viewUtils.creatBindBtn("#315096",
				R.drawable.facebook, this.lang.facebookBindTxt());
		setBindState(FBBind, fbUserName);

		FBBind.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(fbUserName)) {
					showPop(fbUserName, FBBind);
				} else {
					facebookBindApi("0");
				}
			}

		});
		if (getTypeFromBindMark(100).equals("1")) {
			rowsLayout.addView(FBBind);
		}

		/*******************************************************************************/
		// 绑定Google
		final String ggUserName = TorlaRia.getUserEntity().getGgUserName();

		// Same pattern for Google, which starts googleBindApi("0") directly. The row is shown when
		// the tens digit of bindmark is 1.
		final LinearLayout GGBind = viewUtils.creatBindBtn("#dd4b39",
				R.drawable.google_plus, this.lang.googleBindTxt());
		setBindState(GGBind, ggUserName);
		GGBind.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!TextUtils.isEmpty(ggUserName)) {
					showPop(ggUserName, GGBind);
				} else {
					googleBindApi("0");
				}

			}
		});
		if (getTypeFromBindMark(10).equals("1")) {
			rowsLayout.addView(GGBind);
		}

		/*******************************************************************************/

		// 手机号码绑定
		final String phoneNum = TorlaRia.getUserEntity().getMobile();

		// An unbound phone row opens the phone form (page 3). The row is shown when the thousands
		// digit of bindmark is 1.
		final LinearLayout phoneBind = viewUtils.creatBindBtn("#ea744a",
				R.drawable.message, this.lang.messageBindTxt());
		setBindState(phoneBind, phoneNum);
		phoneBind.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!TextUtils.isEmpty(phoneNum)) {
					showPop(phoneNum, phoneBind);
				} else {
					showPhoneBindView();
				}

			}
		});
		if (getTypeFromBindMark(1000).equals("1")) {
			rowsLayout.addView(phoneBind);
		}

		// 邮箱绑定
		final String email = TorlaRia.getUserEntity().getEmail();
		// An unbound email row opens the email form (page 4). The row is shown when the
		// hundred-thousands digit of bindmark is 1, position 100000.
		final LinearLayout mailBind = viewUtils.creatBindBtn("#2ba785",
				R.drawable.email, this.lang.emailBindTxt());
		setBindState(mailBind, email);
		mailBind.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!TextUtils.isEmpty(email)) {
					showPop(email, mailBind);
				} else {
					showEmailBindView();
				}

			}
		});
		if (getTypeFromBindMark(100000).equals("1")) {
			rowsLayout.addView(mailBind);
		}

		/******************* 底部提示信息 ********************/
		String msg = BeldelinConf.getParam("bind_interface_tip");
		// The tip view is built even when the setting is empty, but it is added only for non-empty
		// text. The other pages that end with a tip use the same pattern.
		TextView bottom_msg = viewUtils.getTextview(msg);

		if (!TextUtils.isEmpty(msg)) {
			mainLayout.addView(bottom_msg);
		}

	}

	/**
	 * 设置绑定信息指向标识
	 * 
	 * @param b
	 * @param msg
	 */
	private void setBindState(LinearLayout b, String msg) {
		// Relies on creatBindBtn providing an ImageView tagged bindType. If the tag is missing, iv
		// is null and this throws. The marker is only ever made visible, so for an empty value it
		// keeps the visibility creatBindBtn gave it.
		ImageView iv = (ImageView) b.findViewWithTag("bindType");
		if (!TextUtils.isEmpty(msg)) {
			iv.setVisibility(View.VISIBLE);
		}
	}

	private void showPop(final String message, final View anchorView) {

		// Builds the popup inside runOnUiThread, which runs at once when already on the UI thread.
		// A 210dp-wide text box holds the value and is wrapped in a CustomPopWindow with
		// background level 0.7 that closes on an outside touch. It opens 10px below the tapped
		// row.
		this.mActivity.runOnUiThread(new Runnable() {
			public void run() {
				TextView textView = new TextView(mActivity);
				textView.setBackgroundColor(Color.parseColor("#90000000"));
				textView.setText(message);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						dip2px(14));
				textView.setTextColor(Color.WHITE);
				textView.setGravity(Gravity.CENTER);
				textView.setPadding(dip2px(4), dip2px(4), dip2px(4), dip2px(4));
				textView.setLayoutParams(new LinearLayout.LayoutParams(
						dip2px(210), LinearLayout.LayoutParams.WRAP_CONTENT));
				customPopWindow = new CustomPopWindow.Builder(mActivity)
						.setView(textView)
						.setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT)
						.setBackGroundLevel(0.7f).setOutsideTouchable(true)
						.create();
				customPopWindow.showAsDropDown(anchorView, 0, 10);
			}
		});

	}

	/***** 找回密码 *******/
	private void showFindPsdStep1() {

		// Page 5, reached from the forgot-password link; back returns to the official bind page.
		// viewUtils gets the current language before it builds the form.
		this.showPage = 5;
		this.setTitleTxt(this.lang.retrieveTitle());
		mainLayout.removeAllViews();
		viewUtils.setLang(this.lang);

		OnClickListener oklistener = new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The username is checked before the code. Each failed check shows a toast and
				// sends nothing.
				if (TextUtils.isEmpty(userEt.getText().toString())) {
					BeldelinToastUtil.showMessage(mActivity,
							BeldelinBindDialog.this.lang.userNameErr());
					return;
				}

				if (!TextUtils.isEmpty(vcodeEt.getText().toString())) {
					Bundle para = new Bundle();

					// userNameStr is kept in a field because showFindPsdByPhone reads it again for
					// its own request.
					userNameStr = userEt.getText().toString();
					para.putString("user_name", userNameStr);
					para.putString("usercode", vcodeEt.getText().toString());
					para.putString("setup", "Setup1");

					// Setup1 sends the name and code. On code 0, the mobile and email in the reply
					// choose the next page: both present opens the chooser, only one opens that
					// recovery page, and neither leaves this page as it is. Each branch switches
					// to the UI thread before it changes views, and a failure toasts the message
					// there.
					TorlaRia.findPsw(mActivity, para,
							new FindpswListener() {

								@Override
								public void onComplete(int code,
										String message, final String mobile,
										final String email) {

									if (code == 0) {
										if (!TextUtils.isEmpty(mobile)
												&& !TextUtils.isEmpty(email)) {
											// step2 选择
											mActivity
													.runOnUiThread(new Runnable() {
														@Override
														public void run() {
															showFindPsdStep2(
																	mobile,
																	email,
																	userNameStr);
														}
													});

										} else if (!TextUtils.isEmpty(mobile)) {
											mActivity
													.runOnUiThread(new Runnable() {
														@Override
														public void run() {
															showFindPsdByPhone(
																	mobile,
																	userNameStr);
														}
													});

										} else if (!TextUtils.isEmpty(email)) {
											mActivity
													.runOnUiThread(new Runnable() {
														@Override
														public void run() {
															showFindPsdByEmail(
																	email,
																	userNameStr);
														}
													});

										}

									} else {
										mActivity.runOnUiThread(new Runnable() {
											@Override
											public void run() {
												BeldelinToastUtil.showMessage(
														mActivity, message);

											}
										});
									}
								}

							});
				} else {
					BeldelinToastUtil.showMessage(mActivity,
							BeldelinBindDialog.this.lang.codeErr());
					return;
				}
			}
		};

		OnClickListener calistener = new OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		};

		// findPsdStep1 must put the username row at child 0 and the code row at child 1, each with
		// an EditText tagged editTag. Reordering those rows would bind the wrong fields.
		LinearLayout root1 = viewUtils.findPsdStep1(oklistener, calistener);
		userEt = (EditText) root1.getChildAt(0)
				.findViewWithTag("editTag");
		vcodeEt = (EditText) root1.getChildAt(1)
				.findViewWithTag("editTag");
		mainLayout.addView(root1);
	}

	/**
	 * 选择邮箱还是手机
	 */
	private void showFindPsdStep2(final String mobile, final String email,
			final String username) {
		// Page 6; back returns to step 1. When the OK button is pressed, viewUtils.checked equal
		// to 1 sends the user to the phone route, and any other value to the email route.
		this.showPage = 6;
		this.setTitleTxt(this.lang.retrieveTitle());
		mainLayout.removeAllViews();
		OnClickListener oklistener = new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (viewUtils.checked == 1) {
					showFindPsdByPhone(mobile, username);
				} else {
					showFindPsdByEmail(email, username);
				}
			}
		};

		OnClickListener calistener = new OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		};

		mainLayout.addView(viewUtils.findPsdStep2(oklistener, calistener));

	}

	/**
	 * 手机
	 */
	private void showFindPsdByPhone(final String mobile, final String username) {
		// Page 7 is shared by both recovery routes, so back from either returns to step 1.
		this.showPage = 7;
		this.setTitleTxt(this.lang.retrieveTitle());
		mainLayout.removeAllViews();

		OnClickListener oklistener = new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Setup2 sends the code with verify_type mobile. user_name comes from the
				// userNameStr field and is left out when that is empty. The username argument is
				// what showChangePsw receives on success.
				Bundle para = new Bundle();
				if (!TextUtils.isEmpty(userNameStr)) {
					para.putString("user_name", userNameStr);
				}
				para.putString("usercode", vcodeEt.getText().toString());
				para.putString("setup", "Setup2");

				para.putString("verify_type", "mobile");
				TorlaRia.findPsw(mActivity, para, new FindpswListener() {
					@Override
					public void onComplete(final int code, final String message,
							String mobile, String email) {
						mActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (code == 0) {
									showChangePsw(username);
								} else {
									BeldelinToastUtil
											.showMessage(mActivity, message);
								}
							}
						});

					}
				});

			}
		};

		OnClickListener calistener = new OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		};

		// The label puts a prefix before the number. Child 1 of the returned layout holds the code
		// field, so vcodeEt now points at this page's field.
		LinearLayout root1 = viewUtils.findPsdWays("Number :" + mobile,
				oklistener, calistener);
		vcodeEt = (EditText) root1.getChildAt(1)
				.findViewWithTag("editTag");
		mainLayout.addView(root1);

	}

	/**
	 * 邮件
	 */
	private void showFindPsdByEmail(String email, final String userName) {
		// Uses the same page code 7 as the phone route but the mail recovery title. An empty code
		// is rejected with a toast before any request.
		this.showPage = 7;
		this.setTitleTxt(this.lang.mailRetrieveTitle());
		mainLayout.removeAllViews();

		OnClickListener oklistener = new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!TextUtils.isEmpty(vcodeEt.getText().toString())) {
					Bundle para = new Bundle();
					// On this route user_name is always the name passed in, not the userNameStr
					// field.
					para.putString("user_name", userName);
					para.putString("usercode", vcodeEt.getText().toString());
					para.putString("setup", "Setup2");

					para.putString("verify_type", "email");
					TorlaRia.findPsw(mActivity, para, new FindpswListener() {
						@Override
						public void onComplete(final int code,
								final String message, String mobile,
								String email) {
							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (code == 0) {
										showChangePsw(userName);
									} else {
										BeldelinToastUtil
												.showMessage(mActivity, message);
									}
								}
							});

						}

					});

				} else {

					BeldelinToastUtil.showMessage(mActivity,
							BeldelinBindDialog.this.lang.vCodeErr());
					return;
				}

			}
		};

		OnClickListener calistener = new OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		};

		LinearLayout root1 = viewUtils.findPsdWays("E-mail :" + email,
				oklistener, calistener);
		vcodeEt = (EditText) root1.getChildAt(1)
				.findViewWithTag("editTag");
		mainLayout.addView(root1);
	}

	public void showChangePsw(final String username) {
		// Page 11; back returns to step 1. Turns off the base dialog's auto button and reads the
		// layout by position: child 1 is the code, child 2 the new password, and child 3 the
		// button row tagged OKBTN and CANCELBTN.
		this.showPage = 11;
		this.setAutoBtn(false);
		this.setTitleTxt(this.lang.modifyPasswordTxt());
		mainLayout.removeAllViews();

		LinearLayout root = viewUtils.changPasswordByCode(username);

		// These locals hide the vcodeEt field, so this page leaves the shared field bound to the
		// previous page's view.
		final EditText vcodeEt = (EditText) root.getChildAt(1)
				.findViewWithTag("editTag");

		final EditText passwordEt = (EditText) root
				.getChildAt(2).findViewWithTag("editTag");

		TextView oktv = (TextView) root.getChildAt(3)
				.findViewWithTag("OKBTN");
		oktv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// An empty code or empty password returns without a toast or a request.
				if (TextUtils.isEmpty(vcodeEt.getText().toString())) {

					return;
				}
				if (TextUtils.isEmpty(passwordEt.getText().toString())) {

					return;
				}

				// Setup3 sends the name, code and new password. On success the callback opens the
				// official bind page, where the new password can be used.
				Bundle para = new Bundle();
				para.putString("user_name", username);
				para.putString("usercode", vcodeEt.getText().toString());
				para.putString("password", passwordEt.getText().toString());
				para.putString("setup", "Setup3");
				TorlaRia.findPsw(mActivity, para, new FindpswListener() {

					@Override
					public void onComplete(final int code, final String message,
							String mobile, String email) {
						mActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (code == 0) {
									showOfficalBindView();
								} else {
									BeldelinToastUtil
											.showMessage(mActivity, message);
								}
							}
						});

					}
				});

			}
		});

		TextView cantv = (TextView) root.getChildAt(3)
				.findViewWithTag("CANCELBTN");
		cantv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		mainLayout.addView(root);

	}

	private void showFindPsdErr() {
		// Sets no showPage, so back follows whatever page code was current when this page was
		// built.
		this.setTitleTxt(this.lang.retrieveTitle());
		mainLayout.removeAllViews();

		OnClickListener oklistener = new OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		};

		OnClickListener calistener = new OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		};

		mainLayout.addView(viewUtils.findPsdErrPage(oklistener, calistener));

	}

	/***** 注册 *******/
	private void showSignUpDetial() {
		// Page 8; back goes to the official bind page. The ScrollView from signUpDetial is added
		// as it is, and this class attaches no listener to it.
		this.setTitleTxt(this.lang.signUpTitle());
		this.showPage = 8;
		mainLayout.removeAllViews();

		mainLayout.addView(viewUtils.signUpDetial());

	}

	/***** 注册 *******/
	private void showSignUpSimple() {
		// Page 8 as well, with a three-field form and the regist_interface_tip text below it when
		// that setting is set.
		this.setTitleTxt(this.lang.signUpTitle());
		this.showPage = 8;
		mainLayout.removeAllViews();
		viewUtils.setLang(this.lang);

		OnClickListener oklistener = new OnClickListener() {
			@Override
			public void onClick(View view) {
				System.out.println("dfp_autoName:" + TorlaRia.getAutoName());
				String username = userName.getText().toString();
				if (TextUtils.isEmpty(username)) {
					BeldelinToastUtil.showMessage(mActivity,
							BeldelinBindDialog.this.lang.userNameErr());
					return;
				}

				String userPassword = psd.getText().toString();
				if (TextUtils.isEmpty(userPassword)) {
					BeldelinToastUtil.showMessage(mActivity,
							BeldelinBindDialog.this.lang.passwordErr());
					return;
				}

				String confirmPsdStr = confirmPsd.getText().toString();
				// The confirmation must be non-empty and equal to the untrimmed password, while
				// only the trimmed password is sent.
				if (TextUtils.isEmpty(confirmPsdStr)
						|| !userPassword.equals(confirmPsdStr)) {
					BeldelinToastUtil.showMessage(mActivity,
							BeldelinBindDialog.this.lang.confirmPsdErr());
					return;
				}

				// The credentials go to officalRegist together with the auto name and isbindtype
				// 1.
				Bundle param = new Bundle();
				param.putString("username", username);
				param.putString("userpass", userPassword.trim());
				param.putString("auto_name", TorlaRia.getAutoName());
				param.putString("isbindtype", "1");

				TorlaRia.officalRegist(mActivity, param,
						new LoginListener() {
							@Override
							public void onComplete(final int code,
									final String message, final BeldelinEntity user) {
								mActivity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// Setting showPage to 2 before bindDialog.onBackPressed
										// makes its switch choose showMainBindView. The success
										// notice, the new user name and setUser follow.
										if (code == 0) {
											showPage = 2;
											bindDialog.onBackPressed();
											BeldelinToastUtil
													.showMessage(
															mActivity,
															BeldelinBindDialog.this.lang
																	.registSucNotice());
											BeldelinToastUtil.showMessage(
													mActivity, user.getUname());

											TorlaRia.setUser(user);
										} else {
											// A failure shows the code in parentheses before the
											// message; code 12 with "busy" becomes "(12)busy".
											BeldelinToastUtil.showMessage(
													mActivity, "(" + code + ")"
															+ message);
										}
									}
								});
							}
						});

			}
		};

		OnClickListener calistener = new OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		};

		// Fields are found by the container tags TAG_USERLL, TAG_PSDLL and TAG_CONFIRM_PSDLL, then
		// by the editTag inside each, so the row order inside signUpSimple does not matter.
		LinearLayout root = viewUtils.signUpSimple(oklistener, calistener);
		userName = (EditText) root.findViewWithTag("TAG_USERLL")
				.findViewWithTag("editTag");
		psd = (EditText) root.findViewWithTag("TAG_PSDLL")
				.findViewWithTag("editTag");
		confirmPsd = (EditText) root
				.findViewWithTag("TAG_CONFIRM_PSDLL").findViewWithTag("editTag");
		mainLayout.addView(root);

		/******************* 底部提示信息 ********************/
		String msg = BeldelinConf.getParam("regist_interface_tip");
		TextView bottom_msg = viewUtils.getTextview(msg);

		if (!TextUtils.isEmpty(msg)) {
			mainLayout.addView(bottom_msg);
		}

	}

	/**
	 * uid is the value shown on the bind list. userNameStr is the find-password name. userNamestr
	 * and psdStr differ from it only in case; they keep the last official bind credentials so
	 * DialogActivity can resend them.
	 */
	String uid = "";
	boolean isFromSetting = true;
	String userNameStr = "";
	String userNamestr = "";
	String psdStr = "";

	/**
	 * 官方账号绑定
	 */
	public void showOfficalBindView() {
		// Page 2; back returns to the bind list. It is also the page reached after a password
		// change or from the sign-up pages.
		this.showPage = 2;
		mainLayout.removeAllViews();

		this.setTitleTxt(this.lang.bindingTitle());

		// creatEditView is called once for each field, and each result must contain an EditText
		// tagged editTag, whose hint is set here.
		LinearLayout userLogin = viewUtils.creatEditView();
		final EditText usernameEt = (EditText) userLogin
				.findViewWithTag("editTag");
		usernameEt.setHint(this.lang.userNameTxt());
		mainLayout.addView(userLogin);

		LinearLayout passwordLayout = viewUtils.creatEditView();
		final EditText password = (EditText) passwordLayout
				.findViewWithTag("editTag");
		password.setHint(this.lang.passwordTxt());
		mainLayout.addView(passwordLayout);

		LinearLayout footLayout = new LinearLayout(mActivity);
		mainLayout.addView(footLayout);
		// The forgot-password link sits in a 29dp row, right-aligned, with 25dp side margins.
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, dip2px(29));
		textParams.setMargins(dip2px(25), 0, dip2px(25), 0);
		footLayout.setLayoutParams(textParams);
		footLayout.setGravity(Gravity.RIGHT);

		TextView forgetPsd = new TextView(mActivity);
		forgetPsd.setText(this.lang.forgetPswTxt());

		forgetPsd.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		forgetPsd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		forgetPsd
				.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(12));
		forgetPsd.setTextColor(Color.parseColor("#a7a8a8"));

		forgetPsd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				showFindPsdStep1();
			}
		});
		footLayout.addView(forgetPsd);

		LinearLayout subBtns = viewUtils.creatSubBtns();
		TextView btn_okv = (TextView) subBtns.findViewWithTag("OKBTN");
		btn_okv.setText(this.lang.okTxt());
		btn_okv.setOnClickListener(new OnClickListener() {
			public void onClick(View view5) {
				// The typed values go into fields before validation, so a later confirmation retry
				// from DialogActivity sends the same name and password. An empty name or password
				// stops with a toast.
				userNamestr = usernameEt.getText().toString();
				psdStr = password.getText().toString();

				if (TextUtils.isEmpty(userNamestr)) {
					BeldelinToastUtil.showMessage(mActivity,
							BeldelinBindDialog.this.lang.userNameErr());
					return;
				}

				if (TextUtils.isEmpty(psdStr)) {
					BeldelinToastUtil.showMessage(mActivity,
							BeldelinBindDialog.this.lang.passwordErr());
					return;
				}

				// "0" asks for a normal bind. DialogActivity sends "1" after the user confirms.
				officalBindApi("0", userNamestr, psdStr);

			}
		});

		TextView btn_cancel = (TextView) subBtns.findViewWithTag("CANCELBTN");
		btn_cancel.setText(this.lang.cancelTxt());
		btn_cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				onBackPressed();
			}
		});
		mainLayout.addView(subBtns);

		/*******************************************************************************/

		LinearLayout signupL = new LinearLayout(mActivity);
		signupL.setOrientation(LinearLayout.HORIZONTAL);
		signupL.setPadding(0, dip2px(10), 0, 0);
		mainLayout.addView(signupL);
		LinearLayout.LayoutParams textParams2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		textParams2.setMargins(dip2px(25), 0, dip2px(25), 0);
		signupL.setLayoutParams(textParams2);
		signupL.setGravity(Gravity.RIGHT);

		TextView accountT = new TextView(mActivity);
		accountT.setText(this.lang.accountTxt());
		accountT.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		accountT.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		accountT.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				dip2px(14));
		accountT.setTextColor(Color.parseColor("#d7d0c5"));
		signupL.addView(accountT);

		TextView signupT = new TextView(mActivity);
		signupT.setText(this.lang.signUpTxt());
		signupT.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		signupT.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		signupT.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(14));
		signupT.setTextColor(Color.parseColor("#2ba785"));
		signupT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// getConf is called before regist_interface is read. "1" opens the detailed form;
				// any other value, including a missing one, opens the simple form.
				BeldelinConf.getConf();
				String signUpShow = BeldelinConf.getParam("regist_interface");

				// 当regist_interface为1时,走showSignUpDetial()界面
				if ("1".equals(signUpShow)) {
					showSignUpDetial();
				} else {
					showSignUpSimple();
				}
			}
		});
		signupL.addView(signupT);
	}

	// 判断用户点击退出时,显示的页面
	@Override
	public void onBackPressed() {
		// Runs the base back handling first, then on the UI thread moves one page back by
		// showPage. Pages 2, 3 and 4 go to the bind list, 5 and 8 to the official bind page, and
		// 6, 7 and 11 to find-password step 1. Codes 0 and 1 and any other code, including 9 and
		// 10, lead to dismiss. Bind callbacks call this after a success to leave the bind form.
		super.onBackPressed();

		this.mActivity.runOnUiThread(new Runnable() {
			public void run() {
				switch (showPage) {
				case 0:
					dismiss();
					break;
				case 1:
					dismiss();
					break;
				case 2:

					showMainBindView();
					break;
				case 3:

					showMainBindView();
					break;
				case 4:

					showMainBindView();
					break;
				case 5:

					showOfficalBindView();
					break;
				case 6:

					showFindPsdStep1();
					break;
				case 7:

					showFindPsdStep1();
					break;
				case 8:

					showOfficalBindView();
					break;
				case 11:

					showFindPsdStep1();
					break;
				default:
					dismiss();
					break;
				}

			}

		});

	}

	// 点击关闭绑定界面
	@Override
	public void dismiss() {

		// Reads the bind confirm value of the shared entity, not the one in a bind reply. For "2",
		// the listener gets code 2 with the restart notice, a toast repeats it, and nothing else
		// is reported. Otherwise, while isFromSetting is true (its default), the listener gets
		// code 0 and the entity, and the method returns.
		if ("2".equals(TorlaRia.getUserEntity().getBindConfirm()) == true) {
			bindlistener.onComplete(2,
					this.lang.reStartGameNotice(), null);
			BeldelinToastUtil.showMessage(mActivity, this.lang.reStartGameNotice());
			super.dismiss();
			return;
		} else if (isFromSetting) {
			bindlistener.onComplete(0, "关闭",
					TorlaRia.getUserEntity());
			super.dismiss();
			return;
		}
		// Past that point the result depends on the page being closed: page 1 by getBindState(),
		// page 9 by is_bind_mobile and page 10 by is_bind_email. These are separate ifs, so a
		// value in several lists fires each match in order; "5" on page 1 gives code 0, code 0
		// again, then -2. On any other page nothing is reported.
		if (Arrays.asList("1", "5", "6").contains(TorlaRia.getBindState())
				&& showPage == 1) {
			bindlistener.onComplete(0,
					this.lang.bindNotice(), TorlaRia.getUserEntity());
		}

		// "2" on page 1 reports -1 with the account bind error text.
		if ("2".equals(TorlaRia.getBindState()) == true && showPage == 1) {
			bindlistener.onComplete(-1,
					this.lang.bindAccountErr(), TorlaRia.getUserEntity());
		}
		if (Arrays.asList("3", "5").contains(TorlaRia.getBindState())
				&& showPage == 1) {
			bindlistener.onComplete(0,
					this.lang.bindNotice(), TorlaRia.getUserEntity());
		}

		if (Arrays.asList("3", "5").contains(TorlaRia.getBindState())
				&& showPage == 1) {
			bindlistener.onComplete(-2,
					this.lang.bindAccountErr(), TorlaRia.getUserEntity());
		}
		// 手机绑定页面关闭时的结果回调
		if (Arrays.asList("1", "5", "6").contains(
				BeldelinConf.getParam("is_bind_mobile")) && showPage == 9) {
			bindlistener.onComplete(0,
					this.lang.bindNotice(), TorlaRia.getUserEntity());
		}

		// Page 9 checks is_bind_mobile against the same value sets, with the mobile error text for
		// -1 and -2.
		if ("2".equals(BeldelinConf.getParam("is_bind_mobile")) == true
				&& showPage == 9) {
			bindlistener.onComplete(-1,
					this.lang.bindMobileErr(), TorlaRia.getUserEntity());
		}
		if (Arrays.asList("3", "5").contains(
				BeldelinConf.getParam("is_bind_mobile")) && showPage == 9) {
			bindlistener.onComplete(0,
					this.lang.bindNotice(), TorlaRia.getUserEntity());
		}

		if (Arrays.asList("3", "5").contains(
				BeldelinConf.getParam("is_bind_mobile")) && showPage == 9) {
			bindlistener.onComplete(-2,
					this.lang.bindMobileErr(), TorlaRia.getUserEntity());
		}

		if (Arrays.asList("1", "5", "6").contains(
				BeldelinConf.getParam("is_bind_email")) && showPage == 10) {
			bindlistener.onComplete(0,
					this.lang.bindNotice(), TorlaRia.getUserEntity());
		}

		// Page 10 does the same with is_bind_email and the email error text.
		if ("2".equals(BeldelinConf.getParam("is_bind_email")) == true
				&& showPage == 10) {
			bindlistener.onComplete(-1,
					this.lang.bindEmailErr(), TorlaRia.getUserEntity());
		}
		if (Arrays.asList("3", "5").contains(
				BeldelinConf.getParam("is_bind_email")) && showPage == 10) {
			bindlistener.onComplete(0,
					this.lang.bindNotice(), TorlaRia.getUserEntity());
		}

		if (Arrays.asList("3", "5").contains(
				BeldelinConf.getParam("is_bind_email")) && showPage == 10) {
			bindlistener.onComplete(-2,
					this.lang.bindEmailErr(), TorlaRia.getUserEntity());
		}

		// Every path that reaches here reports before the base dismiss runs.
		super.dismiss();
	}

	/**
	 * bindConfirm is "0" on the first try and "1" when DialogActivity resends. The reply is
	 * handled on the UI thread, and user is read only when code is 0. A "3" reply toasts that
	 * value and starts DialogActivity for the facebook channel. Other successes first dismiss when
	 * it is "2", then toast the message and rebuild the bind list, since dismiss does not stop the
	 * rest of this block. A failure toasts and also rebuilds the list.
	 */
	private void facebookBindApi(final String bindConfirm) {
		TorlaRia.facebookAppBind(mActivity, bindConfirm, new LoginListener() {

			@Override
			public void onComplete(final int code, final String message,
					final BeldelinEntity user) {
				BeldelinBindDialog.this.mActivity.runOnUiThread(new Runnable() {
					public void run() {
						if (code == 0) {
							if ("3".equals(user.getBindConfirm()) == true) {

								BeldelinToastUtil.showMessage(
										BeldelinBindDialog.this.mActivity,
										user.getBindConfirm());

								DialogActivity dialogActivity = new DialogActivity(
										"facebook",
										BeldelinBindDialog.this.lang
												.facebookBindNotice());
								BeldelinActivityUtil
										.start(BeldelinBindDialog.this.mActivity,
												dialogActivity);

							} else {
								if ("2".equals(user.getBindConfirm()) == true) {
									dismiss();
								}

								if (code == 0) {
									BeldelinToastUtil.showMessage(
											BeldelinBindDialog.this.mActivity,
											message);
									showMainBindView();
								}

							}
						} else {
							// 绑定失败：提示信息并回到绑定主界面
							BeldelinToastUtil.showMessage(
									BeldelinBindDialog.this.mActivity, message);
							showMainBindView();
						}
					}
				});
			}
		});
	}

	/**
	 * Works like facebookBindApi, except that the shared progress dialog is hidden first and a
	 * failure only toasts, leaving the current page as it is.
	 */
	private void googleBindApi(final String bindConfirm) {
		TorlaRia.googleAppBind(mActivity, bindConfirm, new LoginListener() {

			@Override
			public void onComplete(final int code, final String message,
					final BeldelinEntity user) {
				BeldelinBindDialog.this.mActivity.runOnUiThread(new Runnable() {
					public void run() {
						BeldelinToastUtil.hideProgressDialog();
						if (code == 0) {
							if ("3".equals(user.getBindConfirm()) == true) {

								BeldelinToastUtil.showMessage(
										BeldelinBindDialog.this.mActivity,
										user.getBindConfirm());

								DialogActivity dialogActivity = new DialogActivity(
										"google",
										BeldelinBindDialog.this.lang
												.googleBindNotice());
								BeldelinActivityUtil
										.start(BeldelinBindDialog.this.mActivity,
												dialogActivity);

							} else {
								if ("2".equals(user.getBindConfirm()) == true) {
									dismiss();
								}

								if (code == 0) {
									BeldelinToastUtil.showMessage(
											BeldelinBindDialog.this.mActivity,
											message);
									showMainBindView();
								}

							}
						} else {
							BeldelinToastUtil.showMessage(
									BeldelinBindDialog.this.mActivity, message);
						}
					}
				});
			}
		});
	}

	/**
	 * bindlistener is called only from dismiss. lang, viewUtils and mActivity are set in the
	 * constructor and used by every page.
	 */
	TorlaRia.LoginListener bindlistener;
	SwiftLang lang;
	BeldelinNewViewUtils viewUtils;
	Activity mActivity;

	/**
	 * Sends the official credentials with isbindtype 1 and the given bindconfirm. A "3" reply
	 * toasts the value and starts DialogActivity for the offical channel. A plain success toasts
	 * and goes back from page 2 to the bind list through onBackPressed.
	 */
	private void officalBindApi(final String bindConfirm,
			final String userNamestr, final String psdStr) {
		Bundle param = new Bundle();
		param.putString("username", userNamestr);
		param.putString("userpass", psdStr.trim());
		param.putString("isbindtype", "1");
		param.putString("bindconfirm", bindConfirm);

		TorlaRia.officalBind(mActivity, param, new LoginListener() {
			@Override
			public void onComplete(final int code, final String message,
					final BeldelinEntity user) {
				BeldelinBindDialog.this.mActivity.runOnUiThread(new Runnable() {
					public void run() {
						if (code == 0) {
							if ("3".equals(user.getBindConfirm()) == true) {

								BeldelinToastUtil.showMessage(
										BeldelinBindDialog.this.mActivity,
										user.getBindConfirm());

								DialogActivity dialogActivity = new DialogActivity(
										"offical",
										BeldelinBindDialog.this.lang
												.officalBindNotice());
								BeldelinActivityUtil
										.start(BeldelinBindDialog.this.mActivity,
												dialogActivity);

							} else {
								if ("2".equals(user.getBindConfirm()) == true) {
									dismiss();
								}

								if (code == 0) {
									BeldelinToastUtil.showMessage(
											BeldelinBindDialog.this.mActivity,
											message);
									bindDialog.onBackPressed();

								}

							}
						} else {
							// 绑定失败，显示提示信息
							BeldelinToastUtil.showMessage(
									BeldelinBindDialog.this.mActivity, message);
						}
					}
				});
			}
		});
	}

	/**
	 * Last phone number, phone code, email and email code submitted. DialogActivity resends them
	 * with bindconfirm "1", so they must be stored before each first request.
	 */
	String mobileStr = "";
	String mobileCodeStr = "";
	String emailStr = "";
	String emailCodeStr = "";

	private void mobileBindApi(final String bindConfirm,
			final String mobileStr, final String mobileCodeStr) {
		// The request carries the mobile number, the received code and the bindconfirm value.
		Bundle param = new Bundle();
		param.putString("mobile", mobileStr);
		param.putString("code", mobileCodeStr);
		param.putString("bindconfirm", bindConfirm);

		TorlaRia.mobileBind(mActivity, param, isFromUserCenter,
				new LoginListener() {
					@Override
					public void onComplete(final int code,
							final String message, final BeldelinEntity user) {
						BeldelinBindDialog.this.mActivity
								.runOnUiThread(new Runnable() {
									public void run() {
										if (code == 0) {

											if ("3".equals(user
													.getBindConfirm()) == true) {

												// Unlike the other bind calls, a "3" reply starts
												// DialogActivity without first toasting the value.
												DialogActivity dialogActivity = new DialogActivity(
														"mobile",
														BeldelinBindDialog.this.lang
																.mobileBindNotice());
												BeldelinActivityUtil
														.start(BeldelinBindDialog.this.mActivity,
																dialogActivity);

											} else {
												if ("2".equals(user
														.getBindConfirm()) == true) {
													dismiss();
												}

												if (code == 0) {
													BeldelinToastUtil
															.showMessage(
																	BeldelinBindDialog.this.mActivity,
																	message);
													// Opened from the user center, a success marks the
													// mobile bind flag as 9 on the shared entity.
													// onBackPressed then returns from page 3 to the bind
													// list.
													if (isFromUserCenter) {
														TorlaRia
																.getUserEntity()
																.setIsBindMobile(
																		9);
													}
													onBackPressed();
												}

											}
										} else {
											// 绑定失败，显示提示信息
											BeldelinToastUtil
													.showMessage(
															BeldelinBindDialog.this.mActivity,
															message);
										}
									}
								});
					}
				});
	}

	/**
	 * Same flow as mobileBindApi for an email and its code. A "3" reply toasts the value first,
	 * and success sets the email bind flag to 9 when opened from the user center before going back
	 * from page 4.
	 */
	private void emailBindApi(final String bindConfirm,
			final String emailStr, final String emailCodeStr) {
		Bundle param = new Bundle();
		param.putString("email", emailStr);
		param.putString("code", emailCodeStr);
		param.putString("bindconfirm", bindConfirm);

		TorlaRia.emailBind(mActivity, param, isFromUserCenter,
				new LoginListener() {
					@Override
					public void onComplete(final int code,
							final String message, final BeldelinEntity user) {
						BeldelinBindDialog.this.mActivity
								.runOnUiThread(new Runnable() {
									public void run() {
										if (code == 0) {
											if ("3".equals(user
													.getBindConfirm()) == true) {
												BeldelinToastUtil
														.showMessage(
																BeldelinBindDialog.this.mActivity,
																user.getBindConfirm());
												DialogActivity dialogActivity = new DialogActivity(
														"email",
														BeldelinBindDialog.this.lang
																.emailBindNotice());
												BeldelinActivityUtil
														.start(BeldelinBindDialog.this.mActivity,
																dialogActivity);

											} else {
												if ("2".equals(user
														.getBindConfirm()) == true) {
													dismiss();
												}

												if (code == 0) {
													BeldelinToastUtil
															.showMessage(
																	BeldelinBindDialog.this.mActivity,
																	message);
													if (isFromUserCenter) {
														TorlaRia.getUserEntity().setIsBindEmail(9);
													}
													bindDialog.onBackPressed();
												}

											}
										} else {
											// 绑定失败，显示提示信息
											BeldelinToastUtil
													.showMessage(
															BeldelinBindDialog.this.mActivity,
															message);
										}
									}
								});
					}
				});
	}

	/**
	 * 手机绑定
	 */
	public void showPhoneBindView() {

		// Page 3. Views are added in this order: mobile field, code label, code field with send
		// button, the vcode input, the view from creatVcodeLayout, OK and cancel buttons, and the
		// bindmobile_interface_tip text.
		this.showPage = 3;
		mainLayout.removeAllViews();
		this.setTitleTxt(this.lang.bindingTitle());
		viewUtils.setLang(this.lang);

		LinearLayout.LayoutParams textParams1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		textParams1.setMargins(0, dip2px(2), 0, 0);

		LinearLayout mobileFL;
		LinearLayout subBtns;
		// mobile输入框
		mobileFL = viewUtils.creatInputView2(this.lang.mobileTxt());
		mobileFL.setLayoutParams(textParams1);
		mainLayout.addView(mobileFL);
		final EditText phoneEt = (EditText) mobileFL.findViewWithTag("editTag");

		final LinearLayout vcodeFL = viewUtils.creatVcodeLayout();
		vcodeFL.setLayoutParams(textParams1);

		// usercode+verify button布局
		LinearLayout usercodeV = viewUtils.creatInputView2(this.lang.vCodeTxt());
		usercodeV.setLayoutParams(textParams1);
		final EditText usercodeEt = (EditText) usercodeV
				.findViewWithTag("editTag");

		// 接收验证码
		TextView mobileCodeTv = new TextView(mActivity);
		mobileCodeTv.setText(this.lang.codeTxt());
		mobileCodeTv.setLayoutParams(textParams1);
		mobileCodeTv.setPadding(dip2px(20), 0, 0, 0);
		mobileCodeTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		mobileCodeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				dip2px(14));
		mobileCodeTv.setTextColor(Color.parseColor("#000000"));
		mainLayout.addView(mobileCodeTv);

		// cell+code+发送按钮
		final LinearLayout codeV = viewUtils.creatInputViewWithBtn("", 190);

		final EditText codeEt = (EditText) codeV.getChildAt(0)
				.findViewWithTag("editTag");

		final TextView btnTv = (TextView) codeV.findViewWithTag("buttonTag");
		btnTv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Sending needs the vcode field first, then the phone number. refreshCode then
				// updates the button with the send text before the request, and any result except
				// 46 clears lock.
				String vcode = usercodeEt.getText().toString();
				if (TextUtils.isEmpty(vcode)) {
					BeldelinToastUtil.showMessage(mActivity,
							BeldelinBindDialog.this.lang.vCodeErr());
					return;
				}

				mobileStr = phoneEt.getText().toString();
				if (TextUtils.isEmpty(mobileStr)) {
					BeldelinToastUtil.showMessage(mActivity,
							BeldelinBindDialog.this.lang.mobileErr());
					return;
				}

				refreshCode(btnTv, BeldelinBindDialog.this.lang.sendTxt());
				TorlaRia.getMobileCode(mActivity, "bind",
						phoneEt.getText().toString(), vcode,
						new DialogListener() {

							@Override
							public void onComplete(int code, String message) {
								if (code != 46) {
									lock = false;
								}
							}

						});
			}
		});
		mainLayout.addView(codeV);
		mainLayout.addView(usercodeV);
		mainLayout.addView(vcodeFL);

		// 绑定手机
		subBtns = viewUtils.creatSubBtns();
		// The cast assumes creatSubBtns gives its row LinearLayout.LayoutParams. Only the bottom
		// margin, 2dp, differs from zero.
		LinearLayout.LayoutParams textParams2 = (LinearLayout.LayoutParams) subBtns
				.getLayoutParams();
		textParams2.setMargins(0, dip2px(0), 0, dip2px(2));
		subBtns.setLayoutParams(textParams2);
		TextView btn_okv = (TextView) subBtns.findViewWithTag("OKBTN");
		btn_okv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// OK needs both the number and the received code. Both are kept in fields so a
				// confirmation retry sends the same values.
				mobileStr = phoneEt.getText().toString();
				if (TextUtils.isEmpty(mobileStr)) {
					BeldelinToastUtil.showMessage(mActivity,
							BeldelinBindDialog.this.lang.mobileErr());
					return;
				}

				mobileCodeStr = codeEt.getText().toString();
				if (TextUtils.isEmpty(mobileCodeStr)) {
					BeldelinToastUtil.showMessage(mActivity,
							BeldelinBindDialog.this.lang.codeErr());
					return;
				}

				mobileBindApi("0", mobileStr, mobileCodeStr);

			}
		});

		TextView btn_cancel = (TextView) subBtns.findViewWithTag("CANCELBTN");
		btn_cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				onBackPressed();
			}
		});
		mainLayout.addView(subBtns);

		/******************* 底部提示信息 ********************/
		String msg = BeldelinConf.getParam("bindmobile_interface_tip");
		TextView bottom_msg = viewUtils.getTextview(msg);
		if (!TextUtils.isEmpty(msg)) {
			mainLayout.addView(bottom_msg);
		}
	}

	/**
	 * Activity wrapper started through BeldelinActivityUtil to ask the user to confirm a bind whose
	 * reply carried "3". As an inner class it reaches this dialog's lang, stored values and bind
	 * methods. onCreate shows the question right away.
	 */
	class DialogActivity extends BeldelinActivityControl {
		String channel = "";
		String msg = "";

		DialogActivity(String channel, String msg) {
			this.channel = channel;
			this.msg = msg;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			showConfirmdDialog(channel, msg);
		}

		private void showConfirmdDialog(final String channel, String message) {

			BeldelinDialog builder = new BeldelinDialog(activity);
			builder.setMessage(message);
			builder.setNegativeButton(
					BeldelinBindDialog.this.lang.cancelTxt(),
					new android.content.DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Cancel closes the question and finishes the activity without sending
							// anything.
							dialog.dismiss();
							activity.finish();
						}
					});

			builder.setPositiveButton(
					BeldelinBindDialog.this.lang.okTxt(),
					new android.content.DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							// The channel strings match those passed by the bind methods. An
							// unknown channel sends nothing, but the activity still finishes.
							switch (channel) {
							case "mobile":
								mobileBindApi("1", mobileStr, mobileCodeStr);
								break;
							case "email":
								emailBindApi("1", emailStr, emailCodeStr);
								break;
							case "offical":
								officalBindApi("1", userNamestr, psdStr);
								break;
							case "facebook":
								facebookBindApi("1");
								break;
							case "google":
								googleBindApi("1");
								break;

							}

							activity.finish();

						}
					});

			builder.show();
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
		}
	}

	/**
	 * 手机解绑
	 */
	public void showPhoneUnbindView() {

		// Page 9. onBackPressed treats it as the end of the dialog, so dismiss then reports by
		// is_bind_mobile.
		this.showPage = 9;
		mainLayout.removeAllViews();
		this.setTitleTxt(this.lang.unbindTitle());
		viewUtils.setLang(this.lang);

		LinearLayout.LayoutParams textParams1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		textParams1.setMargins(0, dip2px(2), 0, 0);

		// 顶部提示信息
		TextView topMessageTv = new TextView(mActivity);
		topMessageTv.setText(this.lang.unbindMobileMessage());
		topMessageTv.setTextColor(Color.BLACK);
		topMessageTv.setTextSize(14);
		mainLayout.addView(topMessageTv);

		final LinearLayout vcodeFL;
		LinearLayout subBtns;

		vcodeFL = viewUtils.creatVcodeLayout();
		vcodeFL.setLayoutParams(textParams1);

		// usercode+verify button布局
		LinearLayout usercodeV = viewUtils.creatInputView2(this.lang.vCodeTxt());
		usercodeV.setLayoutParams(textParams1);
		final EditText usercodeEt = (EditText) usercodeV
				.findViewWithTag("editTag");

		// 接收验证码
		TextView mobileCodeTv = new TextView(mActivity);
		mobileCodeTv.setText(this.lang.codeTxt());
		mobileCodeTv.setLayoutParams(textParams1);
		mobileCodeTv.setPadding(dip2px(20), 0, 0, 0);
		mobileCodeTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		mobileCodeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				dip2px(14));
		mobileCodeTv.setTextColor(Color.parseColor("#000000"));
		mainLayout.addView(mobileCodeTv);

		// cell+code+发送按钮
		final LinearLayout codeV = viewUtils.creatInputViewWithBtn("", 190);
		final EditText codeEt = (EditText) codeV.getChildAt(0)
				.findViewWithTag("editTag");

		final TextView btnTv = (TextView) codeV.findViewWithTag("buttonTag");
		btnTv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				String vcode = usercodeEt.getText().toString();
				if (TextUtils.isEmpty(vcode)) {
					BeldelinToastUtil.showMessage(mActivity,
							BeldelinBindDialog.this.lang.vCodeErr());
					return;
				}
				// Only the vcode field is required before sending. Here lock is cleared for any
				// result except 0, unlike the 46 check on the other code pages.
				refreshCode(btnTv, lang.sendTxt());

				TorlaRia.getUnbindCode(mActivity, "mobile",
						vcode, new DialogListener() {

							@Override
							public void onComplete(int code, String message) {
								if (code != 0) {
									lock = false;
								}
							}

						});
			}
		});
		mainLayout.addView(codeV);
		mainLayout.addView(usercodeV);
		mainLayout.addView(vcodeFL);

		// 解绑按钮
		subBtns = viewUtils.creatSubBtns();
		LinearLayout.LayoutParams textParams2 = (LinearLayout.LayoutParams) subBtns
				.getLayoutParams();
		textParams2.setMargins(0, dip2px(0), 0, dip2px(2));
		subBtns.setLayoutParams(textParams2);
		TextView btn_okv = (TextView) subBtns.findViewWithTag("OKBTN");
		btn_okv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The code is stored in mobileCodeStr and submitted. The message is toasted for
				// every result, and on code 0 a bind flag on the shared user entity is reset to 0
				// before going back, which dismisses from page 9.
				mobileCodeStr = codeEt.getText().toString();
				if (TextUtils.isEmpty(mobileCodeStr)) {
					BeldelinToastUtil.showMessage(mActivity,
							BeldelinBindDialog.this.lang.codeErr());
					return;
				}
				TorlaRia.mobileUnbind(mActivity, mobileCodeStr,
						new LoginListener() {

							@Override
							public void onComplete(int code, String message,
									BeldelinEntity user) {
								BeldelinToastUtil.showMessage(mActivity, message);
								if (code == 0) {
									TorlaRia.getUserEntity().setIsBindMobile(
											0);
									onBackPressed();
								}

							}
						});
			}
		});

		TextView btn_cancel = (TextView) subBtns.findViewWithTag("CANCELBTN");
		btn_cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				onBackPressed();
			}
		});
		mainLayout.addView(subBtns);

		/******************* 底部提示信息 ********************/
		String msg = BeldelinConf.getParam("unbindmobile_interface_tip");
		TextView bottom_msg = viewUtils.getTextview(msg);

		if (!TextUtils.isEmpty(msg)) {
			mainLayout.addView(bottom_msg);
		}
	}

	/**
	 * 邮箱绑定
	 */
	public void showEmailBindView() {

		// Page 4. The send button checks only the email and calls getEmailCode with no listener,
		// so refreshCode and lock are not used on this page.
		this.showPage = 4;
		mainLayout.removeAllViews();
		this.setTitleTxt(this.lang.bindingTitle());
		viewUtils.setLang(this.lang);

		LinearLayout emailFL;
		LinearLayout emailCodeFL;
		LinearLayout subBtns;
		emailFL = viewUtils.creatInputView2(this.lang.emailTxt());
		mainLayout.addView(emailFL);
		final EditText emailEt = (EditText) emailFL.findViewWithTag("editTag");

		TextView emailCodeTv = new TextView(mActivity);
		emailCodeTv.setText(this.lang.codeTxt());

		emailCodeTv.setPadding(dip2px(20), 0, 0, 0);
		emailCodeTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		emailCodeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				dip2px(14));
		emailCodeTv.setTextColor(Color.parseColor("#000000"));
		mainLayout.addView(emailCodeTv);

		emailCodeFL = viewUtils.creatInputViewWithBtn("", 190);
		mainLayout.addView(emailCodeFL);
		final EditText codeEt = (EditText) emailCodeFL
				.getChildAt(0).findViewWithTag("editTag");
		// verify button
		TextView sendBtn = (TextView) emailCodeFL.findViewWithTag("buttonTag");

		sendBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				emailStr = emailEt.getText().toString();
				if (TextUtils.isEmpty(emailStr)) {
					BeldelinToastUtil.showMessage(mActivity,
							BeldelinBindDialog.this.lang.emailErr());
					return;
				}

				TorlaRia.getEmailCode(mActivity, "bind",
						emailEt.getText().toString());

			}
		});

		subBtns = viewUtils.creatSubBtns();
		LinearLayout.LayoutParams textParams21 = (LinearLayout.LayoutParams) subBtns
				.getLayoutParams();
		// This button row uses a 24dp top margin and a 10dp bottom margin, larger than the other
		// pages.
		textParams21.setMargins(0, dip2px(24), 0, dip2px(10));
		subBtns.setLayoutParams(textParams21);
		TextView btn_okv = (TextView) subBtns.findViewWithTag("OKBTN");
		btn_okv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// OK needs both the email and the code. Both are stored in fields so a
				// confirmation retry resends them.
				emailStr = emailEt.getText().toString();
				if (TextUtils.isEmpty(emailStr)) {
					BeldelinToastUtil.showMessage(mActivity,
							BeldelinBindDialog.this.lang.emailErr());
					return;
				}

				emailCodeStr = codeEt.getText().toString();
				if (TextUtils.isEmpty(emailCodeStr)) {
					BeldelinToastUtil.showMessage(mActivity,
							BeldelinBindDialog.this.lang.codeErr());
					return;
				}

				emailBindApi("0", emailStr, emailCodeStr);

			}
		});

		TextView btn_cancel = (TextView) subBtns.findViewWithTag("CANCELBTN");
		btn_cancel.setOnClickListener(new OnClickListener() {

			public void onClick(View view) {
				onBackPressed();
			}
		});
		mainLayout.addView(subBtns);

	}

	/**
	 * 邮箱解绑
	 */
	public void showEmailUnbindView() {

		// Page 10. Back dismisses the dialog, and dismiss reports by is_bind_email. Any send
		// result except 46 clears lock.
		this.showPage = 10;
		mainLayout.removeAllViews();
		this.setTitleTxt(this.lang.unbindTitle());
		viewUtils.setLang(this.lang);

		LinearLayout.LayoutParams textParams1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		textParams1.setMargins(0, dip2px(2), 0, 0);

		// 顶部提示信息
		TextView topMessageTv = new TextView(mActivity);
		topMessageTv.setText(this.lang.unbindEmailMessage());
		topMessageTv.setTextColor(Color.BLACK);
		topMessageTv.setTextSize(14);
		mainLayout.addView(topMessageTv);

		final LinearLayout vcodeFL = viewUtils.creatVcodeLayout();
		vcodeFL.setLayoutParams(textParams1);

		// usercode+verify button布局
		LinearLayout usercodeV = viewUtils.creatInputView2(this.lang.vCodeTxt());
		usercodeV.setLayoutParams(textParams1);
		final EditText usercodeEt = (EditText) usercodeV
				.findViewWithTag("editTag");

		// verify code tv
		TextView emailCodeTv = new TextView(mActivity);
		emailCodeTv.setText(this.lang.codeTxt());
		emailCodeTv.setLayoutParams(textParams1);
		emailCodeTv.setPadding(dip2px(20), 0, 0, 0);
		emailCodeTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		emailCodeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				dip2px(14));
		emailCodeTv.setTextColor(Color.parseColor("#000000"));
		mainLayout.addView(emailCodeTv);

		// cell+code+发送按钮
		final LinearLayout codeV = viewUtils.creatInputViewWithBtn("", 190);
		final EditText codeEt = (EditText) codeV.getChildAt(0)
				.findViewWithTag("editTag");

		final TextView btnTv = (TextView) codeV.findViewWithTag("buttonTag");
		btnTv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				String vcode = usercodeEt.getText().toString();
				if (TextUtils.isEmpty(vcode)) {
					BeldelinToastUtil.showMessage(mActivity,
							BeldelinBindDialog.this.lang.vCodeErr());
					return;
				}
				refreshCode(btnTv, lang.sendTxt());

				TorlaRia.getUnbindCode(mActivity, "email",
						vcode, new DialogListener() {

							@Override
							public void onComplete(int code, String message) {
								if (code != 46) {
									lock = false;
								}
							}

						});
			}
		});
		mainLayout.addView(codeV);
		mainLayout.addView(usercodeV);
		mainLayout.addView(vcodeFL);

		// 解绑按钮
		LinearLayout subBtns = viewUtils.creatSubBtns();
		LinearLayout.LayoutParams textParams2 = (LinearLayout.LayoutParams) subBtns
				.getLayoutParams();
		textParams2.setMargins(0, dip2px(0), 0, dip2px(2));
		subBtns.setLayoutParams(textParams2);
		TextView btn_okv = (TextView) subBtns.findViewWithTag("OKBTN");
		btn_okv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The code goes into emailCodeStr before the request. On code 0 a bind flag on
				// the shared user entity is reset to 0 and onBackPressed ends the dialog from page
				// 10; the message is toasted for every result.
				emailCodeStr = codeEt.getText().toString();
				if (TextUtils.isEmpty(emailCodeStr)) {
					BeldelinToastUtil.showMessage(mActivity,
							BeldelinBindDialog.this.lang.codeErr());
					return;
				}
				TorlaRia.emailUnbind(mActivity, emailCodeStr,
						new LoginListener() {

							@Override
							public void onComplete(int code, String message,
									BeldelinEntity user) {
								BeldelinToastUtil.showMessage(mActivity, message);
								if (code == 0) {
									TorlaRia.getUserEntity()
											.setIsBindEmail(0);
									onBackPressed();
								}

							}
						});
			}
		});

		TextView btn_cancel = (TextView) subBtns.findViewWithTag("CANCELBTN");
		btn_cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				onBackPressed();
			}
		});
		mainLayout.addView(subBtns);

		/******************* 底部提示信息 ********************/
		String msg = BeldelinConf.getParam("unbindemail_interface_tip");
		TextView bottom_msg = viewUtils.getTextview(msg);
		if (!TextUtils.isEmpty(msg)) {
			mainLayout.addView(bottom_msg);
		}
	}

}
