/*
 * Binds V3ImageTextSnippetType6Data into an inflated layout: a tag, a title, two subtitles, a
 * middle image-and-text block, an optional gradient button and an optional bottom container, and
 * paints a gradient border around the inner container. setData is the entry point. It stores the
 * data, tears down any earlier shimmer work, and binds each section. When the bottom container is
 * shown and its shouldShowShimmer flag is set, it also posts a runnable that builds a shimmer
 * bitmap and starts an endless sweep. dispatchDraw reads the stored data on every draw, and the
 * attach and detach hooks re-post or cancel the pending shimmer.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toPx
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

/**
 * The interaction listener is called only from the bottom button, and only when the bound button
 * data carries a clickAction.
 */
class ZV3ImageTextSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: ButtonClickListener? = null,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<V3ImageTextSnippetType6Data> {

    /**
     * Written only by setData and read later by dispatchDraw and the button listener, so both
     * always see the most recently bound data.
     */
    var data: V3ImageTextSnippetType6Data? = null
        private set
    /**
     * The path, bounds and paint are handed to ViewUtils2.drawBorderGradient on every draw, so
     * they are allocated once and reused across frames.
     */
    val path = Path()
    val bounds = Rect()
    val paint: Paint = Paint().apply {
        style = Paint.Style.STROKE
    }
    private val tagView: ZTag
    private val titleView: ZTextView
    private val subtitle1View: ZTextView
    private val subtitle2View: ZTextView
    val bottomButtonContainer: View
    private val buttonText: ZTextView
    private val container: ViewGroup
    private val bottomContainer: LinearLayout
    val bottomContainerTitle: ZTextView
    private val bottomContainerSeparator: View
    val titleShine: View
    private val leftImage: ZRoundedImageView
    private val middleContainerTitle: ZTextView
    private val middleContainerSubtitle1: ZTextView
    private val middleContainerSubtitle2: ZTextView
    /**
     * Used as the border stroke width in dispatchDraw.
     */
    private val spacingPico = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    private val cornerRadius = resources.getDimension(R.dimen.sushi_corner_radius)
    /**
     * Holds eight radii, one x and one y value per corner; dispatchDraw overwrites all of them
     * with the border radius before each draw.
     */
    val corners = floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F)
    /**
     * The running shimmer animation, created inside the posted runnable and cancelled by setData,
     * by the runnable itself and on detach.
     */
    var animator: ObjectAnimator? = null
    /**
     * Five stops, transparent at both ends and darkest in the middle, paired with the five
     * positions given to the shimmer LinearGradient.
     */
    val shimmerColors = intArrayOf(
        Color.parseColor("#00000000"),
        Color.parseColor("#22000000"),
        Color.parseColor("#44000000"),
        Color.parseColor("#22000000"),
        Color.parseColor("#00000000")
    )
    /**
     * The border gradient returned by drawBorderGradient is fed back into it on the next draw;
     * setData resets it so new border data never receives the gradient built for earlier data.
     */
    private var shimmerGradient: LinearGradient? = null
    /**
     * Kept so the pending shimmer post can be removed by setData and on detach, and posted again
     * on attach.
     */
    private var shimmerRunnable: Runnable? = null

    /**
     * The layout must be inflated before the findViewById calls, since each lookup resolves an id
     * inside it.
     */
    init {
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_6, this)
        tagView = findViewById(R.id.tag2)
        titleView = findViewById(R.id.title)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        bottomButtonContainer = findViewById(R.id.bottom_button_container)
        buttonText = findViewById(R.id.button_tv)
        container = findViewById(R.id.container)
        bottomContainer = findViewById(R.id.bottom_container)
        bottomContainerTitle = findViewById(R.id.bottom_container_title)
        bottomContainerSeparator = findViewById(R.id.bottom_container_separator)
        titleShine = findViewById(R.id.title_shine)
        leftImage = findViewById(R.id.left_image)
        middleContainerTitle = findViewById(R.id.middle_container_title)
        middleContainerSubtitle1 = findViewById(R.id.middle_container_subtitle1)
        middleContainerSubtitle2 = findViewById(R.id.middle_container_subtitle2)
    }

    companion object

    interface ButtonClickListener {
        fun onV3ImageTextSnippetType6ButtonClicked(clickAction: ActionItemData?, data: V3ImageTextSnippetType6Data?)
    }

    /**
     * All three texts use type 12 and differ only in fallback color. A null middleContainer passes
     * nulls into setImageData and setTextData.
     */
    private fun setMiddleContainerData(data: V3ImageTextSnippetType6Data) {
        setImageData(leftImage, data.middleContainer?.leftImage, 1F)
        middleContainerTitle.setTextData(ZTextData.create(type = 12, textData = data.middleContainer?.titleData, textColor = R.color.sushi_cider_300))
        middleContainerSubtitle1.setTextData(ZTextData.create(type = 12, textData = data.middleContainer?.subtitleData, textColor = R.color.sushi_white))
        middleContainerSubtitle2.setTextData(ZTextData.create(type = 12, textData = data.middleContainer?.subtitle2Data, textColor = R.color.sushi_grey_400))
    }

    /**
     * The border is drawn before super.dispatchDraw, so the children paint on top of it. A border
     * radius of 8 becomes 8.toPx() pixels; a null radius falls back to the cornerRadius dimension.
     * The top margin of container.y lines the border up with the container's offset inside this
     * layout.
     */
    override fun dispatchDraw(canvas: Canvas) {
        data?.border?.let {
            val radius = it.radius?.toFloat()?.toPx()?.toFloat() ?: cornerRadius
            for (i in corners.indices) {
                corners[i] = radius
            }
            shimmerGradient = ViewUtils2.drawBorderGradient(
                view = container,
                canvas = canvas,
                borderData = it,
                borderPaint = paint,
                clipPath = path,
                clipRect = bounds,
                gradient = shimmerGradient,
                borderWidth = spacingPico,
                cornerRadii = corners,
                marginConfig = MarginConfigData(marginTop = container.y.toInt())
            )
        }
        super.dispatchDraw(canvas)
    }

    override fun setData(data: V3ImageTextSnippetType6Data?) {
        // A null argument leaves the previous binding and any running shimmer untouched.
        data ?: return

        this.data = data
        // Shimmer state is cleared before rebinding, so a reused view does not keep animating, or
        // run a runnable posted for old data, against the new data.
        shimmerGradient = null
        animator?.cancel()
        animator?.removeAllListeners()
        shimmerRunnable?.let { bottomContainerTitle.removeCallbacks(it) }
        shimmerRunnable = null

        data.tag1Data?.let {
            tagView.visibility = VISIBLE
            ZTag.bindWithStyle(tagView, data.tag1Data)
            tagView.setBackgroundColorOrGradient(data.tag1Data)
        } ?: run {
            tagView.visibility = GONE
        }

        titleView.setTextData(
            ZTextData.create(
                type = 24,
                textData = data.titleData,
                textColor = R.color.sushi_white,
            )
        )

        // Without an explicit font, the title falls back to a fixed size_42 pixel size.
        if (data.titleData?.font == null) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.size_42))
        }

        subtitle1View.setTextData(ZTextData.create(type = 12, textData = data.subtitle1Data, textColor = R.color.sushi_white))
        subtitle2View.setTextData(ZTextData.create(type = 12, textData = data.subtitle2Data, textColor = R.color.sushi_white))

        setMiddleContainerData(data)

        data.buttonData?.let {
            bottomButtonContainer.visibility = VISIBLE
            // Inside apply, cornerRadius refers to the gradient data's own property, not this
            // view's field, so the bound data object is mutated to a fixed 12dp radius.
            it.gradientColorData?.apply {
                cornerRadius = ViewUtils2.dpToPxFloat(12)
                bottomButtonContainer.setGradientBackground(this, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
            } ?: run {
                bottomButtonContainer.background = null
            }
            buttonText.setTextData(
                ZTextData.create(
                    type = 35,
                    textData = TextData(
                        text = it.text,
                        color = it.color,
                        suffixIcon = it.suffixIcon,
                        prefixIcon = it.prefixIcon,
                    ), textColor = R.color.sushi_white
                )
            )

            // Without a clickAction, the listener and the press stateListAnimator are both
            // cleared, so the button neither responds nor animates when tapped.
            it.clickAction?.let { clickAction ->
                bottomButtonContainer.setOnClickListener {
                    interaction?.onV3ImageTextSnippetType6ButtonClicked(clickAction, this.data)
                }
            } ?: run {
                bottomButtonContainer.setOnClickListener(null)
                bottomButtonContainer.stateListAnimator = null
            }
        } ?: run {
            bottomButtonContainer.visibility = GONE
        }

        data.gradientColorData?.let { gradientColorData ->
            data.topRadius?.let {
                ImageUtils.setGradientBackground(container, gradientColorData, it.toFloat())
            } ?: ImageUtils.setGradientBackground(container, gradientColorData, cornerRadius)
        } ?: run {
            // This clears the container's background when there is no gradient.
            container.background = null
        }

        data.bottomContainer?.let {
            bottomContainer.visibility = VISIBLE
            it.topSeparatorGradient?.let { separator ->
                bottomContainerSeparator.visibility = VISIBLE
                bottomContainerSeparator.setGradientBackground(separator)
            } ?: run {
                bottomContainerSeparator.visibility = GONE
            }

            bottomContainerTitle.setTextData(
                ZTextData.create(
                    type = 24,
                    textData = it.titleData,
                    textColor = R.color.sushi_white
                )
            )

            it.bgGradient?.let { gradient ->
                val radius = data.border?.radius?.toFloat()?.toPx()?.toFloat() ?: gradient.cornerRadius.takeIf { progress -> progress != 0F } ?: cornerRadius
                // Only the last four entries are set, which round the bottom two corners and leave
                // the top ones square so the container joins the card above it.
                gradient.cornerRadiusArray = listOf(0F, 0F, 0F, 0F, radius, radius, radius, radius)
                bottomContainer.setGradientBackground(gradient, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
            } ?: run {
                bottomContainer.background = null
            }
        } ?: run {
            bottomContainer.visibility = GONE
        }

        // isVisible is false when bottomContainer was set GONE because its data was null. The
        // early return is safe here because every other section is already bound.
        if (!bottomContainer.isVisible || data.bottomContainer?.shouldShowShimmer != true) {
            titleShine.visibility = GONE
            return
        }

        // The flag is cleared on the data object itself, so binding the same instance again shows
        // the shine but does not restart the sweep.
        data.bottomContainer?.shouldShowShimmer = false
        titleShine.visibility = VISIBLE
        // The work is posted so it runs after layout, when the widths it reads are known. If
        // titleShine still has no size, the runnable just returns, and only a later attach posts
        // it again.
        val runnable = Runnable {
            val radiusDimen = resources.getDimensionPixelSize(R.dimen.sushi_corner_radius)
            val tagWidth = bottomContainer.width.toFloat()
            val width = titleShine.width.toFloat()
            val height = titleShine.height.toFloat()
            if (titleShine.width <= 0 || titleShine.height <= 0) return@Runnable
            animator?.cancel()

            // Places the shine over the bottom container title before the sweep offsets it
            // horizontally.
            titleShine.x = bottomContainerTitle.x
            titleShine.y = bottomContainerTitle.y

            val matrix = Matrix()
            matrix.postRotate(0F)
            // The gradient axis runs 30 px across and the full shine height, giving a slanted
            // band; CLAMP extends the transparent end colors outside it.
            val shimmerShader = LinearGradient(
                0F,
                0F,
                30F,
                titleShine.height.toFloat(),
                shimmerColors,
                floatArrayOf(0F, 0.35F, 0.5F, 0.65F, 1F),
                Shader.TileMode.CLAMP,
            )
            // Shifts the band left by the bottom container width.
            matrix.setTranslate(-tagWidth, 0F)
            shimmerShader.setLocalMatrix(matrix)
            // This local paint shadows the border paint field and carries only the shimmer shader.
            val paint = Paint().apply {
                shader = shimmerShader
            }
            val rectF = RectF(0F, 0F, width, height)
            // Bitmap.createBitmap throws on a zero width or height, so the runnable returns early
            // above when titleShine has not been laid out with a nonzero size.
            val bitmap = Bitmap.createBitmap(titleShine.width, titleShine.height, Bitmap.Config.ARGB_8888)
            val bitmapCanvas = Canvas(bitmap)
            bitmapCanvas.drawRoundRect(
                rectF,
                radiusDimen.toFloat(),
                radiusDimen.toFloat(),
                paint
            )
            // The rounded-rect bitmap becomes the shine's background, and the animator then moves
            // the whole view rather than the shader.
            titleShine.background = BitmapDrawable(resources, bitmap)
            // Sweeps from one bottom container width to the left to the same width to the right.
            // With a 300 px container it runs from -300 to 300 px over 1200 ms and restarts
            // forever, until setData or a detach cancels it.
            animator = ObjectAnimator.ofFloat(titleShine, "translationX", -tagWidth, tagWidth).apply {
                duration = 1200
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                removeAllListeners()
            }
            animator?.start()
        }
        // Stored before posting so setData and onDetachedFromWindow can still remove it while it
        // is pending.
        shimmerRunnable = runnable
        bottomContainerTitle.post(runnable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before posting prevents a second copy from queueing; this restarts the shimmer
        // when a view that had one comes back on screen.
        shimmerRunnable?.let {
            bottomContainerTitle.removeCallbacks(it)
            bottomContainerTitle.post(it)
        }
    }

    override fun onDetachedFromWindow() {
        // The runnable reference is kept, not cleared, so onAttachedToWindow can post it again.
        shimmerRunnable?.let { bottomContainerTitle.removeCallbacks(it) }
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
