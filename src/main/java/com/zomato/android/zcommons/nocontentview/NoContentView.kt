/*
 * Renders an empty-state screen: it inflates a layout holding an image, an icon-font glyph, a
 * title, a message and a refresh button, and fills them from a NoContentViewData. Data arrives
 * from XML attributes in the attribute constructors, where loadAttributes runs before initViews so
 * the first render already sees them, or later through setItem or setNoContentViewType, each of
 * which re-runs updateContent. updateContent picks preset images and strings per viewType, and
 * updateRefreshButton derives the button's text and visibility from the same viewType and the
 * shared data.refreshButtonText. setRefreshButtonMessageText and setTrackingErrorMessage only
 * change data, so they show on the next updateContent.
 */
package com.zomato.android.zcommons.nocontentview

import android.content.Context
import android.content.res.TypedArray
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.chatsdk.init.ChatSdkInteractionConfig
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.ATResourceUtils
import com.zomato.ui.atomiclib.utils.ThrottledClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.recycler.ItemBinder
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.zimageloader.ZImageLoader

open class NoContentView : LinearLayout, ItemBinder<NoContentViewData?> {
    /**
     * The lateinit view fields are bound in initViews, which every constructor calls, so they are
     * usable once construction finishes.
     */
    lateinit var imageView: AppCompatImageView
    lateinit var iconFontView: ZIconFontTextView
    lateinit var titleView: ZTextView
    lateinit var messageView: ZTextView
    lateinit var refreshButton: ZButton
    /**
     * Nothing in this class assigns this; types 0 and 10 hide a non-GONE action button and then
     * drop the reference.
     */
    var actionButton: ZButton? = null
    /**
     * Shared state read by updateContent and the refresh-button helpers. setItem stores the
     * caller's object itself, so later setters such as setRefreshButtonMessageText change that
     * object's fields too.
     */
    var data: NoContentViewData = NoContentViewData()

