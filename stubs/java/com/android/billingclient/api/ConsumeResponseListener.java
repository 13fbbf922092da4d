// Stand-in for Play Billing 3.x: gets a consume's outcome and the purchase token.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
	void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
