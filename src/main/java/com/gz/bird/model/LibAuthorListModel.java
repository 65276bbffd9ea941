package com.gz.bird.model;

import java.util.List;

/**
 * Holds a page of LibAuthorModel entries with a totalCount. As in the other list wrappers, the
 * count is stored separately from the list size.
 */
public class LibAuthorListModel {

	public int totalCount;
	public List<LibAuthorModel> data;

	public List<LibAuthorModel> getData() {
		return data;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setData(List<LibAuthorModel> data) {
		this.data = data;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

}
