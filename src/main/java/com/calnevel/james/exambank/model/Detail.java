package com.calnevel.james.exambank.model;

public final class Detail {
    public String first;

    public String second;

    public String third;

    public String fourth;
}
