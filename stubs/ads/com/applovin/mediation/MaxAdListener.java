// Stand-in for the ad SDK (AppLovin MAX): the callbacks of a full-screen ad.
package com.applovin.mediation;

public interface MaxAdListener {

	void onAdLoaded(MaxAd maxAd);

	void onAdDisplayed(MaxAd maxAd);

	void onAdHidden(MaxAd maxAd);

	void onAdClicked(MaxAd maxAd);

	void onAdLoadFailed(String adUnitId, MaxError error);

	void onAdDisplayFailed(MaxAd maxAd, MaxError error);
}
