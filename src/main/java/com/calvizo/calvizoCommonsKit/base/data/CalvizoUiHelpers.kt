/*
 * Static helpers, reachable from Java through @JvmStatic on the companion. Most of them append two
 * values and caller-given separators to a StringBuilder in a fixed order, and a null value is
 * written as the text "null". The rest are small bridges for colors, inflation, number mapping,
 * toasts, analytics and property references. No helper keeps state between calls, so they can be
 * called in any order. An instance of the class itself serves as a map marker-click listener and a
 * touch listener.
 */
package com.calvizo.calvizoCommonsKit.base.data

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.gms.TouchInterceptFrameLayout.TouchListener
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.logToAnalytics
import com.calvizo.calvizoCommonsKit.utils.extensions.showToast
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory

/**
 * One instance can be registered both as a GoogleMap.OnMarkerClickListener and as a
 * TouchInterceptFrameLayout.TouchListener; neither callback reads its argument.
 */
class CalvizoUiHelpers : GoogleMap.OnMarkerClickListener, TouchListener {

    /**
     * Touch events arrive here and are dropped, and nothing is recorded.
     */
    override fun onTouchDispatched(ev: MotionEvent) {}

    // Consumes the click so the map skips its default marker behaviour
    override fun onMarkerClick(marker: Marker): Boolean {
        return true
    }

