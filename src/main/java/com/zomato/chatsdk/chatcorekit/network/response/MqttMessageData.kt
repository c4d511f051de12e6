package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.deserializers.MqttMessageJsonDeserializer

import java.io.Serializable

/**
 *  this is the class which has parsed data for MQTT event payload's "data" key pair.
 */
@JsonAdapter(MqttMessageJsonDeserializer::class)
data class MqttMessageData (

        @Expose
        @SerializedName("data")
        val data:Any?,

        @Expose
        @SerializedName("type")
        val type:String?

  ) : Serializable {

  companion object {
    const val DATA = "data"
    const val TYPE = "type"
  }
}
