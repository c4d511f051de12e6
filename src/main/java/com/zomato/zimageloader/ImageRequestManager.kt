package com.zomato.zimageloader

import com.bumptech.glide.RequestManager

/**
 * The name under which image loaders hold Glide's request manager; both are one type.
 */
typealias ImageRequestManager = RequestManager

/** The name some loaders give Glide's request manager ([ImageRequestManager]). */
typealias ZImageRequestManager = RequestManager

/** The name some loaders give Glide's request manager ([ImageRequestManager]). */
typealias GlideRequests = RequestManager

/** The name some loaders give Glide's request manager ([ImageRequestManager]). */
typealias ImageRequests = RequestManager
