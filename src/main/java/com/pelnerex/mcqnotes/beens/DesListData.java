package com.pelnerex.mcqnotes.beens;

import com.midanix.BaseAdModelClass;

/**
 * One page of note content: up to three images (drawable names) and three HTML blocks, the note
 * it belongs to and its favourite flag. A row with model id 1 stands for an ad page.
 */
public class DesListData extends BaseAdModelClass {
    private int id;
    private String img1;
    private String img2;
    private String img3;
    private String content1;
    private String content2;
    private String content3;
    private int notes_id;
    private boolean fav;

    public int getId() {
        return this.id;
    }

    public String getImg1() {
        return this.img1;
    }

    public String getImg2() {
        return this.img2;
    }

    public String getImg3() {
        return this.img3;
    }

    public String getContent1() {
        return this.content1;
    }

    public String getContent2() {
        return this.content2;
    }

    public String getContent3() {
        return this.content3;
    }

    public int getNotes_id() {
        return this.notes_id;
    }

    public boolean isFav() {
        return this.fav;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setImg1(String str) {
        this.img1 = str;
    }

    public void setImg2(String str) {
        this.img2 = str;
    }

    public void setImg3(String str) {
        this.img3 = str;
    }

    public void setContent1(String str) {
        this.content1 = str;
    }

    public void setContent2(String str) {
        this.content2 = str;
    }

    public void setContent3(String str) {
        this.content3 = str;
    }

    public void setNotes_id(int i) {
        this.notes_id = i;
    }

    public void setFav(boolean z) {
        this.fav = z;
    }
}
