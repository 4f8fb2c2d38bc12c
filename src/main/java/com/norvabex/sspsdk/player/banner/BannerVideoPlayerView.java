/*
 * Shows a banner video ad over a player and drives that player from layout clicks, on-screen
 * visibility and the player's numeric state callbacks. onPlayerState shows or hides the overlays
 * for each state, copies ad content, reports positions or durations through the listener, and
 * opens or dismisses the volume controller. The flags visibleEnough, userTriggered and muted are
 * shared by the click handler, the visibility callback and canAutoPlay, which together decide when
 * play starts. setPlayer and setAdData must be called before the view is attached, because
 * attaching reads adData.
 */
package com.norvabex.sspsdk.player.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.RequiresApi;

import com.norvabex.sspsdk.QyBannerStyle;
import com.norvabex.sspsdk.QyVideoPlayOption;
import com.norvabex.sspsdk.R;
import com.norvabex.sspsdk.component.imageview.QYNiceImageView;
import com.norvabex.sspsdk.constant.AdType;
import com.norvabex.sspsdk.core.video.AdEventListener;
import com.norvabex.sspsdk.core.video.AdPlayerData;
import com.norvabex.sspsdk.core.ad.AdData;
import com.norvabex.sspsdk.core.media.PlayerUtils;
import com.norvabex.sspsdk.task.TaskExecutor;
import com.norvabex.sspsdk.util.Logger;
import com.norvabex.sspsdk.util.VisibilityTracker;
import com.norvabex.sspsdk.roll.DirectDownloadView;

import org.json.JSONObject;

public class BannerVideoPlayerView extends BasePlayerView implements View.OnClickListener {
    // Interaction type.
    private AdType interactionType = AdType.UNKNOWN;
    // If user has triggered the play.
    private boolean userTriggered;

    // Whether the view is visible enough to play.
    private boolean visibleEnough;

    private Context context;
    private QyBannerStyle bannerStyle;
    BannerListener listener;
    AdPlayerData adData;
    private VisibilityTracker visibilityTracker;
    /**
     * Created in the constructor; it gets listeners and is shown in state 4, and is dismissed in
     * state 11 and on detach.
     */
    private PlaybackPermissionController volumeController;
    // Added once the player reaches state 1; off the window's observer while detached.
    private WindowFocusListener windowFocusListener;

    private FrameLayout centerStartLayout;
    private LinearLayout loadingLayout;
    private FrameLayout completedLayout;
    private LinearLayout errorLayout;
    QYNiceImageView coverImage;
    ImageView volumeButton;
    private TextView replayButton;
    private TextView retryButton;
    private View blankView;

    private AudioManager audioManager;
    /**
     * Starts true, is replaced by the ad's setting in setAdData, flips on each volume tap, and is
     * applied again in states 1 and 4.
     */
    boolean muted;
    /**
     * Set from the extra JSON key "background" in state 1; when it is non-empty, it is used
     * instead of the cover bitmap in both the cover and the completed layout.
     */
    private String backgroundUrl;
    // Ad content
    private String adTitle = "";
    /**
     * These content fields are filled in state 1 and read by the direct-download view in state 11.
     */
    private String appIcon = "";
    private String appName = "";
    private String apkName = "";
    String imageUrl = "";
    private String creativeId = "";

    private boolean titleHidden;
    /**
     * Besides hiding the button, this skips the PlayCompletionListener in state 4 and keeps the
     * button hidden in updateViewState.
     */
    private boolean volumeHidden;

    public BannerVideoPlayerView(Context context,
                                 QyBannerStyle bannerStyle,
                                 boolean titleHidden,
                                 boolean volumeHidden) {
        super(context);
        this.backgroundUrl = "";
        this.muted = true;
        this.userTriggered = false;

        this.context = context;

        this.bannerStyle = bannerStyle;
        this.titleHidden = titleHidden;
        this.volumeHidden = volumeHidden;
        // The flags and style must be assigned before this call, because initViews reads
        // volumeHidden, bannerStyle and titleHidden.
        initViews();
        initAudioServices();
    }
    /**
     * It declares no methods; event calls cast the stored listener to AdEventListener.
     */
    public interface BannerListener {
    }

