/*
 * Wires one header child's click listener; [type] picks how the target is cast and which code is
 * passed to a HeaderType4ClickListener bound to the same [view].
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4

import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.zomato.ui.atomiclib.atom.ZTextView

// Attaches the header's click listeners; [type] selects which child view is wired
class HeaderClickConfigurer(
    private val view: HeaderType4View,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        // Type 0 passes code 2 and type 1 passes code 0, so the type and the listener code are not
        // the same number.
        when (type) {

            0 -> {
                val titleView = target as ZTextView
                titleView.setOnClickListener(HeaderType4ClickListener(view, 2))
            }

            1 -> {
                val buttonView = target as ZTextView
                buttonView.setOnClickListener(HeaderType4ClickListener(view, 0))
            }

            else -> {
                val rightIcon = target as CalvizoIconView
                // Every other type is cast as the right icon, which gets no listener when its
                // click action or header data is null.
                if (view.headerData
                        ?.rightIcon?.clickAction != null
                ) {
                    rightIcon.setOnClickListener(HeaderType4ClickListener(view, 1))
                }
            }
        }
    }
}
