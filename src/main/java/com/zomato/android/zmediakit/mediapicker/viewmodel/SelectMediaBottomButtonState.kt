package com.zomato.android.zmediakit.mediapicker.viewmodel

/**
 * Whether the select and upload buttons are enabled default to false, so only buttonText is
 * required.
 */
data class SelectMediaBottomButtonState(
    val isButtonEnabled: Boolean = false,
    val isUploadButtonEnabled: Boolean = false,
    val buttonText: String
) {
    companion object
}
