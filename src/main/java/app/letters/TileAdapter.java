/*
 * Supplies the RecyclerView rows for a letter-learning screen from a list of TileItems.
 * getItemViewType maps each item's type ordinal to a view type, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder fills it. Letter tiles load a small image through Glide,
 * and preview rows show four consecutive letter bitmaps. Each bound row is dimmed and shows a lock
 * icon unless isLetterUnlocked, or the category's preview flag for preview rows, allows it. The
 * row also gets a TileClickListener that carries the unlock state it was bound with.
 */
package app.letters;

import app.checks.ThreadChecks;
import app.checks.Validator;

import app.parcel.ItemAdapter;
import app.parcel.ItemViewHolder;

import app.media.FadeOnTouchListener;
import app.media.ImageUtils;

import app.ui.HostScreen;
import app.ui.TileItem;

import app.hindi.HostActivity;
import app.hindi.HindiAlphabets;

import app.holders.PreviewRowHolder;
import app.holders.TitleHolder;
import app.holders.LetterTileHolder;
import app.holders.LoadingHolder;

import app.model.Category;
import app.model.Entry;

import app.drawable.CardDrawable;

import app.style.TextStyler;

import app.requests.RequestOptionsBase;
import app.targets.ImageTarget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.EnumOrdinals;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.transforms.ScaleStrategy;
import app.transforms.FitCenterTransform;
import app.transforms.CenterCropTransform;
import app.transforms.CenterInsideTransform;

public final class TileAdapter extends ItemAdapter
{
    public HostActivity context;
    /**
     * getItemCount and getItemViewType read this list without a null check, so it must be set
     * before the adapter is attached.
     */
    public ArrayList items;
    public HostScreen activity;
    public TextStyler textStyler;
    /**
     * Can be null; isLetterUnlocked then unlocks only on category.unlocked or a free sample.
     */
    public Set completedLetters;
    /**
     * Built on first use in onCreateViewHolder and then shared by every letter tile the adapter
     * creates.
     */
    public CardDrawable cardBackground;
    public CardDrawable hintBackground;
    public ColorDrawable placeholder;

