/*
 * Holds one magazine issue's data together with state kept on the client. That state is the
 * isCheck selection flag and the isLocalDownload flag. The accessors only mirror the public
 * fields, and no method derives or checks a value. BookCaseModel groups these objects, so its
 * group-level edit flag and each item's isCheck work together.
 */
package com.gz.bird.model;

import java.util.List;

public class MagazineModel {

	public String author;//作者
	public String bookImgUrl;//书籍封面
	/**
	 * bookType is a raw int, and no named values for it are defined here.
	 */
	public int bookType;
	public boolean isBuy;//是否购买了
	/**
	 * Explicitly false, which is the same as the boolean default. BookCaseModel.isShowCheck is set
	 * per group, while this flag is set per magazine.
	 */
	public boolean isCheck = false;//复选框是否选中
	public int id; // id
	public String imgUrl;// 原始图片
	public String secondImgUrl;//二级图
	/**
	 * isDownload is an int and isLocalDownload is a separate boolean. Each has its own setter, and
	 * setting one does not change the other.
	 */
	public int isDownload;
	public boolean isLocalDownload;//是否已下载了
	/**
	 * Each ClassificationModel in lbCatalogList carries its own lbPostList. Nothing here keeps
	 * those lists in step with this lbPostList.
	 */
	public List<ClassificationModel> lbCatalogList;//分类列表
	public List<ArticleModel> lbPostList;//文章列表
	public String tcode;//商品id
	public String tinfo;//刊期号
	public String title;//标题
	public String tpdf;//pdf id

	public String getAuthor() {
		return author;
	}

	public String getBookImgUrl() {
		return bookImgUrl;
	}
	
	public int getBookType() {
		return bookType;
	}
	
	public int getId() {
		return id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public int getIsDownload() {
		return isDownload;
	}

	public List<ClassificationModel> getLbCatalogList() {
		return lbCatalogList;
	}

	public List<ArticleModel> getLbPostList() {
		return lbPostList;
	}

	public String getSecondImgUrl() {
		return secondImgUrl;
	}

	public String getTcode() {
		return tcode;
	}

	public String getTinfo() {
		return tinfo;
	}

	public String getTitle() {
		return title;
	}

	public String getTpdf() {
		return tpdf;
	}

	/**
	 * The boolean accessors are isBuy(), isCheck() and isLocalDownload() with setBuy, setCheck and
	 * setLocalDownload. The JavaBeans property names are therefore buy, check and localDownload,
	 * not the field names.
	 */
	public boolean isBuy() {
		return isBuy;
	}
	
	public boolean isCheck() {
		return isCheck;
	}
	
	public boolean isLocalDownload() {
		return isLocalDownload;
	}
	
	public void setAuthor(String author) {
		this.author = author;
	}
	
	public void setBookImgUrl(String bookImgUrl) {
		this.bookImgUrl = bookImgUrl;
	}
	
	public void setBookType(int bookType) {
		this.bookType = bookType;
	}

	public void setBuy(boolean isBuy) {
		this.isBuy = isBuy;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
	
	public void setId(int id) {
		this.id = id;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setIsDownload(int isDownload) {
		this.isDownload = isDownload;
	}
	
	public void setLbCatalogList(List<ClassificationModel> lbCatalogList) {
		this.lbCatalogList = lbCatalogList;
	}
	
	public void setLbPostList(List<ArticleModel> lbPostList) {
		this.lbPostList = lbPostList;
	}

	public void setLocalDownload(boolean isLocalDownload) {
		this.isLocalDownload = isLocalDownload;
	}

	public void setSecondImgUrl(String secondImgUrl) {
		this.secondImgUrl = secondImgUrl;
	}
	
	public void setTcode(String tcode) {
		this.tcode = tcode;
	}

	public void setTinfo(String tinfo) {
		this.tinfo = tinfo;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTpdf(String tpdf) {
		this.tpdf = tpdf;
	}

}
