/*
 * Binds a horizontal list that sits beside or over a background overlay. The overlay is one of six
 * layout types, taken from the data's bgLayoutModel, or from its footerData when the background
 * has no data. bindData runs on every bind: it sizes the overlay and the list's first-item and
 * last-item offsets, draws the chosen overlay, submits the items, sets up the page indicator, then
 * binds the header and background. onAttachToWindow wires the scroll listeners, restores the
 * scroll position and resumes video, shimmer and lottie; onDetachFromWindow saves the scroll
 * position and stops them. Taps on overlay buttons that lie under the list reach a TapDetector
 * through a TouchInterceptor on the list, and every button action is sent to bgActionListener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ViewFlipper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.ShimmerData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.HorizontalScrollIndicator
import com.zomato.ui.atomiclib.utils.SpannableTextBuilder
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.PagingConfigUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.FirstItemLeftDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.LastItemRightDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.ScrollStateHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.video.toro.CacheManager
import com.zomato.ui.atomiclib.utils.video.toro.PlayerSelector
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType1Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType2Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType3Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType5Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType6Data
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType2
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.HorizontalOverlayVR

import kotlin.math.roundToInt

/**
 * Holds one overlay row. Its views are looked up once in init, and the nullable ones may be
 * missing from some layouts, so every use of them is null-safe. The list items are drawn by the
 * given renderers through a single UniversalAdapter that lives as long as the holder.
 * bgActionListener receives the click action of every overlay button and of the type 6 container.
 */
