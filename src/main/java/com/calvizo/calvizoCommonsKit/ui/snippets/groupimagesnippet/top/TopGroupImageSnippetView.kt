/*
 * Top variant of the group image snippet, a BaseGroupImageSnippetView for TopGroupImageSnippetData
 * that inflates its layout and assigns every overridden child from the generated binding. Unlike
 * the bottom variant, it supplies a real separator stub and a top content background view, so all
 * nine overrides are non-null. All views are bound once in the constructor and never reassigned
 * afterwards.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.top

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.calvizoCommonsKit.databinding.TopGroupImageSnippetBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.HorizontalGroupImageGrid
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.SeparatorV2ViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.BaseGroupImageSnippetView

class TopGroupImageSnippetView : BaseGroupImageSnippetView<TopGroupImageSnippetData> {

    override val containerBgImage: BShapeableImageViewStub

    override val separator: SeparatorV2ViewStub

    override val topContentBg: View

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
        val binding = TopGroupImageSnippetBinding.inflate(LayoutInflater.from(context), this)
        bottomText = binding.bottomText
        topImageView = binding.topImageView
        tagView = binding.tagView
        containerBgImage = binding.containerBgImage
        groupImageGrid = binding.groupImageGrid
        title = binding.title
        subtitle = binding.subtitle
        // These two assignments are the ones the bottom variant lacks. All nine vals must be set
        // here, because Kotlin requires final properties to be initialized before the constructor
        // ends.
        separator = binding.separator
        topContentBg = binding.topContentBg
    }
}
