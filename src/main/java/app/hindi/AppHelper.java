/*
 * Gathers the app's catalogue, preference and sample grid helpers around two untyped slots whose
 * contents depend on kind. loadCatalogue fills the static catalogue; getCategories then rebuilds
 * Category objects from it on every call, and sampleItems filters those by group. Each instance
 * method casts first or second to the type it expects, so calling it on a helper of another kind
 * can throw ClassCastException.
 */
package app.hindi;

import android.content.Context;

import app.grid.GridItem;
import app.media.ImageUtils;
import app.model.Category;
import app.model.Entry;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's own helpers merged into one class: kind says what first and second hold. Kind 9 is
 * the letter catalogue, 10 the preferences store, 12 the purchase event producer, 14 the sample
 * grid maker, 27 the session state (first the activity, second the app session).
 */
public final class AppHelper {
    // The letter catalogue as read from assets, or null before loadCatalogue runs.
    public static Object catalogue;
    // Name of the shared preferences file.
    public static String prefsName;

    public final int kind;
    public Object first;
    public Object second;

    public AppHelper(int kind, boolean unused) {
        this.kind = kind;
    }

    public AppHelper(String key) {
        this.kind = 0;
        // This constructor sets kind to 0 and keeps the key in first; second stays null.
        this.first = key;
    }

    /** Stores a preference string in the shared preferences named prefsName. */
    public final void putPreference(String key, String value) {
        ((Context) first).getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Reads the letter catalogue (assets/catalogue.json) into catalogue as its array of
     * categories. A missing or malformed file throws JSONException.
     */
    public static void loadCatalogue(Context context) throws JSONException {
        // The asset is read whole and decoded as UTF-8. Only the categories array is kept, so any
        // other top-level fields are dropped.
        byte[] bytes = ImageUtils.readImageBytes(context, "catalogue.json");
        catalogue = new JSONObject(new String(bytes, StandardCharsets.UTF_8)).getJSONArray("categories");
    }

    /** The categories of the catalogue read by loadCatalogue, in its order; empty before it has run. */
    public final ArrayList<Category> getCategories(Context context) {
        ArrayList<Category> categories = new ArrayList<>();
        // Each call walks the static array anew, so the categories returned are fresh objects that
        // a caller may change freely.
        JSONArray array = (JSONArray) catalogue;
        if (array == null)
            return categories;
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            Category category = new Category();
            category.id = item.optString("id");
            // name is the same string as id, so the group match in sampleItems compares against
            // the id.
            category.name = category.id;
            category.title = item.optString("title");
            JSONArray entries = item.optJSONArray("entries");
            for (int j = 0; j < entries.length(); j++) {
                JSONObject e = entries.optJSONObject(j);
                Entry entry = new Entry();
                entry.value = e.optString("value");
                entry.letter = e.optString("letter");
                entry.categoryId = category.id;
                entry.freeSample = e.optBoolean("freeSample");
                // Until bought, only the free letters take part in a quiz.
                entry.enabled = entry.freeSample;
                category.entries.add(entry);
            }
            categories.add(category);
        }
        return categories;
    }

    /** The look-alike group whose table a category's letters use: each category is its own group. */
    public static String lookAlikeGroup(String category) {
        // An identity mapping: lookAlikeGroup("x") returns "x".
        return category;
    }

    /**
     * Kind 14 (first the context, second the letter catalogue): the first n letters of the group's
     * category as sample grid items, fewer when the category has fewer.
     */
    public final ArrayList<GridItem> sampleItems(int n, String group) {
        ArrayList<GridItem> items = new ArrayList<>();
        for (Category category : ((AppHelper) second).getCategories((Context) first)) {
            if (!category.name.equals(group))
                continue;
            // Example: n = 6 for a category of 4 letters yields 4 items, and n = 0 yields none. If
            // several categories share the name, their letters are appended in catalogue order.
            for (int i = 0; i < n && i < category.entries.size(); i++) {
                items.add(new GridItem(category.entries.get(i).value, category.name));
            }
        }
        return items;
    }

    /** Undoes the hiding of a letter sound; the placeholder sounds ship plain, so they pass as given. */
    public final byte[] unhideSound(byte[] data) {
        return data;
    }
}
