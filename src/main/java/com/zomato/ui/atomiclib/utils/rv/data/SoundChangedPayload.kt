/*
 * Carries whether sound is enabled, as a payload object for a sound change.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

data class SoundChangedPayload(val isSoundEnabled: kotlin.Boolean) : Serializable
