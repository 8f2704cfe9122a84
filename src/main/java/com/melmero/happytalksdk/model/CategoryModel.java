/*
 * Holds one category with an id, a name, an integer check flag and its list of sub-categories.
 * Only the list has a mutator, and the list is created eagerly so that adding works on a new
 * instance.
 */
package com.melmero.happytalksdk.model;

import java.util.ArrayList;
import java.util.List;

public class CategoryModel {
    String id;
    String name;
    int check;
    List<SubCategory> subCategoryList = new ArrayList<>();

    public void addSubCategoryList(SubCategory category) {
        // Recreates the list if the field was set to null, so adding never fails on a missing
        // list.
        if (subCategoryList == null) {
            subCategoryList = new ArrayList<>();
        }
        subCategoryList.add(category);
    }

    @Override
    public String toString() {
        return "CategoryModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", check=" + isCheck() +
                ", subCategoryList=" + subCategoryList +
                '}';
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SubCategory> getSubCategoryList() {
        return subCategoryList;
    }

    /**
     * Only the value 1 counts as checked; 0, 2 or -1 all give false.
     */
    public boolean isCheck() {
        return check == 1;
    }

    /**
     * False for both a null list and an empty list, so callers need no separate null check.
     */
    public boolean isSubCategoryList() {
        return subCategoryList != null && subCategoryList.size() > 0;
    }
}
