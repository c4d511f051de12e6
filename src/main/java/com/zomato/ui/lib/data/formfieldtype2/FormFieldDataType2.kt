/*
 * Models a form snippet made of a list of input fields plus a header, title, subtitle, colours,
 * separator, orientation, spacing and a bottom container, all mapped from JSON keys by Gson. The
 * trailing properties without annotations are not tied to named JSON keys. They hold client-side
 * state: the collected inputData map, validity, whether all mandatory fields are filled, a
 * JSON-like map, a layout config and two behaviour flags. The class extends BaseSnippetData and
 * implements several holder interfaces, whose overridden members (titleData, subtitleData,
 * bgColor, id, spacingConfigData, inputData) come straight from the constructor.
 */
package com.zomato.ui.lib.data.formfieldtype2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.FormFieldInputDataProvider
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.textfield.FormField
import java.util.ArrayList
import java.util.HashMap

/**
 * This is a plain class, not a data class, so equals and hashCode go by identity. The inputData
 * default runs on each construction, so every instance gets its own empty map. Because inputData
 * is a val, callers change its contents instead of replacing it. isValid and
 * shouldStringifyInputData default to false, while allMandatoryFieldsFilled and
 * shouldNotifyFocusChange default to null, so "unset" can be told apart from false.
 */
class FormFieldDataType2(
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
    var inputFields: ArrayList<FormField>? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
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
    override val inputData: HashMap<String, Any?> = hashMapOf(),
    var isValid: Boolean? = false,
    var jsonObject: HashMap<String, Any?>? = null,
    var allMandatoryFieldsFilled: Boolean? = null,
    var layoutConfigData: LayoutConfigData? = null,
    var shouldStringifyInputData: Boolean? = false,
    var shouldNotifyFocusChange: Boolean? = null
) : BaseSnippetData(), HasClickAction,
    UniversalRvData,
    FormFieldInputDataProvider, BgColorHolder, IdentifiableData, SpacingConfigHolder
