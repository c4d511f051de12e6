/*
 * Binds BTextToggleSnippetData to a view holding a title, a two-option BTextToggleView and a
 * styled background. setData stores the data, sets up the toggle when both options exist, then
 * styles the root and sets its elevation. When the user toggles, an inner listener reads the
 * stored data at that moment and passes the chosen option's selected state to the
 * SelectionListener given at construction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.base.utility.extensions.floatOrZero
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.QdLayoutTextToggleSnippetBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.normalizeFloat
import com.calvizo.calvizoCommonsKit.ui.customviews.toggleview.BTextToggleView
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.dpToPxInt

class TextToggleSnippetView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: SelectionListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr), SnippetLifecycleHolder<BTextToggleSnippetData> {

    /**
     * The two-argument inflate puts the layout straight into this view.
     */
    private val binding: QdLayoutTextToggleSnippetBinding =
        QdLayoutTextToggleSnippetBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The last data passed to setData; it is read again whenever a toggle event arrives.
     */
    private var snippetData: BTextToggleSnippetData? = null

    override fun setData(data: BTextToggleSnippetData?) {
        // Null data is ignored, so the previous binding and stored data stay as they were.
        data ?: return
        snippetData = data

        with(binding) {
            ViewUtils2.hideTextData(
                title,
                ZTextData.create(21, data.title)
            )

            val firstOption = snippetData?.firstOption
            val secondOption = snippetData?.secondOption

            // If either option is missing, the toggle keeps whatever it showed before.
            if (firstOption != null && secondOption != null) {
                // Only isSelected == true picks index 0; for example, isSelected = null gives
                // selectedIndex 1.
                toggleButton.selectedIndex = if (firstOption.isSelected == true) 0 else 1
                toggleButton.selectionListener = ToggleSelectionListener()

                toggleButton.firstOption = firstOption
                toggleButton.secondOption = secondOption

                // Called after the index and both options are assigned, so it sees the new values.
                toggleButton.refreshState()

                toggleButton.setToggleBackground(snippetData?.toggleBgConfig)
            }

            val config = snippetData?.bgConfig

            val cornerRadius = CornerRadiusData(
                isRounded = true
            )
            // A missing top or bottom radius passes 0.
            val radii = ViewStyleUtils.buildCornerRadii(
                cornerRadius,
                config?.topRadius?.normalizeFloat().floatOrZero(),
                config?.bottomRadius?.normalizeFloat().floatOrZero()
            )
            // Only the first border color is used, with 0 as the fallback; an empty or missing
            // list gives a transparent stroke.
            val strokeColor = if (!config?.border?.colors.isNullOrEmpty()) {
                ColorUtils.resolveColorOrFallback(
                    context,
                    config?.border?.colors?.get(0),
                    0
                )
            } else Color.TRANSPARENT

            // The fill color comes from colorHex, defaulting to R.color.white; the border width is
            // converted from dp to px and is 0 when absent.
            ViewUtils2.applyStrokedCornerBackground(
                root,
                ColorUtils.parseColorOrDefault(
                    config?.colorHex,
                    R.color.white
                ),
                radii,
                strokeColor,
                config?.border?.width?.dpToPxInt ?: 0,
                null,
                null
            )

            // Without a configured elevation, the view keeps its current elevation.
            elevation = config?.elevation?.dpToPxFloat() ?: getElevation()
        }
    }

    /**
     * The fully qualified name separates the package-level interface from this inner class of the
     * same name.
     */
    private inner class ToggleSelectionListener :
        com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.ToggleSelectionListener {

        /**
         * Index 0 maps to the first option, and any other index maps to the second.
         */
        override fun onToggleSelected(index: Int) {
            // Forwards the latest bound data with the selected state of the option toggled to.
            val option = if (index == 0) snippetData?.firstOption else snippetData?.secondOption
            // A null option or selected state is forwarded as null; with no listener, nothing
            // happens.
            listener?.onSelectionToggle(snippetData, option?.selectedState)
        }
    }

    override fun resetState() {
    }

    override fun releaseResources() {
    }

    /**
     * Implemented by the code that owns the renderer; both arguments may be null.
     */
    interface SelectionListener {
        fun onSelectionToggle(
            snippetData: BTextToggleSnippetData?,
            toggleState: TextToggleStateData?
        )
    }

}
