/*
 * Implements a search bar view: an inflated layout with an input field, a left icon, a clear
 * cross, a mic icon, a filter tag and a right container that shows a Lottie animation, a URL image
 * or a Base64 image. Typing goes through one text watcher, which waits 300 ms after the last
 * change before calling SearchBarListener.onTextChanged, and which reports the earlier query
 * through onQueryDelivered when the field becomes empty. The mic and the bound image or animation
 * share the right container, so both setRightContainerData and updateMicVisibility set its
 * visibility, and whichever runs last decides what shows. The watcher is added again on attach and
 * removed on detach, where pending callbacks are dropped.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.zomato.performance.utils.LottieLogAction
import com.zomato.sushilib.atoms.views.CornerRadiusSupport
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SearchBarRightContainerData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.atomiclib.utils.setElevationWithShadowColors
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setImageDimensions
import com.zomato.ui.atomiclib.utils.setLayoutConfigMargins
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTextDataWithMarkdown

open class VSearchBar : LinearLayout, CornerRadiusSupport {

    /**
     * A fun interface, so callers can pass a lambda for onTextChanged alone; the other callbacks
     * default to doing nothing.
     */
    fun interface SearchBarListener {
        fun onTextChanged(text: String)

        fun onClearTapped() {}

        fun onQueryDelivered(query: String) {}

        fun onEditFinished() {}

        /**
         * Called from setRightContainerData after the container's click listener is set, so an
         * override can restyle the frame or replace that listener.
         */
        fun onRightContainerBound(rightContainerFrame: FrameLayout, data: SearchBarRightContainerData) {}
    }

    /**
     * Read by the text watcher and by several view callbacks; while it is null, typing, clearing
     * and binding still update the views but report nothing.
     */
    internal var textChangeListener: SearchBarListener? = null

    private var hintText: String? = null

    private var isMicEnabled: Boolean = false

    val micView: View
        get() = iconMic

    val editText: EditText
    private val autoCompleteZTextView: ZTextView
    val editTextFrameLayout: FrameLayout
    val iconCross: ZIconFontTextView
    private val iconMic: ZIconFontTextView
    val micSeparator: ZSeparator
    private val leftIcon: ZIconFontTextView
    val progressBar: ProgressBar
    private val rightFilterLayout: LinearLayout
    private val rightTag: ZTag
    val vsearchParent: LinearLayout
    val viewFlipper: ZViewFlipper
    val rightContainer: FrameLayout
    private val rightImage: ZRoundedImageView
    val rightAnimationView: ZLottieAnimationView
    /**
     * Carries the delayed onTextChanged calls; all of its callbacks are removed on each keystroke,
     * so only the last change in a 300 ms window is delivered.
     */
    private val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Never runs code: a delayed empty message with what 0 serves only as a marker that a deletion
     * began less than 300 ms ago.
     */
    private val debounceHandler = Handler(Looper.getMainLooper())
    private val debounceDelayMillis = 300L
    /**
     * Holds the text as it was before the first deletion in a marker window, and is handed to
     * onQueryDelivered once the field is empty.
     */
    private var pendingQuery: String = ""

    private val textWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
                // after < count means characters are being removed, for example a backspace (count
                // 1, after 0) or clearing "pizza" (count 5, after 0).
                if (after < count) {
                    // Only the first deletion in each 300 ms window saves its text, so holding
                    // backspace on "pizza" keeps "pizza" rather than "pizz" or "piz".
                    if (!debounceHandler.hasMessages(0)) {
                        pendingQuery = s?.toString() ?: ""
                        debounceHandler.sendEmptyMessageDelayed(0, debounceDelayMillis)
                        textChangeListener?.let { s?.toString() }
                    }
                }
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                val inputText = s?.toString()
                // Drops the delivery scheduled by the previous keystroke, which makes this a
                // debounce: typing "p", "i", "z" within 300 ms of each other leads to a single
                // onTextChanged("piz").
                uiHandler.removeCallbacksAndMessages(null)
                if (!inputText.isNullOrEmpty()) {
                    // inputText is captured now, so the delayed call reports the text of this
                    // change even if the listener is replaced before the call runs.
                    uiHandler.postDelayed({
                        textChangeListener?.onTextChanged(inputText)
                    }, debounceDelayMillis)
                } else {
                    // Empty text is reported at once with no delay, using the text saved by
                    // beforeTextChanged; clearing "pizza" with the cross reports "pizza" here.
                    textChangeListener?.onQueryDelivered(pendingQuery)
                }
                // text is the bar's own property, read again here, so the cross shows only while
                // the field holds at least one character.
                iconCross.visibility = if (!TextUtils.isEmpty(text)) VISIBLE else GONE
                updateMicVisibility()
            }

            override fun afterTextChanged(s: Editable?) {}
        }

    /**
     * Used only for the 1500 ms Lottie failure window in setRightContainerData, and cleared in
     * onDetachedFromWindow.
     */
    val animationHandler = Handler(Looper.getMainLooper())
    var pendingIndex: Int = -1

    val autoCompleteTextView: TextView
        get() = autoCompleteZTextView

    /**
     * The getter never returns null. The setter goes through the watcher, so setting a value still
     * leads to a debounced or immediate listener callback.
     */
    var text: String
        get() = editText.text?.toString().nullToEmpty()
        set(value) {
            editText.setText(value)
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int = 0,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.VSearchBar,
                defStyleAttr,
                defStyleRes,
            )
        // A missing hint attribute becomes an empty hint rather than null.
        val hint = typedArray.getString(R.styleable.VSearchBar_vsb_hint) ?: ""

        // The flipper starts automatically unless the layout sets this attribute to false.
        val autoStart = typedArray.getBoolean(R.styleable.VSearchBar_viewflipper_autostart, true)
        // The typed array is recycled once both attributes are read, before the layout is
        // inflated.
        typedArray.recycle()

        val inflater = LayoutInflater.from(context)
        // Attaches the layout to this view, so the findViewById calls below search the inflated
        // children.
        inflater.inflate(R.layout.layout_vsearch_bar, this, true)

        editText = findViewById(R.id.edittext)
        autoCompleteZTextView = findViewById(R.id.textView)
        editTextFrameLayout = findViewById(R.id.frame_layout)
        iconCross = findViewById(R.id.iconCross)
        iconMic = findViewById(R.id.iconMic)
        micSeparator = findViewById(R.id.micSep)
        leftIcon = findViewById(R.id.leftIcon)
        progressBar = findViewById(R.id.progress_bar)
        rightFilterLayout = findViewById(R.id.rightFilterLayout)
        val rightIcon: ZIconFontTextView = findViewById(R.id.rightIcon)
        rightTag = findViewById(R.id.rightTag)
        vsearchParent = findViewById(R.id.vsearch_parent)
        viewFlipper = findViewById(R.id.search_bar_view_flipper)
        rightContainer = findViewById(R.id.right_container)
        rightImage = findViewById(R.id.right_image)
        rightAnimationView = findViewById(R.id.right_animation_view)

        iconCross.contentDescription = resources.getString(R.string.accessibility_cross_clear)
        rightContainer.contentDescription = resources.getString(R.string.accessibility_mic_search)
        rightFilterLayout.contentDescription = resources.getString(R.string.accessibility_mic_search)

        // Added here and again in onAttachedToWindow, which removes it first so that only one copy
        // is registered.
        editText.addTextChangedListener(textWatcher)
        setHint(hint)
        viewFlipper.setAutoStart(autoStart)

        // Clearing the field runs the watcher first, which calls onQueryDelivered with the old
        // text, and only then calls onClearTapped.
        iconCross.setOnClickListener {
            editText.text?.clear()
            textChangeListener?.onClearTapped()
        }

        leftIcon.setOnClickListener {
            // A tap on the left icon runs the click listener of the input frame, if one is set, so
            // both areas behave alike.
            editTextFrameLayout.callOnClick()
        }

        autoCompleteZTextView.compoundDrawablePadding = getDimenPx(R.dimen.sushi_spacing_micro, context)

        // Runs with all defaults so the bar is styled before any caller changes it; later calls
        // replace the background and shadow.
        applyStyle()
    }

    /**
     * Unlike the text setter, this moves the cursor to the end of the new text.
     */
    fun setInputFieldText(text: CharSequence) {
        editText.apply {
            setText(text)
            setSelection(length())
        }
    }

    /**
     * Applies the background, border, corner radius and left icon padding of the search bar.
     */
    fun applyStyle(
        @ColorInt backgroundColor: Int? = null,
        @ColorInt borderColor: Int? = null,
        borderWidth: Int = context.resources.getDimensionPixelSize(R.dimen.dimen_point_three),
        @DimenRes cornerRadiusDimenId: Int = R.dimen.sushi_spacing_base,
        @DimenRes marginDimenId: Int = R.dimen.sushi_spacing_mini,
        @DimenRes leftIconRightSpacingDimenId: Int = R.dimen.sushi_spacing_mini,
    ) {
        // The outer view gets a transparent background; the rounded fill, corners and border go on
        // the inner container.
        setBackground(null)
        setBackgroundColor(context.resources.getColor(R.color.color_transparent))
        val actualBackgroundColor = backgroundColor ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        val cornerRadius = context.resources.getDimension(cornerRadiusDimenId)
        val actualBorderColor = borderColor ?: context.resources.getColor(R.color.sushi_grey_300)

        vsearchParent.setRoundedRectBackground(
            actualBackgroundColor,
            cornerRadius,
            actualBorderColor,
            borderWidth,
        )

        val margin = context.resources.getDimension(marginDimenId)
        val startColor = ContextCompat.getColor(context, R.color.sushi_grey_500)
        val endColor = ContextCompat.getColor(context, R.color.sushi_grey_400)

        // The margin dimension is passed together with two grey shades for the inner container's
        // shadow.
        setElevationWithShadowColors(vsearchParent, margin, startColor, endColor)

        // The same spacing goes on all four sides of the left icon.
        setLeftIconPadding(context.resources.getDimensionPixelOffset(leftIconRightSpacingDimenId))
    }

    /**
     * Returns the string last given to setHint, as a String rather than the field's CharSequence
     * hint.
     */
    fun getHint(): String? = hintText

    fun setHint(hint: String) {
        hintText = hint
        editText.hint = hint
    }

    fun setHintColor(
        @ColorInt color: Int,
    ) {
        editText.setHintTextColor(color)
    }

    fun setSelection(position: Int) {
        editText.setSelection(position)
    }

    fun setTextColor(
        @ColorInt color: Int,
    ) {
        editText.setTextColor(color)
    }

    fun setIconColor(
        @ColorInt color: Int,
    ) {
        leftIcon.setTextColor(color)
    }

    fun setIconColorRes(color: Int) {
        leftIcon.setTextColor(context.resources.getColor(color))
    }

    fun setLeftIconBackground(drawable: Drawable) {
        leftIcon.background = drawable
    }

    fun setLeftIcon(iconCode: String?) {
        this.leftIcon.setText(iconCode)
    }

    fun setLeftIconPadding(size: Int) {
        this.leftIcon.setPadding(size, size, size, size)
    }

    /**
     * A null icon hides the left icon; non-null data shows it and applies the icon.
     */
    fun setupLeftIcon(iconData: IconData?) {
        if (iconData != null) {
            leftIcon.visibility = VISIBLE
            leftIcon.setIconData(iconData)
        } else {
            leftIcon.visibility = GONE
        }
    }

    /**
     * Visibility is updated at once, which may also change the right container and cross margin;
     * see updateMicVisibility.
     */
    fun setEnableMic(enableMic: Boolean) {
        isMicEnabled = enableMic
        updateMicVisibility()
    }

    fun setMic(actionable: () -> Unit) {
        // Replaces any earlier mic listener; the mic is shown or hidden separately by
        // setEnableMic.
        iconMic.setOnClickListener { actionable() }
    }

    fun setMicIconColor(
        @ColorInt color: Int,
    ) {
        iconMic.setTextColor(color)
    }

    fun setMicIconColorRes(
        @ColorRes colorRes: Int,
    ) {
        iconMic.setTextColor(context.resources.getColor(colorRes))
    }

    fun setMicSeparatorColor(
        @ColorInt color: Int,
    ) {
        micSeparator.setSeparatorColor(color)
    }

    fun setOnTextChangeListener(listener: SearchBarListener?) {
        this.textChangeListener = listener
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        editText.setOnEditorActionListener(listener)
    }

    fun setImeOptions(imeOption: Int) {
        editText.imeOptions = imeOption
    }

    fun setParentContainerMargin(layoutConfigData: LayoutConfigData) {
        vsearchParent.setLayoutConfigMargins(layoutConfigData)
    }

    /** Pads the search bar's inner container by the dimension [spacing] on every side. */
    fun setParentContainerPadding(@DimenRes spacing: Int) {
        // The dimension resource is turned into pixels, then used for all four sides.
        val padding = resources.getDimensionPixelOffset(spacing)
        vsearchParent.setPadding(padding, padding, padding, padding)
    }

    /** Pads the search bar's inner container by the dimension [spacing] at the start and end only. */
    fun setHorizontalPadding(@DimenRes spacing: Int) {
        val padding = resources.getDimensionPixelOffset(spacing)
        // Relative padding, so the value goes to start and end and is mirrored in right-to-left
        // layouts; top and bottom keep their current values.
        vsearchParent.setPaddingRelative(padding, vsearchParent.paddingTop, padding, vsearchParent.paddingBottom)
    }

    fun setDisabledWithClickListener(clickListener: OnClickListener?) {
        editText.apply {
            // TYPE_NULL keeps the soft keyboard from opening, and with focus and cursor off the
            // field acts as a button.
            inputType = InputType.TYPE_NULL
            isFocusable = false
            isCursorVisible = false
            // The click is forwarded with the whole search bar as the view, not the inner field.
            setOnClickListener { clickListener?.onClick(this@VSearchBar) }
        }
    }

    fun setEditTextFocus(hasFocus: Boolean) {
        editText.apply {
            if (hasFocus) requestFocus() else clearFocus()
        }
    }

    fun setAccessibilityVoiceOver(content: String?) {
        // The delegate sets the spoken description on the field's accessibility node; the same
        // text also goes on the left icon and the bar itself.
        editText?.accessibilityDelegate =
            object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfo,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.contentDescription = content
                }
            }
        leftIcon?.contentDescription = content
        contentDescription = content
    }

    fun setAppliedFiltersCount(appliedFiltersCount: Int?) {
        // Only a positive count shows the tag; for example 3 shows "3" with a negative micro
        // margin, while null, 0 or a negative count hides it.
        if (appliedFiltersCount != null && appliedFiltersCount > 0) {
            rightTag.apply {
                setMarginsRes(R.dimen.sushi_spacing_micro_negative)
                visibility = VISIBLE
                setText(appliedFiltersCount.toString())
            }
        } else {
            rightTag.apply {
                setMarginsRes(R.dimen.sushi_spacing_femto)
                visibility = GONE
            }
        }
    }

    fun setAutoCompleteText(data: TextData?) {
        if (data != null) {
            autoCompleteZTextView.visibility = VISIBLE
            // The text is drawn in grey 700 unless the data sets otherwise.
            val textData = ZTextData.create(24, data, textColorRes = R.color.sushi_grey_700)
            autoCompleteZTextView.setTextDataWithMarkdown(
                textData,
                isMarkdown = textData.isMarkdownText == 1,
                markdownVersion = data.markDownVersion ?: 2
            )
        } else {
            autoCompleteZTextView.visibility = GONE
        }
    }

    fun setRightFilterClickListener(clickListener: OnClickListener) {
        rightFilterLayout.setOnClickListener(clickListener)
    }

    /**
     * Binds the right container from data. An animation takes priority over an image, and a URL
     * takes priority over encoded data; null data, or data with none of these, hides the
     * container.
     */
    fun setRightContainerData(data: SearchBarRightContainerData?) {
        if (data != null) {
            rightContainer.apply {
                setOnClickListener { data.clickAction?.performAction(context) }
                // Called after the click listener is set, so the listener may override it.
                textChangeListener?.onRightContainerBound(this, data)
            }
            val animationData = data.rightImage?.animationData
            val rightImageData = data.rightImage
            val lottieLogAction = LottieLogAction(2)
            // Each image data is reported once: it is marked as tracked right after the first
            // report.
            if (rightImageData == null || !rightImageData.isTracked) {
                AtomicLibInit.createTrackingProvider()?.trackImageImpression(rightImageData)
                rightImageData?.isTracked = true
            }

            when {
                // Right container has an animation
                animationData != null -> {
                    // Listeners and playback from an earlier bind are removed first, so an old
                    // composition cannot show or play in place of the new one.
                    rightAnimationView.removeAllLottieOnCompositionLoadedListener()
                    rightAnimationView.cancelAnimation()

                    val lottieTask: LottieTask<LottieComposition> =
                        if (!animationData.url.isNullOrBlank()) {
                            LottieCompositionFactory.fromUrl(rightAnimationView.context, animationData.url)
                        } else {
                            LottieCompositionFactory.fromAsset(rightAnimationView.context, animationData.imageName)
                        }

                    // Cleared once the composition is shown or the wait time is over, so that later failures are ignored
                    var failureListener: LottieListener<Throwable>? = null
                    // The listener checks its own variable, so it acts at most once, and not at
                    // all once the composition has loaded or 1500 ms have passed.
                    failureListener =
                        LottieListener { error ->
                            if (failureListener != null) {
                                failureListener = null
                                lottieLogAction.dispatchLottieLoadFailureCrash(
                                    "Search bar lottie load crash",
                                    error,
                                    animationData,
                                )
                                // A failed load hides the animation, the container and the
                                // separator.
                                rightAnimationView.visibility = View.GONE
                                rightContainer.visibility = View.GONE
                                micSeparator.visibility = View.GONE
                            }
                        }
                    lottieTask.addFailureListener(failureListener)

                    // After 1500 ms failures are no longer handled, so a late network error does
                    // not hide a container that other code has since shown.
                    animationHandler.postDelayed(
                        {
                            failureListener = null
                        },
                        1500L,
                    )

                    // This runs when a composition is set on the view, which then replaces the
                    // image with the animation, plays it and shows the container and separator.
                    rightAnimationView.addLottieOnCompositionLoadedListener {
                        failureListener = null
                        lottieLogAction.dispatchLottieLoadSuccessEvent("Search bar lottie loading time", animationData)
                        rightImage.visibility = View.GONE
                        rightAnimationView.visibility = View.VISIBLE
                        rightAnimationView.playAnimation()
                        rightContainer.visibility = View.VISIBLE
                        micSeparator.visibility = View.VISIBLE
                    }
                    // Exceptions thrown while the listener is added hide the animation area; only
                    // the cause is logged, and only when there is one.
                    try {
                        lottieTask.addListener { composition ->
                            rightAnimationView.setComposition(composition)
                        }
                    } catch (e: Exception) {
                        rightAnimationView.visibility = View.GONE
                        rightContainer.visibility = View.GONE
                        micSeparator.visibility = View.GONE
                        e.cause?.let {
                            AtomicLibInit.logException(
                                LottieCompositionException("Search bar lottie crash", it),
                            )
                        }
                    }
                }
                // Right image supports encoded data as well as image url.
                rightImageData != null -> {
                    rightAnimationView.visibility = View.GONE
                    when {
                        // Right container has an image url
                        !rightImageData.url.isNullOrBlank() -> {
                            // The mic is turned off before the container is shown, so the image
                            // takes its place instead of sharing it.
                            setEnableMic(false)
                            rightContainer.visibility = View.VISIBLE
                            rightImage.visibility = View.VISIBLE
                            micSeparator.visibility = View.VISIBLE
                            iconCross.setMarginsRes(end = R.dimen.sushi_spacing_femto)

                            rightImage.setImageData(rightImageData, null)
                            // vsearch_bar_height is passed for both size arguments.
                            rightImage.setImageDimensions(
                                rightImageData,
                                R.dimen.vsearch_bar_height,
                                R.dimen.vsearch_bar_height,
                            )
                        }
                        // Right container has encoded data
                        !rightImageData.encodedData.isNullOrBlank() -> {
                            setEnableMic(false)
                            rightContainer.visibility = View.VISIBLE
                            rightImage.visibility = View.VISIBLE
                            micSeparator.visibility = View.VISIBLE
                            iconCross.setMarginsRes(end = R.dimen.sushi_spacing_femto)
                            try {
                                // Base64.decode throws IllegalArgumentException on malformed
                                // input, which the catch below logs before hiding the container.
                                val decodedBinary = Base64.decode(rightImageData.encodedData, Base64.DEFAULT)
                                rightImage.setImageBitmap(
                                    BitmapFactory.decodeByteArray(decodedBinary, 0, decodedBinary.size),
                                )
                            } catch (e: IllegalArgumentException) {
                                AtomicLibInit.logException(
                                    Exception(
                                        "Search Bar Right Image Decoding Failure",
                                        Exception(rightImageData.encodedData, e),
                                    ),
                                )
                                rightContainer.visibility = View.GONE
                            }
                        }
                        else -> {
                            // Image data with neither a URL nor encoded data hides the whole right
                            // area.
                            rightContainer.visibility = View.GONE
                            rightImage.visibility = View.GONE
                            micSeparator.visibility = View.GONE
                        }
                    }
                }
                else -> {
                    // when none of the above options (animation data, url, encoded data) are valid
                    rightAnimationView.visibility = View.GONE
                    rightContainer.visibility = View.GONE
                    rightImage.visibility = View.GONE
                    micSeparator.visibility = View.GONE
                }
            }
        } else {
            // Null data hides the container and its separator. The image and animation keep their
            // previous visibility.
            rightContainer.visibility = View.GONE
            micSeparator.visibility = View.GONE
        }
    }

    /**
     * The mic and a bound image or animation share the right container: turning the mic on hides
     * both and shows the mic.
     */
    fun updateMicVisibility() {
        if (isMicEnabled) {
            rightContainer.visibility = View.VISIBLE
            rightAnimationView.visibility = View.GONE
            rightImage.visibility = View.GONE
            iconMic.visibility = View.VISIBLE
            micSeparator.visibility = View.VISIBLE
            iconCross.setMarginsRes(end = R.dimen.sushi_spacing_femto)
        } else {
            // Turning the mic off keeps a bound image or animation visible and hides an otherwise
            // empty container.
            iconMic.visibility = View.GONE
            // If an image or animation is on show, the container stays and the cross keeps its
            // small end margin; otherwise the container and separator are hidden and the cross
            // gets the base margin.
            if (rightContainer.visibility == View.VISIBLE &&
                (rightImage.visibility == View.VISIBLE || rightAnimationView.visibility == View.VISIBLE)
            ) {
                iconCross.setMarginsRes(end = R.dimen.sushi_spacing_femto)
            } else {
                rightContainer.visibility = View.GONE
                micSeparator.visibility = View.GONE
                iconCross.setMarginsRes(end = R.dimen.sushi_spacing_base)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first means the watcher is never registered twice, whether it was added by the
        // constructor or removed on an earlier detach.
        editText.removeTextChangedListener(textWatcher)
        editText.addTextChangedListener(textWatcher)
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pending debounced text callbacks and the Lottie failure timeout are dropped, so none of
        // them runs after the view leaves the window.
        uiHandler.removeCallbacksAndMessages(null)
        animationHandler.removeCallbacksAndMessages(null)
        // Removing these listeners stops a composition that arrives later from playing on a
        // detached view.
        rightAnimationView.removeAllLottieOnCompositionLoadedListener()
        // The watcher is removed and added back when the view is reattached; the listener stays
        // set, so typing reports to it again.
        editText.removeTextChangedListener(textWatcher)
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }
}
