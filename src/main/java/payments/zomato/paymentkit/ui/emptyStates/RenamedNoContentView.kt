/*
 * Shows an empty or error state made of an image or icon font, an optional title, a message and a
 * refresh button, all driven by the shared data object. Constructors read XML attributes into
 * data, then initViews inflates the layout, binds the child views and calls updateContent, which
 * chooses images, texts and button state from data.viewType. Callers change the state later
 * through setNoContentViewType or setItem, and both rerun updateContent. A view that a branch does
 * not touch keeps whatever state it had before.
 */
package payments.zomato.paymentkit.ui.emptyStates

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.ui.atomiclib.atom.IconFont
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.ui.utils.ZEmptyStateDrawbles

// Resource id used when an attribute was not set
private const val UNSPECIFIED_VALUE = -2147483647

open class RenamedNoContentView : LinearLayout {

    lateinit var imageView: AppCompatImageView
    lateinit var iconFont: IconFont
    lateinit var titleView: ZTextView
    lateinit var messageView: ZTextView
    lateinit var refreshButton: ZButton

    /**
     * Changed in place by readAttributes, by updateContent (types 4 to 7 overwrite
     * refreshButtonText) and by the setters, and replaced as a whole by setItem.
     */
    @JvmField
    var data: NoContentViewData = NoContentViewData()

    /**
     * Adapts a ViewClickListener to a View.OnClickListener; with a null listener a click does
     * nothing.
     */
    class RefreshClickListener(val listener: ViewClickListener?) : View.OnClickListener {
        override fun onClick(view: View) {
            listener?.onClick(view)
        }
    }

    /**
     * Types 0 and 1 get the fixed try-again string, types -1, 4, 5 and 8 use
     * data.refreshButtonText, and any other type gets an empty string; for example type 8 with
     * refreshButtonText set to Retry yields Retry, while type 2 yields an empty string.
     */
    private fun getRefreshButtonText(): String {
        val type = data.viewType
        return if (type == 1 || type == 0) resources.getString(R.string.renameddata_kit_try_again)
        else if (type == -1 || type == 4 || type == 5 || type == 8) data.refreshButtonText
        else ""
    }

    /**
     * Types 0, 1, 4 and 5 always show the button; types -1 and 8 show it only when
     * refreshButtonText is non-empty; any other type, such as 2 or 7, hides it.
     */
    private fun getRefreshRefreshButtonVisibility(): Int {
        val type = data.viewType
        return if (type == 1 || type == 0 || type == 5 || type == 4)
            View.VISIBLE
        else if ((type == -1 || type == 8) && !TextUtils.isEmpty(data.refreshButtonText))
            View.VISIBLE
        else
            View.GONE
    }

