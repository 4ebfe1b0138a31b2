package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Posts (blogs): list (all, or one user's), detail, add, upload, comments and replies, praise (of a
 * post or a comment: once per user), delete (a post or a comment of the caller's own), and the count
 * of new posts of followed users since the caller last listed all posts.
 */
class BlogArea implements Area {
    private final List<JsonObject> blogs = new ArrayList<>();
    /** blogid to its comments, oldest first */
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    /** post or comment id to the users that praised it */
    private final Map<String, Set<String>> praises = new HashMap<>();
    private int nextId = 6000;
    /** userid to the newest blogid that user's list of all posts showed */
    private final Map<String, Integer> seen = new HashMap<>();

    @Override
    public void register(Routes routes) {
        for (JsonElement blog : HomeArea.load("/home.json").getAsJsonArray("blogs")) {
            blogs.add(blog.getAsJsonObject());
        }
        routes.add("/nearby/blogs.php", this::list);
        // a profile carries its user's posts, newest first (UserArea registers the profile before this)
        Routes.Endpoint viewInfo = routes.get("/user/viewinfo.php");
        routes.add("/user/viewinfo.php", call -> {
            JsonObject user = (JsonObject) viewInfo.handle(call);
            JsonArray posts = new JsonArray();
            for (int i = blogs.size() - 1; i >= 0; i--) {
                if (blogs.get(i).get("userid").getAsString().equals(user.get("userid").getAsString())) {
                    posts.add(row(call, blogs.get(i)));
                }
            }
            JsonObject section = new JsonObject();
            section.addProperty("title", "动态");
            section.add("list", posts);
            user.add("blog", section);
            return user;
        });
        routes.add("/nearby/blogs/detail.php", call -> wrap(row(call, blog(call.get("blogid")))));
        routes.add("/nearby/blogs/add.php", this::add);
        // the picture or video upload that the post screen (and the profile's picture pages) use: the file's address
        routes.add("/user/dating_verify/upload.php", call -> {
            call.me();
            JsonObject file = new JsonObject();
            file.addProperty("iconurl", call.saveFile("image"));
            return file;
        });
        routes.add("/nearby/blogs/upload.php", call -> {
            JsonObject file = new JsonObject();
            file.addProperty("iconurl", call.saveFile("image"));
            return file;
        });
        routes.add("/nearby/blogs/comments.php", call -> {
            blog(call.get("blogid"));
            JsonArray rows = new JsonArray();
            for (JsonObject comment : comments(call.get("blogid"))) {
                rows.add(commentRow(call, comment));
            }
            return HomeArea.page(rows, call.getInt("offset", 0), call.getInt("limit", 20));
        });
        routes.add("/nearby/blogs/add_comments.php", this::comment);
        routes.add("/nearby/blogs/praise.php", this::praise);
        routes.add("/nearby/blogs/delete.php", this::delete);
        routes.add("/nearby/blogs/new_blogs", this::newBlogs);
    }

    /** Posts of the users the caller follows that are newer than what its last list of all posts showed. */
    private Object newBlogs(Call call) {
        String me = call.me().get("userid").getAsString();
        int count = 0;
        for (JsonObject blog : blogs) {
            if (call.store.following(me).contains(blog.get("userid").getAsString())
                    && blog.get("blogid").getAsInt() > seen.getOrDefault(me, 0)) {
                count++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("number", count);
        return result;
    }

    private JsonObject blog(String blogid) {
        for (JsonObject blog : blogs) {
            if (blog.get("blogid").getAsString().equals(blogid)) {
                return blog;
            }
        }
        throw new Reply(1, "动态不存在");
    }

    private List<JsonObject> comments(String blogid) {
        return comments.computeIfAbsent(blogid, k -> new ArrayList<>());
    }

    private static JsonObject wrap(JsonObject blog) {
        JsonObject wrapper = new JsonObject();
        wrapper.add("blog", blog);
        return wrapper;
    }

    /** Newest first; tab "user" (or a userid) keeps one user's posts. */
    private Object list(Call call) {
        String userid = call.get("userid");
        JsonArray rows = new JsonArray();
        for (int i = blogs.size() - 1; i >= 0; i--) {
            JsonObject blog = blogs.get(i);
            if (userid.isEmpty() || userid.equals(blog.get("userid").getAsString())) {
                rows.add(row(call, blog));
            }
        }
        if (userid.isEmpty() && !blogs.isEmpty()) {
            seen.put(call.me().get("userid").getAsString(), blogs.get(blogs.size() - 1).get("blogid").getAsInt());
        }
        JsonObject result = new JsonObject();
        result.addProperty("tab", call.get("tab"));
        result.add("blogs", HomeArea.page(rows, call.getInt("offset", 0), call.getInt("limit", 20)));
        return result;
    }

    /** A post as the viewer sees it: its author's profile fields, counts, and whether the viewer praised it. */
    private JsonObject row(Call call, JsonObject blog) {
        JsonObject row = blog.deepCopy();
        JsonObject author = call.store.user(blog.get("userid").getAsString());
        for (String field : new String[]{"nickname", "avatar", "gender", "age", "city", "username"}) {
            if (author != null && author.has(field)) {
                row.add(field, author.get(field));
            }
        }
        // the post's pictures, sent as one comma-separated string, also come as a list
        JsonArray pictures = new JsonArray();
        for (String url : blog.get("pictures").getAsString().split(",")) {
            if (!url.trim().isEmpty()) {
                pictures.add(url.trim());
            }
        }
        row.add("picturelist", pictures);
        String id = blog.get("blogid").getAsString();
        Set<String> praised = praises.getOrDefault(id, new HashSet<>());
        row.addProperty("praises", praised.size());
        row.addProperty("praised", praised.contains(call.me().get("userid").getAsString()) ? 1 : 0);
        row.addProperty("comments", String.valueOf(comments(id).size()));
        return row;
    }

    private JsonObject commentRow(Call call, JsonObject comment) {
        JsonObject row = comment.deepCopy();
        Set<String> praised = praises.getOrDefault(comment.get("replyto_id").getAsString(), new HashSet<>());
        row.addProperty("praises_num", String.valueOf(praised.size()));
        row.addProperty("ispraises", praised.contains(call.me().get("userid").getAsString()) ? "1" : "0");
        return row;
    }

    private Object add(Call call) {
        JsonObject me = call.me();
        if (call.get("description").trim().isEmpty() && call.get("pictures").isEmpty() && call.get("video_url").isEmpty()) {
            throw new Reply(1, "请输入内容");
        }
        JsonObject blog = new JsonObject();
        blog.addProperty("blogid", String.valueOf(nextId++));
        blog.add("userid", me.get("userid"));
        blog.addProperty("description", call.get("description"));
        blog.addProperty("pictures", call.get("pictures"));
        blog.addProperty("video_url", call.get("video_url"));
        blog.addProperty("locked", call.getInt("locked", 0));
        blog.addProperty("lasttime", String.valueOf(System.currentTimeMillis() / 1000));
        blogs.add(blog);
        return new JsonObject();
    }

    /** A comment on the post, or (replyto_id) a reply to one of its comments. */
    private Object comment(Call call) {
        JsonObject me = call.me();
        String blogid = call.get("blogid");
        blog(blogid);
        if (call.get("content").trim().isEmpty()) {
            throw new Reply(1, "请输入评论内容");
        }
        List<JsonObject> list = comments(blogid);
        JsonObject comment = new JsonObject();
        comment.addProperty("replyto_id", String.valueOf(nextId++));
        comment.addProperty("blog_id", blogid);
        comment.addProperty("floor", String.valueOf(list.size() + 1));
        comment.addProperty("content", call.get("content"));
        comment.addProperty("dateline", String.valueOf(System.currentTimeMillis() / 1000));
        for (String field : new String[]{"userid", "username", "nickname", "avatar", "gender", "age"}) {
            if (me.has(field)) {
                comment.add(field, me.get(field));
            }
        }
        for (JsonObject target : list) {
            if (target.get("replyto_id").getAsString().equals(call.get("replyto_id"))) {
                comment.add("replyto_userid", target.get("userid"));
                comment.add("replyto_nickname", target.get("nickname"));
                comment.add("replyto_content", target.get("content"));
                comment.add("replyto_floor", target.get("floor"));
            }
        }
        list.add(comment);
        return new JsonObject();
    }

    private Object praise(Call call) {
        String me = call.me().get("userid").getAsString();
        String id = call.get("blogid");
        if (!exists(id)) {
            throw new Reply(1, "动态不存在");
        }
        if (!praises.computeIfAbsent(id, k -> new HashSet<>()).add(me)) {
            throw new Reply(1, "已经赞过了");
        }
        return new JsonObject();
    }

    private boolean exists(String id) {
        for (JsonObject blog : blogs) {
            if (blog.get("blogid").getAsString().equals(id)) {
                return true;
            }
        }
        for (List<JsonObject> list : comments.values()) {
            for (JsonObject comment : list) {
                if (comment.get("replyto_id").getAsString().equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The caller's own post, or a comment of the caller's own, by id. */
    private Object delete(Call call) {
        String me = call.me().get("userid").getAsString();
        String id = call.get("blogid");
        for (JsonObject blog : blogs) {
            if (blog.get("blogid").getAsString().equals(id)) {
                if (!blog.get("userid").getAsString().equals(me)) {
                    throw new Reply(1, "只能删除自己的动态");
                }
                blogs.remove(blog);
                comments.remove(id);
                return new JsonObject();
            }
        }
        for (List<JsonObject> list : comments.values()) {
            for (JsonObject comment : list) {
                if (comment.get("replyto_id").getAsString().equals(id) && comment.get("userid").getAsString().equals(me)) {
                    list.remove(comment);
                    return new JsonObject();
                }
            }
        }
        throw new Reply(1, "删除失败");
    }
}
