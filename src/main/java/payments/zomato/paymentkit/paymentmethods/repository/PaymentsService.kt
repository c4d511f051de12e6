/*
 * Declares the SDK's backend endpoints as a Retrofit interface, every one a POST. Most methods
 * take a RequestBody the caller has already serialized and return a Call that sends nothing until
 * the caller executes or enqueues it. Callbacks such as InitializeSdkCallback and VpaCallback then
 * read the result. Some methods add a map of per-request headers, two send form fields instead of
 * a body, and one is a suspend function. Response types differ: some are wrapped in ApiResponse,
 * others in their own container types, and many are nullable to allow an empty body.
 */
package payments.zomato.paymentkit.paymentmethods.repository

import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointResponse
import payments.zomato.paymentkit.banksv2.response.BanksResponse
import payments.zomato.paymentkit.cancellation.CancelPaymentResponse
import payments.zomato.paymentkit.cards.request.GenericResponseContainer
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.cards.response.CardValidationResponse
import payments.zomato.paymentkit.creditlinewallet.models.CreditLineSignUpData
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GetUserDefaultPaymentResponse.GetUserDefaultPayment
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.models.Response.MakePayment
import payments.zomato.paymentkit.models.completePayment.PaymentStatusResponse
import payments.zomato.paymentkit.models.initializesdk.InitResponse
import payments.zomato.paymentkit.models.initializesdk.InitializeSdkModels
import payments.zomato.paymentkit.models.verifyPayment.VerifyPaymentApiResponse
import payments.zomato.paymentkit.nativeotp.utils.ResendOTPResponse
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.promoforward.models.PromoBasedPaymentMethodsResponse
import payments.zomato.paymentkit.topupwallet.model.RechargeOrderResponse
import payments.zomato.paymentkit.upicollect.dto.response.UpiCollectResponse
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse
import payments.zomato.paymentkit.wallets.WalletRechargeResponse
import payments.zomato.paymentkit.wallets.ZWalletWrapper

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime. Each method's annotations decide the HTTP
 * request, and its declared return type selects how the body is converted.
 */
interface PaymentsService {

    /**
     * The leading slash makes Retrofit resolve every path here against the base URL's host, so any
     * path segment on the base URL is dropped. configure and init share the InitResponse payload
     * type.
     */
    @POST("/v2/sdk/configure")
    fun configure(@Body iRequest: RequestBody): Call<ApiResponse<InitResponse>?>

    @POST("/v2/sdk/init")
    fun init(@Body iRequest: RequestBody): Call<ApiResponse<InitResponse>?>

    @POST("/v2/sdk/get_banks")
    fun fetchBanks(@Body iRequest: RequestBody): Call<ApiResponse<BanksResponse>?>

    @POST("/v2/sdk/get_card_validation_data")
    fun  getCardValidationList(@Body iRequest: RequestBody): Call<CardValidationResponse?>

    /**
     * The payload is typed Any?, so the converter chooses its runtime shape and callers must
     * inspect or cast the data themselves. Headers passed in the map are added to this one request
     * only.
     */
    @POST("/v2/sdk/get_payment_methods_v3")
    fun getPaymentMethodsV3(@Body iRequest: RequestBody,@HeaderMap headers: Map<String, String>):
            Call<ApiResponse<Any?>?>

    /**
     * Unlike most calls, the response is not wrapped in ApiResponse; InitializeSdkCallback
     * consumes it and checks its data field itself.
     */
    @POST("/v2/sdk/get_country_details")
    fun getCountryDetails(@Body iRequest: RequestBody):Call<InitializeSdkModels.CountryDetailsResponse?>

    @POST("/v2/sdk/add_card")
    fun addCard(@Body iRequest: RequestBody):Call<GenericResponseContainer?>

    @POST("/v2/sdk/remove_card")
    fun deleteCard(@Body iRequest: RequestBody):Call<ApiResponse<CardResponse?>?>

    @POST("/v2/sdk/edit_card")
    fun editCard(@Body iRequest: RequestBody):Call<GenericResponseContainer?>

    @POST("/v2/sdk/payment_pref_override")
    fun updateBankStatus(@Body iRequest: RequestBody):Call<GSONGenericResponseObject.GsonGenericResponseContainer?>

    @POST("/v2/sdk/get_credit_line_signup_data")
    fun getCreditLineSignUpData(@Body iRequest: RequestBody):Call<ApiResponse<CreditLineSignUpData>>

    /**
     * Like makePayment, this sends the caller's header map along with the body.
     */
    @POST("/v2/sdk/add_wallet")
    fun addWallet(@Body iRequest: RequestBody,@HeaderMap headers: Map<String, String>): Call<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer>



    @POST("/v2/sdk/link_wallet")
    fun linkWallet(@Body iRequest: RequestBody): Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer?>

    @POST("/v2/sdk/remove_wallet")
    fun removeWallet(@Body iRequest: RequestBody): Call<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer?>


