/*
 * Holds launch data: an image, a show time, two type codes and a URL. Nothing here checks or
 * converts them, so the unit of showTime and the meaning of each code rest with the code that
 * reads them.
 */
package com.bratevo.app.reader.dto;

public class LaunchInfo {

    private String image;
    private Integer showTime;
    private Integer type;
    private Integer showType;
    private String url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getShowTime() {
        return showTime;
    }

    public void setShowTime(Integer showTime) {
        this.showTime = showTime;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getShowType() {
        return showType;
    }

    public void setShowType(Integer showType) {
        this.showType = showType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
