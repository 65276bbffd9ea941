/*
 * Holds one page of collected articles. totalCount is stored apart from the list, and nothing here
 * ties it to data.size().
 */
package com.gz.bird.model;

import java.util.List;

public class CollectListModel {

	public int totalCount;
	public List<ArticleModel> data;

	public List<ArticleModel> getData() {
		return data;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setData(List<ArticleModel> data) {
		this.data = data;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

}
