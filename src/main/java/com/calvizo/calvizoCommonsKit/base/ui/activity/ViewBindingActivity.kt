package com.calvizo.calvizoCommonsKit.base.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.calvizo.calvizoCommonsKit.utils.CommonUtils

/**
 * Use this base class for any activity which has a viewbinding
 */
abstract class ViewBindingActivity<VB: ViewBinding> : BaseActivity() {

    abstract val bindingInflater: (LayoutInflater) -> VB

    private var _binding: ViewBinding? = null
    /**
     * This cast fails before initializeBinding and after onDestroy, when _binding is null.
     */
    val binding: VB get() = _binding as VB

    /**
     * initialize the binding in main thread on create of an activity
     */
    final override fun initializeBinding() {
        // The layout is inflated without a parent, and this view becomes the whole content view.
        val baseBinding = bindingInflater(layoutInflater)
        _binding = baseBinding
        setContentView(requireNotNull(_binding).root)
    }

    fun isInResumedState() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /**
     * Clear the binding on destroy of an activity
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy, so code in the superclass's destroy can still read
        // binding.
        _binding = null
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun preSetup(savedInstanceState: Bundle?) {
        super.preSetup(savedInstanceState)
        // App init runs before the class-loader fix and super.onCreate, so it is ready before any
        // restored state is used.
        CommonUtils.triggerAppInit(this)
    }
}
