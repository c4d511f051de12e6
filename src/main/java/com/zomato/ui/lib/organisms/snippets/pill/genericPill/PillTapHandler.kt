/*
 * One click listener class serves many snippet views, choosing the work by the integer kind. Each
 * view is stored as an untyped target and cast back to the type its kind expects, so a kind paired
 * with the wrong view throws ClassCastException on click. Every branch reads the target's state
 * when the click happens, not when the handler is made. Most branches forward that state to the
 * target's interaction or listener and do nothing when that is null. Any kind outside 0–28 falls
 * to the else branch.
 */
package com.zomato.ui.lib.organisms.snippets.pill.genericPill

import android.view.View
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.planwidget.type2.PlanWidgetType2ViewHolder
import com.zomato.ui.lib.organisms.snippets.planwidget.type2.ZPlanWidgetSnippetType2
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3
import com.zomato.ui.lib.organisms.snippets.progress.type1.ZProgressSnippetType1
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.ZRadioButtonSnippetType7
import com.zomato.ui.lib.organisms.snippets.radiobutton.type8.RadioButtonSnippetType8
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.ZV2ResCardCarouselType11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.ZV2ResCardCarouselType14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ZV2ResCardCarouselAndListType15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ZV2ResCardCarouselType15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardType18
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab.ZV2ResCardType18TabView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardSnippetType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingsSnippetType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.ZTabSnippetItemViewType8
import com.zomato.ui.lib.organisms.snippets.textfield.type6.ZTextFieldSnippetType6
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.ZTextSnippetType11
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20
import com.zomato.ui.lib.organisms.snippets.textsnippet.type21.TextSnippetType21
import com.zomato.ui.lib.organisms.snippets.textsnippet.type22.TextSnippetType22
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2
import com.zomato.ui.lib.organisms.snippets.ticket.type1.ZTicketSnippetType1
import com.zomato.ui.lib.organisms.snippets.ticket.type3.ZTicketSnippetType3
import com.zomato.ui.lib.organisms.snippets.ticket.type7.ZTicketSnippetType7
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

/**
 * Holds the view to act on and the kind code; GenericPillView builds one with itself and kind 0.
 */
class PillTapHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Hands the pill's current data, which may be null, to its listener.
            0 -> {
                (target as GenericPillView).let {
                    it.listener?.onPillClicked(it.data)
                }
            }

            1 -> {
                ZPlanWidgetSnippetType2.dispatchButtonTap(target as ZPlanWidgetSnippetType2)
            }

            // The as-cast smart-casts target, so target.listener below needs no second cast;
            // nothing happens while itemData is null.
            2 -> {
                (target as PlanWidgetType2ViewHolder).itemData?.let { item ->
                    target.listener?.onItemClicked(
                        item
                    )
                }
            }

            3 -> {
                (target as PlanWidgetSnippetType3).let {
                    // Passes the clicked view along with the widget's current data.
                    it.interaction?.onPlanWidgetSnippetType3Click(
                        v!!,
                        it.currentData
                    )
                }
            }

            4 -> {
                (target as ZProgressSnippetType1).let {
                    val params = mapOf("var2" to (it.progressBar?.progress?.toString() ?: ""))
                    // The click on the right button data is tracked before the interaction is
                    // told; with no tracking provider only the interaction call runs.
                    AtomicLibInit.getTrackingProvider()?.let { provider ->
                        (provider as AnalyticsTrackingProvider).trackClick(it.data?.rightButtonData)
                    }
                    it.interaction?.onProgressSnippetType1RightButtonClicked(it.data?.rightButtonData) }
            }

            5 -> {
                (target as ZRadioButtonSnippetType7).let {
                    // Clicks the radio button only if the item is neither inactive nor selected;
                    // null data counts as false for both, so the click still happens.
                    if (!(it.data?.isInactive ?: false) && !(it.data?.isSelected ?: false)) it.radioButton?.performClick()
                }
            }

            6 -> {
                (target as RadioButtonSnippetType8).let {
                    // Only an explicit false for shouldShowRadioButton stops the click; true, null
                    // or missing itemData all click.
                    if (it.itemData?.shouldShowRadioButton != false) it.radioButton?.performClick()
                }
            }

            // Kinds 7, 9 and 10 call notifyRestaurantClick(false); kind 8 calls
            // handleRestaurantClick(false) instead.
            7 -> {
                (target as ZV2ResCardCarouselType11).notifyRestaurantClick(false)
            }
            8 -> {
                (target as ZV2ResCardCarouselType14).handleRestaurantClick(false)
            }

            9 -> {
                (target as ZV2ResCardCarouselAndListType15).notifyRestaurantClick(false)
            }

            10 -> {
                (target as ZV2ResCardCarouselType15).notifyRestaurantClick(false)
            }

            11 -> {
                (target as ZV2ResCardType18).let {
                    it.interaction?.onZV2ResCardType18Click(it.data)
                }
            }

            12 -> {
                (target as ZV2ResCardType18TabView).let {
                    // No tab callback while tabData is null.
                    it.tabData?.let { tab -> it.clickListener?.onTabClicked(tab) }
                }
            }

            13 -> {
                (target as ZV2ResCardSnippetType3).let {
                    // True only when currentData is a ZV2ResCardVideoData3 whose snippet video
                    // config has hasAudio == 1; any other data or missing config gives false.
                    val isVideoMuted = (it.currentData as? ZV2ResCardVideoData3)
                        ?.videoData?.snippetVideoConfig?.let { config ->
                            config.hasAudio == 1
                        } ?: false
                    // The cast of currentData inside this block succeeds, because the condition
                    // above holds only for ZV2ResCardVideoData3.
                    if (isVideoMuted) {
                        // The new state is the opposite of the shared default: if
                        // VideoPreferences.defaultEnabled is true, isMuted is false.
                        val isMuted = !VideoPreferences.defaultEnabled
                        // soundState is updated before the listener call; the listener is called
                        // only when restaurantInteraction implements MuteButtonListener.
                        it.soundState = isMuted
                        (it.restaurantInteraction as? ZV2ResCardSnippetType3.MuteButtonListener)?.onMuteButtonClicked(
                            it.currentData as ZV2ResCardVideoData3,
                            isMuted
                        )
                    }
                }
            }

            14 -> {
                (target as ZV2RestaurantCardType4).let {
                    it.interaction?.onResCardType4SnippetClicked(it.data)
                }
            }

            15 -> {
                (target as ZSavingsSnippetType1).let {
                    // Passes the bottom button's click action, which is null if any link in that
                    // chain is missing, together with the whole data.
                    it.interaction?.onSavingsSnippetBottomContainerClicked(it.data?.bottomContainer?.button?.clickAction, it.data)
                }
            }

            16 -> {
                (target as ZTabSnippetItemViewType8).let {
                    // Fires only for a tab that is not selected; null isSelected or null
                    // currentData count as not selected.
                    if (it.currentData?.isSelected != true) {
                        it.interaction?.onCampaignTabStarted(it.currentData)
                    }
                }
            }

            17 -> {
                (target as ZTextFieldSnippetType6).let {
                    it.interaction?.onRightIconClicked(it.data?.rightIcon)
                }
            }

            18 -> {
                (target as TextSnippetType3).let {
                    it.interaction?.onTextSnippetType3Click(it.data)
                }
            }

            19 -> {
                (target as ZTextSnippetType11).let {
                    // Skips the callback when the top right button has no click action.
                    it.data?.topRightButton?.clickAction?.let { actionData ->
                        it.interaction?.onRatingInfoClicked(actionData)
                    }
                }
            }

            20 -> {
                (target as TextSnippetType13View).let {
                    it.interaction?.onTextSnippetType13Clicked(it.currentData)
                }
            }

            21 -> {
                (target as TextSnippetType16).let {
                    // Passes the snippet view itself as the second argument so the interaction can
                    // act on it.
                    it.interaction?.onSnippetInteraction(it.data, it)
                }
            }

            22 -> {
                (target as TextSnippetType20).let {
                    it.interaction?.onTextSnippetType20Clicked(it.data)
                }
            }

            23 -> {
                (target as TextSnippetType21).let {
                    it.interaction?.onTextSnippetType21Clicked(it.data?.clickAction)
                }
            }

            24 -> {
                (target as TextSnippetType22).let {
                    it.interaction?.onTextSnippetType22Clicked(it.data?.clickAction)
                }
            }

            25 -> {
                (target as ZTextSnippetType5).let {
                    // snippetData and clickAction are read again after this check, so the !! below
                    // depends on neither changing in between.
                    if (it.snippetData?.clickAction != null) {
                        it.clickListener?.onTextSnippetType5Clicked(it.snippetData!!.clickAction!!)
                    }
                }
            }

            26 -> {
                (target as ZTickerSnippetType2).let {
                    it.interaction?.onZTickerSnippetType2Click(it.snippetData)
                }
            }

            27 -> {
                (target as ZTicketSnippetType1).let {
                    it.interaction?.onZTicketSnippetType1Clicked(it.data)
                }
            }

            28 -> {
                (target as ZTicketSnippetType3).let {
                    it.interaction?.onTicketSnippetType3Click(it.data)
                }
            }

            else -> {
                (target as ZTicketSnippetType7).let {
                    // Catches every kind other than 0–28, negatives included; the callback runs
                    // only when a click action is present.
                    if (it.data?.clickAction != null) {
                        it.interaction?.onTicketSnippetType7Click(it.data?.clickAction)
                    }
                }
            }
        }
    }
}
