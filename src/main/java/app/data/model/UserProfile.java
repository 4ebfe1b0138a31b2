package app.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

/**
 * Every profile attribute is kept as a String, including numeric ones such as age, height, weight
 * and income, so callers must parse them and allow for null when a key is absent from the JSON.
 * The serialized names must match the server keys exactly; renaming a field without its annotation
 * changes nothing on the wire.
 */
public class UserProfile extends RealmObject {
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

}
