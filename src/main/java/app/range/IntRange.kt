/*
 * An inclusive Int range built on IntProgression with step 1, which exposes first and last as
 * start and endInclusive.
 */
package app.range

public class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {
    override val start: Int get() = first
    override val endInclusive: Int get() = last

    override fun contains(value: Int): Boolean = first <= value && value <= last

    override fun isEmpty(): Boolean = first > last

    /**
     * Any two empty ranges are equal, so IntRange(5, 2) equals EMPTY; otherwise both ends must
     * match.
     */
    override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)

    /**
     * Empty ranges share -1 to stay consistent with equals; 1..3 hashes to 31*1+3 = 34.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * first + last

    override fun toString(): String = "$first..$last"

    public companion object {
        /** An empty range of values of type Int. */
        public val EMPTY: IntRange = IntRange(1, 0)
    }
}
