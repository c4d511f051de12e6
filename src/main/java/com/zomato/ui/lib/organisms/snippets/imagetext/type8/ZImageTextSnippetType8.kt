/*
 * Binds an ImageTextSnippetDataType8 onto a vertical card made of a rounded image, a title, a
 * subtitle, optional text, a left tag, a rating row and a bottom icon, all taken from one inflated
 * layout. setData runs everything in a fixed order: margins, image foreground, text styling, tag,
 * rating row and background, and then applyOverlay. applyOverlay switches the image frame between
 * a padded, rounded, selection-highlighted look and a plain one. The last bound data is kept in
 * currentData, and the click listener reads it when it forwards clicks to the interaction
 * callback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type8

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZImageTextSnippetType8 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextSnippetType8Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType8> {
    /**
     * Assigned only at the end of setData; the click listener reads it when a click happens, so it
     * always reports the most recently bound data.
     */
    var currentData: ImageTextSnippetDataType8? = null
    private val imageContainer: ZRoundedImageView
    private val optionalTextView: ZTextView
    private val ratingSnippet: RatingSnippetItem
    private val subtitleTextView: ZTextView
    private val tagLayout: LinearLayout
    private val titleTextView: ZTextView
    private val imageTagText: ZTextView?
    private val flImage: FrameLayout
    private val bottomIcon: ZIconFontTextView

    /**
     * The view lookups must come after inflate, which attaches the layout to this view. The image
     * keeps a 1.15 width-to-height ratio, and the state-list animator scales the card on press.
     */
    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_image_text_snippet_type_8, this)
        imageContainer = findViewById(R.id.imageContainer)
        optionalTextView = findViewById(R.id.optionalTextView)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        subtitleTextView = findViewById(R.id.subtitleTextView)
        tagLayout = findViewById(R.id.tag_layout)
        titleTextView = findViewById(R.id.titleTextView)
        imageTagText = findViewById(R.id.image_tag_text)
        flImage = findViewById(R.id.flImage)
        bottomIcon = findViewById(R.id.bottomIcon)
        imageContainer?.aspectRatio = 1.15f
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // Lets children draw outside this layout's bounds, such as content scaled by the press
        // animation.
        clipChildren = false
    }

    override fun setData(data: ImageTextSnippetDataType8?) {
        // Null data returns early, so the views keep whatever was bound before.
        data ?: return

        // Margins change only when layoutConfigData is present; a missing start or end falls back
        // to dimen_0.
        if (data.layoutConfigData != null) {
            ViewUtils2.setMargins(
                view = this,
                left = data.layoutConfigData?.marginStart ?: R.dimen.dimen_0,
                right = data.layoutConfigData?.marginEnd ?: R.dimen.dimen_0,
            )
        }
        // The gradient foreground follows ratingData and is cleared otherwise, so a reused view
        // does not keep a stale gradient.
        if (data.ratingData != null)
            imageContainer.foreground = context.getDrawable(R.drawable.gradient_bottom_right_drawable)
        else
            imageContainer.foreground = null
        ViewUtils2.setImageData(imageContainer, data.imageData)
        ViewUtils2.setTextData(
            titleTextView, ZTextData.create(
                type = 35,
                textData = data.titleData,
                maxLines = 1
            )
        )
        // When the title or its font is missing, the size type is taken from a semibold "500"
        // TextSizeData.
        val fontSize = data.titleData?.font?.run { ViewUtils2.getFontSizeType(this) }
            ?: ViewUtils2.getFontSizeType(TextSizeData("semibold", "500"))
        // 15 is the font size type that falls back to the default title text size
        if (fontSize != 15) {
            // The size type maps to a dimension resource that is read as pixels and applied with
            // COMPLEX_UNIT_PX, so it is not scaled a second time.
            titleTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ViewUtils2.getDimenPixelSize(ZTextView.getTextSizeDimen(fontSize), context).toFloat()
            )
        } else {
            titleTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ViewUtils2.getDimenPixelSize(R.dimen.sushi_textsize_050, context).toFloat()
            )
        }
        titleTextView.letterSpacing = data.titleData?.letterSpacing ?: 0f
        // A null or empty alignment becomes null through takeIf, which falls through to
        // Gravity.START.
        titleTextView.gravity = data.titleData?.alignment.takeIf { !it.isNullOrEmpty() }
            ?.let { ViewUtils2.getGravity(it) }
            ?: Gravity.START
        ViewUtils2.setTextData(
            subtitleTextView, ZTextData.create(
                type = 22,
                textData = data.subtitleData,
                textColorAttr = R.attr.color_text_secondary,
                maxLines = 1
            )
        )
        ViewUtils2.setTextData(
            optionalTextView, ZTextData.create(
                type = 22,
                textData = data.optionalTextData,
                textColorAttr = R.attr.color_text_secondary,
                maxLines = 1
            )
        )

        // An empty tag text counts as no tag, so the tag is hidden.
        inflateLeftTag(data.leftTagData?.takeIf { !it.text.isNullOrEmpty() })

        val ratingBottomData = data.ratingBottomData
        val ratingData = if (ratingBottomData == null) {
            null
        } else {
            ratingSnippet?.visibility = VISIBLE
            ratingSnippet?.run {
                updateRatingData(
                    tagsize = null,
                    ratingSnippetItemDataList = ratingBottomData
                )
            }
        }

        if (ratingData == null) ratingSnippet?.visibility = GONE
        // A bgColor that is missing or unresolvable falls back to transparent.
        setBackgroundColor(data.bgColor?.let { ViewUtils2.resolveColor(imageContainer.context, it) }
            ?: ContextCompat.getColor(imageContainer.context, R.color.color_transparent)
        )
        applyOverlay(data)
        // setOnClickListener makes the view clickable again after an earlier bind with no action
        // turned clickability off.
        if (data.clickAction != null) setOnClickListener { interaction?.onImageTextType8Click(currentData) }
        else isClickable = false
        currentData = data

    }

    fun applyOverlay(t: ImageTextSnippetDataType8) {
        val padding = ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_mini, context)
        // If the frame's params are not MarginLayoutParams, the margin changes below are skipped.
        val flImageParams = flImage.layoutParams as? ViewGroup.MarginLayoutParams
        if (t.overlayContainer != null) {
            imageContainer?.setCornerRadius(
                ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_extra, context).toFloat()
            )

            // The overlay colour shows only when isSelected is true; otherwise the frame is still
            // rounded but transparent. The corner radius comes from overlayContainer in dp and is
            // converted to px, else sushi_spacing_macro.
            ViewUtils2.setRoundedBackground(
                if (t.isSelected == true) (context?.let { ViewUtils2.resolveColorData(it, t.overlayContainer?.bgData) }
                    ?: ContextCompat.getColor(context, R.color.color_transparent)) else ContextCompat.getColor(context, R.color.color_transparent),
                t.overlayContainer?.cornerRadius?.let { ViewUtils2.dpToPx(it) } ?: context.resources.getDimension(R.dimen.sushi_spacing_macro),
                flImage
            )
            flImageParams?.run {
                bottomMargin = ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_extra, context)
            }
            flImage.setPadding(padding, padding, padding, padding)
            ViewUtils2.setIconData(bottomIcon, t.icon)

            // A selected icon gets a white rounded background with a transparent stroke. An
            // unselected icon has its background removed, so a reused view does not keep the
            // highlight.
            if (t.isSelected == true) {
                ViewUtils2.setStrokeBackground(
                    bottomIcon,
                    solidColor = ContextCompat.getColor(context, R.color.sushi_white),
                    cornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_extra),
                    strokeWidth = ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_nano, context),
                    strokeColor = ContextCompat.getColor(context, R.color.color_transparent)
                )
            } else bottomIcon.background = null
            bottomIcon.isVisible = t.isSelected == true
        } else {
            // Undoes every change made in the overlay branch (padding, background, radius, margin
            // and icon), so a reused view returns to the plain look.
            flImage.setPadding(0, 0, 0, 0)
            flImage.background = null
            imageContainer?.setCornerRadius(context.resources.getDimension(R.dimen.sushi_spacing_micro))
            flImageParams?.run {
                bottomMargin = 0
            }
            bottomIcon.isVisible = false
        }
        // Assigning the params back asks for a new layout, so the changed bottom margin takes
        // effect.
        flImage.layoutParams = flImageParams
    }

    private fun inflateLeftTag(data: TextData?) {
        if (data == null) {
            tagLayout.translationX = 0f
            tagLayout.isVisible = false
        } else {
            // Shifts the tag left by sushi_spacing_mini. The hidden branch sets the shift back to
            // zero so it does not carry over between binds.
            tagLayout.translationX = -(resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)).toFloat()
            tagLayout.isVisible = true
            imageTagText?.text = data.text
        }
    }

    companion object
}
