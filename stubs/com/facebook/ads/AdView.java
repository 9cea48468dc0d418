// Stand-in for the ad SDK (no ad service here): only what the screens call. See README.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner: an empty view of the banner's size. No ad is ever drawn in it. */
public class AdView extends View {

    private final AdSize size;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.size = size;
    }

    /** There is no ad network, so nothing is fetched and the banner stays empty. */
    public void loadAd() {
    }

    /** Nothing was fetched, so there is nothing to release. */
    public void destroy() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(size.widthDp * density), Math.round(size.heightDp * density));
    }
}
