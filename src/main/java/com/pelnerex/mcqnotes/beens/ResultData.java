package com.pelnerex.mcqnotes.beens;

/**
 * One test result, holding the counts of correct, wrong and skipped answers along with its timing
 * and completion state. All of them are plain values with no checks.
 */
public class ResultData {
    private int catId;
    private int correct;
    private int id;
    private boolean isComplete;
    private String query;
    private int skip;
    /**
     * time and timeTaken are free strings; this class places no format on them.
     */
    private String time;
    private String timeTaken;
    private String title;
    private int wrong;

    public int getCatId() {
        return this.catId;
    }

    public int getCorrect() {
        return this.correct;
    }

    public int getId() {
        return this.id;
    }

    public String getQuery() {
        return this.query;
    }

    public int getSkip() {
        return this.skip;
    }

    public String getTime() {
        return this.time;
    }

    public String getTimeTaken() {
        return this.timeTaken;
    }

    public String getTitle() {
        return this.title;
    }

    public int getWrong() {
        return this.wrong;
    }

    public boolean isComplete() {
        return this.isComplete;
    }

    public void setCatId(int i) {
        this.catId = i;
    }

    public void setComplete(boolean z) {
        this.isComplete = z;
    }

    public void setCorrect(int i) {
        this.correct = i;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setQuery(String str) {
        this.query = str;
    }

    public void setSkip(int i) {
        this.skip = i;
    }

    public void setTime(String str) {
        this.time = str;
    }

    public void setTimeTaken(String str) {
        this.timeTaken = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setWrong(int i) {
        this.wrong = i;
    }
}
