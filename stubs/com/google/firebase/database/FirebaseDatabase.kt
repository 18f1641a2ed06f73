// Small replacement for Firebase Realtime Database: an in-memory tree of paths and values.
package com.google.firebase.database

import com.google.android.gms.tasks.Task

object FirebaseDatabase {
    val tree = HashMap<String, Any?>()

    fun getInstance() = this
    fun getReference(path: String) = DatabaseReference(path)
}

class DatabaseReference(private val path: String) {
    fun child(name: String) = DatabaseReference("$path/$name")

    fun setValue(value: Any?): Task<Void> {
        FirebaseDatabase.tree[path] = value
        return Task(null)
    }
}
