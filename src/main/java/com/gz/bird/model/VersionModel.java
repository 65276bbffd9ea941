/*
 * Holds version details, with getter and setter pairs: externalVersion and info as text,
 * innerVersion as an int, isForce as a String and linkUrl.
 */
package com.gz.bird.model;

public class VersionModel {

    public String externalVersion;

    public String info;

    /**
     * This is the only numeric field, so it is the one that can be compared with < or > without
     * parsing; externalVersion is text.
     */
    public int innerVersion;

    /**
     * Held as a String, not a boolean, so any check on it compares text.
     */
    public String isForce;

    public String linkUrl;

    public String getExternalVersion() {
        return externalVersion;
    }

    public String getInfo() {
        return info;
    }

    public int getInnerVersion() {
        return innerVersion;
    }

    public String getIsForce() {
        return isForce;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setExternalVersion(String externalVersion) {
        this.externalVersion = externalVersion;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInnerVersion(int innerVersion) {
        this.innerVersion = innerVersion;
    }

    public void setIsForce(String isForce) {
        this.isForce = isForce;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
