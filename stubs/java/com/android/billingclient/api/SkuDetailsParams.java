// Stand-in for Play Billing 3.x: which products' details to query.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams {
	private final List<String> skus;
	private final String type;

	private SkuDetailsParams(List<String> skus, String type) {
		this.skus = skus;
		this.type = type;
	}

	List<String> getSkusList() {
		return skus;
	}

	String getType() {
		return type;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		private List<String> skus;
		private String type;

		public Builder setSkusList(List<String> skus) {
			this.skus = new ArrayList<>(skus);
			return this;
		}

		public Builder setType(String type) {
			this.type = type;
			return this;
		}

		public SkuDetailsParams build() {
			return new SkuDetailsParams(skus, type);
		}
	}
}
