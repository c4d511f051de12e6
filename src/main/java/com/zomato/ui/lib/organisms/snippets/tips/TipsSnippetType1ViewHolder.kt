/*
 * A RecyclerView holder that binds ZTipsSnippetDataType1 onto a title, two subtitles, a total, a
 * reset button, the tip pill row, an optional checkbox and a shimmer overlay. setData stores the
 * item first and then binds each section. The click listeners read the stored data when they fire,
 * so they always see the latest bind. User actions go back through TipsSnippetType1Interaction
 * from the reset button, the checkbox and its title, and a fresh TipsSnippetType1OptionListener
 * attached on each bind. shimmerActive carries the last shouldShimmer value from one bind to the
 * next.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

class TipsSnippetType1ViewHolder(itemView: View, val interaction: TipsSnippetType1Interaction?) :
    RecyclerView.ViewHolder(itemView), DataBindable<ZTipsSnippetDataType1> {
    private var rootLayout: ConstraintLayout = itemView.findViewById(R.id.root)
    private var titleView: ZTextView = itemView.findViewById(R.id.title)
    private var subtitle1View: ZTextView = itemView.findViewById(R.id.subtitle1)
    private var subtitle2View: ZTextView = itemView.findViewById(R.id.subtitle2)
    private var totalView: ZTextView = itemView.findViewById(R.id.total)
    val tipOptionView: TipOptionViewHolder = itemView.findViewById(R.id.cart_tip_options_view)
    private var resetButton: ZButton = itemView.findViewById(R.id.reset_button)
    private var resetButtonContainer: FrameLayout = itemView.findViewById(R.id.reset_button_container)
    var checkBox: ZCheckBox = itemView.findViewById(R.id.checkbox)
    private var checkBoxTitleView: ZTextView = itemView.findViewById(R.id.shouldApplyAlwaysTitle)
    var shimmerView: FrameLayout = itemView.findViewById(R.id.shimmerView)
    /**
     * Renames the JVM setter so it does not clash with setData(ZTipsSnippetDataType1?) from
     * DataBindable, which would otherwise have the same signature.
     */
    @set:JvmName("setDataValue")
    var data: ZTipsSnippetDataType1? = null
    /**
     * Starts true, so on the first bind the pill row shimmers too if startShimmer is set. After
     * that it follows the last setShimmerState call.
     */
    private var shimmerActive = true

    init {
        // The callback fires only when a clickAction exists, but the whole ButtonData is passed
        // on.
        resetButton.setOnClickListener {
            data?.rightButtonData?.clickAction?.let {
                interaction?.onTipsSnippetType1ResetClick(data?.rightButtonData)
            }
        }
    }

    override fun setData(item: ZTipsSnippetDataType1?) {
        // A null item leaves the previous binding on screen untouched.
        if (item == null) {
            return
        }

        this.data = item
        ViewUtils2.setLayoutConfig(rootLayout, item.layoutConfigData ?: LayoutConfigData())
        titleView.apply { ViewUtils2.setTextData(this, item.titleData) }
        subtitle1View.apply { ViewUtils2.setTextData(this, item.subtitleData) }
        subtitle2View.apply { ViewUtils2.setTextData(this, item.subtitle2Data) }
        totalView.apply { ViewUtils2.bindTextData(this, item.rightTitleData) }
        item.rightButtonData?.let { button ->
            resetButtonContainer.visibility = View.VISIBLE
            ZButton.applyButtonData(resetButton, button)
        } ?: run {
            // INVISIBLE rather than GONE, so the button's space stays reserved in the layout.
            resetButtonContainer.visibility = View.INVISIBLE
        }

        item.apply {
            // A missing state or colour keeps whatever colour tipOptionView already has, whether
            // from its defaults or an earlier bind.
            val unSelectedState = unSelectedState
            tipOptionView.apply {
                defaultBgColor = unSelectedState?.bgColor ?: defaultBgColor
                defaultBorderColor = unSelectedState?.borderColor ?: defaultBorderColor
            }
            val selectedState = selectedState
            tipOptionView.apply {
                selectedBgColor = selectedState?.bgColor ?: selectedBgColor
                selectedBgBorderColour = selectedState?.borderColor ?: selectedBgBorderColour
            }
            // When pillButtons is null, the pills are not rebound and the row keeps its earlier
            // content.
            if (item.pillButtons != null) {
                pillButtons?.forEach {
                    it.currency = item.currency
                }
                // A missing disableDeselect defaults to false here, unlike TipsSnippetDataType2.
                tipOptionView.bindTipButtons(
                    pillButtons ?: emptyList(),
                    item.disableDeselect
                        ?: false
                )
            }
            // Replaced on every bind so the callbacks report the current item's id.
            tipOptionView.listener = TipsSnippetType1OptionListener(
                this@TipsSnippetType1ViewHolder, item
            )
        }

        item.tipCheckBoxData?.let { checkboxData ->
            checkBoxTitleView.visibility = View.VISIBLE
            checkBox.visibility = View.VISIBLE
            checkBoxTitleView.apply {
                ViewUtils2.setTextData(
                    this,
                    ZTextData.create(
                        type = 12,
                        textData = checkboxData.title,
                        textColorResId = R.color.sushi_grey_600
                    )
                )
            }
            checkBox.apply {
                // The listener is detached while the state is set in code, so binding does not
                // raise a checkbox callback. A missing isChecked counts as checked.
                setOnCheckedChangeListener(null)
                setChecked(checkboxData.isChecked ?: true)
                setOnCheckedChangeListener(checkChangeListener)
            }
            checkBoxTitleView.setOnClickListener {
                data?.tipCheckBoxData?.action?.let {
                    // Tapping the title reports the inverse of the current state but does not
                    // toggle the checkbox itself.
                    interaction?.onTipsSnippetType1CheckBoxClick(!checkBox.isChecked, it)
                }
            }
        } ?: kotlin.run {
            checkBoxTitleView.visibility = View.GONE
            checkBox.visibility = View.GONE
        }
        // A null or false startShimmer hides the overlay.
        setShimmerState(item.startShimmer == true, shimmerActive)
    }

    /**
     * Reports user toggles only, because setData detaches this listener around its own setChecked
     * call.
     */
    private val checkChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        data?.tipCheckBoxData?.action?.let {
            interaction?.onTipsSnippetType1CheckBoxClick(isChecked, it)
        }
    }

    companion object {
        /**
         * Index of the pill group inside tipOptionView, which TipsSnippetType1OptionListener uses
         * to find pill views.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Showing runs the overlay shimmer once layout is done, and runs the pill-row shimmer as well
     * when shouldShimmer is set. Hiding also clears any overlay drawables. shouldShimmer is saved
     * even when hiding.
     */
    fun setShimmerState(isShowing: Boolean, shouldShimmer: Boolean) {
        if (isShowing) {
            shimmerView.visibility = View.VISIBLE
            ViewUtils2.runOnLayout(shimmerView) { shimmerView.shimmer() }
            if (shouldShimmer) {
                ViewUtils2.runOnLayout(tipOptionView, tipOptionView::shimmer)
            }
        } else {
            shimmerView.visibility = View.GONE
            shimmerView.overlay.clear()
        }
        shimmerActive = shouldShimmer
    }

    interface TipsSnippetType1Interaction {
        fun onTipsSnippetType1Click(data: ZTipPillViewData?, id: String?)

        fun onTipsSnippetType1ToggleKeyboard(isOpen: Boolean)

        fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?)

        fun onTipsSnippetType1ResetClick(data: ButtonData?)

        fun onTipsSnippetType1CheckBoxClick(
            shouldReset: Boolean,
            action: ActionItemData?
        )
    }
}
