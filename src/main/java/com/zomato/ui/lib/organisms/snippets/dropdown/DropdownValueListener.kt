/*
 * Callable that refreshes a DropdownController's end icon with refocus set. DropdownController's
 * default endIconAction uses type 0, which skips inactive layouts.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown

internal class DropdownValueListener(private val controller: DropdownController, private val type: Int) :
    () -> Unit {
    override fun invoke() {
        when (type) {
            0 ->
                if (controller.layoutData?.isInactive != true)
                    controller.refreshEndIcon(clearInput = false, refocus = true)
            else -> controller.refreshEndIcon(clearInput = false, refocus = true)
        }
    }
}
