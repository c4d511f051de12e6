package com.zomato.android.zmediakit.mediapicker.viewmodel

/**
 * Visibility and enabled state default to false, so only buttonText is required.
 */
data class SelectMediaBottomButtonState(
    val isEnabled: Boolean = false,
    val isVisible: Boolean = false,
    val buttonText: String
) {
    companion object
}
