/*
 * Collects fragment and context helpers: adding, replacing and removing fragments through
 * transactions that check saved state, walking an activity's fragment tree depth-first with a
 * filter, and finding resumed, visible or dialog fragments in that tree. forEachFragment and
 * forEachChildFragment do the traversal that clearFragments and forEachActivityFragment build on.
 * The resumed and visible lookups recurse through each fragment's childFragmentManager. Other
 * helpers read a file name or descriptor from a Uri, the action bar height from the theme and a
 * source deeplink from an intent's serialized extras, and guard dialog show and dismiss against a
 * saved state. The FragmentExtensions object exposes some of them as static methods for Java
 * callers.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.data.DataMarker
import com.calvizo.calvizoCommonsKit.base.ui.activity.BaseActivity
import com.calvizo.calvizoCommonsKit.base.ui.fragment.BaseFragment
import com.calvizo.calvizoCommonsKit.models.base.IExtrasProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.OrderRefundActionLambda
import com.calvizo.appupdate.playstore.PlayStoreActionHandler
import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException
import java.lang.ref.WeakReference

/**
 * Runs one add or replace transaction for the fragment in containerId, optionally on the back
 * stack under tag, choosing the commit variant from allowStateLoss and addToBackStack.
 */
fun FragmentManager.addFragment(
    fragment: Fragment,
    containerId: Int,
    fragmentStackMethod: FragmentStackMethod = FragmentStackMethod.ADD,
    addToBackStack: Boolean = false,
    tag: String? = null,
    allowStateLoss: Boolean = false,
) {
    // Once the manager's state is saved, the call does nothing unless allowStateLoss is set, so
    // the fragment is quietly not shown rather than commit throwing.
    if (!isStateSaved || allowStateLoss) {
        val fragmentTransaction = beginTransaction()
        // Matches on the enum constant's name string, so only the ADD and REPLACE names put an
        // operation into the transaction.
        when (fragmentStackMethod.name) {
            "REPLACE" -> fragmentTransaction.replace(containerId, fragment, tag)
            "ADD" -> fragmentTransaction.add(containerId, fragment, tag)
        }
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag)
        }
        if (allowStateLoss) {
            // Without a back stack entry this commits synchronously, so the fragment is attached
            // before this call returns.
            if (addToBackStack) {
                // A transaction added to the back stack cannot use the synchronous commitNow
                // variants, so it is committed asynchronously here.
                fragmentTransaction.commitAllowingStateLoss()
            } else {
                fragmentTransaction.commitNowAllowingStateLoss()
            }
        } else {
            fragmentTransaction.commit()
        }
    }
}

/**
 * Adds or replaces the fragment in the container, the same as addFragment. With fillPage the
 * back stack is cleared first, so the fragment is the only page left.
 */
fun FragmentManager.addOrReplaceFragment(
    fragment: Fragment,
    containerId: Int,
    method: FragmentStackMethod = FragmentStackMethod.ADD,
    addToBackStack: Boolean = false,
    tag: String? = null,
    allowStateLoss: Boolean = false,
    fillPage: Boolean = false,
) {
    // popBackStackImmediate throws once state is saved, so the clear is skipped then, while
    // addFragment still applies its own saved-state rule.
    if (fillPage && !isStateSaved) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry.
        popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
    addFragment(fragment, containerId, method, addToBackStack, tag, allowStateLoss)
}

/**
 * Applies ADD, REMOVE or REPLACE to a fragment in frameLayout's container and shows the layout for
 * ADD and REPLACE. Any exception, including commit after a saved state, is only logged.
 */
