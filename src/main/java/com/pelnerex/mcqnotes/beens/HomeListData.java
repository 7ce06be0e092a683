package com.pelnerex.mcqnotes.beens;

import com.midanix.BaseAdModelClass;

/**
 * List row holding an id, an image id, a title and a parent id, built on the ad model base class
 * so it can sit in the same list as ad rows.
 */
public class HomeListData extends BaseAdModelClass {
    int id, imageId, parentId;
    String title;

    public HomeListData(int i, int i2, String str, int i3) {
        this.id = i;
        this.imageId = i2;
        this.title = str;
        this.parentId = i3;
    }

    /**
     * Used when the fields are filled later through the setters; imageId has no setter and stays
     * 0.
     */
    public HomeListData(){
        super();
    }

    public int getId() {
        return this.id;
    }

    public int getImageId() {
        return this.imageId;
    }

    public int getParentId() {
        return this.parentId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setParentId(int i) {
        this.parentId = i;
    }

    public void setTitle(String str) {
        this.title = str;
    }
}
