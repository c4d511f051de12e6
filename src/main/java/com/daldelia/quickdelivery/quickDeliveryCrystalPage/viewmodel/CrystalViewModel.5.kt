package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import android.view.View
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlaySizeType
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.fabSnippet.FabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet.GiftWrappingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupImageV2Snippet.GroupImageV2SnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.GroupImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet.ImageColorTextVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCard.ImageAspirationCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2.ImageAspirationCardType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetDataTypeHeaderLite
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.daldelia.quickdelivery.common.helpers.PageApiHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Crystal page view model. It builds its own repository and helper in init and forwards every
 * snippet interaction to one provider, so each override below only delegates.
 */
class CrystalViewModel : BaseViewModel(), CrystalViewModelApi, BaseCalvizoSnippetInteractionProvider {

    private val snippetInteractionProvider: CalvizoSnippetInteractionProvider
    /**
     * Empty means unknown. The degraded-layout request sends order_id only when this is non-empty.
     */
    var orderId: String = ""
    /**
     * Empty means unknown. The degraded-layout request sends cart_id only when this is non-empty.
     */
    var cartId: String = ""

    /**
     * The same repository instance is stored as crystalRepository and passed to the helper. That
     * helper becomes both axisConfigProvider and the backing for the interaction provider, so page
     * data and click handling share one repository.
     */
    init {
        val repository = TrackOrderCrystalRepositoryImpl()
        crystalRepository = repository
        val viewModelHelper = CrystalViewModelHelperImpl(repository = repository)
        axisConfigProvider = viewModelHelper
        // The provider gets viewModelScope, so coroutines it starts are cancelled when this view
        // model is cleared.
        snippetInteractionProvider = CrystalSnippetInteractionProviderImpl(viewModelHelper, viewModelScope)
    }

    /**
     * The base handling runs first, then a second request is made on Dispatchers.IO. For example,
     * with cartId "c1" and orderId empty, only cart_id=c1 is sent. If both are empty, the request
     * goes out with no identifiers.
     */
    override fun onErrorMain(requestType: ApiRequestType, throwable: Throwable?) {
        super.onErrorMain(requestType, throwable)
        Timber.d(throwable)
        // Try the degraded track-order layout; show the error overlay only if that also fails.
        viewModelScope.launch(Dispatchers.IO) {
            // Each failure builds a new map, so identifiers from an earlier attempt are never
            // carried over.
            val identifiers = HashMap<String, String>()
            cartId.takeIf { it.isNotEmpty() }?.let {
                identifiers["cart_id"] = it
            }
            orderId.takeIf { it.isNotEmpty() }?.let {
                identifiers["order_id"] = it
            }
            val apiParams =
                ApiParams(
                    endPoint = "/v1/layout/degraded_track_order",
                    identifiers = identifiers,
                )
            // A null result is treated as failure of the fallback too. In that case the
            // full-screen error overlay is posted instead of a fallback page.
            val fallbackData = PageApiHelper.fetchPageResponse(apiParams)
            if (fallbackData != null) {
                // postValue is used because this runs off the main thread. setValue would throw
                // here.
                fallbackResponse.postValue(fallbackData)
            } else {
                // The overlay's retry calls getCrystalData, so retrying reloads the main page
                // rather than the degraded layout. The description comes from the original
                // throwable, not from the fallback failure. It is null when throwable is null.
                _loadingErrorOverlayDataType.postValue(
                    LoadingErrorOverlayDataType.error(
                        screenType = screenType.curate(throwable),
                        retryMethodCallback = ::getCrystalData,
                        errorDescription = throwable?.message,
                        sizeType = LoadingErrorOverlaySizeType.FULL_SCREEN_NO_BOUNDS,
                    )
                )
            }
        }
    }

    override fun onFabSnippetClicked(fabSnippetData: FabSnippetData?) {
        snippetInteractionProvider.onFabSnippetClicked(fabSnippetData)
    }

    override fun onGridContainerViewClicked(gridContainerData: GridContainerData?) {
        snippetInteractionProvider.onGridContainerViewClicked(gridContainerData)
    }

    override fun onGameSnippetType1AssetClicked(
        actionItemData: ActionItemData?,
        sourceView: View?,
    ) {
        snippetInteractionProvider.onGameSnippetType1AssetClicked(actionItemData, sourceView)
    }

