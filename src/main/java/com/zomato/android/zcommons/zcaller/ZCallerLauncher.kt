package com.zomato.android.zcommons.zcaller

import androidx.appcompat.app.AppCompatActivity

/**
 * Places calls to [number] from [activity]; [requestCode] is the code a call started for a result
 * uses (-1 for none).
 */
class ZCallerLauncher(
    val activity: AppCompatActivity,
    val number: String?,
    val requestCode: Int
)