class HorizontalOverlayViewHolder(
    view: View,
    list: List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    val bgActionListener: HorizontalOverlayViewHolder.ViewHolderCallbacks? = null,
) : RecyclerView.ViewHolder(view), ViewRenderer {
    /**
     * The list is a toro Container, which is given a cache manager and a player selector in init.
     * Autoplay is turned off there, so playback starts only through an explicit startPlayback
     * call.
     */
    val recyclerView: Container
    val headerTitle: StaticTextView?
    val type6Container: FrameLayout?
    val headerShimmer: ShimmerFrameLayout?
    val headerPrefixImage: ZRoundedImageView?
    val headerSubtitle: StaticTextView?
    val bgImage: ZRoundedImageView?
    val featureSetText: ZTextView?
    val overlayImage: ImageView?
    val type3Container: LinearLayout?
    val type4Container: LinearLayout?
    val type4FooterContainer: LinearLayout?
    val rootContainer: ConstraintLayout?
    val bgLottie: ZLottieAnimationView?
    val lottieAnimationView: ZLottieAnimationView?
    val scrollIndicator: HorizontalScrollIndicator?
    val adapter: UniversalAdapter
    /**
     * Used by bindType6 as the height-to-width ratio of the type 6 container when the media
     * carries no aspect ratio of its own.
     */
    val defaultAspectRatio: Float
    /**
     * Gap before every item but the first. It is also the horizontal padding of the type 4 bottom
     * tag.
     */
    val miniSpacing: Int
    /**
     * Top and bottom spacing of each item. It is also the vertical padding of the type 4 bottom
     * tag.
     */
    val microSpacing: Int
    /**
     * Built once, so the same instance can be removed by reference before it is added again, or
     * dropped when the indicator is hidden.
     */
    val scrollListener: RecyclerView.OnScrollListener
    /**
     * Offset before the first item. It is set to the overlay width so the list starts beside the
     * overlay. bindData sets its offset on every bind, to zero when no width source exists.
     */
    val contentSpacingDecoration: FirstItemLeftDecoration
    /**
     * Space after the last item. bindData sets rightOffset to the footer width on every bind, or
     * to zero when the footer has no width factor.
     */
    val footerSpacingDecoration: LastItemRightDecoration
    /**
     * The flipper bound last. A type 4 overlay sets it first, and bindFooter then replaces it with
     * the footer's flipper, so the attach and detach callbacks start and stop whichever flipper
     * was bound last.
     */
    var flipper: ViewFlipper? = null
    /**
     * Non-null only after bindType6 has found a network video. It is released and cleared there
     * before each rebuild, and it is released again on detach.
     */
    var videoViewModel: AllControlsVideoViewModel? = null
    /**
     * Kept so that the next bindData can remove it from the list before a new one may be added.
     * Without this, interceptors would stack up across rebinds.
     */
    var touchInterceptor: TouchInterceptor? = null
    /**
     * Set first thing in bindData. bindType6, trackVideoCompletion and the attach and detach
     * callbacks read it, and each treats null as nothing bound.
     */
    var overlayData: HorizontalOverlayRvData? = null

    /** The bound overlay data; read only once bindData has run (the single-item stretch of TaskRunnable). */
    val rvData: HorizontalOverlayRvData
        get() = checkNotNull(overlayData)

    /** The overlay laid beside the list: the type 3 or type 4 container, whichever this layout shows. */
    val leftView: View
        get() = listOfNotNull(type3Container, type4Container).firstOrNull { it.visibility == View.VISIBLE }
            ?: type3Container ?: type4Container ?: itemView

    /** The list of the overlay's items, whose lone child the single-item stretch widens. */
    val textRvContainer: ViewGroup
        get() = recyclerView
    /**
     * Last overlay width applied, in pixels, with zero meaning none. bindData compares the new
     * width against it and skips the layout-param writes when the width factor gives the same
     * value.
     */
    var lastContentWidth = ZERO_INT
    /**
     * Last footer width applied, in pixels. Like lastContentWidth, it lets a rebind with the same
     * footer factor skip the layout-param writes.
     */
    var lastFooterWidth = ZERO_INT

    /**
     * Helpers that receive every view as a parameter and touch no holder state, so other code can
     * call them without a holder.
     */
    companion object {
        private const val ZERO_INT = 0

        /**
         * Only button data whose type is exactly "solid" gets elevation_micro. Null data and every
         * other type get dimen_0.
         */
        fun setButtonElevation(context: Context, button: ZButton, buttonData: ButtonData?) {
            button.elevation = (if ((buttonData?.type == "solid")) context.resources.getDimensionPixelOffset(
                R.dimen.elevation_micro
            ) else context.resources.getDimensionPixelOffset(
                R.dimen.dimen_0
            )).toFloat()
        }

        /**
         * Fills a flipper with one centered-gravity text view per title. A null list hides the
         * flipper. A non-null list, even an empty one, shows the flipper and rebuilds all of its
         * children.
         */
        fun setupFlipper(
            textList: List<TextData?>?,
            flipper: ViewFlipper?,
            context: Context
        ) {
            if (textList != null) {
                flipper?.visibility = View.VISIBLE
                // Drops the children from an earlier bind, so a rebind does not stack new titles
                // on top of the old ones.
                flipper?.removeAllViews()
                // Null entries still get a text view; each entry is passed unchanged to
                // ZTextData.create.
                for (item in textList) {
                    val textView = ZTextView(context)
                    textView.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    textView.gravity = Gravity.START
                    ViewUtils2.setViewGravity(textView, Gravity.START)
                    ViewUtils2.hideTextData(
                        textView, ZTextData.create(
                            37,
                            item,
                            textColorResource = R.attr.color_text_default,
                        )
                    )
                    flipper?.addView(textView)
                }
                // Flipping starts only with two or more titles. With one title or none, auto start
                // is turned off and any running cycle stops, so a rebind from three titles down to
                // one halts the flipping.
                if (textList.size > 1) {
                    flipper?.isAutoStart = true
                    flipper?.startFlipping()
                } else {
                    flipper?.isAutoStart = false
                    flipper?.stopFlipping()
                }
            } else {
                flipper?.visibility = View.GONE
            }
        }
    }

    /**
     * Runs once per holder. It finds the views, builds the adapter, the spacing, the layout
     * manager and the decorations. bindData never redoes this work; it only changes the decoration
     * offsets and padding per item.
     */
    init {
        recyclerView = view.findViewById(R.id.recyclerView)
        headerTitle = view.findViewById(R.id.list_header_title)
        type3Container = view.findViewById(R.id.type_3_container)
        type4Container = view.findViewById(R.id.type_4_container)
        type4FooterContainer = view.findViewById(R.id.type_4_footer_container)
        type6Container = view.findViewById(R.id.type_6_container)
        headerShimmer = view.findViewById(R.id.list_header_title_shimmer)
        headerPrefixImage = view.findViewById(R.id.list_header_prefix_image)
        headerSubtitle = view.findViewById(R.id.list_header_subtitle)
        bgImage = view.findViewById(R.id.list_bg_image)
        bgLottie = view.findViewById(R.id.bg_lottie)
        featureSetText = view.findViewById(R.id.tv_feature_set)
        overlayImage = view.findViewById(R.id.overlay_image)
        rootContainer = view.findViewById(R.id.root_container)
        lottieAnimationView = view.findViewById(R.id.lottie_animation_view)
        scrollIndicator = view.findViewById(R.id.scroll_indicator)
        // One adapter for the life of the holder; bindData swaps it in again and replaces its
        // items on every bind.
        adapter = UniversalAdapter(list)
        defaultAspectRatio = 0.6132f
        // Read once from resources, in pixels, and shared by the spacing decoration and the type 4
        // tag padding.
        miniSpacing = recyclerView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        microSpacing = recyclerView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        // Moves the scroll indicator along with the horizontal scroll position
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scroll fraction equals offset / (range − extent). For example, offset 300, range
                // 1500 and extent 900 give 300 / 600 = 0.5, and the indicator receives 50. When
                // the list does not overflow, range − extent is 0; with offset 0 the float result
                // is NaN, and toInt turns NaN into 0.
                val progress = recyclerView.computeHorizontalScrollOffset().toFloat() /
                        (recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent())
                // The indicator takes the fraction as a percentage.
                scrollIndicator?.setProgress((progress * 100).toInt())
            }
        }
        // Both decorations start from 50 passed to dpToPx, and bindData replaces their offsets on
        // every bind.
        contentSpacingDecoration = FirstItemLeftDecoration(HorizontalOverlayVR.dpToPx(50, view.context))
        footerSpacingDecoration = LastItemRightDecoration(HorizontalOverlayVR.dpToPx(50, view.context), adapter)
        // Lets the grid layout manager read each item's data by adapter position. It returns
        // whatever the adapter holds at that index.
        val spanItemProvider: SpanLayoutConfigGridLayoutManager.SpanItemProvider =
            object : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
                override fun getItemAt(index: Int): Any? {
                    return adapter.getItem(index)
                }
            }
        // A horizontal span-config layout manager, typed here as a LinearLayoutManager so the flag
        // below can be set.
        val layoutManager: LinearLayoutManager = SpanLayoutConfigGridLayoutManager(
            context = view.context,
            orientation = RecyclerView.HORIZONTAL,
            spanItemProvider = spanItemProvider
        )
        // The layout manager recycles its children when the list is detached, returning those
        // views for reuse by later binds.
        layoutManager.recycleChildrenOnDetach = true
        recyclerView.layoutManager = layoutManager
        // The two offset decorations go on before the spacing decoration. Together they set the
        // space before the first item, after the last item, and between items.
        recyclerView.addItemDecoration(contentSpacingDecoration)
        recyclerView.addItemDecoration(footerSpacingDecoration)
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                // Mini spacing before every item but the first, micro spacing above and below;
                // the right side is left to the other decorations.
                object : SpacingItemDecoration.SpacingProvider {
                    override fun getSpacing(position: Int, view: View, parent: RecyclerView): SpacingConfiguration =
                        object : SpacingConfiguration {
                            // The first item gets no left gap and every later item gets
                            // miniSpacing, so two adjacent items end up miniSpacing apart.
                            override fun getLeftSpacing(): Int = if (position == 0) 0 else miniSpacing
                            override fun getTopSpacing(): Int = microSpacing
                            override fun getBottomSpacing(): Int = microSpacing
                            override fun getRightSpacing(): Int = Int.MIN_VALUE
                        }
                }
            )
        )
        // Lets item views draw outside their own bounds instead of being clipped by the list.
        recyclerView.clipChildren = false
        recyclerView.cacheManager = CacheManager.DEFAULT
        recyclerView.playerSelector = PlayerSelector.DEFAULT
        // Videos in the items do not start by themselves. bindType5 calls startPlayback after its
        // intro lottie ends.
        recyclerView.autoPlayEnabled = false
    }

    /**
     * Binds one data item in a fixed order. It sizes the overlay and the first-item offset, sizes
     * the footer and the last-item offset, and removes the old tap interceptor. It then draws one
     * overlay type, submits the items, sets up the page indicator, binds the header and
     * background, and finally sets the background margins. Later steps read values that earlier
     * steps set, such as BGLayoutType2Data.newWidth and the indicator's visibility.
     */
    fun bindData(data: HorizontalOverlayRvData) {
        overlayData = data
        // The first item's type can decide the overlay width. If its type is
        // ImageTextSnippetDataType18, the width is display width divided by the items-per-screen
        // dimen, e.g. 1080 px / 2.5 = 432 px. Type 2 also stores this width in newWidth, so
        // this must run before the BGLayoutType2Data branch reads it further down. A non-null
        // marginStart skips all of this.
        val maxWidthFactor = data.marginStart ?: when (val bgLayoutData = data.bgLayoutModel?.data) {
            is BGLayoutType2Data -> {
                // Only the first list item decides this. A null or empty list gives no item, so no
                // width is computed.
                if ((data.horizontalListItems?.let { getListItemOrNull(0, it) } is ImageTextSnippetDataType18)) {
                    // A null context also yields null here, which leaves the width to the
                    // widthFactor path below.
                    itemView.context?.let { context ->
                        val factor = ViewUtils2.resolveFloatResource(
                            R.dimen.items_per_screen_image_text_type_18,
                            context
                        )
                        val marginPx = (ViewUtils2.getDisplayWidth(context) / factor).toInt()
                        bgLayoutData.newWidth = marginPx
                        marginPx
                    }
                } else null
            }

            is BGLayoutType6Data -> {
                // Same computation as for type 2, but with the v2 type 16 items-per-screen dimen,
                // and nothing is stored on the type 6 data.
                if ((data.horizontalListItems?.let { getListItemOrNull(0, it) } is ZV2ImageTextSnippetDataType16)) {
                    itemView.context?.let { context ->
                        val factor = ViewUtils2.resolveFloatResource(
                            R.dimen.items_per_screen_image_text_v2_type_16,
                            context
                        )
                        val marginPx = (ViewUtils2.getDisplayWidth(context) / factor).toInt()
                        marginPx
                    }
                } else null
            }

            else -> {
                null
            }
        }
        // The first item's left decoration equals the overlay width, so the list starts beside the
        // overlay instead of underneath it. This path clears lastContentWidth, so a later width
        // factor is applied again.
        if (maxWidthFactor != null) {
            lastContentWidth = ZERO_INT
            contentSpacingDecoration.offset = maxWidthFactor
        } else {
            // Factors of zero or below count as absent, which takes the branch that zeroes the
            // offset.
            val widthFactor = data.bgLayoutModel?.widthFactor?.takeIf { it > 0f }
            if (widthFactor != null) {
                // The factor is scaled by 100 and rounded before dpToPx. For example, 1.2 becomes
                // 120.
                val newWidth = HorizontalOverlayVR.dpToPx((widthFactor * 100).roundToInt(), itemView.context)
                // When the computed width equals the last one, nothing is written, so rebinding
                // identical data changes no layout params.
                if (newWidth != lastContentWidth) {
                    lastContentWidth = newWidth
                    // The text overlay and the type 3 and type 4 containers all take the same
                    // width, so whichever one is shown lines up with the list's first-item offset.
                    featureSetText?.layoutParams?.width = lastContentWidth
                    itemView.findViewById<LinearLayout?>(R.id.type_3_container)?.layoutParams?.width =
                        lastContentWidth
                    itemView.findViewById<LinearLayout?>(R.id.type_4_container)?.layoutParams?.width =
                        lastContentWidth
                    contentSpacingDecoration.offset = lastContentWidth
                }
            } else {
                // With no width source at all, the first item starts flush with the list's left
                // edge.
                lastContentWidth = ZERO_INT
                contentSpacingDecoration.offset = ZERO_INT
            }
        }
        // Uses the same scale-by-100 rule as the content width, but without the positive check, so
        // a factor of 0 is applied as a width instead of being treated as absent.
        val footerWidthFactor = data.footerData?.widthFactor
        if (footerWidthFactor != null) {
            val newWidth = HorizontalOverlayVR.dpToPx((footerWidthFactor * 100).roundToInt(), itemView.context)
            if (lastFooterWidth != newWidth) {
                lastFooterWidth = newWidth
                val footerView = itemView.findViewById<LinearLayout?>(R.id.type_4_footer_container)
                footerView?.layoutParams?.width = lastFooterWidth
                footerView?.findViewById<LinearLayout?>(R.id.type_4_footer_container)?.layoutParams?.width =
                    lastFooterWidth
                // The space after the last item equals the footer container's width.
                footerSpacingDecoration.rightOffset = lastFooterWidth
            }
        } else {
            lastFooterWidth = ZERO_INT
            footerSpacingDecoration.rightOffset = ZERO_INT
        }

        // Detaches the interceptor from the previous bind. A new one is added only when a branch
        // below calls setupFooterTouch.
        touchInterceptor?.let { recyclerView.removeOnItemTouchListener(it) }
        // The background's own data wins. When the model or its data is null, the footer's data
        // picks the overlay type instead.
        var itemToRender = data.bgLayoutModel?.data
        if (data.bgLayoutModel == null || itemToRender == null) {
            itemToRender = data.footerData?.data
        }

        // At most one branch runs. A type not listed here draws no overlay, and the overlay views
        // keep whatever visibility and content the recycled holder last had.
        when (itemToRender) {
            is BGLayoutType1Data -> {
                val type1Data = itemToRender
                // The text is rebuilt only when the model has lines. With null or empty lines the
                // text view keeps its previous content, but it is still shown below.
                if (type1Data.multiLineModel
                        ?.isNotEmpty() == true
                ) {
                    val spannableStringBuilder = featureSetText?.context?.let { context ->
                        val clickAction = type1Data.actionButton
                        // A single span instance, holding this holder and the type 1 data, marks
                        // the action text appended after the lines.
                        val colorSpan = BGActionClickableSpan(this, type1Data)
                        SpannableStringBuilder("").apply {
                            type1Data.multiLineModel?.forEach {
                                val textSpan = it.textData
                                // A missing text becomes an empty line, so each model entry still
                                // adds exactly one line break.
                                val text = textSpan?.text ?: ""
                                val icon = textSpan?.prefixIcon
                                var spannableString = SpannableStringBuilder(text)
                                if (icon != null) {
                                    val code = icon.code
                                    if (code != null) {
                                        val iconsArray = ArrayList<String>()
                                        // When the line has a prefix icon with a code, "$ " is put
                                        // before the text, and the text goes to applyIconSpans
                                        // with that one code, at sushi_textsize_300 in yellow 600.
                                        // An icon without a code leaves the line as plain text.
                                        val updatedText = "\$ $text"
                                        iconsArray.add(code)
                                        spannableString = SpannableStringBuilder(
                                            TextIconSupportUtils.applyIconSpans(
                                                context,
                                                updatedText,
                                                iconsArray.toTypedArray(),
                                                null,
                                                null,
                                                ViewUtils2.resolveDimenPixelOffset(
                                                    R.dimen.sushi_textsize_300,
                                                    context
                                                ).toFloat(),
                                                ContextCompat.getColor(
                                                    context,
                                                    R.color.sushi_yellow_600
                                                ),
                                                false
                                            )
                                        )
                                    }
                                }
                                // The line's own color and font are applied to the built line
                                // before it is appended.
                                SpannableTextBuilder.applyTextColor(
                                    spannableString,
                                    context,
                                    textSpan?.color
                                )
                                SpannableTextBuilder.applyTextSize(
                                    spannableString,
                                    context,
                                    textSpan?.font
                                )
                                append(spannableString)
                                // The line spacing of the model is only range-checked, it is not applied
                                val spacing = it.bottomPadding
                                if (spacing != null && spacing !in IntRange(0, 4)) {
                                    IntRange(0, 8)
                                }
                                // Every line, the last one included, ends with a newline, so the
                                // action text always starts on its own line.
                                append("\n")
                            }

                            val clickableText =
                                clickAction?.let { action ->
                                    SpannableStringBuilder(action.text).apply {
                                        // The span covers the whole action text, from 0 to its
                                        // length. With exclusive-exclusive flags, text inserted at
                                        // either edge is not taken into the span.
                                        setSpan(colorSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    }
                                }

                            if (clickableText != null) {
                                append(clickableText)
                            }
                        }
                    }
                    ViewUtils2.setTextData(featureSetText, spannableStringBuilder)
                }
                // LinkMovementMethod is what lets click spans in a TextView react to taps. It is
                // set only when an action text exists.
                if (type1Data.actionButton != null) {
                    featureSetText?.movementMethod = LinkMovementMethod.getInstance()
                }
                featureSetText?.visibility = View.VISIBLE
                overlayImage?.visibility = View.GONE
                lottieAnimationView?.visibility = View.GONE
                // Restores full opacity on the recycled view, so a value left from an earlier use
                // does not carry over.
                featureSetText?.alpha = 1f
            }


            is BGLayoutType2Data -> {
                val type2Data = itemToRender
                ViewUtils2.setZImageData(
                    overlayImage,
                    ZImageData.fromImageData(
                        type2Data.image,
                        android.R.attr.windowBackground
                    )
                )
                // Integer.MIN_VALUE means no width was computed. Only a width stored by the type
                // 18 path at the top of bindData resizes the image.
                if (type2Data.newWidth != Integer.MIN_VALUE && overlayImage != null) {
                    val layoutParams = overlayImage.layoutParams
                    layoutParams.width = type2Data.newWidth
                    overlayImage.layoutParams = layoutParams
                }
                featureSetText?.visibility = View.GONE
                overlayImage?.visibility = View.VISIBLE
                lottieAnimationView?.visibility = View.GONE
                overlayImage?.alpha = 1f
            }

            is BGLayoutType3Data -> {
                val type3Data = itemToRender
                type3Container?.findViewById<ZRoundedImageView>(R.id.image)?.let {
                    ViewUtils2.setImageData(
                        it,
                        type3Data.image,
                        null
                    )
                    // The image view is shown only when the image URL is non-blank; a null image
                    // also hides it.
                    it.isVisible = (type3Data.image?.url.isNullOrBlank()).not()
                }
                type3Container?.findViewById<ZTextView?>(R.id.title)?.let { textView ->
                    ViewUtils2.hideTextData(
                        textView,
                        ZTextData.create(
                            12,
                            type3Data.title
                        )
                    )
                }
                type3Container?.findViewById<ZTextView?>(R.id.header_title)?.let { textView ->
                    ViewUtils2.hideTextData(
                        textView,
                        ZTextData.create(
                            22,
                            type3Data.preTitle
                        )
                    )
                }
                type3Container?.findViewById<ZButton>(R.id.action_button)?.let { button ->
                    button.applyButtonData(type3Data.actionButton)
                    // The button is shown only for a non-blank text and handles clicks only when a
                    // clickAction exists.
                    button.isVisible = (type3Data.actionButton?.text.isNullOrBlank()).not()
                    button.setOnClickListener {
                        onButtonClicked(type3Data.actionButton)
                    }
                    // setOnClickListener makes the view clickable, so this line has to follow it.
                    // A button without a clickAction is then shown but does nothing on tap.
                    button.isClickable = type3Data.actionButton?.clickAction != null
                }
                type3Container?.findViewById<ImageBottomContainerView?>(R.id.top_tag)?.let {
                    // The tag data is changed in place before setData: both ends are clipped and
                    // the corner radius is 4. A null tag hides the view.
                    if (type3Data.topTag != null) {
                        it.visibility = View.VISIBLE
                        it.setData(
                            type3Data.topTag?.apply {
                                shouldClipEnd = true
                                shouldClipStart = true
                                cornerRadius = 4
                            }
                        )
                    } else {
                        it.visibility = View.GONE
                    }
                }
                (data.horizontalListItems?.firstOrNull() as? V2ImageTextSnippetDataType69)?.let { _ ->
                    (type3Container?.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
                        itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    (type3Container?.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin =
                        0
                } ?: run {
                    (type3Container?.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
                        0
                    (type3Container?.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin =
                        itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                }

                (data.horizontalListItems?.firstOrNull() as? V2ImageTextSnippetDataType19)?.let { _ ->
                    recyclerView.setPadding(
                        recyclerView.paddingLeft,
                        ViewUtils2.resolveDimenPixelOffset(
                            R.dimen.sushi_spacing_extra,
                            recyclerView.context
                        ),
                        recyclerView.paddingRight,
                        ViewUtils2.resolveDimenPixelOffset(
                            R.dimen.sushi_spacing_extra,
                            recyclerView.context
                        )
                    )
                } ?: run {
                    // With a V2ImageTextSnippetDataType19 first item, the list gets
                    // sushi_spacing_extra top and bottom padding; otherwise both drop to 0. Just
                    // above, a V2ImageTextSnippetDataType69 first item moves the container's
                    // page-side margin from the bottom to the top.
                    recyclerView.setPadding(
                        recyclerView.paddingLeft,
                        0,
                        recyclerView.paddingRight,
                        0
                    )
                }

                featureSetText?.visibility = View.GONE
                overlayImage?.visibility = View.GONE
                lottieAnimationView?.visibility = View.GONE
                // Shown last, after all child views have been bound.
                type3Container?.visibility = View.VISIBLE
                type3Container?.alpha = 1f
            }

            is BGLayoutType4Data -> {
                // Reads from bgLayoutModel, not from itemToRender. When this type came from
                // footerData, the value is null, and the else branch hides the top container; the
                // footer is then drawn by bindFooter below.
                val type4Data = data.bgLayoutModel?.data as? BGLayoutType4Data
                val context = itemView.context
                // Unlike the code above, this reads the factor without the positive check.
                val containerWidth = data.bgLayoutModel?.widthFactor
                type4Container.run {
                    if (type4Data != null) {
                        this?.isVisible = true
                        if (containerWidth != null) {
                            if (this != null) {
                                val layoutParams = this.layoutParams
                                // The scaled factor is truncated here with toInt, while the width
                                // code at the top of bindData rounds it.
                                layoutParams?.width =
                                    HorizontalOverlayVR.dpToPx((containerWidth * 100).toInt(), context)
                                this.layoutParams = layoutParams
                            }
                        } else {
                            // The params are reassigned only when they are not already
                            // WRAP_CONTENT, since assigning layout params requests a new layout.
                            if (this?.layoutParams?.width != ViewGroup.LayoutParams.WRAP_CONTENT && this != null) {
                                val layoutParams = this.layoutParams
                                layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                this.layoutParams = layoutParams
                            }
                        }
                        rootContainer?.setBackgroundColor(rootContainer.resources.getColor(R.color.color_transparent))
                        // The type 4 flipper is stored in the shared field. bindFooter may replace
                        // it later in this same bind.
                        flipper = this?.findViewById(R.id.viewFlipper)
                        setupFlipper(type4Data.scrollingVerticalTitles, flipper, context)
                        // The aspect ratio is applied before the image is loaded into the view.
                        this?.findViewById<ZRoundedImageView>(R.id.top_image)?.let { view ->
                            ImageUtils.applyImageAspectRatio(
                                view,
                                type4Data.topImage,
                                1.75f,
                                R.dimen.size_35
                            )
                            ViewUtils2.setImageData(view, type4Data.topImage, null)
                        }
                        this?.findViewById<ZRoundedImageView>(R.id.bottom_image1)?.let { bottomImage1 ->
                            ImageUtils.applyImageAspectRatio(
                                bottomImage1,
                                type4Data.bottomImage,
                                1.75f,
                                R.dimen.size_35
                            )
                            // The leading offset from the data is converted from dp. Without it,
                            // the padding falls back to sushi_spacing_femto.
                            val paddingStart = type4Data.bottomImage?.imageLeadingOffset?.let {
                                ViewUtils2.intDpToPxInt(it)
                            } ?: ViewUtils2.resolveDimenPixelOffset(
                                R.dimen.sushi_spacing_femto,
                                context
                            )
                            ViewUtils2.setPaddingResDefault(bottomImage1, paddingStart)

                            ViewUtils2.setImageData(bottomImage1, type4Data.bottomImage, null)
                        }

                        // The tag is bound only if it has text. Its padding is then forced to mini
                        // horizontal and micro vertical spacing, whatever setData applied.
                        this?.findViewById<ZTag>(R.id.bottom_tag)?.let { zTag ->
                            ZTag.bindIfTextPresent(zTag, type4Data.imageTextInfo)
                            zTag.setBackgroundColorOrGradient(type4Data.imageTextInfo)
                            zTag.setPadding(
                                miniSpacing,
                                microSpacing,
                                miniSpacing,
                                microSpacing
                            )
                        }

                        // Elevation is set before the button data is applied. The button is hidden
                        // when there is no button data and clickable only when a clickAction
                        // exists.
                        this?.findViewById<ZButton>(R.id.bottom_button)?.let { button ->
                            setButtonElevation(context, button, type4Data.bottomButton)
                            button.applyButtonData(type4Data.bottomButton)
                            button.visibility =
                                if (type4Data.bottomButton == null) View.GONE else View.VISIBLE
                            button.setOnClickListener {
                                onButtonClicked(type4Data.bottomButton)
                            }
                            button.isClickable = type4Data.bottomButton?.clickAction != null
                        }

                        this?.findViewById<ZTextView?>(R.id.title)?.let { textView ->
                            ViewUtils2.hideTextData(
                                textView,
                                ZTextData.create(
                                    14,
                                    type4Data.title,
                                    textColorResource = R.attr.color_text_default
                                )
                            )
                            // The title is shown only for a non-blank text.
                            textView.isVisible = (type4Data.title?.text.isNullOrBlank()).not()
                        }
                        // apply is called on a nullable lookup, so every step inside guards
                        // against a missing view. The prefix image is shown and sized only when
                        // the subtitle has one.
                        this?.findViewById<ZRoundedImageView?>(R.id.subtitle_prefix_image)
                            .apply {
                                if (type4Data.subtitle?.prefixImage != null) {
                                    this?.visibility = View.VISIBLE
                                    ImageUtils.applyImageAspectRatio(
                                        this,
                                        type4Data.subtitle?.prefixImage,
                                        1.0f,
                                        R.dimen.dimen_14
                                    )
                                    ViewUtils2.loadImageData(
                                        this,
                                        type4Data.subtitle?.prefixImage
                                    )
                                } else {
                                    this?.visibility = View.GONE
                                }
                            }
                        this?.findViewById<ZTextView?>(R.id.subtitle)?.let { textView ->
                            ViewUtils2.hideTextData(
                                textView,
                                ZTextData.create(
                                    36,
                                    type4Data.subtitle,
                                    textColorResource = R.attr.brandColor,
                                    defaultTextColorRes = R.color.sushi_zred
                                )
                            )
                            // The subtitle uses the brand color attribute, falls back to red, and
                            // is hidden when its text is blank.
                            textView.isVisible = (type4Data.subtitle?.text.isNullOrBlank()).not()
                        }
                        // A tap anywhere on the container sends the bottom button's action, the
                        // same action the button itself sends.
                        this?.setOnClickListener {
                            onButtonClicked(type4Data.bottomButton)
                        }
                        featureSetText?.visibility = View.GONE
                        overlayImage?.visibility = View.GONE
                        lottieAnimationView?.visibility = View.GONE
                        this?.visibility = View.VISIBLE
                        // Posted so the decorations are recomputed after this bind's visibility
                        // and width changes have been applied, not with the old sizes.
                        this?.post {
                            recyclerView.invalidateItemDecorations()
                        }

                        // The flag lives on the data object, so an impression is dispatched once
                        // per data instance, however often it is rebound.
                        if (!type4Data.isTracked) {
                            type4Data.isTracked = true
                            AtomicLibInit.getTrackingProvider()?.dispatchTrackingData(type4Data)
                        }
                    } else {
                        this?.visibility = View.GONE
                    }
                }

                // A touch interceptor is installed when either the top button or the footer button
                // has a clickAction.
                val footerEventData = itemToRender?.bottomButton?.clickAction
                if (footerEventData != null ||
                    (data.footerData?.data as? BGLayoutType4Data)?.bottomButton?.clickAction != null
                ) {
                    setupFooterTouch(
                        itemView.context,
                        itemToRender?.bottomButton,
                        (data.footerData?.data as? BGLayoutType4Data)?.bottomButton
                    )
                }

                if (data.footerData?.data != null) {
                    // Requires footer data to be BGLayoutType4Data whenever it is non-null; any
                    // other type makes this as-cast throw.
                    bindFooter(data.footerData?.data as BGLayoutType4Data, itemView.context)
                } else {
                    itemView.findViewById<LinearLayout?>(R.id.type_4_footer_container)?.visibility = View.GONE
                }
            }

            is BGLayoutType5Data -> bindType5(itemToRender)
            is BGLayoutType6Data -> {
                // The type 6 overlay is drawn first, then the footer and its touch handling are
                // set up as for type 4.
                bindType6(itemToRender, itemView.context)
                val footerEventData = (data.footerData?.data as? BGLayoutType4Data)?.bottomButton?.clickAction
                if (footerEventData != null) {
                    // itemToRender is BGLayoutType6Data here, so the cast gives null, and the
                    // first tap target passes no button data.
                    setupFooterTouch(
                        itemView.context,
                        (itemToRender as? BGLayoutType4Data)?.bottomButton,
                        (data.footerData?.data as? BGLayoutType4Data)?.bottomButton
                    )
                }
                if (data.footerData?.data != null) {
                    bindFooter(data.footerData?.data as BGLayoutType4Data, itemView.context)
                } else {
                    itemView.findViewById<LinearLayout?>(R.id.type_4_footer_container)?.visibility = View.GONE
                }
            }
        }
        // Sets the same adapter again, keeping the existing item views. submitItems then replaces
        // the items, with a null list treated as empty.
        recyclerView.swapAdapter(adapter, false)
        adapter.submitItems(data.horizontalListItems ?: ArrayList(), false)
        // Applies the padding from the item's layout config to the whole row.
        ViewUtils2.applyLayoutPadding(itemView, data.layoutConfigData)
        val pageConfig = overlayData?.pageConfig
        val indicator = scrollIndicator

        // The page indicator is used only when the paging config maps to index 3, the same test
        // onAttachToWindow uses.
        if (pageConfig != null && PagingConfigUtils.indicatorTypeToIndex(pageConfig) == 3) {
            indicator?.setIndicatorColor(ThemeUtils.getColorFromAttr(R.attr.themeColor500, itemView.context))
            indicator?.setTrackColor(
                ViewUtils2.resolveColor(
                    itemView.context,
                    ColorData(
                        bucketData = BucketData(ColorToken.COLOR_SURFACE_INVERSE),
                        colorOpacity = 0.1
                    )
                ) ?: ContextCompat.getColor(itemView.context, R.color.color_black_alpha_ten)
            )
            // Thumb sizes are resolved from atomiclib dimens through the library's context, not
            // the item view's context.
            indicator?.thumbWidth =
                ViewUtils2.resolveDimenPixelOffset(
                    com.zomato.ui.atomiclib.R.dimen.dimen_16,
                    AtomicLibInit.requireContext()
                )
            indicator?.thumbHeight =
                ViewUtils2.resolveDimenPixelOffset(
                    com.zomato.ui.atomiclib.R.dimen.size_5,
                    AtomicLibInit.requireContext()
                )
            // Removed before it is added, so binding the same holder again does not attach this
            // listener twice.
            recyclerView.removeOnScrollListener(scrollListener)
            recyclerView.addOnScrollListener(scrollListener)
            indicator?.visibility = View.VISIBLE
        } else {
            // Without the indicator, scroll events no longer move it, and it is hidden.
            recyclerView.removeOnScrollListener(scrollListener)
            indicator?.visibility = View.GONE
        }
        // Header binding comes after the overlay branch and also sets the list's padding.
        bindHeader(data)
        // Both the background image and the themed lottie come from the same imageData, and the
        // lottie starts at frame 0.
        ViewUtils2.setImageData(bgImage, data.imageData, null)
        bgLottie?.loadThemedAnimation(data.imageData?.animationData, 0)
        // Depends on the indicator visibility set above. A shown indicator pulls the background up
        // by negative_dimen_18; otherwise the background moves by sushi_spacing_macro_negative.
        if (indicator != null && indicator.isVisible) {
            val bottomPadding =
                ViewUtils2.resolveDimenPixelOffset(R.dimen.negative_dimen_18, AtomicLibInit.requireContext())
            ViewUtils2.setMargins(
                bgLottie,
                bottom = bottomPadding,
            )
            ViewUtils2.setMargins(
                bgImage,
                bottom = bottomPadding,
            )
        } else {
            ViewUtils2.setMargins(
                bgImage,
                bottom = ViewUtils2.resolveDimenPixelOffset(
                    R.dimen.sushi_spacing_macro_negative,
                    AtomicLibInit.requireContext()
                )
            )
            ViewUtils2.setMargins(
                bgLottie,
                bottom = ViewUtils2.resolveDimenPixelOffset(
                    R.dimen.sushi_spacing_macro_negative,
                    AtomicLibInit.requireContext()
                )
            )
        }
    }

    /**
     * Draws a lottie overlay. Either it shows the lottie's final frame at once, or it hides the
     * list, plays the lottie after a delay, and fades the list in when the animation ends.
     */
    fun bindType5(itemToRender: BGLayoutType5Data) {
        rootContainer?.setBackgroundColor(rootContainer.resources.getColor(R.color.color_transparent))
        lottieAnimationView?.layoutParams?.let {
            // Height is width divided by the image's aspect ratio, with 1.33 when the ratio is
            // missing. A width of 300 gives 300 / 1.33 ≈ 225.6, which rounds to 226.
            it.height = (it.width.toFloat() / (itemToRender.image?.aspectRatio ?: 1.33f)).roundToInt()
        }
        // Only an animation with a non-empty URL is used. Otherwise the lottie is hidden in the
        // run block below.
        itemToRender.image?.animationData?.takeIf {
            it.url.isNullOrEmpty().not()
        }?.let { animationData ->
            if (itemToRender.shouldPlayLottie == false) {
                lottieAnimationView?.visibility = View.VISIBLE
                lottieAnimationView?.setAnimationFromUrl(animationData.url)
                // Progress 1 jumps straight to the last frame, so nothing appears to play.
                lottieAnimationView?.progress = 1f
            } else {
                // The list stays transparent until the animation's end listener fades it in.
                recyclerView.alpha = 0f
                lottieAnimationView?.visibility = View.INVISIBLE
                // A missing repeat count becomes 0, so the animation plays once.
                lottieAnimationView?.repeatCount = animationData.repeatCount ?: 0
                // Any earlier run and its listeners are dropped before the new listener is added.
                lottieAnimationView?.cancelAnimation()
                lottieAnimationView?.clearAnimation()
                lottieAnimationView?.removeAllAnimatorListeners()
                lottieAnimationView?.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Fades the list in once the lottie animation has finished
                        val updatedAnimation = ValueAnimator.ofFloat(0f, 1f).apply {
                            duration = 300L
                            addUpdateListener { recyclerView.alpha = it.animatedValue as Float }
                        }
                        updatedAnimation.start()
                        recyclerView.startPlayback()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })

                // The URL is loaded on the main thread after the data's delay, or at once when the
                // delay is null. The end listener added above then fades the list in.
                Handler(Looper.getMainLooper()).postDelayed({
                    lottieAnimationView?.setAnimationFromUrl(animationData.url)
                }, itemToRender.getDelay() ?: 0L)
            }
        } ?: run {
            // Without an animation URL the lottie is hidden, and the list is left at its current
            // alpha.
            lottieAnimationView?.visibility = View.GONE
        }
        featureSetText?.visibility = View.GONE
        overlayImage?.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    /**
     * Draws the type 6 media card: an image or network video sized from the screen width, a title,
     * a tap action and an impression event. Any previous video model is released before a new one
     * is built.
     */
    fun bindType6(itemToRender: BGLayoutType6Data, context: Context) {
        val type6ContainerView = type6Container?.findViewById<ZVideoSelectiveControlsType2?>(R.id.videoSelectiveControlsType2)

        rootContainer?.setBackgroundColor(rootContainer.resources.getColor(R.color.color_transparent))

        // The inflated state-list animator drives the container's animation on press and other
        // state changes.
        type6Container?.let { container ->
            container.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        }

        val mediaImageData = (itemToRender.media?.mediaData as? ImageData)
        val networkVideoData = (itemToRender.media?.mediaData as? NetworkVideoData)
        // Image ratio wins over video ratio, and defaultAspectRatio is used when neither exists.
        val aspectRatio = mediaImageData?.aspectRatio ?: (networkVideoData?.aspectRatio ?: defaultAspectRatio)

        // The data's margin is converted to pixels. Without one, the top margin is
        // sushi_spacing_extra.
        ViewUtils2.setTopMargin(
            0,
            itemToRender.margin?.let { ViewUtils2.toPx(it) }
                ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
            type6Container
        )

        type6Container?.findViewById<ZRoundedImageView>(R.id.bg_image)?.let { imageView ->
            ViewUtils2.setImageData(imageView, mediaImageData, null)
        }

        // With a suffix icon that has a code, the title is rebuilt with that icon in grey 200 at
        // the view's text size. A suffix icon without a code sets nothing, because the inner let
        // is skipped and the elvis runs only when suffixIcon itself is null.
        type6Container?.findViewById<ZTextView?>(R.id.title)?.let { textView ->
            itemToRender.title?.suffixIcon?.let {
                itemToRender.title?.suffixIcon?.code?.let {
                    ViewUtils2.hideTextData(
                        textView,
                        ZTextData.create(
                            34,
                            text = ViewUtils2.getTextWithIcons(
                                context,
                                itemToRender.title?.text,
                                context.resources.getColor(R.color.sushi_grey_200),
                                it,
                                null,
                                textView.textSize
                            ),
                            defaultTextColorRes = R.color.sushi_grey_200
                        )
                    )
                }
            } ?: run {
                ViewUtils2.hideTextData(
                    textView,
                    ZTextData.create(
                        34,
                        itemToRender.title,
                        defaultTextColorRes = R.color.sushi_grey_200
                    )
                )
            }
        }
        // The player's own controls and share button are hidden, leaving only the video surface.
        type6ContainerView?.let { view ->
            view.findViewById<View>(R.id.controlsShowHideView)?.visibility = View.GONE
            view.findViewById<View>(R.id.controlsViewGroup)?.visibility = View.GONE
            view.findViewById<View>(R.id.shareButton)?.visibility = View.GONE
        }

        // Height is screen width times the ratio: 1080 × 0.6132 ≈ 662 px. The change is posted, so
        // it runs after the current pass.
        type6Container?.post {
            type6Container.layoutParams?.height =
                (type6Container.context.resources.displayMetrics.widthPixels * aspectRatio).roundToInt()
        }

        val playerView = type6ContainerView?.findViewById<PlayerView?>(R.id.playerView)

        // The previous model is released even when the new media is not a video, so no old player
        // lingers on a rebind.
        playerView?.let { playerViewObj ->
            videoViewModel?.release()
            videoViewModel = null
            if (networkVideoData != null) {
                val allControlsData = VideoAllControlsType1Data(networkVideoData)
                videoViewModel = AllControlsVideoViewModel(
                    playerViewObj,
                    allControlsData,
                    context,
                    this,
                    PlaybackInfo()
                )
                // The new model starts out marked as not playing. resumeVideo and pauseVideo
                // decide playback later.
                videoViewModel?.data?.isPlaying = false
                videoViewModel?.let { viewModel ->
                    type6ContainerView?.setupVideoVMInteraction(viewModel)
                }
                type6ContainerView?.visibility = View.VISIBLE
                playerViewObj.visibility = View.VISIBLE
                type6ContainerView?.setData(VideoSelectiveControlsType1Data(allControlsData))
            } else {
                playerViewObj.visibility = View.GONE
                type6ContainerView?.visibility = View.GONE
            }
        }

        // Only a type 6 background whose first list item is ZV2ImageTextSnippetDataType16 gets a
        // dimen_20 bottom margin. Every other case passes null to setMargins.
        val bottomMargin: Int? = if ((overlayData?.bgLayoutModel?.data as? BGLayoutType6Data) != null) {
            if (overlayData?.horizontalListItems?.let { getListItemOrNull(0, it) } is ZV2ImageTextSnippetDataType16) {
                itemView.context?.let { ViewUtils2.resolveDimenPixelOffset(R.dimen.dimen_20, it) }
            } else {
                // Resolved but not applied for other first items
                itemView.context?.let { ViewUtils2.resolveDimenPixelOffset(R.dimen.dimen_10, it) }
                null
            }
        } else null
        ViewUtils2.setMargins(
            type6Container,
            bottom = bottomMargin
        )

        type6Container?.setOnClickListener {
            bgActionListener?.onBGActionButtonClicked(itemToRender.clickAction)
        }
        // Touches on the video view are forwarded to the container's onTouchEvent, so its press
        // animation and click listener still react.
        type6ContainerView?.setOnTouchListener { _, event ->
            type6Container?.onTouchEvent(event) ?: false
        }

        // The impression is dispatched once per data instance, guarded by its isTracked flag.
        if (!itemToRender.isTracked) {
            itemToRender.isTracked = true
            AtomicLibInit.getTrackingProvider()?.dispatchTrackingData(itemToRender)
        }
        featureSetText?.visibility = View.GONE
        overlayImage?.visibility = View.GONE
        lottieAnimationView?.visibility = View.GONE
        type6Container?.visibility = View.VISIBLE
    }

    /**
     * Every overlay button goes through here. The tap is tracked with the button data first, then
     * its clickAction, possibly null, is sent to the listener.
     */
    fun onButtonClicked(buttonData: ButtonData?) {
        AtomicLibInit.getTrackingProvider()?.trackWithDataProvider(buttonData)
        bgActionListener?.onBGActionButtonClicked(buttonData?.clickAction)
    }

    /**
     * Pauses only when the helper reports playing; a missing model or helper does nothing.
     */
    fun pauseVideo() {
        if (videoViewModel?.helper?.isPlaying() == true) videoViewModel?.pause()
    }

    /**
     * Resumes only when the helper reports not playing, so a null helper skips both calls.
     */
    fun resumeVideo() {
        if (videoViewModel?.helper?.isPlaying() == false) {
            videoViewModel?.playVideo()
            videoViewModel?.helper?.play()
        }
    }

    /**
     * Draws the type 4 footer container and replaces the shared flipper with the footer's own. It
     * also hides the text, image and lottie overlays, like the overlay branches do.
     */
    fun bindFooter(footerData: BGLayoutType4Data, context: Context) {
        rootContainer?.setBackgroundColor(rootContainer.resources.getColor(R.color.color_transparent))
        type4FooterContainer?.apply {
            visibility = View.VISIBLE
            flipper = findViewById<ViewFlipper>(R.id.viewFlipper)
            setupFlipper(
                textList = footerData.scrollingVerticalTitles,
                flipper = flipper,
                context = context
            )
            // The button gets its elevation and data, is shown only when button data exists, and
            // is clickable only with a clickAction.
            findViewById<ZButton?>(R.id.bottom_button).apply {
                this?.let {
                    setButtonElevation(context, it, footerData.bottomButton)
                    it.applyButtonData(footerData.bottomButton)
                    it.isVisible = footerData.bottomButton != null
                    it.setOnClickListener {
                        onButtonClicked(footerData.bottomButton)
                    }
                    it.isClickable = footerData.bottomButton?.clickAction != null
                }
            }
            // The image is sized with 1.5 and size_56, loaded, then centered horizontally in the
            // footer.
            findViewById<ZRoundedImageView>(R.id.top_image)?.let {
                ImageUtils.applyImageAspectRatio(
                    it,
                    footerData.topImage,
                    1.5f,
                    R.dimen.size_56
                )
                ViewUtils2.setImageData(it, footerData.topImage, null)
                ViewUtils2.setViewGravity(it, Gravity.CENTER_HORIZONTAL)
            }

            // The title's layout gravity and text gravity both follow its alignment, with START
            // when no alignment is given. The title is hidden when its text is blank.
            findViewById<ZTextView?>(R.id.title)?.let { view ->
                ViewUtils2.hideTextData(
                    view,
                    ZTextData.create(
                        12,
                        footerData.title,
                        textColorResource = R.attr.color_text_default
                    )
                )
                (view.layoutParams as? LinearLayout.LayoutParams)?.gravity =
                    footerData.title?.alignment?.let {
                        ViewUtils2.alignmentToGravity(it)
                    } ?: Gravity.START
                view.gravity =
                    footerData.title?.alignment?.let {
                        ViewUtils2.alignmentToGravity(it)
                    } ?: Gravity.START
                view.isVisible = (footerData.title?.text.isNullOrBlank()).not()
            }
            findViewById<ZTextView?>(R.id.subtitle)?.let { view ->
                ViewUtils2.hideTextData(
                    view,
                    ZTextData.create(
                        36,
                        footerData.subtitle,
                        textColorResource = R.attr.brandColor,
                        defaultTextColorRes = R.color.sushi_zred
                    )
                )
                view.isVisible = (footerData.subtitle?.text.isNullOrBlank()).not()
            }
            // A tap anywhere on the footer sends the bottom button's action.
            setOnClickListener {
                onButtonClicked(footerData.bottomButton)
            }
            featureSetText?.visibility = View.GONE
            overlayImage?.visibility = View.GONE
            lottieAnimationView?.visibility = View.GONE
        }
    }

    /**
     * Shows the title header only for single-snippet data, with a shimmer when one is configured.
     * It then sets the list's top padding to match: extra space below a shown header, femto when
     * the header is hidden.
     */
    fun bindHeader(data: HorizontalOverlayRvData) {
        if (data.showAsSingleSnippet == true) {
            ViewUtils2.setImageData(headerPrefixImage, data.titleData?.prefixImage, null)
            ImageUtils.applyImageSize(
                headerPrefixImage,
                data.titleData?.prefixImage,
                R.dimen.dimen_18,
                R.dimen.dimen_18
            )
            ZTextData.create(
                15,
                data.titleData,
                defaultTextColorRes = R.color.sushi_grey_700
            ).let {
                StaticViewBinder.bindTextData(headerTitle, it)
            }
            ZTextData.create(
                14,
                data.subtitleData,
                defaultTextColorRes = R.color.sushi_grey_400
            ).let {
                StaticViewBinder.bindTextData(headerSubtitle, it)
            }
            // forEach returns Unit, so the elvis hides the shimmer only when the animation list is
            // null or empty. A list with no "shimmer" entry leaves the shimmer as it was.
            data.titleData?.containerAnimation?.takeIf { it.isNotEmpty() }?.let { containerAnimation ->
                containerAnimation.forEach {
                    if (it.containerAnimationType == "shimmer" && headerShimmer != null) {
                        val shimmerBuilder = Shimmer.ColorHighlightBuilder().apply {
                            // Config values are in seconds and are multiplied by 1000, so 2 gives
                            // 2000 ms. Defaults are 3500 ms of duration, 3 repeats and a 2000 ms
                            // delay between repeats.
                            setDuration(it.containerAnimationConfig?.duration?.times(1000)?.toLong() ?: 3500L)
                            setRepeatCount(it.containerAnimationConfig?.repeatCount ?: 3)
                            it.containerAnimationConfig?.repeatInterval?.let { interval ->
                                setRepeatDelay(interval.times(1000).toLong())
                            } ?: setRepeatDelay(2000L)
                            setFixedWidth(
                                ViewUtils2.resolveDimenPixelOffset(R.dimen.size_330, AtomicLibInit.requireContext())
                            )
                            setDirection(0)
                            setBaseAlpha(1f)
                            // The base color comes from the title's color, and the highlight from
                            // the shimmer data's color. Each falls back to a fixed indigo or
                            // purple when it cannot be resolved.
                            setBaseColor(
                                ViewUtils2.resolveColorData(
                                    AtomicLibInit.requireContext(),
                                    overlayData?.titleData?.color
                                ) ?: ContextCompat.getColor(
                                    AtomicLibInit.requireContext(),
                                    R.color.sushi_indigo_700
                                )
                            )
                            setHighlightAlpha(1f)
                            setHighlightColor(ViewUtils2.resolveColorData(
                                AtomicLibInit.requireContext(),
                                (it.containerAnimationData as? ShimmerData)?.color
                            ) ?: ContextCompat.getColor(
                                AtomicLibInit.requireContext(), R.color.sushi_purple_400))
                        }
                        // Only the shimmer is configured here; onAttachToWindow starts it with
                        // showShimmer.
                        headerShimmer.setShimmer(shimmerBuilder.build())
                    }
                }
            } ?: headerShimmer?.hideShimmer()
            ViewUtils2.setPaddingDimenRes(
                recyclerView,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        } else {
            // Hides all three header views, leaving the list with femto padding on every side.
            headerPrefixImage?.visibility = View.GONE
            headerTitle?.visibility = View.GONE
            headerSubtitle?.visibility = View.GONE
            ViewUtils2.setPaddingDimenRes(
                recyclerView,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        }
    }

    /**
     * Installs a tap interceptor on the list, so taps on the top and footer buttons lying under
     * the list still reach onButtonClicked. data goes with the type 4 container's button and data1
     * with the footer's button. The new interceptor is stored for removal on the next bind.
     */
    fun setupFooterTouch(
        context: Context,
        data: ButtonData?,
        data1: ButtonData?,
    ) {
        val topButtonContainer = itemView.findViewById<LinearLayout>(R.id.type_4_container)
        val footerContainer = itemView.findViewById<LinearLayout>(R.id.type_4_footer_container)

        val topButton = topButtonContainer.findViewById<View>(R.id.bottom_button)
        val footerButton = footerContainer?.findViewById<ZButton>(R.id.bottom_button)

        // Each tap routes through onButtonClicked, so it is tracked and forwarded like a direct
        // button click.
        val tap1Action = { onButtonClicked(data) }
        val tap2Action = { onButtonClicked(data1) }

        val tapDetector = TapDetector(
            recyclerView,
            topButton,
            footerButton,
            topButtonContainer,
            footerContainer,
            tap1Action,
            tap2Action
        )
        // The gesture detector confirms single taps before the TapDetector checks the tap's
        // position.
        val gestureDetector = GestureDetector(context, tapDetector)
        val interceptor = TouchInterceptor(gestureDetector)
        touchInterceptor = interceptor
        recyclerView.addOnItemTouchListener(interceptor)
    }

    /**
     * Marks the type 6 video duration as tracked once per data instance, only when the seek
     * position is positive and not past the duration. For example, position 5000 with duration
     * 20000 qualifies, while position 0 does not.
     */
    fun trackVideoCompletion() {
        val bgLayoutType6Data =
            (overlayData?.bgLayoutModel?.data as? BGLayoutType6Data) ?: return
        val startDuration = videoViewModel?.seekbarState?.position ?: 0L
        val endDuration = videoViewModel?.seekbarState?.duration ?: 0L
        if (!bgLayoutType6Data.isVideoDurationTracked && startDuration > 0 && startDuration <= endDuration) {
            bgLayoutType6Data.isVideoDurationTracked = true
            AtomicLibInit.getTrackingProvider()?.let {
                val properties = mutableMapOf<String, Any>(
                    "var4" to startDuration
                )
            }
        }
    }

    /**
     * Wires the scroll listeners for the bound overlay type, restores the scroll position, and
     * resumes the video, page indicator, shimmer and background lottie. onDetachFromWindow clears
     * every scroll listener, so each one here is added fresh on every attach.
     */
    override fun onAttachToWindow() {
        val model = overlayData?.bgLayoutModel
        var itemToRender = model?.data
        if (overlayData == null || model == null || itemToRender == null) {
            itemToRender = overlayData?.footerData?.data
        }

        // Each listener gets data from bgLayoutModel, not itemToRender, so when the type came from
        // footerData its data argument is null.
        when (itemToRender) {
            is BGLayoutType1Data -> recyclerView.addOnScrollListener(
                HeaderFooterScrollListener(
                    this,
                    (overlayData?.bgLayoutModel?.data as? BGLayoutType1Data),
                    featureSetText,
                    true
                )
            )

            is BGLayoutType2Data -> recyclerView.addOnScrollListener(
                HeaderFooterScrollListener(
                    this,
                    (overlayData?.bgLayoutModel?.data as? BGLayoutType2Data),
                    overlayImage,
                    false
                )
            )

            is BGLayoutType3Data -> {
                val containerView = itemView.findViewById<View?>(R.id.type_3_container)
                recyclerView.addOnScrollListener(
                    HeaderFooterScrollListener(
                        this,
                        (overlayData?.bgLayoutModel?.data as? BGLayoutType3Data),
                        containerView,
                        true
                    )
                )
            }

            is BGLayoutType4Data -> {
                val topContainerView = itemView.findViewById<View?>(R.id.type_4_container)
                recyclerView.addOnScrollListener(
                    HeaderFooterScrollListener(
                        this,
                        (overlayData?.bgLayoutModel?.data as? BGLayoutType4Data),
                        topContainerView,
                        true
                    )
                )

                val footerContainerView =
                    itemView.findViewById<LinearLayout?>(R.id.type_4_footer_container)
                recyclerView.addOnScrollListener(
                    BGLayoutType4ScrollListener(
                        this,
                        (overlayData?.footerData?.data as? BGLayoutType4Data),
                        footerContainerView
                    )
                )
                // Flipping starts on attach only when the footer has more than one title. It acts
                // on whichever flipper bindData bound last.
                val footerViewsCount =
                    (overlayData?.footerData?.data as? BGLayoutType4Data)?.scrollingVerticalTitles?.size ?: 0
                if (footerViewsCount > 1) {
                    flipper?.isAutoStart = true
                    flipper?.startFlipping()
                }
            }

            is BGLayoutType5Data -> recyclerView.addOnScrollListener(
                HeaderFooterScrollListener(
                    this,
                    (overlayData?.bgLayoutModel?.data as? BGLayoutType5Data),
                    lottieAnimationView,
                    true
                )
            )

            is BGLayoutType6Data -> {
                val footerContainerView =
                    itemView.findViewById<LinearLayout?>(R.id.type_4_footer_container)
                val type6ContainerView =
                    itemView.findViewById<View?>(R.id.type_6_container)
                recyclerView.addOnScrollListener(
                    HeaderFooterScrollListener(
                        this,
                        (overlayData?.bgLayoutModel?.data as? BGLayoutType6Data),
                        type6ContainerView,
                        true
                    )
                )
                recyclerView.addOnScrollListener(
                    BGLayoutType4ScrollListener(
                        this,
                        (overlayData?.footerData?.data as? BGLayoutType4Data),
                        footerContainerView
                    )
                )
            }
        }

        // Puts back the scroll position that onDetachFromWindow saved into the same scrollData.
        ScrollStateHelper.restoreScrollState(
            recyclerView,
            overlayData?.scrollData
        )
        videoViewModel?.onAttached()

        // Same index-3 test as bindData. The listener is added again here because detaching
        // cleared it.
        val isSlider = overlayData?.pageConfig?.let {
            PagingConfigUtils.indicatorTypeToIndex(it) == 3
        } ?: false
        if (isSlider) {
            recyclerView.addOnScrollListener(scrollListener)
        } else {
            recyclerView.removeOnScrollListener(scrollListener)
        }
        // The shimmer is shown only for a "shimmer" entry. As in bindHeader, the elvis hides it
        // only when the list is null or empty.
        overlayData?.titleData?.containerAnimation?.takeIf { it.isNotEmpty() }?.let { containerAnimation ->
            containerAnimation.forEach {
                if (it.containerAnimationType == "shimmer" && headerShimmer != null) {
                    headerShimmer.showShimmer(true)
                }
            }
        } ?: headerShimmer?.hideShimmer()
        bgLottie?.resumeAnimation()
    }

    override fun onDetachFromWindow() {
        // Removes every scroll listener, including the indicator's, which is why onAttachToWindow
        // adds them all back.
        recyclerView.clearOnScrollListeners()
        ScrollStateHelper.saveScrollState(
            recyclerView,
            overlayData?.scrollData
        )
        flipper?.stopFlipping()
        // Runs before release, while the model's seekbar state is still available.
        trackVideoCompletion()
        videoViewModel?.release()
        headerShimmer?.hideShimmer()
        bgLottie?.pauseAnimation()
    }

    /**
     * Receiver of every overlay click action; each action may be null.
     */
    interface ViewHolderCallbacks {
        fun onBGActionButtonClicked(actionItemData: ActionItemData?)
    }

    /**
     * Resolves a confirmed single tap that hits no list item to one of two overlay buttons. The
     * first overlay is checked first, and an overlay counts only while its alpha is above zero.
     */
    class TapDetector(
        val recyclerView: RecyclerView,
        val tapTargetView: View? = null,
        val secondTapTargetView: View? = null,
        val firstOverlayView: View? = null,
        val secondOverlayView: View? = null,
        val firstTapCallback: (() -> Unit)? = null,
        val secondTapCallback: (() -> Unit)? = null,
    ) : GestureDetector.SimpleOnGestureListener() {

        companion object {
            /**
             * The target's bounds, which are relative to its parent, are shifted by the parent's
             * left and top, and the event is tested inside them with edges included. A button at
             * left 20 and right 120 inside a parent at left 16 accepts x from 36 to 136. A null
             * target or parent never matches.
             */
            fun isTouchInside(event: MotionEvent, targetView: View?, parentView: View?): Boolean {
                if (targetView == null) return false
                if (parentView == null) return false
                return event.x >= targetView.left + parentView.left &&
                        event.x <= targetView.right + parentView.left &&
                        event.y >= targetView.top + parentView.top &&
                        event.y <= targetView.bottom + parentView.top
            }
        }

        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            // A tap over a list item is left alone, so item clicks keep working.
            val childView = recyclerView.findChildViewUnder(event.x, event.y)
            if (childView == null) {
                val firstOverlay = firstOverlayView
                if (firstOverlay != null && firstOverlay.alpha > 0f && isTouchInside(
                        event,
                        tapTargetView,
                        firstOverlay
                    )
                ) {
                    firstTapCallback?.invoke()
                    // After the first callback fires, the method returns, so the second overlay is
                    // not checked for the same tap.
                    return false
                }
            }
            if (childView == null) {
                val secondOverlay = secondOverlayView
                if (secondOverlay != null && secondOverlay.alpha > 0f && isTouchInside(
                        event,
                        secondTapTargetView,
                        secondOverlay
                    )
                ) {
                    secondTapCallback?.invoke()
                }
            }
            // Every path returns false, whether or not a callback ran.
            return false
        }
    }
}
