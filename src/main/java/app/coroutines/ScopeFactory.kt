package app.coroutines

import androidx.lifecycle.c1_2
import androidx.lifecycle.g1_2
import elretra.i_2
import kotlin.jvm.internal.d_2
import app.viewmodel.c_2
import sg.p_2

object ScopeFactory : g1_2 {

    /**
     * extras are ignored; only the requested model class decides the result.
     */
    override fun l(modelClass: d_2, extras: c_2): c1_2 =
        i_2.f(p_2.k(modelClass))
}
