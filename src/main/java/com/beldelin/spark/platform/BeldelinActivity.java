package com.beldelin.spark.platform;

import android.content.Intent;

import com.beldelin.spark.SparkActivity;
import com.torlaria.platform.android.BeldelinProxy;

/**
 * Base of the game's main activity on the Beldelin platform: forwards the activity's life to
 * BeldelinProxy, which hands it on to the SDK's channel stub (the Play purchase needs
 * onActivityResult and onResume). Not the SDK's own screen host of the same name.
 */
public class BeldelinActivity extends SparkActivity {

	@Override
	protected void onStart() {
		super.onStart();
		BeldelinProxy.getInstance().onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		BeldelinProxy.getInstance().onRestart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		BeldelinProxy.getInstance().onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		BeldelinProxy.getInstance().onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		BeldelinProxy.getInstance().onStop(this);
	}

	@Override
	protected void onDestroy() {
		BeldelinProxy.getInstance().onDestroy(this);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		BeldelinProxy.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		BeldelinProxy.getInstance().onNewIntent(this, intent);
	}
}
