package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.calvizo.calvizoCommonsKit.base.gms.SnippetClickListener as InfoIconClickListener
import com.calvizo.calvizoCommonsKit.databinding.BillDetailItemBinding
import com.calvizo.calvizoCommonsKit.databinding.TooltipItemBinding
import com.calvizo.calvizoCommonsKit.models.InfoIcon
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.ProductCardTextBinder
import com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2.ViewSupplier
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.views.tooltip.DeliveryChargeTooltip
import com.calvizo.calvizoCommonsKit.utils.extensions.applyConstraints
import com.calvizo.calvizoCommonsKit.utils.setMarkdownText
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setTextDataOrHide

/**
 * One row of the cart bill: the left header (or its clickable v2 form) with an info icon that
 * opens the charge's tooltip, the middle and right prices, and an optional drop-down list of
 * sub-rows that a tap on the row opens and closes.
 */
class BillDetailItemVH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interactionListener: InteractionListener? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<BillDetailItemData> {

    /**
     * The callbacks of a bill row: its info icon, its left header and its drop-down state.
     */
    interface InteractionListener {
        fun onBillComponentInfoIconClick(data: InfoIcon, componentTypeId: String?, anchorView: View)

        fun onBillComponentLeftHeaderClick(data: BillDetailItemData)

        fun updateBillComponentItemExpandedState(data: BillDetailItemData, isExpanded: Boolean)
    }

    val binding: BillDetailItemBinding = BillDetailItemBinding.inflate(LayoutInflater.from(context), this, true)

    /** The listener under the name the click dispatchers read. */
    val interaction: InteractionListener?
        get() = interactionListener

    lateinit var currentData: BillDetailItemData

    private var tooltipWindow: PopupWindow? = null

    init {
        binding.billDetailItemRow.setOnClickListener { ViewSupplier(this, 14).invoke() }
    }

    override fun setData(t: BillDetailItemData?) {
        t ?: return
        currentData = t
        val leftHeader = binding.billDetailItemLeftHeader
        if (t.leftHeaderV2 != null) {
            setMarkdownText(leftHeader, t.leftHeaderV2)
        } else {
            leftHeader.setTextDataOrHide(ZTextData.Companion.create(22, t.leftHeaderTextData))
        }
        bindPrice(binding.billDetailItemMiddlePrice, t.middlePrice)
        bindPrice(binding.billDetailItemRightHeader, t.rightHeaderTextData)
        // The left header ends at the middle price and the right header starts after it, so
        // the three never overlap.
        if (t.middlePrice != null) {
            binding.billDetailItemLeftHeader.applyConstraints(BillConstraintSetter(this, 0))
            binding.billDetailItemRightHeader.applyConstraints(BillConstraintSetter(this, 1))
        }
        bindInfoIcon(t.infoIcon)
        bindDropDown(t)
    }

    private fun bindPrice(view: View, text: com.zomato.ui.atomiclib.data.text.TextData?) {
        if (text == null) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            ProductCardTextBinder(text, 20).invoke(view)
        }
    }

    private fun bindInfoIcon(infoIcon: InfoIcon?) {
        val icon = binding.billDetailItemInfoIcon
        if (infoIcon == null) {
            icon.visibility = View.GONE
            icon.setOnClickListener(null)
            return
        }
        icon.visibility = View.VISIBLE
        if (infoIcon.toolTipItems.isNullOrEmpty()) {
            // Without tooltip items the icon's action is left to the listener.
            icon.setOnClickListener(InfoIconClickListener(24, this, infoIcon))
        } else {
            icon.setOnClickListener(SnippetClickListener(this, 500L))
        }
    }

    private fun bindDropDown(data: BillDetailItemData) {
        val container = binding.billDetailItemDropDownContainer
        container.removeAllViews()
        val items = data.dropDownContainerList
        binding.billDetailItemArrow.visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
        items?.forEach { item ->
            val row = TooltipItemBinding.inflate(LayoutInflater.from(context))
            row.leftHeader.setTextDataOrHide(ZTextData.Companion.create(22, item.leftHeader2))
            row.rightHeader.setTextDataOrHide(ZTextData.Companion.create(22, item.rightHeader2))
            container.addView(row.root)
        }
        showExpanded(data.expanded == true && !items.isNullOrEmpty())
    }

    private fun showExpanded(expanded: Boolean) {
        binding.billDetailItemDropDownContainer.visibility = if (expanded) View.VISIBLE else View.GONE
        binding.billDetailItemArrow.rotation = if (expanded) 180f else 0f
    }

    /**
     * Opens or closes the drop-down list, keeps the state on the data and reports it.
     */
    fun toggleDropDown() {
        val expanded = currentData.expanded != true
        currentData.expanded = expanded
        showExpanded(expanded)
        interactionListener?.updateBillComponentItemExpandedState(currentData, expanded)
    }

    /**
     * Shows the info icon's tooltip items under the icon, and reports the click to the listener.
     */
    fun showTooltip() {
        val infoIcon = currentData.infoIcon ?: return
        val items = infoIcon.toolTipItems
        val anchor = binding.billDetailItemInfoIcon
        if (!items.isNullOrEmpty()) {
            tooltipWindow?.dismiss()
            val content = DeliveryChargeTooltip(context, items)
            tooltipWindow = PopupWindow(
                content,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true,
            ).apply {
                isOutsideTouchable = true
                showAsDropDown(anchor)
            }
        }
        interactionListener?.onBillComponentInfoIconClick(infoIcon, currentData.leftHeaderTextData?.text, anchor)
    }
}
