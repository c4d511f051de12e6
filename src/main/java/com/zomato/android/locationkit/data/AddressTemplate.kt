/*
 * Describes an address form screen as read from JSON: header and search snippets, field templates
 * with their mappings, replacement rules, a primary button with enabled and disabled colors, audio
 * instructions, a contact form field, top snippets and styling. Every field is nullable with a
 * null default, so missing keys leave them unset.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import java.io.Serializable

data class AddressTemplate(

    @SerializedName("default_template_id")
    @Expose
    var selectedTemplateId: Int? = null,

    @SerializedName("top_snippet")
    @Expose
    val pinLocationInfo: LocationHeaderV3Data? = null,

    @SerializedName("search_snippet")
    @Expose
    val searchSnippet: LocationSearchViewData? = null,

    @SerializedName("template_mapping")
    @Expose
    val fieldTemplateMapping: ArrayList<FieldTemplateMapping>? = null,

    @SerializedName("address_replacement_config")
    @Expose
    val addressReplacementConfig: AddressReplacementConfig? = null,

    @SerializedName("templates")
    @Expose
    val fieldTemplates: ArrayList<FieldTemplate>? = null,

    @SerializedName("primary_button")
    @Expose
    val primaryButton: ButtonData? = null,

    @SerializedName("primary_button_enabled_color")
    @Expose
    val primaryButtonEnabledColor: ColorData? = null,

    @SerializedName("primary_button_disabled_color")
    @Expose
    val primaryButtonDisabledColor: ColorData? = null,

    @SerializedName("audio_instruction_snippet")
    @Expose
    val locationAudioData: LocationAudioData? = null,

    @SerializedName("form_field_snippet_type_2")
    @Expose
    val ofseContactDetails: FormFieldDataType2? = null,

    @SerializedName("top_snippets")
    @Expose
    val topSnippets: ArrayList<AddressTemplateTopSnippetData>? = null,

    @SerializedName("show_section_as_cards")
    @Expose
    val showSectionsCards: Boolean? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

) : Serializable
