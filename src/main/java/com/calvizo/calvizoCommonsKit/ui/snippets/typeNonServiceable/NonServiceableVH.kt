/*
 * Shows NonServiceableData in a LinearLayout inflated from DialogActionsBinding, with two texts,
 * an icon and two optional buttons. setData sets every bound view on each call, so the view can be
 * rebound to new data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeNonServiceable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.DialogActionsBinding
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData

class NonServiceableVH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<NonServiceableData> {

    /**
     * attachToParent is true, so the inflated layout becomes a child of this LinearLayout during
     * construction.
     */
    val binding =
        DialogActionsBinding
            .inflate(LayoutInflater.from(ctx), this, true)

    override fun setData(data: NonServiceableData?) {
        // Title goes to messageText and subtitle to titleText. When data is null, null is passed
        // to each setter.
        binding.messageText.setTextData(data?.title)
        binding.titleText.setTextData(data?.subtitle)
        binding.iconImage.setImageData(data?.imageURL)

        binding.positiveButton.apply {
            // Visibility is set to VISIBLE when the text is present and to GONE otherwise, so a
            // reused view shows a button again after binding data that has the text.
            if (data?.button1Text != null) {
                visibility = View.VISIBLE
                // Colors are set on every visible bind, so the red-on-white styling does not
                // depend on the layout's defaults.
                setBackgroundColor(ResourceUtils.getColor(R.color.sushi_red_500))
                setTextColor(ResourceUtils.getColor(R.color.sushi_white))
                text = data.button1Text
            } else {
                visibility = View.GONE
            }
        }

        binding.negativeButton.apply {
            // Same rule as the positive button but with the colors swapped: white background and
            // red text, shown only when button2Text is non-null.
            if (data?.button2Text != null) {
                visibility = View.VISIBLE
                setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
                setTextColor(ResourceUtils.getColor(R.color.sushi_red_500))
                text = data.button2Text
            } else {
                visibility = View.GONE
            }
        }
    }
}
