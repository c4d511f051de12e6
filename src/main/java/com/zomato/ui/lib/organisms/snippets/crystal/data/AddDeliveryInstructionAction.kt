/*
 * Carries a delivery instruction input read from JSON: a string header, title and subtitle texts,
 * a placeholder, a postback string and an optional maximum text length. Besides being
 * Serializable, it implements UniversalRvData and RvItemHelper, so it can be passed wherever those
 * library types are accepted. equals, hashCode and toString each cover all six properties.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.calvizo.base.core.extensions.BuilderExtensionsKt
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

import java.io.Serializable

/**
 * maxTextLength is null when no limit is supplied, and nothing here checks that a given value is
 * positive.
 */
public final data class AddDeliveryInstructionAction(@SerializedName("header_title") @Expose val headerTitle: String? = null, @SerializedName("title") @Expose val title: TextData? = null, @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null, @SerializedName("placeholder") @Expose val placeholder: TextData? = null, @SerializedName("postback_params") @Expose val postBackParams: String? = null, @SerializedName("max_text_length") @Expose val maxTextLength: Int? = null) : UniversalRvData, RvItemHelper, Serializable {

    /**
     * All six properties have to match; two instances that differ only in maxTextLength, for
     * example 50 against null, are unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AddDeliveryInstructionAction) {
            return false
        }
        if (headerTitle != other.headerTitle) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (subtitle1 != other.subtitle1) {
            return false
        }
        if (placeholder != other.placeholder) {
            return false
        }
        if (postBackParams != other.postBackParams) {
            return false
        }
        if (maxTextLength != other.maxTextLength) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // With every property null the hash is 0; if only maxTextLength is set, to 5, the hash is
        // 5, because an Int hashes to itself and is added last with no multiplier.
        return (31 * (31 * (31 * (31 * (31 * (headerTitle?.hashCode() ?: 0) + (title?.hashCode() ?: 0)) + (subtitle1?.hashCode() ?: 0)) + (placeholder?.hashCode() ?: 0)) + (postBackParams?.hashCode() ?: 0)) + (maxTextLength?.hashCode() ?: 0))
    }

    public override fun toString(): String {
        // Each property is copied into a local first, and the output keeps declaration order.
        val headerTitle = this.headerTitle
        val title = this.title
        val subtitle1 = this.subtitle1
        val placeholder = this.placeholder
        val postBackParams = this.postBackParams
        val maxTextLength = this.maxTextLength
        val sb = StringBuilder("AddDeliveryInstructionAction(headerTitle=")
        sb.append(headerTitle)
        sb.append(", title=")
        sb.append(title)
        sb.append(", subtitle1=")
        // subtitle1, the placeholder label and value, and the postBackParams label are appended
        // through BuilderExtensionsKt.appendTextPair; the remaining parts are added with plain
        // appends.
        BuilderExtensionsKt.appendTextPair(sb, subtitle1, ", placeholder=", placeholder, ", postBackParams=")
        sb.append(postBackParams)
        sb.append(", maxTextLength=")
        sb.append(maxTextLength)
        sb.append(")")
        return sb.toString()
    }
}
