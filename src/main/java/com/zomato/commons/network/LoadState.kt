/*
 * Names the states a load can be in.
 */
package com.zomato.commons.network

enum class LoadState {
    LOADING, LOADED, FAILED, INTERNET_NOT_AVBL, NO_CONTENT, PARTIAL_LOAD
}
