/*
 * Defines a composite header view: a LinearLayout that inflates the location_snippet layout, finds
 * all its child views once in init, and then lets callers set a location title and subtitle, up to
 * three action icons, a left action and image, a profile header and a GPS-off tag. The
 * screen-reader text for the location area lives on locationContainer and is rewritten by every
 * title and subtitle setter. Whichever of those ran last decides what is read, and the title
 * setters hide the subtitle, so setSubtitle must follow setTitle. mainHandler holds only the tag's
 * delayed fade-out; setGPSOffTag cancels it before each new schedule and onDetachedFromWindow
 * cancels it too.
 */
package com.zomato.android.zcommons.tabbed.location

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import androidx.core.widget.TextViewCompat
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.resolveColorOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setBackgroundWithRadii
import com.zomato.ui.atomiclib.utils.setBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.zimageloader.ZImageLoader

class LocationSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val tagListener: LocationTagListener? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Public so callers can style the title directly; both setTitle overloads and setTitleColor
     * write to it.
     */
    val locationTitle: ZTextView
    /**
     * Assigned twice in init, and the lookup inside locationContainer is the one kept.
     */
    private var subtitle: ZTextView
    private val subtitleSuffixImage: ZRoundedImageView
    private val profileTextIcon: ZTextView
    /**
     * Nullable, and every access here is null-safe, including the fade-out in the companion
     * object.
     */
    private val gpsOffTagView: ZTextView?
    private val rootContainer: ConstraintLayout
    private val profileImageView: ZCircularImageView
    /**
     * When this view is visible, getProfileImage returns it in place of profileImageView.
     */
    private val profileAnimation: ZLottieAnimationView
    private val highlight: View
    private val chatHighlight: View

    private val leftAction: ViewGroup
    var leftActionIconFontView: ZIconFontTextView

    var action1: ViewGroup
    val firstActionIcon: ZIconFontTextView

    private val secondAction: View
    val secondActionIcon: ZIconFontTextView

    /**
     * Hidden whenever setSecondActionVisibility(true) runs, so the pill and the second action are
     * not shown together by that call.
     */
    val rightPillContainer: FrameLayout

    private val thirdAction: View
    private val thirdActionIcon: ZIconFontTextView

    private val locationContainer: ViewGroup
    private val innerContainer: LinearLayout
    private val headerContainer: ConstraintLayout
    val leftImage: ZRoundedImageView

    private val profileContainer: FrameLayout

    private val bottomSpace: Space

    /**
     * Lazy, so no Handler exists until a tag fade is first scheduled or cleared. Clearing all its
     * callbacks is safe only because the fade is the one thing ever posted to it.
     */
    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val langNotificationDot: View

    /**
     * Switches the header to text mode by hiding the image view. It does not make profileTextIcon
     * visible, so the caller must control that.
     */
    private fun setProfileTextIcon(imageData: ImageData) {
        profileImageView.visibility = View.GONE
        val textData = ZTextData.create(
            26,
            imageData.overlayText
        )
        profileTextIcon.bindTextData(textData)
        // A gradient wins over the plain background colour; both get the same corner radius.
        val profileIconRadius = resources.getDimension(R.dimen.size_40)
        imageData.gradient?.let {
            ViewUtils2.setGradientBackground(profileTextIcon, it, GradientDrawable.Orientation.LEFT_RIGHT, profileIconRadius)
        } ?: ViewUtils2.setRoundedBackground(
            profileTextIcon,
            ViewUtils2.getColorFromData(context, imageData.bgColor),
            profileIconRadius
        )
    }

    private val underline: ZRoundedImageView

    // The animation view is shown instead of the static image while it is visible
    fun getProfileImage(): AppCompatImageView {
        return if (profileAnimation.visibility == View.VISIBLE) {
            profileAnimation
        } else {
            profileImageView
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending tag fade-out so it cannot run after the view has left the window.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Only the exact string "center" centres the content. Null or any other value aligns it to the
     * start.
     */
    fun setAlignmentToLocationContainer(alignment: String?) {
        if (alignment == "center") {
            innerContainer.apply {
                // A horizontal bias of 0.5 centres the inner container between its constraints,
                // and 0 pins it to the start. The safe cast gives null when the parent does not
                // use ConstraintLayout params.
                val params = (layoutParams as? ConstraintLayout.LayoutParams)
                params?.horizontalBias = 0.5f
                layoutParams = params
            }
            headerContainer.apply {
                // Changes only the gravity on the header's existing LinearLayout params, without
                // assigning them back.
                val params = (layoutParams as? LinearLayout.LayoutParams)
                params?.gravity = Gravity.CENTER
            }
        } else {
            innerContainer.apply {
                val params = (layoutParams as? ConstraintLayout.LayoutParams)
                params?.horizontalBias = 0f
                layoutParams = params
            }

            headerContainer.apply {
                val params = (layoutParams as? LinearLayout.LayoutParams)
                params?.gravity = Gravity.START
            }
        }
    }

    fun setBackGroundColor(backGroundColor: Int) {
        rootContainer.setBackgroundColor(backGroundColor)
    }

    /**
     * height is a dimension resource id, not pixels; it is converted to a pixel offset before use.
     */
    fun setBottomSpaceHeight(height: Int) {
        bottomSpace.layoutParams = bottomSpace.layoutParams.apply {
            this.height = ResourceUtils.getDimensionPixelOffset(height)
        }
    }

    fun setFirstActionClickListener(listener: OnClickListener) {
        action1.setOnClickListener(listener)
    }

    fun setFirstActionColor(color: Int) {
        firstActionIcon.setTextColor(color)
    }

    fun setFirstActionVisibility(enabled: Boolean) {
        action1.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * A null snippet or a null locationTag hides the tag and clears its background. Otherwise the
     * tag text, colour and optional fade-out are applied, and the impression is reported once per
     * tag object.
     */
    fun setGPSOffTag(locationSnippetData: LocationSnippetData?) {
        val gpsOffTagTextview = this.gpsOffTagView
        if (locationSnippetData?.locationTag != null) {
            val locationtag = locationSnippetData.locationTag
            locationtag?.apply {
                if (isTracked.not()) {
                    // The elvis branch runs when tagListener is null, so a listener, when given,
                    // replaces the analytics fallback.
                    tagListener?.onTagClicked(locationtag) ?: UiLibBridge.delegate?.run {
                        AnalyticsTrackingProvider().dispatchTrackingData(locationtag)
                    }
                    // The tag object keeps this flag, so binding the same tag again does not
                    // report it a second time.
                    locationtag.isTracked = true
                }
                gpsOffTagTextview?.visibility = View.VISIBLE
                gpsOffTagTextview?.setTextData(
                    ZTextData.create(
                        11,
                        locationtag.tagText,
                        colorRes = R.color.sushi_white
                    )
                )

                val colorContext1 = gpsOffTagTextview?.context
                val tagColorData1 = locationtag.tagColorData
                // Falls back to themeColor500. It is replaced only when tagColorData is present
                // and resolves to a colour on the tag view's context.
                var bgColor1 = ResourceUtils.getThemeColor(R.attr.themeColor500)
                if (tagColorData1 != null && colorContext1.resolveColorOrNull(tagColorData1) != null) {
                    bgColor1 = colorContext1!!.resolveColor(tagColorData1) ?: bgColor1
                }

                val colorContext2 = gpsOffTagTextview?.context
                val tagColorData2 = locationtag.tagColorData
                var bgColor2 = ResourceUtils.getThemeColor(R.attr.themeColor500)
                if (tagColorData2 != null && colorContext2.resolveColorOrNull(tagColorData2) != null) {
                    bgColor2 = colorContext2!!.resolveColor(tagColorData2) ?: bgColor2
                }

                val cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_micro)
                // Gives the tag a rounded background with a micro-spacing corner radius, using the
                // two colours worked out above.
                ViewUtils.setRoundedBackground(
                    gpsOffTagTextview,
                    bgColor1,
                    bgColor2,
                    cornerRadius
                )

                // tagFadeOutTime is in seconds. A value of 3 posts the fade at 3000 ms, and the
                // fade then runs for 700 ms. Any fade still pending is removed first, so only the
                // latest bind's schedule fires. Inside run, this is the number, so the view is
                // reached as this@LocationSnippet.
                locationSnippetData.tagFadeOutTime?.run {
                    mainHandler.removeCallbacksAndMessages(null)
                    mainHandler.postDelayed({
                        animateGpsOffTag(this@LocationSnippet)
                    }, this * 1000L)

                } ?: mainHandler.apply {
                    this.removeCallbacksAndMessages(null)
                    gpsOffTagTextview?.visibility = View.VISIBLE
                }
            }
        } else {
            gpsOffTagTextview?.background = null
            gpsOffTagTextview?.visibility = View.GONE
        }

    }

    /**
     * Both header views get the same action, so the header responds whether it shows an image or a
     * text icon.
     */
    fun setHeaderClickListener(clickAction: () -> Unit) {
        profileImageView.setOnClickListener {
            clickAction.invoke()
        }
        profileTextIcon.setOnClickListener {
            clickAction.invoke()
        }
    }

    /**
     * Puts the header in image mode: the text icon is hidden and the URL is loaded into
     * profileImageView.
     */
    fun setHeaderImage(imageUrl: String) {
        profileTextIcon.visibility = View.GONE
        profileImageView.visibility = View.VISIBLE
        ZImageLoader.loadImageAuto(
            profileImageView,
            imageUrl,
            null
        )
    }

    fun setHeaderImageAccessibilityText(talkbackText: String?) {
        profileImageView?.contentDescription = talkbackText
    }

    fun setHeaderVisibility(visible: Boolean) {
        profileContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The lambda's Boolean result is ignored, because a click listener returns nothing.
     */
    fun setLeftActionClickListener(leftActionClickAction: () -> Boolean) {
        leftAction.setOnClickListener {
            leftActionClickAction.invoke()
        }
    }

    fun setLeftActionColor(color: Int) {
        leftActionIconFontView.setTextColor(color)
    }

    fun setLeftActionTalbackText(talkbackText: String) {
        AccessibilityUtils.setAccessibilityDescription(leftAction, talkbackText)
    }

    fun setLeftActionVisibility(enabled: Boolean) {
        leftAction.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun setLeftImage(leftImageData: ImageData?) {
        leftImage.setImageData(leftImageData, null)
    }

    fun setLocationClickListener(listener: OnClickListener) {
        locationContainer.setOnClickListener(listener)
    }

    fun setLocationUnderlineVisible(enabled: Boolean) {
        underline.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * The dot is hidden first and shown again only for true, so both null and false leave it
     * hidden.
     */
    fun setProfileDotVisible(show: Boolean?) {
        highlight.visibility = View.GONE
        show?.takeIf { it } ?.apply {
            highlight.visibility = View.VISIBLE
        }
    }

    fun setSecondActionClickListener(clickListener: OnClickListener) {
        secondAction.setOnClickListener(clickListener)
    }

    fun setSecondActionColor(color: Int) {
        secondActionIcon.setTextColor(color)
    }

    fun setSecondActionDotVisibility(visible: Boolean) {
        chatHighlight.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Disabling hides only the second action; it does not bring back a pill that enabling had
     * hidden.
     */
    fun setSecondActionVisibility(enabled: Boolean) {
        if (enabled) {
            secondAction.visibility = View.VISIBLE
            rightPillContainer.visibility = View.GONE
        } else {
            secondAction.visibility = View.GONE
        }
    }

    /**
     * A non-null subtitle becomes the screen-reader text for the location area in place of the
     * title. With null, the subtitle is hidden and the description set earlier stays.
     */
    fun setSubtitle(subtitle: String?) {
        if (subtitle != null) {
            this.subtitle.text = subtitle
            this.subtitle.visibility = View.VISIBLE

            // emptyIfNull ensures the description passed on is never null.
            val talkBackText: String = CommonUtils.emptyIfNull(
                ResourceUtils.getFormattedString(
                    R.string.accessibility_location_snippet,
                    subtitle)
            )
            setTitleTalkbackText(talkBackText)
        } else {
            this.subtitle.visibility = View.GONE
        }
    }

    fun setSubtitleColor(color: Int?) {
        color?.let {
            subtitle.setTextColor(it)
        }
    }

    /**
     * Sizes the suffix image as a square 14-unit dimen_14 box before binding the image into it.
     */
    fun setSubtitleSuffixImage(data: ImageData?) {
        ImageUtils.setImageDimensions(
            subtitleSuffixImage,
            data,
            aspectRatio = 1f,
            widthId = com.zomato.ui.lib.R.dimen.dimen_14
            )
        subtitleSuffixImage.setImageData(
            data,
            null
        )
    }

    fun setSubtitleVisibility(enabled: Boolean) {
        subtitle.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun setThirdActionColor(color: Int) {
        thirdActionIcon.setTextColor(color)
    }

    /**
     * Clears the background so only the font glyph shows.
     */
    fun setThirdActionIconFont(thirdActionIconFont: String) {
        thirdActionIcon.background = null
        thirdActionIcon.text = thirdActionIconFont
    }

    fun setThirdActionIconFontClickAction(clickListener: OnClickListener) {
        thirdAction.setOnClickListener(clickListener)
    }

    fun setThirdActionVisibility(enabled: Boolean) {
        thirdAction.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Also hides the subtitle, so a later setSubtitle call is needed to show one. The description
     * uses the title until a subtitle setter replaces it.
     */
    fun setTitle(title: String?) {
        locationTitle.text = title
        val talkBackText: String = CommonUtils.emptyIfNull(
            ResourceUtils.getFormattedString(
                R.string.accessibility_location_snippet,
                title)
        )
        setTitleTalkbackText(talkBackText)
        subtitle.visibility = View.GONE
    }

    /**
     * A null colour changes nothing. Otherwise the same colour tints both the text and the title's
     * compound drawables, such as a suffix icon.
     */
    fun setTitleColor(color: Int?) {
        color?.let {
            locationTitle.setTextColor(it)
            TextViewCompat.setCompoundDrawableTintList(locationTitle, ColorStateList.valueOf(it))
        }

    }

    fun setTitleTalkbackText(talkbackText: String) {
        AccessibilityUtils.setAccessibilityDescription(locationContainer, talkbackText)
    }

    fun setTitleVisibility(enabled: Boolean) {
        locationTitle.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Unlike setLocationUnderlineVisible, this takes a nullable value and treats null as hidden.
     */
    fun setUnderLineVisibility(visible: Boolean?) {
        underline.run {
            if (visible == true) this.visibility = View.VISIBLE else this.visibility =
                View.GONE
        }
    }

    /**
     * Tints the underline image through a colour filter instead of swapping the image.
     */
    fun setUnderlineColor(color: Int) {
        underline.setColorFilter(color)
    }

    /**
     * Writes the suffix icon size into the caller's TextData before building the text, so the
     * passed object is changed. The title text, not the whole TextData, is formatted into the
     * screen-reader string.
     */
    fun setTitle(data: TextData?) {
        data?.suffixIcon?.size = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_200)
        val textData = ZTextData.create(
            45,
            data,
            defaultColorAttr = R.attr.themeColor500
        )
        locationTitle.setTextData(textData)
        // Micro-spacing padding separates the title text from its compound drawable.
        locationTitle.compoundDrawablePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        val talkBackText: String = CommonUtils.emptyIfNull(
            ResourceUtils.getFormattedString(
                R.string.accessibility_location_snippet,
                data?.text)
        )
        setTitleTalkbackText(talkBackText)
        subtitle.visibility = View.GONE
    }

    /**
     * Mirrors the String overload: non-null data shows the subtitle in sushi_grey_900 and replaces
     * the description, and null only hides it.
     */
    fun setSubtitle(data: TextData?) {
        data?.let {
            subtitle.setTextData(ZTextData.create(
                22,
                it,
                colorRes = R.color.sushi_grey_900
            ))
            subtitle.visibility = View.VISIBLE

            val talkBackText: String = CommonUtils.emptyIfNull(
                ResourceUtils.getFormattedString(
                    R.string.accessibility_location_snippet,
                    it.text)
            )
            setTitleTalkbackText(talkBackText)
        } ?: kotlin.run {
            subtitle.visibility = View.GONE
        }
    }

    /**
     * Runs after all the property declarations above and assigns every non-lazy view field. The
     * layout is attached to this view, so the lookups below search the inflated tree.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.location_snippet, this, true)
        locationTitle = view.findViewById(R.id.location_title)
        subtitle = view.findViewById(R.id.location_subtitle)
        rootContainer = view.findViewById(R.id.location_container_root)
        leftAction = view.findViewById(R.id.left_action)
        // Each action group holds its own child with the id icon_font, so every icon lookup is
        // done inside its group to get that group's icon.
        leftActionIconFontView = leftAction.findViewById(R.id.icon_font)
        action1 = view.findViewById(R.id.action_1)
        firstActionIcon = action1.findViewById(R.id.icon_font)

        secondAction = view.findViewById(R.id.action_2)
        rightPillContainer = view.findViewById(R.id.right_pill)
        val startRightPillContainer = view.findViewById<FrameLayout>(R.id.start_right_pill)
        secondActionIcon = secondAction.findViewById(R.id.icon_font)

        thirdAction = view.findViewById(R.id.action_3)
        thirdActionIcon = thirdAction.findViewById(R.id.icon_font)

        locationContainer = view.findViewById(R.id.location_container)
        subtitle = locationContainer.findViewById(R.id.location_subtitle)
        innerContainer = locationContainer.findViewById(R.id.location_inner_container)
        headerContainer = locationContainer.findViewById(R.id.location_header_container)
        subtitleSuffixImage = locationContainer.findViewById(R.id.subtitle_suffix_image)

        profileImageView = view.findViewById(R.id.profile_image)
        profileTextIcon = view.findViewById(R.id.profile_text_icon)
        profileAnimation = view.findViewById(R.id.profile_animation)
        highlight = view.findViewById(R.id.highlight)

        chatHighlight = view.findViewById(R.id.chat_highlight)

        leftImage = view.findViewById(R.id.left_action_image_view)

        bottomSpace = view.findViewById(R.id.bottomSpace)
        val languageChangeButton = view.findViewById<ZButton>(R.id.change_language_btn)
        val btnContainer = view.findViewById<FrameLayout>(R.id.button_container)
        langNotificationDot = view.findViewById(R.id.lang_notification_dot)

        profileContainer = view.findViewById(R.id.profile_container)
        gpsOffTagView = view.findViewById(R.id.tv_location_tag)

        // The eight radii are x/y pairs for the four corners. Both dots get the same rounded
        // shape, filled with themeColor500 and outlined by a white nano-width stroke.
        val radius = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
        highlight.setBackgroundWithStroke(
            ResourceUtils.getThemeColor(R.attr.themeColor500),
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
            ResourceUtils.getColorFromContext(context, R.color.sushi_white),
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
            null,
            null
        )

        chatHighlight.setBackgroundWithStroke(
            ResourceUtils.getThemeColor(R.attr.themeColor500),
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
            ResourceUtils.getColorFromContext(context, R.color.sushi_white),
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
            null,
            null
        )

        // The title gets the accessibility_empty text, so screen readers use the description kept
        // on locationContainer.
        AccessibilityUtils.setAccessibilityDescription(locationTitle, AtomicLibInit.getString(com.zomato.ui.atomiclib.R.string.accessibility_empty))
        // The left action starts hidden until a caller enables it.
        setLeftActionVisibility(false)
        underline = rootContainer.findViewById(R.id.location_dashed_underline)
        // The button container is raised by size_3, and the language dot is given the same
        // elevation.
        btnContainer.elevation = resources.getDimensionPixelOffset(R.dimen.size_3).toFloat()
        langNotificationDot.elevation = btnContainer.elevation
        // Both shadow colours of the button container are set to sushi_grey_600.
        ViewUtils2.setShadowColors(
            btnContainer,
            ContextCompat.getColor(context, R.color.sushi_grey_600),
            ContextCompat.getColor(context, R.color.sushi_grey_600))
        // The button container gets a white background with dimen_10 rounding on all four corners.
        val radiusDrawable = resources.getDimension(R.dimen.dimen_10)
        btnContainer.setBackgroundWithRadii(ResourceUtils.getColorFromContext(context, R.color.sushi_white),
            floatArrayOf(radiusDrawable, radiusDrawable, radiusDrawable, radiusDrawable, radiusDrawable, radiusDrawable, radiusDrawable, radiusDrawable))

    }

    companion object {
        /**
         * Fades the GPS-off tag out over 700 ms once its display time has passed.
         */
        @JvmStatic
        fun animateGpsOffTag(snippet: LocationSnippet) {
            // Does nothing when the layout has no tag view.
            snippet.gpsOffTagView?.let {
                AnimatorUtil.fadeOut(it, 700L, true).start()
            }
        }
    }
}
