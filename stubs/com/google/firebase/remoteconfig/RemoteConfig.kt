// Stand-in for the firebase-config Kotlin extension (Firebase.remoteConfig), which no registry
// serves to this build; see FirebaseRemoteConfig.
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

/** The remote config entry point, as `Firebase.remoteConfig`. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
