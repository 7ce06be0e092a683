/*
 * Gson-mapped record for one multiple-choice question read from JSON. It holds the question, four
 * options, the answer and a description, each with a matching image field, plus ids and
 * timestamps. @SerializedName ties each field to its snake_case JSON key. @Expose keeps the field
 * when Gson is built with excludeFieldsWithoutExposeAnnotation. Keys missing from the JSON leave
 * their fields null.
 */
package com.pelnerex.mcqnotes.beens;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MCQContentServer {
    /**
     * The answer is held as text rather than as an option index; this class never compares it with
     * the option fields.
     */
    @Expose
    @SerializedName("answer")
    private String answer;
    @Expose
    @SerializedName("answer_img")
    private String answerImg;
    /**
     * Integer rather than int, so a missing or null app_id stays null instead of becoming 0. Code
     * that unboxes it must allow for null.
     */
    @Expose
    @SerializedName("app_id")
    private Integer appId;
    /**
     * Held as a String even though it is an id. Gson reads a numeric category_id into it as text.
     */
    @Expose
    @SerializedName("category_id")
    private String categoryId;
    /**
     * Timestamps stay as raw strings; no date parsing happens here.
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
    /**
     * A boxed Integer, so it is null when the JSON has no id key.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * option1 to option4 each pair with an _img field of their own, and all eight accessor names
     * follow the field names one to one.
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
    /**
     * The JSON keys use two different stems, quest_img and question, and the Java names keep the
     * same split: questImg and question.
     */
    @Expose
    @SerializedName("quest_img")
    private String questImg;
    @Expose
    @SerializedName("question")
    private String question;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * The getters return fields exactly as Gson left them, so any of them may be null.
     */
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

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerImg(String answerImg) {
        this.answerImg = answerImg;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionImg(String descriptionImg) {
        this.descriptionImg = descriptionImg;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public void setOption1Img(String option1Img) {
        this.option1Img = option1Img;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public void setOption2Img(String option2Img) {
        this.option2Img = option2Img;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public void setOption3Img(String option3Img) {
        this.option3Img = option3Img;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public void setOption4Img(String option4Img) {
        this.option4Img = option4Img;
    }

    public void setQuestImg(String questImg) {
        this.questImg = questImg;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
