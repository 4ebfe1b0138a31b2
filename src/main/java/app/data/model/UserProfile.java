/*
 * Holds a user's detailed profile, covering body, income, habits, marriage, education, work, home
 * region, family and beliefs, as strings that Gson reads from snake_case JSON keys; as a
 * RealmObject it can be stored in Realm. Six fields, bodily_form, education, height, home_city,
 * home_province and profession, have realmGet$, realmSet$ and plain getters. Because all of these
 * read or write the same public fields, a value set through one is seen through the others. zodiac
 * has only a realmGet$ accessor.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class UserProfile extends RealmObject {
    /**
     * Every value, even numeric ones such as age, height, weight and the incomes, is a string, so
     * callers parse it themselves; a key missing from the JSON leaves its field null.
     */
    @SerializedName("age")
    public String age;
    @SerializedName("bodily_form")
    public String bodily_form;
    @SerializedName("height")
    public String height;
    @SerializedName("weight")
    public String weight;
    @SerializedName("annual_income")
    public String annual_income;
    @SerializedName("drink")
    public String drink;
    @SerializedName("smoking")
    public String smoking;
    @SerializedName("marriage")
    public String marriage;
    @SerializedName("education")
    public String education;
    @SerializedName("profession")
    public String profession;
    @SerializedName("work_location")
    public String work_location;
    @SerializedName("home_province")
    public String home_province;
    @SerializedName("home_city")
    public String home_city;
    /**
     * The JSON carries this as a key of its own, separate from annual_income, and Gson fills the
     * two independently.
     */
    @SerializedName("min_annual_income")
    public String min_annual_income;
    @SerializedName("homerank")
    public String homerank;
    @SerializedName("family_text")
    public String family_text;
    @SerializedName("household")
    public String household;
    @SerializedName("married_time")
    public String married_time;
    @SerializedName("children")
    public String children;
    @SerializedName("faith")
    public String faith;
    @SerializedName("zodiac")
    public String zodiac;
    @SerializedName("race")
    public String race;
    @SerializedName("emotional_experience")
    public String emotional_experience;
    @SerializedName("career_planning")
    public String career_planning;

    /**
     * The realmGet$ accessors return the field as is, with no default or conversion, so an unset
     * field comes back as null.
     */
    public String realmGet$bodily_form() {
        return bodily_form;
    }

    public String realmGet$education() {
        return education;
    }

    public String realmGet$home_city() {
        return home_city;
    }

    public String realmGet$home_province() {
        return home_province;
    }

    public String realmGet$profession() {
        return profession;
    }

    public String realmGet$zodiac() {
        return zodiac;
    }

    /**
     * The realmSet$ accessors assign the argument without checks, null included, and overwrite
     * whatever Gson parsed.
     */
    public void realmSet$bodily_form(String bodily_form) {
        this.bodily_form = bodily_form;
    }

    public void realmSet$education(String education) {
        this.education = education;
    }

    public void realmSet$home_city(String home_city) {
        this.home_city = home_city;
    }

    public void realmSet$height(String height) {
        this.height = height;
    }

    public void realmSet$home_province(String home_province) {
        this.home_province = home_province;
    }

    public void realmSet$profession(String profession) {
        this.profession = profession;
    }

    /**
     * height's realmGet$ accessor sits apart from the others but reads the same field as
     * getHeight.
     */
    public String realmGet$height() {
        return height;
    }

    /**
     * These conventional getters return the same fields as the realmGet$ accessors above, so for
     * any of the six fields both give identical values.
     */
    public String getBodily_form() {
        return bodily_form;
    }

    public String getEducation() {
        return education;
    }

    public String getHeight() {
        return height;
    }

    public String getHome_city() {
        return home_city;
    }

    public String getHome_province() {
        return home_province;
    }

    public String getProfession() {
        return profession;
    }
}
