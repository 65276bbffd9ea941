/*
 * Groups a list of books and a list of magazines that are handled together. The two lists are
 * independent, and either one stays null until it is set.
 */
package com.gz.bird.model;

import java.util.List;

public class BookAndMagazinesListModel {

	public List<LibBookModel> lbBookList;//书籍列表
	public List<MagazineModel> lbPeriodicalList;//杂志列表
	
	public List<LibBookModel> getLbBookList() {
		return lbBookList;
	}
	
	public List<MagazineModel> getLbPeriodicalList() {
		return lbPeriodicalList;
	}
	
	public void setLbBookList(List<LibBookModel> lbBookList) {
		this.lbBookList = lbBookList;
	}
	
	public void setLbPeriodicalList(List<MagazineModel> lbPeriodicalList) {
		this.lbPeriodicalList = lbPeriodicalList;
	}

	
}
