/*
 * Lists four states of the notification permission prompt and its outcome.
 */
package com.calvizo.calvizoCommonsKit.utils.enums

enum class NotificationPermissionState {
    
    PERMISSION_PROMPT_NOT_SHOWN,
    PERMISSION_DENIED,
    PERMISSION_PROMPT_INTERACTED,
    PERMISSION_GRANTED
}
