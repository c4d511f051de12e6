/*
 * Group of buttons parsed by Gson: an orientation string and a list of ButtonData, Serializable so
 * it can go into a Bundle.
 */
package payments.zomato.paymentkit.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

import java.io.Serializable

data class ButtonList(

	@SerializedName("orientation")
	@Expose
	val orientation: String? = null,

	@SerializedName("items")
	@Expose
	val items: List<ButtonData>? = null
) : Serializable
