/*
 * Parses a dictionary response whose "data" array holds objects that map each word id to a word
 * object, producing one WordModel per id. isSuccess and getErrorCode read "status" and "message"
 * with the same fallbacks as the language parser: false for anything but "true", and "No data"
 * when the message cannot be read. The private helpers below write text to an app-private file and
 * query the external storage state.
 */
package com.valbevia.spgtechnologies.FormulasExcelDictionary.json;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.valbevia.spgtechnologies.FormulasExcelDictionary.model.WordModel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseCountriesContent {
	ArrayList<HashMap<String, String>> arraylist;
	File myExternalFile;
	private final String KEY_SUCCESS = "status";
	private final String KEY_MSG = "message";
	private String filename = "SampleFile.txt";
	private String filepath = "MyFileStorage";
	String myData = "";
	private Activity activity;

	public ParseCountriesContent(Activity activity){
		this.activity = activity;
	}

	public boolean isSuccess(String response){
		try{
			JSONObject jsonObject = new JSONObject(response);
			String res = jsonObject.optString(KEY_SUCCESS);
			if(res.equals("true")){
				return true;
			} else {
				return false;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public String getErrorCode(String response){
		try{
			JSONObject jsonObject = new JSONObject(response);
			return jsonObject.getString(KEY_MSG);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "No data";		
	}
	
	public ArrayList<WordModel> getInfo(String response, Context context){		
		ArrayList<WordModel> words = new ArrayList<WordModel>();		
		try {
			JSONObject jObjects = new JSONObject(response);
			String status = jObjects.getString(KEY_SUCCESS);	
			// A missing "status" throws and returns an empty list; any status other than "true"
			// returns it empty as well.
			if(status.equals("true")){
				arraylist = new ArrayList<HashMap<String, String>>();				
				JSONArray array = jObjects.getJSONArray("data");		        
		        for(int i = 0; i < array.length(); i++){
					JSONObject catObj = (JSONObject) array.get(i);
		        	// Each key of a data element is a word id, so {"12": {...}, "13": {...}}
		        	// yields two WordModels with ids "12" and "13". Every array element is walked
		        	// the same way, so the list accumulates across elements.
		        	Iterator<?> keys = catObj.keys();
				 	while( keys.hasNext() ){			 		
					    WordModel word = new WordModel();					    
					    String key = (String)keys.next();
						word.setId(key);
						// getString needs every field present: a missing field throws JSONException
						// and ends parsing. A number or null value comes back as its text.
						word.setWord(((JSONObject) catObj.get(key)).getString("word"));
						word.setMeaning(((JSONObject) catObj.get(key)).getString("meaning"));
						word.setWordEn(((JSONObject) catObj.get(key)).getString("word_en"));
						word.setMeaningEn(((JSONObject) catObj.get(key)).getString("meaning_en"));
						word.setUrlSource(((JSONObject) catObj.get(key)).getString("url_source"));	
						word.setSocialMediaFacebook(((JSONObject) catObj.get(key)).getString("social_media_facebook"));
						word.setSocialMediaInstagram(((JSONObject) catObj.get(key)).getString("social_media_instagram"));
						word.setSocialMediaTwitter(((JSONObject) catObj.get(key)).getString("social_media_twitter"));
						JSONArray codes = ((JSONObject) catObj.get(key)).getJSONArray("languages");
						// Copies the "languages" array into a String array of the same length, so
						// ["es","en"] becomes {"es","en"}. getString turns numeric entries into
						// text, and an empty array gives a zero-length array, not null.
						String[] languageCodes = new String[codes.length()];
						for (int j = 0; j < codes.length(); j++)
							languageCodes[j] = codes.getString(j);
						word.setLanguages(languageCodes);
						words.add(word);
					}
					// Logs the whole list built so far after each data element, so later log lines
					// repeat earlier words.
					Log.w("Estoy", words.toString());
		        }
		    }
		} catch(JSONException e){
			e.printStackTrace();
		}
		return words;
	}

	private void writeToFile(String data, Context context) {
		try {
			// MODE_PRIVATE replaces any existing config.txt in the app's own files directory
			// instead of appending. A write failure is only logged.
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("config.txt", Context.MODE_PRIVATE));
			outputStreamWriter.write(data);
			outputStreamWriter.close();
		} catch (IOException e) {
			Log.e("Exception", "File write failed: " + e.toString());
		}
	}

	/* Checks if external storage is mounted read-only */
	private static boolean isExternalStorageReadOnly() {
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
			return true;
		}
		return false;
	}

	private static boolean isExternalStorageAvailable() {
		String extStorageState = Environment.getExternalStorageState();
		// Only a readable and writable mount counts. The read-only state returns false here and is
		// reported by isExternalStorageReadOnly instead.
		if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
			return true;
		}
		return false;
	}
}
