/*
 * Empty object; positioning code uses it only as a run/let receiver.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.tooltip

object TooltipPositionHelper
