/*
 * Subclasses Gson's TypeToken for ReloadPaymentScreenData so its type is kept at runtime for
 * parsing.
 */
package payments.zomato.paymentkit.common

import com.google.gson.reflect.TypeToken
import payments.zomato.paymentkit.paymentdetails.ReloadPaymentScreenData

class ReloadPaymentScreenDataTypeToken : TypeToken<ReloadPaymentScreenData>()
