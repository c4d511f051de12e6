package com.zomato.sushilib.atoms.views

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.MenuItem
import android.view.View
import androidx.core.view.ActionProvider
import com.zomato.sushilib.atoms.textviews.SushiIconTextView

/**
 * A menu item's action view that shows an icon of the design system's icon font ([iconCode]); a tap
 * on it selects the menu item as a tap on the plain item would.
 */
class SushiIconActionProvider(context: Context) : ActionProvider(context) {

    /** The icon font code shown in the action view. */
    var iconCode: CharSequence? = null

    override fun onCreateActionView(): View = SushiIconTextView(context).apply {
        text = iconCode
    }

    override fun onCreateActionView(forItem: MenuItem): View = onCreateActionView().apply {
        setOnClickListener(ClickDispatchListener(forItem, 0))
    }

    companion object {

        /**
         * Hands [menuItem] to the activity that hosts [view] (its options-item handler), as the menu
         * does for an item without an action view.
         */
        @JvmStatic
        fun onActionViewClicked(menuItem: MenuItem, view: View) {
            var context: Context? = view.context
            while (context is ContextWrapper && context !is Activity) {
                context = context.baseContext
            }
            (context as? Activity)?.onOptionsItemSelected(menuItem)
        }
    }
}
