package com.daldelia.quickdelivery.ui.screens.print.viewmodels

import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.bCollapsibleButton.BCollapsibleButtonRendererData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2.CartStripSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripDataV3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.checkboxWithText.CheckboxWithTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.ExpandCollapseType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.fabSnippet.FabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCollapsibleSnippetType1.TextCollapsibleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText.CompoundButtonDataTypeVerticalImageText
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.daldelia.quickdelivery.ui.screens.print.utils.PrintUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data

/**
 * Print preview screen model. It handles print-setting changes and refresh errors itself and
 * passes every other snippet interaction unchanged to snippetInteractionProvider, so the screen
 * can hand this one object to all snippets.
 */
class CalvizoPrintPreviewPageViewModel(
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider
) : UploadFilesVM(), BaseCalvizoSnippetInteractionProvider {

    /**
     * Last copy count chosen by the user. It stays null until a configuration change or a
     * decrement supplies a value, and a null incoming count never clears a value already stored.
     */
    private var copies: Int? = null
    /**
     * Running page total. A decrement subtracts the pageCount it is given, and nothing here clamps
     * it, so repeated decrements can take it below zero.
     */
    private var totalPageCount: Int = 0

    /**
     * Set to true when a REFRESH request fails, so observers can react to the failed cart refresh.
     */
    private val cartRefreshEventLD = MutableLiveData<Boolean>()
    /**
     * Set to true after the REFRESH error overlay has been posted, signalling that the screen is
     * now in an error state.
     */
    private val errorEventLD = MutableLiveData<Boolean>()

    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(type)
    }

    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerButtonClicked(data)
    }

    override fun onCancelOrderTimerEnd(item: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerEnd(item)
    }

    override fun onCancelOrderTimerSnippetClicked(data: ActionItemData) {
        snippetInteractionProvider.onCancelOrderTimerSnippetClicked(data)
    }

    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        item: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?
    ) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(data, item, trackingSource)
    }

    override fun onCarouselCloseIconClicked(
        data: ActionItemData?,
        item: ZCarouselGalleryRvData?
    ) {
        snippetInteractionProvider.onCarouselCloseIconClicked(data, item)
    }

    override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, item: UniversalRvData?) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(data, item)
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(item: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(item)
    }

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCarouselItemButtonClicked(data)
    }

    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    override fun onCarouselType9ItemRatingClicked(itemPosition: Int, clickActionData: ActionItemData?) {
        snippetInteractionProvider.onCarouselType9ItemRatingClicked(itemPosition, clickActionData)
    }

    override fun onCartDeliveryInstructionButtonClicked(
        data: CartDeliveryInstructionData,
        actionInitButtonClicked: ActionItemData?
    ) {
        snippetInteractionProvider.onCartDeliveryInstructionButtonClicked(data, actionInitButtonClicked)
    }

    override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData) {
        snippetInteractionProvider.onCartDeliveryInstructionSnippetClicked(data)
    }

    override fun onCartPromoStripClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onCartPromoStripClicked(data)
    }

    override fun onCartStrip3DClicked(data: CartStrip3DData?) {
        snippetInteractionProvider.onCartStrip3DClicked(data)
    }

    override fun onCartStrip3DFabClicked(data: CartStrip3DData?) {
        snippetInteractionProvider.onCartStrip3DFabClicked(data)
    }

    override fun onCartStripAnimationComplete() {
        snippetInteractionProvider.onCartStripAnimationComplete()
    }

    override fun onCartStripClicked(data: CartStripSnippetV2Data?) {
        snippetInteractionProvider.onCartStripClicked(data)
    }

    override fun onCartStripItemClicked(data: CartStripSnippetV2Data?) {
        snippetInteractionProvider.onCartStripItemClicked(data)
    }

    override fun onCartStripV3Clicked(data: CartStripDataV3Data?) {
        snippetInteractionProvider.onCartStripV3Clicked(data)
    }

    override fun onCenterMediaClicked(
        clickedPostData: CrystalVerticalTextImageSnippetData?,
        view: SharedViewProvider?
    ) {
        snippetInteractionProvider.onCenterMediaClicked(clickedPostData, view)
    }

    override fun onCheckboxInstructionPillClicked(
        actionData: DeliveryInstructionsV2Data?,
        cartHeaderType: ImageTextCheckBox3Data?,
        snippetId: String?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(actionData, cartHeaderType, snippetId, callback)
    }

    override fun onCheckboxStateChanged(data: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(data)
    }

    override fun onCheckboxWithTextClicked(data: CheckboxWithTextData?) {
        snippetInteractionProvider.onCheckboxWithTextClicked(data)
    }

    override fun onCheckedChanged(type: CompoundButtonDataType?) {
        snippetInteractionProvider.onCheckedChanged(type)
    }

    override fun onCheckoutButtonClicked(data: CheckoutStripSnippetData?) {
        snippetInteractionProvider.onCheckoutButtonClicked(data)
    }

    override fun onChipClicked(data: ChipSnippetData) {
        snippetInteractionProvider.onChipClicked(data)
    }

    override fun onCollapseButtonClicked(data: ExpandCollapseType1Data?) {
        snippetInteractionProvider.onCollapseButtonClicked(data)
    }

    override fun onCollapsedButtonClick(data: TextCollapsibleSnippetData?, collapsed: Boolean) {
        snippetInteractionProvider.onCollapsedButtonClick(data, collapsed)
    }

    override fun onCollapsibleItemClicked(data: BCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    override fun onCompoundButtonNotifyMeClicked(
        item: CompoundButtonDataTypeVerticalImageText?,
        clickActions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onCompoundButtonNotifyMeClicked(item, clickActions)
    }

    override fun onCompoundButtonTypeVerticalImageTextStepperDecrement(
        item: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperDecrement(
            item,
            actions
        )
    }

    override fun onCompoundButtonTypeVerticalImageTextStepperIncrement(
        item: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperIncrement(
            item,
            actions
        )
    }

    override fun onCompoundButtonTypeVerticalImageTextStepperIncrementFail(
        item: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperIncrementFail(
            item,
            actions
        )
    }
 /**
  * Applies a new print configuration. The stored copy count changes only when copies is non-null,
  * but the possibly null copies value is still passed on to updateSettingsState and g3 as
  * received.
  */
 override fun onConfigurationChanged(
        totalPages: Int?,
        copies: Int?,
        orientationText: String?,
        orientation: PrintSetting?,
        isOneSided: String?,
        color: Border?,
        isDuplex: Boolean?,
        meta: PrintMeta?
    ) {
        // The property is named with this. because the parameter shadows it. A null count keeps
        // the previous value instead of erasing it.
        copies?.let { this.copies = it }
        // f3 converts the orientation setting before the state update. Here isOneSided goes in the
        // slot that onDecrementClicked fills with sectionType, and isDuplex is passed only on this
        // path.
        updateSettingsState(
            totalPages,
            f3(orientation),
            isOneSided,
            orientationText,
            copies,
            color,
            isDuplex
        )
        // Runs after the settings state update, using the same totalPages, orientation text and
        // meta.
        g3(totalPages, orientationText, orientation, meta)

        // Tracking fires after both updates, once per configuration change, keyed by the
        // orientation text.
        PrintUtils.trackConfigurationClick(orientationText)
    }


    override fun onCopyTapped(item: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(item)
    }

    override fun onCreditsCheckboxClicked(isChecked: Boolean) {
        snippetInteractionProvider.onCreditsCheckboxClicked(isChecked)
    }

    override fun onCrystalBottomContainerButtonClicked(item: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalBottomContainerButtonClicked(item)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    override fun onCrystalSnippet1RatingStarBarClicked(
        data: PostOrderReviewActionData?,
        reviewSnippetData: CrystalSnippetDataType1?,
        position: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(
            data,
            reviewSnippetData,
            position
        )
    }

    override fun onCrystalSnippet1RatingViewClicked(
        data: ActionItemData?,
        reviewSnippetData: CrystalSnippetDataType1?,
        rating: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(data, reviewSnippetData, rating)
    }

    override fun onCrystalSnippet1RightIconClicked(rightButtonData: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippet1RightIconClicked(rightButtonData)
    }

    override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2FirstButtonClicked(data)
    }

    override fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2MidButtonClicked(data)
    }

    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2SecondButtonClicked(data)
    }

    override fun onCrystalSnippetType6BottomButtonClicked(data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomButtonClicked(data)
    }

    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(data)
    }

    override fun onCrystalSnippetType6RightIcon2Clicked(data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6RightIcon2Clicked(data)
    }

    override fun onCrystalSnippetType6RightItemClicked(
        item: ActionItemData?,
        postBody: SecondaryActionsProvider?,
        data: CrystalSnippetDataType6?
    ) {
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(item, postBody, data)
    }

    override fun onCrystalSnippetV2Type2Clicked(data: CrystalSnippetDataType2?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }

    override fun onCrystalV2RightButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2RightButtonClicked(data)
    }

    override fun onCrystalV2Type1BottomButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2Type1BottomButtonClicked(data)
    }

    override fun onCrystalV2Type1Clicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2Type1Clicked(data)
    }

    override fun onCustomButtonClicked(clickAction: ActionItemData?, id: String?) {
        snippetInteractionProvider.onCustomButtonClicked(clickAction, id)
    }

    override fun onCustomStripClicked(data: CustomStripData?, snippetId: String?) {
        snippetInteractionProvider.onCustomStripClicked(data, snippetId)
    }

    /**
     * Lowers the copy count by one. The whole update is skipped when copies is null, and no lower
     * bound is checked, so a count of 0 becomes -1.
     */
    override fun onDecrementClicked(
        totalPages: Int?,
        copies: Int?,
        orientationText: String?,
        orientation: PrintSetting?,
        sectionType: String,
        color: Border?,
        meta: PrintMeta?,
        pageCount: Int?
    ) {
        // Without a known count there is nothing to decrement, so totals and state stay as they
        // are.
        if (copies !=null) {
            // The decrement starts from the copies argument, not from this.copies, so the caller's
            // value wins even if the stored one differs. For example, copies = 3 stores 2 both
            // here and in orientation.copies.
            val updatedCount = copies - 1
            this.copies = updatedCount
            // Keeps the orientation object's own copy count in step with the stored one, so f3 and
            // g3 below see the decremented number.
            orientation?.copies = updatedCount

            // Removes one copy's worth of pages from the running total, for example a total of 12
            // with pageCount 4 becomes 8. A null pageCount leaves the total unchanged.
            pageCount?.let { this.totalPageCount -= it }

            // Unlike a configuration change, this passes sectionType where isOneSided would go and
            // passes no duplex flag.
            updateSettingsState(
                totalPages,
                f3(orientation),
                sectionType,
                orientationText,
                updatedCount,
                color
            )
            // The orientation text comes from orientation?.orientation, not from the
            // orientationText argument, so it is null when orientation is null.
            g3(totalPages, orientation?.orientation, orientation, meta)
        }
    }


    override fun onDeleteButtonClicked(item: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onDeleteButtonClicked(item)
    }

    override fun onDeliveryInstructionButtonEdited(isEnabled: Boolean) {
        snippetInteractionProvider.onDeliveryInstructionButtonEdited(isEnabled)
    }

    override fun onDeliveryInstructionSnippetExpandStateChange(isExpanded: Boolean) {
        snippetInteractionProvider.onDeliveryInstructionSnippetExpandStateChange(isExpanded)
    }

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun onDisabledCompoundButtonClicked(data: CompoundButtonDataType?) {
        snippetInteractionProvider.onDisabledCompoundButtonClicked(data)
    }

    override fun onDropdownItemClicked(data: FormFieldDataType2?, item: ActionItemData?) {
        snippetInteractionProvider.onDropdownItemClicked(data, item)
    }

    override fun onEditButtonClick(clickAction: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(clickAction)
    }

    override fun onEditButtonClicked(item: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onEditButtonClicked(item)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    /**
     * A failed REFRESH request is handled here by showing the error overlay. Every other request
     * type goes to the parent's handling.
     */
    override fun onErrorMain(requestType: ApiRequestType, error: Throwable?) {
        when (requestType) {
            ApiRequestType.REFRESH -> {
                // Set before the overlay is posted, so observers learn the refresh failed before
                // the error screen appears.
                cartRefreshEventLD.i(true)
                // The overlay's retry action calls onRefreshPage with the same error. The screen
                // type comes from the error, and a null error gives a null message.
                _loadingErrorOverlayDataType.l(
                    LoadingErrorOverlayDataType.Companion.error(
                        getCuratedScreenType(error),
                        { onRefreshPage(error) },
                        error?.message,
                        loadingErrorOverlaySizeType
                    )
                )
                // Raised only after the overlay value has been handed over.
                errorEventLD.i(true)
            }
            else -> super.onErrorMain(requestType, error)
        }
    }


    override fun onExpandButtonClicked(
        data: CrystalVerticalTextImageSnippetData?,
        playerStartPosition: PlaybackInfo?,
        useCustomVideoPlayer: Boolean
    ) {
        snippetInteractionProvider.onExpandButtonClicked(
            data,
            playerStartPosition,
            useCustomVideoPlayer
        )
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    override fun onFabSnippetClicked(data: FabSnippetData?) {
        snippetInteractionProvider.onFabSnippetClicked(data)
    }

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }

    override fun onFeedbackButtonClicked(data: ActionItemData?, type: Int?) {
        snippetInteractionProvider.onFeedbackButtonClicked(data, type)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onFooterButtonClicked(data: CrystalMapSnippetData?) {
        snippetInteractionProvider.onFooterButtonClicked(data)
    }

    override fun onFooterClicked(data: ImageTextSnippetDataTypeFooter?) {
        snippetInteractionProvider.onFooterClicked(data)
    }
}
