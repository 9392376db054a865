/*
 * Holds a file's name, size and address as three strings with plain getters and setters; unlike
 * Attachment it has no id or preview.
 */
package com.alvavel.oaclient.bean;

public class Files {
    private String name;
    private String size;
    private String url;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return this.size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
