/*
 * Builds Android sign-in, sign-up and password-recovery screens in code as nested LinearLayouts.
 * Every margin, dimension and text size is given in dp and converted through dip2px. Small
 * builders (input rows, the OK/Cancel bar, the captcha row) are combined by the page builders,
 * which return the root layout for a caller to place. Fields are found later by string tags: each
 * entry field carries TAG_EDITVIEW, the bar buttons carry "OKBTN" and "CANCELBTN", and some rows
 * carry row-level tags. Labels come from the replaceable SwiftLang, and the radio pages write the
 * chosen option's tag number into the shared checked field.
 */
package com.torlaria.platform.widget.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beldelin.sdk.R;
import com.torlaria.platform.android.TorlaRia;
import com.torlaria.platform.android.TorlaRia.GetUserCodeListener;
import com.torlaria.platform.android.BeldelinToastUtil;
import com.torlaria.platform.android.SwiftLang;
import com.torlaria.platform.widget.BeldelinViewUtils;

public class BeldelinNewViewUtils {
	/**
	 * Callers use these tag values with findViewWithTag to fetch parts of a built view. The value
	 * of TAG_IMAGEVIEW is "bindType", and that string is what gets matched.
	 */
	public static final String TAG_BUTTON="buttonTag";
	public static final String TAG_IMAGEVIEW="bindType";
	public static final String TAG_TEXTVIEW="textTag";
	public static final String TAG_EDITVIEW="editTag";
	/**
	 * Held as a Context, but the constructor only accepts an Activity, so setImage's cast back to
	 * Activity holds for this value.
	 */
	public Context mActivity;
    public SwiftLang lang;
    /**
     * Last radio choice from findPsdStep2 or signUpDetial: 0 for none, otherwise the tag (1 or 2)
     * of the checked button. findPsdStep2 resets it to 0 but signUpDetial does not, so a value can
     * carry over between pages built by the same instance.
     */
    public int checked=0;


	public BeldelinNewViewUtils(Activity mActivity){
		this.mActivity = mActivity;
		// Default language object. setLang replaces it, but only views built after the swap get
		// the new texts, because each label is read once at build time.
		this.lang=new SwiftLang();

	}
    public void setLang(SwiftLang lang){
		this.lang=lang;

	}

	/**
	 * Builds a rounded 212x38 dp button in colorStr, which must be a string Color.parseColor
	 * accepts or it throws. It holds a hidden checkmark, an optional logo and a bold white label.
	 * The checkmark starts GONE and is tagged TAG_IMAGEVIEW so a caller can find it and show it
	 * later.
	 */
	public LinearLayout creatBindBtn(String colorStr,int logoId, String txtStr){
		LinearLayout mBtnBind = new LinearLayout(mActivity);
		LinearLayout.LayoutParams layoutpar = new LinearLayout.LayoutParams(dip2px(212), dip2px(38));
		layoutpar.setMargins(0, dip2px(8), 0, 0);
		mBtnBind.setGravity(Gravity.CENTER);
		mBtnBind.setLayoutParams(layoutpar);
		mBtnBind.setBackgroundDrawable(BeldelinViewUtils.getGradientDrawable(dip2px(20), 0, 0,Color.parseColor(colorStr)));
		ImageView imgLine1 = new ImageView(mActivity);
		imgLine1.setImageResource(R.drawable.checkmark_easyicon_net_2);
		imgLine1.setLayoutParams(new LinearLayout.LayoutParams(dip2px(15), dip2px(11)));
		imgLine1.setVisibility(View.GONE);
		imgLine1.setTag(TAG_IMAGEVIEW);
		mBtnBind.addView(imgLine1);


		ImageView logoIv = new ImageView(mActivity);
		LinearLayout.LayoutParams fbParams = new LinearLayout.LayoutParams(dip2px(20), dip2px(25));
		fbParams.setMargins(dip2px(4), 0, dip2px(4), 0);
		logoIv.setLayoutParams(fbParams);
		// a logo id of 1 means the button has no logo
		if(logoId!=1)
		{
			logoIv.setImageResource(logoId);
		}else {
			logoIv.setVisibility(View.GONE);
		}
		mBtnBind.addView(logoIv);

		TextView labelTv = new TextView(mActivity);
		labelTv.setText(txtStr);
		labelTv.setTextColor(Color.WHITE);
		// Pixel sizes from dip2px scale with screen density but not with the user's font-size
		// setting, unlike sp units.
		labelTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(14));
		labelTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		mBtnBind.addView(labelTv);

