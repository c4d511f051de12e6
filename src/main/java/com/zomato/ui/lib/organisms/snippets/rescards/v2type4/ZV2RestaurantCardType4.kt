/*
 * A ConstraintLayout card view inflates its layout once and then, on each setData call, copies a
 * V2RestaurantCardDataType4 onto its child views. Those views are a top image, main image, title,
 * subtitles, an optional right block, a bottom button, a bottom row of images with a tail button,
 * a tag and up to two trailing blocks. Taps are passed to the optional interaction listener, each
 * carrying the ActionItemData taken from the bound model. After binding, slideTrailingBlock and
 * bindTrailingText animate views sideways and rebind the first trailing block from
 * selectedTrailingBlockData. Both depend on setData having set data and selectedTrailingBlockData
 * first.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTrailingBlock
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderDataProvider
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.snippets.ZImageWithTextView
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.ViewVisibilityUtils

class ZV2RestaurantCardType4 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_FIELD_VALUE,
    var interaction: ZV2RestaurantCardType4ActionListener? = null

) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<V2RestaurantCardDataType4> {

    /**
     * The JVM setter is renamed because a plain property setter would be named setData with the
     * same parameter type as the DataBindable override below, and the two signatures would clash.
     */
    @set:JvmName("setDataValue")
    var data: V2RestaurantCardDataType4? = null
    /**
     * setData resets this to the first visible trailing block on each bind; bindTrailingText binds
     * trailingBlock1 from it, so replacing it changes what that block shows on the next slide or
     * post.
     */
    var selectedTrailingBlockData: ZTrailingBlockData? = null

    /**
     * How a payload reaches the first trailing block: 0 (while the data's slideOutBlocks is on, its
     * default) slides the changed texts out and back in place; 1 binds the new block whole.
     */
    val displayMode: Int
        get() = if (data?.slideOutBlocks == false) 1 else 0
    /**
     * Each view is looked up once in init from the inflated layout. topImage is the only nullable
     * one, and setData reaches it only through safe calls.
     */
    private val bottomView: LinearLayout
    private val bottomButton: ZButton
    private val bottomContainer: LinearLayout
    private val image: ZRoundedImageView
    private val rightContainer: LinearLayout
    private val subtitle1: ZTextView
    private val subtitle2: ZImageWithTextView
    private val title: ZTextView
    private val titleIconView: ZIconFontTextView
    private val topSubtitleView1: ZTextView
    private val topSubtitleView2: ZTextView
    private val topTextView: ZTextView
    private val topView: LinearLayout
    /**
     * Left public: it is the block that bindTrailingText rebinds and updateCard resizes.
     */
    val trailingBlock1: ZTrailingBlock
    private val trailingBlock2: ZTrailingBlock
    private val tagView: ZImageTagView
    private val subtitleScrollView : HorizontalScrollView
    private var bottomItemCount: Int = 0

    /**
     * Number of slide-out animations of this card that have started and whose follow-up animation
     * has not ended yet; SlideOutAnimatorListener raises and lowers it.
     */
    var runningAnimationCount: Int = 0
    /**
     * Caps how many bottom images are built; with 7 items only the first 5 get views.
     */
    private val maxBottomItems = 5
    private val topImage : ZRoundedImageView?

    companion object {
        // Passed as defStyleAttr, where 0 means no default style attribute is applied.
        const val DEFAULT_FIELD_VALUE: Int = 0

        /**
         * Gives the first trailing block, and its background image, the laid-out width of the
         * second one; runs once the second block is laid out.
         */
        @JvmStatic
        fun updateCard(card: ZV2RestaurantCardType4) {
            val trailingBlockView1LayoutParams = card.trailingBlock1.layoutParams
            trailingBlockView1LayoutParams.width = card.trailingBlock2.width
            card.trailingBlock1.layoutParams = trailingBlockView1LayoutParams

            val trailingBlockView1BgImg: ZRoundedImageView =
                card.trailingBlock1.findViewById(R.id.bg_image)
            // The background image's params are changed in place rather than reassigned; the
            // relayout requested by the assignment above measures it with the new width.
            trailingBlockView1BgImg.layoutParams.width = card.trailingBlock2.width
        }
    }

    /**
     * One callback per tappable region. Each one receives the clickAction of the part that was
     * tapped, except the whole-card callback, which gets the full model and may get null.
     */
    interface ZV2RestaurantCardType4ActionListener {
        fun onBottomButtonClicked(actionItemData: ActionItemData)

        fun onBottomContainerClicked(actionItemData: ActionItemData)

        fun onResCardType4SnippetClicked(data: V2RestaurantCardDataType4?)

        fun onRightBlockClicked(actionItemData: ActionItemData)

        fun onTrailingBlockClicked(actionItemData: ActionItemData)
    }

    init {
        // Passing this as the root attaches the layout's views to the card itself, which must
        // happen before any of the findViewById calls below.
        View.inflate(context, R.layout.v2_res_snippet_layout_type_4, this)
        bottomView = findViewById(R.id.bottomView)
        bottomButton = findViewById(R.id.bottom_button)
        bottomContainer = findViewById(R.id.bottom_container)
        image = findViewById(R.id.image)
        rightContainer = findViewById(R.id.rightContainerView)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        title = findViewById(R.id.title)
        titleIconView = findViewById(R.id.titleIconView)
        topSubtitleView1 = findViewById(R.id.topSubtitleTextView1)
        topSubtitleView2 = findViewById(R.id.topSubtitleTextView2)
        topTextView = findViewById(R.id.topTextView)
        topView = findViewById(R.id.topView)
        trailingBlock1 = findViewById(R.id.trailing_block_1)
        trailingBlock2 = findViewById(R.id.trailing_block_2)
        tagView = findViewById(R.id.tagView)
        topImage = findViewById(R.id.top_image)
        subtitleScrollView = findViewById(R.id.scrollview_subtitle)

        // Both trailing blocks' background images get the same rounding once here, so setData does
        // not redo it on every bind.
        ViewUtils2.setCornerRadius(
            0,
            AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_macro),
            trailingBlock2.findViewById(R.id.bg_image)
        )

        ViewUtils2.setCornerRadius(
            0,
            AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_macro),
            trailingBlock1.findViewById(R.id.bg_image)
        )

        // Reads data when the tap happens, not at init, so the listener always reports the most
        // recently bound model.
        setOnClickListener {
            this.interaction?.onResCardType4SnippetClicked(data)
        }
    }

    /**
     * Both tappable parts of a trailing block, its root and its background image, are first
     * cleared and made non-clickable, so a recycled card never keeps a previous block's action.
     * They get listeners again only when the data has a clickAction. A null container does
     * nothing; null data leaves both cleared.
     */
    fun setTrailingBlockClickListeners(
        trailingBlockContainer: View?,
        trailingBlockData: ZTrailingBlockData?
    ) {
        trailingBlockContainer?.findViewById<FrameLayout?>(R.id.trailing_block_root)
            ?.apply { setOnClickListener(null); isClickable = false }
        trailingBlockContainer?.findViewById<ZRoundedImageView?>(R.id.bg_image)
            ?.apply { setOnClickListener(null); isClickable = false }
        // Both parts report the same action, so a tap anywhere on the block produces one
        // onTrailingBlockClicked call.
        trailingBlockData?.clickAction?.let { clickAction ->

            trailingBlockContainer?.findViewById<FrameLayout?>(R.id.trailing_block_root)
                ?.setOnClickListener {
                    interaction?.onTrailingBlockClicked(clickAction)
                }

            trailingBlockContainer?.findViewById<ZRoundedImageView?>(R.id.bg_image)
                ?.setOnClickListener {
                    interaction?.onTrailingBlockClicked(clickAction)
                }
        }
    }

    /**
     * Animates translationX from its current value by one container width, left for the first
     * container and right otherwise, over 80 ms. The listener gets the opposite direction flag,
     * the same distance, this card and the provider to finish the step.
     */
    fun slideTrailingBlock(
        backgroundImageView: View,
        containerWidth: Int,
        isBackgroundImageContainer1: Boolean,
        mediaHeaderDataProvider: MediaHeaderDataProvider?
    ) {
        // With containerWidth 300, container 1 gives offset -300, so translationX goes from 0 to
        // -300; the other container goes from 0 to 300.
        val offset = if (isBackgroundImageContainer1) -1 * containerWidth else containerWidth

        val objectAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(
                backgroundImageView,
                View.TRANSLATION_X,
                backgroundImageView.translationX,
                backgroundImageView.translationX + offset
            )
        // 80 ms matches each leg of bindTrailingText, so texts and background images move in step.
        objectAnimator.duration = 80
        objectAnimator.addListener(
            SlideOutAnimatorListener(
                onComplete = mediaHeaderDataProvider,
                view = backgroundImageView,
                slideRight = !isBackgroundImageContainer1,
                distance = containerWidth,
                card = this,
            )
        )
        objectAnimator.start()
    }

    /**
     * Rebinds a text of the first trailing block ([textView] is its title, title suffix or
     * subtitle) from [selectedTrailingBlockData], which the caller sets right after this call.
     * With [slideOut] the text first slides out by [width] pixels (by [fallbackWidth] while the
     * block is unmeasured), is bound once out of sight and slides back, 80 ms each way as in
     * [slideTrailingBlock]; otherwise it is bound on the next frame.
     */
    fun bindTrailingText(textView: View?, width: Int, slideOut: Boolean, fallbackWidth: () -> Int) {
        // A missing view binds nothing and leaves runningAnimationCount unchanged.
        if (textView == null) return
        if (!slideOut) {
            textView.post { trailingBlock1.setData(selectedTrailingBlockData) }
            return
        }
        // width 0 with a fallback that returns 120 gives 120f; width 240 ignores the fallback and
        // gives 240f.
        val distance = (if (width > 0) width else fallbackWidth()).toFloat()
        // Raised before the first leg starts and lowered only at the end of the second leg, so the
        // count stays above zero for the whole out-and-back run.
        runningAnimationCount++
        textView.animate().translationX(-distance).setDuration(80).withEndAction {
            // The rebind happens while the text is out of view, so the old text is never seen
            // changing in place.
            trailingBlock1.setData(selectedTrailingBlockData)
            // The text jumps to the opposite side, so it comes back in from the right after
            // leaving to the left.
            textView.translationX = distance
            textView.animate().translationX(0f).setDuration(80).withEndAction {
                runningAnimationCount--
            }.start()
        }.start()
    }

    override fun setData(data: V2RestaurantCardDataType4?) {
        // Stored before anything else so displayMode and the whole-card tap listener see the new
        // model at once.
        this.data = data

        val topImageData = data?.topImage

        // A top image with a null or empty url hides the view; any other url shows it and applies
        // the size and style from the data.
        if(topImageData?.url.isNullOrEmpty()){
            topImage?.visibility = GONE
        }else{
            topImage?.visibility = VISIBLE
            topImage?.let { ViewUtils2.setImageDimensions(it, topImageData, 4.87F, R.dimen.size24) }
            topImage?.let { ViewUtils2.setImageStyle(it, topImageData) }
        }



        this.image.apply {
            // Corners are applied only when image data exists. externalRadius is half the view's
            // layout height as a float, so a height of 80 gives 40 and 81 gives 40.5.
            data?.image?.let { ImageUtils.setImageCornerRadius(
                image = it,
                view = this,
                topLeftRadius = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_corner_radius, context).toFloat(),
                bottomLeftRadius = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_corner_radius, context).toFloat(),
                externalRadius = this.layoutParams.height / 2.toFloat(),
                defaultSpacingRadius = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_femto, context).toFloat()
            ) }
            ViewUtils2.setImageData(this, data?.image, null)
        }
        // Runs before the left-side texts, and on every bind, so the right block is shown, hidden
        // and re-listened to for each model.
        setUpRightBlock(data)
        this.title.apply {
            ViewUtils2.setTextData(
                this, ZTextData.create(
                    type = 58,
                    textData = data?.title,
                    colorAttr = R.attr.color_text_default,
                    maxLines = 4
                )
            )
            // A layout config from the data replaces padding and margins. Without one, fixed
            // defaults are applied again, so a recycled card does not keep an earlier model's
            // spacing.
            if (data?.titleLayoutConfigData != null) {
                ViewUtils2.setPaddingFromLayoutConfig(this, data.titleLayoutConfigData)
                ViewUtils2.setMarginFromLayoutConfig(this, data.titleLayoutConfigData)
            } else {
                ViewUtils2.setPaddings(
                    this,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_femto
                )
                ViewUtils2.setMargins(
                    this,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_femto
                )
            }
        }
        this.subtitle1.apply {
            ViewUtils2.setTextData(
                this, ZTextData.create(
                    type = 22,
                    textData = data?.subtitle1,
                    colorResId = R.color.sushi_grey_800
                )
            )
        }

        // The subtitle and its horizontal scroll container are shown or hidden together, so no
        // empty scroll area is left behind.
        this.subtitle2.apply {
            val data2 = data?.subtitle2
            if(data2 != null) {
                subtitleScrollView.visibility = VISIBLE
                visibility = VISIBLE
                val textData = ZTextData.create(
                    type = 11,
                    textData = data2,
                    colorResId = R.color.sushi_grey_600
                )
                val iconData = data2.prefixImage
                bindText(textData, iconData)
            } else {
                subtitleScrollView.visibility = GONE
                visibility = GONE
            }
        }

        val button = bottomButton
        // The button is bound only when its text is non-empty; a missing button or empty text
        // hides it.
        data?.button?.takeIf { !it.text.isNullOrEmpty() }?.let {

            // A non-empty suffix icon code draws icon and Markdown text by hand. Background color
            // comes from the data or falls back to grey 600, and icon color comes from the icon or
            // the theme attribute. Otherwise the button binds its own data.
            if (it.suffixIcon?.code.isNullOrEmpty().not()) {
                button.visibility = View.VISIBLE

                val bgColor = ViewUtils2.getColorFromColorData(context, it.color) ?: ContextCompat.getColor(getContext(), R.color.sushi_grey_600)

                button.setButtonColor(bgColor)

                val code = it.suffixIcon?.code ?: ""
                val text = MarkdownParser.parse(it.text ?: "")

                val textSize = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_textsize_200, context).toFloat()

                val fontColor = ViewUtils2.getColorFromColorData(
                    context,
                    it.suffixIcon?.color
                ) ?: ThemeUtils.getColorFromAttr(R.attr.themeColor500, this.context)

                button.setText(
                    ViewVisibilityUtils.buildIconText(
                        context,
                        false,
                        code,
                        text,
                        textSize,
                        bgColor,
                        true,
                        fontColor,
                        null
                    )
                )
            } else {
                // Writes a default grey color into the model itself, so later binds of the same
                // object already carry it.
                it.color = it.color ?: ColorData("grey", "500")
                button.setButtonData(it, com.zomato.ui.atomiclib.R.dimen.dimen_0)
            }

            val action = it.clickAction

            // A listener is attached only when an action exists; without one the button is marked
            // non-clickable.
            if (action != null) {
                button.isClickable = true
                button.setOnClickListener {
                    interaction?.onBottomButtonClicked(action)
                }
            } else button.isClickable = false

        } ?: run { button.visibility = GONE }

        // The row is rebuilt from scratch on every bind, so views from an earlier model never pile
        // up on a recycled card.
        bottomContainer.removeAllViews()
        val itemCount = data?.bottomContainer?.items?.size ?: 0
        val visibleItems = minOf(itemCount, maxBottomItems)

        // subList cannot go out of range because visibleItems is never above the list size.
        data?.bottomContainer?.items?.subList(0, visibleItems)?.forEachIndexed { i, imageData ->
            val imageView = ZRoundedImageView(context)
            val imageHeight = ViewUtils2.getDimensionPixelOffset(R.dimen.v2_res_card3_left_image_height, context)
            // Width follows the item's aspect ratio at a fixed height: height 40 with ratio 1.5
            // gives 60, and a missing ratio gives a 40 by 40 square.
            val imageWidth =
                (imageHeight * (imageData?.aspectRatio ?: 1f)).toInt() // Maintain aspect ratio
            val params = LinearLayout.LayoutParams(imageWidth, imageHeight)
            params.gravity = Gravity.CENTER_VERTICAL
            imageView.layoutParams = params
            ViewUtils2.setMargins(
                imageView,
                R.dimen.dimen_0,
                R.dimen.dimen_0,
                R.dimen.sushi_spacing_macro,
                R.dimen.dimen_0
            )
            ViewUtils2.setImageData(imageView, imageData, 1f)
            bottomContainer.addView(imageView)
            // Every image reports the same container action; with no action the images take no
            // taps.
            data?.bottomContainer?.clickAction?.let { clickAction ->
                imageView.setOnClickListener {
                    interaction?.onBottomContainerClicked(clickAction)
                }
            }

        }
        // The tail button is appended after the images and is not counted toward maxBottomItems.
        val tailImg = data?.bottomContainer?.tailButton

        if (tailImg != null) {

            val tailButton = ZButton(context).apply {

                buttonType = 2

                // As with the bottom button, the default color is written into the model itself.
                if (tailImg.color == null) tailImg.color = ColorData("grey", "600")



                setButtonData(tailImg)
            }

            bottomContainer.addView(tailButton)

            data?.bottomContainer?.clickAction?.let { clickAction ->
                tailButton.setOnClickListener {
                    interaction?.onBottomContainerClicked(clickAction)
                }
            }
        }

        // With no items and no tail button the row has no children and is hidden.
        if (bottomContainer.childCount > 0)
            bottomContainer.visibility = VISIBLE
        else bottomContainer.visibility = GONE

        // Sets the tag's prefix icon size in the model before the tag is applied, so the tag draws
        // at that size.
        data?.tagData?.tagText?.prefixIcon?.size =
            ViewUtils2.getDimensionPixelOffset(R.dimen.size14, context)
        tagView.applyTagWithDefaults(data?.tagData)
        // Applied after applyTagWithDefaults, so these paddings are the ones that stand.
        this.tagView.setPadding(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        )

        val trailingBlockContainer1 = this.trailingBlock1
        val trailingBlockContainer2 = this.trailingBlock2

        // Only visible blocks count, and only the first two of those are used. An empty result
        // hides both containers through the null items; a null list takes the run branch below.
        data?.trailingBlocks
            ?.filter { it.isVisible }
            ?.let { visibleTrailingBlocks ->
                val possibleTrailingBlockData1 = getListItemOrNull(0, visibleTrailingBlocks)
                val possibleTrailingBlockData2 = getListItemOrNull(1, visibleTrailingBlocks)

                val trailingBlock1Visibility =
                    possibleTrailingBlockData1?.let { View.VISIBLE } ?: View.GONE
                trailingBlockContainer1.visibility = trailingBlock1Visibility

                val trailingBlock2Visibility =
                    possibleTrailingBlockData2?.let { View.VISIBLE } ?: View.GONE
                trailingBlockContainer2.visibility = trailingBlock2Visibility

                // Reset on every bind, so a later bindTrailingText starts from this model's first
                // visible block.
                selectedTrailingBlockData = possibleTrailingBlockData1

                trailingBlockContainer1.setData(possibleTrailingBlockData1)
                setTrailingBlockClickListeners(
                    trailingBlockContainer1,
                    possibleTrailingBlockData1
                )

                trailingBlockContainer2.setData(possibleTrailingBlockData2)
                setTrailingBlockClickListeners(
                    trailingBlockContainer2,
                    possibleTrailingBlockData2
                )

                // The block with the longer title sets the width. With titles "Free" (4) and "Flat
                // 50% off" (12), the first block is widened after layout; with equal lengths the
                // else branch runs.
                if ((possibleTrailingBlockData2?.title?.text?.length ?: 0) >
                    (possibleTrailingBlockData1?.title?.text?.length ?: 0)
                ) {
                    // Once laid out, the first block takes the width of the second, longer one
                    trailingBlockContainer2.post { updateCard(this) }
                } else {
                    // The second block copies the first block's width layout param, which is the
                    // requested value rather than a measured width.
                    trailingBlockContainer2.layoutParams.apply {
                        this.width = trailingBlockContainer1.layoutParams.width
                    }.let {
                        trailingBlockContainer2.layoutParams = it
                    }
                }
            } ?: run {
            trailingBlockContainer1.visibility = GONE
            trailingBlockContainer2.visibility = GONE
        }

        // Both the card and the right block take their spoken text from the model; when the model
        // lacks it they get null.
        val contentDescription: AccessibilityVoiceOverData? = data?.contentDescription
        setContentDescription(contentDescription?.accessibilityTextToRead)

        rightContainer.contentDescription = data?.rightBlock?.contentDescription?.accessibilityTextToRead

        // The press scale animation is set only when the model has a clickAction; null removes it
        // from a recycled card. The whole-card tap listener stays set either way.
        stateListAnimator = if (data?.clickAction != null) {
            AnimatorInflater.loadStateListAnimator(
                context,
                R.animator.scale_animator
            )
        } else {
            null
        }
    }

    /**
     * Binds the right block: a rounded top part with a title and icon, a rounded bottom part with
     * two texts, and one click action for the whole container. With no right block it is hidden
     * and nothing else is bound.
     */
    private fun setUpRightBlock(data: V2RestaurantCardDataType4?) {
        if (data?.rightBlock == null) {
            rightContainer.visibility = GONE
            return
        }
        rightContainer.visibility = VISIBLE

        // The top part falls back to white when the data gives no usable background color.
        val topViewBackgroundColor = ViewUtils2.getColorFromColorData(context, data.rightBlock.topContainer?.bgColor)
            ?: ContextCompat.getColor(getContext(), R.color.sushi_white)

        // The first four entries carry the radius and the last four are zero; bottomView below
        // gets the mirror of this array.
        val extraRadius = floatArrayOf(
            ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_extra, context).toFloat(),
            ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_extra, context).toFloat(),
            ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_extra, context).toFloat(),
            ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_extra, context).toFloat(),
            0f,
            0f,
            0f,
            0f
        )
        // A missing border color falls back to the background color, so no contrasting border
        // appears.
        val topViewBorderColor = ViewUtils2.getColorFromColorData(context, data.rightBlock.topContainer?.borderColor)
            ?: topViewBackgroundColor
        ViewUtils2.setRoundedRectBackground(
            topView,
            topViewBackgroundColor,
            extraRadius,
            topViewBorderColor,
            ViewUtils2.getDimensionPixelOffset(R.dimen.dimen_point_five, context),
            null,
            null
        )

        topTextView.apply {
            ViewUtils2.setTextData(
                this, ZTextData.create(
                    type = 35,
                    textData = data.rightBlock.topContainer?.titleData,
                    colorResId = R.color.sushi_white
                )
            )
            // Clears any end drawable; the title's suffix icon goes to the separate titleIconView
            // instead.
            setTextDrawableEnd(null)
            ViewUtils2.setIconData(titleIconView, data.rightBlock.topContainer?.titleData?.suffixIcon)
        }
        // The bottom part falls back to the primary background color token when the data has no
        // color.
        val bottomBgColor = ViewUtils2.getColorFromColorData(context, data.rightBlock.bottomContainer?.bgColor)
            ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
        bottomView.setBackgroundColor(bottomBgColor);
        topSubtitleView1.apply {
            ViewUtils2.setTextData(
                this, ZTextData.create(
                    type = 22,
                    textData = data.rightBlock.bottomContainer?.titleData,
                    colorResId = R.color.sushi_grey_800
                )
            )
        }
        topSubtitleView2.apply {
            ViewUtils2.setTextData(
                this, ZTextData.create(
                    type = 21,
                    textData = data.rightBlock.bottomContainer?.subtitleData,
                    colorResId = R.color.sushi_grey_600
                )
            )
        }
        val cornerRadius = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_extra, context).toFloat()
        ViewUtils2.setRoundedRectBackground(
            this.bottomView,
            bottomBgColor,
            floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
            ContextCompat.getColor(getContext(), R.color.sushi_grey_300),
            ViewUtils2.getDimensionPixelOffset(R.dimen.dimen_point_five, context),
            null,
            null
        )

        // The container gets a listener only when the right block has an action; otherwise any old
        // listener is removed and the container made non-clickable.
        data.rightBlock.clickAction?.let { clickAction ->
            rightContainer.setOnClickListener {
                interaction?.onRightBlockClicked(clickAction)
            }
        } ?: run {
            rightContainer.setOnClickListener(null)
            rightContainer.isClickable = false
        }
    }
}
