// Stand-in for the Facebook SDK's callback manager: keeps one callback per request code and hands each stand-in screen's answer to it on the main thread.
package com.facebook.internal;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.HashMap;
import java.util.Map;

public class CallbackManagerImpl implements CallbackManager {
	public static final int REQUEST_LOGIN = 0xfb01;
	public static final int REQUEST_SHARE = 0xfb02;
	public static final int REQUEST_GAME_REQUEST = 0xfb03;

	private final Map<Integer, FacebookCallback<Object>> callbacks = new HashMap<>();

	@SuppressWarnings("unchecked")
	public synchronized void registerCallback(int requestCode, FacebookCallback<?> callback) {
		callbacks.put(requestCode, (FacebookCallback<Object>) callback);
	}

	/**
	 * The stand-in's screens answer at once, so no activity result carries anything for them:
	 * tells only whether a callback waits under that code.
	 */
	@Override
	public synchronized boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return callbacks.containsKey(requestCode);
	}

	/**
	 * Hands a screen's answer to the callback registered under requestCode, later on the main
	 * thread as the real screens do: a FacebookException goes to onError, null to onCancel, any
	 * other value to onSuccess.
	 */
	public void deliver(final int requestCode, final Object result) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				FacebookCallback<Object> callback;
				synchronized (CallbackManagerImpl.this) {
					callback = callbacks.get(requestCode);
				}
				if (callback == null) {
					return;
				}
				if (result instanceof FacebookException) {
					callback.onError((FacebookException) result);
				} else if (result == null) {
					callback.onCancel();
				} else {
					callback.onSuccess(result);
				}
			}
		});
	}
}
