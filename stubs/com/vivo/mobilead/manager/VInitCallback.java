// Plain stand-in for an ad network SDK (an outside service): only the members the app calls; init succeeds, no network.
package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VInitCallback {
    void suceess();

    void failed(VivoAdError error);
}
