/*
 * Shows a FeatureDescriptionData as an icon, a title and a stack of sub-point rows. The
 * constructor inflates the layout into this LinearLayout. setData fills in the icon and title,
 * then rebuilds the rows from the detail list.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeFeatureDescription

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.IconLabelRowBinding2
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class FeatureDescriptionVH @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<FeatureDescriptionData> {
    val binding: IconLabelRowBinding2

    init {
        binding = IconLabelRowBinding2.inflate(LayoutInflater.from(ctx), this, true)
    }

    override fun setData(data: FeatureDescriptionData?) {
        with(binding) {

            // A null image, or null data, hides the icon with GONE so it takes no space; the title
            // below follows the same rule.
            if (data?.img != null) {
                ViewUtils2.setImageData(labelRowIcon, data.img)
            } else labelRowIcon.visibility = View.GONE

            if (data?.title != null) {
                ViewUtils2.setZTextData(labelRowTitle, data?.title)
            } else labelRowTitle.visibility = View.GONE

            val layoutInflater = LayoutInflater.from(context)
            // Old rows are removed before new ones are added, because the view is rebound when
            // reused. Null details leave the list empty.
            labelRow.removeAllViews()
            data?.details?.forEach {
                val sectionView = layoutInflater.inflate(R.layout.qd_sub_point, labelRow, false)
                val tvDisplayFeatures = sectionView.findViewById<ZTextView>(R.id.know_more_subpoint)
                ViewUtils2.setZTextData(tvDisplayFeatures, it)
                labelRow.addView(sectionView)

            }
        }
    }


}
