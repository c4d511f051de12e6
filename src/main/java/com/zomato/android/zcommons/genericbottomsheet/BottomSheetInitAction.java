/*
 * A Kotlin no-argument function that does one of two jobs on a bottom sheet, chosen by classId. Id
 * 0 builds a download broadcast receiver bound to the sheet. Any other id dismisses the sheet, but
 * only if it is still added to its host and that activity is neither finishing nor destroyed.
 */
package com.zomato.android.zcommons.genericbottomsheet;

import android.app.Activity;

import com.zomato.android.zcommons.utils.DownloadManagerBroadcastReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomSheetInitAction implements Function0 {
    public final int classId;
    public final BaseGenericBottomSheet sheet;

    public BottomSheetInitAction(BaseGenericBottomSheet baseGenericBottomSheet, int classId) {
        this.classId = classId;
        this.sheet = baseGenericBottomSheet;
    }

    @Override
    public final Object invoke() {
        BaseGenericBottomSheet sheet = this.sheet;
        // Case 0 returns the new receiver as the function's result; every other id returns Unit.
        switch (this.classId) {
            case 0:
                BaseGenericBottomSheet.Companion companion = BaseGenericBottomSheet.Companion;
                return new DownloadManagerBroadcastReceiver(sheet);
            default:
                BaseGenericBottomSheet.Companion companion2 = BaseGenericBottomSheet.Companion;
                // A sheet that is not added is treated like a null one, so nothing is dismissed
                // once the fragment has been detached.
                if (sheet != null) {
                    if (!sheet.isAdded()) {
                        sheet = null;
                    }
                    if (sheet != null) {
                        Activity activity = sheet.getActivity();
                        if (activity != null) {
                            // Both flags are read before the test, so a finishing activity and a
                            // destroyed one are each enough to skip the dismiss.
                            boolean isNotFinishing = !activity.isFinishing();
                            boolean isNotDestroyed = !activity.isDestroyed();
                            // dismiss only while the host activity is still alive
                            if (isNotFinishing & isNotDestroyed) {
                                sheet.dismissSafely(false);
                            }
                        }
                    }
                }
                // Unit.INSTANCE is what a Kotlin caller of a Function0 returning Unit expects.
                return Unit.INSTANCE;
        }
    }
}
