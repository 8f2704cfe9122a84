/*
 * Holds one drawer entry: a title, an icon resource id, a key, and whether the entry is a section
 * rather than an item.
 */
package com.melmero.shopping.model;

public class ShopDiaryDrawerInfo {
	public String title;
	public int iconRes;
	public boolean isSection;
	public String key;

	public ShopDiaryDrawerInfo(String title, int iconRes, boolean isSection, String key) {
		this.title = title;
		this.iconRes = iconRes;
		this.isSection = isSection;
		this.key = key;
	}
}
