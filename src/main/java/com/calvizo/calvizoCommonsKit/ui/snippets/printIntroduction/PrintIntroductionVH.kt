/*
 * Shows a rounded white card with a footer text and one row per feature from
 * PrintIntroductionData, and sends taps on the shared know-more label to an Interaction. The white
 * background is set once at construction. The feature rows are rebuilt from scratch on each
 * setData call, so a recycled view never keeps the previous item's rows. The interaction is fixed
 * when the view is created and may be null, in which case taps do nothing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.LinearTextBinding
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class PrintIntroductionVH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<PrintIntroductionData> {

    /**
     * Property initializers run before init in declaration order, so the inflated views exist by
     * the time init and setData use them.
     */
    private val binding = LinearTextBinding.inflate(LayoutInflater.from(ctx), this, true)

    init {
        // The background does not depend on the bound data, so it is applied once here and not on
        // every bind.
        ViewUtils2.setRoundedBackground(
            ResourceUtils.getColor2(R.color.sushi_white),
            ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_base),
            binding.root
        )
    }

    /**
     * The container is cleared first, so when data is null or has no features it ends up empty.
     */
    override fun setData(data: PrintIntroductionData?) {
        ViewUtils2.setText(binding.footerText, data?.title)

        // One inflater is created per bind and reused for every row.
        val infalater = LayoutInflater.from(context)
        binding.itemsContainer.apply {
            removeAllViews()
            // Each row is inflated with attachToRoot false and is added only after its texts and
            // icon are filled.
            data?.features?.forEach { item ->
                val card = infalater.inflate(R.layout.qd_print_feature, this, false)
                ViewUtils2.setText(card.findViewById(R.id.feature_title), item.title)
                ViewUtils2.setText(card.findViewById(R.id.feature_subtitle), item.subtitle)
                // The know-more label is shared by all features, so the last feature's sheet is the one shown.
                binding.titleText.apply {
                    ViewUtils2.setText(this, item.bottomSheetKnowMore?.title)
                    // Each iteration replaces the previous listener, and the click passes the
                    // sheet data even when it is null.
                    setOnClickListener {
                        interaction?.onPrintKnowMoreClicked(item.bottomSheetKnowMore)
                    }
                }
                ViewUtils2.setImage(card.findViewById(R.id.feature_icon), item.leftIcon)
                addView(card)
            }
        }

    }

    /**
     * Supplied by the host screen to handle know-more taps.
     */
    interface Interaction {
        fun onPrintKnowMoreClicked(bottomSheetKnowMoreData: BottomSheetKnowMoreData?)
    }
}
