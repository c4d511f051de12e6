/*
 * Carries the Gson-mapped, all-optional title, prefix icon and spacing for one bullet row, and is
 * Serializable.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.item

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Spacing stays a raw string that BulletPointItemView parses into padding, falling back to micro
 * top and bottom padding when that parse yields null.
 */
data class BulletPointItemData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    
    @SerializedName("prefix_icon")
    @Expose
    val prefixIcon: IconData? = null,

    @SerializedName("spacing")
    @Expose
    val spacing: String? = null
) : Serializable
