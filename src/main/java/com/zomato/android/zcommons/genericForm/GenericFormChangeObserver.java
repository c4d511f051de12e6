/*
 * Observer that forwards each emitted value to one static handler on BaseGenericFormActivity,
 * chosen by the type code: 0 for the page load response, 1 for a refresh event, 2 for a dismiss
 * event and anything else for an action item.
 */
package com.zomato.android.zcommons.genericForm;

import com.zomato.commons.events.Event;
import com.zomato.lifecycle.ValueObserver;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

public final class GenericFormChangeObserver implements ValueObserver {

    public final int type;
    public final BaseGenericFormActivity activity;

    public GenericFormChangeObserver(BaseGenericFormActivity baseGenericFormActivity, int type) {
        this.type = type;
        this.activity = baseGenericFormActivity;
    }

    @Override
    public final void onChanged(Object value) {
        int i = this.type;
        BaseGenericFormActivity baseGenericFormActivity = this.activity;
        switch (i) {
            case 0:
                // The value is cast unchecked, so each instance must observe a source of the
                // matching type, or the cast throws ClassCastException when a value arrives.
                BaseGenericFormActivity.onPageLoadResponse(baseGenericFormActivity, (GenericFormResponse) value);
                return;
            case 1:
                BaseGenericFormActivity.onRefreshEvent(baseGenericFormActivity, (Event) value);
                return;
            case 2:
                BaseGenericFormActivity.dismissPageEvent(baseGenericFormActivity, (Event) value);
                return;
            default:
                BaseGenericFormActivity.onActionItemEvent(baseGenericFormActivity, (ActionItemData) value);
                return;
        }
    }
}
