package com.calvizo.calvizoCommonsKit.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.calvizo.calvizoCommonsKit.ui.spacing.CalvizoSpacingConfig
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/**
 * Base fragment for pages whose layout comes from a view binding. The subclass names the binding's
 * inflate function; the view is inflated here, and setup runs once the view exists, with the
 * saved state the fragment was created from.
 */
abstract class ViewBindingFragment<VB : ViewBinding> : BaseFragment() {

    private var _binding: VB? = null

    /**
     * Valid from onCreateView to onDestroyView; reading it outside that range throws.
     */
    val binding: VB
        get() = requireNotNull(_binding)

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun setup(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false: the fragment manager attaches the returned view itself.
        val bindingImpl = getBindingInflater().invoke(inflater, container, false)
        _binding = bindingImpl
        return bindingImpl.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup(savedInstanceState)
    }

    /**
     * Spacing rules for the page's list; a page may answer null to use the base rules alone.
     */
    open fun getSpacingHelper(adapter: UniversalAdapter): SpacingHelper? = SpacingHelper()

    fun getSpacingConfigProvider(adapter: UniversalAdapter): SpacingItemDecoration.SpacingProvider =
        CalvizoSpacingConfig(adapter, getSpacingHelper(adapter) ?: SpacingHelper())

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the old view hierarchy while it is on the back
        // stack.
        _binding = null
    }
}
