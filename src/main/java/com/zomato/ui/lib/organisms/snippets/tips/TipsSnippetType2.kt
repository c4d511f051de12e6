/*
 * A ConstraintLayout that inflates tip_snippet_type_2 and binds TipsSnippetDataType2 to a title,
 * subtitle, right title and a row of tip pills. The init block sets fallback pill colours. setData
 * can replace those colours from the data's states list, stamps the currency on each pill, binds
 * the pills and installs a new listener. The listener forwards only the custom-tip events (apply,
 * keyboard visibility, custom selection) to TipsSnippetType2Interaction, and tags each selection
 * with the bound snippet's identification id.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

class TipsSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TipsSnippetType2Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<TipsSnippetDataType2> {

    /**
     * Assigned in init right after inflation, so the views must exist in tip_snippet_type_2.
     */
    private var titleView: ZTextView
    // Public so the renderer can apply text payloads without a full rebind.
    var subtitleView: ZTextView
    var rightTitleView: ZTextView
    private var tipOptionView: TipOptionViewHolder
    /**
     * Set only by setData, so it always holds the last non-null data that was bound.
     */
    var data: TipsSnippetDataType2? = null
        private set

    init {
        inflate(context, R.layout.tip_snippet_type_2, this)

        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        rightTitleView = findViewById(R.id.right_title)
        tipOptionView = findViewById(R.id.cart_tip_options_view)

        // Fallback colours used until a bind supplies state colours. Because later binds overwrite
        // these fields, a colour from an earlier bind stays when the next data omits it.
        tipOptionView.selectedBgColor =
            ColorData("blue", "050")
        tipOptionView.selectedBgBorderColour =
            ColorData("blue", "300")
        tipOptionView.defaultBgColor =
            ColorData(
                "white",
                "500",
                null,
                null,
                null,
                null,
                BucketData(ColorToken.COLOR_SURFACE_PRIMARY),
                null,
                null
            )
        tipOptionView.defaultBorderColor =
            ColorData("grey", "200")
    }

    /**
     * Captures snippetData, so the id sent with a selection belongs to the data bound when this
     * listener was made.
     */
    private fun setTipOptionViewListener(snippetData: TipsSnippetDataType2) {
        tipOptionView.listener =
            object : TipOptionViewHolder.TipSelectionListener {
                override fun onTipSelectionChanged(data: ZTipPillViewData?, isSelected: Boolean) {
                    // Nothing to do here
                }

                override fun onTipTapped(data: ZTipPillViewData?) {
                    // Nothing to do here
                }

                override fun onTipStateUpdated(data: ZTipPillViewData?, isSelected: Boolean) {
                    // Nothing to do here
                }

                override fun onTipRemoved(data: ZTipPillViewData?) {
                    // Nothing to do here
                }

                override fun onCustomTipDismissedListener(data: ZTipPillViewData?) {
                    this@TipsSnippetType2.interaction?.onTipsSnippetType2ApplyClicked(data)
                }

                override fun onCustomViewVisibilityChanged(view: View, isVisible: Boolean) {
                    this@TipsSnippetType2.interaction?.onTipsSnippetType2ToggleKeyboard(isVisible)
                }

                override fun onCustomTipSelectionChanged(
                    data: ZTipPillViewData?,
                    isSelected: Boolean
                ) {
                    this@TipsSnippetType2.interaction?.onTipsSnippetType2TipClicked(
                        data,
                        snippetData.identificationData?.id
                    )
                }
            }
    }

    override fun setData(data: TipsSnippetDataType2?) {
        // Null data leaves the previous binding on screen.
        if (data == null) {
            return
        }
        this.data = data
        // The text styles and colours are fixed here; only the text content comes from the data.
        titleView.run {
            ViewUtils2.setTextData(
                this,
                ZTextData.create(
                    type = 24,
                    textData = data.titleData,
                    textColorAttr = R.attr.color_text_default
                )
            )
        }
        subtitleView.run {
            ViewUtils2.setTextData(
                this,
                ZTextData.create(
                    type = 12,
                    textData = data.subtitleData,
                    textColorResId = R.color.sushi_grey_600
                )
            )
        }
        rightTitleView.run {
            ViewUtils2.bindTextData(
                this,
                ZTextData.create(
                    type = 14,
                    textData = data.rightContainer?.titleData,
                    textColorAttr = R.attr.color_text_default
                )
            )
        }

        // The states list is read by position: element 0 supplies the selected colours and element
        // 1 the unselected ones. getListItemOrNull returns null past the end, so a one-element
        // list leaves the unselected colours unchanged.
        val selectedStates = data.states?.let { getListItemOrNull(0, it) }?.selected
        val unselectedStates = data.states?.let { getListItemOrNull(1, it) }?.unselected
        tipOptionView.apply {
            defaultBgColor = unselectedStates?.bgColor ?: defaultBgColor
            defaultBorderColor = unselectedStates?.borderColor ?: defaultBorderColor
            selectedBgColor = selectedStates?.bgColor ?: selectedBgColor
            selectedBgBorderColour = selectedStates?.borderColor ?: selectedBgBorderColour
        }

        if (data.pillButtons != null) {
            tipOptionView.visibility = View.VISIBLE
            data.pillButtons?.forEach {
                it.currency = data.currency
            }
            // A missing disableDeselect defaults to true here, unlike TipsSnippetType1ViewHolder
            // where it defaults to false.
            val disableDeselect = data.disableDeselect ?: true
            tipOptionView.bindTipButtons(
                data.pillButtons ?: emptyList(),
                disableDeselect
            )
        } else {
            // With no pill data the whole row is hidden rather than left showing old pills.
            tipOptionView.visibility = View.GONE
        }
        // Rebuilt on every bind so the listener carries the current snippet's id.
        setTipOptionViewListener(data)
    }

    interface TipsSnippetType2Interaction {
        fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?)

        fun onTipsSnippetType2ToggleKeyboard(isOpen: Boolean)

        fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, id: String?)
    }
}
