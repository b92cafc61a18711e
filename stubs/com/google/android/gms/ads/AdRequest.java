// Stand-in for Google Mobile Ads, which no registry here serves. Like a device without a network,
// it serves no ad: every load ends in its failure callback.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
