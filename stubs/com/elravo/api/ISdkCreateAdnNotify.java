// Stand-in for the ad SDK's host hook that loads an ad network's dependencies before it is created (ad-SDK internal).
package com.elravo.api;

public interface ISdkCreateAdnNotify {
    void notifyCreateAdn(int adnId, String adnName, ILoadAdnDependResult result);

    interface ILoadAdnDependResult {
        void loadDependComplete(boolean success, boolean retry);
    }
}
