/*
 * Stand-in for the ads SDK's AdListener: told how an ad load ended.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
