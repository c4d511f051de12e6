/*
 * Callbacks for a chosen media path, a possibly null transformer, and a picked media's key, type
 * and metadata.
 */
package com.zomato.chatsdk.viewmodels

import com.linkedin.android.litr.MediaTransformer
import com.zomato.chatsdk.chatuikit.data.MediaMetaData

interface MediaCallbacks {
  fun onPathSelected(mediaPath: String)

  fun onTransformed(it: MediaTransformer?)

  fun onMediaSelected(key: String, type: String, mediaMetaData: MediaMetaData)
}
