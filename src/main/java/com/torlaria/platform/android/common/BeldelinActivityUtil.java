package com.torlaria.platform.android.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.torlaria.platform.android.BeldelinActivity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands objects to activities by id (the long extra "callback"), and starts BeldelinActivity
 * with a BeldelinActivityControl to drive it.
 */
public class BeldelinActivityUtil {

	private static final AtomicLong lastId = new AtomicLong();
	private static final Map<Long, Object> callbacks = new ConcurrentHashMap<Long, Object>();

	/** Keeps the object under a new positive id; 0 is never given out, as readers take it for none. */
	public static long addCallback(Object callback) {
		long id = lastId.incrementAndGet();
		callbacks.put(id, callback);
		return id;
	}

	/** Gives back the object kept under the id, once; null when there is none. */
	public static Object removeCallback(long id) {
		return callbacks.remove(id);
	}

	public static void start(Context context, BeldelinActivityControl control) {
		Intent intent = new Intent(context, BeldelinActivity.class);
		intent.putExtra("callback", addCallback(control));
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public static void startActivity(Activity activity, Intent intent) {
		activity.startActivity(intent);
	}
}
