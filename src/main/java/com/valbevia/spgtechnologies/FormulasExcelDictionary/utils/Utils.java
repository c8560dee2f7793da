/*
 * Static helpers for the screens: a connectivity check, a toast passed on to
 * MainActivity.showToast, and a progress dialog kept in one static field so that show and remove
 * pair up across calls.
 */
package com.valbevia.spgtechnologies.FormulasExcelDictionary.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valbevia.spgtechnologies.FormulasExcelDictionary.MainActivity;

public class Utils {

	/**
	 * The one progress dialog; downloads that run together share it.
	 */
	private static ProgressDialog mProgressDialog;

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network gives null, which counts as offline.
		return info != null && info.isConnected();
	}

	public static void showSimpleProgressDialog(Context context, String message) {
		// A dialog that is already showing is kept with its message unchanged, so a second caller
		// does not stack another one.
		if (mProgressDialog == null || !mProgressDialog.isShowing())
			mProgressDialog = ProgressDialog.show(context, null, message, true);
	}

	public static void removeSimpleProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing())
			mProgressDialog.dismiss();
		mProgressDialog = null;
	}

	public static void showToast(Context c, String msg, int length, int duration) {
		MainActivity.showToast(c, msg, length, duration);
	}
}
