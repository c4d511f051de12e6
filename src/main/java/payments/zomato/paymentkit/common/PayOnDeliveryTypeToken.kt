/*
 * Subclasses Gson's TypeToken to carry the ZPayOnDelivery type at runtime for parsing.
 */
package payments.zomato.paymentkit.common

import com.google.gson.reflect.TypeToken
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery

class PayOnDeliveryTypeToken : TypeToken<ZPayOnDelivery>()
