/*
 * Holds an id, an image id, a title and a parent id, on top of BaseAdModelClass. imageId has no
 * setter, so only the four-argument constructor can set it. The no-argument constructor leaves the
 * ints at zero and the title null.
 */
package com.pelnerex.mcqnotes.beens;

import com.midanix.BaseAdModelClass;

public class HomeListData extends BaseAdModelClass {
    int id, imageId, parentId;
    String title;

    public HomeListData(int id, int imageId, String title, int parentId) {
        this.id = id;
        this.imageId = imageId;
        this.title = title;
        this.parentId = parentId;
    }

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

    public void setId(int id) {
        this.id = id;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
