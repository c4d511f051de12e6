/*
 * Sealed message keys; the read key carries its message id and defaults to "read".
 */
package com.zomato.chatsdk.viewmodels

sealed class MessageKey(val key: String) {

  companion object {
  }

  class ReadMessageKey(val internalMessageId: String, key: String = "read") : MessageKey(key)
}
