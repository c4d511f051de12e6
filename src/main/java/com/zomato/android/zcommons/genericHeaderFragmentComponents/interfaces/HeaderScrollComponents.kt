package com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.data.interfaces.HeaderDataSource
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data

/**
 * The collapsing header of the generic home list page: how far it has collapsed, the app bar
 * listener that reports collapsing and expanding, and the binding of the header snippet onto the
 * header view.
 */
interface HeaderScrollComponents {

    /**
     * Collapsed share of the header, from 0 (expanded) to 1 (collapsed); -1 before the first
     * offset change.
     */
    var currentOffsetRatio: Float

    fun getAppBarLayoutOffsetListener(
        collapsedStateLambda: () -> Unit,
        expandedStateLambda: () -> Unit,
        isCollapsed: () -> Boolean
    ): AppBarLayout.OnOffsetChangedListener

    fun setupHeaderData(
        headerDataSource: HeaderDataSource?,
        view: View,
        data: HeaderSnippetType1Data,
        listener: View.OnClickListener?
    )
}
