package com.calvizo.analytics.core.firebase

import androidx.fragment.app.Fragment
import com.google.firebase.analytics.ParametersBuilder
import java.lang.ref.WeakReference

/**
 * Mode 0 fills the screen parameters of an event with the fragment's class name;
 * any other mode checks whether a weak reference points to the fragment.
 */
class FragmentScreenFunction(
    val fragment: Fragment,
    val mode: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (mode) {
        0 -> {
            // Mode 0 expects a ParametersBuilder; any other argument type throws
            // ClassCastException.
            val builder = p1 as ParametersBuilder
            builder.param("screen_name", fragment.javaClass.simpleName)
            builder.param("screen_class", fragment.javaClass.simpleName)
            Unit
        }
        else -> (p1 as WeakReference<*>).get() === fragment
    }


}
