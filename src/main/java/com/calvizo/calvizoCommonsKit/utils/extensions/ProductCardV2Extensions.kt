package com.calvizo.calvizoCommonsKit.utils.extensions

import android.view.View
import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ToolTipActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Sets the icon's [alpha] and, when given, its [iconColor]; the product card calls it with 0 and
 * no colour to clear the top-right icon it hides.
 */
fun CalvizoIconView.updateIconAppearance(alpha: Float, iconColor: Int?) {
    this.alpha = alpha
    iconColor?.let { textColor = it }
}

/**
 * Hands [sourceView] to the actions that need the tapped view: a tooltip action anchors to it.
 * Every other action is passed on unchanged.
 */
fun List<ActionItemData>.withSourceView(sourceView: View?): List<ActionItemData> = map { item ->
    val actionData = item.actionData
    if (actionData is ToolTipActionData) {
        actionData.anchorView = sourceView
        item.copy(actionData = actionData)
    } else {
        item
    }
}
