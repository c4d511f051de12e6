/*
 * Lets one class back each of the age consent sheet's lazy properties; the branch is fixed at
 * construction, so a given instance always produces the same kind of value.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.calvizo.base.core.viewmodel.factory.ViewModelFactory;
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OpenAgeConsentDialogActionData;
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderDelegate;
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.AgeConsentViewModel;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

// Shared lazy initializer for AgeConsentBottomSheet: 0 = dialog data from arguments, otherwise the view model.
public final class AgeConsentLazyProvider implements Function0 {
    public final int mode;
    public final AgeConsentBottomSheet sheet;

    public AgeConsentLazyProvider(AgeConsentBottomSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        AgeConsentBottomSheet ageConsentBottomSheet = this.sheet;
        switch (this.mode) {
            case 0:
                Bundle arguments = ageConsentBottomSheet.getArguments();
                Serializable serializable = null;
                // Missing arguments or a missing key give null, and a stored object of any other
                // type is discarded, so callers get either an OpenAgeConsentDialogActionData or
                // null, never a ClassCastException.
                Serializable serializable2 = arguments != null ? arguments.getSerializable("model") : null;
                if (serializable2 instanceof OpenAgeConsentDialogActionData) {
                    serializable = serializable2;
                }
                return (OpenAgeConsentDialogActionData) serializable;
            default:
                Class modelClass = AgeConsentViewModel.class;
                CancelOrderDelegate cancelOrderDelegate = new CancelOrderDelegate(2);
                // Passing the sheet as owner scopes the view model to it, so repeated invokes on
                // the same sheet return the same instance from the provider's store.
                return new ViewModelProvider(ageConsentBottomSheet, new ViewModelFactory(modelClass, cancelOrderDelegate)).get(AgeConsentViewModel.class);
        }
    }
}
