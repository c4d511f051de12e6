/*
 * Radio group of checkable strips that adds nothing to its superclass and exposes the three view
 * constructors through JvmOverloads.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.molecules.inputfields.SushiCheckableStripRadioGroup

class ZCheckableStripRadioGroup @JvmOverloads constructor(ctx: Context,
                                                          attrs: AttributeSet? = null,
                                                          defStyleAttr: Int = 0) : SushiCheckableStripRadioGroup(ctx, attrs, defStyleAttr)
