// Stand-in for the ad SDK (AppLovin MAX): an interstitial that never fills.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.NoFillError;

public class MaxInterstitialAd {

	private final String adUnitId;
	private MaxAdListener listener;

	public MaxInterstitialAd(String adUnitId, Activity activity) {
		this.adUnitId = adUnitId;
	}

	public void setListener(MaxAdListener listener) {
		this.listener = listener;
	}

	/** The load fails after this call returns, as the SDK answers on the main thread. */
	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onAdLoadFailed(adUnitId, new NoFillError());
				}
			}
		});
	}

	public boolean isReady() {
		return false;
	}

	/** Never ready, so nothing is shown. */
	public void showAd() {
	}
}
