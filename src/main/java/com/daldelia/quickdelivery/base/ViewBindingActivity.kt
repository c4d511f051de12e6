package com.daldelia.quickdelivery.base

import androidx.viewbinding.ViewBinding

/**
 * The quick delivery screens' view binding activity is the commons kit's one: the same inflater,
 * binding and setup(savedInstanceState) flow under the name that these callers import.
 */
typealias ViewBindingActivity<VB> = com.calvizo.calvizoCommonsKit.base.ui.activity.ViewBindingActivity<VB>
