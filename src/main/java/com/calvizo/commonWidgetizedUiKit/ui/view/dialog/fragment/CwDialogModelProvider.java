/*
 * Reads the dialog fragment's model from its arguments under the fragment_data key. If there are
 * no arguments, or they hold no model of that class, it returns a new model built from null and an
 * empty map.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog.fragment;

import android.os.Build;
import android.os.Bundle;


import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class CwDialogModelProvider implements Function0 {
    public final CwFragmentForDialog fragment;

    public CwDialogModelProvider(CwFragmentForDialog cwFragmentForDialog) {
        this.fragment = cwFragmentForDialog;
    }

    @Override
    public final Object invoke() {
        CwFragmentForDialog.CwFragmentForDialogModel cwFragmentForDialogModel;
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            // From API 33 the typed getSerializable overload is used, which yields null for a
            // value of another class. Older versions use the untyped call with an instanceof
            // check, which gives the same result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Serializable dialogFragmentData = arguments.getSerializable("fragment_data", CwFragmentForDialog.CwFragmentForDialogModel.class);
                cwFragmentForDialogModel = (CwFragmentForDialog.CwFragmentForDialogModel) dialogFragmentData;
            } else {
                Serializable serializable = arguments.getSerializable("fragment_data");
                cwFragmentForDialogModel = serializable instanceof CwFragmentForDialog.CwFragmentForDialogModel ? (CwFragmentForDialog.CwFragmentForDialogModel) serializable : null;
            }
            if (cwFragmentForDialogModel != null) {
                return cwFragmentForDialogModel;
            }
        }
        // A new fallback model is built on each call that finds no usable data.
        return new CwFragmentForDialog.CwFragmentForDialogModel(null, kotlin.collections.MapsKt.emptyMap());
    }
}
