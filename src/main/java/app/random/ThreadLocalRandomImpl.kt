/*
 * Gives AbstractRandom one java.util.Random per thread, each created on first use in that thread.
 */
package app.random

import java.util.Random

public class ThreadLocalRandomImpl : AbstractRandom() {
    public val randomHolder: ThreadLocal<Random> = ThreadLocal.withInitial { Random() }

    override fun getRandom(): Random = randomHolder.get()
}
