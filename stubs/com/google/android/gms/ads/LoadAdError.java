// Stand-in for Google Mobile Ads, which no registry here serves. Like a device without a network,
// it serves no ad: every load ends in its failure callback.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    // What every load ends in here.
    public static LoadAdError noNetwork() {
        return new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "No network: no ad is served");
    }
}
