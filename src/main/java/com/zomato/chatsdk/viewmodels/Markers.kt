/*
 * An empty interface whose bare companion object can serve as a receiver for extensions.
 */
package com.zomato.chatsdk.viewmodels

interface Markers {
  companion object
}
