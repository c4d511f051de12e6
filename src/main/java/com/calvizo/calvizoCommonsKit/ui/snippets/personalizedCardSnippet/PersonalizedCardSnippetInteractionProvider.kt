/*
 * Hands every snippet UI callback to another interaction provider without changing it. The `by
 * commonInteractionProvider` clause already forwards each interface member to the wrapped object,
 * and each explicit override below makes the same call with the same arguments. So every call
 * reaches the wrapped provider the same way, whether or not it is listed here. The wrapper holds
 * no state beyond that reference and needs no call order. To change how personalized cards react
 * to one callback, edit its override here; deleting an override leaves behavior as it is, because
 * delegation then supplies the identical forward.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.personalizedCardSnippet

import android.view.View
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpItemSnippet.PdpVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverDetailsProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.ProductAtcStripTypeData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TextSnippetDataTypePill
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2.VerticalImageTextSelectableSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippetData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data

// Every callback forwards its arguments unchanged to the wrapped provider.
class PersonalizedCardSnippetInteractionProvider(
    private val commonInteractionProvider: BaseCalvizoSnippetInteractionProvider,
) : BaseCalvizoSnippetInteractionProvider by commonInteractionProvider {

    /**
     * A null snippet goes on as null. No check is made here, so the wrapped provider alone decides
     * what an absent TextSnippetDataTypeButtonAndIcon means.
     */
    override fun onTypeIconClicked(iconData: TextSnippetDataTypeButtonAndIcon?) {
        commonInteractionProvider.onTypeIconClicked(iconData)
    }

    /**
     * Only the ActionItemData reaches this callback, not the snippet that held it. The wrapped
     * provider therefore gets no more context than the caller supplied.
     */
    override fun onTypeListItemClicked(actionItem: ActionItemData?) {
        commonInteractionProvider.onTypeListItemClicked(actionItem)
    }

    override fun onTypePillClicked(snippetData: TextSnippetDataTypePill?) {
        commonInteractionProvider.onTypePillClicked(snippetData)
    }

    /**
     * The add-new-item and update-customisation callbacks take ProductAtcStripType3DData, while
     * the other ATC strip callbacks take ProductAtcStripTypeData. Each is forwarded with the type
     * it arrived with; nothing here converts between the two.
     */
    override fun onTypeProductAtcStripAddNewItemButtonClicked(data: ProductAtcStripType3DData?) {
        commonInteractionProvider.onTypeProductAtcStripAddNewItemButtonClicked(data)
    }

    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripTypeData?) {
        commonInteractionProvider.onTypeProductAtcStripCustomButtonClicked(data)
    }

    /**
     * This callback carries no items list, unlike the added, removed and notify-me callbacks
     * below. The wrapped provider only ever sees the strip data for it.
     */
    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripTypeData?) {
        commonInteractionProvider.onTypeProductAtcStripDisabledProductAdded(data)
    }

    /**
     * The strip data and items are passed in the same order they arrive. The items argument may be
     * null or empty and is handed on as the same list reference; nothing here reads, filters or
     * rebuilds it.
     */
    override fun onTypeProductAtcStripNotifyMeClicked(
        data: ProductAtcStripTypeData?,
        items: List<ActionItemData>?,
    ) {
        commonInteractionProvider.onTypeProductAtcStripNotifyMeClicked(data, items)
    }

    /**
     * Each add event is forwarded once per call. The wrapper keeps no count, so two rapid calls
     * produce two forwards and any merging of them is left to the wrapped provider.
     */
    override fun onTypeProductAtcStripProductAdded(
        data: ProductAtcStripTypeData?,
        items: List<ActionItemData>?,
    ) {
        commonInteractionProvider.onTypeProductAtcStripProductAdded(data, items)
    }

    /**
     * Removal mirrors the added callback argument for argument. No quantity is computed or checked
     * here, so whatever change the list describes is applied only downstream.
     */
    override fun onTypeProductAtcStripProductRemoved(
        data: ProductAtcStripTypeData?,
        items: List<ActionItemData>?,
    ) {
        commonInteractionProvider.onTypeProductAtcStripProductRemoved(data, items)
    }

    override fun onTypeProductAtcStripUpdateCustomisationButtonClicked(data: ProductAtcStripType3DData?) {
        commonInteractionProvider.onTypeProductAtcStripUpdateCustomisationButtonClicked(data)
    }

    /**
     * The PdpVariantSnippetData is forwarded as received. A null from the caller stays null.
     */
    override fun onTypeProductCardItemClicked(data: PdpVariantSnippetData?) {
        commonInteractionProvider.onTypeProductCardItemClicked(data)
    }

    /**
     * The promise-time snippet has five separate callbacks: the main tap, two right images, the
     * subtitle-2 right icon and the subtitle tag. Each maps one-to-one onto the method of the same
     * name, so the wrapped provider can still tell which region fired.
     */
    override fun onTypePromiseTimeClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        commonInteractionProvider.onTypePromiseTimeClicked(data)
    }

    /**
     * The parameter named time carries the whole ImageTextSnippetDataTypePromiseTime object and is
     * forwarded unchanged.
     */
    override fun onTypePromiseTimeRightImage1Clicked(time: ImageTextSnippetDataTypePromiseTime?) {
        commonInteractionProvider.onTypePromiseTimeRightImage1Clicked(time)
    }

    override fun onTypePromiseTimeRightImageClicked(time: ImageTextSnippetDataTypePromiseTime?) {
        commonInteractionProvider.onTypePromiseTimeRightImageClicked(time)
    }

    override fun onTypePromiseTimeSubtitle2RightIconClicked(time: ImageTextSnippetDataTypePromiseTime?) {
        commonInteractionProvider.onTypePromiseTimeSubtitle2RightIconClicked(time)
    }

    override fun onTypePromiseTimeSubtitleTagClicked(time: ImageTextSnippetDataTypePromiseTime?) {
        commonInteractionProvider.onTypePromiseTimeSubtitleTagClicked(time)
    }

    /**
     * As on the ATC strip, the disabled-product callback for receiver product cards takes no items
     * list, only the card data.
     */
    override fun onTypeReceiverProductCardDisabledProductAdded(data: ReceiverDetailsProductCardData?) {
        commonInteractionProvider.onTypeReceiverProductCardDisabledProductAdded(data)
    }

    /**
     * Card data and items keep their order and identity when passed on. A null items list is not
     * replaced with an empty one.
     */
    override fun onTypeReceiverProductCardProductAdded(
        data: ReceiverDetailsProductCardData?,
        items: List<ActionItemData>?,
    ) {
        commonInteractionProvider.onTypeReceiverProductCardProductAdded(data, items)
    }

    override fun onTypeReceiverProductCardProductRemoved(
        data: ReceiverDetailsProductCardData?,
        items: List<ActionItemData>?,
    ) {
        commonInteractionProvider.onTypeReceiverProductCardProductRemoved(data, items)
    }

    /**
     * The suggested-keywords snippet is forwarded as given. No keyword is extracted or validated
     * here.
     */
    override fun onTypeSuggestedKeywordsItemClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?) {
        commonInteractionProvider.onTypeSuggestedKeywordsItemClicked(data)
    }

    /**
     * Type59 has four distinct callbacks: the whole snippet, the right button and two right icons.
     * All of them pass the same nullable snippet, and the method chosen is the only thing that
     * tells the wrapped provider which one was hit.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(snippet: V2ImageTextSnippetDataType59?) {
        commonInteractionProvider.onV2ImageTextSnippetDataType59Clicked(snippet)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(snippet: V2ImageTextSnippetDataType59?) {
        commonInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(snippet)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(snippet: V2ImageTextSnippetDataType59?) {
        commonInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(snippet)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(snippet: V2ImageTextSnippetDataType59?) {
        commonInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(snippet)
    }

    /**
     * No stepper value is changed in this wrapper. Any increment to a count happens only in the
     * wrapped provider, if it happens at all.
     */
    override fun onV2ImageTextSnippetType10StepperIncrement(item: V2ImageTextSnippetDataType10?) {
        commonInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(item)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(item: V2ImageTextSnippetDataType10?) {
        commonInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType14Clicked(item: V2ImageTextSnippetDataType14?) {
        commonInteractionProvider.onV2ImageTextSnippetType14Clicked(item)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(item: V2ImageTextSnippetDataType14?) {
        commonInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(item)
    }

    /**
     * Type16 exposes only an increment callback here, forwarded the same way as type10's.
     */
    override fun onV2ImageTextSnippetType16StepperIncrement(item: ZV2ImageTextSnippetDataType16?) {
        commonInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(item)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(snippet: V2ImageTextSnippetDataType17?) {
        commonInteractionProvider.onV2ImageTextSnippetType17ItemClicked(snippet)
    }

    /**
     * isRightButtonClicked passes through untouched, so both the true and false cases reach the
     * wrapped provider. This wrapper never branches on the flag.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        snippet: V2ImageTextSnippetDataType23?,
        isRightButtonClicked: Boolean,
    ) {
        commonInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(snippet, isRightButtonClicked)
    }

    /**
     * isLeftContainerClicked is forwarded the same way: false is a real value sent on, not a
     * signal to drop the call.
     */
    override fun onV2ImageTextSnippetType23Clicked(
        snippet: V2ImageTextSnippetDataType23?,
        isLeftContainerClicked: Boolean,
    ) {
        commonInteractionProvider.onV2ImageTextSnippetType23Clicked(snippet, isLeftContainerClicked)
    }

    override fun onV2ImageTextSnippetType23Decremented(snippetData: V2ImageTextSnippetDataType23?) {
        commonInteractionProvider.onV2ImageTextSnippetType23Decremented(snippetData)
    }

    /**
     * A failed increment is reported onward as is. Nothing here retries or rolls back, so recovery
     * belongs to the wrapped provider.
     */
    override fun onV2ImageTextSnippetType23IncrementFailed(snippetData: V2ImageTextSnippetDataType23?) {
        commonInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(snippetData)
    }

    /**
     * Type30 splits into a button callback, which gets only the ActionItemData, and a snippet
     * callback, which gets the whole ZV2ImageTextSnippetDataType30.
     */
    override fun onV2ImageTextSnippetType30ButtonClicked(buttonData: ActionItemData?) {
        commonInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(buttonData)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        commonInteractionProvider.onV2ImageTextSnippetType30Clicked(data)
    }

    /**
     * The snippet data comes first and the button's ActionItemData second, matching the wrapped
     * method's parameter order. Swapping them would not compile only where the types differ, so
     * keep the order.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(
        data: V2ImageTextSnippetDataType37?,
        buttonData: ActionItemData?,
    ) {
        commonInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(data, buttonData)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(actionData: ActionItemData?) {
        commonInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(actionData)
    }

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        commonInteractionProvider.onV2ImageTextSnippetType46Clicked(data)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        commonInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    /**
     * The ApiCallCallback is handed on by reference and never invoked here. Any completion or
     * failure signal for the button's API call must therefore come from the wrapped provider. A
     * null callback goes through as null.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        buttonData: ButtonData?,
        apiCallCallback: ApiCallCallback?,
    ) {
        commonInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(buttonData, apiCallCallback)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        commonInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        commonInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    /**
     * Type65's button and snippet callbacks both take an ActionItemData plus the snippet data, in
     * that order. They differ only in which method receives them.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(
        actionItem: ActionItemData?,
        data: ZV2ImageTextSnippetType65Data?,
    ) {
        commonInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(actionItem, data)
    }

    override fun onV2ImageTextSnippetType65Clicked(
        clickActionData: ActionItemData?,
        data: ZV2ImageTextSnippetType65Data?,
    ) {
        commonInteractionProvider.onV2ImageTextSnippetType65Clicked(clickActionData, data)
    }

    override fun onV2ImageTextSnippetType67Clicked(actionData: ActionItemData?) {
        commonInteractionProvider.onV2ImageTextSnippetType67Clicked(actionData)
    }

    /**
     * The page position is forwarded without a bounds check. For example, position 3 arrives
     * downstream as 3 even if the data holds fewer pages.
     */
    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?,
    ) {
        commonInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    /**
     * This is type10's second right-action callback, forwarded alongside its stepper and
     * top-button callbacks.
     */
    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {
        commonInteractionProvider.onV2ImageTextType10RightAction2Click(data)
    }

    override fun onV2Type13ItemClicked(item: V2ImageTextSnippetDataType13?) {
        commonInteractionProvider.onV2Type13ItemClicked(item)
    }

    /**
     * The ButtonData and the nullable uniqueId travel together. A null id is not defaulted here.
     */
    override fun onV2Type13RightButtonClicked(
        item: ButtonData?,
        uniqueId: String?,
    ) {
        commonInteractionProvider.onV2Type13RightButtonClicked(item, uniqueId)
    }

    override fun onV2Type29ItemClicked(item: V2ImageTextSnippetDataType29?) {
        commonInteractionProvider.onV2Type29ItemClicked(item)
    }

    /**
     * Only the IconData is passed for the type68 bottom-right icon. No snippet data accompanies
     * it.
     */
    override fun onV2Type68BottomRightIconClicked(iconData: IconData?) {
        commonInteractionProvider.onV2Type68BottomRightIconClicked(iconData)
    }

    /**
     * No playing state is stored here. Every change is forwarded as it arrives, so two identical
     * isPlaying values in a row both reach the wrapped provider.
     */
    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        commonInteractionProvider.onV2Type68VideoStateChange(isPlaying)
    }

    override fun onVerticalSelectableType2Clicked(selectable: VerticalImageTextSelectableSnippetDataType2?) {
        commonInteractionProvider.onVerticalSelectableType2Clicked(selectable)
    }

    override fun onVideoBannerSnippetClicked(actionData: ActionItemData?) {
        commonInteractionProvider.onVideoBannerSnippetClicked(actionData)
    }

    /**
     * The overlay-button callback receives the whole VideoBannerSnippetData, while the banner
     * click above receives only an ActionItemData.
     */
    override fun onVideoBottomOverlayButtonClicked(snippetData: VideoBannerSnippetData?) {
        commonInteractionProvider.onVideoBottomOverlayButtonClicked(snippetData)
    }

    /**
     * The position stays a Long and the nullable id is not checked. The visibility flag and
     * position are sent exactly as the caller measured them.
     */
    override fun onVideoCarouselPositionChange(
        id: String?,
        isVisibleCard: Boolean,
        position: Long,
    ) {
        commonInteractionProvider.onVideoCarouselPositionChange(id, isVisibleCard, position)
    }

    /**
     * Both ids may be null and are forwarded as they are.
     */
    override fun onVideoCompleted(
        id: String?,
        componentId: String?,
    ) {
        commonInteractionProvider.onVideoCompleted(id, componentId)
    }

    /**
     * url is a non-null String. Kotlin checks non-null parameters at entry, so a Java caller
     * passing null fails with an exception before anything is forwarded.
     */
    override fun onVideoPlaybackEnded(url: String) {
        commonInteractionProvider.onVideoPlaybackEnded(url)
    }

    override fun onVideoShowcaseButtonClicked(
        actionData: ActionItemData?,
        data: ZVideoShowcaseSnippetData?,
    ) {
        commonInteractionProvider.onVideoShowcaseButtonClicked(actionData, data)
    }

    /**
     * The click and impression callbacks for video type4 share the same (data, id) shape but stay
     * separate methods. This keeps impressions from being mistaken for clicks downstream.
     */
    override fun onVideoSnippetType4Clicked(
        data: ActionItemData?,
        id: String?,
    ) {
        commonInteractionProvider.onVideoSnippetType4Clicked(data, id)
    }

    override fun onVideoSnippetType4Impression(
        data: ActionItemData?,
        id: String?,
    ) {
        commonInteractionProvider.onVideoSnippetType4Impression(data, id)
    }

    /**
     * isMuted is forwarded per toggle. The wrapper keeps no mute state to compare against.
     */
    override fun onVideoSoundToggled(isMuted: Boolean) {
        commonInteractionProvider.onVideoSoundToggled(isMuted)
    }

    /**
     * The threshold event carries only a nullable ActionItemData. What counts as the threshold is
     * decided before this call.
     */
    override fun onVideoThresholdReached(data: ActionItemData?) {
        commonInteractionProvider.onVideoThresholdReached(data)
    }

    /**
     * The button's ActionItemData comes first and the view-pager data second, both nullable and
     * both forwarded in that order.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItem: ActionItemData?,
        data: ViewPagerSnippetType6Data?,
    ) {
        commonInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(actionItem, data)
    }

    override fun onVisibleCardChanged(snippetData: OfferCarouselItemSnippetData?) {
        commonInteractionProvider.onVisibleCardChanged(snippetData)
    }

    override fun onZInputType3TimerEnd(actionData: ActionItemData?) {
        commonInteractionProvider.onZInputType3TimerEnd(actionData)
    }

    /**
     * data and tabId are non-null, so a null from a Java caller fails on entry. resourceId may be
     * null and passes through as null.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        resourceId: String?,
    ) {
        commonInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, resourceId)
    }

    /**
     * Item selection carries no ActionItemData, only the tab id and optional resource id,
     * forwarded in the same order.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(
        tabId: String,
        resourceId: String?,
    ) {
        commonInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, resourceId)
    }

    /**
     * The radio button data is non-null and the position is forwarded as given. No check ties the
     * position to any list size.
     */
    override fun onZRadioButtonChecked(
        data: ZRadioButtonData,
        position: Int,
    ) {
        commonInteractionProvider.onZRadioButtonChecked(data, position)
    }

    /**
     * The ActionItemData here is non-null, unlike most callbacks in this class, and Kotlin rejects
     * a null argument at entry.
     */
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        commonInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onZTickerSnippetType2Click(snippetData: ZTickerSnippetType2Data?) {
        commonInteractionProvider.onZTickerSnippetType2Click(snippetData)
    }

    override fun onZV2ImageTextSnippetType18Clicked(snippetData: V2ImageTextSnippetDataType18?) {
        commonInteractionProvider.onZV2ImageTextSnippetType18Clicked(snippetData)
    }

    /**
     * The non-null View is the same instance the caller supplied. The wrapped provider therefore
     * works with the actual view that raised the click.
     */
    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        snippet: V2ImageTextSnippetDataType20?,
    ) {
        commonInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, snippet)
    }

    /**
     * The copy-icon tap passes only the snippet. Nothing is copied here; any copying is left to
     * the wrapped provider.
     */
    override fun onZV2ImageTextSnippetType20CopyIconClicked(snippet: V2ImageTextSnippetDataType20?) {
        commonInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(snippet)
    }

    override fun onZV2ImageTextSnippetType22Clicked(snippet: ZV2ImageTextSnippetDataType22?) {
        commonInteractionProvider.onZV2ImageTextSnippetType22Clicked(snippet)
    }

    /**
     * The decrease and increase stepper callbacks forward separately. No value is clamped or
     * changed here, so limits are enforced downstream, if anywhere.
     */
    override fun onZV2ImageTextSnippetType27StepperDecrease(item: ZV2ImageTextSnippetDataType27?) {
        commonInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(item)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(item: ZV2ImageTextSnippetDataType27?) {
        commonInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(item)
    }

    /**
     * The ActionItemData and ButtonData for type40 travel as a pair. Either may be null
     * independently.
     */
    override fun onZV2ImageTextSnippetType40ButtonClicked(
        actionData: ActionItemData?,
        buttonData: ButtonData?,
    ) {
        commonInteractionProvider.onZV2ImageTextSnippetType40ButtonClicked(actionData, buttonData)
    }

    /**
     * Like type20, the type40 click hands over the caller's non-null View along with the nullable
     * snippet.
     */
    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        snippet: V2ImageTextSnippetDataType40?,
    ) {
        commonInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, snippet)
    }

    override fun onZV2ImageTextSnippetType45Clicked(snippetData: V2ImageTextSnippetDataType45?) {
        commonInteractionProvider.onZV2ImageTextSnippetType45Clicked(snippetData)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(snippet: V2ImageTextSnippetDataType47?) {
        commonInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(snippet)
    }

    /**
     * This callback takes a V2ImageTextSnippetDataType2, not the V2ImageTextSnippetDataType47 the
     * other type47 callbacks take. It forwards it unchanged.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(snippet: V2ImageTextSnippetDataType2?) {
        commonInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(snippet)
    }

    /**
     * The top-container tap is forwarded like the bottom-button tap. The method chosen is the only
     * thing that tells the two areas apart.
     */
    override fun onZV2ImageTextSnippetType47TopContainerClick(snippet: V2ImageTextSnippetDataType47?) {
        commonInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(snippet)
    }
}
