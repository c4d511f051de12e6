/*
 * Kotlin zero-argument factory that supplies BaseGenericFormActivity's dependencies on demand:
 * each invoke calls the activity's static create method chosen by type (0 the view model, 1 the
 * service, any other value the repository) and returns what that call yields.
 */
package com.zomato.android.zcommons.genericForm;

import kotlin.jvm.functions.Function0;

public final class GenericFormValueProvider implements Function0 {

    public final int type;
    public final BaseGenericFormActivity activity;

    public GenericFormValueProvider(BaseGenericFormActivity baseGenericFormActivity, int type) {
        this.type = type;
        this.activity = baseGenericFormActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        BaseGenericFormActivity baseGenericFormActivity = this.activity;
        switch (i) {
            case 0:
                return BaseGenericFormActivity.createViewModel(baseGenericFormActivity);
            case 1:
                return BaseGenericFormActivity.createService(baseGenericFormActivity);
            default:
                return BaseGenericFormActivity.createRepo(baseGenericFormActivity);
        }
    }
}
