/*
 * Holds one question as QuestionDao stores and reads it. Mark fields are strings: favorite and
 * errorNum default to "0" and QuestionDao checks them against "1", while status also starts at
 * "0". subItems starts as an empty list, and setSubItems replaces the reference rather than
 * copying it.
 */
package com.calnevel.james.exambank.model;

import java.util.ArrayList;
import java.util.List;

public final class Question {
    /**
     * 标题
     */
    public String title;

    /**
     * 分析
     */
    public String analysis;

    /**
     * 回答
     */
    public String answer;

    /**
     * 图片
     */
    public String images = "";

    /**
     * 备注
     */
    public String remark = "";
    /**
     * Stays null unless one of QuestionDao's list queries sets it.
     */
    public QuestionType questionType;
    public String typeLabel;
    /**
     * 记录ID
     */
    public String recordId;
    /**
     * 题目ID
     */
    public String questionId;
    public String courseId;
    public String formId;

    /**
     * 收藏
     */
    public String favorite = "0";
    /**
     * 总计
     */
    public String total;

    /**
     * 用户的回答
     */
    public String userAnswer;

    /**
     * 错误的数量
     */
    public String errorNum = "0";
    public String orderNum;
    /**
     * 状态
     */
    public String status = "0";
    private List subItems = new ArrayList();

    public final List getSubItems() {
        return this.subItems;
    }

    public final void setSubItems(List items) {
        this.subItems = items;
    }
}
