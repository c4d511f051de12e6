/*
 * A single download call whose defaults show progress, open on finish and don't force.
 */
package com.zomato.chatsdk.viewmodels

interface Downloader {
  fun download(path: String,
    key: String?,
    internalMessageId: String?,
    showProgress: Boolean = true,
    openOnFinish: Boolean = true,
    forceDownload: Boolean = false)

}
