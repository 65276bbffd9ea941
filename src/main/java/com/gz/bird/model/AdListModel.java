/*
 * Holds one page of ad entries. totalCount is stored apart from the list, and nothing here keeps
 * it equal to data.size().
 */
package com.gz.bird.model;

import java.util.List;

public class AdListModel {

	public int totalCount;
	public List<AdModel> data;

	public List<AdModel> getData() {
		return data;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setData(List<AdModel> data) {
		this.data = data;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	
	

}
