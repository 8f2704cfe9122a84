/*
 * Stand-in for the section-list library the app links under the package name "a" (not on Maven):
 * only the members the app calls, written from its callers.
 */
package a;

/** Names the section an item belongs to. */
public interface Sectionizer<T> {
    String getSectionTitleForItem(T item);
}
