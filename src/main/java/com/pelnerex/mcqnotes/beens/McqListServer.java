/*
 * Gson-mapped list entry with an id, parent id, title, group id, app id and timestamps. Each field
 * is tied to its snake_case JSON key and is null when that key is missing.
 */
package com.pelnerex.mcqnotes.beens;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class McqListServer {
    @Expose
    @SerializedName("app_id")
    private Integer appId;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON value: null stays null, a string
     * becomes a String, a number a Double and an object a map.
     */
    @Expose
    @SerializedName("deleted_at")
    private Object deletedAt;
    @Expose
    @SerializedName("group_id")
    private String groupId;
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * parent_id is a String while id is an Integer, so comparing the two needs a conversion.
     */
    @Expose
    @SerializedName("parent_id")
    private String parentId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    public Integer getAppId() {
        return appId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public String getGroupId() {
        return groupId;
    }

    public Integer getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
