/*
 * Click listener that dismisses the blur dialog it was built with; every branch calls dismiss on
 * the owner, so the type passed in does not change the outcome.
 */
package com.zomato.android.zcommons.dialogs;

import android.view.View;

public final class BlurDialogDismissListener implements View.OnClickListener {
    public final int type;

    public final ZBlurDialogFragment owner;

    public BlurDialogDismissListener(ZBlurDialogFragment dialog, int type) {
        this.type = type;
        this.owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        //noinspection SwitchIntDef
        switch (this.type) {
            case 0:
                this.owner.dismiss();
                break;
            default:
                this.owner.dismiss();
                break;
        }
    }
}
