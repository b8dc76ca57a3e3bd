/*
 * Empty user class with no fields or methods, so it holds no state.
 */
package com.bratevo.app.common.model.user;

public class User{

}
