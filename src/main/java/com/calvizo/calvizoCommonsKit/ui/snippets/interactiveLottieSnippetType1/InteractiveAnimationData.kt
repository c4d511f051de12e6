/*
 * Gson model for the snippet's right-side animation: it extends AnimationData with serialized
 * secondary click actions, which satisfy SecondaryActionsProvider, and an optional sound_type that
 * the view passes to SoundPlayer for preloading.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider

data class InteractiveAnimationData(@SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData?>?, @SerializedName("sound_type") @Expose val soundType: String? = null) : AnimationData(), SecondaryActionsProvider
