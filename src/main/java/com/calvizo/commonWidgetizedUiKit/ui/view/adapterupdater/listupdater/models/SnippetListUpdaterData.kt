/*
 * Holds a universal adapter together with an updater of type T and an optional layout details
 * editor; only the updater is a var, so it can be swapped while the other two stay fixed.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.models

import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.base.ISnippetListUpdater
import com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.interfaces.LayoutDetailsEditor
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

import java.io.Serializable

data class SnippetListUpdaterData<T : ISnippetListUpdater>(
    val adapter: UniversalAdapter,
    var updater: T,
    val layoutDetailsModifier: LayoutDetailsEditor?
) : Serializable
