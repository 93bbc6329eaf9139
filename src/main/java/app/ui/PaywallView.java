/*
 * Drives an in-app purchase prompt that shows either a price offer with a buy button or a waiting
 * message with a progress view, with a preview grid of sample letters below it. showOffer and
 * showMessage set the text and button state and then call updateGrid, which rebuilds the grid for
 * a product key only when it differs from the key last shown. Analytics events go through the
 * analytics wrapper at each step. upgradeAnalytics only supplies a remote flag that decides
 * whether showMessage updates the views directly or posts an UpdateMessageTask to the UI thread.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import app.billing.BuyClickListener;
import app.configstore.ConfigValueReader;
import app.component.NameFormat;
import app.grid.GridAdapter;
import app.grid.GridItem;
import app.hindi.HindiAlphabets;
import app.hindi.HostActivity;
import app.library.ConfigWrapper;
import app.remoteconfig.MozhiRemoteConfig;
import app.session.DataHolder;
import app.ui.base.ViewController;

import com.lorvoro.mozhi101.shared.MPAppSession;
import app.hindi.AppHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PaywallView extends ViewController {
    /**
     * Must wrap a FirebaseAnalytics, because ConfigWrapper.logEvent casts its payload to one.
     */
    public ConfigWrapper analytics;
    /**
     * When false, updateGrid hides the preview grid and never builds it.
     */
    public boolean hasPicker;
    public DataHolder dataHolder;
    /**
     * Key the grid was last built for; updateGrid skips the rebuild when asked for it again. Null
     * until the first build.
     */
    public String currentKey;

    public PaywallView(Context context, View view) {
        super(context, view);
    }

    public HostActivity activity;
    public View rootView;
    public TextView messageText;
    public View buyButton;
    public TextView progressView;
    public GridView gridView;
    /**
     * Used only to read the "iap_uit_t_enabled" flag in showMessage.
     */
    public ConfigWrapper upgradeAnalytics;

    /**
     * Shows a purchasable offer for key at the given price and logs which product was offered.
     */
    public final void showOffer(String key, String price, String subtitle, BuyClickListener clickListener) {
        String msg = null;

        boolean isAlphanum2 = "hindi.alphanum.v2".equals(key);
        HostActivity act = this.activity;
        // The two v2 keys get a message chosen by the "a_ia_msg_var" remote string. The active
        // value is used and its read is reported; failing that, the default value is used; failing
        // that, an empty string is used after the key is logged as missing.
        if (isAlphanum2 || "hindi.upgrade.alphanum.v2".equals(key)) {
            int sessionFlag = MPAppSession.sessionFlag;
            ((MPAppSession) act.getApplication()).getPrefsHolder().getClass();
            ConfigValueReader remoteConfig = MozhiRemoteConfig.getInstance().valueReader;
            String str = ConfigValueReader.readString(remoteConfig.activeCache, "a_ia_msg_var");
            if (str != null) {
                remoteConfig.onValueRead("a_ia_msg_var", remoteConfig.activeCache.getCached());
            } else {
                str = ConfigValueReader.readString(remoteConfig.defaultsCache, "a_ia_msg_var");
                if (str == null) {
                    ConfigValueReader.logMissing("a_ia_msg_var", "String");
                    str = "";
                }
            }
            // Variant "a", "b" or "c" swaps the template, and any other value, including an empty
            // one, keeps the first. Each template has one %s, which receives the price.
            String msg_str = "Get full access to all letters, numbers, quizzes, and more for just %s!";
            if ("a".equals(str)) {
                msg_str = "Get lifetime access to all letters, numbers, quizzes, and more for just %s!";
            } else if ("b".equals(str)) {
                msg_str = "Unlock all letters, numbers, quizzes, and more for just a one-time payment of %s!";
            } else if ("c".equals(str)) {
                msg_str = "Get full access to all letters, numbers, quizzes, and more for just %s one-time!";
            }
            msg = String.format(msg_str, price);
        }

        // Keys other than the two v2 ones leave msg null and fall back to a resource string
        // formatted with the key's consonant name, display name and price.
        if (TextUtils.isEmpty(msg)) {
            // formatted offer message resource
            msg = act.getResources().getString(2131558434, HindiAlphabets.consonantNames.get(key), HindiAlphabets.displayNames.get(key), price);
        }

        // The offer state shows the buy button and hides the progress view, the reverse of
        // showMessage.
        this.messageText.setText(msg);
        this.buyButton.setOnClickListener(clickListener);
        this.buyButton.setVisibility(View.VISIBLE);
        this.progressView.setVisibility(View.GONE);
        this.updateGrid(subtitle);
        String message = null;
        // The event name comes from the key's position in this fixed list; for example
        // "hindi.numbers" passes index 1 to NameFormat.indexed. A key not in the list logs
        // "iask_u".
        int index = Arrays.asList(new String[]{"hindi.consonants", "hindi.numbers", "hindi.alphanum", "hindi.alphabets", "hindi.alphanum.v2", "hindi.upgrade.alphanum.v2" }).indexOf(key);
        if(index == -1)
            message = "iask_u";
        else
            message = NameFormat.indexed(index, "iask_");

        this.analytics.logEvent(message);
    }
  
    /**
     * Shows a waiting message with no buy button. With the flag on, the same steps run later on
     * the UI thread through UpdateMessageTask; with it off, they run at once on the calling
     * thread. In both cases str is logged as an event and subtitle is passed to updateGrid.
     */
    public final void showMessage(String message, String subtitle, String str) {
        if (this.upgradeAnalytics.isIapUitEnabled()) {
            UpdateMessageTask task = new UpdateMessageTask(this, message, subtitle, str);
            this.activity.runOnUiThread(task);
        } else {
            this.analytics.logEvent(str);
            this.messageText.setText(message);
            this.buyButton.setVisibility(View.GONE);
            this.progressView.setVisibility(View.VISIBLE);

            this.updateGrid(subtitle);
        }
    }

    public final void updateGrid(String key) {
        String prevKey = null;
        List groups = null;


        // A null key hides the grid without logging. A missing picker hides it and logs
        // "m_ia_pi_0". currentKey is left unchanged in both cases.
        if(key == null) {
            this.gridView.setVisibility(View.GONE);
            return;
        }

        if (!this.hasPicker) {
            this.gridView.setVisibility(View.GONE);
            this.analytics.logEvent("m_ia_pi_0");
            return;
        }

        // The visible event is logged on every call, even when the early return below skips the
        // rebuild.
        this.gridView.setVisibility(View.VISIBLE);
        this.analytics.logEvent("m_ia_pi_1");
        prevKey = this.currentKey;

        // Same key as last time means the grid already holds its items, so only its visibility has
        // changed.
        if(prevKey != null)
          if(prevKey.equals(key))
              return;

        // The helper gets the application context and the holder's catalogue, which sampleItems
        // uses below.
        AppHelper helper = new AppHelper(14, false);

        DataHolder holder = this.dataHolder;

        HostActivity gh = (HostActivity)holder.activity;

        Context context = gh.getApplicationContext();

        helper.first = context;
        helper.second = holder.catalogue;

        HashMap alphabetGroups = HindiAlphabets.alphabetGroups;
        List alphabetGroup = (List) alphabetGroups.get(key);
        String newKey = key;
        int sessionFlag = MPAppSession.sessionFlag;
        // Chooses the product whose groups are previewed: the plain v2 key when the purchased set
        // is empty, the upgrade key otherwise. The purchased items must be a HashSet.
        String alphanum2 = ((HashSet) ((MPAppSession) gh.getApplication()).getBillingClient().getPurchasedItems()).isEmpty() ? "hindi.alphanum.v2" : "hindi.upgrade.alphanum.v2";
        List newGroups = new ArrayList();


        // Collects every group whose product list includes that key. If there are several and the
        // requested key is among them, the requested key moves to the front, so [x, key, y]
        // becomes [key, x, y]; the other groups keep HashMap iteration order.
        for (Map.Entry entry : (Set<Map.Entry>) alphabetGroups.entrySet()) {
            if (((List) entry.getValue()).contains(alphanum2)) {
                newGroups.add((String)entry.getKey());
            }
        }
        if (newGroups.size() > 1 && newGroups.contains(newKey)) {
            newGroups.remove(newKey);
            newGroups.add(0, newKey);
        }
        groups = newGroups;


        List gridItemsList = null;
        // Fixed 16-item layouts keyed by product; the layout for the chosen product key is used
        // when present and non-empty.
        if ("hindi.alphanum".equals(alphanum2) || "hindi.alphabets".equals(alphanum2) || "hindi.alphanum.v2".equals(alphanum2) || "hindi.upgrade.alphanum.v2".equals(alphanum2) || "hindi.consonants".equals(alphanum2) || "hindi.numbers".equals(alphanum2)) {

            Map hashMap = new HashMap();
            gridItemsList = Arrays.asList(new GridItem[]{new GridItem("1", "Consonants"), new GridItem("2", "Consonants"), new GridItem("3", "Consonants"), new GridItem("4", "Consonants"), new GridItem("5", "Consonants"), new GridItem("6", "Consonants"), new GridItem("7", "Consonants"), new GridItem("8", "Consonants"), new GridItem("9", "Consonants"), new GridItem("10", "Consonants"), new GridItem("11", "Consonants"), new GridItem("12", "Consonants"), new GridItem("13", "Consonants"), new GridItem("14", "Consonants"), new GridItem("15", "Consonants"), new GridItem("16", "Consonants")});
            hashMap.put("hindi.consonants", new ArrayList(gridItemsList));
            gridItemsList = Arrays.asList(new GridItem[]{new GridItem("1", "Numbers"), new GridItem("2", "Numbers"), new GridItem("3", "Numbers"), new GridItem("4", "Numbers"), new GridItem("5", "Numbers"), new GridItem("6", "Numbers"), new GridItem("7", "Numbers"), new GridItem("8", "Numbers"), new GridItem("31", "Numbers"), new GridItem("32", "Numbers"), new GridItem("33", "Numbers"), new GridItem("34", "Numbers"), new GridItem("35", "Numbers"), new GridItem("36", "Numbers"), new GridItem("37", "Numbers"), new GridItem("38", "Numbers")});
            hashMap.put("hindi.numbers", new ArrayList(gridItemsList));
            gridItemsList = Arrays.asList(new GridItem[]{new GridItem("1", "Vowels"), new GridItem("2", "Vowels"), new GridItem("3", "Vowels"), new GridItem("4", "Vowels"), new GridItem("5", "Vowels"), new GridItem("6", "Vowels"), new GridItem("7", "Vowels"), new GridItem("8", "Vowels"), new GridItem("1", "Consonants"), new GridItem("2", "Consonants"), new GridItem("3", "Consonants"), new GridItem("4", "Consonants"), new GridItem("5", "Consonants"), new GridItem("6", "Consonants"), new GridItem("7", "Consonants"), new GridItem("8", "Consonants")});
            hashMap.put("hindi.alphabets", new ArrayList(gridItemsList));
            gridItemsList = Arrays.asList(new GridItem[]{new GridItem("1", "Vowels"), new GridItem("2", "Vowels"), new GridItem("3", "Vowels"), new GridItem("4", "Vowels"), new GridItem("1", "Consonants"), new GridItem("2", "Consonants"), new GridItem("3", "Consonants"), new GridItem("4", "Consonants"), new GridItem("1", "Numbers"), new GridItem("2", "Numbers"), new GridItem("3", "Numbers"), new GridItem("4", "Numbers"), new GridItem("31", "Numbers"), new GridItem("32", "Numbers"), new GridItem("33", "Numbers"), new GridItem("34", "Numbers")});
            hashMap.put("hindi.alphanum", new ArrayList(gridItemsList));
            gridItemsList = Arrays.asList(new GridItem[]{new GridItem("1", "Vowels"), new GridItem("2", "Vowels"), new GridItem("3", "Vowels"), new GridItem("4", "Vowels"), new GridItem("1", "compound1"), new GridItem("2", "compound1"), new GridItem("3", "compound1"), new GridItem("4", "compound1"), new GridItem("1", "compound3"), new GridItem("2", "compound3"), new GridItem("3", "compound3"), new GridItem("4", "compound3"), new GridItem("1", "Numbers"), new GridItem("2", "Numbers"), new GridItem("3", "Numbers"), new GridItem("4", "Numbers")});
            hashMap.put("hindi.alphanum.v2", new ArrayList(gridItemsList));
            gridItemsList = Arrays.asList(new GridItem[]{new GridItem("1", "Vowels"), new GridItem("2", "Vowels"), new GridItem("3", "Vowels"), new GridItem("4", "Vowels"), new GridItem("1", "compound1"), new GridItem("2", "compound1"), new GridItem("3", "compound1"), new GridItem("4", "compound1"), new GridItem("1", "compound3"), new GridItem("2", "compound3"), new GridItem("3", "compound3"), new GridItem("4", "compound3"), new GridItem("1", "Numbers"), new GridItem("2", "Numbers"), new GridItem("3", "Numbers"), new GridItem("4", "Numbers")});
            hashMap.put("hindi.upgrade.alphanum.v2", new ArrayList(gridItemsList));
            gridItemsList = (List) hashMap.get(alphanum2);
            if (gridItemsList == null || gridItemsList.size() <= 0) {
                gridItemsList = (List) new HashMap().get(key);
            }
        }
        // Without a fixed layout, items are sampled from the groups. One group gives 16; two give
        // 8 and 8; three give 8, 4 and 4, with the first group, possibly the requested key,
        // getting the most; four give 4 each. No groups, or more than four, leaves the grid empty.
        if (gridItemsList == null || gridItemsList.isEmpty()) {
            gridItemsList = new ArrayList();
            switch (groups.size()) {
                case 1:
                    gridItemsList.addAll(helper.sampleItems(16, (String) groups.get(0)));
                    break;
                case 2:
                    gridItemsList.addAll(helper.sampleItems(8, (String) groups.get(0)));
                    gridItemsList.addAll(helper.sampleItems(8, (String) groups.get(1)));
                    break;
                case 3:
                    gridItemsList.addAll(helper.sampleItems(8, (String) groups.get(0)));
                    gridItemsList.addAll(helper.sampleItems(4, (String) groups.get(1)));
                    gridItemsList.addAll(helper.sampleItems(4, (String) groups.get(2)));
                    break;
                case 4:
                    gridItemsList.addAll(helper.sampleItems(4, (String) groups.get(0)));
                    gridItemsList.addAll(helper.sampleItems(4, (String) groups.get(1)));
                    gridItemsList.addAll(helper.sampleItems(4, (String) groups.get(2)));
                    gridItemsList.addAll(helper.sampleItems(4, (String) groups.get(3)));
                    break;
            }
        }
        // A new adapter is set on each rebuild. currentKey is saved last, so the early return
        // above fires only once the grid really holds this key's items.
        GridView gridView = this.gridView;
        GridAdapter adapter = new GridAdapter();
        adapter.context = (Context) hostContext;
        adapter.items = gridItemsList;
        gridView.setAdapter(adapter);
        this.currentKey = key;
    }
}
