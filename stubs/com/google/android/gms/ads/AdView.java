// Stand-in for Google Mobile Ads, which no registry here serves. Like a device without a network,
// it serves no ad: every load ends in its failure callback.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

// A banner's place in the layout; no ad comes, so it stays empty.
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }
}
