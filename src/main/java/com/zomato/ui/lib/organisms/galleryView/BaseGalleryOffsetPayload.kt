/*
 * Wraps one integer offset in a Serializable object that cannot change after construction.
 */
package com.zomato.ui.lib.organisms.galleryView

import java.io.Serializable

class BaseGalleryOffsetPayload(val offset: Int) : Serializable
