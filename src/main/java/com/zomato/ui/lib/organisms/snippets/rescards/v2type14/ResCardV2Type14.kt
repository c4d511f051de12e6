/*
 * Binds a ZV2ResCardData14 into a restaurant card cell built on AsyncCell. onViewInflated looks up
 * each child view once and stores it in a nullable field. Because every binder reaches its views
 * through safe calls, binding before inflation changes nothing on screen. setBaseData stores the
 * data and then hands it to private binders for text, image, bottom container, gradient, vertical
 * subtitles and ratings, and each binder shows or hides its own views. cornerRadius is shared by
 * the inflated card and the placeholder from getShimmerView.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.applyGradientBackground
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.getRoundedDrawable
import com.zomato.ui.atomiclib.utils.recycler.AsyncCell
import com.zomato.ui.atomiclib.utils.ViewUtils2.getScreenHeight
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setStrokeColors
import com.zomato.ui.atomiclib.utils.setupSeparator
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.VerticalSubtitleView

open class ResCardV2Type14 constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    open var interaction: ResCardInteraction? = null
) : AsyncCell(ctx, set, i) {

    /**
     * Holds the last value passed to setBaseData, including null, because it is assigned before
     * the null check.
     */
    var currentData: ZV2ResCardData14? = null
    var titleView: StaticTextView? = null
    var subtitleView: StaticTextView? = null
    var leftImageView: ZRoundedImageView? = null
    var verticalSubtitlesView: VerticalSubtitleView? = null
    var verticalSubtitlesContainer: LinearLayout? = null
    var dummyBottomSubtitlesView: View? = null
    var gradientView: View? = null
    var bottomContainer: ConstraintLayout? = null
    var bottomSeparator: ZSeparator? = null
    var ratingSnippetView: RatingSnippetItem? = null
    /**
     * Read once at construction and reused both for the card's corners and for the shimmer
     * placeholder background.
     */
    val cornerRadius: Float = context.resources.getDimension(R.dimen.dimen_20)

    /**
     * Shows the bottom container only when verticalSubtitles is non-empty, and paints it with the
     * gradient's last colour so it matches the gradient's lower end.
     */
    private fun setBottomContainer(data: ZV2ResCardData14?) {
        data?.verticalSubtitles
            .let { verticalSubtitles ->
                if (!verticalSubtitles.isNullOrEmpty()) {
                    // The index is the colour count minus one, for example 3 colours give index 2.
                    // With no colour list the index is 0, and when resolveColor yields null the
                    // colour falls back to sushi_color_black.
                    bottomContainer?.setBackgroundColor(
                        resolveColor(
                            context,
                            getListItemOrNull(data?.gradient?.colors?.size?.minus(1) ?: 0, data?.gradient?.colors)
                        ) ?: ContextCompat.getColor(context, R.color.sushi_color_black)
                    )
                    bottomContainer?.visibility = View.VISIBLE
                } else {
                    bottomContainer?.background = null
                    bottomContainer?.visibility = View.GONE
                }
            }

        // The separator is configured whether or not the container is visible.
        bottomSeparator?.setupSeparator(data?.separatorData)

        // The dummy view is always painted with the same last-gradient colour, even when the
        // bottom container is hidden.
        dummyBottomSubtitlesView?.setBackgroundColor(
            resolveColor(
                context,
                getListItemOrNull(data?.gradient?.colors?.size?.minus(1) ?: 0, data?.gradient?.colors)
            ) ?: ContextCompat.getColor(context, R.color.sushi_color_black)
        )
        // Resize the dummy view only when the requested height differs from the current one
        data?.dummyBottomSubtitlesViewHeight?.let {
            // Skips the resize when the requested value equals the current layout height. Null
            // layoutParams pass this check, but the safe-call assignment below then does nothing.
            it.takeIf {
                dummyBottomSubtitlesView?.layoutParams == null || it != dummyBottomSubtitlesView?.layoutParams?.height
            }?.let {
                // The applied height is the requested value plus the size_42 dimension in pixels,
                // so a request of 100 becomes 100 plus that dimension.
                dummyBottomSubtitlesView?.layoutParams?.height =
                    data?.dummyBottomSubtitlesViewHeight?.let { height ->
                        height + getDimenPx(R.dimen.size_42, context)
                    } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * Draws the gradient top to bottom when one is supplied, and otherwise hides the view
     * entirely.
     */
    private fun setGradientView(data: ZV2ResCardData14?) {
        if (data?.gradient != null) {
            gradientView?.visibility = View.VISIBLE
            gradientView?.applyGradientBackground(data.gradient, orientation = GradientDrawable.Orientation.TOP_BOTTOM)
        } else gradientView?.visibility = View.GONE
    }

    private fun setImage(data: ZV2ResCardData14?) {
        // Loads the image with size_64 width and height bounds before setImageData applies the
        // rest of the image data.
        ImageUtils.loadImage(leftImageView, data?.leftImageData, R.dimen.size_64, R.dimen.size_64)
        setImageData(leftImageView, data?.leftImageData, null)
        // A CIRCLE image gets a radius of half its width. The width is given in dp and converted
        // to px, or defaults to size_64 px, so a 64dp width gives a radius of 32dp in px.
        if (data?.leftImageData?.type == ImageType.CIRCLE) {
            leftImageView?.cornerRadius =
                (data?.leftImageData?.width?.dpToPx() ?: context.resources.getDimensionPixelOffset(R.dimen.size_64)) / 2f
        } else {
            // Reset explicitly so a circular radius from an earlier bind does not carry over to a
            // non-circular image.
            leftImageView?.cornerRadius = 0f
        }
    }

    /**
     * Shows only the first rating item. A null list, an empty list, or a null first element all
     * hide the rating view.
     */
    private fun setRatings(data: ZV2ResCardData14?) {
        data?.ratingSnippetItemData?.let {
            if (it.isNotEmpty()) {
                ratingSnippetView?.visibility = View.VISIBLE
                val ratingData:RatingSnippetItemData? = it.firstOrNull()
                ratingData?.let {
                    ratingSnippetView?.setRatingSnippetItem(it)
                } ?: run {
                    ratingSnippetView?.visibility = View.GONE
                }

            } else {
                ratingSnippetView?.visibility = View.GONE
            }
        } ?: run {
            ratingSnippetView?.visibility = View.GONE
        }
    }

    private fun setTitleAndSubtitles(data: ZV2ResCardData14?) {
        bindTextData(titleView, data?.titleData)
        bindTextData(subtitleView, data?.subtitleData)
    }

    /**
     * Binds only when both the list and the container exist. An empty, non-null list is still
     * passed to bindSubtitles rather than hidden here.
     */
    private fun setVerticalSubtitles(data: ZV2ResCardData14?) {
        val verticalSubtitles = data?.verticalSubtitles
        val verticalSubtitlesContainer = verticalSubtitlesContainer
        // Uses fixed styling: vertical padding 12, disabled text colour, micro image spacing, two
        // lines at most and extra horizontal spacing.
        if (verticalSubtitles != null && verticalSubtitlesContainer != null) ImageUtils.bindSubtitles(
            verticalSubtitlesContainer.context, items = verticalSubtitles,
            verticalSubtitlesContainer, verticalPadding = 12,
            textColor = R.attr.color_text_disabled,
            imageSpacingRes = R.dimen.sushi_spacing_micro,
            maxLines = 2,
            subtitlesView = verticalSubtitlesView,
            horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
            textColorData = null,
        ) else {
            verticalSubtitlesContainer?.visibility = View.GONE
            verticalSubtitlesView?.visibility = View.GONE
        }
    }

    /**
     * Runs once the async layout is ready. It rounds the root's corners, caches the child views
     * that the binders use, and attaches the scale_animator state list animator.
     */
    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        applyCornerRadius(0, cornerRadius, view)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        leftImageView = view.findViewById(R.id.left_image)
        verticalSubtitlesView = view.findViewById(R.id.vertical_subtitles_view)
        verticalSubtitlesContainer = view.findViewById(R.id.vertical_subtitles_ll)
        gradientView = view.findViewById(R.id.gradient_view)
        bottomContainer = view.findViewById(R.id.bottom_container)
        dummyBottomSubtitlesView = view.findViewById(R.id.dummy_bottom_subtitles)
        bottomSeparator = view.findViewById(R.id.bottom_separator)
        ratingSnippetView = view.findViewById(R.id.rating_snippet)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context, R.animator.scale_animator
        )
    }

    override val layoutId: Int
        get() = 0

    override fun getShimmerView(): View {
        val view = View(context)
        // The placeholder fills the parent's width and takes three quarters of the screen height,
        // so a 2000px screen gives a 1500px height.
        view.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (getScreenHeight() * 0.75).toInt())
        view.id = com.zomato.ui.atomiclib.R.id.ghost_view
        // Uses the same cornerRadius as the real card, so the placeholder's outline matches it.
        view.background = getRoundedDrawable(
            ContextCompat.getColor(
                view.context,
                com.zomato.ui.atomiclib.R.color.sushi_grey_100
            ), cornerRadius, view
        )
        view.setStrokeColors(
            ContextCompat.getColor(view.context, R.color.color_transparent),
            ContextCompat.getColor(view.context, R.color.sushi_grey_600)
        )
        // Elevation is taken from the sushi_spacing_mini dimension, converted to a float.
        view.elevation =
            view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
        return view
    }

    /**
     * A null argument returns right after clearing currentData and leaves the views as last bound.
     * Otherwise each binder runs in turn on the same non-null data.
     */
    fun setBaseData(e: ZV2ResCardData14?) {
        currentData = e
        e ?: return
        setTitleAndSubtitles(e)
        setImage(e)
        setBottomContainer(e)
        setGradientView(e)
        setVerticalSubtitles(e)
        setRatings(e)
    }

    /**
     * Adds no members of its own and only extends RestaurantInteraction for the interaction
     * property.
     */
    interface ResCardInteraction : RestaurantInteraction
}
