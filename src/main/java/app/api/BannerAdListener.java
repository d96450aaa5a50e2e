/*
 * Receives banner ad lifecycle callbacks from the AppLovin MAX SDK and only writes to standard
 * output. It prints one line when an ad loads, and the error message and code when loading or
 * display fails. Every other callback does nothing.
 */
package app.api;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.io.PrintStream;

public final class BannerAdListener implements MaxAdViewAdListener {

    public final void onAdClicked(MaxAd maxAd) {
    }

    public final void onAdDisplayed(MaxAd maxAd) {
    }


    public final void onAdLoaded(MaxAd maxAd) {
        System.out.println("onAdLoaded on Content Screen");
    }

    public final void onAdLoadFailed(String str, MaxError error) {

        PrintStream out = System.out;
        out.println("Banner Load Error ==" + error.getMessage());
        out.println("Banner Load Error ==" + error.getCode());
    }


    public final void onAdCollapsed(MaxAd maxAd) {
    }

    /**
     * Display failures print the same "Banner Load Error" prefix as load failures, so the two
     * cannot be told apart in the output.
     */
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError error) {

        PrintStream out = System.out;
        out.println("Banner Load Error ==" + error.getMessage());
        out.println("Banner Load Error ==" + error.getCode());
    }

    public final void onAdExpanded(MaxAd maxAd) {
    }

    public final void onAdHidden(MaxAd maxAd) {
    }
}
