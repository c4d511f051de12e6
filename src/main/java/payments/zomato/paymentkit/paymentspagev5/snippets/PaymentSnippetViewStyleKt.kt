/*
 * Styles a PaymentSnippetType1View from its PaymentSnippetType1Data, with isExpanded choosing
 * between a collapsed look and an expanded look. The collapsed look uses unselected colours and
 * the default corner and spacing config. The expanded look uses the selected border and fill and
 * the expanded config. applyContainerStyle draws the backgrounds and padding and calls
 * updateCheckBoxBackground, which delegates to setCheckBoxBackgroundColor.
 * updateExpandedVisibility shows or hides the separator, bottom container, triangles and expanded
 * container, and rotateRightIcon turns the right icon to match. The flag is not read the same way
 * everywhere: the `== false` checks treat a null flag or null data as expanded, while the `==
 * true` checks treat it as collapsed.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import payments.zomato.paymentkit.R

/**
 * Copies the current constraints of every child from the view, removes only the right icon's
 * bottom anchor and writes the set back, so all other constraints stay as they were.
 */
internal fun resetRightIconConstraints(view: PaymentSnippetType1View) {
    ConstraintSet().apply {
        clone(view)

        clear(R.id.right_icon, ConstraintSet.BOTTOM)
        applyTo(view)
    }
}
/**
 * The View parameter named context is only used for colour lookup. The unselected colour is chosen
 * only when isExpanded is exactly false, so a null flag gets the selected colour. With null data
 * nothing is painted.
 */
internal fun updateCheckBoxBackground(
    context: View,
    data: PaymentSnippetType1Data?,
    paymentSnippetType1View: PaymentSnippetType1View
) {
    val checkBoxV2 = paymentSnippetType1View.findViewById<View>(R.id.check_box)
    if (data?.isExpanded == false) {
        setCheckBoxBackgroundColor(context, data, checkBoxV2, data?.unSelectedBgColorData)
    } else {
        setCheckBoxBackgroundColor(context, data, checkBoxV2, data?.selectedBgColorData)
    }
}
/**
 * The view counts as expanded only when isExpanded is exactly true. Null data or a null flag takes
 * the collapsed path.
 */
internal fun updateExpandedVisibility(
    data: PaymentSnippetType1Data?,
    performAnimations: Boolean,
    animationDuration: Long,
    paymentSnippetType1View: View,
    expandedContainerView: View
) {
    val separatorV2 = paymentSnippetType1View.findViewById<View>(R.id.separator)
    val bottomContainer = paymentSnippetType1View.findViewById<View>(R.id.bottom_container)
    val triangleViewAbove = paymentSnippetType1View.findViewById<View>(R.id.triangle_view_above)
    val triangleViewBelow = paymentSnippetType1View.findViewById<View>(R.id.triangle_view_below)
    if (data?.isExpanded == true) {

        // When separator data exists the separator becomes INVISIBLE rather than GONE, so it still
        // takes up its space while expanded.
        if (data?.separatorData != null) {
            separatorV2.visibility = View.INVISIBLE
        }
        else {
            separatorV2.visibility = View.GONE
        }
        bottomContainer.visibility = View.GONE
        triangleViewAbove.visibility = View.GONE
        triangleViewBelow.visibility = View.GONE

        // The container is made visible before expandView runs. Without animation it simply
        // appears.
        expandedContainerView.visibility = View.VISIBLE
        if (performAnimations) {
            ViewVisibilityUtils.expandView(
                expandedContainerView,
                object : ViewVisibilityUtils.AnimationListener {
                    override fun onAnimationStart() {
                        expandedContainerView.animate().setStartDelay(animationDuration)
                    }

                    override fun onAnimationEnd() {

                    }
                })
        }

    } else {
        // The separator is shown only when separator data exists; otherwise it is GONE and takes
        // no space.
        if (data?.separatorData != null) {
            separatorV2.visibility = View.VISIBLE
        } else {
            separatorV2.visibility = View.GONE
        }

        // The bottom container and both triangle views are shown and hidden together, keyed only
        // on bottomContainer data.
        if (data?.bottomContainer != null) {
            bottomContainer.visibility = View.VISIBLE
            triangleViewAbove.visibility = View.VISIBLE
            triangleViewBelow.visibility = View.VISIBLE

        } else {
            bottomContainer.visibility = View.GONE
            triangleViewAbove.visibility = View.GONE
            triangleViewBelow.visibility = View.GONE
        }

        // When animating, this branch sets no visibility itself and leaves the hiding to
        // collapseView. Without animation the container is made GONE at once.
        if (performAnimations) {
            ViewVisibilityUtils.collapseView(expandedContainerView, object : ViewVisibilityUtils.AnimationListener {
                override fun onAnimationStart() {

                }

                override fun onAnimationEnd() {
                    expandedContainerView.animate().setStartDelay(animationDuration)
                }
            })
        } else {
            expandedContainerView.visibility = View.GONE

        }
    }
}
/**
 * Paints nothing unless data, its imageTextCheckBox3Data and the check box view are all non-null.
 * If bgColorData yields no colour, the fallback is sushi_white.
 */
