/*
 * Sets status bar colour and icon style on an activity from a toolbar config, and every path ends
 * in setStatusBarConfig. applyScrollOffsetStatusBar turns a scroll offset into a fraction. Up to 1
 * it hands off to applyScrollStatusBar, which blends between two colours; beyond 1 it calls
 * applyToolbarBackgroundStatusBar, which sets one fixed colour. applyStyleStatusBar sets the
 * starting state from the config's style type.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.toolbar.extensions

import android.animation.ArgbEvaluator
import androidx.fragment.app.FragmentActivity
import com.calvizo.base.core.extensions.setStatusBarColor
import com.calvizo.calvizoCommonsKit.models.QdStatusBarConfig
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.setDarkStatusBarIcons
import com.calvizo.calvizoCommonsKit.utils.extensions.setLightStatusBarIcons
import com.calvizo.calvizoCommonsKit.utils.extensions.setStatusBarOverlay
import com.calvizo.calvizoCommonsKit.utils.extensions.setTransparentStatusBar
import com.calvizo.commonWidgetizedUiKit.R
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.CwToolbarConfig
import com.zomato.commons.helpers.ResourceUtils

/**
 * The icon or transparency call for the type runs before the colour is applied.
 * TRANSPARENT_AND_LIGHT makes both the transparent call and the light-icon call.
 */
fun FragmentActivity.setStatusBarConfig(statusBarConfig: QdStatusBarConfig) {
    // Only the DARK type clears this flag
    var isLightAppearance = true
    when (statusBarConfig.statusBarColorType) {
        QdStatusBarConfig.StatusBarColorType.DARK -> {
            setDarkStatusBarIcons(this)
            isLightAppearance = false
        }
        QdStatusBarConfig.StatusBarColorType.LIGHT -> setLightStatusBarIcons(this)
        QdStatusBarConfig.StatusBarColorType.TRANSPARENT -> setTransparentStatusBar(this)
        QdStatusBarConfig.StatusBarColorType.TRANSPARENT_AND_LIGHT -> {
            setTransparentStatusBar(this)
            setLightStatusBarIcons(this)
        }
    }
    this.setStatusBarColor(statusBarConfig.statusBarColor, isLightAppearance)
}

fun FragmentActivity.applyToolbarBackgroundStatusBar(config: CwToolbarConfig) {
    // The host app colour is used when no end hex is configured, and it is also passed as the
    // parse fallback.
    val endColor = config.scrollData?.endStatusBarColorHex?.let {
        ColorUtils.parseColorOrDefault(it, fallback = CommonUtils.getHostAppColor())
    } ?: CommonUtils.getHostAppColor()

    // A resolvable bgColor wins and gets the DARK type. Otherwise the end colour is used with the
    // LIGHT type.
    val bgColor = ColorUtils.resolveColorOrDefault(this, config.bgColor, null)
    if (bgColor != null) {
        setStatusBarConfig(
            QdStatusBarConfig(
                statusBarColorType = QdStatusBarConfig.StatusBarColorType.DARK,
                statusBarColor = bgColor
            )
        )
    } else {
        setStatusBarConfig(
            QdStatusBarConfig(
                statusBarColorType = QdStatusBarConfig.StatusBarColorType.LIGHT,
                statusBarColor = endColor
            )
        )
    }
}

