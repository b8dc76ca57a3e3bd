/*
 * Holds a feedback submission: user id, an image string, the feedback text and a mobile number.
 * Nothing here trims, validates or formats them, so empty or null values pass through unchanged.
 */
package com.bratevo.app.reader.dto;

import com.bratevo.app.common.model.base.BaseModel;

public class UserFeedbackDto extends BaseModel {

    private Integer userId;
    private String image;
    private String feedbackContent;
    private String mobile;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
