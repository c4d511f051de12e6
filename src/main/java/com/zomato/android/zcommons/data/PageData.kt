package com.zomato.android.zcommons.data

import java.io.Serializable

/**
 * The page-specific part of a [PageCustomData]: data a page carries across its own recreation
 * (in the launch intent), so it is Serializable.
 */
interface PageData : Serializable
