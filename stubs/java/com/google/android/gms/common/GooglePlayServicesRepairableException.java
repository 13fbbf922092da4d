// Stand-in for Play services' "needs repair" error (checked), declared by the advertising id stand-in.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
	public GooglePlayServicesRepairableException(String message) {
		super(message);
	}
}
