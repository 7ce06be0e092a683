package com.pelnerex.mcqnotes.beens;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MCQContentServer {
    @Expose
    @SerializedName("answer")
    private String answer;
    @Expose
    @SerializedName("answer_img")
    private String answerImg;
    /**
     * The app and record ids are Integer rather than int, so a missing or null value in the JSON
     * stays null. Callers must check for null before unboxing.
     */
    @Expose
    @SerializedName("app_id")
    private Integer appId;
    /**
     * The category and group ids arrive as strings, not numbers, and must be parsed before any
     * numeric comparison.
     */
    @Expose
    @SerializedName("category_id")
    private String categoryId;
    /**
     * The timestamps are kept as raw strings; nothing here parses them.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("deleted_at")
    private String deletedAt;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("description_img")
    private String descriptionImg;
    @Expose
    @SerializedName("group_id")
    private String groupId;
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * Each option and the question, answer and description has a text field and an _img field.
     * Either one may be missing from the JSON and left null.
     */
    @Expose
    @SerializedName("option1")
    private String option1;
    @Expose
    @SerializedName("option1_img")
    private String option1Img;
    @Expose
    @SerializedName("option2")
    private String option2;
    @Expose
    @SerializedName("option2_img")
    private String option2Img;
    @Expose
    @SerializedName("option3")
    private String option3;
    @Expose
    @SerializedName("option3_img")
    private String option3Img;
    @Expose
    @SerializedName("option4")
    private String option4;
    @Expose
    @SerializedName("option4_img")
    private String option4Img;
    @Expose
    @SerializedName("quest_img")
    private String questImg;
    @Expose
    @SerializedName("question")
    private String question;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    public String getAnswer() {
        return answer;
    }

    public String getAnswerImg() {
        return answerImg;
    }

    public Integer getAppId() {
        return appId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionImg() {
        return descriptionImg;
    }

    public String getGroupId() {
        return groupId;
    }

    public Integer getId() {
        return id;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption1Img() {
        return option1Img;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption2Img() {
        return option2Img;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption3Img() {
        return option3Img;
    }

    public String getOption4() {
        return option4;
    }

    public String getOption4Img() {
        return option4Img;
    }

    public String getQuestImg() {
        return questImg;
    }

    public String getQuestion() {
        return question;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setAnswer(String str) {
        this.answer = str;
    }

    public void setAnswerImg(String str) {
        this.answerImg = str;
    }

    public void setAppId(Integer num) {
        this.appId = num;
    }

    public void setCategoryId(String str) {
        this.categoryId = str;
    }

    public void setCreatedAt(String str) {
        this.createdAt = str;
    }

    public void setDeletedAt(String str) {
        this.deletedAt = str;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public void setDescriptionImg(String str) {
        this.descriptionImg = str;
    }

    public void setGroupId(String str) {
        this.groupId = str;
    }

    public void setId(Integer num) {
        this.id = num;
    }

    public void setOption1(String str) {
        this.option1 = str;
    }

    public void setOption1Img(String str) {
        this.option1Img = str;
    }

    public void setOption2(String str) {
        this.option2 = str;
    }

    public void setOption2Img(String str) {
        this.option2Img = str;
    }

    public void setOption3(String str) {
        this.option3 = str;
    }

    public void setOption3Img(String str) {
        this.option3Img = str;
    }

    public void setOption4(String str) {
        this.option4 = str;
    }

    public void setOption4Img(String str) {
        this.option4Img = str;
    }

    public void setQuestImg(String str) {
        this.questImg = str;
    }

    public void setQuestion(String str) {
        this.question = str;
    }

    public void setUpdatedAt(String str) {
        this.updatedAt = str;
    }
}
