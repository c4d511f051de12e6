/*
 * Kotlin one-argument function that maps a value through a static helper on
 * BaseGenericFormActivity: type 0 casts the input to NitroOverlayData, and any other type casts it
 * to a List of blocker items. Whatever the helper returns is passed straight back to the caller.
 */
package com.zomato.android.zcommons.genericForm;

import com.zomato.android.zcommons.overlay.NitroOverlayData;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GenericFormMapper implements Function1 {

    public final int type;
    public final BaseGenericFormActivity activity;

    public GenericFormMapper(BaseGenericFormActivity baseGenericFormActivity, int type) {
        this.type = type;
        this.activity = baseGenericFormActivity;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.type;
        BaseGenericFormActivity baseGenericFormActivity = this.activity;
        switch (i) {
            case 0:
                return BaseGenericFormActivity.onOverlayData(baseGenericFormActivity, (NitroOverlayData) value);
            default:
                return BaseGenericFormActivity.onBlockerItems(baseGenericFormActivity, (List) value);
        }
    }
}
