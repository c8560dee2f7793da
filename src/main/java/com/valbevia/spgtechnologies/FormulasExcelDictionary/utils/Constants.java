package com.valbevia.spgtechnologies.FormulasExcelDictionary.utils;

public class Constants {
	
	/**
	 * Request code used to tell which service call a response belongs to.
	 */
	public class ServiceCode {
		public static final int HOME = 1;
	}
	
	public class ServiceType {
		/**
		 * Plain HTTP; on newer Android versions cleartext traffic has to be allowed for it to load.
		 */
		public static final String URL = "http://api.dictionary.example/Services/languages.json";
		/**
		 * HTTPS, as it carries the user's registration data. The space in the path is already
		 * percent-encoded as %20.
		 */
		public static final String URL_REGISTER = "https://api.dictionary.example/Generate%20Word%20File/user_register.php";
	}

	public class Params {
		public static final String ID = "id";
		/**
		 * NAME and LANGUAGE both map to "word", matching ParseContent setting both from that key.
		 */
		public static final String NAME = "word";
		public static final String LANGUAGE = "word";
		public static final String NATIVE = "meaning";
	}

	public class ParamsCountry {
		public static final String ID = "id";
		public static final String WORD = "word";
		public static final String MEANING = "meaning";
		public static final String WORD_EN = "word_en";
		public static final String MEANING_EN = "meaning_en";
		public static final String URL_SOURCE = "url_source";
		public static final String SOCIAL_MEDIA_FACEBOOK = "social_media_facebook";
		public static final String SOCIAL_MEDIA_INSTAGRAM = "social_media_instagram";
		public static final String SOCIAL_MEDIA_TWITTER = "social_media_twitter";
		public static final String LANGUAGES = "languages";
		/**
		 * Not read by the parser, which never fills WordModel.value.
		 */
		public static final String value = "value";
	}
	
	public static final String ACTION_RANDOM_COLOR = "action_random_color";
	public static final String ACTION_RANDOM_EFFECT = "action_random_effect";

	public static final String CREDENTIALS = "myCredentials";
}
