/*
 * Holds one result: counts of correct, wrong and skipped answers, a completion flag, a category
 * id, an id, a title, a query string and two time strings. It has plain fields with accessors; no
 * totals or scores are computed here.
 */
package com.pelnerex.mcqnotes.beens;

public class ResultData {
    private int catId;
    private int correct;
    private int id;
    /**
     * Its accessors are isComplete() and setComplete(), not names built from the field name.
     */
    private boolean isComplete;
    private String query;
    private int skip;
    /**
     * time and timeTaken are both free-form strings; nothing here parses or compares them.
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

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public void setComplete(boolean complete) {
        this.isComplete = complete;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeTaken(String timeTaken) {
        this.timeTaken = timeTaken;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }
}
