/*
 * A dialog show listener shared by several bottom sheets, with the behaviour picked by the classId
 * given at construction. Ids 0, 2 and 3, and any other id through the default branch, move a
 * Material bottom sheet dialog straight to its expanded state as it appears, so it opens at full
 * height and not peeked. Id 1 only makes an accessibility announcement that a popup is showing.
 * Each expanding branch does nothing when the dialog is not a BottomSheetDialog or has no
 * behavior.
 */
package com.zomato.android.zcommons.genericformbottomsheet;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zomato.android.zcommons.R;
import com.zomato.android.zcommons.popups.ProUnlockPopup;
import com.zomato.chatsdk.activities.ChatFormBottomSheetFragment;
import com.zomato.chatsdk.activities.TextInputBottomSheetChatSDKFragment;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.utils.AccessibilityUtils;
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final int classId;

    public BottomSheetShowListener(int classId) {
        this.classId = classId;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The id is fixed per instance, so one listener always takes the same branch on every
        // show.
        switch (this.classId) {
            case 0:
                GenericFormBottomSheet.Companion companion = GenericFormBottomSheet.Companion;
                // Any dialog that is not a BottomSheetDialog is replaced by null, so the cast
                // below cannot throw ClassCastException and simply yields null.
                if (dialogInterface instanceof BottomSheetDialog) {
                } else {
                    dialogInterface = null;
                }
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
                BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog != null ? bottomSheetDialog.getBehavior() : null;
                // A missing dialog or behavior ends the branch silently and leaves the sheet in
                // its default state.
                if (behavior == null) {
                    return;
                }
                // 3 is the expanded state
                behavior.setState(3);
                return;
            case 1:
                ProUnlockPopup proUnlockPopup = ProUnlockPopup.INSTANCE;
                // The announcement text comes from a string resource and is spoken through the
                // shared application context, so it does not depend on the dialog that was shown.
                AccessibilityUtils.INSTANCE.announceForAccessibility(ResourceUtils.context, ResourceUtils.getString(R.string.accessibility_popup_show));
                return;
            case 2:
                ChatFormBottomSheetFragment.Companion companion2 = ChatFormBottomSheetFragment.Companion;
                if (dialogInterface instanceof BottomSheetDialog) {
                } else {
                    dialogInterface = null;
                }
                BottomSheetDialog bottomSheetDialog2 = (BottomSheetDialog) dialogInterface;
                BottomSheetBehavior<FrameLayout> behavior2 = bottomSheetDialog2 != null ? bottomSheetDialog2.getBehavior() : null;
                if (behavior2 == null) {
                    return;
                }
                // Same as case 0: 3 is BottomSheetBehavior's expanded state.
                behavior2.setState(3);
                return;
            case 3:
                TextInputBottomSheetChatSDKFragment.Companion textInputBottomSheetCompanion = TextInputBottomSheetChatSDKFragment.Companion;
                if (dialogInterface instanceof BottomSheetDialog) {
                } else {
                    dialogInterface = null;
                }
                BottomSheetDialog bottomSheetDialog3 = (BottomSheetDialog) dialogInterface;
                BottomSheetBehavior<FrameLayout> behavior3 = bottomSheetDialog3 != null ? bottomSheetDialog3.getBehavior() : null;
                if (behavior3 == null) {
                    return;
                }
                behavior3.setState(3);
                return;
            // Reached for every id other than 0 to 3, negative ids included, and expands the sheet
            // just as the other dialog cases do.
            default:
                ZMoneyBottomSheet.Companion companion3 = ZMoneyBottomSheet.Companion;
                if (dialogInterface instanceof BottomSheetDialog) {
                } else {
                    dialogInterface = null;
                }
                BottomSheetDialog bottomSheetDialog4 = (BottomSheetDialog) dialogInterface;
                BottomSheetBehavior<FrameLayout> behavior4 = bottomSheetDialog4 != null ? bottomSheetDialog4.getBehavior() : null;
                if (behavior4 == null) {
                    return;
                }
                behavior4.setState(3);
                return;
        }
    }
}
