// Stand-in for Play services' ObjectWrapper (an object carried across a binder), which the copied
// app.session.SessionArgs wraps its context in: only the calls it makes.
package wrapping

import android.os.Binder
import android.os.IBinder

class BinderWrapper(val value: Any?) : Binder() {
    companion object {
        fun asInterface(binder: IBinder?): BinderWrapper? = binder as? BinderWrapper

        fun unwrap(wrapper: BinderWrapper?): Any? = wrapper?.value
    }
}
