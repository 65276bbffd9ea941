/*
 * A plain bean for the server's reply, with public fields and matching getters and setters. data
 * is an Object, so callers cast or convert it to the type they expect.
 */
package com.gz.base.bean;

/**
 * A server answer: its code, its readable message and its data.
 */
public class ResponseModel {

    public int code;
    public String message;
    public Object data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
