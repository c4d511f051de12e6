/*
 * Holds the payload of a form field type 2 snippet: header, title, subtitle, colors, layout hints
 * and a list of input fields. Each input field is a ReceiverFormField, and Gson builds its data
 * through FormFieldDeserializer according to its type. JSON-mapped properties carry SerializedName
 * and Expose. The remaining ones (form state, collected input data, validity flag, json object,
 * mandatory flag, layout config, stringify and focus flags) carry no annotations and start from
 * the defaults given here: "none", an empty map, false or null. The class implements the
 * background color, id, spacing, form input and validation interfaces, so shared snippet code can
 * treat it as any of them.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2

import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.FormFieldInputDataProvider
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.textfield.FormFieldData
import java.util.ArrayList
import java.util.HashMap

/*
This data model will be given as input to form field type 2 snippet.
This snippet should basically parse type & data to relevant data models
 */
class ReceiverFormFieldDataType2(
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

    @SerializedName("form_id")
    @Expose
    override val formId: String? = null,

    @SerializedName("rules")
    @Expose
    override val rules: List<RuleModel>? = null,

    override var formFieldState: String = "none",

    override val inputData: HashMap<String, Any?>? = HashMap(),

    override var isValid: Boolean = false,

    var jsonObject: HashMap<String, Any?>? = null,

    var allMandatoryFieldsFilled: Boolean? = null,

    var layoutConfigData: LayoutConfigData? = null,

    var shouldStringifyInputData: Boolean? = false,

    var shouldNotifyFocusChange: Boolean? = null

    ) : BaseSnippetData(), HasClickAction, UniversalRvData, FormFieldInputDataProvider, BgColorHolder, IdentifiableData, SpacingConfigurationHolder, FormFieldData, IFormValidatable {

    // Validity ignores rules, inputFields and inputData. Every call marks the snippet valid and
    // returns true, so callers always see it as valid.
    override fun getValidity(): Boolean {
        // The stored flag is set as well, so code reading isValid directly agrees with the
        // returned value.
        isValid = true
        return true
    }
}