		return mBtnBind;

	}
	/**
	 * Grey box 37 dp high with 25 dp side margins, holding one borderless single-line EditText.
	 * The field is hinted with the user-name text and tagged TAG_EDITVIEW.
	 */
	public LinearLayout creatEditView(){
		LinearLayout userNamell = new LinearLayout(mActivity);
		userNamell.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams layoutpar = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dip2px(37));
		layoutpar.setMargins(dip2px(25), 0, dip2px(25), dip2px(8));
		userNamell.setLayoutParams(layoutpar);
		userNamell.setGravity(Gravity.CENTER_VERTICAL);
		userNamell.setPadding(dip2px(4), 0, dip2px(4), 0);
		userNamell.setBackgroundColor(Color.parseColor("#d7d0c5"));


		final EditText userNameet = new EditText(mActivity);
		userNamell.addView(userNameet);
		userNameet.setHintTextColor(Color.WHITE);
		userNameet.setHint(lang.userNameTxt());
		userNameet.setGravity(Gravity.CENTER_VERTICAL);
		userNameet.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		// Removing the background drops the platform's own field styling, so only the container's
		// fill shows.
		userNameet.setBackgroundDrawable(null);

		userNameet.setTextSize(TypedValue.COMPLEX_UNIT_PX,dip2px(14));
		userNameet.setSingleLine();
		userNameet.setTag(TAG_EDITVIEW);
		return userNamell;

	}
	/**
	 * Builds a horizontal row of a bold label tagged TAG_TEXTVIEW and an EditText tagged
	 * TAG_EDITVIEW. widthDp is the field width in dp, not a resource id or a weight. l and r are
	 * the left and right margins in dp.
	 */
	public LinearLayout creatInputView(String text,int widthDp, int r,int l) {
		LinearLayout phoneLl = new LinearLayout(mActivity);
		phoneLl.setOrientation(LinearLayout.HORIZONTAL);
		phoneLl.setGravity(Gravity.LEFT);
		LinearLayout.LayoutParams layoutpar = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		phoneLl.setLayoutParams(layoutpar);
		// setMargins runs after setLayoutParams but on the same object, so the margins still apply
		// when the row is laid out.
		layoutpar.setMargins(dip2px(l),dip2px(4), dip2px(r), dip2px(4));

		TextView labelTv = new TextView(mActivity);
		phoneLl.addView(labelTv);
		labelTv.setGravity(Gravity.RIGHT);
		labelTv.setText(text);
		labelTv.setTag(TAG_TEXTVIEW);
		labelTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		labelTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(15));

		final EditText phoneNumET = new EditText(mActivity);
		phoneNumET.setPadding(0, 0, 0, 0);
		phoneLl.addView(phoneNumET);
		phoneNumET.setTag(TAG_EDITVIEW);
		phoneNumET.setTextSize(TypedValue.COMPLEX_UNIT_PX,dip2px(15));
		phoneNumET.setBackgroundColor(Color.parseColor("#d7d0c5"));
		// The field has a fixed width of dip2px(widthDp) and a 35 dp height; the label before it
		// takes whatever width its text needs.
		LayoutParams phoneNumETParams = new LayoutParams(dip2px(widthDp), dip2px(35));
		phoneNumET.setLayoutParams(phoneNumETParams);

		return phoneLl;
	}
   /**
    * Wraps creatInputView in a centered outer row and appends an underlined bold send text tagged
    * TAG_BUTTON after the edit field. A caller attaches the click handler by finding TAG_BUTTON.
    */
   public LinearLayout creatInputViewWithBtn(String text,int widthDp){
	   LinearLayout phoneLltotle=new LinearLayout(mActivity);
	   phoneLltotle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	   phoneLltotle.setOrientation(LinearLayout.HORIZONTAL);
	   phoneLltotle.setGravity(Gravity.CENTER);
      // The argument order is (text, widthDp, r, l), so 30 is the right margin and 20 the left.
      LinearLayout phoneLl=creatInputView(text, widthDp,30,20);
	   phoneLltotle.addView(phoneLl);
	   TextView sendagain = new TextView(mActivity);
		LayoutParams SendAgainParams = new LayoutParams(
				dip2px(62), dip2px(32));
		sendagain.setLayoutParams(SendAgainParams);
		// Added to phoneLl rather than phoneLltotle, so the label, field and send text share one
		// horizontal row.
		phoneLl.addView(sendagain);
		sendagain.setGravity(Gravity.CENTER);
		sendagain.setText(lang.sendTxt());
		sendagain.setTag(TAG_BUTTON);
		sendagain.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		sendagain.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		sendagain.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(18));

	  return  phoneLltotle;
   }

	/**
	 * Builds a centered OK/Cancel bar: two 94x38 dp buttons tagged "OKBTN" and "CANCELBTN", 30 dp
	 * apart, with no click handlers. Page builders fetch the buttons by these tags to attach
	 * listeners or change texts. They also cast the bar's LinearLayout.LayoutParams to set its
	 * vertical margins.
	 */
	public LinearLayout creatSubBtns(){
		LinearLayout

		ll_bottom = new LinearLayout(mActivity);
		ll_bottom.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		ll_bottom.setOrientation(LinearLayout.HORIZONTAL);
		ll_bottom.setGravity(Gravity.CENTER);

		Button okBtn = new Button(mActivity);
		ll_bottom.addView(okBtn);
		okBtn.setTag("OKBTN");
		okBtn.setText(lang.okTxt());
		okBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(16));
		okBtn.setGravity(Gravity.CENTER);
		okBtn.setTextColor(Color.WHITE);
		okBtn.setBackgroundColor(Color.parseColor("#e74c3c"));

		LinearLayout.LayoutParams okparams = new LinearLayout.LayoutParams(dip2px(94),
				dip2px(38));
		okBtn.setLayoutParams(okparams);

		Button cancelBtn = new Button(mActivity);
		ll_bottom.addView(cancelBtn);
		cancelBtn.setTag("CANCELBTN");
		cancelBtn.setText(lang.cancelTxt());
		cancelBtn.setTextColor(Color.WHITE);
		cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(16));
		cancelBtn.setGravity(Gravity.CENTER);
		cancelBtn.setBackgroundColor(Color.parseColor("#2ba785"));

		LinearLayout.LayoutParams backparams = new LinearLayout.LayoutParams(dip2px(94),
				dip2px(38));
		backparams.setMargins(dip2px(30), 0, 0, 0);
		cancelBtn.setLayoutParams(backparams);

		return ll_bottom;
	}
	/**
	 * Vertical block with a bold black label above a full-width 35 dp single-line EditText tagged
	 * TAG_EDITVIEW, padded 20 dp on both sides. Each form row in the page builders comes from
	 * here, so each such row holds exactly one TAG_EDITVIEW field.
	 */
	public LinearLayout creatInputView2(String text)
	{
		LinearLayout.LayoutParams layoutpar = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutpar.setMargins(0, dip2px(10), 0, dip2px(10));
		LinearLayout findpsdllout = new LinearLayout(mActivity);
		findpsdllout.setLayoutParams(layoutpar);
		findpsdllout.setPadding(dip2px(20), 0, dip2px(20), 0);
		findpsdllout.setOrientation(LinearLayout.VERTICAL);

		TextView usnametext = new TextView(mActivity);
		findpsdllout.addView(usnametext);
		usnametext.setText(text);
		usnametext.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		usnametext.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(14));
		usnametext.setTextColor(Color.parseColor("#000000"));
		final EditText usnameet = new EditText(mActivity);

		findpsdllout.addView(usnameet);
		usnameet.setTag(TAG_EDITVIEW);
		usnameet.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(14));
		usnameet.setBackgroundColor(Color.parseColor("#d7d0c5"));
		// With a single-line field, IME_ACTION_NEXT makes the keyboard's action key move focus to
		// the next field instead of inserting a newline.
		usnameet.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		usnameet.setSingleLine();
		LinearLayout.LayoutParams usnameetparams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, dip2px(35));
		usnameet.setLayoutParams(usnameetparams);
		return  findpsdllout;
	}

	/**
	 * Converts dp to pixels with the display density, adding 0.5 before the int cast to round to
	 * the nearest pixel. At density 1.5, 15 dp gives 22.5 + 0.5 = 23.0, so 23 px. 14 dp gives 21 +
	 * 0.5 = 21.5, which truncates to 21 px.
	 */
	public int dip2px(int size){
		float density = mActivity.getResources().getDisplayMetrics().density;
		return (int)(size*density+(float)0.5);
	}

	/**
	 * Shows two lines of text and OK/Cancel. positive and negative are attached directly to the
	 * buttons. A null listener just leaves that button without a handler.
	 */
	public LinearLayout findPsdErrPage(OnClickListener positive,OnClickListener negative)
	{
		LinearLayout llsum = new LinearLayout(mActivity);
		llsum.setOrientation(LinearLayout.VERTICAL);

		LinearLayout llmid = new LinearLayout(mActivity);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(dip2px(30), dip2px(8), dip2px(30), dip2px(8));
		llmid.setLayoutParams(layoutParams);
		llmid.setOrientation(LinearLayout.VERTICAL);
		llsum.addView(llmid);

		TextView usnametext = new TextView(mActivity);
		usnametext.setTextSize(TypedValue.COMPLEX_UNIT_PX,dip2px(20));
		usnametext.setTextColor(Color.parseColor("#000000"));
		usnametext.setText(lang.findpswUnameTxt());
		llmid.addView(usnametext);
		TextView usNoEt = new TextView(mActivity);
		usNoEt.setPadding(0, dip2px(10), 0, 0);
		usNoEt.setTextSize(TypedValue.COMPLEX_UNIT_PX,dip2px(20));
		usNoEt.setTextColor(Color.parseColor("#000000"));
		usNoEt.setText(lang.findpswTxt());

		llmid.addView(usNoEt);
		LinearLayout ll_bottom=creatSubBtns();
		// The bar's own params object comes back, so changing its margins here changes the bar's
		// spacing without calling setLayoutParams again.
		LinearLayout.LayoutParams bottomparams = (LinearLayout.LayoutParams)ll_bottom.getLayoutParams();
		bottomparams.setMargins(0, dip2px(20), 0, dip2px(25));
		ll_bottom.findViewWithTag("OKBTN").setOnClickListener(positive);
		ll_bottom.findViewWithTag("CANCELBTN").setOnClickListener(negative);
		llsum.addView(ll_bottom);

		return  llsum;
	}
	/**
	 * Password-recovery page: a bold tip, a required code row, a captcha row and the OK/Cancel bar
	 * with positive and negative attached. Building it starts a captcha fetch through
	 * creatVcodeLayout.
	 */
	public LinearLayout findPsdWays(String tip,OnClickListener positive,OnClickListener negative){
		LinearLayout ll_llsumpsd = new LinearLayout(mActivity);
		ll_llsumpsd.setOrientation(LinearLayout.VERTICAL);

		LinearLayout llmid = new LinearLayout(mActivity);
		LinearLayout.LayoutParams layoutParamsde = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParamsde.setMargins(dip2px(30), dip2px(8), dip2px(30), dip2px(8));
		llmid.setLayoutParams(layoutParamsde);
		ll_llsumpsd.addView(llmid);

		llmid.setOrientation(LinearLayout.HORIZONTAL);

		TextView usnametext = new TextView(mActivity);
		usnametext.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				dip2px(16));
		usnametext.setTextColor(Color.parseColor("#000000"));
		usnametext.setText(tip);
		usnametext.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		llmid.addView(usnametext);


		final LinearLayout usCodeLayout = creatInputView2(lang.codeTxt()+" : *");
		ll_llsumpsd.addView(usCodeLayout);
		final LinearLayout vcodeLayout=creatVcodeLayout();
		ll_llsumpsd.addView(vcodeLayout);

		LinearLayout ll_bottom = creatSubBtns();
		LinearLayout.LayoutParams bottomparams = (LinearLayout.LayoutParams) ll_bottom.getLayoutParams();
		bottomparams.setMargins(0, dip2px(20), 0,dip2px(25));
		ll_bottom.findViewWithTag("OKBTN").setOnClickListener(positive);
		ll_bottom.findViewWithTag("CANCELBTN").setOnClickListener(negative);
		ll_llsumpsd.addView(ll_bottom);

		return ll_llsumpsd;
	}
	/**
	 * Same rows as findPsdWays minus the tip, plus a user-name row tagged "TAG_USERLL" at the top.
	 * findViewWithTag(TAG_EDITVIEW) on the page returns the first field in child order. The row
	 * tag lets a caller limit the search to the user-name row.
	 */
	public LinearLayout findPsdStep1(OnClickListener positive,OnClickListener negative){
		LinearLayout ll_llsumpsd = new LinearLayout(mActivity);
			ll_llsumpsd.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams param1=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		param1.setMargins(0,dip2px(5),0,0);
		final LinearLayout	usNameLayout = creatInputView2(lang.userNameTxt()+" : *");

		usNameLayout.setTag("TAG_USERLL");
		usNameLayout.setLayoutParams(param1);
		ll_llsumpsd.addView(usNameLayout);
		final LinearLayout usCodeLayout = creatInputView2(lang.codeTxt()+" *");
		ll_llsumpsd.addView(usCodeLayout);
		final LinearLayout vcodeLayout=creatVcodeLayout();
		ll_llsumpsd.addView(vcodeLayout);

		LinearLayout ll_bottom = creatSubBtns();
		LinearLayout.LayoutParams bottomparams = (LinearLayout.LayoutParams) ll_bottom
				.getLayoutParams();
		bottomparams.setMargins(0, 0, 0,dip2px(20));

		ll_bottom.findViewWithTag("OKBTN").setOnClickListener(positive);
		ll_bottom.findViewWithTag("CANCELBTN").setOnClickListener(negative);
		ll_llsumpsd.addView(ll_bottom);
		return ll_llsumpsd;
	}
	/**
	 * Recovery-method chooser: two radio buttons tagged 1 (phone) and 2 (email), then the
	 * OK/Cancel bar. checked is reset to 0 first, so a positive handler that reads it before the
	 * user picks sees 0.
	 */
	public LinearLayout findPsdStep2(OnClickListener positive,OnClickListener negative){
		checked=0;
		LinearLayout ll_llsumpsd = new LinearLayout(mActivity);
		ll_llsumpsd.setOrientation(LinearLayout.VERTICAL);
		RadioGroup radioGroup=new RadioGroup(mActivity);
		LinearLayout.LayoutParams mParams=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mParams.setMargins(dip2px(20),0, 0, dip2px(20));
		radioGroup.setLayoutParams(mParams);
		radioGroup.setGravity(Gravity.LEFT);
		ll_llsumpsd.addView(radioGroup);
		RadioButton phoneBtn=new RadioButton(mActivity);
     RadioGroup.LayoutParams mParams1=  new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// These margins and the padding below are raw pixels, not dip2px values, so they shrink
		// relative to the dp-sized text on dense screens.
		mParams1.setMargins(10, 10, 10, 10);
		phoneBtn.setLayoutParams(mParams1);
		phoneBtn.setText(lang.findPswByPhoneTxt());
		phoneBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,dip2px(16));
		phoneBtn.setGravity(Gravity.CENTER);
		phoneBtn.setPadding(10,10,10,10);
		phoneBtn.setTag(1);
		radioGroup.addView(phoneBtn);
		RadioButton emailBtn=new RadioButton(mActivity);
		// The same params object is reused for both buttons, so each gets identical 10 px margins.
		emailBtn.setLayoutParams(mParams1);
		emailBtn.setText(lang.findPswByEmailTxt());
		emailBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(16));
		emailBtn.setGravity(Gravity.CENTER);
		emailBtn.setPadding(10,10,10,10);
		emailBtn.setTag(2);
		radioGroup.addView(emailBtn);
		// On each change, the group's children are scanned for the checked one and its tag is
		// parsed into checked. The value passed to BeldelinToastUtil.showMessage is checkedId, a
		// generated view id, not the tag.
		radioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				BeldelinToastUtil.showMessage(mActivity, checkedId+"");
				for(int i=0;i<group.getChildCount();i++){
					RadioButton rBtn=(RadioButton) group.getChildAt(i);
					if(rBtn.isChecked()){
						// getTag() returns the boxed Integer set above, so concatenating it with
						// "" gives "1" or "2" and parseInt succeeds for these buttons.
						checked=Integer.parseInt((rBtn.getTag()+""));
						BeldelinToastUtil.showMessage(mActivity, checkedId+"");
						break;
					}
				}
			}
		});
		LinearLayout ll_bottom = creatSubBtns();
		LinearLayout.LayoutParams bottomparams = (LinearLayout.LayoutParams) ll_bottom
				.getLayoutParams();
		bottomparams.setMargins(0, 0, 0,dip2px(20));
		ll_bottom.findViewWithTag("OKBTN").setOnClickListener(positive);
		ll_bottom.findViewWithTag("CANCELBTN").setOnClickListener(negative);
		ll_llsumpsd.addView(ll_bottom);
		return ll_llsumpsd;
	}
	/**
	 * Shows name after the user-name label, then a code row, a password row and the OK/Cancel bar.
	 * No listeners are attached here. A caller finds the buttons by "OKBTN" and "CANCELBTN", and
	 * each field inside its row by TAG_EDITVIEW.
	 */
	public LinearLayout changPasswordByCode(String name){
		LinearLayout ll_llsumc = new LinearLayout(mActivity);

		ll_llsumc.setOrientation(LinearLayout.VERTICAL);

		LinearLayout llmid = new LinearLayout(mActivity);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(dip2px(20), dip2px(8), dip2px(30), dip2px(8));
		llmid.setLayoutParams(layoutParams);
		llmid.setOrientation(LinearLayout.HORIZONTAL);
		ll_llsumc.addView(llmid);



		TextView usnametext = new TextView(mActivity);
		usnametext.setTextSize(TypedValue.COMPLEX_UNIT_PX,dip2px(16));
		usnametext.setTextColor(Color.parseColor("#000000"));
		usnametext.setText(lang.userNameTxt()+":"+name);
		llmid.addView(usnametext);
		usnametext.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

		final LinearLayout usCodelayout = creatInputView2(lang.codeTxt());
		ll_llsumc.addView(usCodelayout);
		final LinearLayout usPswLayout = creatInputView2(lang.passwordTxt()+":");
		ll_llsumc.addView(usPswLayout);

		LinearLayout ll_bottom = creatSubBtns();
		LinearLayout.LayoutParams bottomparams = (LinearLayout.LayoutParams) ll_bottom
				.getLayoutParams();
		bottomparams.setMargins(0, 0, 0,dip2px(20));
		 Button okBtn = (Button) ll_bottom
				.findViewWithTag("OKBTN");
		Button cancelBtn = (Button) ll_bottom
				.findViewWithTag("CANCELBTN");
		ll_llsumc.addView(ll_bottom);
		return ll_llsumc;
		}

	/**
	 * Email, password and confirm-password rows tagged "TAG_USERLL", "TAG_PSDLL" and
	 * "TAG_CONFIRM_PSDLL", above the OK/Cancel bar, whose OK text becomes the login text. All
	 * three inner fields share TAG_EDITVIEW, so the row tags are what tell them apart.
	 */
	public LinearLayout signUpSimple(OnClickListener positive,OnClickListener negative)
	{
		LinearLayout ll_llsumpsd = new LinearLayout(mActivity);
			ll_llsumpsd.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams param1=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		param1.setMargins(0,dip2px(5),0,0);
		final LinearLayout	userLayout = creatInputView2(lang.emailTxt()+" *");
		userLayout.setTag("TAG_USERLL");
		userLayout.setLayoutParams(param1);
		ll_llsumpsd.addView(userLayout);

		LinearLayout.LayoutParams param2=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		param2.setMargins(0,dip2px(5),0,0);
		final LinearLayout PassWrdLayout = creatInputView2(lang.passwordTxt()+": *");
		PassWrdLayout.setTag("TAG_PSDLL");
		PassWrdLayout.setLayoutParams(param2);
		ll_llsumpsd.addView(PassWrdLayout);

		LinearLayout.LayoutParams param3=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		param3.setMargins(0,dip2px(5),0,0);
		final LinearLayout confirmPsdLayout= creatInputView2(lang.ConfirmPswTxt()+": *");
		confirmPsdLayout.setTag("TAG_CONFIRM_PSDLL");
		confirmPsdLayout.setLayoutParams(param3);
		ll_llsumpsd.addView(confirmPsdLayout);

		LinearLayout ll_bottom = creatSubBtns();
		LinearLayout.LayoutParams bottomparams = (LinearLayout.LayoutParams) ll_bottom
				.getLayoutParams();
		bottomparams.setMargins(0, dip2px(15), 0,dip2px(5));
		// The cast to TextView works because Button extends TextView; only setText and
		// setOnClickListener are needed.
		TextView okBtn = (TextView) ll_bottom
				.findViewWithTag("OKBTN");
		okBtn.setText(lang.loginBtnTxt());
		okBtn.setOnClickListener(positive);
		TextView cancelBtn = (TextView) ll_bottom
				.findViewWithTag("CANCELBTN");
		cancelBtn.setText(lang.cancelTxt());
		cancelBtn.setOnClickListener(negative);
		ll_llsumpsd.addView(ll_bottom);
		return  ll_llsumpsd;
	}
