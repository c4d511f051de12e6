/*
 * Lays out one payment method row and binds its data. The first init inflates the layout, the
 * property initializers then look up its child views, and the second init wires click listeners
 * that report to the interaction. setData stores the item in data, then binds each part and hides
 * any part whose data is null. The radio button and check box have their listeners removed while
 * their stored state is applied and attached again afterwards, so binding does not dispatch a
 * change.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.CheckedChangeDispatcher
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.CheckedChangeHandler
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import payments.zomato.paymentkit.R

/**
 * Row of the payments page for one payment method: image, title, two subtitles with tags, a right
 * icon or button, an optional radio button, an optional check box container and a strip below.
 * The expandable payment snippets (types 2 to 5) use it as their top row.
 */
class PaymentSnippetType1View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @JvmField var interaction: PaymentSnippetType1Interaction? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<PaymentSnippetType1Data> {

    /**
     * Taps on the row's parts. A part without its own click action reports a container click.
     */
    interface PaymentSnippetType1Interaction {
        fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?)
        /**
         * Not used by setClickListeners; the radio button's changes go through a
         * CheckedChangeDispatcher.
         */
        fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?)
        fun onPaymentSnippetType1ButtonClicked(data: ButtonData?)
        fun onPaymentSnippetType1SubtitleButtonClicked(data: ButtonData?)
        fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?)
        /**
         * The check box reports its new state together with the container data it was bound from.
         */
        fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data?)
    }

    init {
        // This must run before the findViewById initializers below, because Kotlin runs
        // initializers and init blocks in declaration order and the child views exist only after
        // inflation.
        inflate(ctx, R.layout.payments_snippet_type_1, this)
        // Full width and wrapped height are set on the row itself, since inflating into this view
        // only adds children.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** The bound data; read by the click listeners at click time. */
    @JvmField
    var data: PaymentSnippetType1Data? = null

    /** Running rotation of the right icon, kept so it can be reached after it starts. */
    var toggleIconAnimation: ViewPropertyAnimator? = null

    /** Duration of the right icon's rotation, in milliseconds. */
    val rotateAnimDuration: Long = 300L

    /**
     * Each lookup runs after the layout has been inflated. A view the layout lacks stays null, and
     * the row then skips it.
     */
    private val leftImage: ImageView? = findViewById(R.id.left_image)
    private val title: TextView? = findViewById(R.id.title)
    private val subtitle: TextView? = findViewById(R.id.subtitle)
    private val subtitle1: TextView? = findViewById(R.id.subtitle1)
    private val tag: ZTag? = findViewById(R.id.tag)
    private val subtitleTag: ZTag? = findViewById(R.id.subtitle_tag)
    private val subtitleButton: ZButton? = findViewById(R.id.subtitle_button)
    val rightIcon: TextView? = findViewById(R.id.right_icon)
    /**
     * Declared non-null, so the layout must contain this id; if it does not, construction throws.
     */
    val rightButton: ZButton = findViewById(R.id.right_button)

    /**
     * Exposed as a plain field to Java callers, as stickyCheckbox is.
     */
    @JvmField
    val radioButton: CompoundButton = findViewById(R.id.radio_button)

    private val checkBoxContainer: View? = findViewById(R.id.check_box)
    private val checkBoxTitle: TextView? = findViewById(R.id.sticky_title)
    private val checkBoxImage: ImageView? = findViewById(R.id.sticky_image)

    @JvmField
    val stickyCheckbox: CompoundButton = findViewById(R.id.sticky_checkbox)

    private val topSeparator: ZSeparator? = findViewById(R.id.top_separator)
    private val separator: ZSeparator? = findViewById(R.id.separator)
    private val bottomContainer: View? = findViewById(R.id.bottom_container)
    private val bottomContainerTitle: TextView? = findViewById(R.id.bottom_container_title)

    /**
     * Runs after every view field has been resolved, because setClickListeners reads them.
     */
    init {
        setClickListeners(interaction)
    }

    /**
     * Sets the interaction and wires every part of the row to it, see
     * PaymentSnippetType1ClickListener for which part reports what.
     */
    fun setClickListeners(interaction: PaymentSnippetType1Interaction?) {
        // Calling this again replaces the stored interaction and all of the listeners set below.
        this.interaction = interaction
        // Each listener gets this view and its own index, and that index decides which part
        // reports.
        checkBoxContainer?.setOnClickListener(PaymentSnippetType1ClickListener(this, 0))
        subtitle?.setOnClickListener(PaymentSnippetType1ClickListener(this, 1))
        subtitle1?.setOnClickListener(PaymentSnippetType1ClickListener(this, 2))
        // A tap on the row outside the parts wired here reaches this listener.
        setOnClickListener(PaymentSnippetType1ClickListener(this, 3))
        // The button is wired through a getter with its own index (0 here, 1 and 2 below), which
        // is separate from the listener index.
        ViewUtils2.setClickListenerWithData(
            rightButton,
            PaymentSnippetType1Getter(this, 0),
            PaymentSnippetType1ClickListener(this, 4)
        )
        // Optional views are wired only when the layout has them.
        subtitleButton?.let {
            ViewUtils2.setClickListenerWithData(
                it,
                PaymentSnippetType1Getter(this, 1),
                PaymentSnippetType1ClickListener(this, 5)
            )
        }
        rightIcon?.let {
            ViewUtils2.setClickListenerWithData(
                it,
                PaymentSnippetType1Getter(this, 2),
                PaymentSnippetType1ClickListener(this, 6)
            )
        }
        // The same dispatcher is attached again in bindRadioButton, so a change to it must be made
        // in both places.
        radioButton.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 22))
    }

    /** Lets the right icon hang free at the bottom, for rows that expand under it. */
    fun resetRightIconConstraints() {
        // Delegates to the package-level function of the same name and passes this view.
        payments.zomato.paymentkit.paymentspagev5.snippets.resetRightIconConstraints(this)
    }

    /** Turns the right icon down (expanded) or back up, animated when asked. */
    fun rotateRightIcon(rotate: Boolean?, isAnimated: Boolean) {
        payments.zomato.paymentkit.paymentspagev5.snippets.rotateRightIcon(this, rotate, isAnimated)
    }

    /**
     * Draws the row's card: all four corners rounded when it stands alone, only the top ones when
     * an expanded area hangs below it.
     */
    fun setBackground(isCollapsed: Boolean) {
        // Example: a collapsed row gets 12dp on all eight radii, while an expanded one gets 12dp
        // on the first four and 0 on the last four.
        val radius = ViewUtils2.dpToPx(12).toFloat()
        val bottomRadius = if (isCollapsed) radius else 0f
        // When unSelectedBgColorData does not resolve to a colour, the background falls back to
        // the primary surface colour token.
        ViewUtils2.setCornerRadiiBackground(
            this,
            ViewUtils2.getColorFromData(context, data?.unSelectedBgColorData)
                ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
            floatArrayOf(radius, radius, radius, radius, bottomRadius, bottomRadius, bottomRadius, bottomRadius),
            ViewUtils2.getColorFromData(context, data?.unSelectedBorderColorData),
            data?.strokeWidth?.let { ViewUtils2.dpToPx(it) }
        )
    }

    override fun setData(t: PaymentSnippetType1Data?) {
        data = t
        // With a null item only the data field is cleared, and the views keep what they showed
        // before.
        if (t == null) return
        // When no alpha is given the row is fully opaque, which also resets a value left over from
        // an earlier item.
        alpha = t.alpha ?: 1f
        ViewUtils2.loadImage(leftImage, t.imageData)
        leftImage?.visibility = if (t.imageData == null) View.GONE else View.VISIBLE
        ViewUtils2.setTextData(title, t.titleData)
        ViewUtils2.setTextData(subtitle, t.subtitleData)
        ViewUtils2.setTextData(subtitle1, t.subtitle1Data)
        bindTag(tag, t.tagData)
        bindTag(subtitleTag, t.subtitleTagData)
        ViewUtils2.setIconData(rightIcon, t.rightIconData)
        bindButton(rightButton, t.rightButtonData)
        subtitleButton?.let { bindButton(it, t.subtitleButtonData) }
        bindRadioButton(t)
        bindCheckBox(t.imageTextCheckBox3Data)
        ViewUtils2.setSeparatorData(topSeparator, t.topSeparatorData)
        topSeparator?.visibility = if (t.topSeparatorData == null) View.GONE else View.VISIBLE
        ViewUtils2.setSeparatorData(separator, t.separatorData)
        // Hidden either when there is no separator data or when the item asks for the bottom
        // separator to be hidden.
        separator?.visibility =
            if (t.separatorData == null || t.shouldHideBottomSeparator == true) View.GONE else View.VISIBLE
        ViewUtils2.setTextData(bottomContainerTitle, t.bottomContainer?.titleData)
        bottomContainer?.let {
            // Example: with a bottom container and isExpanded true the strip is GONE; with
            // isExpanded null or false it is VISIBLE.
            it.visibility = if (t.bottomContainer == null || t.isExpanded == true) View.GONE else View.VISIBLE
            // The colour is set only when it resolves; otherwise the strip keeps its previous
            // background.
            ViewUtils2.getColorFromData(context, t.bottomContainer?.bgColor)?.let { color -> it.setBackgroundColor(color) }
        }
        // Not animated, so a reused row jumps straight to the item's expanded or collapsed icon.
        rotateRightIcon(t.isExpanded, false)
    }

    private fun bindTag(tagView: ZTag?, tagData: com.zomato.ui.atomiclib.data.TagData?) {
        // When the tag view is missing from the layout, the tag is skipped.
        tagView ?: return
        tagView.setTagData(tagData)
        tagView.visibility = if (tagData == null) View.GONE else View.VISIBLE
    }

    private fun bindButton(button: ZButton, buttonData: ButtonData?) {
        button.setButtonData(buttonData)
        button.visibility = if (buttonData == null) View.GONE else View.VISIBLE
    }

    /** The listener is held off while the stored state is applied, so binding reports no tap. */
    private fun bindRadioButton(snippetData: PaymentSnippetType1Data) {
        val radioData = snippetData.radioButtonData
        radioButton.setOnCheckedChangeListener(null)
        radioButton.visibility = if (radioData == null) View.GONE else View.VISIBLE
        // Checked only when isSelected is exactly true, so null counts as unchecked.
        radioButton.isChecked = radioData?.isSelected == true
        // Enabled unless isDisabled is true, so a missing radio data leaves the button enabled.
        radioButton.isEnabled = radioData?.isDisabled != true
        radioButton.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 22))
    }

    private fun bindCheckBox(checkBoxData: ImageTextCheckBox3Data?) {
        // The listener is cleared before the early return below, so without check box data the
        // check box has no listener.
        stickyCheckbox.setOnCheckedChangeListener(null)
        checkBoxContainer?.visibility = if (checkBoxData == null) View.GONE else View.VISIBLE
        checkBoxData ?: return
        ViewUtils2.setTextData(checkBoxTitle, checkBoxData.titleData)
        ViewUtils2.loadImage(checkBoxImage, checkBoxData.leftImage)
        stickyCheckbox.isChecked = checkBoxData.checkBoxData?.isChecked == true
        // The tint changes only when the colour resolves.
        ViewUtils2.getColorFromData(context, checkBoxData.checkBoxData?.color)?.let {
            stickyCheckbox.buttonTintList = ColorStateList.valueOf(it)
        }
        // Attached after isChecked has been set, so applying the stored state reports no change.
        stickyCheckbox.setOnCheckedChangeListener(CheckedChangeHandler(16, checkBoxData, this))
        // Receives the bound row data, which setData has already stored in data before this runs.
        updateCheckBoxBackground(this, data, this)
    }
}
