/*
 * Renders data.snippets as a vertical list of radio options and separators, followed by one
 * button. setData rebuilds every child and keeps the button disabled unless some option is already
 * selected. radioListener marks the tapped option as the only selected one in the data, redraws
 * each radio view from it, stores that option's payload in ziaInteractiveChildData.optionPayLoad
 * and enables the button. Selection and button state are written into the bound data objects
 * themselves, not kept in this view.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.snippets.data.ZiaRadioSelectionSnippetData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.radiobutton.type8.RadioButtonDataType8
import com.zomato.ui.lib.organisms.snippets.radiobutton.type8.RadioButtonSnippetType8
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorTypeView

/**
 * Radio selection interactive item
 * */
class ZiaRadioSelectionSnippet
@JvmOverloads
constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0,
    val interaction: RadioSelectionInteraction? = null
) :
    LinearLayout(ctx, attrs, defStyleAttr, defStyleRes),
    DataBindable<ZiaRadioSelectionSnippetData> {
    // Built once and reused: removeAllViews in setData detaches it, and it is added back as the
    // last child.
    private val button = ZButton(ctx)

    private val radioLayoutParams: LinearLayout.LayoutParams

    // Shared by all separators; the negative start margin shifts each one toward the start by
    // sushi_spacing_base.
    private val separatorLayoutParams: LinearLayout.LayoutParams

    var data: ZiaRadioSelectionSnippetData? = null
        private set

    // With options A and B and B tapped, B's isDefaultSelected becomes true and A's false. Each
    // RadioButtonSnippetType8 child then redraws from that data, and the button turns enabled.
    private val radioListener = object : RadioButtonSnippetType8.DataChangeListener {
        override fun onDataChanged(item: RadioButtonDataType8) {
            data?.ziaInteractiveChildData?.optionPayLoad = item?.payload
            //updating data
            data?.snippets?.forEach {
                if (it is RadioButtonDataType8) {
                    it.isDefaultSelected = item?.id == it.id
                }
            }
            for (child in this@ZiaRadioSelectionSnippet.children) {
                if (child is RadioButtonSnippetType8) {
                    child.updateRadioButton()
                }
            }
            this@ZiaRadioSelectionSnippet.data?.buttonData?.isActionDisabled = 0
            updateButtonColor()
        }
    }

    private fun updateButtonColor() {
        // Only the value 1 counts as disabled; 0 or null shows the theme colour.
        val isDisabled = data?.buttonData?.isActionDisabled == 1
        val color = if (isDisabled) {
            ChatUiKit.getColor(context, R.color.sushi_grey_500)
        } else {
            ViewUtils2.getThemeColor(R.attr.themeColor500, context)
        }
        button.setButtonColor(color)
    }

    init {
        setBackgroundColor(
            ViewUtils2.getColorForToken(
                context,
                ColorToken.COLOR_SURFACE_PRIMARY
            )
        )
        ViewUtils2.setPaddingFromResDefault(this,
            R.dimen.sushi_spacing_base,
            null,
            R.dimen.sushi_spacing_base,
            null)
        orientation = VERTICAL
        button.setOnClickListener {
            // The callback fires only when clickAction is non-null, and the action itself is not
            // passed on.
            data?.buttonData?.clickAction?.apply { interaction?.onButtonClick() }
        }

        radioLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomMargin = ViewUtils2.resolveDimenPixelOffset(R.dimen.sushi_spacing_base, context)
        }

        separatorLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomMargin = ViewUtils2.resolveDimenPixelOffset(R.dimen.sushi_spacing_base, context)
            marginStart =
                -ViewUtils2.resolveDimenPixelOffset(R.dimen.sushi_spacing_base, context)
        }
    }

    // The button starts disabled (1) on every bind and is enabled only by a radio option that
    // arrives with isDefaultSelected true, or later by a tap.
    override fun setData(data: ZiaRadioSelectionSnippetData?) {
        this.data = data
        removeAllViews()
        this@ZiaRadioSelectionSnippet.data?.buttonData?.isActionDisabled = 1
        // When the only snippet is a radio option without a visible radio button, its payload is
        // preset as the answer because there is nothing to choose.
        if (this.data?.snippets?.size == 1 &&
            this.data?.snippets?.let { getListItemOrNull(0, it) } is RadioButtonDataType8
            && (this.data?.snippets?.let { getListItemOrNull(0, it) } as? RadioButtonDataType8)?.shouldShowRadioButton == false
        ) {
            this.data?.ziaInteractiveChildData?.optionPayLoad =
                (this.data?.snippets?.let { getListItemOrNull(0, it) } as? RadioButtonDataType8)?.payload
        }

        // Snippets that are neither radio options nor separators are skipped.
        data?.snippets?.forEach {
            when (it) {
                is RadioButtonDataType8 -> {
                    if (it.isDefaultSelected == true) {
                        this.data?.buttonData?.isActionDisabled = 0
                    }
                    val radioButton = RadioButtonSnippetType8(context, listener = radioListener)
                    radioButton.setData(it)
                    this.addView(radioButton, radioLayoutParams)
                    if (it.isDefaultSelected == true) {
                        this.data?.buttonData?.isActionDisabled = 0
                    }
                }
                is SnippetConfigSeparatorType -> {
                    val separatorView = SnippetConfigSeparatorTypeView(context)
                    separatorView.setData(it)
                    addView(separatorView, separatorLayoutParams)
                }
            }
        }

        // Overwrites the bound button data's style, so every bind shows a solid medium button
        // whatever was sent.
        this.data?.buttonData?.type = "solid"
        this.data?.buttonData?.size = "medium"
        button.setButtonData(this.data?.buttonData)
        addView(button, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ))
        // Runs after setButtonData, so the colour follows the current isActionDisabled value.
        updateButtonColor()
    }

    // Has no arguments; the chosen option's payload is in
    // data.ziaInteractiveChildData.optionPayLoad.
    interface RadioSelectionInteraction {
        fun onButtonClick()
    }
}
