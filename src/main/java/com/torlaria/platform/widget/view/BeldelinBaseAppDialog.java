package com.torlaria.platform.widget.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The base of the login and bind dialogs of the first style. It holds a Dialog rather than
 * being one, so that inside its subclasses OnClickListener stays View.OnClickListener. The
 * window is a header (the logo or a page title, and an auto-login button on the right) above
 * mainLayout, which each page clears and fills. The back key does not close it: it calls
 * onBackPressed, where the subclasses step back one page.
 */
public class BeldelinBaseAppDialog {

	private static final int CODE_SECONDS = 60;

	private final Activity baseActivity;
	private final int widthDp;
	private Dialog dialog;
	private boolean created = false;

	/** The page area; built by onCreate. */
	protected LinearLayout mainLayout;
	/**
	 * True while the send-code button counts down (see refreshCode); a caller clears it, from any
	 * thread, to give the button back.
	 */
	protected volatile boolean lock = false;

	private ImageView logoIv;
	private TextView titleTv;
	private TextView autoTv;
	private boolean autoBtn = false;
	private String autoTxt = "";
	private View.OnClickListener autoLoginListener;

	/**
	 * @param widthDp the width of the dialog in dp
	 */
	public BeldelinBaseAppDialog(Activity activity, int widthDp) {
		this.baseActivity = activity;
		this.widthDp = widthDp;
		dialog = new Dialog(activity) {
			@Override
			public void onBackPressed() {
				BeldelinBaseAppDialog.this.onBackPressed();
			}
		};
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * Builds the header and mainLayout. It runs once, on the first show(), before the window
	 * appears.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		LinearLayout root = new LinearLayout(baseActivity);
		root.setOrientation(LinearLayout.VERTICAL);
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(Color.WHITE);
		bg.setCornerRadius(dip2px(6));
		root.setBackground(bg);
		root.setPadding(0, 0, 0, dip2px(10));

		RelativeLayout header = new RelativeLayout(baseActivity);
		root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(50)));

		logoIv = new ImageView(baseActivity);
		logoIv.setImageDrawable(baseActivity.getApplicationInfo().loadIcon(baseActivity.getPackageManager()));
		logoIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dip2px(36), dip2px(36));
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		header.addView(logoIv, lp);

		titleTv = new TextView(baseActivity);
		titleTv.setTextColor(Color.BLACK);
		titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(17));
		titleTv.setVisibility(View.GONE);
		lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		header.addView(titleTv, lp);

		autoTv = new TextView(baseActivity);
		autoTv.setTextColor(Color.parseColor("#2ba785"));
		autoTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(13));
		autoTv.setGravity(Gravity.CENTER);
		autoTv.setPadding(dip2px(10), 0, dip2px(10), 0);
		lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		header.addView(autoTv, lp);
		autoTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (autoLoginListener != null)
					autoLoginListener.onClick(v);
			}
		});

		mainLayout = new LinearLayout(baseActivity);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		root.addView(mainLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		dialog.setContentView(root, new ViewGroup.LayoutParams(dip2px(widthDp), ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		updateAutoBtn();
	}

	public void show() {
		if (!created) {
			created = true;
			onCreate(null);
		}
		dialog.show();
	}

	public void dismiss() {
		lock = false;
		dialog.dismiss();
	}

	/** The back key: it does not close the dialog (the subclasses step back one page). */
	public void onBackPressed() {
	}

	public int dip2px(int dp) {
		float density = baseActivity.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}

	/** True in landscape. */
	public boolean isScreenChange() {
		return baseActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	/** Shows the logo in the header, in place of a page title. */
	public void setImg() {
		logoIv.setVisibility(View.VISIBLE);
		titleTv.setVisibility(View.GONE);
	}

	/** Shows a page title in the header, in place of the logo. */
	public void setTitleTxt(String title) {
		titleTv.setText(title);
		titleTv.setVisibility(View.VISIBLE);
		logoIv.setVisibility(View.GONE);
	}

	/** Shows or hides the auto-login button; may be called before show(). */
	public void setAutoBtn(boolean show) {
		autoBtn = show;
		updateAutoBtn();
	}

	public void setAutoTxt(String txt) {
		autoTxt = txt;
		updateAutoBtn();
	}

	public void setAutoLoginListener(View.OnClickListener listener) {
		autoLoginListener = listener;
	}

	private void updateAutoBtn() {
		if (autoTv == null)
			return;
		autoTv.setText(autoTxt);
		autoTv.setVisibility(autoBtn ? View.VISIBLE : View.GONE);
	}

	/**
	 * Sets lock and counts down on the send-code button, disabled, while lock stays true; when the
	 * count ends or a caller clears lock, the button gets its text back.
	 */
	public void refreshCode(final TextView tv, final String txt) {
		lock = true;
		tv.setEnabled(false);
		final Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			int left = CODE_SECONDS;

			@Override
			public void run() {
				if (lock && left > 0) {
					tv.setText(left + "s");
					left--;
					handler.postDelayed(this, 1000);
				} else {
					lock = false;
					tv.setText(txt);
					tv.setEnabled(true);
				}
			}
		});
	}
}
