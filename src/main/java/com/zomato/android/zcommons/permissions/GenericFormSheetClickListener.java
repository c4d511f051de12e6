/*
 * Click listener that passes the given bottom sheet to a CartLambdaDispatcher, but only through
 * runIfSheetActive, which decides whether the sheet is handed on.
 */
package com.zomato.android.zcommons.permissions;

import android.view.View;

import com.daldelia.quickdelivery.ui.screens.cart.views.CartLambdaDispatcher;
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet;
import com.zomato.ui.atomiclib.utils.CommonUtilsKtKt;

public final class GenericFormSheetClickListener implements View.OnClickListener {

    public final GenericFormBottomSheet sheet;

    public GenericFormSheetClickListener(GenericFormBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View it) {
        // A new dispatcher is built on each click; the value 21 is passed as given.
        CartLambdaDispatcher action = new CartLambdaDispatcher(21);
        // The lambda receives the sheet from runIfSheetActive and returns Unit to satisfy the
        // Kotlin function type.
        CommonUtilsKtKt.runIfSheetActive(this.sheet, activeSheet -> {
            action.invoke(activeSheet);
            return kotlin.Unit.INSTANCE;
        });
    }
}
