/*
 * Defines what a model must supply to open a page as an activity: a fragment to host, a class, and
 * an optional bottom sheet variant.
 */
package com.calvizo.calvizoCommonsKit.models.base

import com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment

interface QDActivityModel : QDPageModel {
    /**
     * By default, forceNew is false and no transition flag or transition data is passed.
     */
    fun createFragmentInstance(forceNew: Boolean = false, transitionFlag: Boolean? = null, transitionData: ScreenTransitionData? = null) : ViewBindingFragment<*>

    /**
     * Returns null when the model has no bottom sheet form.
     */
    fun createBottomSheetModel(preferFullscreen: Boolean): QDBottomSheetModel?

    override fun getClazz(): Class<*>
}
