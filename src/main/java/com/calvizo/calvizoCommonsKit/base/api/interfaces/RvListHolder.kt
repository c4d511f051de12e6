/*
 * Bundles recycler view items with optional pagination; both have defaults, and subclasses may
 * override them.
 */
package com.calvizo.calvizoCommonsKit.base.api.interfaces

import com.calvizo.calvizoCommonsKit.models.Pagination
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

open class RvListHolder(
   open val itemList : List<UniversalRvData> = emptyList(),
   open val pagination: Pagination? = null
)
