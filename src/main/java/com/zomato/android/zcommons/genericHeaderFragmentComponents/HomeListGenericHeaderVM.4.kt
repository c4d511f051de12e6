package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HeaderLiveDataProvider
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HeaderScrollComponents
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HomeListFooterHelper
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.SnippetInteractionListener
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6.InteractiveSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet.ImageVideoPlayerSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.lang.ref.WeakReference

/**
 * View model of the generic header list. Forwards each snippet click,
 * impression and state change to the snippet interaction provider, and
 * builds the open-gallery action data for image-text type 31.
 */
class HomeListGenericHeaderVM(private val homeListGenericRepo: HeaderLiveDataProvider, private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider) : ViewModel(), SnippetInteractionListener, IBaseCommonSnippetInteractionProvider, HeaderScrollComponents, HomeListFooterHelper {

    /**
     * This handler and the ones below pass their arguments through to the snippet interaction
     * provider unchanged. They add no checks, so a null argument reaches the provider as null.
     */
    override fun onImageTextType17Click(snippetData: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(snippetData)
    }

    override fun onImageTextType18Impression(snippetData: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(snippetData)
    }

    override fun onImageTextType18Click(snippetData: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(snippetData)
    }

    override fun onImageTextType18OverlayImageClick(snippetData: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(snippetData)
    }

    override fun onImageTextType1Click(snippetData: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(snippetData)
    }

    override fun onImageTextType1V2Click(snippetData: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(snippetData)
    }

    override fun onImageTextType21Click(snippetData: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(snippetData)
    }

    override fun onImageTextType21Impression(snippetData: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(snippetData)
    }

    override fun onImageTextType22Click(snippetData: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(snippetData)
    }

    override fun onImageTextType22Impression(snippetData: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(snippetData)
    }

    override fun onImageTextType23Click(snippetData: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(snippetData)
    }

    override fun onImageTextType25Click(snippetData: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(snippetData)
    }

    override fun onImageTextType26ItemClicked(snippetData: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(snippetData)
    }

    override fun onImageTextType26ItemViewed(snippetData: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemViewed(snippetData)
    }

    override fun onImageTextType2Click(snippetData: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(snippetData)
    }

    override fun onImageTextType2V2Click(snippetData: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(snippetData)
    }

    override fun onImageTextType30Click(snippetData: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(snippetData)
    }

    override fun onImageTextType30RightButtonClick(snippetData: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30RightButtonClick(snippetData)
    }

