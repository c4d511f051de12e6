/*
 * Defines the view-model contract for a money-selection bottom sheet: what the sheet's UI
 * observes, and which snippet callbacks it may send back. State leaves through read-only LiveData
 * streams: the list rows, top and bottom containers, two loader flags, the page model, a success
 * string, click actions, an overlay and a touch-block flag. The interface joins ApiCallCallback
 * and IBaseCommonSnippetInteractionProvider. It redeclares their members in two forms: abstract
 * ones that every implementation must write, and ones with empty bodies that silently do nothing
 * unless overridden. Only three members are new to this interface: fetchPageData,
 * onBottomButtonClicked, and the group of methods declared without override.
 */
package com.zomato.walletkit.wallet.moneyBottomsheet

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.filters.interfaces.ModalMapProvider
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.ClickTrackingData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Data
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.VideoPlaybackData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type17.AccordionSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetHost
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.V4ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type18.V4ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.ZRadioButton9Data
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineDataType3
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet.ImageVideoPlayerSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.SwipeDirection
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.ZTooltipView
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData
import java.lang.ref.WeakReference

/**
 * Joins the two supertypes into one contract. A member redeclared here without a body is abstract,
 * so every implementing class must supply it, even if a supertype gives it a default. A member
 * given an empty body here becomes a no-op that compiles without any override. Before relying on a
 * snippet interaction in this sheet, check which of the two forms it has below.
 */