    @Override
    public void setPlayer(PlayerController playerController) {
        this.playerController = playerController;
    }

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }

    public void setAdData(AdPlayerData adData) {
        this.adData = adData;
        // This overwrites the muted value the constructor set, so the ad's setting wins until the
        // user taps the volume button.
        this.muted = adData.isMuted();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Auto-play ads start tracking from startAd instead, so tracking begins here only for the
        // other kind.
        if (!adData.isAutoPlay()) {
            startVisibilityTracking();
        }
        if (windowFocusListener != null) {
            // Removing before adding restores exactly one registration after detaching, which
            // removed it.
            getViewTreeObserver().removeOnWindowFocusChangeListener(windowFocusListener);
            getViewTreeObserver().addOnWindowFocusChangeListener(windowFocusListener);
        }
    }

    /**
     * Click event for UI.
     */
    @Override
    public void onClick(View view) {
        if (view == retryButton || view == replayButton) {
            // Setting this first makes startAd reload the ad rather than only restart tracking.
            userTriggered = true;
            startAd();
        } else if (view == volumeButton) {
            muted = !muted;
            applyMute(muted);
        } else {
            // Any other registered view, that is the center start layout or the error layout,
            // counts as a user tap that asks to play now.
            userTriggered = true;
            onFocusChanged(true);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        Logger.debug("ssp_player", "onDetachedFromWindow: ", null);

        // Pausing comes before tracking stops, so the current position is saved while the ad data
        // is still in use.
        pausePlayback();
        stopVisibilityTracking();
        getViewTreeObserver().removeOnWindowFocusChangeListener(windowFocusListener);

        if (null != volumeController) {
            volumeController.dismiss();
        }

    }

    /**
     * Initialize all views for banner player.
     */
    private void initViews() {
        // Attaching to this view lets the findViewById calls below find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.qy_layout_banner_video_ad_palyer_controller, this, true);

        centerStartLayout = findViewById(R.id.qy_banner_ad_player_center_start);
        volumeButton = findViewById(R.id.qy_banner_ad_player_volume);
        coverImage = findViewById(R.id.qy_banner_ad_player_cover_image);
        errorLayout = findViewById(R.id.qy_banner_ad_player_error);
        retryButton = findViewById(R.id.qy_banner_ad_player_retry);
        replayButton = findViewById(R.id.qy_banner_ad_player_completed_replay);
        completedLayout = findViewById(R.id.qy_banner_ad_player_completed);
        loadingLayout = findViewById(R.id.qy_banner_ad_player_loading);
        blankView = findViewById(R.id.qy_banner_ad_player_blank);

        // A hidden volume button never gets a click listener, so it cannot toggle mute.
        if (volumeHidden) {
            volumeButton.setVisibility(GONE);
        } else {
            volumeButton.setOnClickListener(this);
        }
        centerStartLayout.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        replayButton.setOnClickListener(this);
        errorLayout.setOnClickListener(this);
        // The blank view is shown only for the title-in style while the title is visible.
        blankView.setVisibility(bannerStyle == QyBannerStyle.QYBANNER_TITLEIN && !titleHidden ? VISIBLE : GONE);
    }

    private void initAudioServices() {
        this.volumeController = new PlaybackPermissionController(context);

        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Stops the player and resets the ad state, then loads the ad only after a user action;
     * otherwise it just restarts tracking, whose visibility callback can start play later.
     */
    final void startAd() {
        if (null == playerController || null == adData) {
            return;
        }

        ((VideoPlayer)playerController).stop();

        adData.resetState();

        if (userTriggered) {
            ((VideoPlayer)playerController).load(adData.getAdData());
        }

        startVisibilityTracking();
    }

    /**
     * The tracker is created once and reused, so calling this repeatedly only restarts it.
     */
    final void startVisibilityTracking() {
        if (null == visibilityTracker) {
            visibilityTracker = new VisibilityTracker(this, 0.50f, 200L);
        }
        visibilityTracker.start(visibilityCallback);
    }

    final void stopVisibilityTracking() {
        if (null != visibilityTracker) {
            visibilityTracker.stop();
        }
    }

    private VisibilityTracker.VisibilityCallback visibilityCallback = new VisibilityTracker.VisibilityCallback() {
        @Override
        public void onVisible() {
            BannerVideoPlayerView.this.visibleEnough = true;

            // Becoming visible tries to play only in states 2 and 5, and only if canAutoPlay
            // agrees.
            if (adData.getPlayState() == 2
                    || adData.getPlayState() == 5) {
                onFocusChanged(canAutoPlay());
            }
        }

        @Override
        public void onInvisible() {
            BannerVideoPlayerView.this.visibleEnough = false;

            // Leaving view pauses only in state 4; other states are left as they are.
            if (adData.getPlayState() == 4) {
                pausePlayback();
            }
        }
    };

    /**
     * Visibility is always needed. When focus is required, the result is just visibleEnough.
     * Otherwise it is true only after a user action: visible and user-triggered gives true, while
     * visible and not user-triggered gives false.
     */
    public boolean canAutoPlay() {
        return (userTriggered && !adData.isFocusRequired()) ? visibleEnough : (visibleEnough && adData.isFocusRequired());
    }

    public void release() {
        if (null != playerController) {
            ((VideoPlayer)playerController).release();
        }

        // After this the overlay fields still point at views no longer in this layout.
        removeAllViews();

        PlayerUtils.releaseResources();
    }


    /**
     * Example: state 1 while not visible enough shows the center start and the cover, and state 1
     * while visible shows the loading view and the cover instead. State 5 shows the center start
     * and the cover, -1 shows the error layout, and 11 shows the completed layout and replay. The
     * volume button is hidden in state 11, for the strip style, or when volumeHidden is set.
     */
    private void updateViewState(int currentState) {
        // Center start layout.
        centerStartLayout.setVisibility((currentState == 1 && !visibleEnough)
                || (currentState == 5) ? VISIBLE : GONE);
        loadingLayout.setVisibility(currentState == 1 && visibleEnough ? VISIBLE : GONE);
        coverImage.setVisibility((currentState == 1) ||
                (currentState == 5) ? VISIBLE : GONE);
        errorLayout.setVisibility(currentState == -1 ? VISIBLE : GONE);
        completedLayout.setVisibility(currentState == 11 ? VISIBLE : GONE);
        replayButton.setVisibility(currentState == 11 ? VISIBLE : GONE);

        volumeButton.setVisibility(currentState == 11 ||
                bannerStyle == QyBannerStyle.QYBANNER_STRIP || volumeHidden  ? GONE : VISIBLE);

    }

    final void pausePlayback() {
        // Nothing is saved while the state is 0; the player is still paused below.
        if (null != adData && adData.getPlayState() != 0) {
            // Every ad stores its current position, so a later resume starts from there.
            int elapsed = ((VideoPlayer)playerController).getPosition();
            adData.setPosition(elapsed);
        }

        if (null != playerController) {
            ((VideoPlayer)playerController).pause();
        }
    }

    @Override
    @MainThread
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected void onPlayerState(int currentState) {
        switch (currentState) {
            case 1:
                applyMute(muted);
                // The focus listener is built once and then re-registered, and removing it before
                // adding keeps repeated state 1 calls from registering it twice.
                if (windowFocusListener == null) {
                    windowFocusListener = new WindowFocusListener(this);
                }
                getViewTreeObserver().removeOnWindowFocusChangeListener(windowFocusListener);
                getViewTreeObserver().addOnWindowFocusChangeListener(windowFocusListener);
                AdData data = adData.getAdData();
                interactionType = data.getAdType();
                adTitle = data.getAdTitle();
                imageUrl = data.getImageUrl();
                creativeId = data.getCreativeId();

                JSONObject extraJson = data.getExtraJson();
                // optString gives an empty string for a missing key, so these fields are not set
                // to null here.
                appIcon = extraJson.optString("appIcon");
                appName = extraJson.optString("appName");
                apkName = extraJson.optString("apkName");
                backgroundUrl = extraJson.optString("background");

                if (!TextUtils.isEmpty(backgroundUrl)) {
                    coverImage.a(backgroundUrl);
                } else {
                    // Without a background image, the cover is loaded on a background task, but
                    // only when adData holds no bitmap yet.
                    if (adData.getCoverBitmap() == null) {
                        TaskExecutor.getInstance().execute(new CoverLoader(this));
                    }
                }
                updateViewState(currentState);
                break;
            case 4:
                // The controller is shown only if at least one listener was added: volume handling
                // when the button is visible, and the permission adapter when the play option is
                // WIFI.
                boolean needWindow = false;
                if (!volumeHidden) {
                    volumeController.addListener(new PlayCompletionListener(this));
                    needWindow = true;
                }

                if (adData.getPlayOption() == QyVideoPlayOption.WIFI) {
                    volumeController.addListener(new PlaybackPermissionAdapter(this));
                    needWindow = true;
                }
                if (needWindow) {
                    volumeController.show();
                }

                applyMute(muted);
                updateViewState(currentState);
                if (listener != null && playerController != null) {
                    // In states 4, 5 and -1 the current position is reported, while states 11 and
                    // 2 report the duration.
                    int time = ((VideoPlayer)playerController).getPosition();
                    ((AdEventListener)listener).e(time);
                }
                break;
            case 5:
                updateViewState(currentState);
                if (listener != null && playerController != null) {
                    int time = ((VideoPlayer)playerController).getPosition();
                    ((AdEventListener)listener).c(time);
                }
                break;
            case -1:
                updateViewState(currentState);
                if (listener != null && playerController != null) {
                    int time = ((VideoPlayer)playerController).getPosition();
                    ((AdEventListener)listener).b(time);
                }
                break;
            case 11:
                updateViewState(currentState);
                // Clearing first keeps repeated completions from stacking overlays; if there is
                // neither a background nor a bitmap, no image is added.
                completedLayout.removeAllViews();
                if (!TextUtils.isEmpty(backgroundUrl)) {
                    QYNiceImageView coverImageView = new QYNiceImageView(context);
                    coverImageView.a(backgroundUrl);
                    completedLayout.addView(coverImageView);
                } else {
                    Bitmap coverBitmap = adData.getCoverBitmap();
                    if (coverBitmap != null) {
                        ImageView completedImageView = new ImageView(context);
                        completedImageView.setImageBitmap(coverBitmap);
                        completedLayout.addView(completedImageView);
                    }
                }
                if (adData.isDirectDownload()) {
                    DirectDownloadView directDownloadView = new DirectDownloadView(getContext());
                    directDownloadView.setDownloadListener(new DownloadButtonListener(this));
                    // The first argument is true only when the interaction type is
                    // DIRECT_DOWNLOAD.
                    directDownloadView.bind(AdType.DIRECT_DOWNLOAD.equals(interactionType),
                            appName, apkName, adTitle, appIcon, creativeId);
                    completedLayout.addView(directDownloadView, new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }

                // Tracking stops so that coming back into view cannot restart a finished ad.
                stopVisibilityTracking();

                if (volumeController != null) {
                    volumeController.dismiss();
                }

                if (listener != null && playerController != null) {
                    int time = ((VideoPlayer)playerController).getDuration();
                    ((AdEventListener)listener).a(time);
                }
                // Cleared so that the next startAd reloads only after a new tap.
                userTriggered = false;
                break;
            case 2:
                if (listener != null && playerController != null) {
                    int time = ((VideoPlayer)playerController).getDuration();
                    ((AdEventListener)listener).d(time);
                }
                break;
            case 3:
                // Play starts here only if canAutoPlay allows it; otherwise the player waits for a
                // visibility change or a tap.
                if (canAutoPlay()) {
                    ((VideoPlayer)playerController).play();

                    // Start play at start position if applicable.
                    int startPosition = null != adData ? adData.getStartPosition() : 0;
                    // A saved start position of 0 or less plays from the beginning, without a
                    // seek.
                    if (startPosition > 0) {
                        ((VideoPlayer)playerController).seekTo(startPosition);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void applyMute(boolean mute) {
        if (mute) {
            ((VideoPlayer)playerController).setVolume(0.0F, 0.0F);
            volumeButton.setImageResource(R.drawable.qy_ic_player_mute);
        } else {
            // Unmuting sets both channels to the controller's volume; muting sets both to 0.
            float volume = volumeController.getVolume();
            ((VideoPlayer)playerController).setVolume(volume, volume);
            volumeButton.setImageResource(R.drawable.qy_ic_player_unmute);
        }
    }

    @Override
    protected void onPlayerReady() {

    }

    @Override
    protected void onSizeChanged(int width, int height) {

    }

    @Override
    protected void onWindowPositionChanged(int l, int t, int r, int b) {
        if (listener == null) {
            return;
        }

        // The top coordinate is reported only while playing; without a listener nothing is
        // reported.
        if (((VideoPlayer)playerController).isPlaying()) {
            ((AdEventListener)listener).f(t);
        }
    }

    @Override
    protected void onPlaybackEnded() {

    }

    void onFocusChanged(boolean focused) {
        if (playerController == null) {
            return;
        }

        // A false focus does nothing. A true focus restarts the ad through startAd when auto-play
        // is set, and otherwise resumes the player where it is.
        if (focused) {
            if (adData.isAutoPlay()) {
                startAd();
            } else {
                ((VideoPlayer)playerController).play();
            }
        }
    }
}
