/*
 * Describes the second version of the cooking instruction action: a header title and subtitle,
 * per-item instructions, sections, a bottom message and a postback string. Every property defaults
 * to null, so a constructor argument that is left out stays null. equals, hashCode and toString
 * all walk the six properties in the same declaration order.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable
import java.util.ArrayList

/**
 * items and sectionData are declared as ArrayList rather than List, so whatever fills them must
 * supply that concrete type.
 */
public final data class AddCookingInstructionV2Action(@SerializedName("header_title") @Expose val headerTitle: TextData? = null, @SerializedName("header_subtitle") @Expose val headerSubtitle: TextData? = null, @SerializedName("items") @Expose val items: ArrayList<ItemInstructionData>? = null, @SerializedName("section_data") @Expose val sectionData: ArrayList<CookingInstructionSectionData>? = null, @SerializedName("bottom_message") @Expose val bottomMessage: TextData? = null, @SerializedName("postback_params") @Expose val postbackParams: String? = null) : Serializable {

    /**
     * Stops at the first property that differs; postbackParams is compared as a plain string.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AddCookingInstructionV2Action) {
            return false
        }
        if (headerTitle != other.headerTitle) {
            return false
        }
        if (headerSubtitle != other.headerSubtitle) {
            return false
        }
        if (items != other.items) {
            return false
        }
        if (sectionData != other.sectionData) {
            return false
        }
        if (bottomMessage != other.bottomMessage) {
            return false
        }
        if (postbackParams != other.postbackParams) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // The nested folds make property order matter, so swapping the headerTitle and
        // headerSubtitle values generally changes the hash; null properties add 0.
        return (31 * (31 * (31 * (31 * (31 * (headerTitle?.hashCode() ?: 0) + (headerSubtitle?.hashCode() ?: 0)) + (items?.hashCode() ?: 0)) + (sectionData?.hashCode() ?: 0)) + (bottomMessage?.hashCode() ?: 0)) + (postbackParams?.hashCode() ?: 0))
    }

    public override fun toString(): String {
        // Each list prints through its own toString, so the length of the result grows with items
        // and sectionData.
        return "AddCookingInstructionV2Action(headerTitle=" + headerTitle + ", headerSubtitle=" + headerSubtitle + ", items=" + items + ", sectionData=" + sectionData + ", bottomMessage=" + bottomMessage + ", postbackParams=" + postbackParams + ")"
    }
}
