/*
 * Displays a page header by inflating the category header layout into this ConstraintLayout.
 * setData binds the title, subtitle, background image and right image from
 * PageHeaderSnippetType1Data and keeps the item. It then sets the right image's top margin from
 * the data's spacing, or from a resource dimension when none is given.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.pageHeaderSnippetType1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.PlaceholderConfig
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.databinding.QdLayoutCategoryHeaderBinding
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class PageHeaderSnippetType1VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: BaseCalvizoSnippetInteractionProvider? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<PageHeaderSnippetType1Data> {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * This is read from resources on first use, which only happens for an item without
     * rightImageTopSpacing.
     */
    private val defaultRightImageTopMargin by lazy { context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_comp_lg) }

    /**
     * The layout is inflated with this view passed as its parent while the view is constructed.
     */
    private val binding: QdLayoutCategoryHeaderBinding = QdLayoutCategoryHeaderBinding.inflate(LayoutInflater.from(context), this)

    private var data: PageHeaderSnippetType1Data? = null

    override fun setData(item: PageHeaderSnippetType1Data?) {
        // A null item is ignored, leaving the previous bindings and stored data in place.
        item ?: return
        data = item

        binding.title.bindTextDataWithDefaults(ZTextData.create(59, data?.title))
        binding.subtitle.bindTextDataWithDefaults(ZTextData.create(33, data?.subtitle))
        binding.bgImage.bindImage(data?.bgImage, lottieAutoPlay = false)
        binding.rightImage.bindImageData(data?.rightImage, placeholderConfig = PlaceholderConfig(false))

        // The margin is set on every bind, so a reused view does not keep a previous item's
        // spacing.
        ViewUtils.setMargins(binding.rightImage, top = data?.rightImageTopSpacing ?: defaultRightImageTopMargin)
    }
}
