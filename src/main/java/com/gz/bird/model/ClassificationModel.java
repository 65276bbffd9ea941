/*
 * Holds one classification's id, title, tcolor, ttype and ArticleModel list. It is the element
 * type of MagazineModel.lbCatalogList and the type of CategryInfoModel.lbCatalog. tcolor and ttype
 * are kept as strings and are not parsed here.
 */
package com.gz.bird.model;

import java.util.List;

public class ClassificationModel {

	public int id;
	public List<ArticleModel> lbPostList;
	public String title;
	public String tcolor;
	public String ttype;
	
	public int getId() {
		return id;
	}

	public List<ArticleModel> getLbPostList() {
		return lbPostList;
	}
	
	public String getTcolor() {
		return tcolor;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getTtype() {
		return ttype;
	}
	
	
	public void setId(int id) {
		this.id = id;
	}
	
	public void setLbPostList(List<ArticleModel> lbPostList) {
		this.lbPostList = lbPostList;
	}
	
	public void setTcolor(String tcolor) {
		this.tcolor = tcolor;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setTtype(String ttype) {
		this.ttype = ttype;
	}
	
}
