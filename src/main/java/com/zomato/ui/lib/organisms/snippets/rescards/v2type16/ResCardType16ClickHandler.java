/*
 * Routes taps on a type-16 restaurant card to the card's Interaction listener, with the int id
 * given at construction deciding which card element was tapped. Each branch walks the card's data
 * from getCardData() down to the tapped element's ActionItemData. It hands that action to one
 * listener method, or hands null when any link in the chain is missing. The branches differ in
 * what they check first: some check the listener before the data, so they still call it with a
 * null action when the card has no data, while others return without any call when the data is
 * null. Only the dismiss branch changes views itself.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16;

import android.view.View;

import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

/**
 * Holds the card and a fixed branch selector; every onClick call reads the card's listener and
 * data at click time, so whatever data is bound when the tap happens is what gets forwarded, not
 * what was bound when the listener was attached.
 */
public final class ResCardType16ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 6 pick the named cases, and any other value, negative
     * ones included, takes the default branch.
     */
    public final int id;
    public final ZV2ResCardType16 card;

    public ResCardType16ClickHandler(ZV2ResCardType16 zV2ResCardType16, int id) {
        this.id = id;
        this.card = zV2ResCardType16;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            // Floating container tap, forwarding the rating info's own action from the top
            // container. The listener is checked before the data, so a card with a listener but no
            // data still reports the tap, with a null action.
            case 0: {
                ActionItemData forwardClickAction = null;
                ZV2ResCardType16 zV2ResCardType16 = this.card;
                ZV2ResCardType16.Interaction interaction = zV2ResCardType16.interaction;
                if (interaction != null) {
                    ZV2ResCardData16 cardData = zV2ResCardType16.getCardData();
                    if (cardData != null) {
                        TopContainerData topContainerData = cardData.getTopContainerData();
                        if (topContainerData != null) {
                            RatingInfoData ratingInfoData = topContainerData.getRatingInfoData();
                            if (ratingInfoData != null) {
                                forwardClickAction = ratingInfoData.getClickAction();
                            }
                        }
                    }
                    interaction.onZV2ResType16FloatingContainerClicked(forwardClickAction);
                }
                return;
            }
            // Rating container tap: here missing card data means no callback at all. The
            // container's own action wins, and the button's action is used only when that one is
            // null.
            case 1: {
                ZV2ResCardType16 zV2ResCardType16 = this.card;
                ZV2ResCardData16 cardData = zV2ResCardType16.getCardData();
                if (cardData != null) {
                    ZV2ResCardType16.Interaction interaction = zV2ResCardType16.interaction;
                    if (interaction != null) {
                        RatingContainerData ratingContainerData = cardData.getRatingContainerData();
                        ActionItemData clickAction = ratingContainerData != null ? ratingContainerData.getClickAction() : null;
                        // Example: a container with no action whose button carries action A
                        // forwards A; if the button or its action is also missing, the listener
                        // receives null.
                        if (clickAction == null) {
                            // Fall back to the rating button's action
                            ZV2ResCardData16 latestCardData = zV2ResCardType16.getCardData();
                            if (latestCardData != null) {
                                RatingContainerData buttonContainerData = latestCardData.getRatingContainerData();
                                if (buttonContainerData != null) {
                                    ButtonData buttonData = buttonContainerData.getButtonData();
                                    if (buttonData != null) {
                                        clickAction = buttonData.getClickAction();
                                    }
                                }
                            }
                        }
                        interaction.onZV2ResType16RightButtonClicked(clickAction);
                    }
                }
                return;
            }
            // Title tap: forwards the title container's action, or null when the container is
            // absent; nothing is called when the card has no data or no listener is set.
            case 2: {
                ActionItemData clickAction = null;
                ZV2ResCardType16 zV2ResCardType16 = this.card;
                ZV2ResCardData16 cardData = zV2ResCardType16.getCardData();
                if (cardData != null) {
                    ZV2ResCardType16.Interaction interaction = zV2ResCardType16.interaction;
                    if (interaction != null) {
                        TitleContainerData titleContainerData = cardData.getTitleContainerData();
                        if (titleContainerData != null) {
                            clickAction = titleContainerData.getClickAction();
                        }
                        interaction.onZV2ResType16TitleClicked(clickAction);
                    }
                }
                return;
            }
            // Subtitle tap, shaped like the title branch; the subtitle container shares the
            // TitleContainerData type and is read the same way.
            case 3: {
                ActionItemData clickAction = null;
                ZV2ResCardType16 zV2ResCardType16 = this.card;
                ZV2ResCardData16 cardData = zV2ResCardType16.getCardData();
                if (cardData != null) {
                    ZV2ResCardType16.Interaction interaction = zV2ResCardType16.interaction;
                    if (interaction != null) {
                        TitleContainerData subtitleContainerData = cardData.getSubtitleContainerData();
                        if (subtitleContainerData != null) {
                            clickAction = subtitleContainerData.getClickAction();
                        }
                        interaction.onZV2ResType16SubtitleClicked(clickAction);
                    }
                }
                return;
            }
            // Tap on the secondary subtitle's suffix icon. As in case 0, the listener is checked
            // first, so it is called with null when the card data, the container or the suffix
            // icon is missing.
            case 4: {
                ActionItemData clickAction = null;
                ZV2ResCardType16 zV2ResCardType16 = this.card;
                ZV2ResCardType16.Interaction interaction = zV2ResCardType16.interaction;
                if (interaction != null) {
                    ZV2ResCardData16 cardData = zV2ResCardType16.getCardData();
                    if (cardData != null) {
                        SecondarySubtitleContainerData secondarySubtitleContainerData = cardData.getSecondarySubtitleContainerData();
                        if (secondarySubtitleContainerData != null) {
                            IconData suffixIconData = secondarySubtitleContainerData.getSuffixIconData();
                            if (suffixIconData != null) {
                                clickAction = suffixIconData.getClickAction();
                            }
                        }
                    }
                    interaction.onZV2ResType16SecondarySubtitleIconClicked(clickAction);
                }
                return;
            }
            // Info container tap, also typed as TitleContainerData; skipped entirely when the card
            // has no data.
            case 5: {
                ActionItemData clickAction = null;
                ZV2ResCardType16 zV2ResCardType16 = this.card;
                ZV2ResCardData16 cardData = zV2ResCardType16.getCardData();
                if (cardData != null) {
                    ZV2ResCardType16.Interaction interaction = zV2ResCardType16.interaction;
                    if (interaction != null) {
                        TitleContainerData infoContainerData = cardData.getInfoContainerData();
                        if (infoContainerData != null) {
                            clickAction = infoContainerData.getClickAction();
                        }
                        interaction.onZV2ResType16InfoContainerClicked(clickAction);
                    }
                }
                return;
            }
            // Both floating views are hidden before the listener runs, and this happens even when
            // no interaction is set. GONE views take no layout space afterwards.
            case 6: {
                ActionItemData clickAction = null;
                ZV2ResCardType16 zV2ResCardType16 = this.card;
                View floatingContainer = zV2ResCardType16.getFloatingContainer();
                if (floatingContainer != null) {
                    floatingContainer.setVisibility(View.GONE);
                }
                View floatingTriangle = zV2ResCardType16.getFloatingTriangle();
                if (floatingTriangle != null) {
                    floatingTriangle.setVisibility(View.GONE);
                }
                // The action forwarded on dismiss is the dismiss icon's, not the rating info's own
                // action that case 0 forwards for a tap on the same container.
                ZV2ResCardType16.Interaction interaction = zV2ResCardType16.interaction;
                if (interaction != null) {
                    ZV2ResCardData16 cardData = zV2ResCardType16.getCardData();
                    if (cardData != null) {
                        TopContainerData topContainerData = cardData.getTopContainerData();
                        if (topContainerData != null) {
                            RatingInfoData ratingInfoData = topContainerData.getRatingInfoData();
                            if (ratingInfoData != null) {
                                IconData dismissIcon = ratingInfoData.getDismissIcon();
                                if (dismissIcon != null) {
                                    clickAction = dismissIcon.getClickAction();
                                }
                            }
                        }
                    }
                    interaction.onZV2ResType16FloatingContainerDismissed(clickAction);
                }
                return;
            }
            // Any other id, such as 7, lands here. It forwards only the rating button's action to
            // the same right-button callback as case 1, without first trying the container's own
            // action, so a container action is ignored on this path.
            default: {
                ActionItemData clickAction = null;
                ZV2ResCardType16 zV2ResCardType16 = this.card;
                ZV2ResCardData16 cardData = zV2ResCardType16.getCardData();
                if (cardData != null) {
                    ZV2ResCardType16.Interaction interaction = zV2ResCardType16.interaction;
                    if (interaction != null) {
                        RatingContainerData ratingContainerData = cardData.getRatingContainerData();
                        if (ratingContainerData != null) {
                            ButtonData buttonData = ratingContainerData.getButtonData();
                            if (buttonData != null) {
                                clickAction = buttonData.getClickAction();
                            }
                        }
                        interaction.onZV2ResType16RightButtonClicked(clickAction);
                    }
                }
                return;
            }
        }
    }
}
