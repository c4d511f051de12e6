/*
 * Card view that inflates a fixed layout and binds one ZV2RestaurantCardType17Data to it: header
 * texts, a top-right icon or Lottie toggle, a rating, two left images, a vertical list of snippets
 * and an optional bottom container and button. The init block looks up every child view, builds
 * the list adapter from the constructor's renderer list and attaches click and animation
 * listeners. Those listeners read the mutable data field, so they act on whichever item setData
 * bound last. setRvAdapter has to run before setData, and init already calls it, because setData
 * only swaps items inside the existing adapter. setInteraction supplies the callback that the
 * toggle click uses.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type17

import android.animation.Animator
import android.content.Context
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
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils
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
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleButtonInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.V2ResCardType10SpacingConfiguration
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.ViewVisibilityUtils

/**
 * The renderer list passed to the constructor becomes the adapter's item renderers. If it is null,
 * the card has no adapter and setData cannot show snippets until setRvAdapter is called with a
 * list.
 */
class ZV2RestaurantCardType17 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var list: List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<ZV2RestaurantCardType17Data> {
    
    companion object {
        /**
         * Position of the snippet that setData checks for HorizontalRvData before handing it the
         * shared spacing decoration.
         */
        const val defaultIndex: Int = 0
    }

    /**
     * Dimensions and colours below are resolved once, when the view is constructed, from the
     * current context.
     */
    val baseSpacing = ViewUtils.getDimenPx(R.dimen.sushi_spacing_base, context)
    val miniSpacing = ViewUtils.getDimenPx(R.dimen.sushi_spacing_mini, context)
    val defaultCornerRadius = ViewUtils.getDimenPx(com.zomato.ui.atomiclib.R.dimen.dimen_18, context) // Card Corner Radius
    private val borderWidth = ViewUtils.getDimenPx(R.dimen.dimen_point_five, context) // Default Border Width
    /**
     * Used as the res container's translationZ unless the bound data sets shouldRemoveElevation to
     * true.
     */
    private val elevationOffset = ViewUtils.getDimenPx(R.dimen.sushi_spacing_pico, context)
    private val transparent = ContextCompat.getColor(context, R.color.color_transparent)
    private val defaultBorderColor = ContextCompat.getColor(context, R.color.sushi_grey_200) // Default Border Color
    private val bgColorWhite = ContextCompat.getColor(context, R.color.sushi_white)

    @JvmField
    var data: ZV2RestaurantCardType17Data? = null
    /**
     * Rebuilt on each setRvAdapter call, and null when that call received a null list.
     */
    var adapter: UniversalAdapter? = null
    @JvmField
    var interaction: SnippetInteraction? = null
    /**
     * Holds the last decoration added by setRvAdapter so the next call can remove it before adding
     * a new one.
     */
    private var rvSpacingDecoration: SpacingItemDecoration? = null

    /**
     * A single instance shared across binds and handed to the first snippet when it is a
     * HorizontalRvData. It gives base spacing above and below every position and returns
     * Int.MIN_VALUE for left and right instead of a size.
     */
    private val type23Spacing = SpacingItemDecoration(object : SpacingItemDecoration.SpacingProvider {
        override fun getSpacing(
            position: Int,
            view: View,
            parent: RecyclerView,
        ): SpacingConfiguration {
            return object : SpacingConfiguration {
                override fun getBottomSpacing(): Int = baseSpacing

                override fun getTopSpacing(): Int = baseSpacing

                override fun getLeftSpacing(): Int = Int.MIN_VALUE

                override fun getRightSpacing(): Int = Int.MIN_VALUE
            }
        }
    })
    private val subtitleBottomTag: ZImageTagView?
    val headerSeparator: ZSeparator?
    private val topRightIcon: StaticIconView?
    private val topRightIconContainer: FrameLayout?
    val topRightLottie: ZLottieAnimationView?
    private val topTitle: StaticTextView?
    private val subtitle: StaticTextView?
    private val title: StaticTextView?
    private val resContainer: View?
    val recyclerView: ZTouchInterceptRecyclerView?
    private val ratingSnippet: RatingSnippetItem?
    private val leftImage: ZRoundedImageView?
    private val leftImageContainer: FrameLayout
    private val overlapLeftImage: ZRoundedImageView
    private val overlapLeftImageContainer: FrameLayout
    private val verticalSubtitleView: VerticalSubtitleView?
    private val verticalSubtitlesLayout: LinearLayout?
    private val snippetBottomContainer: View?
    private val bottomSeparator: ZSeparator?
    private val bottomContainerTitle: StaticTextView?
    private val bottomContainerSubtitle: StaticTextView?
    private val bottomContainerButton: ZButton?
    val bottomButton: ZButton?

