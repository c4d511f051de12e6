/*
 * Bottom variant of the group image snippet, a BaseGroupImageSnippetView for
 * BottomGroupImageSnippetData that inflates its own layout. It hands the inflated children to the
 * base class through the overridden properties. Each property is assigned exactly once in the
 * constructor, right after inflation. This layout has no separator or top content background, so
 * both overrides return null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.calvizoCommonsKit.databinding.BottomGroupImageSnippetBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.HorizontalGroupImageGrid
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.BaseGroupImageSnippetView

class BottomGroupImageSnippetView : BaseGroupImageSnippetView<BottomGroupImageSnippetData> {

    override val containerBgImage: BShapeableImageViewStub

    /**
     * The Nothing? type admits only null, so this variant can never supply a separator view.
     */
    override val separator: Nothing?
        get() = null

    override val topContentBg: Nothing?
        get() = null

    override val title: CalvizoTextView

    override val subtitle: CalvizoTextViewStub

    override val bottomText: CalvizoTextView

    override val topImageView: BShapeableImageViewStub

    override val tagView: CalvizoTextViewStub

    override val groupImageGrid: HorizontalGroupImageGrid

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        interaction: BaseGroupImageSnippetView.Interaction? = null
    ) : super(
        context,
        attrs,
        defStyleAttr,
        interaction
    ) {
        // Inflates the layout into this view and throws if a required child is missing
        val binding = BottomGroupImageSnippetBinding.inflate(LayoutInflater.from(context), this)
        bottomText = binding.bottomText
        topImageView = binding.topImageView
        tagView = binding.tagView
        containerBgImage = binding.containerBgImage
        groupImageGrid = binding.groupImageGrid
        title = binding.title
        subtitle = binding.subtitle
    }
}
