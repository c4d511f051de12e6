/*
 * One DialogInterface cancel handler shared by several callers, with the behaviour chosen by kind.
 * Kinds 0 and 1 treat target as a Kotlin Function1 and call it with the cancelled dialog, doing
 * nothing when target is null. Any other kind requires target to be a GenericFormBottomSheet and
 * dismisses it only when touch-outside is enabled on it.
 */
package com.zomato.ui.atomiclib.utils;

import android.content.DialogInterface;

import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet;
import payments.zomato.paymentkit.popup.PaymentsPopupSingleton;

import kotlin.jvm.functions.Function1;

public final class CancelListener implements DialogInterface.OnCancelListener {
  public final int kind;
  /**
   * Its runtime type must match kind, since each branch casts it; a mismatch throws
   * ClassCastException.
   */
  public final Object target;

  public CancelListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    Object target = this.target;
    switch (this.kind) {
      case 0:
        AlertPopupHelper alertPopupHelper = AlertPopupHelper.INSTANCE;
        Function1 function1 = (Function1) target;
        if (function1 != null) {
          function1.invoke(dialogInterface);
          return;
        }
        return;
      case 1:
        PaymentsPopupSingleton paymentsPopupSingleton = PaymentsPopupSingleton.INSTANCE;
        Function1 function12 = (Function1) target;
        if (function12 != null) {
          function12.invoke(dialogInterface);
          return;
        }
        return;
      default:
        GenericFormBottomSheet genericFormBottomSheet = (GenericFormBottomSheet) target;
        // Cancelling while touch-outside is disabled leaves the sheet's dismiss action unrun.
        if (genericFormBottomSheet.isTouchOutsideEnabled) {
          genericFormBottomSheet.handleDismissAction();
          return;
        }
        return;
    }
  }
}
