/*
 * Adapts the java.util.Random returned by getRandom() to Kotlin's Random API. Each override calls
 * getRandom() again, so the subclass chooses which generator serves every call.
 */
package app.random

import java.util.Random
import kotlin.random.Random as KotlinRandom

public abstract class AbstractRandom : KotlinRandom() {
    // Keeps the top bitCount bits of a random int; yields 0 when bitCount is 0.
    public final override fun nextBits(bitCount: Int): Int {
        // A shift of 32 is taken mod 32 and leaves the int whole, so the mask from -bitCount shr
        // 31 is what turns the 0 case into 0. For bitCount 5 the mask is -1 and the shift of 27
        // keeps the top 5 bits.
        return (getRandom().nextInt().ushr((32 - bitCount))) and (-bitCount shr 31)
    }

    public final override fun nextInt(): Int = getRandom().nextInt()
    public abstract fun getRandom(): Random

    public final override fun nextLong(): Long = getRandom().nextLong()
    public final override fun nextBytes(array: ByteArray): ByteArray = array.also { getRandom().nextBytes(it) }

    public fun nextIntBounded(until: Int): Int = getRandom().nextInt(until)
}
