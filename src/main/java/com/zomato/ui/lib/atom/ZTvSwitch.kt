package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.lib.R

/**
 * A two-tab switch: its layout holds a left and a right button (ids left_button and right_button),
 * and a tap on either tells the [TabSelectionListener] the position tapped, 0 for the left one
 * and 1 for the right one. Colours and texts are set by the owner of the switch.
 */
class ZTvSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Hears which tab of the switch was tapped. */
    interface TabSelectionListener {
        fun onTabSelected(position: Int)
    }

    private var tabSelectionListener: TabSelectionListener? = null

    /** Sets the listener of the taps on the two buttons; the latest one set is used. */
    fun setZTvSwitchInteraction(listener: TabSelectionListener?) {
        tabSelectionListener = listener
        bindButtons()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindButtons()
    }

    private fun bindButtons() {
        findViewById<View?>(R.id.left_button)?.setOnClickListener { tabSelectionListener?.onTabSelected(0) }
        findViewById<View?>(R.id.right_button)?.setOnClickListener { tabSelectionListener?.onTabSelected(1) }
    }
}
