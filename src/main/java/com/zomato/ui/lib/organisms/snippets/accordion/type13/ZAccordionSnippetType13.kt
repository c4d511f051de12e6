/*
 * Builds an accordion row as a ConstraintLayout: a title and an icon that stay visible, plus a
 * text, an image and a separator that appear only when the row is open. The init block inflates
 * the layout, looks up the child views and wires both clicks to ExpandClickListener. setData
 * stores the data, binds every view, and then calls updateVisibility, which derives each view's
 * visibility from isExpanded and from whether its content is blank. snippetData and expandAnimator
 * are public vars because the listener reads and replaces them on every toggle.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type13

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZAccordionSnippetType13 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<AccordionSnippetDataType13> {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Null until the first non-null setData. The listener mutates the isExpanded field of this
     * same object in place.
     */
    var snippetData: AccordionSnippetDataType13? = null
    /**
     * Holds at most one running rotation animation. The listener cancels it and assigns a new one
     * on each toggle.
     */
    var expandAnimator: ValueAnimator? = null

    val iconView: StaticIconView?
    val titleView: StaticTextView?
    val contentTextView: StaticTextView?
    val contentImageView: ZRoundedImageView?
    val separatorView: ZSeparator?


    init {
        // The layout is inflated directly into this view, so the findViewById calls below search
        // the inflated children. Any id the layout lacks leaves its field null.
        inflate(getContext(), R.layout.accordion_snippet_type_13, this)
        ViewUtils.setPaddingDimens(this, leftPaddingDimen = R.dimen.sushi_spacing_base, rightPaddingDimen = R.dimen.sushi_spacing_base)
        iconView = findViewById(R.id.icon)
        titleView = findViewById(R.id.title)
        contentTextView = findViewById(R.id.content_text)
        contentImageView = findViewById(R.id.content_image)
        separatorView = findViewById(R.id.separator)

        // Widen the icon's touch area without shifting its position
        iconView?.let { ViewUtils.setPaddingDimens(it, rightPaddingDimen = R.dimen.sushi_spacing_base) }
        iconView?.let { ViewUtils.setMarginDimens(it, right = R.dimen.sushi_spacing_base_negative) }
        iconView?.let {
            // Action 0 makes the icon the place where the toggle actually runs.
            ViewUtils.setOnClickListenerWithProvider(it, ZAccordionSnippetType13IconProvider(this, 0), ExpandClickListener(this, 0))
        }

        titleView?.let {
            // Action 1 forwards title taps to the icon instead of toggling directly.
            ViewUtils.setOnClickListenerWithProvider(it, ZAccordionSnippetType13IconProvider(this, 1), ExpandClickListener(this, 1))
        }
    }

    /**
     * When collapsed, all three content views are hidden. When open, each content view appears
     * only if it has content, and the separator appears only if at least one of them is visible.
     * For example, an open row with a blank image url and the text "Hi" shows the text and the
     * separator but not the image. With both blank, it shows neither, and no separator either.
     */
    fun updateVisibility() {
        val isExpanded = snippetData?.isExpanded ?: false

        if(!isExpanded) {
            contentTextView?.visibility = GONE
            contentImageView?.visibility = GONE
            separatorView?.visibility = GONE
        } else {
            contentImageView?.visibility = if(snippetData?.expandedContent?.imageData?.url.isNullOrBlank()) GONE else VISIBLE
            contentTextView?.visibility = if(snippetData?.expandedContent?.titleData?.text.isNullOrBlank()) GONE else VISIBLE
            separatorView?.visibility = if(contentImageView?.visibility == VISIBLE || contentTextView?.visibility == VISIBLE) VISIBLE else GONE
        }
    }

    override fun setData(data: AccordionSnippetDataType13?) {
        // A null argument is ignored, and the previous binding and state stay as they were.
        data ?: return
        snippetData = data

        val titleData = ZTextData.create(
            34,
            data.titleData
        )
        StaticViewBinder.bindTextData(titleView, titleData)

        StaticViewBinder.bindIconData(iconView, snippetData?.iconData)

        contentTextView?.let {
            val contentTextData = ZTextData.create(
                12,
                snippetData?.expandedContent?.titleData
            )
            StaticViewBinder.bindTextData(it, contentTextData)
        }

        // The image width is the screen width minus four base spacings, and the height is that
        // width divided by the aspect ratio. For example, a 1080 px screen with a 16 px spacing
        // gives a width of 1016. An aspect ratio of 2 then gives a height of 508, and a missing
        // ratio gives a square image.
        val width = ViewUtils.getScreenWidth(AtomicLibInit.context) - 4 * resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        val height = (width / (snippetData?.expandedContent?.imageData?.aspectRatio ?: 1f)).toInt()
        contentImageView?.let {
            ViewUtils.setImage(it, ZImageData.fromImageData(snippetData?.expandedContent?.imageData, imageDimensionInterface = SimpleImageDimension(width, height)), null)
        }
        // This runs last so that a rebind follows the stored isExpanded value, including a value
        // toggled earlier by a click.
        updateVisibility()
    }
}
