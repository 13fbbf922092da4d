// Stand-in for the Facebook SDK's profile tracker: told of each change of the current profile while tracking.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class ProfileTracker {
	private static final List<ProfileTracker> tracking = new ArrayList<>();

	protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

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

	static void notifyChanged(Profile oldProfile, Profile newProfile) {
		List<ProfileTracker> copy;
		synchronized (tracking) {
			copy = new ArrayList<>(tracking);
		}
		for (ProfileTracker tracker : copy) {
			tracker.onCurrentProfileChanged(oldProfile, newProfile);
		}
	}
}
