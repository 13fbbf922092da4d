/*
 * Builds the pieces of account forms in code: labelled input rows with a clear button and an
 * optional phone-code picker, a captcha row, a title, one- or two-button bars with pressed-state
 * colours, a phone and SMS-code row, a notice with a divider, and a terms checkbox gated by a
 * countdown. The factories tag inner views with the TAG constants so callers can find them later
 * with findViewWithTag. One instance holds shared state: the countdown TextView driven by a
 * Handler, the checkbox and countdown flags, and colour strings that the button factories
 * overwrite for the tw-fg location. Those colours then stay in effect for every later button built
 * by the same instance.
 */
package com.torlaria.platform.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torlaria.platform.android.BeldelinLang;
import com.torlaria.platform.android.BeldelinPhoneCodes;
import com.torlaria.platform.android.TorlaRia;

public class BeldelinViewUtils {
	// TAG 为了区别相同的btn和editText
	public static final String TEXTVIEW_TAG = "textView";
	public static final String EDITTEXT_TAG = "editText";
	public static final String BUTTON_TAG = "button";
	public static final String BUTTON1_TAG = "btn1Tag";
	public static final String BUTTON2_TAG = "btn2Tag";
	public static final String IMAGEVIEW_TAG = "imageView";
	public static final String CHA_TAG = "cha";
	/**
	 * This is the only message code the handler acts on; any other what value is ignored.
	 */
	private final int COUNT_DOWN_CODE = 0;
	/**
	 * Both flags must be true before createReadLayout reports the enabled state: countFinished
	 * turns true when the countdown reaches zero, and beChecked follows the checkbox.
	 */
	private boolean countFinished = false;
	private boolean beChecked = false;
	private Context mContext;
	/**
	 * Holds the last view returned by crateCountDownTV; a later call replaces it, and the handler
	 * then updates only the newest one.
	 */
	private TextView countDownTV;
	/**
	 * Created without an explicit Looper, so it binds to the thread that builds this object,
	 * normally the UI thread; the countdown thread posts to it so all view changes run on that
	 * thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case COUNT_DOWN_CODE:
				if (countDownTV == null) {
					break;
				}
				// msg.obj is the tick text built by crateCountDownTV, a number followed by s.
				String time = (String) msg.obj;

				countDownTV.setTextColor(Color.RED);
				countDownTV.setText(" " + time);
				countDownTV.setTextSize(20);
				Log.d("beldelin", "进入前");
				// The test depends on crateCountDownTV formatting the last tick as 0s; that final
				// message hides the view.
				if (time.equals("0s")) {
					Log.d("beldelin", "进入后");
					countDownTV.setVisibility(View.GONE);
					
				}

				break;
			}
		}

	};
	/**
	 * These are default colours. createSingleBtnLayout and createDoubleBtnsLayout replace them for
	 * the tw-fg location and never restore them.
	 */
	String colorStr = "#5d86b2";
	String colorCB = "#92acc9";
	String colorNB = "#ffbb34";
	String colorTs = "#5d86b2";
	private BeldelinLang lang = BeldelinLang.getInstance();

	public BeldelinViewUtils(Context mContext) {
		super();
		this.mContext = mContext;

	}

