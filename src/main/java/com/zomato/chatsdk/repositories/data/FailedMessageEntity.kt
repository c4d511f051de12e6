/*
 * Defines the Room row that holds a chat message that failed to send, so it can be stored in the
 * "failed_message_entity" table and read back later. Each constructor field maps to a column whose
 * name comes from the companion constants, and messageId is the primary key that identifies each
 * stored row.
 */
package com.zomato.chatsdk.repositories.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The leading fields have defaults, but the last four nullable fields do not, so every caller must
 * pass replyMessage, sendingMessageClientInfo, clientImage and clientName, even if only as null.
 */
@Entity(tableName = FailedMessageEntity.TABLE_NAME)
data class FailedMessageEntity(
    @ColumnInfo(name = COLUMN_MESSAGE) val message: String = "",
    @ColumnInfo(name = COLUMN_CLIENT_ID) val clientId: Int = 1,
    @ColumnInfo(name = COLUMN_CONVERSATION_ID) val conversationId: String = "",
    @ColumnInfo(name = COLUMN_VERSION) val version: Int = 1,
    @ColumnInfo(name = COLUMN_MESSAGE_TYPE) val message_type: String = "",
    @PrimaryKey @ColumnInfo(name = COLUMN_MESSAGE_ID) val messageId: String = "",
    @ColumnInfo(name = COLUMN_USER_ID) val userId: String = "",
    @ColumnInfo(name = COLUMN_TIMESTAMP) val timestamp: Long = 0,
    @ColumnInfo(name = COLUMN_REPLY_MESSAGE) val replyMessage : String?,
    @ColumnInfo(name = SENDING_MESSAGE_CLIENT_INFO) val sendingMessageClientInfo: String?,
    @ColumnInfo(name = COLUMN_CLIENT_IMAGE) val clientImage: String?,
    @ColumnInfo(name = COLUMN_CLIENT_NAME) val clientName: String?
): Serializable{
    /**
     * Room reads these constants at compile time for the table and column names, so changing a
     * value renames the column in the schema.
     */
    companion object{
        const val TABLE_NAME = "failed_message_entity"
        const val COLUMN_MESSAGE = "message"
        const val COLUMN_CLIENT_ID = "clientId"
        const val COLUMN_CONVERSATION_ID = "conversationId"
        const val COLUMN_VERSION = "version"
        const val COLUMN_MESSAGE_TYPE = "message_type"
        const val COLUMN_MESSAGE_ID = "messageId"
        const val COLUMN_USER_ID = "userId"
        const val COLUMN_TIMESTAMP = "timestamp"
        const val COLUMN_REPLY_MESSAGE = "replyMessage"
        /**
         * The stored column is named "sendMessageClientInfo", not the constant's name, so raw
         * queries must use this string.
         */
        const val SENDING_MESSAGE_CLIENT_INFO = "sendMessageClientInfo"
        const val COLUMN_CLIENT_IMAGE = "clientImage"
        const val COLUMN_CLIENT_NAME = "clientName"
    }
}
