// Stand-in for Play Billing 3.x: gets an acknowledgement's outcome.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
	void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
