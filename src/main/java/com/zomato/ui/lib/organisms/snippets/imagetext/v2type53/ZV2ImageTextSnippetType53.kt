/*
 * Renders one card from a V2ImageTextSnippetDataType53: a title with an optional prefix image, up
 * to three subtitles, a right-hand image or Lottie animation, a button, a background image and
 * animation, and a countdown or static tag in the left or right corner. setData is the only entry
 * point, and it is written to be called again on a recycled view, so each section either fills and
 * shows its views or hides them. A timer tag subscribes this view to a shared GlobalTimer, whose
 * onTick callbacks rewrite the tag text. The window attach and detach hooks add and remove that
 * subscription. A tap anywhere reports the currently bound data through SnippetInteraction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type53

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.airbnb.lottie.LottieDrawable
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.applySnippetData
import com.zomato.ui.atomiclib.utils.applyZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimensionPx
import com.zomato.ui.atomiclib.utils.getFormattedText
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyIconsToText
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.prepareView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.setBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundColor
import com.zomato.ui.atomiclib.utils.setRoundedOutline
import com.zomato.ui.atomiclib.utils.setTextWithIcon
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.GlobalTimer
import com.zomato.ui.lib.utils.ImageUtils
import java.text.DecimalFormat

class ZV2ImageTextSnippetType53 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: SnippetInteraction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType53>, GlobalTimer.TimerListener, ViewRenderer {

    /**
     * Holds the data from the last setData call, and is null after a null bind. The click listener
     * and onTick read it when they run, not when they were set up.
     */
    @JvmField var snippetData: V2ImageTextSnippetDataType53? = null
    /**
     * This is the timer the view is currently subscribed to. setData drops it before rebinding, so
     * a recycled view never keeps ticking with earlier data.
     */
    private var globalTimer: GlobalTimer? = null
    /**
     * Reused on every bind: setData clones root's current constraints into it, edits the image
     * anchors and applies them back.
     */
    val constraintSet = ConstraintSet()
    /**
     * Used when imageData has no aspectRatio, which makes the image square.
     */
    private val defaultAspectRatio = 1f

    // Padding Values
    private val horizontalPadding = getDimensionPx(R.dimen.sushi_spacing_base, context)
    private val verticalPadding = getDimensionPx(R.dimen.sushi_spacing_macro, context)
    /**
     * These three sizes become this view's own margins in setData, but only when a tilted
     * background is shown.
     */
    private val tiltedPaddingLarge = getDimensionPx(R.dimen.size_20, context)
    private val tiltedPaddingMedium = getDimensionPx(R.dimen.size_24, context)
    private val tiltedPaddingSmall = getDimensionPx(R.dimen.size_28, context)
    /**
     * Used as the equal margin on every side when there is no tilted background, and as the
     * padding and margins of a subtitle container without a gradient.
     */
    private val smallSpacing = getDimensionPx(R.dimen.sushi_spacing_femto, context)

    // Width of Image
    private val imageMaxWidth = (context.getScreenWidth() - horizontalPadding * 2) / 3

    // The layout has to be inflated before the views below are looked up
    init {
        View.inflate(ctx, R.layout.layout_v2_image_text_snippet_type_53, this)
    }

    private val bgImage: ZRoundedImageView = findViewById(R.id.bgImage)
    val bgLottieView: ZLottieAnimationView = findViewById(R.id.bgLottieView)
    private val buttonText: ZTextView = findViewById(R.id.buttontext)
    private val image: ZRoundedImageView = findViewById(R.id.image)
    private val leftContainer: LinearLayout = findViewById(R.id.leftContainer)
    private val leftTag: ZImageTagView = findViewById(R.id.leftTag)
    val lottieView: ZLottieAnimationView = findViewById(R.id.lottieView)
    private val rightTag: ZImageTagView = findViewById(R.id.rightTag)
    private val subtitle: ZTextView = findViewById(R.id.subtitle)
    private val subtitle2: ZTextView = findViewById(R.id.subtitle2)
    /**
     * The triangle sits beside the right tag. setData rotates it for the right side, and
     * setTagVisibility shows it only while rightTag is visible.
     */
    private val tagTriangleView: View = findViewById(R.id.tag_triangle_view)
    private val title: ZTextView = findViewById(R.id.title)
    private val titleLeftImage: ZRoundedImageView = findViewById(R.id.title_left_image)
    private val subtitleContainer: FrameLayout = findViewById(R.id.subtitle_container)
    private val subtitle3: ZTextView = findViewById(R.id.subtitle3)
    private val tiltedView: View = findViewById(R.id.tiltedView)
    private val root: ConstraintLayout = findViewById(R.id.root)

    /**
     * Runs after the view lookups above, because Kotlin runs initializers in textual order.
     * Turning off child and padding clipping lets children draw outside this view's bounds and
     * padding area.
     */
    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // The lambda reads snippetData at tap time, so it reports the latest bind's data, or null.
        setOnClickListener { interaction?.v2ImageTextSnippetType53SnippetClick(snippetData) }
        prepareView(root)
        prepareView(tiltedView)
        clipChildren = false
        clipToPadding = false
    }

    /**
     * When showing, the triangle follows rightTag's visibility rather than tagView's. So showing
     * leftTag can also reveal the triangle if rightTag is still visible from before, which is why
     * setData hides both right after binding the left tag. Hiding always hides the triangle as
     * well.
     */
    private fun setTagVisibility(tagView: ZImageTagView, isTimer: Boolean) {
        if (isTimer) {
            tagView.visibility = View.VISIBLE
            if (rightTag.visibility == View.VISIBLE) {
                tagTriangleView.visibility = View.VISIBLE
            } else {
                tagTriangleView.visibility = View.GONE
            }
        } else {
            tagView.visibility = View.GONE
            tagTriangleView.visibility = View.GONE
        }
    }

    /**
     * There are three outcomes. With a startTime, it gets or creates a GlobalTimer keyed by the
     * data's identification id (or a fixed fallback key) and subscribes, leaving the text to
     * onTick; if no timer comes back, the end text's title becomes a static tag. Without a
     * startTime but with tagText, it shows a static tag. With neither, the tag's visibility is
     * left as it was.
     */
    private fun bindTimerTag(
        timerSnippetData: TimerData,
        tagView: ZImageTagView
    ) {
        if (timerSnippetData.startTime != null) {
            globalTimer = GlobalTimer.getOrCreate(GlobalTimer.InitModel(timerSnippetData, GlobalTimer.defaultInterval, snippetData?.identificationData?.id ?: "v2_image_text_snippet_type_53"))
            globalTimer?.let {
                it.addSubscriber(this)
                setTagVisibility(tagView, true)
            } ?: run {
                // This writes into the passed TimerData, so the change stays in the bound data.
                timerSnippetData.tagText = timerSnippetData.timerEndText?.title
                bindStaticTag(timerSnippetData, tagView)
            }
        } else if (timerSnippetData.tagText != null) {
            bindStaticTag(timerSnippetData, tagView)
        }
    }

    private fun bindStaticTag(timerSnippetData: TimerData, tagView: ZImageTagView) {
        // Static tags get a femto minimum width and pico vertical padding, while onTick uses nano
        // vertical padding.
        tagView.minimumWidth = this.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        tagView.bindTagData(timerSnippetData)
        tagView.setPadding(
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
        setTagVisibility(tagView, true)
    }

    /**
     * Re-adds the subscription when the view returns to a window, so a tag bound earlier resumes
     * ticking. It does nothing if no timer was bound.
     */
    override fun onAttachToWindow() {
        globalTimer?.addSubscriber(this)
    }

    /**
     * Unsubscribes while the view is detached. globalTimer is kept, so the attach hook can
     * subscribe again.
     */
    override fun onDetachFromWindow() {
        globalTimer?.removeSubscriber(this)
    }

    /**
     * Picks the tag the same way setData does, left timer first. It then compares against endTime
     * in seconds (times 1000): at or above that threshold the tag counts down, between zero and
     * the threshold it shows the end text, and at zero or below it is hidden. With endTime 60,
     * 3,725,000 ms shows "ENDS IN 01h:02m:05s" and 30,000 ms shows the end text. A null endTime
     * makes the threshold 0, so 0 ms falls in the first branch and shows "ENDS IN 00m:00s".
     */
    override fun onTick(millisUntilFinished: Long, timerSnippetData: TimerData) {
        val identifier = if (snippetData?.leftTimer != null) {
            leftTag
        } else if (snippetData?.rightTimer != null) {
            rightTag
        } else {
            null
        }

        if (millisUntilFinished >= (timerSnippetData.endTime ?: 0) * 1000) {
            // Hours do not wrap, so 90,061,000 ms (25h 1m 1s) shows as "ENDS IN 25h:01m:01s".
            val hour = millisUntilFinished / (1000 * 60 * 60)
            // Minutes and seconds wrap at 60 through the modulo.
            val minute = millisUntilFinished / (1000 * 60) % 60
            val second = millisUntilFinished / 1000 % 60
            // The "00" pattern pads each part to at least two digits, so 5 becomes "05".
            val decimalFormat = DecimalFormat("00")
            // Below one hour the hour part is dropped entirely, giving for example "ENDS IN
            // 02m:05s".
            if (hour > 0) {
                timerSnippetData.tagText?.text = "ENDS IN " + decimalFormat.format(hour) + "h:" + decimalFormat.format(minute) + "m:" + decimalFormat.format(second) + "s"
            } else {
                timerSnippetData.tagText?.text = "ENDS IN " + decimalFormat.format(minute) + "m:" + decimalFormat.format(second) + "s"
            }
            // Nothing is bound when neither timer is set, because identifier is then null.
            identifier?.bindTagData(timerSnippetData)
            identifier?.setPadding(
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            )

            identifier?.let {
                setTagVisibility(it, true)
            }
        } else if (millisUntilFinished > 0 && millisUntilFinished <= (timerSnippetData.endTime ?: 0) * 1000) {
            // Copies the end text into the timer's tagText. If tagText itself is null, nothing is
            // written.
            timerSnippetData.tagText?.text = timerSnippetData.timerEndText?.title?.text
            identifier?.bindTagData(timerSnippetData)
            identifier?.minimumWidth = Int.MIN_VALUE
            identifier?.setPadding(
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            )
            identifier?.let {
                setTagVisibility(it, true)
            }
        } else {
            identifier?.let {
                setTagVisibility(it, false)
            }
        }
    }

    /**
     * The end state comes from onTick's time ranges, so the tag keeps whatever the last tick left.
     */
    override fun onFinish(timerSnippetData: TimerData) {
        // Nothing to do
    }

    /**
     * Order matters here. The old subscription is dropped and the timer reference cleared first,
     * so a recycled view stops updating from its previous data even when the new data is null. A
     * null bind returns right after, leaving every other view as the previous bind left it.
     */
    override fun setData(data: V2ImageTextSnippetDataType53?) {
        snippetData = data
        globalTimer?.removeSubscriber(this)
        globalTimer = null
        if (data == null) return

        // When tiltedBgColor is set, tiltedView gets a rounded outline (cornerRadius in dp, else
        // size18) and this view gets wider margins. Otherwise the view gets small equal margins.
        val bgColor = data.tiltedBgColor
        if (bgColor != null) {
            tiltedView.visibility = View.VISIBLE
            val radius = data.cornerRadius?.let { dpToPx(it) } ?: getDimensionPx(R.dimen.size18, context)
            setRoundedOutline(0, radius, tiltedView)
            ViewUtils2.setMargins(this, tiltedPaddingMedium, tiltedPaddingSmall, tiltedPaddingMedium, tiltedPaddingLarge)
        } else {
            tiltedView.visibility = View.GONE
            ViewUtils2.setMargins(this, smallSpacing, smallSpacing, smallSpacing, smallSpacing)
        }

        // These are dimension resource ids, not pixel values; ImageUtils receives the ids.
        val maxHeight = R.dimen.size_24
        val maxWidth = R.dimen.size_22
        ImageUtils.setImageDimensions(titleLeftImage, snippetData?.titleData?.prefixImage, maxHeight, maxWidth)

        ViewUtils2.loadImage(
            titleLeftImage,
            snippetData?.titleData?.prefixImage,
            null
        )

        // Falls back to type 31 when the font has no weight or getTextViewType gives null. This
        // value only sets the upper bound of autosizing below; the text itself is always created
        // with type 31.
        val titleTextType = if (data.titleData?.font?.weight.isNullOrEmpty()) 31 else data.titleData?.font?.let { getTextViewType(it) } ?: 31
        // Autosizing is switched off before the text data is applied and switched back on only
        // when allowed. This stops a recycled title from keeping the previous bind's autosize
        // range.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(title, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
        title.applyZTextData(
            ZTextData.create(
                31,
                data.titleData,
                defaultTextColorRes = R.color.sushi_white,
                maxLines = 1
            )
        )
        if (data.titleData?.shouldNotAdjustFontSize != true) {
            // Uniform autosizing runs from the type 30 size up to titleTextType's size in 1 px
            // steps, so a long title shrinks to fit its single line.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                title,
                title.context.resources.getDimensionPixelOffset(ZTextView.getTextSizeDimenRes(30)),
                title.context.resources.getDimensionPixelOffset(ZTextView.getTextSizeDimenRes(titleTextType)),
                1,
                TypedValue.COMPLEX_UNIT_PX
            )
        }
        title.requestLayout()

        val subData = data.subtitleData
        if (subData != null) {
            // With gradient data, the subtitle container gets a left-to-right gradient, a rounded
            // outline, base and macro padding, and wider margins. Otherwise it gets only small
            // padding and margins.
            val gradientColorData = data.subtitle1GradientColorData
            if (gradientColorData != null) {
                subtitleContainer.setGradientBackground(gradientColorData, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
                setRoundedOutline(smallSpacing, horizontalPadding, subtitleContainer)
                subtitleContainer.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                ViewUtils2.setMargins(
                    subtitleContainer,
                    smallSpacing,
                    getDimensionPx(R.dimen.size_12, context),
                    smallSpacing,
                    getDimensionPx(R.dimen.sushi_spacing_macro, context),
                )
            } else {
                subtitleContainer.setPadding(smallSpacing, smallSpacing, smallSpacing, smallSpacing)
                ViewUtils2.setMargins(
                    subtitleContainer,
                    smallSpacing,
                    smallSpacing,
                    smallSpacing,
                    smallSpacing,
                )
            }
            subtitleContainer.visibility = View.VISIBLE
            subtitle.visibility = View.VISIBLE

            // The icon path is taken when either icon object exists. The prefix is used only if
            // its code is not blank; otherwise the suffix code is used, which becomes an empty
            // string when there is no suffix icon.
            if (subData.prefixIcon != null || snippetData?.subtitleData?.suffixIcon != null) {
                val isPrefixAvailable = !subData.prefixIcon?.code.isNullOrBlank()

                var iconCode = if (isPrefixAvailable) {
                    subData.prefixIcon?.code ?: ""
                } else {
                    snippetData?.subtitleData?.suffixIcon?.code ?: ""
                }
                val text = subData.text ?: ""
                subtitle.setTextWithIcon(
                    isPrefixAvailable,
                    iconCode, text,
                    getDimensionPx(ZTextView.getTextSizeDimenRes(subData.font?.let { getTextViewType(it) } ?: 13), context).toFloat(),
                    getColorFromData(context, subData.color) ?: ContextCompat.getColor(context, R.color.sushi_black),
                    null,
                    textViewType = subData.font?.let { getTextViewType(it) } ?: 12
                )
                // Defaults to two lines when the data sets no limit.
                subtitle.maxLines = subData.maxLines ?: 2
            } else {
                // Without icons, the subtitle uses type 48 text data. It autosizes from the type
                // 40 size up to subtitleTextType, which follows the same weight rule as the title.
                val subtitleData = ZTextData.create(
                    48,
                    data.subtitleData,
                    defaultTextColorRes = R.color.sushi_white,
                    maxLines = 2
                )
                subtitle.applyZTextData(subtitleData)
                val subtitleTextType = if (subData.font?.weight.isNullOrEmpty()) 48 else subData.font?.let { getTextViewType(it) } ?: 48
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    subtitle,
                    context.resources.getDimensionPixelOffset(ZTextView.getTextSizeDimenRes(40)),
                    context.resources.getDimensionPixelOffset(ZTextView.getTextSizeDimenRes(subtitleTextType)),
                    1,
                    TypedValue.COMPLEX_UNIT_PX
                )
                requestLayout()
            }
        } else {
            subtitle.visibility = View.GONE
            subtitleContainer.visibility = View.GONE
        }

        val subData2 = data.subtitle2Data

        if (subData2 != null) {
            subtitle2.visibility = View.VISIBLE
            // The icon tint prefers the prefix icon's color, then the suffix icon's color, and
            // finally white.
            val color = getColorFromData(subtitle2.context, subData2.prefixIcon?.color)
                ?: getColorFromData(subtitle2.context, subData2.suffixIcon?.color)
            // Sets a size_3 gap between the text and its drawables.
            subtitle2.compoundDrawablePadding = subtitle2.resources.getDimensionPixelOffset(R.dimen.size_3)

            // The text is formatted first, then icons are added around it at the current text
            // size, with the icon size fixed at sushi_textsize_100.
            val text = getFormattedText(subtitle2.context, subData2.text, false)
            subtitle2.text = applyIconsToText(
                subtitle2.context,
                text,
                getColorFromData(subtitle2.context, subData2.color) ?: subtitle2.resources.getColor(R.color.sushi_white),
                subData2.suffixIcon?.code,
                subData2.prefixIcon?.code,
                subtitle2.textSize,
                iconColor = intArrayOf(color ?: ContextCompat.getColor(subtitle2.context, R.color.sushi_white)),
                iconSize = floatArrayOf(subtitle2.resources.getDimension(R.dimen.sushi_textsize_100))
            )

            // The text color is set again on the view, so plain text also gets the data color or
            // white.
            subtitle2.setTextColor(getColorFromData(subtitle2.context, subData2.color) ?: subtitle2.resources.getColor(R.color.sushi_white))
            // Uses the same weight fallback as the title, with default type 22. Autosizing runs
            // from the type 20 size up to it, and the line limit defaults to one.
            val subtitle2TextType = if (subData2.font?.weight.isNullOrEmpty()) 22 else subData2.font?.let { getTextViewType(it) } ?: 22
            subtitle2.maxLines = subData2.maxLines ?: 1
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                subtitle2,
                subtitle2.context.resources.getDimensionPixelOffset(ZTextView.getTextSizeDimenRes(20)),
                subtitle2.context.resources.getDimensionPixelOffset(ZTextView.getTextSizeDimenRes(subtitle2TextType)),
                1,
                TypedValue.COMPLEX_UNIT_PX
            )

            subtitle2.requestLayout()
        } else {
            subtitle2.visibility = View.GONE
        }

        // subtitle3 has no visibility branch; it is bound with type 23 on every call, even when
        // subtitle3Data is null.
        val subTitle3Data = ZTextData.create(23, data.subtitle3Data)
        subtitle3.applyZTextData(subTitle3Data)
        val imageData = snippetData?.imageData

        if (imageData != null) {

            // A non-empty themed animation URL takes priority over the static image URL. With
            // neither, both image and animation are hidden, but the sizing and constraints below
            // still run.
            val animData = imageData.animationData?.themedAnimationData

            if (animData?.url.isNullOrEmpty().not()) {
                image.visibility = View.GONE
                lottieView.visibility = View.VISIBLE
                lottieView.setAnimationFromUrl(animData?.url)
                // shouldNotRepeat forces a single play (0 repeats). Otherwise the data's
                // repeatCount is used, or endless looping when it is absent.
                lottieView.repeatCount =
                    if (imageData.animationData?.shouldNotRepeat == true) 0 else imageData.animationData?.repeatCount
                        ?: LottieDrawable.INFINITE
                lottieView.playAnimation()
                // The size is applied in a post, so it runs after the current layout pass when
                // layoutParams exist. Width and height are dp values, and both must be present for
                // either to be applied.
                lottieView.post {
                    animData?.let {
                        val animWidth = it.width
                        val animHeight = it.height
                        if (animWidth != null && animHeight != null) {
                            lottieView.layoutParams?.apply {
                                this.width = dpToPx(animWidth.toInt())
                                this.height = dpToPx(animHeight.toInt())
                                lottieView.requestLayout()
                            }
                        }
                    }
                }
            } else if (imageData.url.length > 0) {
                lottieView.visibility = View.GONE
                ViewUtils2.loadImage(image, snippetData?.imageData, null)
            } else {
                lottieView.visibility = View.GONE
                image.visibility = View.GONE
            }

            // With a height in dp, the height drives the width: aspectRatio 1.5 and a 40 dp height
            // at density 2 give 80 px tall by 120 px wide. Without a height, the width is
            // imageMaxWidth, one third of the screen width after removing horizontalPadding on
            // both sides. A 1080 px screen with 48 px padding gives (1080 - 96) / 3 = 328 px wide,
            // and aspectRatio 2 then gives 164 px tall.
            val layoutParams = image.layoutParams

            layoutParams?.apply {
                val aspectRatio = imageData.aspectRatio ?: defaultAspectRatio

                if (imageData.height != null) {
                    val imageHeight = imageData.height?.let { dpToPx(it) }
                        ?: resources.getDimensionPixelOffset(R.dimen.size_150)
                    this.width = (aspectRatio * imageHeight).toInt()
                    this.height = imageHeight
                } else {
                    this.width = imageMaxWidth
                    this.height = (imageMaxWidth / aspectRatio).toInt()
                }

            }
            // Cloning root on each bind starts from its current constraints. Centering pins the
            // image's top to the parent's top with a base-spacing end margin; otherwise the top
            // anchor is removed and the end margin becomes dimen_0. applyTo writes the result back
            // to root.
            constraintSet.clone(root)
            if (snippetData?.shouldCenterRightImage == true) {
                constraintSet.connect(image.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                constraintSet.connect(image.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, image.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base))
            } else {
                constraintSet.clear(image.id, ConstraintSet.TOP)
                constraintSet.connect(image.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, image.context.resources.getDimensionPixelSize(R.dimen.dimen_0))
            }
            constraintSet.applyTo(root)
        } else {
            lottieView.visibility = View.GONE
            image.visibility = View.GONE
        }

        val buttonData = snippetData?.buttonData
        // The button's text color and its rounded size_4 background are each applied only when
        // their color resolves from the data.
        if (buttonData != null) {
            buttonText.visibility = View.VISIBLE
            buttonText.setTextViewType(42)
            buttonText.text = buttonData.text
            buttonText.setTextViewType(42)
            getColorFromData(context, snippetData?.buttonData?.color)?.let { buttonText.setTextColor(it) }

            val bgColor2 = getColorFromData(buttonText.context, snippetData?.buttonData?.bgColor)
            bgColor2?.let {
                setRoundedBackgroundColor(
                    it,
                    buttonText.context.resources.getDimension(R.dimen.size_4),
                    buttonText
                )
            }

        } else {
            buttonText.visibility = View.GONE
        }

        val leftTimerData = snippetData?.leftTimer
        // The left timer takes priority: if both timers are set, only the left tag is bound.
        // rightTag and the triangle are hidden after binding, which overrides a triangle that
        // setTagVisibility showed because of an earlier right tag.
        if (leftTimerData != null) {
            bindTimerTag(leftTimerData, leftTag)
            rightTag.visibility = View.GONE
            tagTriangleView.visibility = View.GONE
        } else {
            val rightTimerData = snippetData?.rightTimer
            if (rightTimerData != null) {
                // Mirroring and rotating the triangle points it toward the right tag. It is then
                // shown whether or not bindTimerTag made the tag visible.
                tagTriangleView.rotationY = 180f
                tagTriangleView.rotation = 90f
                bindTimerTag(rightTimerData, rightTag)
                tagTriangleView.visibility = View.VISIBLE
            } else {
                rightTag.visibility = View.GONE
                tagTriangleView.visibility = View.GONE
            }
            // The left tag is hidden in both branches that have no left timer.
            leftTag.visibility = View.GONE
        }

        val gradientColorData = snippetData?.gradientColorData
        // With gradient data, cornerRadius (in dp) rounds the image and is written into the
        // gradient data, and a border color adds a pico-wide stroke. These changes modify the
        // bound data object before it is drawn on root.
        if (gradientColorData != null) {
            snippetData?.cornerRadius?.let {
                image.applyCornerRadius(dpToPx(it))
                gradientColorData.cornerRadius = dpToPx(it).toFloat()
            }
            snippetData?.borderColor?.let {
                gradientColorData.strokeColor = ZColorData.create(it)
                gradientColorData.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

            }
            root.setGradientBackground(gradientColorData, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
        } else {
            // Without a gradient, a cornerRadius draws a solid background with a border, falling
            // back to the theme's 050 and 100 colors. With no cornerRadius the background is
            // cleared, so snippetBgColor and borderColor are ignored.
            snippetData?.cornerRadius?.let {
                image.applyCornerRadius(dpToPx(it))
                val bgColor2 = getColorFromData(context, snippetData?.snippetBgColor)
                val cornerRadius = dpToPx(it).toFloat()
                val borderColor = getColorFromData(context, snippetData?.borderColor)

                root.setBackgroundWithBorder(
                    bgColor2 ?: ThemeUtils.getColorFromAttr(R.attr.themeColor050, context),
                    cornerRadius,
                    borderColor ?: ThemeUtils.getColorFromAttr(R.attr.themeColor100, context),
                    context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                    null
                )

            } ?: run {
                root.background = null
            }
        }

        // Background image
        bgImage.apply {
            // Set image view height using original image aspect ratio
            if (measuredWidth != 0 && snippetData?.bgImageData?.aspectRatio != null) {
                val layoutParams = layoutParams
                layoutParams.height =
                    (measuredWidth / (snippetData?.bgImageData?.aspectRatio ?: 1f)).toInt()
                setLayoutParams(layoutParams)
            }
            ViewUtils2.loadImage(this, snippetData?.bgImageData, null)
        }

        // The left container gets fixed size_12 margins on every bind.
        leftContainer.setMarginsRes(R.dimen.size_12)

        val response = snippetData?.bgAnimation?.themedAnimationData
        if (response != null) {
            bgLottieView.visibility = View.VISIBLE
            bgLottieView.repeatCount =
                if (response.shouldNotRepeat == true) 0 else response.repeatCount
                    ?: LottieDrawable.INFINITE

            // Clearing earlier listeners keeps repeated binds from stacking them. The listener is
            // attached before the URL is set, so playback starts once that composition loads.
            bgLottieView.removeAllLottieOnCompositionLoadedListener()
            bgLottieView.addLottieOnCompositionLoadedListener { bgLottieView.playAnimation() }
            bgLottieView.setAnimationFromUrl(response.url)

        } else {
            bgLottieView.visibility = View.GONE
        }

        // Runs last, after every section is configured, on the root, both background layers and
        // the right-hand animation.
        listOf(root, bgImage, bgLottieView, lottieView).forEach {
            applySnippetData(it, data)
        }
    }

    /**
     * Callback for taps on the whole snippet. It receives the data bound at tap time, which can be
     * null.
     */
    interface SnippetInteraction {
        fun v2ImageTextSnippetType53SnippetClick(snippetData: V2ImageTextSnippetDataType53?)
    }
}
