/*
 * Carries one ad entry: display data (location, type, image, name, link, introduction) plus a set
 * of lb* ids that point at content of different kinds. Every field is public, so callers can read
 * or write it directly, and the accessors only mirror the fields. No method validates or derives
 * anything.
 */
package com.gz.bird.model;

public class AdModel {

	public String adLocation;
	public String adType;
	public int id;
	public String imgUrl;
	public String name;
	public String linkUrl;
	public String introduction;

	/**
	 * lbSpecialId is the only lb* id stored as an int, so an unset value reads as 0. The String
	 * ids read as null until they are set.
	 */
	public int lbSpecialId;// 专区id，
	public String lbPeriodicalId;// 杂志id，
	public String lbPeriodicalIndex;// 杂志期号，
	public String lbRdPeriodicalId;// 荐刊id
	public String lbSubjectId;// 专栏id
	public String lbAuthorId;// 作者id
	public String lbPostId;// 文章id

	public String getAdLocation() {
		return adLocation;
	}

	public String getAdType() {
		return adType;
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

	public String getLbAuthorId() {
		return lbAuthorId;
	}

	public String getLbPostId() {
		return lbPostId;
	}

	public String getLbRdPeriodicalId() {
		return lbRdPeriodicalId;
	}

	public int getLbSpecialId() {
		return lbSpecialId;
	}

	public String getLbSubjectId() {
		return lbSubjectId;
	}

	/**
	 * These accessor names use underscores, unlike the fields lbPeriodicalId and
	 * lbPeriodicalIndex. Anything that finds properties by JavaBeans getter/setter names therefore
	 * sees lb_periodical_id and lb_periodical_index, not the field names.
	 */
	public String getLb_periodical_id() {
		return lbPeriodicalId;
	}

	public String getLb_periodical_index() {
		return lbPeriodicalIndex;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public String getName() {
		return name;
	}

	public void setAdLocation(String adLocation) {
		this.adLocation = adLocation;
	}

	public void setAdType(String adType) {
		this.adType = adType;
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

	public void setLbAuthorId(String lbAuthorId) {
		this.lbAuthorId = lbAuthorId;
	}

	public void setLbPostId(String lbPostId) {
		this.lbPostId = lbPostId;
	}

	public void setLbRdPeriodicalId(String lbRdPeriodicalId) {
		this.lbRdPeriodicalId = lbRdPeriodicalId;
	}

	public void setLbSpecialId(int lbSpecialId) {
		this.lbSpecialId = lbSpecialId;
	}

	public void setLbSubjectId(String lbSubjectId) {
		this.lbSubjectId = lbSubjectId;
	}

	public void setLb_periodical_id(String lb_periodical_id) {
		this.lbPeriodicalId = lb_periodical_id;
	}

	public void setLb_periodical_index(String lb_periodical_index) {
		this.lbPeriodicalIndex = lb_periodical_index;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

}
