package com.torlaria.platform.widget.view;

import android.app.Activity;

import com.torlaria.platform.android.TorlaRia.LoginListener;

/**
 * The bind dialog of the new login style (loginStyle "1").
 */
public class BeldelinBindDialog4new extends BeldelinBindDialog {

	/**
	 * Set by TorlaRia when a login confirmed on a bound account should close the bind screens.
	 */
	public static boolean closeAfterBind = false;

	public BeldelinBindDialog4new(Activity act, LoginListener listener) {
		super(act, listener);
	}
}
