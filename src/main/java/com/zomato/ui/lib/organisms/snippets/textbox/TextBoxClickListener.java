/*
 * Click handler for a TextBoxSnippet whose type picks the action. Type 0 empties the text field, 1
 * runs the click action of the icon from getIconData, 2 runs that of the right icon, and any other
 * value runs that of the right button. The three action cases read the snippet's current
 * TextFieldData at click time and pass the ActionItemData to its FormFieldInteraction.
 */
package com.zomato.ui.lib.organisms.snippets.textbox;

import android.text.Editable;
import android.view.View;

import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.data.textfield.FormFieldInteraction;
import com.zomato.ui.lib.data.textfield.TextFieldData;

public final class TextBoxClickListener implements View.OnClickListener {
    public final int type;
    public final TextBoxSnippet snippet;

    public TextBoxClickListener(TextBoxSnippet textBoxSnippet, int type) {
        this.type = type;
        this.snippet = textBoxSnippet;
    }

    @Override
    public final void onClick(View view) {
        TextBoxSnippet textBoxSnippet = this.snippet;
        switch (this.type) {
            case 0:
                // Only the Editable is null-checked; getEditTextField and getEditText are expected
                // to return non-null here. clear() empties the existing Editable in place.
                Editable text = textBoxSnippet.getEditTextField().getEditText().getText();
                if (text != null) {
                    text.clear();
                }
                return;
            case 1:
                // Each link (data, icon, click action and interaction) is checked for null; if any
                // one is missing, the click does nothing and no error is raised.
                TextFieldData textFieldData = textBoxSnippet.getCurrentData();
                if (textFieldData != null) {
                    // getIconData is the icon handled by type 1, distinct from the
                    // getRightIconData icon used by type 2.
                    IconData iconData = textFieldData.getIconData();
                    if (iconData != null) {
                        ActionItemData actionItemData = iconData.getClickAction();
                        if (actionItemData != null) {
                            FormFieldInteraction formFieldInteraction = textBoxSnippet.getInteraction();
                            if (formFieldInteraction != null) {
                                formFieldInteraction.handleClickAction(actionItemData);
                            }
                        }
                    }
                }
                return;
            case 2:
                // Same chain as type 1, but through getRightIconData.
                TextFieldData textFieldData3 = textBoxSnippet.getCurrentData();
                if (textFieldData3 != null) {
                    IconData iconData2 = textFieldData3.getRightIconData();
                    if (iconData2 != null) {
                        ActionItemData actionItemData2 = iconData2.getClickAction();
                        if (actionItemData2 != null) {
                            FormFieldInteraction formFieldInteraction3 = textBoxSnippet.getInteraction();
                            if (formFieldInteraction3 != null) {
                                formFieldInteraction3.handleClickAction(actionItemData2);
                            }
                        }
                    }
                }
                return;
            default:
                // Any type other than 0 to 2 lands here and uses the right button's click action,
                // not an icon's.
                TextFieldData textFieldData4 = textBoxSnippet.getCurrentData();
                if (textFieldData4 != null) {
                    ButtonData buttonData2 = textFieldData4.getRightButton();
                    if (buttonData2 != null) {
                        ActionItemData actionItemData3 = buttonData2.getClickAction();
                        if (actionItemData3 != null) {
                            FormFieldInteraction formFieldInteraction5 = textBoxSnippet.getInteraction();
                            if (formFieldInteraction5 != null) {
                                formFieldInteraction5.handleClickAction(actionItemData3);
                            }
                        }
                    }
                }
                return;
        }
    }
}
