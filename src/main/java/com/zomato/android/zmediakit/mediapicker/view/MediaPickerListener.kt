/*
 * Joins the add-media callback with ImageActionListener so one object can handle both.
 */
package com.zomato.android.zmediakit.mediapicker.view

interface MediaPickerListener : AddNewMediaListener, ImageActionListener
