package com.torlaria.platform.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Small view factory of the SDK's plain dialogs (BeldelinDialog): sizes in dp, rounded
 * backgrounds, text views and text buttons.
 */
public class ViewUtil {

	public static int dip2px(Context context, int dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}

	/**
	 * A rounded background; a stroke width of 0 or less draws no border.
	 */
	public static void setBackground(View view, int radius, int strokeWidth, int strokeColor, int fillColor) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(fillColor);
		if (radius > 0) {
			drawable.setCornerRadius(radius);
		}
		if (strokeWidth > 0) {
			drawable.setStroke(strokeWidth, strokeColor);
		}
		view.setBackground(drawable);
	}

	/**
	 * A centred text in the given colour ("#rrggbb") and size in sp.
	 */
	public static TextView getTextView(Context context, CharSequence text, String color, int size) {
		TextView tv = new TextView(context);
		tv.setText(text);
		tv.setTextColor(Color.parseColor(color));
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
		tv.setGravity(Gravity.CENTER);
		return tv;
	}

	/**
	 * A clickable text framed in its own colour. It carries LinearLayout.LayoutParams of the given
	 * width (pixels or a LayoutParams constant) and a height of heightDp dp.
	 */
	public static TextView getTextButton(Context context, CharSequence text, String color, int size, int width,
			int heightDp) {
		TextView tv = getTextView(context, text, color, size);
		tv.setLayoutParams(new LinearLayout.LayoutParams(width, dip2px(context, heightDp)));
		setBackground(tv, dip2px(context, 3), dip2px(context, 1), Color.parseColor(color), Color.WHITE);
		tv.setClickable(true);
		return tv;
	}
}
