/*
 * Keeps shared mutable strings; Login uses image and email as preference keys.
 */
package com.Selvirio.minichatroom

class DataClass {
    companion object{
        var name: String = ""
        var image : String = "image"
        var email : String = "email"
    }
}
