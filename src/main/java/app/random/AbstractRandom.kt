package app.random

import java.io.Serializable

import platform.PlatformRandomSupport

/**
 * A common superclass of random number generators.
 *
 * Subclasses supply [nextBits]; the other functions are derived from it.
 */
public abstract class AbstractRandom {

    /**
     * Generates a random number of [bitCount] bits.
     * The generated bits are stored in the [bitCount] least significant bits of the return value.
     */
    abstract fun nextBits(bitCount: Int): Int

    /**
     * Returns a random number over the whole [Int] range, both negative and positive numbers.
     */
    open fun nextInt(): Int = nextBits(32)

    /**
     * Returns a random number from 0 (inclusive) to [until] (exclusive).
     */
    open fun nextIntUntil(until: Int): Int = nextInt(0, until)

    /**
     * Returns a random number from the [from] (inclusive) to the [until] (exclusive) range.
     *
     * @param from lower bound for the numbers to be generated (inclusive).
     * @param until exclusive upper bound for the numbers to be generated.
     */
    open fun nextInt(from: Int, until: Int): Int {
        checkRangeBounds(from, until)
        // Overflows to negative when the true span exceeds Int.MAX_VALUE, e.g. from = -10, until =
        // Int.MAX_VALUE.
        val range = until - from
        return when {

            // Int.MIN_VALUE is the wrapped span of exactly 2^31, which is still a power of two.
            range > 0 || range == Int.MIN_VALUE -> {
                // x and -x keeps the lowest set bit, so it equals x only for powers of two: 8 and
                // -8 = 8, 12 and -12 = 4.
                val offset = if ((range and -range) == range) { // power of two: take just the needed low bits
                    nextBits(log2(range))
                }
                else {                                          // otherwise: remainder, rejecting the biased tail
                    var bits: Int
                    var remainder: Int
                    do {
                        // Drops the sign, giving 0..Int.MAX_VALUE.
                        bits = nextInt() ushr 1
                        remainder = bits % range
                    } while (bits - remainder + (range - 1) < 0)
                    remainder
                }
                from + offset
            }

            else -> {
                // The wrapped span covers over half of Int, so each draw is accepted with
                // probability above one half.
                var value: Int
                do {
                    value = nextInt()
                } while (value !in from until until)
                value
            }
        }
    }

    /**
     * The default random number generator, delegating to the platform generator.
     */
    public companion object Default : AbstractRandom(), Serializable {

        /** Platform generator that the default instance delegates to. */
        private val platformImpl: AbstractRandom = PlatformRandomSupport.platformRandom()

        /**
         * Serialization writes a token that resolves back to this same Default object, so
         * platformImpl is never serialized.
         */
        private fun writeReplace(): Any = SerializedRandom

        private object SerializedRandom : Serializable {
            private fun readResolve(): Any = Default
        }

        override fun nextBits(bitCount: Int): Int = platformImpl.nextBits(bitCount)

        /**
         * These overrides route every call to platformImpl's own implementations instead of the
         * versions derived here from nextBits.
         */
        override fun nextInt(): Int = platformImpl.nextInt()

        override fun nextIntUntil(until: Int): Int = platformImpl.nextIntUntil(until)

        override fun nextInt(from: Int, until: Int): Int = platformImpl.nextInt(from, until)
    }
}