fun applyFragmentStackMethod(fragmentManager: FragmentManager?, fragmentStackMethod: FragmentStackMethod, frameLayout: FrameLayout?, weakReference: WeakReference<Fragment>?, fragmentTag: String) {
    try {
        // A fragment already registered under fragmentTag wins over the weakly held one, which may
        // already have been collected and read as null.
        val fragment = fragmentManager?.findFragmentByTag(fragmentTag) ?: weakReference?.get()
        // Adding a fragment that is already added would throw, so ADD on an added fragment returns
        // before frameLayout visibility is touched.
        if (fragmentStackMethod == FragmentStackMethod.ADD && fragment != null && fragment.isAdded) {
            return
        }
        if (frameLayout == null || fragmentManager == null || fragment == null) {
            return
        }
        val isAddOrReplace = fragmentStackMethod == FragmentStackMethod.ADD || fragmentStackMethod == FragmentStackMethod.REPLACE
        // For REMOVE setVisible gets false, so the container is hidden as its fragment is removed.
        frameLayout.setVisible(isAddOrReplace)
        val fragmentTransaction = fragmentManager.beginTransaction()
        when (fragmentStackMethod) {
            FragmentStackMethod.ADD -> fragmentTransaction.add(frameLayout.id, fragment, fragmentTag)
            FragmentStackMethod.REMOVE -> fragmentTransaction.remove(fragment)
            FragmentStackMethod.REPLACE -> fragmentTransaction.replace(frameLayout.id, fragment, fragmentTag)
        }
        // ADD and REPLACE use commit, which throws after a saved state and lands in the catch.
        // REMOVE commits allowing state loss, so it still goes through then.
        if (isAddOrReplace) {
            fragmentTransaction.commit()
        } else {
            fragmentTransaction.commitAllowingStateLoss()
        }
    } catch (e: Exception) {
        Timber.d(e)
    }
}

/**
 * Same as clearFragments(false): the filter passes added fragments but skips persistent dialogs.
 */
fun FragmentActivity.clearAllFragments() {
    clearFragments(false)
}

/**
 * The filter is FragmentVisibilityFunction in mode 0, so force decides whether fragments with
 * shouldPersistOnActionTrigger set are also visited. The action is OrderRefundActionLambda(19).
 */
@Suppress("UNCHECKED_CAST")
fun FragmentActivity.clearFragments(force: Boolean) {
    forEachFragment(
        FragmentVisibilityFunction(force, 0) as (Fragment) -> Boolean,
        OrderRefundActionLambda(19) as (Fragment) -> Unit,
    )
}

/**
 * Returns true only when dismiss was called, which needs the fragment added and its state not yet
 * saved.
 */
fun DialogFragment.dismissIfShowing(): Boolean {
    if (isStateSaved || !isAdded) {
        return false
    }
    dismiss()
    return true
}

@Suppress("UNCHECKED_CAST")
fun BaseActivity.forEachActivityFragment(action: (Fragment) -> Unit) {
    val customFilters = OrderRefundActionLambda(20)
    forEachFragment(PlayStoreActionHandler(2, customFilters) as (Fragment) -> Boolean, action)
}

/**
 * Pre-order depth-first walk: each child that passes customFilters gets action, then its own
 * children are walked. Children of a filtered-out fragment are never reached. Example: with A
 * holding B and B holding C, a filter rejecting B visits A only.
 */
fun Fragment.forEachChildFragment(customFilters: (Fragment) -> Boolean, action: (Fragment) -> Unit) {
    val filteredFragments = childFragmentManager.fragments.filter(customFilters)
    for (childFragment in filteredFragments) {
        action(childFragment)
        childFragment.forEachChildFragment(customFilters, action)
    }
}

/**
 * Starts the same walk from supportFragmentManager's top-level fragments, in the manager's order.
 */
fun FragmentActivity.forEachFragment(customFilters: (Fragment) -> Boolean, action: (Fragment) -> Unit) {
    val filteredFragments = supportFragmentManager.fragments.filter(customFilters)
    for (fragment in filteredFragments) {
        action(fragment)
        fragment.forEachChildFragment(customFilters, action)
    }
}

/**
 * Resolves the theme's actionBarSize to pixels, 0 when the theme does not define it. The finally
 * recycles the TypedArray even on an exception.
 */
fun Context.getActionBarSize(): Int {
    val typedArray = theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
    try {
        return typedArray.getDimensionPixelSize(0, 0)
    } finally {
        typedArray.recycle()
    }
}

