// Stand-in for the ad SDK (Meta Audience Network): initialization does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

	public static void initialize(Context context) {
	}
}
