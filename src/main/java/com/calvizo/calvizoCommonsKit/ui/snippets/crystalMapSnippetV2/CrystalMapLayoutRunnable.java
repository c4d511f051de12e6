/*
 * A Runnable that does one of two jobs for a map snippet holder. Which job it does depends only on
 * the order of the constructor arguments. The motion-listener job passes the layout and holder to
 * a static method on the holder class. The refresh job reads the holder's progress and map view
 * when it runs.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.calvizo.calvizoCommonsKit.base.gms.BMapView;
import com.calvizo.calvizoCommonsKit.base.gms.ViewActionRunnable;

public final class CrystalMapLayoutRunnable implements Runnable {

    // 0 attaches the motion listener, 1 refreshes layout and map.
    public final int kind;
    public final MotionLayout layout;
    public final CrystalMapSnippetV2VH holder;

    /**
     * Layout first, holder second sets kind 0. Both fields are final, so a runnable never changes
     * its job.
     */
    public CrystalMapLayoutRunnable(MotionLayout motionLayout, CrystalMapSnippetV2VH crystalMapSnippetV2VH) {
        this.kind = 0;
        this.layout = motionLayout;
        this.holder = crystalMapSnippetV2VH;
    }

    /**
     * Holder first, layout second sets kind 1. Only these two constructors assign kind, so the
     * default branch only runs for kind 1.
     */
    public CrystalMapLayoutRunnable(CrystalMapSnippetV2VH crystalMapSnippetV2VH, MotionLayout motionLayout) {
        this.kind = 1;
        this.holder = crystalMapSnippetV2VH;
        this.layout = motionLayout;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CrystalMapSnippetV2VH.attachMotionListener(this.layout, this.holder);
                return;
            default:
                CrystalMapSnippetV2VH crystalMapSnippetV2VH = this.holder;
                float f = crystalMapSnippetV2VH.progress;
                // Layout is requested only near either end of the motion progress. For example,
                // progress 0.5 skips it, while 0.05 or 0.95 requests it.
                if (f <= 0.1f || f >= 0.9f) {
                    this.layout.requestLayout();
                }
                BMapView bMapView = crystalMapSnippetV2VH.mapView;
                if (bMapView != null) {
                    // The map action is posted 200 ms later on the map view itself. If no map view
                    // has been inflated yet, nothing is scheduled.
                    bMapView.postDelayed(new ViewActionRunnable(bMapView, 1), 200L);
                    return;
                }
                return;
        }
    }
}
