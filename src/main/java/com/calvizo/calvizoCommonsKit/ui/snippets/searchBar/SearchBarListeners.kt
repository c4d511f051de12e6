/*
 * Wires one callback to three VSearchBar events: clearing the text, tapping the bar, and tapping
 * it while disabled. Text changes, delivered queries, finished edits and right container binding
 * are ignored.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.searchBar

import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.SearchBarRightContainerData
import com.zomato.ui.atomiclib.molecules.VSearchBar

fun VSearchBar.bindListeners(listener: () -> Unit) {
    setOnTextChangeListener(object : VSearchBar.SearchBarListener {
        override fun onTextChanged(text: String) {
        }

        override fun onQueryDelivered(clearedText: String) {
        }

        // Clearing fires the same callback as a tap, so the caller cannot tell the two apart.
        override fun onClearTapped() {
            listener.invoke()
        }

        override fun onEditFinished() {
        }

        override fun onRightContainerBound(rightContainer: FrameLayout, toolTipProvider: SearchBarRightContainerData) {
        }
    })

    setOnClickListener {
        listener.invoke()
    }

    // A disabled bar still sends taps to the same listener.
    setDisabledWithClickListener {
        listener.invoke()
    }
}
