/*
 * Wraps one LibBookModel as data, with a getter and setter.
 */
package com.gz.bird.model;

public class PayBookModel {
    public LibBookModel data;

    public LibBookModel getData() {
        return data;
    }

    public void setData(LibBookModel data) {
        this.data = data;
    }
}
