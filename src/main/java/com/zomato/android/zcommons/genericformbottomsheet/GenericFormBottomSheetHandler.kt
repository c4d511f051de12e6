/*
 * Applies one kind of UI update to a GenericFormBottomSheet each time it is invoked. The caseIndex
 * fixed at construction picks the branch of invoke that runs and the type the incoming event is
 * cast to. Every branch reads and writes views, adapter items and fields on the shared sheet, so
 * instances with different indices all change the same sheet state. The branches bind buttons,
 * replace or page list items, track selection, set spacing and backgrounds, show overlays and
 * loaders, and pass actions back to the sheet's handleActionItem. A few branches post a Runnable
 * onto a view, so that work runs in a later main-thread message rather than inline.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.consumerappsdk.ui.screens.login.view.LoginTaskRunnable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.bottomsheets.DeferredUiAction
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.CartLocationViewHolder
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.data.SearchTabData
import com.zomato.android.zcommons.utils.ButtonViewBinder
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AppThemeManager
import com.zomato.ui.atomiclib.utils.CollectionUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.ZCheckboxType4Snippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.snippets.loaderVR.GenericLoaderData
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemVR
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextSnippetViewHolder

/**
 * Implements Function1 so an instance can go wherever an (Any?) -> Unit callback is accepted. The
 * event's expected runtime type depends only on caseIndex. An event of the wrong type, or a null
 * event reaching a non-null cast, throws in that branch.
 */
