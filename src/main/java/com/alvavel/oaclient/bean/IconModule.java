package com.alvavel.oaclient.bean;

import java.io.Serializable;

/**
 * An application entry on the home screen: its id, name and icon address. Serializable, since
 * lists of them travel in fragment arguments.
 */
public class IconModule implements Serializable {
    private int id;
    private String name;
    private String icon;

    public IconModule(int id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getIcon() {
        return this.icon;
    }
}
