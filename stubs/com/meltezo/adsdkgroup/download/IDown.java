// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.download;

/** A download waiting for its package to be installed. */
public interface IDown {
    void onInstalled();

    String packageName();
}
