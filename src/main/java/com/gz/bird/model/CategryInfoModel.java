/*
 * Pairs a category's id, title and introduction with a ClassificationModel in lbCatalog and a list
 * of ArticleModel entries. ClassificationModel has its own lbPostList as well, and nothing here
 * keeps the two article lists in step.
 */
package com.gz.bird.model;

import java.util.List;

public class CategryInfoModel {

	public int id;
	public String introduction;
	public ClassificationModel lbCatalog;
	public List<ArticleModel> lbPostList;
	public String title;
	
	public int getId() {
		return id;
	}
	
	public String getIntroduction() {
		return introduction;
	}
	
	public ClassificationModel getLbCatalog() {
		return lbCatalog;
	}
	
	public List<ArticleModel> getLbPostList() {
		return lbPostList;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	
	public void setLbCatalog(ClassificationModel lbCatalog) {
		this.lbCatalog = lbCatalog;
	}
	
	public void setLbPostList(List<ArticleModel> lbPostList) {
		this.lbPostList = lbPostList;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

}
