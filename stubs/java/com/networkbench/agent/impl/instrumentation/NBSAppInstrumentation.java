// Stand-in for the Tingyun agent's application start timing: logs how long attachBaseContext and onCreate took.
package com.networkbench.agent.impl.instrumentation;

import android.content.Context;
import android.util.Log;

public class NBSAppInstrumentation {
	private static final String TAG = "TingyunStandIn";
	private static long attachBegin;
	private static long createBegin;

	public static synchronized void attachBaseContextBeginIns(Context base) {
		attachBegin = System.nanoTime();
	}

	public static synchronized void attachBaseContextEndIns() {
		// This stub only logs the elapsed milliseconds, while Tingyun's agent records start timing
		// for its performance reports.
		Log.i(TAG, "attachBaseContext took " + (System.nanoTime() - attachBegin) / 1000000 + " ms");
	}

	public static synchronized void applicationCreateBeginIns() {
		createBegin = System.nanoTime();
	}

	public static synchronized void applicationCreateEndIns() {
		Log.i(TAG, "Application.onCreate took " + (System.nanoTime() - createBegin) / 1000000 + " ms");
	}
}
