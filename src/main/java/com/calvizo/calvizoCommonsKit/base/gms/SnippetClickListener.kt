/*
 * Routes click events from many snippet views through one listener whose integer type picks the
 * branch to run. Each branch casts target and payload to the classes it expects, then forwards the
 * click to that view's interaction callback, toggles local view state, or records analytics. Most
 * branches only read the target's current fields at click time, so the listener can be built once
 * and still see later data changes. Any type value without its own branch falls through to the
 * category card handler.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.content.Context
import android.view.View
import android.widget.ImageButton
import androidx.lifecycle.MutableLiveData
import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.calvizoCommonsKit.base.data.ActiveOrder
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.data.RiderTipSnippetData
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.InfoIcon
import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.customviews.BTabLayout
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripView
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.ofseTooltip.OffsetTooltipView
import com.calvizo.calvizoCommonsKit.ui.snippets.activeOrder.ActiveOrderRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.ConfigOptions
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2.CartStripV2
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2.CartStripViewContainer
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionView
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsView
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.OfferStripProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.nudgeHandler.NudgeAnimationController
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2VH
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.FeatureData
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.PrintIntroductionVH
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedV2.ProductCardUnboundedV2View
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCard.PromoCardVH
import com.calvizo.calvizoCommonsKit.ui.snippets.ridertip.RiderTipSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCancellationPolicy.OrderedListData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCancellationPolicy.OrderedListSnippetVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders.BillDetailItemVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.CustomSliderCardInteraction
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.HorizontalProductItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeInputData.InputData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeInputData.InputDataVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetTypeCategoryCard
import com.calvizo.calvizoCommonsKit.ui.helper.StateMapHolder
import com.calvizo.calvizoCommonsKit.utils.extensions.applyClickFeedback
import com.calvizo.calvizoCommonsKit.utils.extensions.bindSelectableIcon
import com.calvizo.calvizoCommonsKit.utils.extensions.loadStateListAnimatorLegacy
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interaction.OpenTipCartAction
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterContainer

/**
 * Shared click listener for many snippets: [type] selects the handler,
 * [target] and [payload] are the objects that handler works on.
 */
class SnippetClickListener(val type: Int, val target: Any?, val payload: Any?) : View.OnClickListener {

  /**
   * Builds a type 0 listener with the map view as target and the button data as payload, so the
   * click only runs the button tracking branch.
   */
  constructor(mapView: CrystalMapView, actionItemData: ActionItemData?, buttonData: ButtonData) : this(0, mapView, buttonData)