    init {
        // Needed only at the end of init, for the gap between the top title's text and its
        // compound drawables.
        val microSpacing = ViewUtils.getDimenPx(R.dimen.sushi_spacing_micro, context)

        // Inflated with this view as the root, so the layout's children become children of the
        // card, which is then stacked vertically.
        View.inflate(context, R.layout.v2_res_snippet_layout_type_17, this)
        orientation = VERTICAL

        subtitleBottomTag = findViewById(R.id.subtitle_bottom_tag)
        headerSeparator = findViewById(R.id.header_separator)

        topRightIcon = findViewById(R.id.top_right_icon)
        topRightIconContainer = findViewById(R.id.top_right_icon_container)
        topRightLottie = findViewById(R.id.top_right_lottie)
        
        topTitle = findViewById(R.id.top_title)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.zTextView1)
        
        resContainer = findViewById(R.id.res_container)
        recyclerView = findViewById(R.id.recycler_view)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        
        leftImage = findViewById(R.id.left_image)
        leftImageContainer = findViewById(R.id.left_image_container)

        overlapLeftImage = findViewById(R.id.overlap_left_image)
        overlapLeftImageContainer = findViewById(R.id.overlap_left_image_container)

        verticalSubtitleView = findViewById(R.id.verticalSubtitleView)
        verticalSubtitlesLayout = findViewById(R.id.verticalSubtitlesLL)

        snippetBottomContainer = findViewById(R.id.snippet_bottom_container)
        bottomSeparator = findViewById(R.id.bottom_separator)
        bottomContainerTitle = findViewById(R.id.bottom_container_title)
        bottomContainerSubtitle = findViewById(R.id.bottom_container_subtitle)
        bottomContainerButton = findViewById(R.id.bottom_container_button)
        bottomButton = findViewById(R.id.bottom_button)

        // Uses the constructor list, so a card built without one starts with a null adapter.
        setRvAdapter(list)

        setOnClickListener(ResCardType17ClickHandler(this, 0))

        // The icon click wiring needs both the icon and its container. The container is the tap
        // target and the icon is passed along to the dispatcher.
        if (topRightIcon != null && topRightIconContainer != null) {
            ViewUtils.setClickHandlers(
                topRightIconContainer,
                ResCardType17DataGetter(this, 0),
                ClickDispatcher(0, this, topRightIcon)
            )
        }

        // The toggle reacts only when the bound data has a rightToggleButton. The interaction is
        // cast with as?, so an interaction that is not a ToggleButtonInteraction reaches the
        // helper as null.
        if (topRightLottie != null) {
            ViewUtils.setClickHandlers(topRightLottie, ResCardType17DataGetter(this, 1),
                object : DebouncedOnClickListener() {
                    override fun onDebouncedClick(viewData: View) {
                        data?.rightToggleButton?.let {
                            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                            ToggleButtonHelper.onToggleClicked(it, interaction as? ToggleButtonInteraction, it.uniqueId)
                        }
                    }
                })
        }

        if (topRightLottie != null) {
            // Writes the animation state into the bound data object, not the view: 3 on start, 2
            // on end, 0 on cancel, and nothing on repeat. A card that later rebinds the same
            // object sees the last state written.
            topRightLottie.setAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    data?.currentAnimationState = 3
                }

                override fun onAnimationEnd(animation: Animator) {
                    data?.currentAnimationState = 2
                }