    /**
     * Without attributes readAttributes is skipped, so data keeps the defaults of a fresh
     * NoContentViewData.
     */
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Attributes are read before initViews because initViews ends with updateContent, which
        // renders from data.
        readAttributes(context, attrs)
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        readAttributes(context, attrs)
        initViews(context)
    }

    /**
     * An unset type defaults to -1, the custom branch of updateContent; unset image and icon ids
     * keep the sentinel, and an unset title or message becomes an empty string, which the -1
     * branch treats as absent.
     */
    fun readAttributes(context: Context, attrs: AttributeSet?) {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RenamedNoContentView)
        data.viewType = styledAttributes.getInt(R.styleable.RenamedNoContentView_renamednocontentview_type, -1)
        data.imageResId =
            styledAttributes.getResourceId(R.styleable.RenamedNoContentView_renamednocontentview_imagedrawable, UNSPECIFIED_VALUE)
        data.iconFontResId =
            styledAttributes.getResourceId(R.styleable.RenamedNoContentView_renamednocontentview_iconfont, UNSPECIFIED_VALUE)
        data.title = styledAttributes.getResourceId(
            R.styleable.RenamedNoContentView_renamednocontentview_title,
            UNSPECIFIED_VALUE
        ).let {
            if (it != UNSPECIFIED_VALUE) context.applicationContext.resources.getString(it) else ""
        }
        data.message = styledAttributes.getResourceId(
            R.styleable.RenamedNoContentView_renamednocontentview_message,
            UNSPECIFIED_VALUE
        ).let {
            if (it != UNSPECIFIED_VALUE) context.applicationContext.resources.getString(it) else ""
        }
        styledAttributes.recycle()
    }

    fun initViews(context: Context) {
        // Inflated with attachToRoot true, so the returned view is this layout and each lookup
        // searches its new children; the lateinit fields must be bound here before updateContent
        // reads them.
        val view = LayoutInflater.from(context).inflate(R.layout.renamedemptystates_no_content_renamed, this, true)
        imageView = view.findViewById<AppCompatImageView>(R.id.renamedemptycase_no_content_image)
        messageView = view.findViewById<ZTextView>(R.id.renamedemptycases_no_content_text)
        titleView = view.findViewById<ZTextView>(R.id.renamedemptycase_no_content_title)
        iconFont = view.findViewById<IconFont>(R.id.renamedemptycase_no_iconfont)
        refreshButton = view.findViewById<ZButton>(R.id.renamedrefresh_button)
        updateContent()
    }

    fun updateContent() {
        val imageSize = context.resources.getDimensionPixelOffset(R.dimen.size150)

        // Types 0 to 8 are presets that hide the title and set their own image and message; types
        // 4 to 7 also overwrite refreshButtonText before updateRefreshButton reads it. Any other
        // value runs no branch, so only the image width below changes.
        when (data.viewType) {
            0 -> {
                titleView.visibility = View.GONE
                setImageDrawable(ZEmptyStateDrawbles.noInternetErrorState)
                setMessage(resources.getString(R.string.renamedemptycases_no_internet))
                updateRefreshButton()
            }
            1 -> {
                titleView.visibility = View.GONE
                setImageDrawable(R.drawable.payments_something_went_wrong_symbol)
                setMessage(resources.getString(R.string.renamederror_try_again))
                updateRefreshButton()
            }
            2 -> {
                titleView.visibility = View.GONE
                setImageDrawable(ZEmptyStateDrawbles.emptyCartVector)
                setMessage(resources.getString(R.string.renamednothing_here_yet))
                updateRefreshButton()
            }
            3 -> {
                titleView.visibility = View.GONE
                setImageDrawable(ZEmptyStateDrawbles.noLocation)
                setMessage(resources.getString(R.string.renameddetermine_location_wait))
                updateRefreshButton()
            }
            4 -> {
                data.refreshButtonText = resources.getString(R.string.renamedncv_add_review)
                titleView.visibility = View.GONE
                setImageDrawable(ZEmptyStateDrawbles.noReview)
                setMessage(resources.getString(R.string.renamedncv_no_current_user_reviews))
                updateRefreshButton()
            }
            5 -> {
                data.refreshButtonText = resources.getString(R.string.renamedadd_photo)
                titleView.visibility = View.GONE
                setImageDrawable(ZEmptyStateDrawbles.noPhoto)
                setMessage(resources.getString(R.string.renamedncv_no_current_user_photos))
                updateRefreshButton()
            }
            6 -> {
                data.refreshButtonText = ""
                titleView.visibility = View.GONE
                setImageDrawable(ZEmptyStateDrawbles.noReview)
                // Types 6 and 8 keep a message supplied by the caller and fall back to the preset
                // string only when data.message is empty.
                setMessage(if (TextUtils.isEmpty(data.message)) resources.getString(R.string.renamedncv_no_user_reviews) else data.message)
                updateRefreshButton()
            }
            7 -> {
                data.refreshButtonText = ""
                titleView.visibility = View.GONE
                setImageDrawable(ZEmptyStateDrawbles.noPhoto)
                setMessage(resources.getString(R.string.renamedncv_no_user_photos))
                updateRefreshButton()
            }
            8 -> {
                titleView.visibility = View.GONE
                setImageDrawable(ZEmptyStateDrawbles.noMenu)
                setMessage(if (TextUtils.isEmpty(data.message)) resources.getString(R.string.renamedorder_menu_empty_state_message) else data.message)
                updateRefreshButton()
            }
            -1 -> {
                // Custom type: each part is set only when its data is present, so an empty title
                // or message leaves that view as it was. If both an icon font and an image id are
                // set, the image wins, because setImageDrawable runs second and hides the icon
                // font.
                if (data.iconFontResId != UNSPECIFIED_VALUE) {
                    setIconFont(resources.getString(data.iconFontResId))
                }
                if (data.imageResId != UNSPECIFIED_VALUE) {
                    setImageDrawable(data.imageResId)
                }
                if (!TextUtils.isEmpty(data.title)) {
                    setTitle(data.title)
                }
                if (!TextUtils.isEmpty(data.message)) {
                    setMessage(data.message)
                }
                updateRefreshButton()
            }
        }

        // Runs for every type: the image width becomes size150, and when there are no layout
        // params yet the new params take the current height, which is 0 if the view has not been
        // laid out.
        val lp = imageView.layoutParams
        if (lp == null)
            imageView.layoutParams = ViewGroup.LayoutParams(imageSize, imageView.height)
        else {
            lp.width = imageSize
            imageView.layoutParams = lp
        }
    }

    /**
     * This reads data.viewType and data.refreshButtonText at call time, so set the text before calling
     * it.
     */
    fun updateRefreshButton() {
        refreshButton.text = getRefreshButtonText()
        refreshButton.visibility = getRefreshRefreshButtonVisibility()
    }

    /**
     * Also colours the inflated inner layout, so it shows the same colour as this view.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        super.setBackgroundColor(color)
        findViewById<View>(R.id.renamedno_content_layout).setBackgroundColor(color)
    }

    open fun setIconFont(value: String?) {
        imageView.visibility = View.GONE
        iconFont.visibility = View.VISIBLE
        iconFont.text = value
    }

    open fun setImageDrawable(@DrawableRes drawableRes: Int) {
        try {
            imageView.setImageResource(drawableRes)
        } catch (ignored: OutOfMemoryError) {
        }

        imageView.visibility = View.VISIBLE
        iconFont.visibility = View.GONE
    }

    open fun setItem(data: Any?) {
        // Casts to NoContentViewData?; any other non-null type throws ClassCastException, and null
        // is ignored by the overload below.
        setItem(data as NoContentViewData?)
    }

    open fun setMessage(value: String?) {
        messageView.text = value
        messageView.visibility = View.VISIBLE
    }

    open fun setMessageColor(@ColorInt color: Int) {
    }

    open fun setNoContentViewType(type: Int) {
        data.viewType = type
        updateContent()
    }

    /**
     * A null listener is ignored and the previous click listener stays; setOnRefreshListener below
     * passes null through instead and clears it.
     */
    open fun setOnRefreshClickListener(listener: ViewClickListener?) {
        if (listener != null) {
            refreshButton.setOnClickListener(RefreshClickListener(listener))
        }
    }

    open fun setOnRefreshListener(listener: View.OnClickListener?) {
        refreshButton.setOnClickListener(listener)
    }

    /**
     * Only stores the text; it appears after updateRefreshButton or updateContent, and only for
     * types -1, 4, 5 and 8, although updateContent replaces it for types 4 and 5.
     */
    open fun setRefreshButtonMessageText(message: String) {
        data.refreshButtonText = message
    }

    /**
     * Sets visibility directly; the next updateRefreshButton recomputes it from data and overrides
     * this.
     */
    open fun setRefreshButtonVisibility(visible: Boolean) {
        if (visible) {
            refreshButton.visibility = View.VISIBLE
        } else {
            refreshButton.visibility = View.GONE
        }
    }

    open fun setTitle(value: String?) {
        titleView.text = value
        titleView.visibility = View.VISIBLE
    }

    open fun setItem(items: NoContentViewData?) {
        if (items == null) {
            return
        }
        data = items
        updateContent()
    }

    /**
     * LinkMovementMethod lets clickable spans in the message react to taps; the plain String
     * overload does not set it.
     */
    open fun setMessage(value: SpannableStringBuilder?) {
        messageView.text = value
        messageView.movementMethod = LinkMovementMethod.getInstance()
        messageView.visibility = View.VISIBLE
    }

    open fun setMessage(value: SpannableString?) {
        messageView.setText(value, TextView.BufferType.SPANNABLE)
        messageView.movementMethod = LinkMovementMethod.getInstance()
        messageView.visibility = View.VISIBLE
    }
}
