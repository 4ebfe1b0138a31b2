/*
 * Gson-mapped "gift" message with its own nested Gift and sender types; the static Gift.from
 * copies a data-model gift into the nested form used here.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 礼物消息
 *
 */
public class GiftMsg extends BaseCustomMsg {

    @SerializedName("from")
    public String from;

    @SerializedName("from_userinfo")
    public FromUserinfo fromUserinfo;

    /**
     * Recipient ids come as a JSON array, so one message can name several receivers.
     */
    @SerializedName("to")
    public List<String> to;

    @SerializedName("number")
    public int number;

    @SerializedName("forward")
    public String forward;

    @SerializedName("gift")
    public Gift gift;


    public GiftMsg(){
        super("gift");
    }

    public static class Gift implements Serializable {

        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("price")
        public int price;

        @SerializedName("src")
        public String src;

        /**
         * Copies id, name and price one-to-one and maps the model's image to src; gift must be
         * non-null.
         */
        public static Gift from(com.dalretec.torvatix.data.model.gift.Gift gift){
            Gift gt=new Gift();
            gt.id=gift.id;
            gt.name=gift.name;
            gt.price=gift.price;
            gt.src=gift.image;

            return gt;
        }
    }
}
