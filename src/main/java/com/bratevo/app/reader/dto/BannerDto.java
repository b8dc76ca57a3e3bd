/*
 * Holds one banner's image URL, thumbnail URL and book id with no logic of its own, so every field
 * stays null until it is set.
 */
package com.bratevo.app.reader.dto;

public class BannerDto {

    private String imgUrl;
    private String thumb;
    private Integer bookId;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }
}
