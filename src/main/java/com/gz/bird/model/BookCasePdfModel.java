/*
 * Groups LibBookModel entries under one year key, in the same way BookCaseModel groups magazines,
 * but without an edit flag.
 */
package com.gz.bird.model;

import java.util.List;

//书架使用的分类模型
public class BookCasePdfModel {

	public List<LibBookModel> dataList;//分类下所有书籍列表
	public String year;//分类
	
	public List<LibBookModel> getDataList() {
		return dataList;
	}
	
	public String getYear() {
		return year;
	}
	
	
	public void setDataList(List<LibBookModel> dataList) {
		this.dataList = dataList;
	}
	
	public void setYear(String year) {
		this.year = year;
	}
	
}
