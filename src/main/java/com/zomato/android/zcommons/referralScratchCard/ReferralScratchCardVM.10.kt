package com.zomato.android.zcommons.referralScratchCard

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.filters.interfaces.ModalMapProvider
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.KeyboardFooterPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type8.ZV4ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.utils.NudgeInfoData

// Handles the response for the scratch card screen. It turns a fetched result into live data
// updates (card data, blocker data, list contents and the has-more flag) and forwards every
// snippet interaction to the wrapped interaction provider.
class ReferralScratchCardVM(
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,
    private val curator: ReferralScratchCardCurator,
    private var requestType: RequestType,
) : BaseCommonsKitViewModel(), ReferralScratchCardInteractionProvider, IBaseCommonSnippetInteractionProvider {
    /**
     * Carries the curated rows and the load status. An empty list is posted only for a LOAD_MORE
     * page. An empty initial load is posted as an error.
     */
    val responseLiveData: MutableLiveData<Resource<List<UniversalRvData>>> =
        MutableLiveData<Resource<List<UniversalRvData>>>()
    /**
     * Holds the last blocker received. It is written only when a response carries one, so it is
     * never reset to null here.
     */
    val blockerData: MutableLiveData<BlockerItemData> =
        MutableLiveData<BlockerItemData>()

    /**
     * Every snippet callback below forwards its arguments unchanged to snippetInteractionProvider.
     * This view model adds no handling of its own, so behaviour for a click or impression is
     * whatever the wrapped provider does.
     */
    override fun onZV2ImageTextSnippetType40Clicked(view: View, type: V2ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, type)
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType41ButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType45Clicked(type: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(type)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(type)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(type)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(type: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(type)
    }

    override fun onZV2ImageTextSnippetType74Clicked(view: View, type: V2ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(view, type)
    }

    override fun onZV2ImageTextType52Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextType52Click(data)
    }

    override fun onZV2ResCardType18Click(type: ZV2ResCardDataType18?) {
        snippetInteractionProvider.onZV2ResCardType18Click(type)
    }

    override fun onZV2ResType12AdditionalInfoClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12AdditionalInfoClicked(data)
    }

    override fun onZV2ResType12BottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12BottomContainerClicked(data)
    }

    override fun onZV2ResType12Impression(view: View?, containerType: ZTooltipDataContainer?) {
        snippetInteractionProvider.onZV2ResType12Impression(view, containerType)
    }

    override fun onZV2ResType12RightButtonClicked(data: ActionItemData?, view: View?) {
        snippetInteractionProvider.onZV2ResType12RightButtonClicked(data, view)
    }

    override fun onZV2ResType12SubtitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12SubtitleClicked(data)
    }

    override fun onZV2ResType12TopContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12TopContainerClicked(data)
    }

    override fun onZV2ResType13BottomItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13BottomItemButtonClicked(data)
    }

    override fun onZV2ResType13BottomItemImpression(view: View?, containerType: ZTooltipDataContainer?) {
        snippetInteractionProvider.onZV2ResType13BottomItemImpression(view, containerType)
    }

    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13RightButtonClicked(data)
    }

    override fun onZV2ResType16FloatingContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16FloatingContainerClicked(data)
    }

    override fun onZV2ResType16FloatingContainerDismissed(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16FloatingContainerDismissed(data)
    }

    override fun onZV2ResType16Impression(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16Impression(data)
    }

    override fun onZV2ResType16InfoContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16InfoContainerClicked(data)
    }

    override fun onZV2ResType16LeftTagContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16LeftTagContainerClicked(data)
    }

    /**
     * Unlike most callbacks here, both arguments are non-null, and they are forwarded in the same
     * order.
     */
    override fun onZV2ResType16NudgeVisible(
        anchorView: View,
        nudgeInfoData: NudgeInfoData,
    ) {
        snippetInteractionProvider.onZV2ResType16NudgeVisible(anchorView, nudgeInfoData)
    }

    override fun onZV2ResType16RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16RightButtonClicked(data)
    }

    override fun onZV2ResType16SecondarySubtitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SecondarySubtitleClicked(data)
    }

    override fun onZV2ResType16SecondarySubtitleIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SecondarySubtitleIconClicked(data)
    }

    override fun onZV2ResType16SubtitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SubtitleClicked(data)
    }

    override fun onZV2ResType16TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16TitleClicked(data)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    override fun onZV2RestaurantCardType17BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType17BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(data)
    }

    override fun onZV3ImageTextSnippetType12Clicked(type: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(type)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13Click(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(type: ZV3ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(type)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(data)
    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(type: ZV3ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ViewPagerImgClick(type)
    }

    /**
     * This callback takes non-null data, so callers must not pass a missing snippet.
     */
    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37) {
        snippetInteractionProvider.onZV3ImageTextSnippetType37Click(data)
    }

    override fun onZV3ImageTextSnippetType42Clicked(type: ZV3ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType42Clicked(type)
    }

    override fun onZV3ImageTextSnippetType42TagClicked(type: ZV3ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType42TagClicked(type)
    }

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(type: String?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43BottomAnimationCompleted(type)
    }

    override fun onZV3ImageTextSnippetType43ButtonClickHandled(
        type: V3ImageTextSnippetDataType43?,
        buttonText: String?,
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43ButtonClickHandled(type, buttonText)
    }

    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        isChecked: Boolean,
        type: V3ImageTextSnippetDataType43?,
        buttonText: String?,
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43CheckboxToggled(isChecked, type, buttonText)
    }

    override fun onZV3ImageTextSnippetType43FocusChanged(
        hasFocus: Boolean,
        type: V3ImageTextSnippetDataType43?,
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43FocusChanged(hasFocus, type)
    }

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isButtonEnabled: Boolean) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isButtonEnabled)
    }

    override fun onZV3ImageTextSnippetType43KeyboardCancel(type: V3ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardCancel(type)
    }

    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        type: V3ImageTextSnippetDataType43?,
        text: String?,
        payload: KeyboardFooterPayload?,
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(type, text, payload)
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43TitleClicked(data)
    }

    override fun onZV3ImageTextSnippetType45Clicked(type: ZV3ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType45Clicked(type)
    }

    override fun onZV3ImageTextSnippetType46Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType46Clicked(data)
    }

    override fun onZV3ImageTextSnippetType53Clicked(type: ZV3ImageTextSnippetDataType53?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType53Clicked(type)
    }

    override fun onZV3ImageTextSnippetType57ButtonClick(type: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57ButtonClick(type)
    }

    override fun onZV3ImageTextSnippetType57Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(data)
    }

    /**
     * Both values are untyped and passed through as they are. Any casting is left to the wrapped
     * provider.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(
        data: Any?,
        id: Any?,
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57TopRightIconClick(data, id)
    }

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(type: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57ViewPagerImgClick(type)
    }

    override fun onZV3ImageTextSnippetType58Clicked(type: V3ImageTextSnippetDataType58?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType58Clicked(type)
    }

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(type: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59BottomButtonClicked(type)
    }

    override fun onZV3ImageTextSnippetType59Clicked(type: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59Clicked(type)
    }

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(type: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(type)
    }

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType63BottomButtonClicked(data)
    }

    override fun onZV3VideoTextSnippetType45Clicked(type: ZV3VideoTextSnippetDataType45?) {
        snippetInteractionProvider.onZV3VideoTextSnippetType45Clicked(type)
    }

    override fun onZV4ImageTextSnippetType1ButtonClick(data: ButtonData?, position: Int?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType1ButtonClick(data, position)
    }

    override fun onZV4ImageTextSnippetType1Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType1Click(data)
    }

    override fun onZV4ImageTextSnippetType1RatingChanged(rating: Int, data: ActionItemData?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType1RatingChanged(rating, data)
    }

    override fun onZV4ImageTextSnippetType6ButtonClicked(type: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6ButtonClicked(type)
    }

    override fun onZV4ImageTextSnippetType6Clicked(type: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6Clicked(type)
    }

    override fun onZV4ImageTextSnippetType6RightButtonClicked(type: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6RightButtonClicked(type)
    }

    override fun onZV4ImageTextSnippetType8Clicked(type: ZV4ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType8Clicked(type)
    }

    override fun onZVideoSnippetType4AdapterImpression(type: VideoSnippetDataType4?) {
        snippetInteractionProvider.onZVideoSnippetType4AdapterImpression(type)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    /**
     * The data and the tab id are non-null here, while the tag may be null. The same applies to
     * the item-selected callback below.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        tag: String?,
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, tag)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, tag: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, tag)
    }

    /**
     * The listener is handed to the wrapped provider together with the call data. This view model
     * does not keep it.
     */
    override fun openSchedulingBottomSheetForV2Filters(
        data: ApiCallActionData?,
        listener: ModalMapProvider,
    ) {
        snippetInteractionProvider.openSchedulingBottomSheetForV2Filters(data, listener)
    }

    /**
     * Converts one fetched result into live data updates. A SUCCESS whose wrapper is null changes
     * nothing: no live data is touched and the has-more flag keeps its previous value. ERROR and
     * LOADING ignore the payload and only post the matching status to responseLiveData.
     */
    fun processResponse(response: Resource<ReferralScratchCardDataWrapper?>) {
        when (response.status) {
            Resource.Status.SUCCESS -> {
                val data = response.data
                if (data != null) {
                    // The wrapper's inner data is passed on even when it is null. Each later read
                    // goes through a safe call for the same reason.
                    responseData.l(data.data)
                    val postBackParams = data.data?.postBackParams
                    // The postBackParams from this response are handed on even when null. A
                    // response without them does not keep the values from an earlier page.
                    set_postBackParams(postBackParams)

                    // A missing has-more value counts as false, so a response without it stops
                    // further page requests.
                    val hasMore = data.data?.hasMore ?: false
                    updateHasMore(hasMore)

                    // The results go through the curator before anything reaches the list. The
                    // emptiness check below looks at the curated items, not the raw results, so a
                    // page whose results all curate away counts as empty.
                    val items = curator.curate(
                        data.data?.results,
                    )
                    // Blocker data is posted only when present. A response without it leaves the
                    // last posted blocker in place rather than clearing it.
                    data.data?.blockerData?.let {
                        blockerData.l(it)
                    }

                    // Blocker data, postBackParams and the has-more flag are all handed on before
                    // the list result is posted. An observer reacting to the list therefore sees
                    // them already updated.
                    if (items.isNotEmpty()) {
                        responseLiveData.l(Resource.success(items))
                    } else if (requestType == RequestType.LOAD_MORE) {
                        // An empty page while loading more ends pagination
                        updateHasMore(false)
                        // An empty page during LOAD_MORE is still posted as success, so the screen
                        // keeps the rows it already shows and only stops paging.
                        responseLiveData.l(Resource.success(items))
                    } else {
                        // An empty first or refreshed load has nothing to show, so it is reported
                        // as an error instead of an empty list.
                        responseLiveData.l(Resource.error())
                    }
                }
            }

            Resource.Status.ERROR -> {
                responseLiveData.l(Resource.error())
            }

            Resource.Status.LOADING -> {
                responseLiveData.l(Resource.loading())
            }
        }
    }
}
