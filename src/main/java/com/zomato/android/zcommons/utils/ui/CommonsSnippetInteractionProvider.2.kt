package com.zomato.android.zcommons.utils.ui

import android.view.View
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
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
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1.ZCatalogueRecommendationSnippetType1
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
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/**
 * Adapter that satisfies IBaseCommonSnippetInteractionProvider by handing every snippet callback
 * to the single delegate, unchanged, with the same argument order. It holds no state of its own,
 * so any filtering, null handling or tracking has to live in the delegate or in a subclass. The
 * class is open so a screen can override just the callbacks it cares about and still get
 * forwarding for the rest.
 */
open class CommonsSnippetInteractionProvider(private val delegate: BaseCommonsSnippetInteraction) :
    IBaseCommonSnippetInteractionProvider {
    /**
     * Each override below passes its arguments straight through, nulls included, so a null coming
     * from a snippet reaches the delegate as a null. When adding a method to the interface, add
     * the matching forward here too, or the event will never reach the delegate.
     */
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        delegate.onCollapsibleItemClicked(data)
    }

    /**
     * The position is passed on as given, with no bounds check, so the delegate must not assume it
     * is a valid index into any list.
     */
    override fun onCarouselType9ItemRatingClicked(position: Int, actionData: ActionItemData?) {
        delegate.onCarouselType9ItemRatingClicked(position, actionData)
    }

    override fun onCrystalSnippetType9RatingClicked(position: Int, actionData: ActionItemData?) {
        delegate.onCrystalSnippetType9RatingClicked(position, actionData)
    }

    override fun onCarouselItemButtonClicked(actionItem: ActionItemData?) {
        delegate.onCarouselItemButtonClicked(actionItem)
    }

    override fun onCrystalSnippetType9ButtonClicked(actionItemData: ActionItemData?) {
        delegate.onCrystalSnippetType9ButtonClicked(actionItemData)
    }

    override fun onCarouselTouch() {
        delegate.onCarouselTouch()
    }

    override fun onCrystalVideoSnippetType1Clicked(actionItem: ActionItemData?) {
        delegate.onCrystalVideoSnippetType1Clicked(actionItem)
    }

    /**
     * expand is a nullable Boolean and is forwarded as is, so the delegate has to handle null as a
     * third state alongside true and false.
     */
    override fun onCrystalSnippetType5ExpandCollapseClick(parentItem: CrystalSnippetDataType5?, expand: Boolean?) {
        delegate.onCrystalSnippetType5ExpandCollapseClick(parentItem,expand)
    }

    override fun onCrystalSnippetType6StoryImageClicked(actionItem: ActionItemData?) {
        delegate.onCrystalSnippetType6StoryImageClicked(actionItem)
    }

    override fun onCrystalSnippetType6ImpressionActionTriggered(actionItem: ActionItemData?) {
        delegate.onCrystalSnippetType6ImpressionActionTriggered(actionItem)
    }

    override fun onPromoCodeSnippetType1Clicked(actionItem: ActionItemData?) {
        delegate.onPromoCodeSnippetType1Clicked(actionItem)
    }

    override fun onCrystalSnippetType6BottomButtonClicked(actionItem: ActionItemData?) {
        delegate.onCrystalSnippetType6BottomButtonClicked(actionItem)

    }

    override fun onCrystalSnippetType9Clicked(actionItem: ActionItemData?) {
        delegate.onCrystalSnippetType9Clicked(actionItem)
    }

    override fun onCrystalSnippetType6BottomContainerClicked(actionItem: ActionItemData?) {
        delegate.onCrystalSnippetType6BottomContainerClicked(actionItem)
    }


    override fun onCrystalSnippetType10ImageClicked(actionItem: ActionItemData?) {
        delegate.onCrystalSnippetType10ImageClicked(actionItem)
    }



    /**
     * The argument order is kept: the clicked item's action comes first and the parent snippet
     * data second, matching the delegate signature.
     */
    override fun onCrystalSnippetType6RightItemClicked(
        data: ActionItemData?,
        parentData: CrystalSnippetDataType6?
    ) {
        delegate.onCrystalSnippetType6RightItemClicked(data,parentData)
    }

    override fun onCrystalSnippetType11Clicked(actionItem: CrystalSnippetType11Data?) {
        delegate.onCrystalSnippetType11Clicked(actionItem)
    }

    /**
     * currentItem is the action of the tapped item and parentItem is the gallery that contains it;
     * both are forwarded so the delegate can find the item within its gallery.
     */
    override fun onCarouselCloseIconClicked(
        currentItem: ActionItemData?,
        parentItem: ZCarouselGalleryRvData?
    ) {
        delegate.onCarouselCloseIconClicked(currentItem, parentItem)
    }

    /**
     * trackingSource is passed through untouched so the delegate can attribute the tap; it may be
     * null.
     */
    override fun onCarouselBottomRightTagClicked(
        currentItem: ActionItemData?,
        parentItem: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?
    ) {
        delegate.onCarouselBottomRightTagClicked(currentItem, parentItem, trackingSource)
    }

    /**
     * This item parameter is non-null, unlike most callbacks here, so Kotlin checks it at the call
     * boundary and a null from Java callers fails before it reaches the delegate.
     */
    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        delegate.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        button: ActionItemData?,
        gallery: UniversalRvData?
    ) {
        delegate.onCarouselGalleryItemActionButtonClicked(button, gallery)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        delegate.onCarouselGalleryViewed(data)
    }

    override fun onCampaignTabAnimationFinished(clickedTab: TabSnippetItemDataType8?) {
        delegate.onCampaignTabAnimationFinished(clickedTab)
    }

    override fun onCouponSnippetType1Clicked(data: CouponSnippetType1Data?) {
        delegate.onCouponSnippetType1Clicked(data)
    }

    override fun onExpandableTextClicked(clickedTextData: ZTextSnippetType6Data?) {
        delegate.onExpandableTextClicked(clickedTextData)
    }

    override fun onChangePaymentClicked(data: ActionItemData?) {
        delegate.onChangePaymentClicked(data)
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(actionItemData: ActionItemData?) {
        delegate.onCrystalHeaderBannerSnippetType1Clicked(actionItemData)
    }

    override fun onCrystalHeaderBannerRightIconClicked(actionItemData: ActionItemData?) {
        delegate.onCrystalHeaderBannerRightIconClicked(actionItemData)
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionItemData: ActionItemData?) {
        delegate.onCrystalHeaderBannerSnippetType1ButtonClicked(actionItemData)
    }

    override fun onCrystalOfferSnippetToggleStates(crystalOfferSnippetData: CrystalOfferSnippetData?) {
        delegate.onCrystalOfferSnippetToggleStates(crystalOfferSnippetData)
    }

    /**
     * clickAction is non-null while the snippet data may be null; the delegate can rely on the
     * action but not on the data.
     */
    override fun onCrystalOfferSnippetButtonTapped(
        crystalOfferSnippetData: CrystalOfferSnippetData?,
        clickAction: ActionItemData
    ) {
        delegate.onCrystalOfferSnippetButtonTapped(crystalOfferSnippetData, clickAction)
    }

    /**
     * rating is a plain Int and is forwarded without range checking, so any value the view reports
     * reaches the delegate.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        actionItemData: ActionItemData?,
        item: CrystalSnippetDataType1?,
        rating: Int
    ) {
        delegate.onCrystalSnippet1RatingViewClicked(actionItemData, item,rating)
    }

    override fun onCrystalSnippet1RatingStarBarClicked(
        actionItemData: PostOrderReviewActionData?,
        viewData: CrystalSnippetDataType1?,
        rating: Int
    ) {
        delegate.onCrystalSnippet1RatingStarBarClicked(actionItemData, viewData,rating)
    }

    override fun onCrystalSnippetV2Type1RightButton1Clicked(actionItemData: CrystalSnippetDataType1?) {
        delegate.onCrystalSnippetV2Type1RightButton1Clicked(actionItemData)
    }

    override fun onOfflineReservationCouponsCopyClicked(actionItemData: ActionItemData?) {
        delegate.onOfflineReservationCouponsCopyClicked(actionItemData)
    }

    override fun onCounterSnippetType1ButtonClicked(clickAction: ButtonData?) {
        delegate.onCounterSnippetType1ButtonClicked(clickAction)
    }

    override fun onCartItemSnippetType1StepperIncrement(actionItemData: ActionItemData?) {
        delegate.onCartItemSnippetType1StepperIncrement(actionItemData)
    }

    override fun onCartItemSnippetType1StepperDecrement(actionItemData: ActionItemData?) {
        delegate.onCartItemSnippetType1StepperDecrement(actionItemData)
    }

    override fun onCartItemSnippetType1HorizontalImageClicked(actionItemData: ActionItemData?) {
        delegate.onCartItemSnippetType1HorizontalImageClicked(actionItemData)
    }

    override fun onCartItemSnippetType1Clicked(data: ActionItemData?) {
        delegate.onCartItemSnippetType1Clicked(data)
    }

    override fun onCartItemSnippetType1ButtonClicked(data: ActionItemData?) {
        delegate.onCartItemSnippetType1ButtonClicked(data)
    }

    /**
     * Non-null parameter: a null from a Java caller throws here instead of being forwarded.
     */
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        delegate.onCrystalSnippet1Clicked(data)
    }

    override fun onCrystalSnippet1RightIconClicked(actionItemData: ActionItemData?) {
        delegate.onCrystalSnippet1RightIconClicked(actionItemData)
    }

    override fun onCrystalSnippetV2Type2RightIconClick(actionItemData: ActionItemData?) {
        delegate.onCrystalSnippetV2Type2RightIconClick(actionItemData)
    }

    override fun onCrystalSnippetV2Type2Clicked(actionItemData: ActionItemData?) {
        delegate.onCrystalSnippetV2Type2Clicked(actionItemData)
    }

    override fun onCrystalSnippetType5Clicked(actionItem: ActionItemData?) {
        delegate.onCrystalSnippetType5Clicked(actionItem)
    }

    /**
     * Non-null parameter, unlike the sibling type 5 callbacks, which accept null.
     */
    override fun onCrystalSnippetType5ImageExpanded(actionItem: ActionItemData) {
        delegate.onCrystalSnippetType5ImageExpanded(actionItem)
    }

    override fun onCrystalSnippetType5TitleClicked(actionItem: ActionItemData?) {
        delegate.onCrystalSnippetType5TitleClicked(actionItem)
    }

    override fun onCrystalSnippetType6Clicked(actionItem: CrystalSnippetDataType6?) {
        delegate.onCrystalSnippetType6Clicked(actionItem)
    }

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?) {
        delegate.onExpandableFormSnippetType1Clicked(data)
    }

    override fun onExpandableFormSnippetType1RightButtonClicked(data: ActionItemData?) {
        delegate.onExpandableFormSnippetType1RightButtonClicked(data)
    }

    /**
     * The View and the TextBoxSnippet are both non-null and are forwarded as is, so the delegate
     * receives the live view objects rather than copies.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(
        v: View,
        mBinding: TextBoxSnippet,
        hasFocus: Boolean
    ) {
        delegate.onFormFieldType2TextboxEditTextFocusChange(v,mBinding,hasFocus)
    }

    /**
     * inputFieldContents is a non-null CharSequence and may be the field's live text, so read it
     * right away instead of holding on to it.
     */
    override fun onFormActionButtonClicked(
        formSnippetData: ZFormSnippetDataType1?,
        inputFieldContents: CharSequence,
        view: View?
    ) {
        delegate.onFormActionButtonClicked(formSnippetData, inputFieldContents, view)
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocusChanged: Boolean) {
        delegate.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocusChanged)
    }

    /**
     * formFieldData carries the list of actions attached to the field alongside the single action
     * that fired; the list is forwarded unchanged and may be null.
     */
    override fun onFormFieldType2SnippetInteracted(
        formFieldType2: FormFieldDataType2?,
        data: ActionItemData?,
        formFieldData: List<ActionItemData>?
    ) {
        delegate.onFormFieldType2SnippetInteracted(formFieldType2, data, formFieldData)
    }

    override fun onFormFieldType2FocusClear(hasFocusChanged: Boolean) {
        delegate.onFormFieldType2FocusClear(hasFocusChanged)
    }

    override fun onFormFieldType3SnippetInteracted(formFieldType3: FormFieldDataType3?) {
        delegate.onFormFieldType3SnippetInteracted(formFieldType3)
    }

    override fun onFormSnippetEditTextHasFocus(formSnippetData: ZFormSnippetDataType1?) {
        delegate.onFormSnippetEditTextHasFocus(formSnippetData)
    }

    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, viewData: FilterDataType7?) {
        delegate.onFilterType7CheckBoxChanged(isChecked, viewData)
    }

    override fun onFilterType1Clicked(data: FilterDataType1?) {
        delegate.onFilterType1Clicked(data)
    }

    override fun onFilterType1RightButtonClicked(actionItemData: ActionItemData?) {
        delegate.onFilterType1RightButtonClicked(actionItemData)
    }

    override fun onFilterSnippetItemClicked(item: BaseFilterItem?) {
        delegate.onFilterSnippetItemClicked(item)
    }

    /**
     * filterId is forwarded separately from the radio item so the delegate can tell which filter
     * group the selection belongs to.
     */
    override fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, filterId: String?) {
        delegate.onFilterType1RadioBoxClicked(data,filterId)
    }

    override fun onCustomCardEditTextFocusChanged(
        hasFocus: Boolean,
        tipPillData: ZTipPillViewData?,
        customCardModel: TipsSnippetDataType3?
    ) {
        delegate.onCustomCardEditTextFocusChanged(hasFocus,tipPillData,customCardModel)
    }

    override fun onCustomCardTipAmountFocusChanged(
        hasFocus: Boolean,
        tipPillData: ZTipPillViewData?,
        customCardModel: TipsSnippetDataType3?
    ) {
        delegate.onCustomCardTipAmountFocusChanged(hasFocus,tipPillData,customCardModel)
    }

    override fun onStoryLinkedOrderSnippetType1Clicked(data: ActionItemData?) {
        delegate.onStoryLinkedOrderSnippetType1Clicked(data)
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        delegate.onGiftCardsTransactionClicked(data)
    }

    override fun onFooterType3Clicked(actionItem: ActionItemData?) {
        delegate.onFooterType3Clicked(actionItem)
    }

    override fun onFeedbackButtonClicked(vh: ActionItemData?, rating: Int?) {
        delegate.onFeedbackButtonClicked(vh, rating)
    }

    override fun onCheckBox3Tapped(isChecked: Boolean, data: ImageTextCheckBox3Data?) {
        delegate.onCheckBox3Tapped(isChecked, data)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(actionData: ButtonData?) {
        delegate.onHeaderSnippetType9BottomContainerRightButtonClicked(actionData)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(viewData: HeaderSnippetDataType9?) {
        delegate.onHeaderSnippetType9BottomContainerClicked(viewData)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(clickedComponent: HeaderSnippetDataType6?) {
        delegate.onHeaderSnippetType6BottomContainerButtonClicked(clickedComponent)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(clickedComponent: HeaderSnippetDataType7?) {
        delegate.onHeaderSnippetType7BottomContainerButtonClicked(clickedComponent)
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        delegate.onEditButtonClick(data)
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        delegate.onCopyTapped(data)
    }

    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) {
        delegate.onCalculationItemClick(type)
    }

    override fun onClickActionTriggered(actionData: ActionItemData?) {
        delegate.onClickActionTriggered(actionData)
    }

    override fun onCRType1Viewed(item: ZCatalogueRecommendationSnippetType1?) {
        delegate.onCRType1Viewed(item)
    }

    override fun onCheckboxStateChanged(actionItemData: ActionItemData?) {
        delegate.onCheckboxStateChanged(actionItemData)
    }

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {
        delegate.onCheckboxClick(data)
    }

    /**
     * apiService is passed through so the delegate can trigger and report any network call for the
     * pill change; it may be null.
     */
    override fun onCheckboxInstructionPillClicked(
        viewData: DeliveryInstructionsV2Data?,
        pill: ImageTextCheckBox3Data?,
        currentPill: String?,
        apiService: ApiCallCallback?
    ) {
        delegate.onCheckboxInstructionPillClicked(viewData,pill,currentPill,apiService)
    }

    /**
     * item is typed Any?, so the delegate must check the runtime type before using it. position is
     * forwarded as given.
     */
    override fun onFavInteracted(item: Any?, position: Int) {
        delegate.onFavInteracted(item,position)
    }

    override fun onCollectionsInteracted(item: Any?, position: Int) {
        delegate.onCollectionsInteracted(item,position)
    }

    override fun onEndContainerClicked(
        actionItemData: ActionItemData?,
        parentItem: HorizontalListProvider?
    ) {
        delegate.onEndContainerClicked(actionItemData, parentItem)
    }

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        delegate.onFavoriteIconClicked(data)
    }

    override fun onCheckoutClicked(returnData: ActionItemData?) {
        delegate.onCheckoutClicked(returnData)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        delegate.onFocusChange(hasFocus)
    }

    override fun onCustomIconViewClicked(actionItemData: ActionItemData?) {
        delegate.onCustomIconViewClicked(actionItemData)
    }

    override fun onDetailPageAnimationCompleted() {
        delegate.onDetailPageAnimationCompleted()
    }

    /**
     * Both arguments are non-null; playbackInfo carries the current playback state so the
     * full-screen player can pick up from the same point.
     */
    override fun onFullScreenClicked(item: BaseVideoData, playbackInfo: PlaybackInfo) {
        delegate.onFullScreenClicked(item, playbackInfo)
    }

    override fun onDropdownItemClicked(opaqueData: FormFieldDataType2?, data: ActionItemData?) {
        delegate.onDropdownItemClicked(opaqueData, data)
    }

    /**
     * Non-null ButtonData: a null from a Java caller throws here.
     */
    override fun onErrorButtonClicked(clickAction: ButtonData) {
        delegate.onErrorButtonClicked(clickAction)
    }

    override fun onTipsSnippetType3EditTextHasFocus(
        focus: FormFieldDataType3?,
        customCardModel: TipsSnippetDataType3?
    ) {
        delegate.onTipsSnippetType3EditTextHasFocus(focus, customCardModel)
    }

    override fun onErrorStateChanged(hasNetworkConnection: Boolean) {
        delegate.onErrorStateChanged(hasNetworkConnection)
    }

    override fun onComplete() {
        delegate.onComplete()
    }

    /**
     * filterType is non-null and tells the delegate which filter the date picker was opened for.
     */
    override fun onDateRangeNegativeButtonClicked(filterType: String) {
        delegate.onDateRangeNegativeButtonClicked(filterType)
    }

    /**
     * fromDate and endDate are nullable strings forwarded without parsing or validation; the
     * delegate must handle a missing bound and any format issues.
     */
    override fun onDateRangePositiveButtonClicked(
        filterType: String,
        fromDate: String?,
        endDate: String?
    ) {
        delegate.onDateRangePositiveButtonClicked(filterType,fromDate, endDate)
    }

    /**
     * Non-null data: a null from a Java caller throws here instead of being forwarded.
     */
    override fun onFirstButtonClicked(data: CrystalSnippetDataType2) {
        delegate.onFirstButtonClicked(data)
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
        delegate.onExpandCollapseTriggered(data)
    }

    override fun onSearchIconTapped() {
        delegate.onSearchIconTapped()
    }

    /**
     * position is nullable and is forwarded as is, so the delegate must handle a null position;
     * suggestsHasBeenSelected is passed on so the delegate can tell a selection from a plain
     * invalidation.
     */
    override fun onSuggestionListAdapterInvalidated(
        suggestionItem: Any?,
        position: Int?,
        suggestionSearchTerm: String?,
        suggestsHasBeenSelected: Boolean
    ) {
        delegate.onSuggestionListAdapterInvalidated(suggestionItem, position, suggestionSearchTerm, suggestsHasBeenSelected)
    }

    /**
     * This player callback and the three below are deliberately left as no-ops and are not
     * forwarded to the delegate. A subclass that needs cues, device info, volume or grouped player
     * events must override them itself.
     */
    override fun onCues(cues: CueGroup?) {
        // To be implemented in needful case
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo?) {
        // To be implemented in needful case
    }

    /**
     * Volume and mute changes are dropped here; overriding this is the only way to observe them
     * through this provider.
     */
    override fun onDeviceVolumeChanged(
        volume: Int,
        muted: Boolean
    ) {
        // To be implemented in needful case
    }

    /**
     * Player.Events bundles several changes into one call; since it is ignored here, the
     * individual callbacks are the only path unless this is overridden.
     */
    override fun onEvents(
        player: Player?,
        events: Player.Events?
    ) {
        // To be implemented in needful case
    }

}
