/*
 * Shows a vertical list of icon-and-text bullet rows that can start collapsed and later expand to
 * fit. setBulletPoints reuses the existing rows, inflates only the missing ones and hides the
 * surplus ones. It then sets the height to the sum of the visible rows. Called without animation,
 * it instead hides the list at height 1, so that animateToContentHeight can expand it later. The
 * companion bindBulletPoint does the binding for both new and reused rows.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.collapsibleBulletPointList

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.gms.SnippetHeightHelper
import com.calvizo.calvizoCommonsKit.databinding.IconTextBinding
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimations
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCard.PromoCardData
import com.calvizo.calvizoCommonsKit.utils.extensions.childHeight
import com.calvizo.calvizoCommonsKit.utils.extensions.setChildVisible
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class CollapsibleBulletPointList : LinearLayout {

    /**
     * Holds the last list passed in. The visibility pass reads its size, so it must be set before
     * any measuring.
     */
    var bulletPoints: List<PromoCardData.BulletPoint>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Rows whose index is below bulletPoints.size are shown and their heights summed, and later
     * rows are hidden. With 3 points and 5 rows, only rows 0–2 count. A null list counts as size 0
     * and hides every row. Off-window, the pass waits for the first attach, and the listener
     * removes itself so it runs only once; this call then returns 0.
     */
    private fun getContentHeightAndUpdateVisibility(): Int {
        var height = 0
        if (isAttachedToWindow) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (i < (bulletPoints?.size ?: 0)) {
                    child.setChildVisible(true)
                    height += child.childHeight
                } else {
                    child.setChildVisible(false)
                }
            }
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    for (i in 0 until childCount) {
                        val child = getChildAt(i)
                        if (i < (bulletPoints?.size ?: 0)) {
                            child.setChildVisible(true)
                            height += child.childHeight
                        } else {
                            child.setChildVisible(false)
                        }
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })

        }
        return height
    }

    private fun setupVerticalIconWithTextView(
        verticalIconWithText: PromoCardData.BulletPoint
    ) {
        addView(
            bindBulletPoint(
                IconTextBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.layout_icon_with_text_view, this, false)
                ),
                verticalIconWithText
            ).root
        )
    }

    fun animateToContentHeight() {
        // Expands over 400 ms to a height taken from a fresh visibility pass, so call it after
        // setBulletPoints.
        ViewAnimations.expandOnLayout(this, getContentHeightAndUpdateVisibility(), 400L)
    }

    fun setBulletPoints(
        bulletPoints: List<PromoCardData.BulletPoint>,
        withAnimation: Boolean
    ) {
        this.bulletPoints = bulletPoints

        // The four branches compare the row count with the list size: no rows yet, equal, too few
        // or too many. For example, 2 rows and 4 points rebind rows 0–1 and inflate 2 more. The
        // first fill sets no height here.
        if (childCount == 0) {
            bulletPoints.forEach { item ->
                setupVerticalIconWithTextView(item)
            }
        } else if (childCount == bulletPoints.size) {
            bulletPoints.forEachIndexed { index, item ->
                getChildAt(index).run { bindBulletPoint(IconTextBinding.bind(this), item) }
            }
            SnippetHeightHelper.setHeight(getContentHeightAndUpdateVisibility(), this)
        } else if (childCount < bulletPoints.size) {
            bulletPoints.forEachIndexed { index, item ->
                if (index < childCount) {
                    getChildAt(index).run { bindBulletPoint(IconTextBinding.bind(this), item) }
                } else {
                    setupVerticalIconWithTextView(item)
                }
            }

            SnippetHeightHelper.setHeight(getContentHeightAndUpdateVisibility(), this)
        } else {
            // This pass runs first so the surplus rows are hidden before the kept ones are
            // rebound. The last call then measures only the shown rows.
            getContentHeightAndUpdateVisibility()
            bulletPoints.forEachIndexed { index, item ->
                getChildAt(index).run { bindBulletPoint(IconTextBinding.bind(this), item) }
            }

            SnippetHeightHelper.setHeight(getContentHeightAndUpdateVisibility(), this)
        }

        // Passing true only makes the list visible. Passing false hides it and sets height 1, the
        // collapsed start that animateToContentHeight expands from.
        if (withAnimation) {
            visibility = View.VISIBLE
        } else {
            visibility = View.INVISIBLE
            SnippetHeightHelper.setHeight(1, this)
        }
    }

    companion object {
        fun bindBulletPoint(
            bindingIconWithText: IconTextBinding,
            item: PromoCardData.BulletPoint
        ): IconTextBinding {
            // The title is set at text size 14, the prefix icon is applied, and the row root is
            // made VISIBLE. The same binding is returned so that callers can add its root.
            ViewUtils2.setTextData(
                bindingIconWithText.text,
                ZTextData.create(14, item.title)
            )
            ViewUtils2.setIconData(bindingIconWithText.icon, item.prefixIcon)
            bindingIconWithText.root.visibility = View.VISIBLE

            return bindingIconWithText
        }
    }
}
