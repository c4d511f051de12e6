/*
 * Draws one image-text snippet card. The constructor inflates the layout, caches the child views,
 * sets full width with wrap-content height, padding and elevation, and attaches three click
 * listeners. setData stores the item, binds each child view from it, and then paints a rounded
 * background with a stroke. Call setData only after construction, because the child view fields
 * are assigned in init.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindImageData
import com.zomato.ui.atomiclib.utils.bindZTextData
import com.zomato.ui.atomiclib.utils.getColorFromColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenInPx
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZV3ImageTextSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V3ImageTextInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetType1Data> {
    /**
     * Replaced on every setData call, even when the item is null.
     */
    private var data: V3ImageTextSnippetType1Data? = null
    /**
     * These dimensions and the stroke color are read from resources once, at construction.
     */
    val cornerRadius: Float = getDimenInPx(R.dimen.sushi_spacing_extra, context).toFloat()
    val paddingSides: Int = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    val strokeWidth = getDimenInPx(R.dimen.dimen_point_five, context)
    val strokeColor = resources.getColor(R.color.sushi_grey_200)
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val rightTitleView: ZTextView
    private val footerLeftTextView: ZTextView
    val rightButtonView: ZButton
    val footerRightButtonView: ZButton
    private val leftImageView: ZCircularImageView

    init {
        inflate(context, R.layout.layout_v3_image_text_snippet_type_1, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        rightTitleView = findViewById(R.id.right_title)
        footerLeftTextView = findViewById(R.id.footer_left_text)
        rightButtonView = findViewById(R.id.right_button)
        footerRightButtonView = findViewById(R.id.footer_right_button)
        leftImageView = findViewById(R.id.left_image)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        setPadding(paddingSides, paddingSides, paddingSides, paddingSides)
        elevation = getDimenInPx(R.dimen.elevation_small, context).toFloat()

        // The listener indices are 0 for a tap anywhere on the card, 1 for the footer button and 2
        // for the right button. Each listener receives this view.
        setOnClickListener(SnippetType1ClickListener(this, DEFAULT_INDEX))
        footerRightButtonView.setOnClickListener(SnippetType1ClickListener(this, 1))
        rightButtonView.setOnClickListener(SnippetType1ClickListener(this, 2))

    }

    override fun setData(item: V3ImageTextSnippetType1Data?) {
        data = item
        // A null item is stored, but the previous bindings stay on screen because nothing is
        // cleared.
        if (item == null) return
        leftImageView.bindImageData(item.leftImage, null)
        titleView.bindZTextData(ZTextData.create(35, item.titleData))
        subtitleView.bindZTextData(ZTextData.create(23, item.subtitleData))
        rightTitleView.bindZTextData(ZTextData.create(35, item.rightTitle))
        rightButtonView?.updateVisibility(item.rightButton, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        // The footer text and footer button both come from bottomContainer. When the container is
        // null, both receive null.
        footerLeftTextView.bindZTextData(ZTextData.create(22, item.bottomContainer?.title))
        ZButton.applyButtonDataDefault(footerRightButtonView, item.bottomContainer?.rightButton)
        // Falls back to white whenever getColorFromColorData returns null, for example when
        // bgColor is absent.
        var backgroundColor = getColorFromColorData(context, item.bgColor)
        if (backgroundColor == null) {
            backgroundColor = ContextCompat.getColor(context, R.color.sushi_white)
        }
        val strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_300)
        // All eight radius slots get cornerRadius. The field strokeColor (grey 200) and the local
        // strokeColor (grey 300) are passed as two separate color arguments, followed by the
        // stroke width.
        ViewUtils2.setRoundedRippleBackground(this, backgroundColor, FloatArray(8) { cornerRadius }, this.strokeColor, strokeColor, strokeWidth.toFloat())
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
