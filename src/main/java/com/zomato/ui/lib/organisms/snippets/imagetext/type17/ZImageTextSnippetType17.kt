/*
 * Renders an ImageTextSnippetDataType17 as a card: a rounded, cropped main image with the title
 * and first subtitle over it, two grey subtitles, an optional tag and an optional right image. The
 * constructor inflates the layout, caches each child view, installs the click dispatcher and press
 * animator, and fixes the image shape. setData then fills those cached views and stores the data
 * in snippetData as its last step. Each optional part sets both its shown and its hidden state, so
 * rebinding a reused view with different data does not leave the previous tag or right image
 * behind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type17

import android.animation.AnimatorInflater
import android.content.Context
import android.view.View
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.giftcard.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.SnippetActionRunnable

class ZImageTextSnippetType17 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextInteraction? = null,
) : FrameLayout(context, attrs, defStyleAttr),
    DataBindable<ImageTextSnippetDataType17> {

    /**
     * Holds the last bound data. It is assigned only at the end of setData, so it stays unchanged
     * when setData receives null.
     */
    var snippetData: ImageTextSnippetDataType17? = null

    private val imageView: ZRoundedImageView
    private val tagLayout: LinearLayout
    private val tagText: ZTextView
    private val rightImageView: ZRoundedImageView
    private val subtitle1Text: ZTextView
    private val subtitle2Text: ZTextView
    private val subtitle3Text: ZTextView
    private val titleText: ZTextView

    /** The inflated layout's root, whose height the snippet takes once laid out. */
    val contentView: View

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_17, this)
        // Read right after inflate, so index 0 is the root of the inflated layout.
        contentView = getChildAt(0)

        imageView = findViewById(R.id.image)
        tagLayout = findViewById(R.id.image_tag)
        tagText = findViewById(R.id.image_tag_text)
        rightImageView = findViewById(R.id.rightImage)
        subtitle1Text = findViewById(R.id.subtitle1)
        subtitle2Text = findViewById(R.id.subtitle2)
        subtitle3Text = findViewById(R.id.subtitle3)
        titleText = findViewById(R.id.title)

        // Clicks anywhere on the card are routed through SnippetClickDispatcher, built with this
        // view and the fixed code 21.
        setOnClickListener(SnippetClickDispatcher(this, 21))

        // The press-state animator from scale_animator applies to the whole snippet, not only to
        // the image.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        with(imageView) {
            setCornerRadius(resources.getDimension(R.dimen.corner_radius_base))
            scaleType = ImageView.ScaleType.CENTER_CROP
            // The image shape is fixed once here, and setData passes the same 1.31 ratio to
            // setImageData so the two calls agree.
            aspectRatio = 1.31f
        }

        // Posted rather than run inline, so the runnable executes later on the UI thread, after
        // the constructor has returned and every field above is assigned.
        imageView.post(SnippetActionRunnable(this, 2))
    }

    override fun setData(data: ImageTextSnippetDataType17?) {
        // Null data is ignored: the views keep their previous content and snippetData is not
        // cleared.
        if (data == null) return

        ViewUtils2.applyLayoutConfig(this, data.layoutConfigData)

        ViewUtils2.setImageData(imageView, data.imageData, 1.31f)

        // The bottom gradient is only needed when text is drawn over the image
        imageView.foreground =
            if (data.titleData?.text.isNullOrEmpty().not() || data.subtitleData?.text.isNullOrEmpty().not()) {
                // For example, a null title with subtitle1 text "x" still gets the gradient, while
                // an empty or null title and subtitle1 leave no foreground at all.
                context.getDrawable(R.drawable.gradient_bottom_rounded)
            } else {
                null
            }

        // The title and first subtitle are forced white so they stay readable over the image, and
        // the other two subtitles are grey. Each call wraps its TextData with ZTextData.create and
        // its own fixed integer.
        ViewUtils2.setTextData(
            titleText,
            ZTextData.create(
                34,
                textData = data.titleData,
                textColorResId = R.color.sushi_white
            )
        )

        ViewUtils2.setTextData(
            subtitle1Text,
            ZTextData.create(
                49,
                textData = data.subtitleData,
                textColorResId = R.color.sushi_white
            )
        )

        ViewUtils2.setTextData(
            subtitle2Text,
            ZTextData.create(
                12,
                textData = data.subtitle2Data,
                textColorResId = R.color.sushi_grey_300
            )
        )

        ViewUtils2.setTextData(
            subtitle3Text,
            ZTextData.create(
                11,
                textData = data.subtitle3Data,
                textColorResId = R.color.sushi_grey_300
            )
        )

        // A tag counts only if its text is neither null nor empty; otherwise it is treated as
        // absent.
        val tagData = data.tagData?.takeIf { !it.tagText?.text.isNullOrEmpty() }
        if (tagData != null) {
            // A shown tag is shifted left by sushi_spacing_mini pixels, and the else branch resets
            // the shift to 0 so a recycled view does not keep it.
            tagLayout.translationX = -resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat()
            tagLayout.visibility = VISIBLE
            tagText?.apply {
                text = tagData.tagText?.text ?: ""
            }
        } else {
            tagLayout.translationX = 0f
            tagLayout.visibility = GONE
        }

        val rightImageData = data.rightImageData
        // The right image appears only for a non-empty url; a null rightImageData or an empty url
        // hides it.
        if (rightImageData?.url?.isNotEmpty() == true) {
            rightImageView.visibility = VISIBLE
            ViewUtils2.setImageData(rightImageView, data.rightImageData)
        } else {
            rightImageView.visibility = GONE
        }

        // Stored last, so snippetData holds only data whose binding has run to completion.
        snippetData = data
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
