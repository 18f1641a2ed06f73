/*
 * Robolectric tests of the Login activity that click img1 and feed a result back to the request
 * Login has pending. The login helper builds a set-up activity, tap clicks img1 on it, and signIn
 * answers the request that tap started. The checks cover the toast, the request code, what is
 * stored and whether Main opens.
 */
package com.Selvirio.minichatroom

import android.app.Activity.RESULT_OK
import android.content.Intent
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.iid.FirebaseInstanceId
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val picked = Intent().putExtra("email", "a@x.org").putExtra("name", "Ann").putExtra("photo", "a.png")

    private fun login() = Robolectric.buildActivity(Login::class.java).setup().get()
    private fun tap() = login().apply { img1.performClick() }
    /**
     * True only when Login is finishing and the next activity it started targets MainActivity.
     */
    private fun opensMain(login: Login) =
        login.isFinishing && shadowOf(login).nextStartedActivity.component!!.className == MainActivity::class.java.name
    private fun signIn(picked: Intent?) = tap().apply {
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, RESULT_OK, picked)
    }

    @Test
    fun tapStartsGoogleSignIn() {
        val login = tap()
        assertEquals("Please Wait....", ShadowToast.getTextOfLatestToast())
        assertEquals(1, shadowOf(login).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun accountIsSavedAndOpensMain() {
        val login = signIn(picked)
        val data = login.getSharedPreferences("data", 0)
        val user = User("Ann", "a@x.org", "a.png", FirebaseInstanceId.token)
        // The database key is users/ followed by the uid that Login saved in the "data"
        // preferences.
        assertEquals(user, FirebaseDatabase.tree["users/${data.getString("uid", null)}"])
        assertEquals("a.png", data.getString(DataClass.image, null))
        assertTrue(AppPreference(login).getlogin() == "1" && opensMain(login))
    }

    @Test
    fun noAccountOrOtherRequestStaysOnLogin() {
        val login = signIn(null)
        // Request code 2 differs from the 1 that tap used, so even a valid account must be
        // ignored.
        shadowOf(login).callOnActivityResult(2, RESULT_OK, picked)
        assertTrue(login.getSharedPreferences("data", 0).all.isEmpty() && !login.isFinishing)
    }

    @Test
    fun returningUserGoesStraightToMain() {
        AppPreference(RuntimeEnvironment.getApplication()).setlogin("1")
        assertTrue(opensMain(login()))
    }
}
