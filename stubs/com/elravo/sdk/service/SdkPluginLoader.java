// Stand-in for the ad SDK's network plugin loader (ad-SDK internal). No network ships as a plugin here.
package com.elravo.sdk.service;

public class SdkPluginLoader {
    public static boolean isPluginAdn(int adnId) {
        return false;
    }
}
