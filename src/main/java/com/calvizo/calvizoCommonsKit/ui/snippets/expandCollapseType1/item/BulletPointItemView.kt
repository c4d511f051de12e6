/*
 * Renders one bullet row as a horizontal, full-width row with a prefix icon and a title, inflated
 * from a layout. setData filters the input, stores it in itemData and then calls bindData, which
 * reads only that stored field, so bindData depends on setData running first. A row whose title
 * text is null or blank is hidden with GONE and is not bound.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.calvizo.base.core.extensions.bindIconView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.BulletPointBinding
import com.calvizo.calvizoCommonsKit.utils.extensions.parsePaddingConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setLayoutConfigPadding

class BulletPointItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: BulletPointBinding = BulletPointBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.qd_bullet_point_item, this)
    )

    private var itemData: BulletPointItemData? = null

    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    fun setData(data: BulletPointItemData?) {
        // Null data and data whose title text is null, empty or whitespace both turn into null
        // here.
        val sanitizedData =
            data?.takeIf { !it.title?.text.isNullOrBlank() }
        if (sanitizedData == null) {
            visibility = View.GONE
            return
        }

        itemData = sanitizedData
        visibility = View.VISIBLE
        bindData()
    }

    private fun bindData() {
        binding.icon.bindIconView(itemData?.prefixIcon)
        binding.title.bindTextDataWithDefaults(
            ZTextData.Companion.create(
                type = 11,
                textData = itemData?.title,
                colorId = R.color.sushi_grey_600
            )
        )
        // Example: a null spacing gives micro top and bottom padding, while a spacing string whose
        // parse returns a config uses that config instead.
        val spacing = itemData?.spacing?.parsePaddingConfig()
            ?: LayoutConfigData(paddingTop = R.dimen.sushi_spacing_micro, paddingBottom = R.dimen.sushi_spacing_micro)
        setLayoutConfigPadding(spacing)
    }
}
