/*
 * Holds one author's id, picture, introduction, name and article list. ArticleModel.getAuthor
 * joins the name values of its authors, and each author can in turn list ArticleModel entries, so
 * the two types can nest inside each other.
 */
package com.gz.bird.model;

import java.util.List;

public class AuthorInfoModel {

	public int id;
	public String imgUrl;
	public String introduction;
	public List<ArticleModel> lbPostList;// 文章列表
	public String name;

	public int getId() {
		return id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getIntroduction() {
		return introduction;
	}

	public List<ArticleModel> getLbPostList() {
		return lbPostList;
	}
	
	public String getName() {
		return name;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setLbPostList(List<ArticleModel> lbPostList) {
		this.lbPostList = lbPostList;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
}
