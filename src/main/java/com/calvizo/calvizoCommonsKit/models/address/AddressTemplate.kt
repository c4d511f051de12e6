/*
 * Groups an address form's templates, their field mappings, the default template id, a primary
 * button and a form-field snippet, all parsed from JSON by Gson.
 */
package com.calvizo.calvizoCommonsKit.models.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2

import java.io.Serializable
import java.util.ArrayList

data class AddressTemplate(

    @SerializedName("default_template_id")
    @Expose
    var selectedTemplateId: Int? = null,

    @SerializedName("template_mapping")
    @Expose
    val fieldTemplateMapping: ArrayList<FieldTemplateMapping>? = null,

    @SerializedName("templates")
    @Expose
    val fieldTemplates: ArrayList<FieldTemplate>? = null,

    @SerializedName("primary_button")
    @Expose
    val primaryButton: ButtonData? = null,

    @SerializedName("form_field_snippet_type_2")
    @Expose
    val radioButtonData: FormFieldDataType2? = null

): Serializable
