package com.zomato.android.zcommons.genericbottomsheet

import androidx.media3.common.VideoSize
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetDataType49
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetDataType50
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.V4ImageTextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.V4ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type17.V4ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type18.V4ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data

/**
 * Every snippet callback listed here is passed straight to the injected
 * snippetInteractionProvider, with its arguments unchanged and in the same order. The class does
 * not filter, map or drop events, so the bottom sheet reacts exactly as that provider does. A
 * subclass can override any single callback to change one interaction and keep the forwarding for
 * the rest.
 */
open class BaseGenericBottomSheetVMImpl(private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider) :
    BaseCommonsKitViewModel(), IBaseCommonSnippetInteractionProvider, BaseGenericBottomSheetVM {

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightIconClicked(data)
    }

    override fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItem, text: String?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34SwitchItemClicked(item, text)
    }

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34TooltipButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType35ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType35Clicked(type: V3ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onV3ImageTextSnippetType35Clicked(type)
    }

    override fun onV3ImageTextSnippetType38Clicked(type: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38Clicked(type)
    }

    override fun onV3ImageTextSnippetType38RightIconClicked(type: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38RightIconClicked(type)
    }

    override fun onV3ImageTextSnippetType40Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType40Click(data)
    }

    override fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onV3ImageTextSnippetType41Click(data)
    }

    override fun onV3ImageTextSnippetType44Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType44Click(data)
    }

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onV3ImageTextSnippetType45Subtitle3Expanded(data)
    }

    override fun onV3ImageTextSnippetType48BottomButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType48BottomButtonClick(data)
    }

    override fun onV3ImageTextSnippetType48Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType48Click(data)
    }

    /**
     * The flag is passed on as received, and this class gives it no meaning. Only the provider
     * decides what true or false means for a type 49 click.
     */
    override fun onV3ImageTextSnippetType49Clicked(data: V3ImageTextSnippetDataType49?, flag: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType49Clicked(data, flag)
    }

    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?) {
        snippetInteractionProvider.onV3ImageTextSnippetType49Decremented(data)
    }

    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?) {
        snippetInteractionProvider.onV3ImageTextSnippetType49IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType54ButtonClicked(item: ActionItemData?, data: V3ImageTextSnippetDataType54?) {
        snippetInteractionProvider.onV3ImageTextSnippetType54ButtonClicked(item, data)
    }

    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType66Click(data)
    }

    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType67Click(data)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(
        item: ActionItemData?,
        data: V3ImageTextSnippetType6Data?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(item, data)
    }

    override fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onV3ImageTextSnippetType74Clicked(data)
    }

    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onV3ImageTextSnippetType74Viewed(data)
    }

    override fun onV3ImageTextSnippetType77ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType77ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType77Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType77Clicked(data)
    }

    override fun onV3ImageTextSnippetType80ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType80Click(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80Click(data)
    }

    override fun onV3ImageTextSnippetType80RightButtonClicked(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType80StepperDecrease(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType80StepperIncrease(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType80StepperIncrementFail(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType81ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType81ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV3ImageTextSnippetType82Clicked(data)
    }

    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV3ImageTextSnippetType82RightTagClicked(data)
    }

    override fun onV3ImageTextSnippetType8ItemButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType8ItemButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType8ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType8ItemClicked(data)
    }

    override fun onV3ImageTextType26AddIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextType26AddIconClick(data)
    }

    override fun onV3ImageTextType26BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextType26BottomButtonClicked(data)
    }

    override fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onV3ImageTextType26Click(data)
    }


    override fun onV3Type47Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type47Clicked(data)
    }

    override fun onV3Type50ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type50ButtonClicked(data)
    }

    override fun onV3Type50Clicked(data: V3ImageTextSnippetDataType50?) {
        snippetInteractionProvider.onV3Type50Clicked(data)
    }

    override fun onV3Type51ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type51ButtonClicked(data)
    }

    override fun onV3Type51Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type51Clicked(data)
    }

    override fun onV3Type51StepperDecrementClicked(data: ZV3ImageTextSnippetDataType51?) {
        snippetInteractionProvider.onV3Type51StepperDecrementClicked(data)
    }

    /**
     * The flag is handed on unchanged, as in the type 49 click. No check or default is applied
     * here before the provider sees it.
     */
    override fun onV3Type51StepperIncrementClicked(data: ZV3ImageTextSnippetDataType51?, flag: Boolean) {
        snippetInteractionProvider.onV3Type51StepperIncrementClicked(data, flag)
    }

    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?) {
        snippetInteractionProvider.onV3Type51StepperIncrementFailedClicked(data)
    }

    override fun onV3Type60BottomButtonClicked(item: ActionItemData?, data: ZV3ImageTextSnippetDataType60?) {
        snippetInteractionProvider.onV3Type60BottomButtonClicked(item, data)
    }

    override fun onV3Type60Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type60Clicked(data)
    }

    override fun onV3Type71ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type71ButtonClick(data)
    }

    /**
     * isAdded is an Int rather than a Boolean, and data is typed Any?. Both go to the provider
     * untouched, so any reading of their values belongs to the provider.
     */
    override fun onV3VideoTextSnippetType45CollectionInteracted(data: Any?, isAdded: Int) {
        snippetInteractionProvider.onV3VideoTextSnippetType45CollectionInteracted(data, isAdded)
    }

    /**
     * This callback has the same untyped data and Int isAdded as the collection callback, and they
     * are forwarded the same way.
     */
    override fun onV3VideoTextSnippetType45FavInteracted(data: Any?, isAdded: Int) {
        snippetInteractionProvider.onV3VideoTextSnippetType45FavInteracted(data, isAdded)
    }

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45?) {
        snippetInteractionProvider.onV3VideoTextSnippetType45Subtitle3Expanded(data)
    }

    /**
     * This is the only callback here whose data parameter is non-null. Callers must supply a
     * V4ImageTextSnippetDataType17 instance, while every other data argument in this class may be
     * null.
     */
    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType17Clicked(data)

    }

    override fun onV4ImageTextSnippetDataType20BottomTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType20BottomTagClicked(data)
    }

    override fun onV4ImageTextSnippetDataType20Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType20Clicked(data)
    }

    override fun onV4ImageTextSnippetType11Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType11Clicked(data)
    }

    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType14Clicked(data)
    }

    override fun onV4ImageTextSnippetType15BottomButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15BottomButtonClick(data)
    }

    override fun onV4ImageTextSnippetType15BottomTagClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15BottomTagClick(data)
    }

    override fun onV4ImageTextSnippetType15Click(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15Click(data)
    }

    override fun onV4ImageTextSnippetType15RightTagClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15RightTagClick(data)
    }

    override fun onV4ImageTextSnippetType16ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16ButtonClick(data)
    }

    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16Click(data)
    }

    override fun onV4ImageTextSnippetType16StepperDecrease(data: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperDecrease(data)
    }

    override fun onV4ImageTextSnippetType16StepperIncrease(data: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperIncrease(data)
    }

    override fun onV4ImageTextSnippetType16StepperIncrementFail(data: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperIncrementFail(data)
    }

    override fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onV4ImageTextSnippetType18ButtonClicked(data)
    }

    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onV4ImageTextSnippetType18Clicked(data)
    }

    override fun onV4ImageTextSnippetType19ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19ButtonClicked(data)
    }

    override fun onV4ImageTextSnippetType19Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19Clicked(data)
    }

    override fun onV4ImageTextSnippetType19LeftImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19LeftImageClicked(data)
    }

    override fun onV4ImageTextSnippetType23Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType23Clicked(data)
    }

    override fun onV4ImageTextSnippetType23RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType23RightIconClicked(data)
    }

    override fun onV4ImageTextSnippetType4Clicked(data: V4ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onV4ImageTextSnippetType4Clicked(data)
    }

    override fun onV4ImageTextSnippetType5Clicked(data: ActionItemData?, providerId: String?) {
        snippetInteractionProvider.onV4ImageTextSnippetType5Clicked(data, providerId)
    }

    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onV4ImageTextSnippetType7Clicked(data)
    }

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9Clicked(data)
    }

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperDecrement(data)
    }

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperIncrement(data)
    }

    /**
     * currentVisibilityPercent is a Long that is passed through without range checks or clamping.
     * Whatever range the caller uses reaches the provider as is.
     */
    override fun onVideoCarouselPositionChange(
        id: String?,
        isViewed: Boolean,
        currentVisibilityPercent: Long
    ) {
        snippetInteractionProvider.onVideoCarouselPositionChange(
            id,
            isViewed,
            currentVisibilityPercent
        )
    }

    /**
     * This mirrors onVideoCarouselPositionChange, but the Boolean is shouldPost instead of
     * isViewed. The two are separate provider calls, so a change to one does not affect the other.
     */
    override fun onVideoCarouselPositionUpdate(
        id: String?,
        shouldPost: Boolean,
        currentVisibilityPercent: Long
    ) {
        snippetInteractionProvider.onVideoCarouselPositionUpdate(
            id,
            shouldPost,
            currentVisibilityPercent
        )
    }

    override fun onVideoCompleted(url: String?, id: String?) {
        snippetInteractionProvider.onVideoCompleted(url, id)
    }

    /**
     * This is the only forwarded callback that returns a value. The Boolean comes straight from
     * the provider, so the caller's next step depends entirely on the provider's answer.
     */
    override fun onVideoEnded(url: String): Boolean {
        return snippetInteractionProvider.onVideoEnded(url)
    }

    /**
     * This takes the same non-null url as onVideoEnded but returns nothing. It is forwarded as a
     * separate call, so a provider handling one of the two does not automatically handle the
     * other.
     */
    override fun onVideoPlaybackEnded(url: String) {
        snippetInteractionProvider.onVideoPlaybackEnded(url)
    }

    /**
     * The first parameter is named id, but its type is ActionItemData. It is forwarded in the
     * first position unchanged.
     */
    override fun onVideoShowcaseButtonClicked(
        id: ActionItemData?,
        data: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(id, data)
    }

    /**
     * The body is empty, so size changes are not forwarded to snippetInteractionProvider. A
     * provider that implements onVideoSizeChanged is never reached through this class unless a
     * subclass overrides this method.
     */
    override fun onVideoSizeChanged(size: VideoSize?) {

    }

    override fun onVideoSnippetType4Clicked(item: ActionItemData?, id: String?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(item, id)
    }

    override fun onVideoSnippetType4Impression(item: ActionItemData?, id: String?) {
        snippetInteractionProvider.onVideoSnippetType4Impression(item, id)
    }

    override fun onVideoSoundToggled(toggle: Boolean) {
        snippetInteractionProvider.onVideoSoundToggled(toggle)
    }

    /**
     * The parameter is named player, but its type is ActionItemData?. It is forwarded to the
     * provider unchanged.
     */
    override fun onVideoThresholdReached(player: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(player)
    }

    /**
     * The argument order is ActionItemData first and the snippet data second. This is the reverse
     * of the type 54 and type 60 naming (item, data), so keep the order when calling or
     * overriding.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?,
        item: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(data, item)
    }

    /**
     * The body is empty, so volume changes never reach snippetInteractionProvider from this class.
     * Only onVideoSoundToggled forwards audio state, which makes this one of two empty bodies
     * alongside onVideoSizeChanged.
     */
    override fun onVolumeChanged(volume: Float) {

    }

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) {
        snippetInteractionProvider.onZAccordionSnippetType10ContainerClicked(data)
    }

}
