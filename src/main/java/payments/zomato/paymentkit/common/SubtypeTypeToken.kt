/*
 * Subclasses Gson's TypeToken to carry the Subtype type at runtime for parsing.
 */
package payments.zomato.paymentkit.common

import com.google.gson.reflect.TypeToken
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype

class SubtypeTypeToken : TypeToken<Subtype>()
