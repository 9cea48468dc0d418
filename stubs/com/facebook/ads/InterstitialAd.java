// Stand-in for the ad SDK (no ad service here): only what the screens call. See README.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. There is no ad network, so every load ends in onError (no ad served), on the
 * main thread after loadAd returns, as a real load that fails would.
 */
public class InterstitialAd implements Ad {

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    /** Nothing was loaded, so there is nothing to show. */
    public boolean show() {
        return false;
    }

    /** A destroyed ad tells its listener nothing more. */
    public void destroy() {
        listener = null;
        mainThread.removeCallbacksAndMessages(null);
    }
}
