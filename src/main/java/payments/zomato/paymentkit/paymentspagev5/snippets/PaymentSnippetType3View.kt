/*
 * Draws one payment option card that wraps a type-1 snippet row and can open an extra section with
 * up to two buttons, with an optional titled banner above. setData stores the bound item and fills
 * the row, buttons and banner, then restyles without animation. The row's container, right icon
 * and button clicks come back through the type-1 interaction this view implements and reach
 * handleContainerClick. That method flips isExpanded on the stored item and restyles with
 * animation when an expanded section exists, or else reports a plain click. Expand state lives on
 * the data object, so rebinding the same item restores it.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.atomiclib.utils.setImageData

import payments.zomato.paymentkit.R

class PaymentSnippetType3View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<PaymentSnippetType3Data>, PaymentSnippetType1View.PaymentSnippetType1Interaction {

    /**
     * Must stay before the findViewById fields below: Kotlin runs initializers in declaration
     * order, and those lookups only find views once this layout is inflated into the frame.
     */
    init {
        inflate(ctx, R.layout.payments_snippet_type_3, this)
        // Full width and content height, so the card spans the list row.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams = params
    }

    /**
     * Callbacks to the host; each may receive null when no item, or no button data, is bound.
     */
    interface Interaction {
        fun onPaymentSnippetType3ContainerClicked(data: PaymentSnippetType3Data?)
        fun onPaymentSnippetType3ContainerToggled(data: PaymentSnippetType3Data?)
        fun onPaymentSnippetType3ExpandedLeftButtonClicked(data: ButtonData?)
        fun onPaymentSnippetType3ExpandedRightButtonClicked(data: ButtonData?)
    }

    private val container: View = findViewById(R.id.container)
    private val type1View: PaymentSnippetType1View = findViewById(R.id.payment_snippet_type_1)
    private val leftButton: ZButton = findViewById(R.id.container_left_button)
    private val rightButton: ZButton = findViewById(R.id.container_right_button)
    private val expandedContainer: View = findViewById(R.id.expanded_container)
    private val topContainer: View = findViewById(R.id.top_container)
    private val topContainerTitle: StaticTextView = findViewById(R.id.top_container_title)
    private val topContainerLeftImage: ZRoundedImageView = findViewById(R.id.top_container_left_image)
    private val parentContainer: LinearLayout = findViewById(R.id.parent_container)

    /**
     * Item last passed to setData, null included; click handlers read it at click time, and
     * handleContainerClick writes isExpanded into it.
     */
    var data: PaymentSnippetType3Data? = null
        private set

    init {
        // Routes the inner row's clicks to this view's overrides below.
        with(type1View) {
            setClickListeners(this@PaymentSnippetType3View)
        }
        // The lambdas read data when clicked, not now, so the buttons follow whichever item is
        // bound later; before any bind they pass null.
        ViewUtils2.setClickListenerWithData(leftButton, { data?.expandedContainerData?.leftButtonData }, { interaction?.onPaymentSnippetType3ExpandedLeftButtonClicked(data?.expandedContainerData?.leftButtonData) })
        ViewUtils2.setClickListenerWithData(rightButton, { data?.expandedContainerData?.rightButtonData }, { interaction?.onPaymentSnippetType3ExpandedRightButtonClicked(data?.expandedContainerData?.rightButtonData) })
        type1View.resetRightIconConstraints()

        // Equal femto padding on every side, with clipping off, lets children draw past this
        // frame's padding and bounds instead of being cut.
        val marginSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
        setPadding(marginSpacing, marginSpacing, marginSpacing, marginSpacing)
        this.clipChildren = false
        this.clipToOutline = false
        this.clipToPadding = false
    }

    /**
     * Shows or hides the expanded section, then restyles the card from the current data;
     * playAnimation is true only on user toggles and false on bind.
     */
    private fun setBackground(playAnimation: Boolean) {
        updateExpandedVisibility(data, playAnimation, 3L, type1View, expandedContainer)
        applyContainerStyle(this, data, container, type1View, parentContainer)
    }

    // Toggles the expanded container when there is one, otherwise reports a plain container click.
    fun handleContainerClick() {
        if (data?.expandedContainerData != null) {
            // Worked case: false becomes true, the icon turns with animation, the section opens
            // and the host hears a toggle; a null isExpanded stays null after not().
            data?.isExpanded = data?.isExpanded?.not()
            type1View.rotateRightIcon(rotate = data?.isExpanded, isAnimated = true)
            setBackground(playAnimation = true)
            interaction?.onPaymentSnippetType3ContainerToggled(data)
        } else {
            interaction?.onPaymentSnippetType3ContainerClicked(data)
        }
    }

    /**
     * A click on the row container counts as a click on the whole card, as do the right icon and
     * the row button below.
     */
    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
        handleContainerClick()
    }

    override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {
        handleContainerClick()
    }

    override fun onPaymentSnippetType1SubtitleButtonClicked(data: ButtonData?) {

    }

    override fun onPaymentSnippetType1CheckBoxClicked(checked: Boolean?, data: ImageTextCheckBox3Data?) {

    }

    override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {

    }

    override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
        handleContainerClick()
    }

    override fun setData(data: PaymentSnippetType3Data?) {
        // Stored before the null check, so after a null bind a click reports null and nothing
        // toggles, while the views keep their old content.
        this.data = data
        if (data == null) return
        with(type1View) {
            setData(data)
        }

        // Button data comes from the expanded section, so without one both buttons receive null
        // data.
        leftButton.updateVisibility(data = data.expandedContainerData?.leftButtonData, R.dimen.sushi_spacing_micro)
        rightButton.updateVisibility(data = data.expandedContainerData?.rightButtonData, R.dimen.sushi_spacing_micro)

        // Unanimated so a recycled view snaps straight to the new item's expand state.
        type1View.rotateRightIcon(rotate = this.data?.isExpanded, isAnimated = false)

        // The banner title is built with text size 22 and the teal colour resource; with no banner
        // data the banner is hidden, so a recycled view shows no stale one.
        this.data?.topContainerData?.let {
            topContainer.visibility = View.VISIBLE
            val topData = ZTextData.create(textSize = 22, textData = it.titleData, color = R.color.sushi_teal_600)
            StaticViewBinder.bindTextData(topContainerTitle, topData)
            setImageData(topContainerLeftImage, it.leftImageData)
        } ?: run {
            topContainer.visibility = View.GONE
        }

        // Runs last so styling sees the final data and icon state.
        setBackground(playAnimation = false)
    }
}
