// Stand-in for Play Billing 3.x: one product's details as Play's JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
	private final String originalJson;
	private final JSONObject json;

	SkuDetails(String originalJson) throws JSONException {
		this.originalJson = originalJson;
		this.json = new JSONObject(originalJson);
	}

	public String getOriginalJson() {
		return originalJson;
	}

	String getSku() {
		return json.optString("productId");
	}

	String getType() {
		return json.optString("type");
	}

	@Override
	public String toString() {
		return "SkuDetails: " + originalJson;
	}
}
