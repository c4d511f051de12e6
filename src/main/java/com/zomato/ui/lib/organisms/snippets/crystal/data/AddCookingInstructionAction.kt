/*
 * Holds a cooking instruction action read from JSON with Gson: a plain-string header title, a list
 * of CookingInstructionItemData and a bottom TextData. It is Serializable, so it can be written
 * with Java serialization.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data


import com.calvizo.base.core.extensions.BuilderExtensionsKt
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

public final data class AddCookingInstructionAction(@SerializedName("header_title") @Expose val headerTitle: String?, @SerializedName("items") @Expose val cookingInstructionItemList: List<CookingInstructionItemData>?, @SerializedName("bottom_text") @Expose val bottomText: TextData?) : Serializable {

    /**
     * Equality checks the three properties in order, and the list is compared element by element,
     * so equal items in the same order match.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AddCookingInstructionAction) {
            return false
        }
        if (headerTitle != other.headerTitle) {
            return false
        }
        if (cookingInstructionItemList != other.cookingInstructionItemList) {
            return false
        }
        if (bottomText != other.bottomText) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // Each property hash is folded in with multiplier 31, and null counts as 0; with all three
        // null the result is 0.
        return (31 * (31 * (headerTitle?.hashCode() ?: 0) + (cookingInstructionItemList?.hashCode() ?: 0)) + (bottomText?.hashCode() ?: 0))
    }

    public override fun toString(): String {
        return BuilderExtensionsKt.buildStringList("AddCookingInstructionAction(headerTitle=", cookingInstructionItemList, headerTitle, ", cookingInstructionItemList=", ", bottomText=").append(bottomText).append(")").toString()
    }
}
