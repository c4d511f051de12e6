package com.zomato.android.zcommons.genericbottomsheet

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.BaseResponseContainer
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.android.zcommons.utils.RvPayload
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.textfield.CheckableFormFieldData
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.init.UiLibInitializer
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import kotlin.Pair

/**
 * View model for a generic bottom sheet. It implements the snippet interaction interface itself
 * and forwards those callbacks to the injected snippetInteractionProvider.
 */
open class BaseGenericBottomSheetVMImpl(
    private var bottomSheetData: GenericBottomSheetData?,
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
) : BaseCommonsKitViewModel(), BaseGenericBottomSheetVM, IBaseCommonSnippetInteractionProvider {

    private var bottomButtonExists : Boolean = false

    private var bottomButton2Exists : Boolean = false

    private var bottomButtonText : String? = null

    private val pageContent: MutableLiveData<List<UniversalRvData>> = MutableLiveData()

    private val bottomButtonLD: MutableLiveData<ButtonData> = MutableLiveData()

    private val bottomButton2LD: MutableLiveData<ButtonData> = MutableLiveData()

    private val bottomTextLD: MutableLiveData<ZTextData> = MutableLiveData()

    private val bottomTextLD1: MutableLiveData<ZTextData> = MutableLiveData()

    private val snackBarDataLD = MutableLiveData<GenericBottomSheetData.SnackBarData>()

    private val overlayLiveData: MutableLiveData<NitroOverlayData> = MutableLiveData()

    private val handleBookmarkAction: MutableLiveData<Any> = MutableLiveData()

    private val scrollToLd: SingleLiveEvent<GenericBottomSheetData.AutoScrollConfig> = SingleLiveEvent()

    private var voteApiHelperData: Pair<ActionItemData?, String?> = Pair(null, null)

    private val bottomSheetConfigLD: MutableLiveData<GenericBottomSheetData.BottomSheetConfigData> = MutableLiveData()

    private val pageRvPayload : MutableLiveData<RvPayload> = MutableLiveData()

    private val horizontalBottomButtons : MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons> = MutableLiveData()

    private val headerDataLD : MutableLiveData<GenericBottomSheetData.Header> = MutableLiveData()

    private val pageOverlayDataLD : MutableLiveData<GenericBottomSheetData.PageOverlayData> = MutableLiveData()

    private val fixRvMargin : SingleLiveEvent<Void> = SingleLiveEvent()

    private var bottomsheetHeightRatioLD : MutableLiveData<Double> = MutableLiveData()

    // Parses the raw network response into bottom sheet data and publishes it to the live data fields.
    private fun processNetWorkResponse(response: Any?) {
        // The anonymous TypeToken subclass keeps the generic arguments of BaseResponseContainer at
        // runtime, so Gson can build the nested GenericBottomSheetData rather than a raw map.
        val type = object : TypeToken<BaseResponseContainer<GenericBottomSheetData>>() {}.type
        // Any exception while converting or parsing is logged and turns into null, so a malformed
        // response ends in the error overlay instead of a crash.
        val container: BaseResponseContainer<GenericBottomSheetData>? = try {
            val gson = GsonProvider.getGson()
            gson.fromJson(gson.toJsonTree(response).l(), type)
        } catch (e: Exception) {
            UiLibInitializer.provider?.logAndPrintException(e)
            null
        }
        if (container != null) {
            // The list is null when no UiLibInitializer provider is set. In that case curated
            // items are not handled, and page content is still published as null below.
            val list = UiLibInitializer.provider?.let { provider ->
                provider.curateSnippets(container.response?.items, snippetMapper = { null })
            }
            if (list != null) {
                handleCuratedItems(list)
            }
            // These flags are only ever set to true here, so a later response without a bottom
            // button leaves an earlier true value in place.
            if (container.response?.bottomButton != null) {
                setBottomButtonExists(true)
            }
            if (container.response?.bottomButton2 != null) {
                setBottomButton2Exists(true)
            }
            container.response?.header?.let { header ->
                getHeaderDataLD().l(header)
            }
            getPageContent().l(list)
            val pageData = container.response
            // From here on, bottomSheetData holds the parsed response. The bottom text, config and
            // height ratio below read from it, not from the constructor value.
            bottomSheetData = pageData
            // Snippets explicitly marked as hidden are skipped
            pageData?.items?.filter { snippet ->
                if (snippet.snippetConfig?.shouldHide != null) {
                    // A snippet is kept when shouldHide is false or missing. Only an explicit true
                    // drops it.
                    snippet.snippetConfig?.shouldHide == false
                } else {
                    true
                }
            }?.forEach { snippet ->
                if (snippet.snippetData is SnippetItemListResponse<*>) {
                    (snippet.snippetData as? SnippetItemListResponse<*>)?.itemList
                        ?.filterIsInstance<FormField<*>>()
                        ?.forEach { field ->
                            (field.formFieldData as? FormFieldData)?.let { handleFormField(it) }
                        }
                    (snippet.snippetData as? SnippetItemListResponse<*>)?.itemList
                        ?.filterIsInstance<CheckableFormFieldData>()
                        ?.forEach { checkableField ->
                            if (checkableField.checkable && checkableField.isSelected) {
                                // Checkable fields count only when they are both checkable and
                                // selected. Plain FormField entries above are handled regardless
                                // of selection.
                                handleFormField(checkableField)
                            }
                        }
                }
            }
            // This is overwritten on every response, including with null when the new response has
            // no bottom button.
            bottomButtonText = container.response?.bottomButton?.text
            getBottomButtonLD().l(container.response?.bottomButton)
            getBottomButton2LD().l(container.response?.bottomButton2)
            getSnackBarDataLD().l(container.response?.snackBarData)
            getHorizontalBottomButtons().l(container.response?.horizontalBottomButtons)
            getBottomTextLD().l(
                ZTextData.create(22, bottomSheetData?.bottomText, textColorRes = R.color.sushi_red_500)
            )
            getBottomSheetConfigLD().l(bottomSheetData?.bottomSheetConfigData)
            getBottomsheetHeightRatioLD().l(bottomSheetData?.heightRatio)
            // This fires a null value as a signal after the content and config values above have
            // been set.
            getFixRvMargin().l(null)
            trackImpression(container.response)
            container.response?.autoScrollConfig?.snippetId
            getScrollToLd().l(container.response?.autoScrollConfig)
        } else {
            // Reached only when parsing failed. None of the content live data is updated in this
            // case, so it keeps its previous values.
            getOverlayLiveData().l(getOverlayContent(Resource.Status.ERROR))
        }
    }

    /**
     * Pure delegation. This class adds no handling of its own.
     */
    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.OnImageTextSnippet13RightIconClicked(data)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

}
