package com.zomato.zimageloader

import com.bumptech.glide.RequestManager

/**
 * The name under which image loaders hold Glide's request manager; both are one type.
 */
typealias ImageRequestManager = RequestManager

