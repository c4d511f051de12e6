/*
 * Declares a chat repository contract that stores ticket forms, takes media uploads as queue
 * entries, and exposes upload results as LiveData of string-keyed pairs. It also extends
 * CloseableRegistry and reports the job of the latest upload.
 */
package com.zomato.chatsdk.repositories.shared

import androidx.lifecycle.LiveData
import com.zomato.chatsdk.chatcorekit.network.response.MediaFileUploadData
import com.zomato.chatsdk.chatcorekit.network.response.TicketFormData
import com.zomato.chatsdk.repositories.CloseableRegistry
import com.zomato.chatsdk.repositories.data.UploadMediaQueueData
import kotlinx.coroutines.Job

interface SharedChatRepository : CloseableRegistry {

    /**
     * The job of the most recent upload, null before the first one.
     */
    val scope: Job?

    fun observeUploads(): LiveData<Pair<String, MediaFileUploadData>>

    /**
     * Both the getter and the setter use a nullable list, so callers may pass null as well as an
     * empty list.
     */
    fun getTicketForms(): List<TicketFormData>?

    fun setTicketForms(ticketForms: List<TicketFormData>?)

    fun enqueueUpload(uploadData: UploadMediaQueueData)
}
