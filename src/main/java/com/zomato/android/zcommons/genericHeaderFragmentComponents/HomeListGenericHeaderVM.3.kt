package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.o
import androidx.media3.common.text.CueGroup
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HeaderScrollComponents
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HomeListFooterHelper
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

/**
 * View model that forwards the snippet interaction callbacks (crystal, filter, form,
 * header, image-text and video snippets) to the wrapped interaction provider, and
 * leaves player callbacks as no-ops.
 */
class HomeListGenericHeaderVM(private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider) : ViewModel(), SnippetInteractionListener, IBaseCommonSnippetInteractionProvider, HeaderScrollComponents, HomeListFooterHelper{
    /**
     * Every forwarding method below passes its arguments through unchanged, including nulls, so
     * null handling is entirely the provider's responsibility; this class never filters or
     * defaults a value.
     */
    override fun onFooterType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onFooterType3Clicked(data)
    }

    /**
     * Player callbacks from the media3 Player.Listener contract are deliberately empty here: the
     * view model passes snippet interactions through but does not react to playback state, so
     * these must stay side-effect free.
     */
    override fun onCues(cues: CueGroup?) {

    }

    override fun onEvents(player: Player?, events: Player.Events?) {

    }

    override fun onTracksChanged(tracks: Tracks?) {
    }

    /**
     * The audio attributes type appears under a one-letter name; the override must keep exactly
     * this parameter type to match the listener signature it implements, so do not replace the
     * import with a guess.
     */
    override fun onAudioAttributesChanged(audioAttributes: o?) {
    }

    /**
     * Volume changes are ignored; any player volume handling lives with whoever owns the player,
     * not in this view model.
     */
    override fun onVolumeChanged(volume: Float) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo?) {
    }

    /**
     * Device volume and mute state are ignored for the same reason as player volume; adding logic
     * here would make this class a second owner of playback state.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    /**
     * The second argument is forwarded as-is, so a null position reaches the provider unchanged.
     */
    override fun onFeedbackButtonClicked(data: ActionItemData?, integer:Int? ) {
        snippetInteractionProvider.onFeedbackButtonClicked(data,integer)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    override fun onErrorStateChanged(isError: Boolean) {
        snippetInteractionProvider.onErrorStateChanged(isError)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(type)
    }

    /**
     * Both dates may be null and are forwarded in the same order they arrive; swapping date1 and
     * date2 here would silently invert the range seen by the provider.
     */
    override fun onDateRangePositiveButtonClicked(id: String, date1: String?, date2: String?) {
        snippetInteractionProvider.onDateRangePositiveButtonClicked(id,date1, date2)
    }

    override fun onDateRangeNegativeButtonClicked(id: String) {
        snippetInteractionProvider.onDateRangeNegativeButtonClicked(id)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onImageTextSnippet55RightButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(type)
    }

    override fun onImageTextSnippet55BottomButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(type)
    }

    override fun onExpandableTextClicked(textBoxSnippetData: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(textBoxSnippetData)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetDataType33Clicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(data)
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(type)
    }

    override fun onIconTextViewCliked(data: ActionItemData?) {
        snippetInteractionProvider.onIconTextViewCliked(data)
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(type)
    }

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(type)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(type)
    }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(type)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(type)
    }
    /**
     * The provider is forwarded alongside the action so the receiver can tell which horizontal
     * list the end container belongs to.
     */
    override fun onEndContainerClicked(data: ActionItemData?,provider:HorizontalListProvider?) {
        snippetInteractionProvider.onEndContainerClicked(data, provider)
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onExpandCollapseTriggered(data)
    }

    override fun onTagViewScrolledToEnd() {
        snippetInteractionProvider.onTagViewScrolledToEnd()
    }

    override fun onTagViewScrolledToStart() {
        snippetInteractionProvider.onTagViewScrolledToStart()
    }

    override fun onDropdownItemClicked(type: FormFieldDataType2?, data: ActionItemData?) {
        snippetInteractionProvider.onDropdownItemClicked(type, data)
    }

    /**
     * Focus flag, pill data and snippet type are forwarded in the same order; the provider relies
     * on that positional order since two of the three are nullable.
     */
    override fun onCustomCardEditTextFocusChanged(
        hasFocus: Boolean, data: ZTipPillViewData?, type: TipsSnippetDataType3?
    ) {
        snippetInteractionProvider.onCustomCardEditTextFocusChanged(hasFocus, data, type)

    }

    override fun onCustomCardTipAmountFocusChanged(
        hasFocus: Boolean, data: ZTipPillViewData?, type: TipsSnippetDataType3?
    ) {
        snippetInteractionProvider.onCustomCardTipAmountFocusChanged(hasFocus, data, type)
    }

    override fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(type)
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }
    override fun onCustomIconViewClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCustomIconViewClicked(data)
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(data)
    }

    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(type)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    /**
     * The typed text is forwarded as a non-null CharSequence, while the view may be null when no
     * view reference is available.
     */
    override fun onFormActionButtonClicked(
        type: ZFormSnippetDataType1?, inputFieldText: CharSequence, view: View?
    ) {
        snippetInteractionProvider.onFormActionButtonClicked(type, inputFieldText, view)

    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?) {
        snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer) {
        snippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34) {
        snippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)
    }

    override fun onFilterType1Clicked(data: FilterDataType1?) {
        snippetInteractionProvider.onFilterType1Clicked(data)
    }

    override fun onFilterType1RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onFilterType1RightButtonClicked(data)
    }

    /**
     * The filter id is passed separately from the radio item data so the receiver can group the
     * choice even when the item data is null.
     */
    override fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, filterId: String?) {
        snippetInteractionProvider.onFilterType1RadioBoxClicked(data, filterId)

    }

    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, data: FilterDataType7?) {
        snippetInteractionProvider.onFilterType7CheckBoxChanged(isChecked, data)
    }

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun onCrystalVideoSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalVideoSnippetType1Clicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onCrystalSnippetType6StoryImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6StoryImageClicked(data)
    }

    override fun onCrystalSnippetType9Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9Clicked(data)
    }

    override fun onCrystalSnippetV2Type2RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2RightIconClick(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(type)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(type: HeaderSnippetDataType7?) {
        snippetInteractionProvider.onHeaderSnippetType7BottomContainerButtonClicked(type)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(type: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(type)
    }

    override fun onCrystalSnippetType9ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9ButtonClicked(data)
    }

    /**
     * The rating is a plain Int forwarded without range checks; any bounds on it are enforced by
     * the provider, not here.
     */
    override fun onCrystalSnippetType9RatingClicked(rating: Int, data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9RatingClicked(rating, data)
    }

    override fun onExpandableFormSnippetType1RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onExpandableFormSnippetType1RightButtonClicked(data)
    }

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?) {
        snippetInteractionProvider.onExpandableFormSnippetType1Clicked(data)
    }

    override fun onCrystalSnippetV2Type1RightButton1Clicked(actionData: CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalSnippetV2Type1RightButton1Clicked(actionData)
    }

    override fun onFirstButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onFirstButtonClicked(data)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }

    override fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }

    override fun onFormFieldType3SnippetInteracted(type: FormFieldDataType3?) {
        snippetInteractionProvider.onFormFieldType3SnippetInteracted(type)
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }

    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(hasFocus)
    }

    /**
     * Root view and text box view are forwarded directly, so the provider receives live view
     * references and must not keep them beyond the view's lifetime.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(
        root: View, textboxView: TextBoxSnippet, hasFocus: Boolean
    ) {
        snippetInteractionProvider.onFormFieldType2TextboxEditTextFocusChange(
            root,
            textboxView,
            hasFocus
        )
    }

    /**
     * The list of action items is forwarded as the same reference, with no copy made here, so
     * changes the provider makes to it would be visible to the caller.
     */
    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        data: ActionItemData?,
        pair: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(type, data, pair)
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        snippetInteractionProvider.onGiftCardsTransactionClicked(data)
    }

    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(type)
    }

    /**
     * The view may be null, and the rail data is required; impressions are reported without
     * deduplication at this layer.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onHorizontalRVBottomTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onHorizontalRVBottomTagClicked(data)
    }

    /**
     * A null element id is forwarded unchanged; the receiver decides whether it is still
     * meaningful together with the list provider.
     */
    override fun onHorizontalRVItemInteraction(elementId: String?,horizontalListProvider: HorizontalListProvider?) {
        snippetInteractionProvider.onHorizontalRVItemInteraction(elementId, horizontalListProvider)
    }

    override fun onFilterSnippetItemClicked(item: BaseFilterItem?) {
        snippetInteractionProvider.onFilterSnippetItemClicked(item)
    }
    /**
     * The favourite payload is untyped, so the receiver must check its runtime type; position is
     * forwarded without validation.
     */
    override fun onFavInteracted(favData: Any?, position: Int) {
        snippetInteractionProvider.onFavInteracted(favData, position)
    }
}
