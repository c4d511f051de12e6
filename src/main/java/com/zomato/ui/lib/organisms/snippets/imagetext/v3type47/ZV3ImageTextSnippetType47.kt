/*
 * Renders a card with a top area (two images, a title and a subtitle), an optional bottom area
 * (progress bar, image and two texts), an optional separator and an optional timeline column with
 * an image and top and bottom connector lines. The constructor inflates the layout, caches the
 * child views and sends clicks on the whole view to the interaction with the bound click action.
 * setData is the single entry point: it stores the data, toggles section visibility, binds texts
 * and images, then derives padding and corner radii from the top border and the radius fields
 * before styling backgrounds. WindowHelper cancels running Lottie animations when its
 * onViewDetached is called, and setNewProgressTitle replaces the progress title after binding.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type47

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ConnectingLink
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.LinearProgressBar
import com.zomato.ui.lib.utils.ImageUtils
import androidx.core.content.ContextCompat

/**
 * Implements DataBindable, so a list adapter binds it through setData. The interaction is
 * nullable; without one, clicks are consumed but do nothing.
 */
class ZV3ImageTextSnippetType47 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V3Type47Interaction? = null,
) : LinearLayout(ctx, attrs, defStyleAttr),
    DataBindable<V3ImageTextSnippetDataType47> {
    /**
     * Child views are found once in init from the inflated layout; setData only changes their
     * state and never looks them up again.
     */
    private val root: LinearLayout
    private val title: ZTextView
    private val subtitle: ZTextView
    private val topContainer: LinearLayout
    private val leftImage: ZRoundedImageView
    private val rightImage: ZRoundedImageView
    private val bottomContainer: ConstraintLayout
    private val bottomRightContainer: FrameLayout
    private val bottomRightImage: ZRoundedImageView
    private val progressBar: LinearProgressBar
    private val bottomTitle: ZTextView
    private val bottomSubtitle: ZTextView
    private val bottomSeparator: ZSeparator
    private val timelineContainer: ConstraintLayout
    private val timelineImageView: ZRoundedImageView
    private val topConnectingLink: View
    private val topConnectingLinkOverlay: View
    private val bottomConnectingLink: View
    private val bottomConnectingLinkOverlay: View
    /**
     * Each connecting link container holds a line view and its overlay, and the three are shown or
     * hidden together.
     */
    private val topConnectingLinkContainer: FrameLayout
    private val bottomConnectingLinkContainer: FrameLayout

    /**
     * Holds the last value given to setData, null included. The click listener reads it at click
     * time, so a click after setData(null) does nothing.
     */
    var snippetData: V3ImageTextSnippetDataType47? = null
    /**
     * The sushi_spacing_extra dimension in pixels. It is the fallback radius for this view, the
     * bottom container and the top container when the data gives no radius.
     */
    private val defaultCornerRadius: Float

    /** Stops this snippet's animations when it leaves the window (see ImageTextSnippetAttachListener). */
    val windowHelper = WindowHelper(this)

    init {
        // attachToRoot is true, so the layout's views become children of this LinearLayout and the
        // findViewById calls below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_47, this, true)

        root = findViewById(R.id.root)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        topContainer = findViewById(R.id.top_container)
        findViewById<FrameLayout>(R.id.top_left_container)
        leftImage = findViewById(R.id.left_image)
        findViewById<ZLottieAnimationView>(R.id.left_animation_view)
        rightImage = findViewById<ZRoundedImageView>(R.id.right_image)
        findViewById<ZLottieAnimationView>(R.id.right_animation_view)
        findViewById<FrameLayout>(R.id.top_right_container)
        bottomContainer = findViewById(R.id.bottom_container)
        bottomRightContainer = findViewById(R.id.bottom_right_container)
        bottomRightImage = findViewById(R.id.bottom_right_image)
        findViewById<ZLottieAnimationView>(R.id.bottom_right_animation_view)
        progressBar = findViewById(R.id.progress_bar)
        bottomTitle = findViewById(R.id.bottom_title)
        bottomSubtitle = findViewById(R.id.bottom_subtitle)
        bottomSeparator = findViewById(R.id.bottom_separator)
        timelineContainer = findViewById(R.id.timeline_container)
        findViewById<FrameLayout>(R.id.timeline_image_container)
        timelineImageView = findViewById(R.id.timeline_image_view)
        findViewById<ZLottieAnimationView>(R.id.timeline_animation_view)
        topConnectingLink = findViewById(R.id.top_connecting_link)
        bottomConnectingLink = findViewById(R.id.bottom_connecting_link)
        topConnectingLinkOverlay = findViewById(R.id.top_connecting_link_overlay)
        bottomConnectingLinkOverlay = findViewById(R.id.bottom_connecting_link_overlay)
        topConnectingLinkContainer = findViewById(R.id.top_connecting_link_container)
        bottomConnectingLinkContainer = findViewById(R.id.bottom_connecting_link_container)

        val tagsMargin = ViewUtils.getDimenPixels(R.dimen.size_48, context)
        val containerHeight = ViewUtils.getDimenPixels(R.dimen.size_100, context)
        defaultCornerRadius =
            ViewUtils.getDimenPixels(R.dimen.sushi_spacing_extra, context).toFloat()
        // Rounds this view itself with the default radius at construction, before any data is
        // bound; setData later styles the inner root separately.
        ViewUtils.setCornerRadius(0, defaultCornerRadius, this)
        // Fires the interaction only when the current data has a non-null clickAction.
        setOnClickListener { v: View? ->
            snippetData?.clickAction
                ?.let {
                    interaction?.onV3Type47Clicked(it)
                }
        }
    }

    /**
     * Window events of a type 47 snippet: on detach it cancels the Lottie animations that are still
     * running in the snippet's image slots.
     */
    class WindowHelper(private val snippet: ViewGroup) {

        /**
         * Looks up each animation view by id under the snippet and cancels only those still
         * animating. Missing or idle views are skipped, so calling it when nothing runs has no
         * effect.
         */
        fun onViewDetached() {
            listOf(
                R.id.left_animation_view,
                R.id.right_animation_view,
                R.id.bottom_right_animation_view,
                R.id.timeline_animation_view
            ).forEach { id ->
                snippet.findViewById<ZLottieAnimationView?>(id)?.takeIf { it.isAnimating }?.cancelAnimation()
            }
        }
    }

    /**
     * A type equal to "dashed", ignoring case, selects the dashed stroke drawable. Any other type
     * gets a plain rectangle GradientDrawable. The drawable is tinted only when link.color
     * resolves to a colour; otherwise it is returned untinted.
     */
    private fun createConnectingLinkDrawable(context: Context, link: ConnectingLink): Drawable {
        val drawable = if (link.type.equals("dashed", false)) {
            resources.getDrawable(R.drawable.dashed_stroke_large)!!
        } else {
            GradientDrawable().apply { shape = GradientDrawable.RECTANGLE }
        }
        ViewUtils.resolveColorValue(context, link.color)?.let {
            drawable.apply { setTint(it) }
        }
        return drawable
    }

    /**
     * Rebinds only the progress bar's title view, with type 33 and a grey 900 fallback colour. It
     * can be called after setData to change that title without rebinding the whole snippet.
     */
    fun setNewProgressTitle(title: TextData) {
        ViewUtils.setTextData(progressBar.titleView, ZTextData.Companion.create(33, title, null, null, null, null, null, 0, R.color.sushi_grey_900))
    }

    /**
     * The data is stored before the null check, so clicks see null. On null it returns at once,
     * and the views keep whatever the previous binding left.
     */
    override fun setData(data: V3ImageTextSnippetDataType47?) {
        snippetData = data
        if (data == null) return

        // Starts at the default radius. The top border radius may replace it, and the padding is
        // then subtracted before it is used on the top container.
        var cornerRadius = defaultCornerRadius

        topContainer.visibility = if (data.topContainer != null) View.VISIBLE else View.GONE

        // Runs before any border adjustment, so the bottom container always gets the default
        // radius. It is styled even when bottomContainer is null, falling back to white.
        ViewUtils.setRoundedBackground(
            ViewUtils.resolveColorValue(context, data.bottomContainer?.bgColor)?.toInt()
                ?: ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadius,
            bottomContainer
        )

        bottomContainer.visibility =
            if (data.bottomContainer != null) View.VISIBLE else View.GONE

        bottomRightContainer.visibility =
            if (data.bottomContainer?.image != null) View.VISIBLE else View.GONE

        // Each text slot gets its own type number and fallback colour resource; a missing
        // container passes null text data through.
        ViewUtils.setTextData(title,
            ZTextData.Companion.create(24, data.topContainer?.titleData, null, null, null, null, null, 0, R.color.sushi_grey_600))
        ViewUtils.setTextData(subtitle,
            ZTextData.Companion.create(36, data.topContainer?.subtitleData, null, null, null, null, null, 0, R.color.sushi_grey_900))
        ViewUtils.setTextData(bottomTitle,
            ZTextData.Companion.create(24, data.bottomContainer?.titleData, null, null, null, null, null, 0, R.color.sushi_grey_900))
        ViewUtils.setTextData(bottomSubtitle,
            ZTextData.Companion.create(23, data.bottomContainer?.subtitleData, null, null, null, null, null, 0, R.color.sushi_grey_600))

        progressBar.setData(data.bottomContainer?.progressData)

        // Each image view is sized first (size_100 for the top pair, size_48 for the bottom image)
        // and then given its image data.
        ViewUtils.setImageWithSize(leftImage, data.topContainer?.leftImage, R.dimen.size_100, R.dimen.size_100)
        ViewUtils.setImageData(leftImage, data.topContainer?.leftImage, null)

        ViewUtils.setImageWithSize(rightImage, data.topContainer?.rightImage, R.dimen.size_100, R.dimen.size_100)
        ViewUtils.setImageData(rightImage, data.topContainer?.rightImage, null)

        ViewUtils.setImageWithSize(bottomRightImage, data.bottomContainer?.image, R.dimen.size_48, R.dimen.size_48)
        ViewUtils.setImageData(bottomRightImage, data.bottomContainer?.image, null)

        // The padding is the top border's width in pixels when the top container has a border with
        // a width, and sushi_spacing_nano otherwise. The same value both insets the top container
        // and shrinks its radius.
        val padding = run {
            val borderWidth = data.topContainer?.border?.width
            if (data.topContainer?.border != null && borderWidth != null) {
                ViewUtils.toPixelValue(borderWidth)
            } else {
                ViewUtils.getDimenPixels(R.dimen.sushi_spacing_nano, context)
            }
        }

        // The top border radius, converted to pixels, replaces the default only when the top
        // container, its border and the border radius are all present.
        run {
            val borderRadius = data.topContainer?.border?.radius
            cornerRadius = if (data.topContainer != null && data.topContainer.border != null && borderRadius != null) {
                ViewUtils.toPixelValue(borderRadius).toFloat()
            } else {
                cornerRadius
            }
        }

        // The top container sits inside the border, so its radius shrinks by the border width
        cornerRadius -= padding
        ViewUtils.setCornerRadius(0, cornerRadius, topContainer)
        // Without a bgGradient it falls back to a single white 500 colour. It takes the reduced
        // radius, so the gradient's corners match the container's clip. For example, a border
        // radius of 24px with a width of 4px gives 20px here.
        ImageUtils.applyGradientBackground(
            topContainer,
            data.topContainer?.bgGradient ?: GradientColorData(listOf(ColorData("white", "500"))),
            cornerRadius
        )

        // The block runs when any of the five radius fields is set. Exactly one of the three
        // branches below then runs, because every field that can trigger this block is checked by
        // one of them.
        if (
            data.topRadius != null || data.bottomRadius != null ||
            data.cornerRadius != null || data.topRadius != null ||
            data.topCornerRadius != null || data.bottomRadius != null ||
            data.bottomCornerRadius != null
        ) {
            // topRadius and bottomRadius are already floats and are used unconverted, while
            // cornerRadius goes through toPixelValue. For example, topRadius 12f with cornerRadius
            // 8 gives a top value of 12f and a bottom value of toPixelValue(8).
            var topLeftRadius = data.topRadius
                ?: data.cornerRadius?.let { ViewUtils.toPixelValue(it).toFloat() } ?: defaultCornerRadius
            var bottomLeftRadius = data.bottomRadius
                ?: data.cornerRadius?.let { ViewUtils.toPixelValue(it) }?.toFloat() ?: defaultCornerRadius

            // The one-sided branches use this second pair, which prefers topCornerRadius and
            // bottomCornerRadius over cornerRadius.
            var topLeftRadius2 =
                data.topRadius ?: data.topCornerRadius?.let { ViewUtils.toPixelValue(it).toFloat() } ?: defaultCornerRadius
            var bottomLeftRadius2 = data.bottomRadius
                ?: data.bottomCornerRadius?.let { ViewUtils.toPixelFloat(it) }?.toFloat()
                ?: defaultCornerRadius

            // This branch is taken when both topRadius and bottomRadius are set, or when
            // cornerRadius is set. In the radii array, the first four values round the top corners
            // and the last four the bottom corners, following GradientDrawable's x,y order per
            // corner.
            if ((data.topRadius != null && data.bottomRadius != null) || data.cornerRadius != null) {
                // The clip uses one radius for all corners, preferring topRadius, then
                // bottomRadius, then cornerRadius. So with topRadius 16f and cornerRadius 8, the
                // clip is 16f while the bottom background corners use toPixelValue(8).
                val clipRadius = data.topRadius ?: data.bottomRadius
                    ?: data.cornerRadius?.let { ViewUtils.toPixelValue(it).toFloat() } ?: defaultCornerRadius
                ViewUtils.setCornerRadius(0, clipRadius, root)
                ViewUtils.setBackgroundCorners(
                    root,
                    ViewUtils.resolveColorValue(context, data.bgColor)?.toInt()
                        ?: ContextCompat.getColor(context, R.color.sushi_white),
                    floatArrayOf(
                        topLeftRadius,
                        topLeftRadius,
                        topLeftRadius,
                        topLeftRadius,
                        bottomLeftRadius,
                        bottomLeftRadius,
                        bottomLeftRadius,
                        bottomLeftRadius
                    )
                )
            } else if (data.topRadius != null || data.topCornerRadius != null) {
                // Only the top is rounded here; the zeros in the array keep the bottom background
                // corners square.
                ViewUtils.applyTopCornerRadius(0, topLeftRadius2, root)
                ViewUtils.setBackgroundCorners(
                    root,
                    ViewUtils.resolveColorValue(context, data.bgColor)?.toInt()
                        ?: ContextCompat.getColor(context, R.color.sushi_white),
                    floatArrayOf(topLeftRadius2, topLeftRadius2, topLeftRadius2, topLeftRadius2, 0f, 0f, 0f, 0f)
                )
            } else if (data.bottomRadius != null || data.bottomCornerRadius != null) {
                // Only the bottom is rounded here; the top background corners are zero.
                ViewUtils.applyBottomCornerRadius(root, bottomLeftRadius2)
                ViewUtils.setBackgroundCorners(
                    root,
                    ViewUtils.resolveColorValue(context, data.bgColor)?.toInt()
                        ?: ContextCompat.getColor(context, R.color.sushi_white),
                    floatArrayOf(0f, 0f, 0f, 0f, bottomLeftRadius2, bottomLeftRadius2, bottomLeftRadius2, bottomLeftRadius2)
                )
            }
        } else {
            // With no radius fields, root gets the default radius for both its clip and its
            // background, filled with bgColor or white.
            ViewUtils.setCornerRadius(0, defaultCornerRadius, root)
            ViewUtils.setRoundedBackground(
                ViewUtils.resolveColorValue(context, data.bgColor)?.toInt()
                    ?: ContextCompat.getColor(context, R.color.sushi_white),
                defaultCornerRadius,
                root
            )
        }

        // This uses the same padding that was subtracted from the top container's radius, so its
        // content sits inset by the border width on every side.
        ViewUtils.setPaddingValues(topContainer, padding, padding, padding, padding)

        // The separator is shown only when it carries a separator type; its appearance is not set
        // here.
        bottomSeparator.visibility = if (data.bottomSeparator != null && data.bottomSeparator.snippetConfigSeparatorType != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Without timeline data the whole column is hidden, and the connector views keep the state
        // left by the previous binding.
        if (data.timelineData == null) {
            timelineContainer.visibility = View.GONE
        } else {
            timelineContainer.visibility = View.VISIBLE

            ViewUtils.setImageWithSize(timelineImageView, data.timelineData.image, R.dimen.size_50, R.dimen.size_50)
            ViewUtils.setImageData(timelineImageView, data.timelineData.image, null)

            // This local shadows the field of the same name, so the view is reached through
            // `this.`.
            val topConnectingLink = data.timelineData.topConnectingLink
            if (topConnectingLink != null) {
                topConnectingLinkContainer.visibility = View.VISIBLE
                this.topConnectingLink.visibility = View.VISIBLE
                this.topConnectingLink.background = createConnectingLinkDrawable(context, topConnectingLink)
                // A dashed link hides its overlay; any other type shows it.
                topConnectingLinkOverlay.visibility =
                    if ("dashed" == topConnectingLink.type) View.INVISIBLE else View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the connector's space in the layout, so the
                // timeline image keeps its position when a link is absent.
                topConnectingLinkContainer.visibility = View.INVISIBLE
                this.topConnectingLink.visibility = View.INVISIBLE
                topConnectingLinkOverlay.visibility = View.INVISIBLE
            }

            val bottomConnectingLink = data.timelineData.bottomConnectingLink
            if (bottomConnectingLink != null) {
                bottomConnectingLinkContainer.visibility = View.VISIBLE
                this.bottomConnectingLink.visibility = View.VISIBLE
                this.bottomConnectingLink.background = createConnectingLinkDrawable(context, bottomConnectingLink)
                bottomConnectingLinkOverlay.visibility =
                    if ("dashed" != bottomConnectingLink.type) View.VISIBLE else View.INVISIBLE
            } else {
                bottomConnectingLinkContainer.visibility = View.INVISIBLE
                this.bottomConnectingLink.visibility = View.INVISIBLE
                bottomConnectingLinkOverlay.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Callback for clicks on the snippet. It is only invoked with the bound data's clickAction
     * once that action is non-null.
     */
    interface V3Type47Interaction {
        fun onV3Type47Clicked(actionItemData: ActionItemData?)
    }
}
