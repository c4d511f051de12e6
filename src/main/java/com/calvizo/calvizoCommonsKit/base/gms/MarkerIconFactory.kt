/*
 * Builds map marker icons from a rounded image view. loadMarkerIcon inflates the marker view, then
 * either loads the remote image through MarkerImageCallback or sets a drawable chosen by marker
 * type. Both paths end in applyMarkerIcon, which detaches the view, renders it with IconGenerator
 * into a BitmapDescriptor and sets that on the marker. The type drawables come from the configured
 * commons-kit callback, so CommonsKitConfig must be set up before any fallback is needed.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.MarkerData
import com.calvizo.calvizoCommonsKit.base.data.MarkerType
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.ui.IconGenerator
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.ViewUtils2

object MarkerIconFactory {
    @JvmStatic
    fun createMarkerIcon(
        view: ZRoundedImageView?,
        context: Context
    ): BitmapDescriptor {
        // The transparent background replaces the generator's default background, so only the
        // content view is drawn into the bitmap.
        val iconFactory = IconGenerator(context).apply {
            view?.let { setContentView(it) }
            setBackground(ColorDrawable(ResourceUtils.getColor2(R.color.color_transparent)))
        }
        return BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon())
    }

    @JvmStatic
    fun getFallbackDrawable(type: MarkerType?): Drawable? {
        // A null type, or any type other than DESTINATION, SOURCE or RIDER, gives a null resource
        // and therefore a null drawable.
        val drawableRes = type?.let {
            when (it) {
                MarkerType.DESTINATION -> CommonsKitConfig.getCallback().calvizoCommonsKitCallback.getCrystalHomeDrawable()
                MarkerType.SOURCE -> CommonsKitConfig.getCallback().calvizoCommonsKitCallback.getCrystalStoreDrawable()
                MarkerType.RIDER -> CommonsKitConfig.getCallback().calvizoCommonsKitCallback.getCrystalRiderDrawable()
                else -> null
            }
        }
        return drawableRes?.let { ResourceUtils.getDrawable(it) }
    }

    @JvmStatic
    fun applyMarkerIcon(context: Context, marker: Marker?, image: ZRoundedImageView, drawable: Drawable?, isFallback: Boolean) {
        try {
            // The view is first removed from any parent so that IconGenerator can host it as its
            // content view, because an Android view can have only one parent.
            val markerParent = image.parent as? ViewGroup
            markerParent?.removeView(image)
            image.setBackgroundColor(ResourceUtils.getColor2(R.color.color_transparent))
            // When marker is null, the safe call skips the whole argument, so no icon is rendered.
            marker?.setIcon(createMarkerIcon(image, context))
        } catch (e: Exception) {
            if (!isFallback) {
                image.setImageDrawable(drawable)
                applyMarkerIcon(context, marker, image, drawable, true)
            }
        }
    }

    @JvmStatic
    fun loadMarkerIcon(context: Context, data: MarkerData, marker: Marker?) {
        // The third argument is false only for rider markers.
        val binding = MarkerMapUtils.inflateMarkerView(context, data, data.type != MarkerType.RIDER)
        val imageData = data.icon
        val image = binding.imageView
        // Only an icon with a non-null url is loaded from the network. Otherwise the type drawable
        // is applied at once and is also passed as the retry drawable.
        if (imageData != null && imageData.url != null) {
            ViewUtils2.loadImage(
                imageView = image,
                imageData = data.icon,
                gradientResourceData = null,
                imageLoadListener = MarkerImageCallback(binding, data, context, marker)
            )
        } else {
            image.setImageDrawable(getFallbackDrawable(data.type))
            applyMarkerIcon(context, marker, image, getFallbackDrawable(data.type), false)
        }
    }
}
