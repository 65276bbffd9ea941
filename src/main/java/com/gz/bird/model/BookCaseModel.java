/*
 * Bundles one year key with its magazines and a group-level edit flag. Each MagazineModel in
 * dataList keeps its own isCheck flag, so selection lives on the items while editing lives on the
 * group.
 */
package com.gz.bird.model;

import java.util.List;

//书架使用的分类模型
public class BookCaseModel {

	public List<MagazineModel> dataList;//分类下所有杂志列表
	public boolean isShowCheck;//是否处于可编辑状态
	public String year;//分类
	
	public List<MagazineModel> getDataList() {
		return dataList;
	}
	
	public String getYear() {
		return year;
	}
	
	public boolean isShowCheck() {
		return isShowCheck;
	}
	
	public void setDataList(List<MagazineModel> dataList) {
		this.dataList = dataList;
	}
	
	public void setShowCheck(boolean isShowCheck) {
		this.isShowCheck = isShowCheck;
	}
	
	public void setYear(String year) {
		this.year = year;
	}
	
}
