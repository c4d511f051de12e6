/*
 * Binds one V2ImageTextSnippetDataType2 into a vertical LinearLayout inflated from a layout
 * resource. The init block inflates the layout and looks up each child view once, so setData only
 * fills those views and keeps the data in snippetData. Subtitles take one of two paths: a
 * vertical-subtitle layout when some horizontal subtitle has a prefix image, otherwise a single
 * text view built in a reused SpannableStringBuilder. Most bindings set visibility in both
 * directions, so the view can be bound again without state left over from earlier data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2

import android.animation.AnimatorInflater
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetClickListener
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.bindVerticalSubtitles

class ZV2ImageTextSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interactionListener: ImageTextV2Type2Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType2> {

    /**
     * Holds the last non-null data passed to setData; a null call leaves it and every view
     * unchanged.
     */
    var snippetData: V2ImageTextSnippetDataType2? = null
    var interaction: ImageTextV2Type2Listener? = interactionListener

    private val ratingSnippet: RatingSnippetItem
    private val titleText: ZTextView
    private val bottomSeparator: ZSeparator
    private val imageContainer: FrameLayout
    private val imageView: ZRoundedImageView
    private val leftImageView: ZRoundedImageView
    private val imageBorder: FrameLayout
    private val topTag: ZTag
    private val verticalSubtitleView: VerticalSubtitleView
    private val verticalSubtitlesLayout: LinearLayout
    private val verticalSubtitleTextView: ZTextView
    private val bottomTag: ZTag

    /**
     * Shared across binds, so setData clears it before appending; otherwise subtitles from earlier
     * data would pile up.
     */
    private val subtitleBuilder: SpannableStringBuilder = SpannableStringBuilder()

    init {
        orientation = VERTICAL
        // Inflating with this as the root attaches the children to this layout, so every
        // findViewById below must run after this call.
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_2, this)

        // Initialize views
        bottomSeparator = findViewById(R.id.bottomSeperator)
        bottomTag = findViewById(R.id.bottom_tag)
        imageContainer = findViewById(R.id.imageContainer)
        imageBorder = findViewById(R.id.image_border)
        imageView = findViewById(R.id.image_view)
        leftImageView = findViewById(R.id.left_image)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        titleText = findViewById(R.id.title)
        topTag = findViewById(R.id.topTag)
        verticalSubtitleView = findViewById(R.id.verticalSubtitleView)
        verticalSubtitlesLayout = findViewById(R.id.verticalSubtitlesLL)
        verticalSubtitleTextView = findViewById(R.id.vertical_subtitle)

        // Scale animation from the state list animator
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // Disabling clipping lets children draw past this layout's bounds.
        clipChildren = false
    }

    override fun setData(data: V2ImageTextSnippetDataType2?) {
        // Null data returns early without hiding anything, so the previously bound content stays
        // visible.
        if (data == null) return
        snippetData = data

        // Gives the image frame a transparent fill with a thin grey stroke and large corners, set
        // again on every bind.
        imageBorder.apply {
            ViewUtils2.setBackgroundWithStroke(
                this,
                ContextCompat.getColor(this@ZV2ImageTextSnippetType2.context, R.color.color_transparent),
                ViewUtils2.getDimension(R.dimen.sushi_corner_radius_large, this@ZV2ImageTextSnippetType2.context),
                ContextCompat.getColor(this@ZV2ImageTextSnippetType2.context, R.color.sushi_grey_300),
                ViewUtils2.getDimension(R.dimen.dimen_point_five, this@ZV2ImageTextSnippetType2.context)
            )
        }

        imageView.apply { ViewUtils2.setImageData(imageView, snippetData?.imageData, null) }

        leftImageView.apply { ViewUtils2.setImageData(leftImageView, snippetData?.imageData2, null) }

        // The text size is applied after binding, whether or not the tag received text.
        topTag.apply {
            ZTag.bindIfTextPresent(this, snippetData?.tag1)
            setTextSize(9f)
        }

        ZTag.bindIfTextPresent(bottomTag, snippetData?.tag2)

        // The rating view shows only when ratingData is non-null and is hidden otherwise.
        ratingSnippet.apply {
            val ratingData = snippetData?.ratingData
            if (ratingData != null) {
                visibility = VISIBLE
                updateRatingData("100", ratingData)
            } else {
                visibility = GONE
            }
        }

        ViewUtils2.setTextData(titleText, ZTextData.create(
            sizeType = 34,
            textData = snippetData?.titleData,
            colorAttr = R.attr.color_text_default
        ))

        // Reset subtitle builder if reused
        subtitleBuilder.clear()
        // Show vertical subtitle with image icon if a prefix image exists in any Vertical Subtitles
        val verticalSubs = data.verticalSubtitles

        // The match is used only as a flag. For example, with vertical subtitles A (no prefix
        // images) and B (h1 without, h2 with a prefix image), the search skips A, picks B and
        // returns h2, so the branch below uses the vertical layout.
        val spannableSubTitle = verticalSubs?.firstOrNull { item ->
            item.horizontalSubtitles?.any { it.prefixImage != null } == true
        }?.horizontalSubtitles?.firstOrNull {
            it.prefixImage != null
        }

        if (spannableSubTitle != null) {
            verticalSubtitlesLayout.visibility = VISIBLE
            verticalSubtitleTextView.visibility = GONE
            // Every vertical subtitle is bound here, not only the one found above.
            bindVerticalSubtitles(
                context = context,
                verticalSubtitles = snippetData?.verticalSubtitles ?: emptyList(),
                linearLayout = verticalSubtitlesLayout,
                textType = 21,
                colorAttr = R.attr.color_text_quaternary,
                verticalSubtitleView = verticalSubtitleView
            )
        } else {
            verticalSubtitleView.visibility = GONE
            verticalSubtitlesLayout.visibility = GONE
            // takeIf turns an empty list into null, so an empty list and a missing list both hide
            // the text view.
            val verticalSubtitles = data.verticalSubtitles.takeIf { !it.isNullOrEmpty() }
            if (verticalSubtitles != null) {
                verticalSubtitleTextView.visibility = VISIBLE
                // Appends all subtitles, separated by spaces, into the builder cleared earlier,
                // which then becomes the text view's text.
                ImageUtils.appendSubtitles(
                    finalSubtitle = subtitleBuilder,
                    context = verticalSubtitleTextView.context,
                    subtitles = verticalSubtitles,
                    delimiter = " "
                )
                verticalSubtitleTextView.text = subtitleBuilder
            } else {
                verticalSubtitleTextView.visibility = GONE
            }
        }


        // Background color from the data, default background otherwise
        if (snippetData?.bgColor != null) {
            // There are two fallbacks: transparent when a bgColor is present but cannot be
            // resolved, and the default background when no bgColor is set at all.
            val bgColor = ViewUtils2.getColorFromData(context, snippetData?.bgColor)
            setBackgroundColor(
                bgColor ?: ContextCompat.getColor(imageContainer.context, R.color.color_transparent)
            )
        } else {
            setBackgroundColor(
                ContextCompat.getColor(
                    imageContainer.context, R.color.z_color_background
                )
            )
        }

        // The separator shows only when the flag is explicitly true, so null hides it.
        if (snippetData?.shouldShowSeparator == true) {
            bottomSeparator.visibility = VISIBLE
        } else {
            bottomSeparator.visibility = GONE
        }

        // actionitemData only decides whether the view is clickable. The listener receives this
        // view, not the action.
        val clickAction = data.actionitemData

        if (clickAction != null) {
            setOnClickListener(ImageTextSnippetClickListener(this, 21))
        } else {
            // setOnClickListener also marks the view clickable, so this branch turns that off when
            // a reused view was earlier bound to data that had an action.
            isClickable = false
        }
    }

    companion object
}
