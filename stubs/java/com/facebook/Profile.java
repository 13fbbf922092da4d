// Stand-in for the Facebook SDK's user profile: the current profile and its picture address.
package com.facebook;

import android.net.Uri;

/**
 * The picture address uses a fixed placeholder host, not the SDK's Graph API picture address.
 */
public final class Profile {
	private static Profile current;

	private final String id;
	private final String firstName;
	private final String middleName;
	private final String lastName;
	private final String name;
	private final Uri linkUri;

	public Profile(String id, String firstName, String middleName, String lastName, String name, Uri linkUri) {
		this.id = id;
		this.firstName = firstName;
		this.middleName = middleName;
		this.lastName = lastName;
		this.name = name;
		this.linkUri = linkUri;
	}

	public static void setCurrentProfile(Profile profile) {
		Profile old;
		synchronized (Profile.class) {
			old = current;
			current = profile;
		}
		if (old != profile) {
			ProfileTracker.notifyChanged(old, profile);
		}
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Uri getLinkUri() {
		return linkUri;
	}

	public Uri getProfilePictureUri(int width, int height) {
		return Uri.parse("https://facebook.example/" + id + "/picture").buildUpon()
				.appendQueryParameter("width", String.valueOf(width))
				.appendQueryParameter("height", String.valueOf(height)).build();
	}
}
