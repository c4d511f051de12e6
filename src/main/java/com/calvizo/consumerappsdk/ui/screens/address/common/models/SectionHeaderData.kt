/*
 * Holds a changeable section header title and reports view type 0 for every instance.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.models

import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.mvvm.TypedItem

import java.io.Serializable

data class SectionHeaderData(
    var title: ZTextData? = null
) : Serializable, TypedItem {
    override val type: Int
        get() = 0
}