class GenericFormBottomSheetHandler(
    val sheet: GenericFormBottomSheet,
    val caseIndex: Int
) : Function1<Any?, Unit> {

    /**
     * Fallback values written into a ButtonData only when its size or type is null, in cases 4 and
     * 6.
     */
    companion object {
        private const val DEFAULT_SHEET_SIZE = "large"
        private const val DEFAULT_BUTTON_TYPE = "solid"
    }

    /**
     * Dispatches on caseIndex, not on the event's type, so the same value can mean different
     * things to different instances. Indices below 0 or above 25 fall to the else branch, which
     * expects a RecyclerView.
     */
    override fun invoke(event: Any?) {
        when (caseIndex) {
            0 -> {
                // Case 0 ignores the event and only pushes the RESUMED state to animController for
                // the current adapter.
                sheet.animController.dispatchLifecycleState(sheet.adapter, Lifecycle.State.RESUMED)
            }
            1 -> {
                // Non-null cast: a null event throws here instead of hiding the button.
                val shouldShow = event as Boolean
                sheet.closeButton.visibility = if (shouldShow) View.VISIBLE else View.GONE
            }
            2 -> {
                // A null ButtonData leaves the left button untouched, with whatever binding and
                // listener it already had.
                val buttonData = event as ButtonData?

                if (buttonData != null) {
                    // bind receives null when leftBottomButton is not a ViewGroup, because as?
                    // yields null in that case.
                    ButtonViewBinder.bind(
                        sheet.leftBottomButton as? ViewGroup,
                        buttonData
                    )

                    val leftBottomButton = sheet.leftBottomButton
                    // The listener is replaced only when there is a click action, so a ButtonData
                    // without one keeps any earlier listener.
                    if (buttonData.clickAction != null) {
                        leftBottomButton.setOnClickListener(DispatchingClickListener(0, sheet, buttonData))
                    }
                }
            }
            3 -> {
                val buttonData = event as ButtonData?

                if (buttonData != null) {
                    ButtonViewBinder.bind(
                        sheet.rightBottomButton as? ViewGroup,
                        buttonData
                    )

                    val rightBottomButton = sheet.rightBottomButton
                    if (buttonData.clickAction != null) {
                        // Same rule as the left button: with no clickAction, no new listener is
                        // set.
                        rightBottomButton.setOnClickListener(DispatchingClickListener(0, sheet, buttonData))
                    }
                }
            }
            4 -> {
                val data = event as ButtonData?

                sheet.progress.visibility = View.GONE

                // The listener is attached before the null check, so the button gets it even when
                // it ends up hidden below.
                sheet.bottomButton.setOnClickListener(FormBottomSheetClickListener(sheet, 5))

                if (data != null) {
                    // Defaults are written into the passed object itself, so anything else holding
                    // this ButtonData sees the filled-in size and type.
                    data.size = data.size ?: DEFAULT_SHEET_SIZE
                    data.type = data.type ?: DEFAULT_BUTTON_TYPE

                    sheet.bottomButton.updateVisibility(data, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                    // Only isActionDisabled == 1 disables the button; null or any other number
                    // leaves it enabled.
                    sheet.bottomButton.isEnabled = !(data.isActionDisabled == 1)
                } else {
                    sheet.bottomButton.visibility = View.GONE
                }
            }
            5 -> {
                // A null list is rejected only at replaceItems below, after the drag setting has
                // already been applied.
                val bottomSheetItems = event as List<UniversalRvData>?

                val shouldDismissOnSwipe = sheet.sheetData?.shouldDismissOnSwipe
                    ?: sheet.viewModel?.getBottomSheetData?.shouldDismissOnSwipe

                // sheetData takes precedence over the view model's bottom sheet data; the second
                // is read only when the first yields null.
                val focusConfig = sheet.sheetData?.consumeFocusConfig
                    ?: sheet.viewModel?.getBottomSheetData?.consumeFocusConfig

                // When neither source sets the flag, isDraggable keeps whatever value the behavior
                // already has.
                if (shouldDismissOnSwipe != null) {
                    sheet.view?.let { currentView ->
                        val behavior = BottomSheetBehavior.from(currentView.parent as View)
                        val finalSwipeStatus = sheet.sheetData?.shouldDismissOnSwipe
                            ?: sheet.viewModel?.getBottomSheetData?.shouldDismissOnSwipe
                        // Only an explicit false turns dragging off
                        behavior.isDraggable = finalSwipeStatus != false
                    }
                }

                sheet.recyclerView.visibility = View.VISIBLE

                sheet.recyclerContainer?.visibility = View.VISIBLE

                // Replaces the whole list in one call; the focus action posted at the end of this
                // branch runs after this.
                sheet.adapter?.replaceItems(bottomSheetItems!!)

                // Re-apply the height only when the sheet mode has changed
                val sheetMode = sheet.getSheetType()
                // analyticsSource stores the last applied mode. On the first call with "fixed",
                // the value differs from the stored one, so it is stored and the max height is
                // applied. A second call with "fixed" sets newMode to null and skips re-measuring.
                if (sheetMode != null) {
                    var newMode: String? = sheetMode
                    if (newMode == sheet.analyticsSource) {
                        newMode = null
                    }
                    if (newMode != null) {
                        sheet.analyticsSource = newMode
                        val currentView = sheet.view
                        if (currentView != null) {
                            // When the sheet has no view yet, the height is skipped but
                            // analyticsSource is already updated, so this mode will not trigger it
                            // again.
                            sheet.applyMaxHeight(sheet.getSheetHeight(), currentView)
                        }
                    }
                }

                // Visual for fixed
                if (sheet.getSheetType() == "fixed") {
                     val ctx = sheet.context
                     if (ctx != null) {
                         val sheetBgColor = sheet.viewModel?.getBottomSheetData?.bgColor
                         // A null or unresolvable bgColor leaves the container's current
                         // background in place.
                         val finalColor = ViewUtils2.resolveColorOrNull(ctx, sheetBgColor)
                         if (finalColor != null) {
                             sheet.recyclerContainer?.setBackgroundColor(finalColor)
                         }
                     }
                     // The minimum height keeps a fixed sheet at the computed height even when its
                     // items are shorter.
                     sheet.recyclerContainer?.minimumHeight = sheet.getSheetHeight()
                }

                // Focus handling goes to a posted DeferredUiAction, so it runs in a later
                // main-thread message after this update returns.
                if (focusConfig != null && focusConfig.shouldConsumeFocus == true) {
                    sheet.recyclerView.post(DeferredUiAction(6, sheet, focusConfig))
                }
            }
            6 -> {
                val data = event as ButtonData?

                if (data != null) {
                    data.size = data.size ?: DEFAULT_SHEET_SIZE
                    data.type = data.type ?: DEFAULT_BUTTON_TYPE

                    // Uses the dimen_0 resource for the second button, the same as for the first
                    // button in case 4.
                    sheet.bottomButton2.updateVisibility(data, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                    // The container is shown and hidden together with the button, so a GONE pair
                    // takes no layout space.
                    sheet.bottomButton2Container.visibility = View.VISIBLE
                    sheet.bottomButton2.isEnabled = !(data.isActionDisabled == 1)
                } else {
                    sheet.bottomButton2.visibility = View.GONE
                    sheet.bottomButton2Container.visibility = View.GONE
                }
            }
            7 -> {
                // With a non-null color, the bottom area gets a bordered, rounded background. With
                // null, it uses either the page spacing config or a flat transparent background.
                val data = event as ColorData?
                val wd_one = ResourceUtils.getDimension3(R.dimen.sushi_spacing_femto)
                val wd_two = ResourceUtils.getDimension3(R.dimen.sushi_spacing_base)

                if (data != null) {
                    val recyclerContainer = sheet.recyclerContainer
                    // Clipping is turned off here and back on in both other paths, so the setting
                    // never carries over between calls.
                    recyclerContainer?.clipChildren = false

                    recyclerContainer?.clipToPadding = false

                    // The color falls back to sheet.backgroundColor when there is no context or
                    // data does not resolve. In the radius array, the first four entries use the
                    // base spacing and the last four use the femto spacing.
                    ViewUtils2.applyBackground(
                        sheet.bottomContainer,
                        sheet.context?.let { ViewUtils2.resolveColorOrNull(it, data) } ?: sheet.backgroundColor,
                        floatArrayOf(
                            wd_two,
                            wd_two,
                            wd_two,
                            wd_two,
                            wd_one,
                            wd_one,
                            wd_one,
                            wd_one
                        ),
                        ResourceUtils.getColorFromContext(sheet.context, R.color.sushi_grey_200),
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_pico),
                        null,
                        null
                    )

                    recyclerContainer?.let {
                        ViewUtils2.applyPadding(
                            it,
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_femto
                        )
                    }

                    // setPadding sets all four sides, so the final padding here is 0, 0, 0 with
                    // the extra spacing at the bottom.
                    recyclerContainer
                        ?.setPadding(0, 0, 0, sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra))
                } else {
                    // Each spacing and padding side is converted with toPixels; any missing side
                    // becomes 0.
                    if ((sheet.sheetData?.pageSpacingConfig) != null) {
                        val recyclerContainer = sheet.recyclerContainer
                        recyclerContainer?.clipChildren = true
                        recyclerContainer?.clipToPadding = true

                        recyclerContainer?.let {
                            ViewUtils2.setMarginValues(
                                it,
                                (sheet.sheetData?.pageSpacingConfig?.spacing?.start?.let { value -> ViewUtils2.toPixels(value) }) ?: 0,
                                (sheet.sheetData?.pageSpacingConfig?.spacing?.top?.let { value -> ViewUtils2.toPixels(value) }) ?: 0,
                                (sheet.sheetData?.pageSpacingConfig?.spacing?.end?.let { value -> ViewUtils2.toPixels(value) }) ?: 0,
                                (sheet.sheetData?.pageSpacingConfig?.spacing?.bottom?.let { value -> ViewUtils2.toPixels(value) }) ?: 0
                            )
                        }

                        recyclerContainer?.let {
                            ViewUtils2.setPaddingValues(
                                it,
                                (sheet.sheetData?.pageSpacingConfig?.padding?.start?.let { value -> ViewUtils2.toPixels(value) }) ?: 0,
                                (sheet.sheetData?.pageSpacingConfig?.padding?.top?.let { value -> ViewUtils2.toPixels(value) }) ?: 0,
                                (sheet.sheetData?.pageSpacingConfig?.padding?.end?.let { value -> ViewUtils2.toPixels(value) }) ?: 0,
                                (sheet.sheetData?.pageSpacingConfig?.padding?.bottom?.let { value -> ViewUtils2.toPixels(value) }) ?: 0
                            )
                        }

                        // The bottomContainer padding is cleared only in this path.
                        sheet.bottomContainer.setPadding(0, 0, 0, 0)
                    } else {
                        val recyclerContainer = sheet.recyclerContainer
                        recyclerContainer?.clipChildren = true
                        recyclerContainer?.clipToPadding = true

                        // Both fill and stroke are transparent, so only the shape settings have
                        // any visible effect.
                        ViewUtils2.applyBackground(
                            sheet.bottomContainer,
                            ResourceUtils.getColorFromContext(sheet.context, R.color.color_transparent),
                            floatArrayOf(
                                wd_one,
                                wd_one,
                                wd_one,
                                wd_one,
                                wd_one,
                                wd_one,
                                wd_one,
                                wd_one
                            ),
                            ResourceUtils.getColorFromContext(sheet.context, R.color.color_transparent),
                            ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_femto),
                            null,
                            null
                        )

                        recyclerContainer?.let {
                            ViewUtils2.applyPadding(
                                it,
                                R.dimen.sushi_spacing_femto,
                                R.dimen.sushi_spacing_femto,
                                R.dimen.sushi_spacing_femto,
                                R.dimen.sushi_spacing_extra
                            )
                        }

                        // As above, setPadding overwrites all four sides, so the container ends
                        // with zero padding.
                        recyclerContainer?.setPadding(0, 0, 0, 0)
                    }
                }
            }
            8 -> {
                // A null shouldCheckSheetValidity counts as true. When the check applies, a null
                // event throws at !!.
                val enabled = event as Boolean?

                if (sheet.sheetData?.shouldCheckSheetValidity != false) {
                    sheet.bottomButton.isEnabled = enabled!!
                }
            }
            9 -> {
                val data = event as Pair<*, *>

                // Each ZRadioButtonData is selected only if its radioButtonData id equals the id
                // of the pair's first element. If that id is null, items whose id is also null
                // count as matching.
                sheet.adapter?.items
                    ?.filterIsInstance<ZRadioButtonData>()
                    ?.forEach { item ->
                        val selectedId = (data.first as ZRadioButtonData).radioButtonData?.id
                        item.isSelected = selectedId == item.radioButtonData?.id
                    }

                // Items are changed in place without notifying each position, so a full refresh is
                // needed to redraw them.
                sheet.adapter?.notifyDataSetChanged()
            }
            10 -> {
                val item = event as ZRadioButton6Data?
                sheet.adapter?.items?.let { items ->
                    for ((index, data) in items.withIndex()) {
                        if (data is ZRadioButton6Data) {
                            // A null item deselects every type-6 radio button except those whose
                            // own id is also null, because null == null.
                            data.isSelected = data.id == item?.id
                            // Writes the same object back at its index so the adapter handles that
                            // position.
                            sheet.adapter?.setItemAt(index, data)
                        }
                    }
                }
            }
            11 -> {
                val data = event as List<*>?

                // Enabled unless the list is empty and the sheet's bottom button is marked disabled
                var isActionButtonEnabled = true
                // For example, an empty list with bottomButton.isActionDisabled = 1 disables the
                // button. A non-empty list always enables it, whatever the sheet data says.
                if (data.isNullOrEmpty()) {
                    val initialButtonData = sheet.viewModel?.getBottomSheetData?.bottomButton
                    isActionButtonEnabled = initialButtonData?.isActionDisabled != 1
                }

                sheet.bottomButton.isEnabled = isActionButtonEnabled
            }
            12 -> {
                // Forwards the action with no ApiCallCallback; case 18 is the variant that passes
                // one.
                val actionItemData = event as ActionItemData
                sheet.handleActionItem(actionItemData, null)
            }
            13 -> {
                val data = event as SearchTabData?

                val tabData = data?.tabSnippet?.snippetData
                // Only a TabSnippetType5Data payload shows the tab; any other or missing snippet
                // data hides it.
                if (tabData is TabSnippetType5Data) {
                    sheet.tabSnippet?.visibility = View.VISIBLE
                    sheet.tabSnippet?.setData(tabData)
                } else {
                    sheet.tabSnippet?.visibility = View.GONE
                }
            }
            14 -> {
                val bottomStickySnippetData = event as BottomStickySnippetData?

                if (bottomStickySnippetData != null) {
                    val parentView = sheet.locationSnippetContainer

                    if (parentView != null) {
                        // A new CartLocationViewHolder is built on every non-null event. With no
                        // container, locationController keeps its previous value and
                        // bindLocationData still runs.
                        sheet.locationController = CartLocationViewHolder(
                            parentView,
                            BottomSheetLocationListener(sheet)
                        )
                    }

                    sheet.bindLocationData(bottomStickySnippetData)

                  // The shadow drawable is applied only in the light theme; in the dark theme the
                  // spacer has no background.
                  if (!AppThemeManager.isDarkTheme()) {
                    sheet.bottomSpacer?.setBackgroundResource(R.drawable.cart_bottom_snippet_shadow)
                  } else {
                    sheet.bottomSpacer?.background = null
                  }

                    // The same base offset is applied to the location container, the spacer and
                    // the progress container.
                    ViewUtils2.applyOffset(
                        0,
                        ResourceUtils.getDimensionPixelOffset2(com.zomato.ui.lib.R.dimen.sushi_spacing_base),
                        sheet.locationSnippetContainer
                    )
                    ViewUtils2.applyOffset(
                        0,
                        ResourceUtils.getDimensionPixelOffset2(com.zomato.ui.lib.R.dimen.sushi_spacing_base),
                        sheet.bottomSpacer
                    )
                    ViewUtils2.applyOffset(
                        0,
                        ResourceUtils.getDimensionPixelOffset2(com.zomato.ui.lib.R.dimen.sushi_spacing_base),
                        sheet.progressContainer
                    )

                    // Color tinting
                    sheet.bottomButton.setBackgroundTintList(
                        ColorStateList(
                            arrayOf<IntArray>(
                                intArrayOf(android.R.attr.state_enabled),
                                intArrayOf() // Default disabled state
                            ),
                            intArrayOf(
                                sheet.bottomButton.buttonColor,
                                ResourceUtils.getColorFromContext(sheet.context, R.color.sushi_grey_300)
                            )
                        )
                    )

                    // A single empty state set matches every state, so the text stays white
                    // whether the button is enabled or not. In the tint above, the empty set is
                    // listed last because ColorStateList takes the first match, so grey applies
                    // only when state_enabled is absent.
                    sheet.bottomButton.setTextColor(
                        ColorStateList(
                            arrayOf<IntArray>(
                                intArrayOf() // Same color for every state
                            ),
                            intArrayOf(
                                ResourceUtils.getColorFromContext(sheet.context, R.color.sushi_white)
                            )
                        )
                    )

                    // Kept on the sheet so the running animation stays reachable. It is null when
                    // there is no progress container, in which case start is skipped.
                    sheet.currentAnimatorSet = sheet.progressContainer?.let { view ->
                        AnimatorUtil.fadeSlideInDefaults(
                            view = view,
                            yDistance = sheet.resources.getDimension(R.dimen.size_60)
                        )
                    }
                    sheet.currentAnimatorSet?.start()
                } else {
                    // A null payload only hides the progress container; the button tints and
                    // location views keep their earlier state.
                    sheet.progressContainer?.visibility = View.GONE
                }
            }
            15 -> {
                val data = event as UniversalRvData?

                sheet.snackbarContainer?.removeAllViews()
                // Both references are cleared before the type check, so a payload of any other
                // type leaves the container empty and both fields null.
                sheet.checkboxSnippet = null
                sheet.snippetViewHolder = null
                when (data) {
                    is CheckBoxSnippetType4Data -> {

                        // Only the checkbox path makes the container visible; the text path relies
                        // on its current visibility.
                        sheet.snackbarContainer?.visibility = View.VISIBLE

                        // No snippet is created without a context, but the margins and addView
                        // calls below still run with a null reference.
                        val snippet = sheet.context?.let { ZCheckboxType4Snippet(it) }
                        sheet.checkboxSnippet = snippet
                        snippet?.setData(data)

                        sheet.recyclerContainer?.let {
                            ViewUtils2.setMargins(it, bottom = R.dimen.dimen_0)
                        }

                        sheet.snackbarContainer?.let {
                            ViewUtils2.setMarginsAlt(it, bottom = R.dimen.sushi_spacing_base)
                        }

                        sheet.snackbarContainer?.addView(sheet.checkboxSnippet)

                        sheet.checkboxSnippet?.let {
                            ViewUtils2.setMargins(
                                it,
                                start = R.dimen.sushi_spacing_base,
                                end = R.dimen.sushi_spacing_base
                            )
                        }
                    }
                    is ZTextViewItemRendererData -> {
                        ViewUtils2.setMargins(sheet.bottomButtonContainer, top = R.dimen.sushi_spacing_base)

                        sheet.recyclerContainer?.let {
                            ViewUtils2.setMargins(it, bottom = R.dimen.dimen_0)
                        }

                        ViewUtils2.setMarginsAlt(sheet.bottomContainer, top = R.dimen.sushi_spacing_femto)

                        // The renderer is created fresh on each event and binds into a holder
                        // inflated with attachToRoot false, so the view is added to the container
                        // later, and only under the condition below.
                        val vr = ZTextViewItemVR()
                        val viewHolder = sheet.snackbarContainer?.let { parent ->
                            val itemView = LayoutInflater.from(parent.context)
                                .inflate(com.zomato.ui.lib.R.layout.item_res_text_generic, parent, false)

                            TextSnippetViewHolder(
                                itemView,
                                vr.interactionListener
                            )
                        }
                        sheet.snippetViewHolder = viewHolder
                        vr.bind(
                            data,
                            viewHolder
                        )

                        sheet.snippetViewHolder?.itemView?.let { view ->
                            val topRadius = data.topRadius ?: 0f
                            // Missing radii default to 0f, which gives square corners.
                            val bottomRadius = data.bottomRadius ?: 0f
                            val strokeColor = ViewUtils2.getColorOrNull(
                                view.context,
                                CollectionUtils.getItemOrNull(0, data.border?.colors)
                            )
                            // The border width is truncated to an Int, so 1.8 becomes 1.
                            val strokeWidth = data.border?.width?.toInt() ?: 0
                            val backgroundColor = ViewUtils2.getColorOrNull(
                                view.context,
                                data.bgColor
                            )

                            // When bgColor does not resolve, the text view is bound but never
                            // added to the container.
                            if (backgroundColor != null) {
                                // The stroke falls back to the background color when no border
                                // color resolves, so the border then matches the fill.
                                ViewUtils2.applyBackground(
                                    view,
                                    backgroundColor,
                                    floatArrayOf(
                                        topRadius,
                                        topRadius,
                                        topRadius,
                                        topRadius,
                                        bottomRadius,
                                        bottomRadius,
                                        bottomRadius,
                                        bottomRadius
                                    ),
                                    strokeColor ?: backgroundColor,
                                    strokeWidth,
                                    null,
                                    null
                                )

                                sheet.snackbarContainer?.addView(view)
                            }
                        }
                    }
                }
            }
            16 -> {
                val anchoringView = event as View
                // Anchoring work runs in a posted DeferredUiAction, so it happens after the
                // current message rather than during this call.
                sheet.recyclerView.post(DeferredUiAction(sheet, anchoringView, 5))
            }
            17 -> {
                val data = event as NitroOverlayData

                // The color comes from sheetData.bgColor and falls back to sheet.backgroundColor.
                // It is written into data before setItem so the overlay receives it.
                val backgroundColor = sheet.context
                    ?.let { ViewUtils2.resolveColorOrNull(it, sheet.sheetData?.bgColor) }
                    ?: sheet.backgroundColor
                data.backgroundColor = backgroundColor
                sheet.nitroOverlay?.setItem(data)

                // horizontalOffset selects the mode. Mode 1 sets the header and bottom button to
                // GONE; mode 2 makes them INVISIBLE so they keep their space. Any other value
                // hides only the overlay and leaves the other views as they are.
                when (data.horizontalOffset) {
                    1 -> {
                        sheet.recyclerView.visibility = View.INVISIBLE
                        sheet.recyclerContainer?.visibility = View.INVISIBLE
                        sheet.progressContainer?.visibility = View.GONE
                        sheet.tabSnippet?.visibility = View.GONE
                        sheet.bottomButton.visibility = View.GONE
                        sheet.header.visibility = View.GONE
                        sheet.nitroOverlay?.visibility = View.VISIBLE
                    }
                    2 -> {
                        sheet.recyclerView.visibility = View.INVISIBLE
                        sheet.recyclerContainer?.visibility = View.INVISIBLE
                        sheet.progressContainer?.visibility = View.GONE
                        sheet.tabSnippet?.visibility = View.GONE
                        sheet.header.visibility = View.INVISIBLE
                        sheet.bottomButton.visibility = View.INVISIBLE
                        sheet.nitroOverlay?.visibility = View.VISIBLE
                    }
                    else -> {
                        sheet.nitroOverlay?.visibility = View.GONE
                    }
                }
            }
            18 -> {
                // pair.first must be an ActionItemData; pair.second may be null.
                val pair = event as Pair<*, *>
                sheet.handleActionItem(
                    pair.first as ActionItemData,
                    pair.second as ApiCallCallback?
                )
            }
            19 -> {
                // Precedence is sheetData.bgColor first, then the event color. Only when neither
                // exists are the default background and a visible separator used.
                val data = event as ColorData?
                if (sheet.sheetData?.bgColor != null) {
                    sheet.applyBackgroundColor(sheet.sheetData?.bgColor)
                } else if (data != null) {
                    sheet.applyBackgroundColor(data)
                } else {
                    sheet.separator.visibility = View.VISIBLE

                    sheet.header.setBackgroundColor(sheet.backgroundColor)

                    sheet.container.setBackgroundColor(sheet.backgroundColor)
                }
            }
            20 -> {
                // Only an explicit true hides the keyboard; false and null do nothing.
                val hidekb = event as Boolean?
                if (hidekb == true) {
                    sheet.hideKeyboard()
                }
            }
            21 -> {
                // Adds a loader item at the end, or removes the existing one
                val showLoader = event as Boolean?
                val currentList = sheet.adapter?.items
                if (showLoader == true) {
                    sheet.adapter?.let {
                        val loaderHeight = AtomicLibInit.getDimensionOffset(R.dimen.size_500)
                        val loaderData = GenericLoaderData(loaderHeight)
                        // The insert position is the current item count, so the loader goes last.
                        // Each true event adds another loader without checking for an existing
                        // one.
                        it.insert(sheet.adapter?.items?.size ?: 0, loaderData)
                    }
                } else {
                    // Only the first loader found is removed on each false event.
                    val existingLoaderIndex = currentList?.indexOfFirst { it is GenericLoaderData }
                    if (existingLoaderIndex != null && existingLoaderIndex >= 0) {
                        sheet.adapter?.removeAt(existingLoaderIndex)
                    }
                }
            }
            22 -> {
                // Replaces everything from the given index on with the given items
                val dataPair = event as Pair<*, *>
                // For example, startIndex 3 with 10 items removes 7 items at indices 3 to 9, then
                // inserts the new list starting at index 3.
                val startIndex = (dataPair.first as Number).toInt()
                sheet.adapter?.let {
                    it.removeRange(
                        startIndex,
                        (sheet.adapter?.items?.size ?: 0) - startIndex
                    )
                }
                (dataPair.second as MutableList<UniversalRvData>?)?.let { list ->
                    sheet.adapter?.insertAll(startIndex, list)
                }
                // A full refresh runs on top of the adapter's own range calls.
                sheet.adapter?.notifyDataSetChanged()
            }
            23 -> {
                val list = event as MutableList<UniversalRvData>?
                sheet.adapter?.let {
                    // Appends after the current last item; a null list throws at !!.
                    it.insertAll(
                        it.items.size,
                        list!!
                    )
                }
            }
            24 -> {
                // A null value is passed straight to bindErrorState.
                val data = event as ErrorType1Data?
                sheet.bindErrorState(data)
            }
            25 -> {
                // Non-null cast: a null event throws rather than hiding the buttons.
                val isVisible = event as Boolean
                if (isVisible) {
                    // The container and the button are always given the same visibility.
                    sheet.crossButtonContainer.visibility = View.VISIBLE
                    sheet.crossButton.visibility = View.VISIBLE
                } else {
                    sheet.crossButtonContainer.visibility = View.GONE
                    sheet.crossButton.visibility = View.GONE
                }
            }
            else -> {
                // The event must be a RecyclerView. The posted runnable receives the sheet and the
                // value 25 and runs in a later main-thread message.
                val view = event as RecyclerView
                view.post(LoginTaskRunnable(sheet, 25))
            }
        }
    }
}
