/*
 * Stores one task record: an int id, a creator string, and five Fields values named manager,
 * task_name, task_progress, prj_id and zrr. Getters and setters pass the references straight
 * through, and unset Fields members stay null.
 */
package com.alvavel.oaclient.bean;

public class Task {
    private String creator;
    private int id;
    private Fields manager;
    /**
     * Typed as Fields, whereas Project.getId returns an int, so the two values cannot be compared
     * directly.
     */
    private Fields prj_id;
    private Fields task_name;
    private Fields task_progress;
    private Fields zrr;

    public Fields getManager() {
        return this.manager;
    }

    public void setManager(Fields manager) {
        this.manager = manager;
    }

    public Fields getTask_progress() {
        return this.task_progress;
    }

    public void setTask_progress(Fields task_progress) {
        this.task_progress = task_progress;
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

    public Fields getZrr() {
        return this.zrr;
    }

    public void setZrr(Fields zrr) {
        this.zrr = zrr;
    }

    public Fields getPrj_id() {
        return this.prj_id;
    }

    public void setPrj_id(Fields prj_id) {
        this.prj_id = prj_id;
    }

    public Fields getTask_name() {
        return this.task_name;
    }

    public void setTask_name(Fields task_name) {
        this.task_name = task_name;
    }
}
