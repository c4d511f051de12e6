/*
 * Wraps a button click on a horizontal overlay holder as a Kotlin no-argument function, for code
 * that expects a lambda returning Unit. Every type value forwards the captured button data to
 * onButtonClicked once.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder;

import com.zomato.ui.atomiclib.data.button.ButtonData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonInvokeAction implements Function0 {
    public final int type;
    public final HorizontalOverlayViewHolder viewHolder;
    public final ButtonData buttonData;

    public ButtonInvokeAction(HorizontalOverlayViewHolder bGLayoutViewHolder, ButtonData buttonData, int type) {
        this.type = type;
        this.viewHolder = bGLayoutViewHolder;
        this.buttonData = buttonData;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.viewHolder.onButtonClicked(this.buttonData);
                // Unit.INSTANCE is returned because Function0 must return an object.
                return Unit.INSTANCE;
            default:
                this.viewHolder.onButtonClicked(this.buttonData);
                return Unit.INSTANCE;

        }
    }
}
