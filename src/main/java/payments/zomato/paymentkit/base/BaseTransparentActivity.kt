package payments.zomato.paymentkit.base

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import java.lang.ref.WeakReference

/**
 * Base for transparent payment screens. It restores the SDK's global state before subclasses run
 * and saves that state with each instance state.
 */
abstract class BaseTransparentActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs right after super.onCreate, so the SDK globals are back before subclass code
        // reads them after a process restart.
        restoreGlobalVariables(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The globals are written into the same bundle that restoreGlobalVariables reads on
        // re-creation.
        saveGlobalVariables(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * utility function for saving global members of the SDK
     *
     * @param outState the bundle in which the variables are to be saved
     *
     * calls GlobalStateHelper.saveState
     */
    open fun saveGlobalVariables(outState: Bundle) = GlobalStateHelper.saveState(outState)
    /**
     * utility function for restoring global members of the SDK
     *
     * @param savedInstanceState the bundle from which the variables are to be fetched
     *
     * calls GlobalStateHelper.restoreState
     */
    open fun restoreGlobalVariables(savedInstanceState: Bundle?) =
        GlobalStateHelper.restoreState(savedInstanceState, applicationContext, WeakReference(this))

}
