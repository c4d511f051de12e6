/*
 * Action payload with a button and a flip-button pair for a bottom view.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * This is a plain class, so equality is by reference, and flipButton has no default value.
 */
class AddBottomViewActionData(
        @SerializedName("button") @Expose val buttonData: ButtonData? = null,
        @SerializedName("flip_button") @Expose val flipButton: PreTitleButtonPair?
):Serializable
