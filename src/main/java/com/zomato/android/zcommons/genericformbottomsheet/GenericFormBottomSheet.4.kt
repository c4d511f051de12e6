package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.init.GsonKeyResolver
import com.zomato.android.zcommons.utils.JsonAndActionUtils
import com.zomato.commons.helpers.CollectionHelper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.GroupSelectable
import com.zomato.ui.atomiclib.utils.InactivatableItem
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.interfaces.ListRenderer
import com.zomato.ui.lib.data.radiobutton.type7.RadioButton7Data
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.checkbox.MultiCheckboxDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.ZCheckboxType4Snippet
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.uploadPhotosSnippet.UploadPhotosSnippetType1Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import org.json.JSONObject

open class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment(), ListRenderer {

    companion object {
        const val SELECTED_ID = "selected_id"
        const val REMAINING_SECONDS = "remaining_seconds"
        const val FEEDBACKS = "feedbacks"
        const val TRAIN_PAGE_ID = "train_flow"
        const val UPLOADED_PHOTO_IDS = "uploaded_photo_ids"
        const val NO_ID = "no_id"
    }

    var adapter: UniversalAdapter? = null
    var contentView: View? = null
    lateinit var progressView: ZProgressView
    lateinit var bottomProgressView: ZProgressView
    var viewModel: GenericFormBottomSheetVM? = null
    var checkboxSnippet: ZCheckboxType4Snippet? = null
    var useSecondaryButton = false
    var isButtonClicked = false

