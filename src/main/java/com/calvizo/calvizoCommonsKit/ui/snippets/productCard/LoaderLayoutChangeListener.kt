/*
 * One-shot layout listener. On its first layout change it detaches itself from the view, then
 * calls runWhenLaidOut on the loader with the flag it was built with.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCard

import android.view.View
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader

internal class LoaderLayoutChangeListener(
    private val loader: ZButtonWithLoader,
    private val arg: Boolean
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        loader.runWhenLaidOut(null, arg)
    }
}
