// Stand-in for the ad SDK's recycle service for cached networks (ad-SDK internal); only made here.
package com.elravo.sdk.business.cache;

public class RecycleService {
}
