/*
 * Turns callbacks from many kinds of snippets into action dispatch for one FragmentActivity. Most
 * handlers take an ActionItemData from the snippet data, often from a nested button, icon, stepper
 * or container, and pass it to handleClickActionEvent. That method runs it through runWithActivity
 * and the companion handleActionItem into handleActionWithDefaults. Some handlers instead call the
 * open handleActionItemData inside runWithActivity, so a subclass override of that method reaches
 * only those paths. The one piece of shared state is a weak reference to the activity: after
 * onProviderCleared clears it, or while the activity is finishing or destroyed, every guarded
 * dispatch is dropped. Many playback, tracking and state-change callbacks have empty bodies and
 * trigger nothing.
 */
package payments.zomato.paymentkit.common

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView

import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.action.ActionClickCallback
import com.zomato.ui.atomiclib.data.interfaces.ClickTrackingData
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.snippets.FloatingToastDialog
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.ZTooltipView
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

import java.lang.ref.WeakReference

import payments.zomato.paymentkit.clickActions.ActionHandler2.handleActionWithDefaults
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data

/**
 * Passes the fixed source string "payments" and the activity to BaseCommonsSnippetInteraction. The
 * class, handleActionItemData and the two-argument handleClickActionEvent are open, so a subclass
 * can change dispatch for a page. Handlers that call those methods pick up such overrides.
 * onTextSnippetType3RightIconClick calls the companion handleActionItem directly and bypasses
 * both.
 */
