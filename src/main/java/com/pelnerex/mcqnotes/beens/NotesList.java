/*
 * Gson target for one notes row, with its fields filled from their serialized keys and read
 * through getters only.
 */
package com.pelnerex.mcqnotes.beens;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notes row from the content server. parent_id is 0 for a top-level note.
 */
public class NotesList {
    /**
     * appId is boxed and so is null when absent. id and parentId are primitives that fall back to
     * 0, so a missing parent_id reads as top-level.
     */
    @Expose
    @SerializedName("app_id")
    private Integer appId;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("parent_id")
    private int parentId;
    @Expose
    @SerializedName("title")
    private String title;

    public Integer getAppId() {
        return appId;
    }

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getTitle() {
        return title;
    }
}
