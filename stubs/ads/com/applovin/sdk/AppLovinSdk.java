// Stand-in for the ad SDK (AppLovin): initialization does nothing but answer the listener.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

	public interface SdkInitializationListener {
		void onSdkInitialized(AppLovinSdkConfiguration configuration);
	}

	private static AppLovinSdk instance;
	private String mediationProvider;

	public static synchronized AppLovinSdk getInstance(Context context) {
		if (instance == null) {
			instance = new AppLovinSdk();
		}
		return instance;
	}

	public void setMediationProvider(String mediationProvider) {
		this.mediationProvider = mediationProvider;
	}

	public static void initializeSdk(Context context) {
		initializeSdk(context, null);
	}

	public static void initializeSdk(Context context, SdkInitializationListener listener) {
		if (listener != null) {
			listener.onSdkInitialized(new AppLovinSdkConfiguration() {
			});
		}
	}
}
