/*
 * Produces, on demand, one of three things for the full screen media fragment, picked by the id
 * given at construction: the media model read from the fragment arguments under fragment_data, a
 * video interaction object, or a player listener. The latter two are both built around the
 * fragment.
 */
package com.daldelia.quickdelivery.ui.screens.fullscreenMedia.fragment;

import android.os.Build;
import android.os.Bundle;


import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class FullScreenMediaInitializer implements Function0 {
    public final int classId;
    public final FullScreenMediaFragment fragment;

    public FullScreenMediaInitializer(FullScreenMediaFragment fullScreenMediaFragment, int classId) {
        this.classId = classId;
        this.fragment = fullScreenMediaFragment;
    }

    @Override
    public final Object invoke() {
        FullScreenMediaFragment fullScreenMediaFragment = this.fragment;
        switch (this.classId) {
            case 0:
                FullScreenMediaFragment.FullScreenMediaCompanion fullScreenMediaCompanion = FullScreenMediaFragment.FullScreenMediaCompanion;
                // Null arguments leave the model null, which leads to the all-null default below.
                Bundle arguments = fullScreenMediaFragment.getArguments();
                Serializable serializable = null;
                if (arguments != null) {
                    // Android 13 and later use the typed getSerializable overload. Older versions
                    // read the value untyped and drop anything that is not a FullScreenMediaModel,
                    // so both branches give either the model or null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        serializable = arguments.getSerializable("fragment_data", FullScreenMediaFragment.FullScreenMediaModel.class);
                    } else {
                        Serializable serializable2 = arguments.getSerializable("fragment_data");
                        if (!(serializable2 instanceof FullScreenMediaFragment.FullScreenMediaModel)) {
                            serializable2 = null;
                        }
                        serializable = (FullScreenMediaFragment.FullScreenMediaModel) serializable2;
                    }
                }
                FullScreenMediaFragment.FullScreenMediaModel fullScreenMediaModel = (FullScreenMediaFragment.FullScreenMediaModel) serializable;
                // Never returns null: a missing or mismatched model is replaced by one whose seven
                // constructor arguments are all null, so its fields may still be null.
                return fullScreenMediaModel == null ? new FullScreenMediaFragment.FullScreenMediaModel(null, null, null, null, null, null, null) : fullScreenMediaModel;
            case 1:
                FullScreenMediaFragment.FullScreenMediaCompanion fullScreenMediaCompanion2 = FullScreenMediaFragment.FullScreenMediaCompanion;
                return new FullScreenMediaFragment.FullScreenVideoInteraction(fullScreenMediaFragment);
            default:
                FullScreenMediaFragment.FullScreenMediaCompanion fullScreenMediaCompanion3 = FullScreenMediaFragment.FullScreenMediaCompanion;
                return new FullScreenMediaFragment.FullScreenPlayerListener(fullScreenMediaFragment);
        }
    }
}
