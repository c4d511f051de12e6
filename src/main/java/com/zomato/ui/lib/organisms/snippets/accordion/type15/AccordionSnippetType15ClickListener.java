/*
 * Reports a tap on an accordion row's right button to the view holder's interaction. It passes the
 * holder's current snippet data and the click action of the button given at construction. Both
 * type values produce the same call, one written with a ternary and one with an if-else. Nothing
 * happens when the holder has no interaction set.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type15;

import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class AccordionSnippetType15ClickListener implements View.OnClickListener {
    public final int type;
    public final AccordionSnippetType15VH viewHolder;
    public final ButtonData button;

    /**
     * The button is captured once here, so a later tap reports this button's action even if the
     * holder has since bound other data; the snippet data, by contrast, is read at tap time.
     */
    public AccordionSnippetType15ClickListener(AccordionSnippetType15VH variationSnippetType15VH, ButtonData buttonData, int type) {
        this.type = type;
        this.viewHolder = variationSnippetType15VH;
        this.button = buttonData;
    }

    @Override
    public final void onClick(View view) {
        ActionItemData actionItemData;
        switch (this.type) {
            case 0:
                AccordionSnippetType15VH variationSnippetType15VH = this.viewHolder;
                AccordionSnippetType15VH.AccordionInteraction accordionInteraction = variationSnippetType15VH.getInteraction();
                if (accordionInteraction != null) {
                    AccordionSnippetDataType15 accordionSnippetDataType15 = variationSnippetType15VH.getSnippetData();
                    ButtonData buttonData = this.button;
                    // A null button yields a null action, and the interaction is still notified
                    // with the snippet data.
                    accordionInteraction.handleAccordionSnippetType15RightButtonTap(accordionSnippetDataType15, buttonData != null ? buttonData.getClickAction() : null);
                    return;
                }
                return;
            default:
                AccordionSnippetType15VH variationSnippetType15VH2 = this.viewHolder;
                AccordionSnippetType15VH.AccordionInteraction accordionInteraction2 = variationSnippetType15VH2.getInteraction();
                if (accordionInteraction2 != null) {
                    AccordionSnippetDataType15 accordionSnippetDataType152 = variationSnippetType15VH2.getSnippetData();
                    ButtonData buttonData2 = this.button;
                    // Same null handling as the first branch: no button means a null action is
                    // passed.
                    if (buttonData2 != null) {
                        actionItemData = buttonData2.getClickAction();
                    } else {
                        actionItemData = null;
                    }
                    accordionInteraction2.handleAccordionSnippetType15RightButtonTap(accordionSnippetDataType152, actionItemData);
                    return;
                }
                return;
        }
    }
}
