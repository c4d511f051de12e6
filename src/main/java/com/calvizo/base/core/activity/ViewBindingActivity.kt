/*
 * Inflates the subclass's binding through bindingInflater once the base onCreate has run, sets its
 * root as the content view and then calls setup. The binding is cleared in onDestroy before the
 * base breadcrumb is recorded.
 */
package com.calvizo.base.core.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class ViewBindingActivity<VB : ViewBinding> : BaseActivity() {

    private var _binding: VB? = null

    abstract val bindingInflater: (LayoutInflater) -> VB

    /**
     * Only valid between onCreate and onDestroy, because _binding is null outside that window.
     */
    val binding: VB
        get() = _binding as VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = bindingInflater.invoke(layoutInflater)
        setContentView(requireNotNull(_binding).root)
        setup()
    }

    abstract fun setup()

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
