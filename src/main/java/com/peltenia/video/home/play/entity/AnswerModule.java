/*
 * A serializable value object for one answer entry. It holds the answer's name and id, the video
 * it belongs to, two integer wrong fields, an integer submit field and a selection flag. Callers
 * fill it through the setters and read it back through the getters. No getter exists for the id.
 */
package com.peltenia.video.home.play.entity;

import java.io.Serializable;

/**
 * Serializable applies to the whole object. All of its fields are Strings or primitives, so Java
 * serialization can write every one of them.
 */
public class AnswerModule implements Serializable {

    private String            answer_name;
    private String            answer_id;
    private int               wrong_status;
    private int               wrong_mask;
    private String            videoId;
    /**
     * Stored as an int, not a boolean, so callers pass numeric values.
     */
    private int                  isSubmit;
    /**
     * A new instance starts with this false, the ints at 0 and the Strings at null until the
     * setters run.
     */
    private boolean                  item_select;

    public String getAnswerName() {
        return answer_name;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getWrongMask() {
        return wrong_mask;
    }

    public int getWrongStatus() {
        return wrong_status;
    }

    public boolean isItemSelect() {
        return item_select;
    }

    public void setAnswerId(String answer_id) {
        this.answer_id = answer_id;
    }

    public void setAnswerName(String answer_name) {
        this.answer_name = answer_name;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }

    public void setItemSelect(boolean item_select) {
        this.item_select = item_select;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setWrongMask(int wrong_mask) {
        this.wrong_mask = wrong_mask;
    }

    public void setWrongStatus(int wrong_status) {
        this.wrong_status = wrong_status;
    }
}
