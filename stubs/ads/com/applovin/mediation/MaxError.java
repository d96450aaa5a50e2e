// Stand-in for the ad SDK (AppLovin MAX): the error handed to listeners when no ad fills.
package com.applovin.mediation;

public interface MaxError {

	int getCode();

	String getMessage();
}
