// Stand-in for the ad service's banner view: ads are not rebuilt here. It is a plain grey
// box of the banner's size that never loads an ad. Only what Main calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(size.widthDp * density));
        setMinimumHeight(Math.round(size.heightDp * density));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthSpec),
                resolveSize(getSuggestedMinimumHeight(), heightSpec));
    }

    /**
     * The id is dropped. The real view keeps it for loading.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Unlike the real view, this does not check that the size and ad unit id were set first.
     */
    public void loadAd(AdRequest request) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
