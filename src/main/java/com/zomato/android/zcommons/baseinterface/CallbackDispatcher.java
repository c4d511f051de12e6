/*
 * One ValueObserver class serves many observers: each instance pairs a target object with an
 * integer kind fixed at construction, and onChanged switches on that kind to cast the target and
 * pass it the new value. Kind 0 treats the target as a BaseActivity and, on its UI thread, adds
 * the event's page data to its intent and then recreates it. Most other kinds cast the target to a
 * callback type and invoke it with the value, while 13 and 14 go through static methods of
 * BaseGenericFormActivity. The kind must match the target's real type, since a mismatch fails with
 * ClassCastException when a value arrives.
 */
package com.zomato.android.zcommons.baseinterface;

import kotlin.jvm.functions.Function1;
import com.daldelia.quickdelivery.base.action.ActionBranchCallback;
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment;
import com.zomato.android.zcommons.dialogs.DialogTextSetter;
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog;
import com.zomato.android.zcommons.faq.views.GenericFaqFragment;
import com.zomato.android.zcommons.faq.views.GenericFaqObserver;
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet;
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationActivity;
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity;
import com.zomato.android.zcommons.genericForm.GenericFormMapper;
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HeaderUpdateLambda;
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment;
import com.zomato.android.zcommons.genericHeaderFragmentComponents.ResourceLiveDataMapper;
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet;
import com.zomato.android.zcommons.genericbottomsheet.BottomSheetUpdater;
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet;
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetHandler;
import com.zomato.commons.events.Event;
import com.zomato.lifecycle.ValueObserver;

public final class CallbackDispatcher implements ValueObserver {
    /**
     * Selects the switch branch in onChanged and so also fixes which type target must have; for
     * example, kinds 2 to 4 need a DialogTextSetter.
     */
    public final int kind;
    /**
     * Receiver of every value, held as Object and cast again on each call according to kind.
     */
    public final Object target;

