// Stand-in for the "ZK" ad engine's renderer (not served): records the bitmaps asked to be redrawn;
// the stand-in engine draws no frames.
package com.zk.adengine.lk_sdkwrapper;

import java.util.LinkedHashSet;
import java.util.Set;

import bitmap.render.BitmapProvider;

public class AdRenderer {
    private final Set<BitmapProvider> dirty = new LinkedHashSet<>();

    public synchronized void invalidate(BitmapProvider provider) {
        dirty.add(provider);
    }
}
