/*
 * Holds one article's fields as public data with accessors, plus two derived values. getAuthor
 * builds its text from lbAuthorList rather than from the author field. isNotice() gets its answer
 * from isPreview rather than from the isNotice field. Because of this, neither setNotice nor
 * writes to author change what those two getters return. The other accessors just read or write
 * the field of the same name.
 */
package com.gz.bird.model;

import app.util.AndroidUtil;

import java.util.List;

public class ArticleModel {

	/**
	 * getAuthor reads this list. A null or empty list makes getAuthor return an empty string.
	 */
	public List<AuthorInfoModel> lbAuthorList;//作者列表
	
	public String content;// 内容
	public String description;// 描述
	public int id;// id
	public String imgUrl;// 原始图片
	/**
	 * isExchange is an int, while isFree and isPreview are strings, so each flag has to be
	 * compared by its own type. For example, isNotice() compares isPreview with the string "2".
	 */
	public int isExchange;//是否兑换了
	public String isFree;
	public String isPreview;//是否可预览
	public int periodicalId;
	public String periodicalTitle;
	public String postCatalog;
	public String postSubject;
	public int postType;//文章类型
	public String preimgUrl;//预览图
	public String publishedAt;
	public String shareContent;
	public String shareTitle;
	public String showType;//文章展示类型
	public String tcolor;
	public String themeInfo;
	public String title;
	public String quoteTitle;//引言
	public String quoteDesc;//详细描述
	/**
	 * getAuthor does not read this field; it rebuilds the names from lbAuthorList on each call.
	 * Only direct field access sees this value.
	 */
	public String author;
	/**
	 * setNotice writes this field, but isNotice() does not read it; isNotice() recomputes its
	 * answer from isPreview.
	 */
	public boolean isNotice;
	/**
	 * Stored as given. Nothing here ties it to the size of any article list.
	 */
	public int libPostListSize;//共多少篇
	
	// 作者名以空格连接
	public String getAuthor() {
		// Both checks go through the getter. The join runs only when the list holds at least one
		// author.
		if(getLbAuthorList() != null && getLbAuthorList().size() > 0){
			String author = "";
			for (AuthorInfoModel model : getLbAuthorList()) {
				// Each pass copies the text so far into a new StringBuilder, then appends the name
				// and one space. For names A and B this gives "A " and then "A B ". A null name is
				// appended as the text null.
				author = new StringBuilder(author).append(model.getName()).append(" ").toString();
			}
			// The loop always leaves one trailing space, so this step drops the last character: "A
			// B " becomes "A B".
			if(author.length() > 0){
				author = author.substring(0, author.length() -1);
			}
			return author;
		}
		return "";
	}
	
	public String getContent() {
		return content;
	}
	
	public String getDescription() {
		return description;
	}
	
	public int getId() {
		return id;
	}
	
	public String getImgUrl() {
		return imgUrl;
	}
	
	public int getIsExchange() {
		return isExchange;
	}

	public String getIsFree() {
		return isFree;
	}

	public String getIsPreview() {
		return isPreview;
	}

	public List<AuthorInfoModel> getLbAuthorList() {
		return lbAuthorList;
	}

	public int getLibPostListSize() {
		return libPostListSize;
	}

	public int getPeriodicalId() {
		return periodicalId;
	}
	
	public String getPeriodicalTitle() {
		return periodicalTitle;
	}
	
	public String getPostCatalog() {
		return postCatalog;
	}
	
	public String getPostSubject() {
		return postSubject;
	}
	
	public int getPostType() {
		return postType;
	}
	
	public String getPreimgUrl() {
		return preimgUrl;
	}
	
	public String getPublishedAt() {
		return publishedAt;
	}
	
	public String getQuoteDesc() {
		return quoteDesc;
	}
	
	public String getQuoteTitle() {
		return quoteTitle;
	}
	
	public String getShareContent() {
		return shareContent;
	}
	
	public String getShareTitle() {
		return shareTitle;
	}
	
	
	public String getShowType() {
		return showType;
	}

	public String getTcolor() {
		return tcolor;
	}
	
	public String getThemeInfo() {
		return themeInfo;
	}
	
	public String getTitle() {
		return title;
	}
	
	/**
	 * Returns true only when isPreview equals the string "2". equals is reached only after
	 * AndroidUtil.isNotEmptyString(isPreview) returns true, so "1" or any other value gives false.
	 */
	public boolean isNotice() {
		return AndroidUtil.isNotEmptyString(isPreview) && isPreview.equals("2");
	}

	public void setContent(String content) {
		this.content = content;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	
	public void setIsExchange(int isExchange) {
		this.isExchange = isExchange;
	}

	public void setIsFree(String isFree) {
		this.isFree = isFree;
	}
	
	public void setIsPreview(String isPreview) {
		this.isPreview = isPreview;
	}
	
	public void setLbAuthorList(List<AuthorInfoModel> lbAuthorList) {
		this.lbAuthorList = lbAuthorList;
	}
	
	public void setLibPostListSize(int libPostListSize) {
		this.libPostListSize = libPostListSize;
	}

	/**
	 * Only the field changes here; the isNotice() result still depends on isPreview alone.
	 */
	public void setNotice(boolean isNotice) {
		this.isNotice = isNotice;
	}
	
	public void setPeriodicalId(int periodicalId) {
		this.periodicalId = periodicalId;
	}
	
	public void setPeriodicalTitle(String periodicalTitle) {
		this.periodicalTitle = periodicalTitle;
	}
	
	public void setPostCatalog(String postCatalog) {
		this.postCatalog = postCatalog;
	}
	
	public void setPostSubject(String postSubject) {
		this.postSubject = postSubject;
	}
	
	public void setPostType(int postType) {
		this.postType = postType;
	}
	
	public void setPreimgUrl(String preimgUrl) {
		this.preimgUrl = preimgUrl;
	}
	
	public void setPublishedAt(String publishedAt) {
		this.publishedAt = publishedAt;
	}
	
	public void setQuoteDesc(String quoteDesc) {
		this.quoteDesc = quoteDesc;
	}
	
	public void setQuoteTitle(String quoteTitle) {
		this.quoteTitle = quoteTitle;
	}
	
	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}
	
	public void setShowType(String showType) {
		this.showType = showType;
	}
	
	public void setTcolor(String tcolor) {
		this.tcolor = tcolor;
	}
	
	
	public void setThemeInfo(String themeInfo) {
		this.themeInfo = themeInfo;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

}
