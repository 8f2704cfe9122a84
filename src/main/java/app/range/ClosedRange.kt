/*
 * An inclusive range of comparable values; start 3 with end 1 is empty and contains nothing.
 */
package app.range

public interface ClosedRange<T : Comparable<T>> {
    public val start: T
    public val endInclusive: T

    public fun contains(value: T): Boolean = value >= start && value <= endInclusive

    public fun isEmpty(): Boolean = start > endInclusive
}
