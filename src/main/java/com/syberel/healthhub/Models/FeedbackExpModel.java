/*
 * Holds a question's fixed text and keys together with the rating the patient picks. Only the
 * rating changes after construction.
 */
package com.syberel.healthhub.Models;

/**
 * One rating question of the feedback experience page; selectedRating is 0 until the patient
 * picks 1 to 5.
 */
public class FeedbackExpModel {
    private int id;
    private int groupId;
    private String type;
    private String title;
    private String question;
    private String key;
    /**
     * The constructor does not set it, so it keeps the int default 0, which stands for unanswered.
     */
    private int selectedRating;

    public FeedbackExpModel(int id, int groupId, String type, String title, String question, String key) {
        this.id = id;
        this.groupId = groupId;
        this.type = type;
        this.title = title;
        this.question = question;
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestion() {
        return question;
    }

    public String getKey() {
        return key;
    }

    public int getSelectedRating() {
        return selectedRating;
    }

    /**
     * Stores the value as given, without a range check.
     */
    public void setSelectedRating(int selectedRating) {
        this.selectedRating = selectedRating;
    }
}
