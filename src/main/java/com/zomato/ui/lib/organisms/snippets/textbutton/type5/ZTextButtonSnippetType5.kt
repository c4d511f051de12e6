/*
 * Renders a row of up to three buttons split by separators. setData passes items 0, 1 and 2 to
 * bindButton for button1, button2 and button3. bindButton hides a button whose item is missing and
 * otherwise sets its text, icons and click handler. Taps go to the Interaction given at
 * construction, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type5

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.resolveColorOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R
import com.zomato.ui.lib.databinding.LayoutTextButtonSnippetType5Binding

class ZTextButtonSnippetType5 @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE, val interaction: Interaction? = null
): ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<TextButtonSnippetType5Data> {

    /**
     * Inflating with this as parent adds the layout's views straight into this ConstraintLayout.
     */
    val binding =  LayoutTextButtonSnippetType5Binding.inflate(
        LayoutInflater.from(context), this)

    override fun setData(data: TextButtonSnippetType5Data?) {
        // A null payload leaves the views as a previous bind left them.
        data ?: return
        val button1 = binding.button1
        bindButton(button1, getListItemOrNull(0, data.buttonLayoutData?.items))
        // Each separator is shown only when the button after it has an item.
        getListItemOrNull(1, data.buttonLayoutData?.items).apply {
            if (this != null) {
                binding.separator1.visibility = View.VISIBLE
                bindButton(binding.button2, this)
            } else {
                binding.separator1.visibility = View.GONE
            }
        }
        getListItemOrNull(2, data.buttonLayoutData?.items).apply {
            if (this != null) {
                binding.separator2.visibility = View.VISIBLE
                bindButton(binding.button3, this)
            } else {
                binding.separator2.visibility = View.GONE
            }
        }
        (button1.layoutParams as LayoutParams).horizontalWeight = getListItemOrNull(0, data.buttonLayoutData?.weights)?: 0.5f
        button1.layoutParams = button1.layoutParams // setting the params again makes the view pick up the changed weight
        (binding.button2.layoutParams as LayoutParams).horizontalWeight = getListItemOrNull(1, data.buttonLayoutData?.weights)?: 0.25f
        binding.button2.layoutParams = binding.button2.layoutParams
        (binding.button3.layoutParams as LayoutParams).horizontalWeight = getListItemOrNull(2, data.buttonLayoutData?.weights)?: 0.25f
        binding.button3.layoutParams = binding.button3.layoutParams
    }

    fun bindButton(button: ZButton, buttonData: ButtonData?) {
        if (buttonData != null){
            button.visibility = View.VISIBLE
            button.setButtonData(buttonData)
            button.compoundDrawablePadding = getDimenPx(R.dimen.sushi_spacing_macro, context)
            // Text and icons are built into one styled text. Missing text becomes empty, and the
            // text color falls back to sushi_black when buttonData.color doesn't resolve. The icon
            // color is the prefix icon's color, or themeColor500 when that doesn't resolve.
            button.text = ViewUtils2.applyIconsToText(
                context = context,
                text = buttonData.text?:"",
                color = resolveColor(context, buttonData.color)?: ContextCompat.getColor(context, R.color.sushi_black),
                iconEnd = buttonData.suffixIcon?.code,
                iconStart = buttonData.prefixIcon?.code,
                textSize = getDimenPx(R.dimen.sushi_textsize_300, context).toFloat(),
                iconColor = intArrayOf(context?.let { resolveColorOrNull(it, buttonData.prefixIcon?.color) }?: ThemeUtils.getThemeColor(
                    R.attr.themeColor500, context)),
                iconSize = floatArrayOf(getDimenPx(R.dimen.sushi_textsize_500, context).toFloat())
            )
            // The listener is replaced on every bind, so a recycled view reports only its current
            // item's action, and a null clickAction makes the tap do nothing.
            button.setOnClickListener {
                buttonData.clickAction?.let { interaction?.onTextButtonSnippetType5Clicked(it) }
            }
        } else {
            button.visibility = View.GONE
        }

    }

    companion object{
        /**
         * Used as defStyleAttr when none is given, meaning no default style attribute.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Only non-null click actions are delivered.
     */
    interface Interaction {
        fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?)
    }
}
