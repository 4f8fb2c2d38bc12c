// Stand-in for the ad SDK's host hook told the bid detail of a loaded request (ad-SDK internal).
package com.elravo.api;

public interface IAppStateHelper {
    void notifyBidDetail(String bidDetail);
}
