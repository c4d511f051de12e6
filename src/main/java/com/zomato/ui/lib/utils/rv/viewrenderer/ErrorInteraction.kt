package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Hears the taps on the button of an error row (such as "Retry"), with the button's data, so the
 * page can run its action.
 */
interface ErrorInteraction {
    fun onErrorButtonClicked(buttonData: ButtonData)
}
