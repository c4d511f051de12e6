/*
 * Routes a view click to one of thirty branches, chosen by the integer caseId fixed at
 * construction, and casts the two captured objects to the types that branch expects. onClick is
 * the single entry point. Most branches read an interaction or listener off first or second and,
 * only when it is non-null, forward the relevant data or click action. Some branches change state
 * before notifying, such as flipping an expanded flag on accordion data, and several send
 * analytics only when UiLibBridge.delegate is set. A caseId paired with objects of the wrong types
 * throws at click time, and any id outside 0 to 28, negatives included, runs the type-28 branch.
 */
package com.zomato.ui.atomiclib.snippets.radiobutton.type3

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ImagePreviewActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.ZRadioButtonSnippetType5
import com.zomato.ui.lib.data.action.ActionSheetButtonData
import com.zomato.ui.lib.data.action.AddBottomViewActionData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1View
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.SearchBarSnippet.type1.SearchBarSnippetType1
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type10.ZAccordionSnippetType10
import com.zomato.ui.lib.organisms.snippets.accordion.type11.AccordionSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.accordion.type11.ZAccordionSnippetType11
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.accordion.type12.ZAccordionSnippetType12
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetType7VH
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2.AddRatingSnippetType2
import com.zomato.ui.lib.organisms.snippets.cart.cartItem.CartItemSnippetType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.ZCheckboxType5Snippet
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.ZCouponSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.ImageTextData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseVH
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.dropdown.MultiSelectionDropdownSnippet
import com.zomato.ui.lib.organisms.snippets.genericsheet.ActionsBottomSheetViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ZActionSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailItemView
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6.InteractiveSnippetType6View
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiCarouselItemView
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.ZTagLayout1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.ZTagLayout3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ZImageTextSnippetType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ZImageTextSnippetType28
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineHelper

/**
 * Shared click listener; [caseId] selects which snippet's click handling runs
 * on the two captured objects.
 */
