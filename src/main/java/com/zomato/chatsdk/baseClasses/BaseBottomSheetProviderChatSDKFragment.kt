/*
 * Base bottom sheet fragment that builds its own BottomSheetDialog with custom back handling and a
 * layered window background. It also reports lifecycle callbacks to ChatEventTracker under the
 * concrete class's canonical name. On back press, a ChatCallback fragment runs its action and the
 * sheet closes. Otherwise the child fragment back stack is popped, and only when that is empty
 * does the dialog's default handling run. Most lifecycle overrides are final, so subclasses cannot
 * skip the tracking; onAttach and onCreate stay open, and a subclass overriding them must call
 * super to keep those events.
 */
package com.zomato.chatsdk.baseClasses

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker

abstract class BaseBottomSheetProviderChatSDKFragment : BottomSheetDialogFragment() {

    /**
     * Final, so every subclass gets this dialog; theme is the fragment's dialog theme.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = object : BottomSheetDialog(requireActivity(), theme) {
            override fun onBackPressed() {
                val fragment: Fragment = this@BaseBottomSheetProviderChatSDKFragment
                when {
                    // A subclass implementing ChatCallback gets execute() on back press, and the
                    // sheet is then dismissed whatever execute did.
                    fragment is ChatCallback -> {
                        (fragment as ChatCallback).execute()
                        dismiss()
                    }
                    // Checks back stack entries, so popBackStack always has an entry to pop
                    // when this branch is taken.
                    fragment.childFragmentManager.backStackEntryCount > 0 -> fragment.childFragmentManager.popBackStack()
                    else -> {
                        // Reached only when the fragment is not a ChatCallback and its child
                        // fragment manager has no back stack entries.
                        super.onBackPressed()
                    }
                }
            }
        }
        // Skipped when the dialog has no window, leaving the default background.
        dialog.window?.let { window ->
            val displayMetrics = DisplayMetrics()
            // The default display's heightPixels decides where the coloured layer begins.
            window.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            // Uses the host activity's navigation bar colour, or white when the fragment has no
            // activity or the activity has no window.
            shape.setColor(activity?.window?.navigationBarColor ?: Color.WHITE)
            // Layer 0 is a GradientDrawable with no colour set, spanning the whole window under
            // the inset layer.
            val layers: Array<Drawable> = arrayOf(GradientDrawable(), shape)
            val newBackground = LayerDrawable(layers)
            // Insets the coloured rectangle's top by one display height, so it covers only window
            // area below that point; with a 2000 px tall display, only rows from y=2000 down get
            // the colour.
            newBackground.setLayerInsetTop(1, displayMetrics.heightPixels)
            window.setBackgroundDrawable(newBackground)
        }
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // canonicalName is null for anonymous or local subclasses, so their events carry a null
        // name.
        ChatEventTracker.trackUiEvent(javaClass.canonicalName, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.ATTACHED, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChatEventTracker.trackUiEvent(javaClass.canonicalName, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.CREATED, false)
    }

    final override fun onDetach() {
        super.onDetach()
        ChatEventTracker.trackUiEvent(javaClass.canonicalName, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.DETACHED, false)
    }

    final override fun onDestroy() {
        super.onDestroy()
        ChatEventTracker.trackUiEvent(javaClass.canonicalName, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.DESTROYED, false)
    }

    final override fun onPause() {
        super.onPause()
        ChatEventTracker.trackUiEvent(javaClass.canonicalName, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.PAUSED, false)
    }

    final override fun onResume() {
        super.onResume()
        ChatEventTracker.trackUiEvent(javaClass.canonicalName, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.RESUMED, false)
    }

    final override fun onStart() {
        super.onStart()
        ChatEventTracker.trackUiEvent(javaClass.canonicalName, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.STARTED, false)
    }

    final override fun onStop() {
        super.onStop()
        // isRemoving is true when the fragment is being removed from its activity rather than just
        // stopped along with it.
        ChatEventTracker.trackUiEvent(javaClass.canonicalName, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.STOPPED, isRemoving)
    }
}
