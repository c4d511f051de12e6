/*
 * Holds a ZTextInputField row for a RecyclerView. When the row is recycled, it detaches the text
 * watcher and focus listener the row was bound with.
 */
package com.zomato.ui.atomiclib.molecules

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewHolderCallback
import com.zomato.ui.lib.R

open class InputFieldViewHolder(val view: View) : RecyclerView.ViewHolder(view), ViewHolderCallback {
    companion object {
        const val VIEW_TYPE = 0
    }

    val textInputField: ZTextInputField = view.findViewById(R.id.text_input_field)

    var textWatcher: InputTextWatcher? = null

    /**
     * Final, so subclasses can't skip this cleanup; without it a reused row would keep writing
     * into the previous item's data.
     */
    final override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        textInputField.editText?.removeTextChangedListener(textWatcher)
        textWatcher = null
        textInputField.setEditTextFocusListener(null)
    }
}
