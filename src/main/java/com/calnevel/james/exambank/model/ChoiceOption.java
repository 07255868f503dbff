/*
 * Plain holder for one answer option with its label, text, value and selection flag.
 */
package com.calnevel.james.exambank.model;

public final class ChoiceOption {
    /**
     * 标识
     */
    public String label;

    /**
     * 内容
     */
    public String text;

    /**
     * 值
     */
    public String value;

    /**
     * 是否选中
     */
    public boolean selected;
}
