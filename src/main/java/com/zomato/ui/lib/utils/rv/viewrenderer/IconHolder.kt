/*
 * Wraps a single nullable IconData in a read-only property.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.data.IconData

class IconHolder(val icon: IconData?)
