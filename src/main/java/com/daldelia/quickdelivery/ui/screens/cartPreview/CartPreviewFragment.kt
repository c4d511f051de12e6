/*
 * Shows the cart preview page inside a dialog, backed by a CwViewModel that loads its data through
 * CartPreviewRepository. setupObservers ties the page to a preferences subscription and fires a
 * "refresh_page" action on each emission, so a changed cart reloads the page. The inner action
 * manager intercepts "update_disrupted_header" and does not reload. Instead it rewrites the header
 * title of the first out-of-stock or unavailable grid container and pushes a partial update
 * payload to the adapter. The view model and the action manager are both created lazily, on first
 * access through the overridden properties.
 */
package com.daldelia.quickdelivery.ui.screens.cartPreview

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.spacing.models.SpacingConfigModel
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.fragment.CwFragmentForDialog
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart_preview.CartPreviewPageTransformer
import com.daldelia.quickdelivery.ui.screens.cart.views.CartLambdaDispatcher
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CartPreviewFragment : CwFragmentForDialog() {

    inner class CartPreviewActionManager : CwActionManager() {

        /**
         * Returns true for "update_disrupted_header" even when no matching container or header is
         * found, so that action always counts as handled. Every other type falls through to the
         * base manager.
         */
        override fun handleActionForType(type: String?): Boolean {
            if (type != "update_disrupted_header") {
                return super.handleActionForType(type)
            }

            val adapter = rvListener.getAdapter()
            val dataList = adapter.items

            // Walks the adapter items in order and returns at the first grid container with id
            // "oos" or "unavailable" that holds an ImageTextDataTypeHeader. Later matches are left
            // unchanged.
            for ((index, item) in dataList.withIndex()) {
                if (item is GridContainerData) {
                    val id = (item as? IdentificationDataHolder)?.identificationData?.id
                    if (id == "oos" || id == "unavailable") {
                        // The count is two less than the container's entries: a grid holding 5
                        // entries yields 3.
                        val itemCount = item.items.size - 2
                        item.items.forEachIndexed { itemIndex, snippetData ->
                            if (snippetData is ImageTextDataTypeHeader) {
                                // titleData is changed in place, so the header instance still held
                                // in item.items carries the new text too. copy then wraps that
                                // same title object.
                                val updatedImageTextData = snippetData.titleData?.apply {
                                    text = CartPreviewPageTransformer.replaceItemCountText(this, itemCount)
                                }
                                val updatedImageTextDataTypeHeader = snippetData.copy(titleData = updatedImageTextData)
                                // The payload gives the container's adapter position plus the
                                // header's position inside that container.
                                adapter.notifyItemChanged(
                                    index,
                                    BaseContainerSnippet.SnippetPayload.ItemUpdatePayload(itemIndex, updatedImageTextDataTypeHeader)
                                )
                                return true
                            }
                        }
                    }
                }
            }

            return true
        }
    }

    private val actionManager by lazy { CartPreviewActionManager() }
    private val pageViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(CwViewModel::class.java) { CwViewModel(CartPreviewRepository()) }
        )[CwViewModel::class.java]
    }

    /**
     * Applies offset to both left and right and top to the top, and keeps the current bottom
     * padding. A null config sets left, top and right to 0.
     */
    override fun applyRecyclerPadding(bottomSpacing: SpacingConfigModel?) {
        binding.tabRecyclerView.setPadding(
            bottomSpacing?.offset ?: 0,
            bottomSpacing?.top ?: 0,
            bottomSpacing?.offset ?: 0,
            binding.tabRecyclerView.paddingBottom
        )
    }

    /**
     * Returns true when no item carries an identification id. Items that are not
     * IdentificationDataHolder count as having none, and an empty list also gives true.
     */
    override fun isItemListEmpty(): Boolean {
        return rvListener.getAdapter().items.all { (it as? IdentificationDataHolder)?.identificationData?.id == null }
    }

    override val cwActionManager: BaseCwFragment<PageLayoutBinding>.BaseCwActionManager
        get() = actionManager

    override val viewModel: CwViewModel
        get() = pageViewModel

    override fun setupObservers() {
        super.setupObservers()
        // The coroutine runs in lifecycleScope, so collection stops when the fragment's lifecycle
        // is destroyed. Only the flow in the second slot of the pair returned by subscribe is
        // collected.
        lifecycleScope.launch {
            // Reload the page whenever the cached cart response changes
            getDefaultPreferencesManager().subscribe(this@CartPreviewFragment, CartLambdaDispatcher(1)).second.collectLatest {
                handlePageActions(listOf(ActionItemData("refresh_page")))
            }
        }
    }

    companion object
}
