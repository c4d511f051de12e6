/*
 * Kotlin one-argument function that writes a string into one text view of the owning alert dialog:
 * type 0 targets the message, type 1 the positive button, and any other type the negative button.
 */
package com.zomato.android.zcommons.dialogs;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogTextSetter implements Function1<String, Unit> {
    public final int type;

    public final ZCustomAlertDialog owner;

    public DialogTextSetter(ZCustomAlertDialog dialog, int type) {
        this.type = type;
        this.owner = dialog;
    }

    @Override
    public Unit invoke(String text) {
        //noinspection SwitchIntDef
        switch (this.type) {
            case 0:
                TextView desc = this.owner.getMessageView();
                // If the dialog does not have this view, the text is not applied anywhere.
                if (desc != null) {
                    desc.setText(text);
                }
                break;
            case 1:
                TextView positiveButton = this.owner.getPositiveButton();
                if (positiveButton != null) {
                    positiveButton.setText(text);
                }
                break;
            default:
                TextView negativeButton = this.owner.getNegativeButton();
                if (negativeButton != null) {
                    negativeButton.setText(text);
                }
                break;
        }
        // Returning Unit.INSTANCE lets this be passed wherever Kotlin expects a (String) -> Unit
        // lambda.
        return Unit.INSTANCE;
    }
}
