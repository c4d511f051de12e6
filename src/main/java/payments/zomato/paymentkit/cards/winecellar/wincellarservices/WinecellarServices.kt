/*
 * Retrofit interface declaring two form-encoded POST endpoints: one sends a card holder's first
 * name, PAN and expiry month and year to v1/cards/tokenize, and the other posts a CVV to
 * v1/cards/recache with the card token placed in the URL path.
 */
package payments.zomato.paymentkit.cards.winecellar.wincellarservices

import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.cards.winecellar.CardTokenizeResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface WinecellarServices {

    @FormUrlEncoded
    @POST("v1/cards/tokenize")
    fun tokenizeCard(@Field("first_name") firstName: String, @Field("pan") pan: String,
                     @Field("expiry_month") expiryMonth: String, @Field("expiry_year") expiryYear: String,): Call<CardTokenizeResponse>

    @FormUrlEncoded
    @POST("v1/cards/recache/{token}")
    fun recacheCard(@Path("token") token: String,
                    @Field("cvv") cvv: String): Call<CardRecacheResponse>

}