	/**
	 * 
	 * 带标签的输入框，左边可显示国籍+区号
	 *  @param label 标签文字
	 *  @param editHint 编辑框提示语
	 * @param containsPhoneCode
	 *            是否包含国籍+区号
	 */
	public LinearLayout createInputLayout(String label,String editHint, boolean containsPhoneCode) {
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		param.setMargins(dip2px(2), 0, dip2px(2), dip2px(8));
		// inputViewFactory supplies the label TextView and the EditText; this method adds the
		// outer layout params and the clear-button holder.
		LinearLayout out = inputViewFactory(label, editHint);
		out.setLayoutParams(param);
		out.setGravity(Gravity.CENTER_VERTICAL);
		out.setPadding(dip2px(4), dip2px(1), 0, 0);
		EditText et = (EditText) out.findViewWithTag(EDITTEXT_TAG);
		TextView textView = (TextView) out.findViewWithTag(TEXTVIEW_TAG);
		// 如果包含phoneCode则显示国籍加区号
		if (containsPhoneCode) {
			// Outside the two cn locations, the label becomes a tappable phone-code selector that
			// starts from a fixed default text. The chosen list entry replaces the label text. For
			// cn locations the label keeps the caller's text.
			if (!TorlaRia.getLocation().equals("cn")
					&& !TorlaRia.getLocation().equals("cn-supercell")) {
				textView.setText("🇲🇾+60");
				textView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						showLocationDialog(new LocationSelectListener() {
							@Override
							public void onSelect(String location) {
								textView.setText(location);
							}
						});

					}
				});
			}

		}
		// The 30x30 dip holder for the clear icon is tagged CHA_TAG so callers can reach it;
		// showCha hides it while the field is empty.
		LinearLayout cha = new LinearLayout(mContext);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				dip2px(30), dip2px(30));
		cha.setLayoutParams(layoutParams);
		cha.setGravity(Gravity.CENTER);
		showCha(cha, et);
		cha.setTag(CHA_TAG);
		out.addView(cha);
		return out;
	}

	/**
	 * Lists the phone codes that BeldelinPhoneCodes returns for the current location in a
	 * fixed-size dialog. Tapping a row passes that row's text to the listener and dismisses the
	 * dialog.
	 */
	private void showLocationDialog(final LocationSelectListener listener) {
		if (TorlaRia.getLocation().equals("cn")) {
			return;
		}
		BeldelinPhoneCodes phoneCodes = BeldelinPhoneCodes.getInstance();
		final String[] list = phoneCodes.getPhonecodes(TorlaRia
				.getLocation());
		ListView listView = new ListView(mContext);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				dip2px(268), dip2px(388));
		listView.setLayoutParams(param);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext,
				android.R.layout.simple_list_item_1, list);
		listView.setAdapter(adapter);
		final BeldelinDialog mDialog = new BeldelinDialog(mContext);
		// The window is sized 288x388 dip, slightly wider than the 268 dip list it contains.
		mDialog.getWindow().getAttributes().height = dip2px(388);
		mDialog.getWindow().getAttributes().width = dip2px(288);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				String location = list[position];
				listener.onSelect(location);

				mDialog.dismiss();
			}
		});
		mDialog.setContentView(listView);
		if (!mDialog.isShowing()) {
			mDialog.show();
		}
	}
	/**
	 * Builds a plain labelled input without the phone-code selector.
	 */
	public LinearLayout createInputLayout(String label,String editHint) {
		return createInputLayout(label, editHint, false);
	}
	/**
	 * Builds a row of a label and an EditText that takes the remaining width through weight 1. The
	 * row has a 1 px grey outline with no corners and a transparent fill.
	 */
	private LinearLayout inputViewFactory(String label, String editHint) {
		LinearLayout mLinearLayout = new LinearLayout(mContext);
		mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		mLinearLayout.setBackgroundDrawable(getGradientDrawable(0, 1,
				Color.GRAY, 0));
		mLinearLayout.setGravity(Gravity.CENTER);
		mLinearLayout.setPadding(dip2px(10), 0, dip2px(10), 0);

		TextView mTextView = new TextView(mContext);
		mTextView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		mTextView.setGravity(Gravity.CENTER);
		mTextView.setTextColor(Color.parseColor("#537fa8"));
		// The size is given in raw pixels from dip2px(20), so it scales with screen density but
		// not with the user's font scale.
		mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(20));
		mTextView.setTag(TEXTVIEW_TAG);
		mTextView.setText(label);

		mLinearLayout.addView(mTextView);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		params.setMargins(0, 0, 0, 0);
		EditText mEditText = new EditText(mContext);
		mEditText.setHint(editHint);
		mEditText.setLayoutParams(params);
		mEditText.setPadding(dip2px(4), dip2px(9), 0, dip2px(9));
		// Removing the EditText background leaves the row outline as the only visible border.
		mEditText.setBackgroundDrawable(null);
		mEditText.setSingleLine();
		mEditText.setTextColor(Color.BLACK);
		// The Next IME action moves focus on to the following field of the form.
		mEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		mEditText.setTag(EDITTEXT_TAG);
		// For Arabic, the input text is right-aligned.
		if (TorlaRia.getLang().equals("ar")) {
			mEditText.setGravity(Gravity.RIGHT);
		}
		mEditText.clearFocus();
	
		mLinearLayout.addView(mEditText);

		return mLinearLayout;

	}

	/**
	 * Puts the delete icon into the holder and keeps the holder visible only while the field has
	 * text. Tapping the holder empties the field and gives it focus again.
	 */
	private void showCha(final LinearLayout cha, final EditText et) {
		ImageView cha_image = new ImageView(mContext);

		cha_image.setImageResource(android.R.drawable.ic_delete);

		cha_image.setScaleType(ScaleType.FIT_CENTER);
		cha_image.setLayoutParams(new ViewGroup.LayoutParams(dip2px(25),
				dip2px(25)));
		cha_image.setColorFilter(Color.parseColor("#6D6D6F"));
		cha.addView(cha_image);
		et.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String text = s.toString();
				if (text.length() > 0) {
					cha.setVisibility(View.VISIBLE);
				} else {
					cha.setVisibility(View.GONE);
				}
			}
		});

		cha.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				et.setText("");
				et.requestFocus();

			}
		});
		// The watcher reacts only to later edits, so the starting state is set here: an empty
		// field hides the holder at build time.
		if (TextUtils.isEmpty(et.getText().toString())) {
			cha.setVisibility(View.GONE);
		}
	}

	/**
	 * Starts a background thread that counts from sec down to 0 and sends one message per second
	 * to handler, which shows each value in red. For sec = 3 the view shows 3s, 2s, 1s and 0s over
	 * about three seconds, and the 0s message hides it. The listener then runs on the UI thread
	 * through a cast, so mContext must be an Activity whenever a listener is passed.
	 */
	public TextView crateCountDownTV(final int sec,
			final CountFinishedListener listener) {
		countDownTV = new TextView(mContext);

		new Thread() {
			@Override
			public void run() {
				int time = sec;
				// The loop includes zero so the final 0s message is sent; after it the thread
				// still sleeps one more second before it ends.
				while (time >= 0) {
					Message msg = new Message();
					msg.what = COUNT_DOWN_CODE;
					msg.obj = time + "s";
					handler.sendMessage(msg);
					if (time == 0 && listener != null) {
						((Activity) mContext).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								listener.onCountFinish();
							}
						});
					}

					time--;
					SystemClock.sleep(1000);
				}
			}

		}.start();
		return countDownTV;
	}

	/***
	 * 创建验证码的布局
	 */
	public LinearLayout createCodeLayout() {
		// Builds the captcha row: an outlined EditText that takes the remaining width, plus an 80
		// dip grey ImageView tagged IMAGEVIEW_TAG for the caller to fill with the code image.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(dip2px(2), 0, dip2px(2), dip2px(8));
		LinearLayout linearLayout = new LinearLayout(mContext);
		linearLayout.setLayoutParams(params);
		linearLayout.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams editParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		EditText codeEdit = new EditText(mContext);
		codeEdit.setTag(EDITTEXT_TAG);
		codeEdit.setHint(lang.userCode());
		codeEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(14));
		codeEdit.setPadding(dip2px(8), dip2px(9), 0, dip2px(9));
		codeEdit.setLayoutParams(editParam);
		codeEdit.setSingleLine();
		codeEdit.setTextColor(Color.BLACK);
		codeEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
		codeEdit.setInputType(InputType.TYPE_CLASS_TEXT);
		codeEdit.setBackgroundDrawable(getGradientDrawable(0, 1, Color.GRAY, 0));
		linearLayout.addView(codeEdit);

		ImageView imageView = new ImageView(mContext);
		imageView.setBackgroundColor(Color.GRAY);
		imageView.setTag(IMAGEVIEW_TAG);
		LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(
				dip2px(80), LinearLayout.LayoutParams.MATCH_PARENT);
		imageParam.setMargins(dip2px(12), 0, 0, 0);
		imageView.setLayoutParams(imageParam);
		// Cropping to a 1 px padding lets the grey background show as a thin frame around the
		// image.
		imageView.setCropToPadding(true);
		imageView.setPadding(1, 1, 1, 1);
		linearLayout.addView(imageView);

		return linearLayout;
	}

	/***
	 * 标题布局
	 */
	public LinearLayout createTitleLayout(String titleStr) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout linearLayout = new LinearLayout(mContext);
		linearLayout.setLayoutParams(params);
		linearLayout.setGravity(Gravity.CENTER);
		TextView mTitle = new TextView(mContext);
		mTitle.setText(titleStr);
		mTitle.setHeight(dip2px(35));
		mTitle.setTextColor(Color.parseColor("#537fa8"));
		mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(20));
		linearLayout.addView(mTitle);

		return linearLayout;
	}

	/***
	 * 只有一个按钮
	 */
	public LinearLayout createSingleBtnLayout(String login) {
		// The same MATCH_PARENT params are used for the row and the button, so the button spans
		// the full width.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout mLinearLayout = new LinearLayout(mContext);
		mLinearLayout.setLayoutParams(params);
		mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		mLinearLayout.setPadding(dip2px(1), 0, dip2px(1), 0);

		final TextView login_mTextView = createButton(login, Color.WHITE);
		login_mTextView.setLayoutParams(params);
		login_mTextView.setTag(BUTTON_TAG);
		// For tw-fg the button colour is replaced, and the new value stays in colorStr for later
		// calls on this instance.
		if(TorlaRia.getLocation().equals("tw-fg")){
			colorStr = "#ff6600";
		}
		login_mTextView.setBackgroundDrawable(getGradientDrawable(dip2px(2),
				0, 0, Color.parseColor(colorStr)));
		// The touch listener imitates a pressed state: grey on ACTION_DOWN and the normal colour
		// on ACTION_UP. Returning false leaves the event unconsumed, so the View's own touch
		// handling still runs and click listeners set by the caller still fire.
		login_mTextView
				.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						int action = event.getAction();

						switch (action) {
						case MotionEvent.ACTION_DOWN:
							login_mTextView.setBackgroundDrawable(getGradientDrawable(
									dip2px(2), 0, 0, Color.parseColor("#949494")));
							break;
						case MotionEvent.ACTION_UP:
							login_mTextView.setBackgroundDrawable(getGradientDrawable(
									dip2px(2), 0, 0, Color.parseColor(colorStr)));
							break;

						}

						return false;
					}
				});
		mLinearLayout.addView(login_mTextView);

		return mLinearLayout;
	}

	/**
	 * Builds a text-only button with centred 20 dip text and 8 dip vertical padding; the
	 * background and listeners are left to the caller.
	 */
	public TextView createButton(String textStr, int textColor) {

		TextView returnText = new TextView(mContext);
		returnText.setGravity(Gravity.CENTER);
		returnText.setTextColor(textColor);
		returnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(20));
		returnText.setPadding(0, dip2px(8), 0, dip2px(8));
		returnText.setText(textStr);
		return returnText;
	}
	
	/***
	 * 获取取消按钮和完成按钮
	 */
	public LinearLayout createDoubleBtnsLayout(String cancleStr,String nextStr) {
		// For tw-fg all three colours are replaced, for this row and for every later double-button
		// row of this instance.
		if(TorlaRia.getLocation().equals("tw-fg")){
			  colorCB = "#66cc33";
			  colorNB = "#669999";
			  colorTs = "#669999";
		}
		LinearLayout mLinearLayout = new LinearLayout(mContext);
		mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		mLinearLayout.setPadding(dip2px(1), 0, dip2px(1), 0);
		// The cancel button gets a fixed 130 dip width from btnFactory and an outlined style with
		// a transparent fill. On press it becomes grey-filled with white text, and ACTION_UP
		// restores the outline and the text colour.
		final TextView cancleBtn = btnFactory();
		cancleBtn.setTextColor(Color.parseColor(colorTs));
		cancleBtn.setBackgroundDrawable(getGradientDrawable(dip2px(2),
				dip2px(2), Color.parseColor(colorCB), 0));
		cancleBtn.setTag(BUTTON1_TAG);
		cancleBtn.setText(cancleStr);
		cancleBtn.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					cancleBtn.setTextColor(Color.WHITE);
					cancleBtn.setBackgroundDrawable(getGradientDrawable(dip2px(2),
							0, 0, Color.parseColor("#949494")));
					break;
				case MotionEvent.ACTION_UP:
					cancleBtn.setTextColor(Color.parseColor(colorTs));
					cancleBtn.setBackgroundDrawable(getGradientDrawable(dip2px(2),
							dip2px(2), Color.parseColor(colorCB), 0));
					break;

				}

				return false;
			}
		});
		mLinearLayout.addView(cancleBtn);
		// The next button takes the remaining width through weight 1 and sits 10 dip to the right
		// of the cancel button.
		LinearLayout.LayoutParams mNextPara = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		mNextPara.setMargins(dip2px(10), 0, 0, 0);
		final TextView nextBtn = btnFactory();
		nextBtn.setLayoutParams(mNextPara);
		nextBtn.setTextColor(Color.WHITE);
		nextBtn.setBackgroundDrawable(getGradientDrawable(dip2px(2), 0, 0,
				Color.parseColor(colorNB)));
		nextBtn.setTag(BUTTON2_TAG);
		nextBtn.setText(nextStr);
		nextBtn.setOnTouchListener(new OnTouchListener() {
		
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					nextBtn.setBackgroundDrawable(getGradientDrawable(dip2px(2),
							0, 0, Color.parseColor("#949494")));
					break;
				case MotionEvent.ACTION_UP:
					nextBtn.setBackgroundDrawable(getGradientDrawable(dip2px(2),
							0, 0, Color.parseColor(colorNB)));
					break;

				}

				return false;
			}
		});
		mLinearLayout.addView(nextBtn);
		return mLinearLayout;
	}

	/***
	 * 创建手机号和短信验证码的布局
	 */
	public LinearLayout createMobileCodeLayout(String tag, String hint,
			String getCode) {
		// Builds a row of a label, a numeric EditText, and a 90 dip code button tagged BUTTON_TAG.
		// Weight 1 lets the row share width inside a horizontal parent.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		params.setMargins(dip2px(0), dip2px(5), dip2px(0), dip2px(5));
		LinearLayout mLinearLayout = new LinearLayout(mContext);
		mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		mLinearLayout.setBackgroundDrawable(getGradientDrawable(0, 1,
				Color.GRAY, 0));
		mLinearLayout.setGravity(Gravity.CENTER);
		mLinearLayout.setLayoutParams(params);
		mLinearLayout.setPadding(dip2px(10), 0, dip2px(5), 0);

		TextView mTextView = new TextView(mContext);
		mTextView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		mTextView.setGravity(Gravity.CENTER);
		mTextView.setTextColor(Color.parseColor("#537fa8"));
		mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(20));
		mTextView.setTag(TEXTVIEW_TAG);
		mTextView.setText(tag);

		mLinearLayout.addView(mTextView);

		LinearLayout.LayoutParams inputParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		inputParam.setMargins(0, 0, 0, 0);
		EditText mEditText = new EditText(mContext);
		mEditText.setHint(hint);
		mEditText.setLayoutParams(inputParam);
		mEditText.setPadding(dip2px(4), dip2px(9), 0, dip2px(9));
		mEditText.setBackgroundDrawable(null);
		mEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
		mEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });// 设置输入的长度
		mEditText.setSingleLine();
		mEditText.setTextColor(Color.BLACK);
		mEditText.clearFocus();
		mEditText.setTag(EDITTEXT_TAG);
		mLinearLayout.addView(mEditText);

		TextView codeTextView = new TextView(mContext);
		codeTextView.setTag(BUTTON_TAG);
		mLinearLayout.addView(codeTextView);
		codeTextView.setTextColor(Color.parseColor("#5d86b2"));
		codeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(14));
		// The code button has 1 dip corners, a 1 dip light-grey outline and a translucent fill.
		codeTextView.setBackgroundDrawable(getGradientDrawable(dip2px(1),
				dip2px(1), Color.LTGRAY, Color.parseColor("#30D8D8D8")));
		codeTextView.setPadding(dip2px(2), dip2px(5), dip2px(2), dip2px(5));
		codeTextView.setGravity(Gravity.CENTER);
		codeTextView.setWidth(dip2px(90));
		codeTextView.setText(getCode);

		return mLinearLayout;
	}

	/**
	 * Builds the terms row: a checkbox, the read-notice text, and a 10-second countdown. The
	 * listener is called on each checkbox change and once when the countdown ends, and gets true
	 * only when both the box is checked and the countdown has finished.
	 */
	public LinearLayout createReadLayout(final StateChangeLintener lintener) {

		LinearLayout mLinearLayout = new LinearLayout(mContext);
		final CheckBox cb = new CheckBox(mContext);
		cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				beChecked = isChecked;
				lintener.onStateChanged(beChecked && countFinished);
			}
		});
		// Because the box is checked after the listener is attached, the listener fires at once
		// and sets beChecked, so the first report reflects a checked box.
		cb.setChecked(true);
		cb.setScaleX(0.8f);
		cb.setScaleY(0.8f);
		mLinearLayout.addView(cb);

		TextView textView = ViewUtil.getTextView(mContext, lang.readed(),
				"#000000", 15);
		mLinearLayout.addView(textView);

		// This local name shadows the field but refers to the same view, because crateCountDownTV
		// stores the view in the field before returning it.
		TextView countDownTV = crateCountDownTV(10, new CountFinishedListener() {

			@Override
			public void onCountFinish() {

				countFinished = true;
				lintener.onStateChanged(beChecked && countFinished);

			}
		});
		mLinearLayout.addView(countDownTV);
		return mLinearLayout;
	}

	/**
	 * Builds a notice block: a 1 dip light-grey divider placed topMargin dip below the previous
	 * content with 15 dip of space below it, followed by the centred text in a reddish colour.
	 */
	public LinearLayout createNoticeView(String text,int topMargin) {
		LinearLayout noticeLayout = new LinearLayout(mContext);
		noticeLayout.setOrientation(LinearLayout.VERTICAL);
		noticeLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		View view = new View(mContext);
		LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		viewParams.setMargins(0, dip2px(topMargin), 0, dip2px(15));
		viewParams.height = dip2px(1);
		view.setLayoutParams(viewParams);
		view.setBackgroundColor(Color.LTGRAY);

		noticeLayout.addView(view);
		TextView noticeTV = new TextView(mContext);
		noticeTV.setTextColor(Color.parseColor("#DC6D6D"));
		noticeTV.setText(text);
		noticeTV.setGravity(Gravity.CENTER);
		noticeLayout.addView(noticeTV);

		return noticeLayout;
	}

	/**
	 * Provides the common base for the two-button row: 20 dip centred text, 8 dip vertical padding
	 * and a fixed 130 dip width.
	 */
	private TextView btnFactory() {
		TextView btn = new TextView(mContext);
		btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(20));
		btn.setPadding(0, dip2px(8), 0, dip2px(8));
		btn.setGravity(Gravity.CENTER);
		btn.setWidth(dip2px(130));
		return btn;
	}

	/***
	 * 设置文本框的背景色 ，哪儿用到哪儿调用
	 * 
	 * @param corners
	 *            圆角
	 * @param strokeWidth
	 *            描边的宽度
	 * @param strokeColor
	 *            描边的颜色
	 * @param bg_color
	 *            背景色
	 */
	public static GradientDrawable getGradientDrawable(int corners,
			int strokeWidth, int strokeColor, int bg_color) {
		// A bg_color of 0 is fully transparent, so passing 0 gives an outline-only shape. A
		// corners or strokeWidth of 0 or less skips that setting. Both values are in pixels, so
		// callers convert them with dip2px first.
		GradientDrawable myGradientDrawable = new GradientDrawable();
		myGradientDrawable.setColor(bg_color);//填充颜色
		if (corners > 0) {
			myGradientDrawable.setCornerRadius(corners);//圆角
		}
		if (strokeWidth > 0) {
			myGradientDrawable.setStroke(strokeWidth, strokeColor);//空心矩形有边框
		}

		return myGradientDrawable;
	}

	/**
	 * Rounds to the nearest pixel: 20 dip at density 1.5 gives 30 + 0.5 = 30.5, which the cast
	 * turns into 30.
	 */
	public int dip2px(int dip) {
		float density = mContext.getResources().getDisplayMetrics().density;
		return (int) (dip * density + 0.5f);
	}

	/**
	 * Called once when crateCountDownTV reaches zero, on the UI thread.
	 */
	public static interface CountFinishedListener {
		public void onCountFinish();
	}

	public static interface LocationSelectListener {
		public void onSelect(String location);
	}

	/**
	 * In createReadLayout, enabled is true only when the box is checked and the countdown has
	 * ended.
	 */
	public static interface StateChangeLintener {
		public void onStateChanged(boolean enabled);
	}
}
