package payments.zomato.paymentkit.ui

import android.view.View

/**
 * Lookup happens on first access and is then cached; not thread-safe, so read only from the UI
 * thread. A missing id caches null.
 */
inline fun <T : View> View.lazyView(idRes: Int) : Lazy<T> = lazy (LazyThreadSafetyMode.NONE){ findViewById<T>(idRes) }
