package app.random

import java.util.Random

public class ThreadLocalRandomImpl : AbstractRandom() {
    public val randomHolder: ThreadLocal<Random> = ThreadLocal.withInitial { Random() }

    /**
     * Each call casts the value held by randomHolder to Random.
     */
    override fun getRandom(): Random = randomHolder.get() as Random
}
