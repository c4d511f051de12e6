/*
 * Lays out a centred horizontal row of PrefixMediaTextView items from a container model, reusing
 * existing children where it can and adding or hiding children to match the item count. setData
 * stores the model in containerData, binds each item through PrefixMediaTextView.bindData, and
 * sizes each item's padding and end margin through applyLayout. applyLayout reads containerData
 * for the margin, so the model must be stored before any item is laid out. After the items are
 * bound, the row gets its rounded gradient background and its alignment.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextContainerData
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextData
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.orZero
import com.calvizo.calvizoCommonsKit.utils.extensions.parsePaddingConfig
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.setPaddingConfig

class HorizontalMediaTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Used as each item's top and bottom padding, and also as the end margin when the container
     * gives no item spacing.
     */
    private val verticalPadding: Int = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_2)
    private val minItemWidth: Int = ResourceUtils.getDimensionPixelSize(com.calvizo.calvizoCommonsKit.R.dimen.dimen_14)
    var containerData: HorizontalMediaTextContainerData? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }


    fun setData(data: HorizontalMediaTextContainerData?) {
        // A null model only hides the row; containerData and the children keep their previous
        // state.
        if (data == null) {
            this.visibility = View.GONE
            return
        }
        containerData = data
        this.visibility = View.VISIBLE
        // orZero makes a missing item list count as zero, so the else branch runs and hides every
        // child. Example: 1 child and 3 items reuses child 0 and appends two new views.
        if (childCount < containerData?.items?.size.orZero()) {
            containerData?.items?.forEachIndexed { index, item->
                val view = getChildAt(index) as? PrefixMediaTextView
                if (view != null) {
                    PrefixMediaTextView.bindData(view, item)
                    applyLayout(view, item)
                } else {
                    val prefixMediaTextView = PrefixMediaTextView(context).apply {
                        // LinearLayout params are set here so that applyLayout's cast succeeds and
                        // its marginEnd takes effect before the view is added.
                        layoutParams = LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        gravity = Gravity.CENTER_VERTICAL
                        minimumWidth = minItemWidth
                    }
                    applyLayout(prefixMediaTextView, item)
                    PrefixMediaTextView.bindData(prefixMediaTextView, item)
                    addView(prefixMediaTextView)
                }
            }
        } else if (childCount >=  containerData?.items?.size.orZero()) {
            run loop@{
                children.forEachIndexed { index, view ->
                    val item = containerData?.items?.getOrNull(index) ?: run {
                        view.visibility = GONE
                        // Acts as a continue, so later children are still visited and hidden.
                        return@forEachIndexed
                    }
                    // Stop at the first child that is not a PrefixMediaTextView
                    val textView = view as? PrefixMediaTextView ?: return@loop
                    PrefixMediaTextView.bindData(textView, item)
                    applyLayout(textView, item)
                }
            }
        }

        // Radii are in dp, and a missing value gives 0.
        val topLeft = containerData?.bgConfig?.topRadius?.let {
            it.dpToPxFloat()
        } ?: 0f
        val bottomRight = containerData?.bgConfig?.bottomRadius?.let {
            it.dpToPxFloat()
        } ?: 0f

        // The first four entries take the top radius and the last four take the bottom radius. The
        // list is written into the model's own gradient, and nothing is written when there is no
        // gradient.
        containerData?.bgConfig?.gradient?.cornerRadiusArray = listOf(
            topLeft,
            topLeft,
            topLeft,
            topLeft,
            bottomRight,
            bottomRight,
            bottomRight,
            bottomRight
        )

        // When the gradient gives no parsable orientation, bottom-right to top-left is used.
        ViewStyleUtils.applyGradientBackground(
            view = this,
            data = containerData?.bgConfig?.gradient,
            orientation = ViewStyleUtils.parseOrientation(containerData?.bgConfig?.gradient)
                ?: GradientDrawable.Orientation.BR_TL
        )
        // Gravity.CENTER's bits are ORed onto the gravity parsed from itemsAlignment.
        this.gravity = CommonUtils.parseGravityOrStart(
            containerData?.itemsAlignment
        ) or Gravity.CENTER
    }

    /**
     * An item's own spacing string sets all of its padding. Otherwise the item gets a wider
     * horizontal padding when it has its own background, plus verticalPadding above and below.
     */
    private fun applyLayout(prefixMediaTextView: PrefixMediaTextView, item: HorizontalMediaTextData) {
        item.spacing?.let {
            prefixMediaTextView.setPaddingConfig(it.parsePaddingConfig())
        } ?: run {
            val hPadding = if (item.bgConfig != null) {
                R.dimen.dimen_4
            } else {
                R.dimen.sushi_spacing_pico
            }.run {
                ResourceUtils.getDimensionPixelSize(this)
            }
            prefixMediaTextView.setPadding(hPadding, verticalPadding, hPadding,  verticalPadding)
        }

        (prefixMediaTextView.layoutParams as? LayoutParams)?.apply {
            // itemSpacing is in dp. The margin is skipped when the item's params are not
            // LinearLayout params.
            marginEnd = containerData?.itemSpacing?.dpToPx() ?: verticalPadding
        }
    }
}
