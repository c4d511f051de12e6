/*
 * Shows an image-and-text card that inflates a fixed layout and fills it from a
 * ZV3ImageTextSnippetDataType42. The card has a background (Lottie animation, image or gradient
 * frame), a title, two subtitles, up to three vertical title/subtitle pairs, an optional bottom
 * strip and a right tag. setData stores the data object, and dispatchDraw and the click listeners
 * read that stored object later, so the border and the click payload always follow the last bind.
 * Clicks on the whole card and on the tag both reach the interaction listener through the nested
 * click-listener class, with source type 0 or 1. The border LinearGradient is kept between draws
 * and set back to null on each non-null bind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65ValueProvider
import com.zomato.ui.lib.utils.ViewVisibilityUtils

/**
 * The listener is optional; with a null interaction, clicks do nothing, because onClick reaches it
 * only through a safe call.
 */
class ZV3ImageTextSnippetType42 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ZV3ImageTextSnippetType42Listener? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType42> {
    /**
     * Child views are looked up once in init and then only re-bound. backgroundFrame is the only
     * one declared non-null and is used without null checks in setData.
     */
    private val bgImage: ZRoundedImageView?
    private val bgLottie: ZLottieAnimationView?
    private val title: StaticTextView?
    private val subtitle: StaticTextView?
    private val subtitle1: StaticTextView?
    private val verticalTitle1: StaticTextView?
    private val verticalSubtitle1: StaticTextView?
    private val verticalTitle2: StaticTextView?
    private val verticalSubtitle2: StaticTextView?
    private val verticalTitle3: StaticTextView?
    private val verticalSubtitle3: StaticTextView?
    private val bottomContainer: FrameLayout?
    private val bottomContainerTitle: StaticTextView?
    private val rightTag: ZTag?
    private val backgroundFrame: FrameLayout
    /**
     * Fallback radius from dimen_16, used whenever data.cornerRadius is null and to fill
     * cornerRadii for the border.
     */
    private val defaultCornerRadius: Float
    var data: ZV3ImageTextSnippetDataType42? = null
        private set

    /**
     * Result of the previous drawBorderGradient call, passed back into the next call.
     */
    private var gradient: LinearGradient? = null
    /**
     * The path, rect and paint are created once and handed to drawBorderGradient on every draw, so
     * drawing allocates no new objects for them.
     */
    private val clipPath = Path()
    private val clipRect = Rect()
    private val borderPaint = Paint()
    /**
     * Eight entries, an x and a y radius for each of four corners as in Android rounded-rect radii
     * arrays. All are set to defaultCornerRadius in init, so the border corners do not follow
     * data.cornerRadius.
     */
    private val cornerRadii: FloatArray

    companion object {
        /**
         * Passed as the position argument for every click from this card.
         */
        const val DEFAULT_INDEX = 0
    }

