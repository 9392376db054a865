package com.alvavel.oaclient.bean;

/**
 * Only id and creator are plain values. The four Fields members stay null until set, and id starts
 * at 0.
 */
public class Project {
    private String creator;
    /**
     * A plain int here, unlike Task.prj_id.
     */
    private int id;
    private Fields prj_manager;
    private Fields prj_name;
    private Fields prj_progress;
    private Fields xsry;

    public Fields getPrj_progress() {
        return this.prj_progress;
    }

    public void setPrj_progress(Fields prj_progress2) {
        this.prj_progress = prj_progress2;
    }

    public Fields getPrj_manager() {
        return this.prj_manager;
    }

    public void setPrj_manager(Fields prj_manager2) {
        this.prj_manager = prj_manager2;
    }

    public Fields getPrj_name() {
        return this.prj_name;
    }

    public void setPrj_name(Fields prj_name2) {
        this.prj_name = prj_name2;
    }

    public Fields getXsry() {
        return this.xsry;
    }

    public void setXsry(Fields xsry2) {
        this.xsry = xsry2;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id2) {
        this.id = id2;
    }

    public String getCreator() {
        return this.creator;
    }

    public void setCreator(String creator2) {
        this.creator = creator2;
    }
}
