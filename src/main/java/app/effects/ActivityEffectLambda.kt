package app.effects

import com.telnozo.seltaria.MainActivity
import kotlin.jvm.internal.Ref

/**
 * The effect run after each composition of the navigation host with the shared mood id and the
 * activity. Nothing in the app hands it work: it leaves both as they are.
 */
class ActivityEffectLambda(
    private val kind: Int,
    private val moodId: Ref.ObjectRef<*>,
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {}
}
