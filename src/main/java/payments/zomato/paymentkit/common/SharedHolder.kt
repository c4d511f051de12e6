package payments.zomato.paymentkit.common

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zomato.ui.atomiclib.init.AtomicLibInit
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.nocvvflow.NoCvvFragment

/**
 * Helpers shared by the carts that host payment screens.
 */
object SharedHolder {

    /**
     * Shows the no-CVV card flow in [container] for [data]. Nothing happens while [host] is not
     * added, without a container, or when a NoCvvFragment is already attached (so repeated
     * emissions don't stack a second one); a commit after the state was saved is logged rather
     * than thrown.
     */
    @JvmStatic
    fun showNoCvvFragment(
        host: Fragment,
        fragmentManager: FragmentManager,
        data: NoCvvDetailsData,
        container: ViewGroup?
    ) {
        if (!host.isAdded || container == null) return
        if (fragmentManager.findFragmentByTag("NoCvvFragment") != null) return
        container.visibility = View.VISIBLE
        try {
            fragmentManager.beginTransaction()
                .add(container.id, NoCvvFragment.newInstance(data), "NoCvvFragment")
                .commit()
        } catch (e: Exception) {
            AtomicLibInit.logException(e)
        }
    }
}
