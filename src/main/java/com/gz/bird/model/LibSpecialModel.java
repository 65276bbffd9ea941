/*
 * Holds one special's texts, images, times, ordering index and display type, together with its
 * ArticleModel list. All values are public fields, and the accessors only mirror them.
 */
package com.gz.bird.model;

import java.util.List;

public class LibSpecialModel {

	/**
	 * createTime and publishedAt are plain strings; nothing here parses or compares them.
	 */
	public String createTime;// 创建时间
	public String dimgUrl;// 详情页面图
	public int id;// id
	public String imgUrl;// 原始图片
	public String introduction;// 专区描述
	public String title;// 专区标题
	public List<ArticleModel> lbPostList;// 文章列表
	/**
	 * Stored as a single string and not built from lbPostList here, so the two can drift apart if
	 * only one of them is changed.
	 */
	public String postNames;//各个文章的标题列表
	public String publishedAt;//发布时间
	public String quotation;//专区名言
	/**
	 * An int that defaults to 0 when it is never set.
	 */
	public int tindex;// index
	/**
	 * Starts at 1 rather than 0, so an object whose showType is never set reports 1.
	 * ArticleModel's showType is a different field and is stored as a string.
	 */
	public int showType = 1;

	public String getCreateTime() {
		return createTime;
	}

	public String getDimgUrl() {
		return dimgUrl;
	}
	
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
	
	public String getPostNames() {
		return postNames;
	}

	public String getPublishedAt() {
		return publishedAt;
	}
	
	public String getQuotation() {
		return quotation;
	}
	
	public int getShowType() {
		return showType;
	}
	
	public int getTindex() {
		return tindex;
	}

	public String getTitle() {
		return title;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDimgUrl(String dimgUrl) {
		this.dimgUrl = dimgUrl;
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
	
	public void setPostNames(String postNames) {
		this.postNames = postNames;
	}
	
	public void setPublishedAt(String publishedAt) {
		this.publishedAt = publishedAt;
	}
	
	public void setQuotation(String quotation) {
		this.quotation = quotation;
	}
	
	public void setShowType(int showType) {
		this.showType = showType;
	}
	
	public void setTindex(int tindex) {
		this.tindex = tindex;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

}
