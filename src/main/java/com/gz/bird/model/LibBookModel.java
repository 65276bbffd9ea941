/*
 * Holds one book's catalogue, purchase and file data as public fields with plain accessors. No
 * method derives or checks a value.
 */
package com.gz.bird.model;

public class LibBookModel {

	public String author;//作者
	public String createTime;//创建时间
	public String goodsId;//商品id
	public String goodsTcode;//商品tcode
	public int id; //id
	public String imgUrl;//原始图片
	/**
	 * isBuy is a boolean and isFree is an int, so the two flags are tested in different ways;
	 * getIsFree returns the int exactly as stored.
	 */
	public boolean isBuy;//是否购买了
	public int isFree;//是否免费
	public String introduction;// 描述
	/**
	 * pdf holds an id string, while pdfImgUrl is a separate image address; neither is derived from
	 * the other.
	 */
	public String pdf;//pdf id
	public String pdfImgUrl;
	/**
	 * Stored as a float, so decimal amounts such as 0.1 are not exact. BusinessModel's price is a
	 * float too.
	 */
	public float price;//价格
	public String title;//标题
	/**
	 * Kept as a string, not a number.
	 */
	public String tyear;//所属年份
	
	public String getAuthor() {
		return author;
	}
	
	public String getCreateTime() {
		return createTime;
	}
	
	public String getGoodsId() {
		return goodsId;
	}
	
	public String getGoodsTcode() {
		return goodsTcode;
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
	
	public int getIsFree() {
		return isFree;
	}
	
	public String getPdf() {
		return pdf;
	}
	
	public String getPdfImgUrl() {
		return pdfImgUrl;
	}
	
	public float getPrice() {
		return price;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getTyear() {
		return tyear;
	}
	
	/**
	 * The accessors are isBuy() and setBuy, so the JavaBeans property name is buy, not isBuy.
	 */
	public boolean isBuy() {
		return isBuy;
	}
	
	
	public void setAuthor(String author) {
		this.author = author;
	}
	
	public void setBuy(boolean isBuy) {
		this.isBuy = isBuy;
	}
	
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
	
	
	public void setGoodsTcode(String goodsTcode) {
		this.goodsTcode = goodsTcode;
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
	
	public void setIsFree(int isFree) {
		this.isFree = isFree;
	}
	
	
	public void setPdf(String pdf) {
		this.pdf = pdf;
	}
	
	public void setPdfImgUrl(String pdfImgUrl) {
		this.pdfImgUrl = pdfImgUrl;
	}
	
	
	public void setPrice(float price) {
		this.price = price;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setTyear(String tyear) {
		this.tyear = tyear;
	}

}
