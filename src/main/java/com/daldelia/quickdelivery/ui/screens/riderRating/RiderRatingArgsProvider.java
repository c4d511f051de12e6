/*
 * Function0 with two lazy initializers for RiderRatingBottomSheet. Case 0 reads the order id from
 * the sheet's arguments. Case 1, or any other id, gets the RiderRatingViewModel scoped to the
 * sheet.
 */
package com.daldelia.quickdelivery.ui.screens.riderRating;

import android.os.BaseBundle;

import androidx.lifecycle.ViewModelProvider;

import com.calvizo.base.core.viewmodel.factory.ViewModelFactory;
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderDelegate;

import kotlin.jvm.functions.Function0;

public final class RiderRatingArgsProvider implements Function0 {
    // Selects which of the bundled lazy initializers runs.
    public final int caseId;
    public final RiderRatingBottomSheet sheet;

    public RiderRatingArgsProvider(RiderRatingBottomSheet riderRatingBottomSheet, int caseId) {
        this.caseId = caseId;
        this.sheet = riderRatingBottomSheet;
    }

    @Override
    public final Object invoke() {
        RiderRatingBottomSheet riderRatingBottomSheet = this.sheet;
        switch (this.caseId) {
            case 0:
                BaseBundle arguments = riderRatingBottomSheet.getArguments();
                if (arguments != null) {
                    String string = arguments.getString("order_id");
                    if (string != null) {
                        return string;
                    }
                }
                // Missing arguments and a missing or null "order_id" entry both give the empty
                // string, so callers never receive null.
                return "";
            default:
                // The view model is created with a CancelOrderDelegate(3) as its supplier.
                // ViewModelProvider returns an instance already stored for this sheet instead of
                // creating another.
                return new ViewModelProvider(riderRatingBottomSheet, new ViewModelFactory(RiderRatingViewModel.class, new CancelOrderDelegate(3))).get(RiderRatingViewModel.class);
        }
    }
}
