/*
 * Carries an index, an optional value and optional layout config that VerticalContainerDelegate
 * hands to the view's updateItem.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical

import com.zomato.ui.atomiclib.data.config.LayoutConfigData

class ExtraPayload(
    val index: Int,
    val value: Any? = null,
    val layoutConfig: LayoutConfigData? = null
)