open class PaymentsSnippetInteractionProviderImpl(
    private val activity: FragmentActivity,
    private val pageType: String? = null,
) : BaseCommonsSnippetInteraction("payments", activity),
    PaymentsSnippetInteractionProvider {
    /**
     * Keys and names are compile-time string constants, so code that writes a key and code that
     * reads it must use the same constant; changing a value here changes the key both sides match
     * on.
     */
    companion object {
        const val KEY_SNIPPET_RESPONSE_DATA = "SNIPPET_RESPONSE_DATA"
        const val KEY_INTERACTION_DEEPLINK_PARAMS = "key_interaction_deeplink_params"
        const val KEY_SNIPPET_IMAGE_URL = "key_snippet_image_url"
        const val KEY_SNIPPET_TITLE = "key_snippet_title"
        const val KEY_SNIPPET_ID = "source_snippet_id"
        const val QUERY_PARAM_NO_CROP: String = "no_crop"
        const val KEY_MESSAGE = "message"
        const val KEY_IMAGE_URL = "image_url"
        const val KEY_POST_BODY = "post_body"
        const val KEY_INTERACTION_SOURCE = "key_interaction_source"
        const val EVENT_VIDEO_COMPLETED = "O2HomeVideoCardWatchedCompletely"
        const val KEY_ENTITY_ID = "ENTITY_ID"

        /**
         * Static entry point, usable without a provider instance and used by the instance dispatch
         * below. Null data returns null and handleActionWithDefaults is not called. Otherwise the
         * handler's Boolean? result is returned unchanged, so a null result does not by itself
         * tell a caller that no action was given.
         */
        fun handleActionItem(
            context: Context,
            data: ActionItemData?,
            apiCallback: ApiCallCallback?,
        ): Boolean? = data?.let { handleActionWithDefaults(context, it, apiCallback) }
    }

    /**
     * Read on every guarded dispatch through runWithActivity and cleared only by
     * onProviderCleared. Once cleared, get() yields null, so all later guarded work is skipped
     * even if the activity is still on screen.
     */
    private val activityWeakReference: WeakReference<FragmentActivity> = WeakReference(activity)

    /**
     * Cannot be undone: the reference is a val and is cleared in place, so after this call the
     * provider stops dispatching actions for good.
     */
    override fun onProviderCleared() {
        activityWeakReference.clear()
    }

    /**
     * Runs [function] only while the activity is still available and neither finishing nor destroyed.
     */
    override fun runWithActivity(function: FragmentActivity.() -> Unit) {
        // After onProviderCleared, get() returns null. isFinishing and isDestroyed cover an
        // activity that still exists but is being torn down. Example: a tap delivered after
        // finish() has been called on the activity runs nothing.
        val activity = activityWeakReference.get()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // Runs synchronously on the caller's thread with the activity as receiver, so inside
            // the block this is the FragmentActivity and can be passed wherever a Context is
            // expected.
            activity.function()
        }
    }

    /**
     * Instance counterpart of the companion handleActionItem, with the callback defaulting to
     * null. Being open, it is the hook a subclass can override to change handling for the handlers
     * that call it. Every such call in this class sits inside runWithActivity.
     * handleClickActionEvent does not pass through this method, so overriding it leaves those
     * paths unchanged.
     */
    open fun handleActionItemData(
        context: Context,
        data: ActionItemData?,
        apiCallback: ApiCallCallback? = null,
    ): Boolean? = data?.let { handleActionWithDefaults(context, it, apiCallback) }

    /** The one-argument clicks of this provider go to its own dispatch, not the commons one. */
    override fun handleClickActionEvent(actionData: ActionItemData?) = handleClickActionEvent(actionData, apiCallback = null)

    /**
     * Target of the one-argument overload and so of most handlers here. The result is Unit: the
     * Boolean? from handleActionItem is dropped, so callers cannot tell whether anything ran. When
     * the activity is gone, finishing or destroyed, the action is dropped silently rather than
     * queued.
     */
    open fun handleClickActionEvent(
        data: ActionItemData?,
        apiCallback: ApiCallCallback? = null,
    ) = runWithActivity(
        function = {
            handleActionItem(this, data, apiCallback)
        },
    )

    /**
     * This interface overload deliberately ignores its action and all the extra handler, callback,
     * tracking data and view arguments. Snippets that call it trigger nothing here.
     */
    override fun handleClickActionEvent(
        data: ActionItemData?,
        clickHandlerData: SnippetClickHandlerData?,
        apiCallback: ApiCallCallback?,
        actionCallback: ActionClickCallback?,
        clickTrackingData: ClickTrackingData?,
        view: View?,
    ) {
        // do nothing
    }

    /**
     * Two separate guards, in order: the current floating toast is dismissed first, then the
     * action runs through handleActionWithDefaults with no API callback. Each block checks the
     * activity on its own, and the dismissal always comes before anything the action itself might
     * show. Reached from onButtonClicked(ActionItemData?).
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        runWithActivity {
            FloatingToastDialog.dismissCurrent()
        }
        runWithActivity {
            handleActionWithDefaults(this, actionItemData)
        }
    }

    /**
     * fromSnippetType6 does not change the dispatch; the action takes the standard path either
     * way.
     */
    override fun onActionItemClicked(
        actionItemData: ActionItemData,
        fromSnippetType6: Boolean,
    ) {
        handleClickActionEvent(actionItemData)
    }

    /**
     * Only the right image's click action of the section header is used. A null header, image or
     * action ends in no dispatch.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        handleClickActionEvent(data?.rightImage?.clickAction)
    }

    override fun changeZInputType4BottomButtonState(assuredId: Boolean) {
    }

    /**
     * The V3 type 29 bottom button and icon (next method) each send the clickAction on the tapped
     * element's own data, not a snippet-level action.
     */
    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Guarded and routed through the open handleActionItemData, so a subclass override of that
     * method sees taps on the type 34 bottom container. The data is non-null, but its clickAction
     * may still be null, which results in no dispatch.
     */
    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer) {
        runWithActivity {
            handleActionItemData(this, data.clickAction)
        }
    }

    /**
     * Uses the same handleActionItemData route as the bottom container above. Tapping the type 34
     * body sends the snippet-level clickAction; the type 33 handler below works the same way.
     */
    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34) {
        runWithActivity {
            handleActionItemData(this, data.clickAction)
        }
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        runWithActivity {
            handleActionItemData(this, data.clickAction)
        }
    }

    /**
     * The snippet data argument plays no part; the given action is passed on as is.
     */
    override fun onV3ImageTextSnippetType32Click(
        data: ActionItemData?,
        type: ZV3ImageTextSnippetDataType32?,
    ) {
        handleClickActionEvent(data)
    }

    override fun onV3ImageTextSnippetType40Click(clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }
    /**
     * Increase and decrease (below) both send stepperData.clickAction. The direction is not passed
     * along, so the same field's action goes out for both.
     */
    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?) {
        handleClickActionEvent(data?.stepperData?.clickAction)
    }

    override fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32?) {
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(type: ZV3ImageTextSnippetDataType32?) {
        handleClickActionEvent(type?.stepperData?.clickAction)
    }

    /**
     * Sends the copy icon's action, reached through copyContainer; a null at any step of that
     * chain means nothing happens. This provider does not copy anything itself.
     */
    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
        handleClickActionEvent(type?.copyContainer?.copyIcon?.clickAction)
    }

    /**
     * None of the four V3 type 34 callbacks here dispatch anything, so right icon, buttons and
     * body taps on that snippet have no effect through this provider.
     */
    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) {
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) {
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) {
    }

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) {
    }

    override fun onZV2ImageTextSnippetType74Clicked(
        view: View,
        type: V2ImageTextSnippetDataType74?,
    ) {
        // This block and handleClickActionEvent both check the activity, back to back on the same
        // thread; the same pattern recurs in several handlers below.
        runWithActivity {
            handleClickActionEvent(type?.clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        type: V2ImageTextSnippetDataType40?,
    ) {
        runWithActivity {
            handleClickActionEvent(type?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType28Click(actionData: ActionItemData?) {
        handleClickActionEvent(actionData)
    }

    override fun onImageTextSnippet55BottomButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        /* No Impl */
    }

    override fun onImageTextSnippet55RightButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        /* No Impl */
    }

    /**
     * Only the increment of V2 type 16 is handled here; it sends the stepper's clickAction under
     * the activity guard.
     */
    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        runWithActivity {
            handleClickActionEvent(data?.stepper?.clickAction)
        }
    }

    /**
     * Goes through handleActionItemData, so unlike handlers that call handleClickActionEvent, a
     * subclass override of that method applies to ZV2 type 22 taps.
     */
    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        runWithActivity {
            handleActionItemData(this, data?.clickAction)
        }
    }

    /**
     * The V3 type 26 bottom button and add icon receive their actions directly as arguments. The
     * body tap further down reads clickAction from the snippet data instead.
     */
    override fun onV3ImageTextType26BottomButtonClicked(actionData: ActionItemData?) {
        handleClickActionEvent(actionData)
    }

    override fun onV3ImageTextType26AddIconClick(actionData: ActionItemData?) {
        handleClickActionEvent(actionData)
    }

    override fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * trackingSource does not affect dispatch; only the action is forwarded.
     */
    override fun onInfoRailType3Clicked(
        data: ActionItemData?,
        trackingSource: TrackingSource?,
    ) {
        handleClickActionEvent(data)
    }

    /**
     * The type 72 bottom button has its own action, while a checkbox tap and a snippet tap (next
     * method) share the snippet-level clickAction.
     */
    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        handleClickActionEvent(data?.bottomButton?.clickAction)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The view argument plays no part; only type.clickAction is sent.
     */
    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        type: V2ImageTextSnippetDataType20?,
    ) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * The explicit null check only skips the call. Passing null would also end in no action,
     * because handleActionItem returns null for null data without calling the handler.
     */
    override fun onCheckboxStateChanged(actionItemData: ActionItemData?) {
        actionItemData?.let {
            handleClickActionEvent(it)
        }
    }

    /**
     * The right and bottom buttons of saving snippet type 2 both forward the action they receive,
     * with the same null guard as the checkbox handler.
     */
    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        data?.let { handleClickActionEvent(it) }
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {
        data?.let { handleClickActionEvent(it) }
    }

    override fun v2ImageTextSnippetType53SnippetClick(type: V2ImageTextSnippetDataType53?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onTextParentClicked(
        view: View,
        data: ZTextViewItemRendererData?,
    ) {
        /* Not Implemented */
    }

    override fun onTextClicked(
        view: View,
        data: ZTextViewItemRendererData?,
    ) {
        /* Not Implemented */
    }

    override fun onFooterType3Clicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        /* Not Implemented */
    }

    /**
     * Uses the button's action rather than the snippet's. The impression callback just above
     * dispatches nothing.
     */
    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        handleClickActionEvent(type?.button?.clickAction)
    }

    override fun onZV3ImageTextSnippetType42Clicked(type: ZV3ImageTextSnippetDataType42?) {
    }

    /**
     * The data parameter is non-null, but its clickAction may still be null, in which case the
     * dispatch is a no-op.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        handleClickActionEvent(dataType16.clickAction)
    }

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onZV3ImageTextSnippetType13Click(clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }

    /**
     * Card taps and story-open taps are dispatched the same way; only the action passed in by the
     * caller differs.
     */
    override fun onV2ResCardType8Clicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onV2ResCardType8StoryOpenClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        handleClickActionEvent(data.clickAction)
    }

    override fun onZV3ImageTextSnippetType25Clicked(type: ZV3ImageTextSnippetDataType25?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * Only the button's action is sent; a type 62 snippet without buttonData sends nothing.
     */
    override fun v2ImageTextSnippetType62ButtonClick(type: V2ImageTextSnippetDataType62?) {
        handleClickActionEvent(type?.buttonData?.clickAction)
    }

    override fun onV3ImageTextSnippetType8ItemClicked(closeButtonAction: ActionItemData?) {
        handleClickActionEvent(closeButtonAction)
    }

    /**
     * The item tap above forwards the action it receives; this button variant reads clickAction
     * from the ButtonData.
     */
    override fun onV3ImageTextSnippetType8ItemButtonClicked(closeButtonAction: ButtonData?) {
        handleClickActionEvent(closeButtonAction?.clickAction)
    }

    override fun onV3ImageTextSnippetType44Click(actionData: ActionItemData?) {
        handleClickActionEvent(actionData)
    }

    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun v2ImageTextSnippetType58Click(type: V2ImageTextSnippetDataType58?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * All three V3 type 24 handlers (body, left button, right button) go through
     * handleActionItemData under the activity guard, each with its own element's action.
     */
    override fun onV3ImageTextSnippetType24Click(type: V3ImageTextSnippetDataType24?) {
        runWithActivity {
            handleActionItemData(this, type?.clickAction)
        }
    }

    /**
     * Right icon 2 sends its own action; right icon 1 and the right button of type 59 have
     * separate handlers near the end of the class.
     */
    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(type: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(type?.rightIcon2?.clickAction)
    }

    override fun onV2Type71SnippetClick(type: V2ImageTextSnippetDataType71?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onV2Type71ButtonClick(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        runWithActivity {
            handleClickActionEvent(data?.clickAction)
        }
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Interactions with V2 type 69 send the snippet action. Its stepper and max-quantity callbacks
     * further down have empty bodies, so quantity changes are not acted on here.
     */
    override fun handleV2ImageTextSnippetType69Interaction(type: V2ImageTextSnippetDataType69?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * Handle snippet interactions for V2ImageTextSnippetType43
     */
    override fun onV2ImageTextSnippetType43Clicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * Stepper increments on V2 type 10 send stepperData.clickAction under the activity guard; no
     * decrement handler for this type dispatches anything here.
     */
    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        runWithActivity {
            handleClickActionEvent(data?.stepperData?.clickAction)
        }
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        handleClickActionEvent(data.actionItemData)
    }

    /**
     * Reads the second right button's action. The first right button is handled by
     * onImageTextType7V10ActionClick and the bottom button by onBottomButtonClicked.
     */
    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
        runWithActivity {
            handleClickActionEvent(type?.rightButton2Data?.clickAction)
        }
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        runWithActivity {
            handleActionItemData(this, type?.clickAction)
        }
    }

    /**
     * One of three onItemClicked overloads, selected by parameter type; this one handles rail
     * items and sends their clickAction.
     */
    override fun onItemClicked(data: RailItemsData?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Type 47 has three tap targets handled separately: the top container, the bottom button, and
     * the embedded card. The card is V2 type 2 data and its action lives in actionitemData.
     */
    override fun onZV2ImageTextSnippetType47TopContainerClick(type: V2ImageTextSnippetDataType47?) {
        handleClickActionEvent(type?.topContainer?.clickAction)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {
        handleClickActionEvent(type?.bottomButton?.clickAction)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
        handleClickActionEvent(type?.actionitemData)
    }

    /**
     * Increase and decrease on ZV2 type 27 send the same stepper.clickAction, and the direction is
     * not passed along.
     */
    override fun onZV2ImageTextSnippetType27StepperIncrease(type: ZV2ImageTextSnippetDataType27?) {
        runWithActivity {
            handleClickActionEvent(type?.stepper?.clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(type: ZV2ImageTextSnippetDataType27?) {
        runWithActivity {
            handleClickActionEvent(type?.stepper?.clickAction)
        }
    }

    override fun onVideoSnippetType4Impression(
        value: ActionItemData?,
        uniqueId: String?,
    ) {
    }

    /**
     * uniqueId does not reach the dispatch; only the click action is forwarded.
     */
    override fun onVideoSnippetType4Clicked(
        clickAction: ActionItemData?,
        uniqueId: String?,
    ) {
        handleClickActionEvent(clickAction)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        runWithActivity {
            handleClickActionEvent(data?.clickAction)
        }
    }

    override fun onImageTextType17Click(item: ImageTextSnippetDataType17?) {
        handleClickActionEvent(item?.clickAction)
    }

    override fun onImageTextType6Click(item: ImageTextSnippetDataType6?) {
        handleClickActionEvent(item?.clickAction)
    }

    override fun onImageTextType7Click(item: ImageTextSnippetDataType7?) {
        handleClickActionEvent(item?.clickAction)
    }

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        handleClickActionEvent(type?.rightButton?.clickAction)
    }

    /**
     * Routed through handleActionItemData with the snippet's actionItemData field, not a
     * clickAction field.
     */
    override fun onImageTextType6V2Click(item: ZV2ImageTextSnippetDataType6?) {
        runWithActivity {
            handleActionItemData(this, item?.actionItemData)
        }
    }

    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(item: V2ImageTextSnippetDataType82?) {
        handleClickActionEvent(item?.button?.clickAction)
    }

    override fun onV2ImageTextSnippetType82Click(item: V2ImageTextSnippetDataType82?) {
        handleClickActionEvent(item?.clickAction)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        handleClickActionEvent(type?.actionitemData)
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        /* Not Implemented */
    }

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        handleClickActionEvent(type?.bottomButton?.clickAction)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        /* Not Implemented */
    }

    /**
     * onBottomButtonClicked is overloaded. This one reads the V2 type 10 button, and the
     * CrystalSnippetDataType1 overload further down reads that snippet's bottomButton.
     */
    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        handleClickActionEvent(type?.button?.clickAction)
    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        handleClickActionEvent(type?.actionitemData)
    }

    /**
     * Picks the config entry for the snippet's current state from stateConfig and sends that
     * entry's clickAction. Example: state S1 with stateConfig mapping S1 to a config holding
     * action A sends A. If stateConfig has no entry for the state, or stateConfig or type is null,
     * nothing is sent.
     */
    override fun onPlanWidgetSnippetType3Click(
        view: View,
        type: PlanWidgetSnippetDataType3?,
    ) {
        handleClickActionEvent(
            type
                ?.run { stateConfig?.get(state) }
                ?.clickAction,
        )
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onMultiImageClicked(clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }

    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        runWithActivity {
            // Only the bottom button is acted on; without a bottom button, nothing happens.
            type?.bottomButton?.let { bottomButton ->
                handleActionItemData(
                    context = this,
                    data = bottomButton.clickAction,
                    apiCallback = null,
                )
            }
        }
    }

    override fun onVideoThresholdReached(
        clickAction: ActionItemData?,
    ) {
    }

    /**
     * A whole-item tap on V2 type 13 sends the right button's action, not a snippet-level
     * clickAction.
     */
    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        handleClickActionEvent(type?.rightButton?.clickAction)
    }

    /**
     * The item arrives untyped and is cast with as?. Example: an ImageTextSnippetDataType14 sends
     * its clickAction, while any other object or null casts to null and nothing is sent.
     */
    override fun onType14ItemClicked(item: Any?) {
        handleClickActionEvent((item as? ImageTextSnippetDataType14)?.clickAction)
    }

    override fun onV2ImageTextSnippetType14Clicked(item: V2ImageTextSnippetDataType14?) {
        handleClickActionEvent(item?.clickAction)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(item: V2ImageTextSnippetDataType14?) {
    }

    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The action is non-null here and goes through handleActionItemData under the activity guard.
     */
    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        runWithActivity {
            handleActionItemData(this, actionItemData)
        }
    }

    /**
     * The annotation mirrors the deprecation of the overridden member; the body stays empty.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
        // Do Nothing
    }

    /**
     * The error button sends its action. A retry tap (next method) does nothing, so any retry must
     * be expressed as the button's action.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        handleClickActionEvent(buttonData.clickAction)
    }

    override fun onRetryClicked() {
        // Do Nothing
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?) {
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?) {
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        handleClickActionEvent(actionItemData)
    }

    /**
     * None of the type 36 callbacks dispatch, including this tap that carries an action argument;
     * that action is discarded.
     */
    override fun onType36ItemClicked(
        data: ActionItemData?,
        type: ImageTextSnippetDataType36?,
        fromStepper: Boolean,
    ) {
    }

    override fun onType36ItemIncrementFailed(type: ImageTextSnippetDataType36?) {
    }

    override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) {
    }

    override fun onType36ItemIncremented(type: ImageTextSnippetDataType36?) {
    }

    /**
     * Fires on the end of the progress animation, not on a user tap. The completion action is sent
     * only if the activity is still usable at that moment.
     */
    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        handleClickActionEvent(
            data?.progressBarData?.completionAction,
        )
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?) {
        handleClickActionEvent(data?.actionItemData)
    }

    override fun onBottomRightButtonClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    /**
     * Reads the action from the right button inside the bottom container. A header without a
     * bottom container or right button sends nothing.
     */
    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        handleClickActionEvent(data?.bottomContainer?.rightButton?.clickAction)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        handleClickActionEvent(data.clickAction)
    }

    /**
     * A header type 2 body tap goes through handleClickActionEvent, while its right button (next
     * method) goes through handleActionItemData. Overriding one of those methods affects only one
     * of the two taps.
     */
    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        runWithActivity {
            handleActionItemData(this, data?.rightButton?.clickAction)
        }
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        handleClickActionEvent(actionItemData)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType41Click(type: ImageTextSnippetDataType41?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(type: V2ImageTextSnippetDataType38?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * Sends the snippet's clickAction whatever rating position is picked; the position is not
     * added to the action here.
     */
    override fun onTextSnippetType9RatingChanged(
        data: ZTextSnippetType9Data?,
        position: Int,
    ) {
        runWithActivity {
            handleActionItemData(this, data?.clickAction)
        }
    }

    override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        handleClickActionEvent(data.clickAction)
    }

    override fun onImageTimerSnippetType1Clicked(clickAction: ActionItemData?) {
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onSingleImageClicked(clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }

    /**
     * Buttons 1 and 2 of multiline type 7 each read their own action from bottomContainerData.
     */
    override fun onMultilineTextSnippetType7Button1Click(type: MultilineTextSnippetDataType7?) {
        handleClickActionEvent(type?.bottomContainerData?.button1Data?.clickAction)
    }

    override fun onMultilineTextSnippetType7Button2Click(type: MultilineTextSnippetDataType7?) {
        handleClickActionEvent(type?.bottomContainerData?.button2Data?.clickAction)
    }

    override fun onMultiLineTextSnippetType10Clicked(type: MultilineTextSnippetDataType10?) {
    }

    /**
     * Routed through handleActionItemData under the activity guard with the non-null action passed
     * in.
     */
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        runWithActivity {
            handleActionItemData(this, actionItemData)
        }
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(clickAction: ActionItemData?) {
    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onInteractiveSnippetType2Clicked(data: InteractiveSnippetDataType2?) {
    }

    override fun onInteractiveSnippetType2RightImageClicked(data: InteractiveSnippetDataType2?) {
    }

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onMultiLineTextSnippetType11Clicked(type: MultilineTextSnippetDataType11?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * Reads the suffix button from a TextData, so any text element with a suffix button routes its
     * tap here.
     */
    override fun onSuffixButtonClicked(type: TextData?) {
        handleClickActionEvent(type?.suffixButton?.clickAction)
    }

    /**
     * Snippet taps and status taps on order history type 1 send the same clickAction. A long press
     * on the title container does nothing, and the right button forwards its own action.
     */
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        runWithActivity {
            handleActionItemData(this, data?.clickAction)
        }
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        runWithActivity {
            handleActionItemData(this, data?.clickAction)
        }
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        runWithActivity {
            handleActionItemData(this, data)
        }
    }

    /**
     * Player error, track and parameter callbacks have empty bodies, so playback problems are not
     * surfaced by this provider.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {
        // Not Implemented
    }

    override fun onTracksChanged(tracks: Tracks) {
        // Not Implemented
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        // Not Implemented
    }

    /**
     * Always false, whatever formFieldId is passed.
     */
    override fun shouldAnimateCheckboxAnimation(formFieldId: String?): Boolean = false

    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Guarded twice, as in the other handlers that wrap handleClickActionEvent in runWithActivity.
     */
    override fun handleV2ImageTextSnippetType77Interaction(type: V2ImageTextSnippetDataType77?) {
        runWithActivity {
            handleClickActionEvent(type?.clickAction)
        }
    }

    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        callBack: (isToggledEnabled: Boolean) -> Unit,
    ) {
    }

    override fun onDetailPageAnimationCompleted() {
    }

    /**
     * The tracking data does not travel with the action; only the value is dispatched.
     */
    override fun fireAction(
        value: ActionItemData?,
        trackingData: BaseTrackingData?,
    ) {
        handleClickActionEvent(value)
    }

    override fun interactiveSnippetType1AnimationEnd(actionData: ActionItemData?) {
    }

    /**
     * Every interactive snippet type 1 callback here, from button taps to flag and state updates,
     * has an empty body. The animation, fallback and pause states it reports are not stored by
     * this provider.
     */
    override fun interactiveSnippetType1ButtonClick(
        data: InteractiveSnippetDataType1?,
        clickActionSource: String?,
        shouldSendBlazeCallback: Boolean,
    ) {
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isAnimationPlayed: Boolean) {
    }

    override fun interactiveSnippetType1UpdateButtonState(
        state: String,
    ) {
    }

    override fun interactiveSnippetType1UpdateFallback(isFallbackActive: Boolean) {
    }

    override fun interactiveSnippetType1UpdatePauseState(shouldPause: Boolean) {
    }

    override fun onTextSnippetType15TitleButtonClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        handleClickActionEvent(data?.rightButtonData?.clickAction)
    }

    /**
     * In this group of paired-argument handlers, the action argument is dispatched and the snippet
     * data argument plays no part.
     */
    override fun onSnippetType48Clicked(
        data: ActionItemData?,
        type: ImageTextSnippetDataType48?,
    ) {
        handleClickActionEvent(data)
    }

    override fun onSnippetType37RightButtonClicked(
        data: ActionItemData?,
        type: ImageTextSnippetDataType37?,
    ) {
        handleClickActionEvent(data)
    }

    override fun onSnippetType37Clicked(
        data: ActionItemData?,
        type: ImageTextSnippetDataType37,
    ) {
        handleClickActionEvent(data)
    }

    override fun onV3ImageTextSnippetType54ButtonClicked(
        data: ActionItemData?,
        type: V3ImageTextSnippetDataType54?,
    ) {
        handleClickActionEvent(data)
    }

    override fun onImageTextType43ButtonClick(
        buttonData: ButtonData?,
        item: ImageTextSnippetDataType43?,
    ) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    override fun onImageTextType43Click(
        clickAction: ActionItemData?,
        item: ImageTextSnippetDataType43?,
    ) {
        handleClickActionEvent(clickAction)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(
        data: ActionItemData?,
        type: V3ImageTextSnippetType6Data?,
    ) {
        handleClickActionEvent(data)
    }

    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The video tracking hooks below record nothing here.
     */
    override fun trackPlay(
        videoData: BaseVideoData,
        videoLength: Long,
        adpos: Long,
        isAutoPlayed: Boolean,
        isReplay: Boolean,
    ) {
        // do nothing
    }

    override fun trackPause(
        videoData: BaseVideoData,
        watchedUpto: Long,
        videoLength: Long,
        isFloatFrameOn: Boolean,
        isMuted: Boolean,
    ) {
        // do nothing
    }

    override fun trackError(data: BaseVideoData) {
        // do nothing
    }

    override fun trackVideoLag(
        data: BaseVideoData,
        lagDuration: Long,
        resolution: String,
    ) {
        // do nothing
    }

    override fun trackSoundToggle(
        data: BaseVideoData,
        videoMute: Boolean,
        currentTime: Long,
    ) {
        // do nothing
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Unlike the other handlers here, this one passes the caller's apiCallback on to
     * handleActionItem instead of null. It also calls the companion directly, skipping both open
     * dispatch methods.
     */
    override fun onTextSnippetType3RightIconClick(
        data: ActionItemData?,
        apiCallback: ApiCallCallback?,
    ) {
        runWithActivity {
            handleActionItem(this, data, apiCallback)
        }
    }

    /**
     * The saving snippet data does not affect dispatch; the given action goes through
     * handleActionItemData.
     */
    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?,
        type: ZSavingSnippetDataType1?,
    ) {
        runWithActivity {
            handleActionItemData(this, data)
        }
    }

    /**
     * Answers true unconditionally; no state is checked or changed.
     */
    override fun videoPlaybackEnded(): Boolean {
        return true
    }

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {
        handleClickActionEvent(item?.clickAction)
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?) {
        TODO("Not yet implemented")
    }

    /**
     * A ticker tap sends its bottom button's action, not a ticker-level one.
     */
    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        handleClickActionEvent(data?.bottomButton?.clickAction)
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onAccordion8TitleButtonClicked(clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }

    override fun onTimerFinish(data: ActionItemData?) {
    }

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {
    }

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
    }

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun startCountryCodeSelection(selectCountryAction: SelectCountryCodeActionData?) {
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        handleClickActionEvent(data?.button?.clickAction)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        handleClickActionEvent(actionItemData)
    }

    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * No tooltip is shown by this provider; the text, view and container are ignored.
     */
    override fun showToolTip(
        text: String?,
        toolTipView: View?,
        toolTip: ZTooltipDataContainer,
        tooltipInteraction: ZTooltipView.TooltipInteraction?,
    ) {
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * This overload of onButtonClicked, for timer snippets, does nothing. The ActionItemData-only
     * overload further down does dispatch.
     */
    override fun onButtonClicked(
        data: ActionItemData?,
        item: TimerSnippetDataType2?,
    ) {
        /* Not Implemented */
    }

    override fun onZViewPagerSnippetType1ItemClicked(clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }

    override fun onZImageCollectionSnippetType1ContainerClicked(clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
    }

    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    /**
     * Accepts every new selection, whatever the flag passed in.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedIndex: Boolean): Boolean = true

    override fun onV3ImageTextSnippetType15Click(type: V3ImageTextSnippetDataType15?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }

    override fun onZTextButtonSnippetType6TitleClicked(clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
    }

    override fun onFormSnippetEditTextHasFocus(formSnippetDataType1: ZFormSnippetDataType1?) {
        // Do Nothing
    }

    override fun onFormActionButtonClicked(
        data: ZFormSnippetDataType1?,
        inputFieldText: CharSequence,
        view: View?,
    ) {
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
    }

    /**
     * The info rail type 5 button sends its action; the animation start and finish callbacks above
     * do nothing.
     */
    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        handleClickActionEvent(data?.buttonData?.clickAction)
    }

    override fun onBGActionButtonClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        handleClickActionEvent(data.clickAction)
    }

    /**
     * The type 32 action button, its body (above) and its second image (further down) each send
     * their own element's action.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        handleClickActionEvent(data.button?.clickAction)
    }

    override fun onFormFieldType2SnippetInteracted(
        formFieldDataType2: FormFieldDataType2?,
        itemData: ActionItemData?,
        callback: List<ActionItemData>?,
    ) {
    }

    /**
     * Goes through handleActionItemData; the multiline type 2 snippet tap further down does too.
     */
    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        runWithActivity {
            handleActionItemData(this, data?.clickAction)
        }
    }

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?) {
        handleClickActionEvent(data?.bottomContainerData?.button?.clickAction)
    }

    override fun onFormFieldType2FocusClear(formFieldId: Boolean) {
    }

    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        data: BaseTabSnippetItem?,
        position: Int?,
    ) {
    }

    override fun onSurfaceSizeChanged(
        width: Int,
        height: Int,
    ) {
    }

    /**
     * The list-based onCues and the CueGroup overload further down both have empty bodies, so
     * subtitles are not handled here.
     */
    @Deprecated("Deprecated in Java")
    override fun onCues(cues: List<Cue>) {
    }

    override fun onTabSnippetItemUnSelected(
        baseTabSnippetData: BaseTabSnippet,
        data: BaseTabSnippetItem?,
    ) {
    }

    /**
     * Routes to handleButtonClickInteraction, so the current floating toast is dismissed before
     * the action runs. Null data skips both steps.
     */
    override fun onButtonClicked(data: ActionItemData?) {
        data?.let { handleButtonClickInteraction(it) }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onV2ImageTextSnippet55Clicked(type: ZV2ImageTextSnippetDataType55?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onPlayerError(error: PlaybackException) {
        // do nothing
    }

    override fun onEvents(
        player: Player,
        events: Player.Events,
    ) {
        // do nothing
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        // do nothing
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        // do nothing
    }

    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        item: ActionItemData?,
        position: Int,
    ) {
        handleClickActionEvent(item)
    }

    /**
     * Dispatches only when the item's type string is "image_text_snippet_type_1" and itemData
     * casts to ImageTextSnippetDataType1. Example: an item of any other type, or of that type
     * whose itemData is some other class, sends nothing.
     */
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        when (item.type) {
            "image_text_snippet_type_1" -> {
                handleClickActionEvent((item.itemData as? ImageTextSnippetDataType1)?.clickAction)
            }
        }
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        // Prefers the top container's action and falls back to the snippet's own clickAction when
        // the container or its action is null.
        handleClickActionEvent(data?.topContainer?.clickAction ?: data?.clickAction)
    }

    /**
     * Order history type 2 buttons and the rating change above send the item action passed in; the
     * snippet data argument plays no part.
     */
    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        item: ActionItemData?,
    ) {
        handleClickActionEvent(item)
    }

    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        item: ActionItemData?,
    ) {
        handleClickActionEvent(item)
    }

    override fun onMediaItemTransition(
        mediaItem: MediaItem?,
        reason: Int,
    ) {
        // do nothing
    }

    override fun onVolumeChanged(volume: Float) {
        // do nothing
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        // do nothing
    }

    override fun onFocusChange(playOnlyVideoMode: Boolean) {
        // do nothing
    }

    override fun onDeviceVolumeChanged(
        volume: Int,
        muted: Boolean,
    ) {
        // do nothing
    }

    override fun onEditButtonClick(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    /**
     * Stores isNewMute as given through VideoPreferences.setDefaultEnabled. The card data is not
     * read, and the two other onMuteButtonClicked overloads store nothing.
     */
    override fun onMuteButtonClicked(
        data: ZV2ResCardVideoData11?,
        isNewMute: Boolean,
    ) {
        VideoPreferences.setDefaultEnabled(isNewMute)
    }

    override fun onBillBoardType1PageSelected(
        position: Int,
        data: ZViewPagerV2Data?,
    ) {
        // do nothing
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        // do nothing
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        handleClickActionEvent(extraData)
    }

    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {
        // do nothing
    }

    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        data: VideoSnippetDataType7?,
        exoPlayerHandler: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int,
    ) {
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        runWithActivity {
            handleClickActionEvent(data?.topButtonData?.clickAction)
        }
    }

    /**
     * All three tips snippet type 1 handlers use handleActionItemData under the activity guard.
     * The tip pill handler ignores id and sends the pill's clickAction.
     */
    override fun onTipsSnippetType1CustomTipClick(actionItemData: ActionItemData?) {
        runWithActivity {
            handleActionItemData(this, actionItemData)
        }
    }

    override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?) {
        runWithActivity {
            handleActionItemData(this, buttonData?.clickAction)
        }
    }

    /**
     * Increase and decrease on text snippet type 7 send the same stepperData.clickAction, guarded
     * twice.
     */
    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        runWithActivity {
            handleClickActionEvent(data?.stepperData?.clickAction)
        }
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        runWithActivity {
            handleClickActionEvent(data?.stepperData?.clickAction)
        }
    }

    override fun onTipsSnippetType1Click(
        tipData: ZTipPillViewData?,
        id: String?,
    ) {
        runWithActivity {
            handleActionItemData(this, tipData?.clickAction)
        }
    }

    override fun onTrackSelectionParametersChanged(trackSelectionParameters: TrackSelectionParameters) {
        // do nothing
    }

    override fun onTransactionTabSelected(
        tabData: TransactionCategoryData,
        transactionErrorData: TabsEmptyStateData?,
    ) {
        // do nothing
    }

    override fun onCues(cueGroup: CueGroup) {
        // do nothing
    }

    override fun onPlaylistMetadataChanged(playlistMetadata: MediaMetadata) {
        // do nothing
    }

    override fun onMetadata(metadata: Metadata) {
        // do nothing
    }

    override fun onGiftCardsTransactionClicked(item: TransactionItemData?) {
        // do nothing
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(action: ActionItemData?) {
        handleClickActionEvent(action)
    }

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        // do nothing
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(clickAction: ActionItemData?) {
        runWithActivity {
            handleClickActionEvent(clickAction)
        }
    }

    override fun onPositionSelected(
        item: Int,
        subItem: Int,
        data: ZTvSwitchDataWithEndText,
    ) {
        // do nothing
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
        // do nothing
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        // do nothing
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        // do nothing
    }

    /**
     * Taps on the type 1 container send the snippet's clickAction.
     */
    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The radio button sends the same snippet-level clickAction as a container tap, so both taps
     * produce the same action.
     */
    override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int,
    ) {
        // do nothing
    }

    /**
     * The subtitle button sends its ButtonData action. The subtitle right icon and right icon
     * handlers forward the action they receive.
     */
    override fun onPaymentSnippetType1SubtitleButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPaymentSnippetType1SubtitleRightIconClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onInfoRailType16FilterItemClicked(
        joinItemData: ActionItemData?,
        commonParams: Map<String, List<UniversalRvData>>?,
    ) {
        // do nothing
    }

    /**
     * Guarded twice before dispatch, as with the other wrapped handleClickActionEvent calls.
     */
    override fun onStaggeredRvSnippetType1itemClicked(clickAction: ActionItemData?) {
        runWithActivity {
            handleClickActionEvent(clickAction)
        }
    }

    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) {
        // do nothing
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        actionItemData: ActionItemData?,
        item: ZV2ImageTextSnippetDataType27?,
    ) {
        runWithActivity {
            handleActionItemData(this, actionItemData)
        }
    }

    override fun handleFormField(formField: FormFieldData) {
    }

    override fun handleV2ImageTextSnippetType16Tap(type: ZV2ImageTextSnippetDataType16?) {
        runWithActivity {
            handleActionItemData(this, type?.actionItemData)
        }
    }

    override fun onActionItem1Clicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onActionItem2Clicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        // do nothing
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        // do nothing
    }

    override fun onBillBoardType1Clicked(
        position: Int,
        data: ZViewPagerV2Data?,
    ) {
        // do nothing
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
    }

    /**
     * The offer data does not affect dispatch; only the tapped action is sent. Toggling offer
     * states (next method) does nothing.
     */
    override fun onCrystalOfferSnippetButtonTapped(
        data: CrystalOfferSnippetData?,
        clickAction: ActionItemData,
    ) {
        handleClickActionEvent(clickAction)
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        handleClickActionEvent(data.clickAction)
    }

    /**
     * A star bar tap with review action data does nothing. A rating view tap (next method) sends
     * the action it receives, whatever the rating value.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        reviewActionData: PostOrderReviewActionData?,
        data: CrystalSnippetDataType1?,
        rating: Int,
    ) {
    }

    override fun onCrystalSnippet1RatingViewClicked(
        clickAction: ActionItemData?,
        data: CrystalSnippetDataType1?,
        rating: Int,
    ) {
        handleClickActionEvent(clickAction)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
    }

    /**
     * The bottom container tap and its right button send separate actions.
     */
    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?) {
        handleClickActionEvent(data?.bottomContainer?.clickAction)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        handleClickActionEvent(data.imageData2?.clickAction)
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType7V2Click(item: ZV2ImageTextSnippetDataType7?) {
        runWithActivity {
            handleActionItemData(this, item?.actionItemData)
        }
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        handleClickActionEvent(type?.bottomButton?.clickAction)
    }

    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * clickActionSource is not passed along; only the button's action is sent.
     */
    override fun onInfoRailType8ButtonClick(
        data: ButtonData?,
        clickActionSource: String?,
    ) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onInfoType7ButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        // do nothing
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // do nothing
    }

    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        // do nothing
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        // do nothing
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {
        // do nothing
    }

    /**
     * The multiline data argument plays no part; the action goes through handleActionItemData.
     */
    override fun onMultilineButtonClicked(
        clickAction: ActionItemData?,
        data: MultilineTextSnippetDataType1?,
    ) {
        runWithActivity {
            handleActionItemData(this, clickAction)
        }
    }

    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        runWithActivity {
            handleActionItemData(this, data?.clickAction)
        }
    }

    override fun onMultilineType4ButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onMuteButtonClicked(
        data: ZV2ResCardVideoData15?,
        isNewMute: Boolean,
    ) {
    }

    override fun onMuteButtonClicked(
        data: ZV2ResCardVideoData3?,
        isNewMute: Boolean,
    ) {
    }

    /**
     * isChecked is not passed on. The checkbox data's own clickAction is sent, so checking and
     * unchecking dispatch the same action.
     */
    override fun onPaymentSnippetType1CheckBoxClicked(
        isChecked: Boolean?,
        data: ImageTextCheckBox3Data?,
    ) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onPaymentSnippetType2ContainerClicked(data: PaymentSnippetType2Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Expanding or collapsing payment snippets of types 2 to 5 dispatches nothing here; only taps
     * send actions.
     */
    override fun onPaymentSnippetType2ContainerToggled(data: PaymentSnippetType2Data?) {
    }

    /**
     * The expanded bottom button reuses the container's clickAction, so it produces the same
     * action as tapping the container.
     */
    override fun onPaymentSnippetType2ExpandedBottomButtonClicked(data: PaymentSnippetType2Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPaymentSnippetType3ContainerClicked(data: PaymentSnippetType3Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPaymentSnippetType3ContainerToggled(data: PaymentSnippetType3Data?) {
    }

    /**
     * The expanded left and right buttons of type 3 each send their own ButtonData action.
     */
    override fun onPaymentSnippetType3ExpandedLeftButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPaymentSnippetType3ExpandedRightButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPaymentSnippetType4ContainerClicked(data: PaymentSnippetType4Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPaymentSnippetType4ContainerToggled(data: PaymentSnippetType4Data?) {
    }

    /**
     * Items inside payment snippet types 4 and 5 are PaymentSnippetType1Data, and their own
     * clickAction is sent, as with a type 1 container tap.
     */
    override fun onPaymentSnippetType4ItemClicked(data: PaymentSnippetType1Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The type 5 checkbox dispatches nothing, unlike the type 1 checkbox handler.
     */
    override fun onPaymentSnippetType5CheckBoxClicked(
        isChecked: Boolean?,
        data: ImageTextCheckBox3Data?,
    ) {
    }

    override fun onPaymentSnippetType5ContainerClicked(data: PaymentSnippetType5Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPaymentSnippetType5ContainerRightButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPaymentSnippetType5ContainerToggled(data: PaymentSnippetType5Data?) {
    }

    override fun onPaymentSnippetType5ItemClicked(data: PaymentSnippetType1Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The Media3 playback state callbacks in this stretch have empty bodies; the provider reacts
     * to none of them.
     */
    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        reason: Int,
    ) {
        // do nothing
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // do nothing
    }

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
        // do nothing
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        // do nothing
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        // do nothing
    }

    /**
     * onRightButtonClicked is overloaded. The ButtonData version sends that button's action, and
     * the crystal snippet version reads the snippet's rightButton.
     */
    override fun onRightButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        handleClickActionEvent(data.rightButton?.clickAction)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        handleClickActionEvent(data.bottomButton?.clickAction)
    }

    /**
     * The scratch card button is guarded twice, while a card tap (next method) is guarded only
     * inside handleClickActionEvent.
     */
    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        runWithActivity {
            handleClickActionEvent(data?.button?.clickAction)
        }
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        // do nothing
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        // do nothing
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        // do nothing
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        handleClickActionEvent(data.clickAction)
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        handleClickActionEvent(data?.bottomButton?.clickAction)
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onSubItemButtonClicked(clickAction: ActionItemData?) {
        runWithActivity {
            handleClickActionEvent(clickAction)
        }
    }

    /**
     * Type 2 tags go through handleActionItemData with their actionItemData, while type 3 tags
     * (next method) send their right button's action.
     */
    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) {
        runWithActivity {
            handleActionItemData(this, type?.actionItemData)
        }
    }

    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) {
        handleClickActionEvent(type?.rightButton?.clickAction)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTimelineChanged(
        timeline: Timeline,
        reason: Int,
    ) {
        // do nothing
    }

    override fun onToggleInteracted(
        data: ToggleButtonData?,
        sourceId: String,
        view: View?,
    ) {
    }

    override fun onToggleVoteSnippetLeftButtonClicked(clickAction: ActionItemData) {
        handleClickActionEvent(clickAction)
    }

    /**
     * The left button's action arrives directly, while the right button's action is read from the
     * snippet's rightButton.
     */
    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        handleClickActionEvent(data.rightButton?.clickAction)
    }

    override fun onType27ItemClicked(type: ImageTextSnippetDataType27?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(type: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(type: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(type?.buttonData?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(type: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(type?.rightIcon1?.clickAction)
    }

    /**
     * The V2 type 23 button, body, increment-fail and decrement callbacks have empty bodies, so
     * stepper interactions on that snippet are not acted on here.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        data: V2ImageTextSnippetDataType23?,
        fromStepper: Boolean,
    ) {
    }

    override fun onV2ImageTextSnippetType23Clicked(
        data: V2ImageTextSnippetDataType23?,
        fromStepper: Boolean,
    ) {
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(
        type: V2ImageTextSnippetDataType37?,
        clickAction: ActionItemData?,
    ) {
        handleClickActionEvent(clickAction)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(
        clickAction: ActionItemData?,
        data: ZV2ImageTextSnippetType65Data?,
    ) {
        handleClickActionEvent(clickAction)
    }

    override fun onV2ImageTextSnippetType65Clicked(
        clickAction: ActionItemData?,
        data: ZV2ImageTextSnippetType65Data?,
    ) {
        handleClickActionEvent(clickAction)
    }

    override fun onV2ImageTextSnippetType67Clicked(clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }

    /**
     * Page changes on V2 type 67 do nothing; only taps send an action.
     */
    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?,
    ) {
    }

    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        handleClickActionEvent(data?.rightButton?.clickAction)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * An increment that fails sends the stepper's limitConfigData action, not its regular
     * clickAction.
     */
    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        handleClickActionEvent(data?.rightContainer?.stepper?.limitConfigData?.clickAction)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        handleClickActionEvent(data?.rightContainer?.button?.clickAction)
    }

    /**
     * Decrement and increment send the same stepper clickAction from the right container, with no
     * direction passed.
     */
    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        handleClickActionEvent(data?.rightContainer?.stepper?.clickAction)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        handleClickActionEvent(data?.rightContainer?.stepper?.clickAction)
    }

    /**
     * Timer ticks and timer end on V2 type 79 do nothing, so countdowns are not tracked by this
     * provider.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
    }

    override fun onV2ImageTextSnippetType79TimerTick(
        id: String,
        timeInSeconds: Long,
        formattedTime: String?,
    ) {
    }

    override fun onV3ImageTextSnippetType22Click(type: V3ImageTextSnippetDataType22?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(type: V3ImageTextSnippetDataType24?) {
        runWithActivity {
            handleActionItemData(this, type?.leftButton?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(type: V3ImageTextSnippetDataType24?) {
        runWithActivity {
            handleActionItemData(this, type?.rightButton?.clickAction)
        }
    }

    /**
     * The bottom container and the body of info rail type 14 send separate actions.
     */
    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?) {
        handleClickActionEvent(data?.bottomContainer?.clickAction)
    }

    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onZInputType3TimerEnd(clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }

    override fun onZInputType5FocusChanged(hasFocus: Boolean?) {
    }

    override fun onZInputType5TextChanged(
        text: String?,
        clickAction: ActionItemData?,
        data: InputTextSnippetType5Data?,
    ) {
    }

    /**
     * tabId and planId do not reach the dispatch. Selecting an item without a button tap (next
     * method) does nothing.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        planId: String?,
    ) {
        handleClickActionEvent(data)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(
        tabId: String,
        planId: String?,
    ) {
    }

    override fun onZRadioButtonChecked(
        data: ZRadioButtonData,
        position: Int,
    ) {
    }

    /**
     * Sends the action of the tag data nested in the layout, through handleActionItemData.
     */
    override fun onZTagLayout5Clicked(type: TagLayoutDataType5?) {
        runWithActivity {
            handleActionItemData(this, type?.tagData?.clickAction)
        }
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }

    /**
     * Bottom button 2 forwards the action it receives, while bottom button 1 reads the action from
     * the bottom container's button.
     */
    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        handleClickActionEvent(data?.bottomContainer?.button?.clickAction)
    }

    override fun onZV2ImageTextSnippetType19Clicked(
        type: V2ImageTextSnippetDataType19?,
        view: View?,
    ) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onZV2ImageTextType52Click(clickAction: ActionItemData?) {
    }

    override fun onZV3ImageTextSnippetType10Clicked(clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }

    /**
     * tabId and itemId do not reach the dispatch; selecting an item (next method) does nothing.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        itemId: String?,
    ) {
        handleClickActionEvent(data)
    }

    override fun onZViewPagerSnippetType2ItemSelected(
        tabId: String,
        itemId: String?,
    ) {
    }

    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        handleClickActionEvent(t.clickAction)
    }

    /**
     * The third onItemClicked overload, selected for V3 type 2 data; it sends the snippet's
     * clickAction.
     */
    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) {
        handleClickActionEvent(data?.clickAction)
    }
}
