/*
 * A reusable separator row: init inflates a layout holding a triangle, a thin line separator, a
 * thick separator and a root container, and setData styles them from one
 * SnippetConfigSeparatorType. setData first picks a branch by the item's type string. That branch
 * shows one separator, hides the other, and sets its height, separator type and spacing or
 * margins, with values from the item or dimension-resource defaults. After the switch, every
 * non-null item colours both separators from a gradient, colorData or grey defaults, then sets or
 * clears the root background. The view can be bound again and again, so each branch sets the
 * separator visibility again.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.calvizo.calvizoCommonsKit.base.data.convertIntegerValue
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.SeparatorUIConfigData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.snippets.TriangleData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

class GenericSeparatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<SnippetConfigSeparatorType> {

    /**
     * Nullable so that every use goes through a safe call; a layout without one of these ids makes
     * that step a no-op.
     */
    private val triangleView: ZTriangle?
    private val separatorRoot: LinearLayout?
    private val lineSeparator: NitroZSeparator?
    private val thickSeparator: NitroZSeparator?
    var item: SnippetConfigSeparatorType? = null

    init {
        // Attaches the layout to this view, so the findViewById lookups below must come after it.
        inflate(context, R.layout.layout_generic_separator, this)
        // Full width and wrap-content height; a parent that adds the view with its own params
        // replaces these.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        triangleView = findViewById(R.id.triangle_view_top)
        lineSeparator = findViewById(R.id.line_separator)
        thickSeparator = findViewById(R.id.thick_separator)
        separatorRoot = findViewById(R.id.separator_root)
    }

    override fun setData(item: SnippetConfigSeparatorType?) {
        this.item = item
        // A null item is stored but leaves the current appearance untouched.
        if (item == null) return
        // A type that no branch matches leaves visibility, sizes and margins from the previous
        // bind in place; the colouring steps below still run.
        when (item.type) {
            "line_end_to_end" -> {
                lineSeparator?.visibility = View.VISIBLE
                thickSeparator?.visibility = View.GONE

                lineSeparator?.apply {
                    updateLayoutParams<ViewGroup.LayoutParams> {
                        height = AtomicLibInit.getDimensionSize(R.dimen.dimen_point_five)
                    }
                    // Zero spacing on all sides lets the line span the full width. This branch
                    // does not call setZSeparatorType, so the line keeps whatever type an earlier
                    // bind set.
                    ViewUtils2.setSpacingFromRes(
                        view = this,
                        leftRes = R.dimen.dimen_0,
                        topRes = R.dimen.dimen_0,
                        rightRes = R.dimen.dimen_0,
                        bottomRes = R.dimen.dimen_0
                    )
                }

            }

            "line", "line_2" -> {
                lineSeparator?.visibility = View.VISIBLE
                thickSeparator?.visibility = View.GONE

                lineSeparator?.apply {
                    updateLayoutParams<ViewGroup.LayoutParams> {
                        height = AtomicLibInit.getDimensionSize(R.dimen.dimen_point_five)
                    }

                    // Resets the separator type, which the dashed branch changes to 4 when the
                    // view is reused.
                    setZSeparatorType(0)

                    // Default spacing: "line_2" gets base spacing on top and loose spacing below,
                    // while "line" gets zero on top and base spacing below.
                    val topSpacingRes = if (item.type == "line_2") {
                        R.dimen.sushi_spacing_base
                    } else {
                        R.dimen.dimen_0
                    }
                    // Values from spacingConfiguration win over the defaults. For example, type
                    // "line" with topSpacing 8 gives top 8, and a null topSpacing gives the
                    // dimen_0 size.
                    val topSpacing = item.spacingConfiguration?.topSpacing
                        ?: AtomicLibInit.getDimensionSize(topSpacingRes)

                    val bottomSpacingRes = if (item.type == "line_2") {
                        R.dimen.sushi_spacing_loose
                    } else {
                        R.dimen.sushi_spacing_base
                    }
                    val bottomSpacing = item.spacingConfiguration?.bottomSpacing
                        ?: AtomicLibInit.getDimensionSize(bottomSpacingRes)

                    ViewUtils2.setSpacing(
                        view = this,
                        left = item.spacingConfiguration?.leftSpacing
                            ?: AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_base),
                        top = topSpacing,
                        right = item.spacingConfiguration?.rightSpacing
                            ?: AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_base),
                        bottom = bottomSpacing
                    )
                }
            }

            "line_3", "line_medium" -> {
                lineSeparator?.visibility = View.VISIBLE
                thickSeparator?.visibility = View.GONE

                lineSeparator?.apply {
                    updateLayoutParams<ViewGroup.LayoutParams> {
                        // "line_medium" takes the pico spacing size as its height and "line_3"
                        // takes dimen_point_three.
                        height = if (item.type == "line_medium") {
                            AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_pico)
                        } else {
                            AtomicLibInit.getDimensionSize(R.dimen.dimen_point_three)
                        }
                    }

                    setZSeparatorType(0)

                    // Left and right are fixed at base spacing here; only top and bottom can come
                    // from spacingConfiguration.
                    ViewUtils2.setSpacing(
                        view = this,
                        left = AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_base),
                        top = item.spacingConfiguration?.topSpacing
                            ?: AtomicLibInit.getDimensionSize(R.dimen.dimen_0),
                        right = AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_base),
                        bottom = item.spacingConfiguration?.bottomSpacing
                            ?: AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_base)
                    )
                }
            }

            "line_4" -> {
                lineSeparator?.visibility = View.VISIBLE
                thickSeparator?.visibility = View.GONE

                lineSeparator?.apply {
                    updateLayoutParams<ViewGroup.LayoutParams> {
                        height = AtomicLibInit.getDimensionSize(R.dimen.dimen_point_five)
                    }

                    setZSeparatorType(0)

                    // Every side can come from spacingConfiguration; the defaults are base, 0,
                    // base, 0 for left, top, right, bottom.
                    ViewUtils2.setSpacing(
                        view = this,
                        left = item.spacingConfiguration?.leftSpacing
                            ?: AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_base),
                        top = item.spacingConfiguration?.topSpacing
                            ?: AtomicLibInit.getDimensionSize(R.dimen.dimen_0),
                        right = item.spacingConfiguration?.rightSpacing
                            ?: AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_base),
                        bottom = item.spacingConfiguration?.bottomSpacing
                            ?: AtomicLibInit.getDimensionSize(R.dimen.dimen_0)
                    )
                }
            }

            "type_triangle", "triangle" -> {
                // Only this branch touches triangleView's visibility, so the other branches leave
                // the triangle as it was.
                triangleView?.visibility = View.VISIBLE
                lineSeparator?.visibility = View.GONE
                thickSeparator?.visibility = View.GONE

                // Prefers the dedicated triangleData and falls back to item.data when it is a
                // TriangleData; otherwise the value is null and the defaults below apply.
                val triangleData = item.triangleData
                    ?: item.data as? TriangleData

                triangleView?.apply {
                    // The left margin comes from leftOffset through convertIntegerValue; with no
                    // triangle data the argument is null.
                    ViewUtils2.setMargins(this, triangleData?.leftOffset?.convertIntegerValue())
                    // Falls back to the secondary background colour token when colorData is
                    // missing or does not resolve.
                    setColor(
                        ViewUtils2.resolveColor(context, triangleData?.colorData)
                            ?: ViewUtils2.getColor(
                                context = context,
                                colorToken = ColorToken.COLOR_BACKGROUND_SECONDARY
                            )
                    )
                    (layoutParams as? LinearLayout.LayoutParams)?.gravity = when (triangleData?.position) {
                        "center" -> Gravity.CENTER
                        else -> Gravity.NO_GRAVITY
                    }
                }

                // The bgColor step at the end of setData runs after this and sets or clears this
                // same background.
                separatorRoot?.apply {
                    setBackgroundColor(
                        ViewUtils2.resolveColor(context, item.colorData)
                            ?: ViewUtils2.getColor(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
                    )
                }
            }

            "thick" -> {
                lineSeparator?.visibility = View.GONE
                thickSeparator?.visibility = View.VISIBLE

                thickSeparator?.apply {
                    updateLayoutParams<ViewGroup.LayoutParams> {
                        height = AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_mini)
                    }
                    // Negative left and right margins of base spacing push the thick bar outward
                    // on both sides.
                    ViewUtils2.setSpacing(
                        view = this,
                        left = -AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_base),
                        top = item.spacingConfiguration?.topSpacing
                            ?: AtomicLibInit.getDimensionSize(R.dimen.dimen_0),
                        right = -AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_base),
                        bottom = item.spacingConfiguration?.bottomSpacing
                            ?: AtomicLibInit.getDimensionSize(R.dimen.dimen_0),
                    )
                }
            }

            "thick_v2_16" -> {
                lineSeparator?.visibility = View.GONE
                thickSeparator?.visibility = View.VISIBLE

                thickSeparator?.apply {
                    updateLayoutParams<ViewGroup.LayoutParams> {
                        // A height from SeparatorUIConfigData is converted with floatToPixels and
                        // truncated toInt; without it the extra spacing offset is used.
                        height = (item.data as? SeparatorUIConfigData)?.height?.let { ViewUtils2.floatToPixels(it).toInt() }
                            ?: AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_extra)
                    }
                }

                // This hard cast needs margin-capable layout params on thickSeparator and throws
                // ClassCastException otherwise.
                thickSeparator?.apply {
                    (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        -AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_base),
                        AtomicLibInit.getDimensionSize(R.dimen.dimen_0),
                        -AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_base),
                        AtomicLibInit.getDimensionSize(R.dimen.dimen_0)
                    )
                }
            }

            "dashed", "dashed_medium" -> {
                lineSeparator?.visibility = View.VISIBLE
                thickSeparator?.visibility = View.GONE

                lineSeparator?.apply {
                    updateLayoutParams<ViewGroup.LayoutParams> {
                        // "dashed_medium" takes the pico spacing size as its height and plain
                        // "dashed" takes dimen_point_five.
                        height = if (item.type == "dashed_medium") {
                            AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_pico)
                        } else {
                            AtomicLibInit.getDimensionSize(R.dimen.dimen_point_five)
                        }
                    }

                    // This type stays set on lineSeparator until a line branch resets it to 0.
                    setZSeparatorType(4)

                    // Order of precedence: spacingConfigData (an integer converted by
                    // integerToPixels), then spacingConfiguration (top and bottom only), then the
                    // default. For example, bottomSpacing 4 in spacingConfigData overrides any
                    // spacingConfiguration bottom value.
                    ViewUtils2.setSpacing(
                        view = this,
                        left = item.spacingConfigData?.startSpacing?.let { ViewUtils2.integerToPixels(it) }
                            ?: AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_base),
                        top = item.spacingConfigData?.topSpacing?.let { ViewUtils2.integerToPixels(it) }
                            ?: item.spacingConfiguration?.topSpacing
                            ?: AtomicLibInit.getDimensionSize(R.dimen.dimen_0),
                        right = item.spacingConfigData?.endSpacing?.let { ViewUtils2.integerToPixels(it) }
                            ?: AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_base),
                        bottom = item.spacingConfigData?.bottomSpacing?.let { ViewUtils2.integerToPixels(it) }
                            ?: item.spacingConfiguration?.bottomSpacing
                            ?: AtomicLibInit.getDimensionSize(R.dimen.dimen_0)
                    )
                }
            }

            "thick_wih_top_bottom_padding" -> {
                // Height is not updated here, so the bar keeps its height from the layout or from
                // an earlier bind.
                lineSeparator?.visibility = View.GONE
                thickSeparator?.visibility = View.VISIBLE
                // Margins are negative base spacing on the sides, mini spacing on top and base
                // spacing below.
                thickSeparator?.apply {
                    (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        -AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_base),
                        AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_mini),
                        -AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_base),
                        AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_base)
                    )
                }
            }

            "line_end_to_end_medium" -> {
                // This "line" type is drawn by the thick separator, with its height set to the
                // pico spacing size.
                lineSeparator?.visibility = View.GONE
                thickSeparator?.visibility = View.VISIBLE

                thickSeparator?.apply {
                    updateLayoutParams<ViewGroup.LayoutParams> {
                        height = AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_pico)
                    }
                }
                thickSeparator?.apply {
                    (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        -AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_base),
                        AtomicLibInit.getDimensionSize(R.dimen.dimen_0),
                        -AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_base),
                        AtomicLibInit.getDimensionSize(R.dimen.dimen_0)
                    )
                }
            }
        }

        // A gradient with at least one colour takes precedence over colorData and the grey
        // defaults.
        if (item.gradient?.colors.isNullOrEmpty().not()) {
            val gradientData = item.gradient!!
            // mapNotNull drops colours that do not resolve, so the array can be shorter than the
            // source list or even empty.
            val colorArray = gradientData.colors!!.mapNotNull {
                ViewUtils2.resolveColorValue(context, it)
            }.toIntArray()
            // Both separators get the gradient, whichever one is visible.
            lineSeparator?.setSeparatorGradient(colorArray)
            thickSeparator?.setSeparatorGradient(colorArray)
        } else {
            // The same resolved colour goes to both separators; if it does not resolve, neither
            // separator's colour changes.
            if (item.colorData != null) {
                ViewUtils2.resolveColorValue(context, item.colorData)?.let { color ->
                    lineSeparator?.setSeparatorColor(color)
                    thickSeparator?.setSeparatorColor(color)
                }
            } else {
                // Without colour data the thin line gets grey 300 and the thick bar gets grey 200.
                ViewUtils2.resolveColorValue(context, ColorData("grey", "300"))?.let { color ->
                    lineSeparator?.setSeparatorColor(color)
                }
                ViewUtils2.resolveColorValue(context, ColorData("grey", "200"))?.let { color ->
                    thickSeparator?.setSeparatorColor(color)
                }
            }
        }

        // A resolvable bgColor paints the root; otherwise the background is cleared, so no colour
        // carries over from an earlier bind.
        ViewUtils2.resolveColor(context, item.bgColor)?.let {color ->
            separatorRoot?.setBackgroundColor(color)
        } ?: run {
            separatorRoot?.background = null
        }
    }
}
