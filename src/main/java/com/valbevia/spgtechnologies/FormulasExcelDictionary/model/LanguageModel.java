package com.valbevia.spgtechnologies.FormulasExcelDictionary.model;

/**
 * One language of the languages service: its code and its name in that language.
 */
public class LanguageModel {

	private String name;
	/**
	 * language holds the code, such as "en", and nativeLanguage the language's own name, such as
	 * "English".
	 */
	private String language;
	private String nativeLanguage;

	public void setName(String name) {
		this.name = name;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getNativeLanguage() {
		return nativeLanguage;
	}

	public void setNativeLanguage(String nativeLanguage) {
		this.nativeLanguage = nativeLanguage;
	}
}
