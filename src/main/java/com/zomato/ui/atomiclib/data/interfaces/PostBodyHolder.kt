package com.zomato.ui.atomiclib.data.interfaces

/**
 * Action data that carries the body to post with its API call.
 */
interface PostBodyHolder {
    var postBody: String?
}