    @POST("/v2/sdk/make_payment")
    fun makePayment(@Body iRequest: RequestBody,@HeaderMap headers: Map<String, String>): Call<MakePayment?>

    @POST("/v2/sdk/add_money")
    fun addMoney(@Body requestBody: RequestBody): Call<WalletRechargeResponse.WalletRechargeResponseContainer?>

    /**
     * Form-encoded instead of a body: track_id and retry_count go as fields, with the Int written
     * as decimal text, e.g. retry_count=2.
     */
    @FormUrlEncoded @POST("/v2/sdk/verify_payment_status")
    fun verifyPayment(@Field("track_id") track_id: String,@Field("retry_count") retry_count:Int):
            Call<VerifyPaymentApiResponse.Container>


    /**
     * Call<Void?> discards the response body, so the caller learns only the HTTP status or a
     * failure.
     */
    @POST("/v2/sdk/resend_complete_payment_otp")
    fun resendLazyPayOtp(@Body iRequest: RequestBody): Call<Void?>

    @POST("/v2/sdk/resend_native_otp")
    fun resendOTP(@Body iRequest: RequestBody):Call<ResendOTPResponse.Container>


    @POST("/v2/sdk/complete_lazypay_payment")
    fun sendLazyPayOtp(@Body iRequest: RequestBody):Call<Void?>


    /**
     * VpaCallback handles this response, posting the body to addVpaLiveData on success.
     */
    @POST("/v2/sdk/verify_and_save_vpa")
    fun addVPA(@Body iRequest: RequestBody):Call<UpiCollectResponse.AddVpaResponse?>


    @POST("/v2/sdk/remove_user_vpa")
    fun removeVPA(@Body iRequest: RequestBody):Call<GSONGenericResponseObject.GsonGenericResponseContainer?>

    /**
     * Shares ZWalletWrapper.Container with the next endpoint, so one response model serves both
     * wallet requests.
     */
    @POST("/v2/sdk/get_all_wallets")
    fun getAllWallets(@Body iRequest: RequestBody): Call<ZWalletWrapper.Container?>

    @POST("/v2/sdk/get_zomato_wallet")
    fun getZomatoWallet(@Body iRequest: RequestBody): Call<ZWalletWrapper.Container?>


    @POST("/v2/sdk/initiate_recharge_order")
    fun getRechargeID(@Body iRequest: RequestBody):Call<ApiResponse<RechargeOrderResponse?>>


    @POST("/v2/sdk/complete_recharge_order")
    fun completeRechargeOrder(@Body iRequest: RequestBody):Call<GSONGenericResponseObject.GsonGenericResponseContainer?>


    /**
     * Reuses the MakePayment model of makePayment for its reply.
     */
    @POST("/v2/sdk/card/verify_card")
    fun verifyCard(@Body iRequest: RequestBody): Call<MakePayment>

    @POST("/v2/sdk/get_touchpoints_data")
    fun getTouchPointsData(@Body iRequest: RequestBody): Call<ApiResponse<TouchPointResponse>?>

    @POST("/v2/sdk/get_promo_based_payment_methods")
    fun getPromoBasedPaymentMethods(@Body iRequest:RequestBody,@HeaderMap headers: Map<String, String>):Call<ApiResponse<PromoBasedPaymentMethodsResponse?>?>

    @POST("/v2/sdk/cancel_payment")
    fun cancelPayment(@Body iRequest:RequestBody):Call<ApiResponse<CancelPaymentResponse>>

    /**
     * Typed Unit, so any response body is ignored and only success or failure matters.
     */
    @POST("/v2/sdk/single_click_de_enroll")
    fun singleClickDeEnroll(@Body iRequest:RequestBody): Call<Unit>

    /**
     * As a suspend function it must be called from a coroutine. It suspends until the request
     * finishes and returns nothing, so callers see only completion or a thrown exception.
     */
    @POST("/v2/sdk/fallback_payment_consent")
    suspend fun fallbackPaymentConstant(@Body iRequest:RequestBody)

    @POST("/v2/sdk/get_user_default_payment")
    fun getUserDefaultPayment(@Body body: RequestBody, @HeaderMap headers: Map<String,String>):Call<GetUserDefaultPayment>

    /**
     * Three form fields. data is a plain string, so any structured payload must be serialized into
     * text before the call.
     */
    @FormUrlEncoded @POST("/v2/sdk/complete_payment")
    fun completePayment(@Field("flow_type") flowType: String,@Field("track_id")trackId: String,@Field("data")data:String):
            Call<PaymentStatusResponse.ResponseWrapper?>


    /**
     * Returns an untyped payload like getPaymentMethodsV3 and also takes per-request headers.
     */
    @POST("/v2/sdk/autopay_payment_methods")
    fun getAutoPayPaymentMethods(@Body iRequest: RequestBody,@HeaderMap headers: Map<String, String>): Call<ApiResponse<Any?>?>
}
