/*
 * Application-wide object holding the ad loading and the looping sound player that screens share.
 * Banner and native ads go into layouts a screen hands in, and an interstitial is loaded and shown
 * at once when a call ends. A rewarded ad must first be loaded by prepareRewardedAd, which also
 * stores the activity it will show on; showRewardedAd then uses it once and reports the outcome
 * through AdCallback. playSound and stopSound keep at most one MediaPlayer in soundPlayer, so one
 * screen can stop a ring another started.
 */
package com.melmevex.clown.Applications;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.NativeTemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The application object. It serves the screens' ads and the shared sound player that rings the
 * incoming video call.
 */
public class MyApplication1 extends Application {

    // Google's public test ad units.
    public static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
    public static final String REWARDED_ID = "ca-app-pub-3940256099942544/5224354917";
    public static final String NATIVE_ID = "ca-app-pub-3940256099942544/2247696110";

    /**
     * How a rewarded ad ended: finished (reward earned), closed, or failed (none loaded, or it
     * could not show).
     */
    public interface AdCallback {
        void onAdFinished();
        void onAdFailed();
        void onAdClosed();
    }

    /**
     * Null whenever nothing plays, after stopSound or before the first playSound.
     */
    public MediaPlayer soundPlayer;
    /**
     * Set only when a load succeeds and cleared on failure and after each show, so null means
     * nothing is ready.
     */
    public RewardedAd rewardedAd;
    /**
     * The activity given to prepareRewardedAd; showRewardedAd shows the ad on it rather than on
     * whoever calls show.
     */
    public Activity rewardedActivity;

    /**
     * The banner view is built in code and added to the layout before the request, so it sits in
     * the slot whether or not a load fills it.
     */
    public void loadBannerAd(Activity activity, RelativeLayout adLayout) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_ID);
        adLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Entry point screens use for their ad slot; it delegates to the banner loader.
     */
    public void loadAd(Activity activity, RelativeLayout adLayout) {
        loadBannerAd(activity, adLayout);
    }

    /**
     * On success the template receives the ad and its frame becomes visible; on failure the frame
     * goes GONE, so an empty slot takes no layout space.
     */
    public void loadNativeAd(final TemplateView templateView, final FrameLayout adFrame) {
        AdLoader adLoader = new AdLoader.Builder(this, NATIVE_ID)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        templateView.setNativeAd(nativeAd);
                        adFrame.setVisibility(View.VISIBLE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        adFrame.setVisibility(View.GONE);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a fresh interstitial on every call and shows it as soon as it loads; when loading
     * fails, nothing is shown and no one is told.
     */
    public void showInterstitialAd(final Activity activity) {
        InterstitialAd.load(activity, INTERSTITIAL_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstitialAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
            }
        });
    }

    // The end of a call is the app's ad break.
    public void onCallEnded(Activity activity) {
        showInterstitialAd(activity);
    }

    /**
     * Must run before showRewardedAd. The load is asynchronous, so rewardedAd stays null until
     * onAdLoaded arrives.
     */
    public void prepareRewardedAd(Activity activity) {
        rewardedActivity = activity;
        RewardedAd.load(activity, REWARDED_ID, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                rewardedAd = null;
            }
        });
    }

    /**
     * With nothing loaded, the callback gets onAdFailed at once. Otherwise dismissal maps to
     * onAdClosed, a show failure to onAdFailed, and an earned reward to onAdFinished. A watched ad
     * can therefore report both finished and closed.
     */
    public void showRewardedAd(final AdCallback callback) {
        if (rewardedAd == null) {
            callback.onAdFailed();
            return;
        }
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                callback.onAdFailed();
            }
        });
        rewardedAd.show(rewardedActivity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                callback.onAdFinished();
            }
        });
        // A rewarded ad shows once.
        rewardedAd = null;
    }

    // Plays the raw resource in a loop until stopSound; a new sound ends the one before it.
    public void playSound(Context context, int resId) {
        // Releasing any earlier player first keeps two rings from overlapping.
        stopSound();
        // MediaPlayer.create returns an already prepared player, so start can follow directly.
        soundPlayer = MediaPlayer.create(context, resId);
        soundPlayer.setLooping(true);
        soundPlayer.start();
    }

    public void stopSound() {
        // The null check makes repeated calls harmless, and nulling the field marks the released
        // player as gone for later callers.
        if (soundPlayer != null) {
            soundPlayer.stop();
            soundPlayer.release();
            soundPlayer = null;
        }
    }
}
