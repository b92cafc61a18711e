// Stand-in for Google Mobile Ads, which no registry here serves. Like a device without a network,
// it serves no ad: every load ends in its failure callback.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

// Loads native ads; here each load fails.
public class AdLoader {
    public final AdListener adListener;

    AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(LoadAdError.noNetwork());
        }
    }

    public static class Builder {
        public AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        // No native ad ever loads here, so the listener is never called.
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
