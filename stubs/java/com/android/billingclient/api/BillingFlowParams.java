// Stand-in for Play Billing 3.x: what a billing flow buys, and the subscription it replaces.
package com.android.billingclient.api;

public class BillingFlowParams {
	private final SkuDetails skuDetails;
	private final String oldSku;
	private final String oldSkuPurchaseToken;
	private final int prorationMode;

	private BillingFlowParams(Builder b) {
		skuDetails = b.skuDetails;
		oldSku = b.oldSku;
		oldSkuPurchaseToken = b.oldSkuPurchaseToken;
		prorationMode = b.prorationMode;
	}

	SkuDetails getSkuDetails() {
		return skuDetails;
	}

	String getOldSku() {
		return oldSku;
	}

	String getOldSkuPurchaseToken() {
		return oldSkuPurchaseToken;
	}

	int getProrationMode() {
		return prorationMode;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class ProrationMode {
		public static final int IMMEDIATE_WITH_TIME_PRORATION = 1;
		public static final int IMMEDIATE_AND_CHARGE_PRORATED_PRICE = 2;
		public static final int IMMEDIATE_WITHOUT_PRORATION = 3;
		public static final int DEFERRED = 4;

		private ProrationMode() {
		}
	}

	public static class Builder {
		private SkuDetails skuDetails;
		private String oldSku;
		private String oldSkuPurchaseToken;
		private int prorationMode;

		public Builder setSkuDetails(SkuDetails skuDetails) {
			this.skuDetails = skuDetails;
			return this;
		}

		public Builder setOldSku(String oldSku, String purchaseToken) {
			this.oldSku = oldSku;
			this.oldSkuPurchaseToken = purchaseToken;
			return this;
		}

		public Builder setReplaceSkusProrationMode(int prorationMode) {
			this.prorationMode = prorationMode;
			return this;
		}

		public BillingFlowParams build() {
			return new BillingFlowParams(this);
		}
	}
}
