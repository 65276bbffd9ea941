/*
 * Holds a single expiry time, kept as an unparsed string.
 */
package com.gz.bird.model;

public class CardModel {

	public String expireTime;//过期时间
	
	public String getExpireTime() {
		return expireTime;
	}
	
	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}
	
}
