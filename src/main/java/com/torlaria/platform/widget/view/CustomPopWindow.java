package com.torlaria.platform.widget.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow made by a Builder. While it is shown, the activity's window is dimmed to the
 * background level (1 is no dimming); dismissing it gives the full brightness back.
 */
public class CustomPopWindow extends PopupWindow {

	private final Activity activity;
	private float backGroundLevel = 1f;

	private CustomPopWindow(Activity activity, View view, int width, int height) {
		super(view, width, height);
		this.activity = activity;
		// A background lets a touch outside close the window when it is outside touchable.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				setWindowAlpha(1f);
			}
		});
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		setWindowAlpha(backGroundLevel);
		super.showAsDropDown(anchor, xoff, yoff);
	}

	private void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = alpha;
		activity.getWindow().setAttributes(lp);
	}

	public static class Builder {
		private final Activity activity;
		private View view;
		private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
		private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
		private float backGroundLevel = 1f;
		private boolean outsideTouchable = true;

		public Builder(Activity activity) {
			this.activity = activity;
		}

		public Builder setView(View view) {
			this.view = view;
			return this;
		}

		public Builder setWidthAndHeight(int width, int height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public Builder setBackGroundLevel(float level) {
			this.backGroundLevel = level;
			return this;
		}

		public Builder setOutsideTouchable(boolean touchable) {
			this.outsideTouchable = touchable;
			return this;
		}

		public CustomPopWindow create() {
			CustomPopWindow window = new CustomPopWindow(activity, view, width, height);
			window.backGroundLevel = backGroundLevel;
			window.setOutsideTouchable(outsideTouchable);
			// Touches outside reach the window (and close it) only when it takes focus.
			window.setFocusable(outsideTouchable);
			return window;
		}
	}
}
