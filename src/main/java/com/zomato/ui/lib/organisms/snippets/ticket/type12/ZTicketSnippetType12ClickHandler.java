/*
 * Click listener for a type 12 ticket snippet that forwards clicks to the interaction given at
 * construction. Mode 0 passes the snippet's whole data from getData, while other modes pass only
 * the click action of the data's right tag. A null interaction drops the click in both modes.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type12;

import android.view.View;

import com.zomato.ui.atomiclib.data.TagData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

public final class ZTicketSnippetType12ClickHandler implements View.OnClickListener {
    // 0 handles a click on the snippet, anything else a click on its right tag.
    public final int mode;
    public final ZTicketSnippetType12.TicketSnippetType12Interaction interaction;
    public final ZTicketSnippetType12 snippet;

    public ZTicketSnippetType12ClickHandler(ZTicketSnippetType12.TicketSnippetType12Interaction ticketSnippetType12Interaction, ZTicketSnippetType12 zTicketSnippetType12, int mode) {
        this.mode = mode;
        this.interaction = ticketSnippetType12Interaction;
        this.snippet = zTicketSnippetType12;
    }

    @Override
    public final void onClick(View view) {
        ZTicketSnippetType12 zTicketSnippetType12 = this.snippet;
        ZTicketSnippetType12.TicketSnippetType12Interaction ticketSnippetType12Interaction = this.interaction;
        switch (mode) {
            case 0:
                if (ticketSnippetType12Interaction != null) {
                    ticketSnippetType12Interaction.onTicketSnippetType12Clicked(zTicketSnippetType12.getData());
                }
                return;
            default:
                if (ticketSnippetType12Interaction != null) {
                    // Data is read at click time, so the action follows the currently bound data.
                    TicketSnippetType12Data ticketSnippetType12Data = zTicketSnippetType12.getData();
                    TagData rightTag;
                    ActionItemData clickAction;
                    // Missing data or a missing right tag both give a null click action, which is
                    // still passed on, so the interaction is called on every right tag click and
                    // must accept null.
                    if (ticketSnippetType12Data != null && (rightTag = ticketSnippetType12Data.getRightTag()) != null) {
                        clickAction = rightTag.getClickAction();
                    } else {
                        clickAction = null;
                    }
                    ticketSnippetType12Interaction.onTicketSnippetType12RightTagClicked(clickAction);
                }
                return;
        }
    }
}
