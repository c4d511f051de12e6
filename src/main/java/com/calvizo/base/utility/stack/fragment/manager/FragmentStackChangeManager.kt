package com.calvizo.base.utility.stack.fragment.manager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calvizo.base.utility.stack.fragment.callbacks.FragmentStackCallback
import com.calvizo.base.utility.stack.fragment.interfaces.SkipStackFragment
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.Stack

/**
 * Both lifecycle hooks are final, so subclasses only react through onFragmentShown and
 * onFragmentHidden.
 */
abstract class FragmentStackChangeManager :
    FragmentManager.FragmentLifecycleCallbacks(),
    FragmentStackCallback {

    val stackManager = FragmentStackManger()

    // Pushes the fragment onto the stack and hides the one beneath it
    final override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        if (f is SkipStackFragment) return
        try {
            val fragments = stackManager.fragments
            // Compares by identity of the referent, so a fragment already on the stack is not
            // pushed twice.
            val isPresent = fragments.any { it.get() == f }
            if (!isPresent) fragments.push(WeakReference(f))

            // Runs after the push, so size minus two is the fragment that was on top before this
            // one.
            if (!isPresent) notifyTopFragment(false)
            onFragmentShown(f)
        } catch (e: Throwable) {
            Timber.d(e)
        }
    }

    // Drops the fragment from the stack and shows the one beneath it
    final override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        // why do we need to handle this ?
        if (f is SkipStackFragment) return
        // Hidden callbacks run before removal so the fragment beneath is still at size minus two.
        try {
            onFragmentHidden(f)
            notifyTopFragment(true)
            try {
                stackManager.fragments.removeAll { it.get() == f }
                // Also prunes references whose fragments were already collected.
                stackManager.fragments.removeAll { it.get() == null }
            } catch (e: Throwable) {
                Timber.d(e)
            }
        } catch (e: Throwable) {
            Timber.d(e)
        }
    }

    /***
     *if @param invokeResume is true then call onFragmentShown on top fragment
     * if @param invokeResume is false then call onFragmentHidden on top fragment
     */
    private fun notifyTopFragment(invokeResume: Boolean) {
        with(stackManager) {
            // Cleared references are dropped first so the index below counts only live fragments.
            fragments.removeAll { it.get() == null }
            // Index size minus two is the entry just under the top; with fewer than two entries
            // this yields null and nothing is notified.
            val topFragment = fragments.getOrNull(fragments.size - 2)?.get()
            topFragment?.run {
                // Only a resumed fragment is notified, so a paused one beneath gets no callback.
                if (isResumed) {
                    if (invokeResume) {
                        onFragmentShown(this)
                    } else {
                        onFragmentHidden(this)
                    }
                }
            }
        }
    }

    class FragmentStackManger {
        val fragments = Stack<WeakReference<Fragment>>()
    }
}
