/*
 * A plain holder whose list starts empty and can be filled or replaced by any caller.
 */
package app.common;

import app.model.Option;

import java.util.ArrayList;

/**
 * Every letter of the quiz range, enabled or not: the pool of wrong choices and the rows of the
 * results list.
 */
public final class RoundList {
    public ArrayList<Option> items = new ArrayList<>();
}
