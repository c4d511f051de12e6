package com.zomato.ui.atomiclib.data.action

import java.io.Serializable

/**
 * Marker for the payload of a click action (ActionItemData.actionData): each action type parses
 * its "data" object into its own ActionData class.
 */
interface ActionData : Serializable
