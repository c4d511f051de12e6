/*
 * Steps a text size up by offset and returns the result only while it stays at or below max;
 * otherwise it returns null. With offset 2 and max 20, an input of 18 gives 20 and an input of 19
 * gives null.
 */
package com.calvizo.base.core.customviews.textview;

import kotlin.jvm.functions.Function1;

public final class TextSizeStepFunction implements Function1<Float, Float> {
    public final float max;
    public final float offset;

    public TextSizeStepFunction(float offset, float max) {
        this.offset = offset;
        this.max = max;
    }

    @Override
    public final Float invoke(Float obj) {
        float floatValue = obj + this.offset;
        boolean withinMax = false;
        if (floatValue <= this.max) {
            withinMax = true;
        }
        if (withinMax) {
            return Float.valueOf(floatValue);
        }
        return null;
    }
}
