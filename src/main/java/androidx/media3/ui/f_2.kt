package androidx.media3.ui

import android.view.View
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView

/**
 * Merged click listener of the filter pills, picked by [case]. Case 6 is a tap on a pill: a pill
 * that brings its own click task (PillView: the selection update, haptics and the pill callback)
 * runs it; a pill without one (TogglePillView's switch) tells its listener that the item was
 * selected.
 */
class f_2(
    private val action: Function0<*>?,
    private val item: FilterObject.FilterItem?,
    private val listener: PillView.PillListener?,
    private val extra: Any?,
    private val case: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (case) {
            6 -> {
                if (action != null) {
                    action.invoke()
                } else {
                    item?.let { listener?.onItemSelected(it) }
                }
            }
        }
    }
}
