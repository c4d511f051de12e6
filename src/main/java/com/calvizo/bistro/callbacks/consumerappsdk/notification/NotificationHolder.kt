/*
 * Holds a Context passed in at construction and declares nothing else.
 */
package com.calvizo.bistro.callbacks.consumerappsdk.notification

import android.content.Context

class NotificationHolder(val context: Context) {
}
