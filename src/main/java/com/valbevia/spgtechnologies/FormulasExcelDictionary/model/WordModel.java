/*
 * Holds one dictionary entry: an id, the word and its meaning in two forms, a source link, three
 * social media links, a free value string, language codes and an isSection flag. The fields are
 * public and can also be reached through getters and setters, which use camel case for the
 * underscore fields. The parser fills it through the no-argument constructor and setters, so value
 * stays unset and isSection stays false.
 */
package com.valbevia.spgtechnologies.FormulasExcelDictionary.model;

public class WordModel {

	public String id;
    public String word;
    public String meaning;
    public String word_en;
    public String meaning_en;
    public String url_source;
    public String social_media_facebook;
	public String social_media_instagram;
    public String social_media_twitter;
    /**
     * Nothing in the parser sets value, so it stays null unless the full constructor or setValue
     * supplies it.
     */
    public String value;
    /**
     * Holds the caller's array itself, not a copy, so later changes to the array passed in show
     * through getLanguages.
     */
    public String[] languages;
    public boolean isSection;

    /**
     * Leaves every reference field null and isSection false until the setters fill them.
     */
    public WordModel(){
	
    }

	/**
	 * Sets only id, word and isSection, so every other field stays null. Callers that read meaning
	 * or languages from such an entry must allow for null.
	 */
	public WordModel(String id, String word, boolean isSection) {
		this.id = id;
		this.word = word;
		this.isSection = isSection;
	}

	public WordModel(String id,
					 String word,
					 String meaning,
					 String word_en,
					 String meaning_en,
					 String url_source,
					 String social_media_facebook,
					 String social_media_instagram,
					 String social_media_twitter,
					 String value,
                     String[] languages,
                     boolean isSection) {
        this.id = id;
        this.word = word;
        this.meaning = meaning;
        this.word_en = word_en;
        this.meaning_en = meaning_en;
        this.url_source = url_source;
        this.social_media_facebook = social_media_facebook;
		this.social_media_instagram = social_media_instagram;
        this.social_media_twitter = social_media_twitter;
        this.value = value;
        this.languages = languages;
		this.isSection = isSection;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public String getWordEn() {
        return word_en;
    }

    public void setWordEn(String word_en) {
        this.word_en = word_en;
    }

    public String getMeaningEn() {
        return meaning_en;
    }

    public void setMeaningEn(String meaning_en) {
        this.meaning_en = meaning_en;
    }

    public String getUrlSource() {
        return url_source;
    }

    public void setUrlSource(String url_source) {
        this.url_source = url_source;
    }

    public String getSocialMediaFacebook() {
        return social_media_facebook;
    }
    public void setSocialMediaFacebook(String social_media_facebook) {
        this.social_media_facebook = social_media_facebook;
    }

    public String getSocialMediaInstagram() {
        return social_media_instagram;
    }

    public void setSocialMediaInstagram(String social_media_instagram) {
        this.social_media_instagram = social_media_instagram;
    }

    public String getSocialMediaTwitter() {
        return social_media_twitter;
    }

    public void setSocialMediaTwitter(String social_media_twitter) {
        this.social_media_twitter = social_media_twitter;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String[] getLanguages() {
        return languages;
    }

    public void setLanguages(String[] languages) {
        this.languages = languages;
    }

    public boolean isSection() {
        return isSection;
    }

    /**
     * Follows the boolean accessor pattern: the getter is isSection and the setter is setSection.
     */
    public void setSection(boolean section) {
        isSection = section;
    }
}
