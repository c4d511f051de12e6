/*
 * Hosts the order rating page by plugging a view model, an interaction provider and an action
 * handler into the CwFragment base. Rating snippet callbacks tell the view model when a rating is
 * added or removed. Changes to its validData LiveData rebind the first adapter item. A
 * "submit_rating" action sends the current adapter items only while validData is true and orderId
 * is known. Chip clicks are forwarded as page actions tagged with the chip's id, and are also
 * logged to analytics.
 */
package com.daldelia.quickdelivery.ui.screens.cwOrderRating

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.viewmodel.factory.GenericViewModelFactory
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddRemoveChildSnippetsData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.KeyboardActionData
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet.ImageTextRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlin.reflect.MergedHelpers

class OrderRatingFragmentV2 : CwFragment() {

    companion object {
        fun newInstance(
            fragmentModel: OrderRatingModelV2,
        ): OrderRatingFragmentV2 {
            val fragment = OrderRatingFragmentV2()
            // The model is stored under "fragment_data", the same key the model property reads
            // back. A fragment created without newInstance therefore fails when requireArguments
            // is called.
            fragment.arguments = Bundle().apply {
                putSerializable(
                    "fragment_data", fragmentModel
                )
            }
            return fragment
        }
    }

    /**
     * ViewModelProvider returns the existing instance for this fragment when one is retained. The
     * factory lambda, which hands over the interaction provider and this fragment, runs only when
     * no instance exists yet.
     */
    override val viewModel: OrderRatingViewModelV2 by lazy {
        ViewModelProvider(
            this,
            GenericViewModelFactory(OrderRatingViewModelV2::class.java) {
                OrderRatingViewModelV2(repository, interactionProvider, this)
            }
        )[OrderRatingViewModelV2::class.java]
    }

    class OrderRatingModelV2(
        val orderId: Int? = null,
        override val apiParams: ApiParams? = null,
        override val extras: Map<String, Any> = emptyMap()
    ) : CwFragmentModel(apiParams, extras) {
        override fun getClazz() = OrderRatingFragmentV2::class.java
    }

    // Given the activity as the base page's provider is, so its click actions run there.
    private val interactionProvider by lazy { OrderRatingFragmentInteractionProvider().also { it.initActivity(requireActivity()) } }
    /**
     * The cast throws if "fragment_data" holds anything other than an OrderRatingModelV2.
     */
    private val model by lazy { requireArguments().getSerializable("fragment_data") as OrderRatingModelV2 }
    private val actionManager by lazy { OrderRatingActionHandler() }

    /**
     * fragmentModel and data both return this same argument model.
     */
    override val fragmentModel: CwFragmentModel get() = model

    inner class OrderRatingFragmentInteractionProvider : CwSnippetInteractionProvider() {

        /**
         * The chip's identification id is written into the action data only when that data is
         * AddRemoveChildSnippetsData. Otherwise the action item is built with null data. The
         * action is handled before the analytics event is logged.
         */
        override fun onChipClicked(data: ChipSnippetData) {
            val actionItem = ActionItemData(
                data.clickAction?.actionType,
                (data.clickAction?.actionData as? AddRemoveChildSnippetsData)?.apply {
                    this.id = data.identificationData?.id
                }
            )
            handlePageAction(actionItem)
            SafeAnalytics.logEventLegacy(
                hashMapOf(
                    "event_name" to "Tag Widget Clicked",
                    "product_id" to with(MergedHelpers) { data.identificationData?.id.leadingNumber() },
                    "id" to data.id,
                    "widget_type" to with(MergedHelpers) { data.identificationData?.id.leadingNumber() }
                )
            )
        }

        /**
         * The base handling runs first. The view model is told only about additions, because
         * removals arrive through onRatingReset.
         */
        override fun onRatingChanged(data: ImageTextRatingSnippetData?, isAdded: Boolean) {
            super.onRatingChanged(data, isAdded)
            if (isAdded)
                viewModel.ratingAdded()
        }

        /**
         * The snippet's removeRatingActions run before the view model is told a rating was
         * removed. Unlike onRatingChanged, the base method is not called here.
         */
        override fun onRatingReset(id: String?, data: ImageTextRatingSnippetData?) {
            data?.removeRatingActions?.let {
                handlePageActions(it)
            }
            viewModel.ratingRemoved()
        }
    }

    override val cwActionManager: BaseCwFragment<PageLayoutBinding>.BaseCwActionManager get() = actionManager

    override val cwInteractionProvider: BaseCwFragment<PageLayoutBinding>.BaseCwSnippetInteractionProvider
        get() = interactionProvider

    override val data: BaseCwFragment.BaseCwFragmentModel get() {
        return model
    }

    override fun onCloseBtnClick() {
        handlePageAction(KeyboardActionData.buildActionItem("CLOSE"))
    }

    override fun setupViews(bundle: Bundle?) {
        super.setupViews(bundle)
        // Returning false leaves the touch unconsumed, so children and scrolling still receive it.
        binding.contentContainer.setOnTouchListener { view, _ ->
            // Touching the page drops focus from the focused input
            view.findFocus()?.clearFocus()
            false
        }

        viewModel.validData.observe(viewLifecycleOwner,::onValidDataUpdated)
    }

    /**
     * The Boolean itself is not read. Any non-null update, true or false, rebinds adapter position
     * 0 so that item is redrawn for the new state.
     */
    private fun onValidDataUpdated(isValidData : Boolean?) {
        isValidData?.let {
            rvListener.getAdapter().notifyItemChanged(0)
        }
    }

    inner class OrderRatingActionHandler : CwActionManager() {
        /**
         * "submit_rating" always returns true, even when the data is invalid or orderId is null,
         * so the base manager never handles it. Every other type goes to the base manager.
         */
        override fun handleActionForType(actionType: String?): Boolean {
            when (actionType) {
                "submit_rating" -> {
                    if (viewModel.validData.value == true)
                        model.orderId?.let {
                            viewModel.submitRating(
                                rvListener.getAdapter().items,
                                pageId,
                                it,
                            )
                        }
                    return true
                }
            }
            return super.handleActionForType(actionType)
        }
    }

    /**
     * A null orderId is reported as "0".
     */
    override fun getCustomScreenProperties(): HashMap<String, Any> {
        return hashMapOf(
            "order_id" to (model.orderId ?: 0).toString()
        )

    }
}
