/*
 * Keeps the app's one EventBus in a static field, so every register, unregister and postSticky
 * call across the app goes through the same instance. Each register call needs a matching
 * unregister.
 */
package com.pelnonix.schoolinfocore.service;

import com.pelnonix.schoolinfocore.event.SiaEventBusIndex;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one EventBus. Subscribers get their handlers from SiaEventBusIndex.
 */
public class Bus {
    /**
     * Built once at class load; addIndex lets registration read handler lists from the generated
     * index instead of scanning the classes it covers by reflection.
     */
    private static final EventBus BUS = EventBus.builder().addIndex(new SiaEventBusIndex()).build();

    public static void register(Object subscriber) {
        BUS.register(subscriber);
    }

    public static void unregister(Object subscriber) {
        BUS.unregister(subscriber);
    }

    public static void postSticky(Object event) {
        BUS.postSticky(event);
    }
}
