package com.cynonia.schools.Classes;

/**
 * Dialling codes, in the order of the country spinner on the registration screen.
 */
public class CountryData {

    public static final String[] countryAreaCodes = {"249", "966", "971", "20"};
}
