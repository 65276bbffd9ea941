/*
 * Holds the price, tcode, pay type and personal-purchase flag for one purchase. Callers can fill
 * it field by field or through one of the constructors.
 */
package com.gz.bird.model;

//支付模型
public class BusinessModel {

	public float price;//价格
	public String tcode;//商品编码
	public String payType = "1";//支付方式
	/**
	 * The accessors are isPersonal() and setPersonal, so the JavaBeans property name is personal,
	 * not isPersonal.
	 */
	public boolean isPersonal;//是否个人购买
	
	public String getPayType() {
		return payType;
	}
	
	public float getPrice() {
		return price;
	}
	
	public String getTcode() {
		return tcode;
	}
	
	public boolean isPersonal() {
		return isPersonal;
	}
	
	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setPersonal(boolean isPersonal) {
		this.isPersonal = isPersonal;
	}
	
	public void setPrice(float price) {
		this.price = price;
	}
	
	public void setTcode(String tcode) {
		this.tcode = tcode;
	}
	
	
	/**
	 * Leaves payType at its default "1", price at 0 and isPersonal false.
	 */
	public BusinessModel(){
		
	}
	
	/**
	 * Replaces the default payType with the argument, even when the argument is null; isPersonal
	 * stays false.
	 */
	public BusinessModel(float price, String tcode, String payType){
		this.price = price;
		this.tcode = tcode;
		this.payType = payType;
	}
	
	public BusinessModel(float price, String tcode, String payType, boolean isPersonal){
		this.price = price;
		this.tcode = tcode;
		this.payType = payType;
		this.isPersonal = isPersonal;
	}
	
	
	
}
