/*
 * Renders one OOS tab as a LinearLayout around an inflated text layout, labelled from a bound
 * Product. Callers change its look through setState, which swaps the content layout's background,
 * padding, margin and elevation. Clicks go to a CreditsStripClickDispatcher.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.SimpleTextBinding
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripClickDispatcher
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.atomiclib.utils.setPaddingDimens

class OOSTabItem @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<Product> {

    @JvmField
    val binding: SimpleTextBinding

    /**
     * The inflater does not attach the layout, so it is added explicitly, and binding wraps that
     * child rather than this LinearLayout.
     */
    init {
        val view = LayoutInflater.from(ctx).inflate(R.layout.qd_oos_tab, this, false)
        addView(view)
        binding = SimpleTextBinding.bind(view)
    }

    /**
     * Selected and normal tabs trade an 8 bottom spacing: selected puts it inside as padding and
     * raises elevation to 8, while normal moves it outside as margin with no elevation. DISABLED
     * changes nothing, so the tab keeps whichever look it last had.
     */
    fun setState(state: OOSTabState) {
        when(state) {
            OOSTabState.SELECTED -> {
                binding.contentLayout.background =
                    ContextCompat.getDrawable(binding.contentLayout.context, R.drawable.qd_oos_tab_selected)
                binding.contentLayout.setPaddingDimens(R.dimen.qd_padding_0, R.dimen.qd_padding_0, R.dimen.qd_padding_0, R.dimen.qd_padding_8)
                binding.contentLayout.setMarginDimens(R.dimen.qd_margin_0, R.dimen.qd_margin_0, R.dimen.qd_margin_0, R.dimen.qd_margin_0)
                binding.contentLayout.elevation = 8f
            }
            OOSTabState.NORMAL -> {
                binding.contentLayout.background =
                    ResourceUtils.getDrawable(R.drawable.qd_oos_tab_rounded_rectangle)
                binding.contentLayout.setPaddingDimens(R.dimen.qd_padding_0, R.dimen.qd_padding_0, R.dimen.qd_padding_0, R.dimen.qd_padding_0)
                binding.contentLayout.setMarginDimens(R.dimen.qd_margin_0, R.dimen.qd_margin_0, R.dimen.qd_margin_0, R.dimen.qd_margin_8)
                binding.contentLayout.elevation = 0f
            }
            OOSTabState.DISABLED -> {}
        }

    }

    override fun setData(item: Product?) {
        // A null item sets the text to null; each bind replaces the click listener instead of
        // adding another.
        binding.textView.text = item?.name

        binding.root.setOnClickListener(CreditsStripClickDispatcher(this, 1))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
