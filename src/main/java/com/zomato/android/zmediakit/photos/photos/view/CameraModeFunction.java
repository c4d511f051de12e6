/*
 * Kotlin one-argument callback that forwards a value to a CameraActivity method picked by type and
 * returns Unit. The argument is cast without a check, so a value of the wrong class for its type
 * throws ClassCastException.
 */
package com.zomato.android.zmediakit.photos.photos.view;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CameraModeFunction
    implements Function1 {
    public final int type;
    public final CameraActivity activity;

    public CameraModeFunction(CameraActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (
            type
        ) {
            // Any type other than 0 or 1 treats the value as a captured-result Pair.
            default: {
                this.activity.onCapturedResult((Pair) object);
                return Unit.INSTANCE;
            }
            case 1: {
                this.activity.refreshImagePreview((ArrayList) object);
                this.activity.showRightAction();
                return Unit.INSTANCE;
            }
            // Type 0 falls through to setupCameraMode with the value cast to CameraMode.
            case 0:
        }
        this.activity.setupCameraMode((CameraMode) object);
        return Unit.INSTANCE;
    }
}
