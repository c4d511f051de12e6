/*
 * Serializable value holder for a nullable identifier, compared by value.
 */
package com.zomato.ui.atomiclib.data.zbutton

import java.io.Serializable

data class ExpandCollapsePayload(val identifier: String?) : Serializable
