/*
 * Holds two ArticleModel lists that are handled together. Nothing here links the lists or stops
 * the same article from appearing in both, and either list stays null until it is set.
 */
package com.gz.bird.model;

import java.util.List;

public class LibPostListModel {

	public List<ArticleModel> hotLbPostList;//热门推荐
	public List<ArticleModel> newLbPostList;//最新推荐
	
	public List<ArticleModel> getHotLbPostList() {
		return hotLbPostList;
	}
	
	public List<ArticleModel> getNewLbPostList() {
		return newLbPostList;
	}
	
	public void setHotLbPostList(List<ArticleModel> hotLbPostList) {
		this.hotLbPostList = hotLbPostList;
	}
	
	public void setNewLbPostList(List<ArticleModel> newLbPostList) {
		this.newLbPostList = newLbPostList;
	}

	
}
