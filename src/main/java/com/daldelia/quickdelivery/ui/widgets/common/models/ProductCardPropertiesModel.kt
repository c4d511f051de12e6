/*
 * Bundles the optional layout, call-to-action, variant and group settings for a product card, and
 * gives the class value semantics by hand. equals, hashCode and toString each cover all seven
 * constructor properties in the same order. Two instances with equal fields therefore compare
 * equal, hash alike and print alike.
 */
package com.daldelia.quickdelivery.ui.widgets.common.models

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.calvizo.calvizoCommonsKit.models.product.GroupActions
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class ProductCardPropertiesModel(
    val spanLayoutConfig: SpanLayoutConfig? = null,
    val bCtaData: BCtaData? = null,
    val productCardType: String? = null,
    val onVariantChange: Boolean? = null,
    val variantList: List<WidgetModel<BaseWidgetData>>? = null,
    val groupId: Int? = null,
    val groupActions: GroupActions? = null
) {

    /**
     * Checks each field with its type's own equals, and stops at the first mismatch. A null
     * matches only another null. variantList is compared through List equality, so both element
     * order and length count.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductCardPropertiesModel) return false

        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bCtaData != other.bCtaData) return false
        if (productCardType != other.productCardType) return false
        if (onVariantChange != other.onVariantChange) return false
        if (variantList != other.variantList) return false
        if (groupId != other.groupId) return false
        if (groupActions != other.groupActions) return false

        return true
    }

    /**
     * Folds each field's hash into the result with the multiply-by-31 step, using 0 for null, so
     * an instance with every field null hashes to 0. Any field added to equals must also be added
     * here, or equal objects could hash differently.
     */
    override fun hashCode(): Int {
        var result = spanLayoutConfig?.hashCode() ?: 0
        result = 31 * result + (bCtaData?.hashCode() ?: 0)
        result = 31 * result + (productCardType?.hashCode() ?: 0)
        result = 31 * result + (onVariantChange?.hashCode() ?: 0)
        result = 31 * result + (variantList?.hashCode() ?: 0)
        result = 31 * result + (groupId?.hashCode() ?: 0)
        result = 31 * result + (groupActions?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field in constructor order through each value's own toString. A null field
     * appears as null.
     */
    override fun toString(): String {
        return "ProductCardPropertiesModel(spanLayoutConfig=$spanLayoutConfig, bCtaData=$bCtaData, productCardType=$productCardType" +
            ", onVariantChange=$onVariantChange, variantList=$variantList, groupId=$groupId, groupActions=$groupActions)"
    }

}
