/*
 * Empty final class with no fields or methods.
 */
package com.calnevel.james.exambank.model;

public final class Placeholder {
}
