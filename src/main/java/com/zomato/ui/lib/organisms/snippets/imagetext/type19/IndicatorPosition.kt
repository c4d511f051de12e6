/*
 * Lists where an indicator is placed, with none for no indicator.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

enum class IndicatorPosition {
    outside, inside, right, none
}
