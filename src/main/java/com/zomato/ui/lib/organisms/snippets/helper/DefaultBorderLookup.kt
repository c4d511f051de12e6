/*
 * Supplies border data to a BorderItemDecoration by reading the border of UniversalAdapter items
 * that implement BorderProvider, turning its colours, width and radius into drawable values. The
 * Context is held weakly, and colours needing it fall back to fallbackColor or are dropped when it
 * is gone.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.PathEffect
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import java.lang.ref.WeakReference

open class DefaultBorderLookup(
    val adapter: UniversalAdapter?,
    private val contextRef: WeakReference<Context>,
    private val fallbackColor: Int,
) : BorderItemDecoration.BorderLookup {

  /**
   * Null means no margins are applied; subclasses may override this and getBorderConfig.
   */
  override fun getMarginConfiguration(): BorderItemDecoration.MarginConfig? = null

  /**
   * Uses only the first colour of the border; when the weak context has been collected,
   * fallbackColor is returned.
   */
  final override fun getBorderColor(position: Int): Int =
      contextRef.get()?.run {
        ViewUtils2.getColorFromData(
            this,
            (getListItemOrNull(position, adapter?.items) as? BorderProvider)
                ?.border
                ?.colors
                ?.let { getListItemOrNull(0, it) },
        )
      } ?: fallbackColor

  final override fun getBorderWidth(position: Int): Float? =
      (getListItemOrNull(position, adapter?.items) as? BorderProvider)
          ?.border
          ?.width
          ?.let { ViewUtils2.getScaledValue(it).toFloat() }

  final override fun getBorderRadius(position: Int): Float? =
      (getListItemOrNull(position, adapter?.items) as? BorderProvider)
          ?.border
          ?.radius
          ?.let { ViewUtils2.getScaledValue(it).toFloat() }

  final override fun getPathEffect(position: Int): PathEffect? = null

  /**
   * Only lists of more than one colour are offered, and colours that do not resolve are dropped.
   * E.g. three colours with a collected context give an empty list, and the decoration then draws
   * the solid colour.
   */
  final override fun getGradientColors(position: Int): ArrayList<Int>? =
      (getListItemOrNull(position, adapter?.items) as? BorderProvider)
          ?.border
          ?.colors
          ?.takeIf { it.size > 1 }
          ?.mapNotNull { item -> contextRef.get()?.run { ViewUtils2.getColorFromData(this, item) } }
          ?.let { ArrayList(it) }

  override fun getBorderConfig(position: Int): Border.Config? =
      (getListItemOrNull(position, adapter?.items) as? BorderProvider)
          ?.border
          ?.config

  /**
   * Items that do not implement DecorationSettings yield null, which the decoration treats as not
   * opting out.
   */
  final override fun getDecorationItem(position: Int): DecorationSettings? =
      getListItemOrNull(position, adapter?.items) as? DecorationSettings
}
