// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.callback;

public interface AdCallBack<T> {
    void onAdLoad(T ad);

    void onAdFail(String msg);
}
