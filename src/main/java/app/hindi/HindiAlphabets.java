/*
 * Holds three lookup tables that are built once when the class initializes and are only read
 * afterwards. alphabetGroups maps a group label to the list of content identifiers that include
 * that group. consonantNames and displayNames each map a content identifier to a phrase: one
 * lowercase, one capitalized. Each static block fills a local map and assigns the final field only
 * after every put, so the field is never seen half-filled.
 */
package app.hindi;

import java.util.Arrays;

public abstract class HindiAlphabets {

    public static final PlainHashMap alphabetGroups;

    static {
        PlainHashMap map = new PlainHashMap();
        // Vowels and Consonants list the same five identifiers, but in a different order.
        map.put("Vowels", Arrays.asList("hindi.alphanum", "hindi.alphabets", "hindi.consonants", "hindi.alphanum.v2", "hindi.upgrade.alphanum.v2"));
        map.put("Consonants", Arrays.asList("hindi.consonants", "hindi.alphanum", "hindi.alphabets", "hindi.alphanum.v2", "hindi.upgrade.alphanum.v2"));
        // All twelve compound groups list only the two v2 identifiers, unlike Vowels, Consonants
        // and Numbers.
        map.put("compound1", Arrays.asList("hindi.alphanum.v2", "hindi.upgrade.alphanum.v2"));
        map.put("compound2", Arrays.asList("hindi.alphanum.v2", "hindi.upgrade.alphanum.v2"));
        map.put("compound3", Arrays.asList("hindi.alphanum.v2", "hindi.upgrade.alphanum.v2"));
        map.put("compound4", Arrays.asList("hindi.alphanum.v2", "hindi.upgrade.alphanum.v2"));
        map.put("compound5", Arrays.asList("hindi.alphanum.v2", "hindi.upgrade.alphanum.v2"));
        map.put("compound6", Arrays.asList("hindi.alphanum.v2", "hindi.upgrade.alphanum.v2"));
        map.put("compound7", Arrays.asList("hindi.alphanum.v2", "hindi.upgrade.alphanum.v2"));
        map.put("compound8", Arrays.asList("hindi.alphanum.v2", "hindi.upgrade.alphanum.v2"));
        map.put("compound9", Arrays.asList("hindi.alphanum.v2", "hindi.upgrade.alphanum.v2"));
        map.put("compound10", Arrays.asList("hindi.alphanum.v2", "hindi.upgrade.alphanum.v2"));
        map.put("compound11", Arrays.asList("hindi.alphanum.v2", "hindi.upgrade.alphanum.v2"));
        map.put("compound12", Arrays.asList("hindi.alphanum.v2", "hindi.upgrade.alphanum.v2"));
        map.put("Numbers", Arrays.asList("hindi.numbers", "hindi.alphanum", "hindi.alphanum.v2", "hindi.upgrade.alphanum.v2"));
        alphabetGroups = map;
    }

    public static final PlainHashMap consonantNames;

    static {
        PlainHashMap map = new PlainHashMap();
        // Only two identifiers have entries here and in displayNames; the other identifiers used
        // in alphabetGroups have none.
        map.put("hindi.consonants", "consonant letters");
        map.put("hindi.numbers", "numbers");
        consonantNames = map;
    }

    public static final PlainHashMap displayNames;

    static {
        PlainHashMap map = new PlainHashMap();
        map.put("hindi.consonants", "Consonants");
        map.put("hindi.numbers", "Numbers");
        displayNames = map;
    }
}
