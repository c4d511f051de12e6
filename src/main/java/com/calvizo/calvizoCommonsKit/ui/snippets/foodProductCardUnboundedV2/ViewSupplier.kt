/*
 * Runs one of many deferred snippet actions or lookups, chosen by an integer index, against a
 * single receiver cast to the type that branch expects. Each invoke call returns that branch's
 * value: an adapter position, a newly built listener or adapter, a view, a list, an animation
 * type, or Unit for branches that only change views or fire callbacks. The index and receiver type
 * are paired when the object is built. A receiver of the wrong type makes the cast throw
 * ClassCastException.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2

import android.view.View
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.ui.dialog.TouchDispatchListener
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.customviews.ThreeDotIndicator
import com.calvizo.calvizoCommonsKit.ui.customviews.carousel.CarousalViewPagerAdapter
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.ratingtype1.CalvizoRatingType1View
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet.GiftWrappingSnippetVR.GiftWrappingPlayable
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ZV3ImageTextSnippetType19
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMe3DView
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeView
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2VH
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpVideoSnippet.PdpVideoPlaybackAdapter
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardBoundedHorizontal.ProductCardBoundedHorizontalView
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardBoundedV2.ProductCardBoundedV2View
import com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2.FoodProductCardUnboundedV2ViewRenderer.VideoPlaybackHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedV2.ProductCardUnboundedV2View
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedV2.ProductCardUnboundedV2ViewRenderer.ProductCardUnboundedV2VideoPlayer
import com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1.RatingBarSnippetType1VH
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2.TabSnippetType2
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillSnippetVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders.BillDetailItemVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipGroupSnippet.ChipGroupView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.HeaderType4View
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard.ImageTextSnippetTypeAspirationCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard.AspirationCardSnippetRenderer.TypeAspirationVideoHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typevideoproductcard.VideoProductCardSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.videoAllControlSnippet.VideoAllControlsFactory.VideoPlayerAdapter
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippetRenderer.VideoBannerPlaybackHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Data
import com.calvizo.calvizoCommonsKit.utils.extensions.performClickFeedback
import com.calvizo.consumerappsdk.BaseConsumerApplication
import com.calvizo.consumerappsdk.QuickDeliveryCallback
import com.calvizo.consumerappsdk.analytics.client.jumbo.JumboAdditionalPropertiesProvider
import com.calvizo.consumerappsdk.ui.aerobar.common.indicator.IndicatorState
import com.calvizo.consumerappsdk.ui.aerobar.v2.AeroBarPagerController
import com.google.android.material.chip.ChipGroup
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.utils.ImageUtils

/**
 * Supplies the value of one of several snippet callbacks; [methodRef] selects the branch and [target] is its receiver.
 */
