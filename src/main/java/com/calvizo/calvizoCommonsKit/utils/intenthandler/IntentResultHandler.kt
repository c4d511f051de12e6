/*
 * Receives results and cancellations from IntentLauncher; returning true stops later handlers from
 * being asked.
 */
package com.calvizo.calvizoCommonsKit.utils.intenthandler

import androidx.activity.result.ActivityResult

interface IntentResultHandler {
    fun handleResult(requestCode: IntentRequestCode?, result: ActivityResult, data: IntentResultHandlerData?): Boolean
    fun handleCancel(requestCode: IntentRequestCode?): Boolean
}