    /**
     * Receives only the action item, not the snippet data, and forwards it as is.
     */
    override fun onImageTextType30RightIconClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onImageTextType30RightIconClick(actionItemData)
    }

    override fun onImageTextType31Click(snippetData: ImageTextSnippetDataType31?) {
        if (snippetData != null) {
            // Rebuilds the gallery only when the action is "open_gallery" and carries no action
            // data yet. Once the action is replaced further down, its action data is set, so later
            // clicks on the same snippet skip this scan and reuse the gallery built the first
            // time.
            if (snippetData.actionitemData?.actionType == "open_gallery"
                && (snippetData.actionitemData as ActionItemData?)?.actionData == null) {
                // set open gallery action on initiation of the image click
                var itemList: List<ImageData>? = null
                // Stays at Int.MIN_VALUE when there is no response, the response is not a
                // HomeListGenericResponse, or no result holds a type 31 item list. In that case
                // the gallery is built with a null image list and this index.
                var defaultIndex = Int.MIN_VALUE
                (homeListGenericRepo.getResponseLiveData().value as? Resource<*>)?.data?.let { homeGenericResponse1 ->
                    (homeGenericResponse1 as? HomeListGenericResponse)?.results?.let { resultList ->
                        resultList.forEach { resultList2 ->
                            (resultList2 as? SnippetResponseData)?.snippetData?.let {  cardSnippetType31 ->
                                (cardSnippetType31 as? SnippetItemListResponse)?.itemList?.let { itemList1 ->
                                    (if (getListItemOrNull(0, itemList1) is ImageTextSnippetDataType31) itemList1 else null)?.let {
                                        // A list counts as a type 31 gallery when its first item
                                        // is ImageTextSnippetDataType31. The scan goes through
                                        // every such list, and each one overwrites both the index
                                        // and the image list. When several lists qualify, the last
                                        // one in the results wins. indexOf compares items by
                                        // equals and gives -1 when the clicked snippet is not in
                                        // that list.
                                        defaultIndex = itemList1.indexOf(snippetData)
                                        // Builds the gallery images from this list. Items whose
                                        // image URL is null or empty are dropped, and so are null
                                        // image data.
                                        itemList = itemList1.takeIf { defaultIndex != Int.MIN_VALUE }?.filter {
                                            // Every item in the list is cast to
                                            // ImageTextSnippetDataType31, not only the first one
                                            // that was checked.
                                            !((it as ImageTextSnippetDataType31).imageData?.url.isNullOrEmpty())
                                        }?.map {
                                            (it as ImageTextSnippetDataType31).imageData
                                        }?.filterNotNull()
                                    }
                                }
                            }

                        }
                    }
                }

                // Assigning gallery action data to the action item on loading initiation for gallery
                val galleryActionData = OpenGalleryActionData(
                    imageList = itemList,
                    defaultIndex = defaultIndex,
                )
                // Replaces the snippet's action item in place, so the gallery data stays on the
                // snippet object itself. The provider then receives the same instance with the
                // gallery data attached.
                snippetData.actionitemData = ActionItemData(actionType = "open_gallery", actionData = galleryActionData)
            }
        }

        // Runs on every click, including a null snippet and one whose action is not
        // "open_gallery". In those cases the snippet reaches the provider unchanged.
        snippetInteractionProvider.onImageTextType31Click(snippetData)
    }

    override fun onImageTextType33ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onImageTextType33ButtonClick(actionItemData)
    }

    override fun onImageTextType35Click(snippetData: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(snippetData)
    }

    override fun onImageTextType3Click(snippetData: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(snippetData)
    }

    override fun onImageTextType3V2Click(snippetData: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(snippetData)
    }

    override fun onImageTextType41Click(snippetData: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(snippetData)
    }

    override fun onImageTextType42Click(snippetData: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(snippetData)
    }

    /**
     * Both the button data and the snippet data are forwarded, in the same order they arrive.
     */
    override fun onImageTextType43ButtonClick(buttonData: ButtonData?, snippetData: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43ButtonClick(buttonData, snippetData)
    }

    override fun onImageTextType43Click(actionItemData: ActionItemData?, snippetData: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43Click(actionItemData, snippetData)
    }

    override fun onImageTextType4Click(snippetData: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(snippetData)
    }

    override fun onImageTextType5Click(snippetData: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(snippetData)
    }

    /**
     * The view is held through a WeakReference and passed on as is. This method never turns it
     * into a strong reference.
     */
    override fun onImageTextType5TopRightIconClick(
        actionItemData: ActionItemData?,
        viewReference: WeakReference<View>?
    ) {
        snippetInteractionProvider.onImageTextType5TopRightIconClick(actionItemData, viewReference)
    }
    override fun onImageTextType6Click(snippetData: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(snippetData)
    }

    override fun onImageTextType6V2Click(snippetData: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(snippetData)
    }

    override fun onImageTextType7Click(snippetData: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(snippetData)
    }

    override fun onImageTextType7V10ActionClick(snippetData: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(snippetData)
    }

    override fun onImageTextType7V2Click(snippetData: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(snippetData)
    }

    override fun onImageTextType8Click(snippetData: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(snippetData)
    }

    override fun onImageTextType9Click(snippetData: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(snippetData)
    }

    override fun onImageTextType9V2Click(snippetData: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(snippetData)
    }

    override fun onImageTimerSnippetType1Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onImageTimerSnippetType1Clicked(actionItemData)
    }

    override fun onImageVideoSnippetMuteIconClick(isMuted: Boolean) {
        snippetInteractionProvider.onImageVideoSnippetMuteIconClick(isMuted)
    }

    override fun onImageVideoSnippetSnippetClick(snippetData: ImageVideoPlayerSnippetData?) {
        snippetInteractionProvider.onImageVideoSnippetSnippetClick(snippetData)
    }

    override fun onInfoRailType10TabChanged(itemData: InfoRailType10ItemData?) {
        snippetInteractionProvider.onInfoRailType10TabChanged(itemData)
    }

    /**
     * The items map is forwarded without copying or filtering. A null map, or null lists inside
     * it, reach the provider as they are.
     */
    override fun onInfoRailType16FilterItemClicked(
        actionItemData: ActionItemData?,
        itemsMap: Map<String, List<UniversalRvData?>?>?
    ) {
        snippetInteractionProvider.onInfoRailType16FilterItemClicked(actionItemData, itemsMap)
    }

    override fun onInfoRailType17ItemClicked(
        actionItemData: ActionItemData?,
        itemsMap: Map<String, List<UniversalRvData?>?>?
    ) {
        snippetInteractionProvider.onInfoRailType17ItemClicked(actionItemData, itemsMap)
    }

    override fun onInfoRailType3Clicked(actionItemData: ActionItemData?, trackingSource: TrackingSource?) {
        snippetInteractionProvider.onInfoRailType3Clicked(actionItemData, trackingSource)
    }

    /**
     * The action item is non-null here, unlike most handlers in this class.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    override fun onInfoRailType4RightIconClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4RightIconClicked(actionItemData)
    }

    override fun onInfoRailType5AnimationFinished(railData: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(railData)
    }

    override fun onInfoRailType5AnimationStarted(railData: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(railData)
    }

    override fun onInfoRailType5ButtonClicked(railData: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(railData)
    }

    override fun onInfoRailType7BottomViewClick(cardData: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onInfoRailType7BottomViewClick(cardData)
    }

    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, value: String?) {
        snippetInteractionProvider.onInfoRailType8ButtonClick(buttonData, value)
    }

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(buttonData)
    }

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoType7ButtonClicked(buttonData)
    }

    override fun onInstructionParamsUpdated(params: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(params)
    }

    override fun onInteractiveSnippetType2Clicked(snippetData: InteractiveSnippetDataType2?) {
        snippetInteractionProvider.onInteractiveSnippetType2Clicked(snippetData)
    }

    override fun onInteractiveSnippetType2RightImageClicked(snippetData: InteractiveSnippetDataType2?) {
        snippetInteractionProvider.onInteractiveSnippetType2RightImageClicked(snippetData)
    }

    override fun onInteractiveSnippetType3Clicked(snippetData: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onInteractiveSnippetType3Clicked(snippetData)
    }

    override fun onInteractiveSnippetType3DropdownClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInteractiveSnippetType3DropdownClicked(actionItemData)
    }

    override fun onInteractiveSnippetType4DropdownClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInteractiveSnippetType4DropdownClicked(actionItemData)
    }

    override fun onInteractiveSnippetType6ItemClicked(
        actionItemData: ActionItemData?,
        snippetData: InteractiveSnippetDataType6?
    ) {
        snippetInteractionProvider.onInteractiveSnippetType6ItemClicked(actionItemData, snippetData)
    }

    override fun onInteractiveSnippetType6ToggleClicked(
        actionItemData: ActionItemData?,
        snippetData: InteractiveSnippetDataType6?
    ) {
        snippetInteractionProvider.onInteractiveSnippetType6ToggleClicked(actionItemData, snippetData)
    }

    override fun onInteractiveType7PreferenceCheckBoxClicked(
        isChecked: Boolean,
        actionItemData: ActionItemData?,
        snippetData: InteractiveSnippetDataType7?
    ) {
        snippetInteractionProvider.onInteractiveType7PreferenceCheckBoxClicked(isChecked, actionItemData, snippetData)
    }

    override fun onInteractiveType7SliderPointSelected(
        position: Int,
        actionItemData: ActionItemData?,
        snippetData: InteractiveSnippetDataType7?
    ) {
        snippetInteractionProvider.onInteractiveType7SliderPointSelected(position, actionItemData, snippetData)
    }

    /**
     * The click action is non-null, while the snippet data may be null.
     */
    override fun onInteractiveType7TriggerClickAction(
        clickAction: ActionItemData,
        snippetData: InteractiveSnippetDataType7?
    ) {
        snippetInteractionProvider.onInteractiveType7TriggerClickAction(clickAction, snippetData)
    }

    /**
     * Loading state changes are ignored and are not forwarded to the snippet interaction provider.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {}

    /**
     * Play state changes are also dropped and never reach the provider.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {}

}