    override fun onGameSnippetType2AssetClicked(
        actionItemData: ActionItemData?,
        sourceView: View?,
    ) {
        snippetInteractionProvider.onGameSnippetType2AssetClicked(actionItemData, sourceView)
    }

    override fun onGridTopBgClicked(gridContainerData: GridContainerData?) {
        snippetInteractionProvider.onGridTopBgClicked(gridContainerData)
    }

    override fun onGridBottomBgClicked(gridContainerData: GridContainerData?) {
        snippetInteractionProvider.onGridBottomBgClicked(gridContainerData)
    }

    override fun onImageLoadingStatusChange(storyModelList: List<ActionItemData>?) {
        snippetInteractionProvider.onImageLoadingStatusChange(storyModelList)
    }

    override fun onHideFooter(footerId: String?) {
        snippetInteractionProvider.onHideFooter(footerId)
    }

    /**
     * Both the previous and the new snap positions are forwarded unchanged, so the provider can
     * tell which direction the user moved.
     */
    override fun onHorizontalContainerSnapPositionChange(
        previousSnapPosition: Int,
        newSnapPosition: Int,
        bHorizontalContainerData: BHorizontalContainerData?,
    ) {
        snippetInteractionProvider.onHorizontalContainerSnapPositionChange(
            previousSnapPosition = previousSnapPosition,
            newSnapPosition = newSnapPosition,
            bHorizontalContainerData = bHorizontalContainerData,
        )
    }

    override fun onHorizontalContainerBgClicked(bHorizontalContainerData: BHorizontalContainerData?) {
        snippetInteractionProvider.onHorizontalContainerBgClicked(bHorizontalContainerData)
    }

    override fun onHeaderType2Clicked(itemData: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(itemData)
    }

    override fun onHeaderType3Clicked(itemData: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(itemData)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(data)
    }

    override fun onHeaderType4RightButtonClicked(itemData: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4RightButtonClicked(itemData)
    }

    override fun onHeaderType2RightButtonClicked(itemData: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(itemData)
    }

    override fun onHeaderType4Clicked(itemData: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4Clicked(itemData)
    }

    override fun onHeaderRightIconClicked(headerData: ImageTextDataTypeHeader?, data: ActionItemData?) {
        snippetInteractionProvider.onHeaderRightIconClicked(headerData, data)
    }

    override fun onHeaderRightIcon2Clicked(headerData: ImageTextDataTypeHeader?, data: ActionItemData?) {
        snippetInteractionProvider.onHeaderRightIcon2Clicked(headerData, data)
    }

    override fun onHeaderClicked(headerData: ImageTextSnippetDataTypeHeaderLite?) {
        snippetInteractionProvider.onHeaderClicked(headerData)
    }

