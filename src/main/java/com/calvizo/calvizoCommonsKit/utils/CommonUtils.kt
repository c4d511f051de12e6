/*
 * Gathers stateless helpers used across the kit's screens: parsing server strings (spacing lists,
 * alignments, JSON), building layout and colour values, launching intents, reading contacts, and
 * showing two kinds of snackbar over whichever activity ActivityStack reports as current. Most
 * helpers read app resources through ResourceUtils and settings through CommonsKitConfig and
 * RemoteConfigUtils rather than through passed-in state. The object also holds process-wide
 * mutable state (isFlagSet, currentModel and the CommonsKitConfig.initialized flag set by
 * triggerAppInit) that any caller can read or change, with no synchronisation. The custom snackbar
 * path runs in a fixed order: bind the toast layout, find a host fragment view, walk up to a
 * suitable parent, build the Snackbar, then adjust its layout, strip its behaviour on first draw,
 * animate and show.
 */
package com.calvizo.calvizoCommonsKit.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.base.utility.stack.activity.ActivityStack
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.databinding.CustomToastBinding
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.init.interfaces.RefreshCallback
import com.calvizo.calvizoCommonsKit.models.ContactData
import com.calvizo.calvizoCommonsKit.models.base.QDBaseModel
import com.calvizo.calvizoCommonsKit.ui.spacing.models.SpacingConfigModel
import com.calvizo.calvizoCommonsKit.utils.extensions.getFirstVisibleItemPosition
import com.calvizo.base.core.extensions.getLastVisibleItemPosition
import com.calvizo.calvizoCommonsKit.utils.extensions.logToAnalytics
import com.calvizo.calvizoCommonsKit.utils.extensions.resolveSpacingDimen
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.calvizo.consumerappsdk.utils.RemoteConfigUtils
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.jumbo.tables.error.helper.MediaSizeErrorEventFactory
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.lib.utils.ViewVisibilityProvider
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

object CommonUtils {

    /**
     * The default spacing of a snippet's content, in pixels.
     */
    val defaultPadding: Int
        get() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    /**
     * Takes the integer before the first underscore; "12_abc" gives 12, "12" gives 12, while
     * "abc_1", an empty string and null all give 0.
     */
    fun String?.parseUnderscoreInt(): Int = this?.split("_")?.getOrNull(0)?.toIntOrNull() ?: 0

    /**
     * Runs [block] with [context]; without a context (a detached screen) nothing runs.
     */
    fun runWithContext(context: Context?, block: (Context) -> Unit) {
        // The block gets the non-null context, so it can use it without its own null check.
        context?.let(block)
    }

    fun ViewVisibilityProvider?.resolveVisibleSize(
        isReserveSpace: Boolean,
        fallback: Int?,
    ): Int = when {
        // Reserves space only when the provider's LiveData currently holds true and the caller
        // asked for it. A null provider, a null or false value, or isReserveSpace false all fall
        // through to the fallback.
        this?.getViewVisibilityLD()?.value == true && isReserveSpace -> {
            // Reserved size is the library's size_64 dimension, read as a pixel offset.
            ResourceUtils.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.size_64)
        }

