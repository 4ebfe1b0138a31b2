/*
 * Stand-in for the Tencent IM SDK v2 (a service with Android-only native libraries that cannot run
 * here). Called members only; keeps conversations and messages in memory, see V2TIMManager.
 */
package com.tencent.imsdk.v2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The IM service's callback to the app server (set up on the IM app, here the system property
 * im.callback.url, e.g. the stand-in server's /im/callback.php): asked at each login and before
 * each message a user sends. A reply code other than 0 refuses the send with that code and info;
 * the reply's "deliver" list holds messages the server sends to this user as other accounts.
 * While a user is logged in the service also asks every second ("sync") and so pushes those at once.
 * Without the property every send is let through.
 */
class V2TIMCallbackHook {
    interface Done {
        void done(int code, String info, JSONArray deliver);
    }

    static boolean enabled() {
        return System.getProperty("im.callback.url") != null;
    }

    /** Asks the server off the main thread; done runs on the main looper. */
    static void ask(final String event, final String from, final String to, final String groupID, final String data, final Done done) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String info;
                JSONArray deliver = null;
                try {
                    JSONObject reply = new JSONObject(post("event=" + enc(event) + "&from=" + enc(from) + "&to=" + enc(to)
                            + "&groupid=" + enc(groupID) + "&data=" + enc(data)));
                    code = reply.optInt("code");
                    info = reply.optString("info");
                    JSONObject d = reply.optJSONObject("data");
                    if (d != null) deliver = d.optJSONArray("deliver");
                } catch (Exception e) {
                    code = V2TIMManager.ERR_SVR_CALLBACK;
                    info = String.valueOf(e);
                }
                final int c = code;
                final String i = info;
                final JSONArray list = deliver;
                V2TIMManager.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        done.done(c, i, list);
                    }
                });
            }
        }).start();
    }

    private static volatile Thread pusher;

    /**
     * The service's push: asks the server every second for what it sent to userID meanwhile and
     * delivers it on the main looper, until another login or logout (userID null) or until the
     * callback is set up no more or elsewhere (a server that has gone away). When the server says
     * the account logged in elsewhere (6208), this login is pushed offline.
     */
    static void push(final String userID, final String userSig) {
        final String url = System.getProperty("im.callback.url");
        pusher = null;
        if (userID == null || url == null) return;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(1000);
                        if (pusher != Thread.currentThread() || !url.equals(System.getProperty("im.callback.url"))) return;
                        JSONObject reply = new JSONObject(post("event=sync&from=" + enc(userID) + "&data=" + enc(userSig)));
                        if (reply.optInt("code") == V2TIMManager.ERR_LOGIN_KICKED_OFF_BY_OTHER) {
                            final Thread self = Thread.currentThread();
                            V2TIMManager.runOnMain(new Runnable() {
                                @Override
                                public void run() {
                                    // not while this login is being replaced by another of this app
                                    if (pusher == self && V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) V2TIMManager.getInstance().kickedOffline();
                                }
                            });
                            return;
                        }
                        JSONObject d = reply.optJSONObject("data");
                        final JSONArray list = d == null ? null : d.optJSONArray("deliver");
                        if (list == null || list.length() == 0) continue;
                        V2TIMManager.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                if (url.equals(System.getProperty("im.callback.url"))) deliverAll(list);
                            }
                        });
                    } catch (Exception e) {
                        // the server did not answer: ask again at the next turn
                    }
                }
            }
        });
        t.setDaemon(true);
        pusher = t;
        t.start();
    }

    /** Hands the messages the server sent as other accounts to the IM service's delivery. */
    static void deliverAll(JSONArray list) {
        if (list == null) return;
        for (int i = 0; i < list.length(); i++) {
            JSONObject m = list.optJSONObject(i);
            if (m == null) continue;
            V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(m.optString("data").getBytes());
            V2TIMManager.getMessageManager().deliver(m.optString("from"), msg, m.optString("to"), null);
        }
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s == null ? "" : s, "UTF-8");
    }

    private static String post(String form) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("im.callback.url")).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) != -1) buf.write(b, 0, n);
            return buf.toString("UTF-8");
        }
    }
}
