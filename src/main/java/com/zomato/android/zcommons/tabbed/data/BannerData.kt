package com.zomato.android.zcommons.tabbed.data

import java.io.Serializable

/**
 * Base of the banners a search header shows: the plain banner and the top curtain (CurtainData).
 */
open class BannerData : Serializable
