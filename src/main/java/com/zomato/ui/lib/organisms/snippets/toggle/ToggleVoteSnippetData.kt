/*
 * A Gson model for the toggle vote snippet: the left button's initial and final variants, one
 * right button, and a mutable state string. The click listener rewrites state in place, so the
 * view and the listener share this instance.
 */
package com.zomato.ui.lib.organisms.snippets.toggle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class ToggleVoteSnippetData(

    @SerializedName("left_initial_button")
    @Expose
    val leftInitialButton: ButtonData?,

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData?,

    @SerializedName("left_final_button")
    @Expose
    val leftFinalButton: ButtonData?,

    @SerializedName("state")
    @Expose
    var state: String?

) : Serializable {

    /**
     * Only these two strings are compared. The view treats null or any other value like initial.
     */
    companion object {
        const val STATE_FINAL = "final"
        const val STATE_INITIAL = "initial"
    }
}
