/*
 * Draws a rounded, shadowed grey placeholder for image snippets, styled entirely in its
 * constructor. Elevation is set on the view directly, not through a helper.
 */
package com.zomato.ui.lib.data.shimmers.imageType13

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.BGLayoutViewHolder
import com.zomato.ui.lib.R

class ShimmerImageSnippetType13VH(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(ctx, attrs, defStyleAttr), BGLayoutViewHolder<ShimmerImageSnippetDataType13> {
    init {
        // Places the image shimmer layout inside this ConstraintLayout.
        inflate(context, R.layout.layout_shimmer_image_snippet_type_13, this)
        // Sets the view to full width and 180 size units high, resolved to pixels through the
        // helper.
        layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                ViewUtils2.getDimenPixelOffset(R.dimen.size_180, context)
            )
        // Uses sushi_spacing_extra as the corner radius.
        ViewUtils2.setBackgroundAndRadius(
            bgColor = 0,
            cornerRadius = resources.getDimension(R.dimen.sushi_spacing_extra),
            viewGroup = this
        )
        // Runs after layoutParams is assigned; assigning them again afterwards would replace these
        // 12-unit side margins.
        ViewUtils2.setMarginsRes(this, left = R.dimen.dimen_12, right = R.dimen.dimen_12)
        // Sets only the shadow colours; the depth comes from the elevation below.
        ViewUtils2.setShadowColors(
            this,
            ContextCompat.getColor(context, R.color.sushi_grey_100),
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )

        // This elevation is what makes the configured shadow visible.
        this.elevation = resources.getDimension(R.dimen.sushi_spacing_mini)
        // Fills the card with grey_100, the same colour as the lighter shadow.
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_grey_100))
    }

    /**
     * Empty: the same placeholder is shown for any item.
     */
    override fun setData(type: ShimmerImageSnippetDataType13?) {

    }

}
