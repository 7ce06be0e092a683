/*
 * Plain holder, with no annotations, for one question with four options labelled A to D. It also
 * has an answer, a description, an image string for each text part, an int id and a bookmark flag.
 * Nothing here ties it to JSON, so its fields are filled through setters. Unset strings stay null,
 * id stays 0 and the flag stays false.
 */
package com.pelnerex.mcqnotes.beens;

public class MCQDataBean {
    /**
     * The answer is plain text; this class does not check it against the option fields.
     */
    private String ans;
    private String desc;
    private String descImage;
    /**
     * A primitive int, so an unset id reads as 0 and cannot be told apart from a real id of 0.
     */
    private int id;
    /**
     * Its accessors are isBookmarked() and setBookmarked(), not names built from the whole field
     * name.
     */
    private boolean isBookmarked;
    private String optA;
    private String optAImage;
    private String optB;
    private String optBImage;
    private String optC;
    private String optCImage;
    private String optD;
    private String optDImage;
    private String que;
    private String queImage;

    public String getAns() {
        return this.ans;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getDescImage() {
        return this.descImage;
    }

    public int getId() {
        return this.id;
    }

    public String getOptA() {
        return this.optA;
    }

    public String getOptAImage() {
        return this.optAImage;
    }

    public String getOptB() {
        return this.optB;
    }

    public String getOptBImage() {
        return this.optBImage;
    }

    public String getOptC() {
        return this.optC;
    }

    public String getOptCImage() {
        return this.optCImage;
    }

    public String getOptD() {
        return this.optD;
    }

    public String getOptDImage() {
        return this.optDImage;
    }

    public String getQue() {
        return this.que;
    }

    public String getQueImage() {
        return this.queImage;
    }

    public boolean isBookmarked() {
        return this.isBookmarked;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }

    public void setBookmarked(boolean bookmarked) {
        this.isBookmarked = bookmarked;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescImage(String descImage) {
        this.descImage = descImage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOptA(String optA) {
        this.optA = optA;
    }

    public void setOptAImage(String optAImage) {
        this.optAImage = optAImage;
    }

    public void setOptB(String optB) {
        this.optB = optB;
    }

    public void setOptBImage(String optBImage) {
        this.optBImage = optBImage;
    }

    public void setOptC(String optC) {
        this.optC = optC;
    }

    public void setOptCImage(String optCImage) {
        this.optCImage = optCImage;
    }

    public void setOptD(String optD) {
        this.optD = optD;
    }

    public void setOptDImage(String optDImage) {
        this.optDImage = optDImage;
    }

    public void setQue(String que) {
        this.que = que;
    }

    public void setQueImage(String queImage) {
        this.queImage = queImage;
    }
}
