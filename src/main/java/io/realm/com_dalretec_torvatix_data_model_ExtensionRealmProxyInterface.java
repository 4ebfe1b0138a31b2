/*
 * Declares a string getter and setter pair for each of 24 properties, and the proxy for that model
 * implements them. Callers use these methods to read and write the values of one object.
 */
package io.realm;

/**
 * Each property has exactly one realmGet$ and one realmSet$ method whose names match the property
 * name.
 */
public interface com_dalretec_torvatix_data_model_ExtensionRealmProxyInterface {
    public String realmGet$homerank();
    public void realmSet$homerank(String value);
    public String realmGet$household();
    public void realmSet$household(String value);
    public String realmGet$annual_income();
    public void realmSet$annual_income(String value);
    public String realmGet$education();
    public void realmSet$education(String value);
    public String realmGet$profession();
    public void realmSet$profession(String value);
    public String realmGet$min_annual_income();
    public void realmSet$min_annual_income(String value);
    public String realmGet$family_text();
    public void realmSet$family_text(String value);
    public String realmGet$smoking();
    public void realmSet$smoking(String value);
    public String realmGet$drink();
    public void realmSet$drink(String value);
    public String realmGet$race();
    public void realmSet$race(String value);
    public String realmGet$career_planning();
    public void realmSet$career_planning(String value);
    public String realmGet$emotional_experience();
    public void realmSet$emotional_experience(String value);
    public String realmGet$faith();
    public void realmSet$faith(String value);
    public String realmGet$married_time();
    public void realmSet$married_time(String value);
    public String realmGet$marriage();
    public void realmSet$marriage(String value);
    /**
     * age is declared as String, so values are read and written as text rather than as numbers.
     */
    public String realmGet$age();
    public void realmSet$age(String value);
    public String realmGet$zodiac();
    public void realmSet$zodiac(String value);
    public String realmGet$home_province();
    public void realmSet$home_province(String value);
    public String realmGet$home_city();
    public void realmSet$home_city(String value);
    public String realmGet$bodily_form();
    public void realmSet$bodily_form(String value);
    /**
     * height and weight are also String, so any numeric handling has to happen outside this
     * interface.
     */
    public String realmGet$height();
    public void realmSet$height(String value);
    public String realmGet$weight();
    public void realmSet$weight(String value);
    public String realmGet$children();
    public void realmSet$children(String value);
    public String realmGet$work_location();
    public void realmSet$work_location(String value);
}
