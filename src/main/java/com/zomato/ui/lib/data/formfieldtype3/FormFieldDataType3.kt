/*
 * Describes a form snippet made of a list of input fields and an id, with both read from JSON by
 * Gson.
 */
package com.zomato.ui.lib.data.formfieldtype3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.FormFieldInputDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormField

/**
 * Unlike the other fields, inputData has no JSON name or Expose mark; each instance starts with
 * its own empty map.
 */
data class FormFieldDataType3(
    @SerializedName("input_fields") @Expose var inputFields: ArrayList<FormField>? = null,
    @SerializedName("id") @Expose override var id: String? = null,
    override val inputData: java.util.HashMap<String, Any> = HashMap()
) : BaseSnippetData(), UniversalRvData, FormFieldInputDataProvider, IdentifiableData
