/*
 * Content for a cart payment failure, where Gson fills image, title, subtitle1 and buttons from
 * their JSON keys.
 */
package payments.zomato.paymentkit.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class CartPaymentFailureData(
	val message: String? = null,

	@SerializedName("image")
	@Expose
	val image: ImageData? = null,

	@SerializedName("title")
	@Expose
	val title: TextData? = null,

	@SerializedName("subtitle1")
	@Expose
	val subtitle1: TextData? = null,

	@SerializedName("buttons")
	@Expose
	val buttonData: ButtonList? = null
) : Serializable
