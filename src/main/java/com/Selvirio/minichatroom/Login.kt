/*
 * Signs a user in with Google, turns the Google ID token into a Firebase credential, saves the
 * user's details locally and under the "users" database node, then opens MainActivity. Control
 * runs from the card click through signIn and onActivityResult to firebaseAuthWithGoogle, and the
 * next screen opens only from the database write's success listener. At creation, if
 * AppPreference's login flag is already "1", the activity jumps straight to MainActivity and
 * finishes.
 */
package com.Selvirio.minichatroom

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.iid.FirebaseInstanceId

class Login : AppCompatActivity() {
    lateinit var img1:CardView
    lateinit var mfirebasedatabase:FirebaseDatabase
    private lateinit var auth: FirebaseAuth
    lateinit var mRef : DatabaseReference
    var mGoogleSignInClient: GoogleSignInClient? = null

    /**
     * onActivityResult matches this request code to pick out the Google sign-in result from any
     * other activity result.
     */
    val RC_SIGN_IN = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        img1=findViewById(R.id.img1)
        mfirebasedatabase= FirebaseDatabase.getInstance()
        // Each signed-in user is written under a child of this node named by their uid.
        mRef = mfirebasedatabase.getReference("users")
        auth = FirebaseAuth.getInstance()
        // The ID token must be requested because firebaseAuthWithGoogle builds the Firebase
        // credential from acct.idToken; requestEmail makes the account's email available.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        mGoogleSignInClient= GoogleSignIn.getClient(this,gso)
        img1.setOnClickListener{
            Toast.makeText(this@Login,"Please Wait....",Toast.LENGTH_LONG).show()
            signIn()



        }
        // Skip the sign-in screen when the user is already logged in
        val pref = AppPreference(this)
        // The flag becomes "1" only after a successful database write, so a user whose write
        // failed sees this screen again on the next launch.
        if(pref.getlogin()=="1")
        {
            startActivity(Intent(this,MainActivity::class.java))
            finish()
        }

    }
    private fun signIn() {
        // The !! relies on onCreate having assigned the client before any click can reach here.
        val signInIntent = mGoogleSignInClient!!.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_SIGN_IN) {
            // getResult below throws ApiException when sign-in failed or was cancelled, so the
            // catch block handles that case.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)
                firebaseAuthWithGoogle(account!!)
            } catch (e: ApiException) {
                // Google Sign In failed; nothing is shown to the user
            }


        }
    }
    private fun firebaseAuthWithGoogle(acct: GoogleSignInAccount) {
        // Only the ID token is used; the access token is passed as null.
        val credential = GoogleAuthProvider.getCredential(acct.idToken, null)
        auth.signInWithCredential(credential)
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        // Sign in success, store the signed-in user's information
                        val user = auth.currentUser
                        // The uid is stored under "uid", while photo and email are stored under
                        // whatever strings DataClass.image and DataClass.email hold at this
                        // moment.
                        val sharedpref = getSharedPreferences("data", MODE_PRIVATE)
                        val editor = sharedpref.edit()
                        editor.putString("uid", user!!.uid)
                        // If photoUrl is null, Kotlin's toString on null stores the text "null".
                        editor.putString(DataClass.image, user.photoUrl.toString())
                        editor.putString(DataClass.email, user.email)



                        editor.apply()

                        // The record holds display name, email, photo URL text and the instance ID
                        // token.
                        val userdatamodel=User(user.displayName,user.email,user.photoUrl.toString(),FirebaseInstanceId.getInstance().token)
                        // setValue replaces the whole record at users/uid, so each sign-in
                        // overwrites the previous data.
                        mRef.child(user.uid).setValue(userdatamodel)
                            .addOnSuccessListener {
                                Toast.makeText(this@Login, "Inserted data succesfully", Toast.LENGTH_LONG).show()
                                // The local login details are saved only after the database write
                                // succeeds, so a failed write leaves the user signed out locally.
                                val pref = AppPreference(this@Login)
                                pref.setEmail(user.email)
                                pref.setlogin("1")
                                pref.setImage(user.photoUrl.toString())

                                startActivity(Intent(this@Login,MainActivity::class.java))
                                finish()

                            }
                            .addOnFailureListener{
                                // On failure the exception text is shown after a leading space,
                                // and the user stays on this screen.
                                Toast.makeText(this@Login," "+it, Toast.LENGTH_LONG).show()
                            }
                    }
                }
    }
}
