/*
 * Holds a form snippet's configuration as read from snake_case JSON keys, alongside runtime-only
 * state, and rebuilds it as a ReceiverFormFieldDataType2 through transformToCuratedData. The
 * annotated constructor properties carry the parsed payload, while the trailing unannotated ones
 * (inputData, isValid, jsonObject and the rest) have no @SerializedName key and are set in code.
 * The transform copies each listed field across by name, then copies identificationData
 * separately.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2.FormFieldType2BottomContainer
import com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2.ReceiverFormField
import com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2.ReceiverFormFieldDataType2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.data.interfaces.FormFieldInputDataProvider
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData

/**
 * Several properties are marked override because the implemented interfaces declare them (title,
 * subtitle, background, border, id, spacing, inputData). Each instance starts with its own empty
 * inputData map. isValid and shouldStringifyInputData default to false. Every other property
 * defaults to null.
 */
data class ReceiverFormFieldDataType2DataWrapper(
    @SerializedName("header_data")
    @Expose
    val headerData: HeaderData? = null,
    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override var subtitleData: TextData? = null,
    @SerializedName("input_fields")
    @Expose
    var inputFields: ArrayList<ReceiverFormField>? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    @SerializedName("border_color")
    @Expose
    override val borderColor: ColorData? = null,
    @SerializedName("should_add_inside_template")
    @Expose
    val shouldAddInsideTemplate: Boolean? = null,
    @SerializedName("bottom_separator")
    @Expose
    val separator: SnippetConfigSeparator? = null,
    @SerializedName("show_error_on_focus_change")
    @Expose
    val showErrorOnFocusChange: Boolean? = null,
    @SerializedName("orientation")
    @Expose
    val orientation: String? = null,
    @SerializedName("bottom_container_data")
    @Expose
    val bottomContainerData: FormFieldType2BottomContainer? = null,
    @SerializedName("spacing_config")
    @Expose
    override var spacingConfigData: SpacingConfigData? = null,

    @SerializedName("ui_state_map")
    @Expose
    var uiStateMap: Map<String, UiStateMap>? = null,

    @SerializedName("form_id")
    @Expose
    val formId: String? = null,

    @SerializedName("rules")
    @Expose
    val rules: List<RuleModel>? = null,

    override val inputData: HashMap<String, Any?>? = HashMap<String, Any?>(),

    var isValid: Boolean? = false,
    var jsonObject: HashMap<String, Any?>? = null,
    var allMandatoryFieldsFilled: Boolean? = null,
    var layoutConfigData: LayoutConfigData? = null,

    var shouldStringifyInputData: Boolean? = false,
    var shouldNotifyFocusChange: Boolean? = null
) :
    HasClickAction,
    BaseSnippetData(),
    UniversalRvData,
    FormFieldInputDataProvider,
    BgColorHolder,
    IdentifiableData,
    SpacingConfigurationHolder,
    CuratedDataTransformer {
    // The result is built only from the argument, not from this instance's properties. Calling it
    // on one wrapper with another wrapper therefore returns a copy of the argument's values.
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData {
        // The cast is safe-typed: if data is not this wrapper, dataWrapper is null and every field passed
        // below becomes null, so a blank ReceiverFormFieldDataType2 is returned rather than an
        // exception.
        val dataWrapper = data as? ReceiverFormFieldDataType2DataWrapper

        // isValid is the only field given a fallback, so a null isValid, or a null dataWrapper,
        // yields false. For example, an argument with isValid = null and shouldStringifyInputData
        // = null produces isValid = false, while shouldStringifyInputData stays null. Every other
        // field passes through unchanged, null included.
        val type2 = ReceiverFormFieldDataType2(
            headerData = dataWrapper?.headerData,
            titleData = dataWrapper?.titleData,
            subtitleData = dataWrapper?.subtitleData,
            inputFields = dataWrapper?.inputFields,
            bgColor = dataWrapper?.bgColor,
            id = dataWrapper?.id,
            borderColor = dataWrapper?.borderColor,
            shouldAddInsideTemplate = dataWrapper?.shouldAddInsideTemplate,
            separator = dataWrapper?.separator,
            showErrorOnFocusChange = dataWrapper?.showErrorOnFocusChange,
            orientation = dataWrapper?.orientation,
            bottomContainerData = dataWrapper?.bottomContainerData,
            spacingConfigData = dataWrapper?.spacingConfigData,
            formId = dataWrapper?.formId,
            rules = dataWrapper?.rules,
            inputData = dataWrapper?.inputData,
            isValid = dataWrapper?.isValid ?: false,
            jsonObject = dataWrapper?.jsonObject,
            allMandatoryFieldsFilled = dataWrapper?.allMandatoryFieldsFilled,
            layoutConfigData = dataWrapper?.layoutConfigData,
            shouldStringifyInputData = dataWrapper?.shouldStringifyInputData,
            shouldNotifyFocusChange = dataWrapper?.shouldNotifyFocusChange
        )

        // identificationData is not declared in this class's constructor and is reached through a
        // supertype, so it is assigned on the built object after construction. Without this line
        // the curated data would lose the wrapper's identification, and it would keep whatever
        // value the new object starts with.
        type2.identificationData = dataWrapper?.identificationData
        return type2
    }
}
