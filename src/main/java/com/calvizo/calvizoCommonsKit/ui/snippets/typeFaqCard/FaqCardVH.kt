/*
 * Renders a FaqCardData as a white card with a heading and one expandable row per question. The
 * constructor inflates the row layout once and styles its background. setData then rebuilds the
 * rows on every bind, so a reused view shows only its latest data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.SimpleTextRowBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.expandableTextView.CalvizoExpandableTextView
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class FaqCardVH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) :
    ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<FaqCardData> {
    val binding: SimpleTextRowBinding

    init {
        binding = SimpleTextRowBinding.inflate(LayoutInflater.from(ctx), this, true)
        ViewBackgroundUtils.setSolidCornerBackground(
            ResourceUtils.getColor(R.color.sushi_white),
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat(),
            binding.root
        )
    }

    override fun setData(data: FaqCardData?) {
        with(binding) {
            ViewUtils2.setZTextData(binding.leftTitle, data?.title)
            val layoutInflater = LayoutInflater.from(context)
            // Clearing first matters because the view is reused across bindings; without it, rows
            // from the previous item would stay above the new ones. Null data or a null qna list
            // leaves the container empty.
            radioRowContainer.removeAllViews()
            data?.qna?.forEach {
                // Inflated with attachToRoot false so the row takes the container's layout params,
                // then is attached exactly once by addView below.
                val sectionView = layoutInflater.inflate(
                    R.layout.qd_faq_question,
                    radioRowContainer,
                    false
                )
                val tvFaqQuestion = sectionView.findViewById<ZTextView>(R.id.faq_question)
                val tvExpandableText = sectionView.findViewById<ZTextView>(R.id.expandable_text)
                val tvExpandTextView = sectionView.findViewById<CalvizoExpandableTextView>(R.id.expand_text_view)
                val expandCollapse = sectionView.findViewById<ImageButton>(R.id.expand_collapse)
                // Captured here because inside the click listener below, it refers to the clicked
                // View, not to this question.
                val title = it.question?.text
                ViewUtils2.setZTextData(tvFaqQuestion,it.question)
                ViewUtils2.setZTextData(tvExpandableText, it.answer)
                // Tapping anywhere on the answer toggles it like the expand/collapse button
                tvExpandTextView.setOnClickListener {
                    expandCollapse.contentDescription = title
                    expandCollapse.performClick()
                }
                // A missing answer still gives the view a two-character text: a space followed by
                // a newline.
                tvExpandTextView.setText((it.answer?.text ?: "").toString() + " \n")
                radioRowContainer.addView(sectionView)

            }
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
