/*
 * Shows word entries mixed with section headers in a RecyclerView, choosing a header or an item
 * row from each entry's section flag, and exposes a string-to-position map for fast scrolling and
 * a lazily built filter. Tapping an item row opens an animated dialog with the word and its
 * meaning; its buttons copy the text to the clipboard or share it, and its custom view shows a
 * source link that can be toggled and opened. Dialog colour and animation stay fixed unless stored
 * preferences turn on random picks, which the static helpers at the end make.
 */
package com.valbevia.spgtechnologies.FormulasExcelDictionary.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.gitonway.lee.niftymodaldialogeffects.lib.effects.BaseEffects;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.FastScrollRecyclerViewInterface;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.ItemClickListener;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.R;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.filter.CustomFilter2;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.model.WordModel;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class MyAdapterWord extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FastScrollRecyclerViewInterface, Filterable
{
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder to pick the
     * header or the item layout.
     */
    public static final int SECTION_VIEW = 0;
    public static final int CONTENT_VIEW = 1;
    /**
     * Rows shown by the adapter; every position passed to getItemViewType and onBindViewHolder
     * indexes this list.
     */
    public ArrayList<WordModel> mDataset;
    Context context;
    CustomFilter2 filter;
    Activity page;
    NiftyDialogBuilder materialDesignAnimatedDialog;
    /**
     * Holds the context weakly so the adapter does not keep it alive; binding stops once it has
     * been cleared.
     */
    WeakReference<Context> mContextWeakReference;
    private HashMap<String, Integer> mMapIndex;

    /**
     * Source list handed to the filter; the constructor sets it to the same list object as
     * mDataset.
     */
    public ArrayList<WordModel> filterList;

    public MyAdapterWord(Context context, ArrayList<WordModel> Data_array, HashMap<String, Integer> mapIndex, NiftyDialogBuilder materialDesignAnimatedDialog, Activity page)
    {
        super();

        this.context = context;

        mDataset = Data_array;
        mMapIndex = mapIndex;


        this.materialDesignAnimatedDialog = materialDesignAnimatedDialog;

        mContextWeakReference = new WeakReference<Context>(context);
        this.page = page;

        this.filterList = Data_array;

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position)
    {
        // An entry flagged as a section becomes a header row; any other entry becomes a clickable
        // item row.
        if (mDataset.get(position).isSection) return SECTION_VIEW;
        else return CONTENT_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Item rows get the weakly held context and the activity: the context serves resources,
        // preferences and intents, and the activity is used to obtain the dialog.
        final Context context = mContextWeakReference.get();
        if (viewType == SECTION_VIEW)
            return new SectionHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_title, parent, false));
        else
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_name, parent, false), context, page);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        WordModel dataModel = null;

        final Context context = mContextWeakReference.get();
        // With the context collected there is nothing to read resources from, so the row is left
        // as it was.
        if (context == null) {
            return;
        }

        if (getItemViewType(position) == SECTION_VIEW)
        {
            SectionHeaderViewHolder sectionViewHolder = (SectionHeaderViewHolder) viewHolder;
            dataModel = mDataset.get(position);

            // Header rows display the entry's id field.
            sectionViewHolder.headerTitleTextview.setText(dataModel.id);

        }
        else
        {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            dataModel = mDataset.get(position);

            itemViewHolder.nameTextview.setText(dataModel.id);
            // The second line joins a localized prefix label, a space and the entry's word_en
            // value.
            itemViewHolder.tvIdCountry.setText(context.getResources().getString(R.string.lbl_prefix_language) + " " + dataModel.word_en);
            // The click handler reads the entry from the holder, so it must be stored on every
            // bind; a recycled holder then shows the newly bound entry in its dialog.
            itemViewHolder.setDataset(dataModel);
        }
    }

    @Override
    public int getItemCount()
    {
        return mDataset.size();
    }

    /**
     * Returns the map given at construction as is, for the fast-scroll interface.
     */
    @Override
    public HashMap<String, Integer> getMapIndex()
    {
        return this.mMapIndex;
    }

    /**
     * Item row that builds and shows a word dialog on tap; its fields keep the dialog and the
     * dialog views from the most recent tap.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder
    {
        public TextView nameTextview;
        public TextView tvIdCountry;
        WordModel dataset;
        Context context;

        //SharedPreferences
        SharedPreferences sharedpreferences;
        NiftyDialogBuilder mDesignAnimatedDialog;
        TextView mTitle;
        TextView mMessage;
        Effectstype effectType = Effectstype.Slit;
        BaseEffects thePlayers[] = new BaseEffects[1];
        TextView tvUrlSource, tvCopyright;
        ImageButton ibMoreInfo;

        public ItemViewHolder(View v, final Context context, final Activity page)
        {
            super(v);
            nameTextview = v.findViewById(R.id.nameTextview);
            tvIdCountry = v.findViewById(R.id.tv_id_country);
            this.context = context;

            // The listener is attached once per holder, not once per bind, which is why it reads
            // the current entry through getDataset at click time.
            v.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    boolean random_color_enabled = false;
                    boolean random_effect_enabled = false;

                    // Preferences are fetched on the first tap and kept on the holder for later
                    // taps.
                    if (sharedpreferences == null) {
                        sharedpreferences = context.getSharedPreferences("myCredentials", Context.MODE_PRIVATE);
                    }

                    // Both flags default to false, so without stored values the dialog uses the
                    // fixed colour and the Slit effect.
                    if (sharedpreferences != null) {
                        random_color_enabled = sharedpreferences.getBoolean("action_random_color", false);
                        random_effect_enabled = sharedpreferences.getBoolean("action_random_effect", false);
                    }

                    // The dialog is obtained for the activity passed in at construction, and its
                    // title, message, colour, effect and buttons are set again on every tap.
                    mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(page);

                    Log.d("RecyclerView", "onClick：" + getAdapterPosition() );

                    // Copy is button 1 and share is button 2; each dismisses the dialog first and
                    // then reads its title and message views, so the copied or shared text is
                    // exactly what the dialog displayed.
                    mDesignAnimatedDialog.withTitle("" + getDataset().getWord())
                            .withMessage(getDataset().getMeaning())
                            .withDialogColor(randomColor(random_color_enabled))
                            .withButton1Text(context.getResources().getString(R.string.lbl_copy))
                            .withButton2Text(context.getResources().getString(R.string.lbl_share))
                            .withDuration(700)
                            .withEffect(getEffectstype(random_effect_enabled))
                            .setCustomView(R.layout.activity_info_source, v.getContext())

                            .setButton1Click(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDesignAnimatedDialog.dismiss();

                                    mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                                    mMessage = mDesignAnimatedDialog.findViewById(R.id.message);
                                    // Example: a title SUM with the message Adds numbers is copied
                                    // as SUM: Adds numbers.
                                    setClipboard(context, mTitle.getText().toString() + ": " + mMessage.getText().toString());
                                }
                            })
                            .setButton2Click(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDesignAnimatedDialog.dismiss();

                                    mTitle = mDesignAnimatedDialog.findViewById(R.id.alertTitle);
                                    mMessage = mDesignAnimatedDialog.findViewById(R.id.message);

                                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                    sendIntent.setType("text/plain");
                                    // The subject is the title plus a localized suffix; the body
                                    // is title, colon, message, a blank line, then the share
                                    // message formatted with the app name.
                                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, mTitle.getText().toString() + " " + context.getString(R.string.lbl_share_subject));
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, mTitle.getText().toString() + ": " + mMessage.getText().toString()
                                            + "\n\n"
                                            + String.format(context.getResources().getString(R.string.msg_share), context.getResources().getString(R.string.app_name)));

                                    Intent sendChooser = Intent.createChooser(sendIntent, context.getString(R.string.lbl_share));

                                    // Starting an activity from the application context, which is
                                    // not an activity, requires the new-task flag.
                                    sendChooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.getApplicationContext().startActivity(sendChooser);
                                }
                            });

                    /* Custom view elements */
                    tvUrlSource = mDesignAnimatedDialog.findViewById(R.id.tv_url_source);
                    tvCopyright = mDesignAnimatedDialog.findViewById(R.id.tv_copyright);
                    //set content
                    tvUrlSource.setText(getDataset().getUrlSource());

                    ibMoreInfo = mDesignAnimatedDialog.findViewById(R.id.ib_more_info);
                    ibMoreInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both views are hidden only when both are visible; in any other mix,
                            // for example one hidden and one visible, both become visible.
                            if (tvUrlSource.getVisibility() == View.VISIBLE && tvCopyright.getVisibility() == View.VISIBLE) {
                                tvUrlSource.setVisibility(View.GONE);
                                tvCopyright.setVisibility(View.GONE);
                            } else {
                                tvUrlSource.setVisibility(View.VISIBLE);
                                tvCopyright.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                    tvUrlSource.setClickable(true);
                    tvUrlSource.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The link text currently shown is parsed as a URI and handed to
                            // whatever app handles ACTION_VIEW; the new-task flag is set because
                            // the context need not be an activity.
                            Uri uri = Uri.parse(tvUrlSource.getText().toString());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    });

                    // Texts and listeners are all in place before the dialog appears.
                    mDesignAnimatedDialog.show();
                }
            });
        }

        /**
         * Returns the entry most recently bound to this row.
         */
        public WordModel getDataset() {
            return dataset;
        }

        public void setDataset(WordModel dataset) {
            this.dataset = dataset;
        }
    }

    /**
     * Text-only holder that forwards row taps with the tapped layout position; onClick
     * dereferences the listener, so setItemClickListener must be called before the first tap.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public TextView mTextView;
        ItemClickListener itemClickListener;

        public ViewHolder(TextView v)
        {
            super(v);
            mTextView = v;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            this.itemClickListener.onItemClick(v,getLayoutPosition());
        }

        public void setItemClickListener(ItemClickListener itemClickListener)
        {
            this.itemClickListener=itemClickListener;
        }
    }

    /**
     * Header row holding just the title view, found once at creation.
     */
    public class SectionHeaderViewHolder extends RecyclerView.ViewHolder
    {
        TextView headerTitleTextview;

        public SectionHeaderViewHolder(View v)
        {
            super(v);
            headerTitleTextview = v.findViewById(R.id.headerTitleTextview);
        }
    }

    /**
     * Copies text with the clipboard API of the running release: the text-only manager below
     * Honeycomb, otherwise a plain-text ClipData labelled Copied Text set as the primary clip.
     * Either way a long toast then shows the localized confirmation, a line break and the copied
     * text.
     */
    public static void setClipboard(Context context, String text) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
        }

        Toast.makeText(context, context.getResources().getString(R.string.msg_text_copied) + " \n" + text, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows a fixed long toast through Utils, using the application context.
     */
    public void test(View v)
    {
        Utils.showToast(context.getApplicationContext(), "Hola", Toast.LENGTH_LONG, 1);
    }

    /**
     * Returns Slit unless random effects are enabled, in which case a single draw picks the
     * effect.
     */
    public static Effectstype getEffectstype(boolean random_effect_enabled)
    {
        Effectstype effectType = Effectstype.Slit;

        if(random_effect_enabled) {
            Random rand = new Random();

            // The draw runs from 1 to the number of effects (14), one case per effect.
            int number_random = rand.nextInt(Effectstype.values().length) + 1;

            // Example: nextInt returning 0 gives 1 and Fadein; returning 3 gives 4 and
            // SlideBottom.
            switch (number_random) {
                case 1:
                    effectType = Effectstype.Fadein;
                    break;
                case 2:
                    effectType = Effectstype.Slideleft;
                    break;
                case 3:
                    effectType = Effectstype.Slidetop;
                    break;
                case 4:
                    effectType = Effectstype.SlideBottom;
                    break;
                case 5:
                    effectType = Effectstype.Slideright;
                    break;
                case 6:
                    effectType = Effectstype.Fall;
                    break;
                case 7:
                    effectType = Effectstype.Newspager;
                    break;
                case 8:
                    effectType = Effectstype.Fliph;
                    break;
                case 9:
                    effectType = Effectstype.Flipv;
                    break;
                case 10:
                    effectType = Effectstype.RotateBottom;
                    break;
                case 11:
                    effectType = Effectstype.RotateLeft;
                    break;
                case 12:
                    effectType = Effectstype.Slit;
                    break;
                case 13:
                    effectType = Effectstype.Shake;
                    break;
                case 14:
                    effectType = Effectstype.Sidefill;
                    break;
                default:
                    effectType = Effectstype.Slit;
                    break;
            }
        }

        return effectType;
    }

    /**
     * Returns a hex colour string for the dialog: the fixed default when random colours are off,
     * otherwise one of six colours chosen by a single draw.
     */
    public static String randomColor(boolean random_color_enabled)
    {
        String color = "#008577";

        if (random_color_enabled) {
            Random rand = new Random();

            // nextInt(6) + 1 yields 1 to 6, one case per colour.
            int number_random = rand.nextInt(6) + 1;

            // Example: nextInt returning 2 gives 3, so the dialog uses #e6d919.
            switch (number_random)
            {
                case 1:
                    color = "#E70000";
                    break;
                case 2:
                    color = "#FF8C00";
                    break;
                case 3:
                    color = "#e6d919";
                    break;
                case 4:
                    color = "#00811F";
                    break;
                case 5:
                    color = "#0044FF";
                    break;
                case 6:
                    color = "#760089";
                    break;
                default:
                    color = "#E70000";
                    break;
            }
        }

        return color;
    }

    /**
     * Created on the first call and reused afterwards; it receives filterList and this adapter, so
     * every later call returns the same instance over the list given at construction.
     */
    @Override
    public Filter getFilter() {
        if (filter == null) {

            filter = new CustomFilter2(filterList, this);
        }

        return filter;
    }
}
