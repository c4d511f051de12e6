package com.zomato.ui.lib.organisms.snippets.imagetext.v4type5

/**
 * Item data that carries the width (pixels) its list gives it; null leaves the width to the view.
 * The stacked gallery reads it to offset and scale its cards.
 */
interface AvailableWidthProvider {
    var availableWidth: Int?
}
