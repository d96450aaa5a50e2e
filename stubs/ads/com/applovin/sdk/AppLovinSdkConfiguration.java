// Stand-in for the ad SDK (AppLovin): the configuration handed to the initialization listener.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
