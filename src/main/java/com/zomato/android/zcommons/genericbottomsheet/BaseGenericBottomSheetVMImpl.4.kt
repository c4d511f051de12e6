package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type11.CrystalSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

// Forwards snippet interactions to the wrapped snippet interaction provider.
open class BaseGenericBottomSheetVMImpl(
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
) : BaseCommonsKitViewModel(), BaseGenericBottomSheetVM, IBaseCommonSnippetInteractionProvider {
    /**
     * Every snippet callback from here to the header type 9 handlers forwards its arguments
     * unchanged and in the same order. Nothing is checked, filtered or defaulted first, so nulls
     * reach the provider exactly as they arrive. Any null handling or tracking belongs in the
     * provider or in a subclass override. A subclass that overrides one of these and wants the
     * provider to still run must call super.
     */
    override fun onCarouselBottomRightTagClicked(
        actionItemData: ActionItemData?,
        data: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?
    ) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(actionItemData, data, trackingSource)
    }

    override fun onCarouselCloseIconClicked(
        actionData: ActionItemData?,
        zCarouselGalleryRvData: ZCarouselGalleryRvData?
    ) {
        snippetInteractionProvider.onCarouselCloseIconClicked(actionData, zCarouselGalleryRvData)
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        actionItemData: ActionItemData?,
        universalRvData: UniversalRvData?
    ) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(actionItemData, universalRvData)
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(data)
    }

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCarouselItemButtonClicked(data)
    }

    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    override fun onCarouselType9ItemRatingClicked(feedback: Int, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onCarouselType9ItemRatingClicked(feedback, actionItemData)
    }

    override fun onCartItemSnippetType1ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1ButtonClicked(data)
    }

    override fun onCartItemSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1Clicked(data)
    }

    override fun onCartItemSnippetType1HorizontalImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1HorizontalImageClicked(data)
    }

    override fun onCartItemSnippetType1StepperDecrement(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1StepperDecrement(actionItemData)
    }

    override fun onCartItemSnippetType1StepperIncrement(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1StepperIncrement(actionItemData)
    }

    override fun onChangePaymentClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onChangePaymentClicked(clickAction)
    }

    override fun onCheckBox3Tapped(state: Boolean, checkBoxData: ImageTextCheckBox3Data?) {
        snippetInteractionProvider.onCheckBox3Tapped(state, checkBoxData)
    }

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onCheckboxClick(data)
    }

    override fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        checkBoxData: ImageTextCheckBox3Data?,
        customNote: String?,
        customNoteApiCallBack: ApiCallCallback?
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(data, checkBoxData, customNote, customNoteApiCallBack)
    }

    override fun onCheckboxStateChanged(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(clickAction)
    }

    override fun onCheckoutClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCheckoutClicked(data)
    }

    override fun onClickActionTriggered(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onClickActionTriggered(actionItemData)
    }

    override fun onCollapsibleItemClicked(buttonRendererData: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(buttonRendererData)
    }

    /**
     * The header Int goes through untouched. Its meaning is whatever the provider gives it, and no
     * range is checked here.
     */
    override fun onCollectionsInteracted(data: Any?, header: Int) {
        snippetInteractionProvider.onCollectionsInteracted(data, header)
    }

    /**
     * Fires with no arguments, so the provider cannot tell from this call alone which snippet
     * finished.
     */
    override fun onComplete() {
        snippetInteractionProvider.onComplete()
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onCounterSnippetType1ButtonClicked(data)
    }

    override fun onCouponSnippetType1Clicked(data: CouponSnippetType1Data?) {
        snippetInteractionProvider.onCouponSnippetType1Clicked(data)
    }

    override fun onCrystalHeaderBannerRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerRightIconClicked(data)
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1ButtonClicked(data)
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1Clicked(data)
    }

    /**
     * clickAction is non-null in this signature while data is nullable, so only data can arrive as
     * null here.
     */
    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, clickAction: ActionItemData) {
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(data, clickAction)
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onCrystalOfferSnippetToggleStates(data)
    }

    /**
     * This parameter is non-null, unlike most siblings, so Kotlin rejects a null at the call
     * before the forward runs.
     */
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    /**
     * The rating passes through as received. No bounds are enforced here, so a zero or
     * out-of-range value reaches the provider unchanged.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(data: PostOrderReviewActionData?, type: CrystalSnippetDataType1?, rating: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(data, type, rating)
    }

    override fun onCrystalSnippet1RatingViewClicked(data: ActionItemData?, type: CrystalSnippetDataType1?, rating: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(data, type, rating)
    }

    override fun onCrystalSnippet1RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippet1RightIconClicked(data)
    }

    override fun onCrystalSnippetType10ImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType10ImageClicked(data)
    }

    override fun onCrystalSnippetType11Clicked(data: CrystalSnippetType11Data?) {
        snippetInteractionProvider.onCrystalSnippetType11Clicked(data)
    }

    override fun onCrystalSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType5Clicked(data)
    }

    /**
     * shouldExpand is a nullable Boolean, so three states reach the provider: true, false and
     * null. The provider decides what null means.
     */
    override fun onCrystalSnippetType5ExpandCollapseClick(type: CrystalSnippetDataType5?, shouldExpand: Boolean?) {
        snippetInteractionProvider.onCrystalSnippetType5ExpandCollapseClick(type, shouldExpand)
    }

    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData) {
        snippetInteractionProvider.onCrystalSnippetType5ImageExpanded(actionItemData)
    }

    override fun onCrystalSnippetType5TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType5TitleClicked(data)
    }

    override fun onCrystalSnippetType6BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomButtonClicked(data)
    }

    override fun onCrystalSnippetType6BottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomContainerClicked(data)
    }

    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(data)
    }

    override fun onCrystalSnippetType6ImpressionActionTriggered(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6ImpressionActionTriggered(data)
    }

    override fun onCrystalSnippetType6RightItemClicked(data: ActionItemData?, type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(data, type)
    }

    override fun onCrystalSnippetType6StoryImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6StoryImageClicked(data)
    }

    override fun onCrystalSnippetType9ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9ButtonClicked(data)
    }

    override fun onCrystalSnippetType9Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9Clicked(data)
    }

    override fun onCrystalSnippetType9RatingClicked(feedback: Int, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9RatingClicked(feedback, actionItemData)
    }

    override fun onCrystalSnippetV2Type1RightButton1Clicked(data: CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalSnippetV2Type1RightButton1Clicked(data)
    }

    override fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }

    override fun onCrystalSnippetV2Type2RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2RightIconClick(data)
    }

    override fun onCrystalVideoSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalVideoSnippetType1Clicked(data)
    }

    override fun onCustomCardEditTextFocusChanged(hasFocus: Boolean, customVH: ZTipPillViewData?, data: TipsSnippetDataType3?) {
        snippetInteractionProvider.onCustomCardEditTextFocusChanged(hasFocus, customVH, data)
    }

    override fun onCustomCardTipAmountFocusChanged(hasFocus: Boolean, customVH: ZTipPillViewData?, data: TipsSnippetDataType3?) {
        snippetInteractionProvider.onCustomCardTipAmountFocusChanged(hasFocus, customVH, data)
    }

    override fun onCustomIconViewClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCustomIconViewClicked(data)
    }

    /**
     * id is non-null here, while year and month in the positive handler can be null. Only the
     * provider can tell a missing year or month from a chosen one.
     */
    override fun onDateRangeNegativeButtonClicked(id: String) {
        snippetInteractionProvider.onDateRangeNegativeButtonClicked(id)
    }

    override fun onDateRangePositiveButtonClicked(id: String, year: String?, month: String?) {
        snippetInteractionProvider.onDateRangePositiveButtonClicked(id, year, month)
    }

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun onDropdownItemClicked(formFieldType2: FormFieldDataType2?, data: ActionItemData?) {
        snippetInteractionProvider.onDropdownItemClicked(formFieldType2, data)
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(data)
    }

    override fun onEndContainerClicked(actionItemData: ActionItemData?, horizontalRv: HorizontalListProvider?) {
        snippetInteractionProvider.onEndContainerClicked(actionItemData, horizontalRv)
    }

    /**
     * buttonData is non-null, so a null button cannot be forwarded through this override.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    override fun onErrorStateChanged(hasErrors: Boolean) {
        snippetInteractionProvider.onErrorStateChanged(hasErrors)
    }

    override fun onExpandCollapseTriggered(crystalOfferSnippetData: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onExpandCollapseTriggered(crystalOfferSnippetData)
    }

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?) {
        snippetInteractionProvider.onExpandableFormSnippetType1Clicked(data)
    }

    override fun onExpandableFormSnippetType1RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onExpandableFormSnippetType1RightButtonClicked(data)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    override fun onFavInteracted(data: Any?, header: Int) {
        snippetInteractionProvider.onFavInteracted(data, header)
    }

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }

    override fun onFeedbackButtonClicked(actionItemData: ActionItemData?, feedbackType: Int?) {
        snippetInteractionProvider.onFeedbackButtonClicked(actionItemData, feedbackType)
    }

    override fun onFilterSnippetItemClicked(uniVersalRvData: BaseFilterItem?) {
        snippetInteractionProvider.onFilterSnippetItemClicked(uniVersalRvData)
    }

    override fun onFilterType1Clicked(data: FilterDataType1?) {
        snippetInteractionProvider.onFilterType1Clicked(data)
    }

    override fun onFilterType1RadioBoxClicked(radioItemData: FilterType1RadioItemData?, tag: String?) {
        snippetInteractionProvider.onFilterType1RadioBoxClicked(radioItemData, tag)
    }

    override fun onFilterType1RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onFilterType1RightButtonClicked(data)
    }

    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, data: FilterDataType7?) {
        snippetInteractionProvider.onFilterType7CheckBoxChanged(isChecked, data)
    }

    override fun onFirstButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onFirstButtonClicked(data)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onFooterType3Clicked(icon: ActionItemData?) {
        snippetInteractionProvider.onFooterType3Clicked(icon)
    }

    /**
     * inputFieldText is a non-null CharSequence, so an empty field arrives as an empty sequence
     * rather than null. view may still be null.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence, view: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(data, inputFieldText, view)
    }

    override fun onFormFieldType2FocusClear(isFocused: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(isFocused)
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(isFocused: Boolean) {
        snippetInteractionProvider.onFormFieldType2PhoneNumberEditTextFocusChange(isFocused)
    }

    /**
     * The filledFields list is handed over as the same reference, not a copy, and the provider
     * receives the same object it was given. Because it is typed MutableList<out ActionItemData>,
     * callers can pass lists of subtypes. The provider can read it but cannot add elements through
     * this type.
     */
    override fun onFormFieldType2SnippetInteracted(formFieldType2: FormFieldDataType2?, actionItemData: ActionItemData?, filledFields: MutableList<out ActionItemData>?) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(formFieldType2, actionItemData, filledFields)
    }

    /**
     * root and textboxView are non-null, so a focus change without a view cannot be forwarded
     * through here.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, isFocused: Boolean) {
        snippetInteractionProvider.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, isFocused)
    }

    override fun onFormFieldType3SnippetInteracted(data: FormFieldDataType3?) {
        snippetInteractionProvider.onFormFieldType3SnippetInteracted(data)
    }

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(data)
    }

    /**
     * Both the video data and its PlaybackInfo are required. PlaybackInfo carries the playback
     * state the provider receives, so the provider never has to handle a missing one here.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onGiftCardsTransactionClicked(itemData: TransactionItemData?) {
        snippetInteractionProvider.onGiftCardsTransactionClicked(itemData)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(data)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?) {
        snippetInteractionProvider.onHeaderSnippetType7BottomContainerButtonClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData)
    }

    /**
     * The four media3 Player.Listener callbacks below never reach snippetInteractionProvider, so a
     * provider that overrides them gets no call through this class. A subclass that needs cue,
     * event or device updates has to override these here, because routing them through the
     * provider would first need a forward added in this class.
     */
    override fun onCues(cueGroup: CueGroup?) {
        // Do nothing
    }

    /**
     * Empty on purpose, like onCues. Player and Player.Events are nullable here, so any override
     * must handle null for both. A null player or events value can arrive here without failing.
     */
    override fun onEvents(player: Player?, events: Player.Events?) {
        // Do nothing
    }

    /**
     * Device info changes are dropped here. A subclass that reacts to them must handle a null
     * deviceInfo.
     */
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo?) {
        // Do nothing
    }

    /**
     * Volume and mute changes are dropped here as well, so nothing downstream sees them unless a
     * subclass overrides this.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        // Do nothing
    }
}