fun FragmentActivity.applyScrollStatusBar(
    config: CwToolbarConfig,
    normalizedAlpha: Float,
    isScrolled: Boolean = false,
    animate: Boolean = false
) {
    // The default end colour here is sushi_white, not the host app colour used by
    // applyToolbarBackgroundStatusBar.
    val endColor = config.scrollData?.endStatusBarColorHex?.let {
        ColorUtils.parseColorOrDefault(it, defaultColorRes = R.color.sushi_white)
    } ?: ResourceUtils.getColor(R.color.sushi_white)

    // takeIf { animate } drops the parsed start hex when not animating, so the chain falls through
    // to bgColor and then to bgColorHex. When scrolled, the blend runs from that background to the
    // end colour.
    val (start, end) = if (isScrolled) {
        val bg = config.scrollData?.startStatusBarColorHex
            ?.let { ColorUtils.parseColorOrDefault(it, fallback = endColor) }
            .takeIf { animate }
            ?: ColorUtils.resolveColor(this, config.bgColor)
            ?: ColorUtils.parseColorOrDefault(config.bgColorHex, fallback = endColor)
        bg to endColor
    } else {
        // When unscrolled, the blend starts fully transparent. It ends at the start hex when
        // animating, or otherwise at whichever of bgColorHex and bgColor resolves.
        val startColor = ResourceUtils.getColor(R.color.color_transparent)
        val custom = config.scrollData?.startStatusBarColorHex
            ?.let { ColorUtils.parseColorOrDefault(it, fallback = endColor) }
            .takeIf { animate }

        val endColorResolved = custom
            ?: ColorUtils.resolveAnyColor(
                this,
                config.bgColorHex,
                config.bgColor,
                fallback = endColor
            )

        startColor to endColorResolved
    }

    // ArgbEvaluator interpolates each ARGB channel linearly: 0 yields start, 1 yields end, and
    // 0.25 yields a colour a quarter of the way from start to end.
    val color = ArgbEvaluator().evaluate(normalizedAlpha, start, end) as Int

    // A DARK theme always maps to the LIGHT type. Otherwise LIGHT needs both isScrolled and an
    // alpha of at least 0.5, so the unscrolled call from applyScrollOffsetStatusBar stays DARK at
    // every alpha.
    val type = when {
        config.style?.theme == "DARK" -> QdStatusBarConfig.StatusBarColorType.LIGHT
        isScrolled && normalizedAlpha >= 0.5f ->
            QdStatusBarConfig.StatusBarColorType.LIGHT
        else ->
            QdStatusBarConfig.StatusBarColorType.DARK
    }

    setStatusBarConfig(
        QdStatusBarConfig(
            statusBarColorType = type,
            statusBarColor = color
        )
    )
}

fun FragmentActivity.applyStyleStatusBar(config: CwToolbarConfig?) {
    // Without a style nothing is applied. Style types other than FULL_SCREEN and DEFAULT are
    // ignored.
    val style = config?.style ?: return

    val endColor = config.scrollData?.endStatusBarColorHex?.let {
        ColorUtils.parseColorOrDefault(it, R.color.sushi_white)
    } ?: ResourceUtils.getColor(R.color.sushi_white)

    when (style.type) {
        "FULL_SCREEN" -> {
            setStatusBarConfig(QdStatusBarConfig.FULL_SCREEN)
            // Alpha 0 on the unscrolled, non-animated path leaves the status bar at the
            // transparent start colour.
            applyScrollStatusBar(config, 0f)
        }
        "DEFAULT" -> {
            // DEFAULT overlays the status bar first, then sets the LIGHT type with the end colour,
            // whose default is sushi_white.
            setStatusBarOverlay(this)
            setStatusBarConfig(
                QdStatusBarConfig(
                    QdStatusBarConfig.StatusBarColorType.LIGHT,
                    endColor
                )
            )
        }
    }
}

fun FragmentActivity.applyScrollOffsetStatusBar(
    scrollOffset: Int,
    config: CwToolbarConfig
) {
    // The offset is divided by the visible frame top and floored at 0. With a frame top of 80,
    // offset 40 gives 0.5, a colour halfway from transparent; offset 120 gives 1.5 and switches to
    // the fixed toolbar background.
    val normalized = (scrollOffset / CommonUtils.getVisibleFrameTop(this).toFloat()).coerceAtLeast(0f)

    if (normalized <= 1f) {
        applyScrollStatusBar(
            config = config,
            normalizedAlpha = normalized,
            isScrolled = false,
            animate = true
        )
    } else {
        applyToolbarBackgroundStatusBar(config)
    }
}
