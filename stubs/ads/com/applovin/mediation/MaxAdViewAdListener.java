// Stand-in for the ad SDK (AppLovin MAX): the callbacks of a banner view.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {

	void onAdExpanded(MaxAd maxAd);

	void onAdCollapsed(MaxAd maxAd);
}
