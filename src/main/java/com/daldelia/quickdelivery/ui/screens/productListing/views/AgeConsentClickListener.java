/*
 * Routes taps on the age consent bottom sheet to the app's ActionManager, reusing one class for
 * all three buttons through the mode field. The two consent buttons log a click event and then run
 * the action list carried in the sheet's dialog data; the third opens a fixed in-app web deeplink.
 * Each branch first needs the sheet's context, so taps arriving after the sheet is detached do
 * nothing.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views;

import android.content.Context;
import android.view.View;

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData;
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OpenAgeConsentDialogActionData;
import com.daldelia.quickdelivery.base.action.ActionManager;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

import java.util.List;

// Click handler for the age consent sheet: 0 = positive, 1 = negative, otherwise opens the terms page.
public final class AgeConsentClickListener implements View.OnClickListener {
    public final int mode;
    public final AgeConsentBottomSheet sheet;

    public AgeConsentClickListener(AgeConsentBottomSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Stays null when the dialog data is missing, so handleActionList receives null rather
        // than an empty list in that case.
        List list = null;
        AgeConsentBottomSheet ageConsentBottomSheet = this.sheet;
        switch (this.mode) {
            case 0:
                Context context = ageConsentBottomSheet.getContext();
                if (context != null) {
                    AgeConsentBottomSheet.trackClickEvent("positive");
                    ActionManager actionManager = ActionManager.INSTANCE;
                    // Tracking above runs before this lookup, so a tap is logged even when the
                    // dialog data is null and no actions follow.
                    OpenAgeConsentDialogActionData openAgeConsentDialogActionData = ageConsentBottomSheet.lazyFirst.getValue();
                    if (openAgeConsentDialogActionData != null) {
                        list = openAgeConsentDialogActionData.getPositiveClickActions();
                    }
                    actionManager.getClass();
                    ActionManager.handleActionList(context, list);
                    return;
                }
                return;
            case 1:
                Context context2 = ageConsentBottomSheet.getContext();
                if (context2 != null) {
                    AgeConsentBottomSheet.trackClickEvent("negative");
                    ActionManager actionManager2 = ActionManager.INSTANCE;
                    OpenAgeConsentDialogActionData openAgeConsentDialogActionData2 = ageConsentBottomSheet.lazyFirst.getValue();
                    if (openAgeConsentDialogActionData2 != null) {
                        list = openAgeConsentDialogActionData2.getNegativeClickActions();
                    }
                    actionManager2.getClass();
                    ActionManager.handleActionList(context2, list);
                    return;
                }
                return;
            default:
                Context context3 = ageConsentBottomSheet.getContext();
                if (context3 != null) {
                    ActionManager.INSTANCE.getClass();
                    // Unlike the consent buttons, this path sends no tracking event and builds a
                    // single action around a hard-coded deeplink instead of reading the dialog
                    // data.
                    ActionManager.handleAction(context3, new ActionItemData(null, new CalvizoDeeplinkActionData("quickapp://web-browser?url=https%3A%2F%2Fstore.example%2Fterms%3Fmobile%3D1", null, null), Integer.MIN_VALUE, null, null, Integer.MAX_VALUE, null));
                    return;
                }
                return;
        }
    }
}
