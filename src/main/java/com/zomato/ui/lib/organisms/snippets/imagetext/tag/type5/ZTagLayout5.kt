/*
 * Renders one TagLayoutDataType5 as a rounded tag, optionally with a shadow view beneath it.
 * setData stores the data, fills the ZTag, paints its background and border with fallback colors,
 * and applies the layout config. When tagData has a shadowColor, a posted syncHeight call sizes
 * and paints the shadow once the tag has a height, and a touch listener drives the pressed state
 * and clicks. Otherwise the shadow is hidden. Container clicks and tag releases both reach
 * ClickListener with the current tagLayoutData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

/**
 * interaction is read when a click happens, not at bind time, so it can be replaced after setData.
 */
class ZTagLayout5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultFlag,
    var interaction: ClickListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr),
    DataBindable<TagLayoutDataType5> {

    /**
     * This is the last non-null data passed to setData, and both click paths and syncHeight read
     * it.
     */
    var tagLayoutData: TagLayoutDataType5? = null

    private val tagView: ZTag
    private val shadowView: View

    init {
        // The layout is inflated into this view first, so the lookups that follow can find its
        // children.
        inflate(context, R.layout.layout_text_tag_type5_item, this)
        tagView = findViewById(R.id.tag)
        shadowView = findViewById(R.id.shadow_view)

        // Both lambdas read tagLayoutData when called, so they see whatever setData bound most
        // recently.
        ViewUtils2.bindClick(
            this,
            { tagLayoutData },
            { interaction?.onZTagLayout5Clicked(tagLayoutData) }
        )
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        // Sets the gap between the tag's compound drawables and its text, in pixels, once per
        // view.
        tagView.setCompoundDrawablePadding(ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_mini, context))
    }

    override fun setData(data: TagLayoutDataType5?) {
        // Null data leaves the previous binding, styling and listeners in place.
        if (data == null) return

        tagLayoutData = data

        val tagData = ZTagData.create(data.tagData)
        tagView.setZTagDataWithVisibility(tagData)

        // Falls back to white when getColorFromData returns null for tagColorData.
        val bgColor = ViewUtils2.getColorFromData(context, tagLayoutData?.tagData?.tagColorData)
            ?: ContextCompat.getColor(context, R.color.sushi_white)
        // A given radius goes through toPxFloat; without one, the base spacing dimension, already
        // in pixels, is used.
        val cornerRadius = tagLayoutData?.tagData?.cornerRadius.let {
            if (it != null) {
                ViewUtils2.toPxFloat(it)
            } else {
                context.resources.getDimension(R.dimen.sushi_spacing_base)
            }
        }
        val borderColor = ViewUtils2.getColorFromData(context, tagLayoutData?.tagData?.borderColor)
            ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
        // The stroke width is the pico spacing in pixels, and the border is grey_100 when
        // borderColor does not resolve.
        ViewUtils2.setRoundedBackground(
            tagView,
            bgColor,
            cornerRadius,
            borderColor,
            ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_pico, context)
        )
        // A missing config becomes a default LayoutConfigData, so applyLayoutConfig runs on every
        // bind.
        ViewUtils2.applyLayoutConfig(
            tagView,
            tagLayoutData?.layoutConfigData ?: LayoutConfigData()
        )

        if (data.tagData.shadowColor != null) {
            // Posting defers the sizing until after the current message, when the tag normally has
            // a measured height.
            tagView.post { syncHeight(this) }
            // Returning true consumes every touch event on the tag; the click callback fires once
            // on release, and pressed and activated state are mirrored onto the shadow
            // view.
            tagView.setOnTouchListener { pressedView, event ->
                val action = event.actionMasked
                // The tag is pressed only while the finger is down or moving, so UP and CANCEL
                // both clear it.
                pressedView.isPressed = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                // The activated state reports whether a listener is attached.
                pressedView.isActivated = interaction != null
                shadowView.isPressed = pressedView.isPressed
                shadowView.isActivated = pressedView.isActivated
                // Fires on every ACTION_UP, whether or not the finger is still over the tag.
                if (action == MotionEvent.ACTION_UP) interaction?.onZTagLayout5Clicked(tagLayoutData)
                true
            }
        } else {
            shadowView.visibility = View.GONE
            // This clears the touch listener on tagView.
            tagView.setOnTouchListener(null)
        }
    }

    /**
     * As a fun interface it accepts a Kotlin lambda. Its data argument is null if a click comes
     * before setData.
     */
    fun interface ClickListener {
        fun onZTagLayout5Clicked(data: TagLayoutDataType5?)
    }

    companion object {
        /**
         * Zero means no default style attribute is applied.
         */
        const val defaultFlag = 0

        // Sizes the shadow view to the tag's height and paints it in the tag's shadow color.
        fun syncHeight(view: ZTagLayout5) {
            view.apply {
                // If the tag has not been laid out yet, its height is 0, so the shadow collapses.
                val b = view.tagView
                shadowView.layoutParams?.height = b.height
                // For example, a 40 px tag with 4 px micro spacing gives a 44 px container, while
                // the shadow stays 40 px.
                layoutParams?.height = b.height + resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                // Changes to layout params made in place take effect only after requestLayout.
                requestLayout()
                shadowView.visibility = View.VISIBLE

                // The fill and the border both come from shadowColor, falling back to white and
                // grey_100 as the tag does.
                val bgColor = ViewUtils2.getColorFromData(context, tagLayoutData?.tagData?.shadowColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white)
                // Uses the same radius rule as the tag, so the shadow's corners match it.
                val cornerRadius = tagLayoutData?.tagData?.cornerRadius.let {
                    if (it != null) {
                        ViewUtils2.toPxFloat(it)
                    } else {
                        context.resources.getDimension(R.dimen.sushi_spacing_base)
                    }
                }
                val borderColor = ViewUtils2.getColorFromData(context, tagLayoutData?.tagData?.shadowColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
                ViewUtils2.setRoundedBackground(
                    shadowView,
                    bgColor,
                    cornerRadius,
                    borderColor,
                    ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_pico, context)
                )
            }
        }
    }
}
