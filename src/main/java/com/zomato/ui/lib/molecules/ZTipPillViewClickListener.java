/*
 * Routes clicks from a tip pill view to its listener, choosing the behaviour by the type number
 * fixed at construction. Type 0 reports an edit of the pill's data. Any other type treats the
 * click as submitting the pill's text input field. The trimmed text either submits a dismiss or
 * stores a new nonzero amount before submitting. Afterwards the field is reset. The listener and
 * pill data are read from the view on each click, so they may change or be null between clicks.
 */
package com.zomato.ui.lib.molecules;

import android.view.View;

import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;
import com.zomato.ui.atomiclib.utils.CommonUtilsKtKt;
import com.zomato.ui.atomiclib.utils.ViewUtils;
import com.zomato.ui.lib.data.ztiptagview.ZCustomTipButtonData;
import com.zomato.ui.lib.data.ztiptagview.ZTipInputTextData;
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData;

import kotlin.text.StringsKt;

public final class ZTipPillViewClickListener implements View.OnClickListener {
    public final int type;
    public final ZTipPillView pillView;

    public ZTipPillViewClickListener(ZTipPillView zTipPillView, int type) {
        this.type = type;
        this.pillView = zTipPillView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Edit tap: hands the current pill data to the listener as it is, without reading the
            // input field; with no listener the click does nothing.
            case 0:
                ZTipPillView zTipPillView = this.pillView;
                ZTipPillView.TipPillListener tipPillListener = zTipPillView.tipToggleListener;
                if (tipPillListener != null) {
                    tipPillListener.onTipEdited(zTipPillView.pillData);
                    return;
                }
                return;
            // Submit tap: turns the field's text into a trimmed string, for example " 20 " becomes
            // "20"; a missing field or text gives "", so the later checks never see null.
            default:
                ZTipPillView zTipPillView2 = this.pillView;
                ZTextInputField zTextInputField = zTipPillView2.textInputField;
                CharSequence inputText;
                CharSequence trimmedText;
                String inputValue;
                if (zTextInputField == null || (inputText = zTextInputField.getInputText()) == null
                        || (trimmedText = StringsKt.trim(inputText)) == null || (inputValue = trimmedText.toString()) == null) {
                    inputValue = "";
                }
                ZTipPillViewData zTipPillViewData;
                ZTipInputTextData textfield;
                ZCustomTipButtonData rightButton;
                // An empty field counts as a dismiss only when the pill's text field has a right
                // button whose dismiss flag is set; the pill data is then submitted with its
                // amount unchanged.
                if (inputValue.length() == 0 && (zTipPillViewData = zTipPillView2.pillData) != null
                        && (textfield = zTipPillViewData.getTextfield()) != null
                        && (rightButton = textfield.getRightButton()) != null && rightButton.getDismiss()) {
                    ZTipPillView.TipPillListener tipPillListener2 = zTipPillView2.tipToggleListener;
                    if (tipPillListener2 != null) {
                        tipPillListener2.onTipSubmitted(zTipPillView2.pillData);
                    }
                    ZTipPillViewData zTipPillViewData2 = zTipPillView2.pillData;
                    ZTipInputTextData textfield2;
                    ZCustomTipButtonData rightButton2;
                    if (zTipPillViewData2 != null && (textfield2 = zTipPillViewData2.getTextfield()) != null
                            && (rightButton2 = textfield2.getRightButton()) != null) {
                        rightButton2.getDismiss();
                    }
                } else if (CommonUtilsKtKt.isNumericString(inputValue) && CommonUtilsKtKt.isNonZero(Double.parseDouble(inputValue))) {
                    ZTipPillViewData zTipPillViewData3 = zTipPillView2.pillData;
                    if (zTipPillViewData3 != null) {
                        zTipPillViewData3.setAmount(Double.parseDouble(inputValue));
                    }
                    // The amount is set before the listener runs, so the listener receives pill
                    // data that already holds the typed value.
                    ZTipPillView.TipPillListener tipPillListener3 = zTipPillView2.tipToggleListener;
                    if (tipPillListener3 != null) {
                        tipPillListener3.onTipSubmitted(zTipPillView2.pillData);
                    }
                }
                ZTextInputField zTextInputField2 = zTipPillView2.textInputField;
                if (zTextInputField2 != null) {
                    // Resets the input field with empty text data
                    ViewUtils.INSTANCE.setInputTextData(zTextInputField2, ZTextData.create(24, null, ""));
                    return;
                }
                return;
        }
    }
}
