/*
 * Renders a restaurant card as a vertical LinearLayout by inflating a fixed layout and filling its
 * views from a ZV2RestaurantCardType10Data passed to setData. The init block looks up every child
 * view once, sets up the nested RecyclerView through setRvAdapter and attaches click listeners.
 * Those listeners read the current cardData and interaction fields when they fire, so clicks
 * report whatever data was bound last. Each setData call first stores the data in cardData and
 * then shows, hides or restyles each section in turn. Rows for the labels array, the subtitle tag,
 * the header and bottom containers, rating, image, nested snippets, bottom button and toggle
 * Lottie are covered in that order, so a reused card does not keep content from an earlier bind.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.snippets.ZImageWithTextView
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.ViewVisibilityUtils

/**
 * The card is built from code with a list of renderers for its nested RecyclerView. It implements
 * DataBindable, so content arrives through setData rather than through attributes.
 */
class ZV2RestaurantCardType10(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var list: List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>?
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<ZV2RestaurantCardType10Data> {
    /**
     * Click events this card reports beyond the plain card click it gets from
     * RestaurantInteraction. A listener only receives them if the object passed as interaction
     * implements this interface, because every call site uses a safe cast.
     */
    interface ZV2RestaurantCardType10ClickCallback : RestaurantInteraction {
        fun onZV2RestaurantCardType10BottomButtonClicked(actionItemData: ActionItemData?)

        fun onV2Res10TopRightCircularIconClicked(id: String?, view: View, iconData: IconData?)

        fun onV2Res10HeaderContainerClicked(actionData: ActionItemData?)
    }

    /**
     * Holds the last non-null data given to setData. Click listeners, the animator listener and
     * the spacing provider all read it when they run, not when they are created.
     */
    var cardData: ZV2RestaurantCardType10Data? = null

    /**
     * Stays null when setRvAdapter gets a null list, and then the replaceItems and clear calls in
     * setData do nothing.
     */
    var adapter: UniversalAdapter? = null
    /**
     * Remembered so that setRvAdapter can remove the decoration it added last time before adding a
     * new one.
     */
    private var rvSpacingDecoration: SpacingItemDecoration? = null
    /**
     * The JvmName on the setter keeps the generated property setter from clashing on the JVM with
     * the setInteraction(SnippetInteraction?) function below, which has the same signature.
     */
    @set:JvmName("setInteractionValue")
    var interaction: SnippetInteraction? = null

    /**
     * Used for the top tag when the data gives no transparency value; the tag's alpha is one minus
     * this, so 0.65 gives an alpha of 0.35.
     */
    private val defaultTransparency = 0.65f
    /**
     * Aspect ratio passed to ImageUtils.setImageAspectRatio when the card's imageData has none.
     */
    private val defaultAspectRatio = 1f

    private val microSpacing = ViewUtils2.dimenToPx(R.dimen.sushi_spacing_micro, context)
    private val baseSpacing = ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context)
    private val cardInnerSpacing = ViewUtils2.dimenToPx(R.dimen.sushi_spacing_mini, context)
    private val defaultCornerRadius = ViewUtils2.dimenToPx(com.zomato.ui.atomiclib.R.dimen.dimen_18, context)
    private val defaultCornerRadiusBottom = ViewUtils2.dimenToPx(R.dimen.res_card_corner_radius, context)
    private val defaultBorderWidth = ViewUtils2.dimenToPx(R.dimen.dimen_point_five, context)
    private val defaultBorderStartColor = ContextCompat.getColor(context, R.color.color_transparent)
    private val defaultBorderEndColor = ContextCompat.getColor(context, R.color.sushi_grey_400)
    private val defaultBorderColor = ContextCompat.getColor(context, R.color.sushi_grey_300)
    private val defaultSurfaceColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
    /**
     * Written as both height and width into every label prefix image, and into the ImageData built
     * for labels after the third.
     */
    private val imageSize = 12
    /**
     * This decoration is not added to this card's own RecyclerView. setData hands it to the first
     * nested snippet when that snippet is a HorizontalRvData. Left and right spacing return
     * Int.MIN_VALUE, and top spacing is baseSpacing. Bottom spacing is Int.MIN_VALUE when a bottom
     * button exists and baseSpacing otherwise.
     */
    private val spacingDecoration =
        SpacingItemDecoration(object : SpacingItemDecoration.SpacingProvider {
            override fun getSpacing(position: Int, view: View, parent: RecyclerView): SpacingConfiguration = object : SpacingConfiguration {
                override fun getLeftSpacing(): Int {
                    return Int.MIN_VALUE
                }

                override fun getRightSpacing(): Int {
                    return Int.MIN_VALUE
                }

                override fun getTopSpacing(): Int {
                    return baseSpacing
                }

                override fun getBottomSpacing(): Int {
                    // cardData is read each time spacing is asked for, so a later setData that
                    // adds or drops the bottom button changes the result with no need to rebuild
                    // the decoration.
                    return if (cardData?.bottomButton != null) {
                        Int.MIN_VALUE
                    } else baseSpacing
                }
            }
        })

    /**
     * Each of these views is filled by findViewById in init and typed as nullable. Every use goes
     * through a null check, so a layout without one of the ids only skips that section.
     */
    private val subtitleBottomTag: ZImageTagView?
    private val headerSeparator: ZSeparator?
    private val topRightIcon: StaticIconView?
    val topRightLottie: ZLottieAnimationView?
    private val firstLabel: ZTextView?
    private val secondLabel: ZImageWithTextView?
    private val thirdLabel: ZImageWithTextView?
    private val bottomLabel: ZImageWithTextView?
    private val bottomLabelFrame: FrameLayout?
    val recyclerView: ZTouchInterceptRecyclerView?
    private val bottomButton: ZButton?
    private val image: ZRoundedImageView?
    private val topTag: ZTag?
    private val ratingSnippet: RatingSnippetItem?
    private val textContainer: LinearLayout?
    private val leftImage: ZRoundedImageView?
    private val verticalSubtitleView: VerticalSubtitleView?
    private val verticalSubtitlesContainer: LinearLayout?
    private val headerContainer: LinearLayout?
    private val headerLeftImage: ZRoundedImageView?
    private val headerTextView: StaticTextView?
    private val bottomContainer: LinearLayout?

    constructor(
        ctx: Context,
        attrs: AttributeSet?,
        list: List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>?
    ) : this(
        ctx,
        attrs,
        0,
        list
    )

    /**
     * Convenience constructor for code-only creation, with no attributes and a default style of 0.
     */
    constructor(ctx: Context, list: List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>?) : this(
        ctx,
        null,
        0,
        list
    )

    /**
     * The layout has to be inflated into this view before any findViewById call. Otherwise every
     * lookup below would return null and each section would be skipped for the whole life of the
     * card.
     */
    init {
        View.inflate(context, R.layout.v2_res_snippet_layout_type_10, this)
        val topContainer = findViewById<FrameLayout>(R.id.top_tag_container)

        subtitleBottomTag = findViewById(R.id.subtitle_bottom_tag)
        headerSeparator = findViewById(R.id.header_separator)
        topRightIcon = findViewById(R.id.top_right_icon)
        topRightLottie = findViewById(R.id.top_right_lottie)
        firstLabel = findViewById(R.id.zTextView1)
        secondLabel = findViewById(R.id.zTextView2)
        thirdLabel = findViewById(R.id.zTextView3)
        bottomLabel = findViewById(R.id.zTextView4)
        bottomLabelFrame = findViewById(R.id.zTextView4Frame)
        val topLeftTextView = findViewById<ZTextView>(R.id.top_container_title)
        val imageContainer = findViewById<FrameLayout>(R.id.image_container)
        recyclerView = findViewById(R.id.recycler_view)
        bottomButton = findViewById(R.id.bottom_button)
        image = findViewById(R.id.image)
        topTag = findViewById(R.id.top_tag)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        textContainer = findViewById(R.id.text_container)
        leftImage = findViewById(R.id.left_image)
        verticalSubtitleView = findViewById(R.id.verticalSubtitleView)
        verticalSubtitlesContainer = findViewById(R.id.verticalSubtitlesLL)
        headerContainer = findViewById(R.id.header_container)
        headerLeftImage = findViewById(R.id.header_left_image)
        headerTextView = findViewById(R.id.header_tv)
        bottomContainer = findViewById(R.id.bottom_container)
        // Called with the list passed to the constructor, so the nested RecyclerView already has a
        // layout manager, adapter and decoration before the first setData.
        setRvAdapter(list)

        // The card background and vertical orientation are set once here. setData never changes
        // them.
        ViewUtils2.setCardBackground(this, microSpacing, defaultBorderStartColor, defaultBorderEndColor)
        orientation = VERTICAL
        // The card-wide click is passed on only when interaction is a RestaurantInteraction, and
        // it sends the whole cardData, which may be null if nothing has been bound yet.
        setOnClickListener {
            (interaction as? RestaurantInteraction)?.onRestaurantCardClicked(cardData)
        }
        // The icon's click reports the card id and the clicked view along with the icon data, so
        // one listener can tell apart cards that share the callback.
        topRightIcon?.let {
            ViewUtils2.setClickListenerWithData(it, { cardData?.topRightIcon }) { view ->
                (interaction as? ZV2RestaurantCardType10ClickCallback)?.onV2Res10TopRightCircularIconClicked(
                    cardData?.id,
                    view,
                    cardData?.topRightIcon
                )
            }
        }
        bottomButton?.let {
            ViewUtils2.setClickListenerWithData(it, { cardData?.bottomButton }) { _ ->
                (interaction as? ZV2RestaurantCardType10ClickCallback)?.onZV2RestaurantCardType10BottomButtonClicked(
                    cardData?.bottomButton?.clickAction
                )
            }
        }

        // A tap does nothing unless the bound data has a rightToggleButton. When it has one,
        // haptic feedback runs before the toggle handling, and the toggle's uniqueId is passed
        // with the button.
        topRightLottie?.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                cardData?.rightToggleButton?.let {
                    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    ToggleButtonHelper.onToggleClicked(
                        it, interaction as? SnippetInteraction2, it.uniqueId
                    )
                }
            }
        })

        // Writes a state code into cardData on start, end and cancel of the Lottie animation,
        // while repeat leaves it unchanged. The value therefore lives on the data object rather
        // than on the view.
        topRightLottie?.setAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                cardData?.currentAnimationState = 2
            }

            override fun onAnimationCancel(animation: Animator) {
                cardData?.currentAnimationState = 0
            }

            override fun onAnimationStart(animation: Animator) {
                cardData?.currentAnimationState = 3
            }
        })

        headerContainer?.let {
            ViewUtils2.setClickListenerWithData(it, { cardData?.headerContainerData }) { _ ->
                (interaction as? ZV2RestaurantCardType10ClickCallback)?.onV2Res10HeaderContainerClicked(
                    cardData?.headerContainerData?.clickAction
                )
            }
        }

        // Rounds the top tag container with the bottom corner radius, and gives the left image
        // rounded corners of size_8. Neither depends on data, so both are set only once.
        ViewUtils2.setRoundedOutline(0, defaultCornerRadiusBottom, topContainer)
        val gradientCornerRadius = getContext().resources.getDimension(R.dimen.size_8)
        ViewUtils2.setRoundedCorners(
            ViewUtils2.dimenToPx(R.dimen.dimen_0, context),
            gradientCornerRadius,
            leftImage
        )

    }

    /**
     * Delegates to ImageUtils when there are both subtitles and a container to hold them.
     * Otherwise it clears the container's child views and hides it and the single subtitle view,
     * so rows from an earlier bind do not stay on screen.
     */
    private fun setVerticalSubtitles(cardData: ZV2RestaurantCardType10Data?) {
        val verticalSubtitles = cardData?.verticalSubtitles
        val container = verticalSubtitlesContainer
        val textView = verticalSubtitleView
        if (verticalSubtitles != null && container != null) {
            container.context.let {
                // The 11 and 2 and the two spacing dimens are fixed styling arguments handed
                // straight to ImageUtils.addVerticalSubtitleViews.
                ImageUtils.addVerticalSubtitleViews(
                    it, verticalSubtitles, container, 11,
                    R.attr.color_text_secondary, R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_macro, 2, textView
                )
            }

        } else {
            container?.removeAllViews()
            container?.visibility = View.GONE
            textView?.visibility = View.GONE
        }
    }

    /**
     * The content description is taken from cardData at the time of this call. If this runs before
     * setData, or before a rebind, the description is null or belongs to the earlier data.
     */
    fun setInteraction(callback: SnippetInteraction?) {

        // accessibilityTextToRead is read through safe calls, so a card with no content
        // description clears any earlier one.
        contentDescription = cardData?.contentDescription?.accessibilityTextToRead
        interaction = callback
    }

    /**
     * Lets several cards share one pool of nested view holders. It is applied only when the
     * RecyclerView exists in the layout.
     */
    fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool?) {
        recyclerView?.setRecycledViewPool(recycledViewPool)
    }

    /**
     * Each call replaces the spacing decoration added by the previous call, so the spacing is
     * applied once.
     */
    fun setRvAdapter(list: List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>?) {
        this.list = list
        // A fresh adapter is built for each non-null list. A null list leaves adapter null, and
        // the RecyclerView then gets no adapter.
        adapter = list?.let { UniversalAdapter(it) }
        recyclerView?.let {
            it.itemAnimator = DefaultItemAnimator()
            // A new vertical LinearLayoutManager replaces any earlier one on each call.
            it.layoutManager = LinearLayoutManager(context)
            it.setAdapter(adapter)
            // This provider is built from the adapter just created, so the spacing it gives
            // follows the current item list.
            val config: SpacingItemDecoration.SpacingProvider = V2ResCardType10SpacingConfiguration(
                adapter,
                context
            )
            rvSpacingDecoration?.let { old -> it.removeItemDecoration(old) }
            rvSpacingDecoration = SpacingItemDecoration(config).also { decoration -> it.addItemDecoration(decoration) }
        }
    }

    override fun setData(data: ZV2RestaurantCardType10Data?) {

        // A null argument returns at once. cardData and all views then keep the previous bind,
        // rather than being cleared.
        cardData = data ?: return
        setVerticalSubtitles(data)
        topRightIcon?.let {
            StaticViewBinder.bindIconData(
                it,
                data.topRightIcon
            )
        }
        // The first three entries of labelsArray go to the three fixed label views. Any entries
        // from index 3 on are added as new views further down.
        val labelsFirst = data.labelsArray?.let {
            getListItemOrNull(0, it)
        }
        if (labelsFirst != null && firstLabel != null) {
            firstLabel.visibility = View.VISIBLE
            ViewUtils2.setTextData(
                firstLabel,
                ZTextData.create(
                    22,
                    data = labelsFirst,
                    colorRes = R.color.sushi_grey_900,
                    maxLines = labelsFirst.maxLines ?: 1
                )
            )
        } else {
            firstLabel?.visibility = View.GONE
        }

        headerSeparator?.let {
            ViewUtils2.applySeparatorType(
                it,
                data.headerSeparator
            )
        }

        val labelsSecond = data.labelsArray?.let {
            getListItemOrNull(1, it)
        }
        if (labelsSecond != null && secondLabel != null) {
            secondLabel.visibility = View.VISIBLE
            val zTextData = ZTextData.create(
                22,
                labelsSecond,
                colorRes = R.color.sushi_grey_900,
                maxLines = labelsSecond.maxLines ?: 1
            )
            // The filter drops a prefix image only when its url is present with length zero. A
            // null url still passes, because null is not equal to 0. The kept ImageData object is
            // the label's own, so its height and width are changed in place.
            val imageData = labelsSecond.prefixImage?.takeIf { it.url?.length != 0 }
            imageData?.let {
                it.height = imageSize
                it.width = imageSize
            }
            secondLabel.bindText(zTextData, imageData, microSpacing)
        } else {
            secondLabel?.visibility = View.GONE
        }

        val labelsThird = data.labelsArray?.let { getListItemOrNull(2, it) }
        if (labelsThird != null && thirdLabel != null) {
            thirdLabel.visibility = View.VISIBLE
            val zTextData = ZTextData.create(
                22,
                labelsThird,
                colorRes = R.color.sushi_grey_900,
                maxLines = labelsThird.maxLines ?: 1
            )
            val imageData = labelsThird.prefixImage?.takeIf { it.url?.length != 0 }
            imageData?.let {
                it.height = imageSize
                it.width = imageSize
            }
            thirdLabel.bindText(zTextData, imageData, microSpacing)
        } else {
            thirdLabel?.visibility = View.GONE
        }

        // The bottom label comes from bottomContainer.title rather than from labelsArray. It and
        // its frame are shown or hidden together.
        val label4Data = cardData?.bottomContainer?.title
        val zTextView4Frame: View? = bottomLabelFrame
        if (label4Data != null) {
            bottomLabel?.visibility = View.VISIBLE
            zTextView4Frame?.visibility = View.VISIBLE
            bottomLabel?.let {
                it.bindText(
                    ZTextData.create(
                        22,
                        label4Data,
                        colorRes = R.color.sushi_yellow_800,
                        maxLines = label4Data.maxLines ?: 1
                    ),
                    label4Data.prefixImage?.takeIf { prefix ->
                        prefix.url?.length != 0
                    }?.also { prefix ->
                        prefix.height = imageSize
                        prefix.width = imageSize
                    },
                    microSpacing
                )
            }

            bottomLabel?.let {
                // The gradient runs left to right across the bottom label itself, while the
                // rounded corners below go on its frame.
                ViewUtils2.setGradientBackground(
                    it,
                    cardData?.bottomContainer?.bgGradient,
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                )
            }
            ViewUtils2.setRoundedCorners(
                0, baseSpacing.toFloat(), zTextView4Frame
            )
        } else {
            bottomLabel?.visibility = View.GONE
            zTextView4Frame?.visibility = View.GONE
        }

        // The container keeps its first three children and sheds any extra label views added by an
        // earlier bind before new ones are added. For example, with 5 children it removes 2 views
        // starting at index 3, leaving 3 children.
        val textContainer = textContainer
        val maxAllowedItems = 3
        val initialIconLabelItems = 3
        textContainer?.apply {
            if (childCount > maxAllowedItems) {
                removeViews(initialIconLabelItems, childCount - maxAllowedItems)
            }
        }

        // This builds one view for each label from index 3 to the end. A labelsArray of size 5
        // gives two new views, for indices 3 and 4, and a size of 3 or less adds none.
        for (i in maxAllowedItems until (data.labelsArray?.size
            ?: 0)) {
            val labelData = data.labelsArray?.let {
                getListItemOrNull(i, it)
            }
            val textData = ZTextData.create(
                22,
                labelData,
                colorRes = R.color.sushi_grey_900,
                maxLines = labelData?.maxLines ?: 1
            )
            val prefixUrl = labelData?.prefixImage?.url
            // Any non-null prefix url, even an empty one, takes the image branch. There a new
            // ImageData is built from the url alone, so the sizing and filtering of the first
            // three labels do not apply.
            if (prefixUrl != null) {
                val labelImage = ZImageWithTextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    ViewUtils2.setMargins(this, end = microSpacing)
                    visibility = View.VISIBLE
                }
                val prefixImage = ImageData(prefixUrl).apply {
                    height = imageSize
                    width = imageSize
                }
                labelImage.bindText(textData, prefixImage)
                textContainer?.addView(labelImage)
            } else {
                // Labels with no prefix image become plain ZTextViews, cut off with an ellipsis at
                // the end. They get the same end margin as the image labels so that spacing stays
                // even.
                val labelText = ZTextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    ViewUtils2.setMargins(this, end = microSpacing)
                    ellipsize = TextUtils.TruncateAt.END
                    compoundDrawablePadding = ViewUtils2.dimenToPx(R.dimen.sushi_spacing_micro, context)
                }
                ViewUtils2.setTextData(labelText, textData)
                textContainer?.addView(labelText)
            }
        }
        val ratingSize = data.ratingSize
        // An empty rating list counts the same as a missing one and hides the rating view.
        val ratingData = data.ratingSnippetItemData?.takeIf { it.isNotEmpty() }
        val ratingRating = ratingSnippet
        if (ratingData != null && ratingRating != null) {
            ratingRating.visibility = VISIBLE
            ratingRating.updateRatingData(ratingSize, ratingData)
        } else {
            ratingRating?.visibility = GONE
        }

        // Subtitle tag
        val tagView = subtitleBottomTag
        cardData?.subtitleTagData?.let { subtitleData ->
            if (subtitleData.tagText != null) {
                // When tag text is present, its prefix icon size is set to the dimen_12 pixel size
                // before the tag is bound.
                subtitleData.tagText?.prefixIcon?.size = ViewUtils2.dimenToPx(R.dimen.dimen_12, context)
            }
            tagView?.applyTagWithDefaults(subtitleData)
            // Uses the text type from the tag's font when one is given, and falls back to type 31
            // otherwise.
            tagView?.setTextViewType(
                subtitleData.tagText?.font?.let {
                    ViewUtils2.getTextViewType(it)
                } ?: 31
            )
            // Padding is set after applyTagWithDefaults, so these values win over any padding that
            // call sets.
            tagView?.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            )

            tagView?.text?.compoundDrawablePadding =
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)

        } ?: tagView?.let {
            it.visibility = GONE

        }

        // Header container
        val headerContainerView = headerContainer
        // Present header data makes the container visible. Missing header data hides it through
        // the elvis branch at the end of this block.
        cardData?.headerContainerData?.let { headerContainerData ->
            headerContainerView?.visibility = View.VISIBLE
            // The border radius from the data is in dp and is turned into pixels. Without it the
            // radius falls back to the dimen_18 size.
            val cornerRadius =
                cardData?.headerContainerData?.border?.radius?.let { ViewUtils2.dpToPx(it).toFloat() }
                    ?: defaultCornerRadius.toFloat()
            // The stroke colour starts as the transparent base token and is replaced only if the
            // first border colour can be resolved. With no border colours the stroke is
            // effectively invisible.
            var gradientColor = ViewUtils2.getColorFromToken(
                context,
                ColorToken.COLOR_BASE_TRANSPARENT
            )
            headerTextView?.let {
                StaticViewBinder.bindTextData(
                    textView = it,
                    textData = ZTextData.create(
                        sizeType = 12,
                        data = cardData?.headerContainerData?.titleData
                    )
                )
            }
            headerLeftImage?.let {
                ViewUtils2.setZImageData(
                    it,
                    ZImageData.fromImageData(
                        cardData?.headerContainerData?.titleData?.prefixImage
                    ),
                    null
                )
            }
            // The background and stroke are applied only when gradientColorData exists. Otherwise
            // the header is shown with its text and image but keeps whatever background it already
            // had.
            headerContainerData.gradientColorData?.let { gradient ->
                headerContainerView?.apply {
                    // Values come in x/y pairs for each corner. The first two corners take
                    // cornerRadius and the last two are 0, so only one edge of the header is
                    // rounded.
                    val cornerRadiiArray = floatArrayOf(
                        cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius,
                        0f, 0f,
                        0f, 0f                            // Bottom-left
                    )

                    this@ZV2RestaurantCardType10.context?.let { ctx ->
                        ViewUtils2.getColorFromData(
                            ctx,
                            cardData?.headerContainerData?.border?.colors?.let { colors ->
                                getListItemOrNull(0, colors)
                            }
                        )?.let { it ->
                            gradientColor = it
                        }

                    }

                    // A missing border width gives 0, so no stroke is drawn even if a stroke
                    // colour resolved.
                    val borderWidth =
                        cardData?.headerContainerData?.border?.width?.let { ViewUtils2.dpToPx(it) }
                            ?.toInt() ?: 0

                    ViewVisibilityUtils.setGradientWithBorder(
                        view = this,
                        gradientColor = gradient,
                        cornerRadiiArray = cornerRadiiArray,
                        strokeColor = gradientColor,
                        borderWidth = borderWidth
                    )
                }
            }

        } ?: headerContainerView?.apply { visibility = View.GONE }

        // Bottom container
        bottomContainer?.let { container ->
            val cornerRadius =
                cardData?.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) }
                    ?: defaultCornerRadius.toFloat()
            // Falls back to the primary surface colour token when bgColor is missing or cannot be
            // resolved.
            val bgColorGradient: Int =
                ViewUtils2.getColorOrNull(context, cardData?.bgColor) ?: defaultSurfaceColor

            // Creating cornerRadiiArray
            val cornerRadiiArray = floatArrayOf(
                cornerRadius,
                cornerRadius, // Top-left
                cornerRadius,
                cornerRadius, // Top-right
                cornerRadius,
                cornerRadius, // Bottom-right
                cornerRadius,
                cornerRadius // Bottom-left
            )

            // Only the first border colour is used. A missing or unresolved colour falls back to
            // grey 300.
            val strokeColor =
                ViewUtils2.getColorOrNull(
                    context,
                    cardData?.border?.colors?.firstOrNull()
                )
                    ?: defaultBorderColor
            // The border width in dp becomes whole pixels. Without it the default is the
            // dimen_point_five size.
            val strokeWidth =
                cardData?.border?.width?.let { ViewUtils2.dpToPxInt(it) } ?: defaultBorderWidth

            ViewUtils2.setRoundedBackground(
                container,
                bgColorGradient,
                cornerRadiiArray,
                strokeColor,
                strokeWidth,
                null,
                null
            )

        }

        // Top tag
        topTag?.let {
            // The tag is bound only if topContainer has text. The default text and tag colours
            // apply when the data gives none.
            ZTag.bindIfTextPresent(
                it, cardData?.topContainer,
                defaultTextColorRes = R.color.sushi_black,
                defaultTagColorRes = R.color.sushi_white
            )
        }

        // A data transparency of 0.2 gives an alpha of 0.8. Without a value, the default 0.65
        // gives 0.35. A transparency above 1 would give a negative alpha.
        topTag?.apply {
            var ratioFloat = defaultTransparency
            cardData?.topContainer?.transparency?.let {
                ratioFloat = it.toFloat()
            }
            alpha = 1f - ratioFloat
        }


        ViewUtils2.setMarginsRes(
            topTag,
            top = R.dimen.sushi_spacing_nano,
            right = R.dimen.sushi_spacing_nano
        )

        // The ratio from the image data is used when present and 1 otherwise, together with the
        // res_card_image_height dimen.
        ImageUtils.setImageAspectRatio(
            image, cardData?.imageData,
            data.imageData?.aspectRatio ?: defaultAspectRatio,
            heightDimen = R.dimen.res_card_image_height
        )

        ViewUtils2.setImageData(
            image,
            cardData?.imageData,
            null
        )


        // The else branch puts saturation back to 1, so a reused view bound earlier to inactive
        // data does not stay grey.
        if (data.isInActive != null && data.isInActive == true) {
            image?.let {
                ViewUtils2.setImageSaturation(it, 0f)
            }
        } else {
            image?.let {
                ViewUtils2.setImageSaturation(it, 1f)
            }
        }

        // A null or empty snippets list clears the adapter and hides the RecyclerView. A non-empty
        // list replaces the adapter's items.
        cardData?.snippets?.takeIf { it.isNotEmpty() }?.let {
            val listItem = getListItemOrNull(0, it)
            // Only a first item of type HorizontalRvData takes the card's spacingDecoration.
            // Setting isDecorationAdded back to false marks that the decoration has not yet been
            // added for this bind.
            if (listItem is HorizontalRvData) {
                listItem.internalSpacingDecoration = spacingDecoration
                listItem.isDecorationAdded = false
            }
            recyclerView?.visibility = View.VISIBLE
            adapter?.replaceItems(it)
        } ?: run {
            adapter?.clear()
            recyclerView?.visibility = View.GONE
        }


        bottomButton?.apply {
            // Passing the data's bottomButton, which may be null, lets updateVisibility decide
            // whether the button shows, with a mini start margin.
            updateVisibility(
                cardData?.bottomButton,
                startMargin = R.dimen.sushi_spacing_mini
            )
        }

        ViewUtils2.setImageData(
            leftImage,
            cardData?.leftImage,
            null
        )

        // Runs last, with the fully stored cardData, and sets up the toggle Lottie whose click and
        // animator listeners were attached in init.
        ToggleButtonHelper.setupLottieAnimation(topRightLottie, cardData)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
