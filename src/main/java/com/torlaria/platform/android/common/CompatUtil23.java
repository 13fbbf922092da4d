/*
 * Wraps the API 23 permission request, which CompatUtil calls only on M and above.
 */
package com.torlaria.platform.android.common;

import android.app.Activity;

class CompatUtil23 {
	static void requestPermissions(Activity activity, String[] permissions, int requestCode){
		activity.requestPermissions(permissions, requestCode);
	}
}
