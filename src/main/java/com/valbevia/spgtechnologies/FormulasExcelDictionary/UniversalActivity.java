/*
 * Declares an empty public class with no fields or methods.
 */
package com.valbevia.spgtechnologies.FormulasExcelDictionary;

public class UniversalActivity {}
