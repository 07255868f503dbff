package com.calnevel.james.exambank.model;

public final class Summary {
    public String first;

    public String second;

    public String third;

    public String fourth;

    public String fifth;

    public String sixth;
}
