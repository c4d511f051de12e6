/*
 * Renders a restaurant card that inflates its layout as an async cell and then binds a
 * V2RestaurantCardDataType8 into texts, tags, a price box, a rating row, a countdown timer and
 * either a swipeable media carousel or a static image, with an optional gradient border drawn
 * around it. onViewInflated looks up every child view, inflates the carousel stub at once and
 * attaches click handlers, so it must run before setData can show anything. setData stores the
 * model in currentData and then runs each setup step in a fixed order. onDraw,
 * normalisedCurrentIndex and the listeners all read currentData back, and setMediaCarousel writes
 * the built carousel model into it, so later binds of the same object reuse that model.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.sushilib.utils.widgets.WidgetUtils
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.R as AtomicR
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.TagDataSize
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.recycler.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.IndicatorPosition
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.ClickDispatcher
import com.zomato.ui.lib.organisms.snippets.timer.type6.TimerSnippetType6
import com.zomato.ui.lib.utils.ImageDimensionHelper
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import java.lang.ref.WeakReference

class ZV2RestaurantCardType8 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : AsyncCell(ctx, attrs, defStyleAttr), DataBindable<V2RestaurantCardDataType8>, ViewRenderer {
    /**
     * These pixel spacings are resolved once here; spacingMacro and spacingExtra pad the first
     * subtitle, and spacingPico offsets the border in onDraw.
     */
    private val spacingExtra: Int = ViewUtils.getDimensionPixelOffset(AtomicR.dimen.sushi_spacing_extra, context)
    private val spacingMacro: Int = ViewUtils.getDimensionPixelOffset(AtomicR.dimen.sushi_spacing_macro, context)
    private val spacingPico: Int = ViewUtils.getDimensionPixelOffset(AtomicR.dimen.sushi_spacing_pico, context)
    /**
     * clipPath, clipBounds and strokePaint are created once and handed to drawBorderGradient on
     * every draw rather than being rebuilt per frame.
     */
    private val clipPath = Path()
    // The gallery holds its interaction weakly, so this view keeps the strong reference.
    private var carouselListener: RestaurantCardType8CarouselListener? = null
    private val clipBounds = Rect()
    private val strokePaint =
        Paint().apply {
            this.style = Paint.Style.STROKE
        }
    private val spacingNano: Int = ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano, context)
    private val cornerRadiusRes = R.dimen.dimen_20
    /**
     * The pixel radius is used for the outlines, while the resource id in cornerRadiusRes is what
     * the carousel model receives as radiusDimenRes, so both stay in step.
     */
    private val cornerRadius = context.resources.getDimension(cornerRadiusRes)
    /**
     * Eight values give an x and a y radius for each of the four corners, so every corner is
     * rounded equally by cornerRadius.
     */
    private val cornerRadii: FloatArray =
        floatArrayOf(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius
        )
    /**
     * Holds the gradient returned by drawBorderGradient and passes it back on the next draw, so it
     * persists between frames.
     */
    private var gradient: LinearGradient? = null
    /**
     * Wraps the stored page into the carousel's range, e.g. 5 media items with currentSelectedPage
     * 12 give 12 rem 5 = 2. A null page gives 0, and a null carousel uses size 1, so any page
     * gives 0. It is read only after setMediaCarousel has checked that the list is not empty.
     */
    private val normalisedCurrentIndex: Int
        get() = (currentData?.mediaCarousel?.size ?: 1).let { size ->
            currentData?.currentSelectedPage?.rem(size) ?: 0
        }

    private var bottomRightAnimation: ZLottieAnimationView? = null
    private var bottomRightText: ZTextView? = null
    var title: StaticTextView? = null
    var subtitle: StaticTextView? = null
    var subtitle2: StaticTextView? = null
    var subtitle3: StaticTextView? = null
    var subtitle4: StaticTextView? = null
    private var topRightActionContainer: FrameLayout? = null
    var topRightAction: ZButton? = null
    var imageView: ZRoundedImageView? = null
    private var mediaCarouselFrame: FrameLayout? = null
    var carouselGallery: CarouselGalleryView? = null
    private var bottomTag: ZTag? = null
    var timerSnippet: TimerSnippetType6? = null

    /**
     * Layout resource that AsyncCell inflates; the inflated view is then passed to onViewInflated.
     */
    override val layoutId: Int = R.layout.v2_res_snippet_layout_type_8

    /**
     * Once inflated, a ViewStub forwards later visibility changes to the view it inflated, so
     * setting this field's visibility shows or hides the carousel frame.
     */
    private var mediaContainerStub: ViewStub? = null
    var ratingSnippet: RatingSnippetItem? = null
    var imageTopContainerView: ImageBottomContainerView? = null
    var imageTopContainerView1: ImageBottomContainerView? = null
    var imageTopContainerView2: ImageBottomContainerView? = null
    var bottomTitle: StaticTextView? = null
    var topTitle: StaticTextView? = null
    var horizontalScrollView: HorizontalScrollView? = null
    var topLeftTag: ZTag? = null
    /**
     * The model last passed to setData; it stays set after binding because onDraw and the
     * listeners read it later.
     */
    var currentData: V2RestaurantCardDataType8? = null
    var priceBoxContainer: LinearLayout? = null
    var priceTitle: StaticTextView? = null
    var priceSubtitle: StaticTextView? = null
    var subtitleImage: ZRoundedImageView? = null


    /**
     * Placeholder shown while the real layout is not yet inflated. Its height is 80 percent of the
     * device width, e.g. 1080 px gives 864 px, and it gets rounded corners and a ripple over a
     * white background.
     */
    override fun getShimmerView(): View {
        val view =
            LayoutInflater.from(context).inflate(
                com.zomato.ui.lib.R.layout.dummy_res_card_shimmer, this, false
            )
        view.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (ViewUtils.getDeviceWidth(context) * .8).toInt())
        ViewUtils.setRoundedOutline(0, view.resources.getDimension(R.dimen.size_20), view)
        ViewUtils.setRippleBackground(
            view,
            ContextCompat.getColor(view.context, R.color.sushi_grey_100),
            ContextCompat.getColor(view.context, R.color.sushi_grey_400)
        )
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.sushi_white))
        return view
    }

    /**
     * Every lookup must come before inflateCarousel, which relies on mediaContainerStub already
     * being found.
     */
    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        imageTopContainerView = findViewById(R.id.image_tag_top_container)
        imageTopContainerView1 = findViewById(R.id.image_tag_top_container_1)
        imageTopContainerView2 = findViewById(R.id.image_tag_top_container_2)
        bottomRightAnimation = findViewById(R.id.bottom_right_image)
        bottomRightText = findViewById(R.id.bottom_right_text)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        topRightActionContainer = findViewById(R.id.top_right_action_container)
        topRightAction = findViewById(R.id.top_right_action)
        imageView = findViewById(R.id.image)
        mediaContainerStub = findViewById(R.id.media_container_view_stub)
        ratingSnippet = findViewById(R.id.rating_snippet)
        bottomTitle = findViewById(R.id.bottom_text)
        topTitle = findViewById(R.id.topTitle)
        horizontalScrollView = findViewById(R.id.horizontalScrollVIew)
        topLeftTag = findViewById(R.id.topLeftTag)
        priceBoxContainer = findViewById(R.id.price_box)
        priceTitle = findViewById(R.id.price_title)
        priceSubtitle = findViewById(R.id.price_subtitle)
        subtitleImage = findViewById(R.id.note_image)
        bottomTag = findViewById(R.id.bottom_tag)
        timerSnippet = findViewById(R.id.timer_type_6)

        // The carousel is inflated for every card, even ones that end up showing the static image;
        // setMediaCarousel then hides it through the stub's visibility.
        inflateCarousel()
        ViewUtils.setRippleBackground(
            this, ContextCompat.getColor(context, R.color.color_transparent), ContextCompat.getColor(context, R.color.sushi_grey_600)
        )
        ViewUtils.applyCircularBorder(
            ContextCompat.getColor(context, R.color.sushi_white),
            topRightActionContainer,
            ContextCompat.getColor(context, R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )
        setOnClickListener(ZV2RestaurantCardType8ClickHandler(this, 0))
        bottomTag?.let {
            ViewUtils.setTrackedClickListener(it, MediaHeaderDataProvider(this, 16), ZV2RestaurantCardType8ClickHandler(this, 1))
        }
        mediaContainerStub?.setOnClickListener(ZV2RestaurantCardType8ClickHandler(this, 2))
        bottomRightText?.setCompoundDrawablePadding(ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini, context))
        // Lets children draw outside this view's bounds instead of being clipped at its edges.
        clipChildren = false
        ViewUtils.setRoundedOutline(0, context.resources.getDimension(R.dimen.sushi_spacing_femto), horizontalScrollView)
        // The static image gets the same cornerRadius as the carousel frame, so both media modes
        // show matching corners.
        ViewUtils.setRoundedOutline(context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico), cornerRadius, imageView)
    }

    /**
     * ViewStub.inflate replaces the stub in the hierarchy and can run only once. The frame it
     * returns holds the gallery and its swipe buttons. The buttons are hidden, so pages change
     * only by swiping or by auto-scroll.
     */
    fun inflateCarousel() {
        mediaCarouselFrame = mediaContainerStub?.inflate() as? FrameLayout

        carouselGallery = mediaCarouselFrame?.findViewById(R.id.media)
        ViewUtils.setRoundedOutline(0, cornerRadius, mediaCarouselFrame)
        carouselGallery?.setCustomScrollDuration(AUTOSCROLL_DURATION)
        val leftButton = mediaCarouselFrame?.findViewById<StaticIconView>(R.id.left_swipe_button)
        val rightButton = mediaCarouselFrame?.findViewById<StaticIconView>(R.id.right_swipe_button)
        leftButton?.visibility = View.GONE
        rightButton?.visibility = View.GONE

        carouselGallery?.viewPager
    }

    /**
     * The bottom-right animation plays only while the card is attached and is paused on detach.
     */
    override fun onAttachToWindow() {
        bottomRightAnimation?.playAnimation()
    }

    override fun onDetachFromWindow() {
        bottomRightAnimation?.pauseAnimation()
    }

    /**
     * A border is drawn only when the model has one. It is painted before super.onDraw, so it lies
     * beneath the child views. The negative margins push it outward by spacingPico on the top,
     * start and end; when width equals measuredWidth, e.g. both 1000 with pico 2, marginEnd is
     * 1000 - (2 + 1000) = -2.
     */
    override fun onDraw(canvas: Canvas) {
        currentData?.border?.let { border ->
            gradient =
                ViewUtils.drawBorderGradient(
                    this,
                    canvas,
                    border,
                    strokePaint,
                    clipPath,
                    clipBounds,
                    gradient,
                    spacingNano,
                    cornerRadii,
                    MarginConfigData(
                        marginTop = -spacingPico,
                        marginStart = -spacingPico,
                        marginEnd = width - (spacingPico + this.measuredWidth)
                    )
                )
        }
        super.onDraw(canvas)
    }

    /**
     * currentData is assigned before the null check, so null clears the stored model (the border
     * disappears on the next draw) but leaves the views showing their last content.
     */
    override fun setData(data: V2RestaurantCardDataType8?) {
        currentData = data
        data ?: return
        setLottieImage(data)
        setTitleAndSubtitles(data)
        setupTopAndBottomContainer(data)
        setMediaCarousel(data)
        setupRatingView(data)
        // The top-right container is shown only when the model carries toggle data.
        if (currentData?.topRightToggleButton != null) topRightActionContainer?.visibility = View.VISIBLE else topRightActionContainer?.visibility = View.GONE
        ToggleButtonHelper.bindToggleButton(topRightAction, currentData?.topRightToggleButton, interaction as? SnippetInteraction2)
        setupImageTags(data)
        setupPriceContainer(data)
        setupBottomTag(data)

        // Without timer data the timer is hidden. With timer data a new listener bound to this
        // card replaces the old one before the timer is shown. In both cases the timer then
        // receives the timer data, which may be null.
        if (currentData?.timerSnippetType6Data == null) {
            timerSnippet?.let { ViewVisibilityUtils.gone(it) }
        } else {
            timerSnippet?.interaction = null
            timerSnippet?.interaction = RestaurantCardType8TimerListener(this)
            timerSnippet?.let { ViewVisibilityUtils.visible(it) }
        }
        timerSnippet?.setData(currentData?.timerSnippetType6Data)
    }

    /**
     * A missing enableScrolling is written back into the model as true. A non-empty mediaCarousel
     * takes the carousel path; a null or empty one takes the static-image path in the run block.
     */
    private fun setMediaCarousel(type: V2RestaurantCardDataType8) {
        if (currentData?.enableScrolling == null) currentData?.enableScrolling = true
        // Falls back to the static image when the carousel is empty or could not be shown
        type.mediaCarousel?.takeIf { it.isNotEmpty() }?.let {
            imageView?.visibility = View.GONE
            if (mediaContainerStub == null) inflateCarousel()
            mediaContainerStub?.visibility = View.VISIBLE
            carouselGallery?.visibility = View.VISIBLE
            // A new listener is created on every bind and kept in carouselListener because the
            // gallery only holds it weakly.
            carouselGallery?.interaction = WeakReference(RestaurantCardType8CarouselListener(this).also { carouselListener = it })
            // The carousel model is built only on the first bind of a given data object and then
            // cached in currentData.carouselData. Later binds only copy currentSelectedPage into
            // it.
            if (currentData?.carouselData == null) {
                val list = mutableListOf<ZCarouselGalleryRvDataItem>()
                type.mediaCarousel?.forEach {
                    // Each media item is tagged by its content type: "video" maps to
                    // "media_video_1", "image" maps to "media_image_1", and any other or missing
                    // type maps to null.
                    list.add(
                        ZCarouselGalleryRvDataItem(
                            when (it?.mediaContent?.type) {
                                "video" -> "media_video_1"
                                "image" -> "media_image_1"
                                else -> null
                            }, it
                        )
                    )
                }
                // The carousel starts at the stored page, or at defaultPage 0 when none is stored,
                // and it loops infinitely with the indicator shown inside.
                currentData?.let { currentBreveData ->
                    currentBreveData.carouselData =
                        ZCarouselGalleryRvData(
                            data = list,
                            indicatorPosition = IndicatorPosition.inside,
                            shouldShowIndicatorView = true,
                            currentSelectedPage = currentBreveData.currentSelectedPage ?: defaultPage,
                            isInfinitePagerEnabled = true,
                            initialAutoScrollDelay = LOOP_DELAY,
                            autoScrollTime = DEFAULT_DELAY,
                            radiusDimenRes = cornerRadiusRes,
                            marginPageSideDimenRes = R.dimen.sushi_spacing_page_side
                        )
                }
            } else currentData?.let { currentData?.carouselData?.currentSelectedPage = it.currentSelectedPage }
            // This runs on both paths, so the cached model always carries the raw stored page,
            // while the gallery is given the wrapped index from normalisedCurrentIndex.
            currentData?.carouselData?.currentSelectedPage = currentData?.currentSelectedPage
            carouselGallery?.setCurrentPageValue(normalisedCurrentIndex)
            carouselGallery?.setData(currentData?.carouselData)
        } ?: run {
            // Static-image path: the stub's visibility hides the inflated carousel frame. The
            // image size is worked out from visibleCards, which defaults to 1 card, together with
            // MEDIA_RATIO.
            mediaContainerStub?.visibility = View.GONE
            type.imageData?.let { imageData ->
                ImageDimensionHelper.setDimensionsFromWidthAndRatio(imageData, type.visibleCards ?: 1f, MEDIA_RATIO)
                imageView?.let { view -> ViewUtils.setImageData(view, imageData, MEDIA_RATIO) }
            }
        }
        // The gallery's gradient is hidden whichever path was taken.
        carouselGallery?.setGradientVisibility(View.GONE)
    }

    /**
     * The animation and its overlay text are set up only when overlayText is present; otherwise
     * both are hidden. Clickability is decided separately by clickAction, so an image can be shown
     * without being clickable.
     */
    private fun setLottieImage(type: V2RestaurantCardDataType8) {
        type.bottomRightImage?.takeIf {
            it.overlayText != null
        }?.run {
            bottomRightAnimation?.visibility = View.VISIBLE
            bottomRightAnimation?.setAnimationFromUrl(animationData?.url)
            bottomRightText?.run {
                ViewUtils.setTextData(
                    this,
                    ZTextData.create(type = 32, data = overlayText, colorRes = R.color.sushi_white)
                )
            }
        } ?: run {
            bottomRightAnimation?.visibility = View.GONE
            bottomRightText?.visibility = View.GONE
        }
        type.bottomRightImage?.takeIf {
            it.clickAction != null
        }?.run {
            // A clickable image gets a press scale animator. The else branch clears the listener,
            // the focus and the animator, so a recycled card does not keep the previous card's
            // click.
            bottomRightAnimation?.setOnClickListener(ClickDispatcher(1, type, this@ZV2RestaurantCardType8))
            bottomRightAnimation?.isClickable = true
            bottomRightAnimation?.isFocusable = true
            bottomRightAnimation?.stateListAnimator = AnimatorInflater.loadStateListAnimator(bottomRightAnimation?.context, R.animator.scale_animator)
        } ?: run {
            bottomRightAnimation?.isClickable = false
            bottomRightAnimation?.isFocusable = false
            bottomRightAnimation?.stateListAnimator = null
            bottomRightAnimation?.setOnClickListener(null)
        }
    }

    /**
     * Each text is bound with its own style and color. Whether a text ends up visible depends on
     * how bindTextData handles a null value.
     */
    private fun setTitleAndSubtitles(type: V2RestaurantCardDataType8) {
        title?.bindTextData(
            ZTextData.create(type = 36, data = type.title, colorRes = R.color.sushi_grey_900)
        )
        subtitle?.bindTextData(
            ZTextData.create(type = 13, data = type.subtitle1, colorRes = R.color.sushi_grey_600)
        )
        subtitle2?.bindTextData(
            ZTextData.create(type = 13, data = type.subtitle2, colorRes = R.color.sushi_grey_600)
        )
        subtitle3?.bindTextData(
            ZTextData.create(type = 13, data = type.subtitle3, colorRes = R.color.sushi_grey_600)
        )
        subtitle4?.bindTextData(
            ZTextData.create(type = 13, data = type.subtitle4, colorRes = R.color.sushi_grey_600)
        )
        subtitleImage?.let { imageView -> ViewUtils.setImageData(imageView, type.subtitleImage, null) }
        // The first subtitle gets extra bottom padding of spacingExtra only when subtitle3 text is
        // null or empty. Otherwise it keeps just the spacingMacro padding.
        type.subtitle3?.text.isNullOrEmpty().let {
            if (it) {
                subtitle?.let { view -> ViewUtils.setViewPadding(view, 0, spacingMacro, bottom = spacingExtra) }
            } else {
                subtitle?.let { view -> ViewUtils.setViewPadding(view, 0, spacingMacro) }
            }
        }
        topLeftTag?.let { ZTag.bindIfTextPresent(it, type.topLeftTag, defaultTextColorRes = R.color.sushi_black, defaultTagColorRes = R.color.sushi_white) }
        // Alpha is the inverse of transparency, e.g. 0.3 gives alpha 0.7; a missing tag or
        // transparency gives full opacity 1.
        topLeftTag?.alpha = 1f - (type.topLeftTag?.transparency?.toFloat() ?: 0f)
    }

    /**
     * The tag size is forced to SMALL on the model itself before binding, so it overrides any size
     * sent in the data.
     */
    private fun setupBottomTag(type: V2RestaurantCardDataType8) {
        type.bottomTagData?.tagSize = TagDataSize.SMALL
        bottomTag?.let { ZTag.bindIfTextPresent(it, type.bottomTagData) }
        // Each start or end icon is sized from its own icon size type. The icon tint uses the
        // prefix icon color, then the suffix icon color, and finally sushi_red_500.
        bottomTag?.let { tag ->
            WidgetUtils.ButtonIconUtils.setStartIcon(
                tag,
                tag,
                type.bottomTagData?.tagText?.prefixIcon?.code,
                AtomicLibInit.getDimensionPixelSize(ZTextView.getTextSizeDimen(ViewUtils.getIconSizeType(type.bottomTagData?.tagText?.prefixIcon)))
            )
            WidgetUtils.ButtonIconUtils.setEndIcon(
                tag,
                tag,
                type.bottomTagData?.tagText?.suffixIcon?.code,
                AtomicLibInit.getDimensionPixelSize(ZTextView.getTextSizeDimen(ViewUtils.getIconSizeType(type.bottomTagData?.tagText?.suffixIcon)))
            )
            tag.compoundDrawableColor = ViewUtils.getColorFromData(tag.context, type.bottomTagData?.tagText?.prefixIcon?.color)
                ?: ViewUtils.getColorFromData(tag.context, type.bottomTagData?.tagText?.suffixIcon?.color) ?: ThemeUtils.getColor(tag.context, R.color.sushi_red_500)
        }
        bottomTag?.let {
            ViewUtils.setPaddingFromDimens(it, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_macro, R.dimen.dimen_10, R.dimen.sushi_spacing_macro)
        }
        bottomTag?.setBackgroundColorOrGradient(type.bottomTagData)
    }

    /**
     * The first two bottom-container items go to imageTopContainerView1 and
     * imageTopContainerView2, and the first top-container item goes to imageTopContainerView. Any
     * further items are not shown, and a view whose index has no item is hidden. Each shown item
     * has shouldFoldAtStart set to true on the model before binding.
     */
    private fun setupImageTags(type: V2RestaurantCardDataType8) {
        getListItemOrNull(0, type.imageTagBottomContainer?.takeIf { it.items.isNullOrEmpty().not() }?.items)?.let {
            imageTopContainerView1?.visibility = View.VISIBLE
            imageTopContainerView1?.setData(
                it.apply {
                    it.shouldFoldAtStart = true
                }
            )
        } ?: kotlin.run { imageTopContainerView1?.visibility = View.GONE }
        getListItemOrNull(1, type.imageTagBottomContainer?.takeIf { it.items.isNullOrEmpty().not() }?.items)?.let {
            imageTopContainerView2?.visibility = View.VISIBLE
            imageTopContainerView2?.setData(
                it.apply {
                    it.shouldFoldAtStart = true
                }
            )
        } ?: kotlin.run { imageTopContainerView2?.visibility = View.GONE }
        getListItemOrNull(0, type.imageTagTopContainer?.takeIf { it.items.isNullOrEmpty().not() }?.items)?.let {
            imageTopContainerView?.visibility = View.VISIBLE
            imageTopContainerView?.setData(
                it.apply {
                    it.shouldFoldAtStart = true
                }
            )
        } ?: kotlin.run { imageTopContainerView?.visibility = View.GONE }
    }

    /**
     * The price box appears only when the model has one. Its background falls back to white and
     * its border to sushi_grey_200 when the given colors are missing or can't be resolved; the
     * corner radius uses the mini spacing and the border width uses the pico spacing.
     */
    private fun setupPriceContainer(type: V2RestaurantCardDataType8) {
        type.priceBoxContainer?.let {
            priceBoxContainer?.visibility = View.VISIBLE
            priceTitle?.bindTextData(
                ZTextData.create(type = 45, data = it.title, colorAttr = R.attr.color_text_default)
            )
            priceSubtitle?.bindTextData(
                ZTextData.create(type = 11, data = it.subtitle, colorRes = R.color.sushi_grey_400)
            )
            priceBoxContainer?.let { v ->
                ViewUtils.setRoundedBackgroundWithBorder(
                    v,
                    ViewUtils.getColorFromData(context, it.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat(),
                    ViewUtils.getColorFromData(context, it.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )
            }
        } ?: run { priceBoxContainer?.visibility = View.GONE }
    }

    /**
     * Only the first rating item is shown. A null or empty list hides the row, and so does a list
     * whose first entry is null.
     */
    private fun setupRatingView(type: V2RestaurantCardDataType8) {
        val item = type.ratingSnippetItemData
        if (item.isNullOrEmpty()) ratingSnippet?.visibility = View.GONE else {
            ratingSnippet?.visibility = View.VISIBLE
            item.firstOrNull()?.let { data -> ratingSnippet?.setRatingSnippetItem(data) }
                ?: run { ratingSnippet?.visibility = View.GONE }
        }
    }

    /**
     * Each container's background is removed when its bgColor is missing. When bgColor is present
     * but can't be resolved, the top title falls back to purple 400 and the bottom title to white.
     */
    private fun setupTopAndBottomContainer(type: V2RestaurantCardDataType8) {
        val topContainerData = type.topContainerData
        val bottomContainerData = type.bottomContainerData
        topContainerData?.bgColor?.let {
            topTitle?.let { view ->
                ViewUtils.setRoundedBackground(
                    ViewUtils.getColorFromData(context, it) ?: ContextCompat.getColor(context, R.color.sushi_purple_400),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    view
                )
            }
        } ?: run { topTitle?.background = null }

        // A missing top title hides topTitle. This branch does not set it visible again, so
        // showing it relies on bindTextData.
        topContainerData?.title?.let {
            topTitle?.bindTextData(
                ZTextData.create(type = 13, data = it, colorRes = R.color.sushi_white)
            )
        } ?: run { topTitle?.visibility = View.GONE }

        bottomContainerData?.bgColor?.let {
            bottomTitle?.let { view ->
                ViewUtils.setRoundedBackground(
                    ViewUtils.getColorFromData(context, it) ?: ContextCompat.getColor(context, R.color.sushi_white),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                    view
                )
            }
        } ?: run { bottomTitle?.background = null }

        // With no bottom title the whole scroll container is hidden along with the text. A
        // present title makes the container visible again, and binding shows the text.
        bottomContainerData?.title?.let {
            horizontalScrollView?.visibility = View.VISIBLE
            bottomTitle?.bindTextData(
                ZTextData.create(type = 13, data = it, colorRes = R.color.sushi_blue_500)
            )
        } ?: run {
            horizontalScrollView?.visibility = View.GONE
            bottomTitle?.visibility = View.GONE
        }
    }

    /**
     * Events the card reports to its host, each carrying the ActionItemData of the element that
     * was used, or the timer's data for the timer callbacks.
     */
    interface Interaction {
        fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?)
        fun onV2ResCardType8Clicked(data: ActionItemData?)
        fun onV2ResCartType8BottomTagClicked(data: ActionItemData?)
        fun onV2ResCardType8TimerTagClicked(timerData: ActionItemData?)
        fun onV2ResCardType8TimerComplete(timerData: ActionItemData?)
    }

    /**
     * DEFAULT_DELAY is the carousel's autoScrollTime and LOOP_DELAY its initialAutoScrollDelay.
     * AUTOSCROLL_DURATION sets how long each page scroll takes. MEDIA_RATIO sizes the static
     * image, and defaultPage is the starting page when the model has none.
     */
    companion object {
        const val DEFAULT_DELAY = 5000L
        const val LOOP_DELAY = 1500L
        const val AUTOSCROLL_DURATION = 300
        const val MEDIA_RATIO = 1.145f
        const val defaultPage = 0
    }
}
