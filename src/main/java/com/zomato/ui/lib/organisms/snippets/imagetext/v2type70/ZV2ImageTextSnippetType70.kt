/*
 * Renders one image-and-text card from a ZV2ImageTextSnippetType70Data. init inflates the layout,
 * looks up each child view once and builds the image-load callback. setData then binds the data
 * fields to views, showing or hiding views according to whether each field is present. The image
 * loads through Glide into SnippetImageTarget on API 24 and below, and through setImageData with
 * imageLoaderCallback above that; when the image arrives, the callback hides the placeholder
 * gradient and may paint a bottom gradient from data colours or from the image's dominant colour.
 * setImageTagContainer creates up to four ImageBottomContainerView overlays lazily, pins them with
 * ConstraintSet and keeps them for later binds. currentData holds the last bound data and is read
 * by the load callback, the click listener and the attach handler, so they see data only after
 * setData has run.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette

import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.interfaces.BaseInteraction
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.ZMenuRating
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.clipToRoundedCorners
import com.zomato.ui.atomiclib.utils.clipToRoundedOutline
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getGradientOrientation
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.isNonZero
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setStrokeBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.TagViewHelper
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBinder
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView
import com.zomato.ui.lib.organisms.snippets.stepper.StepperPresenter
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.setImageWithContainer
import com.zomato.ui.lib.utils.setGradientBackground
import com.zomato.zimageloader.ZImageLoader

/**
 * Card view that binds a ZV2ImageTextSnippetType70Data; interaction receives click, viewed,
 * stepper and toggle events, and calls made on it with ?. are skipped when the constructor leaves
 * it null.
 */
class ZV2ImageTextSnippetType70 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyle, defStyleRes), DataBindable<ZV2ImageTextSnippetType70Data> {
    private val addedView: ZTextView
    private val menuRating: ZMenuRating
    private val ratingCountText: ZTextView
    private val stepper: ZStepper
    private val gradientView: View
    val imageView: ZRoundedImageView
    private val imageTag: ZImageTagView
    private val topImageTag: ZImageTagView
    private val topTag: ZTag
    private val ratingContainer: LinearLayout
    private val subtitle1: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3: ZTextView
    private val subtitle4: ZTextView
    private val subtitle5: ZTextView
    private val subtitle6: ZTextView
    private val topTitleView: ZTextView
    private val textTagsContainer: FlexboxLayout
    private val titleView: ZTextView
    private val titleBgGradientView: FrameLayout
    val bottomGradientView: View
    private val rightRatingSnippet: RatingSnippetItem
    val topRightAction: ZButton
    private val topRightActionContainer: LinearLayout
    private val endIcon: ZIconFontTextView
    private val subtitle2AndStepperContainer: LinearLayout
    private val topLeftImage: ZRoundedImageView
    private val topLeftImageContainer: CardView
    private var imageTagTopContainer1: ImageBottomContainerView? = null
    private var imageTagTopContainer2: ImageBottomContainerView? = null
    private var imageTagBottomContainer1: ImageBottomContainerView? = null
    private var imageTagBottomContainer2: ImageBottomContainerView? = null
    /**
     * Last data passed to setData; a null argument leaves it unchanged, because setData returns
     * before assigning.
     */
    var currentData: ZV2ImageTextSnippetType70Data? = null
    var helper: ResCardBinder? = null
    /**
     * Pixel size of sushi_spacing_base, used as the default radius when clipping the image, both
     * gradient views and the top title.
     */
    val dp12 = dimenToPx(R.dimen.sushi_spacing_base, context)

    /**
     * Created once in initCallback and reused for every load, so on success it reads currentData
     * as it is when the load finishes, not when it started.
     */
    private var imageLoaderCallback: ZImageLoader.ImageLoadCallback? = null

