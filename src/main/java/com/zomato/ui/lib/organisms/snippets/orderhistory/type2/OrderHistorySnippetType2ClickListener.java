/*
 * Dispatches clicks on the parts of a type-2 order history snippet, with the part fixed by the
 * branch given at construction. The branches are 0 the whole snippet, 1 the footer, 2 the top
 * container, 3 the top right button, 4 the top right icon, 5 the bottom left button, and any other
 * value the bottom container. Branches 0 to 3 first track the clicked part's data when a UI
 * library delegate is registered, then call the interaction. Tracking and callback are checked
 * separately, so either may run without the other. Data and interaction are read at click time,
 * and missing links in a data chain become null arguments.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.init.UiLibBridge;

/**
 * Click listener of the snippet's parts, chosen by branch.
 */
public final class OrderHistorySnippetType2ClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 each pick one part; 6, -1 or any other value takes the bottom container path.
     */
    public final int branch;
    public final OrderHistorySnippetType2 snippet;

    public OrderHistorySnippetType2ClickListener(OrderHistorySnippetType2 orderHistorySnippetType2, int branch) {
        this.branch = branch;
        this.snippet = orderHistorySnippetType2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0: {
                OrderHistorySnippetType2 orderHistorySnippetType2 = this.snippet;
                int i = OrderHistorySnippetType2.DEFAULT_VALUE;
                // Tracking requires a registered delegate; the whole snippet data, possibly null,
                // goes to trackWithDataProvider.
                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    new AnalyticsTrackingProvider().trackWithDataProvider(orderHistorySnippetType2.getData());
                }
                OrderHistorySnippetType2.Interaction interaction = orderHistorySnippetType2.getInteraction();
                if (interaction != null) {
                    interaction.onOrderHistoryType2SnippetClicked(orderHistorySnippetType2.getData());
                }
                return;
            }
            case 1: {
                OrderHistorySnippetType2 orderHistorySnippetType22 = this.snippet;
                int i2 = OrderHistorySnippetType2.DEFAULT_VALUE;
                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider2 = new AnalyticsTrackingProvider();
                    OrderHistorySnippetType2Data data = orderHistorySnippetType22.getData();
                    OrderHistorySnippetType2BottomContainer bottomContainer;
                    FooterData footerData;
                    // The footer is looked up here for tracking and again below for the callback,
                    // because each step runs on its own condition.
                    if (data != null && (bottomContainer = data.getBottomContainer()) != null) {
                        footerData = bottomContainer.getFooterData();
                    } else {
                        footerData = null;
                    }
                    analyticsTrackingProvider2.trackWithDataProvider(footerData);
                }
                OrderHistorySnippetType2.Interaction interaction2 = orderHistorySnippetType22.getInteraction();
                if (interaction2 != null) {
                    ActionItemData clickAction2 = null;
                    OrderHistorySnippetType2Data data2 = orderHistorySnippetType22.getData();
                    if (data2 != null) {
                        OrderHistorySnippetType2BottomContainer bottomContainer3 = data2.getBottomContainer();
                        if (bottomContainer3 != null) {
                            FooterData footerData2 = bottomContainer3.getFooterData();
                            if (footerData2 != null) {
                                clickAction2 = footerData2.getFooterClickAction();
                            }
                        }
                    }
                    // Only the footer's click action reaches the callback; it is null when the
                    // data, bottom container or footer is missing.
                    interaction2.onOrderHistoryType2HandleCLickAction(clickAction2);
                }
                return;
            }
            case 2: {
                OrderHistorySnippetType2 orderHistorySnippetType23 = this.snippet;
                int i3 = OrderHistorySnippetType2.DEFAULT_VALUE;
                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider3 = new AnalyticsTrackingProvider();
                    OrderHistorySnippetType2Data data3 = orderHistorySnippetType23.getData();
                    // Tracks the top container itself, while the callback below receives the whole
                    // data.
                    analyticsTrackingProvider3.trackWithDataProvider(data3 != null ? data3.getTopContainer() : null);
                }
                OrderHistorySnippetType2.Interaction interaction3 = orderHistorySnippetType23.getInteraction();
                if (interaction3 != null) {
                    interaction3.onOrderHistoryType2SnippetTopContainerClicked(orderHistorySnippetType23.getData());
                }
                return;
            }
            case 3: {
                OrderHistorySnippetType2 orderHistorySnippetType24 = this.snippet;
                int i4 = OrderHistorySnippetType2.DEFAULT_VALUE;
                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider4 = new AnalyticsTrackingProvider();
                    OrderHistorySnippetType2Data data4 = orderHistorySnippetType24.getData();
                    OrderHistorySnippetType2TopContainer topContainer3;
                    ButtonData rightButton2;
                    if (data4 != null && (topContainer3 = data4.getTopContainer()) != null) {
                        rightButton2 = topContainer3.getRightButton();
                    } else {
                        rightButton2 = null;
                    }
                    // The button object is tracked; the callback gets its click action instead.
                    analyticsTrackingProvider4.trackWithDataProvider(rightButton2);
                }
                OrderHistorySnippetType2.Interaction interaction4 = orderHistorySnippetType24.getInteraction();
                if (interaction4 != null) {
                    ActionItemData clickAction = null;
                    OrderHistorySnippetType2Data data5 = orderHistorySnippetType24.getData();
                    if (data5 != null) {
                        OrderHistorySnippetType2TopContainer topContainer2 = data5.getTopContainer();
                        if (topContainer2 != null) {
                            ButtonData rightButton = topContainer2.getRightButton();
                            if (rightButton != null) {
                                clickAction = rightButton.getClickAction();
                            }
                        }
                    }
                    // Passes the data read for this call together with the button's click action;
                    // either may be null.
                    interaction4.onOrderHistoryType2TopRightButtonClicked(data5, clickAction);
                }
                return;
            }
            case 4: {
                // This branch and branch 5 do no tracking and only call the interaction.
                OrderHistorySnippetType2.Interaction interaction5 = this.snippet.getInteraction();
                if (interaction5 != null) {
                    // The snippet view's id as text; for example, id 42 becomes "42", and an unset
                    // id (View.NO_ID) becomes "-1".
                    String valueOf = String.valueOf(this.snippet.getId());
                    ActionItemData clickAction3 = null;
                    OrderHistorySnippetType2Data data6 = this.snippet.getData();
                    if (data6 != null) {
                        OrderHistorySnippetType2TopContainer topContainer5 = data6.getTopContainer();
                        if (topContainer5 != null) {
                            IconData rightIcon = topContainer5.getRightIcon();
                            if (rightIcon != null) {
                                clickAction3 = rightIcon.getClickAction();
                            }
                        }
                    }
                    // The third argument comes from the snippet's getTopContainerRightIcon,
                    // separately from the icon data that supplies the click action.
                    interaction5.onOrderHistoryType2RightIconClicked(valueOf, clickAction3, this.snippet.getTopContainerRightIcon());
                }
                return;
            }
            case 5: {
                OrderHistorySnippetType2.Interaction interaction6 = this.snippet.getInteraction();
                if (interaction6 != null) {
                    ButtonData bottomLeftButton = null;
                    OrderHistorySnippetType2Data data7 = this.snippet.getData();
                    if (data7 != null) {
                        OrderHistorySnippetType2BottomContainer bottomContainer4 = data7.getBottomContainer();
                        if (bottomContainer4 != null) {
                            bottomLeftButton = bottomContainer4.getBottomLeftButton();
                        }
                    }
                    // The whole button data is passed rather than its click action; it is null if
                    // any link is missing.
                    interaction6.onOrderHistoryType2BottomLeftButtonClicked(bottomLeftButton);
                }
                return;
            }
            default: {
                OrderHistorySnippetType2 orderHistorySnippetType25 = this.snippet;
                OrderHistorySnippetType2Data data8 = orderHistorySnippetType25.getData();
                OrderHistorySnippetType2BottomContainer bottomContainer5;
                ActionItemData clickAction4;
                // Whether a bottom container click action exists decides between the interaction
                // callback and a plain view click.
                if (data8 != null && (bottomContainer5 = data8.getBottomContainer()) != null) {
                    clickAction4 = bottomContainer5.getClickAction();
                } else {
                    clickAction4 = null;
                }
                // When an action exists but no interaction is set, the tap is dropped and does not
                // fall back to performClick.
                if (clickAction4 != null) {
                    OrderHistorySnippetType2.Interaction interaction7 = orderHistorySnippetType25.getInteraction();
                    if (interaction7 != null) {
                        OrderHistorySnippetType2Data data9 = orderHistorySnippetType25.getData();
                        // Passes the bottom container, read again from the data, rather than the
                        // click action found above.
                        interaction7.onOrderHistoryType2SnippetBottomContainerClicked(data9 != null ? data9.getBottomContainer() : null);
                    }
                } else {
                    // With no action, the tap is re-dispatched as a click on the snippet view
                    // itself, which reaches whatever click listener that view has.
                    orderHistorySnippetType25.performClick();
                }
                return;
            }
        }
    }
}
