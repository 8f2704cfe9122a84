/*
 * Gives each thread its own java.util.Random, created on that thread's first impl access.
 */
package app.random

import java.util.Random

internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
    private val storage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override val impl: Random
        get() = storage.get()
}
