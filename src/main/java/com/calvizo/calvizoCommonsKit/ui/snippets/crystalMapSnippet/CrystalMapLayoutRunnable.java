/*
 * Posted map layout work whose kind is set by which constructor is used. The (motionLayout,
 * holder) form attaches the holder's motion listener to the layout. The (holder, motionLayout)
 * form lays the layout out again when the transition rests near an end, then schedules a
 * DelayedAction on the map view 200 ms later.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.calvizo.calvizoCommonsKit.ui.slider.DelayedAction;

public final class CrystalMapLayoutRunnable implements Runnable {
    public final int type;
    public final CrystalMapSnippetVH holder;
    public final MotionLayout layout;

    /**
     * Argument order alone picks the mode; this constructor sets type 1.
     */
    public CrystalMapLayoutRunnable(CrystalMapSnippetVH crystalMapSnippetVH, MotionLayout motionLayout) {
        this.type = 1;
        this.holder = crystalMapSnippetVH;
        this.layout = motionLayout;
    }

    public CrystalMapLayoutRunnable(MotionLayout motionLayout, CrystalMapSnippetVH crystalMapSnippetVH) {
        this.type = 0;
        this.layout = motionLayout;
        this.holder = crystalMapSnippetVH;
    }

    @Override
    public final void run() {
        CrystalMapSnippetVH crystalMapSnippetVH = this.holder;
        MotionLayout motionLayout = this.layout;
        switch (this.type) {
            case 0:
                motionLayout.setTransitionListener(crystalMapSnippetVH.getMotionListener());
                return;
            default:
                float progress = crystalMapSnippetVH.getProgress();
                // Only re-layout once the transition rests near its start or end.
                if (progress <= 0.1f || progress >= 0.9f) {
                    motionLayout.requestLayout();
                }
                View mapView = crystalMapSnippetVH.getMapView();
                if (mapView != null) {
                    // The delay is in milliseconds, and the step is skipped when the holder has no
                    // map view.
                    mapView.postDelayed(new DelayedAction(mapView, 2), 200);
                    return;
                }
                return;
        }
    }
}
