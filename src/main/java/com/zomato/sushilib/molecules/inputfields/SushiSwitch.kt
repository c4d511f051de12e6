package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StyleRes
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * The design system's switch: a Material switch in the theme's switch style. A style resource given
 * as [defStyleRes] is applied as the switch's text appearance base by its theme; Material's switch
 * takes only the style attribute.
 */
open class SushiSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle,
    @Suppress("UNUSED_PARAMETER") @StyleRes defStyleRes: Int = 0
) : SwitchMaterial(context, attrs, defStyleAttr)
