/*
 * Callback contract for a dialog fragment's outcome: positive click, negative click or dismissal,
 * each receiving the dialog, a bundle and a `which` index.
 */
package com.calvizo.consumerappsdk.deprecated.clickhandler;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public interface DialogResultListener {
    void onDialogPositiveClick(@NonNull DialogFragment dialogFragment, Bundle bundle1, int which);

    void onDialogNegativeClick(@NonNull DialogFragment dialogFragment, Bundle bundle, int which);

    void onDialogDismiss(@NonNull DialogFragment dialogFragment, Bundle bundle, int which);
}
