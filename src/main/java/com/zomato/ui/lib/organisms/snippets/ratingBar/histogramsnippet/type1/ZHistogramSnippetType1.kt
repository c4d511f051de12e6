/*
 * Renders a HistogramSnippetType1Data as a title, a subtitle and a progress indicator. The init
 * block inflates the layout and caches the three child views. After that, setData can be called
 * again for each new data item. Each call sets the text, progress, colors and indicator visibility
 * again.
 */
package com.zomato.ui.lib.organisms.snippets.ratingBar.histogramsnippet.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZHistogramSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr), DataBindable<HistogramSnippetType1Data> {

    val titleView: ZTextView
    val subtitleView: ZTextView
    val progressIndicator: LinearProgressIndicator

    /**
     * Kept as a one-element array so it can be spread into setIndicatorColor the same way a mapped
     * color list is.
     */
    val defaultIndicatorColors = intArrayOf((ContextCompat.getColor(context, R.color.sushi_red_500)))
    val trackColor = ContextCompat.getColor(context, R.color.sushi_grey_200)

    /**
     * Must finish before setData runs, because the child views are looked up in the layout
     * inflated here into this view.
     */
    init {
        inflate(context, R.layout.layout_histogram_snippet_item_type_1, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        progressIndicator = findViewById(R.id.progress)
    }

    override fun setData(data: HistogramSnippetType1Data?) {
        // Also returns on a null argument, so a null bind leaves the previous contents on screen.
        if (data !is HistogramSnippetType1Data) return
        titleView.setTextData(ZTextData.create(
            13, data.titleData, textColor = R.color.sushi_grey_900
        ))
        subtitleView.setTextData(ZTextData.create(
            13, data.subtitleData, textColor = R.color.sushi_grey_900
        ))
        subtitleView.compoundDrawablePadding =
            AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_micro)
        // The indicator is hidden when there is no progress bar data. It is made visible again
        // here because an earlier bind may have hidden it.
        data.progressBarData?.let {
            progressIndicator.visibility = View.VISIBLE
            // A missing progress value shows as an empty bar.
            progressIndicator.progress = it.progress ?: 0
            // Colors that resolve to null are dropped. The default red is used only when the list
            // itself is null, so two valid colors give a two-color indicator.
            progressIndicator.setIndicatorColor(
                *it.progressColors?.mapNotNull { colorData ->
                    getColorFromData(context, colorData)
                }?.toIntArray() ?: defaultIndicatorColors
            )
            // Set on every bind to the fixed grey, not taken from the data's bgColor.
            progressIndicator.trackColor = trackColor
        } ?: run { progressIndicator.visibility = View.GONE }
    }
}