/**
 * For content Uris the provider's _display_name column is read. Null comes back when the query
 * returns no cursor or any step throws, since runCatching turns failures into null.
 */
fun FragmentActivity.getFileNameFromUri(uri: Uri): String? {
    return if (uri.scheme == "content") {
        runCatching {
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                cursor.moveToFirst()
                cursor.getString(cursor.getColumnIndexOrThrow("_display_name"))
            }
        }.getOrNull()
    } else {
        uri.path?.let { File(it).name }
    }
}

/**
 * Copies the resumed fragments into a new list in manager order, so callers may change it freely.
 */
fun FragmentManager.getResumedFragments(): ArrayList<Fragment> {
    return fragments.filterTo(ArrayList()) { it.isResumed }
}

/**
 * The innermost resumed fragment below this one: follows the first resumed child fragment down
 * until a fragment has none, and is this fragment itself when it has no resumed child.
 */
fun Fragment.findTopResumedFragment(): Fragment =
    childFragmentManager.getResumedFragments().firstOrNull()?.findTopResumedFragment() ?: this

/**
 * Reads the IExtrasProvider stored as a Serializable under "model" and returns its
 * "source_deeplink" extra. A missing intent, missing model or non-String value gives null, and
 * exceptions are logged and give null.
 */
fun getSourceDeeplink(intent: Intent?): String? {
    var sourceDeeplink: String? = null
    try {
        val extras = intent?.extras
        val provider: IExtrasProvider? = if (extras != null) {
            // From API 33 the typed getSerializable is used; older versions use the untyped call
            // and a safe cast, which yields null for another type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getSerializable("model", IExtrasProvider::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getSerializable("model") as? IExtrasProvider
            }
        } else {
            null
        }
        sourceDeeplink = provider?.extras?.get("source_deeplink") as? String
    } catch (e: Exception) {
        Timber.d(e)
    }
    return sourceDeeplink
}

/**
 * True if any added top-level fragment, or any added fragment beneath it, is a DialogFragment.
 */
fun FragmentActivity.hasDialogInActivity(): Boolean {
    val addedFragments = supportFragmentManager.fragments.filter { it.isAdded }
    for (fragment in addedFragments) {
        if (fragment.hasDialogInHierarchy()) {
            return true
        }
    }
    return false
}

/**
 * Searches depth-first through added children only, stopping at the first DialogFragment found,
 * including this fragment itself.
 */
fun Fragment.hasDialogInHierarchy(): Boolean {
    if (this is DialogFragment) {
        return true
    }
    val addedFragments = childFragmentManager.fragments.filter { it.isAdded }
    if (addedFragments.isEmpty()) {
        return false
    }
    return addedFragments.any { it.hasDialogInHierarchy() }
}

/**
 * False for a null fragment, a missing or finishing activity, or a detached fragment. Otherwise
 * the lifecycle state must reach state, so a STARTED fragment passes for STARTED but not RESUMED.
 */
fun isFragmentAtLeast(fragment: Fragment?, state: Lifecycle.State): Boolean {
    if (fragment == null) {
        return false
    }
    val activity = fragment.activity ?: return false
    return !activity.isFinishing && !fragment.isDetached && fragment.lifecycle.currentState.isAtLeast(state)
}

/** Same as [isFragmentAtLeast], called on the fragment. */
@JvmName("isFragmentAtLeastState")
fun Fragment?.isFragmentAtLeast(state: Lifecycle.State): Boolean = isFragmentAtLeast(this, state)

/**
 * True for a fragment under that tag whatever its state, including one already removed but not yet
 * destroyed.
 */
fun FragmentManager.isSearchListingFragmentAdded(): Boolean {
    return findFragmentByTag("SearchListingFragment") != null
}

/**
 * A null resolver gives null. Only FileNotFoundException is caught, showing an invalid-file toast
 * and giving null; other exceptions from openFileDescriptor reach the caller.
 */
