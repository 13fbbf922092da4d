// Stand-in for the Facebook SDK's token tracker: told of each change of the current token while tracking.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class AccessTokenTracker {
	private static final List<AccessTokenTracker> tracking = new ArrayList<>();

	protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

	public void startTracking() {
		synchronized (tracking) {
			if (!tracking.contains(this)) tracking.add(this);
		}
	}

	public void stopTracking() {
		synchronized (tracking) {
			tracking.remove(this);
		}
	}

	static void notifyChanged(AccessToken oldToken, AccessToken newToken) {
		List<AccessTokenTracker> copy;
		synchronized (tracking) {
			copy = new ArrayList<>(tracking);
		}
		for (AccessTokenTracker tracker : copy) {
			tracker.onCurrentAccessTokenChanged(oldToken, newToken);
		}
	}
}
