/*
 * Immutable sticky event carrying an alias string; HomeFragment receives it on the main thread and
 * reloads its app icon image.
 */
package com.pelnonix.schoolinfocore.event;

/**
 * Posted sticky by AppIconService when it enables a new launcher alias.
 */
public class AppIconChangedEvent {
    private final String alias;

    public AppIconChangedEvent(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }
}
