/*
 * Turns an incoming updater object into a payload that refreshes one snippet in a list. The
 * default update handles only UpdateOnScroll, and only its "alpha" and "outer_bg_color" types. It
 * changes the shared CwLayoutDetails in place and returns a LayoutDetailsPayload wrapping it.
 * Implementations override update for their own updater types and call super.update as the
 * fallback, so every snippet also gets this scroll handling. Null means nothing needs refreshing.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.base

import android.graphics.Color
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateOnScroll
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface SnippetDataUpdater<T : UniversalRvData> {
    fun update(
        currentData: T,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): UpdatePayload? {
        if (updaterData is UpdateOnScroll) {
            val snippetIds = updaterData.snippetIds
            // A scroll update applies only when it lists snippet ids and the current data's
            // identification id is among them. A null id list, or data that is not an
            // IdentificationDataHolder, matches nothing.
            val matchingUpdater = if (snippetIds != null) {
                val identificationData = (currentData as? IdentificationDataHolder)
                    ?.identificationData
                if (snippetIds.contains(identificationData?.id)) this else null
            } else null
            if (matchingUpdater != null) {
                when (updaterData.type) {
                    "alpha" -> {
                        // A missing scroll progress counts as fully opaque (1f). A
                        // LayoutDetailsPayload is returned even when details is null.
                        details?.alpha = updaterData.scrollProgress ?: 1f
                        return UpdatePayload.LayoutDetailsPayload(details)
                    }
                    "outer_bg_color" -> {
                        details?.apply {
                            outerBgColor = outerBgColor?.run {
                                try {
                                    val outerBgCol = Color.parseColor(this)
                                    val scrollProgress = updaterData.scrollProgress ?: 1f
                                    // Progress outside 0..1 leaves the color string unchanged, and
                                    // so does a string that parseColor rejects. Example: "#336699"
                                    // at progress 0.5 gives alpha (0.5 * 255).toInt() = 127, so
                                    // 0x336699 or 0x7F000000 is formatted as "#7F336699".
                                    if (scrollProgress in 0f..1f) {
                                        // Keep the RGB part and replace the alpha channel with the scroll progress
                                        val newAlpha = (scrollProgress * 255).toInt()
                                        val newColor = outerBgCol and 0x00FFFFFF or (newAlpha shl 24)
                                        String.format("#%08X", newColor)
                                    } else this
                                } catch (e: Exception) {
                                    this
                                }
                            }
                        }
                        return UpdatePayload.LayoutDetailsPayload(details)
                    }
                    else -> Unit
                }
            }
        }
        return null
    }
}
