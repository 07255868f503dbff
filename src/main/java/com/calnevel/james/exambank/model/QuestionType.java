/*
 * Question kinds QuestionDao picks from the stored type label; ZHUGUAN also takes every
 * unrecognised label.
 */
package com.calnevel.james.exambank.model;

public enum QuestionType {
    /**
     * single choice question
     */
    SINGLE_CHOICE,

    /**
     * multiple choice question
     */
    MULTIPLE_CHOICE,

    /**
     * judge question
     */
    JUDGE,

    /**
     * fill in the blank question
     */
    TIANKONG,

    /**
     * subjective question
     */
    ZHUGUAN
}
