/*
 * Routes a print preview fragment's observer callbacks through one class. Each instance is built
 * with a case index, and invoke casts its single argument to the type that case expects, then acts
 * on the fragment's binding, view models and job map. Case 0 is a predicate over pending configs.
 * Cases 1, 5 and the default toggle parts of the bottom sheet, and case 6 binds the screen
 * response. Cases 2, 3, 4, 7 and 8 push data or actions into a store, jobs, action handlers or the
 * view model. Shared state lives on the fragment, except the per-lifecycle page positions kept in
 * the companion object.
 */
package com.daldelia.quickdelivery.ui.screens.print.views

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.actions.SubscriberAction
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.state.SubscriberState
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.utils.SubscriberUtils
import com.calvizo.calvizoCommonsKit.models.subscribers.SubscriberMap
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PhotoPrintConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.calvizo.calvizoCommonsKit.ui.toolbar.setClickListeners
import com.calvizo.calvizoCommonsKit.ui.toolbar.setTitleText
import com.calvizo.calvizoCommonsKit.utils.extensions.collectWithLifecycle
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.SliderCardCallbacks
import com.daldelia.quickdelivery.base.action.ActionBranchCallback
import com.calvizo.calvizoCommonsKit.utils.extensions.showIf
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.daldelia.blinkitanalytics.ImpressionAnalytics
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.action.blinkitaction.UpdatePrintConfigDataRequest
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.databinding.BottomSheetLayoutBinding
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.print.models.PrintActivityResponse
import com.daldelia.quickdelivery.ui.screens.print.utils.PrintWidgetFactory
import com.daldelia.quickdelivery.ui.widgets.BType228Data
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import java.util.WeakHashMap
import kotlinx.coroutines.Job

/**
 * Observer callbacks of [CalvizoPrintPreviewFragment]; [caseIndex] selects which one runs.
 */
