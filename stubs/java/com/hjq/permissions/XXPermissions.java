// Stand-in for XXPermissions: asks the platform (Activity.requestPermissions) for what checkSelfPermission says is missing and answers when the activity comes back from the system's dialog.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
	private static final int REQUEST_CODE = 0x5050;
	private final Context context;
	private final List<String> permissions = new ArrayList<>();

	private XXPermissions(Context context) {
		this.context = context;
	}

	public static XXPermissions with(Context context) {
		return new XXPermissions(context);
	}

	public XXPermissions permission(String permission) {
		if (!permissions.contains(permission)) permissions.add(permission);
		return this;
	}

	/** Answers at once when all are granted; otherwise asks, and answers on the activity's next resume after the dialog paused it. */
	public void request(final OnPermissionCallback callback) {
		if (permissions.isEmpty()) {
			throw new IllegalArgumentException("No permission to request");
		}
		final List<String> denied = denied(context, permissions);
		if (denied.isEmpty()) {
			callback.onGranted(new ArrayList<>(permissions), true);
			return;
		}
		if (!(context instanceof Activity)) {
			throw new IllegalArgumentException("Requesting permissions needs an Activity");
		}
		final Activity activity = (Activity) context;
		final Application application = activity.getApplication();
		// Unlike XXPermissions, which takes its answer from the platform's permission result
		// callback, this stub waits for the activity to pause and then resume, and only then
		// rereads checkSelfPermission in answer.
		application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			private boolean paused;

			@Override
			public void onActivityPaused(Activity a) {
				if (a == activity) paused = true;
			}

			@Override
			public void onActivityResumed(Activity a) {
				if (a != activity || !paused) return;
				application.unregisterActivityLifecycleCallbacks(this);
				answer(activity, callback);
			}

			@Override
			public void onActivityDestroyed(Activity a) {
				if (a == activity) application.unregisterActivityLifecycleCallbacks(this);
			}

			@Override
			public void onActivityCreated(Activity a, Bundle savedInstanceState) {
			}

			@Override
			public void onActivityStarted(Activity a) {
			}

			@Override
			public void onActivityStopped(Activity a) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity a, Bundle outState) {
			}
		});
		activity.requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
	}

	private void answer(Activity activity, OnPermissionCallback callback) {
		List<String> denied = denied(activity, permissions);
		if (denied.isEmpty()) {
			callback.onGranted(new ArrayList<>(permissions), true);
			return;
		}
		List<String> granted = new ArrayList<>(permissions);
		granted.removeAll(denied);
		if (!granted.isEmpty()) callback.onGranted(granted, false);
		boolean never = false;
		for (String p : denied) {
			if (!activity.shouldShowRequestPermissionRationale(p)) never = true;
		}
		callback.onDenied(denied, never);
	}

	public static boolean isGranted(Context context, String... permissions) {
		List<String> list = new ArrayList<>();
		for (String p : permissions) list.add(p);
		return denied(context, list).isEmpty();
	}

	/**
	 * Every permission is checked only with checkSelfPermission here, whereas XXPermissions checks
	 * special permissions such as overlay or all-files access through their own system APIs.
	 */
	private static List<String> denied(Context context, List<String> permissions) {
		List<String> denied = new ArrayList<>();
		for (String p : permissions) {
			if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
		}
		return denied;
	}
}
