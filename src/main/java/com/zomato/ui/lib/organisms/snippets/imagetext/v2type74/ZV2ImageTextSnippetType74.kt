/*
 * Renders a card snippet from V2ImageTextSnippetDataType74 and reports taps to an Interaction
 * listener. The init block inflates the layout, caches the child views, styles the card and
 * installs a click listener that forwards the tapped view and the most recently bound data.
 * setData fills the top container (one image or a stacked image group, title, subtitles, tag and
 * separator), the bottom texts and the overlay image and title, choosing visibility from what the
 * data holds. The single top image is handed to a DeferredUiAction posted on the view.
 * ImageLoadTarget is a Glide target that sizes imageView and applies the image's filter when a
 * drawable arrives.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type74

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.android.zcommons.bottomsheets.DeferredUiAction
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.applyImageFilter
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.getThemeColor
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.molecules.ZMultipleStackedImageView
import com.zomato.ui.lib.organisms.snippets.helper.TagViewHelper

class ZV2ImageTextSnippetType74 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : CardView(ctx, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType74> {

    private val bottomSubtitle: ZTextView
    private val bottomSubtitle2: ZTextView
    private val bottomTitle: ZTextView

    /**
     * Public so ImageLoadTarget can resize it and set its drawable from outside the view.
     */
    val imageView: AppCompatImageView

    private val overlayImage: ZRoundedImageView
    private val overlayTitle: ZTextView

    private val stackedImageView: ZMultipleStackedImageView

    private val topContainerBottomSeparator: ZSeparator

    private val topStartImage: ZRoundedImageView
    private val topSubtitle: ZTextView
    private val topSubtitle2: ZTextView

    private val topTag: ZTag

    private val topTagContainer: LinearLayout
    private val topTitle: ZTextView

    /**
     * Written by setData and read by the click listener, so a tap always reports the data from the
     * last non-null bind, or null before any bind.
     */
    @JvmField var snippetData: V2ImageTextSnippetDataType74? = null

    /**
     * Resolved once at construction and used as the start and end padding of the top tag on every
     * bind.
     */
    private val sidePadding: Int = dimenToPx(R.dimen.sushi_spacing_macro, context)

    init {
        View.inflate(context, R.layout.layout_image_text_v2_type_74, this)
        bottomSubtitle = findViewById(R.id.bottom_subtitle)
        bottomSubtitle2 = findViewById(R.id.bottom_subtitle2)
        bottomTitle = findViewById(R.id.bottom_title)
        imageView = findViewById(R.id.image_view)
        overlayImage = findViewById(R.id.overlayImage)
        overlayTitle = findViewById(R.id.overlayTitle)
        stackedImageView = findViewById(R.id.stackedImageView)
        topContainerBottomSeparator = findViewById(R.id.topContainerBottomSeparator)
        topStartImage = findViewById(R.id.top_start_image)
        topSubtitle = findViewById(R.id.top_subtitle)
        topSubtitle2 = findViewById(R.id.top_subtitle2)
        topTag = findViewById(R.id.top_tag)
        topTagContainer = findViewById(R.id.top_tag_container)
        topTitle = findViewById(R.id.top_title)
        // Corner radius comes from a dimension resource. Children and the padding area are not
        // clipped, so child views may draw past the card's bounds.
        radius = resources.getDimension(R.dimen.sushi_spacing_extra)
        clipChildren = false
        clipToPadding = false
        setOnClickListener {
            interaction?.onZV2ImageTextSnippetType74Clicked(it, snippetData)
        }
    }

    /**
     * Styles the top separator from the config, with grey 200 passed as the default colour.
     */
    private fun setupSeparator(separator: SnippetConfigSeparator?) {
        ViewUtils2.setSeparatorData(
            topContainerBottomSeparator,
            separator,
            R.color.sushi_grey_200
        )
    }

    /**
     * Takes a dimension resource id, not a pixel value, and converts it to pixels before applying
     * it as the card's elevation.
     */
    fun setCardElevation(dimenId: Int) {
        cardElevation = dimenToPx(dimenId, context).toFloat()
    }

    @SuppressLint("RestrictedApi")
    override fun setData(data: V2ImageTextSnippetDataType74?) {
        // A null bind returns at once, so the view keeps everything from the previous bind,
        // including snippetData.
        if (data == null) {
            return
        }
        snippetData = data

        AccessibilityUtils.setAccessibilityDescription(this, data.contentDescription?.accessibilityTextToRead)

        // If bgColor cannot be resolved to a colour, the theme's primary surface colour is used
        // instead.
        setCardBackgroundColor(
            context.resolveColor(data.bgColor)
                ?: getThemeColor(context, ColorToken.COLOR_SURFACE_PRIMARY)
        )

        // The plain image view is used only when the top container has exactly one image and its
        // themed URL is non-empty. For example, two images, or one image with an empty URL, fall
        // through to the stacked view, which is also given a null container when topContainer is
        // null.
        if (data.topContainer != null && data.topContainer!!.images?.size == 1 && !getListItemOrNull(
                0,
                data.topContainer!!.images
            )?.themedImageData?.url.isNullOrEmpty()
        ) {
            stackedImageView.visibility = GONE
            imageView.visibility = VISIBLE
            val imageData = getListItemOrNull(0, data.topContainer!!.images)?.themedImageData

            // The image data goes into a DeferredUiAction posted to this view, so it runs on the
            // UI thread after the current bind returns rather than inline.
            this@ZV2ImageTextSnippetType74.post(DeferredUiAction(29, this, imageData))
        } else {
            imageView.visibility = GONE
            stackedImageView.visibility = VISIBLE
            stackedImageView.setData(data.topContainer)
        }

        // The overlay image is shown only for a URL with non-whitespace content, so a URL of only
        // spaces hides it.
        if (!data.overlayContainer?.imageData?.url.isNullOrBlank()) {
            overlayImage.loadImage(data.overlayContainer?.imageData)
            overlayImage.visibility = VISIBLE
        } else {
            overlayImage.visibility = GONE
        }

        setImageData(topStartImage, data.topContainer?.topStartImage, null)
        // Auto-sizing is turned off only when the flag is explicitly true. A null titleData or
        // flag leaves uniform auto-sizing on.
        if (data.topContainer?.titleData?.shouldNotAdjustFontSize == true) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                topTitle,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
            )
        } else {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                topTitle,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
            )
        }
        topTitle.setData(
            ZTextData.create(
                37,
                data.topContainer?.titleData,
            )
        )
        topSubtitle.setData(
            ZTextData.create(
                13,
                data.topContainer?.subtitleData,
                colorId = R.color.sushi_grey_600
            )
        )

        topSubtitle2.setData(
            ZTextData.create(
                23,
                data.topContainer?.subtitle2Data,
                colorId = R.color.sushi_orange_400,
                maxLines = 1
            )
        )
        // The tag row is hidden when there is no tag data. When there is, the tag gets the fixed
        // side padding while its existing top and bottom padding are kept.
        val tagData = data.topContainer?.tagData
        if (tagData != null) {
            topTagContainer.visibility = VISIBLE
            topTag.setZTagData(ZTagData.create(tagData, tagType = 3))
            topTag.setPadding(sidePadding, topTag.paddingTop, sidePadding, topTag.paddingBottom)
        } else {
            topTagContainer.visibility = GONE
        }

        // With no bottom title text, the title stays INVISIBLE to hold its space when the bottom
        // container should show, and is removed with GONE otherwise.
        if (!data.bottomContainer?.titleData?.text.isNullOrEmpty()) {
            bottomTitle.setData(
                ZTextData.create(
                    13,
                    data.bottomContainer?.titleData,
                    colorId = R.color.sushi_grey_600)
            )
        } else {
            bottomTitle.visibility = if (data.shouldShowBottomContainer) INVISIBLE else GONE
        }

        bottomSubtitle.setData(ZTextData.create(
            23,
            data.bottomContainer?.subtitleData))

        bottomSubtitle2.setData(ZTextData.create(
            11,
            data.bottomContainer?.subtitle2Data,
            colorId = R.color.sushi_grey_900))

        overlayTitle.setData(ZTextData.create(
            21,
            data.overlayContainer?.bottomContainer?.titleData,
            colorId = R.color.sushi_white))

        // The overlay title's background falls back to blue 900 when the bottom container's
        // bgColor is missing or unresolvable.
        overlayTitle.setBackgroundColor(
            context.resolveColor(data.overlayContainer?.bottomContainer?.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_blue_900)
        )

        // Mirrors the bottom-title rule: a missing separator keeps its space only when the bottom
        // container should show.
        if (data.topContainer?.bottomSeparator != null) {
            topContainerBottomSeparator.visibility = VISIBLE
            setupSeparator(data.topContainer?.bottomSeparator)
        } else {
            topContainerBottomSeparator.visibility =
                if (data.shouldShowBottomContainer) INVISIBLE else GONE
        }

        setBackgroundColor(0)
        // Start padding is set to the mini spacing and top and end padding to zero, while the
        // current bottom padding is kept, so repeated binds give the same result.
        setPadding(dimenToPx(R.dimen.sushi_spacing_mini, context), 0, 0, paddingBottom)
    }

    /**
     * Glide target holding the image data, an activity used to resolve dimensions, and the snippet
     * whose imageView receives the loaded drawable.
     */
    class ImageLoadTarget(
        val data: ImageData?,
        private val activity: Activity,
        private val type: ZV2ImageTextSnippetType74
    ) : CustomTarget<Drawable>() {
        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            // The size is taken from the image data, with the 56 size dimension passed for both
            // width and height. The pair's first value is used as the width and the second as the
            // height.
            val size = TagViewHelper.getSizeFromImage(
                data,
                dimenToPx(R.dimen.size_56, activity),
                dimenToPx(R.dimen.size_56, activity)
            )
            val width = size.first
            val height = size.second
            val layoutParams = type.imageView.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            type.imageView.setImageDrawable(resource)
            // The filter is applied after the drawable is set, so it acts on the newly loaded
            // image. A null image data passes a null filter.
            type.imageView.applyImageFilter(data?.imageFilter)

        }

        /**
         * Nothing happens when the load is cleared or fails, so the image view keeps whatever it
         * showed before.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
        }
    }

}
