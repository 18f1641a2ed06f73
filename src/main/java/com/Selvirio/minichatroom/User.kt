/*
 * Signed-in user record, compared field by field when tests use assertEquals.
 */
package com.Selvirio.minichatroom

data class User(val name: String?, val email: String?, val image: String, val token: String?)
