package com.torlaria.platform.widget.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The base of the new-style login dialog: a Dialog whose content is mainLayout alone, which each
 * page fills with an inflated layout that has its own title, close and back views. The back key
 * does not close it: it calls onBackPressed, where the subclass steps back one page.
 */
public class BeldelinBaseAppDialog4new extends Dialog {

	private static final int CODE_SECONDS = 60;

	private final Activity baseActivity;
	private final int widthDp;

	/** The page area; built by onCreate. */
	protected LinearLayout mainLayout;
	/**
	 * True while the send-code button counts down (see refreshCode); a caller clears it, from any
	 * thread, to give the button back.
	 */
	protected volatile boolean lock = false;

	/**
	 * @param widthDp the width of the dialog in dp
	 */
	public BeldelinBaseAppDialog4new(Activity activity, int widthDp) {
		super(activity);
		this.baseActivity = activity;
		this.widthDp = widthDp;
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mainLayout = new LinearLayout(baseActivity);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(Color.WHITE);
		bg.setCornerRadius(dip2px(6));
		mainLayout.setBackground(bg);
		mainLayout.setPadding(0, 0, 0, dip2px(10));
		setContentView(mainLayout, new ViewGroup.LayoutParams(dip2px(widthDp), ViewGroup.LayoutParams.WRAP_CONTENT));
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	/** The back key: it does not close the dialog (the subclass steps back one page). */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void dismiss() {
		lock = false;
		super.dismiss();
	}

	public int dip2px(int dp) {
		float density = baseActivity.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}

	public int sp2px(int sp) {
		float scaledDensity = baseActivity.getResources().getDisplayMetrics().scaledDensity;
		return (int) (sp * scaledDensity + 0.5f);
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
