/*
 * Click listener that routes a view click to one of two static handlers on
 * BaseGenericFormActivity, passing the activity and the clicked view: type 0 goes to the bottom
 * button handler, and every other type goes to the checkbox container handler.
 */
package com.zomato.android.zcommons.genericForm;

import android.view.View;

public final class GenericFormClickListener implements View.OnClickListener {

    public final int type;
    public final BaseGenericFormActivity activity;

    public GenericFormClickListener(BaseGenericFormActivity baseGenericFormActivity, int type) {
        this.type = type;
        this.activity = baseGenericFormActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        BaseGenericFormActivity baseGenericFormActivity = this.activity;
        switch (i) {
            case 0:
                BaseGenericFormActivity.onBottomButtonClick(baseGenericFormActivity, view);
                return;
            default:
                BaseGenericFormActivity.onCheckboxContainerClick(baseGenericFormActivity, view);
                return;
        }
    }
}
