/*
 * Turns click actions, given as ActionItemData payloads, into UI and system effects such as
 * network calls, toasts, dialogs, bottom sheets, intents and page dismissal. executeAction is the
 * entry point. It first records the interaction id, then branches on the runtime type of
 * actionData, and falls back to the string actionType when no payload type matches. Some branches
 * do the work inline; others call the helper methods below. Follow-up actions re-enter either
 * executeAction directly (action lists) or the click handler registered in TagRegistry under
 * commonsKitTag (dismissal, screenshot failure). commonsKitTag is passed along every path and
 * selects the Gson instance, Retrofit service, base url and click handler.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.provider.CalendarContract
import android.provider.Settings
import android.text.TextUtils
import android.util.TypedValue
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.reflect.TypeToken
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseClasses.Dismissible
import com.zomato.android.zcommons.clickAction.ClickActionListener
import com.zomato.android.zcommons.clickAction.FileDownloadShareHelper
import com.zomato.android.zcommons.datePicker.DatePickerActionData
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.dateRangePicker.models.DateSelection
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.genericsnippetslist.GenericSuccessPage
import com.zomato.android.zcommons.genericsnippetslist.GenericSuccessPageInitModel
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.android.zcommons.rating.RatingPopupData
import com.zomato.android.zcommons.rating.RatingPopupHelper
import com.zomato.android.zcommons.referralScratchCard.ScratchCardLauncher
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.zcaller.ZCallerLauncher
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.Strings
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.ShareActionData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.TriggerAnimationActionData
import com.zomato.ui.atomiclib.data.action.APICallMultiActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.AddContactActionItemData
import com.zomato.ui.atomiclib.data.action.ApiActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.action.UpdateCollectionsStateCallback
import com.zomato.ui.atomiclib.snippets.FloatingToastDialog
import com.zomato.ui.atomiclib.utils.AlertPopupHelper
import com.zomato.ui.lib.data.OpenDatePickerClickActionData
import com.zomato.ui.lib.data.action.ActionCallback
import com.zomato.ui.lib.data.action.ActionListener
import com.zomato.ui.lib.data.action.AddToCalendarData
import com.zomato.ui.lib.data.action.CallAction
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.lib.data.action.OpenGenericSuccessPageData
import com.zomato.ui.lib.data.action.PlayStoreActionData
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.ResultActionData
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.action.ToastDuration
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.action.UrlBrowserActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData
import com.zomato.ui.lib.utils.LottiePopUp
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ClickActionUtils {

    /**
     * Runs the nested action first, then tries to close the topmost sheet or fragment. The
     * activity is finished only when nothing was dismissed, so a page under an open sheet stays on
     * screen. Compare the "dismiss_sheet_and_page" branch of executeAction, which finishes in
     * every case.
     */
    @JvmStatic
    fun dismissPage(
        commonsKitTag: String,
        clickAction: ActionItemData?,
        context: Activity?,
        callback: ApiCallCallback?,
        callback3: ((ActionItemData?) -> Unit)?,
        flowContext: Context?,
        flowType: ClickActionListener
    ) {
        clickAction?.run {
            // The handler is looked up by tag on each call. If no handler is registered for
            // commonsKitTag, the nested action is skipped, but the dismissal below still runs.
            TagRegistry.getClickActionHandler(commonsKitTag)?.handleClickAction(
                this,
                context,
                callback,
                callback3,
                flowContext,
                flowType
            )
        }

        // Dismissal and finishing both use flowContext, not the context parameter. finish only
        // happens when flowContext is an AppCompatActivity.
        val isDismissedSheetAndFragment = dismissTopSheetOrFragment(flowContext)
        if (isDismissedSheetAndFragment.not()) {
            (flowContext as? AppCompatActivity)?.finish()
        }
    }

    /**
     * Searches the fragment tree depth-first for something to close. It returns true when a sheet
     * was dismissed or the activity is gone, and false otherwise. Example: an activity holds one
     * plain fragment whose child manager holds a bottom sheet that has no children and is not
     * Dismissible. The loop reaches the plain fragment, recurses into its children, dismisses the
     * sheet, and true propagates back up.
     */
    @JvmStatic
    fun dismissTopSheetOrFragment(
        context: Context?,
        fragmentManager: FragmentManager? = null
    ): Boolean {
        // Returns false for a non-AppCompatActivity context, so dismissPage then also skips
        // finish, because the same cast fails there.
        val activity = context as? AppCompatActivity ?: return false
        // Recursive calls pass a child manager. Only the top-level call uses the activity's
        // support manager.
        val fm = fragmentManager ?: activity.supportFragmentManager
        val fragmentList = fm.fragments
        // Walks the list backwards, so the last fragment in the list is tried first.
        for (i in fragmentList.size - 1 downTo 0) {
            val fragment = fragmentList[i]

            // When the activity is reported gone, returns true so callers treat the request as
            // handled and go no further.
            if (ActivityUtils.isActivityGone(activity)) {
                return true
            }

            // A bottom sheet ends the search whatever the outcome. Sheets nested inside it are
            // tried first, through its childFragmentManager.
            if (fragment is BottomSheetDialogFragment) {
                val isChildBottomSheetDismissed =
                    dismissTopSheetOrFragment(context, fragment.childFragmentManager)
                val dismissCallback = fragment as? Dismissible
                val canDismiss = dismissCallback?.canDismiss() == true
                // When none of the sheet's children was dismissed, the sheet is kept and false is
                // returned if it is a Dismissible whose canDismiss() is true, or if it still holds
                // child fragments. Otherwise the sheet is dismissed.
                if (isChildBottomSheetDismissed.not()) {
                    if (canDismiss || fragment.childFragmentManager.fragments.size != 0) {
                        return false
                    }
                    fragment.dismiss()
                }
                // Returns true both when a nested sheet was dismissed and when this sheet itself
                // was.
                return true
            }

            // Fragments that are not sheets are never removed here; only their children are
            // searched.
            if (dismissTopSheetOrFragment(context, fragment.childFragmentManager)) {
                return true
            }
        }
        return false
    }

    /**
     * Opens the calendar app's insert screen with begin and end times parsed from calendarData.
     * Nothing happens when the activity is finishing or destroyed, when either date is null, or
     * when either date fails to parse.
     */
    @JvmStatic
    fun addToCalendar(context: Context?, calendarData: AddToCalendarData) {
        val lContext = context as? AppCompatActivity
        // takeIf yields null for a finishing or destroyed activity, which skips the whole body.
        if (lContext != null && lContext.takeIf {
                val isActivityAlive = !it.isFinishing && !it.isDestroyed
                isActivityAlive
            } != null) {
            val startDate = calendarData.startDate
            val endDate = calendarData.endDate
            if (startDate != null && endDate != null) {
                var appropriateDateFormat = Calendar.getInstance()
                var appropriateEndDateFormat = Calendar.getInstance()
                // Both timestamps must match this pattern, including a numeric zone offset. A
                // string that does not match makes parse throw, the catch below logs it, and no
                // intent is sent.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
                try {
                    // The nested lets require both parse results to be non-null before any intent
                    // is built.
                    sdf.parse(startDate)?.let { date1 ->
                        appropriateDateFormat.time = date1

                        sdf.parse(endDate)?.let { date2 ->
                            appropriateEndDateFormat.time = date2
                            // EXTRA_EVENT_BEGIN_TIME and EXTRA_EVENT_END_TIME take epoch
                            // milliseconds, which is why the parsed dates go through
                            // Calendar.timeInMillis.
                            val intent = Intent(Intent.ACTION_INSERT)
                                .setData(CalendarContract.Events.CONTENT_URI)
                                .putExtra(
                                    CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                                    appropriateDateFormat.timeInMillis
                                )
                                .putExtra(
                                    CalendarContract.EXTRA_EVENT_END_TIME,
                                    appropriateEndDateFormat.timeInMillis
                                )
                            // Optional fields are only added when non-blank, so the calendar app
                            // keeps its own defaults for missing ones. subTitle is sent as the
                            // event location.
                            if (calendarData.title != null && !calendarData.title!!.isNullOrBlank()) {
                                intent.putExtra(CalendarContract.Events.TITLE, calendarData.title)
                            }
                            if (calendarData.subTitle != null && !calendarData.subTitle!!.isNullOrBlank()) {
                                intent.putExtra(CalendarContract.Events.EVENT_LOCATION, calendarData.subTitle)
                            }
                            if (calendarData.email != null && !calendarData.email.isNullOrBlank()) {
                                intent.putExtra(Intent.EXTRA_EMAIL, calendarData.email)
                            }
                            if (calendarData.note != null && !calendarData.note.isNullOrBlank()) {
                                intent.putExtra(CalendarContract.Events.DESCRIPTION, calendarData.note)
                            }

                            // resolveActivity checks that some app can handle the insert. If none
                            // can, a toast shows applicationNotFoundMessage, or the generic error
                            // string when that message is null.
                            if (intent.resolveActivity(lContext.packageManager) != null) {
                                context?.startActivity(intent)
                            } else {
                                val applicationNotFoundMessage =
                                    calendarData.applicationNotFoundMessage
                                        ?: lContext.getString(R.string.something_went_wrong)
                                Toast.makeText(
                                    context,
                                    applicationNotFoundMessage,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                        }
                    }
                } catch (e: java.lang.Exception) {
                    // Parse and launch errors are printed and handed to the UI library delegate,
                    // if one is set. They are not rethrown.
                    e.printStackTrace()
                    UiLibBridge.delegate?.logException(e)
                }
            }
        }
    }

    /**
     * Runs a list of actions in order. Each one goes through executeAction with the same contexts
     * and callbacks.
     */
    @JvmStatic
    fun runActionList(
        commonsKitTag: String,
        actionData: ActionItemData?,
        context: Activity?,
        callback: ApiCallCallback?,
        callback3: ((ActionItemData?) -> Unit)?,
        flowContext: Context?,
        flowType: ClickActionListener
    ) {
        // If actionData is not a List, the cast yields null and nothing runs. Null entries, and
        // entries that are not ActionItemData, are skipped.
        val list = actionData?.actionData as? List<Any?>
        list?.forEach {
            if (it != null && it is ActionItemData) {
                // executeAction's Boolean result is ignored, so an unhandled entry does not stop
                // the rest of the list.
                executeAction(
                    commonsKitTag,
                    it,
                    context,
                    callback,
                    callback3,
                    flowContext,
                    flowType
                )
            }
        }
    }

    /**
     * Takes a screenshot by posting a ScreenshotShareTask to the target view. The method needs a
     * ScreenshotActionData payload and a non-null flowContext, and returns silently without
     * either.
     */
    @JvmStatic
    fun captureScreenshot(
        commonsKitTag: String,
        actionData: ActionItemData?,
        context: Activity?,
        callback: ApiCallCallback?,
        callback3: ((ActionItemData?) -> Unit)?,
        flowContext: Context?,
        flowType: ClickActionListener
    ) {
        val screenshotActionData = actionData?.actionData as? ScreenshotActionData ?: return

        val lContext = flowContext ?: return
        try {
            // onStarted is signalled before the view is checked, so a later onFailure from this
            // method always follows it.
            callback?.onStarted()

            // The view is held weakly. get() returns null once it has been collected, and that
            // case takes the failure path below.
            screenshotActionData.view?.get()?.apply {
                // post queues the task on the view's UI-thread message queue, so it runs after the
                // work already pending there rather than inside this call.
                post(
                    ScreenshotShareTask(
                        this,
                        lContext,
                        callback,
                        screenshotActionData,
                        commonsKitTag,
                        callback3,
                        flowType
                    )
                )
            } ?:
            // run failure action if any set
            if (callback != null)
                // A non-null callback takes precedence: it receives onFailure(null, null), and
                // failureActionItemData is not run.
                callback.onFailure(null, null) else {
                screenshotActionData.failureActionItemData?.let {
                    TagRegistry.getClickActionHandler(commonsKitTag)?.handleClickAction(
                        it,
                        context,
                        callback,
                        callback3,
                        flowContext,
                        flowType
                    )
                }
            }

        } catch (e: Exception) {
            // Exceptions follow the same routing as a missing view, except that the registered
            // handler receives a null activity.
            if (callback != null)
                callback.onFailure(null, null) else {
                screenshotActionData.failureActionItemData?.let {
                    TagRegistry.getClickActionHandler(commonsKitTag)?.handleClickAction(
                        it,
                        null,
                        callback,
                        callback3,
                        flowContext,
                        flowType
                    )
                }
            }

            // The exception is logged only after the failure has been reported.
            UiLibBridge.delegate?.logException(e)
        }
    }

    /**
     * Shares text plus an optional image URL through LegacyUtils. The image size is worked out
     * differently depending on whether the payload carries an `image` object or a plain imageUrl.
     */
    @JvmStatic
    fun shareContent(
        context: Context?,
        clickAction: ActionItemData?
    ) {
        context ?: return
        val shareActionData = clickAction?.actionData as? ShareActionData
        shareActionData?.run {
            if (image != null) {
                // The shared text is text, a newline, then url. A null value in either appears as
                // the literal "null" in the string template.
                val text = "${this.text}\n${this.url}"
                val imageData = image
                val trackingData = this.trackingData
                if (imageData == null || TextUtils.isEmpty(imageData.url)) {
                    LegacyUtils.shareContent(context, text, "", null)
                } else {
                    val imageUrl = imageData.url
                    // The height is in dp and defaults to 100; the width is 1.2 times the height,
                    // and both are converted to pixels. Example: height 100 gives 120 x 100 dp,
                    // which is 240 x 200 px on a display with density 2.0.
                    val height =
                        if (imageData.height != null) imageData.height!!.toFloat() else 100f
                    val width = (1.2f * height).toInt()
                    val size = SimpleImageDimension(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            width.toFloat(),
                            ResourceUtils.getDisplayMetrics()
                        ).toInt(),
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            height,
                            ResourceUtils.getDisplayMetrics()
                        ).toInt()
                    )
                    // The image URL is swapped for the resized URL that the UI library delegate
                    // returns, and the payload's tracking data travels with the share.
                    LegacyUtils.shareContent(
                        context, text,
                        UiLibBridge.delegate!!.getResizedImageUrl(imageUrl, size), trackingData
                    )
                }
            } else {
                val text = "${this.text}\n${this.url}"
                var imageUrl = this.imageUrl
                // Without an image object, the URL is resized to the menu grid dimensions unless
                // shouldSkipImageCrop is true or the URL is empty. No tracking data is passed on
                // this path.
                if (shouldSkipImageCrop != true && !TextUtils.isEmpty(imageUrl)) {
                    val height =
                        ResourceUtils.getDimensionPixelSize(R.dimen.menu_grid_item_image_height_new)
                    val width =
                        ResourceUtils.getDimensionPixelSize(R.dimen.menu_grid_item_image_width_new)

                    imageUrl = UiLibBridge.delegate!!.getResizedImageUrl(imageUrl,
                        SimpleImageDimension(
                            width, height
                        )
                    )
                }
                LegacyUtils.shareContent(
                    context, text,
                    imageUrl, null
                )
            }
        }
    }

    /**
     * Posts form-style params to a decoded URL through GenericApiService and returns at once. The
     * result of the request is not reported to the caller.
     */
    @JvmStatic
    fun performApiCall(commonsKitTag: String, apiActionData: ApiActionData?) {
        // The params string is parsed as a flat string-to-string JSON map with the tag's Gson. A
        // null params string is replaced by an empty one first.
        val paramsType = object : TypeToken<Map<String, String>?>() {}.type
        val params = GsonProvider.getGson(commonsKitTag).fromJson<Map<String, String>>(
            CommonUtils.emptyIfNull(apiActionData?.params),
            paramsType
        )
        // A null or blank url ends the method before any service is created.
        if (apiActionData?.url == null || apiActionData.url.isNullOrBlank()) {
            return
        }
        val api = RetrofitHelper.createRetrofitService(GenericApiService::class.java,
            TagRegistry.getTagString(commonsKitTag)
        )
        // The url is URL-decoded before use, so percent-encoded urls in the payload are sent in
        // decoded form.
        val call = api.post(Strings.urlDecode(CommonUtils.emptyIfNull(apiActionData.url)), params!!)
        call.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (apiActionData?.completionListener != null) {
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                if (apiActionData?.completionListener != null) {
                }
            }
        })
    }

    /**
     * Shows DateRangePickerFragment pre-filled with up to two dates in yyyy-MM-dd format. With
     * neither date given, it falls back to the range from DateSelection built on the current time.
     * A date string that does not parse throws, the error is logged, and no picker appears at all.
     */
    @JvmStatic
    fun openDateRangePicker(
        context: Context?,
        startDate: String?,
        endDate: String?
    ) {
        context ?: return
        try {
            val dateList: ArrayList<Date> = ArrayList()
            // Each parsed date is added only when non-null, so supplying only startDate gives a
            // one-element list.
            val firstDate = if (startDate != null) SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(startDate) else null
            val secondDate = if (endDate != null) SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(endDate) else null
            if (firstDate != null) {
                dateList.add(firstDate)
            }
            if (secondDate != null) {
                dateList.add(secondDate)
            }

            val activity = context as? AppCompatActivity
            // The picker is only shown on a live AppCompatActivity. Any other context does
            // nothing.
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
                if (dateList.isEmpty()) {
                    val previousDateList = ArrayList<Date>()
                    // The start and end come from two separate DateSelection(Date()) instances.
                    // The end is added only when it is non-null.
                    previousDateList.add(DateSelection(Date()).startDate)
                    val fToDate = DateSelection(Date()).endDate
                    fToDate?.run {
                        previousDateList.add(this)
                    }
                    val pickerFragment: DateRangePickerFragment = DateRangePickerFragment.newInstance(
                        previousDateList
                    )
                    pickerFragment.show(supportFragmentManager, "DateRangePickerFragment")
                } else {
                    val pickerFragment: DateRangePickerFragment = DateRangePickerFragment.newInstance(
                        dateList
                    )
                    pickerFragment.show(supportFragmentManager, "DateRangePickerFragment")
                }
            }

        } catch (e: java.lang.Exception) {
            UiLibBridge.delegate?.logException(e)
        }
    }

    /**
     * Opens the payload's url with ACTION_VIEW. The launch goes through startActivitySafely, so a
     * device with no handler logs the error instead of throwing.
     */
    @JvmStatic
    fun openUrlInBrowser(context: Context?, clickAction: ActionItemData?) {
        context ?: return
        val data = clickAction?.actionData as? UrlBrowserActionData
        startActivitySafely(context, Intent(Intent.ACTION_VIEW, Uri.parse(data?.url)))
    }

    /**
     * Shows a BaseGenericBottomSheet under the tag "GenericBottomSheetV2", unless a sheet with
     * that tag is already added. context is preferred; activity is used only when context is not
     * an AppCompatActivity.
     */
    @JvmStatic
    fun showGenericBottomSheet(
        context: Context?,
        activity: Activity?,
        data: GenericBottomSheetData,
        commonsKitTag: String
    ) {
        val bottomSheetSuccessPageFragment: BaseGenericBottomSheet =
            BaseGenericBottomSheet.newInstance(
                data,
                commonsKitTag
            )
        // The sheet is cancelable when shouldDisableDimmingTap is null or false. Only an explicit
        // true makes tapping outside, or pressing back, leave it open.
        bottomSheetSuccessPageFragment.isCancelable =
            data.shouldDisableDimmingTap == null || data.shouldDisableDimmingTap == false
        var contextInternal = context as? AppCompatActivity
        if (contextInternal != null) {
            // A finishing or destroyed context activity clears contextInternal, and nothing is
            // shown. This case does not fall back to the activity parameter.
            contextInternal = if (!contextInternal.isFinishing && !contextInternal.isDestroyed) {
                contextInternal
            } else null
            if (contextInternal != null) {
                val existingFragment = contextInternal.supportFragmentManager.findFragmentByTag(
                    "GenericBottomSheetV2"
                )
                // isAdded != true covers both cases: no fragment under the tag (null), and a
                // fragment found but not added. In either case a new sheet is shown.
                if (existingFragment?.isAdded != true) {
                    bottomSheetSuccessPageFragment.show(
                        contextInternal.supportFragmentManager,
                        "GenericBottomSheetV2"
                    )
                }
            }
        } else {
            // Only reached when context is not an AppCompatActivity. The activity parameter then
            // gets the same liveness check and duplicate check.
            contextInternal = activity as? AppCompatActivity
            contextInternal = if (contextInternal?.isFinishing == false && contextInternal.isDestroyed == false) {
                contextInternal
            } else null
            if (contextInternal != null) {
                val existingFragment = contextInternal.supportFragmentManager.findFragmentByTag(
                    "GenericBottomSheetV2"
                )
                if (existingFragment?.isAdded != true) {
                    bottomSheetSuccessPageFragment.show(
                        contextInternal.supportFragmentManager,
                        "GenericBottomSheetV2"
                    )
                }
            }
        }
    }


    /**
     * Dispatches one click action and returns whether it was recognised. The result is true for
     * every payload type in the when and for every known actionType. It is false only when the
     * payload matches nothing and actionType is not one of the listed strings. Recognised actions
     * count as handled even when they do nothing, for example for lack of a usable context.
     */
    @JvmStatic
    fun executeAction(
        commonsKitTag: String,
        clickAction: ActionItemData?,
        callingActivity: Activity?,
        callback: ApiCallCallback?,
        callback3: ((ActionItemData?) -> Unit)?,
        flowContext: Context?,
        flowType: ClickActionListener
    ): Boolean {
        // Remember every interaction id that has been triggered
        clickAction?.interactionId?.let {
            // Copies the stored set into a new HashSet before adding the id and writing it back,
            // so the stored set object is not mutated in place. Because it is a set, a repeated id
            // is kept once.
            val myStringSet = BasePreferencesManager.getStringSet(
                "interaction_id",
                HashSet<String>()
            )
            val tempMutableSet = HashSet<String?>(myStringSet)
            tempMutableSet.add(it)
            BasePreferencesManager.putStringSet("interaction_id", tempMutableSet)
        }
        when (val actionData = clickAction?.actionData) {

            is APICallMultiActionData -> {
                // Progress goes to callback, or to flowContext when it implements
                // UpdateCollectionsStateCallback. onStarted fires before the url is checked.
                val callback2 = callback ?: (flowContext as? UpdateCollectionsStateCallback)
                callback2?.onStarted()
                if (actionData.url != null) {
                    // When shouldNotUseV2 is true, the url is treated as a path and prefixed with
                    // the base url resolved for the tag. Otherwise it is used exactly as given.
                    val url = if (true == actionData.shouldNotUseV2) {
                        "${CommonsUrlUtils.resolveUrl(commonsKitTag)}${actionData.url}"
                    } else {
                        actionData.url
                    }
                    if (!url.isNullOrEmpty()) {
                        // A null or blank body is replaced with "{}", so the parsing below always
                        // has a JSON object to work on.
                        val bodyString = if (null != actionData.body && !actionData.body.isNullOrBlank()) {
                            actionData.body
                        } else "{}"
                        val postbackParams = if (null != actionData.postbackParams
                            && !actionData.postbackParams.isNullOrBlank()) actionData.postbackParams
                        else null
                        // With postback params, the body is parsed into a LinkedHashMap, which
                        // keeps the key order, and "postback_params" is added, overwriting any
                        // existing key. The map is then re-serialised with the tag's Gson. Without
                        // them, the body is round-tripped through JSONObject, which throws
                        // JSONException out of this method for text that is not a JSON object.
                        val finalBodyString: String? = if (postbackParams != null) {
                            val bodyMap = BaseGsonParser.fromJson(
                                LinkedHashMap<String, Any?>().javaClass,
                                bodyString,
                                TagRegistry.getTagString(commonsKitTag)
                            ) as? LinkedHashMap<String, Any?>
                            bodyMap?.put("postback_params", postbackParams)
                            GsonProvider.getGson(commonsKitTag).toJson(bodyMap).toString()
                        } else {
                            val gson = JSONObject(bodyString)
                            gson.toString()
                        }

                        if (finalBodyString != null) {
                            val api = RetrofitHelper.createRetrofitService(
                                GenericApiService::class.java,
                                TagRegistry.getTagString(commonsKitTag)
                            )

                            // The callback receives both the resolved progress callback and the
                            // original callback, along with everything needed to run follow-up
                            // actions.
                            val apiCallback = MultiActionApiCallback(
                                actionData,
                                commonsKitTag, callback2, callingActivity, callback, callback3, flowContext, flowType
                            )

                            // A type of "POST", in any case, sends a form-encoded body built from
                            // the original bodyString. finalBodyString is not used, so
                            // postback_params do not reach form requests. Each value is cast to
                            // String, so a non-string value throws ClassCastException. Any other
                            // type, including null, sends finalBodyString as a JSON body.
                            if (actionData.type?.uppercase(Locale.ROOT) == "POST") {
                                val formBuilder = FormBody.Builder()
                                for (entry in ClickActionApiOnTapHelper.parseParamsJson(bodyString, commonsKitTag, null).entries) {
                                    formBuilder.add(entry.key, entry.value as String)
                                }
                                api.triggerAPIForm(url, formBuilder.build()).enqueue(apiCallback)
                            } else {
                                api.triggerAPI(
                                    url,
                                    RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), finalBodyString)
                                ).enqueue(apiCallback)
                            }
                        } else {
                            UiLibBridge.log("Request is null for $url")
                        }
                    }
                }
            }
            is RatingPopupData -> {
                (flowContext as? AppCompatActivity)?.let { lContext ->
                    if (!lContext.isFinishing && !lContext.isDestroyed) {
                        // The rating popup is only shown when flowContext is a live
                        // AppCompatActivity.
                        RatingPopupHelper.showRatingPopup(commonsKitTag, lContext, actionData)
                    }
                }
            }
            is PlayStoreActionData -> {
                val data = actionData
                val packageName: String?
                var rootPackageName: String? = data.url
                if (rootPackageName != null && !rootPackageName.isEmpty()
                ) {
                    try {
                        if (null != flowContext) {
                            packageName = flowContext.packageName
                            rootPackageName = "market://details?id=$packageName"
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(rootPackageName))
                            flowContext.startActivity(intent)
                        }
                    } catch (anfe: ActivityNotFoundException) {
                        // A device without a handler for market links raises
                        // ActivityNotFoundException, which is logged.
                        UiLibBridge.delegate?.logException(anfe)
                    }
                }

            }
            is DeeplinkActionData -> {
                // callingActivity is preferred over flowContext for opening the deep link. A null
                // url does nothing.
                val data = actionData
                val url = data.url
                if (null != url) {
                    if (null != callingActivity) {
                        val params = Bundle()
                        CommonsUtils.addDeeplinkParams(params, actionData)
                        // When addDeeplinkParams adds nothing, the empty bundle is passed as null.
                        LegacyUtils.openDeepLink(callingActivity, url, if (params.isEmpty) null else params)
                    } else if (null != flowContext) {
                        val params = Bundle()
                        CommonsUtils.addDeeplinkParams(params, actionData)
                        LegacyUtils.openDeepLink(flowContext, url, if (params.isEmpty) null else params)
                    }
                }
            }

            is ResultActionData -> {

                when (val actionData = clickAction?.actionData) {
                    is ResultActionData -> {

                        // Opens the system app-details settings screen for the package of the
                        // activity that ButtonViewBinder gets from flowContext.
                        // FLAG_ACTIVITY_NEW_TASK is added to the intent.
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                        val uri = Uri.fromParts(
                            "package",
                            ButtonViewBinder.getActivity(flowContext)?.packageName,
                            null
                        )
                        intent.data = uri

                        // The screen is only launched, and the follow-up run, when that activity
                        // exists and is neither finishing nor destroyed.
                        ButtonViewBinder.getActivity(flowContext)?.run {
                            if (!isFinishing && !isDestroyed) {
                                startActivity(intent)
                                executeAction(
                                    commonsKitTag,
                                    clickAction,
                                    this,
                                    callback,
                                    callback3,
                                    flowContext,
                                    flowType
                                )
                            }
                        }

                    }
                }

            }


            is DatePickerActionData -> {
                val data = actionData
                // Needs both a dateFormat and a flowContext. Without either, nothing is shown.
                if (data.dateFormat != null && flowContext != null) {
                    val clickActionItemData = clickAction?.interactionId
                    val c = Calendar.getInstance()
                    val format = SimpleDateFormat(data.dateFormat, Locale.US)
                    // The dialog starts on today's date. When selectedData parses with the
                    // payload's format in Locale.US, it starts on that date instead. A parse
                    // failure is logged and today is kept.
                    data.selectedData?.let {
                        try {
                            format.parse(it)
                                ?.let { date -> c.time = date }
                        } catch (e: Exception) {
                            UiLibBridge.delegate?.logException(e)
                        }
                    }
                    // The listener gets the same Calendar, format and interaction id, and formats
                    // the chosen date with the same pattern.
                    val listener = DateSetListener(
                        c,
                        flowContext,
                        format, clickActionItemData
                    )
                    val dialog = DatePickerDialog(
                        flowContext, listener,
                        c[Calendar.YEAR],
                        c[Calendar.MONTH],
                        c[Calendar.DAY_OF_MONTH]
                    )
                    // The maximum date is the dialog's starting date. Without selectedData, no day
                    // after today can be picked; with it, no day after the selected date can.
                    dialog.getDatePicker().setMaxDate(c.timeInMillis)
                    dialog.show()
                    // AlertDialog buttons only exist after show(), so the colouring has to come
                    // after that call.
                    val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)


                    val negetiveButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)

                    positiveButton.setTextColor(flowContext.resources.getColor(R.color.color_black))
                    negetiveButton.setTextColor(flowContext.resources.getColor(R.color.color_black))
                }

            }
            is ToastType2ActionData -> {
                // With a callingActivity, the floating toast is shown only if that activity is
                // alive, and uses ActionButtonClickListener. A dead callingActivity shows nothing
                // and does not fall back to flowContext. Only without a callingActivity is
                // flowContext used, with no liveness check and with ActionButtonClickHandler.
                val lFlowContext: Context?
                if (callingActivity != null) {
                    lFlowContext =
                        if (callingActivity.isFinishing || callingActivity.isDestroyed) null else callingActivity
                    if (lFlowContext != null) {
                        val data = actionData
                        val listener = ActionButtonClickListener(
                            commonsKitTag,
                            callingActivity,
                            callback,
                            callback3,
                            flowContext,
                            flowType
                        )
                        FloatingToastDialog.showOrReplace(
                            lFlowContext,
                            data, listener
                        )
                    }
                } else if (flowContext != null) {
                    lFlowContext = flowContext
                    val data = actionData
                    val listener = ActionButtonClickHandler(
                        commonsKitTag,
                        callingActivity,
                        callback,
                        callback3,
                        flowContext,
                        flowType
                    )
                    FloatingToastDialog.showOrReplace(
                        lFlowContext,
                        data, listener
                    )
                }

            }
            is AlertData -> AlertPopupHelper.showAlertDialogIfAllowed(
                actionData,
                flowContext,
                AlertActionListener(commonsKitTag, callingActivity, callback, callback3, flowContext, flowType)
            )

            is ShareActionData -> {
                // Sharing always uses flowContext here. Without one, shareContent returns
                // immediately.
                shareContent(flowContext, clickAction)
            }
            is ScratchCardDetailData -> {
                val activity = flowContext as? Activity
                activity?.let {
                    // The flag holds whether the activity is finishing or destroyed. The scratch
                    // card is launched only when it is false.
                    val fragmentAlreadyAdded =
                        it.isFinishing || it.isDestroyed
                    if (!fragmentAlreadyAdded) {
                        ScratchCardLauncher.launchScratchCard(it, clickAction, null, commonsKitTag)
                    }
                }
            }
            is GenericBottomSheetData -> {
                // flowContext is tried first, and callingActivity is used only when flowContext is
                // not an AppCompatActivity.
                showGenericBottomSheet(
                    flowContext,
                    callingActivity,
                    actionData,
                    commonsKitTag
                )
            }
            is CopyToClipboardData -> {
                (flowContext ?: callingActivity)?.let {
                    // flowContext is preferred, with callingActivity as the fallback. When
                    // shouldHideToast is true, an empty string is passed instead of the "copied"
                    // message.
                    CommonsUtils.copyTextToClipboard(
                        it,
                        actionData.text,
                        if (true != actionData.shouldHideToast) ResourceUtils.getString(
                            R.string.copied_text
                        ) else ""
                    )
                }
            }
            is OpenGenericListingPageAction -> {
                val data = actionData
                // flowContext is passed on as is, even when null. The url, post params and body
                // all come from the nested apiCallActionData.
                GenericListingActivity.start(
                    flowContext,
                    data.apiCallActionData?.url,
                    data.apiCallActionData?.postParams,
                    data.headerData,
                    data.apiCallActionData?.postBody,
                    data.bgColorData,
                    commonsKitTag
                )
            }
            is ToastActionData -> {
                val data = actionData
                // message takes precedence over title text. When both are null or blank, nothing
                // is shown and nothing is tracked.
                val toastMessage =
                    if (data.message != null) data.message
                    else data.title?.text

                if (toastMessage.isNullOrBlank().not()) {
                    val activity = ButtonViewBinder.getActivity(flowContext)
                    activity?.let {
                        if (!it.isFinishing && !it.isDestroyed) {
                            // When shouldProvideFeedback is true, the device vibrates for 300 ms
                            // before the toast. The toast is LENGTH_LONG only when duration is
                            // ToastDuration.LONG; anything else, including null, gives
                            // LENGTH_SHORT.
                            if (data.shouldProvideFeedback == true) {
                                val vibe = flowContext?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                                vibe?.vibrate(300)
                            }
                            Toast.makeText(
                                flowContext,
                                toastMessage,
                                if (ToastDuration.LONG == actionData.duration) {
                                    Toast.LENGTH_LONG
                                } else {
                                    Toast.LENGTH_SHORT
                                }
                            ).show()
                        }
                    }
                    // Tracking depends only on a delegate being set, so it runs even when the
                    // activity was dead and no toast appeared.
                    if (UiLibBridge.delegate != null)
                        AnalyticsTrackingProvider().trackToast(actionData)
                }

            }
            is OpenDatePickerClickActionData -> {
                // flowContext is preferred, with callingActivity as the fallback. The picker is
                // pre-filled with the payload's dates when they are present.
                val lContext = flowContext ?: callingActivity
                openDateRangePicker(
                    lContext,
                    actionData?.startDate,
                    actionData?.endDate
                )
            }
            is DownloadFileAndShareActionData -> {
                FileDownloadShareHelper.downloadAndShare(flowContext, actionData)
            }
            is ScrollToItemActionData -> {
                (flowContext as? AutoScrollCallback)?.scrollToItem(
                    actionData
                )
            }

            is ApiCallActionData -> {
                // Only a weak reference to the activity is handed over, so the helper can reach it
                // without holding it strongly while the call is pending. callback receives the
                // network call events.
                val onApiCallback = callback
                var weakActivity: WeakReference<Activity>? = null
                if (flowContext is Activity) {
                    weakActivity = WeakReference(flowContext)
                }
                ClickActionApiOnTapHelper.triggerNetworkCall(commonsKitTag,
                    actionData, networkCallActions = onApiCallback, context = flowContext,
                    contextRef = weakActivity)
            }

            is CallAction -> {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call, so no call permission is involved. A null number gives an empty "tel:"
                // URI.
                val lContext = flowContext ?: callingActivity
                (lContext as? AppCompatActivity)?.let { activity ->
                    try {
                        val launcher = ZCallerLauncher(activity, actionData.number, -1)
                        val phoneNumber = actionData.number ?: ""
                        val uri = Uri.fromParts("tel", phoneNumber, null)
                        val dialIntent = Intent(Intent.ACTION_DIAL, uri)
                        launcher.activity.startActivity(dialIntent)
                    } catch (e: ActivityNotFoundException) {
                        UiLibBridge.delegate?.logException(e)
                    }
                }
            }

            is AddToCalendarData -> {
                // flowContext is preferred, with callingActivity as the fallback. addToCalendar
                // returns silently unless this is a live AppCompatActivity.
                addToCalendar(
                    flowContext ?: callingActivity,
                    actionData
                )
            }
            is UpdateSnippetActionData -> {
                (flowContext as? ActionListener)?.perform()
            }
            is RemoveSnippetItemActionData -> {
                (flowContext as? ActionCallback)?.perform()
            }
            is ScreenshotActionData -> {
                // Passes through the full context and callback set, so a screenshot failure can
                // run its own failure action.
                captureScreenshot(commonsKitTag,
                    clickAction,
                    callingActivity,
                    callback,
                    callback3,
                    flowContext,
                    flowType)
            }
            is OpenGenericSuccessPageData -> {
                // The success page is started with an "init_model" extra holding the page model.
                // The model takes its tracking data from the payload just before launch.
                val lContext = flowContext ?: callingActivity
                val genericSuccessPageInitModel = GenericSuccessPageInitModel(
                    actionData.bgImage,
                    actionData.startUIConfig,
                    actionData.endUIConfig,
                    actionData.successActionItemData)
                lContext?.let {
                    genericSuccessPageInitModel.extractAndSaveBaseTrackingData(actionData)
                    val intent = Intent(it, GenericSuccessPage::class.java)
                    intent.putExtra("init_model", genericSuccessPageInitModel)
                    // Stores the tag on the intent, so the launched page uses the same
                    // commonsKitTag-scoped setup as this call.
                    BaseAppCompactActivity.setCurrentTag(commonsKitTag, intent)
                    startActivitySafely(it, intent)
                }
            }
            is AddContactActionItemData -> {
                (flowContext as? Activity)?.let {
                    // Picks a phone-number row from the contacts provider. The choice comes back
                    // to the activity's onActivityResult with request code 1001.
                    val intent = Intent(Intent.ACTION_PICK, Uri.parse("content://contacts")).apply {
                        type = "vnd.android.cursor.dir/phone_v2"
                    }
                    // The picker is only started when some app resolves the intent, so a device
                    // without one does nothing.
                    if (intent.resolveActivity(it.packageManager) != null) {
                        it.startActivityForResult(intent, 1001)
                    }
                }
            }

            is TriggerAnimationActionData -> {
                (flowContext as? AppCompatActivity)
                    ?.takeIf { lContext -> lContext.let { !it.isFinishing && !it.isDestroyed } }
                    ?.run {
                        // The popup is registered as a lifecycle observer of the activity before
                        // it is shown.
                        val handler = LottiePopUp.ActivityPopUpHelper(WeakReference(this))
                        handler.popup.actionData = actionData
                        this.lifecycle.addObserver(handler.popup)
                        handler.show()
                    }
            }
            else -> {

                // Payloads that match no type above are routed by the actionType string instead.
                when (clickAction?.actionType) {
                    "dismiss_sheet_and_page" -> {
                        // Unlike dismissPage, this finishes flowContext whether or not a sheet was
                        // dismissed.
                        dismissTopSheetOrFragment(flowContext)
                        (flowContext as? AppCompatActivity)?.finish()
                        return true
                    }

                    "open_date_range_picker" -> {
                        openDateRangePicker(flowContext, null, null)
                    }

                    "api" -> {
                        // The payload is used only when it is an ApiActionData; otherwise null is
                        // passed, and performApiCall returns because it has no url.
                        var apiActionData: ApiActionData? = null
                        if (clickAction?.actionData is ApiActionData) {
                            apiActionData = clickAction.actionData as ApiActionData?

                        }
                        // performApiCall sends the request asynchronously, so true is returned
                        // before the network call finishes.
                        performApiCall(commonsKitTag, apiActionData)
                        return true
                    }
                    "dismiss_page" -> {
                        dismissPage(
                            commonsKitTag,
                            clickAction,
                            callingActivity,
                            callback,
                            callback3,
                            flowContext,
                            flowType
                        )
                        return true
                    }
                    "show_toast" -> showToast(
                        flowContext ?: callingActivity,
                        clickAction
                    )
                    "action_list" -> runActionList(
                        commonsKitTag,
                        clickAction,
                        callingActivity,
                        callback,
                        callback3,
                        flowContext,
                        flowType
                    )
                    "url_in_browser" -> openUrlInBrowser(
                        flowContext ?: callingActivity,
                        clickAction
                    )
                    else -> return false
                }
            }
        }
        return true
    }

    /**
     * A simpler toast than the ToastActionData branch of executeAction: always LENGTH_SHORT, with
     * no vibration, no tracking and no check that the activity is alive.
     */
    @JvmStatic
    fun showToast(
        context: Context?,
        clickAction: ActionItemData?
    ) {
        context ?: return
        val toastActionData = clickAction?.actionData as? ToastActionData
        val toastMessage =
            if(toastActionData?.message != null) toastActionData.message
            else toastActionData?.title?.text

        // Shows nothing when the payload is not a ToastActionData, or when both message and title
        // text are null or blank.
        toastMessage?.takeIf {
            it.isNullOrBlank().not()
        }?.run {
            Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Starts an intent without throwing. When the context is not backed by an activity,
     * FLAG_ACTIVITY_NEW_TASK is added, which Android requires for starts from non-activity
     * contexts.
     */
    @JvmStatic
    fun startActivitySafely(context: Context, intent: Intent) {
        if (ButtonViewBinder.getActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(
                intent
            )
        } catch (e: Exception) {
            // Launch failures such as ActivityNotFoundException are logged and swallowed, so
            // callers never see them.
            UiLibBridge.delegate?.logException(e)
        }
    }
}
