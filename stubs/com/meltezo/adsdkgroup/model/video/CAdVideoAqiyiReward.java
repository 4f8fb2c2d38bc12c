// Stand-in for the ad group SDK's iQiyi reward model: it asks the bundled SSP SDK (com.norvabex.sspsdk) for a roll ad and plays it.
package com.meltezo.adsdkgroup.model.video;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.norvabex.sspsdk.IQyRoll;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.core.model.AdResponse;
import com.norvabex.sspsdk.core.request.AdRequestCallback;
import com.norvabex.sspsdk.core.request.AdRequester;
import com.norvabex.sspsdk.roll.RollAd;

/** Reward video on the SSP's roll ad: all played = reward earned, skipped = closed. */
public class CAdVideoAqiyiReward extends CAdVideoData<RollAd> {
    private final QyAdSlot slot;
    private AdResponse response;

    public CAdVideoAqiyiReward(BaseAdRequestConfig config, final AdCallBack<CAdVideoData> callback) {
        super(config);
        slot = new QyAdSlot(String.valueOf(config.getAdid()), 5000, false, false, false);
        new AdRequester().requestAd(slot, 1, new AdRequestCallback() {
            @Override
            public void onSuccess(AdResponse adResponse) {
                response = adResponse;
                MAIN.post(() -> callback.onAdLoad(CAdVideoAqiyiReward.this));
            }

            @Override
            public void onError(int code, String msg) {
                MAIN.post(() -> callback.onAdFail("qy " + code + " " + msg));
            }
        });
    }

    private boolean closed;

    @Override
    protected View content(Activity activity, ViewGroup parent) {
        adEntity = new RollAd(activity, response, slot);
        adEntity.setRollInteractionListener(new IQyRoll.IRollAdInteractionListener() {
            @Override
            public void onAllComplete() {
                if (closed) return; // the player's last tick may land after a close
                if (listener != null) listener.onReward();
                close();
            }

            @Override
            public void onAdSkipped() {
                close();
            }

            @Override
            public void onAdComplete(int index) {
            }

            @Override
            public void onAdError(int index) {
            }

            @Override
            public void onAdStart(int index) {
            }

            @Override
            public void onAdClick(int index, int actionValue) {
                click(adEntity.getRollView());
            }
        });
        return adEntity.getRollView();
    }

    @Override
    protected void play() {
    }

    /** Closing ends the roll too, so a closed video earns nothing later. */
    @Override
    protected void close() {
        closed = true;
        super.close();
        if (adEntity != null) adEntity.destroy();
    }
}
