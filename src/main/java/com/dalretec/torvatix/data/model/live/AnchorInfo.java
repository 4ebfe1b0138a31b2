package com.dalretec.torvatix.data.model.live;

import io.realm.RealmObject;

/**
 * The anchor's star-light entry ("xingguang") of a live room; it is stored with the room and no
 * code reads its fields.
 */
public class AnchorInfo extends RealmObject {
}
