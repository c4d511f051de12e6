package com.zomato.android.zcommons.utils.ui

import android.view.View
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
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

// Interaction callbacks for header, horizontal list, image-text and info-rail snippets
// are forwarded to the wrapped base interaction object.
class CommonsSnippetInteractionProvider(
    private val baseInteraction: BaseCommonsSnippetInteraction
) : IBaseCommonSnippetInteractionProvider {

    /**
     * The misspelt name "Cliked" matches the overridden interface member, so it cannot be
     * corrected here alone. Renaming it would stop it overriding and break the build. Like every
     * method below, it forwards its argument unchanged, and a null argument is passed on as null.
     */
    override fun onIconTextViewCliked(data: ActionItemData?) {
        baseInteraction.onIconTextViewCliked(data)
    }

    /**
     * Null action data is not filtered here; the wrapped interaction receives whatever the snippet
     * sent.
     */
    override fun onHorizontalRVBottomTagClicked(actionData: ActionItemData?) {
        baseInteraction.onHorizontalRVBottomTagClicked(actionData)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        baseInteraction.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        baseInteraction.onHeaderType2RightButtonClicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        baseInteraction.onHeaderType3Clicked(data)
    }

    override fun onHeaderType4Clicked(v: SnippetHeaderType4DataV2?) {
        baseInteraction.onHeaderType4Clicked(v)
    }

    /**
     * Both arguments are forwarded in their original order. A null interactionId or item reaches
     * the wrapped interaction untouched.
     */
    override fun onHorizontalRVItemInteraction(interactionId: String?, horizontalItem: HorizontalListProvider?) {
        baseInteraction.onHorizontalRVItemInteraction(interactionId, horizontalItem)
    }

    /**
     * The rail data is non-null by signature, while the view may be null, for example when no view
     * is at hand for the impression.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, view: View?) {
        baseInteraction.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
        baseInteraction.onHeaderType5ShareButtonClicked(type)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        baseInteraction.onHorizontalListActionClicked(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        baseInteraction.onHorizontalListActionViewed(data)
    }

    /**
     * The query string is forwarded as received, with no parsing, encoding or empty check in this
     * layer.
     */
    override fun onInstructionParamsUpdated(queryString: String?) {
        baseInteraction.onInstructionParamsUpdated(queryString)
    }

    /**
     * This parameter is non-null, unlike most callbacks here. Keep it non-null so the override
     * still matches the interface.
     */
    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34) {
        baseInteraction.onImageTextSnippetDataType34Clicked(data)
    }

    override fun onImageTextSnippet55BottomButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        baseInteraction.onImageTextSnippet55BottomButtonClicked(type)
    }

    override fun onImageTextSnippet55RightButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        baseInteraction.onImageTextSnippet55RightButtonClicked(type)
    }

    /**
     * The mute flag is the value the snippet reports. Nothing is stored here, so this class holds
     * no mute state between calls.
     */
    override fun onImageVideoSnippetMuteIconClick(isMuted: Boolean) {
        baseInteraction.onImageVideoSnippetMuteIconClick(isMuted)
    }

    override fun onImageVideoSnippetSnippetClick(data: ImageVideoPlayerSnippetData?) {
        baseInteraction.onImageVideoSnippetSnippetClick(data)
    }

    override fun onImageTimerSnippetType1Clicked(data: ActionItemData?) {
        baseInteraction.onImageTimerSnippetType1Clicked(data)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        baseInteraction.onImageTextSnippetType11Click(type)
    }

    /**
     * Only the WeakReference itself is passed on, never dereferenced here. The view it points to
     * may already be collected when the receiver reads it, so the receiver must handle a null
     * get().
     */
    override fun onImageTextType5TopRightIconClick(data: ActionItemData?, actionView: WeakReference<View>?) {
        baseInteraction.onImageTextType5TopRightIconClick(data, actionView)
    }

    override fun onInteractiveSnippetType2Clicked(type: InteractiveSnippetDataType2?) {
        baseInteraction.onInteractiveSnippetType2Clicked(type)
    }

    override fun onInteractiveSnippetType2RightImageClicked(type: InteractiveSnippetDataType2?) {
        baseInteraction.onInteractiveSnippetType2RightImageClicked(type)
    }

    override fun onInteractiveSnippetType3Clicked(type: InteractiveSnippetDataType3?) {
        baseInteraction.onInteractiveSnippetType3Clicked(type)
    }

    /**
     * The three type-32 callbacks all take non-null data and differ only in which part of the
     * snippet was tapped. Each maps to its own method on the wrapped interaction.
     */
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        baseInteraction.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        baseInteraction.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        baseInteraction.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        baseInteraction.onImageTextSnippetDataType33Clicked(data)
    }

    /**
     * The bottom container type is distinct from V2ImageTextSnippetDataType34, so a tap on the
     * container does not reach onImageTextSnippetDataType34Clicked.
     */
    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer) {
        baseInteraction.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun onImageTextType33ButtonClick(data: ActionItemData?) {
        baseInteraction.onImageTextType33ButtonClick(data)
    }

    /**
     * The four ImageTextSnippetDataType33 callbacks take non-null data, while
     * onImageTextType33ButtonClick above takes nullable ActionItemData. Keep each signature as
     * declared by the interface.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        baseInteraction.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        baseInteraction.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        baseInteraction.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        baseInteraction.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        baseInteraction.onImageTextType35Click(type)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        baseInteraction.onImageTextType4Click(type)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        baseInteraction.onImageTextType5Click(type)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        baseInteraction.onImageTextType6Click(type)
    }

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        baseInteraction.onImageTextType6V2Click(type)
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        baseInteraction.onImageTextType1V2Click(type)
    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        baseInteraction.onImageTextType3Click(type)
    }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        baseInteraction.onImageTextType3V2Click(type)
    }

    /**
     * This callback receives V2ImageTextSnippetDataType10 despite its name and forwards it to the
     * member of the same name.
     */
    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        baseInteraction.onImageTextType7V10ActionClick(type)
    }

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        baseInteraction.onImageTextType7Click(type)
    }

    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) {
        baseInteraction.onImageTextType7V2Click(type)
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        baseInteraction.onImageTextType8Click(type)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        baseInteraction.onImageTextType9Click(type)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        baseInteraction.onImageTextType9V2Click(type)
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        baseInteraction.onImageTextType1Click(type)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        baseInteraction.onImageTextType2V2Click(type)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        baseInteraction.onImageTextType2Click(type)
    }

    /**
     * The parameter is non-null here, unlike the neighbouring image-text click callbacks.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        baseInteraction.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        baseInteraction.onImageTextType17Click(type)
    }

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
        baseInteraction.onImageTextType18Click(type)
    }

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
        baseInteraction.onImageTextType18Impression(type)
    }

    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) {
        baseInteraction.onImageTextType18OverlayImageClick(type)
    }

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {
        baseInteraction.onImageTextType21Click(type)
    }

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {
        baseInteraction.onImageTextType21Impression(type)
    }

    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        baseInteraction.onImageTextType10BottomButtonClick(type)
    }

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {
        baseInteraction.onImageTextType22Click(type)
    }

    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) {
        baseInteraction.onImageTextType22Impression(type)
    }

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
        baseInteraction.onImageTextType23Click(type)
    }

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        baseInteraction.onImageTextType25Click(type)
    }

    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) {
        baseInteraction.onImageTextType26ItemClicked(type)
    }

    override fun onImageTextType26ItemViewed(type: ImageTextSnippetDataType26?) {
        baseInteraction.onImageTextType26ItemViewed(type)
    }

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        baseInteraction.onImageTextType30Click(type)
    }

    override fun onImageTextType30RightButtonClick(type: ImageTextSnippetDataType30?) {
        baseInteraction.onImageTextType30RightButtonClick(type)
    }

    override fun onImageTextType30RightIconClick(actionData: ActionItemData?) {
        baseInteraction.onImageTextType30RightIconClick(actionData)
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        baseInteraction.onImageTextType31Click(type)
    }

    override fun onImageTextType41Click(type: ImageTextSnippetDataType41?) {
        baseInteraction.onImageTextType41Click(type)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        baseInteraction.onImageTextType42Click(type)
    }

    /**
     * The action data and snippet data are forwarded in the same order. Swapping them would not
     * compile, since the types differ.
     */
    override fun onImageTextType43Click(actionData: ActionItemData?, type: ImageTextSnippetDataType43?) {
        baseInteraction.onImageTextType43Click(actionData, type)
    }

    /**
     * The button data comes first and the snippet data second, mirroring the type-43 click above.
     */
    override fun onImageTextType43ButtonClick(buttonData: ButtonData?, type: ImageTextSnippetDataType43?) {
        baseInteraction.onImageTextType43ButtonClick(buttonData, type)
    }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        baseInteraction.onImageTextType14V2Impression(type)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        baseInteraction.onImageTextType14V2RightActionClick(type)
    }

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        baseInteraction.onImageTextType15V2BottomActionClick(type)
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        baseInteraction.onImageTextType15V2ActionClick(type)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        baseInteraction.onImageTextType15V2RightActionClick(type)
    }

    /**
     * The tracking source is passed through unmodified, and may be null.
     */
    override fun onInfoRailType3Clicked(data: ActionItemData?, trackingSource: TrackingSource?) {
        baseInteraction.onInfoRailType3Clicked(data, trackingSource)
    }

    /**
     * The action item is non-null here, whereas the right icon callback below takes nullable
     * action data.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        baseInteraction.onInfoRailType4Clicked(actionItemData)
    }

    override fun onInfoRailType4RightIconClicked(actionData: ActionItemData?) {
        baseInteraction.onInfoRailType4RightIconClicked(actionData)
    }

    override fun onInfoRailType5ButtonClicked(actionData: InfoRailType5Data?) {
        baseInteraction.onInfoRailType5ButtonClicked(actionData)
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        baseInteraction.onInfoRailType5AnimationFinished(data)
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        baseInteraction.onInfoRailType5AnimationStarted(data)
    }

    override fun onInfoRailType7BottomViewClick(type: V2RestaurantCardDataType4?) {
        baseInteraction.onInfoRailType7BottomViewClick(type)
    }

    /**
     * resId is forwarded as a nullable string with no validation in this layer.
     */
    override fun onInfoRailType8ButtonClick(data: ButtonData?, resId: String?) {
        baseInteraction.onInfoRailType8ButtonClick(data, resId)
    }

    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        baseInteraction.onInfoRailType9ButtonClick(data)
    }

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?) {
        baseInteraction.onInfoType7ButtonClicked(buttonData)
    }

    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) {
        baseInteraction.onInfoRailType10TabChanged(data)
    }

    /**
     * The map reference is handed on as is, without copying. Changes the receiver makes to it are
     * visible to the caller, and list entries may be null.
     */
    override fun onInfoRailType16FilterItemClicked(value: ActionItemData?, map: Map<String, List<UniversalRvData?>>?) {
        baseInteraction.onInfoRailType16FilterItemClicked(value, map)
    }

    /**
     * This has the same argument shape as the type-16 filter callback, and likewise passes the map
     * reference through uncopied.
     */
    override fun onInfoRailType17ItemClicked(value: ActionItemData?, map: Map<String, List<UniversalRvData?>>?) {
        baseInteraction.onInfoRailType17ItemClicked(value, map)
    }
}
