package aistudio.aiphotoenhance.aiheadshot.model;

/**
 * The part of the ipinfo reply the app reads: the two-letter country code.
 */
public class CountryResponse {
    private String country;

    public String getCountry() {
        return country;
    }
}
