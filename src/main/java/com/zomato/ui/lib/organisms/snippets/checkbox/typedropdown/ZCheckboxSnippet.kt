/*
 * Shows one checkbox row: on each setData it binds a title, a subtitle, a checkbox with its tint
 * and a right icon, then paints its own rounded, bordered background from the same data. The child
 * views are looked up once when the view is built, and later setData calls rebind every part. The
 * checkbox listener is removed while new state is applied, then replaced with a handler built for
 * the new checkbox data.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.CheckedChangeHandler
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.snippet.commons.R

class ZCheckboxSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: InteractionListener? = null
) : LinearLayout(context, attrs, defStyleAttr),
    DataBindable<ZCheckboxSnippetData> {

    /**
     * These are nullable because findViewById finds nothing when the layout lacks the id; every
     * later use goes through ?. so a missing view is simply skipped.
     */
    private val titleView: StaticTextView?
    private val subtitleView: StaticTextView?
    val checkBox: ZCheckBox?
    private val rightIcon: StaticIconView?
    var data: ZCheckboxSnippetData? = null
        private set

    init {
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout.
        val view = View.inflate(context, R.layout.chat_checkbox_snippet, this)

        val leftContainer = view.findViewById<LinearLayout>(R.id.left_container)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)

        val rightContainer = view.findViewById<LinearLayout>(R.id.right_container)
        checkBox = view.findViewById(R.id.checkbox)
        rightIcon = view.findViewById(R.id.right_icon)
    }

    /**
     * The elvis covers the whole if expression, so the theme color is used both when colorData is
     * null and when it cannot be resolved.
     */
    private fun setCheckBoxButtonTint(colorData: ColorData?) {
        val context = getContext()
        val color = if (colorData != null) {
            ViewUtils.resolveColor(context, colorData)
        } else {
            null
        } ?: ViewUtils.resolveThemeColor(R.attr.themeColor500, context)

        // One empty state set matches every state, so the same tint shows when checked, unchecked
        // or disabled.
        val buttonTintList = ColorStateList(arrayOf(IntArray(0)), intArrayOf(color))
        checkBox?.buttonTintList = buttonTintList
    }

    private fun setCheckboxData(checkbox: CheckBoxData?) {
        // The old listener is detached first so that applying the new checked state cannot fire a
        // handler that belongs to previously bound data.
        checkBox?.setOnCheckedChangeListener(null)
        checkBox?.setCheckBoxData(ZCheckboxData.create(checkbox))
        checkBox?.setOnCheckedChangeListener(CheckedChangeHandler(this, checkbox))
    }

    private fun setRightIconData(iconData: IconData?) {
        rightIcon?.let { StaticViewBinder.bindZIconData(it, ZIconData.create(iconData)) }
    }

    private fun setSubtitleData(subtitleData: TextData?) {
        subtitleView?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(
                    type = 12,
                    data = subtitleData,
                    colorAttr = R.attr.color_text_default,
                    colorRes = R.color.sushi_grey_400
                )
            )
        }
    }

    private fun setTitleData(titleData: TextData?) {
        titleView?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(
                    type = 33,
                    data = titleData,
                    colorAttr = R.attr.color_text_default,
                    colorRes = R.color.sushi_black
                )
            )
        }
    }

    /**
     * Null data is ignored, leaving the previous binding and this.data unchanged.
     */
    override fun setData(data: ZCheckboxSnippetData?) {
        if (data == null) return
        this.data = data

        setTitleData(data.titleData)
        setSubtitleData(data.subtitleData)
        setCheckboxData(data.checkbox)
        setCheckBoxButtonTint(data.checkbox?.color)
        setRightIconData(data.rightIcon)

        // When layoutConfigData is null, the spacing config is applied instead.
        data.layoutConfigData?.let {
            ViewUtils.applyLayoutConfig(this, it)
        } ?: ViewUtils.applySpacingConfig(this, data.spacingConfigData)

        // The primary surface theme color is used when no background color is given or it cannot
        // be resolved.
        val bgColor = ViewUtils.resolveColor(context, data.snippetBGColor)
            ?: ViewUtils.resolveThemeColor(R.attr.color_surface_primary, context)

        // Each corner takes its own radius first, then the shared cornerRadius, then 0. For
        // example, with cornerRadius 12 and only topLeftRadius 4, the top-left corner gets 4
        // converted to pixels and the other three get 12 converted to pixels.
        val topLeftRadius = data.snippetCornerRadiusData?.topLeftRadius?.let { ViewUtils.toPixelFloat(it) }
            ?: data.cornerRadius?.let { ViewUtils.toPixelFloat(it) }
            ?: 0f

        val topRightRadius = data.snippetCornerRadiusData?.topRightRadius?.let { ViewUtils.toPixelFloat(it) }
            ?: data.cornerRadius?.let { ViewUtils.toPixelFloat(it) }
            ?: 0f

        val bottomLeftRadius = data.snippetCornerRadiusData?.bottomLeftRadius?.let { ViewUtils.toPixelFloat(it) }
            ?: data.cornerRadius?.let { ViewUtils.toPixelFloat(it) }
            ?: 0f

        val bottomRightRadius = data.snippetCornerRadiusData?.bottomRightRadius?.let { ViewUtils.toPixelFloat(it) }
            ?: data.cornerRadius?.let { ViewUtils.toPixelFloat(it) }
            ?: 0f

        // Each corner takes an x and a y radius
        val cornerRadii = floatArrayOf(
            topLeftRadius,
            topLeftRadius,
            topRightRadius,
            topRightRadius,
            bottomLeftRadius,
            bottomLeftRadius,
            bottomRightRadius,
            bottomRightRadius
        )

        // Only the first border color is used; if there is no border or color, the grey theme
        // color below applies.
        val colorData = data.border?.colors?.let { getListItemOrNull(0, it) }

        val colorStrokeVal = ViewUtils.resolveColor(context, colorData)
            ?: ViewUtils.resolveThemeColor(R.attr.color_base_grey_050, context)

        // With no border width, the stroke width is 0, so no stroke shows even though a stroke
        // color is still resolved.
        val widthStroke = data.border?.width?.let { borderWidth ->
            ViewUtils.toPixelInt(borderWidth)
        } ?: 0

        // The rounded background replaces the view's background on every bind, so corners, fill
        // and border always follow the latest data.
        ViewUtils.setRoundedBackground(
            this,
            bgColor,
            cornerRadii,
            colorStrokeVal,
            widthStroke,
            null,
            null
        )
    }

    /**
     * The callback type held by the interaction property, which callers can set at construction or
     * later.
     */
    interface InteractionListener {
        fun onAction(data: ZCheckboxSnippetData)
    }
}