    /**
     * Without attributes, data keeps its defaults (type -1, no image or icon, empty texts). Traced
     * through updateContent, the image and icon are hidden, the button is GONE because its text is
     * empty, and the title and message are visible but empty.
     */
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadAttributes(context, attrs)
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadAttributes(context, attrs)
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        loadAttributes(context, attrs)
        initViews(context)
    }

    /**
     * Unset attributes fall back to type -1 and to the -2147483647 marker for resource ids. Title
     * and message are resolved to strings only when their id differs from that marker, and
     * otherwise become "". The TypedArray is recycled once all values are read.
     */
    fun loadAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.NoContentView)
        data.viewType = typedArray.getInt(R.styleable.NoContentView_nocontentview_type, -1)
        data.imageResId = typedArray.getResourceId(R.styleable.NoContentView_nocontentview_imagedrawable, -2147483647)
        data.iconFontResId = typedArray.getResourceId(R.styleable.NoContentView_nocontentview_iconfont, -2147483647)
        // Example: with nocontentview_title unset, getResourceId returns -2147483647, takeIf
        // yields null, and the title becomes "".
        data.title = typedArray.getResourceId(R.styleable.NoContentView_nocontentview_title, -2147483647).takeIf { it != -2147483647 }?.let { ATResourceUtils.getString(it) } ?: ""
        data.message = typedArray.getResourceId(R.styleable.NoContentView_nocontentview_message, -2147483647).takeIf { it != -2147483647 }?.let { ATResourceUtils.getString(it) } ?: ""
        typedArray.recycle()
    }

    /**
     * Inflating with attachToRoot true adds the layout as children of this LinearLayout, which is
     * why findViewById on this view finds them. The fields must be bound before updateContent,
     * which touches all of them.
     */
    fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.emptystates_no_content, this, true)

        imageView = findViewById(R.id.emptycase_no_content_image)
        messageView = findViewById(R.id.emptycases_no_content_text)
        titleView = findViewById(R.id.emptycase_no_content_title)
        iconFontView = findViewById(R.id.emptycase_no_iconfont)
        refreshButton = findViewById(R.id.refresh_button)

        updateContent()
    }

    /**
     * A viewType matching no branch, for example 11, leaves every child view as it was apart from
     * the image width. Only the -1 and 10 branches show the title; the others hide it.
     */
    fun updateContent() {
        val defIconWidth = ATResourceUtils.getDimensionOffset(R.dimen.no_content_view_drawable_width)
        when (data.viewType) {
            -1 -> {
                updateRefreshButton()
                setIconFont(data.iconFontResId)
                setImageDrawable(data.imageResId)
                setTitle(data.title)
                setMessage(data.message)
            }
            0 -> {
                titleView.visibility = GONE
                setImageDrawable(NoContentIcons.NO_INTERNET)
                setMessage(ATResourceUtils.getString(R.string.emptycases_no_internet))
                updateRefreshButton()
                // The button is hidden and the reference cleared only when it was not already
                // GONE; an already-GONE button keeps its reference.
                actionButton?.let {
                    if (it.visibility != View.GONE) {
                        it.visibility = View.GONE
                        actionButton = null
                    }
                }
            }
            10 -> {
                setImageDrawableWithZImageLoader(NoContentIcons.VPN)
                setTitle(ATResourceUtils.getString(R.string.emptycases_no_internet_due_to_vpn_title))
                setMessage(ATResourceUtils.getString(R.string.emptycases_no_internet_due_to_vpn_subtitle))
                updateRefreshButton()
                actionButton?.let {
                    if (it.visibility != View.GONE) {
                        it.visibility = View.GONE
                        actionButton = null
                    }
                }
            }
            1 -> {
                updateRefreshButton()
                titleView.visibility = GONE
                setImageDrawable(NoContentIcons.ERROR)
                setMessage(ATResourceUtils.getString(R.string.error_try_again))
                // The error is reported on every updateContent with type 1, including the
                // constructor pass for an XML-declared type 1, which sends "". Call
                // setTrackingErrorMessage before switching to this type.
                CommonsEventSender.getCommunicator().trackErrorRaised(data.trackingErrorMessage)
            }
            2 -> {
                updateRefreshButton()
                titleView.visibility = GONE
                setImageDrawable(NoContentIcons.NOTHING_HERE)
                // Types 2, 6, 8 and 9 keep a caller-supplied message when it is non-empty, and
                // otherwise fall back to a preset string.
                setMessage(if (TextUtils.isEmpty(data.message)) ATResourceUtils.getString(R.string.nothing_here_yet) else data.message)
            }
            3 -> {
                updateRefreshButton()
                titleView.visibility = GONE
                setImageDrawable(NoContentIcons.LOCATION)
                setMessage(ATResourceUtils.getString(R.string.determine_location_wait))
            }
            4 -> {
                // Types 4 and 5 overwrite data.refreshButtonText before the button update,
                // replacing any text set earlier; types 6 and 7 clear it to "".
                data.refreshButtonText = ATResourceUtils.getString(R.string.ncv_add_review)
                updateRefreshButton()
                titleView.visibility = GONE
                setImageDrawable(NoContentIcons.REVIEWS)
                setMessage(ATResourceUtils.getString(R.string.ncv_no_current_user_reviews))
            }
            5 -> {
                data.refreshButtonText = ATResourceUtils.getString(R.string.add_photo)
                updateRefreshButton()
                titleView.visibility = GONE
                setImageDrawable(NoContentIcons.PHOTOS)
                setMessage(ATResourceUtils.getString(R.string.ncv_no_current_user_photos))
            }
            6 -> {
                data.refreshButtonText = ""
                updateRefreshButton()
                titleView.visibility = GONE
                setImageDrawable(NoContentIcons.REVIEWS)
                setMessage(if (TextUtils.isEmpty(data.message)) ATResourceUtils.getString(R.string.ncv_no_user_reviews) else data.message)
            }
            7 -> {
                data.refreshButtonText = ""
                updateRefreshButton()
                titleView.visibility = GONE
                setImageDrawable(NoContentIcons.PHOTOS)
                setMessage(ATResourceUtils.getString(R.string.ncv_no_user_photos))
            }
            8 -> {
                updateRefreshButton()
                titleView.visibility = GONE
                setImageDrawable(NoContentIcons.ORDER_MENU)
                setMessage(if (TextUtils.isEmpty(data.message)) ATResourceUtils.getString(R.string.order_menu_empty_state_message) else data.message)
            }
            9 -> {
                updateRefreshButton()
                titleView.visibility = GONE
                // Passing the marker hides the image; the icon font's visibility is left as it
                // was.
                setImageDrawable(-2147483647)
                setMessage(if (TextUtils.isEmpty(data.message)) ATResourceUtils.getString(R.string.error_try_again) else data.message)
            }
        }
        // Runs after whichever branch matched, unknown types included, so the image always gets
        // the default width.
        defIconWidth.let { ViewUtils.setWidth(it, imageView) }
    }

    open fun setTitle(title: String?) {
        titleView.text = title
        titleView.visibility = VISIBLE
    }

    open fun setTitleFromTextData(titleData: ZTextData?) {
        // Empty title data leaves the view GONE (8) in the call; it is shown again just below.
        ViewUtils.setTextData(titleView, titleData, 8, true)
        titleView.visibility = VISIBLE
    }

    open fun setTitleTextType(textType: Int) {
        titleView.setTextViewType(textType)
    }

    /**
     * The -2147483647 marker hides only the image. Otherwise an OutOfMemoryError from loading is
     * swallowed, and the image is still made visible and the glyph hidden.
     */
    open fun setImageDrawable(resId: Int) {
        if (resId == -2147483647) {
            imageView.visibility = View.GONE
        } else {
            try {
                imageView.setImageResource(resId)
            } catch (e: OutOfMemoryError) {

            }
            imageView.visibility = View.VISIBLE
            iconFontView.visibility = View.GONE
        }
    }

    /**
     * Follows the same pattern as setImageDrawable but loads through ZImageLoader and swallows any
     * Throwable; only type 10 uses it.
     */
    open fun setImageDrawableWithZImageLoader(resId: Int) {
        if (resId == -2147483647) {
            imageView.visibility = GONE
        } else {
            try {
                ZImageLoader.loadButtonImage(
                    imageView, null,
                    resId, 0, null, null
                )
            } catch (e: Throwable) {
                // ignore
            }
            imageView.visibility = VISIBLE
            iconFontView.visibility = GONE
        }
    }

    open fun setImageFromZImageData(imageData: ZImageData?) {
        ViewUtils.setImageData(imageView, imageData, 1.0f)
        iconFontView.visibility = GONE
    }

    /**
     * actualCode is a string resource whose text is shown as the glyph; showing it hides the
     * image.
     */
    private fun setIconFont(actualCode: Int) {
        if (actualCode == -2147483647) {
            iconFontView.visibility = GONE
        } else {
            val iconString: String = ATResourceUtils.getString(actualCode)
            iconFontView.visibility = VISIBLE
            iconFontView.text = iconString

            imageView.visibility = GONE
        }
    }

    /**
     * Unlike the spannable overloads, this leaves any movement method installed earlier on the
     * message view.
     */
    open fun setMessage(message: String?) {
        messageView.text = message
        messageView.visibility = VISIBLE
    }

    /**
     * LinkMovementMethod lets clickable spans in the message respond to taps.
     */
    open fun setMessage(finalMessage: SpannableString?) {
        messageView.setText(finalMessage, TextView.BufferType.SPANNABLE)
        messageView.movementMethod = LinkMovementMethod.getInstance()
        messageView.visibility = View.VISIBLE
    }

    open fun setMessage(finalMessage: SpannableStringBuilder?) {
        messageView.setText(finalMessage)
        messageView.movementMethod = LinkMovementMethod.getInstance()
        messageView.visibility = View.VISIBLE
    }

    open fun setMessageTextType(textType: Int) {
        messageView.setTextViewType(textType)
    }

    /**
     * Only stores the text. Types 8, 9 and -1 display it on the next updateRefreshButton; types 4
     * to 7 overwrite it in updateContent.
     */
    open fun setRefreshButtonMessageText(buttonText: String) {
        data.refreshButtonText = buttonText
    }

    /**
     * Example: type 9 with refreshButtonText "Retry" yields "Retry", type 2 yields "", and types
     * 0, 1 and 10 always use the shared try-again string.
     */
    private fun getRefreshButtonText(): String {
        return when (data.viewType) {
            1, 0, 10 -> {
                ATResourceUtils.getString(R.string.data_kit_try_again)
            }
            4, 5, 9, 8, -1 -> {
                data.refreshButtonText
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Matches the text rules: types 4 and 5 are always visible because updateContent sets their
     * text first, types 8, 9 and -1 are visible only with non-empty text, and any other type is
     * GONE.
     */
    private fun getRefreshRefreshButtonVisibility(): Int {
        return when (data.viewType) {
            1, 0, 10 -> {
                VISIBLE
            }
            4, 5 -> {
                VISIBLE
            }
            8, 9 -> {
                if (!TextUtils.isEmpty(data.refreshButtonText)) VISIBLE else GONE
            }
            -1 -> {
                if (!TextUtils.isEmpty(data.refreshButtonText)) VISIBLE else GONE
            }
            else -> GONE
        }
    }

    /**
     * Recomputed from viewType, so a visibility set by setRefreshButtonVisibility or
     * setRefreshButton is overridden on the next updateContent.
     */
    fun updateRefreshButton() {
        refreshButton.text = getRefreshButtonText()
        refreshButton.visibility = getRefreshRefreshButtonVisibility()
    }

    open fun setRefreshButtonTextColor(buttonTextColor: Int) {
        refreshButton.setTextColor(buttonTextColor)
    }

    open fun setRefreshButtonType(buttonType: Int) {
        refreshButton.setButtonType(buttonType)
    }

    open fun setRefreshButtonSize(buttonSize: Int) {
        refreshButton.setButtonDimension(buttonSize)
    }

    open fun setOnRefreshListener(listener: OnClickListener?) {
        refreshButton.setOnClickListener(listener)
    }

    /**
     * Shows the button at once, whatever the viewType. Because the text is also stored, types 8, 9
     * and -1 keep it after a later updateContent; type 2 would hide the button again.
     */
    fun setRefreshButton(buttonText: String, oc: OnViewClickListener?) {
        data.refreshButtonText = buttonText
        refreshButton.text = buttonText
        refreshButton.visibility = View.VISIBLE
        refreshButton.setOnClickListener(ClickListenerAdapter(oc))
    }

    /**
     * Shows the refresh button as this view's action: [buttonText] on a [buttonColor] button that
     * runs [clickListener] when tapped.
     */
    fun setNoContentViewButton(buttonText: String, clickListener: (View) -> Unit, buttonColor: Int) {
        data.refreshButtonText = buttonText
        refreshButton.text = buttonText
        refreshButton.setButtonColor(buttonColor)
        refreshButton.visibility = View.VISIBLE
        // The button holds a single click listener, so this replaces one set through
        // setOnRefreshListener, setRefreshButton or setOnRefreshClickListener, and each of those
        // replaces this one.
        refreshButton.setOnClickListener { clickListener(it) }
    }

    open fun setRefreshButtonVisibility(visible: Boolean) {
        if (visible) {
            refreshButton.visibility = View.VISIBLE
        } else {
            refreshButton.visibility = View.GONE
        }
    }

    /**
     * A null listener leaves the current click listener in place; otherwise the listener is
     * wrapped with a throttle time of 1000 ms.
     */
    open fun setOnRefreshClickListener(onClickListener: OnViewClickListener?) {
        if (onClickListener != null) {
            // The chat SDK config is read before the throttled listener is attached
            (CommonsEventSender.getCommunicator() as ChatSdkInteractionConfig).snippetSource
            refreshButton.setOnClickListener(
                DebouncedClickListener(
                    1000L,
                    onClickListener
                )
            )
        }
    }

    /**
     * A null item is ignored and the previous data is still shown.
     */
    override fun setItem(item: NoContentViewData?) {
        if (item == null) {
            return
        }
        data = item
        updateContent()
    }

    class ClickListenerAdapter(val oc: OnViewClickListener?) : OnClickListener {
        override fun onClick(v: View) {
            oc!!.onClick(v)
        }
    }

    /**
     * With a null oc, a click does nothing.
     */
    class DebouncedClickListener(throttleTime: Long, val oc: OnViewClickListener?) : ThrottledClickListener(throttleTime) {
        override fun onThrottledClick(v: View) {
            oc?.onClick(v)
        }
    }

    /**
     * Changes only visibility and padding, and leaves the image untouched. A later updateContent
     * shows the title again for types -1 and 10, while the padding stays.
     */
    fun applyCompactLayout() {
        // set compact views
        iconFontView.visibility = View.GONE
        messageView.visibility = View.VISIBLE
        titleView.visibility = View.GONE
        refreshButton.visibility = getRefreshRefreshButtonVisibility()
        val padding = ATResourceUtils.getDimensionOffset(com.zomato.sushilib.R.dimen.sushi_spacing_macro)
        findViewById<View>(R.id.ll_rootview).setPadding(padding, padding, padding, padding)
    }

    /**
     * Other data fields are kept, so switching to type 8 reuses an earlier message and
     * refreshButtonText.
     */
    open fun setNoContentViewType(viewType: Int) {
        data.viewType = viewType
        updateContent()
    }

    open fun setMessageTextColor(textColor: Int) {
        messageView.setTextColor(textColor)
    }

    /**
     * Takes a color resource resolved against this view's context, whereas setMessageTextColor
     * takes a ready color value.
     */
    open fun setMessageColor(colorRes: Int) {
        messageView.setTextColor(ThemeUtils.getColor(context, colorRes))
    }

    open fun setTrackingErrorMessage(errorMessage: String) {
        data.trackingErrorMessage = errorMessage
    }

    /**
     * The inner no_content_layout has its own background, so the color is set on both it and this
     * view.
     */
    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
        findViewById<View>(R.id.no_content_layout).setBackgroundColor(color)
    }
}
