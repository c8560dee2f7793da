/*
 * Stores the chosen language code in the Constants.CREDENTIALS preferences and builds contexts
 * configured for it. onAttach reads the stored code, falling back to the given default or to the
 * device's language. setLocale stores a new code first, and both end in updateResources.
 */
package com.valbevia.spgtechnologies.FormulasExcelDictionary.translation;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.valbevia.spgtechnologies.FormulasExcelDictionary.utils.Constants;

import java.util.Locale;

/**
 * Keeps the language the user chose and gives back contexts whose resources are in it.
 */
public class LocaleHelper {

	private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

	public static Context onAttach(Context context) {
		return onAttach(context, Locale.getDefault().getLanguage());
	}

	public static Context onAttach(Context context, String defaultLanguage) {
		return updateResources(context, preferences(context).getString(SELECTED_LANGUAGE, defaultLanguage));
	}

	public static String getLanguage(Context context) {
		return preferences(context).getString(SELECTED_LANGUAGE, Locale.getDefault().getLanguage());
	}

	public static Context setLocale(Context context, String language) {
		preferences(context).edit().putString(SELECTED_LANGUAGE, language).apply();
		return updateResources(context, language);
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(Constants.CREDENTIALS, Context.MODE_PRIVATE);
	}

	private static Context updateResources(Context context, String language) {
		Locale locale = new Locale(language);
		// Also sets the process-wide default, which getLanguage and the one-argument onAttach then
		// use as their fallback.
		Locale.setDefault(locale);
		Configuration configuration = new Configuration(context.getResources().getConfiguration());
		configuration.setLocale(locale);
		// Only the returned context carries the language; the one passed in keeps its old
		// configuration.
		return context.createConfigurationContext(configuration);
	}
}
