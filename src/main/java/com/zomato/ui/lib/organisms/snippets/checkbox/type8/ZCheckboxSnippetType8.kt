/*
 * Draws one checkbox row from the row's data and reports user toggles to an optional listener. The
 * constructor inflates the layout, looks up the child views and attaches the checkbox listener.
 * setData stores the data and binds the left icon and label, title, subtitle, checkbox and a
 * bordered background. A flag raised around the checkbox binding keeps toggles made by setData
 * from reaching the listener.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type8

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZCheckboxSnippetType8 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: CheckboxToggleListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<CheckboxSnippetType8Data> {

    val leftIconView: StaticIconView
    val leftTitleView: ZTextView
    val titleView: StaticTextView
    val subtitleView: StaticTextView
    /**
     * The layout may lack this view, so every use goes through a safe call.
     */
    private val checkBoxView: ZCheckBox?

    var snippetData: CheckboxSnippetType8Data? = null

    /**
     * True only while setData pushes state into the checkbox, so the change listener can tell a
     * programmatic change from a user tap.
     */
    private var isBindingCheckbox = false

    interface CheckboxToggleListener {
        fun onZCheckBoxType8CheckboxToggled(isChecked: Boolean, data: CheckboxSnippetType8Data?)
    }

    init {
        inflate(context, R.layout.checkbox_snippet_type_8, this)
        leftIconView = findViewById(R.id.left_icon)
        leftTitleView = findViewById(R.id.left_title)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        checkBoxView = findViewById(R.id.checkbox)
        // A toggle is reported only when data has been bound and a listener is set, and the
        // callback gets the row's current data.
        checkBoxView?.setOnCheckedChangeListener { _, isChecked ->
            if (!isBindingCheckbox) snippetData?.let { interaction?.onZCheckBoxType8CheckboxToggled(isChecked, it) }
        }
        val padding = ViewUtils.dimenToPixels(R.dimen.sushi_spacing_extra, context)
        // Top and bottom padding are both sushi_spacing_extra, the right side is dimen_14 and the
        // left side is 0.
        setPadding(0, padding, ViewUtils.dimenToPixels(R.dimen.dimen_14, context), padding)
    }

    override fun setData(data: CheckboxSnippetType8Data?) {
        // Null input returns at once and leaves the views and snippetData showing the previous
        // row.
        data ?: return

        snippetData = data

        StaticViewBinder.bindIconData(
            leftIconView,
            data.leftContainer?.icon,
            defaultTextSize = ViewUtils.dimenToPixels(R.dimen.sushi_spacing_loose, context)
        )

        val sizeType = 10
        val textColor = R.attr.color_text_primary
        // When the left title sets no maxCharLimit, its text is trimmed to 8 characters.
        val maxCharLimit = snippetData?.leftContainer?.title?.maxCharLimit ?: 8

        val textData = ZTextData.create(
            sizeType = sizeType,
            textData = snippetData?.leftContainer?.title,
            trimLength = maxCharLimit,
            colorAttr = textColor
        )
        ViewUtils.bindZTextData(leftTitleView, textData)

        StaticViewBinder.bindTextData(titleView, ZTextData.create(33, textData = snippetData?.title, colorAttr = R.attr.color_text_primary))

        StaticViewBinder.bindTextData(subtitleView, ZTextData.create(12, textData = snippetData?.subtitle, colorAttr = R.attr.color_text_tertiary))

        if (data.checkbox != null) {
            // The flag is raised before setCheckBoxData and lowered after it, so a checked state
            // applied here does not fire the toggle callback.
            isBindingCheckbox = true
            checkBoxView?.setCheckBoxData(ZCheckboxData.create(data.checkbox))
            isBindingCheckbox = false
            checkBoxView?.visibility = View.VISIBLE
        } else {
            checkBoxView?.visibility = View.GONE
        }

        // A missing or unresolvable bgColor falls back to the surface-primary colour token.
        val backgroundColor = ViewUtils.resolveColor(context, snippetData?.bgColor) ?:
        ViewUtils.resolveColorToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

        // Each border value falls back on its own: radius to sushi_spacing_extra, width to
        // dimen_point_five, and colour to the moderate border token when the first listed colour
        // is absent or can't be resolved.
        val cornerRadius = snippetData?.border?.radius?.let { ViewUtils.roundPixels(it) } ?: ViewUtils.dimenToPixels(R.dimen.sushi_spacing_extra, context)
        val borderThickness = snippetData?.border?.width?.let { ViewUtils.roundPixels(it) } ?: ViewUtils.dimenToPixels(R.dimen.dimen_point_five, context)
        val borderColor = ViewUtils.resolveColor(context, snippetData?.border?.colors?.firstOrNull()) ?: ViewUtils.resolveColorToken(context, ColorToken.COLOR_BORDER_MODERATE)

        ViewUtils.setBackgroundWithStroke(
            this,
            backgroundColor,
            cornerRadius.toFloat(),
            borderColor,
            borderThickness
        )
    }
}
