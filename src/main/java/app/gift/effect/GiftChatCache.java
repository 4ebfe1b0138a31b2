/*
 * Keeps gift messages for the current user in memory and persists them. Messages are grouped into
 * lists keyed by forwardText, and the whole map is stored as JSON under the key "svga" followed by
 * the user id. The constructor loads the user id and the saved map, cacheGift appends a message
 * and rewrites the stored JSON, and popGifts hands back one key's list, removes it and writes the
 * map out again. reset forgets the user and the instance, so the next getInstance reloads
 * everything for whoever is logged in then.
 */
package app.gift.effect;

import android.text.TextUtils;
import android.util.Log;

import com.rallarix.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.rallarix.baselibs.utils.PropertiesUtil;

import app.util.GsonUtils;
import app.call.api.UserRepository2;
import app.data.model.LoginInfo;
import app.data.model.UserInfo2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Description:礼物缓存
 * <p>
 */
public class GiftChatCache {
    private static GiftChatCache instance = null;

    private String userId;
    private Map<String, List<GiftChatMsg>> giftCache;

    public static GiftChatCache getInstance() {
        if (instance == null) {
            instance = new GiftChatCache();
        }
        return instance;
    }


    /**
     * The saved map is read only when a user id is found; when there is no id, or the stored value
     * parses to null, the cache starts as an empty HashMap, so giftCache is non-null after
     * construction.
     */
    public GiftChatCache() {
        loadUserId();
        if (!TextUtils.isEmpty(userId)) {
            giftCache = GsonUtils.parseMap(PropertiesUtil.getInstance().getString(String.format("svga%s", userId), ""));
        }
        if (giftCache == null) {
            giftCache = new HashMap<>();
        }
    }

    /**
     * Prefers the current user's id and falls back to the login record's id; when both are null
     * the id stays unset, and the persistence key becomes "svga" followed by "null".
     */
    private void loadUserId() {
        if (TextUtils.isEmpty(userId)) {
            UserInfo2 user = UserRepository2.getCurrentUser();
            if (user == null) {
                LoginInfo loginInfo = UserRepository2.getCurrentLogin();
                if (loginInfo != null) {
                    userId = loginInfo.userid;
                }
            } else {
                userId = user.userid;
            }
        }
    }

    public void cacheGift(String forwardText, GiftChatMsg giftChatMsg) {
        // Empty keys and null messages are ignored, so nothing is cached or written.
        if (TextUtils.isEmpty(forwardText) || giftChatMsg == null) return;
        try {
            //如果在列表里找到了key，更新记录，否则添加新的记录
            boolean isExist = giftCache.containsKey(forwardText);
            // For a key that already exists, the message is appended to the stored list in place;
            // a new key gets a one-element list.
            if (isExist) {
                Iterator<Map.Entry<String, List<GiftChatMsg>>> entries = giftCache.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<String, List<GiftChatMsg>> cacheEntry = entries.next();
                    if (forwardText.equals(cacheEntry.getKey())) {
                        List<GiftChatMsg> giftList = cacheEntry.getValue();
                        if (giftList == null) giftList = new ArrayList<>();
                        giftList.add(giftChatMsg);
                    }
                }
            } else {
                List<GiftChatMsg> giftList = new ArrayList<>();
                giftList.add(giftChatMsg);
                giftCache.put(forwardText, giftList);
            }
            // Each call rewrites the entire map as JSON, so the storage cost grows with everything
            // cached for the user, not only with the new message.
            PropertiesUtil.getInstance().putString(String.format("svga%s", userId), GsonUtils.toJson(giftCache));
        } catch (Exception e) {
            // Any exception while appending or saving is logged and swallowed, so callers get no
            // signal that the cache or the stored copy may not have been updated.
            Log.e(GiftChatCache.class.toString(), e.getMessage());
        }
    }

    /**
     * 取出并移除指定key下缓存的礼物消息
     */
    public List<GiftChatMsg> popGifts(String forwardText) {
        // Returns null for an empty key and when no entry matches, so callers must check before
        // using the result.
        if (TextUtils.isEmpty(forwardText)) return null;
        List<GiftChatMsg> cacheGiftList = null;
        Iterator<Map.Entry<String, List<GiftChatMsg>>> entries = giftCache.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, List<GiftChatMsg>> cacheEntry = entries.next();
            if (forwardText.equals(cacheEntry.getKey())) {
                cacheGiftList = cacheEntry.getValue();
                entries.remove();
                giftCache.remove(forwardText);
                // The trimmed map is written back right away, so a popped list does not come back
                // when the cache is rebuilt from storage.
                PropertiesUtil.getInstance().putString(String.format("svga%s", userId), GsonUtils.toJson(giftCache));
                break;
            }
        }
        return cacheGiftList;
    }

    public void reset() {
        userId = null;
        giftCache = null;
        // Dropping the static instance makes the next getInstance rerun the constructor, picking
        // up the user id and stored map again.
        instance = null;
    }
}
