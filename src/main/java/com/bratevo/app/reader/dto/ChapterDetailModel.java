package com.bratevo.app.reader.dto;

/**
 * A chapter: a novel's content is its HTML text, a comic's the list of its page images.
 */
public class ChapterDetailModel {

    private String title;
    private Object content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
