package com.calvizo.calvizoCommonsKit.ui.toolbar

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.ToolbarBinding
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.n0

/**
 * A null listener leaves existing click handlers untouched instead of clearing them.
 */
fun ToolbarBinding.setClickListeners(listener: ToolbarActionListener?) {
    listener?.let {
        rightIcon.setOnClickListener { listener.onRightIconClick() }
        leftIcon.setOnClickListener { listener.onLeftIconClick() }
        rightTitle.setOnClickListener { listener.onRightTitleClick() }
        rightLottie.setOnClickListener { listener.onRightLottieClick() }
        rightIconSecond.setOnClickListener { listener.onRightIcon2Click() }
    }
}

/**
 * A null title leaves the current text in place.
 */
fun ToolbarBinding.setTitleText(text: String?) {
    text?.let {
        // Only the text and the colour are given here; every other styling argument is passed as
        // null or 0.
        val zTextData = ZTextData.Companion.b(
            34, TextData(text), null, null, null, null, null, 0, R.color.sushi_black
        )
        n0.p2(title, zTextData)
    }
}