                override fun onAnimationCancel(animation: Animator) {
                    data?.currentAnimationState = 0
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        // Each clickable view gets its own getter and handler pair, and the integer arguments
        // differ between them.
        if (bottomContainerButton != null) {
            ViewUtils.setClickHandlers(
                bottomContainerButton,
                ResCardType17DataGetter(this, 2),
                ResCardType17ClickHandler(this, 1)
            )
        }

        if (bottomButton != null) {
            ViewUtils.setClickHandlers(
                bottomButton,
                ResCardType17DataGetter(this, 3),
                ResCardType17ClickHandler(this, 2)
            )
        }
        topTitle?.compoundDrawablePadding = microSpacing
    }

    /**
     * The container is shown only when the icon data has a non-empty _code. A missing icon, a
     * missing or empty code, or null data all hide it. The rotation is 180 only when snippets is
     * an empty list. A null list or a list of 3 items leaves it at 0.
     */
    private fun setTopRightIcon(data: ZV2RestaurantCardType17Data?) {
        if (data != null) {
            val iconData = data.topRightIcon
            if (iconData != null && !iconData._code.isNullOrEmpty()) {
                topRightIconContainer?.visibility = View.VISIBLE
                topRightIcon?.let { iconView ->
                    StaticViewBinder.bindIconData(iconView, data.topRightIcon)
                }

                // Rotation is reset on every bind, so a recycled card does not keep the previous
                // item's 180-degree turn.
                topRightIcon?.let { iconView ->
                    iconView.rotation = if (data.snippets?.isEmpty() == true) 180f else 0f
                }
                return
            }
        }

        topRightIconContainer?.visibility = View.GONE
    }

    /**
     * Clears and hides both subtitle views when there is nothing to show or the layout is missing.
     * Otherwise the whole build, with text type 11, at most 2 label lines and base horizontal
     * padding, is delegated to ImageUtils.
     */
    private fun setVerticalSubtitles(data: ZV2RestaurantCardType17Data?) {
        val verticalSubtitles = data?.verticalSubtitles
        if (verticalSubtitles == null || verticalSubtitlesLayout == null) {
            // Removing the old children matters on recycled cards, which could otherwise keep a
            // previous item's subtitles.
            verticalSubtitlesLayout?.removeAllViews()
            verticalSubtitlesLayout?.visibility = View.GONE
            verticalSubtitleView?.visibility = View.GONE
            return
        }

        val context = verticalSubtitlesLayout.context

        ImageUtils.bindVerticalSubtitles(
            context = context,
            items = verticalSubtitles,
            verticalSubtitlesLayout = verticalSubtitlesLayout,
            labelTextType = 11,
            colorAttrValue = R.attr.color_text_secondary,
            separatorSpace = R.dimen.sushi_spacing_micro,
            interSpace = R.dimen.sushi_spacing_mini,
            labelMaxLines = 2,
            verticalSubtitleView = verticalSubtitleView,
            horizontalPadding = this.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        )
    }

    /**
     * Reads the content description from the currently bound data. Calling it before setData uses
     * the previous item's description, or null on a fresh card.
     */
    fun setInteraction(interaction: SnippetInteraction?) {
        this.contentDescription = data?.contentDescription?.accessibilityTextToRead
        this.interaction = interaction
    }

    /**
     * Lets several cards share one pool for their inner lists' view holders.
     */
    fun setRecycledViewPool(pool: RecyclerView.RecycledViewPool?) {
        recyclerView?.setRecycledViewPool(pool)
    }

    /**
     * Each call replaces the spacing decoration added by the previous call, so the spacing is
     * applied once.
     */
    fun setRvAdapter(itemList: List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>?) {
        // A new adapter, animator and layout manager are created on every call. The default
        // LinearLayoutManager lays the snippets out vertically.
        list = itemList
        adapter = itemList?.let {
            UniversalAdapter(itemList)
        }
        recyclerView?.itemAnimator = DefaultItemAnimator()
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        recyclerView?.let {
            // The spacing configuration is built from the new adapter, so it must be created after
            // that adapter is assigned.
            val configuration = V2ResCardType10SpacingConfiguration(adapter, context)
            rvSpacingDecoration?.let { old -> it.removeItemDecoration(old) }
            val decoration = SpacingItemDecoration(configuration)
            rvSpacingDecoration = decoration
            it.addItemDecoration(decoration)
        }
    }

