/*
 * Configures Realm for the app: a lazily created in-memory instance, and the default on-disk
 * configuration at schema version 15 with the migration that upgrades older files. When an
 * existing file's stored version is below 15, Realm calls migrate with that version and 15.
 * migrate splits any gap wider than one into single steps, jumping 8 straight to 10, and each step
 * runs the branch that adds that version's classes and fields through the dynamic schema.
 * initRealm has to run before any Realm.getDefaultInstance call, such as those in DataCache,
 * because it both initialises the library and installs the default configuration.
 */
package app.call.model.delete;

import android.content.Context;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class RealmManager {
    /**
     * Created on the first getInMemRealm call and never closed here, which keeps the in-memory
     * data alive for as long as the process runs.
     */
    private static Realm realm;

    /**
     * Every call after the first returns the same instance. A Realm instance may only be used on
     * the thread that opened it, so this one serves only the thread that first called here.
     */
    public static Realm getInMemRealm() {
        if (realm == null) {
            // inMemory keeps the data in memory only, with the name identifying it;
            // allowWritesOnUiThread lets write transactions run on the main thread instead of
            // being refused.
            realm = Realm.getInstance(new RealmConfiguration.Builder()
                    .name("inMem.realm")
                    .inMemory()
                    .allowWritesOnUiThread(true)
                    .build());
        }
        return realm;
    }


    public static void initRealm(Context context) {
        // Realm.init has to come before any RealmConfiguration is built and before
        // setDefaultConfiguration below.
        Realm.init(context);
        // Each branch handles exactly one (oldVersion, newVersion) pair
        RealmMigration migration = new RealmMigration() {
            @Override
            public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
                // Multi-version upgrades run the single-step branches in order; version 8 takes
                // the combined 8→10 branch.
                if (newVersion - oldVersion > 1 && !(oldVersion == 8 && newVersion == 10)) {
                    // Worked example: a stored version 3 file with target 15 makes eleven calls:
                    // 3→4, 4→5, 5→6, 6→7, 7→8, 8→10, 10→11, 11→12, 12→13, 13→14 and 14→15. Each
                    // recursive call either differs by one or is exactly 8→10, so it skips this
                    // loop and runs a single branch.
                    long step = oldVersion;
                    while (step < newVersion) {
                        // From 8 the step goes to 10 only when the target is at least 10, so a 7→9
                        // request runs 7→8 and then the 8→9 branch.
                        long next = (step == 8 && newVersion >= 10) ? 10 : step + 1;
                        migrate(realm, step, next);
                        step = next;
                    }
                    // Returning here stops the original wide pair from reaching the branches
                    // below. An 8→11 request, for example, would otherwise also run the 8→11
                    // branch and add the same classes again after the loop already added them.
                    return;
                }
                // The dynamic schema addresses classes and fields by their stored string names, so
                // every name used below has to match what the model classes store. schema.get only
                // finds classes already in the file or created by an earlier step.
                RealmSchema schema = realm.getSchema();
                // Version 1→2 gives ChatRequest a topgifts list linking Gift objects, then creates
                // Guardian with the same kind of list; Gift must already exist because both lists
                // point at it.
                if (oldVersion == 1 && newVersion == 2) {
                    RealmObjectSchema gift = schema.get("ChatRequest");
                    RealmObjectSchema gift1 = schema.get("Gift");
                    gift.addRealmListField("topgifts", gift1);
                    RealmObjectSchema giftGuardian = schema.create("Guardian");
                    giftGuardian.addRealmListField("topgifts", gift1);
                    return;
                }

                // Version 2→3 creates Beauty with a String and an int field, links it from
                // InitConfig as the single object beauty, and gives ChatRequest a quickreply list.
                if (oldVersion == 2 && newVersion == 3) {
                    schema.create("Beauty")
                            .addField("tisdkkey", String.class)
                            .addField("BeautyDefault", int.class);
                    RealmObjectSchema beauty = schema.get("Beauty");
                    schema.get("String");
                    RealmObjectSchema chatRequest = schema.get("ChatRequest");
                    RealmObjectSchema initConfig = schema.get("InitConfig");
                    // Passing String.class to addRealmListField makes a list of plain strings
                    // rather than a list of links to another class.
                    chatRequest.addRealmListField("quickreply", String.class);
                    initConfig.addRealmObjectField("beauty", beauty);
                    return;
                }
                // Version 3→4 creates Csj with two String fields before InitConfig gains the csj
                // link, since the link needs its target class to exist.
                if (oldVersion == 3 && newVersion == 4) {
                    schema.create("Csj")
                            .addField("AppId", String.class)
                            .addField("AdID", String.class);
                    RealmObjectSchema csj1 = schema.get("Csj");
                    RealmObjectSchema initConfig = schema.get("InitConfig");
                    initConfig.addRealmObjectField("csj", csj1);
                    return;
                }
                if (oldVersion == 4 && newVersion == 5) {
                    // Version 4→5 adds the int field setbirthday to UserInfo; existing rows
                    // receive 0 for it.
                    RealmObjectSchema initConfig = schema.get("UserInfo");
                    initConfig.addField("setbirthday", int.class);
                    return;
                }

                // Version 5→6 creates FriendInfo and CallLogData and adds three String fields to
                // UserInfo. FriendInfo's tags list links to the existing MsgIconInfo class, which
                // is fetched first.
                if (oldVersion == 5 && newVersion == 6) {
                    RealmObjectSchema MsgIconInfo = schema.get("MsgIconInfo");
                    schema.create("FriendInfo")
                            .addField("id", String.class)
                            .addField("from_userid", String.class)
                            .addField("to_userid", String.class)
                            .addField("to_name", String.class)
                            .addField("friendly", String.class)


                            .addField("dateline", String.class)
                            .addField("avatar", String.class)
                            .addField("nickname", String.class)
                            .addField("lastmsg", String.class)
                            .addField("unreadmsgnum", String.class)
                            .addRealmListField("tags", MsgIconInfo)
                            .addField("lastmsgtime", String.class)
                    ;


                    schema.create("CallLogData")
                            .addField("direction", String.class)
                            .addField("userid", String.class)
                            .addField("type", String.class)
                            .addField("duration", String.class)
                            .addField("date", String.class)


                            .addField("nickname", String.class)
                            .addField("avatar", String.class)
                            .addField("video_rate_text", String.class)
                            .addField("audio_rate_text", String.class);

                    RealmObjectSchema UserInfo2 = schema.get("UserInfo");
                    UserInfo2.addField("remarkname", String.class)
                            .addField("mobile_verified", String.class)
                            .addField("realname_verified", String.class);
                    return;
                }

                // A stored version 6 file moves to version 7 through this branch, reached as one
                // step of the loop at the top of migrate when the target is later.
                if (oldVersion == 6 && newVersion == 7) {
                    RealmObjectSchema Friend = schema.get("Friend");
                    Friend.addField("hellobt", String.class);
                }
                // Version 7→8 adds label to AgeSearchConfig. It has no return, so control runs on
                // through the later checks, none of which matches the pair (7, 8).
                if (oldVersion == 7 && newVersion == 8) {
                    RealmObjectSchema ageSearchConfig = schema.get("AgeSearchConfig");
                    ageSearchConfig.addField("label", String.class);
                }


                // Stored version 8 files take the combined 8→10 branch instead, so this runs only
                // when exactly 8→9 is requested.
                if (oldVersion == 8 && newVersion == 9) {
                    // Order matters here: LableItem must exist before Label, whose six lists link
                    // to it. Label, TabPeople, Extension and Hobbies must all exist before
                    // UserInfo and InitConfig gain their single links to them.
                    RealmObjectSchema LableItem = schema.create("LableItem")
                            .addField("title", String.class)
                            .addField("type", String.class)
                            .addRealmListField("data", String.class);

                    RealmObjectSchema LableItem1 = schema.get("LableItem");
                    schema.create("Label")
                            .addRealmListField("personal", LableItem1)
                            .addRealmListField("movie", LableItem1)
                            .addRealmListField("music", LableItem1)
                            .addRealmListField("books", LableItem1)
                            .addRealmListField("food", LableItem1)
                            .addRealmListField("exercise", LableItem1);


                    schema.create("TabPeople")
                            .addRealmListField("profession", String.class)
                            .addRealmListField("bodily", String.class)
                            .addRealmListField("education", String.class);


                    schema.create("Extension")
                            .addField("profession", String.class)//"职业"
                            .addField("height", String.class)//"身高"
                            .addField("weight", String.class)//"体重"
                            .addField("bodily_form", String.class)//"体型"
                            .addField("marriage", String.class)//"婚姻状态"
                            .addField("annual_income", String.class)
                            .addField("min_annual_income", String.class)
                            .addField("education", String.class)//"学历"
                            .addField("married_time", String.class)//"结婚时间"
                            .addField("work_location", String.class)//"工作地"
                            .addField("household", String.class)//"户籍"
                            .addField("age", String.class)//"年龄"
                            .addField("zodiac", String.class)//"星座"
                            .addField("race", String.class)//"名族"
                            .addField("children", String.class)//"孩子状况"
                            .addField("faith", String.class)//"宗教信仰"
                            .addField("drink", String.class)//"喝酒"
                            .addField("smoking", String.class)//"是否吸烟"
                            .addField("homerank", String.class)//"家里排行"
                            .addField("family_text", String.class)//"家庭描述"
                            .addField("career_planning", String.class)//"职业规划"
                            .addField("emotional_experience", String.class)//"情感经历"
                            .addField("home_province", String.class)//"家乡省份"
                            .addField("home_city", String.class);//"家乡城市"


                    schema.create("Hobbies")
                            .addRealmListField("personal", String.class)
                            .addRealmListField("movie", String.class)
                            .addRealmListField("music", String.class)
                            .addRealmListField("books", String.class)
                            .addRealmListField("food", String.class)
                            .addRealmListField("movement", String.class);


                    RealmObjectSchema UserInfo2 = schema.get("UserInfo");
                    RealmObjectSchema Hobbies = schema.get("Hobbies");
                    RealmObjectSchema Extension = schema.get("Extension");
                    UserInfo2.addRealmObjectField("hobbies", Hobbies);
                    UserInfo2.addRealmObjectField("extension", Extension);

                    RealmObjectSchema InitConfig = schema.get("InitConfig");
                    RealmObjectSchema Label = schema.get("Label");
                    RealmObjectSchema TabPeople = schema.get("TabPeople");
                    InitConfig.addRealmObjectField("label", Label);
                    InitConfig.addRealmObjectField("tabPeople", TabPeople);

                    // guesstab is a list of links to InitConfig_Tab, which the file must already
                    // hold because this branch does not create it.
                    InitConfig.addRealmListField("guesstab", schema.get("InitConfig_Tab"));

                    // ImgRandList holds two lists of strings and is not linked from any other
                    // class in this step.
                    schema.create("ImgRandList")
                            .addRealmListField("call_img", String.class)
                            .addRealmListField("guess_img", String.class);

                    RealmObjectSchema Friend = schema.get("Friend");
                    Friend.addField("audio_rate_text", String.class);

                }


                // Version 9→10 creates UserAvatarStatus before UserInfo links to it as
                // userAvatarlist. It also adds status to DynamicModel, online, signature_status
                // and video_people_verified to UserInfo, and audio_rate_text to Friend.
                if (oldVersion == 9 && newVersion == 10) {

                    schema.create("UserAvatarStatus")
                            .addField("user_avatar_status", String.class)
                            .addField("user_avatar", String.class);

                    RealmObjectSchema DynamicModel = schema.get("DynamicModel");
                    DynamicModel.addField("status", String.class);

                    RealmObjectSchema UserAvatar = schema.get("UserAvatarStatus");
                    RealmObjectSchema info = schema.get("UserInfo");
                    info
                            .addField("online", String.class)//用户在线状态
                            .addField("signature_status", String.class)//签名状态
                            .addField("video_people_verified", String.class)//视频正脸认证
                            .addRealmObjectField("userAvatarlist", UserAvatar);

                    RealmObjectSchema Friend = schema.get("Friend");
                    Friend.addField("audio_rate_text", String.class);

                }


                // Every stored version 8 file comes here, directly or as a loop step. It applies
                // the 8→9 changes followed by the 9→10 changes in one pass, adding
                // Friend.audio_rate_text once, whereas the separate 8→9 and 9→10 branches each add
                // that field. From this check on, the branches form one else-if chain, so at most
                // one of them runs per call.
                if (oldVersion == 8 && newVersion == 10) {

                    RealmObjectSchema LableItem = schema.create("LableItem")
                            .addField("title", String.class)
                            .addField("type", String.class)
                            .addRealmListField("data", String.class);

                    RealmObjectSchema LableItem1 = schema.get("LableItem");
                    schema.create("Label")
                            .addRealmListField("personal", LableItem1)
                            .addRealmListField("movie", LableItem1)
                            .addRealmListField("music", LableItem1)
                            .addRealmListField("books", LableItem1)
                            .addRealmListField("food", LableItem1)
                            .addRealmListField("exercise", LableItem1);


                    schema.create("TabPeople")
                            .addRealmListField("profession", String.class)
                            .addRealmListField("bodily", String.class)
                            .addRealmListField("education", String.class);


                    schema.create("Extension")
                            .addField("profession", String.class)//"职业"
                            .addField("height", String.class)//"身高"
                            .addField("weight", String.class)//"体重"
                            .addField("bodily_form", String.class)//"体型"
                            .addField("marriage", String.class)//"婚姻状态"
                            .addField("annual_income", String.class)
                            .addField("min_annual_income", String.class)
                            .addField("education", String.class)//"学历"
                            .addField("married_time", String.class)//"结婚时间"
                            .addField("work_location", String.class)//"工作地"
                            .addField("household", String.class)//"户籍"
                            .addField("age", String.class)//"年龄"
                            .addField("zodiac", String.class)//"星座"
                            .addField("race", String.class)//"名族"
                            .addField("children", String.class)//"孩子状况"
                            .addField("faith", String.class)//"宗教信仰"
                            .addField("drink", String.class)//"喝酒"
                            .addField("smoking", String.class)//"是否吸烟"
                            .addField("homerank", String.class)//"家里排行"
                            .addField("family_text", String.class)//"家庭描述"
                            .addField("career_planning", String.class)//"职业规划"
                            .addField("emotional_experience", String.class)//"情感经历"
                            .addField("home_province", String.class)//"家乡省份"
                            .addField("home_city", String.class);//"家乡城市"


                    schema.create("Hobbies")
                            .addRealmListField("personal", String.class)
                            .addRealmListField("movie", String.class)
                            .addRealmListField("music", String.class)
                            .addRealmListField("books", String.class)
                            .addRealmListField("food", String.class)
                            .addRealmListField("movement", String.class);


                    RealmObjectSchema UserInfo2 = schema.get("UserInfo");
                    RealmObjectSchema Hobbies = schema.get("Hobbies");
                    RealmObjectSchema Extension = schema.get("Extension");
                    UserInfo2.addRealmObjectField("hobbies", Hobbies);
                    UserInfo2.addRealmObjectField("extension", Extension);

                    RealmObjectSchema InitConfig = schema.get("InitConfig");
                    RealmObjectSchema Label = schema.get("Label");
                    RealmObjectSchema TabPeople = schema.get("TabPeople");
                    InitConfig.addRealmObjectField("label", Label);
                    InitConfig.addRealmObjectField("tabPeople", TabPeople);

                    InitConfig.addRealmListField("guesstab", schema.get("InitConfig_Tab"));

                    schema.create("ImgRandList")
                            .addRealmListField("call_img", String.class)
                            .addRealmListField("guess_img", String.class);

                    RealmObjectSchema Friend = schema.get("Friend");
                    Friend.addField("audio_rate_text", String.class);


                    // From here the branch repeats the 9→10 changes except Friend.audio_rate_text,
                    // which the 8→9 half above already added.
                    schema.create("UserAvatarStatus")
                            .addField("user_avatar_status", String.class)
                            .addField("user_avatar", String.class);

                    RealmObjectSchema DynamicModel = schema.get("DynamicModel");
                    DynamicModel.addField("status", String.class);

                    RealmObjectSchema UserAvatar = schema.get("UserAvatarStatus");
                    RealmObjectSchema info = schema.get("UserInfo");
                    info
                            .addField("online", String.class)//用户在线状态
                            .addField("signature_status", String.class)//签名状态
                            .addField("video_people_verified", String.class)//视频正脸认证
                            .addRealmObjectField("userAvatarlist", UserAvatar);
                } else if (oldVersion == 8 && newVersion == 11) {

                    RealmObjectSchema LableItem = schema.create("LableItem")
                            .addField("title", String.class)
                            .addField("type", String.class)
                            .addRealmListField("data", String.class);

                    RealmObjectSchema LableItem1 = schema.get("LableItem");
                    schema.create("Label")
                            .addRealmListField("personal", LableItem1)
                            .addRealmListField("movie", LableItem1)
                            .addRealmListField("music", LableItem1)
                            .addRealmListField("books", LableItem1)
                            .addRealmListField("food", LableItem1)
                            .addRealmListField("exercise", LableItem1);


                    schema.create("TabPeople")
                            .addRealmListField("profession", String.class)
                            .addRealmListField("bodily", String.class)
                            .addRealmListField("education", String.class);


                    schema.create("Extension")
                            .addField("profession", String.class)//"职业"
                            .addField("height", String.class)//"身高"
                            .addField("weight", String.class)//"体重"
                            .addField("bodily_form", String.class)//"体型"
                            .addField("marriage", String.class)//"婚姻状态"
                            .addField("annual_income", String.class)
                            .addField("min_annual_income", String.class)
                            .addField("education", String.class)//"学历"
                            .addField("married_time", String.class)//"结婚时间"
                            .addField("work_location", String.class)//"工作地"
                            .addField("household", String.class)//"户籍"
                            .addField("age", String.class)//"年龄"
                            .addField("zodiac", String.class)//"星座"
                            .addField("race", String.class)//"名族"
                            .addField("children", String.class)//"孩子状况"
                            .addField("faith", String.class)//"宗教信仰"
                            .addField("drink", String.class)//"喝酒"
                            .addField("smoking", String.class)//"是否吸烟"
                            .addField("homerank", String.class)//"家里排行"
                            .addField("family_text", String.class)//"家庭描述"
                            .addField("career_planning", String.class)//"职业规划"
                            .addField("emotional_experience", String.class)//"情感经历"
                            .addField("home_province", String.class)//"家乡省份"
                            .addField("home_city", String.class);//"家乡城市"


                    schema.create("Hobbies")
                            .addRealmListField("personal", String.class)
                            .addRealmListField("movie", String.class)
                            .addRealmListField("music", String.class)
                            .addRealmListField("books", String.class)
                            .addRealmListField("food", String.class)
                            .addRealmListField("movement", String.class);


                    RealmObjectSchema UserInfo2 = schema.get("UserInfo");
                    RealmObjectSchema Hobbies = schema.get("Hobbies");
                    RealmObjectSchema Extension = schema.get("Extension");
                    UserInfo2.addRealmObjectField("hobbies", Hobbies);
                    UserInfo2.addRealmObjectField("extension", Extension);

                    RealmObjectSchema InitConfig = schema.get("InitConfig");
                    RealmObjectSchema Label = schema.get("Label");
                    RealmObjectSchema TabPeople = schema.get("TabPeople");
                    InitConfig.addRealmObjectField("label", Label);
                    InitConfig.addRealmObjectField("tabPeople", TabPeople);

                    InitConfig.addRealmListField("guesstab", schema.get("InitConfig_Tab"));

                    schema.create("ImgRandList")
                            .addRealmListField("call_img", String.class)
                            .addRealmListField("guess_img", String.class);

                    RealmObjectSchema Friend = schema.get("Friend");
                    Friend.addField("audio_rate_text", String.class);


                    schema.create("UserAvatarStatus")
                            .addField("user_avatar_status", String.class)
                            .addField("user_avatar", String.class);

                    RealmObjectSchema DynamicModel = schema.get("DynamicModel");
                    DynamicModel.addField("status", String.class);

                    RealmObjectSchema UserAvatar = schema.get("UserAvatarStatus");
                    RealmObjectSchema info = schema.get("UserInfo");
                    info
                            .addField("online", String.class)//用户在线状态
                            .addField("signature_status", String.class)//签名状态
                            .addField("video_people_verified", String.class)//视频正脸认证
                            .addRealmObjectField("userAvatarlist", UserAvatar);


                    // Setting is created and fetched before InitConfig can hold a single link to
                    // it.
                    schema.create("Setting").addField("setting_guess", String.class);
                    RealmObjectSchema settings = schema.get("Setting");
                    RealmObjectSchema initConfig = schema.get("InitConfig");
                    initConfig.addRealmObjectField("setting", settings);
                } else if (oldVersion == 9 && newVersion == 11) {

                    schema.create("UserAvatarStatus")
                            .addField("user_avatar_status", String.class)
                            .addField("user_avatar", String.class);

                    RealmObjectSchema DynamicModel = schema.get("DynamicModel");
                    DynamicModel.addField("status", String.class);

                    RealmObjectSchema UserAvatar = schema.get("UserAvatarStatus");
                    RealmObjectSchema info = schema.get("UserInfo");
                    info
                            .addField("online", String.class)//用户在线状态
                            .addField("signature_status", String.class)//签名状态
                            .addField("video_people_verified", String.class)//视频正脸认证
                            .addRealmObjectField("userAvatarlist", UserAvatar);

                    RealmObjectSchema Friend = schema.get("Friend");
                    Friend.addField("audio_rate_text", String.class);


                    schema.create("Setting").addField("setting_guess", String.class);
                    RealmObjectSchema setting = schema.get("Setting");
                    RealmObjectSchema initConfig = schema.get("InitConfig");
                    initConfig.addRealmObjectField("setting", setting);
                } else if (oldVersion == 10 && newVersion == 11) {
                    schema.create("Setting").addField("setting_guess", String.class);
                    RealmObjectSchema setting = schema.get("Setting");
                    RealmObjectSchema initConfig = schema.get("InitConfig");
                    initConfig.addRealmObjectField("setting", setting);
                } else if (oldVersion == 10 && newVersion == 12) {

                    schema.create("Setting").addField("setting_guess", String.class);
                    RealmObjectSchema setting = schema.get("Setting");
                    RealmObjectSchema initConfig = schema.get("InitConfig");
                    initConfig.addRealmObjectField("setting", setting);

                    RealmObjectSchema info = schema.get("UserInfo");

                    info
                            .addField("guard_set", String.class)//是否显示守护常量


                            .addField("gift_set", String.class);//是否显示礼物常量

                    RealmObjectSchema Friend = schema.get("Friend");
                    Friend.addField("height", String.class);

                } else if (oldVersion == 11 && newVersion == 12) {

                    RealmObjectSchema info = schema.get("UserInfo");

                    info
                            .addField("guard_set", String.class)//是否显示守护常量


                            .addField("gift_set", String.class);//是否显示礼物常量

                    RealmObjectSchema Friend = schema.get("Friend");
                    Friend.addField("height", String.class);

                } else if (oldVersion == 12 && newVersion == 13) {
                    RealmObjectSchema ChatRequest = schema.get("ChatRequest");
                    ChatRequest.addField("send_card", String.class);
                    //添加微信，QQ
                    schema.create("UserCard")
                            .addField("id", String.class)
                            .addField("userid", String.class)
                            .addField("qq_number", String.class)
                            .addField("wx_number", String.class)
                            .addField("mobile", String.class)
                            .addField("dateline", String.class)
                            .addField("is_card", String.class)
                            .addField("address", String.class);
                    RealmObjectSchema UserCard = schema.get("UserCard");
                    RealmObjectSchema UserInfo2 = schema.get("UserInfo");
                    UserInfo2.addRealmObjectField("user_card", UserCard);
                    RealmObjectSchema other_reportlist = schema.get("Reportlist");
                    RealmObjectSchema InitConfig = schema.get("InitConfig");
                    InitConfig.addRealmListField("other_reportlist", other_reportlist);


                } else if (oldVersion == 13 && newVersion == 14) {
                    RealmObjectSchema ChatRequest = schema.get("ChatRequest");
                    ChatRequest.addField("chat_card_num", int.class);
                    RealmObjectSchema InitConfig_Config = schema.get("InitConfig_Config");

                    schema.create("Menus")
                            .addField("title", String.class)//标题
                            .addField("target", String.class)
                            .addField("icon_url", String.class)
                            .addField("subtitle", String.class);


                    RealmObjectSchema Menus = schema.get("Menus");

                    InitConfig_Config.addRealmObjectField("menu_list", Menus);


                    RealmObjectSchema UserInfo2 = schema.get("UserInfo");
                    UserInfo2.addField("super_vip", int.class);
                } else if (oldVersion == 14 && newVersion == 15) {
                    RealmObjectSchema schema1 = schema.get("SendMsgInfo");
                    schema1.addField("status", String.class);

                }
            }
        };
        // schemaVersion 15 is the newVersion Realm passes to migrate for older files. A further
        // model change means raising it and adding a branch for the new single-step pair, which
        // the loop then reaches from every older version. byl.realm is the file that
        // getDefaultInstance opens, as in DataCache.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name("byl.realm")
                .schemaVersion(15)
                .migration(migration)
                .allowWritesOnUiThread(true)
                .build());
    }


}