internal fun setCheckBoxBackgroundColor(
    context: View,
    data: PaymentSnippetType1Data?,
    checkBoxView: View?,
    bgColorData: ColorData?
) {
    if (data != null && data.imageTextCheckBox3Data != null) {
        checkBoxView ?: return
        val contextObj = context.context
        val finalBgColor = ViewUtils2.getColorFromData(contextObj, bgColorData)
        checkBoxView.setBackgroundColor(
            finalBgColor ?: (ThemeUtils.getColor(context.context, R.color.sushi_white))
        )
    }
}

/**
 * The View named context receives the rounded background and padding. containerView receives the
 * stroked, state-dependent background. The snippet view receives a top-only selected fill when
 * expanded.
 */
internal fun applyContainerStyle(
    context: View,
    data: PaymentSnippetType1Data?,
    containerView: View,
    paymentSnippetType1View: PaymentSnippetType1View,
    topContainerView: View?
) {
    // Both backgrounds are cleared first. In the collapsed state the snippet view stays without a
    // background.
    containerView.background = null
    paymentSnippetType1View.background = null
    val bgColor = ViewUtils2.getColorFromData(context.context, data?.unSelectedBgColorData)
        ?: ViewUtils2.getColorFromToken(
            containerView.context,
            ColorToken.COLOR_SURFACE_PRIMARY
        )
    val borderColor = ViewUtils2.getColorFromData(
        context.context,
        data?.unSelectedBorderColorData
    ) ?: ViewUtils2.getColorFromToken(
        containerView.context,
        ColorToken.COLOR_SURFACE_PRIMARY
    )
    // The base background has corner radius 0 and uses the unselected fill and border. The stroke
    // width is strokeWidth converted from dp, or dimen_point_five when strokeWidth is null; the
    // same rule applies to every stroke below.
    ViewUtils2.setRoundedRectBackground(
        context,
        bgColor,
        0f,
        borderColor,
        data?.strokeWidth?.run { ViewUtils2.dpToPx(this) }
            ?: context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
    )

    ViewUtils2.applySnippetConfig(context, data)

    // The collapsed branch runs only when isExpanded is exactly false. Null data or a null flag
    // takes the expanded branch, the opposite of updateExpandedVisibility.
    if (data?.isExpanded == false) {
        // Collapsed: the container keeps the unselected colours on both ends.
        val topRadius = data?.topContainerData?.topRadius
            ?: data?.cornerConfigData?.defaultState?.topRadius
            ?: data?.topRadius ?: 0f

        // Radius precedence: the top radius comes from topContainerData, then the default corner
        // state, then data.topRadius, else 0. The bottom radius skips topContainerData. For
        // example, with only cornerConfig default topRadius 12 set, the result is top 12 and
        // bottom 0.
        val bottomRadius = data?.cornerConfigData?.defaultState?.bottomRadius
            ?: data?.bottomRadius
            ?: 0f
        // The top container is painted only when both its data and its view exist, using its
        // bgColor or the teal-100 token. Without topContainerData its background is cleared.
        data?.topContainerData?.let {
            topContainerView?.let { topView ->
                val topContainerBgColor = ViewUtils2.getColorFromData(
                    context.context,
                    it.bgColor
                ) ?: ViewUtils2.getColorFromToken(
                    context.context,
                    ColorToken.COLOR_BASE_TEAL_100
                )

                ViewUtils2.setCornerRadiiBackground(
                    topContainerView,
                    topContainerBgColor,
                    floatArrayOf(
                        topRadius, topRadius, topRadius, topRadius,
                        bottomRadius, bottomRadius, bottomRadius, bottomRadius
                    )
                )
            }
        } ?: run {
            topContainerView?.background = null
        }

        // The collapsed container gets the unselected fill and border. The first four radius
        // entries get topRadius and the last four get bottomRadius.
        ViewUtils2.setCornerRadiiBackgroundWithStroke(
            containerView,
            ViewUtils2.getColorFromData(
                context.context,
                data?.unSelectedBgColorData
            ) ?: ViewUtils2.getColorFromToken(
                containerView.context,
                ColorToken.COLOR_SURFACE_PRIMARY
            ),
            floatArrayOf(
                topRadius, topRadius, topRadius, topRadius,
                bottomRadius, bottomRadius, bottomRadius, bottomRadius
            ),
            ViewUtils2.getColorFromData(context.context, data?.unSelectedBorderColorData)
                ?: ViewUtils2.getColorFromToken(
                    containerView.context,
                    ColorToken.COLOR_SURFACE_PRIMARY
                ),
            data?.strokeWidth?.run { ViewUtils2.dpToPx(this) }
                ?: context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five),
            null,
            null
        )
        // Because isExpanded is false here, the check box receives the unselected colour.
        updateCheckBoxBackground(
            context,
            data,
            paymentSnippetType1View
        )
    } else {
        // Expanded: selected border on the container, selected fill on the snippet's top part.
        run {
            // The expanded top container uses its own radii first, then the snippet's radii. The
            // bottom falls back to dimen_16 and the top falls back to 0. For example, with no
            // radii set, the result is top 0 and bottom dimen_16.
            data?.topContainerData?.let {
                val bottomRadius = it.bottomRadius
                    ?: data?.bottomRadius
                    ?: ViewUtils2.getDimenFloat(
                        R.dimen.dimen_16,
                        context.context
                    )
                val topRadius = it.topRadius
                    ?: data?.topRadius
                    ?: 0f
                topContainerView?.let { topView ->
                    val topContainerBgColor = ViewUtils2.getColorFromData(
                        context.context,
                        it.bgColor
                    ) ?: ViewUtils2.getColorFromToken(
                        context.context,
                        ColorToken.COLOR_BASE_TEAL_100
                    )
                    ViewUtils2.setCornerRadiiBackground(
                        topContainerView,
                        topContainerBgColor,
                        floatArrayOf(
                            topRadius, topRadius, topRadius, topRadius,
                            bottomRadius, bottomRadius, bottomRadius, bottomRadius
                        )
                    )
                }
            } ?: run {
                topContainerView?.background = null
            }
        }
        // Expanded radii come from the expanded corner state, then the snippet's radius, else
        // dimen_16. With nothing set, all corners are rounded.
        val topRadius = data?.cornerConfigData?.expandedState?.topRadius
            ?: data?.topRadius
            ?: ViewUtils2.getDimenFloat(R.dimen.dimen_16, context.context)

        val bottomRadius = data?.cornerConfigData?.expandedState?.bottomRadius
            ?: data?.bottomRadius
            ?: ViewUtils2.getDimenFloat(R.dimen.dimen_16, context.context)

        // The expanded container keeps the unselected fill but switches to the selected border,
        // with sushi_blue_300 as the fallback.
        ViewUtils2.setCornerRadiiBackgroundWithStroke(
            containerView,
            ViewUtils2.getColorFromData(
                context.context,
                data?.unSelectedBgColorData
            ) ?: ViewUtils2.getColorFromToken(
                containerView.context,
                ColorToken.COLOR_SURFACE_PRIMARY
            ),
            floatArrayOf(
                topRadius,
                topRadius,
                topRadius,
                topRadius,
                bottomRadius,
                bottomRadius,
                bottomRadius,
                bottomRadius
            ),
            ViewUtils2.getColorFromData(context.context, data?.selectedBorderColorData)
                ?: ThemeUtils.getColor(context.context, com.zomato.ui.lib.R.color.sushi_blue_300),
            data?.strokeWidth?.run { ViewUtils2.dpToPx(this) }
                ?: context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five),
            null,
            null
        )

        // The check box takes the selected colour here, including when the flag is null.
        updateCheckBoxBackground(
            context,
            data,
            paymentSnippetType1View
        )
        // This runs last and paints the snippet view with the selected fill (sushi_blue_100
        // fallback) and border. Its bottom radii are 0, so only the top corners are rounded.
        ViewUtils2.setCornerRadiiBackgroundWithStroke(
            paymentSnippetType1View,
            ViewUtils2.getColorFromData(context.context, data?.selectedBgColorData)
                ?: ThemeUtils.getColor(context.context, com.zomato.ui.lib.R.color.sushi_blue_100),
            floatArrayOf(topRadius,
                topRadius,
                topRadius,
                topRadius, 0f, 0f, 0f, 0f),
            ViewUtils2.getColorFromData(context.context, data?.selectedBorderColorData)
                ?: ThemeUtils.getColor(context.context, com.zomato.ui.lib.R.color.sushi_blue_300),
            data?.strokeWidth?.run { ViewUtils2.dpToPx(this) }
                ?: context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five),
            null,
            null
        )
    }

    // Padding follows the same exact-false test: the default spacing when collapsed, the expanded
    // spacing otherwise, with dimen_0 passed as the fallback.
    if (data?.isExpanded == false) {
        ViewUtils2.applySnippetPadding(
            context,
            data?.spacingConfigData?.defaultState,
            context.resources.getDimensionPixelOffset(R.dimen.dimen_0)
        )
    } else {
        ViewUtils2.applySnippetPadding(
            context,
            data?.spacingConfigData?.expandedState,
            context.resources.getDimensionPixelOffset(R.dimen.dimen_0)
        )
    }
}
/**
 * The angle is absolute, 180 when expanded and 0 otherwise (including a null flag), so repeated
 * calls in the same state do not add up. The animated path keeps its animator in
 * toggleIconAnimation and uses rotateAnimDuration. A null rightIcon makes both paths do nothing.
 */
internal fun rotateRightIcon(
    view: PaymentSnippetType1View,
    isExpanded: kotlin.Boolean?,
    shouldAnimate: kotlin.Boolean,
) {
    val rotation = if (isExpanded == true) 180 else 0
    if (shouldAnimate) {
        view.toggleIconAnimation = view.rightIcon?.animate()?.rotation(rotation.toFloat())
            ?.setDuration(view.rotateAnimDuration)
        view.toggleIconAnimation?.start()
    } else {
        view.rightIcon?.rotation = rotation.toFloat()
    }
}
