/*
 * Wraps a list of LibBookModel entries. Unlike the other list wrappers, it has no total count.
 */
package com.gz.bird.model;

import java.util.List;

public class LibBookListModel {

	public List<LibBookModel> data;
	
	public List<LibBookModel> getData() {
		return data;
	}
	
	public void setData(List<LibBookModel> data) {
		this.data = data;
	}
	
}
