/*
 * A header row and a child area that switch between a collapsed and an expanded look. Tapping the
 * header flips `expanded` through setExpandedState, which stores the flag and calls
 * applyExpandedState. That method rotates the arrow, swaps the header title, changes the header's
 * top padding and shows or hides the children. setItems replaces the children. Set collapsedTitle
 * and expandedTitle before the state is next applied, because applyExpandedState reads them only
 * at that moment.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.collapsiblecontainer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.QdLayoutCollapsibleContainerBinding
import com.calvizo.base.core.extensions.bindTextDataConfig
import com.calvizo.base.core.extensions.setIconData
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.ClickListener
import com.zomato.ui.atomiclib.data.text.ZTextData

class BCollapsibleContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleAttr) {

    var expanded: Boolean = false
    var collapsedTitle : ZTextData? = null
    var expandedTitle : ZTextData? = null
    private var clickListener: ClickListener? = null

    private val binding =
        QdLayoutCollapsibleContainerBinding.inflate(LayoutInflater.from(context), this, true)

    private val items = ArrayList<View>()
    private val arrowIcon = ResourceUtils.getString4(R.string.qd_top_arrow_icon)

    /**
     * When collapsed, the arrow turns to 180, the title becomes collapsedTitle, the padding
     * becomes femto and the child layout is GONE. When expanded, the arrow returns to 0 and the
     * title becomes expandedTitle. The padding and reveal steps run only if items is non-empty.
     * With no items, expanding leaves the child layout GONE and keeps the femto padding.
     */
    private fun applyExpandedState(isExpanded: Boolean) {
        if (!isExpanded) {
            binding.stateIcon.rotation = collapsedRotation
        } else {
            binding.stateIcon.rotation = 0f
        }

        if (isExpanded) {

            binding.headerTitle.bindTextDataConfig(expandedTitle)

            if(items.isNotEmpty()) {
                // INVISIBLE keeps the children's space in the layout while they stay hidden for
                // 200 ms, then setVisible shows them.
                binding.childLayout.visibility = View.INVISIBLE
                postDelayed({
                    binding.childLayout.setVisible(true)
                }, expandDelayMs)

                binding.headerSection.setPadding(
                    binding.headerSection.paddingLeft,
                    ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_macro),
                    binding.headerSection.paddingRight,
                    binding.headerSection.paddingBottom
                )
            }

        } else {
            binding.headerTitle.bindTextDataConfig(collapsedTitle)
            binding.headerSection.setPadding(
                binding.headerSection.paddingLeft,
                ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_femto),
                binding.headerSection.paddingRight,
                binding.headerSection.paddingBottom
            )
            binding.childLayout.visibility = View.GONE
        }
    }

    /**
     * This must come after the binding, items and arrowIcon initializers, because Kotlin runs them
     * in order and applyExpandedState uses binding and items. `expanded` starts false, so every
     * instance begins collapsed. Both titles are still null here.
     */
    init {
        applyExpandedState(expanded)
        binding.stateIcon.setIconData(IconData(arrowIcon))
        // The toggle goes through setExpandedState, so the stored flag and the visuals stay in
        // step.
        binding.headerSection.setOnClickListener {
            setExpandedState(!expanded)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keeps the first height spec measured by any instance
        if(cachedMeasuredHeight == 0) {
            cachedMeasuredHeight = heightMeasureSpec
        }
    }

    /**
     * This shows the children immediately when they exist, after a 200 ms delay.
     */
    fun setExpandedState(expanded: Boolean) {
        this.expanded = expanded
        applyExpandedState(expanded)
    }

    /**
     * The next applyExpandedState call replaces this with collapsedTitle or expandedTitle.
     */
    fun setHeaderTitle(title: ZTextData?) {
        binding.headerTitle.bindTextDataConfig(title)
    }

    /**
     * Each view is re-added in list order. A view that already has a parent makes addView throw.
     * Unlike expanding, this shows the children at once, with no delay.
     */
    fun setItems(items: List<View>) {
        this.items.clear()
        this.items.addAll(items)
        binding.childLayout.removeAllViews()
        this.items.forEach {
            binding.childLayout.addView(it)
        }
        // Child visibility follows the stored `expanded` flag.
        binding.childLayout.setVisible(expanded)
    }

    /**
     * This overload takes a ClickListener and only stores it. Header taps keep using the listener
     * set in init.
     */
    fun setOnClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    companion object {
        private const val collapsedRotation = 180f
        /**
         * It lives in the companion, so one value is shared by all instances and is never reset.
         * It is written only while it is still 0.
         */
        var cachedMeasuredHeight : Int = 0
        private const val expandDelayMs = 200L
    }
}
