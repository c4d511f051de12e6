/*
 * Shows a payment option as a PaymentSnippetType1View header that can open a panel listing further
 * PaymentSnippetType1View rows. setData rebuilds the rows from expandedContainerData.itemsList,
 * each wired to a PaymentSnippetType4ChildListener, so a row click reaches the interaction as
 * onPaymentSnippetType4ItemClicked. Header clicks come back through this view's own
 * PaymentSnippetType1Interaction methods into toggleExpanded, which flips isExpanded on the bound
 * data object and redraws. The panel's look is decided in one posted pass, setBackground, which
 * reads the data held at the moment it runs.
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

class PaymentSnippetType4View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: PaymentSnippetType4Interaction? = null
) : FrameLayout(ctx, attrs, defStyle), DataBindable<PaymentSnippetType4Data>, PaymentSnippetType1View.PaymentSnippetType1Interaction {
    interface PaymentSnippetType4Interaction {
        fun onPaymentSnippetType4ContainerToggled(data: PaymentSnippetType4Data?)
        fun onPaymentSnippetType4ContainerClicked(data: PaymentSnippetType4Data?)
        fun onPaymentSnippetType4ItemClicked(data: PaymentSnippetType1Data?)
    }

    /**
     * Bound model; toggleExpanded writes isExpanded into it, so the open state lives on the data
     * object and survives rebinding the same object.
     */
    private var data: PaymentSnippetType4Data? = null
    val topContainer: PaymentSnippetType1View
    val expandedContainer: LinearLayout
    val holderContainer: View

    init {
        View.inflate(ctx, R.layout.payments_snippet_type_4, this)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        topContainer = findViewById(R.id.top_container)
        expandedContainer = findViewById(R.id.expanded_container)
        holderContainer = findViewById(R.id.holder_container)
        // The header reports its clicks to this view, which turns them into toggles.
        topContainer.setClickListeners(this)
        topContainer.resetRightIconConstraints()
    }

    /**
     * shouldAnimateRotation is passed on to rotateRightIcon; setData uses false, toggleExpanded
     * uses true.
     */
    private fun setBackground(shouldAnimateRotation: Boolean = false) {
        // Posted, so it runs on a later main-thread pass and sees whatever data holds then, not at
        // the time of the call.
        expandedContainer.post {
            val containerData = data
            // Open only when data is set, isExpanded is exactly true and itemsList is non-null; an
            // empty list still counts as open.
            val shouldShowExpanded =  containerData != null &&
                containerData.isExpanded == true && containerData.expandedContainerData?.itemsList != null
            topContainer.setBackground(!shouldShowExpanded)
            topContainer.rotateRightIcon(containerData?.isExpanded, shouldAnimateRotation)
            // The container hangs under the top row: square top corners, 12dp rounded bottom ones.
            ViewUtils2.setRoundedBackground(
                expandedContainer,
                ViewUtils2.getColor(context, containerData?.expandedContainerData?.bgColor),
                floatArrayOf(0f, 0f, 0f, 0f, 12.dp.toFloat(), 12.dp.toFloat(), 12.dp.toFloat(), 12.dp.toFloat())
            )
            // When open, 16dp inner padding plus a -16dp top margin moves holderContainer up 16dp;
            // when closed both are 0, so the collapsed layout has no offset.
            ViewUtils2.setPadding(expandedContainer, if (shouldShowExpanded) 16.dp else 0)
            holderContainer?.layoutParams = holderContainer?.layoutParams.apply {
                (this as? ViewGroup.MarginLayoutParams)?.topMargin = if (shouldShowExpanded) -16.dp else 0
            }
            // GONE rather than INVISIBLE so the closed panel takes no space.
            expandedContainer.visibility = if (shouldShowExpanded) View.VISIBLE else View.GONE
        }
    }

    /**
     * With expandedContainerData present, flips isExpanded and reports a toggle; without it the
     * header acts as a plain click and reports onPaymentSnippetType4ContainerClicked, with null
     * when nothing is bound. A null isExpanded stays null after ?.not(), so such an item never
     * opens.
     */
    fun toggleExpanded() {
        val containerData = data
        val containerInteraction = interaction
        if (containerData?.expandedContainerData != null) {
            containerData.isExpanded = containerData.isExpanded?.not()
            // The icon is rotated here and again in the posted setBackground pass with the same
            // state.
            topContainer.rotateRightIcon(rotate = containerData.isExpanded, isAnimated = true)
            setBackground(shouldAnimateRotation = true)
            containerInteraction?.onPaymentSnippetType4ContainerToggled(containerData)
        } else {
            containerInteraction?.onPaymentSnippetType4ContainerClicked(data)
        }
    }

    /**
     * Button, container, radio-button and right-icon clicks on the header all toggle the same way.
     */
    override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
        toggleExpanded()
    }

    override fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?, checkBoxData: ImageTextCheckBox3Data?) {
        // not needed in this view
    }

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
        // not needed in this view
    }

    /**
     * Passing null stores null and returns before the existing rows are cleared.
     */
    override fun setData(data: PaymentSnippetType4Data?) {
        this@PaymentSnippetType4View.data = data
        data ?: return
        // Old rows are removed first so rebinding does not stack children.
        expandedContainer.removeAllViews()
        topContainer.setData(data)
        data.expandedContainerData?.itemsList?.let { list ->
            list.forEachIndexed { index, item ->
                val isFirst = index == 0
                // Example: three items make index 0 first and index 2 last; a single item is both,
                // so it loses top and bottom padding.
                val isLast = index == list.size - 1
                val childInteraction = PaymentSnippetType4ChildListener(this, item)
                val childView = PaymentSnippetType1View(context, interaction = childInteraction)

                // The flags are set on the item model before the row's setData so its binding sees
                // them; they stay set on that shared object.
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
        // Runs without animation so a fresh bind shows the icon already at its state.
        setBackground(shouldAnimateRotation = false)
    }

}
