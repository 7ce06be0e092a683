package com.pelnerex.mcqnotes.beens;

/**
 * Local form of one question with four options, each able to carry an image path, plus a bookmark
 * flag. Unlike the server model, the id is a primitive int and defaults to 0.
 */
public class MCQDataBean {
    private String ans;
    private String desc;
    private String descImage;
    private int id;
    /**
     * isBookmarked is not set from the question data itself and defaults to false.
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

    public void setAns(String str) {
        this.ans = str;
    }

    public void setBookmarked(boolean z) {
        this.isBookmarked = z;
    }

    public void setDesc(String str) {
        this.desc = str;
    }

    public void setDescImage(String str) {
        this.descImage = str;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setOptA(String str) {
        this.optA = str;
    }

    public void setOptAImage(String str) {
        this.optAImage = str;
    }

    public void setOptB(String str) {
        this.optB = str;
    }

    public void setOptBImage(String str) {
        this.optBImage = str;
    }

    public void setOptC(String str) {
        this.optC = str;
    }

    public void setOptCImage(String str) {
        this.optCImage = str;
    }

    public void setOptD(String str) {
        this.optD = str;
    }

    public void setOptDImage(String str) {
        this.optDImage = str;
    }

    public void setQue(String str) {
        this.que = str;
    }

    public void setQueImage(String str) {
        this.queImage = str;
    }
}
