package com.calvizo.calvizoCommonsKit.base.ui.viewholder

import androidx.viewbinding.ViewBinding
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder

/**
 * Keeps the binding so a bind step can reach the views without finding them again.
 */
class BindingViewHolder<T : ViewBinding> // ViewHolder whose item view is the binding's root
    (val binding: T) : BaseViewHolder(binding.root)
