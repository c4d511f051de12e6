/*
 * Declares a switch view that adds nothing to SushiSwitch except defaulting the style attribute to
 * switchStyle and the style resource to 0.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StyleRes
import com.zomato.sushilib.R
import com.zomato.sushilib.molecules.inputfields.SushiSwitch

class ZSwitch @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.switchStyle,
    @StyleRes defStyleRes: Int = 0
) : SushiSwitch(ctx, attrs, defStyleAttr, defStyleRes)