/**
 * Longer sign-up form inside a ScrollView fixed at 260 dp high, so rows beyond that height scroll.
 * A ScrollView takes a single child, so every row goes into mainll. The gender choice writes 1 or
 * 2 into checked using the same scan as findPsdStep2.
 */
public ScrollView signUpDetial(){
	ScrollView scrollview=new ScrollView(mActivity);
	LinearLayout.LayoutParams scolveparms=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,dip2px(260));
	scrollview.setLayoutParams(scolveparms);
	LinearLayout mainll=new LinearLayout(mActivity);
	mainll.setOrientation(LinearLayout.VERTICAL);
	scrollview.addView(mainll);

	LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	param.setMargins(0,dip2px(5),0,0);
	LinearLayout 	userLayout = creatInputView2(lang.userNameTxt()+" : *");
	userLayout.setLayoutParams(param);
	mainll.addView(userLayout);

	LinearLayout 	passwordlayout = creatInputView2(lang.passwordTxt()+" : *");
	// One params object, with its 5 dp top margin, is shared by all rows here, so changing it
	// afterwards would move every row at once.
	passwordlayout.setLayoutParams(param);
	mainll.addView(passwordlayout);

	LinearLayout confirmpswlayout = creatInputView2(lang.ConfirmPswTxt()+" : *");
	confirmpswlayout.setLayoutParams(param);
	mainll.addView(confirmpswlayout);

	LinearLayout nickNameLayout = creatInputView2(lang.nikiNameTxt()+" : *");
	nickNameLayout.setLayoutParams(param);
	mainll.addView(nickNameLayout);

	final RadioGroup radioGroup=new RadioGroup(mActivity);
	LinearLayout.LayoutParams mParams=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	mParams.setMargins(dip2px(10), 0, dip2px(10), 0);
	// RadioGroup extends LinearLayout, so setting horizontal orientation puts both options on one
	// line.
	radioGroup.setOrientation(LinearLayout.HORIZONTAL);
	radioGroup.setLayoutParams(mParams);
	radioGroup.setGravity(Gravity.CENTER);
	mainll.addView(radioGroup);
	RadioButton maleBtn=new RadioButton(mActivity);
	RadioGroup.LayoutParams mParams1=  new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	mParams1.setMargins(0,0,dip2px(40),0);
	maleBtn.setLayoutParams(mParams1);
	maleBtn.setText(lang.maleTxt());
	maleBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(15));
	maleBtn.setGravity(Gravity.CENTER);
	maleBtn.setTag(1);
	radioGroup.addView(maleBtn);
	// No layout params are given here, so RadioGroup supplies its default wrap-content params when
	// the button is added. Only the male button carries the 40 dp right gap.
	RadioButton femaleBtn=new RadioButton(mActivity);
	femaleBtn.setText(lang.femaleTxt());
	femaleBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(15));
	femaleBtn.setGravity(Gravity.CENTER);
	femaleBtn.setTag(2);
	radioGroup.addView(femaleBtn);

	radioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			BeldelinToastUtil.showMessage(mActivity, checkedId+"");
			for(int i=0;i<group.getChildCount();i++){
				RadioButton rBtn=(RadioButton) group.getChildAt(i);
				if(rBtn.isChecked()){
					checked=Integer.parseInt(rBtn.getTag()+"");
					BeldelinToastUtil.showMessage(mActivity, checkedId+"");
					break;
				}
			}
		}
	});
	LinearLayout birthlayout = creatInputView2(lang.birthTxt()+" : *");
	birthlayout.setLayoutParams(param);
	mainll.addView(birthlayout);

	LinearLayout	countryLayout = creatInputView2(lang.countryTxt()+" :");
	countryLayout.setLayoutParams(param);
	mainll.addView(countryLayout);

	LinearLayout	emailLayout = creatInputView2(lang.emailTxt());
	emailLayout.setLayoutParams(param);
	mainll.addView(emailLayout);
	// A plain TextView serves as a full-width 45 dp button, with fixed "DONE" text that is not
	// taken from lang.
	TextView btncomplete=new TextView(mActivity);
	LinearLayout.LayoutParams btnparm=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,dip2px(45));
	btnparm.setMargins(dip2px(20),dip2px(15),dip2px(20),dip2px(5));
	btncomplete.setLayoutParams(btnparm);
	btncomplete.setText("DONE");
	btncomplete.setGravity(Gravity.CENTER);
	btncomplete.setTextSize(TypedValue.COMPLEX_UNIT_PX,dip2px(20));
		btncomplete.setBackgroundColor(Color.parseColor("#e74c3c"));
	mainll.addView(btncomplete);
	return scrollview;
}
	/**
	 * Builds a captcha image plus a "refresh" link. Each tap on the link issues a new
	 * TorlaRia.getUserCode request, and the image shows whichever bitmap arrives.
	 */
	public LinearLayout creatVcodeLayout() {
	    final LinearLayout	 vcodell = new LinearLayout(mActivity);
		vcodell.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		vcodell.setGravity(Gravity.CENTER);
		vcodell.setOrientation(LinearLayout.HORIZONTAL);

		final ImageView vcodeIv = new ImageView(mActivity);
		LinearLayout.LayoutParams vcodeIvParams = new LinearLayout.LayoutParams(
				dip2px(60), dip2px(43));
		vcodell.addView(vcodeIv);
		vcodeIv.setLayoutParams(vcodeIvParams);
		// The fetch starts during building, so the captcha request goes out as soon as a page
		// containing this row is created.
		setImage(mActivity, vcodeIv);
		TextView refreshTXT = new TextView(mActivity);
		LinearLayout.LayoutParams RefTxtParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		RefTxtParams.setMargins(dip2px(10), 0,0, 0);
		refreshTXT.setLayoutParams(RefTxtParams);
		refreshTXT.setText(lang.refreshTxt());
		vcodell.addView(refreshTXT);

		refreshTXT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The same ImageView is reused, so the sync icon replaces the current captcha
				// until a new bitmap comes back.
				setImage(mActivity, vcodeIv);
			}
		});
		return vcodell;
	}
	/**
	 * Shows the system sync icon centered as a placeholder, then asks TorlaRia.getUserCode for a
	 * captcha bitmap. context must be an Activity, because both UI updates go through
	 * runOnUiThread after a cast; any other Context throws ClassCastException.
	 */
	public void setImage(final Context context, final ImageView imageView) {
			((Activity) context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					imageView.setScaleType(ScaleType.CENTER);
					imageView.setImageResource(android.R.drawable.stat_notify_sync);
				}
			});

			// Whatever thread the callback runs on, the image change is posted through
			// runOnUiThread so the view is touched only on the UI thread.
			TorlaRia.getUserCode(context, new GetUserCodeListener() {
				@Override
				public void onComplete(int code, String msg,
									   final Bitmap bitmap) {
					// Success needs both code 0 and a non-null bitmap. Otherwise msg goes to
					// BeldelinToastUtil.showMessage and the sync placeholder stays in place.
					if (code == 0 && bitmap != null) {
						((Activity) context).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								imageView
										.setScaleType(ScaleType.FIT_XY);
								imageView.setImageBitmap(bitmap);
							}
						});
					} else {
						BeldelinToastUtil.showMessage(context, msg);
					}
				}
			});
	}
	/**
	 * Single-line label that scrolls as a marquee up to three times when the text is wider than
	 * the view. setSelected(true) starts the marquee without the view needing focus.
	 */
	public TextView getTextview(String text){
		LinearLayout.LayoutParams layoutpar = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutpar.setMargins(dip2px(10), dip2px(0), dip2px(10),0 );

		TextView tv=new TextView(mActivity);
		tv.setLayoutParams(layoutpar);
		tv.setText(text);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,dip2px(12));
		tv.setSingleLine(true);
		tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		tv.setFocusable(true);
		tv.setMarqueeRepeatLimit(3);
		tv.setSelected(true);

		return tv;
	}
}
