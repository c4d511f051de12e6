/*
 * Shows a titled progress bar filled from a ProgressData, or hides itself when given none. The
 * layout is inflated into this view once, at construction. Each call to setDataWithVisibility then
 * sets the title text and the bar's progress, background and gradient colours.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.ProgressData
import com.calvizo.calvizoCommonsKit.databinding.ProgressInfoBinding
import com.zomato.ui.atomiclib.data.text.ZTextData

class ProgressInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: ProgressInfoBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.qd_progress_bar_info, this)
        // Binding to this view works only because the inflate call above has already attached the
        // layout's children to it.
        binding = ProgressInfoBinding.bind(this)
    }

    fun setDataWithVisibility(data: ProgressData?) {
        if (data != null) {
            val titleData = data.titleData
            binding.textView.bindTextDataWithDefaults(
                ZTextData.create(40, titleData, defaultColor = R.color.sushi_white)
            )
            with(binding.progressBar) {
                // A null start progress is shown as 0.
                setProgress(data.startProgress?.toInt() ?: 0)
                setBackGroundColor(data.bgColor)
                setGradientColor(data.progressColors)
            }
            // The view is made visible only after the title and the bar are filled, and a null
            // call hides it without clearing the earlier values.
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }
}