class ClickDispatcher(
    val caseId: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {

    /**
     * caseId, first and second are vals, so a given dispatcher always runs the same branch on the
     * same two objects; the when picks exactly one branch per click.
     */
    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                // Case 0 needs the type-3 radio snippet in first and its data in second; a null
                // interaction makes the click a no-op.
                val interaction = (first as ZRadioButtonSnippetType3).interaction
                if (interaction != null) {
                    interaction.onRadioButtonSnippet3ButtonClicked(second as ZRadioButton3Data)
                }
            }
            1 -> {
                // Case 1 mirrors case 0 for the type-5 radio snippet and its data.
                val interaction = (first as ZRadioButtonSnippetType5).interaction
                if (interaction != null) {
                    interaction.onRadioButtonSnippet5ButtonClicked(second as ZRadioButton5Data)
                }
            }
            2 -> {
                // Case 2, unlike most branches, takes the listener itself from first, and it may
                // be null; nothing fires unless both the listener and the tooltip view's data are
                // present.
                val clickListener = first as TooltipSnippetType1View.OnTooltipSnippetType1ClickListener?
                val tooltipData = (second as TooltipSnippetType1View).data
                if (clickListener != null && tooltipData != null) {
                    clickListener.onTooltipSnippetType1Clicked(tooltipData)
                }
            }
            3 -> {
                // Case 3 still forwards the tap when the search bar has no snippetData, and the
                // listener then receives a null click action.
                val tapListener = first as SearchBarSnippetType1.TapListener?
                if (tapListener != null) {
                    val snippetData = (second as SearchBarSnippetType1).snippetData
                    tapListener.onSearchBarSnippetType1Tapped(snippetData?.clickAction)
                }
            }
            4 -> {
                // Cases 4 and 5 share a type-10 accordion in first; case 4 reports a title click
                // with an ActionItemData, and case 5 reports an expanded-container item click.
                val interaction = (first as ZAccordionSnippetType10).interaction
                if (interaction != null) {
                    interaction.onZAccordionSnippetType10TitleClicked(second as ActionItemData)
                }
            }
            5 -> {
                val interaction = (first as ZAccordionSnippetType10).interaction
                if (interaction != null) {
                    interaction.onZAccordionSnippetType10ItemClicked(second as AccordionSnippetDataType10ExpandedContainerItemData)
                }
            }
            6 -> {
                // Case 6 keeps the expanded state on the data object in first, not on the type-11
                // view in second.
                val expandedData = first as AccordionSnippetDataType11.TopContainerExpandedData
                val isExpanded = expandedData.isExpanded
                // A null isExpanded counts as collapsed, so the first tap expands: null becomes
                // true, true becomes false, false becomes true.
                expandedData.isExpanded = if (isExpanded != null) !isExpanded else true
                val expandedNow = expandedData.isExpanded == true
                val snippet = second as ZAccordionSnippetType11
                // Expanding is left entirely to expand(), while collapsing is done inline by
                // hiding the separator and item container and rotating the icon back.
                if (expandedNow) {
                    snippet.expand()
                } else {
                    snippet.topContainerSeparator.visibility = View.GONE
                    snippet.itemContainer.visibility = View.GONE
                    snippet.rotateIcon(false)
                }
            }
            7 -> {
                // Case 7 forwards only the item's click action, not the item itself.
                val tabInteractionListener = (first as ZAccordionSnippetType12).tabInteractionListener
                if (tabInteractionListener != null) {
                    tabInteractionListener.onAccordionSnippetType12ItemClicked(
                        (second as AccordionSnippetDataType12.AccordionSnippetDataType12Item).clickAction
                    )
                }
            }
            8 -> {
                // Case 8 flips the expanded flag before the interaction call and the icon rotation
                // read it, so both see the new state; a null snippetData skips the flip and reads
                // as collapsed below.
                val vh = first as AccordionSnippetType7VH
                val snippetData = vh.snippetData
                if (snippetData != null) {
                    snippetData.expanded = !snippetData.expanded
                }
                val iconData = second as IconData
                // Tracking is skipped when the icon opts out through disableClickTracking or when
                // no UiLibBridge delegate is registered, and each tracked click builds a new
                // AnalyticsTrackingProvider.
                if (!iconData.disableClickTracking()) {
                    if (UiLibBridge.delegate != null) {
                        AnalyticsTrackingProvider().trackWithDataProvider(iconData)
                    }
                }
                val interaction = vh.interaction
                if (interaction != null) {
                    // vh.snippetData is passed as is, so the interaction can receive null.
                    interaction.handleAccordionSnippetType7Tap(vh.snippetData)
                }
                val rightIconView: ZIconFontTextView? = vh.rightIconView
                if (rightIconView != null) {
                    TimelineHelper.rotateIcon(rightIconView, vh.snippetData?.expanded == true)
                }
                // A missing snippetData animates the left image as collapsed, while
                // applyExpandedState receives true on every tap.
                vh.animateLeftImageVisibility(vh.snippetData?.expanded ?: false)
                vh.applyExpandedState(true)
            }
            9 -> {
                // Case 9 does nothing, tracking included, unless the action data has a button that
                // carries a click action.
                val actionData = first as AddBottomViewActionData
                val buttonData = actionData.buttonData
                if (buttonData != null) {
                    val clickAction = buttonData.clickAction
                    if (clickAction != null) {
                        val interaction = (second as AddRatingSnippetType2).interaction
                        if (interaction != null) {
                            interaction.onAddRatingSnippetType2BottomButtonClicked(clickAction)
                        }
                        // Tracking uses the provider returned by AtomicLibInit, not a new
                        // instance, and the cast requires it to be an AnalyticsTrackingProvider;
                        // buttonData is read from actionData again at this point.
                        val trackingProvider = AtomicLibInit.createTrackingProvider()
                        if (trackingProvider != null) {
                            val currentButtonData = actionData.buttonData
                            (trackingProvider as AnalyticsTrackingProvider).trackWithDataProvider(currentButtonData)
                        }
                    }
                }
            }
            10 -> {
                // Case 10 passes the clicked image's clickAction, which may be null.
                val interaction = (first as CartItemSnippetType1).interaction
                if (interaction != null) {
                    interaction.onCartItemSnippetType1HorizontalImageClicked((second as ImageData).clickAction)
                }
            }
            11 -> {
                // Cases 11 and 12 both end in onBottomContainerButtonClicked; case 11 takes the
                // button from a bottom container item, and a missing button forwards a null
                // action.
                val interaction = (first as ZCheckboxType5Snippet).interaction
                if (interaction != null) {
                    val buttonData = (second as CheckBoxSnippetType5Data.BottomContainerItemData).buttonData
                    interaction.onBottomContainerButtonClicked(buttonData?.clickAction)
                }
            }
            12 -> {
                val interaction = (first as ZCheckboxType5Snippet).interaction
                if (interaction != null) {
                    // Case 12 receives the ButtonData directly and accepts null, again forwarding
                    // a null action.
                    val buttonData = second as ButtonData?
                    interaction.onBottomContainerButtonClicked(buttonData?.clickAction)
                }
            }
            13 -> {
                // Case 13 also takes a nullable listener from first, and passes along the coupon
                // snippet's current snippetData.
                val couponInteraction = first as CouponSnippetInteraction?
                if (couponInteraction != null) {
                    couponInteraction.onCouponSnippetType1Clicked((second as ZCouponSnippetType1).snippetData)
                }
            }
            14 -> {
                // Case 14 hands the view holder and the clicked center item to MastHeadBaseVH's
                // static handler.
                MastHeadBaseVH.handleCenterItemClick(first as MastHeadBaseVH<*>, second as ImageTextData)
            }
            15 -> {
                // Case 15 builds a new ActionItemData on each click, with the type string
                // show_image_floating_view and an ImagePreviewActionData around the image in
                // second.
                val interaction = (first as CrystalSnippetType5).interaction
                if (interaction != null) {
                    interaction.onCrystalSnippetType5ImageExpanded(
                        ActionItemData("show_image_floating_view", ImagePreviewActionData(second as ImageData))
                    )
                }
            }
            16 -> {
                val snippet = first as CrystalSnippetType5
                val interaction = snippet.interaction
                // Case 16 requires non-null IconData in second because the tracking check below
                // reads it even when there is no interaction.
                val iconData = second as IconData
                if (interaction != null) {
                    // The icon's own click action wins and the snippet data's is the fallback; for
                    // example, an icon without an action on a snippet whose data has one sends the
                    // snippet's action, and null is sent if both are missing.
                    val clickAction = iconData.clickAction ?: snippet.snippetData?.clickAction
                    interaction.onCrystalSnippetType5Clicked(clickAction)
                }
                // Tracking runs on its own, so it still happens when no interaction is attached.
                if (!iconData.disableClickTracking()) {
                    if (UiLibBridge.delegate != null) {
                        AnalyticsTrackingProvider().trackWithDataProvider(iconData)
                    }
                }
            }
            17 -> {
                // Case 17 passes the whole type-2 crystal data to the left-image handler, not just
                // a click action.
                val interaction = (first as CrystalSnippetV2Type2).interaction
                if (interaction != null) {
                    interaction.onLeftImageClicked(second as CrystalSnippetDataType2)
                }
            }
            18 -> {
                val snippet = first as CrystalSnippetV2Type2
                val interaction = snippet.interaction
                val iconData = second as IconData
                if (interaction != null) {
                    // Case 18 uses the same icon-first fallback as case 16, with the snippet's
                    // data property as the second source.
                    val clickAction = iconData.clickAction ?: snippet.data?.clickAction
                    interaction.onCrystalSnippetV2Type2RightIconClick(clickAction)
                }
                if (!iconData.disableClickTracking()) {
                    if (UiLibBridge.delegate != null) {
                        AnalyticsTrackingProvider().trackWithDataProvider(iconData)
                    }
                }
            }
            19 -> {
                val snippetData = first as CrystalSnippetDataType3
                // Case 19 only tracks, and the != true test lets a missing bottomButton through,
                // so the tracking call then gets null.
                if (snippetData.bottomButton?.disableClickTracking() != true) {
                    if (UiLibBridge.delegate != null) {
                        AnalyticsTrackingProvider().trackWithDataProvider(snippetData.bottomButton)
                    }
                }
            }
            20 -> {
                // Case 20 removes a chip: the chip view comes off the container first, then the
                // option keyed by its tag is dropped from the dropdown, even when there is no
                // container.
                val dropdown = first as MultiSelectionDropdownSnippet
                val chipContainer: ViewGroup? = dropdown.chipContainer
                val chip = second as View
                if (chipContainer != null) {
                    chipContainer.removeView(chip)
                }
                val chipTag = chip.tag
                // A tag that is not a String, including a missing tag, is passed to removeOption
                // as null.
                dropdown.removeOption(if (chipTag is String) chipTag else null)
            }
            21 -> {
                // Case 21 looks up the bottom sheet listener only when the sheet button has a
                // click action.
                val clickAction = (first as ActionSheetButtonData).clickAction
                if (clickAction != null) {
                    val listener = (second as ActionsBottomSheetViewHolder).listener
                    if (listener != null) {
                        listener.onActionClick(clickAction)
                    }
                }
            }
            22 -> {
                // Case 22 needs non-null ButtonData in second, unlike case 12, because it is also
                // handed to CalvizoUiHelpers below.
                val interaction = (first as ZActionSnippetType3).interaction
                val buttonData = second as ButtonData
                if (interaction != null) {
                    interaction.onActionSnippetType3ButtonClick(buttonData.clickAction)
                }
                // The Calvizo button handling runs whenever a UiLibBridge delegate is set, whether
                // or not the snippet has an interaction.
                if (UiLibBridge.delegate != null) {
                    CalvizoUiHelpers.handleButtonClick(buttonData)
                }
            }
            23 -> {
                // Case 23 holds the interaction through a reference, and both that holder and the
                // result of get() are checked before notifying.
                val interactionRef = (first as InfoRailItemView).interaction
                if (interactionRef != null) {
                    val interaction = interactionRef.get()
                    if (interaction != null) {
                        interaction.onItemClicked(second as RailItemsData)
                    }
                }
            }
            24 -> {
                // Case 24 casts second to the headers ImageTextData, a different class from the
                // masthead ImageTextData used in case 14, so the name is fully qualified; the
                // snippet's own data is sent with the item's click action.
                val snippetView = first as InteractiveSnippetType6View
                val interaction = snippetView.interaction
                if (interaction != null) {
                    interaction.onInteractiveSnippetType6ItemClicked(
                        (second as com.zomato.ui.lib.organisms.snippets.headers.ImageTextData).clickAction,
                        snippetView.snippetData
                    )
                }
            }
            25 -> {
                // Case 25 takes first as the carousel pager adapter, not a view, and sends the
                // clicked item to it.
                val listener = (first as MultiCarouselItemView.CarouselPagerAdapter).interaction
                if (listener != null) {
                    listener.onItemClicked(second as ZMultiScrollViewRvDataItem)
                }
            }
            26 -> {
                // Case 26 tracks the tag before notifying, and only the delegate gates tracking,
                // since no opt-out flag is checked on the tag data.
                val delegate = UiLibBridge.delegate
                val tagData = first as TagLayoutItemDataType1
                if (delegate != null) {
                    AnalyticsTrackingProvider().trackWithDataProvider(tagData)
                }
                val interaction = (second as ZTagLayout1).interaction
                if (interaction != null) {
                    interaction.onTagLayoutType1Clicked(tagData)
                }
            }
            27 -> {
                // Case 27 passes the whole type-3 tag item to the action handler.
                val interaction = (first as ZTagLayout3).interaction
                if (interaction != null) {
                    interaction.onTagLayoutType3ActionClicked(second as TagLayoutItemDataType3)
                }
            }
            28 -> {
                // Case 28 reports the click as a dismissal of the type-24 data in second, through
                // the listener held by the SnippetClickData in first.
                val interaction = (first as ZImageTextSnippetType24.SnippetClickData).interactionListener
                if (interaction != null) {
                    interaction.onSnippetDismissed(second as ImageTextSnippetDataType24)
                }
            }
            else -> {
                // Every unmatched caseId lands here, so first must be a type-28 item listener, or
                // null to ignore the click, and second the type-28 snippet whose snippetData is
                // sent.
                val listener = first as ZImageTextSnippetType28.OnType28ItemClickListener?
                if (listener != null) {
                    listener.onType28ItemClicked((second as ZImageTextSnippetType28).snippetData)
                }
            }
        }
    }
}
