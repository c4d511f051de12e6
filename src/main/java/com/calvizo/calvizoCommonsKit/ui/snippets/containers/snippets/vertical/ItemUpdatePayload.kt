/*
 * Carries a target position, the row data and optional layout config that
 * VerticalContainerDelegate hands to the view's insertItem.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ItemUpdatePayload(
    val position: Int,
    val itemData: UniversalRvData,
    val layoutConfig: LayoutConfigData? = null
)