    override fun onHeaderTittleSuffixClicked(headerData: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onHeaderTittleSuffixClicked(headerData)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    /**
     * isExpandBtn and playbackInfo are passed through as is. Whether this is an expand or a
     * collapse is decided by the provider.
     */
    override fun onExpandButtonClicked(
        data: CrystalVerticalTextImageSnippetData?,
        playbackInfo: PlaybackInfo?,
        isExpandBtn: Boolean,
    ) {
        snippetInteractionProvider.onExpandButtonClicked(data, playbackInfo, isExpandBtn)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    /**
     * paramsObject may be null or may contain null entries. It is forwarded without filtering.
     */
    override fun onFormFieldType2SnippetInteracted(
        formFieldDataType2: FormFieldDataType2?,
        dataObject: ActionItemData?,
        paramsObject: List<ActionItemData?>?,
    ) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(
            formFieldDataType2 = formFieldDataType2,
            dataObject = dataObject,
            paramsObject = paramsObject,
        )
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }

    /**
     * The root view and the textbox view are forwarded so the provider can act on both when focus
     * changes.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        hasFocus: Boolean,
    ) {
        snippetInteractionProvider.onFormFieldType2TextboxEditTextFocusChange(
            root = root,
            textboxView = textboxView,
            hasFocus = hasFocus,
        )
    }

    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(hasFocus)
    }

    /**
     * inputFieldText is non-null here, but the snippet data and the target view may be null.
     */
    override fun onFormActionButtonClicked(
        clickedZFormSnippet: ZFormSnippetDataType1?,
        inputFieldText: CharSequence,
        targetView: View?,
    ) {
        snippetInteractionProvider.onFormActionButtonClicked(
            clickedZFormSnippet = clickedZFormSnippet,
            inputFieldText = inputFieldText,
            targetView = targetView,
        )
    }

    /**
     * isValidatorChange is nullable and is forwarded without defaulting, so null stays distinct
     * from false.
     */
    override fun onFormFieldUpdated(
        formItem: IFormValidatable?,
        value: Any?,
        isValidatorChange: Boolean?,
    ) {
        snippetInteractionProvider.onFormFieldUpdated(
            formItem = formItem,
            value = value,
            isValidatorChange = isValidatorChange,
        )
    }

    override fun onFormSnippetEditTextHasFocus(formDataType: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(formDataType)
    }

    override fun onFooterClicked(footerData: ImageTextSnippetDataTypeFooter?) {
        snippetInteractionProvider.onFooterClicked(footerData)
    }

    override fun onFavoriteIconClicked(favoriteData: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(favoriteData)
    }

    /**
     * rating is nullable and is forwarded unchanged.
     */
    override fun onFeedbackButtonClicked(
        actionItemData: ActionItemData?,
        rating: Int?,
    ) {
        snippetInteractionProvider.onFeedbackButtonClicked(actionItemData, rating)
    }

    override fun onFooterButtonClicked(footerData: CrystalMapSnippetData?) {
        snippetInteractionProvider.onFooterButtonClicked(footerData)
    }

    /**
     * Both arguments are non-null in this override, unlike most of the handlers here.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(data)
    }

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(data)
    }

    override fun onImageTextTagSnippetClicked(itemData: ImageTextTagSnippetData?) {
        snippetInteractionProvider.onImageTextTagSnippetClicked(itemData)
    }

    override fun onImageInfoTopRightIconClicked(itemData: ImageAspirationCardData?) {
        snippetInteractionProvider.onImageInfoTopRightIconClicked(itemData)
    }

    override fun onImageAspirationCardType2Clicked(itemData: ImageAspirationCardType2Data?) {
        snippetInteractionProvider.onImageAspirationCardType2Clicked(itemData)
    }

    override fun onImageInfoCardClicked(itemData: ImageAspirationCardData?) {
        snippetInteractionProvider.onImageInfoCardClicked(itemData)
    }

    override fun onGroupImageSnippetClick(groupImageSnippetData: GroupImageSnippetData?) {
        snippetInteractionProvider.onGroupImageSnippetClick(groupImageSnippetData)
    }

    override fun onGroupImageV2SnippetClick(groupImageV2SnippetData: GroupImageV2SnippetData?) {
        snippetInteractionProvider.onGroupImageV2SnippetClick(groupImageV2SnippetData)
    }

    override fun onHorizontalListActionViewed(itemData: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(itemData)
    }

    override fun onHorizontalProductSnippetClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onHorizontalProductSnippetClicked(data)
    }

    /**
     * horizontalRvData is non-null here, while view may be null.
     */
    override fun onHorizontalRailImpression(
        horizontalRvData: HorizontalListProvider,
        view: View?,
    ) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onHorizontalListActionClicked(itemData: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(itemData)
    }

    override fun onHorizontalRVBottomTagClicked(horizontalRVBottomTagData: ActionItemData?) {
        snippetInteractionProvider.onHorizontalRVBottomTagClicked(horizontalRVBottomTagData)
    }

    /**
     * The key and the rail data are both nullable and are forwarded without checks.
     */
    override fun onHorizontalRVItemInteraction(
        key: String?,
        horizontalRvData: HorizontalListProvider?,
    ) {
        snippetInteractionProvider.onHorizontalRVItemInteraction(key, horizontalRvData)
    }

    override fun onImageTextColorVariantSnippetClicked(itemData: ImageColorTextVariantSnippetData?) {
        snippetInteractionProvider.onImageTextColorVariantSnippetClicked(itemData)
    }

    /**
     * The Type33 handlers take non-null data, so callers must not pass null.
     */
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onImageTextSnippetType11Click(type11Data: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(type11Data)
    }

    /**
     * The Type32 handlers take non-null data.
     */
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextType10BottomButtonClick(itemData: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(itemData)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    override fun onHeaderType5ShareButtonClicked(itemData: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(itemData)
    }

    override fun onGiftWrappingSnippetClick(data: GiftWrappingSnippetData?) {
        snippetInteractionProvider.onGiftWrappingSnippetClick(data)
    }
}