  /**
   * Each branch's casts expect a matching target and payload; with `as`, a mismatched or null
   * value where a non-null type is expected throws ClassCastException or NullPointerException at
   * click time.
   */
  override fun onClick(v: View?) {
    when (type) {
      0 -> {
        // This branch reads only the payload; the target is not used.
        val button = payload as ButtonData
        // Tracking runs only when the button has not turned tracking off and the UI library
        // provider has been set.
        if (!button.disableClickTracking()) {
          if (UiLibBridge.provider != null) {
            CalvizoUiHelpers.trackButtonClick(button)
          }
        }
      }

          1 -> {
            // With no interaction attached, the click is dropped before any data is built.
            val stripView = target as CustomStripView
            val listener = stripView.interaction ?: return
            // clickedData is null when the strip has no data; otherwise it is a copy whose
            // secondary actions come from the payload list. If the payload is null, the copy gets
            // a one-element list of the strip's own click action, or an empty ActionItemData when
            // that is null too.
            val clickedData = stripView.stripData?.let { data ->
              val clickActions = payload as List<ActionItemData>? ?: listOf(
                data.clickAction
                  ?: ActionItemData()
              )
              // The tracking list is set on the copy after copy() returns, so the strip's current
              // tracking data travels with the clicked item.
              data.copy(
                secondaryClickActions = clickActions
              )?.apply {
                trackingDataList = stripView.stripData?.trackingDataList
              }
            }
            // The title comes from the bottom strip's current text, read when the click happens.
            listener.onCustomStripClicked(clickedData, stripView.binding.bottomStripTitle.text.toString())
      }
      2 -> {
        val tooltipView = target as OffsetTooltipView
        val interaction = tooltipView.interaction ?: return
        val item = payload as TooltipItems
        // Dismissal still runs when interactionProvider is null, so tapping an item always closes
        // the popup once an interaction exists.
        interaction.interactionProvider?.onTooltipItemClick(item)
        interaction.popupWindow.dismiss()
      }
      3 -> {
        val renderer = target as ActiveOrderRenderer
        val activeOrder = payload as ActiveOrder
        // Forwards the selected order as it is to the renderer's interaction, with no null check
        // on the interaction.
        renderer.interaction.onActiveOrderSelected(activeOrder)
      }
              4 -> {
                    val view = target as BImagePreviewSnippet
                    val interaction = view.listener ?: return
                    val options = payload as ConfigOptions
                    // The right button's click action may be null and is passed on that way,
                    // together with the config's subTypeId.
                    interaction.onCustomButtonClicked(options.rightButton?.clickAction, options.subTypeId)
            }
                5 -> {
                val cartStrip = target as CartStripV2
                // Only an explicit true blocks the click; null data or a null flag lets it through
                // to the container.
                if (cartStrip.data?.disableClick == true) return
                    val viewContainer = payload as CartStripViewContainer?
                viewContainer?.notifyItemClicked(cartStrip.data)
            }
                   6 -> {
                        val cartDeliveryInstructionView = target as CartDeliveryInstructionView
                        // The safe call skips the argument too, so the payload is cast only when
                        // an interaction exists.
                        cartDeliveryInstructionView.interaction
                            ?.onCartDeliveryInstructionSnippetClicked(payload as CartDeliveryInstructionData)
            }
          7 -> {
                        val checkboxView = (target as DeliveryInstructionsView).checkBox
                        // Sets the checkbox to the opposite of the payload's state: true becomes
                        // false, while false or null becomes true.
                        checkboxView?.setChecked((payload as CheckBoxData).isChecked != true)
            }
                8 -> {
                    val view = target as DeliveryInstructionsView
                    // The let only passes the payload into the static handler, cast to ButtonData.
                    payload.let { DeliveryInstructionsView.handleBottomButtonClick(view, it as ButtonData) }
            }
          9 -> {
                   val finalTarget = target as DeliveryInstructionsView
                    // The view handles the icon click before tracking and before the interaction
                    // callback, which receives the view's current instructions data.
                    finalTarget.handleRightIconClick()
                    val iconData = payload as IconData
                    if (!iconData.disableClickTracking()) {
                        // Same gate as type 0: tracking only when the icon allows it and the UI
                        // provider is set.
                        if (UiLibBridge.provider != null) {
                            AnalyticsTrackingProvider().trackClick(iconData)
                        }
                    }
                    finalTarget.interaction?.onRightIconClicked(finalTarget.instructionsData)
            }
        10 -> {
                val snippetView = target as ImageTextTagSnippetView
                val interaction = snippetView.interaction ?: return
                interaction.onImageTextTagSnippetClicked(
                    payload as ImageTextTagSnippetData
                )
        }
          11 -> {
                val snippet = target as InputFieldSnippet
                // The submit callback runs only when the field has text; the animator is reset
                // either way.
                if (snippet.hasText()) {
                    val inputText = snippet.binding.inputEditText.text.toString()
                    snippet.interaction?.onInputFieldButtonClick(snippet.inputData, inputText)
                }
                // The payload here must be a Context, used to load the alpha state list animator.
                snippet.binding.submitButton.stateListAnimator = loadStateListAnimatorLegacy(
                    AnimationType.ALPHA_EFFECT,
                    payload as Context
                )
        }
        12 -> {
            val instructionListSnippet = target as InstructionListSnippet
            val interaction = instructionListSnippet.interaction ?: return
            val data =  payload as InstructionListSnippetData
            interaction.onInstructionListingBottomButtonClicked(data)
        }
        13 -> {
            val targetView = target as NudgeAnimationController
            // Clicks while no nudge is running are ignored, so the provider is not invoked.
            if (!targetView.nudgeRunning) {
                return
            }
            (payload as OfferStripProvider).invoke()
            // The running set is cancelled before its reference is replaced; after the
            // reassignment there would be no handle left to stop it.
            targetView.animatorSet?.cancel()
            targetView.animatorSet = targetView.createExitAnimator()
            targetView.animatorSet?.start()
          }
        14 -> {
                val vh = target as TimelineType2VH
                // A footer with no right icon passes a null action.
                vh.interaction?.onTimelineFooterRightIconClicked((payload as FooterContainer).rightIcon?.clickAction)
        }
        15 -> {
                val vh = target as PrintIntroductionVH
                vh.interaction?.onPrintKnowMoreClicked((payload as FeatureData).bottomSheetKnowMore)
        }
              16 -> {
                  val vh = target as ProductCardUnboundedV2View
                  // The interaction gets currentData before the toggle below, so it sees the old
                  // isSelected value.
                  vh.interaction?.onTypeBaseProductCardV2TopRightSelectableIconClicked(vh.currentData)
                  val data = vh.currentData
                  // Toggles the top right selectable icon, only while the network is reachable
                  data?.topRightSelectableIconData?.let {
                      val view = payload as CalvizoIconView
                      // With no network the method returns at once: the interaction has been told,
                      // but the icon and its flag stay unchanged.
                      if (!NetworkUtils.isNetworkAvailable(view.context)) {
                          return
                      }
                      // Only an unselected icon with no active animation URL is bound as selected
                      // first. For example, with isSelected false and an empty URL, it is bound
                      // with true, the else branch adds click feedback, and the flag flips to
                      // true.
                      if (it.activeAnimationData?.url.isNullOrEmpty() && it.isSelected == false) {
                          view.bindSelectableIcon(it, true)
                      }
                      if (it.isSelected == true) {
                          view.bindSelectableIcon(it, false)
                      } else {
                          view.applyClickFeedback()
                      }
                      // A null isSelected stays null, since not() is only called on a non-null
                      // value.
                      it.isSelected = it.isSelected?.not()
                  }

        }
        17-> {
            val vh = target as PromoCardVH
            // The listener is called before the card state changes; collapsed cards are reset, and
            // the others get a fresh alpha animator built from the payload Context.
            vh.actionListener?.onPromoCardRightButtonClick(vh.cardData)

            if (vh.isCollapsed()) {
                vh.resetCardState()
            } else {
                vh.binding.loaderButton.stateListAnimator = loadStateListAnimatorLegacy(
                    AnimationType.ALPHA_EFFECT, payload as Context)
            }
        }
        18 -> {
                target.let {
                    val renderer = it as RiderTipSnippetRenderer
                    // The default tip flag is read only when the bottom button's action data is an
                    // OpenTipCartAction; any other action, or a missing one, sends null.
                    renderer.interaction
                        .onTipRiderButtonClicked(
                            (payload as RiderTipSnippetData).bottomButton?.clickAction?.actionData?.let {
                                (it as? OpenTipCartAction)?.defaultTipFlag
                            }
                        )
                }
        }
        19 -> {
            val view = target as TabSnippetType3
            // Feedback is applied to every tab click, including ignored ones.
            view.applyClickFeedback()
            val tab = payload as BTabLayout.Tab
            val position = tab.position
            // A position of -1 is skipped, so no state or callback changes for it.
            if (position != -1) {
                view.data?.apply {
                    // Re-tapping the current tab does nothing. On a change, the state map entry
                    // for this snippet's id is set to -1 when present, then both callbacks get the
                    // new position, the old currentPosition and the source "CLICK".
                    if (view.currentPosition != position) {
                        identificationData?.id?.let { id ->
                            (StateMapHolder.entries[id] as MutableLiveData<Int>?)?.value = -1
                        }
                        view.interaction?.onTabSelected(position, view.currentPosition, this, "CLICK")
                        view.interaction?.onTabSelectedUpdated(position, view.currentPosition, this, "CLICK")
                    }
                }
            }
          }
        20-> {
                val snippet = target as CrystalSnippetType6
                // Forwards the payload to the left image callback when an interaction exists.
                snippet.interaction?.onLeftImageClicked(payload as CrystalSnippetDataType6)
            }
        21->{
                val vh = target as OrderedListSnippetVH
                // Here the payload is the click action itself, not the list element.
                vh.interaction?.onTypeListItemClicked(payload as ActionItemData)
        }
        22 -> {
                val vh = target as OrderedListSnippetVH
                // A null element, or one with no content, passes a null click action.
                vh.interaction?.onTypeListItemClicked((payload as OrderedListData.OrderedListElement?)?.content?.clickAction)
        }
        23->{
            val vh = target as OrderedListSnippetVH
            // Forwards the CTA's action to the bottom CTA callback.
            vh.interaction?.onTypeBottomCtaClicked((payload as OrderedListData.Cta).action)
        }
          24 -> {
            val vh = target as BillDetailItemVH
            val interaction = vh.interaction ?: return
            val billDetail = vh.currentData
            // Requires a non-null clicked view, which is handed on along with the bill item's left
            // header text.
            interaction.onBillComponentInfoIconClick(payload as InfoIcon, billDetail.leftHeaderTextData?.text, v!!)
        }
          25 -> {
            // A null target makes this branch a no-op.
            val snippet = target as CustomSliderCardInteraction?
            snippet?.onTypeCustomCartItemImageClicked(payload as HorizontalProductItemData)
        }
          26 -> {
            val imageButton = target as ImageButton
            // Fires the button's own click listener first, then logs the FAQ event with the
            // payload title.
            imageButton.callOnClick()
            val title = payload as CharSequence
            SafeAnalytics.logEventLegacy(hashMapOf("event_name" to "Print FAQ Clicked", "title" to title))
        }
          27 -> {
            val vh = target as InputDataVH
            // Forwards the input data's right button to the remove callback.
            vh.interaction?.onRemoveButtonClicked((payload as InputData).rightButton)
        }
          28 -> {
            val iconView = target as CalvizoIconView
            iconView.applyClickFeedback()
            val snippetView = payload as VerticalTextImageSnippet
            // Here the payload is the snippet whose interaction and data are used; the target only
            // gets click feedback.
            snippetView.interaction?.onTopRightIconClicked(snippetView.snippetData)
          }
          else -> {
            // Every other type value lands here, including negative ones.
            val vh = target as ImageTextSnippetTypeCategoryCard
            // Already selected cards ignore the click; a null currentData counts as unselected, so
            // the listener is called with null.
            if (vh.currentData?.isSelected != true) {
                val selectedData = vh.currentData
                val listener = payload as ImageTextSnippetTypeCategoryCard.OnTypeCategoryCardClickListener
                listener.onTypeCategoryCardClicked(selectedData)
            }
          }
      }
  }
}
