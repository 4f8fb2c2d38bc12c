// Stand-in for the "ZK" ad engine's manager (not served): hands out its renderer.
package com.zk.adengine.lk_sdkwrapper;

public class AdManager {
    private final AdRenderer renderer = new AdRenderer();

    public AdRenderer getRenderer() {
        return renderer;
    }
}
