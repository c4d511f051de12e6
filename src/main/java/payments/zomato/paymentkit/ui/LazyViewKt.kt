package payments.zomato.paymentkit.ui

import android.view.View

/**
 * Lookup happens on first access and is then cached; not thread-safe, so read only from the UI
 * thread. A missing id caches null.
 */
inline fun <T : View> View.lazyView(idRes: Int) : Lazy<T> = lazy (LazyThreadSafetyMode.NONE){ findViewById<T>(idRes) }

/**
 * Same lazy lookup, for callers that pass the view holding [idRes] as an argument (a view
 * holder's item view).
 */
inline fun <T : View> lazyView(idRes: Int, view: View): Lazy<T> = view.lazyView(idRes)
