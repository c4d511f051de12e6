/*
 * Shared mutable state for pull handling on one page. It holds the binding, the page callbacks,
 * the optional overlays and edge snippets, and the running animations that PullActionHandler
 * cancels and refills on every call.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.helpers

import android.content.Context
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.animation.common.DragAndPullHandler
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchTextImageCard.AutoSwitchPullSnippetType
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class PullEdgeEffectState(
    val context: Context,
    val cwBinding: PageLayoutBinding,
    val pageDragInterface: PageDragInterface,
    val decorationFactory: ((UniversalAdapter, () -> Int) -> RecyclerView.ItemDecoration)? = null
) {
    /**
     * Overlay animations run only when both overlays are non-null.
     */
    var leftOverlay: LoadingErrorOverlay? = null
    var rightOverlay: LoadingErrorOverlay? = null

    var topSnippet: AutoSwitchPullSnippetType? = null
    var bottomSnippet: AutoSwitchPullSnippetType? = null

    /**
     * Entries may be null; they are cancelled null-safely before clearing.
     */
    val activeAnimations = mutableListOf<DynamicAnimation<*>?>()

    /**
     * Looked up once when the state is built. An adapter attached later, or of another type,
     * leaves this null.
     */
    val adapter: CalvizoUniversalAdapter? =
        cwBinding.cwRecyclerView.adapter as? CalvizoUniversalAdapter

    /**
     * The page's drag-and-pull handler (DragAndPullCallbacks case 0), typed so the page can attach
     * it to its list and hand it the pull listener.
     */
    val decorationLazy: Lazy<DragAndPullHandler> = lazy { DragAndPullCallbacks(this, 0).invoke() as DragAndPullHandler }
}
