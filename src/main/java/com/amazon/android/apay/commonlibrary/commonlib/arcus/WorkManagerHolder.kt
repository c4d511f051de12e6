/*
 * Wraps the process-wide WorkManager instance for the callbacks that schedule and cancel the
 * config worker.
 */
package com.amazon.android.apay.commonlibrary.commonlib.arcus

import android.content.Context
import androidx.work.impl.WorkManagerImpl

class WorkManagerHolder(context: Context) {
    val workManager = WorkManagerImpl.getInstance(context)
}