        else -> fallback ?: 0
    }

    /**
     * Argument form of the receiver [resolveVisibleSize]: the reserved bottom size when
     * [viewVisibilityProvider] reports its view visible and [isLocalParams] asks for the space,
     * else [stickyPosition], else 0.
     */
    @JvmName("resolveVisibleSizeFor")
    fun resolveVisibleSize(
        viewVisibilityProvider: ViewVisibilityProvider?,
        isLocalParams: Boolean,
        stickyPosition: Int?,
    ): Int = viewVisibilityProvider.resolveVisibleSize(isLocalParams, stickyPosition)

    /**
     * Whether this event ends a single tap: the finger lifts before a long press would have
     * started.
     */
    fun MotionEvent.isSingleTap(): Boolean =
        actionMasked == MotionEvent.ACTION_UP && eventTime - downTime < ViewConfiguration.getLongPressTimeout()

    /**
     * The three parsed values go to SpacingConfigModel unchanged, in the order read. For example,
     * "8,4,0,12" gives 8, 4 and 12. Any parse failure yields null rather than throwing.
     */
    fun parseSpacing(spacing: String): SpacingConfigModel? = try {
        spacing.parseSpacingTriple()?.let { splitSpacing ->
            SpacingConfigModel(
                splitSpacing.first,
                splitSpacing.second,
                splitSpacing.third,
            )
        }
    } catch (e: Exception) {
        Timber.d(e)
        null
    }

    /**
     * Same parse as parseSpacing, but each value is taken as dp and converted to pixels for the
     * current density.
     */
    fun parseScaledSpacing(spacing: String): SpacingConfigModel? = try {
        spacing.parseSpacingTriple()?.let { splitSpacing ->
            SpacingConfigModel(
                ViewUtils2.dpToPx(splitSpacing.first),
                ViewUtils2.dpToPx(splitSpacing.second),
                ViewUtils2.dpToPx(splitSpacing.third),
            )
        }
    } catch (e: Exception) {
        Timber.d(e)
        null
    }

    // Reads the first, second and fourth comma separated values
    private fun String.parseSpacingTriple(): Triple<Int, Int, Int>? = try {
        // Every value must be an integer and at least four must be present. A non-number throws
        // NumberFormatException and "8,4,0" throws at get(3); both are caught below and return
        // null. Values after the fourth are ignored.
        with(this.split(",").map { it.toInt() }) {
            Triple(get(0), get(1), get(3))
        }
    } catch (e: Exception) {
        Timber.d(e)
        null
    }

    /**
     * Resolved on first read and then kept for the life of the process, so a later change of
     * resource configuration does not update it.
     */
    private val lazyDimensionValue = kotlin.lazy {
        ResourceUtils.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.size_64)
    }

    val dimensionValue: Int
        get() = lazyDimensionValue.value

    /**
     * The visible display frame excludes system decorations, so its top is usually where the
     * status bar ends. The value is only meaningful once the window is attached and laid out.
     */
    fun getVisibleFrameTop(thisActivity: Activity): Int {
        val r = Rect()
        val activityRoot = thisActivity.window.decorView
        activityRoot.getWindowVisibleDisplayFrame(r)
        return r.top
    }

    /**
     * The authority must match a FileProvider declared as the package name plus ".provider".
     * getUriForFile throws IllegalArgumentException for a file outside that provider's configured
     * paths, and this method does not catch it.
     */
    fun getFileUri(context: Context, file: File): Uri {
        return FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            file
        )
    }

    fun getBlackTransparencyColor(colorType: Int?): Int {
        // A null or 1 gives 20% black and 2 gives 50%. Every other value, including 0 and
        // negatives, gives 80%.
        return when (colorType) {
            null, 1 -> {
                ResourceUtils.getColor(R.color.color_black_trans_twenty)
            }

            2 -> {
                ResourceUtils.getColor(R.color.color_black_trans_fifty)
            }

            else -> {
                ResourceUtils.getColor(R.color.color_black_trans_eighty)
            }
        }
    }

    fun triggerAppInit(activity: FragmentActivity?) {
        // In debug builds, the init callback's own initialized flag can skip the rest entirely,
        // including setting CommonsKitConfig.initialized.
        if (CommonsKitConfig.debug) {
            val initialized =
                CommonsKitConfig.calvizoCommonsKitCallback.initialized
            if (initialized) {
                return
            }
        }

        // Runs at most once per process. The flag is set even when the activity is null or its
        // application is not a RefreshCallback, so such a call still uses up the one-time init.
        if (!CommonsKitConfig.initialized) {
            (activity?.application as? RefreshCallback)?.onRefresh()
            CommonsKitConfig.initialized = true
        }
    }

    /**
     * True only with an attached, non-finishing host activity and a fragment that is not detached.
     * It does not check whether the view exists.
     */
    fun ViewBindingFragment<*>.isFragmentAlive(): Boolean =
        this.activity != null && (this.activity?.isFinishing != true) && (!this.isDetached)

    fun isPackageInstalled(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) {
            return false
        }
        val pm = context.packageManager
        return try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which the catch below turns into false. An installed package reports true only if it
            // declares at least one activity.
            val packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            packageInfo.activities != null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Shared handler that logs uncaught exceptions of coroutines launched with it, such as
     * checkMediaSizeAsync, instead of letting them reach the default handler.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        Timber.d(exception)
    }

    fun isViewCachingEnabled(pageName: String): Boolean {
        CommonsKitConfig.calvizoCommonsKitCallback.quickDeliverySDKCallback
        // The remote value is expected to be a JSON array of page names. With ["home","search"],
        // "home" is enabled and "cart" is not.
        val enabledPages = RemoteConfigUtils.remoteConfig.getString("view_cache_enabled_pages")
        val pages: List<String>? = try {
            Gson().fromJson(enabledPages, object : TypeToken<List<String>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            // A malformed value disables caching for every page instead of throwing.
            emptyList()
        }
        // A null parse result also counts as disabled. Matching is exact and case-sensitive.
        val isEnabled = pages?.contains(pageName) ?: false
        if (isEnabled)
            Timber.d("View Caching Enabled For: $pageName")
        return isEnabled
    }

    fun getVisibleItemRange(recyclerView: RecyclerView): Pair<Int, Int> {
        // Both positions come from the layout-manager extensions, so their meaning for unsupported
        // layout managers follows those helpers.
        val firstVisibleItemPosition = recyclerView.layoutManager.getFirstVisibleItemPosition()

        val lastVisibleItemPosition = recyclerView.layoutManager.getLastVisibleItemPosition()

        return Pair(firstVisibleItemPosition, lastVisibleItemPosition)
    }

    fun pauseVisibleViewHolders(recyclerView: RecyclerView, lifecycleOwner: LifecycleOwner) {
        val (start, end) = getVisibleItemRange(recyclerView)

        // The range is inclusive. A start greater than end gives no iterations.
        for (index in start..end) {
            // Positions without a bound view holder give null, which fails the type check below
            // and is skipped.
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(index)
            // Only holders that implement DefaultLifecycleObserver take part. The call passes the
            // screen's owner, not a lifecycle of the holder's own.
            if (viewHolder is DefaultLifecycleObserver) {
                viewHolder.onPause(lifecycleOwner)
            }
        }
    }

    fun resumeVisibleViewHolders(recyclerView: RecyclerView, lifecycleOwner: LifecycleOwner) {
        val (start, end) = getVisibleItemRange(recyclerView)

        // Mirrors pauseVisibleViewHolders over the same visible range, so holders that scrolled
        // off screen meanwhile are not resumed here.
        for (index in start..end) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(index)
            if (viewHolder is DefaultLifecycleObserver) {
                viewHolder.onResume(lifecycleOwner)
            }
        }
    }

    fun openUrl(context: Context, url: String) {
        try {
            // Uri.parse does not validate the string, so a malformed URL only fails if no activity
            // resolves the intent.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        } catch (anf: ActivityNotFoundException) {
            Timber.d(anf)
        }
    }

    fun openUrlInPackage(context: Context?, url: String, packageName: String) {
        try {
            val intent = Intent().apply {
                // Restricting the intent to one package means it fails with
                // ActivityNotFoundException when that package is missing or cannot open the URL,
                // rather than falling back to another app.
                setPackage(packageName)
                action = Intent.ACTION_VIEW
                data = Uri.parse(url)
            }
            // A null context silently does nothing.
            context?.startActivity(intent)
        } catch (anf: ActivityNotFoundException) {
            Timber.d(anf)
        }
    }

    @JvmOverloads
    fun runIfNetworkAvailable(
        context: Context?,
        task: () -> Unit,
        errorMessage: String = ResourceUtils.getString(R.string.no_internet_subtitle)
    ) {
        // When offline, the task is skipped entirely and only the message goes to logToAnalytics.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            logToAnalytics(0, errorMessage)
        } else {
            task.invoke()
        }
    }

    fun extractContactFromIntent(
        context: FragmentActivity?,
        data: Intent?
    ): ContactData {
        // Only the number and display name are projected, so the picked URI must point at a phone
        // data row that has both columns.
        val columns = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)

        var contactNumber = ""
        var contactCountryCode: String?
        var contactName: String? = ""

        val contactData = data?.data

        if (contactData != null && context != null) {
            try {
                val cursor = context.contentResolver?.query(
                    contactData,
                    columns,
                    null,
                    null,
                    null
                )
                cursor?.use { c ->
                    c.moveToFirst()
                    val phoneColumnIndex = c.getColumnIndexOrThrow(
                        ContactsContract.CommonDataKinds.Phone.NUMBER
                    )
                    val nameIndex = c.getColumnIndexOrThrow(
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                    )
                    contactName = c.getString(nameIndex)
                    // Despite its name, contactCountryCode holds the full raw phone number as
                    // stored in the contact.
                    contactCountryCode = c.getString(phoneColumnIndex)
                    contactCountryCode?.let { number ->
                        if (number.isNotEmpty()) {
                            // Every non-digit is removed first. For example, "+91 98765-43210"
                            // becomes "919876543210".
                            contactNumber = number.replace("[^0-9]".toRegex(), "")
                            // Only exact lengths are trimmed. The 12-digit "919876543210" becomes
                            // "9876543210", and the 11-digit "09876543210" also becomes
                            // "9876543210". Other lengths are kept as cleaned.
                            if (contactNumber.length == 12 && contactNumber.startsWith("91")) {
                                contactNumber = contactNumber.removePrefix("91")
                            } else if ((contactNumber.length == 11) && contactNumber.startsWith("0")) {
                                contactNumber = contactNumber.removePrefix("0")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.d(e)
                // Any failure of the query or cursor reads reports number "-1" with an empty name,
                // which callers can tell apart from the empty defaults.
                return ContactData("-1", "")
            }
        }

        // Without an intent URI or an activity, this returns an empty number and empty name
        // without querying.
        return ContactData(contactNumber, contactName)
    }

    /**
     * Process-wide and unsynchronised; it stays set until resetFlag or a write through flag clears
     * it.
     */
    var isFlagSet = false

    /** The same shared-element launch flag as [isFlagSet], under the name deeplink navigation uses. */
    var flag: Boolean
        get() = isFlagSet
        set(value) {
            isFlagSet = value
        }

    fun resetFlag() {
        isFlagSet = false
    }

    /**
     * Process-wide slot for a model, kept for the life of the process; nothing in this object
     * reads or writes it.
     */
    var currentModel: QDBaseModel? = null

    /**
     * Shows [message] in a plain snackbar over the current activity's content. [duration] is a
     * Snackbar length (0 long, -1 short, -2 until dismissed); [actionText], when given, adds an
     * action that runs [onActionClick]; the colour resources, when given, tint the text, the action
     * and the background; [onCloseCallback] runs once the snackbar is dismissed. Nothing shows
     * while no live activity is on screen.
     */
    fun showCustomSnackbar(
        message: String,
        actionText: String?,
        actionTextColorResId: Int?,
        textColorResId: Int?,
        backgroundColorResId: Int?,
        duration: Int,
        onActionClick: (() -> Unit)?,
        onCloseCallback: (() -> Unit)?,
    ) {
        // Returns silently when the stack has no activity, when the reference was cleared, or when
        // the activity is finishing or destroyed.
        val activity = ActivityStack.getCurrentActivityReference()?.get()
            ?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        // Anchoring on the content view lets Snackbar walk up to a suitable parent itself.
        val root = activity.findViewById<View>(android.R.id.content) ?: return
        val snackbar = Snackbar.make(root, message, duration)
        textColorResId?.let { snackbar.setTextColor(ResourceUtils.getColor(it)) }
        backgroundColorResId?.let { snackbar.setBackgroundTint(ResourceUtils.getColor(it)) }
        // Without actionText, the action colour and click callback are ignored.
        if (actionText != null) {
            snackbar.setAction(actionText) { onActionClick?.invoke() }
            actionTextColorResId?.let { snackbar.setActionTextColor(ResourceUtils.getColor(it)) }
        }
        if (onCloseCallback != null) {
            snackbar.addCallback(object : Snackbar.Callback() {
                // Runs for every dismissal cause, including timeout, swipe, action click and
                // replacement by another snackbar.
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    onCloseCallback()
                }
            })
        }
        snackbar.show()
    }

    @SuppressLint("RestrictedApi")
    fun showCustomSnackbar(
        button_text: String?,
        topTitle: TextData?,
        title: TextData?,
        image: ImageData?,
        backgroundColor: ColorData?,
        duration: Int?,
        callbackKey: String?,
        actions: List<ActionItemData>?,
    ) {
        // Second variant: builds either a plain text snackbar with an action, or one whose content
        // is replaced by the inflated toast layout. The choice depends on callbackKey.
        val topActivity = ActivityStack.getCurrentActivityReference()?.get()
        val finalActivity = if (topActivity?.isFinishing == true || topActivity?.isDestroyed == true) {
            null
        } else {
            topActivity
        }
        finalActivity?.let { activity ->
            val inflater = LayoutInflater.from(activity)
            // The toast binding is inflated and bound on every call, even though only the branch
            // without callbackKey displays it.
            val binding = CustomToastBinding.inflate(inflater)
            // The heading falls back to a TextData built from button_text when topTitle is null.
            binding.title.bindTextDataWithDefaults(
                ZTextData.Companion.create(
                    33,
                    topTitle ?: TextData(button_text),
                    textColor = R.color.sushi_white,
                    maxLines = 2
                )
            )
            binding.subtitle.bindTextDataWithDefaults(
                ZTextData.Companion.create(
                    21,
                    title,
                    textColor = R.color.sushi_white
                )
            )
            binding.leftImage.setImageData(image)
            // With an image, the left, top and bottom padding shrink to macro spacing so the image
            // sits near the edge, while the right keeps page-side spacing. Without one, every side
            // uses page-side spacing.
            if (image != null) {
                binding.root.setPadding(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                )
            } else {
                binding.root.setPadding(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                )
            }
            // Server colour first; if it is missing or unresolvable, use black at 84% alpha.
            val colour = ViewUtils2.getColorFromColorData(
                activity,
                backgroundColor
            ) ?: ResourceUtils.getColorWithAlpha(0.84f, R.color.sushi_black)
            ViewUtils2.setRoundedBackground(
                binding.container,
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                colour
            )

            // Deepest added fragment, at most two levels below the activity's top fragment
            var fragment: Fragment = (activity as? FragmentActivity)?.supportFragmentManager
                ?.fragments
                ?.lastOrNull { it.isAdded } ?: return
            // Steps down at most two levels of child fragments, each time keeping the current
            // fragment when it has no added child. The result is the deepest visible host that was
            // found.
            fragment = fragment.childFragmentManager.fragments.lastOrNull { it.isAdded } ?: fragment
            fragment = fragment.childFragmentManager.fragments.lastOrNull { it.isAdded } ?: fragment

            // A fragment with no view yet falls back to the activity's content view.
            val containerView: View = fragment.view ?: activity.findViewById(android.R.id.content)

            // Without a suitable ancestor, nothing is shown.
            val parentContainer = containerView.findSnackbarParent() ?: return
            Snackbar.make(
                parentContainer,
                "",
                duration ?: -1
            ).apply snackbar@{
                // With callbackKey, callbackKey itself is the action label and the click runs the
                // server actions on a copy of the list. If button_text is null, nothing is set:
                // the snackbar shows empty text with no action.
                if (callbackKey != null) {
                    if (button_text != null) {
                        setText(button_text)
                        setAction(callbackKey) {
                            CommonsKitConfig.calvizoCommonsKitCallback.performActions(
                                activity,
                                actions?.let { ArrayList(it) }
                            )
                        }
                        // Touches on the snackbar's own view are consumed, so they are not passed
                        // on to its default touch handling.
                        this.view.setOnTouchListener(ConsumeTouchListener.instance)
                    }
                } else {
                    // Without callbackKey, the Snackbar's own children are replaced by the toast
                    // layout. The transparent background lets the toast's rounded container show
                    // as the only visible surface.
                    this.view.setBackgroundColor(Color.TRANSPARENT)
                    (this.view as? Snackbar.SnackbarLayout)?.removeAllViews()
                    (this.view as? Snackbar.SnackbarLayout)?.addView(binding.root)
                    this.view.elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_loose)
                    // Returning false leaves touches on the custom toast to the view's default
                    // handling.
                    this.view.setOnTouchListener(PassThroughTouchListener.instance)
                }
                // Runs before show so the first layout already uses the centred, wrap-width
                // placement.
                adjustSnackbarLayout(this)
                this@snackbar.view.viewTreeObserver.addOnPreDrawListener(object :
                    ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Removes itself on the first pre-draw so it runs only once. Clearing the
                        // CoordinatorLayout behaviour drops what Snackbar attached there, such as
                        // swipe-to-dismiss. Returning true lets that frame draw.
                        this@snackbar.view.viewTreeObserver.removeOnPreDrawListener(this)
                        (this@snackbar.view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior = null
                        return true
                    }
                })
                animateSnackbar(this, activity)
                show()
            }
        }
    }

    private fun animateSnackbar(snackbar: Snackbar, activity: Activity) {
        val fadeInAnimation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in)
        // Both fades are shortened to 300 ms.
        fadeInAnimation.duration = 300L
        val fadeOutAnimation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out)
        fadeOutAnimation.duration = 300L
        snackbar.view.startAnimation(fadeInAnimation)
        // The fade-out is handed to AnimationOnDismissCallback along with the snackbar; the
        // fade-in starts at once on the view.
        snackbar.addCallback(AnimationOnDismissCallback(snackbar, fadeOutAnimation))
    }

    private fun adjustSnackbarLayout(snackbar: Snackbar) {
        val layoutParams = snackbar.view.layoutParams
        // Both supported parent types get the same placement: a size_48 bottom margin, content
        // width, and bottom-centre gravity. Any other params type is logged and left unchanged.
        when (layoutParams) {
            is CoordinatorLayout.LayoutParams -> {
                layoutParams.apply {
                    bottomMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.size_48)
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                }
                // Reassigning the params makes the view request a new layout with the changed
                // values.
                snackbar.view.layoutParams = layoutParams
            }

            is FrameLayout.LayoutParams -> {
                layoutParams.apply {
                    bottomMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.size_48)
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                }
                snackbar.view.layoutParams = layoutParams
            }

            else -> {
                Timber.d(Throwable("Unsupported layout params type: ${layoutParams?.javaClass?.simpleName}"))
            }
        }
    }

    private fun View.findSnackbarParent(): ViewGroup? {
        var currentView: View? = this
        var fallbackParent: ViewGroup? = null

        // Walks up until the first CoordinatorLayout, which is returned as is, including when this
        // view is one itself. The walk ends at the root, whose parent is not a View.
        while (currentView != null && currentView !is CoordinatorLayout) {
            if (currentView is FrameLayout) {
                if (currentView.id == android.R.id.content) {
                    // The window's content FrameLayout wins over any CoordinatorLayout higher up.
                    return currentView // Return immediately if the root content is found
                } else {
                    // Overwritten at each FrameLayout, so the fallback is the one nearest the
                    // root. For example, view → FrameLayout A → LinearLayout → FrameLayout B →
                    // root gives B.
                    fallbackParent = currentView // Store the current view as a fallback
                }
            }

            currentView = currentView.parent as? View
        }

        // Null only when the walk met neither a CoordinatorLayout nor any FrameLayout.
        return (currentView as? ViewGroup) ?: fallbackParent.also {
            if (it == null) {
                Timber.d(Throwable("No suitable parent found for the provided view: $this. Returning null."))
            }
        }
    }

    class TapGestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Claiming the single tap lets a detector's owner treat it as handled.
         */
        override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
            return true
        }

        /**
         * Returning false reports scrolls as not handled, so callers can let them through.
         */
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            return false
        }
    }

    @JvmStatic
    fun isActivityDestroyed(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    fun checkMediaSizeAsync(sizeInBytes: Long, mediaUrl: String, mediaType: String) {
        // Runs on the process-wide lifecycle scope, so the check outlives the calling screen. Any
        // failure, such as a bad config parse, goes to exceptionHandler.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {
            CommonsKitConfig.calvizoCommonsKitCallback.quickDeliverySDKCallback
            val mediaThresholdConfig = RemoteConfigUtils.remoteConfig.getString(
                "media_size_threshold_in_kb"
            )
            val mediaThresholdMap = RemoteConfigUtils.mediaThresholdConfigHelper.fromJson(
                mediaThresholdConfig
            )

            mediaThresholdMap?.let {
                // Lookup is by lowercased type, so "IMAGE" and "image" share one threshold. Types
                // without an entry are not checked.
                val threshold = it[mediaType.lowercase()] ?: return@launch
                // Uses decimal kilobytes. For example, 2,500,000 bytes is 2500.0 kB, which exceeds
                // a 2000 threshold and logs an event.
                val mediaSizeInKb = sizeInBytes / 1000.0

                if (mediaSizeInKb > threshold) {
                    CalvizoAnalytics.jumbo.logEvent(
                        MediaSizeErrorEventFactory(
                            mediaSizeInKb,
                            mediaType,
                            mediaUrl
                        )
                    )
                }
            }
        }
    }

    class ConsumeTouchListener : View.OnTouchListener {
        override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
            return true // Consume the touch event
        }

        companion object {
            /**
             * Stateless, so one shared instance serves every view it is set on.
             */
            val instance = ConsumeTouchListener()
        }
    }

    class PassThroughTouchListener : View.OnTouchListener {
        override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
            return false // Do not consume the touch event
        }

        companion object {
            /**
             * Stateless, so one shared instance serves every view it is set on.
             */
            val instance = PassThroughTouchListener()
        }
    }

    /**
     * Copies by serialising to JSON as class c and reading back, so only what the given Gson
     * serialises carries over. A null receiver gives null without touching Gson.
     */
    fun Serializable?.cloneSerializable(c: Class<*>?, gsonObj: Gson = CommonsKitConfig.gson): Any? {
        return if (this == null) {
            null
        } else try {
            val json = gsonObj.toJson(this, c)
            gsonObj.fromJson(json, c)
        } catch (e: Exception) {
            // Any serialisation or parse failure is logged under the CLONING tag and reported as
            // null, not thrown.
            Timber.tag("CLONING").d(e)
            null
        }
    }

    fun createPaddingConfig(paddingRaw: String?): LayoutConfigData? {
        // Only a null string skips the config. An unparseable string still yields one, with every
        // field built from a null value and the dimen_0 default.
        if (paddingRaw == null) return null

        val parsedSpacing = parseSpacing(paddingRaw)

        // Start and end padding both come from the same parsed offset value.
        return LayoutConfigData(
            paddingStart = parsedSpacing?.offset.resolveSpacingDimen(R.dimen.dimen_0),
            paddingTop = parsedSpacing?.top.resolveSpacingDimen(R.dimen.dimen_0),
            paddingEnd = parsedSpacing?.offset.resolveSpacingDimen(R.dimen.dimen_0),
            paddingBottom = parsedSpacing?.bottom.resolveSpacingDimen(R.dimen.dimen_0)
        )
    }

    fun createMarginConfig(marginRaw: String?): LayoutConfigData? {
        if (marginRaw == null) return null

        val parsedSpacing = parseSpacing(marginRaw)

        // Same shape as createPaddingConfig, but it fills margins: start and end share the offset
        // value.
        return LayoutConfigData(
            marginStart = parsedSpacing?.offset.resolveSpacingDimen(R.dimen.dimen_0),
            marginTop = parsedSpacing?.top.resolveSpacingDimen(R.dimen.dimen_0),
            marginEnd = parsedSpacing?.offset.resolveSpacingDimen(R.dimen.dimen_0),
            marginBottom = parsedSpacing?.bottom.resolveSpacingDimen(R.dimen.dimen_0)
        )
    }

    fun createCombinedLayoutConfig(paddingRaw: String?, marginRaw: String?): LayoutConfigData? {
        // One side may be null; its four fields are then built from null values with the dimen_0
        // default.
        if (paddingRaw == null && marginRaw == null) return null

        // Uses the raw four-way parse, so values are neither dp-converted nor remapped. Index 0 is
        // start, 1 top, 2 end and 3 bottom.
        val parsedSpacingPadding = paddingRaw?.let { parseFourWaySpacingRaw(it) }
        val parsedSpacingMargin = marginRaw?.let { parseFourWaySpacingRaw(it) }

        return LayoutConfigData(
            marginStart = parsedSpacingMargin?.start.resolveSpacingDimen(R.dimen.dimen_0),
            marginTop = parsedSpacingMargin?.top.resolveSpacingDimen(R.dimen.dimen_0),
            marginEnd = parsedSpacingMargin?.end.resolveSpacingDimen(R.dimen.dimen_0),
            marginBottom = parsedSpacingMargin?.bottom.resolveSpacingDimen(R.dimen.dimen_0),
            paddingStart = parsedSpacingPadding?.start.resolveSpacingDimen(R.dimen.dimen_0),
            paddingEnd = parsedSpacingPadding?.end.resolveSpacingDimen(R.dimen.dimen_0),
            paddingTop = parsedSpacingPadding?.top.resolveSpacingDimen(R.dimen.dimen_0),
            paddingBottom = parsedSpacingPadding?.bottom.resolveSpacingDimen(R.dimen.dimen_0)
        )
    }

    @SuppressLint("WrongConstant")
    fun getAccentColorData(): ColorData = ColorData("accent", null)

    fun copyToClipboard(context: Context?, text: String?, toastText: String) {
        // A null context or a null or empty text does nothing, including no message.
        if (context != null && !text.isNullOrEmpty()) {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("CopiedTextLabel", text)
            clipboard.setPrimaryClip(clip)
            // The message is only sent on Android 12L (API 32) and below, since from Android 13
            // the system shows its own copy confirmation.
            if (toastText.isNotEmpty() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                logToAnalytics(0, toastText)
            }
        }
    }

    /**
     * The height of the system status bar in pixels, from the platform's dimension; 0 when the
     * platform gives none.
     */
    fun getStatusBarHeight(): Int {
        val resources = CommonsKitConfig.getApplicationContext().resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    fun createCacheImageFile(context: FragmentActivity, fileName: String?): File? {
        // Uses the app's internal cache directory, which the system may clear when storage is low.
        val cacheDir = context.cacheDir ?: return null
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        // A supplied name is used as given; otherwise a name with the JPEG_ prefix and .jpg suffix
        // is built.
        val name = fileName
            ?: ("JPEG_" + SimpleDateFormat("", Locale.getDefault()).format(Date()) + ".jpg")
        val file = File(cacheDir, name)
        // Any earlier file with that name is removed, so the caller always gets a fresh path. The
        // new file is not created on disk here.
        if (file.exists()) {
            file.delete()
        }
        return file
    }

    fun <T> Gson.fromJsonSafely(
        element: JsonElement?,
        clazz: Class<T>?,
        doOnError: (Exception?) -> Unit
    ): T? {
        return try {
            // A missing class counts as a failure: doOnError gets null instead of an exception,
            // and the result is null.
            if (clazz == null) {
                doOnError(null)
                return null
            }
            // Uses the receiver Gson, so its registered adapters apply to the parse.
            fromJson(element, clazz)
        } catch (e: Exception) {
            doOnError(e)
            null
        }
    }

    /**
     * Unwraps nested ContextWrappers until an Activity is found. An Application context ends at a
     * non-wrapper base context and gives null, as does a null receiver.
     */
    fun Context?.getActivityFromContext(): Activity? =
        when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.getActivityFromContext()
        else -> null
        }

    fun buildCornerRadii(
        topRadiusRaw: Float?,
        bottomRadiusRaw: Float?
    ): FloatArray {
        // Each radius is taken as dp and converted to pixels. A missing radius means a square
        // corner.
        val top = if (topRadiusRaw != null) ViewUtils2.dpToPxFloat(topRadiusRaw) else 0f
        val bottom = if (bottomRadiusRaw != null) ViewUtils2.dpToPxFloat(bottomRadiusRaw) else 0f

        // The eight values are x/y pairs for top-left, top-right, bottom-right and bottom-left, in
        // the order GradientDrawable.setCornerRadii expects. For example, top 8dp at density 2
        // fills the first four with 16f.
        return floatArrayOf(
            top, top, top, top,
            bottom, bottom, bottom, bottom
        )
    }

    fun String?.parseAlignmentFraction(default: Float): Float {
        // Maps a side to a 0-to-1 position, such as a layout bias. Matching is exact and
        // case-sensitive, so "Center" gets the default.
        return when (this) {
            "top", "left" -> 0f
            "center" -> 0.5f
            "bottom", "right" -> 1f
            else -> default
        }
    }

    // First browser able to open a web link, other than this app
    fun getBrowserPackageName(context: Context?): String? {
        // Any concrete web URL works here; only the resolving apps matter.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com"))
        if (context == null) return null
        val resolveInfos = context.packageManager
            ?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY) ?: return null
        return resolveInfos
            .filterNot { info ->
                info.activityInfo?.packageName?.contains(context.packageName) == true
            }
            .getOrNull(0)
            ?.activityInfo
            ?.packageName
    }

    fun parseFourWaySpacing(spacing: String): CommonUtils.IndividualSpacingConfig? = try {
        // Needs at least four integers; extra values are ignored. For example, "16,8,16,0" gives
        // start 16dp, top 8dp, end 16dp and bottom 0, each converted to pixels. Fewer values or a
        // non-number gives null.
        spacing.split(",")
            .map { it.toInt() }
            .let { parts ->
                CommonUtils.IndividualSpacingConfig(
                    start = ViewUtils2.dpToPx(parts[0]),
                    top = ViewUtils2.dpToPx(parts[1]),
                    end = ViewUtils2.dpToPx(parts[2]),
                    bottom = ViewUtils2.dpToPx(parts[3])
                )
            }
    } catch (e: Exception) {
        Timber.d(e)
        null
    }

    fun parseFourWaySpacingRaw(spacing: String): CommonUtils.IndividualSpacingConfig? = try {
        // Same index mapping as parseFourWaySpacing, but the numbers are kept as given, with no dp
        // conversion.
        spacing.split(",")
            .map { it.toInt() }
            .let { parts ->
                CommonUtils.IndividualSpacingConfig(
                    start = parts[0],
                    top = parts[1],
                    end = parts[2],
                    bottom = parts[3]
                )
            }
    } catch (e: Exception) {
        Timber.d(e)
        null
    }

    /**
     * Value type compared by all four sides. It is Serializable so it can travel in bundles or
     * through cloneSerializable.
     */
    class IndividualSpacingConfig(
        val start: Int?,
        val top: Int?,
        val end: Int?,
        val bottom: Int?
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CommonUtils.IndividualSpacingConfig) return false

            if (start != other.start) return false
            if (top != other.top) return false
            if (end != other.end) return false
            if (bottom != other.bottom) return false

            return true
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier combination, with 0 for each null side, kept consistent with
            // equals.
            var result = start?.hashCode() ?: 0
            result = 31 * result + (top?.hashCode() ?: 0)
            result = 31 * result + (end?.hashCode() ?: 0)
            result = 31 * result + (bottom?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "IndividualSpacingConfigModel(start=$start, top=$top, end=$end, bottom=$bottom)"
        }
    }

    fun getHostAppColor(): Int {
        // One host app type gets a light grey; every other type gets white.
        return when (HostAppUtils.getAppType()) {
            HostAppType.ZOMATO -> ResourceUtils.getColor(R.color.sushi_grey_100)
            else -> ResourceUtils.getColor(R.color.sushi_white)
        }
    }

    fun FragmentManager.countDialogFragments(): Int? {
        // Counts only dialog fragments added directly to this manager, not those in child
        // managers. The result is never null despite the nullable type.
        return this.fragments
            .filterIsInstance<DialogFragment>()
            .count()
    }

    /**
     * The default comes first, so callers that keep it must pass alignment by name. For example,
     * "top_right" gives TOP|RIGHT, "center" centres on both axes, and unknown strings or null give
     * the default.
     */
    fun parseAlignmentGravity(default: Int = Gravity.LEFT, alignment: String?) = when(alignment){
        "top" -> Gravity.TOP
        "bottom" -> Gravity.BOTTOM
        "left" -> Gravity.LEFT
        "right" -> Gravity.RIGHT
        "center" -> Gravity.CENTER
        "top_left" -> Gravity.TOP or Gravity.LEFT
        "top_right" -> Gravity.TOP or Gravity.RIGHT
        "bottom_left" -> Gravity.BOTTOM or Gravity.LEFT
        "bottom_right" -> Gravity.BOTTOM or Gravity.RIGHT
        else -> default
    }

    /**
     * The item at [position] of [list], or null when the list is null or the position lies
     * outside it.
     */
    @JvmStatic
    fun <T> getItemAtPosition(position: Int, list: List<T>?): T? = list?.getOrNull(position)

    /**
     * Gravity for a server alignment string ("left", "center", "top_right", ...); unknown or
     * missing alignments fall back to start.
     */
    @JvmStatic
    fun parseGravityOrStart(alignment: String?): Int = parseAlignmentGravity(Gravity.START, alignment)

    /** True when there is no activity, or it is finishing or already destroyed. */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    /**
     * A deep copy of [source] made by a round trip through JSON as [clazz]; null when the source
     * is null or the copy fails.
     */
    @JvmStatic
    fun <T> deepCopy(source: T?, clazz: Class<T>): T? {
        if (source == null) return null
        return try {
            val gson = CommonsKitConfig.gson
            // Goes through the shared Gson, so its adapters apply. Only what it serialises
            // survives the copy.
            gson.fromJson(gson.toJson(source, clazz), clazz)
        } catch (e: Exception) {
            Timber.tag("CLONING").d(e)
            null
        }
    }

    /**
     * Parses [json] into a [T] with its full generic type; null when the string is null or does
     * not parse.
     */
    inline fun <reified T> convertStringToObject(json: String?): T? {
        if (json == null) return null
        return try {
            // Reified T lets the TypeToken keep generic arguments such as List<Foo>, which a plain
            // Class argument would lose.
            CommonsKitConfig.gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            Timber.d(e)
            null
        }
    }
}
