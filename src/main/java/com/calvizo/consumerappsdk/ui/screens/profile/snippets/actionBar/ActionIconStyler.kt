/*
 * Styles the notification dot of an action icon as soon as an instance is built, giving it a
 * rounded fill in the theme's 500 color and a thin white border. Callers then reach the icon views
 * through the exposed binding, so constructing it is the whole setup step.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.snippets.actionBar

import android.content.Context
import com.calvizo.consumerappsdk.databinding.TagFrameBinding
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R as LibR

class ActionIconStyler(val context: Context, val actionIcon: TagFrameBinding) {
    init {
        // Corner radius in pixels, taken from the base spacing dimension.
        val cr = ViewUtils2.getDimen(LibR.dimen.sushi_spacing_base, context).toFloat()
        // All eight radii entries are one value, so every corner gets the same x and y radius; the
        // stroke width is the nano spacing dimension.
        ViewUtils2.setRoundedBackgroundWithStroke(
            actionIcon.notificationDot,
            ThemeUtils.getThemeColor(LibR.attr.themeColor500, context),
            floatArrayOf(cr, cr, cr, cr, cr, cr, cr, cr),
            ResourceUtils.getColor(LibR.color.sushi_white),
            ViewUtils2.getDimen(LibR.dimen.sushi_spacing_nano, context),
            null,
            null
        )
    }
}
