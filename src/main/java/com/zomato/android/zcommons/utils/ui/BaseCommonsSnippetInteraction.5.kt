package com.zomato.android.zcommons.utils.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Data
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.VideoPlaybackData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetTypeData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2BottomContainer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.ZRadioButton9Data
import com.zomato.ui.lib.organisms.snippets.rescards.CarouselResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.utils.NudgeInfoData
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Default snippet interaction handling: click callbacks route their action to the shared click
 * handling, and player and selection callbacks are no-ops for subclasses to override.
 */
open class BaseCommonsSnippetInteraction(
    private val activityWeakReference: WeakReference<FragmentActivity>,
) : IBaseCommonSnippetInteractionProvider {
    override fun onMultilineTextSnippetType7Button1Click(type: MultilineTextSnippetDataType7?) {
        handleClickAction(type?.bottomContainerData?.button1Data?.clickAction)
    }

    override fun onMultilineTextSnippetType7Button2Click(type: MultilineTextSnippetDataType7?) {
        handleClickAction(type?.bottomContainerData?.button2Data?.clickAction)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) {
        handleClickAction(data?.clickAction)
    }

    /**
     * The activity is held weakly and may be gone or closing; actions are launched only on a live
     * activity, otherwise the tap is dropped.
     */
    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        activityWeakReference.get()?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                launchActionItemData(activity, data?.clickAction)
            }
        }
    }

    override fun onMultilineType2SnippetClick(type: MultilineTextSnippetDataType2?) {
        activityWeakReference.get()?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                launchActionItemData(activity, type?.clickAction)
            }
        }
    }

    override fun onMultilineType4ButtonClicked(data: ButtonData?) {
        handleClickAction(data?.clickAction)
    }

    override fun onMuteButtonClicked(videoPlaybackData: VideoPlaybackData?, isMuted: Boolean) = Unit

    override fun onNudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) = Unit

    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) {
        activityWeakReference.get()?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                launchActionItemData(activity, data)
            }
        }
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        activityWeakReference.get()?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                launchActionItemData(activity, data?.clickAction)
            }
        }
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        activityWeakReference.get()?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                launchActionItemData(activity, data)
            }
        }
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        activityWeakReference.get()?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                launchActionItemData(activity, data?.clickAction)
            }
        }
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        // Long press copies the subtitle only while an activity is available.
        runWithActivity { it.copySubtitle(data) }
    }

    override fun onOrderHistoryType2BottomLeftButtonClicked(data: ButtonData?) {
        handleClickAction(data?.clickAction)
    }

    /**
     * Uses the explicit clickAction argument; the snippet data is ignored.
     */
    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, clickAction: ActionItemData?) {
        handleClickAction(clickAction)
    }

    override fun onOrderHistoryType2HandleCLickAction(data: ActionItemData?) {
        handleClickAction(data)
    }

    /**
     * The selected rating is not passed on; only the supplied action is handled.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        clickAction: ActionItemData?,
        selectedRating: Int
    ) {
        handleClickAction(clickAction)
    }

    override fun onOrderHistoryType2RightIconClicked(iconType: String?, data: ActionItemData?, snippetView: View?) {
    }

    override fun onOrderHistoryType2SnippetBottomContainerClicked(container: OrderHistorySnippetType2BottomContainer?) {
        handleClickAction(container?.clickAction)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        handleClickAction(data?.clickAction)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        // Falls back to the whole snippet's action when the top container has none.
        handleClickAction(data?.topContainer?.clickAction ?: data?.clickAction)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        topRightButtonClickAction: ActionItemData?
    ) {
        handleClickAction(topRightButtonClickAction)
    }

    override fun onOtpTextChange(position: Int, length: Int) = Unit

    override fun onOverlayAnimationClick(data: UniversalRvData?) = Unit

    override fun onOverlayLottieAnimationComplete(type: TimerSnippetDataType3?) = Unit

    override fun onPillClicked(data: GenericPillData?) = Unit

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) {
        handleClickAction(data?.clickAction)
    }

    override fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag?) = Unit

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) = Unit

    override fun onPillSnippetType2TextChanged(data: PillSnippetType2Data?, text: String) = Unit

    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        // The action comes from the config for the widget's current state; a state with no entry
        // yields null.
        val clickAction = data?.let { dataRead: PlanWidgetSnippetDataType3 ->
            dataRead
                .stateConfig
                ?.get(dataRead.state)
                ?.clickAction
        }
        handleClickAction(clickAction)
    }

    override fun onPlanWidgetSnippetType4BottomButtonImpression(view: View?, data: ZTooltipDataContainer?) = Unit

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = Unit

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) = Unit

    override fun onPlaybackStateChanged(state: Int) = Unit

    override fun onPlaybackSuppressionReasonChanged(reason: Int) = Unit

    override fun onPlayerError(error: PlaybackException?) = Unit

    override fun onPlayerErrorChanged(error: PlaybackException?) = Unit

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) = Unit

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata?) = Unit

    /**
     * Open so hosts can replace how popup menu actions are tracked and dispatched.
     */
    open fun onPopupMenuItemClicked(
        data: ActionItemData?,
        stData: TrackingSource?,
        snippetId: String?,
        adapter: UniversalAdapter,
        root: RecyclerView?
    ) {
        // The tracker is cast without a type check; any provider that is not an
        // AnalyticsTrackingProvider throws ClassCastException here before the action runs.
        AtomicLibInit.createTrackingProvider()?.let { tracker ->
            (tracker as AnalyticsTrackingProvider).trackWithDataProvider(stData)
        }
        // Stays -1 unless the tapped snippet is found in the adapter; the callback receives this
        // holder, so a missing id leaves it at -1.
        val position = Ref.IntRef().apply { element = -1 }
        // For API call actions on a carousel res card, add the id and type of the currently shown media to the payload
        ((data?.actionData as? ApiCallActionData)?.let { ApiCallActionDataRead ->
            (adapter.items.indexOfFirst {
                it is IdentifiableData && it.id == snippetId
            }.takeIf { it >= 0 })?.let {
                position.element = it
                // Only a CarouselResCardData gets the extra payload; any other item keeps
                // customData untouched, but its index is still recorded for the callback.
                val item = getListItemOrNull(position.element, adapter.items) as? CarouselResCardData
                item?.let {
                    val customData =
                        ApiCallActionDataRead.customData?.let { JSONObject(it) } ?: JSONObject()
                    // The selected page is wrapped by the carousel size, e.g. page 7 of 5 items
                    // gives index 2; with no carousel list the divisor falls back to 1, so the
                    // index becomes 0 and the lookup on a null list yields null.
                    val mediaData = getListItemOrNull(
                        item.currentSelectedPage?.let { page ->
                            page % (item.carouselData?.data?.size ?: 1)
                        } ?: 0,
                        item.carouselData?.data
                    )?.itemData as? MediaSnippetTypeData
                    // A null media id leaves "id" unset, because JSONObject.put with a null value
                    // removes the key.
                    customData.put(
                        "id",
                        mediaData?.id
                    )
                    customData.put(
                        "type",
                        mediaData?.type
                    )
                    // Writes back into the action object itself, so the modified payload is what
                    // the later click handling sends and it stays on the data for any repeat tap.
                    ApiCallActionDataRead.customData = customData.toString()
                }
            }
        })

        // Called after the payload edit so the API call carries the media fields; the callback
        // gets the list, adapter and resolved position to act on that row when the call returns.
        handleClickAction(
            data,
            callback = SnippetApiCallback(
                root,
                interaction = this,
                position = position,
                adapter = adapter
            )
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) = Unit

    override fun onPositionSelected(
        oldIndex: Int,
        newIndex: Int,
        data: ZTvSwitchDataWithEndText
    ) {
    }

    override fun onPreferenceCheckBoxClick(isChecked: Boolean, data: ActionItemData?, v3Data: V3ImageTextSnippetDataType43?) {
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
    }

    override fun onProgressSnippetType1RightButtonClicked(clickAction: ButtonData?) {
    }

    override fun onPromoCodeTapped(promoApplyData: PromoApplyData?) {
    }

    /**
     * Drops the activity reference so later callbacks on this provider do nothing that needs the
     * activity.
     */
    override fun onProviderCleared() {
        activityWeakReference.clear()
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        handleClickAction(data?.button?.clickAction)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
    }

    override fun onRadioButtonSnippet4SelectedChanged(data: ZRadioButton4Data?) {
    }

    override fun onRadioButtonSnippet5ButtonClicked(data: ZRadioButton5Data?) {
    }

    override fun onRadioButtonSnippet5SelectedChanged(data: ZRadioButton5Data?) {
    }

    override fun onRadioButtonSnippet6SelectedChanged(data: ZRadioButton6Data?) {
    }

    override fun onRadioButtonSnippet7SelectedChanged(data: ZRadioButton7Data?) {
    }

    override fun onRadioButtonSnippet8SelectedChanged(data: ZRadioButton9Data?) {
    }

    override fun onRadioButtonSnippet8TitleClicked(data: ZRadioButton9Data?) {
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        activityWeakReference.get()?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                launchActionItemData(activity, actionItemData)
            }
        }
    }

    override fun onRatingSelected(selectedRating: Int, snippetType: String?, clickAction: ActionItemData?) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onResTopHeaderSubtitleClicked(it: ResTopHeaderData?) {
    }

    override fun onResTopHeaderViewed(it: ResTopHeaderData?) {
    }

    override fun onResV2Type7BottomItemClicked(clickAction: ActionItemData?) {
        handleClickAction(clickAction)
    }

    override fun onResendOtpButtonClicked(data: ActionItemData?, callback: ApiCallCallback?) {
    }

    override fun onResetTipButtonClicked(type: TipsSnippetDataType3?) {
    }

    /**
     * The card's own click action is used only when no explicit one is given; the bookmark action
     * is ignored here.
     */
    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        clickAction: ActionItemData?,
        bookmarkClickAction: ActionItemData?
    ) {
        handleClickAction(
            clickAction ?: data?.clickAction
        )
    }
}
