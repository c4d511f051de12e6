/*
 * Exposes SushiRadioButton under this library's name, with the default style attribute set to
 * radioButtonStyle.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.R
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton

class ZRadioButton @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.radioButtonStyle
) : SushiRadioButton(ctx, attrs, defStyle)
