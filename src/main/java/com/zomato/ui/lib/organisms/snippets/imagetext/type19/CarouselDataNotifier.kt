/*
 * Pairs an optional toggle button state with its carousel position.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.lib.data.button.ToggleButtonData

data class CarouselDataNotifier(val data: ToggleButtonData? = null, val position: Int)
