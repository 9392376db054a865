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

    public IconModule(int id2, String name2, String icon2) {
        this.id = id2;
        this.name = name2;
        this.icon = icon2;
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
