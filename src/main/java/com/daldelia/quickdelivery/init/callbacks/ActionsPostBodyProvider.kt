package com.daldelia.quickdelivery.init.callbacks

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.PostBodyHolder
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds the body to post for a list of actions from the JSON post bodies the actions carry.
 */
class ActionsPostBodyProvider {

    /**
     * The keys and values of every action's JSON post body, a later action's key replacing an
     * earlier one's; null when no action in [actions] carries a readable post body.
     */
    fun getPostBody(actions: List<*>?): HashMap<String, Any>? {
        var postBody: HashMap<String, Any>? = null
        for (action in actions.orEmpty()) {
            val body = ((action as? ActionItemData)?.actionData as? PostBodyHolder)?.postBody
            if (body.isNullOrBlank()) continue
            val json = try {
                JSONObject(body)
            } catch (e: JSONException) {
                continue
            }
            val map = postBody ?: HashMap<String, Any>().also { postBody = it }
            for (key in json.keys()) {
                map[key] = json.get(key)
            }
        }
        return postBody
    }
}
