/*
 * Renders a separator row from SnippetConfigSeparatorType. createViewHolder inflates
 * SeparatorLayoutBinding into a holder, and bind first colors the top divider and then shows at
 * most one separator view, chosen by the type string. The top divider's background comes from
 * bgColor when that resolves, and otherwise from a fallback for each type. The two "line" variants
 * draw their separator in colorData, or in grey 200 when colorData does not resolve. Each branch
 * sets the visibility of every separator view it handles, so a recycled holder does not keep views
 * shown for an earlier type.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.separator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.databinding.SeparatorLayoutBinding
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.R
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

class SnippetSeparatorVR : BaseRenderer<SnippetConfigSeparatorType, SnippetSeparatorViewHolder>(SnippetConfigSeparatorType::class.java)
{
    override fun createViewHolder(parent: ViewGroup): SnippetSeparatorViewHolder {
        // attachToParent is false because the RecyclerView attaches the item view itself.
        val binding = SeparatorLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SnippetSeparatorViewHolder(binding)
    }

    override fun bind(item: SnippetConfigSeparatorType, holder: SnippetSeparatorViewHolder?) {
        super.bind(item,holder)
        // super.bind is called before this check, so it runs even when holder is null; a null
        // holder then leaves every view untouched.
        if (holder == null) return

        val binding = holder.binding

        binding.topDivider.apply {
            visibility = View.VISIBLE
            context?.let { context ->
                val bgColorResolved = ViewUtils2.getColorFromData(context, item.bgColor)
                setBackgroundColor(
                    bgColorResolved
                        ?: run {
                            // Fallback used when bgColor does not resolve: "thick" and
                            // "thick_v2_16" get grey 100, while "line", "line_end_to_end" and any
                            // other type get white.
                            when (item.type) {
                                "thick" -> ContextCompat.getColor(
                                    context,
                                    R.color.sushi_grey_100
                                )
                                "line" -> ContextCompat.getColor(
                                    context,
                                    R.color.sushi_white
                                )
                                "line_end_to_end" -> ContextCompat.getColor(
                                    context,
                                    R.color.sushi_white
                                )
                                "thick_v2_16" -> ContextCompat.getColor(
                                    context,
                                    R.color.sushi_grey_100
                                )
                                else -> ContextCompat.getColor(
                                    context,
                                    R.color.sushi_white
                                )
                            }
                        })
            }
        }

        // Resolved once per bind and used as the fallback separator color for both line variants.
        val grayColor: Int = ResourceUtils.getColor2(R.color.sushi_grey_200)

        // Only the separator matching the type stays visible
        when (item.type) {
            "thick" -> {
                binding.bottomSeparator.visibility = View.GONE
                binding.upperBottomSeparator.visibility = View.GONE
                binding.bottomContainer.visibility = View.VISIBLE
                binding.dividerView.visibility = View.GONE
                binding.bottomDivider.visibility = View.GONE
            }
            "line" -> {
                binding.upperBottomSeparator.visibility = View.VISIBLE

                binding.bottomSeparator.visibility = View.GONE
                binding.bottomContainer.visibility = View.GONE

                // This separator type, 5 here versus 0 in "line_end_to_end", is the only
                // difference between the two line branches; their colors and visibilities match.
                binding.upperBottomSeparator.setZSeparatorType(5)
                val separatorColor = ColorUtils.resolveColor(
                    binding.root.context,
                    item.colorData
                )
                // When colorData does not resolve to a color, the grey 200 resolved above is used
                // instead.
                if (separatorColor != null) {
                    binding.upperBottomSeparator.setSeparatorColor(separatorColor)
                } else {
                    binding.upperBottomSeparator.setSeparatorColor(grayColor)
                }
                binding.dividerView.visibility = View.GONE
                binding.bottomDivider.visibility = View.GONE
            }
            "line_end_to_end" -> {
                binding.upperBottomSeparator.visibility = View.VISIBLE

                binding.bottomSeparator.visibility = View.GONE
                binding.bottomContainer.visibility = View.GONE

                binding.upperBottomSeparator.setZSeparatorType(0)
                val separatorColor = ColorUtils.resolveColor(
                    binding.root.context,
                    item.colorData
                )
                if (separatorColor != null) {
                    binding.upperBottomSeparator.setSeparatorColor(separatorColor)
                } else {
                    binding.upperBottomSeparator.setSeparatorColor(grayColor)
                }
                binding.dividerView.visibility = View.GONE
                binding.bottomDivider.visibility = View.GONE
            }
            "thick_v2_16" -> {
                binding.bottomSeparator.visibility = View.GONE
                binding.bottomContainer.visibility = View.GONE
                binding.upperBottomSeparator.visibility = View.GONE
                // This variant shows dividerView, which is a separate view from the topDivider
                // colored above.
                binding.dividerView.visibility = View.VISIBLE
                binding.bottomDivider.visibility = View.GONE
            }
            "gradient" -> {
                binding.bottomSeparator.visibility = View.GONE
                binding.upperBottomSeparator.visibility = View.GONE
                binding.bottomContainer.visibility = View.GONE
                binding.dividerView.visibility = View.GONE
                // "gradient" shows only bottomDivider; the top divider above gets white when
                // bgColor is unresolved, because "gradient" falls into the else branch of the
                // color switch.
                binding.bottomDivider.visibility = View.VISIBLE
            }
            else -> {
                // Unknown or null types hide the whole inner container as well as every separator,
                // so the row shows nothing. topDivider is hidden here and shown again before
                // this switch on every bind, so a holder recycled from this branch shows later types.
                binding.topDivider.visibility = View.GONE
                binding.bottomSeparator.visibility = View.GONE
                binding.upperBottomSeparator.visibility = View.GONE
                binding.bottomContainer.visibility = View.GONE
                binding.dividerView.visibility = View.GONE
                binding.bottomDivider.visibility = View.GONE
            }
        }

    }
}
