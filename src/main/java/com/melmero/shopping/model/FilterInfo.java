package com.melmero.shopping.model;

/**
 * Name and checked state of one filter. Both fields are public, and the name has no setter.
 */
public class FilterInfo {
	public String FilterName;
	public boolean isChecked;
	
	public FilterInfo(String filterName, boolean isChecked) {
		FilterName = filterName;
		this.isChecked = isChecked;
	}

	/**
	 * @return the isChecked
	 */
	public boolean getChecked() {
		return isChecked;
	}

	/**
	 * @return the filterName
	 */
	public String getFilterName() {
		return FilterName;
	}

	/**
	 * @param isChecked the isChecked to set
	 */
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	
}
