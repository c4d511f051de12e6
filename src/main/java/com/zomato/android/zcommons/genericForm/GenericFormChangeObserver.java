package com.zomato.android.zcommons.genericForm;

import com.zomato.commons.events.Event;
import com.zomato.lifecycle.ValueObserver;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

/**
 * Routes form live data changes to the activity; the value's runtime type must match what the
 * chosen type casts to.
 */
public final class GenericFormChangeObserver implements ValueObserver {

    public final int type;
    public final BaseGenericFormActivity activity;

    public GenericFormChangeObserver(BaseGenericFormActivity baseGenericFormActivity, int i) {
        this.type = i;
        this.activity = baseGenericFormActivity;
    }

    @Override // com.zomato.lifecycle.ValueObserver
    public final void onChanged(Object obj) {
        int i = this.type;
        BaseGenericFormActivity baseGenericFormActivity = this.activity;
        switch (i) {
            case 0:
                BaseGenericFormActivity.onPageLoadResponse(baseGenericFormActivity, (GenericFormResponse) obj);
                return;
            case 1:
                BaseGenericFormActivity.onRefreshEvent(baseGenericFormActivity, (Event) obj);
                return;
            case 2:
                BaseGenericFormActivity.dismissPageEvent(baseGenericFormActivity, (Event) obj);
                return;
            default:
                // Types 3 and above all cast to ActionItemData.
                BaseGenericFormActivity.onActionItemEvent(baseGenericFormActivity, (ActionItemData) obj);
                return;
        }
    }
}