    @Override
    public final int getItemCount()
    {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position)
    {
        TileItem tile = (TileItem) items.get(position);
        // Ordinal 0 becomes view type 1 (letter tile), 3 becomes 3 (title), and 4 becomes 4
        // (preview row). Ordinal 1 and every other ordinal become 2, which onCreateViewHolder
        // answers with a loading holder.
        switch (EnumOrdinals.ordinal(tile.type))
        {
            case 0:
                return 1;
            case 1:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                return 2;
        }
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position)
    {
        TileItem tile = (TileItem) items.get(position);
        Category category = tile.category;
        HostActivity ctx = this.context;

        // Any view type other than 1, 3 or 4 binds nothing here.
        if (holder.itemViewType == 1)
        {
            LetterTileHolder lth = (LetterTileHolder) holder;
            Entry entry = tile.entry;
            String letter = entry.letter;
            String cat = entry.categoryId;

            Validator.checkNotNullWithMessage(ctx,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            RequestManager requestManager = com.bumptech.glide.Glide.get(ctx).requestManagerRetriever.get(ctx);
            // The image file is "small_" + categoryId + "_" + letter + ".png"; for category c and
            // letter L that is small_c_L.png.
            String key = cat + "_" + letter;
            String fileName = "small_" + key + ".png";
            RequestBuilder dr = (RequestBuilder) new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(fileName).placeholder(placeholder).priority(Priority.HIGH);
            ThreadChecks.assertMainThread();

            ImageView iv = lth.letterImage;
            Validator.checkNotNull(iv);
            RequestOptionsBase opts;
            // When bit 2048 of the request's flags is set, the request's own options are used
            // unchanged. Otherwise the image view's scale type picks a matching transform.
            if (!RequestOptionsBase.isSet(dr.flags, 2048))
            {
                if ((iv.getScaleType() != null))
                {
                    switch (iv.getScaleType())
                    {
                        case CENTER_INSIDE:
                            opts = ((RequestOptionsBase) dr.clone()).scaleTransform(ScaleStrategy.INSIDE, new CenterInsideTransform());
                            // CENTER_INSIDE and the FIT types set scaleOnly on the options;
                            // CENTER_CROP does not.
                            opts.scaleOnly = true;
                            break;
                        case CENTER_CROP:
                            opts = ((RequestOptionsBase) dr.clone()).scaleTransform(ScaleStrategy.CROP, new CenterCropTransform());
                            break;
                        case FIT_CENTER:
                        case FIT_START:
                        case FIT_END:
                            opts = ((RequestOptionsBase) dr.clone()).scaleTransform(ScaleStrategy.FIT, new FitCenterTransform());
                            opts.scaleOnly = true;
                            break;
                        // FIT_XY is served by the same centre-inside transform as CENTER_INSIDE.
                        case FIT_XY:
                            opts = ((RequestOptionsBase) dr.clone()).scaleTransform(ScaleStrategy.INSIDE, new CenterInsideTransform());
                            opts.scaleOnly = true;
                            break;
                        default:
                            opts = dr;
                            break;
                    }
                }
                else
                {
                    opts = dr;
                }
            }
            else
            {
                opts = dr;
            }

            ImageTarget target = null;
            // The target kind follows the transcode class: 0 for Bitmap, 1 for any Drawable. This
            // request is built for Drawable.class, so it takes the second branch.
            if (Bitmap.class.equals(dr.transcodeClass))
            {
                target = new ImageTarget(iv, 0);
            }
            else if (Drawable.class.isAssignableFrom(dr.transcodeClass))
            {
                target = new ImageTarget(iv, 1);
            }
            else
            {
                throw new IllegalArgumentException("Unhandled class: " + dr.transcodeClass + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            dr.into(target, opts);

            // A locked tile stays visible and clickable, shown at half opacity with its lock icon.
            boolean isUnlocked = this.isLetterUnlocked(category, entry);
            ImageView lockIcon = lth.lockIcon;

            if (isUnlocked)
            {
                lockIcon.setVisibility(View.GONE);
                iv.setAlpha(1.0f);
            }
            else
            {
                lockIcon.setVisibility(View.VISIBLE);
                iv.setAlpha(0.5f);
            }

            // Mode 0 passes the letter string as the listener's item. The unlock state is fixed at
            // bind time, so it changes only when the row is bound again.
            TileClickListener clickListener = new TileClickListener(this, cat, letter, isUnlocked, 0);
            lth.itemView.setOnClickListener(clickListener);

            holder.setRecyclable(true);
        }
        else if (holder.itemViewType == 3)
        {
            ((TitleHolder) holder).titleText.setText(category.title);
        }
        else if (holder.itemViewType == 4)
        {
            // Preview rows show a run of four letters that starts at the tile's range start.
            PreviewRowHolder prh = (PreviewRowHolder) holder;
            Entry entry = tile.entry;
            String cat = category.id;
            long startNum = tile.range.start;
            long sn1 = startNum + 1;
            long sn2 = startNum + 2;
            long sn3 = startNum + 3;

            // The bitmaps are named by number: for a start of 12 the four images load 12, 13, 14
            // and 15 from the category.
            prh.firstImage.setImageBitmap(ImageUtils.loadLetterBitmap(ctx, cat, String.valueOf(startNum)));
            prh.secondImage.setImageBitmap(ImageUtils.loadLetterBitmap(ctx, cat, String.valueOf(sn1)));
            prh.thirdImage.setImageBitmap(ImageUtils.loadLetterBitmap(ctx, cat, String.valueOf(sn2)));
            prh.fourthImage.setImageBitmap(ImageUtils.loadLetterBitmap(ctx, cat, String.valueOf(sn3)));

            // Category level unlock check
            boolean isUnlocked = false;
            // A preview row opens when its entry is unlocked or when the whole category has its
            // preview flag set.
            if (this.isLetterUnlocked(category, entry))
            {
                isUnlocked = true;
            }
            else if (category.previewUnlocked)
            {
                isUnlocked = true;
            }

            if (isUnlocked)
            {
                prh.lockIcon.setVisibility(View.GONE);
                prh.cardView.setAlpha(1.0f);
                prh.upperRow.setAlpha(1.0f);
                prh.lowerRow.setAlpha(1.0f);
            }
            else
            {
                prh.lockIcon.setVisibility(View.VISIBLE);
                prh.cardView.setAlpha(0.5f);
                prh.upperRow.setAlpha(0.5f);
                prh.lowerRow.setAlpha(0.5f);
            }

            // Mode 1 passes the whole TileItem, because the click needs both ends of its range.
            TileClickListener clickListener = new TileClickListener(this, cat, tile, isUnlocked, 1);
            prh.itemView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each branch must produce the holder class that onBindViewHolder casts to for the same
        // view type.
        if (viewType == 1)
        {
            View view = inflater.inflate(2131296272, parent, false);
            // The bitmap is decoded only on the first letter tile, and the drawable is then
            // reused.
            if (cardBackground == null)
            {
                Bitmap b = BitmapFactory.decodeResource(context.getResources(), 2131099707);
                cardBackground = new CardDrawable(b, 10.0f);
            }

            LetterTileHolder holder = new LetterTileHolder(view);
            holder.letterImage = (ImageView) view.findViewById(2131165286);
            holder.lockIcon = (ImageView) view.findViewById(2131165291);

            View container = view.findViewById(2131165285);
            container.setBackground(cardBackground);
            // The touch listener is attached to the whole row view, while the click listener is
            // set later at bind time.
            view.setOnTouchListener(new FadeOnTouchListener(view));
            return holder;
        }
        else if (viewType == 3)
        {
            View view = inflater.inflate(2131296269, parent, false);
            TitleHolder holder = new TitleHolder(view);
            TextView tv = (TextView) view.findViewById(2131165243);
            holder.titleText = tv;
            tv.setTypeface(ImageUtils.loadTypeface(context, "fonts/SpectralSC-Bold.ttf"));
            textStyler.applyTextSize(tv, 25);
            textStyler.applyPadding(tv, 5, 2, 5, 7);
            return holder;
        }
        else if (viewType == 4)
        {
            View view = inflater.inflate(2131296268, parent, false);
            if (hintBackground == null)
            {
                Bitmap b = BitmapFactory.decodeResource(context.getResources(), 2131099707);
                hintBackground = new CardDrawable(b, 10.0f);
            }
            // The preview holder gets the shared background and the styler, so it sets itself up
            // from them.
            return new PreviewRowHolder(view, context, hintBackground, textStyler);
        }
        else
        {
            // View type 2, and any type not handled above, gets a loading row.
            return new LoadingHolder(inflater.inflate(2131296270, parent, false));
        }
    }

    /**
     * A null list or an out-of-range position gives false, so callers may pass -1 or position - 1
     * without checks. Only type 4, a title row, counts as a header.
     */
    public final boolean isSectionHeader(int position)
    {
        if ((items == null) || (position < 0) || (position >= items.size()))
            return false;
        TileItem item = (TileItem) items.get(position);
        return (item.type == 4);
    }

    /**
     * Returns true at once for an unlocked category or a free-sample entry. Otherwise it needs a
     * completed-letters set and a letter group for the category id, and returns false when either
     * is missing.
     */
    public final boolean isLetterUnlocked(Category category, Entry entry)
    {
        if (category.unlocked || entry.freeSample)
            return true;
        Set done = this.completedLetters;
        // The group is looked up by category.id. Its elements are compared with the completed set
        // by contains, so both must hold the same kind of value.
        List letters = (List) HindiAlphabets.alphabetGroups.get(category.id);
        if ((done == null) || (letters == null))
            return false;
        // Unlocked as soon as any letter of the group has been completed
        for (Object letter : letters)
        {
            if (done.contains(letter))
                return true;
        }
        return false;
    }
}
