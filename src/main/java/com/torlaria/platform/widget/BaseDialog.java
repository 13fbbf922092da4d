/*
 * Dialog base class that hides the system bars each time its window gains focus, choosing the
 * flags by API level.
 */
package com.torlaria.platform.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;

public class BaseDialog extends Dialog{
	public BaseDialog(Context context, int theme) {
		super(context, theme);
	}
	public BaseDialog(Context context) {
		super(context);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		int SDK_INT_version = Build.VERSION.SDK_INT;
		// The flags are reapplied on every focus gain, and below API 14 nothing changes. From API
		// 16 the layout and fullscreen flags are added. From API 19 sticky immersive mode hides
		// the bars again after a swipe reveals them.
		if(hasFocus&&SDK_INT_version >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
			if(SDK_INT_version >= Build.VERSION_CODES.JELLY_BEAN){
				uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_FULLSCREEN;
				if(SDK_INT_version >= Build.VERSION_CODES.KITKAT){//沉浸式
					uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
				}
			}
			getWindow().getDecorView().setSystemUiVisibility(uiOptions);
		}
	}
}
