// Stand-in for Google Mobile Ads, which no registry here serves. Like a device without a network,
// it serves no ad: every load ends in its failure callback.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
