/*
 * Plain data holder for a category; entries starts as an empty list and the three flags start
 * false.
 */
package app.model;

import java.util.ArrayList;

/**
 * One group of letters of the catalogue: id and name are the group name ("Vowels"), title the
 * heading shown.
 */
public final class Category {
    public String id;
    public String name;
    public String title;
    public boolean complete;
    public boolean unlocked;
    public boolean previewUnlocked;
    public ArrayList<Entry> entries = new ArrayList<>();
}
