/*
 * Routes clicks on a ZWalletCartInputView to one of four behaviours, chosen by the integer mode
 * fixed at construction. Mode 0 enables the edit text of the input layout, then reports its focus
 * state to the view's interaction. Mode 1 makes the expanded field editable and reports focus the
 * same way. Mode 2 saves the typed amount into the checkbox container data, collapses the view,
 * re-runs error validation and forwards the expanded button's click action. Any other mode toggles
 * expansion. Each click reads the view's data, interaction and child views afresh, so later
 * changes to them take effect.
 */
package com.zomato.walletkit.wallet.cart;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;
import com.zomato.walletkit.wallet.commons.utils.ZWalletUtil;

public final class CartInputClickListener implements View.OnClickListener {

    // Selects which part of the cart input view this listener handles
    public final int mode;
    /**
     * Only references are kept, so every branch sees the view's current data, interaction and
     * fields at click time.
     */
    public final ZWalletCartInputView inputView;

    public CartInputClickListener(ZWalletCartInputView inputView, int mode) {
        this.mode = mode;
        this.inputView = inputView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Both edit-text flags are set only when the layout and its edit text exist; if
                // either is missing the branch goes straight to the interaction callback.
                TextInputLayout textInputLayout = this.inputView.getInputLayout();
                if (textInputLayout != null) {
                    TextView editText = textInputLayout.getEditText();
                    if (editText != null) {
                        editText.setCursorVisible(true);
                    }
                    View editText2 = textInputLayout.getEditText();
                    if (editText2 != null) {
                        editText2.setFocusableInTouchMode(true);
                    }
                }
                ZWalletCartInputView.ZWalletCartInputViewInteraction interaction = this.inputView.interaction;
                if (interaction != null) {
                    TextInputLayout textInputLayout2 = this.inputView.getInputLayout();
                    View focusView;
                    // The focus argument is a nullable Boolean: null when the layout or its edit
                    // text is missing, otherwise whether the edit text has focus right now; a
                    // CartInputFunction built with mode 3 goes along with it.
                    interaction.onEditTextClicked((textInputLayout2 == null || (focusView = textInputLayout2.getEditText()) == null) ? null : focusView.hasFocus(), new CartInputFunction(this.inputView, 3));
                    return;
                }
                return;
            case 1:
                ZTextInputField zTextInputField = this.inputView.getExpandedField();
                if (zTextInputField != null) {
                    zTextInputField.setEditable(true);
                }
                ZWalletCartInputView.ZWalletCartInputViewInteraction interaction2 = this.inputView.interaction;
                if (interaction2 != null) {
                    SushiTextInputField sushiTextInputField = this.inputView.getExpandedField();
                    View editText3;
                    // Same focus rule as mode 0, but read from the expanded field's input edit
                    // text and paired with a CartInputFunction built with mode 0.
                    interaction2.onEditTextClicked((sushiTextInputField == null || (editText3 = sushiTextInputField.getInputEditText()) == null) ? null : editText3.hasFocus(), new CartInputFunction(this.inputView, 0));
                    return;
                }
                return;
            case 2:
                ZWalletCartInputData zWalletCartInputData = this.inputView.data;
                ZWalletCartInputData.CheckboxContainerData checkboxContainerData = zWalletCartInputData != null ? zWalletCartInputData.getCheckboxContainerData() : null;
                if (checkboxContainerData != null) {
                    Editable text = this.inputView.getExpandedField().getInputEditText().getText();
                    String typedText;
                    // Null text becomes "" before sanitizing; if the sanitized string is empty or
                    // exceeds the int range, the previous threshold is kept.
                    try {
                        // Worked example: if sanitizing yields "1500", the threshold becomes 1500;
                        // it is written before the collapse and validation below, so any later
                        // step that reads the data sees the new amount.
                        checkboxContainerData.setThresholdAmount(Integer.parseInt(ZWalletUtil.INSTANCE.sanitizeNumericString((text == null || (typedText = text.toString()) == null) ? "" : typedText)));
                    } catch (NumberFormatException ignored) {
                        // Keep the previous threshold amount.
                    }
                }
                // Passing Boolean.FALSE forces the collapsed state instead of flipping it, as the
                // null argument in modes 3 and default does.
                this.inputView.toggleExpanded(Boolean.FALSE, true);
                ActionItemData actionItemData = null;
                // Validation runs only when the error text view exists; the text field data passed
                // is null when the view has no data.
                StaticTextView staticTextView = this.inputView.getErrorText();
                if (staticTextView != null) {
                    ZWalletCartInputData zWalletCartInputData2 = this.inputView.data;
                    this.inputView.validateAndShowError(staticTextView, zWalletCartInputData2 != null ? zWalletCartInputData2.getTextFieldData() : null, null);
                }
                ZWalletCartInputView.ZWalletCartInputViewInteraction interaction3 = this.inputView.interaction;
                if (interaction3 != null) {
                    ZWalletCartInputData zWalletCartInputData4 = this.inputView.data;
                    ZWalletCartInputData.CheckboxContainerData checkboxContainerData2;
                    ZWalletCartInputData.ExpandedContainerData expandedContainerData;
                    ButtonData buttonData;
                    // The click action stays null if any step of the data, checkbox container,
                    // expanded container, button chain is missing; the interaction is still
                    // called, with null.
                    if (zWalletCartInputData4 != null && (checkboxContainerData2 = zWalletCartInputData4.getCheckboxContainerData()) != null && (expandedContainerData = checkboxContainerData2.getExpandedContainerData()) != null && (buttonData = expandedContainerData.getButtonData()) != null) {
                        actionItemData = buttonData.getClickAction();
                    }
                    interaction3.onCheckboxContainerRightButtonClicked(actionItemData);
                    return;
                }
                return;
            case 3:
                // The null argument (toggleExpanded's default for newValue) lets toggleExpanded decide
                // the expanded state.
                this.inputView.toggleExpanded(null, true);
                return;
            default:
                // Same action as mode 3, so unknown modes also toggle expansion.
                this.inputView.toggleExpanded(null, true);
                return;
        }
    }
}
