/*
 * Wraps one BaseCalvizoSnippetInteractionProvider and exposes that same interface, so callers can
 * hand this object to snippets in place of the wrapped provider. The only state is the reference
 * passed to the constructor, which is held for the object's lifetime and never replaced, so every
 * callback reaches the same target. Control takes a single hop: a snippet calls an override here,
 * and it calls the same-named method on the wrapped provider on the caller's thread before
 * returning. The two Boolean-returning callbacks pass the wrapped provider's answer straight back,
 * so any decision about a stepper action is made there, not here.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.personalizedCardSnippet

import android.view.View
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet.ImageTextRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText.ImageWithOverlappingTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1.InteractiveLottieSnippetDataType1
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.RightNudgeData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.orderRatingSnippet.OrderRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2BottomContainer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import java.lang.ref.WeakReference

// A delegating snippet interaction provider that forwards each interaction callback to a wrapped provider.
class SnippetInteractionDelegate(
    private val delegate: BaseCalvizoSnippetInteractionProvider,
) : BaseCalvizoSnippetInteractionProvider {
    /**
     * Every override passes its arguments through unchanged and in the same order, so the wrapped
     * provider sees exactly what the snippet sent. A new method on
     * BaseCalvizoSnippetInteractionProvider needs a matching forward here, or a default body on
     * the interface would run instead of the wrapped provider's version.
     */
    override fun onIncrementClicked(
        quantity: Int?,
        maxQuantity: Int?,
        id: String?,
        setting: PrintSetting?,
        sectionType: String,
        border: Border?,
        printMeta: PrintMeta?,
        position: Int?,
    ) {
        // quantity and maxQuantity are both Int?, so swapping them would still compile. The order
        // must match the interface's parameter order: a quantity of 2 with a maxQuantity of 5 must
        // arrive as (2, 5), not (5, 2). No clamping or null defaulting happens here, so a null
        // quantity, or one already at maxQuantity, reaches the wrapped provider exactly as the
        // snippet reported it.
        delegate.onIncrementClicked(quantity, maxQuantity, id, setting, sectionType, border, printMeta, position)
    }

    /**
     * Mirrors onIncrementClicked argument for argument across the same eight slots. Any change to
     * the order on one path should be made on the other too, because the adjacent Int? and String
     * slots let a misordered forward compile without error.
     */
    override fun onDecrementClicked(
        quantity: Int?,
        maxQuantity: Int?,
        id: String?,
        setting: PrintSetting?,
        stringType: String,
        border: Border?,
        printMeta: PrintMeta?,
        position: Int?,
    ) {
        // The fifth parameter is named stringType here but sectionType on the increment path;
        // both are forwarded into the same slot of the wrapped call.
        delegate.onDecrementClicked(quantity, maxQuantity, id, setting, stringType, border, printMeta, position)
    }

    /**
     * The ActionDataProvider may be null and is passed on without inspection, so deciding what to
     * do when the cap is hit, including with no provider, rests wholly with the wrapped provider.
     */
    override fun onMaxQuantityAdded(actionDataProvider: ActionDataProvider?) {
        delegate.onMaxQuantityAdded(actionDataProvider)
    }

    /**
     * The loader start, loader stop and loading-complete callbacks each forward a single
     * MediaPreviewSnippetData and record nothing. This wrapper therefore does not check that every
     * start is matched by a stop; any pairing has to be tracked by the wrapped provider.
     */
    override fun onMediaLoaderStarted(data: MediaPreviewSnippetData?) {
        delegate.onMediaLoaderStarted(data)
    }

    override fun onMediaLoaderStopped(data: MediaPreviewSnippetData?) {
        delegate.onMediaLoaderStopped(data)
    }

    override fun onMediaPreviewSnippetLoadingComplete(data: MediaPreviewSnippetData?) {
        delegate.onMediaPreviewSnippetLoadingComplete(data)
    }

    /**
     * Overlay taps, whole-snippet taps and clickable-title taps stay separate callbacks even
     * though all three carry the same MediaPreviewSnippetData type. This keeps which part of the
     * snippet was touched visible to the wrapped provider, which it could not work out from the
     * data alone.
     */
    override fun onMediaPreviewOverlayClicked(data: MediaPreviewSnippetData?) {
        delegate.onMediaPreviewOverlayClicked(data)
    }

    override fun onMediaPreviewSnippetClicked(data: MediaPreviewSnippetData?) {
        delegate.onMediaPreviewSnippetClicked(data)
    }

    override fun onMediaPreviewClickableTitleClicked(data: MediaPreviewSnippetData?) {
        delegate.onMediaPreviewClickableTitleClicked(data)
    }

    /**
     * The offer tap and the right-icon tap on an information strip both carry
     * OfferCarouselItemSnippetData. Only the method called tells the wrapped provider which
     * element was pressed.
     */
    override fun onInformationStripOfferClick(data: OfferCarouselItemSnippetData?) {
        delegate.onInformationStripOfferClick(data)
    }

    override fun onInformationStripRightIconClicked(data: OfferCarouselItemSnippetData?) {
        delegate.onInformationStripRightIconClicked(data)
    }

    override fun onPaymentOptionClicked(data: CheckoutStripSnippetData?) {
        delegate.onPaymentOptionClicked(data)
    }

    /**
     * Focus and button-click events for the input field arrive as separate calls, and their order
     * is whatever order the snippet raises them in; nothing here reorders or merges them.
     */
    override fun onInputFieldFocused(data: InputFieldSnippetData?) {
        delegate.onInputFieldFocused(data)
    }

    /**
     * text is a non-null String while data may be null, so the typed value is always present even
     * when the snippet data is not. Both are forwarded together so the wrapped provider reads the
     * text as it was when the button was pressed.
     */
    override fun onInputFieldButtonClick(data: InputFieldSnippetData?, text: String) {
        delegate.onInputFieldButtonClick(data, text)
    }

    override fun onInteractiveLottieSnippetType1Clicked(interactiveLottieSnippetDataType1: InteractiveLottieSnippetDataType1?) {
        delegate.onInteractiveLottieSnippetType1Clicked(interactiveLottieSnippetDataType1)
    }

    /**
     * The right-animation tap is kept apart from the general lottie snippet tap above, even though
     * both forward the same InteractiveLottieSnippetDataType1.
     */
    override fun onInteractiveLottieSnippetType1RightAnimationClicked(interactiveLottieSnippetDataType1: InteractiveLottieSnippetDataType1?) {
        delegate.onInteractiveLottieSnippetType1RightAnimationClicked(interactiveLottieSnippetDataType1)
    }

    override fun onImageTextType8Click(imageTextSnippetDataType8: ImageTextSnippetDataType8?) {
        delegate.onImageTextType8Click(imageTextSnippetDataType8)
    }

    override fun onImageTextType9Click(imageTextSnippetDataType9: ImageTextSnippetDataType9?) {
        delegate.onImageTextType9Click(imageTextSnippetDataType9)
    }

    /**
     * The V2 variants take different data types from their non-V2 counterparts, so the type-9 and
     * V2 type-9 paths stay separate right into the wrapped provider.
     */
    override fun onImageTextType9V2Click(imageTextSnippetDataType9: V2ImageTextSnippetDataType9?) {
        delegate.onImageTextType9V2Click(imageTextSnippetDataType9)
    }

    override fun onImageTextType7Click(imageTextSnippetDataType7: ImageTextSnippetDataType7?) {
        delegate.onImageTextType7Click(imageTextSnippetDataType7)
    }

    /**
     * The action list is nullable, and a null list and an empty list are both forwarded as they
     * are. Telling them apart, or treating them the same, is left to the wrapped provider.
     */
    override fun onOverlayBadgeClicked(actions: List<ActionItemData>?) {
        delegate.onOverlayBadgeClicked(actions)
    }

    override fun onImageTextType7V2Click(imageTextSnippetDataType7: ZV2ImageTextSnippetDataType7?) {
        delegate.onImageTextType7V2Click(imageTextSnippetDataType7)
    }

    override fun onImageTextType7V10ActionClick(imageTextSnippetDataType10: V2ImageTextSnippetDataType10?) {
        delegate.onImageTextType7V10ActionClick(imageTextSnippetDataType10)
    }

    override fun onImageTextType3Click(item: ImageTextSnippetDataType3?) {
        delegate.onImageTextType3Click(item)
    }

    override fun onImageTextType3V2Click(item: V2ImageTextSnippetDataType3?) {
        delegate.onImageTextType3V2Click(item)
    }

    /**
     * Carries both the tapped action and the snippet it belongs to, so the wrapped provider can
     * act on that action in the context of its snippet. Either argument may be null independently.
     */
    override fun onImageTextType43Click(
        itemData: ActionItemData?,
        item: ImageTextSnippetDataType43?,
    ) {
        delegate.onImageTextType43Click(itemData, item)
    }

    override fun onImageTextType43ButtonClick(
        button: ButtonData?,
        item: ImageTextSnippetDataType43?,
    ) {
        delegate.onImageTextType43ButtonClick(button, item)
    }

    /**
     * shouldOverlayBeVisible is a nullable Boolean, so three states (true, false, null) reach the
     * wrapped provider unchanged. No null is turned into false here.
     */
    override fun onOverlayStateChanged(
        actions: List<ActionItemData>?,
        shouldOverlayBeVisible: Boolean?
    ) {
        delegate.onOverlayStateChanged(actions, shouldOverlayBeVisible)
    }

    override fun onImageTextType4Click(imageTextSnippetData: ImageTextSnippetDataType4?) {
        delegate.onImageTextType4Click(imageTextSnippetData)
    }

    override fun onInfoRailType5ButtonClicked(infoRailType5Data: InfoRailType5Data?) {
        delegate.onInfoRailType5ButtonClicked(infoRailType5Data)
    }

    override fun onInfoRailType5AnimationFinished(infoRailType5Data: InfoRailType5Data?) {
        delegate.onInfoRailType5AnimationFinished(infoRailType5Data)
    }

    override fun onInfoRailType5AnimationStarted(infoRailType5Data: InfoRailType5Data?) {
        delegate.onInfoRailType5AnimationStarted(infoRailType5Data)
    }

    /**
     * Takes the broad UniversalRvData type rather than a specific snippet data class, so any row
     * type can raise this callback. Narrowing the type is up to the wrapped provider.
     */
    override fun onOverlayAnimationClick(data: UniversalRvData?) {
        delegate.onOverlayAnimationClick(data)
    }

    override fun onImageTextType42Click(multipleQuantityImageTextSnippetData: ImageTextSnippetDataType42?) {
        delegate.onImageTextType42Click(multipleQuantityImageTextSnippetData)
    }

    /**
     * Despite the parameter name, the value forwarded is a ButtonData, passed through as is.
     */
    override fun onInfoRailType9ButtonClick(infoRailType9Data: ButtonData?) {
        delegate.onInfoRailType9ButtonClick(infoRailType9Data)
    }

    override fun onImageUnboundedCardClicked(data: ImageUnboundedCardData?) {
        delegate.onImageUnboundedCardClicked(data)
    }

    override fun onImageTextType41Click(multipleQuantityImageTextSnippetData: ImageTextSnippetDataType41?) {
        delegate.onImageTextType41Click(multipleQuantityImageTextSnippetData)
    }

    /**
     * This parameter is non-null, unlike the right-icon variant below. Because Kotlin checks
     * non-null parameters of public functions on entry, a null passed from Java fails before the
     * forward runs.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        delegate.onInfoRailType4Clicked(actionItemData)
    }

    override fun onInfoRailType4RightIconClicked(actionItemData: ActionItemData?) {
        delegate.onInfoRailType4RightIconClicked(actionItemData)
    }

    override fun onImageTextType5Click(imageTextSnippetDataType5: ImageTextSnippetDataType5?) {
        delegate.onImageTextType5Click(imageTextSnippetDataType5)
    }

    /**
     * The same WeakReference object is passed on, so this wrapper keeps no strong reference to the
     * View and does not extend its lifetime. The referent may already be cleared by the time the
     * wrapped provider reads it.
     */
    override fun onImageTextType5TopRightIconClick(
        topRightIcon: ActionItemData?,
        weakReference: WeakReference<View>?,
    ) {
        delegate.onImageTextType5TopRightIconClick(topRightIcon, weakReference)
    }

    override fun onImageTextType6Click(imageTextSnippetDataType6: ImageTextSnippetDataType6?) {
        delegate.onImageTextType6Click(imageTextSnippetDataType6)
    }

    override fun onImageTextType6V2Click(imageTextSnippetDataType6: ZV2ImageTextSnippetDataType6?) {
        delegate.onImageTextType6V2Click(imageTextSnippetDataType6)
    }

    override fun onMultilineTextSnippet1Clicked(multilineTextSnippetDataType1: MultilineTextSnippetDataType1?) {
        delegate.onMultilineTextSnippet1Clicked(multilineTextSnippetDataType1)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(multilineTextSnippetDataType3: MultilineTextSnippetDataType3?) {
        delegate.onMultilineTextSnippetType3ButtonClicked(multilineTextSnippetDataType3)
    }

    override fun onMultilineType2SnippetClick(multilineTextSnippetDataType2: MultilineTextSnippetDataType2?) {
        delegate.onMultilineType2SnippetClick(multilineTextSnippetDataType2)
    }

    /**
     * Despite the parameter name actionItemData, the argument forwarded is a nullable ButtonData.
     */
    override fun onMultilineType2BottomContainerButtonClick(actionItemData: ButtonData?) {
        delegate.onMultilineType2BottomContainerButtonClick(actionItemData)
    }

    override fun onNotifyMeTextClicked(horizontalProductSnippetData: HorizontalProductSnippetData?) {
        delegate.onNotifyMeTextClicked(horizontalProductSnippetData)
    }

    /**
     * position and unlockedOffersIdentifiers are non-null, while offerCarouselItemData and
     * selectedOffer are nullable. All five arguments keep their order, with the two
     * OfferCarouselItemSnippetData? slots next to each other in the middle and at the end.
     */
    override fun onNudgeClicked(
        data: RightNudgeData,
        offerCarouselItemData: OfferCarouselItemSnippetData?,
        position: Int,
        unlockedOffersIdentifiers: List<String>,
        selectedOffer: OfferCarouselItemSnippetData?,
    ) {
        delegate.onNudgeClicked(data, offerCarouselItemData, position, unlockedOffersIdentifiers, selectedOffer)
    }

    /**
     * Takes no arguments, so the wrapped provider learns only that an error was shown, not which
     * field or snippet showed it.
     */
    override fun onInputTextErrorShown() {
        delegate.onInputTextErrorShown()
    }

    override fun onItemClicked(data: RailItemsData?) {
        delegate.onItemClicked(data)
    }

    /**
     * The right-button callback accepts a null snippet data, but the text-changed callback below
     * does not. A Java caller sending null to onInputTextChanged fails at entry, before any
     * forward.
     */
    override fun onInputRightButtonClicked(textInputLayoutSnippetData: TextInputLayoutSnippetData?) {
        delegate.onInputRightButtonClicked(textInputLayoutSnippetData)
    }

    override fun onInputTextChanged(textInputLayoutSnippetData: TextInputLayoutSnippetData) {
        delegate.onInputTextChanged(textInputLayoutSnippetData)
    }

    /**
     * hasFocus comes first and the snippet data second; both losing and gaining focus are
     * forwarded, with no filtering on the flag.
     */
    override fun onInputFocusChanged(hasFocus: Boolean, textInputLayoutSnippetData: TextInputLayoutSnippetData?) {
        delegate.onInputFocusChanged(hasFocus, textInputLayoutSnippetData)
    }

    override fun onRightButtonClick(data: OfferCarouselItemSnippetData?) {
        delegate.onRightButtonClick(data)
    }

    override fun onLocationFieldTextChanged(addressField: AddressField?) {
        delegate.onLocationFieldTextChanged(addressField)
    }

    /**
     * Takes a non-null InstructionListSnippetData, so this forward always has a data object to
     * pass on.
     */
    override fun onInstructionListingBottomButtonClicked(data: InstructionListSnippetData) {
        delegate.onInstructionListingBottomButtonClicked(data)
    }

    /**
     * position is a non-null Int passed unchanged. A position of 0 reaches the wrapped provider as
     * 0, with no offset or bounds check here.
     */
    override fun onInputImageTextSnippetButtonClickHandled(
        item: BInputImageTextSnippetData?,
        position: Int,
    ) {
        delegate.onInputImageTextSnippetButtonClickHandled(item, position)
    }

    override fun onInputImageTextSnippetTitleClicked(item: BInputImageTextSnippetData?) {
        delegate.onInputImageTextSnippetTitleClicked(item)
    }

    /**
     * The instruction string may be null and is passed on without being trimmed or checked.
     */
    override fun onInstructionParamsUpdated(instruction: String?) {
        delegate.onInstructionParamsUpdated(instruction)
    }

    override fun onOfferStripConfettiShown(data: OfferCarouselItemSnippetData?) {
        delegate.onOfferStripConfettiShown(data)
    }

    /**
     * Forwards whichever LoadingErrorOverlayDataType the overlay carried, or null, with no
     * branching here on which kind it is.
     */
    override fun onLoadingErrorOverlayButtonClick(data: LoadingErrorOverlayDataType?) {
        delegate.onLoadingErrorOverlayButtonClick(data)
    }

    override fun onImageWithOverlappingTextButtonClicked(imageWithOverlappingTextSnippetData: ImageWithOverlappingTextSnippetData?) {
        delegate.onImageWithOverlappingTextButtonClicked(imageWithOverlappingTextSnippetData)
    }

    /**
     * The V2 and non-V2 rating taps take distinct data types and stay separate callbacks, matching
     * the pattern used for the image-text snippet variants.
     */
    override fun onOrderRatingClickedV2(actionItemData: ImageTextRatingSnippetDataV2?) {
        delegate.onOrderRatingClickedV2(actionItemData)
    }

    override fun onOrderRatingClicked(actionItemData: ImageTextRatingSnippetData?) {
        delegate.onOrderRatingClicked(actionItemData)
    }

    /**
     * mute is non-null and reaches the wrapped provider with the value the snippet reported, e.g.
     * true stays true.
     */
    override fun onMuteButtonClicked(actionItem: V2ImageTextSnippetType68Data?, mute: Boolean) {
        delegate.onMuteButtonClicked(actionItem, mute)
    }

    override fun onOrderHistoryType2SnippetBottomContainerClicked(
        actionItem: OrderHistorySnippetType2BottomContainer?,
    ) {
        delegate.onOrderHistoryType2SnippetBottomContainerClicked(actionItem)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(orderHistorySnippetType1Data: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetStatusClicked(orderHistorySnippetType1Data)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionData: ActionItemData?) {
        delegate.onOrderHistoryType1SnippetRightButtonClicked(actionData)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(actionItem: ActionItemData?) {
        delegate.onOrderHistoryType1SnippetBottomContainerClicked(actionItem)
    }

    /**
     * Long-press is its own callback, separate from onOrderHistoryType1SnippetClicked, so a long
     * press and a tap on the same data reach different methods of the wrapped provider.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(orderHistorySnippetType1Data: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetTitleContainerLongPressed(orderHistorySnippetType1Data)
    }

    override fun onOrderRatingsClicked(data: OrderRatingSnippetData?) {
        delegate.onOrderRatingsClicked(data)
    }

    /**
     * The action list is non-null here, unlike the nullable lists on the overlay callbacks. An
     * empty list is still forwarded.
     */
    override fun onOfferTimerEnded(actions: List<ActionItemData>) {
        delegate.onOfferTimerEnded(actions)
    }

    /**
     * Takes no arguments, so the wrapped provider cannot tell from this call alone which strip
     * finished animating.
     */
    override fun onOfferStripAnimationComplete() {
        delegate.onOfferStripAnimationComplete()
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        delegate.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        delegate.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    /**
     * rating is a non-null Int with no range check here, so a rating of 4 arrives as 4, and any
     * out-of-range value goes through as is. The snippet data and the action may each be null on
     * their own.
     */
    override fun onOrderHistoryType2RatingChanged(
        orderHistorySnippetType2Data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
        rating: Int,
    ) {
        delegate.onOrderHistoryType2RatingChanged(orderHistorySnippetType2Data, actionItemData, rating)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?) {
        delegate.onOrderHistoryType2TopRightButtonClicked(data, actionData)
    }

    override fun onOrderHistoryType2BottomLeftButtonClicked(actionData: ButtonData?) {
        delegate.onOrderHistoryType2BottomLeftButtonClicked(actionData)
    }

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?) {
        delegate.onOrderHistoryType2ButtonClicked(data, actionItemData)
    }

    override fun onOrderHistoryType2HandleCLickAction(actionData: ActionItemData?) {
        delegate.onOrderHistoryType2HandleCLickAction(actionData)
    }

    /**
     * The View is passed as a plain nullable reference rather than through a WeakReference, unlike
     * the type-5 top-right icon path.
     */
    override fun onOrderHistoryType2RightIconClicked(id: String?, data: ActionItemData?, view: View?) {
        delegate.onOrderHistoryType2RightIconClicked(id, data, view)
    }

    override fun onMenuItemDescriptionExpanded(imageTextSnippetDataType36: ImageTextSnippetDataType36?) {
        delegate.onMenuItemDescriptionExpanded(imageTextSnippetDataType36)
    }

    override fun onMultilineButtonClicked(
        actionItemData: ActionItemData?,
        multilineTextSnippetDataType1: MultilineTextSnippetDataType1?,
    ) {
        delegate.onMultilineButtonClicked(actionItemData, multilineTextSnippetDataType1)
    }

    /**
     * Returns the wrapped provider's Boolean unchanged. This wrapper supplies no fallback value,
     * so whatever the wrapped provider answers is what the calling snippet receives.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(actionDataProvider: ActionDataProvider?): Boolean {
        return delegate.onMetadataInterfaceStepperIncrementClicked(actionDataProvider)
    }

    /**
     * Takes no arguments and returns the wrapped provider's answer, so whether an add-stepper
     * action is allowed is decided entirely there each time it is asked.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        return delegate.onMetadataInterfaceAddStepperActionAllowed()
    }

    /**
     * Unlike the increment callback, this returns Unit, so the snippet gets no answer back from
     * the wrapped provider on decrement.
     */
    override fun onMetadataInterfaceStepperDecrementClicked(actionDataProvider: ActionDataProvider?) {
        delegate.onMetadataInterfaceStepperDecrementClicked(actionDataProvider)
    }

    /**
     * isExpanding tells the wrapped provider the direction of the toggle: true for expand, false
     * for collapse. It is forwarded with the map data, which may be null.
     */
    override fun onMapExpandCollapseToggle(mapSnippetData: CrystalMapSnippetData?, isExpanding: Boolean) {
        delegate.onMapExpandCollapseToggle(mapSnippetData, isExpanding)
    }

    override fun onMetadataInterfaceStepperTapped(actionDataProvider: ActionDataProvider?) {
        delegate.onMetadataInterfaceStepperTapped(actionDataProvider)
    }

    /**
     * Takes a non-null CrystalSnippetDataType2, so every forwarded call carries snippet data.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        delegate.onLeftImageClicked(data)
    }

    /**
     * The method name is kept exactly as the interface declares it. Renaming it on only one side
     * would stop this from overriding the interface method.
     */
    override fun onMetdataInterfaceItemViewed(actionDataProvider: ActionDataProvider?) {
        delegate.onMetdataInterfaceItemViewed(actionDataProvider)
    }
}
