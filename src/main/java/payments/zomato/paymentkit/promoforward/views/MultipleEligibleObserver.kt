/*
 * Applies one kind of view-model value to a MultipleEligibleFragment, the kind fixed by
 * observerType: 0 sets the title, 1 shows a message as a toast, 2 switches the empty-state view
 * between loading and error, and any other number shows or hides that view.
 */
package payments.zomato.paymentkit.promoforward.views

import android.view.View
import android.widget.Toast

import com.zomato.lifecycle.ValueObserver

/**
 * Observes the view model data of MultipleEligibleFragment and updates
 * its views according to observerType
 */
class MultipleEligibleObserver(val fragment: MultipleEligibleFragment, val observerType: Int) :
    ValueObserver<Any?> {
    override fun onChanged(o: Any?) {
        when (observerType) {
            0 -> {
                o as String?
                fragment.titleView?.text = o
            }
            1 -> {
                o as String?
                MultipleEligibleFragment.run {
                    o?.let {
                        // The toast is shown only while the activity exists and is neither
                        // finishing nor destroyed; a null message shows nothing.
                        if (fragment.activity != null && !fragment.activity!!.isFinishing &&
                            !fragment.activity!!.isDestroyed
                        ) {
                            Toast.makeText(fragment.activity, it, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            2 -> {
                // Boolean is cast as non-null here, so a null value throws, unlike the nullable
                // string cases above.
                o as Boolean
                MultipleEligibleFragment.run {
                    if (o) {
                        fragment.noContentView?.showLoading()
                    } else {
                        fragment.noContentView?.let { it.setErrorState(it.context) }
                    }
                }
            }
            else -> {
                o as Boolean
                fragment.noContentView?.visibility = if (!o) View.GONE else View.VISIBLE
            }
        }
    }
}
