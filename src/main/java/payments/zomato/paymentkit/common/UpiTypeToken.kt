/*
 * Subclasses Gson's TypeToken to carry the ZUpi type at runtime for parsing.
 */
package payments.zomato.paymentkit.common

import com.google.gson.reflect.TypeToken
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi

class UpiTypeToken : TypeToken<ZUpi>()
