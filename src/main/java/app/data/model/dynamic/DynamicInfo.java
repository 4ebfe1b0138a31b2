package app.data.model.dynamic;

import com.dalretec.torvatix.data.model.dynamic.DynamicModel;

import e.m.d.a.c_2;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Stored in Realm, so it keeps a no-argument constructor and non-final fields.
 */
public class DynamicInfo extends RealmObject {

    @c_2(value = "list")
    public RealmList<DynamicModel> dynamicModels;
    @c_2(value = "subtitle")
    public String subtitle;
    @c_2(value = "title")
    public String title;

}
