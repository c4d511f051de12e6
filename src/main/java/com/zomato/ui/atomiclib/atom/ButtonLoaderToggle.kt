package com.zomato.ui.atomiclib.atom

/**
 * The work of [ZButtonWithLoader.runWhenLaidOut]: shows or hides the loader once the button has a
 * width, run at once or posted until the button is laid out.
 */
class ButtonLoaderToggle(
    private val loader: ZButtonWithLoader,
    private val showLoader: Boolean,
    private val applyIcons: Boolean?
) : () -> Unit {

    override fun invoke() = loader.toggleLoader(showLoader, applyIcons)
}
