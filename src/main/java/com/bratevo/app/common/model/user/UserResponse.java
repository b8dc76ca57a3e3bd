/*
 * Pairs a token string with a CartonnUser object through plain accessors, on top of what BaseModel
 * provides.
 */
package com.bratevo.app.common.model.user;

import com.bratevo.app.common.model.base.BaseModel;

public class UserResponse extends BaseModel {

    private String token;
    private CartonnUser user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public CartonnUser getUser() {
        return user;
    }

    public void setUser(CartonnUser user) {
        this.user = user;
    }
}
