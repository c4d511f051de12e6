/*
 * A listing page built on `HomeListGenericHeaderFragment`. It adds two item decorations to the
 * home recycler and sets its own padding. Both decorations look items up by position in
 * `defaultAdapter.items` whenever they ask, so they follow the adapter's current list. The first
 * adds spacing, and the second styles each item from the holder interfaces it implements.
 * `getInstance` builds the fragment and hands it to the base factory to be set up.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.os.Bundle
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.GenericFragmentConfig
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightDataHolder
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper

class V17GenricListingFragment : HomeListGenericHeaderFragment() {

    override fun addRecyclerDecoration() {
        homeRecyclerView?.addItemDecoration(
            SpacingItemDecoration(
                SnippetSpacingConfigProvider(adapter = defaultAdapter)
            )
        )

        // `SnippetHelper` gets the style provider, a loose-spacing offset in pixels, and the
        // secondary background colour for the current context.
        homeRecyclerView?.addItemDecoration(
            SnippetHelper(
                object : SnippetHelper.SnippetStyleProvider {
                    // Each lookup below returns null when the position is out of range or the item
                    // lacks the interface it needs.
                    override fun getSeparatorPosition(position: Int): String? =
                        (getListItemOrNull(position, defaultAdapter.items) as? HighlightDataHolder)?.highlightData?.highlightAlignment

                    override fun getSeparatorColor(position: Int): Int? =
                        (getListItemOrNull(position, defaultAdapter.items) as? HighlightDataHolder)?.highlightData?.highlightColor?.let {
                            // Colours are resolved only while the fragment has a context; without
                            // one the result is null.
                            context?.let { ctx -> ViewUtils.resolveColor(ctx, it) }
                        }

                    override fun getBackgroundColor(position: Int): Int? =
                        (getListItemOrNull(position, defaultAdapter.items) as? BgColorHolder)?.bgColor?.let {
                            context?.let { ctx -> ViewUtils.resolveColor(ctx, it) }
                        }


                    override fun getTopRadius(position: Int): Float? =
                        (getListItemOrNull(position, defaultAdapter.items) as? CornerRadiusHolder)?.topRadius

                    override fun getBottomRadius(position: Int): Float? =
                        (getListItemOrNull(position, defaultAdapter.items) as? CornerRadiusHolder)?.bottomRadius

                    // The page styles its items only by highlight, colour and radius; the other
                    // aspects stay unset.
                    override fun getBackgroundData(position: Int): SnippetData? = null

                    override fun getMargins(): SnippetHelper.SnippetHelperItemType? = null

                    override fun hasShadow(position: Int): Boolean? = null

                    override fun getDecorationConfig(position: Int): DecorationSettings? = null

                    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null
                },
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose),
                ViewUtils.getColorForToken(
                    context,
                    ColorToken.COLOR_BACKGROUND_SECONDARY
                ),
                context
            )
        )

    }

    override fun setupExtras() {
        // Base spacing goes on the left, top and right, with the larger `size_170` at the bottom.
        // `HomeListChangeObserver` calls this on every successful load.
        homeRecyclerView?.setPadding(
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            ResourceUtils.getDimensionPixelOffset(R.dimen.size_170)
        )
    }

    companion object {
        /**
         * A listing fragment set up as [HomeListGenericHeaderFragment.getInstance] sets up its
         * base.
         */
        @JvmStatic
        fun getInstance(
            extras: Bundle?,
            source: String,
            config: GenericFragmentConfig?,
            shouldShowBackButton: Boolean,
            commonsKitTag: String?
        ): V17GenricListingFragment = V17GenricListingFragment().also {
            // The base factory is called on the new fragment, and its own result is not used;
            // `also` returns the new `V17GenricListingFragment`.
            HomeListGenericHeaderFragment.getInstance(
                extras, source, config, shouldShowBackButton, commonsKitTag, it
            )
        }
    }
}
