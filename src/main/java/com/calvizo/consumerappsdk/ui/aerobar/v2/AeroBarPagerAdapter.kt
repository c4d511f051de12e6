/*
 * Builds the pages of a ViewPager-based aerobar from the AeroBarData list in aeroBarItems,
 * creating or reusing one view per position. instantiateItem chooses the v3 layout or the v2
 * layout based on AeroBarManager.isV3. It binds media, texts, the rating bar and the action
 * controls from the item at that position, and attaches listeners that carry the item and its view
 * holder. In the v2 path, a glow-style left action can start a shine animation;
 * GlowingChoicesConfig, the holder's lastCartOpenedAt and a stored preference decide whether it
 * runs. After binding, an impression event is sent once per item id, and getItemPosition makes
 * every data-set change rebuild all pages.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.PagerAdapter
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.ui.customviews.feedbackRatingBar.FeedbackRatingBarData
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.resolveSpacingDimen
import com.calvizo.calvizoCommonsKit.utils.extensions.showIf
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.aerobar.v2.animation.AeroBarViewAnimationListener
import com.calvizo.consumerappsdk.ui.aerobar.v2.animation.GlowingChoicesConfig
import com.calvizo.consumerappsdk.ui.aerobar.v2.models.AeroBarData
import com.calvizo.devicedetails.DeviceDetails
import com.calvizo.preferences.PreferencesManager
import com.daldelia.blinkitanalytics.ImpressionAnalytics
import com.daldelia.quickdelivery.base.tracking.AnalyticsDefaultValue
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.media.Media
import java.util.concurrent.TimeUnit

/**
 * The nullable context is used only to get the LayoutInflater for page layouts. Other resources
 * and drawables come from ResourceUtils or from the item views' own contexts.
 */
class AeroBarPagerAdapter(val context: Context?) : PagerAdapter() {
    /**
     * Public, mutable list behind the pager: getCount returns its size and instantiateItem reads
     * it by position. Under the PagerAdapter contract, changes to it must be followed by
     * notifyDataSetChanged before the pager shows them.
     */
    val aeroBarItems: ArrayList<AeroBarData> = ArrayList()
    /**
     * Ids that already produced an AerobarShown impression. This class only ever adds to the list,
     * so an id is reported at most once for the life of the adapter, even if its item is removed
     * and added back.
     */
    val shownIds: ArrayList<String> = ArrayList()

    override fun getCount(): Int = aeroBarItems.size

