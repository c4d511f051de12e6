/*
 * Renders transaction detail data as a vertical stack of horizontal rows, one per entry in
 * itemsList, with optional separators between rows and a background applied last. Each setData
 * call rebuilds every child from scratch, so the view can be bound again with new data and nothing
 * from the previous data remains. Each row places a weighted title first, then either one subtitle
 * or a stacked pair of subtitles, then an optional right title. The two private helpers build
 * those trailing text views and differ only in the layout gravity they give the text.
 */
package com.zomato.ui.lib.organisms.snippets.transactionDetailData

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

/**
 * setData is the only entry point for content. The init block fixes vertical orientation and a
 * base horizontal padding, which insets every row from the left and right edges.
 */
class ZTransactionDetailTableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZTransactionDetailTableViewData> {
    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        ViewUtils2.setPadding(
            this,
            R.dimen.sushi_spacing_base,
            R.dimen.dimen_0,
            R.dimen.sushi_spacing_base,
            R.dimen.dimen_0
        )
    }

    /**
     * A null argument returns early and keeps whatever rows were drawn before. Otherwise all
     * children are removed first, so repeated binds don't stack duplicate rows.
     */
    override fun setData(data: ZTransactionDetailTableViewData?) {
        if (data == null) return

        removeAllViews()

        // A null itemsList adds no rows, but the background below is still applied.
        data.itemsList?.forEachIndexed { index, item ->
            val row = LinearLayout(context).apply {
                orientation = HORIZONTAL
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
            }

            item.titleData?.let { titleText ->
                row.addView(
                    ZTextView(context).apply {
                        // A zero width with weight 1 makes the title take all the space left over
                        // by the trailing views, which pushes them to the end of the row. Without
                        // a title, the trailing views sit at the start.
                        layoutParams = LayoutParams(
                            ViewUtils2.toPixels(R.dimen.dimen_0, context),
                            LayoutParams.WRAP_CONTENT
                        ).apply {
                            weight = 1f
                            gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        }
                        ViewUtils2.setZTextData(
                            this,
                            ZTextData.create(
                                13,
                                titleText
                            )
                        )
                    }
                )
            }

            // With a second subtitle, both subtitles are stacked in an end-aligned column
            item.subtitle2Data?.let { subtitle2 ->
                row.addView(
                    LinearLayout(context).apply {
                        orientation = VERTICAL
                        layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        gravity = Gravity.END

                        // Only subtitle2 is required in this branch, so the column may hold a
                        // single end-aligned line.
                        item.subtitleData?.let { subtitle ->
                            addView(createEndAlignedText(subtitle))
                        }
                        addView(createEndAlignedText(subtitle2))
                    }
                )
            } ?: run {
                // Without subtitle2, the lone subtitle goes straight into the row instead of into
                // a column.
                item.subtitleData?.let { subtitle ->
                    row.addView(createStartAlignedText(subtitle))
                }
            }

            item.rightTitleData?.let { rightTitle ->
                row.addView(createStartAlignedText(rightTitle))
            }

            // Vertical padding spaces the rows apart; the horizontal inset comes from the parent's
            // padding.
            ViewUtils2.setPadding(
                row,
                R.dimen.dimen_0,
                R.dimen.sushi_spacing_base,
                R.dimen.dimen_0,
                R.dimen.sushi_spacing_base
            )

            addView(row)

            // Separators go only between rows, not after the last one
            data.separatorData?.let { separator ->
                if (index < (data.itemsList?.size ?: 0) - 1) {
                    addView(
                        ZSeparator(context).apply {
                            // Any other type, or a missing one, keeps the separator's default
                            // style.
                            if (separator.snippetConfigSeparatorType?.type == "dashed") {
                                setZSeparatorType(4)
                            }
                            val colorInt = ViewUtils2.toInt(context, separator.colorData)
                            // If the configured color resolves to null, the separator uses grey
                            // 200.
                            setSeparatorColor(colorInt ?: context.resources.getColor(R.color.sushi_grey_200))
                            layoutParams = LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                ViewUtils2.toPixels(R.dimen.dimen_point_five, context)
                            )
                        }
                    )
                }
            }
        }

        // A border color switches to a rounded background with a thin stroke. The corner radius is
        // converted from dp here, and both fill and stroke fall back to white when they resolve to
        // null.
        data.borderColor?.let {
            ViewUtils2.setRoundedBackground(
                this,
                ViewUtils2.toInt(context, data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white),
                (data.cornerRadius?.let { radius -> ViewUtils2.dpToPixels(radius) }
                    ?: ViewUtils2.toPixels(R.dimen.dimen_0, context)).toFloat(),
                ViewUtils2.toInt(context, it) ?: ContextCompat.getColor(context, R.color.sushi_white),
                ViewUtils2.toPixels(R.dimen.dimen_point_five, context)
            )
        } ?: run {
            // Without a border color, the fill color is applied and the corner radius is passed
            // straight through as a float.
            ViewUtils2.setBackgroundColor(
                ViewUtils2.toInt(context, data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white),
                data.cornerRadius?.toFloat() ?: 0f,
                this
            )
        }
    }

    /**
     * Used for a lone subtitle and for the right title. The text inside is end-gravity, while the
     * layout gravity asks for start and vertical centering within the row.
     */
    private fun createStartAlignedText(textData: TextData): ZTextView {
        return ZTextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
            gravity = Gravity.END
            ViewUtils2.setZTextData(
                this,
                ZTextData.create(
                    23,
                    textData
                )
            )
        }
    }

    /**
     * Used only inside the stacked subtitle column, where the end layout gravity lines each text
     * up against the column's end edge.
     */
    private fun createEndAlignedText(textData: TextData): ZTextView {
        return ZTextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
            gravity = Gravity.END
            ViewUtils2.setZTextData(
                this,
                ZTextData.create(
                    23,
                    textData
                )
            )
        }
    }
}
