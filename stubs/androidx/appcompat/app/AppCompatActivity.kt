// Stand-in for androidx's AppCompatActivity, on the framework's Activity.
package androidx.appcompat.app

import android.app.Activity
import android.view.View

open class AppCompatActivity : Activity() {
    override fun <T : View> findViewById(id: Int): T = super.findViewById(id)!!
}
