/*
 * Renders one horizontal row: a title with a tag, three subtitle lines, a round indicator that can
 * hold text or an icon, and a timeline separator, all filled from one
 * V2TitleSubtitleSnippetDataType84. The init block inflates the layout and looks up every child
 * view once. setData then pushes the data into those cached views. A tap anywhere on the row hands
 * the most recently bound data to the optional listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZV2TitleSubtitleSnippetType84 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val listener: InteractionListener? = null

) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<V2TitleSubtitleSnippetDataType84> {

    /**
     * Holds the last non-null data passed to setData. It stays null until the first bind, so a tap
     * before any bind sends null to the listener.
     */
    var snippetData: V2TitleSubtitleSnippetDataType84? = null
    private val title: ZTextView
    private val titleTag: ZTag
    private val subtitle: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3: ZTextView
    private val indicatorFrame: FrameLayout
    private val indicatorText: StaticTextView
    private val indicatorIcon: ZIconFontTextView
    private val timelineSeparator: ZSeparator

    init {
        // The layout is inflated with attachToRoot set to true, so its children become children of
        // this LinearLayout. Every findViewById call below depends on this inflation running
        // first.
        LayoutInflater.from(context).inflate(R.layout.layout_v2_title_subtitle_snippet_type_84, this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.HORIZONTAL
        title = findViewById(R.id.title)
        titleTag = findViewById(R.id.title_tag)
        subtitle = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        indicatorFrame = findViewById(R.id.fl_indicator)
        indicatorText = findViewById(R.id.tv_indicator)
        indicatorIcon = findViewById(R.id.iftv_indicator)
        timelineSeparator = findViewById(R.id.timeline_seperator)
        // The lambda reads snippetData when the tap happens, not when init runs, so it always
        // reports whatever data was bound last.
        setOnClickListener { listener?.onV2TitleSubtitleSnippetType84Interacted(snippetData) }
    }

    override fun setData(data: V2TitleSubtitleSnippetDataType84?) {
        // A null input returns early and leaves the views and snippetData unchanged, so a recycled
        // row keeps showing its previous content.
        if (data == null) return
        snippetData = data

        val titleData = ZTextData.create(55, data.titleData, null, null, null, null, null, 0, R.color.sushi_grey_900)
        ViewUtils.setTextData(title, titleData)

        val tagData = ZTagData.create(data.titleTagData, R.color.sushi_blue_500)
        titleTag.setZTagDataWithVisibility(tagData)

        val subtitleData = ZTextData.create(33, data.subtitleData, null, null, null, null, null, 0, R.color.sushi_grey_700)
        ViewUtils.setTextData(subtitle, subtitleData)

        val subtitle2Data = ZTextData.create(32, data.subtitle2Data, null, null, null, null, null, 0, R.color.sushi_grey_600)
        ViewUtils.setTextData(subtitle2, subtitle2Data)

        val subtitle3Data = ZTextData.create(22, data.subtitle3Data, null, null, null, null, null, 0, R.color.sushi_grey_600)
        ViewUtils.setTextData(subtitle3, subtitle3Data)

        // If indicatorColor cannot be resolved to a color, the indicator background falls back to
        // white.
        val backgroundColor = ViewUtils.getColor(context, data.indicatorColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
        val radius = context.resources.getDimension(R.dimen.sushi_spacing_loose)
        ViewUtils.setRoundedBackground(backgroundColor, radius, indicatorFrame)
        // When both indicatorTitle and indicatorIcon are null, the frame shrinks to a
        // sushi_spacing_base square. Otherwise it uses a sushi_spacing_loose square. Width and
        // height test the same condition, so the frame is always square.
        indicatorFrame.layoutParams.height = if (data.indicatorTitle == null && data.indicatorIcon == null) {
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        } else {
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
        }
        indicatorFrame.layoutParams.width = if (data.indicatorTitle == null && data.indicatorIcon == null) {
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        } else {
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
        }
        // The layoutParams fields above are changed in place, and that alone does not trigger a
        // new layout pass, so requestLayout is needed to apply the new size.
        indicatorFrame.requestLayout()
        val indicatorTitleData = ZTextData.create(43, data.indicatorTitle)
        StaticViewBinder.bindTextData(indicatorText, indicatorTitleData)

        ViewUtils.setIconData(indicatorIcon, data.indicatorIcon)
        // If timelineColor cannot be resolved, the separator falls back to white, the same default
        // the indicator uses.
        val timelineColor = ViewUtils.getColor(context, data.timelineColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
        timelineSeparator.setSeparatorColor(timelineColor)

    }

    /**
     * Called on a row tap with the last bound data, which may be null.
     */
    interface InteractionListener {
        fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?)
    }
}