    companion object {

        /**
         * Mutates the caller's builder and returns nothing; e.g. [1, 2], ":", true, ";" appends
         * "[1, 2]:true;", and a null list with a null flag appends "null:null;".
         */
        @JvmStatic
        fun appendListAndBoolean(builder: StringBuilder, text1: List<Any?>?, text2: String, text3: Boolean?, text4: String) {
            builder.append(text1).append(text2).append(text3).append(text4)
        }


        /**
         * Each list is written through its toString, so an empty list gives "[]" and a null list
         * gives "null".
         */
        @JvmStatic
        fun appendTwoLists(builder: StringBuilder, text1: List<Any?>?, text2: String, text3: List<Any?>?, text4: String) {
            builder.append(text1).append(text2).append(text3).append(text4)
        }


        /**
         * Both flags are non-null, so each one prints as "true" or "false"; e.g. false, "/", true,
         * "" appends "false/true".
         */
        @JvmStatic
        fun appendTwoBooleans(builder: StringBuilder, text1: Boolean, text2: String, text3: Boolean, text4: String) {
            builder.append(text1).append(text2).append(text3).append(text4)
        }


        /**
         * Reads the color of resId first, then passes it as the fallback, along with context and
         * colorData, to ColorUtils.resolveColorOrFallback, and returns that call's result.
         */
        @JvmStatic
        fun resolveColorResource(resId: Int, utils: ColorUtils, context: Context, colorData: ColorData?): Int {
            val fallback = ResourceUtils.getColor2(resId)
            return ColorUtils.resolveColorOrFallback(context, colorData, fallback)
        }


        /**
         * The inflater is built from the root's own context, so inflated views take that context's
         * theme.
         */
        @JvmStatic
        fun getLayoutInflater(root: ViewGroup, variant: String): LayoutInflater {
            val ctx = root.context
            return LayoutInflater.from(ctx)
        }


        /**
         * Static bridge that passes the nullable value unchanged to ViewUtils2.floatToInteger and
         * returns its result as is.
         */
        @JvmStatic
        fun convertFloatToInteger(value: Float?): Int? {
            return ViewUtils2.floatToInteger(value)
        }


        /**
         * Static bridge to ViewUtils2.mapInteger, with the same pass-through of a nullable value.
         */
        @JvmStatic
        fun convertIntegerValue(value: Int?): Int? {
            return ViewUtils2.mapInteger(value)
        }


        /**
         * Shows the string resource as a toast with the app context; label is the caller's own
         * description of the text and is not shown.
         */
        @JvmStatic
        fun showToast(messageRes: Int, duration: Int, label: String) {
            // A two-argument call cannot match this three-argument method, so it goes to the
            // imported showToast with the resolved string.
            showToast(duration, ResourceUtils.getString(messageRes))
        }


        /**
         * Returns the animator's current value, or throws NullPointerException with the error
         * text, so callers always receive a non-null Any.
         */
        @JvmStatic
        fun getAnimatedValue(animator: ValueAnimator, fieldName: String, error: String): Any {
            return animator.animatedValue ?: throw NullPointerException(error)
        }


        /**
         * Starts a new builder from text1; e.g. "a", null, "b", null, "c" gives "anullbnullc".
         */
        @JvmStatic
        fun concatTextData(text1: String, text2: TextData?, text3: String, text4: TextData?, text5: String): String {
            return StringBuilder(text1).append(text2).append(text3).append(text4).append(text5).toString()
        }


        /**
         * Returns everything the builder holds, including text from before the call; e.g. a
         * builder holding "x", with null, "=", [1], ")" returns "xnull=[1])".
         */
        @JvmStatic
        fun buildActionItemString(builder: StringBuilder, text1: ActionItemData?, text2: String, text3: List<Any?>?, text4: String): String {
            builder.append(text1).append(text2).append(text3).append(text4)
            return builder.toString()
        }


        /**
         * Appends to the caller's builder, which keeps the text, and returns the builder's whole
         * content.
         */
        @JvmStatic
        fun buildButtonString(builder: StringBuilder, text1: ButtonData?, text2: String): String {
            builder.append(text1).append(text2)
            return builder.toString()
        }


        /**
         * Same pattern as buildButtonString: the builder keeps the appended text and its whole
         * content is returned.
         */
        @JvmStatic
        fun buildLayoutConfigString(builder: StringBuilder, text1: LayoutConfigData?, text2: String): String {
            builder.append(text1).append(text2)
            return builder.toString()
        }


        /**
         * Returns the builder itself rather than a string, so callers can keep appending.
         */
        @JvmStatic
        fun buildImageDataBuilder(text1: String, text2: ImageData?, text3: String, text4: ImageData?, text5: String): StringBuilder {
            return StringBuilder(text1).append(text2).append(text3).append(text4).append(text5)
        }


        /**
         * Returns a new builder that stays open for more appends.
         */
        @JvmStatic
        fun buildTextListBuilder(text1: String, text2: TextData?, text3: List<Any?>?, text4: String, text5: String): StringBuilder {
            return StringBuilder(text1).append(text2).append(text4).append(text3).append(text5)
        }


        /**
         * Calls the Kotlin runtime's MutablePropertyReference1Impl constructor with the owner
         * class, property name, signature string and flags, and builds a new reference on each
         * call.
         */
        @JvmStatic
        fun createMutablePropertyReference(owner: Class<*>, name: String, desc: String, modifiers: Int, creator: ReflectionFactory): MutablePropertyReference1Impl {
            return MutablePropertyReference1Impl(owner, name, desc, modifiers)
        }


        @JvmStatic
        fun showResourceToast(resId: Int, duration: Int, toastType: String) {
            // Looks up the text with getString4, then hands duration and text to logToAnalytics.
            val text = ResourceUtils.getString4(resId)
            logToAnalytics(duration, text)
        }


        @JvmStatic
        fun appendActionItemData(actionItem: ActionItemData?, text1: String, text2: String, text3: String, builder: StringBuilder) {
            // Unlike the other helpers, both separators come before the action item; e.g. null,
            // "a", "b", "c" appends "abnullc".
            builder.append(text1).append(text2).append(actionItem).append(text3)
        }


        @JvmStatic
        fun handleButtonClick(buttonData: ButtonData?) {
            // Creates a new AnalyticsTrackingProvider on each call and passes buttonData through
            // as is, null included; trackButtonClick routes here.
            val tracker = AnalyticsTrackingProvider()
            tracker.trackWithDataProvider(buttonData)
            return
        }

        /**
         * Tracks a tap on the button, as [handleButtonClick] does (the form the cart delivery
         * instruction listener calls).
         */
        @JvmStatic
        fun trackButtonClick(buttonData: ButtonData?) = handleButtonClick(buttonData)


        @JvmStatic
        fun appendImageAndText(image: ImageData?, text: TextData?, label1: String, label2: String, builder: StringBuilder) {
            // The image goes first and each label follows the value before it; e.g. null, null,
            // "|", "." appends "null|null.".
            builder.append(image).append(label1).append(text).append(label2)
        }


        @JvmStatic
        fun appendTwoColors(builder: StringBuilder, color1: ColorData?, label2: String, color2: ColorData?, label3: String) {
            // The two colors are written through toString, each one followed by its label.
            builder.append(color1).append(label2).append(color2).append(label3)
        }


        @JvmStatic
        fun appendColorAndFloat(builder: StringBuilder, color: ColorData?, label: String, value: Float?, suffix: String) {
            // The float prints in Kotlin's form, e.g. 1.5f gives "1.5"; a null value gives "null".
            builder.append(color).append(label).append(value).append(suffix)
        }


        @JvmStatic
        fun appendImageAndButton(builder: StringBuilder, image: ImageData?, label: String, button: ButtonData?, suffix: String) {
            // Image, label, button, suffix, in that order.
            builder.append(image).append(label).append(button).append(suffix)
        }


        @JvmStatic
        fun appendTwoImages(builder: StringBuilder, image1: ImageData?, label: String, image2: ImageData?, suffix: String) {
            // Same order as appendTwoImages' siblings: the first image, label, the second image,
            // suffix.
            builder.append(image1).append(label).append(image2).append(suffix)
        }


        @JvmStatic
        fun appendTextAndIcon(builder: StringBuilder, text: TextData?, label: String, icon: IconData?, suffix: String) {
            // Text, label, icon, suffix, in that order.
            builder.append(text).append(label).append(icon).append(suffix)
        }


        @JvmStatic
        fun appendTextAndBoolean(builder: StringBuilder, text: TextData?, label: String, flag: Boolean?, suffix: String) {
            // A null flag gives "null", not "false"; e.g. null, "=", null, ";" appends
            // "null=null;".
            builder.append(text).append(label).append(flag).append(suffix)
        }


        @JvmStatic
        fun appendTextAndList(builder: StringBuilder, text: TextData?, label: String, list: List<Any?>?, suffix: String) {
            // The list prints as "[a, b]" style, and an empty one as "[]".
            builder.append(text).append(label).append(list).append(suffix)
        }


        @JvmStatic
        fun appendBooleanAndText(builder: StringBuilder, flag: Boolean?, label: String, text: TextData?, suffix: String) {
            // The flag comes before the text here, the reverse of appendTextAndBoolean.
            builder.append(flag).append(label).append(text).append(suffix)
        }


        @JvmStatic
        fun appendListAndColor(builder: StringBuilder, list: List<Any?>?, label: String, color: ColorData?, suffix: String) {
            // The list is written first, then the label, the color and the suffix.
            builder.append(list).append(label).append(color).append(suffix)
        }
    }
}
