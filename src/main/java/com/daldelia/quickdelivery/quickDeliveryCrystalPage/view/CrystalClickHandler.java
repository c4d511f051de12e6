/*
 * Routes a view click to one of two actions chosen by an integer kind fixed at construction. Kind
 * 0 treats the owner as a CrystalFragmentV3 and presses back on its host activity. Any other kind
 * treats the owner as a CustomAlertViewHolder and fires its listener's action. The owner's type
 * must match the kind, or the cast in onClick throws ClassCastException.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class CrystalClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public CrystalClickHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                CrystalFragmentV3.Companion companion = CrystalFragmentV3.Companion;
                FragmentActivity activity = ((CrystalFragmentV3) owner).getActivity();
                if (activity != null) {
                    // A finishing activity is set to null so that back is not pressed on one that
                    // is already closing. A fragment with no activity makes the click do nothing.
                    if (activity.isFinishing()) {
                        activity = null;
                    }
                    if (activity != null) {
                        activity.onBackPressed();
                        return;
                    }
                    return;
                }
                return;
            default:
                CustomAlertViewHolder.CustomAlertListener customAlertListener = ((CustomAlertViewHolder) owner).getListener();
                // A null listener makes the click a no-op.
                if (customAlertListener != null) {
                    customAlertListener.onAction();
                    return;
                }
                return;
        }
    }
}
