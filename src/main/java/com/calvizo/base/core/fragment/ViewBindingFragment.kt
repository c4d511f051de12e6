/*
 * Base fragment that inflates a binding in onCreateView and then calls initViews from
 * onViewCreated; both overrides are final, so subclasses supply only the inflater and setup.
 */
package com.calvizo.base.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class ViewBindingFragment<VB : ViewBinding> : BaseFragment() {
    lateinit var binding: VB

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun initViews()

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // False is passed because the fragment manager adds the returned root to the container
        // itself.
        binding = getBindingInflater().invoke(inflater, container, false)
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
