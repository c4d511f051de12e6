/*
 * Lays out and binds a full-width masthead card: a subclass supplies the layout id and the current
 * MastHeadBaseData, and this base inflates that layout, looks up its child views and sizes them
 * from viewConstant through fixed ratios. The setup methods read getCurrentData() on every call,
 * so they only work once the subclass's data is current. Taps on the card, top-right button,
 * bottom button, center items and overlay go through static companion handlers into
 * BaseInteraction.handleMastHeadClickAction, with tracking dispatched alongside. Overlay state
 * lives in currentOverlayData on the data object: setUpOverlayData and setTransitionImageData
 * write it, and handleOverlayClick reads it.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.get

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.sushilib.utils.view.SushiViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.lottie.LottieAnimationListener
import com.zomato.ui.atomiclib.lottie.LottieImageView
import com.zomato.ui.atomiclib.utils.CommonUtilsKt
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.DeviceScreenUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2

abstract class MastHeadBaseVH<T : MastHeadBaseData> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val baseInteraction: BaseInteraction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<T> {

    /**
     * Single callback for every tap in the masthead. The second argument is the current data only
     * for overlay taps; every other handler passes null.
     */
    interface BaseInteraction : SnippetInteraction2 {
        fun handleMastHeadClickAction(
            clickAction: ActionItemData?,
            data: UniversalRvData?,
        )
    }

    val size12 = resources.getDimensionPixelOffset(R.dimen.dimen_12)
    val size8 = resources.getDimensionPixelOffset(R.dimen.size_8)
    val title: StaticTextView
    val cardElevation = 8f
    /**
     * Nullable because findViewById returns null when the inflated layout has no view with this
     * id. Its uses go through safe calls or pass it on as a nullable value.
     */
    val topRightButton: ZButton?
    var viewConstant = 0f
    val subtitle1: StaticTextView
    val topImage: ZRoundedImageView
    val centerImage: ZRoundedImageView
    val bgImage: ZRoundedImageView
    val button: ZButton
    val centerImageCarousel: HorizontalScrollView
    val spacingView: View
    val lottieView: ZLottieAnimationView
    val topSpacingView: View
    val centerImageLayout: LinearLayout
    val topGradientView: View
    val bottomGradientView: View
    /**
     * Nullable for the same reason as topRightButton. The transition view below is drawn over it
     * during a transition and hides it when that animation starts.
     */
    val overlayImage: LottieImageView?
    val transitionOverlayImage: LottieImageView?
    open val defaultTopImageAspectRatio: Float
        get() = 2.7f

    private var currentData: MastHeadBaseData? = null

    companion object {
        /**
         * Every ratio here is multiplied by viewConstant to give a pixel size or margin. With
         * viewConstant 1000, TOP_SPACING_RATIO gives 146 px, CENTER_ASSET_HEIGHT_RATIO gives 266
         * px and BOTTOM_SPACING_RATIO gives 192 px.
         */
        const val TOP_SPACING_RATIO = 0.146f
        /**
         * This is a Double rather than a Float, so viewConstant * TOP_IMAGE_HEIGHT_RATIO is
         * computed in Double before toInt().
         */
        const val TOP_IMAGE_HEIGHT_RATIO = 0.1
        const val CENTER_ASSET_TOP_SPACING_RATIO = 0.042f
        const val CENTER_ASSET_HEIGHT_RATIO = 0.266f
        const val TITLE_TOP_SPACING_RATIO = 0.046f
        const val SUBTITLE_TOP_SPACING_RATIO = 0.008f
        const val BUTTON_TOP_SPACING_RATIO = 0.033f
        const val BUTTON_HEIGHT_RATIO = 0.075f
        const val BOTTOM_SPACING_RATIO = 0.192f
        const val DEFAULT_CENTER_CAROUSEL_ITEM_IMAGE_BOTTOM_SPACING_RATIO = 0.022f
        const val DEFAULT_CENTER_CAROUSEL_ITEM_IMAGE_HEIGHT_RATIO = 0.671f
        const val DEFAULT_CENTER_CAROUSEL_ITEM_IMAGE_TOP_SPACING_RATIO = 0.022f
        const val DEFAULT_CENTER_CAROUSEL_ITEM_TEXT_BOTTOM_SPACING_RATIO = 0.0937f
        const val DEFAULT_CENTER_CAROUSEL_ITEM_TEXT_TOP_SPACING_RATIO = 0.078f
        /**
         * Width-to-height ratio of each center item in the non-scrolling layout. At a center
         * height of 266 px this gives 199.5, truncated to 199 px per item.
         */
        const val DEFAULT_CENTER_CAROUSEL_ITEM_ASPECT_RATIO = 0.75f

        const val DEFAULT_MASTHEAD_ASPECT_RATIO = 0.781f

        // Uses the default ratio unless it would make the masthead taller than 80% of the display width allows
        val mastheadAspectRatio: Float
            get() {
                if (!DeviceScreenUtils.isFeatureEnabled()) {
                    return DEFAULT_MASTHEAD_ASPECT_RATIO
                }
                // Divides the pixel width by xdpi/160 to get an approximate width in dp. With a
                // 1080 px display at xdpi 480, this gives 1080 / 3 = 360.
                val displayScreenWidth = ViewUtils.getDisplayWidth() / ((Resources.getSystem().displayMetrics.xdpi) / 160)
                val xScale = 0.8f
                val requiredScreenWidth = xScale * displayScreenWidth
                val aspectRatio = DeviceScreenUtils.screenWidthDp / requiredScreenWidth

                // Worked case with screenWidthDp 360 and a required width of 0.8 * 360 = 288: 360
                // / 0.781 ≈ 461 is above 288, so the default is skipped. The method then returns
                // 360 / 288 = 1.25.
                if (DeviceScreenUtils.screenWidthDp / DEFAULT_MASTHEAD_ASPECT_RATIO <= requiredScreenWidth) {
                    return DEFAULT_MASTHEAD_ASPECT_RATIO
                }
                if (AtomicLibInit.getTrackingProvider() != null) {
                    arrayOf(
                        DEFAULT_MASTHEAD_ASPECT_RATIO.toString(),
                        aspectRatio.toString(),
                        displayScreenWidth.toString(),
                        DeviceScreenUtils.screenWidthDp.toString(),
                    )
                }
                return aspectRatio
            }

        @JvmStatic
        fun handleMastHeadTap(it: MastHeadBaseVH<*>) {
            // Card-level tap. It forwards the data's clickAction, which may be null, to the
            // interaction if one was supplied.
            it.baseInteraction?.handleMastHeadClickAction(
                it.getCurrentData()?.clickAction,
                null,
            )
        }

        @JvmStatic
        fun handleOverlayClick(it: MastHeadBaseVH<*>) {
            if (UiLibBridge.tracking != null) {
                // Tracking uses overlayImageData, but the action below comes from
                // currentOverlayData, which holds the transition image after
                // setTransitionImageData has run.
                AnalyticsTrackingProvider().trackWithDataProvider(it.getCurrentData()?.overlayImageData?.themedImageData)
            }
            val data = it.getCurrentData()?.currentOverlayData?.themedImageData
            // Uses the animation's clickAction when it exists and falls back to the image's own
            // clickAction. If there is no current overlay, a null action is sent.
            it.baseInteraction?.handleMastHeadClickAction(
                if (data != null) data.animationData?.clickAction ?: data.clickAction else null,
                it.getCurrentData(),
            )
        }

        @JvmStatic
        fun handleTopRightButtonClick(it: MastHeadBaseVH<*>) {
            it.baseInteraction?.handleMastHeadClickAction(
                it.getCurrentData()?.topRightButton?.clickAction,
                null,
            )
        }

        @JvmStatic
        fun handleCenterItemClick(it: MastHeadBaseVH<*>, data: ImageTextData) {
            it.baseInteraction?.handleMastHeadClickAction(
                data.clickAction,
                null,
            )
        }

        /**
         * Posted from init, so it runs after the first bind: it plays, keeping the animation that
         * loadThemedAnimation started there running.
         */
        @JvmStatic
        fun stopLottieAnimation(it: MastHeadBaseVH<*>) {
            it.lottieView.playAnimation()
        }
    }

    init {
        // getLayoutId() is called during construction, before any subclass property has been
        // initialised. Its result must therefore not depend on subclass state.
        View.inflate(context, getLayoutId(), this)

        title = findViewById(R.id.title)
        topRightButton = findViewById(R.id.top_right_button)
        subtitle1 = findViewById(R.id.subtitle1)
        topImage = findViewById(R.id.top_image)
        centerImage = findViewById(R.id.center_image)
        bgImage = findViewById(R.id.bg_image)
        button = findViewById(R.id.button)
        centerImageCarousel = findViewById(R.id.center_image_carousel)
        spacingView = findViewById(R.id.space_view)
        lottieView = findViewById(R.id.lottie_view)
        topSpacingView = findViewById(R.id.top_spacing)
        centerImageLayout = findViewById(R.id.center_image_layout)
        topGradientView = findViewById(R.id.top_gradient_view)
        bottomGradientView = findViewById(R.id.bottom_gradient_view)
        overlayImage = findViewById(R.id.overlay_image)
        transitionOverlayImage = findViewById(R.id.transition_overlay_image)

        centerImageCarousel?.isHorizontalScrollBarEnabled = false

        // post defers the call until the view's message queue runs, which is after construction
        // has finished.
        lottieView?.post {
            stopLottieAnimation(this)
        }
    }

    override fun setData(data: T?) {
        // Removes state-driven animation, such as elevation changes on press, from the root view.
        stateListAnimator = null
    }

    // Tracks impressions of carousel items that are fully visible on screen
    fun checkAndTrackCenterImageItems(data: CenterImageCarouselData) {
        if (centerImageCarousel.childCount != 0) {
            // Only the first child is inspected, because setupCenterAsset adds exactly one
            // horizontal LinearLayout into the carousel.
            val firstChild = centerImageCarousel[0] as? LinearLayout
            if (firstChild == null || firstChild.childCount != 0) {
                (centerImageCarousel[0] as? LinearLayout)?.children?.forEachIndexed { index, childAt ->
                    if (SushiViewUtils.getRectOnScreen(childAt).left >= 0 && SushiViewUtils.getRectOnScreen(childAt).right <= ViewUtils.getScreenWidth()) {
                        // Matches views to data by position, so the carousel's children must stay
                        // in the same order as imageItemsData.
                        val imageData = data.imageItemsData?.let { CommonUtilsKt.getListItemOrNull(index, it) }

                        if (imageData == null || !imageData.isTracked) {
                            AtomicLibInit.getTrackingProvider()?.dispatchTrackingData(imageData)
                            // The flag is stored on the data object, so each item is dispatched
                            // once for as long as that data instance is bound, even across
                            // repeated scroll callbacks.
                            imageData?.isTracked = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Resource id of the layout inflated in init. It must contain every id looked up there.
     */
    abstract fun getLayoutId(): Int

    /**
     * Source of truth for all bind and click code here. It is read again at each use rather than
     * cached.
     */
    abstract fun getCurrentData(): MastHeadBaseData?

    val currentToggleStateData: ButtonData
        get() {
            val toggleButtonData = getCurrentData()?.toggleButtonData
            val buttonData = ButtonData()
            if (toggleButtonData?.isSelected == true) {
                buttonData.text = toggleButtonData.selectedState?.title?.text
                buttonData.color = toggleButtonData.selectedState?.title?.color
            } else {
                buttonData.text = toggleButtonData?.unselectedState?.title?.text
                buttonData.color = toggleButtonData?.unselectedState?.title?.color
            }
            buttonData.type = "solid"
            buttonData.bgColor = toggleButtonData?.bgColor
            return buttonData
        }

    val currentToggleStateDataWithIcon: ButtonData
        get() {
            val toggleButtonData = getCurrentData()?.toggleButtonData
            // Calls the getter above, which returns a fresh object, so setting prefixIcon here
            // does not change any earlier result.
            val buttonData = currentToggleStateData

            if (toggleButtonData?.isSelected == true) {
                buttonData.prefixIcon = toggleButtonData.selectedState?.icon
            } else {
                buttonData.prefixIcon = toggleButtonData?.unselectedState?.icon
            }
            return buttonData
        }

    fun setTopRightButtonDataAndDecoration() {
        // Shows or hides the button from the data, then chooses the top margin. It uses size_6
        // when a suffix icon is present and size_8 otherwise.
        topRightButton?.updateVisibility(getCurrentData()?.topRightButton, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        getCurrentData()?.topRightButton?.suffixIcon?.let {
            ViewUtils.updateMarginsByDimen(topRightButton, marginTopId = R.dimen.size_6)
        } ?: run {
            ViewUtils.updateMarginsByDimen(topRightButton, marginTopId = R.dimen.size_8)
        }
        // Runs after the dimen-based margin, so a topIconsMargin from the data is applied last.
        ViewUtils.setMargins(topRightButton, top = getCurrentData()?.topIconsMargin)

        topRightButton?.setCornerRadius(resources.getDimensionPixelOffset(R.dimen.size_32))
        // The border uses the intense border token at alpha 0.9, with a size_32 corner radius and
        // a pico-spacing stroke width.
        topRightButton?.setStrokeColor(
            ViewUtils.getColorFromData(
                context,
                ColorData(bucketData = BucketData(ColorToken.COLOR_BORDER_INTENSE), alpha = 0.9),
            )?.let { ColorStateList.valueOf(it) },
        )
        topRightButton?.strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    }

    fun setupCenterAsset(
        centerImageCarouselData: CenterImageCarouselData?,
        centerImage: ImageData?,
    ) {
        // Both containers are emptied first, so a rebind never keeps items from a previous bind,
        // even when the method returns early.
        centerImageLayout.removeAllViews()
        this.centerImageCarousel.removeAllViews()
        // A single center image takes priority over the carousel. Both container views are hidden
        // and the method returns without touching the carousel data.
        if (centerImage != null) {
            this.centerImageCarousel.visibility = INVISIBLE
            this.centerImageLayout.visibility = INVISIBLE

            this.centerImage.layoutParams.apply {
                // If the image has no aspect ratio, 1.67 is used. With viewConstant 1000 and
                // aspectRatio 2, the image becomes 532 x 266 px.
                val aspectRatio = centerImage.aspectRatio ?: 1.67f
                width = (aspectRatio * (viewConstant * CENTER_ASSET_HEIGHT_RATIO)).toInt()
                height = (viewConstant * CENTER_ASSET_HEIGHT_RATIO).toInt()
                this@MastHeadBaseVH.centerImage.layoutParams = this
            }

            ViewUtils.setImageData(
                this.centerImage,
                centerImage,
                null,
            )
            return
        } else {
            this.centerImage.visibility = INVISIBLE
        }

        val imageData = centerImageCarouselData?.imageItemsData
        // Stays null unless both the carousel data and its item list are present. Together with
        // the check below, this sends empty or unconfigured carousels to the early return.
        val size = if (centerImageCarouselData != null && imageData != null) imageData.size else null
        val itemsPerScreen = centerImageCarouselData?.itemsPerScreen

        if (size == null || size == 0 || itemsPerScreen == null || itemsPerScreen == 0f) {
            return
        } else if (size > itemsPerScreen) {
            // Item width is 0.75 of the center height. With viewConstant 1000 this is 266 * 0.75 =
            // 199.5, so 199 px.
            val childWidth = (viewConstant * CENTER_ASSET_HEIGHT_RATIO * 0.75f).toInt()

            if (centerImageCarouselData == null) {
                centerImageCarousel.removeAllViews()
                centerImageCarousel.visibility = INVISIBLE
                return
            }

            // Impressions are re-checked on every scroll step, so items that scroll into full view
            // are tracked then.
            centerImageCarousel.setOnScrollChangeListener { _, _, _, _, _ ->
                checkAndTrackCenterImageItems(centerImageCarouselData)
            }

            centerImageLayout.visibility = INVISIBLE
            centerImageCarousel.visibility = VISIBLE
            centerImageCarousel.removeAllViews()

            centerImageCarousel.layoutParams.apply {
                // The carousel always spans the full screen width, whatever the item count.
                width = ViewUtils.getScreenWidth()
                height = (viewConstant * CENTER_ASSET_HEIGHT_RATIO).toInt()
                centerImageCarousel.layoutParams = this
            }
            centerImageCarousel.addView(
                LinearLayout(context).apply {
                    layoutParams = ConstraintLayout.LayoutParams(childWidth, (viewConstant * CENTER_ASSET_HEIGHT_RATIO).toInt())
                    orientation = LinearLayout.HORIZONTAL
                    centerImageCarouselData.imageItemsData?.forEachIndexed { index, data ->

                        val master = getCenterCarouselImageView(
                            data = data,
                            width = childWidth,
                            marginEnd = true,
                            marginStart = index == centerImageCarouselData.imageItemsData!!.size - 1,
                        )

                        this@apply.addView(master)
                    }
                },
            )
            // Posted so the first impression check runs after the new children have been laid out
            // and have real screen positions.
            centerImageCarousel.post {
                checkAndTrackCenterImageItems(centerImageCarouselData)
            }
        } else {
            centerImageCarouselData?.let { setupImageLayout(it) }
        }
    }

    /**
     * Used when all items fit on screen. It shows the static LinearLayout and hides the carousel.
     */
    private fun setupImageLayout(centerImageCarouselData: CenterImageCarouselData) {
        this.centerImageLayout.visibility = VISIBLE
        this.centerImageCarousel.visibility = INVISIBLE
        this.centerImageLayout.removeAllViews()
        this.centerImageLayout.layoutParams.height = (viewConstant * CENTER_ASSET_HEIGHT_RATIO).toInt()
        centerImageCarouselData.imageItemsData?.forEachIndexed { index, data ->
            val width = (viewConstant * CENTER_ASSET_HEIGHT_RATIO * DEFAULT_CENTER_CAROUSEL_ITEM_ASPECT_RATIO).toInt()

            val master = getCenterCarouselImageView(
                data = data,
                width = width,
                marginEnd = index != 0,
            )

            this@MastHeadBaseVH.centerImageLayout.addView(
                master,
            )
        }
    }

    fun getCenterCarouselImageView(
        data: ImageTextData,
        width: Int,
        marginEnd: Boolean? = false,
        marginStart: Boolean? = false,
    ): FrameLayout {
        // All center items share the center asset height, for example 266 px at viewConstant 1000.
        val height = (viewConstant * CENTER_ASSET_HEIGHT_RATIO).toInt()
        val master = FrameLayout(
            context,
        ).apply {
            layoutParams = LinearLayout.LayoutParams(width, height)
            ViewUtils.updateMarginsByDimen(
                this,
                marginStartId = if (marginEnd == true) R.dimen.dimen_12 else R.dimen.sushi_spacing_femto,
                marginEndId = if (marginStart == true) R.dimen.dimen_12 else R.dimen.sushi_spacing_femto,
            )

            // The tap goes to handleCenterItemClick with this item's data, so each item dispatches
            // its own clickAction.
            ViewUtils.setClickListenerWithData(this, { data }) {
                handleCenterItemClick(this@MastHeadBaseVH, data)
            }
        }
        val textView = MastheadImageTextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(width, height)
            // The item's height is written into its data before setData, so the text view can lay
            // itself out at the snippet height.
            data.snippetHeight = height
            setData(data)
        }
        val imageView = ZRoundedImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(width, height)
            ViewUtils.applyCornerRadius(
                0,
                data.cornerRadius?.let { ViewUtils.dpToPx(it) } ?: 0f,
                this,
            )
            ViewUtils.setImageData(this, data.bgImageData, null)
        }
        // The image is added before the text, so the text draws on top of the background image.
        master.addView(imageView)
        master.addView(textView)

        return master
    }

    fun setBottomButtonDataWithVisibility() {
        // A plain buttonData takes priority. The toggle button is drawn only when buttonData is
        // null, and the button is hidden when both are null.
        getCurrentData()?.buttonData?.let {
            ZButton.applyButtonDataDefault(
                button,
                getCurrentData()?.buttonData,
            )
        } ?: run {
            getCurrentData()?.toggleButtonData?.let {
                setupButtonDataWithIcon()
            } ?: run {
                // INVISIBLE keeps the button's space in the layout, so the card's height does not
                // change when there is no button.
                button.visibility = INVISIBLE
            }
        }
        if (getCurrentData()?.buttonData == null && getCurrentData()?.toggleButtonData == null) {
            button.visibility = INVISIBLE
        }
    }

    open fun setupClickListeners() {
        // Whole-card tap, sent through the static handler so subclasses share the same routing.
        ViewUtils.setClickListenerWithData(
            this,
            { getCurrentData() },
            {
                handleMastHeadTap(
                    it = this,
                )
            },
        )

        topRightButton?.let {
            ViewUtils.setClickListenerWithData(it, { getCurrentData()?.topRightButton }) {
                handleTopRightButtonClick(
                    it = this,
                )
            }
        }

        button?.setOnClickListener(
            object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    // Toggle data takes priority over plain button data. Tracking and haptic
                    // feedback fire for any toggle type, but only the types checked below trigger
                    // an action.
                    getCurrentData()?.toggleButtonData?.let {
                        UiLibBridge.tracking?.let { AnalyticsTrackingProvider().trackWithDataProvider(getCurrentData()?.toggleButtonData) }
                        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

                        // Collection and bookmark toggles go to ToggleButtonHelper with the
                        // toggle's uniqueId. Their displayed state is updated later through
                        // toggleButtonState.
                        if (it.toggleType == "collection" || it.toggleType == "bookmark") {
                            ToggleButtonHelper.onToggleClicked(
                                it,
                                baseInteraction,
                                it.uniqueId,
                            )
                        } else if (it.toggleType == "notify_me") {
                            baseInteraction?.handleMastHeadClickAction(
                                getCurrentData()?.toggleButtonData?.clickAction,
                                null,
                            )
                            // notify_me flips the state locally after sending its action, and a
                            // null isSelected becomes false. The button is redrawn right away
                            // rather than waiting for a payload.
                            getCurrentData()?.toggleButtonData?.isSelected = !(getCurrentData()?.toggleButtonData?.isSelected ?: true)
                            setupButtonDataWithIcon()
                        }
                    } ?: run {
                        // A plain button only tracks and forwards its clickAction. It gives no
                        // haptic feedback.
                        UiLibBridge.tracking?.let { AnalyticsTrackingProvider().trackWithDataProvider(getCurrentData()?.buttonData) }
                        baseInteraction?.handleMastHeadClickAction(
                            getCurrentData()?.buttonData?.clickAction,
                            null,
                        )
                    }
                }
            },
        )

        overlayImage?.setOnClickListener {
            handleOverlayClick(
                it = this,
            )
        }
    }

    fun trackOverlayImpressionEvent() {
        // Fires when either overlay view is visible, but only if the overlay view exists. It
        // always dispatches overlayImageData, not the transition image.
        if (overlayImage?.visibility == VISIBLE || transitionOverlayImage?.visibility == VISIBLE) {
            overlayImage?.let {
                AtomicLibInit.getTrackingProvider()?.dispatchTrackingData(getCurrentData()?.overlayImageData)
            }
        }
    }

    private fun setTransitionOverlayData(transitionImageData: ImageData?) {
        // The transition animation runs over the base overlay. The base overlay is hidden when the
        // animation starts and the transition view is hidden when it ends, so only the final state
        // stays on screen.
        transitionImageData?.let { image ->
            transitionOverlayImage?.let { lotView ->
                LottieImageView.bindData(
                    lotView,
                    image,
                    object : LottieAnimationListener(image.animationData) {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            transitionOverlayImage?.visibility = View.GONE
                        }

                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            overlayImage?.visibility = View.GONE
                        }
                    },
                )
            } ?: run {
                // With no transition image, or no view to show it in, both overlay views are
                // hidden.
                overlayImage?.visibility = GONE
                transitionOverlayImage?.visibility = GONE
            }
        } ?: run {
            overlayImage?.visibility = GONE
            transitionOverlayImage?.visibility = GONE
        }
    }

    fun setUpOverlayData() {
        getCurrentData()?.overlayImageData?.let { overlayImageData ->
            overlayImage?.let {
                LottieImageView.bindData(it, overlayImageData)
            }
            // Records the bound overlay as current, so handleOverlayClick resolves this overlay's
            // click action until a transition replaces it.
            getCurrentData()?.currentOverlayData = overlayImageData
        } ?: run {
            overlayImage?.visibility = GONE
        }
    }

    fun setupButtonDataWithIcon() {
        // Applies the default styling first, then overwrites the text with the icon version. The
        // text colour falls back to base black and the icon stroke falls back to red 500 when the
        // data gives no colour.
        ZButton.applyButtonDataDefault(
            button,
            currentToggleStateData,
        )

        currentToggleStateDataWithIcon.let {
            ViewUtils.setButtonTextWithIcons(
                button,
                it.text,
                ViewUtils.resolveColor(button.context, it.color)
                    ?: ViewUtils.getColorForToken(context, ColorToken.COLOR_BASE_BLACK),
                null,
                it.prefixIcon?.code,
                ViewUtils.getDimenPx(R.dimen.sushi_textsize_200, button.context).toFloat(),
                drawableStrokeColors = intArrayOf(
                    context?.let { ctx ->
                        ViewUtils.getColorFromData(
                            ctx,
                            it.prefixIcon?.color,
                        )
                    }
                        ?: ViewUtils.getColorForToken(context, ColorToken.COLOR_BASE_RED_500),
                ),
            )
        }
        // Runs last so the button height and compound drawable padding set there are applied after
        // the button data.
        setupViewSpacingsAndHeight()
    }

    fun setupViewSpacingsAndHeight() {
        topImage.layoutParams.apply {
            // With viewConstant 1000, the top image is 100 px high. Its width uses the data's
            // aspect ratio, or defaultTopImageAspectRatio (2.7), giving 270 px.
            height = (viewConstant * TOP_IMAGE_HEIGHT_RATIO).toInt()
            width =
                ((getCurrentData()?.topImageData?.aspectRatio ?: defaultTopImageAspectRatio) * height).toInt()
            topImage.layoutParams = this
        }
        ViewUtils.setMargins(
            view = centerImage,
            top = (viewConstant * CENTER_ASSET_TOP_SPACING_RATIO).toInt(),
        )
        ViewUtils.setMargins(
            view = centerImageCarousel,
            top = (viewConstant * CENTER_ASSET_TOP_SPACING_RATIO).toInt(),
        )
        ViewUtils.setMargins(
            view = centerImageLayout,
            top = (viewConstant * CENTER_ASSET_TOP_SPACING_RATIO).toInt(),
        )
        centerImage.layoutParams.apply {
            // Resets the center image to the 1.67 ratio, for example 444 x 266 px at viewConstant
            // 1000. Calling this after setupCenterAsset replaces any data-specific width set
            // there.
            width = ((1.67f) * (viewConstant * CENTER_ASSET_HEIGHT_RATIO)).toInt()
            height = (viewConstant * CENTER_ASSET_HEIGHT_RATIO).toInt()
            centerImage.layoutParams = this
        }
        centerImageCarousel.layoutParams.apply {
            width = ViewUtils.getScreenWidth()
            height = (viewConstant * CENTER_ASSET_HEIGHT_RATIO).toInt()
            centerImageCarousel.layoutParams = this
        }
        centerImageLayout.layoutParams.apply {
            height = (viewConstant * CENTER_ASSET_HEIGHT_RATIO).toInt()
            centerImageLayout.layoutParams = this
        }
        ViewUtils.setMargins(
            view = title,
            top = (viewConstant * TITLE_TOP_SPACING_RATIO).toInt(),
        )
        ViewUtils.setMargins(
            view = subtitle1,
            top = (viewConstant * SUBTITLE_TOP_SPACING_RATIO).toInt(),
        )
        ViewUtils.setMargins(
            view = button,
            top = (viewConstant * BUTTON_TOP_SPACING_RATIO).toInt(),
        )

        button.compoundDrawablePadding = ViewUtils.getDimenPx(
            com.zomato.ui.atomiclib.R.dimen.sushi_spacing_mini,
            context,
        )

        button.setHeight((viewConstant * BUTTON_HEIGHT_RATIO).toInt())

        // The spacer views take the full screen width. Their heights are the top (0.146) and
        // bottom (0.192) ratios of viewConstant.
        topSpacingView.layoutParams = topSpacingView.layoutParams?.apply {
            this.width = ViewUtils.getScreenWidth()
            this.height = (viewConstant * TOP_SPACING_RATIO).toInt()
        }
        spacingView.layoutParams = spacingView.layoutParams?.apply {
            this.width = ViewUtils.getScreenWidth()
            this.height = (viewConstant * BOTTOM_SPACING_RATIO).toInt()
        }
    }

    fun toggleButtonState(togglePayload: TogglePayload) {
        // Payloads for other toggle buttons are ignored. A match sets the state from the payload
        // and redraws the button.
        if (togglePayload.id == getCurrentData()?.toggleButtonData?.id) {
            getCurrentData()?.toggleButtonData?.apply {
                this.isSelected = togglePayload.state
            }
            setupButtonDataWithIcon()
        }
    }

    fun setTransitionImageData(transitionImageData: TransitionImageData) {
        // currentOverlayData is set before the animation starts, so overlay taps during and after
        // the transition use the transition image's action.
        getCurrentData()?.currentOverlayData = transitionImageData.imageData
        setTransitionOverlayData(transitionImageData.imageData)
    }

}
