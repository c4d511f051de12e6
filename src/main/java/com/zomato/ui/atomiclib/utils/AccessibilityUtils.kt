package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.ViewCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.ref.WeakReference

object AccessibilityUtils {

    /**
     * Computed once when the object first loads. A later change in accessibility settings does not
     * update it until the process restarts.
     */
    val ACCESSIBILITY_LEVEL: Int = if (isAccessibilityEnabled(context = WeakReference(
            AtomicLibInit.requireContext()
        ))) {
        6
    } else {
        1
    }

    /**
     * Nothing happens when accessibility is off or the view is null. The action always reports
     * itself as handled, even without onClick.
     */
    fun View?.setAccessibilityLabel(text: String, onClick: (() -> Unit)? = null) {
        if (!isAccessibilityEnabled(context = WeakReference(this?.context))) return
        this ?: return
        ViewCompat.addAccessibilityAction(this, text) { _, _ ->
            onClick?.invoke()
            true
        }
    }

    /**
     * Sends a spoken announcement only when both the host flag and the system accessibility
     * manager are enabled.
     */
    fun announceForAccessibility(maybeContext: Context?, text: String?) {
        if (!isAccessibilityEnabled(context = WeakReference(maybeContext))) return
        val accessibilityManager =
            (maybeContext?.getSystemService(Context.ACCESSIBILITY_SERVICE)) as? AccessibilityManager
        if (accessibilityManager != null && accessibilityManager.isEnabled) {
            val event: AccessibilityEvent =
                AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)

            event.text.add(text)
            accessibilityManager?.sendAccessibilityEvent(event)
        }
    }

    /**
     * True only when the host feature flag is on and touch exploration is active. A missing
     * context gives false, and any exception while querying the service is logged and also gives
     * false.
     */
    fun isAccessibilityEnabled(context: WeakReference<Context?>): Boolean {
        return with(
            AtomicLibInit.host?.delegate?.isAccessibilityEnabled() == true &&
                    kotlin.runCatching {
                        with((context.get()?.applicationContext
                            ?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)
                            ?.isTouchExplorationEnabled == true) { this }
                    }.getOrElse {
                        AtomicLibInit.logException(it)
                        false
                    }
        ) { this }
    }

    /**
     * The heading flag exists only from API 28; older devices are left unchanged.
     */
    fun View.setAccessibilityHeading(enable: Boolean) {
        if (!isAccessibilityEnabled(context = WeakReference(this.context))) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.isAccessibilityHeading = enable
        }
    }

    fun View.setToolbarBackLabel() {
        this.setAccessibilityDescription(AtomicLibInit.getString(R.string.accessibility_toolbar_back))
    }

    /**
     * The two custom mode values are handled here; any other value is passed straight to
     * importantForAccessibility. Nothing changes when accessibility is off.
     */
    fun View.setImportantForAccessibilityMode(mode: Int) {
        if (!isAccessibilityEnabled(context = WeakReference(this.context))) return
        when (mode) {
            // Read the view as a whole and hide its children from accessibility
            934890 -> {
                if (isAccessibilityEnabled(context = WeakReference(this.context)) && this is ViewGroup) {
                    val viewGroup = this
                    for (i in 0 until viewGroup.childCount) {
                        viewGroup.getChildAt(i)
                            ?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
                    }
                }
                this.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
            // Make both the view and its children accessible
            934891 -> {
                if (isAccessibilityEnabled(context = WeakReference(this.context)) && this is ViewGroup) {
                    val viewGroup = this
                    for (i in 0 until viewGroup.childCount) {
                        viewGroup.getChildAt(i)
                            ?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
                    }
                }
                this.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
            else -> {
                this.importantForAccessibility =
                    mode
            }
        }
    }

    /**
     * For an Expandable view, a collapse or expand hint is appended to the description. If the
     * state is null, no hint is added.
     */
    fun View.setAccessibilityDescription(description: String?) {
        if (isAccessibilityEnabled(context = WeakReference(this.context))) {
        if (this is Expandable) {
            val richText = context.getRichText(description)
            val state = if (isExpanded() == true) {
                this.resources.getString(R.string.accessibility_to_collapse)
            } else if (isExpanded() == false) {
                this.resources.getString(R.string.accessibility_to_expand)
            } else ""
            this.contentDescription = "$richText$state"
        } else this.contentDescription = context.getRichText(description)
        }
    }

    /**
     * A null argument makes the view focusable.
     */
    fun View.setFocusableIfEnabled(focusable: Boolean?) {
        if (!isAccessibilityEnabled(context = WeakReference(this.context))) return
        this.isFocusable = focusable ?: true
    }


    /** Same as the View.setAccessibilityDescription extension, for [view]. */
    @JvmName("describeView")
    fun setAccessibilityDescription(view: View?, contentDescription: String?) {
        view?.setAccessibilityDescription(contentDescription)
    }

    /** Same as the View.setImportantForAccessibilityMode extension, for [view]. */
    @JvmName("setViewImportantForAccessibilityMode")
    fun setImportantForAccessibilityMode(mode: Int, view: View?) {
        view?.setImportantForAccessibilityMode(mode)
    }

    /** Same as the View.setAccessibilityHeading extension, for [view]. */
    @JvmName("setViewAccessibilityHeading")
    fun setAccessibilityHeading(view: View?, enable: Boolean) {
        view?.setAccessibilityHeading(enable)
    }

    /** Same as the View.setFocusableIfEnabled extension, for [view]. */
    @JvmName("setViewFocusableIfEnabled")
    fun setFocusableIfEnabled(view: View?, focusable: Boolean? = true) {
        view?.setFocusableIfEnabled(focusable)
    }

    /** Same as the View.setToolbarBackLabel extension, for [view]. */
    @JvmName("setViewToolbarBackLabel")
    fun setToolbarBackLabel(view: View?) {
        view?.setToolbarBackLabel()
    }

    /** Same as the View.setAccessibilityLabel extension, for [view]. */
    @JvmName("setViewAccessibilityLabel")
    fun setAccessibilityLabel(view: View?, text: String, onClick: (() -> Unit)? = null) {
        view.setAccessibilityLabel(text, onClick)
    }

    /** Sets what screen readers read for [view] (same as the View.setAccessibilityDescription extension). */
    fun setContentDescription(view: View?, description: CharSequence?) {
        view?.setAccessibilityDescription(description?.toString())
    }

    /** Same as [setImportantForAccessibilityMode]. */
    fun setImportantForAccessibility(mode: Int, view: View?) = setImportantForAccessibilityMode(mode, view)

    /**
     * Makes screen readers announce [view] as a [role] (a widget class name such as
     * "android.widget.Button"); a null role removes the override, so the view's own kind is read.
     */
    fun setAccessibilityRole(view: View?, role: CharSequence?) {
        view ?: return
        androidx.core.view.ViewCompat.setAccessibilityDelegate(
            view,
            role?.let {
                object : androidx.core.view.AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: androidx.core.view.accessibility.AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.className = it
                    }
                }
            }
        )
    }

    /**
     * Sets the accessibility container role of [view]: type 1 makes it a container that screen
     * readers focus and read as one unit (its children's text read with it), type 2 a plain
     * element that is not read as a unit. Nothing changes when accessibility is off.
     */
    fun changeA11YContainerType(type: Int, view: View?) {
        if (view == null || !isAccessibilityEnabled(context = WeakReference(view.context))) return
        when (type) {
            1 -> {
                ViewCompat.setScreenReaderFocusable(view, true)
                view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
            2 -> {
                ViewCompat.setScreenReaderFocusable(view, false)
                view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            }
        }
    }

    /**
     * Offers [action] to accessibility services as a custom action of [view] named [label]; a null
     * view or label adds nothing.
     */
    fun addAccessibilityAction(view: View?, label: String?, action: () -> Unit) {
        if (view == null || label == null) return
        ViewCompat.addAccessibilityAction(view, label) { _, _ ->
            action()
            true
        }
    }
}
