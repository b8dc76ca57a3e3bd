package com.bratevo.app.common.model.message;

/**
 * EventBus message; its type is one of MessageEventType.
 */
public class MessageEvent {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
