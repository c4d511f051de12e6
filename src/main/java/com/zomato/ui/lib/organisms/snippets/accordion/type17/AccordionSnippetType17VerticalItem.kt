/*
 * Shows one vertical accordion row with a title, two subtitles and a small top-left image. The
 * init block inflates the row's layout into this view, finds those four child views once, and
 * gives both subtitles the micro spacing between their text and compound drawables. setData then
 * copies an AccordionSnippetType17VerticalItemData into those views, so the same row can be
 * rebound many times.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type17

import com.zomato.ui.atomiclib.utils.setZTextData
import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setZTextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

class AccordionSnippetType17VerticalItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<AccordionSnippetType17VerticalItemData> {

    @JvmField
    val titleTextView: StaticTextView
    @JvmField
    val subtitleTextView: StaticTextView
    @JvmField
    val subtitle2TextView: StaticTextView
    @JvmField
    val topLeftImageView: ZRoundedImageView

    init {
        // The spacing depends only on resources, so it is read before inflation and applied once
        // the subtitle views exist.
        val space = ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_micro, context)
        inflate(context, R.layout.accordian_snippet_type_17_vertical_item, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // These lookups must come after inflate, because the child views exist only once the
        // layout is inflated into this view.
        titleTextView = findViewById(R.id.title)
        subtitleTextView = findViewById(R.id.subtitle1)
        subtitle2TextView = findViewById(R.id.subtitle2)
        topLeftImageView = findViewById(R.id.top_left_image)
        subtitleTextView.compoundDrawablePadding = space
        subtitle2TextView.compoundDrawablePadding = space
    }

    override fun setData(data: AccordionSnippetType17VerticalItemData?) {
        // A null item returns early without clearing anything, so the views keep whatever was
        // bound before.
        data ?: return
        // Each text gets its own numeric type code in ZTextData.create, and each field is filled
        // from the JSON key of the same name.
        titleTextView.setZTextData(ZTextData.create(23, data.titleData))
        subtitleTextView.setZTextData(ZTextData.create(12, data.subtitleData))
        subtitle2TextView.setZTextData(ZTextData.create(11, data.subtitle2Data))
        ViewUtils2.loadData(topLeftImageView, data.leftContainer?.imageData, null)
        // The size comes from the same imageData that was loaded, with size_12 passed for both
        // dimension arguments.
        ImageUtils.setImageDimensions(topLeftImageView, data.leftContainer?.imageData, R.dimen.size_12, R.dimen.size_12)
    }
}
