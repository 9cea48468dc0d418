// Stand-in for the ad SDK (no ad service here): only what the screens call. See README.
package com.facebook.ads;

/** A banner's size in dp. */
public final class AdSize {

    public static final AdSize BANNER_320_50 = new AdSize(320, 50);

    final int widthDp;
    final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
