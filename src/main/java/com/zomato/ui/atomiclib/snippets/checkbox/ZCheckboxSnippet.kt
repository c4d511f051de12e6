/*
 * A vertical LinearLayout inflates a checkbox row, keeps its checkbox and subtitle views, and
 * shows a ZCheckboxSnippetData through setData. Check changes go to one CheckedChangeDispatcher
 * that is built with this view in init, so setData only sets the shown content and the stored
 * snippetData.
 */
package com.zomato.ui.atomiclib.snippets.checkbox

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.CheckedChangeDispatcher
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZCheckboxSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: InteractionListener? = null
) : LinearLayout(context, attrs, defStyleAttr),
    DataBindable<ZCheckboxSnippetData> {

    private val checkBox: ZCheckBox
    private val subtitle: ZTextView
    var snippetData: ZCheckboxSnippetData? = null

    // The interaction passed to the constructor is not kept.
    val interaction: InteractionListener?
        get() = null

    init {
        inflate(context, R.layout.item_checkbox_generic, this)
        checkBox = findViewById(R.id.checkbox)
        subtitle = findViewById(R.id.subtitle)
        orientation = VERTICAL
        // The dispatcher is attached once here and setData never replaces it, so it stays attached
        // across rebinds.
        checkBox.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 7))
    }

    override fun setData(data: ZCheckboxSnippetData?) {
        // A null argument leaves the previous snippetData and the shown views unchanged.
        if (data === null) return

        this.snippetData = data
        checkBox.setCheckBoxData(data.checkBoxData)
        // The subtitle text is taken from the nested checkbox data, not from a field of the
        // snippet data.
        subtitle.applyTextData(data.checkBoxData.subtitle)
    }

    interface InteractionListener
}
