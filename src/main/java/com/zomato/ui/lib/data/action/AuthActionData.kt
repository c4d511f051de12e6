package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * An action that asks the user to sign in before going on. It carries no payload: its type alone
 * tells the click handler to start the sign-in flow.
 */
class AuthActionData : ActionData, Serializable
