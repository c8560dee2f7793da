/*
 * Shows a fast-scrolling, letter-sectioned list of dictionary entries and two spinners, filling
 * them from two JSON downloads started in onCreate. parseCountryJson fetches the entries on a
 * background thread and hands the reply to onTaskCountryCompleted. That method sorts the entries
 * into letter sections with getHeaderListLetter, builds a letter-to-position index with
 * calculateIndexesForName, and attaches the list and the country spinner. parseJson feeds
 * onTaskCompleted, which fills the language spinner; both replies are checked with isSuccess and
 * report failures through getErrorCode. Menu choices toggle two flags in the "myCredentials"
 * preferences, switch the locale by restarting the activity, or open external pages.
 */
package com.valbevia.spgtechnologies.FormulasExcelDictionary;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.adapter.CountryAdapter;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.adapter.CustomAdapter;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.adapter.MyAdapterWord;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.adapter.WordAdapter;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.extras.About;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.json.HttpRequest;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.json.ParseContent;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.json.ParseCountriesContent;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.model.LanguageModel;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.model.WordModel;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.translation.LocaleHelper;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.utils.Constants;
import com.valbevia.spgtechnologies.FormulasExcelDictionary.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    private String[] mWords;
    private String[] mMeaning;
    private RecyclerView mRecyclerView;

    private RecyclerView.LayoutManager mLayoutManager;

    private MyAdapterWord myAdapterWord;
    private WordAdapter wAdapter;
    MyAdapter mAdapter;

    /**
     * Maps each upper-case first letter to the list position of its header row; it is filled once
     * entries arrive and is handed to MyAdapterWord.
     */
    HashMap<String, Integer> mapIndex;
    HashMap<String, String> mapMeaning;

    ArrayList<String> myDataset;
    ArrayList<String> myDatasetMeaning;
    FastScrollRecyclerViewItemDecoration decoration;

    /**
     * Sorted entries with one header row inserted before each run of entries sharing a first
     * letter; this, not the raw download, is what the list shows.
     */
    private ArrayList<WordModel> mSectionList;

    private ArrayList<WordModel> countryModelArrayList;
    /**
     * Both downloads tag their replies with this code; being final and set from a constant, it can
     * serve as the case label in onTaskCountryCompleted and onTaskCompleted.
     */
    private final int jsoncode = Constants.ServiceCode.HOME;
    private ParseContent parseContent;
    private ParseCountriesContent parseCountriesContent;
    private ArrayList<LanguageModel> languageModelArrayList;
    /**
     * Parallel to countryNativeList: index i in both lists, in the country spinner and in
     * countryModelArrayList refers to the same downloaded entry.
     */
    private ArrayList<String> countryNameList = new ArrayList<String>();
    private ArrayList<String> countryNativeList = new ArrayList<String>();
    /**
     * Parallel to nativeList and filled in the same loop, so a language's position here equals its
     * position in the language spinner.
     */
    private ArrayList<String> languageList = new ArrayList<String>();
    private ArrayList<String> nativeList = new ArrayList<String>();
    Spinner spinnerCountry, spinnerLanguage, spinnerUse;
    /**
     * Holds the two menu flags action_random_effect and action_random_color.
     */
    SharedPreferences sharedpreferences;

    Resources resources;
    Context context;

    NiftyDialogBuilder mDesignAnimatedDialog;

    /**
     * Sets the layout and action bar, seeds the preference flags on first run, binds the spinners
     * and starts both downloads; everything that depends on downloaded data is built later in the
     * completion callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
        if(sharedpreferences==null)
            sharedpreferences = getSharedPreferences("myCredentials", Context.MODE_PRIVATE);
        // The color is chosen before the defaults below are written, so on first run the flag is
        // absent, getBoolean returns false and the bar gets the fixed "#008577".
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(randomColor(sharedpreferences != null ? sharedpreferences.getBoolean("action_random_color", false):false))));

        sharedpreferences = getSharedPreferences("myCredentials", Context.MODE_PRIVATE);
        // Defaults are written only when neither key exists, so saved choices survive later
        // launches; random effects start on and random colors start off.
        if (!sharedpreferences.contains("action_random_effect") && !sharedpreferences.contains("action_random_color")) {
            sharedpreferences.edit().putBoolean("action_random_effect", true).apply();
            sharedpreferences.edit().putBoolean("action_random_color", false).apply();
        }

        parseContent = new ParseContent(this);
        parseCountriesContent = new ParseCountriesContent(this);

        spinnerCountry = findViewById(R.id.spinner_country);
        spinnerLanguage = findViewById(R.id.spinner_language);
        spinnerUse = findViewById(R.id.spinner_use);

        // Created once here and passed to MyAdapterWord when the list is built.
        mDesignAnimatedDialog = NiftyDialogBuilder.getInstance(this);

        try {
            // The downloads are started from onCreate; without a network each shows a toast and
            // returns, leaving the list empty.
            parseCountryJson();
            parseJson();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts the entries in place by the upper-cased first letter of the id, then rebuilds
     * mSectionList with a header row before each new letter. Collections.sort is stable, so
     * entries sharing a letter keep their download order. Every id must be non-empty, since
     * charAt(0) throws otherwise. Example: ids "sum", "Avg", "abs" sort to Avg, abs, sum and give
     * A-header, Avg, abs, S-header, sum.
     */
    private void getHeaderListLetter(ArrayList<WordModel> mCountryList) {
        mSectionList = new ArrayList<>();
        Collections.sort(mCountryList, new Comparator<WordModel>() {
            @Override
            public int compare(WordModel o1, WordModel o2) {
                return String.valueOf(o1.getId().charAt(0)).toUpperCase().compareTo(String.valueOf(o2.getId().charAt(0)).toUpperCase());
            }
        });
        int size = mCountryList.size();
        String tempLetter = "";
        for (int i = 0; i < size; i++) {
            WordModel model = mCountryList.get(i);
            String name = String.valueOf(model.getId().charAt(0)).toUpperCase();
            // Because the list is sorted by letter, a change from the previous letter marks the
            // start of a new section; tempLetter starts empty, so the first entry always opens
            // one.
            if (!TextUtils.equals(tempLetter, name)) {
                tempLetter = name;
                // The header takes its word fields from the first entry of its letter. The
                // header's last flag is true, while ordinary entries pass false.
                WordModel header = new WordModel(tempLetter, model.getWord().toString(), tempLetter, model.getWordEn().toString(), "", "", "", "", "", "", null, true);
                mSectionList.add(header);
            }
            mSectionList.add(model);
        }
    }

    /**
     * Walks the sectioned list and records, for each upper-cased first letter, the first index
     * where it occurs. Headers carry the letter itself as id and precede their entries, so each
     * letter maps to its header row. With the example above the result is {A=0, S=3}; the
     * LinkedHashMap keeps the letters in list order.
     */
    private HashMap<String, Integer> calculateIndexesForName(ArrayList<WordModel> mCountryList) {
        HashMap<String, Integer> mapIndex = new LinkedHashMap<String, Integer>();
        for (int i = 0; i < mCountryList.size(); i++) {
            String name = mCountryList.get(i).getId().substring(0, 1);
            name = name.toUpperCase();
            myDatasetMeaning = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.sa_word)));
            // Only the first occurrence is stored, so later entries of the same letter do not move
            // the index past the header.
            if (!mapIndex.containsKey(name)) {
                mapIndex.put(name, i);
            }
        }
        return mapIndex;
    }

    /**
     * Runs each time the menu is shown, so the two checkable items mirror the stored flags rather
     * than their state when the menu was inflated.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if(sharedpreferences == null)
            sharedpreferences = getSharedPreferences("myCredentials", Context.MODE_PRIVATE);
        menu.findItem(R.id.action_random_effect).setChecked(sharedpreferences != null ? sharedpreferences.getBoolean("action_random_effect", false):false);
        menu.findItem(R.id.action_random_color).setChecked(sharedpreferences != null ? sharedpreferences.getBoolean("action_random_color", false):false);

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Inflates the menu and wires the search box to filter the word list as the text changes.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem searchItem = menu.findItem( R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Returning true on submit consumes it; filtering already happens on each text change.
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter exists only after the entries download succeeds; until then typing
                // filters nothing.
                if(myAdapterWord != null ) {
                    myAdapterWord.getFilter().filter(newText);
                }
                return true;
            }
        });

        return true;
    }

    /**
     * Handles menu choices; each handled branch returns true, and unmatched ids go to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_language_es) {
            // Compares with the language LocaleHelper reports, so choosing the active language
            // only shows a toast instead of restarting the activity.
            if (LocaleHelper.getLanguage(this).equalsIgnoreCase("es"))
                Toast.makeText(this, getResources().getString(R.string.msg_already_language_selected), Toast.LENGTH_SHORT).show();
            else
                setLanguage("es");
            return true;
        } else if (id == R.id.action_language_en) {
            if (LocaleHelper.getLanguage(this).equalsIgnoreCase("en"))
                Toast.makeText(this, getResources().getString(R.string.msg_already_language_selected), Toast.LENGTH_SHORT).show();
            else
                setLanguage("en");
            return true;
        } else if (id == R.id.action_about_us) {
            startActivity(new Intent(this, About.class));
            return true;
        } else if (id == R.id.action_random_effect) {
            // Toggles the stored flag and the check mark together; the default true means a
            // missing key is read as set and flips to false.
            if (!sharedpreferences.getBoolean("action_random_effect", true)) {
                item.setChecked(true);
                sharedpreferences.edit().putBoolean("action_random_effect", true).apply();
            } else {
                item.setChecked(false);
                sharedpreferences.edit().putBoolean("action_random_effect", false).apply();
            }
            return true;
        } else if (id == R.id.action_random_color) {
            // Same toggle for the random-color flag, which onCreate reads the next time the
            // activity is created.
            if (!sharedpreferences.getBoolean("action_random_color", true)) {
                item.setChecked(true);
                sharedpreferences.edit().putBoolean("action_random_color", true).apply();
            } else {
                item.setChecked(false);
                sharedpreferences.edit().putBoolean("action_random_color", false).apply();
            }
            return true;
        } else if (id == R.id.action_suggestions) {
            suggestions();
            return true;
        } else if (id == R.id.action_more_apps) {
            moreApps();
            return true;
        } else if (id == R.id.action_share)
            shareApp();
        else if (id == R.id.action_rate_it) {
            rateIt();
            return true;
        } else if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts the entries download on a background AsyncTask and returns at once; the result is
     * delivered to onTaskCountryCompleted on the main thread. Without a network only a toast is
     * shown.
     */
    private void parseCountryJson() throws IOException, JSONException {
        if (!Utils.isNetworkAvailable(MainActivity.this)) {
            Toast.makeText(MainActivity.this, "Internet is required!", Toast.LENGTH_SHORT).show();
            return;
        }

        // The progress dialog is removed in onTaskCountryCompleted on every reply.
        Utils.showSimpleProgressDialog(MainActivity.this, getApplicationContext().getString(R.string.msg_loading));

        AsyncTask<Void, Void, String> mTask = new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... voids) {
                String response = "";
                // The request is a POST with an empty parameter map.
                HashMap<String, String> data = new HashMap<>();
                try {
                    response = new HttpRequest(getResources().getString(R.string.url_json_dictionary)).prepare(HttpRequest.Method.POST).withData(data).sendAndReadString();
                } catch (Exception e) {
                    // On failure the exception message, or "null" when it has none, becomes the
                    // response. isSuccess then fails to parse it as JSON and returns false, so the
                    // error path is taken.
                    response = String.valueOf(e.getMessage());
                }
                return response;
            }


            @Override
            protected void onPostExecute(String response) {
                // onPostExecute runs on the main thread, which lets the callback touch views.
                onTaskCountryCompleted(response, jsoncode);
            }
        };
        mTask.execute();
    }

    /**
     * Handles the entries reply. On success it creates a FastScrollRecyclerView inside
     * relative_layout, copies each parsed entry into a WordModel with the header flag false,
     * sections and indexes them, and attaches MyAdapterWord and the country spinner; otherwise it
     * shows the server's message. Any service code other than jsoncode does nothing, not even
     * removing the progress dialog.
     */
    public void onTaskCountryCompleted(String response, int serviceCode) {
        switch (serviceCode) {
            case jsoncode:
                Utils.removeSimpleProgressDialog();
                if (isSuccess(response)) {
                    ArrayList<WordModel> wordModelList = new ArrayList<WordModel>();

                    RelativeLayout relativeLayout = findViewById(R.id.relative_layout);

                    Button btnTest = new Button(this);
                    btnTest.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    btnTest.setText("Button");

                    // The list view is built in code and added on a successful reply, so it
                    // appears only once data is ready.
                    FastScrollRecyclerView recyclerView = new FastScrollRecyclerView(this);
                    recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                    relativeLayout.addView(recyclerView);

                    recyclerView.setHasFixedSize(true);
                    mLayoutManager = new LinearLayoutManager(this);
                    recyclerView.setLayoutManager(mLayoutManager);

                    countryModelArrayList = parseCountriesContent.getInfo(response, getApplicationContext());

                    for (int i = 0; i < countryModelArrayList.size(); i++) {
                        countryNameList.add(countryModelArrayList.get(i).getMeaning().toString());
                        countryNativeList.add(countryModelArrayList.get(i).getId().toString());
                        // The copy keeps every field of the parsed entry, with the last argument
                        // false so it is not treated as a section header.
                        wordModelList.add(new WordModel(countryModelArrayList.get(i).getId().toString(), countryModelArrayList.get(i).getWord().toString(), countryModelArrayList.get(i).getMeaning().toString(), countryModelArrayList.get(i).getWordEn().toString(), countryModelArrayList.get(i).getMeaningEn().toString(), countryModelArrayList.get(i).getUrlSource().toString(), countryModelArrayList.get(i).getSocialMediaFacebook().toString(), countryModelArrayList.get(i).getSocialMediaInstagram().toString(), countryModelArrayList.get(i).getSocialMediaTwitter().toString(), countryModelArrayList.get(i).getValue(), countryModelArrayList.get(i).getLanguages(), false));
                    }

                    // getHeaderListLetter sorts wordModelList in place and sets mSectionList,
                    // which must exist before the index and adapter below are built.
                    getHeaderListLetter(wordModelList);

                    mapIndex = calculateIndexesForName(mSectionList);

                    myAdapterWord = new MyAdapterWord(getApplicationContext(), mSectionList, mapIndex, mDesignAnimatedDialog, this);

                    recyclerView.setAdapter(myAdapterWord);
                    decoration = new FastScrollRecyclerViewItemDecoration(this);
                    recyclerView.addItemDecoration(decoration);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());

                    myAdapterWord.notifyDataSetChanged();

                    // Spinner labels come from each entry's meaning, with the ids passed
                    // alongside, in the same order as countryModelArrayList.
                    CountryAdapter myAdapter = new CountryAdapter(this, countryNameList.toArray(new String[countryNameList.size()]), countryNativeList.toArray(new String[countryNativeList.size()]));
                    spinnerCountry.setAdapter(myAdapter);

                    try {
                        // Preselects the entry whose id equals the device's country code; when
                        // none matches, indexOf returns -1, and any exception from the selection
                        // is caught and logged.
                        spinnerCountry.setSelection(countryNativeList.indexOf(getApplicationContext().getResources().getConfiguration().locale.getCountry()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Keeps the language spinner in step with the country spinner by selecting the
                    // country's first listed language, or position 0 when it lists none. Positions
                    // here index countryModelArrayList directly because the spinner was built from
                    // it in order.
                    spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                            // If languageList has not been filled, indexOf yields -1.
                            if (countryModelArrayList.get(pos).getLanguages().length > 0)
                                spinnerLanguage.setSelection(languageList.indexOf(countryModelArrayList.get(pos).getLanguages()[0]));
                            else
                                spinnerLanguage.setSelection(0);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });
                } else {
                    Toast.makeText(MainActivity.this, getErrorCode(response), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Shows the same toast length times in a row; a length of zero or less shows none.
     */
    public static void showToast(Context c, String msg, int length, int duration) {
        for (int i = 0; i < length; i++) {
            Toast.makeText(c, msg, duration).show();
        }
    }

    /**
     * Returns true only when the reply parses as a JSON object whose "status" reads "true";
     * optString turns a JSON boolean true into that string and yields an empty string when the key
     * is absent. Text that is not JSON, such as an exception message, is logged and gives false.
     */
    public boolean isSuccess(String response) {
        boolean status = false;
        try {
            JSONObject jObj = new JSONObject(response);
            String statusData = jObj.optString("status");
            status = statusData.equals("true");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (status)
            return true;
        else
            return false;
    }

    /**
     * Reads the "message" field of a JSON reply, falling back to "No data" when the reply is not
     * JSON or has no message.
     */
    public String getErrorCode(String response) {
        String errorMsg = "No data";
        try {
            JSONObject jObj = new JSONObject(response);
            errorMsg = jObj.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return errorMsg;
    }

    /**
     * Same flow as parseCountryJson for the language list, whose reply goes to onTaskCompleted.
     */
    private void parseJson() throws IOException, JSONException {
        if (!Utils.isNetworkAvailable(MainActivity.this)) {
            Toast.makeText(MainActivity.this, "Internet is required!", Toast.LENGTH_SHORT).show();
            return;
        }

        Utils.showSimpleProgressDialog(MainActivity.this, getApplicationContext().getString(R.string.msg_loading));

        AsyncTask<Void, Void, String> mTask = new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... voids) {
                String response = "";
                HashMap<String, String> data = new HashMap<>();
                try {
                    response = new HttpRequest("http://api.example/Services/languages.json")
                            .prepare(HttpRequest.Method.POST).withData(data).sendAndReadString();
                } catch (Exception e) {
                    response = String.valueOf(e.getMessage());
                }
                return response;
            }


            @Override
            protected void onPostExecute(String response) {
                onTaskCompleted(response, jsoncode);
            }
        };
        mTask.execute();
    }

    /**
     * On success, parses the languages and appends each name and native name to languageList and
     * nativeList at the same index, then gives both to the language spinner; on failure shows the
     * server message. The lists are only appended to, never cleared.
     */
    public void onTaskCompleted(String response, int serviceCode) {
        switch (serviceCode) {
            case jsoncode:
                Utils.removeSimpleProgressDialog();
                if (isSuccess(response)) {
                    languageModelArrayList = parseContent.getInfo(response);

                    for (int i = 0; i < languageModelArrayList.size(); i++) {
                        languageList.add(languageModelArrayList.get(i).getLanguage().toString());
                        nativeList.add(languageModelArrayList.get(i).getNativeLanguage().toString());
                    }

                    // CustomAdapter receives the native names first and the language names second.
                    CustomAdapter myAdapter = new CustomAdapter(this, nativeList.toArray(new String[nativeList.size()]), languageList.toArray(new String[languageList.size()]));
                    spinnerLanguage.setAdapter(myAdapter);
                } else {
                    Toast.makeText(MainActivity.this, getErrorCode(response), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Swaps the given fragment into the activity's root content view and commits at once.
     */
    protected void setFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(android.R.id.content, fragment);
        fragmentTransaction.commit();
    }

    /**
     * With assignRandom false returns the fixed "#008577"; with true picks one of six colors. The
     * default branch is not reached, because i1 is always 1 to 6.
     */
    public static String randomColor(boolean assignRandom) {
        String color = "#E70000";
        if (assignRandom) {
            Random r = new Random();
            // nextInt(6) + 1 returns 1 to 6, so each of the six colors has the same chance.
            int i1 = r.nextInt(6) + 1;
            switch (i1) {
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
            return color;
        } else
            return "#008577";
    }

    /**
     * Opens the suggestions URL from string resources with a view intent; rateIt and moreApps
     * follow the same pattern.
     */
    public void suggestions() {
        Uri uri = Uri.parse(getResources().getString(R.string.url_whatsapp_direct));
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Builds the store-listing address from the provider_authority string resource, used here as
     * the app id.
     */
    public void rateIt() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getResources().getString(R.string.provider_authority));
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public void moreApps() {
        Uri uri = Uri.parse(getResources().getString(R.string.url_playstore_spgtechnologies));
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Wraps the base context with LocaleHelper so the stored language applies to resources before
     * any view is inflated, including after setLanguage restarts the activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Applies the language to the default locale and resources, stores it through LocaleHelper,
     * then finishes and restarts the activity with its own intent so all strings reload in the new
     * language.
     */
    private void setLanguage(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        this.getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        context = LocaleHelper.setLocale(this, lang);
        resources = context.getResources();

        Intent refresh = getIntent();
        finish();
        startActivity(refresh);
    }

    /**
     * Opens a share chooser with the app name as subject and the stored share text; any failure to
     * launch is logged instead of crashing.
     */
    private void shareApp() {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + "!");
            sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.lbl_extra_text));
            startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.lbl_share_text)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
