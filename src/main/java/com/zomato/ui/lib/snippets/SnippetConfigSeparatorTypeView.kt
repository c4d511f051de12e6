/*
 * Draws a full-width separator whose look is chosen by the type string of a
 * SnippetConfigSeparatorType: a plain or dashed line, a doubled thick band, or a small triangle.
 * The init block inflates one layout into this FrameLayout and caches its four child views.
 * setData then shows or hides those views, sizes the top line and picks colors. A color sent by
 * the server comes first, with a fixed grey or a surface token as fallback. Each call changes only
 * the views its branch touches, so state from one bind can carry over into the next.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.snippet.commons.R

class SnippetConfigSeparatorTypeView @JvmOverloads constructor(

    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : FrameLayout(context, attrs, defStyleAttr), DataBindable<SnippetConfigSeparatorType> {
    @JvmField
    val bottomSeparator: NitroZSeparator
    @JvmField
    val separatorRoot: LinearLayout
    @JvmField
    val topSeparator: NitroZSeparator
    @JvmField
    val triangleViewTop: ZTriangle

    /**
     * The layout has to be inflated before the findViewById calls. Otherwise the lookups return
     * null, and the non-null fields fail at construction.
     */
    init {
        View.inflate(context, R.layout.layout_snippet_separator, this)
        // Sets full width and wrap-content height, so the separator spans its parent however it
        // was created.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        bottomSeparator = findViewById(R.id.bottom_separator)
        separatorRoot = findViewById(R.id.separator_root)
        topSeparator = findViewById(R.id.top_separator)
        triangleViewTop = findViewById(R.id.triangle_view_top)
    }

    /**
     * Chooses the root background. A resolved bgColor comes first. Without it, a "thick" type gets
     * sushi_grey_100 and every other type gets COLOR_SURFACE_PRIMARY.
     */
    private fun setBackgroundColor(data: SnippetConfigSeparatorType) {
        val runtimeColor = ViewUtils2.resolveColorData(context, data.bgColor)
        val backgroundColor = runtimeColor ?: when (data.type) {
            "thick" -> ContextCompat.getColor(context, com.zomato.ui.snippet.commons.R.color.sushi_grey_100)
            else -> ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        }
        separatorRoot.setBackgroundColor(backgroundColor)
    }

    /**
     * A null bind returns early and changes nothing, so the views keep whatever the last call set.
     */
    override fun setData(data: SnippetConfigSeparatorType?) {
        if (data == null) return
        // The root background is set before the branch, and the "triangle" branch overwrites it
        // later using colorData.
        setBackgroundColor(data)
        // Resolved once from colorData and shared by the line branches. When it is null, each
        // branch falls back to its own grey.
        val runtimeColor = ViewUtils2.resolveColorData(context, data.colorData)
        // Only these six strings are handled. Any other type sets only the background, so
        // visibility, sizes and colors from an earlier call stay as they were.
        when (data.type) {
            "line" -> {
                triangleViewTop.visibility = View.GONE
                bottomSeparator.visibility = View.GONE
                topSeparator.setZSeparatorType(0)
                topSeparator.visibility = View.VISIBLE
                // The line is narrowed by four size_12 units. If the screen is 1080px and size_12
                // resolves to 36px, the width is 1080 - 144 = 936px.
                val width = (ViewUtils2.getScreenWidth()
                        - (ViewUtils2.getDimensionPixelSize(R.dimen.size_12, topSeparator.context)) * 4)
                val height = ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_pico, topSeparator.context)
                topSeparator.layoutParams = LinearLayout.LayoutParams(width, height)
                ViewUtils2.setDimenPadding(topSeparator, R.dimen.sushi_spacing_base, R.dimen.dimen_0,
                    R.dimen.sushi_spacing_base, R.dimen.dimen_0)
                val color = if (runtimeColor != null) {
                    runtimeColor
                } else {
                    ContextCompat.getColor(topSeparator.context, com.zomato.ui.snippet.commons.R.color.sushi_grey_300)
                }
                topSeparator.setSeparatorColor(color)
            }
            "line_end_to_end" -> {
                triangleViewTop.visibility = View.GONE
                bottomSeparator.visibility = View.GONE
                topSeparator.setZSeparatorType(0)
                topSeparator.visibility = View.VISIBLE
                val width = ViewUtils2.getScreenWidth()
                val height = ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_pico, topSeparator.context)
                topSeparator.layoutParams = LinearLayout.LayoutParams(width, height)
                ViewUtils2.setDimenPadding(topSeparator, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0,
                    R.dimen.dimen_0)
                val color = if (runtimeColor != null) {
                    runtimeColor
                } else {
                    ContextCompat.getColor(topSeparator.context, com.zomato.ui.snippet.commons.R.color.sushi_grey_300)
                }
                topSeparator.setSeparatorColor(color)
            }
            "thick" -> {
                triangleViewTop.visibility = View.GONE
                bottomSeparator.visibility = View.VISIBLE
                topSeparator.setZSeparatorType(0)
                topSeparator.visibility = View.VISIBLE
                val width = ViewUtils2.getScreenWidth()
                val height = ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_pico, topSeparator.context)
                topSeparator.layoutParams = LinearLayout.LayoutParams(width, height)
                // The cast succeeds because LinearLayout.LayoutParams extends MarginLayoutParams,
                // and the params were just set on the line above.
                val params = topSeparator.layoutParams as ViewGroup.MarginLayoutParams
                // Falls back to a margin of 0 if the context or its resources are null.
                val margin = topSeparator.context?.resources?.getDimension(R.dimen.sushi_spacing_base)?.toInt() ?: 0
                val color = if (runtimeColor != null) {
                    runtimeColor
                } else {
                    ContextCompat.getColor(topSeparator.context, com.zomato.ui.snippet.commons.R.color.sushi_grey_200)
                }
                // Negative margins of sushi_spacing_base on both sides let the top line reach past
                // the parent's horizontal padding.
                params.setMargins(-margin, 0, -margin, 0)
                topSeparator.setSeparatorColor(color)
                // Both lines share colorData, with sushi_grey_200 as the fallback, so the two
                // halves of the thick band always match.
                bottomSeparator.setZSeparatorType(0)
                bottomSeparator.visibility = View.VISIBLE
                val col = if (runtimeColor != null) {
                    runtimeColor
                } else {
                    ContextCompat.getColor(bottomSeparator.context, com.zomato.ui.snippet.commons.R.color.sushi_grey_200)
                }
                bottomSeparator.setSeparatorColor(col)
            }
            "triangle" -> {
                triangleViewTop.visibility = View.VISIBLE
                bottomSeparator.visibility = View.GONE
                topSeparator.visibility = View.GONE
                // The left offset is passed as null when triangleData or its leftOffset is
                // missing. Otherwise it is converted first with
                // CalvizoUiHelpers.convertIntegerValue.
                ViewUtils2.setTriangleOffset(triangleViewTop,
                    data.triangleData?.leftOffset?.let { CalvizoUiHelpers.convertIntegerValue(it) })
                val triangleResolvedColor = ViewUtils2.resolveColorData(triangleViewTop.context,
                    data.triangleData?.colorData)
                val triColor = if (triangleResolvedColor != null) {
                    triangleResolvedColor
                } else {
                    ContextCompat.getColor(triangleViewTop.context, com.zomato.ui.snippet.commons.R.color.sushi_grey_300)
                }
                triangleViewTop.setColor(triColor)

                // Here colorData fills the root background, not the line, with
                // COLOR_SURFACE_PRIMARY as the fallback. This replaces the background set at the
                // start of setData.
                val backgroundResolvedColor = ViewUtils2.resolveColorData(separatorRoot.context,
                    data.colorData)
                val backgroundColor = backgroundResolvedColor
                    ?: ViewUtils2.getColorFromToken(separatorRoot.context, ColorToken.COLOR_SURFACE_PRIMARY)
                separatorRoot.setBackgroundColor(backgroundColor)
            }
            "dashed" -> {
                triangleViewTop.visibility = View.GONE
                bottomSeparator.visibility = View.GONE
                topSeparator.visibility = View.VISIBLE
                val width = (ViewUtils2.getScreenWidth()
                        - (ViewUtils2.getDimensionPixelSize(R.dimen.size_12, topSeparator.context)) * 4)
                val height = ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_pico, topSeparator.context)
                topSeparator.layoutParams = LinearLayout.LayoutParams(width, height)
                // Same size and padding as "line". Only the separator type value passed here
                // differs.
                topSeparator.setZSeparatorType(4)
                ViewUtils2.setDimenPadding(topSeparator, R.dimen.sushi_spacing_base, R.dimen.dimen_0,
                    R.dimen.sushi_spacing_base, R.dimen.dimen_0)
                val color = if (runtimeColor != null) {
                    runtimeColor
                } else {
                    ContextCompat.getColor(topSeparator.context, com.zomato.ui.snippet.commons.R.color.sushi_grey_300)
                }
                topSeparator.setSeparatorColor(color)
            }
            "dashed_medium" -> {
                triangleViewTop.visibility = View.GONE
                bottomSeparator.visibility = View.GONE
                topSeparator.visibility = View.VISIBLE
                // Uses the same width, padding and fallback grey as "dashed". It differs in the
                // separator type value and in setting that type after the color.
                val width = ViewUtils2.getScreenWidth() - (ViewUtils2.getDimensionPixelSize(R.dimen.size_12,topSeparator.context)) * 4
                val height = ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_pico, topSeparator.context)
                topSeparator.layoutParams = LinearLayout.LayoutParams(width, height)
                val color = if (runtimeColor != null) {
                    runtimeColor
                } else {
                    ContextCompat.getColor(topSeparator.context, com.zomato.ui.snippet.commons.R.color.sushi_grey_300)
                }
                topSeparator.setSeparatorColor(color)
                topSeparator.setZSeparatorType(10)
                ViewUtils2.setDimenPadding(topSeparator, R.dimen.sushi_spacing_base, R.dimen.dimen_0, R.dimen.sushi_spacing_base, R.dimen.dimen_0)
            }

        }
    }

}
