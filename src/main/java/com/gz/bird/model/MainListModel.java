/*
 * Plain holder that pairs a list of MagazineModel entries with an int count, exposed both as
 * public fields and through matching getter and setter pairs.
 */
package com.gz.bird.model;

import java.util.List;

public class MainListModel {
    public List<MagazineModel> data;
    public int totalCount; //data表示杂志期刊的list, totalCount表示总数量

    public List<MagazineModel> getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setData(List<MagazineModel> data) {
        this.data = data;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
