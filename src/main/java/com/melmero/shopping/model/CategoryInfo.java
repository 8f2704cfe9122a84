/*
 * Holds three strings for one category entry: a code, a name and a model number. The fields are
 * public, so code elsewhere can read or change them without the getters.
 */
package com.melmero.shopping.model;

public class CategoryInfo {
	
	public String lcode; // 카테고리 코드
    public String lname; // 카테고리명
    public String modelno; //  모델번호
    
    public CategoryInfo(String lcode, String lname, String modelno) {
		this.lcode = lcode;
		this.lname = lname;
		this.modelno = modelno;
	}

	/**
	 * @return the lcode
	 */
	public String getLcode() {
		return lcode;
	}

	/**
	 * @return the lname
	 */
	public String getLname() {
		return lname;
	}

	/**
	 * @return the modelno
	 */
	public String getModelno() {
		return modelno;
	}

	@Override
	public String toString() {
		// Each field is wrapped in single quotes, so a null field prints as 'null'.
		return "CategoryInfo{" +
				"lcode='" + lcode + '\'' +
				", lname='" + lname + '\'' +
				", modelno='" + modelno + '\'' +
				'}';
	}
}
