package com.zomato.android.zmediakit.photos.photos.view;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Adapter for a CameraActivity callback. 0 takes a CameraMode, 1 takes an ArrayList of previews,
 * and any other value takes a recording result Pair. The argument is cast unchecked, so it must
 * match that type.
 */
public final class CameraModeFunction
    implements Function1 {
    public final int type;
    public final CameraActivity activity;

    public CameraModeFunction(CameraActivity activity, int n) {
        this.type = n;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (
            type
        ) {
            default: {
                return CameraActivity.onRecordingResult(this.activity, (Pair) object);
            }
            case 1: {
                return CameraActivity.onImagePreviewsChanged(this.activity, (ArrayList) object);
            }
            case 0:
        }
        return CameraActivity.onCameraModeChanged(this.activity, (CameraMode) object);
    }
}
