package app.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class FeeRate extends RealmObject {


    @SerializedName("cid")
    public String cid;
    @SerializedName("name")
    public String name;
    @SerializedName("desc")
    public String desc;
    @SerializedName("selected")
    public int selected;
    @SerializedName("extdesc")
    public String extdesc;


    /**
     * Carries no SerializedName; it is set locally rather than read from the JSON key "type".
     */
    @Expose
    public int type;

}
