/*
 * Kotlin function that turns an Integer pixel count into a Long: pixels divided by the media files
 * recycler's display density, truncated, then doubled; the mode does not change the result.
 */
package com.zomato.chatsdk.chatuikit.molecules;

import kotlin.jvm.functions.Function1;

public final class DensityScaleFunction implements Function1 {

    public final ChatMediaInputField field;
    public final int mode;

    public DensityScaleFunction(ChatMediaInputField chatMediaInputField, int mode) {
        this.mode = mode;
        this.field = chatMediaInputField;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (mode) {
            case 0:
                // The float quotient is truncated before doubling: 100 px at density 3.0 gives
                // 33.33, cut to 33, and returned as 66L.
                return Long.valueOf(2L * (long)((float)((Integer)p1).intValue() / this.field.getMediaFilesRecycler().getResources().getDisplayMetrics().density));
            default:
                return Long.valueOf(2L * (long)((float)((Integer)p1).intValue() / this.field.getMediaFilesRecycler().getResources().getDisplayMetrics().density));
        }
    }
}
