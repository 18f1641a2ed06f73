/*
 * An activity with no code of its own; Login opens it after sign-in.
 */
package com.Selvirio.minichatroom

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity()
