/*
 * Exposes per-position nullable layout details that the layout helpers read by index.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.interfaces

import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails

interface LayoutDetailsProvider {
    val layoutDetails: List<CwLayoutDetails?>
}
