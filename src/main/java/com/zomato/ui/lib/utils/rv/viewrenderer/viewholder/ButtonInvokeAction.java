package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder;

import com.zomato.ui.atomiclib.data.button.ButtonData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 that forwards the stored button data to the holder's button handler; every type runs
 * the same call.
 */
public final class ButtonInvokeAction implements Function0 {
    public final int type;
    public final BGLayoutViewHolder viewHolder;
    public final ButtonData buttonData;

    public ButtonInvokeAction(BGLayoutViewHolder bGLayoutViewHolder, ButtonData buttonData, int i) {
        this.type = i;
        this.viewHolder = bGLayoutViewHolder;
        this.buttonData = buttonData;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                BGLayoutViewHolder bGLayoutViewHolder = this.viewHolder;
                ButtonData data = this.buttonData;
                // The VIEW_TYPE read is unused and has no effect on the call.
                int viewType = BGLayoutViewHolder.VIEW_TYPE;
                bGLayoutViewHolder.onButtonClicked(data);
                // Returns Unit because Kotlin callers expect a value from Function0.
                return Unit.INSTANCE;
            default:
                BGLayoutViewHolder buttonViewHolder = this.viewHolder;
                ButtonData buttonData = this.buttonData;
                int i = BGLayoutViewHolder.VIEW_TYPE;
                buttonViewHolder.onButtonClicked(buttonData);
                return Unit.INSTANCE;

        }
    }
}
