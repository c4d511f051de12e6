/*
 * Renders a rounded, bordered card from a V2ImageTextSnippetType81Data, with a left image, a
 * single-line title, an optional subtitle pill with its own icon, and up to two tag groups. The
 * constructor inflates the layout and sets size, padding, margins, background and click handling.
 * It also looks up every child view once and stores each in a final field. setData is the only
 * entry point: it skips null data, then runs setTitleSubtitle and then setRightTagGroups, which
 * sends each of the first two rightTags entries through bindTagGroup with its own set of views.
 * Between binds, only visibility is reset, so state from an earlier bind can remain wherever a
 * branch writes nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type81

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ImageTextSnippetClickListener
import com.zomato.ui.lib.utils.ImageUtils

/**
 * Rebound through DataBindable by calling setData again with new data, while all styling that does
 * not depend on data is done once in the constructor.
 */
class ZV2ImageTextSnippetType81 : ConstraintLayout, DataBindable<V2ImageTextSnippetType81Data> {

    interface SnippetStyle

    private val titleView: ZTextView
    private val leftImage: ZRoundedImageView
    private val subtitleView: ZTextView
    private val subtitleImage: ZRoundedImageView
    private val subtitleContainer: LinearLayout
    private val tagTitle1: ZTextView
    private val tagSubtitle1: ZTextView
    private val tagImage1: ZRoundedImageView
    private val tagContainer1: LinearLayout
    private val tagTitle2: ZTextView
    private val tagSubtitle2: ZTextView
    private val tagImage2: ZRoundedImageView
    private val tagContainer2: LinearLayout
    private val microSpacing: Float

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
        style: SnippetStyle? = null
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        // Kept as a field because setTitleSubtitle reuses it as the corner radius of the subtitle
        // pill on every bind.
        microSpacing = ViewUtils2.V(R.dimen.sushi_spacing_micro, context).toFloat()
        LayoutInflater.from(context)
            .inflate(R.layout.layout_v2_image_text_snippet_type_81, this, true)
        // Set before the margin update below, since margins live in the layout params and
        // assigning new params afterwards would drop them.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(
            ViewUtils2.V(R.dimen.dimen_10, context),
            ViewUtils2.V(R.dimen.dimen_10, context),
            ViewUtils2.V(R.dimen.dimen_10, context),
            ViewUtils2.V(R.dimen.dimen_10, context)
        )
        // Start, top and end margins; the bottom one stays as it is.
        ViewUtils2.updateMarginsRes(
            this,
            R.dimen.sushi_spacing_base,
            R.dimen.size22,
            R.dimen.sushi_spacing_base
        )
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // Every lookup relies on the inflate call above having already attached the layout to this
        // view.
        titleView = findViewById(R.id.title)
        leftImage = findViewById(R.id.left_image)
        subtitleView = findViewById(R.id.subtitle)
        subtitleImage = findViewById(R.id.subtitle_image)
        subtitleContainer = findViewById(R.id.subtitle_container)
        tagTitle1 = findViewById(R.id.tag_title_1)
        tagSubtitle1 = findViewById(R.id.tag_subtitle_1)
        tagImage1 = findViewById(R.id.tag_image_1)
        tagContainer1 = findViewById(R.id.tag_container_1)
        tagTitle2 = findViewById(R.id.tag_title_2)
        tagSubtitle2 = findViewById(R.id.tag_subtitle_2)
        tagImage2 = findViewById(R.id.tag_image_2)
        tagContainer2 = findViewById(R.id.tag_container_2)

        // The same radius fills all eight radius entries, so every corner of the card is rounded
        // equally, and the border uses the same grey-200 colour as the subtitle pill.
        val cornerRadius = ViewUtils2.V(R.dimen.sushi_spacing_base, context).toFloat()
        ViewUtils2.X1(
            viewContainer = this,
            bgColor = ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadius = floatArrayOf(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius
            ),
            borderColor = ContextCompat.getColor(context, R.color.sushi_grey_200),
            strokeWidth = ViewUtils2.V(R.dimen.sushi_spacing_pico, context),
            null,
            null
        )

        setOnClickListener(ImageTextSnippetClickListener(this, 19))
    }

    private fun setRightTagGroups(data: V2ImageTextSnippetType81Data) {

        // A null rightTags makes both tag1 and tag2 null, so both groups take the hidden branch of
        // bindTagGroup.
        val tagList = data.rightTags

        // Tag 1
        val tag1 = tagList?.let { getListItemOrNull(0, it) }
        // Both groups go through the same binder with separate view sets, so their rules match,
        // and entries past index 1 are never read.
        bindTagGroup(
            data = tag1,
            title = tagTitle1,
            subtitle = tagSubtitle1,
            image = tagImage1,
            container = tagContainer1
        )

        // Tag 2
        val tag2 = tagList?.let { getListItemOrNull(1, it) }
        bindTagGroup(
            data = tag2,
            title = tagTitle2,
            subtitle = tagSubtitle2,
            image = tagImage2,
            container = tagContainer2
        )
    }

    private fun setTitleSubtitle(data: V2ImageTextSnippetType81Data) {
        val primaryTitleTextData = ZTextData.create(
            type = 34,
            textData = data.titleData,
            textColorAttr = R.attr.color_text_default,
            maxLines = 1
        )
        // The title is capped at one line and coloured from the theme attribute
        // color_text_default, and it is written on every bind with no null check on titleData
        // here.
        ViewUtils2.setTextData(titleView, primaryTitleTextData)
        // The whole pill, icon included, depends on subtitleData: when it is null the container is
        // GONE and subtitleImage is not rebound, even if subtitleImage data is present.
        if (data.subtitleData != null) {
            subtitleContainer.visibility = View.VISIBLE
            // The pill background is rebuilt on every bind, with microSpacing as the radius for
            // all corners.
            ViewUtils2.X1(
                viewContainer = subtitleContainer,
                bgColor = ContextCompat.getColor(context, R.color.sushi_grey_100),
                cornerRadius = floatArrayOf(
                    microSpacing, microSpacing, microSpacing, microSpacing,
                    microSpacing, microSpacing, microSpacing, microSpacing
                ),
                borderColor = ContextCompat.getColor(context, R.color.sushi_grey_200),
                strokeWidth = ViewUtils2.V(R.dimen.sushi_spacing_pico, context),
                null,
                null
            )
            ViewUtils2.setImageData(subtitleImage, ZImageData.fromImageData(data.subtitleImage), null)
            val secondaryTitleTextData = ZTextData.create(
                type = 16,
                textData = data.subtitleData,
                maxLines = 1
            )
            ViewUtils2.setTextData(subtitleView, secondaryTitleTextData)
        } else {
            subtitleContainer.visibility = View.GONE
        }
        // The left image is bound after the subtitle branch, whichever way that branch went.
        ViewUtils2.setImageData(leftImage, ZImageData.fromImageData(data.imageData), null)
    }

    private fun bindTagGroup(
        data: RightTags?,
        title: ZTextView,
        subtitle: ZTextView,
        image: ZRoundedImageView,
        container: LinearLayout
    ) {
        // The group stays visible only when a title and a resolvable background color are present
        data?.takeIf { it.titleData != null }?.let { tag ->
            container.visibility = View.VISIBLE
            // Only titleData decides visibility here: a tag with a title but no bgColor still
            // shows its container, while a null tag or a null title reaches the run block at the
            // end and hides it.
            val tagTitleTextData = ZTextData.create(
                type = 35,
                textData = tag.titleData
            )
            ViewUtils2.setTextData(title, tagTitleTextData)
            val tagSubtitleTextData = ZTextData.create(
                type = 21,
                textData = tag.subtitleData
            )
            // The subtitle text is set even when subtitleData is null, and that null is passed on
            // into ZTextData.create.
            ViewUtils2.setTextData(subtitle, tagSubtitleTextData)
            ImageUtils.G(
                imageView = image,
                imageData = tag.imageData,
                fallbackWidth = R.dimen.dimen_18,
                fallbackHeight = R.dimen.dimen_18
            )
            // The image view is bound twice in a row from the same tag.imageData, first through
            // ImageUtils.G with dimen_18 fallbacks and then through setImageData.
            ViewUtils2.setImageData(image, ZImageData.fromImageData(tag.imageData), null)

            // The background is applied only when bgColor is present and resolves to a colour.
            // Otherwise nothing here resets the container background, so a rebound view keeps the
            // one it last had.
            tag.bgColor?.let { colorHex ->
                ViewUtils2.getColorFromData(context, colorHex)?.let { colorInt ->
                    val fallbackRadius = if (tag.cornerRadius != null) {
                        // A tag cornerRadius is treated as dp and converted to pixels, otherwise
                        // the size_50 dimension is used, so cornerRadius 8 rounds every corner by
                        // the pixel size of 8dp while null falls back to size_50.
                        ViewUtils2.dpToPx(tag.cornerRadius)
                    } else {
                        ViewUtils2.V(R.dimen.size_50, context)
                    }.toFloat()

                    // All eight radius entries get the same value, so the tag background is
                    // uniformly rounded.
                    ViewUtils2.setBackgroundWithCorners(
                        container,
                        colorInt.toInt(),
                        floatArrayOf(
                            fallbackRadius, fallbackRadius, fallbackRadius, fallbackRadius,
                            fallbackRadius, fallbackRadius, fallbackRadius, fallbackRadius
                        )
                    )
                }
            }
        } ?: run {
            // A hidden group keeps its old text and images, which are overwritten only when a
            // titled tag next arrives for that slot.
            container.visibility = View.GONE
        }
    }

    override fun setData(data: V2ImageTextSnippetType81Data?) {
        // Null data returns without touching any view, so the snippet keeps showing whatever it
        // was last bound to.
        data ?: return
        // The two steps write separate views, so swapping their order would not change the result.
        setTitleSubtitle(data)
        setRightTagGroups(data)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
