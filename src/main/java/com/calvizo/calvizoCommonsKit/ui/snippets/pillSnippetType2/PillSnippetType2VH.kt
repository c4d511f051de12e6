/*
 * A ConstraintLayout pill view that binds PillSnippetType2Data. setData stores the item, picks the
 * selected or unselected PillData from isSelected, and styles the text, background, elevation,
 * padding and margin from it. A click on the root layout reports the stored item and the pill
 * matching its state to the optional listener. Touch handling is reset on every bind. Clicks
 * before the first setData do nothing, because the click handler reads the stored data field.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.pillSnippetType2

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.ui.dialog.TouchDispatchListener
import com.calvizo.calvizoCommonsKit.databinding.ConstraintTextBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.pillSnippetType2.PillSnippetType2Data.PillData
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class PillSnippetType2VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_MODE,
    val listener: OnPillType2ClickListener? = null
) : ConstraintLayout(context, attrs, defStyle), DataBindable<PillSnippetType2Data> {

    val binding: ConstraintTextBinding
    /**
     * Holds the last bound item, which the click handler reads. It is set only in setData.
     */
    @JvmField var data: PillSnippetType2Data? = null

    companion object {
        const val DEFAULT_MODE = 0
    }

    init {
        // The view is inflated with attachToRoot false and added by hand, so the binding attaches
        // to the inflated root view.
        val view = LayoutInflater.from(context).inflate(R.layout.qd_layout_pill_snippet_type_2, this, false)
        addView(view)
        binding = ConstraintTextBinding.bind(view)
        // Turning off clipping keeps the elevation shadow of rootLayout from being cut at this
        // view's bounds.
        clipToPadding = false
        clipChildren = false
        // outlineSpotShadowColor exists only from API 28, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.rootLayout.outlineSpotShadowColor = ResourceUtils.getColor(com.zomato.sushilib.R.color.sushi_grey_500)
        }
        binding.rootLayout.setOnClickListener {
            // Chooses the pill the same way setData does. If the data or the chosen pill is null,
            // the handler returns without calling the listener.
            listener?.onPillType2Clicked(
                data ?: return@setOnClickListener,
                if (data?.isSelected == true) data?.selectedPillData ?: return@setOnClickListener
                else data?.unselectedPillData ?: return@setOnClickListener
            )
        }
    }

    /**
     * A null pill leaves the earlier styling in place on a recycled view.
     */
    private fun setPillData(pillData: PillData?) {
        if (pillData == null) return
        binding.run {
            ViewUtils.setTextData(text, ZTextData.Companion.create(22, pillData.titleTextData))

            // A missing elevation gives 0. For example, 4 dp on a density-2 screen gives 8 px.
            val elevation = pillData.pillElevation?.let { ViewUtils.dpToPx(it).toFloat() } ?: 0f
            rootLayout.elevation = elevation

            // The defaults are a white fill, 8 dp corners and a white stroke with zero width.
            ViewUtils.setRoundedBackground(
                rootLayout,
                ViewUtils.getColorFromData(context, pillData.pillBgColor) ?: ResourceUtils.getColor(R.color.sushi_color_white),
                ViewUtils.dpToPxFloat(pillData.pillCornerRadius ?: 8f),
                ViewUtils.getColorFromData(context, pillData.pillStrokeColor) ?: ResourceUtils.getColor(R.color.sushi_white),
                ViewUtils.dpToPxInt(pillData.pillStrokeWidth ?: 0f)
            )
            ViewUtils.applyLayoutPadding(text, CommonUtils.createMarginConfig(pillData.padding))
            ViewUtils.applyLayoutConfigMargins(text, CommonUtils.createPaddingConfig(pillData.margin))
        }
    }

    /**
     * A null item is ignored, and the previous item and styling are kept.
     */
    override fun setData(data: PillSnippetType2Data?) {
        if (data == null) return
        this.data = data
        // Only true selects; false and null both show the unselected pill.
        when (data.isSelected) {
            true -> setPillData(data.selectedPillData)
            else -> setPillData(data.unselectedPillData)
        }
        // Here null behaves like true: only an explicit false attaches the touch dispatcher, and
        // any other value clears the touch listener.
        if (data.isSelected == false) {
            val trasnparentTouchDispatch = TouchDispatchListener(this, 6)
            binding.rootLayout.setOnTouchListener(trasnparentTouchDispatch)
        } else {
            binding.rootLayout.setOnTouchListener(null)
        }
    }

    interface OnPillType2ClickListener {
        fun onPillType2Clicked(item: PillSnippetType2Data?, pillData: PillData?)
    }
}
