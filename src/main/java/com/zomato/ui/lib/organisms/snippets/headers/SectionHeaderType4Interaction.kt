/*
 * Callback contract for a type-4 section header, with one call for a tap on the whole header and
 * one for its right button.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data

interface SectionHeaderType4Interaction {
    fun onHeaderType4Clicked(data: SectionHeaderType4Data?)

    fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?)
}
