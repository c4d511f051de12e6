/*
 * Extends the shared animation data with an optional success action, read from the success_action
 * key, and marks it as an action payload.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData

class DelightAnimationData(
    @SerializedName("success_action") @Expose val successAction: ActionItemData? = null
) : AnimationData(), ActionData
