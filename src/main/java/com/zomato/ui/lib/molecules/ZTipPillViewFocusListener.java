/*
 * Forwards focus changes on a tip pill view to the view's listener, along with the pill's data and
 * whether focus was gained. Type 0 reports a toggle and any other type reports a selection; with
 * no listener set, nothing happens.
 */
package com.zomato.ui.lib.molecules;

import android.view.View;

public final class ZTipPillViewFocusListener implements View.OnFocusChangeListener {
    public final int type;
    public final ZTipPillView pillView;

    public ZTipPillViewFocusListener(ZTipPillView zTipPillView, int i) {
        this.type = i;
        this.pillView = zTipPillView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            // Toggle path: the focus flag is passed through unchanged, so losing focus reports
            // false.
            case 0:
                ZTipPillView zTipPillView = this.pillView;
                ZTipPillView.TipPillListener tipPillListener = zTipPillView.tipToggleListener;
                if (tipPillListener != null) {
                    tipPillListener.onTipToggled(zTipPillView.pillData, hasFocus);
                    return;
                }
                return;
            // Selection path: same inputs as the toggle path, only the listener method differs.
            default:
                ZTipPillView zTipPillView2 = this.pillView;
                ZTipPillView.TipPillListener tipPillListener2 = zTipPillView2.tipToggleListener;
                if (tipPillListener2 != null) {
                    tipPillListener2.onTipSelected(zTipPillView2.pillData, hasFocus);
                    return;
                }
                return;
        }
    }
}
