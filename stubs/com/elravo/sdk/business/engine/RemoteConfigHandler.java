// Stand-in for the ad SDK's remote config handler (ad-SDK internal); only its type is named.
package com.elravo.sdk.business.engine;

public class RemoteConfigHandler {
}
