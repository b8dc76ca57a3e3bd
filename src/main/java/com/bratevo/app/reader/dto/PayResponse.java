/*
 * Holds an order id and a data string as received; both are opaque here and are neither parsed nor
 * checked.
 */
package com.bratevo.app.reader.dto;

public class PayResponse {

    private String orderId;
    private String data;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
