/*
 * A StaticTextView subtype that adds no members, constructors or behaviour of its own.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.util.AttributeSet

class StaticIconView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : StaticTextView(ctx, attrs, defStyleAttr, defStyleRes)
