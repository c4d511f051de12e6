/*
 * Extends the AndroidX multiple visual media contract, capped at maxItems, so the document-picker
 * fallback intent asks for read and persistable URI grants.
 */
package com.zomato.android.zmediakit.mediapicker.repo

import android.content.Context
import android.content.Intent

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class PickMultipleMediaContract(
    maxItems: Int,
) : ActivityResultContracts.PickMultipleVisualMedia(maxItems) {

    override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent {
        val intent = super.createIntent(context, input)
        // Only the ACTION_OPEN_DOCUMENT fallback changes; other intents are returned as built.
        if (intent.action == Intent.ACTION_OPEN_DOCUMENT) {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        }
        return intent
    }
}
