/*
 * Two send operations, one taking PDF data and one taking other media data.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.repositories.data.SendMediaData
import com.zomato.chatsdk.repositories.data.SendPDFData

interface MediaSender {
  fun sendPdf(pdfData: SendPDFData)
  fun sendMedia(mediaData: SendMediaData)
}
