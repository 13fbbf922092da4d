package com.torlaria.platform.android;

import android.content.Context;
import android.os.Bundle;

/**
 * The optional tracking module (com.beldelin.platform.android.BeldelinTracker), loaded by name
 * in BeldelinSdkTracker.
 */
public interface IBeldelinTracker {

	void init(Context context);

	void orderPaySucc(Bundle payInfo);
}
