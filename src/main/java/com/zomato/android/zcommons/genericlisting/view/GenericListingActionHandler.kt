/*
 * Routes one kind of UI event from a generic listing screen to the code that acts on it, with the
 * kind chosen once by the integer eventType given at construction. Each call to invoke casts the
 * incoming value to the type its branch expects and then works on the fragment's views, adapter,
 * view model, toolbar or dialogs. The handler keeps no state beyond the fragment and eventType, so
 * the same instance can be invoked any number of times. Branch 11 builds a second handler of type
 * 9, so buttons on an alert reach the button-click branch.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericlisting.data.GenericListingBookmarkData
import com.zomato.android.zcommons.genericlisting.utils.GenericListingPageDiffUtilCallback
import com.zomato.android.zcommons.genericlisting.utils.GenericListingPollingModel
import com.zomato.android.zcommons.genericlisting.utils.AdapterListUpdateCallback
import com.zomato.android.zcommons.tabbed.home.base.RightToggleActionsToolbar
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.snackbar.ZSnackBarData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.utils.SnackbarView
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshModel
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.utils.AlertPopupHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.DelayedTypeHeaderAction

/**
 * A function object, so an instance can be passed wherever an (Any?) -> Unit callback is expected.
 */
class GenericListingActionHandler(
    val fragment: GenericListingFragment,
    val eventType: Int,
) : (Any?) -> Unit {
    /**
     * Non-null casts such as "as Pair<*, *>" throw ClassCastException when the value has another
     * type, while "as Type?" casts also let null through.
     */
    override fun invoke(newValue: Any?) {
        when (eventType) {
            // Pull-to-refresh header: renders the model's snippet into the fragment's own
            // container rather than into the list.
            0 -> {
                val model = newValue as PullToRefreshModel?
                val container = fragment.ptrViewContainer ?: return
                // The container is emptied before the null checks, so a null model or unsupported
                // data still clears the header shown earlier.
                container.removeAllViews()
                val data = model?.data as? UniversalRvData ?: return
                val adapter = fragment.adapter ?: return
                val factory = adapter.getRendererFactory()
                // The renderer is looked up through the view type registered for the data's class,
                // and when none exists the container stays empty.
                val renderer = factory.getRenderer(factory.getViewType(data.javaClass)) ?: return
                // Render the pull-to-refresh snippet directly into the container
                val viewHolder = renderer.createViewHolder(container)
                renderer.bind(data, viewHolder)
                val itemView = viewHolder.itemView
                // Replaces whatever layout params the renderer set, so the header fills the width
                // and wraps its height inside the FrameLayout.
                itemView.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                container.addView(itemView)
                // Runs once, just before the container is next drawn, after the new item view has
                // been laid out.
                OneShotPreDrawListener.add(container, DelayedTypeHeaderAction(container, 19, fragment, data))
            }
            1 -> {
                // Polling tick: retries only when a model arrives and the current page live data
                // still holds no value.
                if (newValue as GenericListingPollingModel? != null) {
                    val model = fragment.viewModel?.currentPageLiveData?.value
                    if (model == null) {
                        fragment.viewModel?.retry()
                    }
                }
            }
            2 -> {
                // The value is a pair of an item id and the action to resolve for that item.
                val pair = newValue as Pair<*, *>
                val id = pair.first as String?
                val clickAction = pair.second as ActionItemData?
                val context = fragment.takeIf { it.isAdded }?.activity ?: return
                // Skips the work while the fragment is detached or its activity is closing.
                if (context.isFinishing || context.isDestroyed) {
                    return
                }
                // Items are matched by IdentifiableData id, and a null id never matches.
                val data = fragment.adapter?.items?.firstOrNull {
                    val itemId = (it as? IdentifiableData)?.id
                    itemId != null && itemId == id
                }
                val index = fragment.adapter?.items?.indexOf(data) ?: -1
                // Without a matching row, or without an action, nothing is handled, so the
                // LoadingStateCallback always gets a valid adapter position.
                if (index != -1 && clickAction != null) {
                    fragment.handleClickAction(
                        clickAction,
                        FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                        LoadingStateCallback(fragment, index)
                    )
                }
            }
            3 -> {
                val bookmarkData = newValue as GenericListingBookmarkData
                val id = bookmarkData.entityId
                val selected = bookmarkData.state
                if (id != null) {
                    // Toggles are updated only when the activity is a ZToolBarActivity whose
                    // current toolbar is a RightToggleActionsToolbar.
                    val leftRightToolbar = (fragment.activity as? ZToolBarActivity)?.currentToolBar
                    val rightToggleViewToolbar = leftRightToolbar as? RightToggleActionsToolbar
                    // Toggle data and the container's child views are paired by index, so child i
                    // must show rightToggleActions[i].
                    rightToggleViewToolbar?.toggleData?.rightToggleActions?.forEachIndexed { index, data ->
                        if (data.id == id) {
                            // The selection is stored on the data even when no matching child view
                            // exists.
                            data.isSelected = selected
                            val container = rightToggleViewToolbar.toggleActionBarRightContainer
                            // This return only skips the current entry, and the loop goes on.
                            val child = container?.getChildAt(index) ?: return@forEachIndexed
                            // A missing toggleType falls back to "collection", and the child is
                            // passed only if it is a StaticIconView.
                            ToggleButtonHelper.updateToggleState(
                                null,
                                data.isSelected,
                                data.toggleType ?: "collection",
                                false,
                                ViewUtils2.getColor(rightToggleViewToolbar.context, data.selectedBgColor),
                                ViewUtils2.getColor(rightToggleViewToolbar.context, data.unselectedBgColor),
                                null,
                                null,
                                data,
                                child as? StaticIconView,
                            )
                        }
                    }
                }

                // Success actions run whether or not an entity id was present.
                bookmarkData.successActions?.forEach { clickAction ->
                    fragment.interactionProvider?.handleAction(clickAction)
                }
            }
            4 -> {
                // Builds a long-duration Snackbar with empty text on the activity content view and
                // puts a SnackbarView with the data in it.
                val data = newValue as ZSnackBarData? ?: return
                val context = fragment.context
                val contextActivity = context as? Activity
                val snackBar = contextActivity?.findViewById<View>(android.R.id.content)?.let {
                    Snackbar.make(
                        it,
                        "",
                        Snackbar.LENGTH_LONG
                    )
                }
                val snackbarView = context?.let {
                    SnackbarView(
                        context = it,
                        interaction = fragment,
                    )
                }
                snackbarView?.setData(data)
                // The Snackbar's own background and padding are removed, and the custom view is
                // inserted at index 0, ahead of the default content.
                snackBar?.view?.background = null
                val snackbarLayout = snackBar?.view as? ViewGroup
                snackbarLayout?.setPadding(0, 0, 0, 0)
                snackbarLayout?.addView(snackbarView, 0)
                val layoutParams = snackBar?.view?.layoutParams as? ViewGroup.MarginLayoutParams
                val bottomMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                // This check comes only after the views are built, so a closing activity leaves a
                // Snackbar that is never shown.
                if (contextActivity == null || contextActivity.isFinishing || contextActivity.isDestroyed) {
                    return
                }
                // Side margins use sushi_spacing_macro, and the bottom margin uses
                // sushi_spacing_base.
                layoutParams?.setMargins(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    0,
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    bottomMargin,
                )
                // Setting the params again is what applies the changed margins to the view.
                snackBar?.view?.layoutParams = layoutParams
                snackBar?.show()
            }
            5 -> {
                // List update: diffs the adapter's current items against the new list and sends
                // only the changes.
                val updateList = newValue as List<UniversalRvData>? ?: return
                val context = fragment.takeIf { it.isAdded }?.activity ?: return
                if (context.isFinishing || context.isDestroyed) {
                    return
                }
                val diffCallBack: UniversalDiffCallback<UniversalRvData> = GenericListingPageDiffUtilCallback()
                val adapterListUpdateCallback = AdapterListUpdateCallback(fragment.adapter)
                val oldList = fragment.adapter?.items ?: return
                // The callback must receive both lists before calculateDiff, which compares them.
                diffCallBack.updateLists(oldList, updateList)
                val result = DiffUtil.calculateDiff(diffCallBack)
                // The backing list is replaced in place only after the diff exists, since clearing
                // it earlier would compare against an empty list. For example, old [A, B] and new
                // [B, C] dispatch a removal of A and an insertion of C, and the adapter already
                // holds the new items when it is notified.
                oldList.clear()
                oldList.addAll(updateList)
                result.dispatchUpdatesTo(adapterListUpdateCallback)
            }
            6 -> {
                val color = newValue as ColorData?
                val context = fragment.context ?: return
                // A colour that cannot be resolved leaves both backgrounds unchanged.
                val bgColor = ViewUtils2.getColorInt(context, color) ?: return
                fragment.frameLayout?.setBackgroundColor(bgColor)
                fragment.recyclerView?.setBackgroundColor(bgColor)
            }
            7 -> {
                // The RecyclerView cast only checks the type, and the adapter's animations are
                // moved to RESUMED.
                newValue as RecyclerView
                fragment.animController.dispatchLifecycleState(fragment.adapter, Lifecycle.State.RESUMED)
            }
            8 -> {
                // Same as the previous branch, but it moves the animations to STARTED.
                newValue as RecyclerView
                fragment.animController.dispatchLifecycleState(fragment.adapter, Lifecycle.State.STARTED)
            }
            9 -> {
                // The click action is forwarded even when the button or its action is null.
                val buttonData = newValue as ButtonData?
                fragment.interactionProvider?.handleAction(buttonData?.clickAction)
            }
            10 -> {
                val dialogData = newValue as AlertActionData
                val builder = CustomDialog.Builder(fragment.context)
                builder.title = dialogData.getTitle()
                builder.message = dialogData.getMessage()
                builder.positiveText = dialogData.getPostivedialogActionItem()?.text
                builder.negativeText = dialogData.getNegativedialogActionItem()?.text
                // The listener keeps the fragment and the full dialog data, so it can act on the
                // positive and negative items later.
                builder.listener = AlertDialogActionListener(fragment, dialogData)
                builder.build()
            }
            11 -> {
                // The return inside the argument list leaves invoke when the fragment has no
                // context, and no dialog is then shown.
                val alertData = newValue as AlertData?
                AlertPopupHelper.showAlertDialog(
                    alertData,
                    fragment.context ?: return,
                    GenericListingActionHandler(fragment, 9),
                )
            }
            12 -> {
                // Only a Boolean is accepted, and its value is ignored.
                newValue as Boolean
                // The page is dismissed only when the hosting activity implements
                // PageDismissListener.
                val listener = fragment.activity as? PageDismissListener ?: return
                listener.dismissPage()
            }
            else -> {
                // Every other eventType treats the value as a toast message, and a non-String
                // value throws.
                val message = newValue as String
                Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
