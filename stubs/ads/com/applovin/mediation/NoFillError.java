// Stand-in for the ad SDK (AppLovin MAX): no ad ever fills; loads report this error to the listener.
package com.applovin.mediation;

public final class NoFillError implements MaxError {

	public static final int NO_FILL = 204;

	public int getCode() {
		return NO_FILL;
	}

	public String getMessage() {
		return "No fill";
	}
}
