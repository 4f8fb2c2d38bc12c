/*
 * Ad card that, once its visibility turns INVISIBLE, builds a draggable container holding a web
 * view for the ad's page and, for direct-download ads, a download button beneath it, then records
 * the height range the card may be dragged within. CardDragListener reads that range and the
 * shared tapTimes array, so a drag start followed within 500 ms by a double-tap call sends
 * HALF_WEBVIEW. Every user action goes through dispatchAction, which builds a RollEvent and hands
 * it to the owner of the card listener, so setCardListener must receive a CardActionListener
 * before any action fires. When visibility turns GONE a 500 ms animator runs toward full height,
 * and dismissal releases the web view.
 */
package com.norvabex.sspsdk.e.card;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.norvabex.sspsdk.R;
import com.norvabex.sspsdk.ad.binder.DownloadBinder;
import com.norvabex.sspsdk.ad.data.AdData;
import com.norvabex.sspsdk.ad.event.RollEvent;
import com.norvabex.sspsdk.common.widget.DragLayout;
import com.norvabex.sspsdk.component.button.DownloadButtonView;
import com.norvabex.sspsdk.component.webview.CardWebView;
import com.norvabex.sspsdk.component.webview.QyWebViewDataBean;
import com.norvabex.sspsdk.constant.ActionType;
import com.norvabex.sspsdk.constant.AdType;
import com.norvabex.sspsdk.constant.CardMode;
import com.norvabex.sspsdk.util.HashUtil;
import com.norvabex.sspsdk.util.ViewUtils;

@SuppressLint("ViewConstructor")
public class AdCardView extends BaseCardView implements CardWebView.Callback {
    private final String apkName;
    private final String adId;
    private final AdType adType;
    private final String downloadTip;
    final AdData adData;

    CardWebView webView;
    /**
     * Drag bounds in pixels as [minimum, maximum]; null until onVisibilityChanged sees INVISIBLE,
     * which is also when the drag callback that reads it is attached.
     */
    int[] heights;
    /**
     * Shared with CardDragListener: slot 0 is 1 after a drag start and 0 once a double tap has
     * used it, slot 1 holds that drag start's wall-clock time in ms.
     */
    final long[] tapTimes = new long[2];
    /**
     * Must be a CardActionListener, because dispatchAction casts it to reach its owner.
     */
    private Listener cardListener;

    @SuppressLint("ClickableViewAccessibility")
    public AdCardView(@NonNull Context context, AdData adData, CardOptions options) {
        super(context, options);
        setId(R.id.qy_card_view);
        this.adData = adData;
        // optString does not throw when the extra JSON lacks the key.
        apkName = adData.getExtra().optString("apkName");
        adId = adData.getAdId();
        adType = adData.getAdType();
        downloadTip = adData.getDownloadTip();
    }

    @Override
    public void onExpandChanged(boolean expand) {
    }

    public void expandToHalf() {
        dispatchAction(ActionType.HALF_WEBVIEW);
    }

