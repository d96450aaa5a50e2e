// Stand-in for the ad SDK (AppLovin MAX): no ad is ever served, so no MaxAd is ever made.
package com.applovin.mediation;

public interface MaxAd {
}
