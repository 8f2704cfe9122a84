/*
 * Pairs a category name with a checked flag; only the flag can be changed after construction.
 */
package com.melmero.shopping.model;

public class CategoryChoiceInfo {
	private String categoryName = "";
	private boolean bCheck = false;
	
	public CategoryChoiceInfo(String categoryName, boolean bCheck) {
		this.categoryName = categoryName;
		this.bCheck = bCheck;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public boolean isbCheck() {
		return bCheck;
	}

	public void setbCheck(boolean bCheck) {
		this.bCheck = bCheck;
	}

}
