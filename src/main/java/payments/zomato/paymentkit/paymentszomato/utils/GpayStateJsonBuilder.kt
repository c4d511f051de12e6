/*
 * Builds a one-element JSON array whose object carries a fixed package name and, when the state is
 * known, a "state" of "1" or "0".
 */
package payments.zomato.paymentkit.paymentszomato.utils

import org.json.JSONArray
import org.json.JSONObject

object GpayStateJsonBuilder {

    @JvmStatic
    fun buildGpayStateJson(state: Boolean?): String {
        val jsonArray = JSONArray()
        val initObject = JSONObject()
        initObject.put("package_name", "com.google.android.apps.nbu.paisa.user")
        // A null state leaves the "state" key out entirely, so the object then holds only the
        // package name.
        if (state != null) {
            initObject.put("state", if (state) "1" else "0")
        }
        jsonArray.put(initObject)
        return jsonArray.toString()
    }
}
