/*
 * Pairs a selected PDF with optional common send-message data, as one Serializable value.
 */
package com.zomato.chatsdk.repositories.data

import java.io.Serializable

data class SendPDFData(val pdfSelectData: PDFSelectData, val sendMessageCommonData: SendMessageCommonData?) : Serializable
