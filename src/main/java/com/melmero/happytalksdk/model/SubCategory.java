/*
 * Holds a sub-category id and name, set once in the constructor and read through getters only.
 */
package com.melmero.happytalksdk.model;

public class SubCategory {
    String id2;
    String name2;

    public SubCategory(String id2, String name2) {
        this.id2 = id2;
        this.name2 = name2;
    }

    public String getId2() {
        return id2;
    }

    public String getName2() {
        return name2;
    }

    @Override
    public String toString() {
        return "SubCategory{" +
                "id2='" + id2 + '\'' +
                ", name2='" + name2 + '\'' +
                '}';
    }
}