    init {
        // Stroke style makes the border paint outline the shape instead of filling it.
        borderPaint.style = Paint.Style.STROKE
        defaultCornerRadius = resources.getDimension(R.dimen.dimen_16)
        cornerRadii =
            floatArrayOf(
                defaultCornerRadius, defaultCornerRadius,
                defaultCornerRadius, defaultCornerRadius,
                defaultCornerRadius, defaultCornerRadius,
                defaultCornerRadius, defaultCornerRadius,
            )
        // With attachToRoot true, the layout's children are added to this view; this must run
        // before the findViewById calls below.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_42, this, true)
        // Replaces any caller-supplied params with full width and wrap-content height.
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        bgImage = findViewById(R.id.bg_image)
        bgLottie = findViewById(R.id.bg_lottie)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        subtitle1 = findViewById(R.id.subtitle1)
        verticalTitle1 = findViewById(R.id.vs_title_1)
        verticalSubtitle1 = findViewById(R.id.vs_subtitle_1)
        verticalTitle2 = findViewById(R.id.vs_title_2)
        verticalSubtitle2 = findViewById(R.id.vs_subtitle_2)
        verticalTitle3 = findViewById(R.id.vs_title_3)
        verticalSubtitle3 = findViewById(R.id.vs_subtitle_3)
        bottomContainer = findViewById(R.id.bottom_container)
        bottomContainerTitle = findViewById(R.id.bottom_container_title)
        rightTag = findViewById(R.id.right_tag)
        backgroundFrame = findViewById(R.id.fl_bg)
        // The three vertical titles get the same micro spacing between their compound drawable and
        // text.
        verticalTitle1?.compoundDrawablePadding = resources.getDimensionPixelSize(
            com.zomato.ui.atomiclib.R.dimen.sushi_spacing_micro,
        )
        verticalTitle2?.compoundDrawablePadding = resources.getDimensionPixelSize(
            com.zomato.ui.atomiclib.R.dimen.sushi_spacing_micro,
        )
        verticalTitle3?.compoundDrawablePadding = resources.getDimensionPixelSize(
            com.zomato.ui.atomiclib.R.dimen.sushi_spacing_micro,
        )
        // Source type 0 marks a tap on the card itself and 1 a tap on the right tag. The tag uses
        // the tracked click helper with a value provider built from this view and 8.
        setOnClickListener(ZV3ImageTextSnippetType42ClickListener(this, 0))
        rightTag?.let {
            ViewUtils2.setLazyTrackedClickListener(
                it,
                ZV2ImageTextSnippetType65ValueProvider(this, 8),
                ZV3ImageTextSnippetType42ClickListener(this, 1),
            )
        }
    }

    /**
     * Holds the card itself and reads interaction and data when the click happens, so it reports
     * the currently bound data rather than the data at construction.
     */
    class ZV3ImageTextSnippetType42ClickListener(
        private val clickVC: ZV3ImageTextSnippetType42,
        private val sourceType: Int?,
    ) : OnClickListener {
        override fun onClick(v: View?) {
            val interaction = clickVC.interaction
            val data = clickVC.data
            interaction?.onIconOrActionClickedType42(ZV3ImageTextSnippetType42.DEFAULT_INDEX, data, v, sourceType)
        }
    }

