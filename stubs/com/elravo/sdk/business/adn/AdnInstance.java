// Stand-in for the ad SDK's ad-network instance made by AdnCreator (ad-SDK internal); once initialised it is the AdnResult.
package com.elravo.sdk.business.adn;

public interface AdnInstance extends AdnResult {
}
