package app.random

import androidx.compose.ui.platform.r0_2
import java.util.Random

public class ThreadLocalRandomImpl : AbstractRandom() {
    public val randomHolder: r0_2 = r0_2(6)

    /**
     * Each call casts the value held by randomHolder to Random.
     */
    override fun getRandom(): Random = randomHolder.get() as Random
}
