/*
 * Reads and writes the login value, email and image as strings in the private "AppPreference"
 * shared preferences file; getlogin gives "" when nothing is stored.
 */
package com.Selvirio.minichatroom

import android.content.Context

class AppPreference(context: Context) {
    private val pref = context.getSharedPreferences("AppPreference", Context.MODE_PRIVATE)

    fun getlogin() = pref.getString("login", "")
    fun setlogin(login: String) = pref.edit().putString("login", login).apply()
    fun setEmail(email: String?) = pref.edit().putString("email", email).apply()
    fun setImage(image: String) = pref.edit().putString("image", image).apply()
}
