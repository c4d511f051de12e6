/*
 * Gathers into one immutable value every setting needed to show a tooltip pinned to an anchor
 * view: its title, up to two optional buttons with their listeners, display and dismissal flags, a
 * delay, background colour, sizes and popup style. As a data class it gives field-wise equality
 * and copy, so a caller can derive a variant from an existing config.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.view.View
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TooltipListener
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.recycler.ButtonActionListener
import java.io.Serializable

/**
 * Only anchorView and titleData lack defaults. Sizes and margins default to 0f, the width ratio to
 * 1f, the background to grey 900, and gravity and animation style to Int.MIN_VALUE.
 */
data class NitroTooltipV2Config(
    val anchorView: View,
    val titleData: ZTextData,
    val primaryAction: ButtonData? = null,
    val secondaryAction: ButtonData? = null,
    val actionListener: ButtonActionListener? = null,
    val tooltipListener: TooltipListener? = null,
    val showCloseIcon: Boolean = true,
    val tooltipDelay: Long = 0L,
    val showArrow: Boolean = true,
    val animateTooltip: Boolean = false,
    val isFocusable: Boolean = true,
    val shouldLock: Boolean = false,
    val useTransparentOverlay: Boolean = false,
    val bgColorData: ColorData = ColorData("grey", "900"),
    val marginFromAnchorView: Float = 0f,
    val tooltipScreenWidthRatio: Float = 1f,
    val cornerRadius: Float = 0f,
    val tooltipSidePadding: Float = 0f,
    val dismissOnInsideTouch: Boolean = false,
    val dismissOnOutsideTouch: Boolean = false,
    val popupGravity: Int = Int.MIN_VALUE,
    val animStyleRes: Int = Int.MIN_VALUE,
) : Serializable
