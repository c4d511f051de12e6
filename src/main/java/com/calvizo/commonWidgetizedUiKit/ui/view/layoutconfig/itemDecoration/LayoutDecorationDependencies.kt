/*
 * Bundles an adapter with the layout-details source; LayoutBackgroundDecoration reads its
 * per-position values through that source.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.itemDecoration

import com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.interfaces.LayoutDetailsProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class LayoutDecorationDependencies

    constructor(val adapter: UniversalAdapter, val layoutDetailsHolder: LayoutDetailsProvider)
