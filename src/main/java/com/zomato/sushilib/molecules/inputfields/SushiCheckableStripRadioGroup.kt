package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * A vertical group of [SushiCheckableStrip]s of which at most one is checked: checking one unchecks
 * the one checked before. The listener hears each change with the strip's id (callers give each
 * strip its position as id) and whether it is now checked.
 */
open class SushiCheckableStripRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Hears strips of the group being checked or unchecked. */
    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(group: SushiCheckableStripRadioGroup, checkedId: Int, isChecked: Boolean)
    }

    private var listener: OnCheckedChangeListener? = null
    private var updating = false

    /** The id of the checked strip, or View.NO_ID. */
    var checkedId: Int = View.NO_ID
        private set

    init {
        orientation = VERTICAL
    }

    /** Sets the listener of check changes. */
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        val strip = child as? SushiCheckableStrip ?: return
        if (strip.isChecked) checkedId = strip.id
        strip.setOnCheckedChangeListener { changed, isChecked -> onStripChanged(changed, isChecked) }
    }

    /** Keeps one strip checked and tells the listener. */
    private fun onStripChanged(strip: SushiCheckableStrip, isChecked: Boolean) {
        if (updating) return
        if (isChecked) {
            updating = true
            for (index in 0 until childCount) {
                val other = getChildAt(index) as? SushiCheckableStrip ?: continue
                if (other !== strip && other.isChecked) {
                    other.isChecked = false
                    listener?.onCheckedChanged(this, other.id, false)
                }
            }
            updating = false
            checkedId = strip.id
        } else if (checkedId == strip.id) {
            checkedId = View.NO_ID
        }
        listener?.onCheckedChanged(this, strip.id, isChecked)
    }
}