    /**
     * instantiateItem returns the page view itself as the page key, so a page matches only its own
     * view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    /**
     * Detaches the page view from the pager; any key that is not a View is ignored.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (`object` as? View)?.let { container.removeView(it) }
    }

    /**
     * Binds the item at position into a page view and returns that view as the page key. A view
     * already in the container tagged with this position is reused and re-bound instead of
     * inflating a duplicate. With no item at the position, the v3 page is hidden, the v2 page is
     * left unbound, and no impression is sent.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val aeroBarData: AeroBarData? = CommonUtils.getOrNull(position, aeroBarItems)
        @SuppressLint("InflateParams")
        val itemView: View
        // Chooses the layout and binding style for every page built while the flag holds; both
        // branches share the reuse-by-tag and analytics steps.
        if (AeroBarManager.isV3) {
            // The layout is inflated without a parent and then added to the container by hand. The
            // position tag lets a later call for the same position find this view through
            // findViewWithTag.
            itemView =
                container.findViewWithTag<View>(position) ?: LayoutInflater.from(context)
                    .inflate(R.layout.layout_aerobar_item_v3, null).apply {
                        tag = position
                        container.addView(this)
                    }
            // A new v3 holder wraps the view on each call, so all bound state comes from the
            // current item.
            val aeroBarViewHolder = com.calvizo.consumerappsdk.ui.aerobar.v3.AeroBarViewHolder(itemView)
            // Hides the whole v3 page when there is no item for this position.
            if (aeroBarData == null) {
                aeroBarViewHolder.binding.root.visibility = View.GONE
            }
            aeroBarData?.let {
                aeroBarViewHolder.aeroBarData = it
                // Prefers the item's own imageData. Otherwise it builds a square ImageData (aspect
                // ratio 1) from imageUrl; with neither field, the result is null.
                val imageData = it.imageData ?: it.imageUrl?.let {
                    (ImageData(it, aspectRatio = 1.0f))
                }
                aeroBarViewHolder.binding.mediaView.apply {
                    // Both the lottie and the image fallback are passed with the "lottie" media type
                    val media = it.lottieUrl?.let {
                        // A lottie URL takes priority over the image. If both are missing,
                        // setMedia receives null.
                        Media("lottie", AnimationData(it, heightRatio = 1.0f))
                    } ?: imageData?.let {
                        Media("lottie", it)
                    }

                    setMedia(media)
                }
                // The item's title goes into the view named footer, built from titleTextData and
                // title with text type 52; the view named title receives the action text below.
                ViewUtils2.setTextData(
                    aeroBarViewHolder.binding.footer,
                    ZTextData.Companion.create(
                        52,
                        it.titleTextData,
                        it.title
                    )
                )
                // The subtitle uses text type 21, with sushi_grey_700 passed as its color
                // resource.
                ViewUtils2.setTextData(
                    aeroBarViewHolder.binding.subtitle,
                    ZTextData.Companion.create(
                        21,
                        it.subtitleTextData,
                        it.subtitle,
                        colorResId = com.calvizo.consumerappsdk.R.color.sushi_grey_700
                    )
                )

                // Uses leftActionText when non-empty. Otherwise, unless the right icon action is
                // shown, it uses rightActionTextData.text, then rightActionText. For example, an
                // empty left text, showRightIconAction false and rightActionTextData.text "View"
                // give "View"; with showRightIconAction true the result is null.
                val primaryText = it.leftActionText?.takeIf { it.isNotEmpty() } ?: run {
                    if (it.showRightIconAction) null else it.rightActionTextData?.text?.takeIf { it.isNotEmpty() } ?: it.rightActionText?.takeIf { it.isNotEmpty() }
                }

                aeroBarViewHolder.binding.title.apply {
                    text = primaryText
                    // The isNotEmpty checks above let whitespace-only text through, but showIf
                    // hides the view for null or blank text as well.
                    showIf(!primaryText.isNullOrBlank())
                }

                // The icon is visible only when showRightIconAction is set, which is also the case
                // that removes the right texts from primaryText.
                aeroBarViewHolder.binding.icon.visibility =
                    if (it.showRightIconAction) View.VISIBLE else View.GONE

                // The rating bar is visible only with aerobarRatingData, but it is configured on
                // every bind either way.
                aeroBarViewHolder.binding.ratingBar.apply {
                    showIf(it.aerobarRatingData != null)
                    // Resolves the star size through resolveSpacingDimen with dimen_0 as its
                    // fallback. A missing rating data or size falls back to this module's
                    // R.dimen.dimen_0; starSpacing follows the same rule.
                    val ratingSize = it.aerobarRatingData?.ratingBarSize?.let { ratingSize ->
                        resolveSpacingDimen(ratingSize, com.calvizo.calvizoCommonsKit.R.dimen.dimen_0)
                    } ?: R.dimen.dimen_0
                    val starSpacing = it.aerobarRatingData?.starSpacing?.let { starSpacing ->
                        resolveSpacingDimen(starSpacing, com.calvizo.calvizoCommonsKit.R.dimen.dimen_0)
                    } ?: R.dimen.dimen_0
                    // Starts at rating 0 with filled and outline star drawables loaded from
                    // ResourceUtils.context.
                    val feedbackRatingBarData = FeedbackRatingBarData(0, ratingSize, starSpacing).also { feedbackRatingBarData ->
                        feedbackRatingBarData.starsFilledDrawable =
                            ResourceUtils.context.getDrawable(com.calvizo.calvizoCommonsKit.R.drawable.feedback_rating_star)
                        feedbackRatingBarData.starsBorderDrawable =
                            ResourceUtils.context.getDrawable(com.calvizo.calvizoCommonsKit.R.drawable.feedback_rating_star_outline)
                    }
                    ratingData = feedbackRatingBarData
                    // Lays the stars out with sushi_spacing_page_side passed for both spacing
                    // arguments.
                    applyStarLayout(
                        ratingData,
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                    )
                }

                // Called on every instantiation of this page. Because getItemPosition forces
                // rebuilds, the same item can trigger it more than once.
                it.aeroBarClickListener?.onInitActions(it)
            }
        } else {
            // Same reuse-by-tag or inflate-and-add step as the v3 branch, using the v2 layout.
            itemView =
                container.findViewWithTag<View>(position) ?: LayoutInflater.from(context)
                    .inflate(R.layout.layout_aerobar_item_v2, null).apply {
                        tag = position
                        container.addView(this)
                    }
            // A fresh v2 holder wraps the view on each call; the view references below are read
            // once from it and used throughout the binding.
            val viewHolder = AeroBarViewHolder(itemView)

            val rightIcon = viewHolder.rightIcon
            val imageContainer = viewHolder.imageContainer
            val actionContainer = viewHolder.actionContainer
            // Everything up to the end of this block binds the v2 page; with no item, the view
            // keeps whatever it showed before or its inflated defaults.
            aeroBarData?.let { data ->
                viewHolder.aeroBarData = data
                viewHolder.rootView.apply {
                    // A missing contentDescription clears the root's description rather than
                    // leaving an older one.
                    contentDescription = data.contentDescription?.accessibilityTextToRead
                }
                val clickListener = data.aeroBarClickListener
                // When shown, the rating resets to 0 and gets a new listener for this item on each
                // bind, so a reused view does not keep a previous rating.
                if (data.isRatingSnippetVisible) {
                    viewHolder.ratingBar.apply {
                        visibility = View.VISIBLE
                        setRating(0)
                        setOnRatingChangeListener(AeroBarRatingListener(clickListener, data, viewHolder))
                    }
                } else {
                    viewHolder.ratingBar.visibility = View.GONE
                }

                val compoundBtnActionTitleData = data.compoundBtnActionTitleData
                val spacingMini = viewHolder.spacingMini
                val spacingFemto = viewHolder.spacingFemto
                val compoundTitle = compoundBtnActionTitleData?.text
                val compoundContainer = viewHolder.compoundContainer
                // The compound button appears only when its title data has non-empty text;
                // otherwise it is hidden and made unclickable below.
                if (compoundBtnActionTitleData != null && compoundTitle != null && compoundTitle.isNotEmpty()) {
                    compoundContainer.visibility = View.VISIBLE
                    //Padding and background
                    var minWidth =
                        viewHolder.rootView.resources.getDimensionPixelOffset(R.dimen.aerobar_compound_button_min_width)
                    // Default fill is themeColor500. The border below uses the same default, so
                    // without overrides fill and border match.
                    var color = ThemeUtils.getThemeColor(
                        R.attr.themeColor500,
                        viewHolder.rootView.context
                    )
                    if (data.compoundBtnActionBgColor != null) {
                        ViewUtils2.getColorFromData(
                            viewHolder.rootView.context,
                            data.compoundBtnActionBgColor
                        )?.let {
                            color = it
                            minWidth = 0
                        }
                    }
                    var borderColor = ThemeUtils.getThemeColor(
                        R.attr.themeColor500,
                        viewHolder.rootView.context
                    )
                    if (data.compoundBtnActionBorderColor != null) {
                        ViewUtils2.getColorFromData(
                            viewHolder.rootView.context,
                            data.compoundBtnActionBorderColor
                        )?.let {
                            borderColor = it
                            minWidth = 0
                        }
                    }
                    compoundContainer.minimumWidth = minWidth
                    // spacingMini is a dimension resource, turned into pixels here to serve as the
                    // corner radius; the stroke is sushi_spacing_pico thick.
                    val cornerRadius = viewHolder.rootView.resources.getDimensionPixelOffset(
                        spacingMini
                    ).toFloat()
                    val strokeWidth =
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                    ViewBackgroundUtils.setStrokedBackground(
                        compoundContainer,
                        color,
                        cornerRadius,
                        borderColor,
                        strokeWidth
                    )
                    //Bind title and subtitle
                    AeroBarViewHolder.bindTextData(viewHolder.compoundTitle, data.compoundBtnActionTitleData, 32)
                    viewHolder.compoundSubtitle.apply {
                        // Subtitle text type 11. A suffix icon switches the first padding value to
                        // suffixIconSpacing; otherwise all four sides use spacingFemto.
                        AeroBarViewHolder.bindTextData(this, data.compoundBtnActionSubtitleData, 11)
                        //Padding
                        if (data.compoundBtnActionSubtitleData?.suffixIcon != null) {
                            ViewUtils2.setPaddingDimens(
                                this,
                                viewHolder.suffixIconSpacing,
                                spacingFemto,
                                spacingFemto,
                                spacingFemto
                            )
                        } else {
                            ViewUtils2.setPaddingDimens(this, spacingFemto, spacingFemto, spacingFemto, spacingFemto)
                        }
                    }

                    //Click Listeners
                    compoundContainer.setOnClickListener(
                        AeroBarClickListener(
                            clickListener,
                            data,
                            viewHolder
                        )
                    )
                } else {
                    // Clearing the listener keeps a reused view from firing an earlier item's
                    // compound action while hidden.
                    compoundContainer.visibility = View.GONE
                    compoundContainer.setOnClickListener(null)
                }

                // Image source order: a non-empty imageUrl first, then a non-zero imageResourceId;
                // with neither, the image view is hidden.
                val imageUrl = data.imageUrl
                val imageView = viewHolder.imageView
                if (imageUrl?.isNotEmpty() == true) {
                    imageView.visibility = View.VISIBLE
                    ViewUtils2.setImageData(
                        imageView,
                        ZImageData.Companion.fromImageData(ImageData(data.imageUrl ?: "")),
                        null
                    )
                    // Items with type 5 get qd_circular_yellow_bg behind the loaded image.
                    if (data.type == 5) {
                        imageView.background =
                            ResourceUtils.context.getDrawable(R.drawable.qd_circular_yellow_bg)
                    }
                } else if (data.imageResourceId != 0) {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(data.imageResourceId)
                } else {
                    imageView.visibility = View.GONE
                }

                val animatedImage = viewHolder.animatedImage
                // Runs after the image step, so a lottie URL hides the image view even when an
                // image was just bound.
                if (data.lottieUrl?.isNotEmpty() == true) {
                    imageView.visibility = View.GONE
                    animatedImage.visibility = View.VISIBLE
                    animatedImage.setAnimationFromUrl(data.lottieUrl)
                } else {
                    animatedImage.visibility = View.GONE
                }

                // Made visible here, then set again from isShowProgress further down; the later
                // step decides the final state.
                viewHolder.progressBar.visibility = View.VISIBLE

                val titleTextData = data.titleTextData
                val titleView = viewHolder.titleView
                if (titleTextData != null) {
                    // Text data binds with text type 57; otherwise the plain title is shown with
                    // text type 33.
                    AeroBarViewHolder.bindTextData(titleView, data.titleTextData, 57)
                } else {
                    titleView.setTextViewType(33)
                    titleView.text = data.title
                }

                val subtextView = viewHolder.subtextView
                // Shown if either the plain subtitle or the subtitle data has text; the data form
                // is bound whenever it is non-null.
                if ((data.subtitle?.isNotEmpty() == true ||
                            data.subtitleTextData?.text?.isNotEmpty() == true)
                ) {
                    subtextView.visibility = View.VISIBLE
                    if (data.subtitleTextData != null) {
                        AeroBarViewHolder.bindTextData(subtextView, data.subtitleTextData, 21)
                    } else {
                        // The plain subtitle uses text type 12 and the theme's secondary text
                        // color.
                        subtextView.setTextViewType(12)
                        subtextView.setTextColor(
                            ViewUtils2.getAttrColor(
                                android.R.attr.textColorSecondary,
                                viewHolder.rootView.context
                            )
                        )
                        subtextView.text = data.subtitle
                    }
                } else {
                    subtextView.visibility = View.GONE
                }

                val leftActionText = data.leftActionText
                val leftActionButton = viewHolder.leftActionContainer
                val leftActionIcon = viewHolder.leftIcon
                val leftActionSolidButton = viewHolder.leftButton
                // A non-empty left text picks one of three controls: the icon (listener code 1),
                // the glow button (code 2) or the solid button (code 3). Exactly one of them is
                // visible; empty text hides all three.
                if (leftActionText?.isNotEmpty() == true) {
                    if (data.showLeftIconAction) {
                        leftActionButton.visibility = View.GONE
                        leftActionSolidButton.visibility = View.GONE
                        leftActionIcon.visibility = View.VISIBLE
                        leftActionIcon.text = data.leftActionText
                        leftActionIcon.setOnClickListener(
                            AeroBarClickListener(
                                viewHolder,
                                clickListener,
                                data,
                                1
                            )
                        )

                    } else if (data.canShowGlowAnimation) {
                        leftActionIcon.visibility = View.GONE
                        leftActionSolidButton.visibility = View.GONE
                        leftActionButton.visibility = View.VISIBLE

                        // The glow button shows the left text lowercased, in the okra font at
                        // size_5 pixels, with padding around the font removed.
                        val buttonText = data.leftActionText?.lowercase()
                        val leftActionButtonView = viewHolder.leftSolidButton

                        leftActionButtonView.apply {
                            text = buttonText
                            minWidth = ResourceUtils.getDimensionPixelOffset(spacingFemto)
                            typeface =
                                ResourcesCompat.getFont(ResourceUtils.context, R.font.okra)
                            setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                ResourceUtils.getDimension(R.dimen.size_5)
                            )
                            includeFontPadding = false
                            cornerRadius = ResourceUtils.getDimensionPixelOffset(spacingMini)
                            // Time since the holder's lastCartOpenedAt, in seconds. For example,
                            // with an inactive delay of 5, a value set 10 s ago lets the glow
                            // checks run, while 3 s ago skips them.
                            val lastOpenedAgo = System.currentTimeMillis() - viewHolder.lastCartOpenedAt
                            val secondsAgo = TimeUnit.MILLISECONDS.toSeconds(lastOpenedAgo)

                            if (secondsAgo >= GlowingChoicesConfig.glowingChoicesInactiveDelay) {
                                // Every return@apply leaves only the apply block. The text and
                                // font set above stay, and the click listener after the block is
                                // still attached.
                                val appSharedPreferencesWrapper = try {
                                    PreferencesManager.getAppStorePreferences()
                                } catch (e: Exception) {
                                    return@apply
                                }
                                try {
                                    // Reads the stored time for "aerobar_view_cart", with 0
                                    // meaning nothing is stored; any read failure skips the
                                    // animation.
                                    val lastOpenedAt =
                                        appSharedPreferencesWrapper.getLong("aerobar_view_cart", 0L)
                                    if (GlowingChoicesConfig.glowingChoicesEnabled.not()) {
                                        return@apply
                                    }
                                    // In show-once mode, any stored non-zero time blocks the glow.
                                    // Otherwise a cooldown in minutes applies: with a cooldown of
                                    // 30, a time stored 20 minutes ago blocks it and 40 minutes
                                    // ago allows it.
                                    if (GlowingChoicesConfig.glowingChoicesShowOnlyOnce) {
                                        if (lastOpenedAt != 0L) {
                                            return@apply
                                        }
                                    } else {
                                        val elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - lastOpenedAt)
                                        if (elapsedMinutes < GlowingChoicesConfig.glowingChoicesCoolDown) {
                                            return@apply
                                        }
                                    }
                                } catch (e: Exception) {
                                    return@apply
                                }
                                // Set before the target and config checks, so a bind shortly after
                                // this one skips the glow even if no animation is created.
                                viewHolder.lastCartOpenedAt = System.currentTimeMillis()
                                val repeatCount = GlowingChoicesConfig.glowingChoicesRepeatCount
                                val inactiveDelay = GlowingChoicesConfig.glowingChoicesInactiveDelay
                                val targetView = viewHolder.aeroShine

                                // An animation needs the aeroShine view, at least one run and a
                                // non-negative delay; otherwise any stored animator reference is
                                // cleared.
                                if (targetView == null || repeatCount <= 0 || inactiveDelay < 0) {
                                    viewHolder.pulseAnimator = null
                                    return@apply
                                }

                                viewHolder.pulseAnimator = try {
                                    // Travel distance is the root view's width times 1.12; for
                                    // example, a root width of 1000 px gives 1120 px. A root not
                                    // yet laid out (width 0) falls back to the screen width.
                                    val viewWidth = if (targetView.rootView.width == 0) {
                                        DeviceDetails.getScreenWidthFloat(DeviceDetails)
                                    } else {
                                        targetView.rootView.width * 1.12f
                                    }
                                    val animation = ObjectAnimator.ofFloat(
                                        targetView,
                                        "translationX",
                                        0f,
                                        viewWidth
                                    ).apply {
                                        // Each run lasts 1800 ms. With a repeat count of 3,
                                        // setRepeatCount(2) gives three runs in total. An
                                        // ObjectAnimator's start delay applies only before the
                                        // first run.
                                        duration = 1800L
                                        interpolator = AccelerateInterpolator()
                                        setRepeatCount(repeatCount - 1) //Subtracting 1 as animation is running for 1st time
                                        startDelay = TimeUnit.SECONDS.toMillis(inactiveDelay)
                                    }

                                    // The key is added at most once, so the pending list holds no
                                    // duplicates.
                                    val pendingSeenIds = GlowingChoicesConfig.pendingSeenIds
                                    if (!pendingSeenIds.contains("aerobar_view_cart")) {
                                        pendingSeenIds.add("aerobar_view_cart")
                                    }
                                    // The listener receives both the target and this animator. The
                                    // started animator becomes the holder's pulseAnimator, and any
                                    // failure while building it leaves null there.
                                    animation.addListener(AeroBarViewAnimationListener(targetView, animation))
                                    animation.start()
                                    animation
                                } catch (e: Exception) {
                                    null
                                }
                            }
                        }

                        // Attached whatever the glow checks decided, so the button stays clickable
                        // without the animation.
                        leftActionButtonView.setOnClickListener(
                            AeroBarClickListener(
                                viewHolder,
                                clickListener,
                                data,
                                2
                            )
                        )
                    } else {
                        leftActionIcon.visibility = View.GONE
                        leftActionButton.visibility = View.GONE
                        leftActionSolidButton.visibility = View.VISIBLE
                        leftActionSolidButton.text = data.leftActionText
                        leftActionSolidButton.setOnClickListener(
                            AeroBarClickListener(
                                viewHolder,
                                clickListener,
                                data,
                                3
                            )
                        )

                    }
                } else {
                    leftActionSolidButton.visibility = View.GONE
                    leftActionButton.visibility = View.GONE
                    leftActionIcon.visibility = View.GONE
                }

                // Comparing with true treats a null flag as false.
                if (data.isCanShowtimeSuffixIcon == true) {
                    viewHolder.titleSuffixIcon.visibility = View.VISIBLE
                } else {
                    viewHolder.titleSuffixIcon.visibility = View.GONE
                }

                // Size and elevation use the item's values when given, else the
                // nitro_between_padding and elevation_small dimensions. They are applied even when
                // the icon ends up hidden.
                rightIcon.apply {
                    textSize = data.rightIconSize?.toFloat() ?: ResourceUtils.getDimension(
                        R.dimen.nitro_between_padding
                    )
                    elevation = data.rightIconElevation?.toFloat() ?: ResourceUtils.getDimension(
                        R.dimen.elevation_small
                    )
                }
                val rightActionText = data.rightActionText
                val rightActionButton = viewHolder.rightButton

                // A right action exists when either the plain text or the text data is non-empty.
                // showRightIconAction then chooses between the cross icon (listener code 4) and
                // the text button (code 5).
                if ((rightActionText != null && rightActionText.isNotEmpty()) ||
                    (data.rightActionTextData != null && data.rightActionTextData?.text?.isNotEmpty() == true)
                ) {
                    if (data.showRightIconAction) {
                        rightIcon.visibility = View.VISIBLE
                        AccessibilityUtils.setAccessibilityDescription(rightIcon, data.rightIconTalkBackText)
                        rightActionButton.visibility = View.GONE
                        ViewUtils2.setIconData(
                            rightIcon,
                            IconData(ResourceUtils.getString(R.string.qd_icon_cross))
                        )
                        rightIcon.contentDescription = data.rightActionTalkBackText
                        rightIcon.setOnClickListener(
                            AeroBarClickListener(
                                viewHolder,
                                clickListener,
                                data,
                                4
                            )
                        )
                    } else {
                        rightIcon.visibility = View.GONE
                        rightActionButton.visibility = View.VISIBLE
                        rightActionButton.contentDescription = data.rightActionTalkBackText
                        // Plain text wins and is shown in all caps. Otherwise the text data is
                        // shown as given, with isAllCaps reset so a reused button does not keep
                        // caps.
                        if (data.rightActionText?.isNotEmpty() == true) {
                            rightActionButton.text = data.rightActionText
                            rightActionButton.isAllCaps = true
                        } else {
                            rightActionButton.isAllCaps = false
                            rightActionButton.text = data.rightActionTextData?.text
                        }
                        rightActionButton.setOnClickListener(
                            AeroBarClickListener(
                                viewHolder,
                                clickListener,
                                data,
                                5
                            )
                        )
                    }
                } else {
                    // With no right action text, both right controls are hidden.
                    rightActionButton.visibility = View.GONE
                    rightIcon.visibility = View.GONE
                }
                //show action container only if a right action, rating or compound action exists else hide it
                actionContainer.showIf(
                    data.rightActionText?.isNotEmpty() == true ||
                            data.isRatingSnippetVisible ||
                            data.rightActionTextData?.text?.isNotEmpty() == true ||
                            data.compoundBtnActionTitleData?.text?.isNotEmpty() == true
                )

                // Tapping anywhere on the page uses the constructor with the item first, separate
                // from the per-control listeners.
                viewHolder.rootView.setOnClickListener(
                    AeroBarClickListener(
                        data,
                        clickListener,
                        viewHolder
                    )
                )

                // Final progress state; it overrides the visibility set earlier in this binding.
                if (data.isShowProgress) {
                    viewHolder.progressBar.visibility = View.VISIBLE
                } else {
                    viewHolder.progressBar.visibility = View.GONE
                }

                // The image area stays visible if there is any media or a progress indicator to
                // show.
                if (data.lottieUrl?.isNotEmpty() == true || data.imageResourceId != 0 || data.imageUrl?.isNotEmpty() == true || data.isShowProgress) {
                    imageContainer.visibility = View.VISIBLE
                } else {
                    imageContainer.visibility = View.GONE
                }
                // Reads visibilities set above, so it must stay after all action bindings. The
                // third padding value is spacingNano when no action control or rating bar is
                // visible, and spacingMicro otherwise.
                if (rightIcon.visibility == View.GONE && rightActionButton.visibility == View.GONE
                    && leftActionIcon.visibility == View.GONE && leftActionButton.visibility == View.GONE
                    && leftActionSolidButton.visibility == View.GONE && viewHolder.ratingBar.visibility == View.GONE
                ) {
                    ViewUtils2.setPaddingDimens(
                        compoundContainer,
                        spacingFemto,
                        spacingFemto,
                        viewHolder.spacingNano,
                        spacingFemto
                    )
                } else {
                    ViewUtils2.setPaddingDimens(
                        compoundContainer,
                        spacingFemto,
                        spacingFemto,
                        viewHolder.spacingMicro,
                        spacingFemto
                    )
                }
            }
        }
        // Items without an id send no event. order_state carries the item's title, and missing
        // values fall back to the default string.
        aeroBarData?.id?.let {
            if (!shownIds.contains(it)) {
                val analyticsMap = HashMap<String, String>()
                analyticsMap["event_name"] = AnalyticsEvent.AerobarShown.event
                analyticsMap["order_state"] = aeroBarData.title ?: AnalyticsDefaultValue.STRING.value
                analyticsMap["aerobar_id"] = aeroBarData.id ?: AnalyticsDefaultValue.STRING.value
                ImpressionAnalytics.trackEvent(analyticsMap)
                shownIds.add(it)
            }
        }
        // This view is the key that isViewFromObject matches and destroyItem removes.
        return itemView
    }

    /**
     * Every page counts as changed, so notifyDataSetChanged makes the pager destroy and re-create
     * each page, which runs the binding again.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
