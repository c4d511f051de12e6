/*
 * Renders a cancellation policy block: an optional heading followed by one horizontal row per
 * item, each row holding an optional icon and an optional title. The layout is inflated once in
 * the constructor and reached through binding. setData then fills it, hiding the heading or the
 * row container when the data lacks them. Rows are rebuilt from scratch on every call, so the same
 * snippet can be bound again with new data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderPolicy

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderPolicyData
import com.calvizo.calvizoCommonsKit.databinding.TextContainerBinding
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.R.color
import com.zomato.ui.lib.R.dimen

/**
 * A FrameLayout wrapping the inflated cancel_order_policy layout; as a DataBindable it can be
 * bound by a list renderer, as CancelOrderPolicyVR does.
 */
class CancelOrderPolicySnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<CancelOrderPolicyData> {

    /**
     * Set once in init from the inflated child view, not from this FrameLayout, so its fields
     * point into that child.
     */
    val binding: TextContainerBinding

    init {
        // Inflating with attachToRoot false returns the layout's own root, which is what bind
        // needs; the root is then added by hand.
        val view = LayoutInflater.from(context).inflate(R.layout.cancel_order_policy, this, false)
        addView(view)

        binding = TextContainerBinding.bind(view)
    }

    override fun setData(data: CancelOrderPolicyData?) {
        // Null data returns at once and leaves whatever an earlier call showed.
        data ?: return

        // The heading is made VISIBLE each time it is present, because an earlier call without one
        // may have set it GONE.
        data.heading?.also {
            binding.textView.visibility = View.VISIBLE
            binding.textView.setZTextData(
                ZTextData.create(
                    21,
                    it,
                    colorId = color.sushi_grey_900
                )
            )
        } ?: run { binding.textView.visibility = View.GONE }

        // A non-null but empty list still shows the container, with no rows in it.
        data.items?.also { items ->
            binding.container.visibility = View.VISIBLE
            // Clears the rows from the previous call; without this, rebinding would append a
            // second copy of every row.
            binding.container.removeAllViews()

            items.forEach { item ->

                binding.container.addView(
                    LinearLayout(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.TOP
                        }
                        // Every row, including the first, gets size_8 top padding, which spaces
                        // the rows apart.
                        setPadding(0, resources.getDimensionPixelOffset(dimen.size_8), 0, 0)
                        orientation = LinearLayout.HORIZONTAL

                        // An item with neither icon nor title still adds an empty, padded row.
                        item.icon?.also { iconSnippetData ->
                            addView(
                                ZIconFontTextView(context).apply {
                                    setIconData(iconSnippetData)
                                    // This is assigned after setIconData, so a given size becomes
                                    // the final text size; without one, whatever setIconData left
                                    // stays.
                                    iconSnippetData.size?.also { size ->
                                        textSize = size.toFloat()
                                    }
                                    layoutParams = LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        gravity = Gravity.TOP
                                    }
                                    // The end margin keeps a following title from touching the
                                    // icon.
                                    setMargins(
                                        end = resources.getDimensionPixelOffset(dimen.size_8)
                                    )
                                }
                            )
                        }

                        item.title?.also {
                            addView(
                                ZTextView(context).apply {
                                    setZTextData(
                                        ZTextData.create(
                                            21,
                                            it,
                                            colorId = color.sushi_grey_900
                                        )
                                    )
                                    layoutParams = LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        gravity = Gravity.TOP
                                    }
                                    compoundDrawablePadding = ResourceUtils.getDimensionPixelOffset(dimen.sushi_spacing_macro)
                                }
                            )
                        }
                    }
                )
            }
        } ?: run { binding.container.visibility = View.GONE }
    }
}
