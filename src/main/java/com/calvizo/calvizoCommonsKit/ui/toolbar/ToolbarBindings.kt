/*
 * Extension functions on the generated ToolbarBinding. One routes clicks from five toolbar views
 * to a ToolbarActionListener. The other builds styled text for the title view.
 */
package com.calvizo.calvizoCommonsKit.ui.toolbar

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.ToolbarBinding
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

fun ToolbarBinding.setClickListeners(listener: ToolbarActionListener?) {
    // A null listener leaves any existing click listeners in place rather than clearing them.
    listener?.let {
        ivToolbarRight.setOnClickListener { listener.onRightIconClick() }
        ivToolbarLeft.setOnClickListener { listener.onLeftIconClick() }
        tvToolbarRightTitle.setOnClickListener { listener.onRightTitleClick() }
        rightLottie.setOnClickListener { listener.onRightLottieClick() }
        ivToolbarRightIcon2.setOnClickListener { listener.onRightIcon2Click() }
    }
}

fun ToolbarBinding.setTitleText(text: String?) {
    // Null text leaves the current title unchanged.
    text?.let {
        // The text type, the string and the sushi_black colour go into one ZTextData, which
        // ViewUtils2 then applies to the title view.
        val zTextData = ZTextData.create(
            type = 34, textData = TextData(text), textColorRes = R.color.sushi_black
        )
        ViewUtils2.setTextData(tvToolbarTitle, zTextData)
    }
}
