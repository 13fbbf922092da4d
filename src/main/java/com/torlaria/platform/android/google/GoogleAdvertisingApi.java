/*
 * Reads the device's advertising identifier from Google Play services, either as just the ID
 * string or as the full Info object. Each method makes its own lookup call and keeps no state.
 * Every failure the client declares is logged and swallowed, so callers never see an exception.
 */
package com.torlaria.platform.android.google;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.torlaria.platform.android.BeldelinUtil;

import java.io.IOException;

/**
 * google of 广告标示符
 */
public class GoogleAdvertisingApi {
	private static final String TAG = "beldelinGoogleAdvertisingApi";

	public static String getId(Context context) {
		AdvertisingIdClient.Info info = null;

		try {
			// The library call blocks, and it throws IllegalStateException when run on the main
			// thread, so callers should invoke this from a background thread.
			info = AdvertisingIdClient.getAdvertisingIdInfo(context);
		} catch (IllegalStateException e) {
			BeldelinUtil.logd(TAG, "getId IllegalStateException:" + e.getMessage());
		} catch (GooglePlayServicesRepairableException e) {
			BeldelinUtil.logd(TAG, "getId GooglePlayServicesRepairableException:" + e.getMessage());
		} catch (IOException e) {
			BeldelinUtil.logd(TAG, "getId IOException:" + e.getMessage());
		} catch (GooglePlayServicesNotAvailableException e) {
			BeldelinUtil.logd(TAG, "getId GooglePlayServicesNotAvailableException:" + e.getMessage());
		}
		// Any caught failure leaves info null, which becomes an empty string rather than null.
		return (null == info) ? "" : info.getId();	}

	public static AdvertisingIdClient.Info getAdInfo(Context context) {
		AdvertisingIdClient.Info info = null;

		try {
			info = AdvertisingIdClient.getAdvertisingIdInfo(context);
		} catch (IllegalStateException e) {
			BeldelinUtil.logd(TAG, "getId IllegalStateException:" + e.getMessage());
		} catch (GooglePlayServicesRepairableException e) {
			BeldelinUtil.logd(TAG, "getId GooglePlayServicesRepairableException:" + e.getMessage());
		} catch (IOException e) {
			BeldelinUtil.logd(TAG, "getId IOException:" + e.getMessage());
		} catch (GooglePlayServicesNotAvailableException e) {
			BeldelinUtil.logd(TAG, "getId GooglePlayServicesNotAvailableException:" + e.getMessage());
		}
		// Unlike getId, a failed lookup returns null here, so callers must null-check before using
		// the result.
		return (null == info) ? null : info;	}
}
