/*
 * Base of the playlist item models: it holds only a name, which DatabaseHelper fills from each
 * row.
 */
package com.ixsalin.iptv.android.models;

/**
 * An item of a connection's playlist; the subclasses tell its type.
 */
public class BaseModel {
    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
