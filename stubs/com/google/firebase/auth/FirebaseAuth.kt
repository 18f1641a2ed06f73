// Plain stand-in for Firebase Auth: signs in the account that the ID token names.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import java.util.UUID

object GoogleAuthProvider {
    fun getCredential(idToken: String?, accessToken: String?) = idToken
}

class FirebaseUser(val uid: String, val displayName: String, val email: String, val photoUrl: Uri)

object FirebaseAuth {
    var currentUser: FirebaseUser? = null

    fun getInstance() = this

    fun signInWithCredential(credential: String?): Task<FirebaseUser> {
        val fields = credential?.split("\n")
        if (fields?.size != 3) return Task(null, Exception("invalid ID token"))
        val (email, name, photo) = fields
        // The uid is a name UUID of the email, while real Firebase Auth assigns its own.
        currentUser = FirebaseUser(UUID.nameUUIDFromBytes(email.toByteArray()).toString(), name, email, Uri.parse(photo))
        return Task(currentUser)
    }
}
