/*
 * Binds an expandable payment option model to a recycled list row and keeps the two in step while
 * the row is on screen. bind sets enabled state, texts, input rules, images and error visibility
 * from the option, then calls updateExpandedState, which switches between the collapsed and
 * expanded layouts. bind also installs click listeners and a text watcher that point back at the
 * same option. The header click and the watcher write into the option, so expansion, typed text
 * and error state survive a rebind. DescriptionImageCallback and InputTextWatcher reach back into
 * the holder through iconView and errorContainer.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.zimageloader.ZImageLoader
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.ui.atoms.PaymentsTextInputEditText
import payments.zomato.paymentkit.ui.lazyView
import payments.zomato.paymentkit.ui.loadImage
import payments.zomato.paymentkit.ui.setTextWithColor
import payments.zomato.paymentkit.ui.utils.applyInsetBackgrounds

class ExpandablePaymentOptionViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    /**
     * The watcher of the currently bound option is kept so the next bind can detach it before
     * attaching a new one.
     */
    private var textWatcher: InputTextWatcher? = null
    val inputEditText by lazyView<PaymentsTextInputEditText>(R.id.input_et,itemView)
    private val descriptionView by lazyView<ZTextView>(R.id.description,itemView)
    private val imageDescriptionView by lazyView<ZTextView>(R.id.image_description,itemView)
    private val subtitleView by lazyView<ZTextView>(R.id.subtitle,itemView)
    private val submitButton by lazyView<ZButton>(R.id.submit_btn,itemView)
    val iconView by lazyView<ZRoundedImageView>(R.id.icon,itemView)
    val errorContainer by lazyView<View>(R.id.error_container,itemView)
    private val detailsContainer by lazyView<View>(R.id.details_container,itemView)
    private val countryFlag by lazyView<ZRoundedImageView>(R.id.countryFlag,itemView)
    private val countryCode by lazyView<ZTextView>(R.id.countryCode,itemView)
    private val errorText by lazyView<ZTextView>(R.id.error_text,itemView)
    private val optionLogo by lazyView<ZRoundedImageView>(R.id.option_logo,itemView)
    private val rightIcon by lazyView<ZIconFontTextView>(R.id.right_icon,itemView)

    /** The right chevron, whose glyph tells whether the option is expanded. */
    val chevronView: ZIconFontTextView
        get() = rightIcon

    private val titleView by lazyView<ZTextView>(R.id.title,itemView)
    private val expandableContainer by lazyView<ConstraintLayout>(R.id.expandable_container,itemView)
    private val paymentOptionContainer by lazyView<ConstraintLayout>(R.id.payment_option_container,itemView)
    private val countryContainer by lazyView<View>(R.id.countryContainer,itemView)
    private val expContainer by lazyView<LinearLayout>(R.id.exp_container,itemView)
    private val subtitle2View by lazyView<ZTextView>(R.id.subtitle2,itemView)
    private val refreshLoader by lazyView<View>(R.id.refresh_loader,itemView)
    private val dividerView by lazyView<View>(R.id.divider,itemView)
    private val divider1View by lazyView<View>(R.id.divider1,itemView)
    
    /**
     * Read once per holder, this is the corner radius used when the option gives none.
     */
    private val defaultCornerRadius = ViewUtils2.getDimension(
        com.zomato.ui.atomiclib.R.dimen.sushi_spacing_femto,
        itemView.context
    )

    /**
     * Every branch below assigns its views explicitly, including the empty or null case, so a
     * recycled row does not keep the previous option's content. The exceptions are noted where
     * they occur.
     */
    fun bind(expandedPaymentOptionItem: ExpandablePaymentOption, listener: OptionActionListener?) {
        dividerView.visibility = View.INVISIBLE
        // The header is clickable and the chevron is shown only when the option is active and has
        // an action, so an inactive option, or one without an action, cannot be expanded by
        // tapping.
        paymentOptionContainer.isEnabled = expandedPaymentOptionItem.status && (expandedPaymentOptionItem.action != null)
        rightIcon.isEnabled = expandedPaymentOptionItem.status && (expandedPaymentOptionItem.action != null)
        rightIcon.visibility = if (expandedPaymentOptionItem.status && (expandedPaymentOptionItem.action != null)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val childCount = expandableContainer.childCount
        // For an inactive option, each child of the expandable container is drawn at alpha 0.5 and
        // disabled. An active option resets the children to alpha 1 and enabled, undoing a
        // previous inactive bind.
        for (childIndex in 0 until childCount) {
            val child = expandableContainer.getChildAt(childIndex)
            child.alpha = if(expandedPaymentOptionItem.status) 1f else 0.5f
            child.isEnabled = expandedPaymentOptionItem.status
        }
        imageDescriptionView.setTextWithColor(
            text = expandedPaymentOptionItem.expandableDescription,
            colorResId = null
        )

        // The icon stays hidden until the preload callback reports success, so a failed or slow
        // load never shows a stale bitmap. Without an image, detailsContainer keeps whatever
        // visibility it had.
        expandedPaymentOptionItem.descriptionImage?.let {
            detailsContainer.visibility = View.VISIBLE
            iconView.visibility = View.GONE
            ZImageLoader.preload(itemView.context, it, 0, Int.MIN_VALUE, Int.MIN_VALUE, DescriptionImageCallback(this), null)
        } ?: run{
            iconView.visibility = View.GONE
        }
        // A null submit text gives an empty label rather than leaving the previous option's label
        // on the button.
        expandedPaymentOptionItem.submitText?.let {
            submitButton.text = it
        } ?: run {
            submitButton.text = ""
        }

        // inputDigits lists the accepted characters; for example, "0123456789" limits typing to
        // digits. Null restores the key listener of a fresh EditText, so a digit restriction from
        // an earlier bind does not stick.
        expandedPaymentOptionItem.inputDigits?.let {
            inputEditText.keyListener = DigitsKeyListener.getInstance(it)
        } ?: run {
            inputEditText.keyListener = EditText(itemView.context).keyListener
        }
        
        // When the flag is not wanted, the flag and code are not reloaded, but updateExpandedState
        // hides both views, so old content never shows.
        if (expandedPaymentOptionItem.showCountryFlag) {
            countryFlag.loadImage(expandedPaymentOptionItem.countryFlag)
            countryCode.setTextWithColor(expandedPaymentOptionItem.countryCode, null)
        }
        
        expandedPaymentOptionItem.inputHint?.let {
            inputEditText.hint = it
        } ?: run {
            inputEditText.hint = null
        }
        // Null input clears the field; the cursor then moves to the end so typing continues after
        // restored text. The previous watcher still points at the old option; it must be removed
        // before setText-driven callbacks or typing could write into the wrong model.
        textWatcher?.let { inputEditText.removeTextChangedListener(it) }
        inputEditText.setText(expandedPaymentOptionItem.inputText ?: "")
        inputEditText.text?.takeIf { it.isNotEmpty() }?.let { 
            inputEditText.setSelection(it.length) 
        }

        expandedPaymentOptionItem.imageUrl?.let {
            ViewUtils2.setImageData(optionLogo, ZImageData.fromImageData(ImageData(it)), null)
        } ?: run {
            optionLogo.visibility = View.GONE
        }

        titleView.setTextWithColor(expandedPaymentOptionItem.title, null)

        // A null value leaves the loader's visibility as it was.
        expandedPaymentOptionItem.showRefreshLoader?.let {
            refreshLoader.visibility = if(it) View.VISIBLE else View.GONE
        }
        
        // Error visibility follows the model flag. InputTextWatcher later sets that flag to false
        // once the user edits.
        errorText.text = expandedPaymentOptionItem.errorMessage
        if (expandedPaymentOptionItem.showErrorMessage) {
            expandedPaymentOptionItem.showErrorMessage = true
            errorContainer.visibility = View.VISIBLE
        } else {
            expandedPaymentOptionItem.showErrorMessage = false
            errorContainer.visibility = View.GONE
        }
        // Applies the option's current expansion before the listeners are wired, so a rebound row
        // shows the state it had when it scrolled away.
        updateExpandedState(expandedPaymentOptionItem.showExpanded, expandedPaymentOptionItem)
        // With a null listener the submit button does nothing.
        submitButton.setOnClickListener {
            listener?.onAction(expandedPaymentOptionItem)
        }
        // Tapping the option header toggles between the collapsed and expanded layouts
        paymentOptionContainer.setOnClickListener {
            // The flag is stored on the option itself, so the toggled state is what the next bind
            // restores.
            expandedPaymentOptionItem.showExpanded = !expandedPaymentOptionItem.showExpanded
            updateExpandedState(expandedPaymentOptionItem.showExpanded, expandedPaymentOptionItem)
        }
        // The watcher is attached only after setText above. If it were attached earlier, that
        // programmatic setText would fire afterTextChanged and hide an error this bind just
        // showed.
        textWatcher = InputTextWatcher(expandedPaymentOptionItem,this)
        inputEditText.addTextChangedListener(textWatcher)
    }
    
    /**
     * Drives the layout from the expanded flag. Expanded shows the country block, input and exp
     * container with an up chevron and the expandable subtitle. Collapsed hides them, shows a down
     * chevron and the parent description and subtitle with their colors. subtitle2 is hidden in
     * both states.
     */
    fun updateExpandedState(expanded: Boolean, option: ExpandablePaymentOption) {
        countryContainer.visibility = if (expanded) View.VISIBLE else View.GONE
        // The flag and code appear only when the option wants a flag and the row is expanded.
        countryFlag.visibility = if (option.showCountryFlag && expanded) View.VISIBLE else View.GONE
        countryCode.visibility = if (option.showCountryFlag && expanded) View.VISIBLE else View.GONE
        inputEditText.visibility = if (expanded) View.VISIBLE else View.GONE
        expContainer.visibility = if (expanded) View.VISIBLE else View.GONE
        subtitle2View.visibility = View.GONE
        if (expanded) {
            ViewUtils2.setIconData(
                rightIcon,
                ZIconData.getIconData(
                    code = itemView.context.resources.getString(R.string.icon_font_chevron_up_large),
                    colorRes = R.color.sushi_grey_900
                )
            )
            expandableContainer.setBackgroundColor(ViewUtils2.getColorFromToken(itemView.context, ColorToken.COLOR_SURFACE_PRIMARY))
            descriptionView.visibility = View.GONE
            subtitleView.setTextWithColor(option.expandableSubtitle,null)
        } else {
            ViewUtils2.setIconData(
                rightIcon,
                ZIconData.getIconData(
                    code = itemView.context.resources.getString(R.string.icon_font_chevron_down_large),
                    colorRes = R.color.sushi_grey_900
                )
            )
            expandableContainer.setBackgroundColor(ViewUtils2.getColorFromToken(itemView.context, ColorToken.COLOR_SURFACE_PRIMARY))
            descriptionView.setTextWithColor(option.parentDescription,option.parentDescriptionColor)
            subtitleView.setTextWithColor(option.parentSubtitle,option.parentSubtitleColor)
        }
        // Both containers get the same primary surface fill, whichever state is shown.
        val color = ViewUtils2.getColorFromToken(itemView.context, ColorToken.COLOR_SURFACE_PRIMARY)
        // INVISIBLE keeps the divider's space, so the row height does not change when the divider
        // is hidden.
        if (option.shouldShowDivider) {
            divider1View.visibility = View.VISIBLE
        } else {
            divider1View.visibility = View.INVISIBLE
        }
        // The same inset background settings from the option go to both containers, so their
        // shapes and strokes match. For example, a null cornerRadius falls back to
        // defaultCornerRadius.
        arrayListOf(
            expandableContainer,
            expContainer
        ).forEach { view -> view.applyInsetBackgrounds(
            top = option.shouldClipBottom,
            bottom = option.shouldClipTop,
            topAndBottom = option.shouldClipTopBottom,
            fill = option.noClip,
            cornerRadius = option.cornerRadius ?: defaultCornerRadius,
            strokeWidth = option.strokeWidth,
            fillColor = color,
        ) }
        
        ViewUtils2.setMarginConfig(expandableContainer, option.marginConfigLayoutData)
    }
    
    /**
     * Receives the bound option when its submit button is tapped.
     */
    interface OptionActionListener {
        fun onAction(option: ExpandablePaymentOption)
    }
    
    /** Holders come from create, which inflates the expandable option row without attaching it. */
    companion object {
        fun create(parent: ViewGroup): ExpandablePaymentOptionViewHolder =
            ExpandablePaymentOptionViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.payments_expandable_payment_option_item, parent, false)
            )
    }
}
