/*
 * Builds the lessons grid each time the view is created. onCreateView flattens the catalogue into
 * TileItems and hands them to a TileAdapter, together with the purchased set, a placeholder and a
 * text styler. It then registers the fragment with the billing client. When purchases are
 * reported, onItemsLoaded swaps the adapter's purchased set on the UI thread and notifies its
 * observers so the tiles bind again.
 */
package app.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.ResultListener;
import app.hindi.HostActivity;
import app.letters.SpacingDecoration;
import app.letters.TileAdapter;
import app.library.ConfigWrapper;
import app.model.Category;
import app.model.Entry;
import app.model.LetterRange;
import app.style.TextStyler;

import com.lorvoro.mozhi101.draw.DrawActivity;
import com.lorvoro.mozhi101.shared.MPAppSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The lessons grid: per category of the catalogue a title row, a tile per letter and a preview row
 * that starts the quiz over the category's letters. A purchase unlocks the letters of its groups at
 * once.
 */
public final class HostScreen extends Fragment implements ResultListener {
    // Columns of the grid; titles and preview rows take all of them.
    public static final int SPAN_COUNT = 4;

    public TileAdapter adapter;
    public RecyclerView recyclerView;
    public ConfigWrapper analytics;
    public UnlockPrompt unlockPrompt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HostActivity activity = getActivity();
        MPAppSession session = (MPAppSession) activity.getApplication();
        analytics = session.getAnalyticsHolder();
        // The prompt is made without a presenter, so opening it from here neither hides a hint nor
        // reacts when it is dismissed.
        unlockPrompt = new UnlockPrompt(activity, null);

        ArrayList<TileItem> items = new ArrayList<>();
        // A category with three letters adds a title, three letter tiles and a preview row with
        // LetterRange(1, 3).
        for (Category category : session.getLetterCatalogue().getCategories(activity)) {
            items.add(new TileItem(4, category, null, null));
            for (Entry entry : category.entries)
                items.add(new TileItem(1, category, entry, null));
            // An empty category gets only its title, because the preview row needs a first letter.
            if (!category.entries.isEmpty())
                items.add(new TileItem(5, category, category.entries.get(0), new LetterRange(1, category.entries.size())));
        }

        adapter = new TileAdapter();
        adapter.context = activity;
        adapter.items = items;
        adapter.activity = this;
        adapter.textStyler = new TextStyler(activity);
        // The purchased items are copied into a new set, which stays the adapter's set until
        // onItemsLoaded replaces it.
        adapter.completedLetters = new HashSet<>(session.getBillingClient().getPurchasedItems());
        adapter.placeholder = new ColorDrawable(0xFFEEEEEE);
        // From here on the billing client calls onItemsLoaded on this fragment.
        session.getBillingClient().addListener(this);

        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setSpanCount(SPAN_COUNT);
        recyclerView.setSpanSizeLookup(new GridSpanLookup(this, SPAN_COUNT));
        recyclerView.addItemDecoration(new SpacingDecoration(activity));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /** Opens the drawing screen for the letter. */
    public void openLetter(String category, String letter) {
        Intent intent = new Intent(getActivity(), DrawActivity.class);
        intent.putExtra("category", category);
        intent.putExtra("letter", letter);
        startActivity(intent);
    }

    /** New purchases: the grid is bound again with every bought product. */
    @Override
    public void onItemsLoaded(List items) {
        // getActivity is null once the fragment is detached, and in that case a late billing
        // callback is dropped.
        final HostActivity activity = getActivity();
        if (activity == null)
            return;
        // The callback may arrive on another thread, so the adapter is only changed on the UI
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MPAppSession session = (MPAppSession) activity.getApplication();
                // The items argument is not used; instead the full purchased list is read again
                // from the billing client.
                adapter.completedLetters = new HashSet<>(session.getBillingClient().getPurchasedItems());
                adapter.observable.notifyChanged();
            }
        });
    }
}
