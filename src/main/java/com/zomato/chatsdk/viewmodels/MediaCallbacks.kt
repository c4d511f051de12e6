package com.zomato.chatsdk.viewmodels

import com.linkedin.android.litr.b_2
import com.zomato.chatsdk.chatuikit.data.MediaMetaData

interface MediaCallbacks {
  fun onPathSelected(mediaPath: String)

  /**
   * The argument may be null and its type is taken unchanged from the litr library.
   */
  fun onTransformed(it: b_2?)

  fun onMediaSelected(key: String, type: String, mediaMetaData: MediaMetaData)
}
