package com.pelnerex.mcqnotes.beens;

import com.midanix.BaseAdModelClass;

/**
 * One page of note content: up to three images (drawable names) and three HTML blocks, the note
 * it belongs to and its favourite flag. A row with model id 1 stands for an ad page.
 */
public class DesListData extends BaseAdModelClass {
    /**
     * This is the page's own id. notes_id ties the page to its note.
     */
    private int id;
    /**
     * Images are drawable names, not resource ids, and they are looked up by name when the page is
     * shown.
     */
    private String img1;
    private String img2;
    private String img3;
    /**
     * HTML blocks. A null or blank block is hidden when it is shown through WebImageView.
     */
    private String content1;
    private String content2;
    private String content3;
    private int notes_id;
    /**
     * The per-page favourite flag.
     */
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

    public void setId(int id) {
        this.id = id;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public void setContent3(String content3) {
        this.content3 = content3;
    }

    public void setNotes_id(int notes_id) {
        this.notes_id = notes_id;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
    }
}