interface ZMoneyBottomSheetVM :
    ApiCallCallback,
        IBaseCommonSnippetInteractionProvider {

    /**
     * Rows for the sheet's recycler list. The element type is a non-null list of UniversalRvData.
     * As with any LiveData, getValue still returns null until the first value is set, so code that
     * reads the value directly rather than observing must handle null.
     */
    val rvItemsLD: LiveData<List<UniversalRvData>>

    /**
     * Both the stream and its element type are nullable. An observer must treat a null container
     * as a state of its own, for example by hiding the area, rather than ignoring it.
     */
    val topContainerLD: LiveData<ZMoneyBottomSheetPageData.TopContainer?>

    /**
     * The area below the list, typed with the nested BottomContainer. Null needs the same handling
     * as in topContainerLD.
     */
    val bottomContainerLD: LiveData<ZMoneyBottomSheetPageData.BottomContainer?>

    /**
     * A nullable Boolean has three values: true, false and null. Null is also what getValue
     * returns before the first set, so an observer that maps only true and false must decide what
     * null does to the refresh indicator.
     */
    val showRefreshProgress: LiveData<Boolean?>

    /**
     * Kept apart from showRefreshProgress, so the bottom button's loader can change without
     * touching the refresh indicator. It uses the same three-valued Boolean?.
     */
    val showBottomButtonLoader: LiveData<Boolean?>

    /**
     * The whole page model, nullable like the containers. TopContainer and BottomContainer, the
     * element types of the two container streams above, are nested inside
     * ZMoneyBottomSheetPageData.
     */
    val bottomSheetData: LiveData<ZMoneyBottomSheetPageData?>

    /**
     * Plain LiveData keeps its latest value and delivers it to each new observer. An observer
     * attached after a success, for instance after a configuration change, therefore receives the
     * same String again. Any one-time handling of a success has to allow for that repeat.
     */
    val onMoneySelectionSuccess: LiveData<String?>

    /**
     * The only stream typed with the concrete SingleLiveEvent class instead of read-only LiveData,
     * so callers of the interface see that class directly. Its value type is a nullable
     * ActionItemData.
     */
    val actionItemDataLD: SingleLiveEvent<ActionItemData?>

    /**
     * A second ActionItemData stream, separate from actionItemDataLD. Because it is plain
     * LiveData, it delivers its latest value to each observer that subscribes later.
     */
    val resolveClickActionLD: LiveData<ActionItemData?>

    /**
     * Typed with a non-null NitroOverlayData, unlike most streams here, so observers receive an
     * overlay model rather than a nullable one. Before the first set, getValue still returns null.
     */
    val overlayLD : LiveData<NitroOverlayData>

    /**
     * A non-null Boolean, unlike the loader flags above, so once set it carries only two states.
     */
    val disableTouchOnPage: LiveData<Boolean>

    /**
     * Abstract, so every implementation must decide how a tooltip is shown for the given adapter
     * position. The anchor view is nullable, so that case must be handled too.
     */
    override fun showTooltip(data: TooltipActionData, position: Int, view: View?)

    /**
     * Takes no arguments, so an implementation can react only with state it already holds.
     */
    override fun onDetailPageAnimationCompleted()

    override fun updateLeftButtonEnabledState(enabled : Boolean)

    /**
     * Receives the promo data together with a nullable action. An implementation must accept a
     * promo whose ActionItemData is null.
     */
    override fun resolveClickAction(data: PromoApplyData, actionItemData: ActionItemData?)

    override fun blockRefresh(blocked : Boolean)

    /**
     * This and the order-history callbacks after it are abstract and take only nullable arguments,
     * so an implementation must accept null for each argument.
     */
    override fun onV2Res10HeaderContainerClicked(actionItemData: ActionItemData?)
    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?)
    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    )

    /**
     * params is nullable, so an implementation must accept null as well as an empty list.
     * eventName is always non-null.
     */
    override fun pushTrackingEvent(eventName: String, params: List<String>?)

    /**
     * Abstract with a nullable argument, so an implementation must handle a country-code selection
     * request that carries no data.
     */
    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?)

    override fun onSnippetHeaderClicked(actionItemData: ActionItemData?)
    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?)

    /**
     * The CrystalOfferSnippetData callbacks are split. This one and checkCrystalOfferCollisions
     * are abstract, while resetOfferPositionsOnCollapse has an empty default.
     */
    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?)
    override fun onV2ResCardType8Clicked(actionItemData: ActionItemData?)
    override fun onV2ResCardType8StoryOpenClicked(actionItemData: ActionItemData?)

    override fun onV2ResCardType8TimerTagClicked(actionItemData: ActionItemData?)

    override fun onV2ResCardType8TimerComplete(actionItemData: ActionItemData?)

    override fun onV2ResCartType8BottomTagClicked(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(actionItemData: ActionItemData?)

    /**
     * Both the timeline item and its type 3 container arrive nullable, so either may be missing
     * when the checkbox is clicked.
     */
    override fun onTimelineType3CheckBoxClicked(
        timelineData: TimelineData?,
        timeLineDataType3: TimelineDataType3?
    )
    /**
     * Accordion type 10 is split. Container clicks and toggles must be implemented, while item,
     * title and tooltip clicks further down have empty defaults and are dropped unless overridden.
     */
    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?)
    override fun onAccordionSnippetType17ButtonClick(buttonData: ButtonData?)

    override fun onAccordion8BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onAccordion8RightButtonClicked(actionItemData: ActionItemData?)

    override fun onAccordionSnippetType17RightIconClick(actionItemData: ActionItemData?)

    override fun onSingleImageClicked(actionItemData: ActionItemData?)
    override fun onResV2Type7BottomItemClicked(actionItemData: ActionItemData?)

    /**
     * Receives the timer snippet data, nullable, once the overlay's Lottie animation has finished.
     * The implementation must handle a missing snippet.
     */
    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?)

    override fun onAccordionSnippetType12ItemClicked(actionItemData: ActionItemData?)

    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, text: String?)

    /**
     * Gets both the action and the snippet data, each nullable. An implementation can act on
     * either one, but must not assume the other is present.
     */
    override fun onSnippetType48Clicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType48?)
    override fun onType47ItemButtonClicked(actionItemData: ActionItemData?)

    override fun onV3Type71ButtonClick(actionItemData: ActionItemData?)

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?)

    override fun onAccordion8TitleButtonClicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?)

    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?)

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?)

    /**
     * Abstract, with seven parameters. Every parameter is nullable except formFieldText's
     * companion position, which is a plain Int, so a caller without a valid row still has to pass
     * a number. formFieldData is typed ActionItemData and bgApiCallAction is typed
     * BaseTrackingData; go by those types when calling.
     */
    override fun handleOtpTypeTextChange(
        formFieldData: ActionItemData?,
        data: ApiCallCallback?,
        formFieldText: String?,
        position: Int,
        params: Map<String, Any>?,
        bgApiCallAction: BaseTrackingData?,
        currentFocusSelectedIds: Map<String, String>?
    )

    /**
     * The two OTP bottom-button handlers have the same signature. A call routed to the wrong one
     * still compiles, so the button-to-method mapping is kept only by the caller.
     */
    override fun handleOtpTypeBottomButton1ClickAction(
        actionItemData: ActionItemData?,
        otpData: ApiCallCallback?
    )

    override fun handleOtpTypeBottomButton2ClickAction(
        actionItemData: ActionItemData?,
        otpData: ApiCallCallback?
    )

    /**
     * Abstract general action entry. Both the action and its tracking data are nullable, so an
     * implementation must accept a call with neither.
     */
    override fun fireAction(actionItemData: ActionItemData?, data: BaseTrackingData?)
    override fun onZTextSnippetType6ButtonClicked(
        data: ActionItemData
    )

    /**
     * Takes a raw nullable String rather than an ActionItemData. An implementation must deal with
     * null or blank input itself.
     */
    override fun fireDeeplink(deepLinkAction: String?)

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?)

    /**
     * Every interactive snippet type 1 callback from here to the fallback flag is abstract. The
     * flag setters pass only the new Boolean, so the view model never learns the previous value
     * from these calls.
     */
    override fun interactiveSnippetType1HeadRadioButtonClick()
    override fun interactiveSnippetType1TailRadioButtonClick()

    override fun interactiveSnippetType1ButtonClick(data: InteractiveSnippetDataType1?, id: String?, state: Boolean)

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isAnimationPlayed: Boolean)

    override fun interactiveSnippetType1UpdatePauseState(isPauseState: Boolean)

    override fun interactiveSnippetType1AnimationEnd(actionItemData: ActionItemData?)

    override fun interactiveSnippetType1UpdateFallback(showFallbackUI: Boolean)

    override fun onTextChanged(text: String?)

    /**
     * Requires a non-null BaseVideoData and PlaybackInfo, unlike most callbacks here, so callers
     * must have both before asking for full screen.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackinfo: PlaybackInfo)

    /**
     * One of two onMuteButtonClicked overloads. This one, with VideoPlaybackData, is abstract; the
     * Boolean-only overload further down has an empty default.
     */
    override fun onMuteButtonClicked(data: VideoPlaybackData?, isMuted: Boolean)

    /**
     * Receives live view and player objects: the mute ImageView, the PlayerView, the ExoPlayer and
     * the MediaSource. These belong to the video snippet's view. A view model that keeps them
     * after this call would keep the screen's views reachable after they are gone.
     */
    override fun onPlaybackStateChanged(
        muteIcon: ImageView,
        playerView: PlayerView,
        videoSnippetDataType7: VideoSnippetDataType7?,
        exoplayer: ExoPlayer?,
        request: MediaSource,
        playbackState: Int
    )
    /**
     * Abstract and takes a non-null View, so the caller must already hold the inflated view before
     * zoom can be set up.
     */
    override fun setImageZoomable(view: View)

       /**
        * These eight callbacks have empty bodies. A class implementing the interface compiles
        * without them, and player errors, first-frame events, text expansion, stepper changes and
        * carousel updates are silently ignored.
        */
       override fun onErrorStateChanged(isError: Boolean) {}
       override fun onRenderedFirstFrame() {}
       override fun onPlayerError(error: PlaybackException) {}
       override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {}
       override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {}
       override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {}
       override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {}
       override fun updateCarousalGalleryCurrentItemId(itemId: String?, isSelected: Boolean?) {}
    /**
     * Abstract even though it sits among empty defaults, so every implementation must handle it.
     * messageTag is nullable.
     */
    override fun triggerClickActionOnPermissionGrantedForV2Type72(actionItemData: ActionItemData?, messageTag: String?)
       override fun onAddRattingSnippetType2RatingChanged(actionItemData: ActionItemData?, rating: Int?) {}

    /**
     * Returns null by default, so unless overridden this view model provides no click action for
     * V2 type 72 snippets.
     */
    override fun getRequiredClickActionForV2Type72(data: V2ImageTextSnippetDataType72?): ActionItemData? {
        return null
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?)

    /**
     * itemId is non-null here, unlike most ids in this interface, so callers must supply a real id
     * along with the position.
     */
    override fun updateCurrentSwitcherPosition(position: Int, itemId: String)

    /**
     * The snippet data is non-null in this click callback but nullable in the right-button
     * callback below. Callers of the two cannot pass the same possibly-null value to both.
     */
    override fun onSnippetType37Clicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType37)
    override fun onSnippetType37RightButtonClicked(
        actionItemData: ActionItemData?,
        data: ImageTextSnippetDataType37?
    )

    override fun onSnippetType37TimerEnd(actionItemData: ActionItemData?)

    /**
     * The snippet passes a (Boolean) -> Unit that an implementation may invoke to push a toggle
     * state back to the caller. The toggle data itself is nullable.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, setToggleState: (
            (Boolean) -> Unit
    ))

    override fun onSubtitleButtonClicked(actionItemData: ActionItemData?)
    /**
     * The item view comes wrapped in a WeakReference, so this call does not keep the view alive.
     * get() can return null once the view is collected and must be checked before use.
     */
    override fun onType39ViewImpression(itemView: WeakReference<View>, data: ImageTextSnippetDataType39?)

    override fun onZAccordionSnippetType17ContainerClicked(data: AccordionSnippetDataType17?) {}

    /**
     * selectedDate is non-null, while both formatted bounds are nullable. An implementation must
     * handle a range that has only one formatted end, or none.
     */
    override fun onDateRangePositiveButtonClicked(
        selectedDate: String,
        formattedStartDate: String?,
        formattedEndDate: String?
    )

    /**
     * The three type 32 callbacks all take the same nullable data type. Which area of the snippet
     * was tapped is known only from the method called.
     */
    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?)
    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?)
    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?)

    override fun onImageVideoSnippetSnippetClick(data: ImageVideoPlayerSnippetData?)

    /**
     * onMenuItemDescriptionExpanded is overloaded for ImageTextSnippetDataType36 and
     * ImageTextSnippetDataType38, both with empty defaults. A bare null argument matches both and
     * does not compile without a typed value or a cast.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {}

    /**
     * Paired with setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation below. Both are
     * abstract, so the implementation must keep the flag the setter receives and return it here.
     */
    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation() : Boolean

    /**
     * Both input-type handlers receive an ApiCallCallback but do nothing by default. Unless
     * overridden, nothing on that callback is invoked by these methods.
     */
    override fun handleInputTypeClickAction(
        actionItemData: ActionItemData?,
        apiCallCallback: ApiCallCallback?
    ) {
    }

    override fun handleInputTypeBottomButtonClickAction(
        actionItemData: ActionItemData?,
        apiCallCallback: ApiCallCallback?
    ) {
    }

    override fun handlePreSelectedRadioButtonSnippet7(data: ZRadioButton7Data?)

    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?)

    override fun onIconTextViewCliked(actionItemData: ActionItemData?)

    /**
     * shouldAnimateCheckboxAnimation, onAnimationComplete and setCheckboxAnimationComplete all
     * take a nullable animationId. An implementation that records finished animations must decide
     * how a null id is stored and answered.
     */
    override fun shouldAnimateCheckboxAnimation(animationId: String?): Boolean

    override fun onAnimationComplete(animationId: String?)

    override fun onOverlayAnimationClick(data: UniversalRvData?)

    override fun setCheckboxAnimationComplete(animationId: String?)

    override fun onImageTextType33ButtonClick(actionItemData: ActionItemData?) {
    }

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(animationId: String?)

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(haveShown: Boolean)

    /**
     * Returns null by default, so unless overridden this view model supplies no throttle interval
     * for clicks.
     */
    override fun getThrottledClickInterval(): Long? {
        return null
    }

    /**
     * The V4 type 18, media request, cart item and text snippet type 3 handlers from here on are
     * all no-ops. Clicks and stepper changes on those snippets are dropped in this sheet unless an
     * implementation overrides them.
     */
    override fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18?) {
        /* intentionally left blank */
    }

    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18?) {
        /* intentionally left blank */
    }

    /**
     * Empty by default, so no media request count is kept by this interface.
     */
    override fun incrementMediaRequestCount() {
        /* intentionally left blank */
    }

    override fun onCartItemSnippetType1StepperIncrement(actionItemData: ActionItemData?) {
        /* intentionally left blank */
    }

    override fun onCartItemSnippetType1StepperDecrement(actionItemData: ActionItemData?) {
        /* intentionally left blank */
    }

    override fun onCartItemSnippetType1Clicked(actionItemData: ActionItemData?) {
        /* intentionally left blank */
    }

    override fun onCartItemSnippetType1ButtonClicked(actionItemData: ActionItemData?) {
        /* intentionally left blank */
    }

    override fun onCartItemSnippetType1HorizontalImageClicked(actionItemData: ActionItemData?) {
        /* intentionally left blank */
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        /* intentionally left blank */
    }

    /**
     * Receives an ApiCallCallback but does nothing with it by default, so a right-icon click on
     * text snippet type 3 triggers no API callback.
     */
    override fun onTextSnippetType3RightIconClick(actionItemData: ActionItemData?, data: ApiCallCallback?) {
        /* intentionally left blank */
    }

    /**
     * Abstract getter-setter pair. The implementation must store the Boolean passed to the setter
     * and return it from hasShownCheckBoxBottomContainerSizeChangeAnimation, or the animation's
     * shown state is lost between calls.
     */
    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(haveShown: Boolean)

    override fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean

    /**
     * Paired with the empty fetchOptionsData further down. Neither starts nor cancels anything by
     * default, so a dropdown that asks for options gets no answer from this view model.
     */
    override fun cancelFetchOptionsData(clickAction: ApiCallActionData?) {
        /* intentionally left blank */
    }

    override fun onZAccordionSnippetType10ItemClicked(
        data: AccordionSnippetDataType10ExpandedContainerItemData?
    ) {}

    override fun onZAccordionSnippetType10TitleClicked(actionItemData: ActionItemData?) {
        /* Intentionally left blank */
    }

    override fun onZAccordionSnippetType10TooltipClicked(actionItemData: ActionItemData?) {
        /* Intentionally left blank */
    }

    /**
     * The Boolean-only overload of onMuteButtonClicked. It is empty, so a caller that has no
     * VideoPlaybackData to pass reaches a no-op.
     */
    override fun onMuteButtonClicked(isMuted: Boolean) {
        /* Intentionally left blank */
    }

    /**
     * handleSoundStateChanged is overloaded for ResTopHeaderData and
     * MastHeadVideoSnippetDataType1, and both are empty. The overload is chosen by the static type
     * of data, so handleSoundStateChanged(true, null) is ambiguous and does not compile.
     */
    override fun handleSoundStateChanged(
        isMuted: Boolean,
        data: ResTopHeaderData?
    ) {
        /* Intentionally left blank */
    }

    override fun handleSoundStateChanged(isMuted: Boolean, data: MastHeadVideoSnippetDataType1?) {
        /* Intentionally left blank */
    }
    /**
     * Empty body, so a dropdown item pick in a form field type 2 has no effect here unless
     * overridden.
     */
    override fun onDropdownItemClicked(data: FormFieldDataType2?, actionItemData: ActionItemData?) {

    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        /* intentionally left blank */
    }

    /**
     * id is typed View, data TextBoxSnippet and formFieldId Boolean. Go by those types when
     * calling or overriding.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(
        id: View,
        data: TextBoxSnippet,
        formFieldId: Boolean
    ) {
        /* intentionally left blank */
    }

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        /* intentionally left blank */
    }

    /**
     * actionItemId is a non-null CharSequence and actionId a nullable View. The body is empty, so
     * form action buttons do nothing in this sheet by default.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, actionItemId: CharSequence, actionId: View?) {

    }

    override fun onFormFieldType2FocusClear(shouldAutoSelectFirstValue: Boolean) {
        /* intentionally left blank */
    }

    override fun onFormFieldType3SnippetInteracted(data: FormFieldDataType3?) {
        /* intentionally left blank */
    }

    /**
     * Receives the form field, its action and a nullable list of related actions. All three are
     * ignored by the empty default.
     */
    override fun onFormFieldType2SnippetInteracted(
        data: FormFieldDataType2?,
        actionItemData: ActionItemData?,
        formFieldData: List<ActionItemData>?
    ) {
        /* intentionally left blank */
    }

    override fun onType6TimerComplete(data: ActionItemData?) {
        /* Intentionally left blank */
    }

    /**
     * The V3 type 32 click, stepper and button handlers are all empty. A failed stepper increment
     * is ignored as silently as a successful one.
     */
    override fun onV3ImageTextSnippetType32Click(
        actionItemData: ActionItemData?,
        snippetData: ZV3ImageTextSnippetDataType32?
    ) {
        /* Intentionally left blank */
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?) {
        /* Intentionally left blank */
    }

    override fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32?) {
        /* Intentionally left blank */
    }

    override fun onV3ImageTextSnippetType32ButtonClick(
        actionItemData: ActionItemData?,
        data: ZV3ImageTextSnippetDataType32?
    ) {
        /* Intentionally left blank */
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?) {
        /* Intentionally left blank */
    }

    override fun onZV4ImageTextSnippetType1Click(actionItemData: ActionItemData?) {
        /* Intentionally left blank */
    }

    /**
     * rating is a non-null Int here, while its action is nullable.
     */
    override fun onZV4ImageTextSnippetType1RatingChanged(rating: Int, actionItemData: ActionItemData?) {
        /* Intentionally left blank */
    }

    /**
     * The first parameter is typed ButtonData and position is a nullable Int. Both are ignored by
     * the empty default.
     */
    override fun onZV4ImageTextSnippetType1ButtonClick(actionItemData: ButtonData?, position: Int?) {
        /* Intentionally left blank */
    }

    /**
     * Takes four flags plus nullable tip-pill data. Nothing is saved by default, so tip-pill
     * selection state is not kept by this interface.
     */
    override fun saveButtonState(
            isSaveToNone: Boolean,
            data: ZTipPillViewData?,
            isSelected: Boolean,
            isEnabled: Boolean
    ) {
        /* Intentionally left blank */
    }

    override fun updateButtonState(isEnabled: Boolean) {
        /* Intentionally left blank */
    }

    /**
     * Differs from the abstract showTooltip above by letter case and by parameters. This one takes
     * a message, a nullable view, a container and an interaction callback, and does nothing by
     * default, so a tooltip requested through it is never shown unless overridden.
     */
    override fun showToolTip(
        tooltipMessage: String?,
        view: View?,
        data: ZTooltipDataContainer,
        callback: ZTooltipView.TooltipInteraction?
    ) {
        /* Intentionally left blank */
    }

    override fun onV2Res15TopLeftImageClicked(actionItemData: ActionItemData?) {
        /* Intentionally left blank */
    }

    override fun onV3ImageTextSnippetType80RightButtonClicked(
        actionItemData: ZV3ImageTextSnippetDataType80?
    ) {
        /* Intentionally left blank */
    }

    override fun fetchOptionsData(vrContext: DropdownSnippetHost?, data: ZDropdownLayoutData?, text: String?) {
        /* Intentionally left blank */
    }

    override fun onV4ImageTextSnippetType11Clicked(actionItemData: ActionItemData?) {
        /* Intentionally left blank */
    }

    //Plan Widget
    override fun onPlanWidgetSnippetType3Click(view: View, type: PlanWidgetSnippetDataType3?) {
        /* Intentionally left blank */
    }

    /**
     * Impression hook with a nullable view and tooltip container. The empty default shows no
     * tooltip.
     */
    override fun onPlanWidgetSnippetType4BottomButtonImpression(
            view: View?,
            tooltipDataContainer: ZTooltipDataContainer?
    ) {
        /* Intentionally left blank */
    }
    override fun handleResCardType3ClickActions (actionItemData: ActionItemData?){
        /* Intentionally left blank */
    }

    /**
     * Scratch card type 1 clicks are a no-op here, while the masthead scratch card handler further
     * down is abstract and must be implemented.
     */
    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        /* Intentionally left blank */
    }

    /**
     * The V2 type 10, V2 type 16 and V4 type 9 stepper handlers are all empty. Quantity changes
     * from those snippets reach no state in this view model by default.
     */
    override fun onV2ImageTextSnippetType10StepperIncrement(baseData: V2ImageTextSnippetDataType10?, ) {
        /* Intentionally left blank */
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(baseData: ZV2ImageTextSnippetDataType16?, ) {
        /* Intentionally left blank */
    }

    override fun onV4ImageTextSnippetType9StepperDecrement(baseData: V4ImageTextSnippetType9Data?, ) {
        /* Intentionally left blank */
    }

    override fun onV4ImageTextSnippetType9StepperIncrement(baseData: V4ImageTextSnippetType9Data?, ) {
        /* Intentionally left blank */
    }

    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?) {
    }

    /**
     * Abstract. The implementation receives the tab snippet and its scroll data, both nullable, on
     * each scroll state change.
     */
    override fun onTab8ScrollStateChanged(data: BaseTabSnippet?, scrollData : RecyclerViewScrollData?)

    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?)

    /**
     * The campaign tab trio is abstract. shouldAnimateCampaignTab must return a Boolean for
     * possibly null tab data, and updateCampaignTabLottieCount accepts a nullable count that the
     * implementation must interpret.
     */
    override fun shouldAnimateCampaignTab( data: TabSnippetItemDataType8?): Boolean
    override fun onCampaignTabAnimationFinished(data: TabSnippetItemDataType8?)
    override fun updateCampaignTabLottieCount(count : Int?)

    /**
     * Abstract, unlike the empty scratch card type 1 handler above. Both the action and the
     * masthead data are nullable.
     */
    override fun handleMastHeadScratchCardClickEvent(actionItemData: ActionItemData?, data: MastHeadScratchCardDataType1?)

    /**
     * The video tracking hooks for play, pause, error, lag and sound toggle are all empty. None of
     * those events is recorded unless an implementation overrides them. The Long positions are
     * passed through as the caller reports them.
     */
    override fun trackPlay(data: BaseVideoData, contentPosition: Long, adPosition: Long,
                           isAd: Boolean, isDownloadable: Boolean) {
        /* Intentionally left blank */
    }

    override fun trackPause(data: BaseVideoData, contentPosition: Long, adPosition: Long,
                            isAd: Boolean, isDownloadable: Boolean) {
        /* Intentionally left blank */
    }

    override fun trackError(data: BaseVideoData) {
        /* Intentionally left blank */
    }

    override fun trackVideoLag(data: BaseVideoData, position: Long,
                               mediaUri: String) {
        /* Intentionally left blank */
    }

    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean,
                                  currentPosition: Long) {
        /* Intentionally left blank */
    }

    /**
     * Abstract. modalMapProvider is non-null while the click action may be null, so the
     * implementation always has a provider but may lack the API action.
     */
    override fun openSchedulingBottomSheetForV2Filters(clickAction: ApiCallActionData?, modalMapProvider : ModalMapProvider)

    /**
     * The parameter names do not follow their types: baseTrackingData is an ActionCallback, view a
     * ClickTrackingData and multiSelectHashMap a View. Go by the types. The default body is empty.
     */
    override fun handleClickActionEvent(
        primaryButton: ActionItemData?,
        altClickAction: SnippetClickHandlerData?,
        data: ApiCallCallback?,
        baseTrackingData: ActionCallback?,
        view: ClickTrackingData?,
        multiSelectHashMap: View?
    ) {}

    override fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?) {}

    /**
     * Declared without override, so this and the next two members are new to this interface rather
     * than inherited. data is typed Any?, so callers can pass anything, and an overriding
     * implementation must check the type before use.
     */
    fun onZV3VideoTextSnippetType45FavInteracted(data: Any?, position: Int) {
        /* Intentionally left blank */
    }

    fun onZV3VideoTextSnippetType45CollectionInteracted(data: Any?, position: Int) {
        /* Intentionally left blank */
    }

    fun onZV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45?) {
        /* Intentionally left blank */
    }

    /**
     * Empty default. A mute toggle from an image-video snippet changes no state held here.
     */
    override fun onImageVideoSnippetMuteIconClick(isMuted: Boolean) {
        /* intentionally left blank */
    }

    /**
     * The V2 type 19, V4 type 15, V4 type 19, V3 type 33, type 10, type 26 and V4 types 4 and 7
     * handlers from here on all have empty bodies. Their clicks are dropped unless overridden.
     */
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?, view: View?) {}

    override fun onZV2ImageTextSnippetType19ImageClicked(
            actionItemData: ActionItemData?,
            data: V2ImageTextSnippetDataType19?
    ) {
        /* Intentionally left blank */
    }

    override fun onV4ImageTextSnippetType15Click(actionItemData: ActionItemData?) {
        /* Intentionally left blank */
    }

    override fun onV4ImageTextSnippetType15BottomButtonClick(actionItemData: ActionItemData?) {
        /* Intentionally left blank */
    }

    override fun onV4ImageTextSnippetType15RightTagClick(actionItemData: ActionItemData?) {
        /* Intentionally left blank */
    }

    override fun onV4ImageTextSnippetType15BottomTagClick(actionItemData: ActionItemData?) {
        /* Intentionally left blank */
    }

    override fun onV4ImageTextSnippetType19Clicked(primaryActionItemData: ActionItemData?) {
        /* Intentionally left blank */
    }

    override fun onV4ImageTextSnippetType19ButtonClicked(primaryActionItemData: ActionItemData?) {
        /* Intentionally left blank */
    }

    override fun onV4ImageTextSnippetType19LeftImageClicked(primaryActionItemData: ActionItemData?) {
        /* Intentionally left blank */
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(first: ActionItemData?) {
        /* intentionally left blank */
    }
    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(
            itemData: ZV3ImageTextSnippetDataType33?
    ) {
        /* Intentionally left blank */
    }

    override fun onZV3ImageTextSnippetType10Clicked(actionItemData: ActionItemData?) {
        /* Intentionally left blank */
    }

    override fun onV3ImageTextType26BottomButtonClicked(actionItemData: ActionItemData?) {
        /* Intentionally left blank */
    }

    override fun onV3ImageTextType26AddIconClick(actionItemData: ActionItemData?) {
        /* Intentionally left blank */
    }

    override fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26?) {
        /* Intentionally left blank */
    }

    override fun onV4ImageTextSnippetType4Clicked(data: V4ImageTextSnippetDataType4?) {
        /* Intentionally left blank */
    }

    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7?) {
        /* Intentionally left blank */
    }

    /**
     * The body is empty, so the compiler does not require an override. A class that skips it
     * ignores res top header views and the order-history type 1 events that follow.
     */
    override fun onResTopHeaderViewed(data: ResTopHeaderData?) {
        /* Need to override for implementation */
    }

    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?) {
        /* Need to override for implementation */
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        /* Need to override for implementation */
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        /* Need to override for implementation */
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        /* Need to override for implementation */
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(actionItemData: ActionItemData?) {
        /* Need to override for implementation */
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItemData: ActionItemData?) {
        /* Need to override for implementation */
    }

    /**
     * Ticket snippet type 8 clicks are a no-op by default.
     */
    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {}

    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) { /* Need to override for implementation */ }

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) { /* Need to override for implementation */ }

    /**
     * Receives the action, nullable snippet data and a non-null isSelected flag. All are ignored
     * by default.
     */
    override fun onType36ItemClicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType36?, isSelected: Boolean) { /* Need to override for implementation */ }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) { /* Need to override for implementation */ }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) { /* Need to override for implementation */ }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) { /* Need to override for implementation */ }

    /**
     * Two abstract getter-setter pairs, one for the pure-veg fleet checkbox animation and one for
     * the save-tip checkbox animation. Each getter must return what its setter last stored, or the
     * animation state is lost between calls.
     */
    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean

    override fun setShownPureVegFleetCheckboxAnimation(haveShown: Boolean)
    override fun haveShownSaveTipCheckboxAnimation(): Boolean

    override fun setShownSaveTipCheckboxAnimation(haveShown: Boolean)
    /**
     * Receives the restaurant card with separate image and text click actions, any of which may be
     * null. The default does nothing with them.
     */
    override fun onRestaurantClick(restaurantData: ZResCardBaseData?, imageClickAction: ActionItemData?, textClickAction: ActionItemData?) { /* Need to override for implementation */ }

    /**
     * Abstract. The container is non-null while the text and anchor view are nullable, so an
     * implementation must handle a tooltip with no text or no anchor.
     */
    override fun showToolTipOnOrderHistorySnippetType2(tooltipText: String?, itemView: View?, tooltipDataContainer: ZTooltipDataContainer)

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {}

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) { /* Need to override for implementation */ }

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?) { /* Need to override for implementation */ }

    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) { /* Need to override for implementation */ }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) { /* Need to override for implementation */ }

    override fun onV3ImageTextSnippetType34CheckboxChecked(isChecked: Boolean, data: V3ImageTextSnippetType34Data?) { /* Need to override for implementation */ }

    override fun onTimelineType1RightIconClicked(actionItemData: ActionItemData?, data: TimelineDataType1?, isChecked: Boolean, text: String?) { /* Need to override for implementation */ }

    override fun onBGActionButtonClicked(actionItemData: ActionItemData?) { /* Need to override for implementation */ }

    override fun handleClickAction(actionItemData: ActionItemData) { /* Need to override for implementation */ }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) { /* Need to override for implementation */ }

    override fun onCouponSnippetType1Clicked(data: CouponSnippetType1Data?) { /* Need to override for implementation */ }

    override fun onV2Type68BottomRightIconClicked(iconData: IconData?) { /* Need to override for implementation */ }

    override fun onSnippetClicked(actionItemData: ActionItemData?) { /* Need to override for implementation */ }

    override fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?) { /* Need to override for implementation */ }

    override fun onTextButtonType3Clicked(actionItemData: ActionItemData?) { /* Need to override for implementation */ }

    /**
     * Nullability differs across the radio button callbacks: types 3, 7 and 9 data are nullable,
     * while types 4, 5 and 6 are non-null. Callers with possibly null data can reach only the
     * nullable ones.
     */
    override fun onRadioButtonSnippet3SelectedChanged(radioSnippetData: ZRadioButton3Data?) { /* Need to override for implementation */ }

    override fun onRadioButtonSnippet4SelectedChanged(radioSnippetData: ZRadioButton4Data) { /* Need to override for implementation */ }

    override fun onRadioButtonSnippet5SelectedChanged(radioSnippetData: ZRadioButton5Data) { /* Need to override for implementation */ }

    override fun onRadioButtonSnippet6SelectedChanged(radioSnippetData: ZRadioButton6Data) { /* Need to override for implementation */ }

    override fun onRadioButtonSnippet7SelectedChanged(radioSnippetData: ZRadioButton7Data?) { /* Need to override for implementation */ }

    override fun onRadioButtonSnippet8SelectedChanged(radioSnippetData: ZRadioButton9Data?) { /* Need to override for implementation */ }

    override fun onRadioButtonSnippet3ButtonClicked(radioSnippetData: ZRadioButton3Data?) { /* Need to override for implementation */ }

    override fun onRadioButtonSnippet5ButtonClicked(radioSnippetData: ZRadioButton5Data) { /* Need to override for implementation */ }

    /**
     * Returns true by default, so every new selection on radio button snippet 3, and snippet 4
     * below, is allowed unless an implementation overrides this. The isSelected argument is
     * ignored.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean = true

    override fun isRadioButtonSnippet4NewSelectedValueAllowed(isSelected: Boolean): Boolean = true

    override fun onCheckBox3Tapped(isChecked: Boolean, data: ImageTextCheckBox3Data?) { /* Need to override for implementation */ }

    override fun onRadioButtonSnippet8TitleClicked(radioSnippetData: ZRadioButton9Data?) { /* Need to override for implementation */ }

    /**
     * Declared without override, so it is new to this interface, and it takes non-null
     * ImageTextSnippetDataType13. Its body is empty.
     */
    fun onImageTextSnippetClicked13(data: ImageTextSnippetDataType13) { /* Need to override for implementation */ }

    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) { /* Need to override for implementation */ }

    /**
     * Takes non-null CrystalSnippetDataType2, so callers must have the snippet data before
     * reporting the left-image click.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType2) { /* Need to override for implementation */ }

    override fun onRightItemClicked(actionItemData: ActionItemData?, data: CrystalSnippetDataType1?) { /* Need to override for implementation */ }

    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?) {}

    override fun onVideoShowcaseButtonClicked(
            actionItemData: ActionItemData?,
            data: ZVideoShowcaseSnippetData?
    ) { /* Need to override for implementation */ }

    override fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82?) {
        /* Need to override for implementation */
    }

    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82?) {
        /* Need to override for implementation */
    }

    /**
     * The video snippet type 4 impression and click hooks, and the V3 type 80 button, have empty
     * bodies. Video impressions and clicks are not tracked here by default.
     */
    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4?) {}

    override fun onVideoSnippetType4Clicked(actionItemData: ActionItemData?, trackingId: String?) {}

    override fun onVideoSnippetType4Impression(actionItemData: ActionItemData?, trackingId: String?) {}

    override fun onV3ImageTextSnippetType80ButtonClick(actionItemData: ButtonData?) {}

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        /* Need to override for implementation */
    }

    /**
     * Receives the snippet data and a nullable ApiCallCallback. The empty default never invokes
     * that callback.
     */
    override fun onType39RightButtonClicked(
            data: ImageTextSnippetDataType39?,
            cardActionGroupDialogData: ApiCallCallback?
    ) {
        /* Need to override for implementation */
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        /* Need to override for implementation */
    }

    /**
     * Empty default. Scroll events are not tracked, even when a tracking source and swipe
     * direction are given.
     */
    override fun handleScrollEventTracking(trackingSource: TrackingSource?, direction: SwipeDirection?) {}

    /**
     * The carousel reports its video identifier as a nullable String with mute state and a Long
     * position. The empty default discards all three.
     */
    override fun onVideoCarouselPositionChange(videoData: String?, isMuted: Boolean, position: Long) {}
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
            actionItemData: ActionItemData?,
            baseData: ViewPagerSnippetType6Data?
    ) { /* Need to override for implementation */
    }

    /**
     * The ResType 12, 13 and 16 callbacks below are all empty. Impressions, nudges, floating
     * containers and button clicks on those cards do nothing in this sheet unless overridden.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {}
    override fun onZV2ResType12Impression(itemView: View?, tooltipData: ZTooltipDataContainer?) {}
    override fun onZV2ResType12BottomContainerClicked(ia: ActionItemData?) {}
    override fun onZV2ResType12RightButtonClicked(ca: ActionItemData?, itemView: View?) {}
    override fun onZV2ResType12TopContainerClicked(ia: ActionItemData?) {}
    override fun onZV2ResType12SubtitleClicked(ia: ActionItemData?) {}
    override fun onZV2ResType12AdditionalInfoClicked(ia: ActionItemData?) {}
    override fun onZV2ResType13BottomItemImpression(itemView: View?, tooltipData: ZTooltipDataContainer?) {}
    override fun onZV2ResType13BottomItemButtonClicked(ca: ActionItemData?) {}
    override fun onZV2ResType13RightButtonClicked(clickAction: ActionItemData?) {}

    override fun onZV2ResType16NudgeVisible(itemView: View, nudgeInfoData: NudgeInfoData) {}
    override fun onZV2ResType16Impression(ia: ActionItemData?) {}
    override fun onZV2ResType16LeftTagContainerClicked(ca: ActionItemData?) {}
    override fun onZV2ResType16TitleClicked(ca: ActionItemData?) {}
    override fun onZV2ResType16SubtitleClicked(ca: ActionItemData?) {}
    override fun onZV2ResType16SecondarySubtitleClicked(ca: ActionItemData?) {}
    override fun onZV2ResType16SecondarySubtitleIconClicked(ca: ActionItemData?) {}
    override fun onZV2ResType16InfoContainerClicked(ca: ActionItemData?) {}
    override fun onZV2ResType16RightButtonClicked(ca: ActionItemData?) {}
    override fun onZV2ResType16FloatingContainerClicked(ca: ActionItemData?) {}
    override fun onZV2ResType16FloatingContainerDismissed(ca: ActionItemData?) {}
    override fun onBottomRightButtonClicked(actionItemData: ActionItemData?) {}

    override fun onInteractiveSnippetType4DropdownClicked(data: ActionItemData?) {}
    override fun onInteractiveSnippetType3DropdownClicked(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType67Click(actionItemData: ActionItemData?) { }
    /**
     * Receives a non-null radio button model and its position. The empty default leaves selection
     * handling to whoever overrides it.
     */
    override fun onZRadioButtonChecked(radioSnippetData: ZRadioButtonData, position: Int) { }
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?){
        /* Intentionally left empty */
    }

    /**
     * Both billboard callbacks carry the page position and nullable pager data. Neither click nor
     * page change is handled by default.
     */
    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) {
        /* Intentionally left empty */
    }

    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        /* Intentionally left empty */
    }

    /**
     * The V3 type 22 button, icon, stepper and click handlers are empty, including the
     * failed-increment case.
     */
    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?) {
        /* Intentionally left empty */
    }

    override fun onV3ImageTextSnippetType22RightIconClick(actionItemData: ActionItemData?) {
        /* Intentionally left empty */
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) {
        /* Intentionally left empty */
    }

    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) {
        /* Intentionally left empty */
    }

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?) {
        /* Intentionally left empty */
    }

    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) {
        /* Intentionally left empty */
    }

    /**
     * Empty, so nothing is released here when the provider is cleared. An implementation that
     * holds resources must override it to free them.
     */
    override fun onProviderCleared() {
        /* intentionally left empty */
    }

    /**
     * The filter params map is keyed by String, with lists of UniversalRvData as values. The empty
     * default ignores both the map and the action.
     */
    override fun onInfoRailType16FilterItemClicked(actionItemData: ActionItemData?, params: Map<String, List<UniversalRvData>>?) {}
    override fun onV3ImageTextSnippetType81ButtonClicked(actionItemData: ActionItemData?) {}

    override fun onInfoRailType17ItemClicked(actionItemData: ActionItemData?, params: Map<String, Any>?) {}

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        /* intentionally left blank */
    }

    /**
     * Empty body with no marker comment, so V2 type 28 item clicks are dropped by default.
     */
    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?) {

    }

    /**
     * Abstract among empty defaults, like v2ImageTextSnippetType58ButtonClick below.
     * Implementations must handle both the snippet click and its button.
     */
    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?)

    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData?)

    /**
     * The V2 type 14 click, right action, impression and subtitle-button hooks all default to
     * no-ops.
     */
    override fun handleImageTextType14V2Clickaction(actionItemData: ActionItemData?) {}

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {}

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {}

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {}

    override fun handleMultilineTextSnippetType4ClickAction(actionItemData: ActionItemData?) {}

    override fun onRightButtonInteracted(buttonData: ButtonData?) {}

    /**
     * Multiline text snippet type 10 and 11 clicks and tag clicks, and the V4 type 16 handlers,
     * all default to empty bodies.
     */
    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11?) { /* Need to override for implementation */ }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {}

    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10?) {}

    override fun onMultiLineTextSnippetType10BottomTagClicked(actionItemData: ActionItemData?) {}

    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) {}

    override fun onV4ImageTextSnippetType16ButtonClick(buttonData: ButtonData?) {}
    /**
     * Text snippet type 21 and header snippet type 6 interactions have empty defaults.
     */
    override fun onTextSnippetType21Clicked(actionItemData: ActionItemData?) {}

    override fun onTextSnippetType21RightIconClicked(actionItemData: ActionItemData?) {}

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {}

    /**
     * Takes non-null FormFieldData. The body is empty, so form field handling does nothing unless
     * overridden.
     */
    override fun handleFormField(formFieldData: FormFieldData) { /* Need to override for Implementation */
    }

    /**
     * New to this interface and abstract. The caller passes the refresh flag and the sheet's
     * launch data, which may be null, so an implementation must handle a load without
     * MoneySelectionBottomSheetData. The results are exposed through the LiveData streams above.
     */
    fun fetchPageData(refresh: Boolean, bottomSheetData: MoneySelectionBottomSheetData?)

    /**
     * New to this interface and abstract. It takes no arguments, so the implementation must act on
     * the page state it already holds, such as bottomSheetData.
     */
    fun onBottomButtonClicked()
}
