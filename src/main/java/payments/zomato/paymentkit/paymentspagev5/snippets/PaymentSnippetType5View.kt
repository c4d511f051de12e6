/*
 * Renders a payment option header, a PaymentSnippetType1View, that can open a panel of further
 * option rows built from expandedContainerData.itemsList. It follows the same flow as
 * PaymentSnippetType4View: header clicks go through toggleExpanded, which flips isExpanded on the
 * bound model and reports either a toggle or a plain click, and a posted setBackground pass
 * redraws corners, padding, margin and visibility. Unlike that view, a header checkbox click is
 * handled here and passed on, and each child row is wired through
 * PaymentSnippetType1ClickForwarder. PaymentSnippetType5VR builds this view for RecyclerView
 * lists.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dp
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import payments.zomato.paymentkit.R

class PaymentSnippetType5View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: PaymentSnippetType5Interaction? = null
) : FrameLayout(ctx, attrs, defStyle), DataBindable<PaymentSnippetType5Data>, PaymentSnippetType1View.PaymentSnippetType1Interaction {
    /**
     * Within this class only the toggled, clicked and checkbox callbacks are invoked.
     */
    interface PaymentSnippetType5Interaction {
        fun onPaymentSnippetType5ContainerToggled(data: PaymentSnippetType5Data?)
        fun onPaymentSnippetType5ContainerClicked(data: PaymentSnippetType5Data?)
        fun onPaymentSnippetType5ContainerRightButtonClicked(data: ButtonData?)
        fun onPaymentSnippetType5ItemClicked(data: PaymentSnippetType1Data?)
        fun onPaymentSnippetType5CheckBoxClicked(
            isChecked: Boolean?,
            checkBoxData: ImageTextCheckBox3Data?
        )
    }

    /**
     * Bound model; toggleExpanded writes isExpanded back into it.
     */
    private var data: PaymentSnippetType5Data? = null
    val topContainer: PaymentSnippetType1View
    val expandedContainer: LinearLayout
    val holderContainer: View

    companion object PaymentSnippetType5Companion {
        const val STATIC_ID = 1L
    }

    init {
        View.inflate(ctx, R.layout.payments_snippet_type_5, this)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        topContainer = findViewById(R.id.top_container)
        expandedContainer = findViewById(R.id.expanded_container)
        holderContainer = findViewById(R.id.holder_container)
        // Header clicks come back to this view and become toggles or checkbox updates.
        topContainer.setClickListeners(this)
        topContainer.resetRightIconConstraints()
    }

    private fun setBackground(shouldAnimateRotation: Boolean = false) {
        // Posted, so the pass uses the data held when it runs; a setData in between is what it
        // shows.
        expandedContainer.post {
            val containerData = data
            // Example: isExpanded true with an empty items list still opens; isExpanded null or
            // false, or items null, keeps the panel closed.
            val shouldShowExpanded = containerData != null && containerData.isExpanded == true &&
                containerData.expandedContainerData?.itemsList != null
            topContainer.setBackground(!shouldShowExpanded)
            topContainer.rotateRightIcon(containerData?.isExpanded, shouldAnimateRotation)
            // The container hangs under the top row: square top corners, 12dp rounded bottom ones.
            ViewUtils2.setRoundedBackground(
                expandedContainer,
                ViewUtils2.getColor(context, containerData?.expandedContainerData?.bgColor),
                floatArrayOf(0f, 0f, 0f, 0f, 12.dp.toFloat(), 12.dp.toFloat(), 12.dp.toFloat(), 12.dp.toFloat())
            )
            // The open panel gets 16dp padding while holderContainer's top margin goes to -16dp,
            // moving it up by the same amount; both reset to 0 when closed.
            ViewUtils2.setPadding(expandedContainer, if (shouldShowExpanded) 16.dp else 0)
            holderContainer?.layoutParams = holderContainer?.layoutParams.apply {
                (this as? ViewGroup.MarginLayoutParams)?.topMargin = if (shouldShowExpanded) -16.dp else 0
            }
            // GONE so the closed panel takes no layout space.
            expandedContainer.visibility = if (shouldShowExpanded) View.VISIBLE else View.GONE
        }
    }

    /**
     * Toggles only when expandedContainerData exists; otherwise the header acts as a plain click.
     */
    fun toggleExpanded() {
        val containerData = data
        val containerInteraction = interaction
        if (containerData?.expandedContainerData != null) {
            // ?.not() leaves a null isExpanded null, so such a model shows no change but still
            // reports onPaymentSnippetType5ContainerToggled.
            containerData.isExpanded = containerData.isExpanded?.not()
            topContainer.rotateRightIcon(rotate = containerData.isExpanded, isAnimated = true)
            setBackground(shouldAnimateRotation = true)
            containerInteraction?.onPaymentSnippetType5ContainerToggled(containerData)
        } else {
            // Reached when there is no expanded content, including when nothing is bound, in which
            // case the callback receives null.
            containerInteraction?.onPaymentSnippetType5ContainerClicked(data)
        }
    }

    override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
        toggleExpanded()
    }

    override fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?, checkBoxData: ImageTextCheckBox3Data?) {
        // The header background is refreshed from the bound model before the screen is told of the
        // new checked state.
        updateCheckBoxBackground(this@PaymentSnippetType5View, data, topContainer)
        interaction?.onPaymentSnippetType5CheckBoxClicked(isChecked, checkBoxData)
    }

    /**
     * Container, radio-button and right-icon clicks toggle exactly like the header button.
     */
    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
        toggleExpanded()
    }

    override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {
        toggleExpanded()
    }

    override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {
        toggleExpanded()
    }

    override fun onPaymentSnippetType1SubtitleButtonClicked(data: ButtonData?) {
    }

    /**
     * Passing null stores null and returns with earlier rows left in place.
     */
    override fun setData(data: PaymentSnippetType5Data?) {
        this@PaymentSnippetType5View.data = data
        data ?: return
        // Old rows are cleared so a rebind does not stack children.
        expandedContainer.removeAllViews()
        topContainer.setData(data)
        data.expandedContainerData?.itemsList?.let { list ->
            list.forEachIndexed { index, item ->
                val isFirst = index == 0
                val isLast = index == list.size - 1
                // Each row gets its own forwarder holding this view and its item.
                val childInteraction = PaymentSnippetType1ClickForwarder(this, item)
                val childView = PaymentSnippetType1View(context, interaction = childInteraction)

                // Padding flags are written on the shared item model before binding: the first row
                // loses top padding, the last loses bottom, and a single item loses both.
                if (isFirst) {
                    // Removing padding for the first view
                    item.shouldNotApplyTopPadding = true
                }
                if (isLast) {
                    // Removing padding for the last view
                    item.shouldNotApplyBottomPadding = true
                }

                childView.setData(item)

                // adding the view to the container
                expandedContainer.addView(childView)
            }
        }
        // The initial redraw after binding is not animated.
        setBackground(shouldAnimateRotation = false)
    }

}