class ViewSupplier(val target: Any?, val methodRef: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // The return type changes from branch to branch, so the value only makes sense once it is
        // cast back to the type its index produces.
        return when (methodRef) {
            // Indices 0, 1, 6, 10, 19, 21, 22 and 23 each return the adapter position of a
            // different holder type, so one supplier shape serves all of them.
            0 -> (target as VideoPlaybackHolder).adapterPosition
            1 -> (target as GiftWrappingPlayable).adapterPosition
            2 -> ZV3ImageTextSnippetType19.onSnippetClicked(target as ZV3ImageTextSnippetType19)
            // Indices 3 and 4 leave the view unchanged. Each wraps the view in a new listener
            // object built with its own constant and returns that listener.
            3 -> TouchDispatchListener(target as NotifyMe3DView, 5)
            4 -> CartDeliveryClickListener(target as NotifyMeView, 14)
            5 -> {
                (target as TimelineType2VH).binding.connectorLine.visibility = View.INVISIBLE
                Unit
            }
            6 -> (target as PdpVideoPlaybackAdapter).adapterPosition
            7 -> {
                // The pixel size is resolved through the card's own context, so it follows that
                // context's display density.
                ViewUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini, (target as ProductCardBoundedHorizontalView).context).toFloat()
            }
            8 -> {
                // Each call builds a new adapter around a new interaction listener bound to the
                // card.
                CarousalViewPagerAdapter(ProductCardBoundedV2View.ProductCardInteractionListener(target as ProductCardBoundedV2View))
            }
            9 -> (target as ProductCardUnboundedV2View).videoPlayer
            10 -> (target as ProductCardUnboundedV2VideoPlayer).adapterPosition
            // The rating views are listed in the order 3, 2, 1, 5, 4, not in numeric order, and
            // anything indexing this list gets that order. After the first cast, target is
            // smart-cast, so the later accesses need no cast.
            11 -> listOf(*arrayOf<CalvizoRatingType1View>((target as RatingBarSnippetType1VH).binding.ratingView3, target.binding.ratingView2, target.binding.ratingView1, target.binding.ratingView5, target.binding.ratingView4))
            12 -> (target as TabSnippetType2).updateTabMode()
            13 -> {
                val boxPillVH = target as BoxPillSnippetVH
                // A null snippetData counts as not selected. A tap on a pill that is already
                // selected skips selection and the view update but still reaches the listeners
                // below.
                if (boxPillVH.snippetData?.isSelected != true) {
                    boxPillVH.selectPill()
                    boxPillVH.updateViewState()
                }
                // The data is read after selection, so the listeners see the updated state. If
                // snippetData is null, no listener is called, but the scale-effect type is still
                // returned.
                val clickedData = boxPillVH.snippetData
                if (clickedData != null) {
                    val listener = boxPillVH.listener
                    listener.onBoxPillSnippetClicked(clickedData)
                    val currentData = boxPillVH.snippetData
                    // The form-field callback gets the data as read again after the click
                    // callback, and a missing selection flag is treated as false.
                    val isSelected = currentData?.isSelected ?: false
                    listener.onFormFieldUpdated(currentData, isSelected, null)
                }
                AnimationType.SCALE_EFFECT
            }
            14 -> {
                val billVH = target as BillDetailItemVH
                // A row with a dropdown list only toggles it. Feedback and the header click run
                // only for rows without a dropdown whose left header has a click action.
                if (billVH.currentData.dropDownContainerList != null) {
                    billVH.toggleDropDown()
                } else {
                    val leftHeader = billVH.currentData.leftHeaderV2
                    if (leftHeader?.clickAction != null) {
                        performClickFeedback(billVH)
                        // If interactionListener is null, the feedback still plays but no click is
                        // reported.
                        billVH.interactionListener?.onBillComponentLeftHeaderClick(billVH.currentData)
                    }
                }
                Unit
            }
            15 -> (target as ChipGroupView).binding.chipGroup
            16 -> HeaderType4View.performSnippetClick(target as HeaderType4View)
            17 -> {
                RewardCardSnippetVH.ProgressBarInteractions(target as RewardCardSnippetVH)
            }
            18 -> (target as ImageTextSnippetTypeAspirationCard).getBgVideoPlayer()
            19 -> (target as TypeAspirationVideoHolder).adapterPosition
            20 -> {
                (target as CalvizoIconView).invalidate()
                target.requestLayout()
                Unit
            }
            21 -> (target as VideoProductCardSnippet.VideoProductCardItemHolder).adapterPosition
            22 -> (target as VideoPlayerAdapter).adapterPosition
            23 -> (target as VideoBannerPlaybackHolder).adapterPosition
            24 -> ZV3ImageTextSnippetType30Data.layoutConfigFromPadding(target as ZV3ImageTextSnippetType30Data)
            25 -> {
                val chipGroup = target as ChipGroup
                // Sets the group's height to its tallest child's measured height. For example,
                // children measuring 40, 56 and 48 px give 56. The children must already be
                // measured, and an empty group gives 0.
                var maxHeight = 0
                for (child in chipGroup.children) {
                    if (child.measuredHeight > maxHeight) {
                        maxHeight = child.measuredHeight
                    }
                }
                ImageUtils.setViewHeight(maxHeight, chipGroup)
                Unit
            }
            26 -> {
                val callback = CommonsKitConfig.calvizoCommonsKitCallback
                // target must be a FragmentActivity. The mic_search action runs through the
                // kit-wide callback before the click event is logged.
                callback.performActions(target as FragmentActivity, listOf(ActionItemData("mic_search")))
                SafeAnalytics.logEventLegacy(hashMapOf("event_name" to "Voice Search Clicked"))
                Unit
            }
            27 -> {
                QuickDeliveryCallback(target as BaseConsumerApplication)
            }
            28 -> {
                val provider = target as JumboAdditionalPropertiesProvider
                // The delivery-estimate names come first, then the bundle names, each read from
                // its current value at call time; duplicates are kept.
                buildList {
                    addAll(provider.deliveryEstimateEventNames.value)
                    addAll(provider.bundleEventNames.value)
                }
            }
            else -> {
                // Any index not matched above, negative or past 28, lands here. It yields an
                // indicator state only when the indicator view is a ThreeDotIndicator, otherwise
                // null.
                val v = (target as AeroBarPagerController).indicatorView
                if (v is ThreeDotIndicator) {
                    IndicatorState(v)
                } else {
                    null
                }
            }
        }
    }
}
