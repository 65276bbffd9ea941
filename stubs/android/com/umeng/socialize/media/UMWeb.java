// Stand-in for the UMeng share SDK (com.umeng.socialize), which no registry serves.
package com.umeng.socialize.media;

/**
 * A web page to share: its URL, title, thumbnail and description.
 */
public class UMWeb {
    private final String url;
    private String title;
    private UMImage thumb;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public UMImage getThumbImage() {
        return thumb;
    }
}
