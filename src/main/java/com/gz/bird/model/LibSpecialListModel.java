package com.gz.bird.model;

import java.util.List;

/**
 * Holds a page of LibSpecialModel entries. totalCount is stored apart from data, and nothing here
 * ties it to data.size().
 */
public class LibSpecialListModel {

	public int totalCount;
	public List<LibSpecialModel> data;

	public List<LibSpecialModel> getData() {
		return data;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setData(List<LibSpecialModel> data) {
		this.data = data;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

}
