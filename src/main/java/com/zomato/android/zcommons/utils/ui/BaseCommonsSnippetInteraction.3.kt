package com.zomato.android.zcommons.utils.ui

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

import java.lang.ref.WeakReference

/**
 * Default handlers for snippet interactions. The activity is held weakly so that a handler
 * outliving its screen does not keep the activity alive. Subclasses override only the callbacks
 * they care about; the empty ones here are deliberate no-ops so that unhandled events are dropped
 * silently.
 */
open class BaseCommonsSnippetInteraction(private val activityWeakReference: WeakReference<FragmentActivity?>) :
    IBaseCommonSnippetInteractionProvider {
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        handleClickAction(data.clickAction)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        // nothing here
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        // nothing here
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        // nothing here
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        handleClickAction(dataType16.clickAction)
    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        handleClickAction(type?.clickAction)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        // Launching needs a live activity. If the reference was cleared, or the activity is
        // finishing or destroyed, the click is ignored rather than starting navigation from a dead
        // context. A null clickAction is still passed on to launchActionItemData.
        activityWeakReference.get()?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            launchActionItemData(it, data.clickAction)
        }
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        handleClickAction(type?.button?.clickAction)
    }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        // The primary action runs first, then the secondary actions. Both calls receive the
        // nullable type, so a null snippet reaches both handlers and each must tolerate it.
        handleClickAction(type?.clickAction)
        handleSecondaryClickActions(type)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        handleClickAction(type?.actionitemData)
    }

    override fun onHeaderType4Clicked(type: SnippetHeaderType4DataV2?) {
    }

    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        handleClickAction(data.clickAction)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        handleClickAction(data.imageData2?.clickAction)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        handleClickAction(data.button?.clickAction)
    }

    /**
     * Unlike most handlers, the type 34 clicks launch directly with the same liveness check
     * instead of going through handleClickAction.
     */
    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34) {
        activityWeakReference.get()?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            launchActionItemData(it, data.clickAction)
        }
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer) {
        activityWeakReference.get()?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            launchActionItemData(it, data.clickAction)
        }
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
    }

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        handleClickAction(type?.bottomButton?.clickAction)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
    }

    override fun onFormFieldType3SnippetInteracted(type: FormFieldDataType3?) {
        // Nothing
    }

    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        actionItemData: ActionItemData?,
        actionItemDataList: List<ActionItemData?>?
    ) {
        // Nothing
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        // nothing here
    }

    override fun onFormFieldType2TextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        hasFocus: Boolean
    ) {
        // nothing here
    }

    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence, emailEditText: View?) {
    }

    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
    }

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
    }

    override fun onFocusChange(hasFocus: Boolean) {
    }

    /**
     * Full-screen video is left to subclasses. The base class has no player context, so
     * playbackInfo is not used here.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        handleClickAction(data?.clickAction)
    }

    override fun onHorizontalListActionClicked(type: ZHorizontalListActionData?) {
        handleClickAction(type?.clickAction)
    }

    override fun onHorizontalListActionViewed(type: ZHorizontalListActionData?) {
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        handleClickAction(type?.bottomContainer?.rightButton?.clickAction)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(type: HeaderSnippetDataType7?) {
        handleClickAction(type?.actionItemData)
    }

    override fun onImageTextSnippet55BottomButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
    }

    override fun onImageTextSnippet55RightButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
    }

    override fun onHeaderSnippetType9BottomContainerClicked(type: HeaderSnippetDataType9?) {
        handleClickAction(type?.bottomContainer?.clickAction)
    }

    /**
     * Only the button is passed here, not the whole header, so its own clickAction is used.
     */
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(type: ButtonData?) {
        handleClickAction(type?.clickAction)
    }

    override fun onHorizontalRVItemInteraction(source: String?, refProvider: HorizontalListProvider?) {
    }

    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, view: View?) {
    }

    override fun onHorizontalRVBottomTagClicked(data: ActionItemData?) {
    }

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {
    }

    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) {
    }

    override fun onHeaderType2RightButtonClicked(type: SnippetHeaderType2Data?) {
        // The whole chain is nullable, so a missing header, button or action still reaches
        // launchActionItemData as null once the activity check passes.
        activityWeakReference.get()?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            launchActionItemData(it, type?.rightButton?.clickAction)
        }
    }

    override fun onIconTextViewCliked(data: ActionItemData?) {
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
    }

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        handleClickAction(data?.clickAction)
    }

    override fun onImageTextType26ItemViewed(itemSnippetData: ImageTextSnippetDataType26?) {
    }

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        // Tracking happens before launching and does not depend on the activity being alive, so
        // the tap is recorded even when no screen opens. If no tracking provider is created,
        // tracking is skipped and the launch still goes ahead.
        AtomicLibInit.createTrackingProvider()?.let { trackingProvider ->
            trackingProvider.trackWithDataProvider(data?.bottomButton)
        }
        // The same liveness check as the other direct launches.
        activityWeakReference.get()?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            launchActionItemData(it, data?.bottomButton?.clickAction)
        }
    }

    override fun onHeaderType2Clicked(type: SnippetHeaderType2Data?) {
        handleClickAction(type?.clickAction)
    }

    override fun onHeaderType3Clicked(type: SnippetHeaderType3Data?) {
        handleClickAction(type?.clickAction)
    }

    override fun onFirstButtonClicked(data: CrystalSnippetDataType2) {
    }

    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) {
    }

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
    }

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
    }

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {
    }

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {
        // nothing
    }

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
        handleClickAction(type?.clickAction)
    }

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        handleClickAction(type?.clickAction)
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        handleClickAction(type?.clickAction)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        handleClickAction(type?.clickAction)
    }

    /**
     * Filter callbacks forward only the item's clickAction. Selection state, such as the radio
     * list name or the checkbox's isChecked, is not used by the base class.
     */
    override fun onFilterSnippetItemClicked(item: BaseFilterItem?) {
        handleClickAction(item?.clickAction)
    }

    override fun onFilterType1RadioBoxClicked(
        data: FilterType1RadioItemData?,
        listName: String?
    ) {
        handleClickAction(data?.clickAction)
    }

    override fun onFilterType1Clicked(data: FilterDataType1?) {
        handleClickAction(data?.clickAction)
    }

    override fun onFilterType7CheckBoxChanged(
        isChecked: Boolean,
        data: FilterDataType7?
    ) {
        // The action fires on both check and uncheck, because isChecked is not consulted.
        handleClickAction(data?.clickAction)
    }

    override fun onFilterType1RightButtonClicked(clickAction: ActionItemData?) {
        handleClickAction(clickAction)
    }

    override fun onFooterType3Clicked(actionItemData: ActionItemData?) {
        handleClickAction(actionItemData)
    }
}
