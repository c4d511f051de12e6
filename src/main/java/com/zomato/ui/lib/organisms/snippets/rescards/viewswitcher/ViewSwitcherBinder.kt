/*
 * Declares one bind operation that takes a nullable bottom image-subtitle holder.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import com.zomato.ui.lib.organisms.snippets.rescards.BottomImageSubtitleHolder

interface ViewSwitcherBinder<U> {
    fun bind(data: BottomImageSubtitleHolder?)
}
