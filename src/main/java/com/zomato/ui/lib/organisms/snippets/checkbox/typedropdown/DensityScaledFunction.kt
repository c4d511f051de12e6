package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

/**
 * Duration of the expand (mode 1) or collapse (mode 0) of a dropdown container's child checkboxes
 * for a given height: the height in pixels converted to density-independent units, truncated,
 * then doubled, so both directions run at the same speed. For example, 300 px at density 3.0 gives
 * 100, returned as 200 ms.
 */
class DensityScaledFunction(
    private val container: ZMultiSelectDropdownContainer,
    private val mode: Int,
) : (Int) -> Long {

    override fun invoke(heightPx: Int): Long {
        val density = container.resources.displayMetrics.density
        return when (mode) {
            0 -> 2L * (heightPx / density).toLong()
            else -> 2L * (heightPx / density).toLong()
        }
    }
}
