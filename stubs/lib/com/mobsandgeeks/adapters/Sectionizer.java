/*
 * Stand-in for the Simple Section Adapter library (com.mobsandgeeks.adapters, not on Maven):
 * only the members the app calls, written from its callers.
 */
package com.mobsandgeeks.adapters;

/** Names the section an item belongs to. */
public interface Sectionizer<T> {
    String getSectionTitleForItem(T item);
}
