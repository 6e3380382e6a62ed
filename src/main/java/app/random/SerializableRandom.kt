/*
 * Exposes Kotlin's Random API through a Serializable class that holds no fields of its own. Every
 * call is delegated to one file-level ThreadLocalRandomImpl, so all instances share the same
 * per-thread generators.
 */
package app.random

import java.io.Serializable
import kotlin.random.Random as KotlinRandom

/**
 * Created once when the file is loaded and shared by every SerializableRandom instance.
 */
private val platformRandom = ThreadLocalRandomImpl()

public class SerializableRandom : KotlinRandom(), Serializable {
    override fun nextBits(bitCount: Int): Int = platformRandom.nextBits(bitCount)
    override fun nextBytes(array: ByteArray): ByteArray = platformRandom.nextBytes(array)
    // Fills array from fromIndex to its end using Kotlin Random's ranged nextBytes, then returns
    // that same array.
    fun nextBytes(array: ByteArray, fromIndex: Int): ByteArray {
        platformRandom.nextBytes(array, fromIndex)
        return array
    }

    override fun nextInt(): Int = platformRandom.nextInt()
    override fun nextInt(from: Int, until: Int): Int = platformRandom.nextInt(from, until)
    override fun nextLong(): Long = platformRandom.nextLong()
    override fun nextLong(until: Long): Long = platformRandom.nextLong(until)
    override fun nextLong(from: Long, until: Long): Long = platformRandom.nextLong(from, until)

    public fun nextIntBounded(until: Int): Int = platformRandom.nextIntBounded(until)
}
