/*
 * Describes an optional title, subtitle, left and right icons, background and bottom radius for
 * one list row; it is Serializable and reports whatever view type the caller passes.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.models

import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.mvvm.TypedItem

import java.io.Serializable

data class LocationTextIconData(
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val leftIcon: IconData? = null,
    val rightIcon: IconData? = null,
    val bgConfig: BgConfig? = null,
    val bottomRadius: Float? = null,
    val itemType: Int,
): Serializable, TypedItem {
    /**
     * Returns itemType unchanged, so one class can fill several row types.
     */
    override val type: Int
        get() = itemType
}