    /**
     * Children are drawn first so the gradient border is painted over them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // The border is drawn only when borderGradientData is present.
        data?.borderGradientData?.let { gradientData ->
            val borderGradient = data?.border?.width?.let {
                ViewUtils2.dpToPxInt(it)
            } ?: context.resources.getDimensionPixelOffset(
                        com.zomato.ui.lib.R.dimen.sushi_spacing_pico,
                    )

            val topPadding = data?.border?.width?.let {
                ViewUtils2.dpToPxInt(it)
            } ?: context.resources.getDimensionPixelOffset(
                        com.zomato.ui.lib.R.dimen.sushi_spacing_pico,
                    )
            val bottomPadding = data?.border?.width?.let {
                ViewUtils2.dpToPxInt(it)
            } ?: context.resources.getDimensionPixelOffset(
                        com.zomato.ui.lib.R.dimen.sushi_spacing_pico,
                    )
            val paddingStart = data?.border?.width?.let {
                ViewUtils2.dpToPxInt(it)
            } ?: context.resources.getDimensionPixelOffset(
                        com.zomato.ui.lib.R.dimen.sushi_spacing_pico,
                    )
            val paddingEnd = data?.border?.width?.let {
                ViewUtils2.dpToPxInt(it)
            } ?: context.resources.getDimensionPixelOffset(
                        com.zomato.ui.lib.R.dimen.sushi_spacing_pico,
                    )
            // The returned gradient replaces the cached one, which is fed back on the next frame.
            gradient = ViewUtils2.drawBorderGradient(
                this,
                canvas,
                gradientData,
                borderPaint,
                clipPath,
                clipRect,
                gradient,
                borderGradient,
                cornerRadii,
                marginConfig = MarginConfigData(topPadding, bottomPadding, paddingStart, paddingEnd),
            )
        }
    }

    /**
     * Binding follows this order: background choice, text fields, subtitle height, vertical pairs,
     * bottom strip, then the tag.
     */
    override fun setData(data: ZV3ImageTextSnippetDataType42?) {
        this.data = data
        // Null data is stored before returning, so views keep their old content while dispatchDraw
        // skips the border and clicks report null.
        data ?: return
        // Clearing the cached gradient keeps the border from reusing the previous data's shader.
        gradient = null
        backgroundFrame.visibility = VISIBLE
        val bgGradientDrawable =
            data.bgGradient?.getLinearGradientColorDrawable(context)
        // A null bgGradient yields a null drawable and clears the frame's background.
        backgroundFrame.background = bgGradientDrawable
        // A cornerRadius of 12 is converted to pixels as 12 dp; a null cornerRadius falls back to
        // defaultCornerRadius.
        val bgCornerRadius = data.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: defaultCornerRadius
        ViewUtils2.setOutlineRadiusWithOffset(0, bgCornerRadius, backgroundFrame)
        // The cast to View throws if bg_image is absent. After it, bgImage is smart-cast to
        // non-null, which is why the branches below set its visibility without a safe call.
        ViewUtils2.setOutlineRadiusWithOffset(0, bgCornerRadius, bgImage as View)

        // Animation has priority over a plain image, which has priority over the gradient frame;
        // each branch shows exactly one of them.
        val animation = data.bgImage?.themedImageData?.animationData
        if (animation != null) {
            backgroundFrame.visibility = GONE
            bgLottie?.visibility = VISIBLE
            bgImage.visibility = GONE
            bgLottie?.setAnimationFromUrl(animation.url)
            // A null repeat count becomes -1, the value Lottie treats as infinite repeat.
            bgLottie?.setRepeatCount(animation.repeatCount ?: -1)
            bgLottie?.playAnimation()
        } else if (data.bgImage != null) {
            backgroundFrame.visibility = GONE
            bgLottie?.visibility = GONE
            // Cancelling stops an animation left running from an earlier bind of this recycled
            // view.
            bgLottie?.cancelAnimation()
            ViewUtils2.loadImageOrHide(bgImage, data.bgImage, null)
        } else {
            backgroundFrame.visibility = VISIBLE
            bgLottie?.visibility = GONE
            bgLottie?.cancelAnimation()
            bgImage.visibility = GONE
        }
        // The title keeps the maxLines from its data and falls back to 1 line; the subtitle falls
        // back to 2.
        title?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(
                    24,
                    data.titleData,
                    textColorRes = R.color.sushi_pink_900,
                    maxLines = data.titleData?.maxLines ?: 1,
                ),
            )
        }
        subtitle?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(
                    13,
                    data.subtitleData,
                    textColorRes = R.color.sushi_pink_900,
                    maxLines = data.subtitleData?.maxLines ?: 2,
                ),
            )
        }
        // Unlike the others, subtitle1 takes its default colour from a theme attribute and sets no
        // maxLines.
        subtitle1?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(
                    13,
                    data.subtitle1Data,
                    textColorAttr = R.attr.color_base_pink_900,
                ),
            )
        }
        // A null or zero subtitleHeight gives WRAP_CONTENT. Any other value is truncated by toInt,
        // so 40.7 becomes 40.
        if (data.subtitleHeight == null || data.subtitleHeight == 0.0f) {
            subtitle?.let {
                ViewVisibilityUtils.setViewHeight(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    it,
                )
            }
        } else {
            subtitle?.let {
                ViewVisibilityUtils.setViewHeight(
                    data.subtitleHeight?.toInt() ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                    it,
                )
            }
        }

        // The three vertical pairs read items 0, 1 and 2 of verticalSubtitle. getListItemOrNull
        // gives null for an index past the end, so with a two-item list the third pair is bound
        // with null text. Each field falls back to 1 line.
        verticalTitle1?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(
                    13,
                    data.verticalSubtitle?.let { list ->
                        getListItemOrNull(0, list)
                    }?.titleData,
                    textColorRes = R.color.sushi_pink_900,
                    maxLines =
                        data.verticalSubtitle?.let { list ->
                            getListItemOrNull(0, list)
                        }?.titleData?.maxLines ?: 1,
                ),
            )
        }

        verticalSubtitle1?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(
                    13,
                    data.verticalSubtitle?.let { list ->
                        getListItemOrNull(0, list)
                    }?.subtitleData,
                    textColorRes = R.color.sushi_pink_900,
                    maxLines =
                        data.verticalSubtitle?.let { list ->
                            getListItemOrNull(0, list)
                        }?.subtitleData?.maxLines ?: 1,
                ),
            )
        }

        // Second pair, read from list index 1.
        verticalTitle2?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(
                    13,
                    data.verticalSubtitle?.let { list ->
                        getListItemOrNull(1, list)
                    }?.titleData,
                    textColorRes = R.color.sushi_pink_900,
                    maxLines =
                        data.verticalSubtitle?.let { list ->
                            getListItemOrNull(1, list)
                        }?.titleData?.maxLines ?: 1,
                ),
            )
        }

        verticalSubtitle2?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(
                    13,
                    data.verticalSubtitle?.let { list ->
                        getListItemOrNull(1, list)
                    }?.subtitleData,
                    textColorRes = R.color.sushi_pink_900,
                    maxLines =
                        data.verticalSubtitle?.let { list ->
                            getListItemOrNull(1, list)
                        }?.subtitleData?.maxLines ?: 1,
                ),
            )
        }

        // Third pair, read from list index 2.
        verticalTitle3?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(
                    13,
                    data.verticalSubtitle?.let { list ->
                        getListItemOrNull(2, list)
                    }?.titleData,
                    textColorRes = R.color.sushi_pink_900,
                    maxLines =
                        data.verticalSubtitle?.let { list ->
                            getListItemOrNull(2, list)
                        }?.titleData?.maxLines ?: 1,
                ),
            )
        }

        verticalSubtitle3?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(
                    13,
                    data.verticalSubtitle?.let { list ->
                        getListItemOrNull(2, list)
                    }?.subtitleData,
                    textColorRes = R.color.sushi_pink_900,
                    maxLines =
                        data.verticalSubtitle?.let { list ->
                            getListItemOrNull(2, list)
                        }?.subtitleData?.maxLines ?: 1,
                ),
            )
        }
        // The bottom strip is shown only when bottomContainer data exists.
        if (data.bottomContainer != null) {
            bottomContainer?.visibility = VISIBLE
            // When no bgColor is given, the strip uses pink 900.
            val bgColorData =
                data.bottomContainer?.bgColor
                    ?: ColorData(
                        "pink",
                        "900",
                    )
            // If the colour cannot be resolved, the strip keeps its previous background.
            ViewUtils2.resolveColorData(
                context,
                bgColorData,
            )?.let {
                bottomContainer?.setBackgroundColor(it)
            }

            bottomContainerTitle?.let {
                StaticViewBinder.bindTextData(
                    it,
                    ZTextData.create(
                        13,
                        data.bottomContainer?.titleData,
                        textColorRes = R.color.sushi_pink_400,
                    ),
                )
            }

            // Only the strip's bottom corners are rounded, using the card radius, so the strip
            // follows the card's lower edge.
            ViewUtils2.setBottomCornerRadius(
                bottomContainer as View,
                data.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: defaultCornerRadius,
                null,
            )
        } else {
            // Without a strip, the whole background frame outline gets the card radius.
            ViewUtils2.setFullOutlineRadius(
                0,
                data.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: defaultCornerRadius,
                backgroundFrame,
            )
            bottomContainer?.visibility = GONE
        }

        // Tag content and background both come from data.rightTag.
        rightTag?.setTagData(data.rightTag)
        rightTag?.setBackgroundColorOrGradient(data.rightTag)
        // The first and third padding values use sushi_spacing_base and the second and fourth use
        // sushi_spacing_macro; they are reapplied on every bind.
        ViewUtils2.setPaddingFromResources(
            rightTag,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_macro,
        )
    }
}
