/*
 * Click listener for a type 2 ticket snippet with four modes: 0 and 1 step its middle pager one
 * page back or forward, 2 reports the bottom button click with the whole current data, and any
 * other mode reports the second bottom button with only its click action. Pager steps read the
 * pager's current item and then set the neighbouring index. Bottom button clicks go to the
 * snippet's Interaction and are dropped when it is null.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2;

import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager;

public final class ZTicketSnippetType2ClickHandler implements View.OnClickListener {
    // 0 pages back, 1 pages forward, 2 handles the bottom button, anything else the second bottom button.
    public final int mode;
    public final ZTicketSnippetType2 snippet;

    public ZTicketSnippetType2ClickHandler(ZTicketSnippetType2 zTicketSnippetType2, int mode) {
        this.mode = mode;
        this.snippet = zTicketSnippetType2;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    ZTicketSnippetType2 zTicketSnippetType2 = this.snippet;
                    EnhancedViewPager pager = zTicketSnippetType2.getMiddlePager();
                    if (pager != null) {
                        int currentItem = pager.getCurrentItem();
                        // The pager is fetched a second time before setting the item, and the step
                        // is skipped if that call returns null.
                        EnhancedViewPager pager2 = zTicketSnippetType2.getMiddlePager();
                        if (pager2 != null) {
                            // From item 3 this requests item 2; from item 0 it requests -1, and
                            // how that index is handled is left to the pager.
                            currentItem--;
                            pager2.setCurrentItem(currentItem);
                        }
                    }
                    return;
                }
            case 1:
                {
                    ZTicketSnippetType2 zTicketSnippetType2 = this.snippet;
                    EnhancedViewPager pager = zTicketSnippetType2.getMiddlePager();
                    if (pager != null) {
                        int currentItem = pager.getCurrentItem();
                        EnhancedViewPager pager2 = zTicketSnippetType2.getMiddlePager();
                        if (pager2 != null) {
                            // From item 3 this requests item 4; no upper bound is checked here,
                            // and the pager's setCurrentItem receives the raw index.
                            currentItem++;
                            pager2.setCurrentItem(currentItem);
                        }
                    }
                    return;
                }
            case 2:
                {
                    ZTicketSnippetType2 zTicketSnippetType2 = this.snippet;
                    ZTicketSnippetType2.Interaction interaction = zTicketSnippetType2.getInteraction();
                    if (interaction != null) {
                        // Unlike the second button, this passes the whole current data, possibly
                        // null.
                        interaction.onZTicketSnippetType2BottomButtonClicked(zTicketSnippetType2.getCurrentData());
                    }
                    return;
                }
            default:
                {
                    ZTicketSnippetType2 zTicketSnippetType2 = this.snippet;
                    ZTicketSnippetType2.Interaction interaction = zTicketSnippetType2.getInteraction();
                    if (interaction != null) {
                        TicketSnippetType2Data ticketSnippetType2Data = zTicketSnippetType2.getCurrentData();
                        BottomContainerData bottomContainer;
                        ButtonData button2Data;
                        ActionItemData clickAction;
                        // Any missing link among data, bottom container and second button yields a
                        // null click action, which is still passed on to the interaction.
                        if (ticketSnippetType2Data != null && (bottomContainer = ticketSnippetType2Data.getBottomContainer()) != null
                                && (button2Data = bottomContainer.getButton2Data()) != null) {
                            clickAction = button2Data.getClickAction();
                        } else {
                            clickAction = null;
                        }
                        interaction.onZTicketSnippetType2BottomButton2Clicked(clickAction);
                    }
                    return;
                }
        }
    }
}
