// Stand-in for Google Mobile Ads, which no registry here serves. Like a device without a network,
// it serves no ad: every load ends in its failure callback.
package com.google.android.gms.ads;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
