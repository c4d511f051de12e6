/*
 * Declares an empty singleton object with no members, state or behaviour.
 */
package com.zomato.commons.network.retrofit

object SingletonHolder2 {
}
