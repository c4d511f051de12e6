/*
 * A ConstraintLayout filled from the image grid binding. It sets its own size to wrap its content
 * in width and fill its parent in height, with the mini spacing as padding on all four sides.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.ImageGridBinding2
import com.zomato.ui.atomiclib.utils.ViewUtils2

class VerticalGroupImageGrid @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ImageGridBinding2

    init {
        // Use the generated ViewBinding class
        binding = ImageGridBinding2.inflate(LayoutInflater.from(context), this)

        // A parent that adds this view with layout params of its own replaces these.
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )
        layoutParams = params
        ViewUtils2.setPaddingDimens(
            this,
            R.dimen.sushi_spacing_mini,
            R.dimen.sushi_spacing_mini,
            R.dimen.sushi_spacing_mini,
            R.dimen.sushi_spacing_mini
        )
    }

}
