/*
 * Hands the application's base context to LocaleHelper.onAttach with "en" and attaches the context
 * it returns.
 */
package com.valbevia.spgtechnologies.FormulasExcelDictionary.translation;

import android.app.Application;
import android.content.Context;

public class Home extends Application {
	
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(LocaleHelper.onAttach(base, "en"));
	}
}
