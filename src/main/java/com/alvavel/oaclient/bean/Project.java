/*
 * Stores one project record: an int id, a creator string, and four Fields values named prj_name,
 * prj_manager, prj_progress and xsry. Each is exposed through a getter and setter pair that passes
 * the reference straight through. Fields members stay null until set, and id stays 0.
 */
package com.alvavel.oaclient.bean;

public class Project {
    private String creator;
    /**
     * Only id and creator are plain types; every other member holds a Fields reference.
     */
    private int id;
    private Fields prj_manager;
    private Fields prj_name;
    private Fields prj_progress;
    private Fields xsry;

    public Fields getPrj_progress() {
        return this.prj_progress;
    }

    public void setPrj_progress(Fields prj_progress) {
        this.prj_progress = prj_progress;
    }

    public Fields getPrj_manager() {
        return this.prj_manager;
    }

    public void setPrj_manager(Fields prj_manager) {
        this.prj_manager = prj_manager;
    }

    public Fields getPrj_name() {
        return this.prj_name;
    }

    public void setPrj_name(Fields prj_name) {
        this.prj_name = prj_name;
    }

    public Fields getXsry() {
        return this.xsry;
    }

    public void setXsry(Fields xsry) {
        this.xsry = xsry;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreator() {
        return this.creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }
}
