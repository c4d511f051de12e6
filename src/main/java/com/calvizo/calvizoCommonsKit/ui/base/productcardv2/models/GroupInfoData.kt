/*
 * Serializable group record holding an id, its GroupActions, a list of variant items and a
 * variantListKey. Every field except id is mutable.
 */
package com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models

import com.calvizo.calvizoCommonsKit.models.product.GroupActions
import java.io.Serializable

data class GroupInfoData(
        val id: Int? = null,
        var actions : GroupActions? = null,
        var variantDataList : List<Any>? = null,
        var variantListKey: String? = null
) : Serializable