fun ContentResolver?.openFileDescriptorSafely(uri: Uri): ParcelFileDescriptor? {
    var descriptor: ParcelFileDescriptor? = null
    if (this != null) {
        try {
            descriptor = openFileDescriptor(uri, "r")
        } catch (e: FileNotFoundException) {
            CalvizoUiHelpers.showToast(R.string.invalid_file, 0, "getString(...)")
            Timber.d(e)
        }
    }
    return descriptor
}

/**
 * First element or null for an empty list.
 */
fun ArrayList<Fragment>.optNullableFragment(): Fragment? {
    if (isEmpty()) {
        return null
    }
    return get(0)
}

/**
 * Removes every fragment of this manager in one transaction; commitAllowingStateLoss lets it run
 * after a saved state, and the removal runs asynchronously.
 */
fun FragmentManager.removeAllFragments() {
    val fragmentTransaction = beginTransaction()
    for (fragment in fragments) {
        fragmentTransaction.remove(fragment)
    }
    fragmentTransaction.commitAllowingStateLoss()
}

/**
 * show commits a transaction, which throws after the state is saved, so the dialog is simply not
 * shown then.
 */
fun DialogFragment.showDialogSafely(fragmentManager: FragmentManager, tag: String?) {
    if (fragmentManager.isStateSaved) {
        return
    }
    show(fragmentManager, tag)
}

/**
 * Descends through the first resumed child until it reaches a resumed fragment with no children,
 * or a resumed DataMarker, which stops the descent even with children. Unlike
 * findTopResumedFragment it returns null when the chain ends without such a fragment, such as a
 * resumed container whose children are all paused.
 */
fun Fragment.topResumedFragment(): Fragment? {
    if (!isResumed || (childFragmentManager.fragments.isNotEmpty() && this !is DataMarker)) {
        val resumedFragments = childFragmentManager.getResumedFragments()
        return resumedFragments.optNullableFragment()?.topResumedFragment()
    }
    return this
}

/**
 * The fragments of this manager that are visible now (added, shown and attached to a visible
 * view), in the order they were added.
 */
fun FragmentManager.getVisibleFragments(): List<Fragment> = fragments.filter { it.isVisible }

/**
 * The topmost of these fragments: the one added last, which is drawn above the others; null for an
 * empty list.
 */
fun List<Fragment>.getTopFragment(): Fragment? = lastOrNull()

/**
 * The fragment this one currently shows: its topmost visible child, or itself when it shows no
 * child fragment (a page that is not a container).
 */
fun Fragment.getCurrentChildFragment(): Fragment =
    childFragmentManager.getVisibleFragments().getTopFragment() ?: this

/**
 * The fragment helpers of this file for callers that reach them as `FragmentExtensions.x(...)`.
 */
object FragmentExtensions {

    @JvmStatic
    fun isFragmentAtLeast(fragment: Fragment?, state: Lifecycle.State): Boolean =
        com.calvizo.calvizoCommonsKit.utils.extensions.isFragmentAtLeast(fragment, state)

    @JvmStatic
    fun applyFragmentStackMethod(
        fragmentManager: FragmentManager?,
        fragmentStackMethod: FragmentStackMethod,
        frameLayout: FrameLayout?,
        weakReference: WeakReference<Fragment>?,
        fragmentTag: String,
    ) = com.calvizo.calvizoCommonsKit.utils.extensions.applyFragmentStackMethod(
        fragmentManager,
        fragmentStackMethod,
        frameLayout,
        weakReference,
        fragmentTag,
    )

    @JvmStatic
    fun dismissIfShowing(dialogFragment: DialogFragment): Boolean = dialogFragment.dismissIfShowing()

    @JvmStatic
    fun getActionBarSize(context: Context): Int = context.getActionBarSize()

    @JvmStatic
    fun showDialogSafely(dialogFragment: DialogFragment, fragmentManager: FragmentManager, tag: String?) =
        dialogFragment.showDialogSafely(fragmentManager, tag)
}

/**
 * Whether this manager holds the search listing fragment, which the search screen adds under the
 * tag "SearchListingFragment".
 */
fun FragmentManager.hasSearchListingFragment(): Boolean = findFragmentByTag("SearchListingFragment") != null
