/*
 * Extends the widgetized page fragment with an action handler for snapshot-share actions. When
 * such an action arrives, the handler finds the snippet's row in the page's recycler view by id.
 * It hides text cursors in that row and draws it into a bitmap. It then passes the bitmap with the
 * action's text and platform to the share utility. Any other action goes to the base manager.
 */
package com.daldelia.quickdelivery.ui.screens.eCard

import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.core.view.drawToBitmap
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShareActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditText
import com.calvizo.calvizoCommonsKit.utils.ShareUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.findPositionById
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.daldelia.quickdelivery.base.action.blinkitaction.ShareSnapshotActionData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class ECardFragment : CwFragment() {
    /**
     * The base fragment dispatches actions through this getter, so returning the custom handler is
     * what routes share actions here.
     */
    override val cwActionManager: BaseCwFragment<PageLayoutBinding>.BaseCwActionManager get() = actionManager

    /**
     * Created on first access and then reused for the fragment's lifetime. It is an inner class
     * because it needs the fragment's binding and context.
     */
    private val actionManager by lazy {
        ShareSnapshotActionHandler()
    }

    inner class ShareSnapshotActionHandler : CwActionManager() {
        /**
         * Returns true for every snapshot-share action, even if the fragment is detached and
         * nothing is shared.
         */
        override fun handleActionForData(actionData: Any?): Boolean {
            if (actionData is ShareSnapshotActionData) {
                // Context is null once the fragment is detached; in that case the action is
                // consumed silently.
                context?.let {
                    val shareActionData = ShareActionData(
                        text = actionData.text,
                        platform = actionData.platform
                    )
                    val snippetID = actionData.id
                    // If the adapter is not a UniversalAdapter, the bitmap stays null and the
                    // share goes ahead with text only.
                    val adapter = binding.tabRecyclerView.adapter as? UniversalAdapter
                    val vData: Bitmap? = adapter?.let {
                        // Each step can yield null: an unknown id, a row with no bound view holder
                        // (for example scrolled off screen), or a missing item view. Any null
                        // means no image.
                        adapter.findPositionById(snippetID)?.let { position ->
                            binding.tabRecyclerView.findViewHolderForAdapterPosition(position)?.let { viewHolder ->
                                viewHolder.itemView?.let { itemView ->
                                    // Hide the cursor of editable texts so it does not show up in the snapshot
                                    (itemView as? ViewGroup?)?.let { parent ->
                                        for (index in 0..<parent.childCount) {
                                            (parent.getChildAt(index) ?: throw IndexOutOfBoundsException()).let { child ->
                                                child.invalidate()
                                                // Only direct children of the row are checked, so
                                                // edit texts nested deeper keep their cursor. The
                                                // cursor is not turned back on after the snapshot.
                                                if (child is AutoSizeEditText) {
                                                    child.isCursorVisible = false
                                                }
                                            }
                                        }
                                    }
                                    // drawToBitmap throws IllegalStateException if the view has
                                    // not been laid out yet.
                                    itemView.drawToBitmap()
                                }
                            }
                        }
                    }

                    // The bitmap may be null here; the share still goes out with the text and
                    // platform.
                    ShareUtils.Social.shareActionData(it, shareActionData, vData)
                }
                return true
            }
            // Any action that is not a snapshot share falls through to the default handling.
            return super.handleActionForData(actionData)

        }

    }

    companion object {}
}