    /**
     * A null item is ignored, so the view keeps showing its previous binding. Later steps read
     * visibilities that earlier steps set, so the order of the blocks matters.
     */
    override fun setData(data: ZV2RestaurantCardType17Data?) {
        if (data == null) return
        this.data = data

        setVerticalSubtitles(data)

        topTitle?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(11, data.topContainer?.title, colorAttr = R.attr.color_text_secondary)
            )
        }

        // When a background colour resolves, the title gets rounded corners. The radius is the
        // item's cornerRadius converted to pixels or, if that is absent, the default card radius.
        // Without a colour, the background is cleared so a recycled view loses the old one.
        val topTitleBgColor = ViewUtils.resolveColorOrNull(context, data.topContainer?.bgColor)
        if (topTitleBgColor != null) {
            topTitle?.setBackgroundColor(topTitleBgColor)
            val radius = data.cornerRadius?.let { ViewUtils.intToPx(it).toFloat() } ?: defaultCornerRadius.toFloat()
            ViewUtils.setRoundedBackground(0, radius, topTitle)
        } else {
            topTitle?.background = null
        }

        setTopRightIcon(data)

        title?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(
                    45,
                    data.title,
                    colorAttr = R.attr.color_text_primary,
                    maxLines = data.title?.maxLines ?: 1
                )
            )
        }

        subtitle?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(12, data.subtitle, colorAttr = R.attr.color_text_secondary)
            )
        }

        headerSeparator?.let { ViewUtils.applySeparatorType(it, data.headerSeparator) }

        // An empty rating value is treated like a missing one, and both hide the rating view.
        val displayRating = data.ratingSnippetItemData?.ifEmpty { null }
        if(displayRating != null) {
            ratingSnippet?.visibility = View.VISIBLE
            ratingSnippet?.updateRatingData(data.ratingSize, displayRating)
        }
        else ratingSnippet?.visibility = View.GONE

        // Each visual property falls back on its own. A missing or unresolvable bgColor uses the
        // surface colour attribute. An empty border colour list makes firstOrNull return null,
        // which selects the grey default. A missing border width uses the half-point default.
        resContainer?.let { container ->
            val bgColor = ViewUtils.resolveColorOrNull(context, data.bgColor)
                ?: ViewUtils.getColorFromAttr(R.attr.color_surface_primary, context)
            val parentCornerRadius = data.cornerRadius?.let { ViewUtils.intToPx(it) } ?: defaultCornerRadius
            ViewUtils.setRoundedBackground(
                container,
                bgColor,
                parentCornerRadius.toFloat(),
                ViewUtils.resolveColorOrNull(context, data.border?.colors?.firstOrNull()) ?: defaultBorderColor,
                data.border?.width?.let { ViewUtils.floatToPxInt(it) } ?: borderWidth,
                null
            )
        }

        val imageContainer = leftImageContainer
        val imageData = data.imageData

        if (imageData != null) {
            leftImage?.let { ViewUtils.setImageData(it, imageData, 1f, R.dimen.size_48) }

            // For a circle the radius is half the view's layout width, so a width of 96 px gives
            // 48. Other shapes use the border radius converted to pixels, or mini spacing when
            // there is none.
            val cornerRadius: Float = when {
                imageData.type == ImageType.CIRCLE -> {
                    leftImage?.layoutParams?.let { it.width / 2f } ?: 0f
                }
                else -> imageData.border?.radius?.let { ViewUtils.floatToPx(it) } ?: miniSpacing.toFloat()
            }

            leftImage?.cornerRadius = cornerRadius
            ViewUtils.loadImage(leftImage, imageData, null)

            // The container draws the border: surface-coloured fill, stroke from the first border
            // colour (surface colour if that is absent) and stroke width from the border width
            // (pico spacing if absent). Padding equals the border width, so the image sits inside
            // the stroke. With a border that has no width, the stroke falls back to pico spacing
            // but the padding is 0.
            if(imageData.border != null) {

                val imagecontainerCornerRadius = when {

                    imageData.type == ImageType.CIRCLE -> {
                        (imageContainer.layoutParams.width / 2).toFloat()
                    }
                    else -> imageData.border?.radius?.let { ViewUtils.floatToPx(it) } ?: miniSpacing.toFloat()
                }

                val bgColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
                val strokeColor = ViewUtils.getColorFromData(context, getListItemOrNull(0, imageData.border?.colors))
                    ?: ColorTokenResolver.getColor(context, ColorToken.COLOR_SURFACE_PRIMARY)
                val strokeWidth = imageData.border?.width?.let { ViewUtils.floatToPxInt(it) }
                    ?: ViewUtils.getDimenPx(R.dimen.sushi_spacing_pico, context)

                ViewUtils.setRoundedBackground(imageContainer, bgColor, imagecontainerCornerRadius, strokeColor, strokeWidth, null)
                ViewUtils.setViewElevation(imageContainer, resources.getDimension(R.dimen.elevation_micro), null, null)

                val padding = imageData.border?.width?.let { ViewUtils.floatToPxInt(it) } ?: 0

                imageContainer.setPadding(padding, padding, padding, padding)
            }
            else imageContainer.background = null

            ViewVisibilityUtils.show(imageContainer)

        }
        else ViewVisibilityUtils.hide(imageContainer)

        // The overlapping image repeats the left image's steps on its own views: corner radius,
        // load, bordered container or cleared background, then show or hide.
        val overlapImageData = data.overlapImageData
        if(overlapImageData != null) {
            ViewUtils.setImageData(overlapLeftImage, overlapImageData, 1f, R.dimen.size_48)
            val cornerRadius =
                if (overlapImageData.type == ImageType.CIRCLE) {
                    overlapLeftImage.layoutParams?.let { it.width / 2f } ?: 0f   // half the width → true circle
                } else {
                    overlapImageData.border?.radius?.let { ViewUtils.floatToPx(it) }
                        ?: miniSpacing.toFloat()
                }
            overlapLeftImage.cornerRadius = cornerRadius
            ViewUtils.loadImage(overlapLeftImage, overlapImageData, null)

            if (overlapImageData.border != null) {

                val imagecontainerCornerRadius =  
                    if (overlapImageData.type == ImageType.CIRCLE) {
                        (overlapLeftImageContainer.layoutParams.width / 2).toFloat()
                    } else {
                        overlapImageData.border?.radius?.let { ViewUtils.floatToPx(it) }
                            ?: miniSpacing.toFloat()
                    }

                val bgColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
                val strokeColor = ViewUtils.getColorFromData(context, getListItemOrNull(0, overlapImageData.border?.colors))
                    ?: ColorTokenResolver.getColor(context, ColorToken.COLOR_SURFACE_PRIMARY)
                val strokeWidth = overlapImageData.border?.width?.let { ViewUtils.floatToPxInt(it) }
                    ?: ViewUtils.getDimenPx(R.dimen.sushi_spacing_pico, context)

                ViewUtils.setRoundedBackground(overlapLeftImageContainer, bgColor, imagecontainerCornerRadius, strokeColor, strokeWidth, null)
                ViewUtils.setViewElevation(overlapLeftImageContainer, resources.getDimension(R.dimen.elevation_micro), null, null)
                val padding = overlapImageData.border?.width?.let { ViewUtils.floatToPxInt(it) } ?: 0

                overlapLeftImageContainer.setPadding(padding, padding, padding, padding)
            }
            else overlapLeftImageContainer.background = null

            ViewVisibilityUtils.show(overlapLeftImageContainer)
        }
        else ViewVisibilityUtils.hide(overlapLeftImageContainer)

        // An empty snippet list is treated as absent. When the adapter is null, the let block
        // evaluates to null, so the run block below also runs and hides the list that was just
        // made visible.
        val rvData = data.snippets?.ifEmpty { null }
        rvData?.let { snippets ->
            (getListItemOrNull(defaultIndex, snippets) as? HorizontalRvData)?.apply {
                internalSpacingDecoration = type23Spacing
                isDecorationAdded = false
            }
            recyclerView?.visibility = VISIBLE
            // With snippets present, the header separator shows only if the data defines one.
            headerSeparator?.visibility = if(data.headerSeparator != null) VISIBLE else GONE
            adapter?.replaceItems(snippets)
        } ?: run {
            // Reached when there are no snippets or no adapter to show them
            adapter?.clear()
            recyclerView?.visibility = GONE
            // INVISIBLE keeps the separator's space in the layout, unlike GONE. It becomes visible
            // only when a bottom button exists and the layout is expanded.
            if(headerSeparator != null) {
                headerSeparator.visibility =
                    if (data.bottomButton != null && data.snippetResponseData?.layoutData?.isExpanded == true) VISIBLE else INVISIBLE
            }
        }

        // Uses this.data, which was just set, so the Lottie setup and the animator listener work
        // on the same object.
        ToggleButtonHelper.setupLottieAnimation(topRightLottie, this.data)

        val subtitleTagData = data.subtitleTagData
        if (subtitleTagData != null) {
            // Sets the prefix icon size on the data object itself, as 12 dp converted to pixels,
            // so the change stays with the item.
            subtitleTagData.tagText?.prefixIcon?.size = ViewUtils.getDimenPx(R.dimen.dimen_12, context)

            subtitleBottomTag?.let { tagView ->
                tagView.applyTagWithDefaults(subtitleTagData)

                // The text view type comes from the tag's font when one is given, and is 31
                // otherwise.
                tagView.setTextViewType(subtitleTagData.tagText?.font?.let { ViewUtils.getTextViewType(it) } ?: 31)

                tagView.setPadding(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                )

                val gap = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                tagView.text.compoundDrawablePadding = gap
            }
        } else {
            // The tag is hidden only in this branch. The other branch does not set visibility
            // itself.
            subtitleBottomTag?.visibility = View.GONE
        }

        // Both the separator and the bottom container depend only on whether bottomContainer is
        // present.
        bottomSeparator?.visibility = if(data.bottomContainer == null) View.GONE else View.VISIBLE

        snippetBottomContainer?.visibility = if (data.bottomContainer == null) View.GONE else View.VISIBLE

        bottomContainerTitle?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(34, data.bottomContainer?.title, colorRes = R.color.sushi_grey_900)
            )
        }
        bottomContainerSubtitle?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(11, data.bottomContainer?.subtitle, colorRes = R.color.sushi_grey_600)
            )
        }

        // Each button's visibility is first set from its own button data. The bottom button's
        // visibility is then overridden further down.
        bottomContainerButton?.updateVisibility(data.bottomContainer?.buttonData, R.dimen.sushi_spacing_micro)
        bottomButton?.updateVisibility(data.bottomButton, R.dimen.sushi_spacing_micro)

        // Reads the list visibility set earlier in this method, so the snippet block must run
        // first. Extra top margin is added only when the list is GONE. The top margin is the only
        // one changed.
        bottomButton?.let {
            ViewUtils.setMargins(
                it,
                null,
                if (recyclerView?.visibility == GONE) ViewUtils.getDimenPx(R.dimen.sushi_spacing_extra, context) else 0,
                null,
                null
            )
        }

        // The bottom button shows only when the layout is expanded and a bottomButton exists. A
        // null or false isExpanded hides it, even when button data is present.
        val bottomButtonVisibility = if (data.snippetResponseData?.layoutData?.isExpanded == true) {
            if(data.bottomButton != null) View.VISIBLE else View.GONE
        } else {
            View.GONE
        }

        bottomButton?.visibility = bottomButtonVisibility

        // A null shouldRemoveElevation keeps the pico-spacing elevation. Only true removes it.
        resContainer?.translationZ = if (data.shouldRemoveElevation == true) 0f else elevationOffset.toFloat()
    }

    /**
     * Callbacks for this card on top of the general restaurant interaction. The icon callback
     * receives the clicked view and its icon data, and the bottom button callback receives the
     * action data.
     */
    interface ZV2RestaurantCardType17Listener : RestaurantInteraction {
        fun onV2Res17TopRightCircularIconClicked(id: String?, view: View, iconData: IconData?)
        fun onZV2RestaurantCardType17BottomButtonClicked(actionItemData: ActionItemData?)
    }
}
