/*
 * Turns the ticket form's input fields into a flat list of FormResponse entries for submission,
 * and separately counts attachment files that have not finished uploading. toFormResponses walks
 * every form and then every field, and picks a response type from the runtime class of the field
 * content: text, date range, attachment or radio button. getPendingUploads walks the same
 * structure but looks only at attachment fields. Neither function changes its input, and a null
 * list gives an empty result.
 */
package com.zomato.chatsdk.viewmodels.helpers

import com.zomato.chatsdk.chatcorekit.network.request.AttachmentFiles
import com.zomato.chatsdk.chatcorekit.network.request.AttachmentResponse
import com.zomato.chatsdk.chatcorekit.network.request.DateRangeResponse
import com.zomato.chatsdk.chatcorekit.network.request.FormResponse
import com.zomato.chatsdk.chatcorekit.network.request.RadioButtonResponse
import com.zomato.chatsdk.chatcorekit.network.request.TextResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputAttachmentData
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputDateRangePickerData
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputTextData
import com.zomato.chatsdk.chatcorekit.network.response.ChatRadioButton5Data
import com.zomato.chatsdk.chatcorekit.network.response.MediaFileUploadData
import com.zomato.chatsdk.chatcorekit.network.response.TicketFormData
import com.zomato.chatsdk.chatcorekit.network.response.UploadStatus
import com.zomato.chatsdk.chatuikit.helpers.ChatDateFormatUtils
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Entries keep form order and then field order. A text or attachment field always yields one
 * entry, while date range and radio fields may yield none.
 */
fun List<TicketFormData>?.toFormResponses(): ArrayList<FormResponse> {
    val responselist = arrayListOf<FormResponse>()

    this?.forEach { data ->
        data.inputFields?.forEach { field ->
            val id = field?.id ?: return@forEach
            // A field without an id is dropped by the return above. That return exits only the
            // inner lambda, so the next field is still read. Content of any other class falls
            // through this when and adds nothing.
            when (val datamain = field?.content) {
                is ChatInputTextData -> {
                    val value = datamain.editTextValue.toString()
                    val response = TextResponse(
                        metaData = datamain.metaData ?: LinkedHashMap(),
                        value = value,
                        type = "text"
                    )
                    responselist.add(FormResponse(id, response))
                }
                is ChatInputDateRangePickerData -> {
                    // A date range is emitted only once a pair is selected, and both ends are
                    // formatted with the same year-month-day pattern.
                    datamain.selectedPair?.run {
                        val startDate = ChatDateFormatUtils.formatDate(this.startDate, "yyyy-MM-dd")
                        val endDate = ChatDateFormatUtils.formatDate(this.endDate, "yyyy-MM-dd")

                        val response = DateRangeResponse(
                            metaData = datamain.metaData ?: LinkedHashMap(),
                            startDate = startDate,
                            endDate = endDate,
                            type = "date-range"
                        )
                        responselist.add(FormResponse(id, response))
                    }
                }
                is ChatInputAttachmentData -> {
                    val files = mutableListOf<AttachmentFiles>()
                    // Only files that carry uploadedData become AttachmentFiles; the rest are left
                    // out, but the response below is still added. For example, a field with three
                    // selected files of which one has uploadedData sends a one-item list, and a
                    // field where none has it sends an empty list.
                    datamain.selectedFiles?.forEach { item ->
                        item.uploadedData?.let {
                            files.add(
                                AttachmentFiles(
                                    key = it.key,
                                    completedParts = it.uploadedParts,
                                    uploadId = it.uploadId,
                                    mediaType = it.contentType,
                                    metadata = item.metadata
                                )
                            )
                        }
                    }

                    val response = AttachmentResponse(
                        metaData = datamain.metaData ?: LinkedHashMap(),
                        files = files,
                        type = "media"
                    )
                    responselist.add(FormResponse(id, response))
                }
                is ChatRadioButton5Data -> {
                    // Only a selected radio option produces an entry, and it is keyed by the
                    // option's own id rather than the field id. An option without an id is skipped
                    // by the return, which leaves only this field's lambda.
                    if (datamain.isDefaultSelected == true) {
                        val key = datamain.id ?: return@forEach
                        val response = RadioButtonResponse(
                            metaData = datamain.metaData ?: LinkedHashMap(),
                            value = datamain.value ?: "",
                            type = "radio_button_type_5"
                        )
                        responselist.add(FormResponse(key, response))
                    }
                }
            }
        }
    }

    return responselist
}

/**
 * Returns the not-completed files of every attachment field, paired with the count of all selected
 * files. For example, fields with 3 and 2 files, one of them COMPLETED, give 4 pending files and a
 * total of 5.
 */
fun List<TicketFormData>?.getPendingUploads(): Pair<List<MediaFileUploadData>, Int> {
    val pending = mutableListOf<MediaFileUploadData>()
    var totalFiles = 0

    this?.forEach { data ->
        data.inputFields?.forEach { field ->
            val content = field?.content
            if (content is ChatInputAttachmentData) {
                // The total counts every selected file whatever its status, while the filter below
                // keeps any status other than COMPLETED.
                totalFiles += content.selectedFiles?.size ?: 0
                content.selectedFiles
                    ?.filter { it.status != UploadStatus.COMPLETED }
                    ?.let { pending.addAll(it) }
            }
        }
    }

    return pending to totalFiles
}
