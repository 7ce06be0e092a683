/*
 * Gson target for one note-content row. Each field is bound to its @SerializedName key and read
 * through getters, and there are no setters, so values are set only when Gson fills the object.
 */
package com.pelnerex.mcqnotes.beens;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One note-content row from the content server. category_id is the id of the note it belongs
 * to; the image fields hold drawable names.
 */
public class NotesContent {
    @Expose
    @SerializedName("app_id")
    private Integer appId;
    @Expose
    @SerializedName("category_id")
    private int categoryId;
    /**
     * The three content and three image fields are plain strings, and each is null when the server
     * leaves its key out.
     */
    @Expose
    @SerializedName("content1")
    private String content1;
    @Expose
    @SerializedName("content2")
    private String content2;
    @Expose
    @SerializedName("content3")
    private String content3;
    /**
     * With no id key this stays 0.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("image1")
    private String image1;
    @Expose
    @SerializedName("image2")
    private String image2;
    @Expose
    @SerializedName("image3")
    private String image3;

    public Integer getAppId() {
        return appId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getContent1() {
        return content1;
    }

    public String getContent2() {
        return content2;
    }

    public String getContent3() {
        return content3;
    }

    public int getId() {
        return id;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }
}
