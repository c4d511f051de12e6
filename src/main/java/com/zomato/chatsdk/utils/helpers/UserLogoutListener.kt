/*
 * Single-method callback whose implementer carries out logging the user out.
 */
package com.zomato.chatsdk.utils.helpers

interface UserLogoutListener {

    fun logoutUser()
}
