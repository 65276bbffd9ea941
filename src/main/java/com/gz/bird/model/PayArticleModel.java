/*
 * Carries a list of ArticleModel entries and an int payOneCount that stays 0 until set, each
 * reachable directly or through its getter and setter.
 */
package com.gz.bird.model;

import java.util.List;

public class PayArticleModel {

    public List<ArticleModel> data;

    public int payOneCount = 0;

    public List<ArticleModel> getData() {
        return data;
    }

    public int getPayOneCount() {
        return payOneCount;
    }

    public void setData(List<ArticleModel> data) {
        this.data = data;
    }

    public void setPayOneCount(int payOneCount) {
        this.payOneCount = payOneCount;
    }
}
