package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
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
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet.ImageVideoPlayerSnippetData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

import java.lang.ref.WeakReference

// The click, impression and interaction callbacks of the generic bottom sheet view model
// forward their arguments unchanged to the wrapped snippet interaction provider.
open class BaseGenericBottomSheetVMImpl :
    BaseCommonsKitViewModel(),
    IBaseCommonSnippetInteractionProvider,
    BaseGenericBottomSheetVM {

    /**
     * Every override below reads this property directly. A lateinit property that has not been
     * assigned throws UninitializedPropertyAccessException when read, so it must be set before the
     * sheet's snippets can fire any click, impression or animation callback. It is private, so
     * only code inside this class can assign it. Reassigning it sends all later callbacks to the
     * new provider.
     */
    private lateinit var snippetInteractionProvider: IBaseCommonSnippetInteractionProvider

    /**
     * The view stays nullable and is passed on without a null check. Whether a missing view is
     * tolerated depends on the provider.
     */
    override fun onHorizontalRailImpression(
        horizontalRvData: HorizontalListProvider,
        view: View?,
    ) {
        // This class keeps no state of its own. An impression reported twice here is forwarded
        // twice, so any de-duplication has to happen in the provider.
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    /**
     * Both the button data and the id may be null and are forwarded as they are. No default id is
     * filled in.
     */
    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, id: String?) {
        snippetInteractionProvider.onInfoRailType8ButtonClick(buttonData, id)
    }

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(buttonData)
    }

    /**
     * The three InfoRailType5 callbacks (click, animation start and animation end) are forwarded
     * separately and in the order the snippet calls them. This class does not check that a start
     * comes before a finish.
     */
    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(data)
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(data)
    }

    /**
     * Null snippet data is forwarded rather than dropped. A click on a snippet that has no bound
     * data still reaches the provider.
     */
    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(data)
    }

    /**
     * The V2 variants take different data classes from their V1 names. They are forwarded to their
     * own provider method and not merged with the V1 handler.
     */
    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(data)
    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(data)
    }

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(data)
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(data)
    }

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(data)
    }

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(data)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(data)
    }

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(data)
    }

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(data)
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(data)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(data)
    }

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(data)
    }

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(data)
    }

    /**
     * Only the bottom button of ImageTextType10 is routed here. Other taps on that snippet have no
     * override in this class.
     */
    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(data)
    }

    /**
     * The Type32 parameters are non-null, so Kotlin checks them at the call boundary. Passing null
     * from Java code fails there, before the provider is reached.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    /**
     * This override is separate from the whole-snippet click above it, so a tap on the second
     * image is reported on its own path.
     */
    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetDataType33Clicked(data)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34) {
        snippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)
    }

    /**
     * The bottom container carries its own data type, so the provider gets only the container and
     * not the parent Type34 data.
     */
    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer) {
        snippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(data)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    /**
     * The header body and its right button share one data type but go through separate provider
     * methods. Swapping the calls would send each tap to the other handler.
     */
    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?) {
        snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(data)
    }

    /**
     * A null tracking source is forwarded unchanged. No source is substituted here.
     */
    override fun onInfoRailType3Clicked(data: ActionItemData?, trackingSource: TrackingSource?) {
        snippetInteractionProvider.onInfoRailType3Clicked(data, trackingSource)
    }

    /**
     * Unlike its neighbours, this parameter is non-null, so a null action from a Java caller fails
     * at the call before forwarding.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    override fun onInfoRailType4RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4RightIconClicked(data)
    }

    /**
     * The method name is spelled as declared in the interface. Renaming it here would stop it
     * overriding the interface method.
     */
    override fun onIconTextViewCliked(data: ActionItemData?) {
        snippetInteractionProvider.onIconTextViewCliked(data)
    }

    /**
     * This override receives a bare Boolean, not snippet data, and forwards the value with no
     * inversion.
     */
    override fun onImageVideoSnippetMuteIconClick(snippetActionData: Boolean) {
        snippetInteractionProvider.onImageVideoSnippetMuteIconClick(snippetActionData)
    }

    override fun onImageVideoSnippetSnippetClick(item: ImageVideoPlayerSnippetData?) {
        snippetInteractionProvider.onImageVideoSnippetSnippetClick(item)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(data)
    }

    /**
     * The view is forwarded still wrapped in its WeakReference and is never dereferenced here.
     * This class therefore holds no strong reference that would keep the item view alive, and the
     * provider must deal with a cleared reference.
     */
    override fun onImageTextType5TopRightIconClick(data: ActionItemData?, itemView: WeakReference<View>?) {
        snippetInteractionProvider.onImageTextType5TopRightIconClick(data, itemView)
    }

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(data)
    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(data)
    }

    /**
     * The parameter is non-null, unlike most click callbacks in this class.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) {
        snippetInteractionProvider.onInfoRailType10TabChanged(data)
    }

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(data)
    }

    /**
     * Click and view events for Type26 are kept as separate calls, so the provider can tell a tap
     * from an impression for the same data.
     */
    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(data)
    }

    override fun onImageTextType26ItemViewed(data: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemViewed(data)
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(data)
    }

    /**
     * The Type30 snippet click, right button click and right icon click each reach a different
     * provider method. The icon callback gets only ActionItemData, not the snippet.
     */
    override fun onImageTextType30RightButtonClick(data: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30RightButtonClick(data)
    }

    override fun onImageTextType30RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType30RightIconClick(data)
    }

    /**
     * The button data and the snippet data are forwarded together and in the same order, so the
     * provider can link a button to its snippet.
     */
    override fun onImageTextType43ButtonClick(
        actionItemData: ButtonData?,
        data: ImageTextSnippetDataType43?
    ) {
        snippetInteractionProvider.onImageTextType43ButtonClick(actionItemData, data)
    }

    override fun onImageTextType43Click(
        clickAction: ActionItemData?,
        data: ImageTextSnippetDataType43?
    ) {
        snippetInteractionProvider.onImageTextType43Click(clickAction, data)
    }

    /**
     * The payload map is forwarded as the same reference and is not copied here. A null map stays
     * null.
     */
    override fun onInfoRailType16FilterItemClicked(
        actionItemData: ActionItemData?,
        clickActionPayload: Map<String, List<UniversalRvData>>?
    ) {
        snippetInteractionProvider.onInfoRailType16FilterItemClicked(actionItemData, clickActionPayload)
    }

    /**
     * As with the Type16 filter, the map reference and its nullability pass through untouched.
     */
    override fun onInfoRailType17ItemClicked(
        actionItemData: ActionItemData?,
        clickActionPayload: Map<String, List<UniversalRvData>>?
    ) {
        snippetInteractionProvider.onInfoRailType17ItemClicked(actionItemData, clickActionPayload)
    }

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(data)
    }

    /**
     * The key is forwarded as given, including null. This class does not interpret it.
     */
    override fun onHorizontalRVItemInteraction(key: String?, data: HorizontalListProvider?) {
        snippetInteractionProvider.onHorizontalRVItemInteraction(key, data)
    }

    override fun onHorizontalRVBottomTagClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onHorizontalRVBottomTagClicked(actionData)
    }

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(data)
    }

    override fun onImageTextType42Click(item: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(item)
    }

    override fun onImageTextType31Click(item: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(item)
    }

    override fun onImageTextSnippetType11Click(item: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(item)
    }

    override fun onImageTextType33ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onImageTextType33ButtonClick(actionItemData)
    }

    override fun onImageTextType35Click(item: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(item)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    /**
     * Viewed and clicked events for the horizontal list action use separate provider methods, in
     * the same way as the other impression and click pairs.
     */
    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    /**
     * The three Type15 V2 actions (main, right and bottom) go to three distinct provider methods.
     * Each must stay matched to its own call.
     */
    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(data)
    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(data)
    }

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(data)
    }

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(data)
    }

    /**
     * Impressions are forwarded on every call, with no check that the data has already been seen.
     */
    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(data)
    }

    /**
     * ImageTextSnippetDataType33 and V2ImageTextSnippetDataType33 are different types with
     * different provider methods. This override handles only the non-V2 one.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    /**
     * Despite the InfoRailType7 name, the data forwarded is a V2RestaurantCardDataType4, passed
     * exactly as received.
     */
    override fun onInfoRailType7BottomViewClick(snippetItem: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onInfoRailType7BottomViewClick(snippetItem)
    }

    override fun onImageTextType18Impression(snippetItem: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(snippetItem)
    }

    override fun onImageTextType25Click(snippetItem: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(snippetItem)
    }

    override fun onImageTimerSnippetType1Clicked(snippetItem: ActionItemData?) {
        snippetInteractionProvider.onImageTimerSnippetType1Clicked(snippetItem)
    }

    /**
     * The Type55 bottom and right buttons share one data type but use separate provider methods.
     */
    override fun onImageTextSnippet55BottomButtonClicked(snippetItem: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(snippetItem)
    }

    override fun onImageTextSnippet55RightButtonClicked(snippetItem: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(snippetItem)
    }

    override fun onImageTextType18OverlayImageClick(snippetItem: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(snippetItem)
    }

    override fun onImageTextType21Click(snippetItem: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(snippetItem)
    }

    override fun onImageTextType18Click(snippetItem: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(snippetItem)
    }

    override fun onImageTextType21Impression(snippetItem: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(snippetItem)
    }

    override fun onImageTextType22Impression(snippetItem: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(snippetItem)
    }

    /**
     * The Type33 cross, top-right and impression callbacks all take non-null data, matching the
     * Type33 click above.
     */
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }
}
