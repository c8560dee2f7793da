/*
 * Reads JSON responses shaped as an object with a "status" text field, a "message" field and a
 * "data" array. isSuccess and getErrorCode each inspect one field, while getInfo turns each data
 * entry into a LanguageModel. Every method catches JSONException itself and falls back to false,
 * "No data" or an empty list.
 */
package com.valbevia.spgtechnologies.FormulasExcelDictionary.json;

import android.app.Activity;

import com.valbevia.spgtechnologies.FormulasExcelDictionary.model.LanguageModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseContent {
	ArrayList<HashMap<String, String>> arraylist;
	private final String KEY_SUCCESS = "status";
	private final String KEY_MSG = "message";
	private Activity activity;

	public ParseContent(Activity activity){
		this.activity = activity;
	}

	public boolean isSuccess(String response){
		try{
			JSONObject jsonObject = new JSONObject(response);
			// optString yields an empty string when "status" is absent, so a missing field reads
			// as failure. Only the text "true" passes; a JSON boolean true also passes, since
			// optString turns it into "true".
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
	
	public ArrayList<LanguageModel> getInfo(String response){
		ArrayList<LanguageModel> languages = new ArrayList<LanguageModel>();		
		try{
			JSONObject jObjects = new JSONObject(response);			
			// Unlike isSuccess, getString throws when "status" is missing, which jumps to the
			// catch and returns the empty list.
			String status = jObjects.getString(KEY_SUCCESS);			
			if(status.equals("true")){
				arraylist = new ArrayList<HashMap<String, String>>();
			    JSONArray array = jObjects.getJSONArray("data");
		        for(int i = 0; i < array.length(); i++){    
					LanguageModel language = new LanguageModel();
					JSONObject catObj = array.getJSONObject(i);
					// The "word" value is stored twice, as language and as name. A failing entry
					// ends the loop but keeps the entries parsed before it.
					language.setLanguage(catObj.getString("word"));
					language.setNativeLanguage(catObj.getString("meaning"));
					language.setName(catObj.getString("word"));
					languages.add(language);
		        }				
			}
		} catch(JSONException e){
			e.printStackTrace();
		}
		return languages;
	}
}
