/*
 * Declares an empty singleton object with no members or state.
 */
package com.zomato.chatsdk.chatuikit.helpers

object ChatHelperSingleton