class PrintPreviewObserver(
    private val fragment: CalvizoPrintPreviewFragment,
    private val caseIndex: Int
) : Function1<Any?, Any> {
    /**
     * Returns Any so that case 0 can yield a Boolean while every other case yields Unit. Each case
     * casts p1 to its own expected class, so a payload of another class throws ClassCastException
     * at that cast.
     */
    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            0 -> {
                val config = p1 as PrintConfig
                val pPC = fragment.pendingPrintConfigs
                // True when a pending config already carries the same printId. An empty pending
                // list gives false.
                pPC.any { it.printId == config.printId }
            }

            1 -> {
                // Only an explicit true hides anything. False or null leaves the toolbar and
                // content as they are.
                if (p1 == true) {
                    (fragment.binding as BottomSheetLayoutBinding).apply {
                        headerLayout.vgToolbar.isVisible = false
                        contentLayout.isVisible = false
                        // Resetting the event to false after handling it means a LiveData that
                        // replays its last value to a new observer does not hide the views again.
                        fragment.previewViewModel.errorEventLD.setValue(false)
                    }
                }
                Unit
            }

            2 -> {
                // Only an explicit true from the login check dispatches. While logged in, a null
                // list fails at the !! below.
                val updatedConfigs = p1 as List<PrintConfig>?
                if (QuickDeliveryLib.isUserLoggedIn() == true) {
                    // The whole list is upserted under the single key PRINT, so each dispatch
                    // replaces the print entry rather than adding to it.
                    getDefaultPreferencesManager().dispatch(
                        SubscriberAction.Upsert(
                            "PRINT",
                            SubscriberState.SubscriberData(updaterData = updatedConfigs!!)
                        )
                    )
                }
                Unit
            }

            3 -> {
                // A null map does nothing, so existing jobs keep running.
                val updatedSubscribers = p1 as LinkedHashMap<String, SubscriberMap>?
                updatedSubscribers?.let { subscribers ->
                    val subscriberUtils = SubscriberUtils()
                    val updatedJobs = WeakHashMap<String, Job>()

                    // Each scope in the update first loses its old job, so two collectors never
                    // run for one scope. Example: pending {A, B}, update {A, C}. A is cancelled
                    // and rebuilt, C is created, and B is left in pendingJobs for the sweep below.
                    for ((scopeId, data) in subscribers) {
                        val existingJob = fragment.pendingJobs[scopeId]
                        existingJob?.cancel()
                        fragment.pendingJobs.remove(scopeId)

                        val scope = subscriberUtils.handleSubscriberScopeType(
                            scopeId, fragment, fragment.viewLifecycleOwner
                        ) {
                            // Every emission of the scope is handed to an ActionBranchCallback
                            // bound to this fragment and the scope's SubscriberMap.
                            ActionBranchCallback(15, fragment, data).invoke(it)
                        }

                        updatedJobs[scopeId] = scope
                    }

                    // Whatever is still pending here belongs to scopes missing from the update.
                    // Those jobs are cancelled before the map is swapped for the new jobs.
                    fragment.pendingJobs.values.forEach { it?.cancel() }
                    fragment.pendingJobs.clear()
                    fragment.pendingJobs.putAll(updatedJobs)
                }
                Unit
            }

            4 -> {
                // The pair is (hasError, message). When hasError is false, the case does nothing.
                val (hasError, message) = p1 as Pair<Boolean, String?>
                if (hasError) {
                    val actions = PrintWidgetFactory.buildRetryButtons()
                    // The count text comes from the print type and the number of selected file
                    // URIs, and it fills the placeholder in both the title and the subtitle
                    // string.
                    var extraInfo = fragment.printManagerLazy.value.getFileCountText(
                        fragment.printType,
                        fragment.selectedFileUris.size
                    )
                    // The bottom sheet shows the formatted title and subtitle, the raw message and
                    // the retry buttons built above.
                    fragment.executeActions(
                        PrintWidgetFactory.buildUploadBottomSheetAction(
                            ResourceUtils.getFormattedString(
                                R.string.general_error_title,
                                extraInfo
                            )!!,
                            ResourceUtils.getFormattedString(R.string.general_error_subtitle, extraInfo)!!,
                            message,
                            actions
                        )
                    )
                    // Clears the upload error once the sheet is shown. If that reset comes back
                    // through this observer, hasError is false and nothing is shown a second time.
                    fragment.uploadFilesViewModelLazy.value.setUploadError(false, "")
                }
                Unit
            }

            5 -> {
                // True means loading: the group shows. False restores the content.
                val visible = p1 as Boolean
                (fragment.binding as BottomSheetLayoutBinding).apply {
                    if (visible) {
                        group.isVisible = true
                        // isInvisible keeps the pricing row and the button in the layout while
                        // hidden, so the sheet keeps its height during loading.
                        pageCountAndPricing.isInvisible = true
                        bottomButton.isInvisible = true
                    } else {
                        group.isVisible = false
                        contentLayout.isVisible = true
                        // The pricing row shows only once at least one page is counted. With zero
                        // pages it stays hidden.
                        pageCountAndPricing.showIf(fragment.previewViewModel.pages > 0)
                        bottomButton.isVisible = true
                    }
                }
                Unit
            }

            6 -> {
                val data = p1 as PrintActivityResponse?
                (fragment.binding as BottomSheetLayoutBinding).apply {
                    // Populate toolbar data
                    val toolBarData = CommonUtils.getOrNull(0, data?.toolbarConfig?.rightIconsData)
                    // Only the first right icon of the toolbar config is used. When the list is
                    // missing or empty, the toolbar is left untouched.
                    toolBarData?.let { toolBarIconData ->
                        headerLayout.vgToolbar.isVisible = true
                        headerLayout.setTitleText(ResourceUtils.getString(R.string.print_preview_toolbar_title))
                        toolBarIconData.title?.let { title ->
                            headerLayout.tvToolbarRightTitle.setTextData(
                                ZTextData.Companion.create(
                                    34,
                                    title,
                                    textColorAttr = com.calvizo.calvizoCommonsKit.R.attr.themeColor500
                                )
                            )
                        }
                        // The add icon takes its color from the title's color, and that color is
                        // null when there is no title.
                        headerLayout.ivToolbarRightIcon2.setIconData(
                            IconData(
                                ResourceUtils.getString(R.string.qd_add_icon),
                                null,
                                null,
                                toolBarIconData.title?.color
                            )
                        )
                        // Toolbar clicks go to a SliderCardCallbacks built from this fragment and
                        // the same icon data.
                        headerLayout.setClickListeners(
                            SliderCardCallbacks(fragment, toolBarIconData)
                        )
                    }

                    // Populate file constraints data
                    val fileConstraints = data?.fileConstraints
                    // Missing constraints fall back to 25 for file size, 15 files and 200 pages. A
                    // response without fileConstraints uses all three defaults.
                    fragment.maxFileSize = fileConstraints?.maxFileSize ?: 25
                    fragment.maxFileCount = fileConstraints?.maxFileCount ?: 15
                    fragment.maxPages = fileConstraints?.maxPageCount ?: 200

                    // Bottom CTA populate
                    data?.objects?.forEach {
                        // Every BType228Data object with button data rebinds the same button and
                        // replaces its listener, so the last such object in the list decides the
                        // bottom CTA.
                        if (it.data is BType228Data) {
                            it.data.buttonData?.let { buttonData ->
                                bottomButton.isVisible = true
                                bottomButton.setButtonData(buttonData)
                                // The action list is captured at bind time. A click runs its
                                // actions in list order, and a null list makes the click do
                                // nothing.
                                val actions = buttonData.secondaryClickActions
                                bottomButton.setOnClickListener {
                                    actions?.forEach { action ->
                                        ActionManager.handleAction(fragment.context, action)
                                    }
                                }
                            }
                        }
                    }
                }
                Unit
            }

            7 -> {
                val photoPrintConfig = p1 as PhotoPrintConfig?

                val printId = photoPrintConfig?.printConfig?.printId
                // The position is the index of the config whose printId matches. A null
                // printConfigs list gives 0, and no match gives -1 from indexOfFirst. Example: ids
                // [a, b, c] and printId b give 1.
                val position =
                    fragment.printConfigs?.indexOfFirst { it.printId == printId } ?: 0

                // Flags that a single-page reload is owed. The collector clears the flag after
                // reloading.
                fragment.adapterUpdatePending = true
                // Collection starts before updatePrintConfigData is called, so an update that the
                // call emits at once is not missed. One collector runs per view lifecycle and
                // reloads the page of the latest update.
                val owner = fragment.viewLifecycleOwner
                // put returns the previous position for this owner. Only the first update of a
                // view lifecycle finds null and starts the collector, and later updates only
                // overwrite the stored position.
                if (pendingPositions.put(owner, position) == null) {
                    fragment.previewViewModel.universalListUpdateFlow.collectWithLifecycle(
                        owner = owner
                    ) {
                        // The position is read when the update arrives, not when the collector
                        // starts. The captured position is used only when the owner's entry is
                        // gone.
                        fragment.reloadSinglePage(pendingPositions[owner] ?: position)
                        fragment.adapterUpdatePending = false
                    }
                }

                // A missing aiEnhancementEnabled is sent as false. The other fields pass through
                // as null when the payload or its fields are null.
                fragment.previewViewModel.updatePrintConfigData(
                    UpdatePrintConfigDataRequest(
                        printConfig = photoPrintConfig?.printConfig,
                        cropProps = photoPrintConfig?.cropProps,
                        choiceType = photoPrintConfig?.choiceType,
                        priceConfig = photoPrintConfig?.priceConfig,
                        rotationDegree = photoPrintConfig?.rotationDegree,
                        printConfigList = photoPrintConfig?.printConfigList,
                        aiEnhancementEnabled = photoPrintConfig?.aiEnhancementEnabled
                            ?: false,
                        selectedBgOption = photoPrintConfig?.selectedBgOption
                    )
                )
                Unit
            }

            8 -> {
                // The action item is handed straight to ActionManager with the fragment's context.
                val itemData = p1 as ActionItemData
                ActionManager.handleAction(
                    fragment.context,
                    itemData
                )
                Unit
            }

            else -> {
                // Only an explicit true shows the price summary. False and null both take the
                // loading branch below.
                val visible = p1 as Boolean?
                if (visible == true) {
                    (fragment.binding as BottomSheetLayoutBinding).apply {
                        contentLayout.isVisible = true
                        // As in case 5, the pricing row appears only when the page count is above
                        // zero.
                        pageCountAndPricing.showIf(fragment.previewViewModel.pages > 0)
                        subtitleText.setTextData(
                            ZTextData.Companion.create(
                                22,
                                TextData(
                                    fragment.previewViewModel.priceConfig?.priceTitle?.text,
                                    ColorData("grey", "700")
                                )
                            )
                        )
                        // The footer is set only when a total price exists. It shows the rupee
                        // string followed by the total as an Int, so 120 is rendered as the rupee
                        // string then 120.
                        fragment.previewViewModel.priceConfig?.totalPrice?.toInt()?.let {
                            footerText.setTextData(
                                ZTextData.Companion.create(
                                    44,
                                    TextData(
                                        ResourceUtils.getString(R.string.rupee) + it,
                                        ColorData("grey", "900")
                                    )
                                )
                            )
                        }
                        // Impression for footer strip
                        ImpressionAnalytics.trackImpression(
                            hashMapOf("event_name" to AnalyticsEvent.CartFooterStripShown.event)
                        )
                        // The divider and info strip are bound on every show, and the impression
                        // above is also tracked on every show.
                        divider.isVisible = true
                        titleText.setTextData(
                            ZTextData.Companion.create(
                                22,
                                fragment.previewViewModel.infoStrip?.title
                            )
                        )
                        imageView.setImageData(fragment.previewViewModel.infoStrip?.leftImage)

                        // Hides the loading group after the content has been bound.
                        group.isVisible = false

                        // The preview scroll runs once. Clearing previewOpened stops later shows
                        // from scrolling back to initialConfigCount.
                        if (fragment.previewOpened) {
                            fragment.scrollToImagePreview(fragment.initialConfigCount)
                            fragment.previewOpened = false
                        }
                    }
                } else {
                    (fragment.binding as BottomSheetLayoutBinding).apply {
                        // Shows the loading group and keeps the pricing row's space in the layout
                        // while it is hidden.
                        group.isVisible = true
                        pageCountAndPricing.isInvisible = true
                    }
                }
                Unit
            }
        }
    }

    companion object {
        // Page position of the latest photo print config update per view lifecycle; a new
        // observer is built for each update, so this is kept here.
        private val pendingPositions = WeakHashMap<LifecycleOwner, Int>()
    }
}
