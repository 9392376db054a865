package com.alvavel.oaclient.bean;

import java.io.Serializable;

/**
 * An attached file as the server lists it; size is the server's text. Serializable, since WorkLog
 * serializes its attachments.
 */
public class Attachment implements Serializable {
    private String id;
    private String name;
    private String url;
    private String size;
    private String preview;

    public String getId() {
        return this.id;
    }

    public void setId(String id2) {
        this.id = id2;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name2) {
        this.name = name2;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url2) {
        this.url = url2;
    }

    public String getSize() {
        return this.size;
    }

    public void setSize(String size2) {
        this.size = size2;
    }

    public String getPreview() {
        return this.preview;
    }

    public void setPreview(String preview2) {
        this.preview = preview2;
    }
}
