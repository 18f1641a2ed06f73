// Stand-in for Firebase Instance ID: a random token made once.
package com.google.firebase.iid

import java.util.UUID

object FirebaseInstanceId {
    val token = UUID.randomUUID().toString()

    fun getInstance() = this
}