    /**
     * One colour config, passed three times to stepperHelper.bind: white in its first three slots
     * and the theme's 500, 500 and 400 shades in the rest, all read when the view is constructed.
     */
    private val stepperListener: ZStepperV2.ColorConfig2 = ZStepperV2.ColorConfig2(
        context.resources.getColor(R.color.sushi_white),
        context.resources.getColor(R.color.sushi_white),
        context.resources.getColor(R.color.sushi_white),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor400, context)
    )

    /**
     * Built in init with this view; each setData hands it currentData and the stepper data.
     */
    val stepperHelper: StepperPresenter

    /**
     * Callbacks the host implements; onV2ImageTextSnippetType70Clicked is wired only when the
     * bound data has a clickAction.
     */
    interface Interaction : SnippetInteraction2, BaseInteraction {
        fun onV2ImageTextSnippetType70Clicked(v2ImageTextSnippetType70Data: ZV2ImageTextSnippetType70Data?)
    }

    init {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // ConstraintLayout; the findViewById lookups below depend on this running first.
        LayoutInflater.from(context).inflate(R.layout.layout_v2_image_text_snippet_type_70, this, true)
        this.addedView = findViewById(R.id.added_view)
        this.menuRating = findViewById(R.id.dish_rating_average)
        this.ratingCountText = findViewById(R.id.dish_rating_count)
        this.stepper = findViewById(R.id.dish_stepper)
        this.gradientView = findViewById(R.id.gradient_view)
        this.imageView = findViewById(R.id.image)
        this.imageTag = findViewById(R.id.image_tag)
        this.topImageTag = findViewById(R.id.top_image_tag)
        this.topTag = findViewById(R.id.top_tag)
        this.ratingContainer = findViewById(R.id.rating_container)
        this.subtitle1 = findViewById(R.id.subtile1)
        this.subtitle2 = findViewById(R.id.subtile2)
        this.subtitle3 = findViewById(R.id.subtitle3)
        this.subtitle4 = findViewById(R.id.subtitle4)
        this.subtitle5 = findViewById(R.id.subtitle5)
        this.subtitle6 = findViewById(R.id.subtitle6)
        this.topTitleView = findViewById(R.id.topTitle)
        this.textTagsContainer = findViewById(R.id.text_tags_container)
        this.titleView = findViewById(R.id.title)
        this.titleBgGradientView = findViewById(R.id.title_bg_gradient)
        this.bottomGradientView = findViewById(R.id.bottom_gradient_view)
        this.rightRatingSnippet = findViewById(R.id.rating_snippet)
        this.topRightAction = findViewById(R.id.top_right_action)
        this.topRightActionContainer = findViewById(R.id.top_right_action_container)
        this.endIcon = findViewById(R.id.iftv_end)
        this.subtitle2AndStepperContainer = findViewById(R.id.subtitle2_and_stepper_container)
        this.topLeftImage = findViewById(R.id.top_left_image)
        this.topLeftImageContainer = findViewById(R.id.top_left_image_container)
        this.stepperHelper = StepperPresenter(this)
        // An empty listener makes the view clickable before any data is bound; setData later
        // replaces or clears it depending on clickAction.
        setOnClickListener { }
        // Draws a white circular border with a small stroke around the container of the top-right
        // toggle button.
        ViewUtils2.applyCircularBorder(
            ContextCompat.getColor(context, R.color.sushi_white),
            topRightActionContainer,
            ContextCompat.getColor(context, R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )
        // Children are not clipped to this view's bounds, which also applies to the overlays that
        // addContainerView adds.
        clipChildren = false
        val cornerRadius12 = dp12.toFloat()
        // Default rounding before any data arrives; setData clips these three views again, using
        // the data's cornerRadius when it has one.
        clipToRoundedOutline(0, cornerRadius12, imageView)
        clipToRoundedOutline(0, cornerRadius12, bottomGradientView)
        clipToRoundedOutline(0, cornerRadius12, gradientView)
        // Runs in init so imageLoaderCallback exists before the first setData passes it to
        // setImageData.
        initCallback()
    }

    /**
     * Builds imageLoaderCallback once; the null check makes repeat calls do nothing. When it does
     * build, it first clears any bitmap on imageView.
     */
    private fun initCallback() {
        if (imageLoaderCallback == null) {
            imageView.setImageBitmap(null)
            imageLoaderCallback = object : ZImageLoader.ImageLoadCallback {
                override fun onLoadFailed(e: Exception?, sources: List<Throwable>?) {}

                override fun onLoadStarted() {}
                // On success, hides the placeholder gradient and shows the bitmap, then decides
                // the bottom gradient from currentData: shouldAutoApplyGradient true shows it, and
                // false or null hides it.
                override fun onResourceReady(bitmap: Bitmap) {
                    gradientView.visibility = View.GONE
                    imageView.setImageBitmap(bitmap)
                    // Compares a Boolean? with equals(true), so a null flag or null currentData
                    // counts as false.
                    val autoApplyGradient = currentData?.shouldAutoApplyGradient?.equals(true) ?: false
                    if (autoApplyGradient) {
                        bottomGradientView.visibility = View.VISIBLE
                        currentData?.gradientColorArray?.let {
                            bottomGradientView.setGradientBackground(it, orientation = GradientDrawable.Orientation.TOP_BOTTOM)
                            // This return leaves onResourceReady, so the Palette branch below runs
                            // only when gradientColorArray is null.
                            return
                        }
                        // Without given colours, the gradient is derived from the image itself
                        Palette.from(bitmap!!).generate { palette ->
                            palette ?: return@generate
                            // Palette.generate with a listener works off the main thread and calls
                            // back later; a null palette returns early and leaves the bottom
                            // gradient visible with the null background that setData set.
                            val transparent = ContextCompat.getColor(context, R.color.color_transparent)
                            // The gradient runs from transparent at the top to the dominant colour
                            // at the bottom; when Palette finds no dominant colour, the
                            // transparent fallback makes both ends transparent.
                            bottomGradientView.setGradientBackground(
                                intArrayOf(transparent, palette.getDominantColor(transparent)),
                                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                            )
                        }
                    } else {
                        bottomGradientView.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Shows up to two top overlays and two bottom overlays, taken from items 0 and 1 of each
     * container's list; further items are not shown. A null container or an empty list hides both
     * of that side's overlays, and a missing second item hides only the second overlay.
     */
    private fun setImageTagContainer(data: ZV2ImageTextSnippetType70Data) {
        // takeIf turns an empty or null items list into null, so both top overlays are hidden in
        // the else branch.
        val topData = data.imageTagTopContainer?.takeIf { !it.items.isNullOrEmpty() }
        if (topData != null) {
            getListItemOrNull(0, topData.items)?.let { item ->
                if (imageTagTopContainer1 == null) {
                    // Created on first need and then kept; later binds only change its visibility
                    // and data, so the constraints set here stay as they were when it was created.
                    imageTagTopContainer1 = ImageBottomContainerView(context).apply {
                        id = R.id.image_tag_top_container_1
                        addContainerView(this)
                        // The ConstraintSet clones the constraints of the current children, adds
                        // the new links and applies them back; the overlay must already be a child
                        // with its id set, which the two lines above ensure.
                        ConstraintSet().apply {
                            clone(this@ZV2ImageTextSnippetType70)
                            connect(
                                R.id.image_tag_top_container_1,
                                ConstraintSet.START,
                                this@ZV2ImageTextSnippetType70.id,
                                ConstraintSet.START,
                                0
                            )
                            // Placed one base spacing below topTitle and aligned to the parent's
                            // start.
                            connect(
                                R.id.image_tag_top_container_1,
                                ConstraintSet.TOP,
                                R.id.topTitle,
                                ConstraintSet.BOTTOM,
                                resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                            )
                            applyTo(this@ZV2ImageTextSnippetType70)
                        }
                    }
                }
                imageTagTopContainer1?.apply {
                    visibility = View.VISIBLE
                    setData(item)
                }
            } ?: run { imageTagTopContainer1?.visibility = View.GONE }

            getListItemOrNull(1, topData.items)?.let { item ->
                if (imageTagTopContainer2 == null) {
                    // Built the same way as the first top overlay, with its own id.
                    imageTagTopContainer2 = ImageBottomContainerView(context).apply {
                        id = R.id.image_tag_top_container_2
                        addContainerView(this)
                        ConstraintSet().apply {
                            clone(this@ZV2ImageTextSnippetType70)
                            connect(
                                R.id.image_tag_top_container_2,
                                ConstraintSet.START,
                                this@ZV2ImageTextSnippetType70.id,
                                ConstraintSet.START,
                                0
                            )
                            // Hangs below the first top overlay, with a macro gap between them.
                            connect(
                                R.id.image_tag_top_container_2,
                                ConstraintSet.TOP,
                                R.id.image_tag_top_container_1,
                                ConstraintSet.BOTTOM,
                                resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                            )
                            applyTo(this@ZV2ImageTextSnippetType70)
                        }
                    }
                }
                imageTagTopContainer2?.apply {
                    visibility = View.VISIBLE
                    setData(item)
                }
            } ?: run { imageTagTopContainer2?.visibility = View.GONE }
        } else {
            imageTagTopContainer1?.visibility = View.GONE
            imageTagTopContainer2?.visibility = View.GONE
        }

        val bottomData = data.imageTagBottomContainer?.takeIf { !it.items.isNullOrEmpty() }
        if (bottomData != null) {
            getListItemOrNull(0, bottomData.items)?.let { item ->
                if (imageTagBottomContainer1 == null) {
                    // Built lazily like the top overlays, but anchored from the bottom upward
                    // instead of hanging from the title.
                    imageTagBottomContainer1 = ImageBottomContainerView(context).apply {
                        id = R.id.bottomContainer1
                        addContainerView(this)
                        ConstraintSet().apply {
                            clone(this@ZV2ImageTextSnippetType70)
                            connect(
                                R.id.bottomContainer1,
                                ConstraintSet.START,
                                this@ZV2ImageTextSnippetType70.id,
                                ConstraintSet.START,
                                0
                            )
                            // Stack above the second container when there is one
                            if (getListItemOrNull(1, currentData?.imageTagBottomContainer?.items) != null) {
                                // Reads currentData, which setData has already set to this data.
                                // With two bottom items, container 1 sits a macro gap above
                                // container 2, which sits an extra gap above
                                // icon_and_rating_container; with one item, container 1 sits 16dp
                                // above that row.
                                connect(
                                    R.id.bottomContainer1,
                                    ConstraintSet.BOTTOM,
                                    R.id.bottomContainer2,
                                    ConstraintSet.TOP,
                                    resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                                )
                            } else {
                                connect(
                                    R.id.bottomContainer1,
                                    ConstraintSet.BOTTOM,
                                    R.id.icon_and_rating_container,
                                    ConstraintSet.TOP,
                                    resources.getDimensionPixelSize(R.dimen.dimen_16)
                                )
                            }
                            applyTo(this@ZV2ImageTextSnippetType70)
                        }
                    }
                }
                imageTagBottomContainer1?.apply {
                    visibility = View.VISIBLE
                    // The flag is written onto the item itself before setData, so the data object
                    // keeps it after this bind.
                    item.shouldFoldAtStart = true
                    setData(item)
                }
            } ?: run { imageTagBottomContainer1?.visibility = View.GONE }

            getListItemOrNull(1, bottomData.items)?.let { item ->
                if (imageTagBottomContainer2 == null) {
                    imageTagBottomContainer2 = ImageBottomContainerView(context).apply {
                        id = R.id.bottomContainer2
                        addContainerView(this)
                        ConstraintSet().apply {
                            clone(this@ZV2ImageTextSnippetType70)
                            connect(
                                R.id.bottomContainer2,
                                ConstraintSet.START,
                                this@ZV2ImageTextSnippetType70.id,
                                ConstraintSet.START,
                                0
                            )
                            // The lowest overlay, an extra spacing above
                            // icon_and_rating_container.
                            connect(
                                R.id.bottomContainer2,
                                ConstraintSet.BOTTOM,
                                R.id.icon_and_rating_container,
                                ConstraintSet.TOP,
                                resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                            )
                            applyTo(this@ZV2ImageTextSnippetType70)
                        }
                    }
                }
                imageTagBottomContainer2?.apply {
                    visibility = View.VISIBLE
                    item.shouldFoldAtStart = true
                    setData(item)
                }
            } ?: run { imageTagBottomContainer2?.visibility = View.GONE }
        } else {
            imageTagBottomContainer1?.visibility = View.GONE
            imageTagBottomContainer2?.visibility = View.GONE
        }
    }

    /**
     * Adds an overlay with wrap-content size and unclipped children; on addView, ConstraintLayout
     * converts the plain ViewGroup params into its own layout params.
     */
    fun addContainerView(view: ImageBottomContainerView) {
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.clipChildren = false
        addView(view)
    }

    /**
     * Each attach to a window calls onMetdataInterfaceItemViewed with currentData when
     * trackingDataList is null; before the first bind, currentData itself is null and is passed as
     * is.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (currentData?.trackingDataList == null) {
            interaction?.onMetdataInterfaceItemViewed(currentData)
        }
    }

    /**
     * Binds the data in a fixed order; a null argument returns at once and keeps the previous
     * binding. Most optional views here are shown when their field is present and hidden
     * otherwise, so rebinding with sparser data hides what earlier data showed.
     */
    override fun setData(snippetData: ZV2ImageTextSnippetType70Data?) {
        snippetData ?: return
        currentData = snippetData

        // Gravity is taken from the title's textAlignment before the text is bound.
        ViewUtils2.getTextGravity(currentData?.titleData?.textAlignment).let {
            titleView.gravity = it
        }
        titleView.bindTextData(currentData?.titleData)

        ViewUtils2.getTextGravity(currentData?.subtitleData?.textAlignment).let {
            subtitle1.gravity = it
        }
        subtitle1.applyTextData(currentData?.subtitleData)
        subtitle2.bindTextData(currentData?.subtitle2Data)
        // Padding between subtitle2's compound drawables and its text is reset to the 4dp dimen on
        // every bind.
        subtitle2.compoundDrawablePadding = dimenToPx(R.dimen.dimen_4, context)
        subtitle3.bindTextData(currentData?.subtitle3Data)
        subtitle4.applyTextData(currentData?.subtitle4Data)
        subtitle5.bindTextData(currentData?.subtitle5Data)
        subtitle6.bindTextData(currentData?.subtitle6Data)
        subtitle6.compoundDrawablePadding = dimenToPx(R.dimen.dimen_4, context)

        currentData?.let {
            // The background becomes null when titleBgGradientData is null; a gradient with no
            // usable orientation runs left to right.
            titleBgGradientView.background = it.titleBgGradientData?.let { gradientData ->
                gradientData.getLinearGradientColorDrawable(
                    context,
                    orientation = getGradientOrientation(gradientData) ?: GradientDrawable.Orientation.LEFT_RIGHT
                )
            }
            titleBgGradientView.apply {
                // The gradient strip behind the title is shown only when there is titleData.
                visibility = if (it.titleData == null) View.GONE else View.VISIBLE
            }
        }

        topTitleView.apply {
            // topContainerData.bgColor gives a rounded background, falling back to purple 400 when
            // the colour cannot be resolved; with no bgColor the background is removed.
            this@ZV2ImageTextSnippetType70.currentData?.topContainerData?.bgColor?.let { bgColor ->
                ViewUtils2.setRoundedBackground(
                    getColorFromData(context, bgColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_purple_400),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    this
                )
            } ?: run {
                background = null
            }

            this@ZV2ImageTextSnippetType70.currentData?.topContainerData?.title?.let { title ->
                visibility = View.VISIBLE
                // The title string is wrapped as size 13 white text; the label is hidden when
                // topContainerData or its title is null.
                bindTextData(
                    ZTextData.Companion.create(
                        13,
                        title,
                        textColorResId = R.color.sushi_white
                    )
                )
            } ?: run {
                visibility = View.GONE
            }
        }

        // Cleared before the new image loads so that a gradient from an earlier bind does not
        // remain; onResourceReady paints a new one when needed.
        bottomGradientView.background = null

        // Images without an aspectRatio default to 0.9.
        imageView.aspectRatio = (
            currentData?.imageData?.aspectRatio ?: 0.9f
        )
        // The data's cornerRadius is in dp and converted here, so a value of 8 becomes 8dp in
        // pixels; with no value, the base spacing dimen is used.
        val cornerRadius = currentData?.cornerRadius?.let {
            it.dpToPx()
        } ?: dimenToPx(R.dimen.sushi_spacing_base, context)
        // Each bind starts with the placeholder gradient shown and the bottom gradient hidden; on
        // the setImageData path, onResourceReady reverses both when the image is ready.
        gradientView.visibility = View.VISIBLE
        bottomGradientView.visibility = View.GONE

        // Up to API 24 the bitmap is loaded through Glide into a custom target
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            val target = SnippetImageTarget(this)

            // On this path the snippet's own size comes from optimizedBitmapWidth and
            // optimizedBitmapHeight when given, otherwise match_parent width and wrap_content
            // height; the image view's height is set to 0.
            layoutParams.apply {
                width = currentData?.optimizedBitmapWidth ?: ViewGroup.LayoutParams.MATCH_PARENT
                height = currentData?.optimizedBitmapHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT
            }
            imageView.layoutParams.apply {
                height = context.resources.getDimensionPixelOffset(R.dimen.dimen_0)
            }
            // A null or empty url clears the image instead of starting a load.
            currentData?.imageData?.url.let {
                if (!it.isNullOrEmpty()) {
                    Glide.with(context)
                        .load(currentData?.imageData?.url)
                        .into(target)
                } else {
                    imageView.setImageDrawable(null)
                }
            }
        } else {
            // Passing imageLoaderCallback routes the loaded bitmap through onResourceReady, which
            // also handles the bottom gradient; the placeholder drawable shows until then.
            imageView.setImageData(
                currentData?.imageData,
                imageLoadListener = imageLoaderCallback,
                placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.img_placeholder)
            )
        }

        imageView.setCornerRadius(cornerRadius.toFloat())
        // topRightImage is bound into the top-left image and its container, at the size_46 dimen.
        setImageWithContainer(topLeftImage, topLeftImageContainer, currentData?.topRightImage, R.dimen.size_46)

        // Card background: the data colour or transparent, rounded by cornerRadius or by the base
        // spacing.
        val bgColor =
            getColorFromData(context, currentData?.bgColor) ?: ContextCompat.getColor(context, R.color.color_transparent)
        val cornerRadius1 = currentData?.cornerRadius ?: dimenToPx(R.dimen.sushi_spacing_base, context)
        ViewUtils2.setRoundedBackground(bgColor, cornerRadius1, this)

        // The stepper data goes through createWithoutDisabledType before binding, and the same
        // colour config fills all three colour arguments.
        stepperHelper.bind(
            currentData,
            ZStepperData.createWithoutDisabledType(currentData?.stepperData),
            interaction,
            stepperListener,
            stepperListener,
            stepperListener
        )

        // The count shows only when it is above zero; a null count counts as zero and also sets
        // null text.
        ratingCountText.visibility = if ((currentData?.ratingCount ?: 0) > 0) View.VISIBLE else View.GONE
        ratingCountText.text = currentData?.ratingCount?.toString()

        (currentData?.ratingData?.ratingData as? BarRatingData).let {
            // as? yields null for any rating type other than BarRatingData; the rating row and its
            // container are shown or hidden together, according to isNonZero on the value.
            if (it?.value.isNonZero) {
                menuRating.visibility = View.VISIBLE
                ratingContainer.visibility = View.VISIBLE
                menuRating.setRatingData(it)
            } else {
                menuRating.visibility = View.GONE
                ratingContainer.visibility = View.GONE
            }
        }

        rightRatingSnippet.apply {
            // The right rating snippet is shown only when rightRatingData is present.
            currentData?.rightRatingData?.let {
                visibility = View.VISIBLE
                setRatingSnippetItem(it)
            } ?: run {
                visibility = View.GONE
            }
        }

        textTagsContainer.apply {
            // An empty tag list counts as no tags and hides the container.
            val tags = currentData?.tags?.takeIf { it.isNotEmpty() }
            if (tags != null) {
                visibility = View.VISIBLE
                // Tags without a font get medium 100 before being drawn; this changes the tag
                // objects held in the data.
                tags.forEach { tag ->
                    tag?.tagText?.let { tagText ->
                        tagText.font = tagText.font ?: TextSizeData("medium", "100")
                    }
                }
                // Tags are laid out in at most two lines.
                TagViewHelper.addTags(this, tags, maxLines = 2)
            } else {
                visibility = View.GONE
            }
        }

        val dp16 = dimenToPx(R.dimen.dimen_16, context)
        val dp18 = dimenToPx(R.dimen.dimen_18, context)
        // imageTag always receives a TagData, even when topLeftImageData is null, at 16dp by 16dp.
        val tagData = TagData(imageData = currentData?.topLeftImageData)
        imageTag.bindTagData(tagData, dp16, dp16)

        topImageTag.apply {
            // The second top-left image tag uses 18dp and is hidden when topLeftImage2Data is
            // null.
            currentData?.topLeftImage2Data?.let {
                bindTagData(
                    TagData(imageData = it),
                    dp18,
                    dp18
                )
                visibility = View.VISIBLE
            } ?: run {
                visibility = View.GONE
            }
        }

        topTag.apply {
            // The top tag is bound through bindIfTextPresent, and its background colour or
            // gradient is set from the same topTagData.
            ZTag.bindIfTextPresent(this, 
                currentData?.topTagData
            )
            setBackgroundColorOrGradient(currentData?.topTagData)
        }
        // The Elvis return would exit setData here if currentData were null; it was assigned a
        // non-null value above, so binding continues.
        setImageTagContainer(currentData ?: return)

        topRightActionContainer.apply {
            // The top-right toggle and its bordered container show only when topRightToggleButton
            // is present.
            if (currentData?.topRightToggleButton != null) {
                visibility = View.VISIBLE
                ToggleButtonHelper.bindToggleButton(
                    topRightAction,
                    currentData?.topRightToggleButton,
                    interaction
                )
            } else {
                visibility = View.GONE
            }
        }
        currentData?.let {
            // Only data with a clickAction gets a click listener and the press scale animator;
            // otherwise both are cleared, which also drops the empty listener set in init.
            if (it.clickAction != null) {
                // The listener reads currentData when the click happens, so it reports the data of
                // the latest bind.
                setOnClickListener { interaction?.onV2ImageTextSnippetType70Clicked(currentData) }
                stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
            } else {
                setOnClickListener(null)
                stateListAnimator = null
            }
        }
        endIcon.bindIconData(
            currentData?.rightIcon
        )

        // The image and both gradient views are clipped again, using the data's cornerRadius as
        // given when it is present and dp12 when it is absent.
        val dp12f = dp12.toFloat()
        val dataCornerRadius = currentData?.cornerRadius
        if (dataCornerRadius != null) {
            val cornerRadiusf = dataCornerRadius.toFloat()
            clipToRoundedOutline(0, cornerRadiusf, imageView)
            clipToRoundedOutline(0, cornerRadiusf, bottomGradientView)
            clipToRoundedOutline(0, cornerRadiusf, gradientView)
        } else {
            val cornerRadiusf = dp12f
            clipToRoundedOutline(0, cornerRadiusf, imageView)
            clipToRoundedOutline(0, cornerRadiusf, bottomGradientView)
            clipToRoundedOutline(0, cornerRadiusf, gradientView)
        }

        val cornerRadiusTopContainer = dp12
        // The top title label is always rounded with dp12.
        clipToRoundedCorners(0, cornerRadiusTopContainer, topTitleView)

        // The container hides only when subtitle5, subtitle2 and the stepper are all gone; it
        // reads the visibility left by the earlier steps of this method, so it has to stay after
        // them.
        subtitle2AndStepperContainer.visibility = if (subtitle5.visibility == View.GONE &&
            subtitle2.visibility == View.GONE && stepper.visibility == View.GONE
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
