// Plain stand-in for Google Sign-In: the picker's result carries extras "email", "name", "photo" (or cancelled).
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

class GoogleSignInOptions {
    class Builder(options: GoogleSignInOptions) {
        fun requestIdToken(clientId: String) = this
        fun requestEmail() = this
        fun build() = GoogleSignInOptions()
    }
    companion object { val DEFAULT_SIGN_IN = GoogleSignInOptions() }
}

class GoogleSignInAccount(val idToken: String?)

class GoogleSignInClient(val signInIntent: Intent)

object GoogleSignIn {
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(Intent("google.signin"))

    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra("email") ?: return Task(null, ApiException(12501))
        // The ID token here just joins email, name and photo with newlines, whereas Play services
        // gives a signed Google token.
        return Task(GoogleSignInAccount("$email\n${data.getStringExtra("name")}\n${data.getStringExtra("photo")}"))
    }
}
