/*
 * Exposes the CroppyActivity cancel and failure handlers as Kotlin Function0 objects. Kind 0
 * invokes the cancel handler, any other kind invokes the failure handler, and the static method's
 * result is returned.
 */
package com.daldelia.quickdelivery.common.custom.crop.main;

import kotlin.jvm.functions.Function0;

public final class CroppyActivitySupplier implements Function0 {
    // Selects which CroppyActivity callback this instance invokes.
    public final int kind;
    public final CroppyActivity croppyActivity;

    public CroppyActivitySupplier(CroppyActivity croppyActivity, int kind) {
        this.kind = kind;
        this.croppyActivity = croppyActivity;
    }

    @Override
    public final Object invoke() {
        CroppyActivity croppyActivity = this.croppyActivity;
        switch (this.kind) {
            case 0:
                return CroppyActivity.onCropCancelled(croppyActivity);
            default:
                return CroppyActivity.onCropFailed(croppyActivity);
        }
    }
}
