/*
 * Marker type for data attached to a launch and returned with its result.
 */
package com.calvizo.calvizoCommonsKit.utils.intenthandler

import java.io.Serializable

interface IntentResultHandlerData : Serializable
