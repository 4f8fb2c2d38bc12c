// Plain stand-in for the ad group SDK's internals (its ad networks are outside services): only the members called; a load answers one plain ad.
package com.meltezo.adsdkgroup.model;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.e.e_2;
import com.meltezo.adsdkgroup.e.k;
import com.meltezo.adsdkgroup.listener.AdEventListener;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

/**
 * One loaded ad: a solid grey placeholder image and a title. A template (render type 3) draws
 * itself, with a close mark; a self-rendered one gives its fields to the app. Taps on its views are
 * clicks, the close mark closes it; the listeners hear show, click and close.
 */
public class CAdData<T> {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final BaseAdRequestConfig config;
    private final int renderType;
    private final int materialType;
    protected T adEntity;
    private final Bitmap image;
    private final String imageUrl;
    protected AdEventListener adEventListener;
    private e_2 dislikeListener;
    private k templateEventListener;

    public CAdData(BaseAdRequestConfig config, int renderType, int materialType) {
        this.config = config;
        this.renderType = renderType;
        this.materialType = materialType;
        image = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GRAY);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        imageUrl = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }

    /** Hands this ad to the callback on the main thread, as a network answer arrives. */
    @SuppressWarnings("unchecked")
    public <A> void answer(final AdCallBack<A> callback) {
        MAIN.post(() -> callback.onAdLoad((A) CAdData.this));
    }

    public T getAdEntity() { return adEntity; }

    public int getRenderType() { return renderType; }

    public int getAdType() { return config.getAdType(); }

    public int getMaterialType() { return materialType; }

    public double getEcpm() { return config.getEcpm(); }

    public String getTitle() { return "Ad " + config.getPosId(); }

    public String getDesc() { return ""; }

    public String getImageUrl() { return imageUrl; }

    public List<String> getImageUrls() { return Collections.singletonList(imageUrl); }

    public Bitmap getAdLogo() { return image; }

    public void setAdEventListener(AdEventListener listener) { adEventListener = listener; }

    public void setDislikeListener(e_2 listener) { dislikeListener = listener; }

    public void setTemplateEventListener(k listener) { templateEventListener = listener; }

    /** The ad's own view: image and title; taps are clicks. */
    protected View adView(ViewGroup parent) {
        LinearLayout box = new LinearLayout(parent.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        ImageView picture = new ImageView(parent.getContext());
        picture.setImageBitmap(image);
        picture.setScaleType(ImageView.ScaleType.FIT_XY);
        box.addView(picture, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView title = new TextView(parent.getContext());
        title.setText(getTitle());
        title.setTextColor(Color.BLACK);
        title.setBackgroundColor(Color.WHITE);
        box.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        box.setOnClickListener(this::click);
        return box;
    }

    public void renderTemplate(ViewGroup container) {
        container.removeAllViews();
        View view = adView(container);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(container.getContext());
        close.setText("×");
        close.setGravity(Gravity.END);
        close.setOnClickListener(v -> {
            container.removeView(view);
            container.removeView(close);
            if (dislikeListener != null) dislikeListener.a(0, "close");
            if (templateEventListener != null) templateEventListener.onADClosed();
            if (adEventListener != null) adEventListener.onAdClose();
        });
        container.addView(close, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (templateEventListener != null) templateEventListener.a();
        MAIN.post(this::shown);
    }

    public void renderDraw(ViewGroup container) {
        container.addView(adView(container), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MAIN.post(this::shown);
    }

    public void registerClickView(Activity activity, ViewGroup root, List<View> clickViews, List<View> creativeViews) {
        for (View view : clickViews) view.setOnClickListener(this::click);
        MAIN.post(this::shown);
    }

    /** Told once the view is up, as a network reports its exposure. */
    protected void shown() {
        if (templateEventListener != null) templateEventListener.onAdShow();
        if (adEventListener != null) adEventListener.onAdShow();
    }

    protected void click(View view) {
        if (templateEventListener != null) templateEventListener.onAdClick();
        if (adEventListener != null) adEventListener.onAdClick(view);
    }
}
