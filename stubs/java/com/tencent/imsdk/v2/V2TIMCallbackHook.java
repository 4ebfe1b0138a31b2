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

import app.net.ApiEndpoints;

/**
 * The IM service's callback to the app server (set up on the IM app): the app server's
 * /im/callback.php at the app's host (ApiEndpoints.HOST_NAME), or the system property
 * im.callback.url where it is set. Asked at each login and before each message a user sends. A
 * reply code other than 0 refuses the send with that code and info; the reply's "deliver" list holds
 * messages the server sends to this user as other accounts, and a group send's "members" the room's
 * members. While a user is logged in the service also asks every second ("sync") and so pushes those
 * at once. Users' nicknames and faces are the server's profiles ("profile").
 */
class V2TIMCallbackHook {
    interface Done {
        void done(int code, String info, JSONObject data);
    }

    static String url() {
        String url = System.getProperty("im.callback.url");
        return url != null ? url : ApiEndpoints.redirect("http://" + ApiEndpoints.HOST_NAME + "/im/callback.php");
    }

    /** A user's profile as the server keeps it; only the id when the server has none (or does not answer). */
    static V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.userID = userID;
        try {
            JSONObject d = new JSONObject(post("event=profile&from=" + enc(userID))).optJSONObject("data");
            if (d != null) {
                info.nickName = d.optString("nickname", null);
                info.faceUrl = d.optString("faceurl", null);
            }
        } catch (Exception e) {
            // no profile: callers show the id
        }
        return info;
    }

    /** Asks the server off the main thread; done runs on the main looper. */
    static void ask(final String event, final String from, final String to, final String groupID, final String data, final Done done) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String info;
                JSONObject d = null;
                try {
                    JSONObject reply = new JSONObject(post("event=" + enc(event) + "&from=" + enc(from) + "&to=" + enc(to)
                            + "&groupid=" + enc(groupID) + "&data=" + enc(data)));
                    code = reply.optInt("code");
                    info = reply.optString("info");
                    d = reply.optJSONObject("data");
                } catch (Exception e) {
                    code = V2TIMManager.ERR_SVR_CALLBACK;
                    info = String.valueOf(e);
                }
                final int c = code;
                final String i = info;
                final JSONObject reply = d;
                V2TIMManager.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        done.done(c, i, reply);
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
        final String url = url();
        pusher = null;
        if (userID == null) return;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        // Messages arrive by asking the server once a second, so one can wait
                        // about a second, while the SDK has them pushed over its own connection to
                        // the service.
                        Thread.sleep(1000);
                        if (pusher != Thread.currentThread() || !url.equals(url())) return;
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
                        final JSONObject d = reply.optJSONObject("data");
                        if (d == null || d.optJSONArray("deliver") == null || d.optJSONArray("deliver").length() == 0) continue;
                        V2TIMManager.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                if (url.equals(url())) deliverAll(d);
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

    /** Hands the messages the server sent as other accounts (a reply's "deliver") to the IM service's delivery. */
    static void deliverAll(JSONObject reply) {
        JSONArray list = reply == null ? null : reply.optJSONArray("deliver");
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
        HttpURLConnection conn = (HttpURLConnection) new URL(url()).openConnection();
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
