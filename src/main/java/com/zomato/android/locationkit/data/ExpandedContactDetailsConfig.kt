/*
 * Bundles a contact-details form field, a flag for whether it is the default view, and spacing for
 * its layout. The first two come from JSON keys, while the layout config starts with a default
 * value.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2

import java.io.Serializable

data class ExpandedContactDetailsConfig(
    @Expose
    @SerializedName("form_field_snippet_type_2")
    val expandedContactDetails: FormFieldDataType2? = null,
    @Expose
    @SerializedName("is_default_view")
    var isDefaultView: Boolean? = null,
    var layoutConfig: LayoutConfigData? = LayoutConfigData(
        topSpace = R.dimen.sushi_spacing_femto,
        horizontalSpace = R.dimen.sushi_spacing_femto
    ),
) : Serializable {
    override fun toString(): String {
        return "ExpandedContactDetailsConfig(" +
            "expandedContactDetails=$expandedContactDetails, " +
            "isDefaultView=$isDefaultView, " +
            "layoutConfig=$layoutConfig)"
    }
}