    /**
     * Collects the state of the current form page and all of its parent pages into a
     * "feedbacks" payload and submits it through the action's API call.
     */
    fun submitFeedback(actionItemData: ActionItemData) {
        // Does nothing if there is no view model or no bottom sheet data. In that case the buttons
        // keep their text and click listeners.
        viewModel?.let { vm ->
            vm.getBottomSheetData?.let { bottomSheetData ->
                var bottomSheetData: GenericFormBottomSheetData? = bottomSheetData
                // The text of the clicked button is kept before it is cleared. It is passed to
                // submitApiCallAction at the end, which assumes it is not null. Clearing the text
                // and removing the listener stops a second tap while the request is in flight.
                val buttonText: CharSequence? = if (useSecondaryButton) {
                    secondaryButton().text.also {
                        secondaryButton().text = ""
                        secondaryButton().setOnClickListener(null)
                    }
                } else {
                    primaryButton().text.also {
                        primaryButton().text = ""
                        primaryButton().setOnClickListener(null)
                    }
                }
                // The secondary button shows the bottom spinner. The primary button shows the top
                // spinner only once it has been clicked. Otherwise both spinners stay hidden.
                if (useSecondaryButton) bottomProgressView.visibility = View.VISIBLE
                else if (isButtonClicked) progressView.visibility = View.VISIBLE
                else {
                    progressView.visibility = View.GONE
                    bottomProgressView.visibility = View.GONE
                }
                val feedbacks = JsonObject()
                // Walks from the current page up through parentData. Each page with a pageId adds
                // one entry under feedbacks, keyed by that pageId. Pages without a pageId are
                // still traversed but contribute nothing. If two pages share a pageId, the later
                // (outer) page replaces the earlier one.
                while (bottomSheetData != null) {
                    val sheetObject = JsonObject()
                    val items = mutableListOf<SnippetResponseData>().also {
                        bottomSheetData.items?.let { sheetItems -> it.addAll(sheetItems) }
                        // The view model's additional items are appended to every page in the
                        // chain, not just the current one. So their values are written into each
                        // page's object.
                        viewModel?.getBottomSheetAdditionalData?.let {
                            sheetAdditional -> it.addAll(sheetAdditional) }
                    }
                    items.forEach { snippetResponseData ->
                        val snippetData = snippetResponseData.snippetData
                        var snippetId: String? = null
                        // FormFieldData counts as selected by itself. For a list response, the
                        // selected item is the list member whose id matches the id picked from the
                        // adapter's rows below. Any other snippet type yields null.
                        val selectedItem: IdentifiableData? = when (snippetData) {
                            is FormFieldData -> {
                                snippetId = snippetData.id
                                snippetData
                            }
                            is SnippetItemListResponse -> {
                                snippetData.itemList?.filterIsInstance<IdentifiableData>()
                                    ?.find { selectableData ->
                                        var radiosSelectedId = adapter?.items?.filterIsInstance<ZRadioButtonData>()?.find { radioButtonData ->
                                            radioButtonData.isSelected
                                        }?.radioButtonData?.id

                                        // Fallback order for the selected id: ZRadioButtonData,
                                        // then ZRadioButton6Data, then the selected
                                        // PillSnippetType1Data in horizontal lists. After that,
                                        // the cinema-flow image cards, a TextFieldType5Data, and
                                        // finally any selectable row on the train page. Each later
                                        // step runs only when nothing was found earlier. The
                                        // cinema step is the exception: it always overwrites the
                                        // result.
                                        if (radiosSelectedId == null) {
                                            radiosSelectedId = adapter?.items?.filterIsInstance<ZRadioButton6Data>()
                                                ?.find { it.isSelected }?.id
                                        }

                                        if(radiosSelectedId == null) {
                                            // Lists are checked only when their first item is a
                                            // PillSnippetType1Data. Every such list is visited, so
                                            // a selection in a later list replaces one found in an
                                            // earlier list.
                                            adapter?.items?.forEach { it ->
                                                if (it is HorizontalRvData &&  (it is HorizontalListProvider) && getListItemOrNull(0, (it as HorizontalListProvider).horizontalListItems) is PillSnippetType1Data ) {
                                                    (it as HorizontalRvData).horizontalListItems?.let { pills ->
                                                        // Only the first selected pill of each list counts
                                                        for (item in pills) {
                                                            if(item is PillSnippetType1Data && item.isSelected == true) {
                                                                radiosSelectedId = item.id
                                                                break
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // In the cinema flow, the previous result is replaced even
                                        // when a radio or pill was already found. It becomes null
                                        // if no card in the first horizontal list is selected.
                                        if (isCinemaFlow()) {
                                            radiosSelectedId = (adapter?.items?.find { it is HorizontalRvData } as? HorizontalRvData)?.horizontalListItems?.filterIsInstance<ZV3ImageTextSnippetDataType25>()
                                                ?.find {
                                                    it.isSelected == true
                                                }?.id
                                        }

                                        if(radiosSelectedId == null) {
                                            // Takes the id of the first TextFieldType5Data row
                                            // whether or not it has any text. That row therefore
                                            // matches whenever nothing else was selected.
                                            radiosSelectedId = (adapter?.items?.find {it is TextFieldType5Data } as? TextFieldType5Data)?.id
                                        }

                                        // This is a safe call on a nullable string, so a null
                                        // pageId simply fails the comparison.
                                        if(radiosSelectedId == null && viewModel?.getBottomSheetData?.pageId.equals(TRAIN_PAGE_ID)) {
                                            radiosSelectedId = (adapter?.items?.filter { it is SelectableData || it is GroupSelectable }?.find {
                                                ((it as? SelectableData)?.isSelected == true) || ((it as? GroupSelectable)?.isSelected == true)
                                            } as? IdentifiableData) ?.id
                                        }

                                        (selectableData.id == radiosSelectedId)
                                    }.also { itemList ->
                                        snippetId = itemList?.id
                                    }
                            }
                            else -> null
                        }
                        // Writes the id of the first visible V2ImageTextSnippetType67Data under
                        // this list's response id, independently of the selection above.
                        if (snippetData is SnippetItemListResponse) {
                            snippetData.itemList?.filterIsInstance<V2ImageTextSnippetType67Data>()?.find {
                                it.isPageVisible
                            }?.also {
                                sheetObject.addProperty(snippetResponseData.id, it.id)
                            }
                        }
                        // An item counts as checked if either its own flag or its nested checkbox
                        // flag is set. The array is written under the list id even when it is
                        // empty, as long as the list has an id.
                        if(snippetData is SnippetItemListResponse) {
                            snippetData.itemList?.filterIsInstance<CheckBoxSnippetType6Data>()?.let { checkboxList ->
                                val jsonArray = JsonArray()
                                checkboxList.forEach { item ->
                                    if (item.checkBoxData?.isChecked == true || item.isChecked == true) item.id?.let { jsonArray.add(it) }
                                }

                                (snippetData as? SnippetItemListResponse)?.let {
                                    it.id?.let { id -> sheetObject.add(id, jsonArray) }
                                }

                            }
                        }
                        // Snippets that are neither form fields nor lists serialise their own
                        // state directly. Form fields and lists fall through to the selected-item
                        // branch instead.
                        if (snippetData !is FormFieldData && snippetData !is SnippetItemListResponse) {
                            when (snippetData) {
                                is PillSnippetType2Data -> {
                                    sheetObject.addProperty(
                                        SELECTED_ID,
                                        snippetData.selectedPillId ?: ""
                                    )
                                    // A missing input id falls back to NO_ID, and missing text is
                                    // sent as an empty string.
                                    sheetObject.addProperty(
                                        snippetData.inputTextFieldData?.id ?: NO_ID,
                                        snippetData.inputText ?: ""
                                    )
                                }

                                is FormFieldDataType2 -> {
                                    // The selected keys of each multi-checkbox field are written
                                    // into the form's own jsonObject first. This must happen
                                    // before the object is serialised below, so that the keys are
                                    // included.
                                    snippetData.inputFields?.forEach {
                                        (it.formFieldData as? MultiCheckboxDataType1)?.also { multiCheckboxDataType1 ->
                                            snippetData.jsonObject?.put(multiCheckboxDataType1.id
                                                ?: NO_ID, BaseGsonParser.getGson(AdapterFactoryTypes.APP, GsonKeyResolver.resolve(gsonSource))
                                                .m(multiCheckboxDataType1.checkboxesSelected.keys))
                                        }
                                    }
                                    // When shouldStringifyFormDataInRequest is set, the form
                                    // object is serialised to a string and then wrapped as a JSON
                                    // value. Otherwise the object is sent as a JSON-text string
                                    // property.
                                    if (viewModel?.getBottomSheetData?.shouldStringifyFormDataInRequest == true) {
                                        sheetObject.add(
                                            snippetData.id ?: NO_ID,
                                            getGson()
                                                .q(
                                                    getGson()
                                                        .q(snippetData.jsonObject)
                                                        .toString()
                                                )
                                        )
                                    } else {
                                        sheetObject.addProperty(
                                            snippetData.id ?: NO_ID,
                                            BaseGsonParser.toJson(
                                                snippetData.jsonObject,
                                                GsonKeyResolver.resolve(gsonSource)
                                            )
                                        )
                                    }
                                }
                                is FormFieldDataType3 -> {
                                    // Only fields with both an id and non-null text are included.
                                    // The map is sent as a JSON-text string under the form id.
                                    val formFieldType3DataList = HashMap<String, String>()
                                    snippetData.inputFields?.forEach { field ->
                                        val textFieldData = field.formFieldData as? TextFieldData
                                        if (field.id != null && textFieldData?.text?.text != null) {
                                            formFieldType3DataList[field.id!!] = textFieldData.text!!.text!!
                                        }
                                    }
                                    sheetObject.addProperty(
                                        snippetData.id ?: NO_ID,
                                        BaseGsonParser.toJson(
                                            formFieldType3DataList,
                                            GsonKeyResolver.resolve(gsonSource)
                                        )
                                    )
                                }

                                is UploadPhotosSnippetType1Data -> {
                                    // Only the values of uploadedPhotosId are sent, not its keys.
                                    // The key is omitted when there are no uploads.
                                    val uploadedPhotosId = JsonArray()
                                    snippetData.uploadedPhotosId?.values?.forEach {
                                        uploadedPhotosId.add(it)
                                    }
                                    if (uploadedPhotosId.size() > 0) {
                                        sheetObject.add(UPLOADED_PHOTO_IDS, uploadedPhotosId)
                                    }
                                }
                            }
                        } else if (selectedItem?.id != null) {
                            // The key is the snippet's own id, SELECTED_ID, or the list response
                            // id, depending on the type. Types not listed here add nothing.
                            when (selectedItem) {
                                is TextFieldType5Data -> sheetObject.addProperty(
                                    selectedItem.id,
                                    selectedItem.textFieldData?.text?.text
                                )
                                is RadioButton7Data -> {
                                    sheetObject.addProperty(SELECTED_ID, selectedItem.id)
                                    // The nested selection is read only from the first result's
                                    // list. It must be active and selected. If the list response
                                    // has no id, addProperty receives a null key.
                                    if (selectedItem.results?.let { !CollectionHelper.isEmpty(it) } == true) {
                                        val snippetItemListResponse =
                                            (selectedItem.results?.let { list ->
                                                getListItemOrNull(
                                                    0,
                                                    list
                                                )
                                            }?.snippetData as? SnippetItemListResponse)
                                        sheetObject.addProperty(
                                            snippetItemListResponse?.id,
                                            (snippetItemListResponse?.itemList
                                                ?.filterIsInstance<InactivatableItem>()?.find {
                                                    it.isInactive == false && it.isSelected == true
                                                } as? IdentifiableData)?.id
                                        )
                                    }
                                }

                                is PillSnippetType1Data -> sheetObject.addProperty(
                                    SELECTED_ID,
                                    snippetId
                                )
                                is CheckBoxModel -> sheetObject.addProperty(snippetId, selectedItem.isChecked)
                                is TextFieldType2Data -> sheetObject.addProperty(
                                    snippetId,
                                    selectedItem.text?.text ?: ""
                                )
                                is RadioButtonData -> sheetObject.addProperty(SELECTED_ID, snippetId)
                                is RadioButton6Data -> sheetObject.addProperty(SELECTED_ID, snippetId)
                                is TextFieldData -> sheetObject.addProperty(
                                    snippetId,
                                    selectedItem.text?.text ?: ""
                                )
                                is ZV3ImageTextSnippetDataType25 ->  sheetObject.addProperty(snippetResponseData.id, snippetId)
                            }
                        }
                        if(snippetData is TimerSnippetDataType2 ) {
                            // The first timer row's title text is parsed as an integer number of
                            // seconds. A non-numeric title throws NumberFormatException. A missing
                            // title sends REMAINING_SECONDS as null.
                            val rem_sec = (adapter?.items?.filterIsInstance<TimerSnippetDataType2>()?.getOrNull(0)?.timerData?.title?.text)?.let { it -> Integer.parseInt(it) }
                            sheetObject.addProperty(REMAINING_SECONDS, rem_sec)
                        }
                    }
                    bottomSheetData.pageId?.let {
                        feedbacks.add(it, sheetObject)
                    }
                    bottomSheetData = bottomSheetData.parentData
                }

                (actionItemData.actionData as? ApiCallActionData)?.let {
                    // The result is customData = {"feedbacks": {pageId: {...}, ...}}, serialised
                    // to a string.
                    val customData = JsonObject()
                    customData.add(FEEDBACKS, feedbacks)
                    it.customData = customData.toString()

                    // The checkbox state is merged into the existing post body map under its
                    // checkboxId. If parsing fails, the exception is logged and the post body is
                    // left as it was.
                    checkboxSnippet?.let { checkboxSnippet ->
                        try {
                            it.postBody = JSONObject(
                                JsonAndActionUtils.parseJsonMap(
                                    it.postBody
                                ).apply {
                                    put(
                                        checkboxSnippet.checkboxId, checkboxSnippet.checkBox.isChecked
                                    )
                                }).toString()
                        } catch (e: Exception) {
                            AtomicLibInit.logException(e)
                        }
                    }
                    // This runs only for ApiCallActionData. For any other action, the buttons stay
                    // cleared and nothing is submitted.
                    submitApiCallAction(it, buttonText!!)
                }
            }
        }
    }
}
