/*
 * Supplies per-position styling for snippets in a UniversalAdapter by reading the item at that
 * position. Background data, corner radius data, margins, shadow and separators are always null,
 * so callers fall back to their own defaults. Decoration, background colour and top and bottom
 * radii come from items that implement DecorationSettings, BgColorHolder or CornerRadiusHolder.
 * Each lookup reads adapter?.items at call time, so it follows later list changes. It yields null
 * when the adapter is null or the item lacks the interface.
 */
package com.zomato.chatsdk.activities.helpers

import android.content.Context
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.ViewModelSupplier
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import java.lang.ref.WeakReference

class ChatCornerRadiusProvider(
    val context: WeakReference<Context?>,
    val adapter: UniversalAdapter?
) : SnippetHelper.SnippetStyleProvider {
    override fun getBackgroundData(position: Int): SnippetData? {
        return null
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
       return null
    }

    override fun getMargins(): SnippetHelper.SnippetHelperItemType? {
        return null
    }

    override fun hasShadow(position: Int): Boolean? {
        return null
    }

    override fun getSeparatorPosition(index: Int): String? {
        return null
    }

    override fun getSeparatorColor(position: Int): Int? {
        return null
    }

    override fun getDecorationConfig(position: Int): DecorationSettings? {
        return getListItemOrNull(position, adapter?.items) as? DecorationSettings
    }

    override fun getBackgroundColor(position: Int): Int? {
        // Resolving the colour needs a Context. Once the weak reference is cleared, this returns
        // null instead of keeping the Context alive.
        return (getListItemOrNull(position, adapter?.items) as? BgColorHolder)?.bgColor?.let { bgColor ->
            context.get()?.let { ctx ->
                ViewUtils.getColorFromData(ctx, bgColor)
            }
        }
    }

    override fun getTopRadius(index: Int): Float? {
        return (getListItemOrNull(index, adapter?.items) as? CornerRadiusHolder)
            ?.topRadius?.let {
                // The raw radius goes through ViewModelSupplier.normalizeFloat before it is
                // returned, and a null radius stays null.
                ViewModelSupplier.normalizeFloat(it)
            }
    }

    override fun getBottomRadius(index: Int): Float? {
        return (getListItemOrNull(index, adapter?.items) as? CornerRadiusHolder)
            ?.bottomRadius?.let {
                ViewModelSupplier.normalizeFloat(it)
            }
    }
}