    @Override
    protected void onDismiss() {
        // The card is hidden before the web view is released; webView stays null if the card never
        // went INVISIBLE, hence the check.
        hideCard();
        if (webView != null) {
            webView.release();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the download button dispatches here; its action type makes dispatchAction hash the
        // button as the target.
        if (v == downloadButton) {
            dispatchAction(ActionType.DIRECT_ACTION_BTN);
        }
    }

    @Override
    boolean consumeBack() {
        // Returning true tells the caller the back press was spent on web navigation.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void handleDoubleTap() {
        // Fires only if a drag start armed tapTimes and this call comes within 500 ms of it; e.g.
        // drag start at 1000 ms and a call at 1400 ms gives 400 ≤ 500, so HALF_WEBVIEW is sent.
        // Clearing both slots makes one drag start yield at most one dispatch; a later call leaves
        // the flag armed until the next drag start overwrites the time.
        if (tapTimes[0] == 1) {
            long now = System.currentTimeMillis();
            if (now - tapTimes[1] <= 500) {
                tapTimes[1] = tapTimes[0] = 0;
                dispatchAction(ActionType.HALF_WEBVIEW);
            }
        }
    }

    @Override
    protected void onVisibilityChanged(int vis, CardMode mode) {
        if (vis == View.INVISIBLE) {
            DragLayout dragLayout = new DragLayout(context);
            dragLayout.setId(R.id.qy_web_view_container);
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            lp.topToTop = R.id.qy_card_view;
            // Direct-download ads end the web container at the button's top edge so the button
            // sits below it; other ads let the container reach the card's bottom.
            if (adType == AdType.DIRECT_DOWNLOAD) {
                lp.bottomToTop = R.id.qy_card_download_btn;
            } else {
                lp.bottomToBottom = R.id.qy_card_view;
            }
            addView(dragLayout, lp);
            QyWebViewDataBean bean = QyWebViewDataBean.a(adData.getWebUrl(), adData);
            bean.b(true);
            bean.c(false);
            bean.d(false);
            webView = new CardWebView(context, bean);
            webView.setCallback(this);
            dragLayout.addView(webView);

            // 直接下载按钮实现
            if (adType == AdType.DIRECT_DOWNLOAD) {
                // Width is the smaller of screen width and short side, minus 20 dp; e.g. with 1080
                // px for both and dp(context, 20) returning 60, the button is 1020 px wide.
                int w = Math.min(ViewUtils.getScreenWidth(context), ViewUtils.getShortSide(context)) - ViewUtils.dp(context, 20);
                int h = ViewUtils.dp(context, 42);

                downloadButton = new DownloadButtonView(getContext());
                downloadButton.setId(R.id.qy_card_download_btn);
                downloadButton.b(downloadTip);
                downloadButton.setWidth(w);
                downloadButton.setHeight(h);
                downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                downloadButton.d(ViewUtils.dp(getContext(), 4));

                if (adType == AdType.DIRECT_DOWNLOAD) { // 支持直接下载按钮下载能力
                    // The binder ties the button to the download identified by adId and apkName.
                    DownloadBinder binder = new DownloadBinder(this.downloadButton, null);
                    binder.bind(adId, apkName);
                    downloadButton.a(binder);
                }

                downloadButton.setOnClickListener(this);
                downloadButton.c(ContextCompat.getColor(getContext(), R.color.qy_trueview_dw_btn_color));
                downloadButton.h(ContextCompat.getColor(getContext(), R.color.qy_trueview_downloading_btn_color));
                // Constrained to the card's left, right and bottom and to the container's bottom,
                // the WRAP_CONTENT button is centred horizontally with 10 dp above and 20 dp below
                // it.
                ConstraintLayout.LayoutParams btnLp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                btnLp.bottomToBottom = R.id.qy_card_view;
                btnLp.topToBottom = dragLayout.getId();
                btnLp.rightToRight = R.id.qy_card_view;
                btnLp.leftToLeft = R.id.qy_card_view;
                btnLp.bottomMargin = ViewUtils.dp(context, 20);
                btnLp.topMargin = ViewUtils.dp(context, 10);
                addView(downloadButton, btnLp);
            }


            // Full height is screen height minus status bar; half height also leaves out a 16:9
            // strip of screen width. E.g. a 2340 px screen, 80 px status bar and 1080 px width
            // give full 2260, 1080*9/16 = 607 after integer division, and half 1653.
            int fullHeight = ViewUtils.getScreenHeight(context) - (int) ViewUtils.getStatusBarHeight(context);
            int halfHeight = fullHeight - ViewUtils.getScreenWidth(context) * 9 / 16;
            // Auto-open mode lets the card shrink to 40% of full height (904 in the example) and
            // grow to half height; other modes set both bounds to halfHeight, so any drag sets the
            // height to halfHeight.
            if (mode == CardMode.QY_REWARD_PORTRAIT_IN_PORTRAIT_AUTO_OPEN) {
                heights = new int[]{fullHeight * 4 / 10, halfHeight};
                dragLayout.setAutoOpen(true);
                dragLayout.setOpenListener(new AutoOpenListener(this));
            } else {
                heights = new int[]{halfHeight, halfHeight};
            }

            // Attached only after heights is assigned, since the callback reads it on every drag.
            dragLayout.setDragCallback(new CardDragListener(this));
            setCardState(CardState.expanded());
        } else if (vis == View.GONE) {
            // Runs from the current measured height to the full height over 500 ms;
            // HeightUpdateListener receives each value.
            ValueAnimator animator = ValueAnimator.ofFloat(getMeasuredHeight(),
                ViewUtils.getScreenHeight(context) - (int) ViewUtils.getStatusBarHeight(context));
            animator.setDuration(500);
            animator.addUpdateListener(new HeightUpdateListener(this));
            animator.start();
            setCardState(CardState.collapsed());
        }
    }

    @Override
    public void setCardListener(Listener listener) {
        this.cardListener = listener;
    }

    public void handleDoubleTapFrom(String from) {
        // Same 500 ms window and reset as handleDoubleTap.
        if (tapTimes[0] == 1) {
            long now = System.currentTimeMillis();
            if (now - tapTimes[1] <= 500) {
                tapTimes[1] = tapTimes[0] = 0;
                dispatchAction(ActionType.HALF_WEBVIEW);
            }
        }
    }

    /**
     * 卡片的普通点击都直接上抛到广告容器
     */
    void dispatchAction(ActionType actionType) {
        // The target id hashes the download button for DIRECT_ACTION_BTN and the web view for
        // every other type; the cast below fails unless setCardListener received a
        // CardActionListener.
        RollEvent event = new RollEvent.Builder()
            .setActionType(actionType)
            .setWebView(webView)
            .setTargetId(HashUtil.hashOf(actionType == ActionType.DIRECT_ACTION_BTN ? downloadButton : webView))
            .build();
        ((CardActionListener) cardListener).owner.dispatch(event);
    }

}
