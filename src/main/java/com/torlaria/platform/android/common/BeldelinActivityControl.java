package com.torlaria.platform.android.common;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * The screen logic that BeldelinActivity hosts: the activity forwards each of its callbacks here.
 * Subclasses override what they need; the defaults do nothing.
 */
public class BeldelinActivityControl {

	protected Activity activity;

	public BeldelinActivityControl() {
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onStart() {
	}

	public void onRestart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
	}

	public void onWindowFocusChanged(boolean hasFocus) {
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	/** true lets the activity's own handling run. */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return true;
	}

	/** true lets the activity's own handling run. */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return true;
	}

	/** true lets the activity's own handling run. */
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	/** BeldelinActivity doesn't call super.onBackPressed, so the default finishes it here. */
	public void onBackPressed() {
		if (activity != null) {
			activity.finish();
		}
	}

	/** null makes the activity use its own; asking the activity here would recurse. */
	public Resources getResources() {
		return null;
	}

	/** null makes the activity use its own; asking the activity here would recurse. */
	public AssetManager getAssets() {
		return null;
	}
}
