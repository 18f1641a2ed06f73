// Stand-in for Play services' Task: a finished task.
package com.google.android.gms.tasks

import android.app.Activity

class Task<T>(private val result: T?, val exception: Exception? = null) {
    val isSuccessful get() = exception == null

    fun <X : Throwable> getResult(type: Class<X>): T? {
        exception?.let { throw if (type.isInstance(it)) it else RuntimeException(it) }
        return result
    }

    /**
     * Runs the listener at once, inside the call, unlike Play services, which posts it later.
     */
    fun addOnCompleteListener(activity: Activity, listener: (Task<T>) -> Unit) = apply { listener(this) }
    fun addOnSuccessListener(listener: (T?) -> Unit) = apply { if (isSuccessful) listener(result) }
    fun addOnFailureListener(listener: (Exception) -> Unit) = apply { exception?.let(listener) }
}
