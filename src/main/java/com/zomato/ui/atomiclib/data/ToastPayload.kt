/*
 * Bundles a ToastType2ActionData with its id and source id.
 */
package com.zomato.ui.atomiclib.data

data class ToastPayload constructor(val toastType2ActionData: ToastType2ActionData,
                                    val id: String, val sourceId: String)
