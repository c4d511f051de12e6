/*
 * Renders a V2ImageTextSnippetType80Data as a card with a top tag, a title, a subtitle, vertical
 * subtitles and a rounded left image. The constructor inflates the layout into this view and sets
 * full-width, wrap-height params, padding, a state-list animator and a rounded background behind
 * the left image. It then looks up the child views once and keeps them in fields. setData is the
 * single entry point: it ignores null data and otherwise runs one private helper per area, each
 * reading only the fields it needs from the same data object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type80

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.VerticalSubtitleView

class ZV2ImageTextSnippetType80 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    layoutOptions: LayoutOptions? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<V2ImageTextSnippetType80Data> {

    interface LayoutOptions

    companion object {
        const val DEFAULT_INT = 0
    }
    /**
     * This is fixed at 1 and passed as the type argument to ImageUtils.setupVerticalSubtitles.
     */
    @JvmField val layoutMode: Int = 1
    @JvmField val titleView: ZTextView
    @JvmField val subtitleView: ZTextView
    @JvmField val leftImageView: ZRoundedImageView
    @JvmField val topTagView: ZTag
    @JvmField val verticalSubtitleView: VerticalSubtitleView
    @JvmField val verticalSubtitlesContainer: LinearLayout

    init {
        // The layout is attached to this view because the last argument is true, so the
        // findViewById calls below find its children and must come after this line.
        LayoutInflater.from(context).inflate(R.layout.layout_v2_image_text_snippet_type_80, this, true)
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        ViewUtils2.setPaddingDimens(
            this,
            R.dimen.dimen_10,
            R.dimen.dimen_10,
            R.dimen.dimen_10,
            R.dimen.dimen_10,
        )

        // A state-list animator runs on view state changes such as pressed.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.scale_animator,
        )

        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        leftImageView = findViewById(R.id.left_image)
        topTagView = findViewById(R.id.top_tag)
        val verticalSubtitleTextView: ZTextView = findViewById(R.id.vertical_subtitle)
        verticalSubtitleView = findViewById(R.id.vertical_subtitle_view)
        verticalSubtitlesContainer = findViewById(R.id.vertical_subtitles_ll)
        val verticalSubtitlesView: LinearLayout = findViewById(R.id.vertical_subtitles_container)

        // Even an empty listener marks the view clickable, which lets it enter the pressed state
        // that drives the animator above.
        setOnClickListener { }

        // The eight equal values give the x and y radius of all four corners, so every corner gets
        // the same rounding; white, grey_200 and the pico spacing are passed along with them.
        val radius = ViewUtils2.getDimension(R.dimen.sushi_spacing_base, context)
        ViewUtils2.setRoundedRectBackground(
            leftImageView,
            ContextCompat.getColor(context, R.color.sushi_white),
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
            ContextCompat.getColor(context, R.color.sushi_grey_200),
            ViewUtils2.getDimension(R.dimen.sushi_spacing_pico, context),
            null,
            null
        )
    }

    /**
     * The raw ImageData is wrapped with ZImageData.fromImageData before ViewUtils2 binds it, with
     * no extra option.
     */
    private fun setLeftImage(data: V2ImageTextSnippetType80Data?) {
        val zImageData = ZImageData.fromImageData(data?.imageData)
        ViewUtils2.setImageData(
            leftImageView,
            zImageData,
            null,
        )
    }

    /**
     * The title is capped at one line and the subtitle at two; the leading numbers are passed to
     * ZTextData.create unchanged.
     */
    private fun setTitleSubTitle(data: V2ImageTextSnippetType80Data?) {
        ViewUtils2.setTextData(
            titleView,
            ZTextData.create(
                44,
                data?.titleData,
                colorAttr = R.attr.color_text_default,
                maxLines = 1,
            ),
        )
        ViewUtils2.setTextData(
            subtitleView,
            ZTextData.create(
                13,
                data?.subtitleData,
                colorResId = R.color.sushi_grey_600,
                maxLines = 2,
            )
        )
    }

    private fun setTopTag(data: V2ImageTextSnippetType80Data?) {
        // Only null counts as missing here: a tag whose text is "" passes both checks and is
        // shown.
        if (data?.tagData?.tagText == null || data.tagData?.tagText?.text == null) {
            topTagView.visibility = View.GONE
        } else {
            topTagView.apply {
                visibility = View.VISIBLE
                setZTagData(ZTagData.create(data.tagData))
            }
        }
    }

    /**
     * Any non-null list, even an empty one, is handed to ImageUtils.setupVerticalSubtitles. This
     * branch sets no visibility itself, so showing views that an earlier null hid depends on that
     * helper.
     */
    private fun setVerticalSubtitlesData(data: V2ImageTextSnippetType80Data?) {
        val verticalSubtitlesData = data?.verticalSubtitles
        if (verticalSubtitlesData != null) {
            ImageUtils.setupVerticalSubtitles(
                context = verticalSubtitlesContainer.context,
                verticalSubtitles = verticalSubtitlesData,
                containerView = verticalSubtitlesContainer,
                arrowHeight = 23,
                arrowColor = R.attr.color_text_secondary,
                verticalSeparatorMargin = R.dimen.sushi_spacing_micro,
                type = layoutMode,
                descriptionVerticalSubtitleView = verticalSubtitleView,
            )
        } else {
            verticalSubtitlesContainer.visibility = View.GONE
            verticalSubtitleView.visibility = View.GONE
        }
    }

    /**
     * With null data, the views keep whatever they last showed.
     */
    override fun setData(data: V2ImageTextSnippetType80Data?) {
        data ?: return
        setTopTag(data)
        setTitleSubTitle(data)
        setVerticalSubtitlesData(data)
        setLeftImage(data)
    }
}
