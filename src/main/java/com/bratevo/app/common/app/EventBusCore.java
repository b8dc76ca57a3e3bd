/*
 * Wraps the default EventBus behind an app-wide singleton; the wrapper holds no state, so
 * register, unregister and post reach the same bus as any direct EventBus.getDefault() call.
 */
package com.bratevo.app.common.app;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one event bus, carrying MessageEvents.
 */
public class EventBusCore {
    private static volatile EventBusCore instance = null;

    private EventBusCore() {
    }

    public static EventBusCore sharedCore() {
        // Double-checked locking: volatile on instance makes the second check see a fully built
        // object.
        if (instance == null) {
            synchronized (EventBusCore.class) {
                if (instance == null) {
                    instance = new EventBusCore();
                }
            }
        }
        return instance;
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
