package com.zomato.android.zcommons.genericbottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.RvPayload
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.snippets.SnippetResponseData

open class BaseGenericBottomSheetVMImpl(
    private var bottomSheetData: GenericBottomSheetData?,
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
) : BaseCommonsKitViewModel(), BaseGenericBottomSheetVM, IBaseCommonSnippetInteractionProvider by snippetInteractionProvider {

    private var bottomButtonText: String? = null

    /**
     *  Updates the action text of the bottom button of generic bottomsheet
     *  with the given item count
     * @param identifierForItemCount Identifier String for item count
     * @param count Number of items through which the text has to be updated
     * @param identifierForPluralSuffix Identifier String for "s" , its plural
     */
    override fun updateBottomButtonText(identifierForItemCount: String, count: Int, identifierForPluralSuffix: String) {
        var bottomEmittingData: String? = this.bottomButtonText
        if (bottomButtonText != null && bottomButtonText!!.contains(identifierForItemCount)) {
            bottomEmittingData = if (count == 0) {
                // With a zero count the placeholder is removed together with its leading space, so
                // no double space remains. For example, "Add N items" with identifier "N" becomes
                // "Add items", while a count of 3 gives "Add 3 items".
                bottomButtonText?.replace(" $identifierForItemCount", "")?.replace(
                    identifierForItemCount,
                    ""
                )
            } else {
                bottomButtonText?.replace(identifierForItemCount, count.toString())
            }
        }

        // The plural suffix becomes "s" for any positive count, including 1, and is dropped only
        // for zero.
        if (bottomEmittingData != null && bottomEmittingData.contains(identifierForPluralSuffix)) {
            bottomEmittingData = bottomEmittingData.replace(
                identifierForPluralSuffix,
                if (count > 0) "s" else ""
            )
        }

        // The button is pushed to observers only when its text actually changes. The text is
        // written into the shared bottomButton object in place before it is emitted.
        if(bottomEmittingData != bottomSheetData?.bottomButton?.text) {
            bottomSheetData?.bottomButton?.text = bottomEmittingData
            bottomButtonLD.value = bottomSheetData?.bottomButton
        }
    }

    override val pageContent = MutableLiveData<List<UniversalRvData?>?>()
    override val bottomButtonLD: MutableLiveData<ButtonData?> = MutableLiveData()
    override val bottomButton2LD: MutableLiveData<ButtonData?> = MutableLiveData()
    override val bottomTextLD: MutableLiveData<ZTextData?> = MutableLiveData()

    override val bottomTextLD1: MutableLiveData<ZTextData?> = MutableLiveData()
    override val snackBarDataLD: MutableLiveData<GenericBottomSheetData.SnackBarData?> =
        MutableLiveData()
    override val overlayLiveData: MutableLiveData<NitroOverlayData?> = MutableLiveData()
    override val handleBookmarkAction: MutableLiveData<Any?> = MutableLiveData()
    override val bottomSheetConfigLD: MutableLiveData<GenericBottomSheetData.BottomSheetConfigData?> = MutableLiveData()
    override val pageRvPayload: MutableLiveData<RvPayload?> = MutableLiveData()
    override val horizontalBottomButtons: MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons?> = MutableLiveData()
    override val fixRvMargin : SingleLiveEvent<Void> = SingleLiveEvent()
    override var bottomsheetHeightRatioLD : MutableLiveData<Double?> = MutableLiveData()
    override  fun updateUiSnippet(universalRvData: UniversalRvData, response: SnippetResponseData?) {
        // Snippets that are not IdentifiableData cannot be matched against page content, so they
        // are ignored.
        val data = universalRvData as? IdentifiableData ?: return
        // The snippet's own id takes precedence, and the response's snippet config identifier is
        // used only when that id is null.
        val snippetId = data.id ?: response?.snippetConfig?.identifier
        val index = pageContent.value?.indexOfFirst {
            (it is IdentifiableData && it.id == snippetId)
        }
        // A null index means there is no page content, and -1 means no item matched. In both cases
        // nothing is updated.
        if (index != null && index != -1) {
            var finalData: UniversalRvData = universalRvData
            // Rebuild the snippet from the response when one is given
            if (response != null) {
                // If there is no delegate, or it builds no snippet, the passed-in data is used
                // unchanged.
                UiLibBridge.delegate?.let {
                    finalData =
                        it.buildTabSnippetDefaults(listOf(response))?.firstOrNull() ?: finalData
                }
            }
            // postValue allows calls from any thread. Several posts made before the main thread
            // runs may collapse into only the last payload.
            pageRvPayload.postValue(RvPayload.UpdateItemPayload(index, finalData))
        }
    }

    @Deprecated("")
    override fun onCues(cues: List<Cue?>?) {
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo?, newPosition: Player.PositionInfo?, reason: Int) {
    }

    class Factory(
        private val bottomSheetData: GenericBottomSheetData?,
        private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and the cast is unchecked, so this factory is only valid when
            // requesting this view model type.
            return BaseGenericBottomSheetVMImpl(bottomSheetData, snippetInteractionProvider) as T
        }
    }
}