    /**
     * Target comes first, then kind, and nothing checks that the pair fits until the first value
     * is observed.
     */
    public CallbackDispatcher(Object target, int dispatchKind) {
        this.kind = dispatchKind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
            {
                // The value must be an Event, and a different type fails at this cast on the
                // observing thread, before anything is posted.
                BaseActivity activity = (BaseActivity) target;
                Event event = (Event) value;
                // Both steps run inside one posted task, so addExtraPageDataToIntent has finished
                // before recreate is called.
                activity.runOnUiThread(() -> {
                    activity.addExtraPageDataToIntent(event);
                    activity.recreate();
                });
                return;
            }
            case 1: {
                // The value goes to the Function1 target without any cast, so its type is whatever
                // the observed source emits.
                DateRangePickerFragment.Companion companion = DateRangePickerFragment.Companion;
                ((Function1) target).invoke(value);
                return;
            }
            // Kinds 2, 3 and 4 behave the same: the value must be a String, which a null also
            // passes, and it is handed to the DialogTextSetter.
            case 2: {
                ((DialogTextSetter) target).invoke((String) value);
                return;
            }
            case 3: {
                ((DialogTextSetter) target).invoke((String) value);
                return;
            }
            case 4: {
                ((DialogTextSetter) target).invoke((String) value);
                return;
            }
            // Kinds 5 to 10 all pass the raw value to a GenericFaqObserver target.
            case 5: {
                GenericFaqFragment.Companion companion = GenericFaqFragment.Companion;
                ((GenericFaqObserver) target).invoke(value);
                return;
            }
            case 6: {
                GenericFaqFragment.Companion companion = GenericFaqFragment.Companion;
                ((GenericFaqObserver) target).invoke(value);
                return;
            }
            case 7: {
                GenericFaqFragment.Companion companion = GenericFaqFragment.Companion;
                ((GenericFaqObserver) target).invoke(value);
                return;
            }
            case 8: {
                GenericFaqFragment.Companion companion = GenericFaqFragment.Companion;
                ((GenericFaqObserver) target).invoke(value);
                return;
            }
            case 9: {
                GenericFaqFragment.Companion companion = GenericFaqFragment.Companion;
                ((GenericFaqObserver) target).invoke(value);
                return;
            }
            case 10: {
                GenericFaqFragment.Companion companion = GenericFaqFragment.Companion;
                ((GenericFaqObserver) target).invoke(value);
                return;
            }
            case 11: {
                // Like kind 1, kind 11 passes the value unchanged to a Function1 target.
                int i = FiltersBottomSheet.DEFAULT_STYLE;
                ((Function1) target).invoke(value);
                return;
            }
            // Kind 12 passes the same target twice, as receiver and as argument, with the value
            // cast to Event.
            case 12:
                ((FullPageAnimationActivity) target).onDismissEvent((FullPageAnimationActivity) target, (Event) value);
                return;
            // Kinds 13 and 14 call two different static methods of BaseGenericFormActivity with
            // the same GenericFormMapper target and the raw value.
            case 13:
                BaseGenericFormActivity.notifyObserver((GenericFormMapper) target, value);
                return;
            case 14:
                BaseGenericFormActivity.observeValue((GenericFormMapper) target, value);
                return;
            // Kinds 15 to 17 pass the value to a HeaderUpdateLambda target.
            case 15: {
                HomeListGenericHeaderFragment.Companion companion = HomeListGenericHeaderFragment.Companion;
                ((HeaderUpdateLambda) target).invoke(value);
                return;
            }
            case 16: {
                HomeListGenericHeaderFragment.Companion companion = HomeListGenericHeaderFragment.Companion;
                ((HeaderUpdateLambda) target).invoke(value);
                return;
            }
            case 17: {
                HomeListGenericHeaderFragment.Companion companion = HomeListGenericHeaderFragment.Companion;
                ((HeaderUpdateLambda) target).invoke(value);
                return;
            }
            // Kinds 18 and 19 each have their own target type and pass the value unchanged.
            case 18:
                ((ResourceLiveDataMapper) target).invoke(value);
                return;
            case 19:
                ((ActionBranchCallback) target).invoke(value);
                return;
            // Kinds 20 to 23 pass the value to a BottomSheetUpdater target.
            case 20: {
                BaseGenericBottomSheet.Companion companion = BaseGenericBottomSheet.Companion;
                ((BottomSheetUpdater) target).invoke(value);
                return;
            }
            case 21: {
                BaseGenericBottomSheet.Companion companion = BaseGenericBottomSheet.Companion;
                ((BottomSheetUpdater) target).invoke(value);
                return;
            }
            case 22: {
                BaseGenericBottomSheet.Companion companion = BaseGenericBottomSheet.Companion;
                ((BottomSheetUpdater) target).invoke(value);
                return;
            }
            case 23: {
                BaseGenericBottomSheet.Companion companion = BaseGenericBottomSheet.Companion;
                ((BottomSheetUpdater) target).invoke(value);
                return;
            }
            // Kinds 24 to 28 pass the value to a GenericFormBottomSheetHandler target.
            case 24: {
                GenericFormBottomSheet.Companion companion = GenericFormBottomSheet.Companion;
                ((GenericFormBottomSheetHandler) target).invoke(value);
                return;
            }
            case 25: {
                GenericFormBottomSheet.Companion companion = GenericFormBottomSheet.Companion;
                ((GenericFormBottomSheetHandler) target).invoke(value);
                return;
            }
            case 26: {
                GenericFormBottomSheet.Companion companion = GenericFormBottomSheet.Companion;
                ((GenericFormBottomSheetHandler) target).invoke(value);
                return;
            }
            case 27: {
                GenericFormBottomSheet.Companion companion = GenericFormBottomSheet.Companion;
                ((GenericFormBottomSheetHandler) target).invoke(value);
                return;
            }
            case 28: {
                GenericFormBottomSheet.Companion companion = GenericFormBottomSheet.Companion;
                ((GenericFormBottomSheetHandler) target).invoke(value);
                return;
            }
            // Every kind outside 0 to 28 lands here as well and so needs a
            // GenericFormBottomSheetHandler target. An unknown kind raises no switch error and
            // fails only at this cast if the target is of another type.
            default: {
                GenericFormBottomSheet.Companion companion = GenericFormBottomSheet.Companion;
                ((GenericFormBottomSheetHandler) target).invoke(value);
                return;
            }
        }
    }
}
