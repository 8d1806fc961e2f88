// Stand-in for the app's API server, which can't be had: its data, kept in memory, and the logic of
// every endpoint (handle), answering {"code":"200","msg":...} or {"code":"201","msg":"<text>"}.
package stubs.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public class Store {

    /** A refusal: answered as {"code":"201","msg":message}. */
    private static class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, JSONObject> posts = new LinkedHashMap<>();     // by id, oldest first
    private final List<String[]> likes = new ArrayList<>();                  // {post_id, user_id}, oldest first
    private final List<String[]> saves = new ArrayList<>();
    private final List<JSONObject> comments = new ArrayList<>();
    private final List<JSONObject> stories = new ArrayList<>();
    private final List<JSONObject> follows = new ArrayList<>();              // FollowRequest objects, status "0" or "1"
    private final List<JSONObject> messages = new ArrayList<>();
    private final List<JSONObject> notes = new ArrayList<>();                // notifications, with the comment's id
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();

    // ---------------------------------------------------------------- setup

    public synchronized void reset() {
        for (Map<?, ?> m : Arrays.asList(users, passwords, posts, files, counters)) m.clear();
        for (List<?> l : Arrays.asList(likes, saves, comments, stories, follows, messages, notes)) l.clear();
    }

    public synchronized String addUser(String email, String password, String fullName, String username) {
        String id = next("user");
        users.put(id, obj("id", id, "username", username, "full_name", fullName, "email", email, "image", "",
                "bio", "", "website", "", "phone", "", "gender", "", "device_token", "", "created", now()));
        passwords.put(id, password);
        return id;
    }

    public synchronized String addPost(String userId, String caption, String attachmentPath) {
        needUser(userId);
        String id = next("post");
        posts.put(id, obj("id", id, "caption", caption, "attachment", attachmentPath, "location_string", "",
                "lat", "", "long", "", "active", "1", "user_id", userId, "created", now()));
        return id;
    }

    /** Makes or updates the follow of sender to receiver: accepted, or a pending request. */
    public synchronized void follow(String senderId, String receiverId, boolean accepted) {
        needUser(senderId);
        needUser(receiverId);
        JSONObject f = findFollow(senderId, receiverId);
        if (f == null) {
            f = obj("id", next("follow"), "sender_id", senderId, "receiver_id", receiverId, "status", "0", "created", now());
            follows.add(f);
        }
        put(f, "status", accepted ? "1" : "0");
    }

    public synchronized void like(String postId, String userId) {
        setLike(postId, userId, true);
    }

    public synchronized void bookmark(String postId, String userId) {
        setSave(postId, userId, true);
    }

    public synchronized String comment(String postId, String userId, String text) {
        JSONObject post = needPost(postId);
        needUser(userId);
        if (text == null || text.trim().isEmpty()) throw new Refusal("Comment is empty");
        String id = next("comment");
        comments.add(obj("id", id, "post_id", postId, "user_id", userId, "comment", text, "created", now()));
        notify(post, userId, "0", text, id);
        return id;
    }

    public synchronized String addStory(String userId, String attachment) {
        needUser(userId);
        String id = next("story");
        stories.add(obj("id", id, "user_id", userId, "attachment", attachment, "type", "image", "created", now()));
        return id;
    }

    public synchronized String sendMessage(String senderId, String receiverId, String postId) {
        needUser(senderId);
        needUser(receiverId);
        needPost(postId);
        String id = next("message");
        messages.add(obj("id", id, "sender_id", senderId, "receiver_id", receiverId, "post_id", postId,
                "msg", "sent you a post", "created", now()));
        return id;
    }

    // ---------------------------------------------------------------- queries

    /** The User object, or null when there is none with that id. */
    public synchronized JSONObject user(String id) {
        JSONObject u = users.get(id);
        return u == null ? null : copy(u);
    }

    public synchronized boolean liked(String postId, String userId) {
        return indexOf(likes, postId, userId) >= 0;
    }

    public synchronized boolean saved(String postId, String userId) {
        return indexOf(saves, postId, userId) >= 0;
    }

    public synchronized int likeCount(String postId) {
        int n = 0;
        for (String[] l : likes) if (l[0].equals(postId)) n++;
        return n;
    }

    public synchronized List<String> commentTexts(String postId) {
        List<String> texts = new ArrayList<>();
        for (JSONObject c : comments) if (postId.equals(c.optString("post_id"))) texts.add(c.optString("comment"));
        return texts;
    }

    public synchronized String followStatus(String senderId, String receiverId) {
        JSONObject f = findFollow(senderId, receiverId);
        return f == null ? "Follow" : "1".equals(f.optString("status")) ? "Following" : "Requested";
    }

    public synchronized List<String> postIds() {
        List<String> ids = new ArrayList<>();
        for (JSONObject p : newest(p -> true)) ids.add(p.optString("id"));
        return ids;
    }

    public synchronized List<JSONObject> messages(String receiverId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : reversed(messages)) if (receiverId.equals(m.optString("receiver_id"))) list.add(copy(m));
        return list;
    }

    /** A stored file's bytes ("uploads/3.jpg"), or null. */
    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    // ---------------------------------------------------------------- endpoints

    /** Answers the request to "api/<name>" as JSON text, or null for an unknown name. */
    public synchronized String handle(String name, JSONObject q) {
        try {
            Object msg = answer(name, q);
            return msg == null ? null : obj("code", "200", "msg", msg).toString();
        } catch (Refusal r) {
            return obj("code", "201", "msg", r.getMessage()).toString();
        }
    }

    private Object answer(String name, JSONObject q) {
        String uid = id(q, "user_id");
        switch (name) {
            case "signup": {
                String email = q.optString("email").trim();
                if (email.isEmpty() || q.optString("password").isEmpty()) throw new Refusal("Email and password are required");
                if (byEmail(email) != null) throw new Refusal("Email already exists");
                String id = addUser(email, q.optString("password"), q.optString("full_name"), q.optString("username"));
                return obj("User", users.get(id));
            }
            case "login": return login(q);
            case "editProfile": {
                JSONObject u = needUser(uid);
                JSONObject other = byEmail(q.optString("email").trim());
                if (other != null && other != u) throw new Refusal("Email already exists");
                for (String k : new String[]{"email", "full_name", "username", "gender", "website", "bio", "phone"}) {
                    if (q.has(k)) put(u, k, k.equals("email") ? q.optString(k).trim() : q.optString(k));
                }
                return obj("User", u);
            }
            case "addUserImage": {
                JSONObject u = needUser(uid);
                String path = saveFile(fileData(q, "image"));
                if (path.isEmpty()) throw new Refusal("No image");
                put(u, "image", path);
                return obj("User", u);
            }
            case "showUserDetail": {
                JSONObject u = needUser(uid);
                int n = 0;
                for (JSONObject p : posts.values()) if (uid.equals(p.optString("user_id"))) n++;
                return obj("User", u, "total_posts", "" + n, "total_followers", "" + followers(uid).size(),
                        "total_following", "" + following(uid).size(), "follow_status", status(id(q, "viewer_id"), uid));
            }
            case "showFollowingPosts": {
                JSONObject u = needUser(uid);
                String token = q.optString("device_token").trim();
                if (!token.isEmpty() && !token.equals("null")) put(u, "device_token", token);
                Set<String> followed = following(uid);
                List<JSONObject> list = newest(p -> followed.contains(p.optString("user_id")));
                if (list.isEmpty()) throw new Refusal("No posts to show. Follow people to see their posts.");
                return entries(list, uid);
            }
            case "showUserPosts": return entries(newest(p -> uid.equals(p.optString("user_id"))), uid);
            case "showPostDetail": {
                JSONObject p = posts.get(id(q, "post_id"));
                if (p == null) throw new Refusal("Post not found");
                return entries(Collections.singletonList(p), uid);
            }
            case "showDiscoverPosts": return entries(newest(p -> !uid.equals(p.optString("user_id"))), uid);
            case "searchTag": {
                String tag = q.optString("search").trim().replaceFirst("^#", "");
                if (tag.isEmpty()) return new JSONArray();
                // the whole tag: "#cat" finds "#Cat!" but not "#cats"
                Pattern pattern = Pattern.compile("#" + Pattern.quote(tag) + "(?![\\p{L}\\p{N}_])", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
                return entries(newest(p -> pattern.matcher(p.optString("caption")).find()), uid);
            }
            case "showSavedPosts": return entries(postsOf(saves, uid), uid);
            case "showLikedPosts": return entries(postsOf(likes, uid), uid);
            case "addPost": {
                needUser(uid);
                String id = addPost(uid, q.optString("caption"), saveFile(fileData(q, "attachment")));
                JSONObject p = posts.get(id);
                for (String k : new String[]{"location_string", "lat", "long"}) put(p, k, q.optString(k));
                return entry(p, uid);
            }
            case "likePost":
                setLike(id(q, "post_id"), uid, "1".equals(q.optString("like").trim()));
                return obj("Post", postView(posts.get(id(q, "post_id")), uid));
            case "bookmarkPost":
                setSave(id(q, "post_id"), uid, "1".equals(q.optString("bookmark").trim()));
                return obj("Post", postView(posts.get(id(q, "post_id")), uid));
            case "postAction": {
                if (q.has("like")) setLike(id(q, "post_id"), uid, "1".equals(q.optString("like").trim()));
                else if (q.has("bookmark")) setSave(id(q, "post_id"), uid, "1".equals(q.optString("bookmark").trim()));
                else throw new Refusal("No action given");
                return obj("Post", postView(posts.get(id(q, "post_id")), uid));
            }
            case "postComment": {
                String id = comment(id(q, "post_id"), uid, q.optString("comment"));
                return obj("PostComment", findById(comments, id), "User", users.get(uid));
            }
            case "showPostComments": {
                JSONArray arr = new JSONArray();
                for (JSONObject c : comments) {
                    if (id(q, "post_id").equals(c.optString("post_id"))) arr.put(obj("PostComment", c, "User", users.get(c.optString("user_id"))));
                }
                return arr;
            }
            case "deleteComment": {
                String id = id(q, "id");
                if (!comments.removeIf(c -> id.equals(c.optString("id")))) throw new Refusal("Comment not found");
                notes.removeIf(n -> id.equals(n.optString("comment_id")));
                return "Comment deleted";
            }
            case "showPostLikes": {
                String postId = id(q, "post_id");
                needPost(postId);
                JSONArray arr = new JSONArray();
                for (String[] l : reversed(likes)) {
                    if (l[0].equals(postId)) arr.put(obj("User", users.get(l[1]), "follow_status", status(uid, l[1])));
                }
                return arr;
            }
            case "addStory": {
                String a = q.optString("attachment").trim();
                // base64 data (only base64 characters) is stored as a file; anything else is a path
                if (!a.isEmpty() && a.matches("[A-Za-z0-9+/=\\s]+")) a = saveFile(a);
                JSONObject story = findById(stories, addStory(uid, a));
                if (!q.optString("type").trim().isEmpty()) put(story, "type", q.optString("type").trim());
                return obj("Story", story, "User", users.get(uid));
            }
            case "showStories": {
                Set<String> shown = following(uid);
                shown.add(uid);
                JSONArray arr = new JSONArray();
                for (JSONObject s : stories) {
                    if (shown.contains(s.optString("user_id"))) arr.put(obj("Story", s, "User", users.get(s.optString("user_id"))));
                }
                return arr;
            }
            case "sendFollowRequest": {
                String s = id(q, "sender_id"), r = id(q, "receiver_id");
                needUser(r);
                if (s.equals(r)) throw new Refusal("You cannot follow yourself");
                if (findFollow(s, r) == null) follow(s, r, false);
                return obj("follow_status", followStatus(s, r));
            }
            case "confirmFollowRequest": {
                JSONObject f = findFollow(id(q, "sender_id"), id(q, "receiver_id"));
                if (f == null) throw new Refusal("No such request");
                if ("1".equals(q.optString("status").trim())) {
                    put(f, "status", "1");
                    return obj("follow_status", "Following");
                }
                follows.remove(f);   // declined
                return obj("follow_status", "Follow");
            }
            case "showFollowRequests": {
                JSONArray arr = new JSONArray();
                for (JSONObject f : reversed(follows)) {
                    if (uid.equals(f.optString("receiver_id")) && "0".equals(f.optString("status"))) {
                        arr.put(obj("FollowRequest", f, "User", users.get(f.optString("sender_id"))));
                    }
                }
                return arr;
            }
            case "showFollowers": return usersArray(followers(uid));
            case "showFollowing": return usersArray(following(uid));
            case "showNotifications": {
                Set<String> followed = following(uid);
                JSONArray you = new JSONArray(), others = new JSONArray();
                for (JSONObject n : reversed(notes)) {
                    if (uid.equals(n.optString("user_id"))) you.put(notification(n, uid, true));
                    if (followed.contains(n.optString("post_user_id"))) others.put(notification(n, uid, false));
                }
                return obj("You", you, "Following", others);
            }
            case "sendMessage": {
                String id = sendMessage(id(q, "sender_id"), id(q, "receiver_id"), id(q, "post_id"));
                return obj("Message", findById(messages, id));
            }
            case "showInbox": {
                JSONArray arr = new JSONArray();
                for (JSONObject m : reversed(messages)) {
                    if (uid.equals(m.optString("receiver_id"))) {
                        arr.put(obj("Message", m, "User", users.get(m.optString("sender_id"))));
                    }
                }
                return arr;
            }
            default: return null;
        }
    }

    private Object login(JSONObject q) {
        String who = q.optString("email").trim();
        JSONObject found = null;
        for (JSONObject u : users.values()) {
            if (!who.isEmpty() && (who.equalsIgnoreCase(u.optString("email")) || who.equals(u.optString("phone").trim())
                    || who.equalsIgnoreCase(u.optString("username")))) {
                found = u;
                break;
            }
        }
        if (found == null) throw new Refusal("No account found with this email.");
        if (!passwords.get(found.optString("id")).equals(q.optString("password"))) {
            throw new Refusal("The password you entered is incorrect.");
        }
        String token = q.optString("device_token").trim();
        if (!token.isEmpty()) put(found, "device_token", token);
        return obj("User", found);
    }

    // ---------------------------------------------------------------- likes, saves, notifications

    private void setLike(String postId, String userId, boolean on) {
        JSONObject post = needPost(postId);
        needUser(userId);
        int at = indexOf(likes, postId, userId);
        if (on && at < 0) {
            likes.add(new String[]{postId, userId});
            notify(post, userId, "1", "", "");
        } else if (!on && at >= 0) {
            likes.remove(at);
            notes.removeIf(n -> "1".equals(n.optString("like")) && postId.equals(n.optString("post_id"))
                    && userId.equals(n.optString("post_user_id")));
        }
    }

    private void setSave(String postId, String userId, boolean on) {
        needPost(postId);
        needUser(userId);
        int at = indexOf(saves, postId, userId);
        if (on && at < 0) saves.add(new String[]{postId, userId});
        else if (!on && at >= 0) saves.remove(at);
    }

    /**
     * A like or comment by someone other than the post's owner makes a notification: user_id is the
     * owner it is for, post_user_id the user who acted.
     */
    private void notify(JSONObject post, String actorId, String like, String text, String commentId) {
        String owner = post.optString("user_id");
        if (owner.equals(actorId)) return;
        notes.add(obj("id", next("notification"), "user_id", owner, "post_id", post.optString("id"), "post_user_id", actorId,
                "like", like, "comment", text, "comment_id", commentId, "created", now()));
    }

    /** The N object; "You" speaks to the post's owner, "Following" about the actor and owner. */
    private JSONObject notification(JSONObject n, String viewer, boolean you) {
        String actor = users.get(n.optString("post_user_id")).optString("username");
        String owner = users.get(n.optString("user_id")).optString("username");
        boolean like = "1".equals(n.optString("like"));
        String msg = you
                ? (like ? actor + " liked your post" : actor + " commented: " + n.optString("comment"))
                : (like ? actor + " liked " + owner + "'s post" : actor + " commented on " + owner + "'s post: " + n.optString("comment"));
        JSONObject out = new JSONObject();
        for (String k : new String[]{"id", "user_id", "post_id", "post_user_id", "like", "comment", "msg", "created"}) {
            put(out, k, k.equals("msg") ? msg : n.optString(k));
        }
        return obj("Notification", out, "User", users.get(n.optString("post_user_id")),
                "Post", postView(posts.get(n.optString("post_id")), viewer));
    }

    // ---------------------------------------------------------------- posts as the app reads them

    private JSONObject postView(JSONObject p, String viewer) {
        String id = p.optString("id");
        JSONObject v = copy(p);
        put(v, "PostLike", liked(id, viewer) ? "1" : "0");
        put(v, "PostBookmark", saved(id, viewer) ? "1" : "0");
        put(v, "total_likes", "" + likeCount(id));
        return v;
    }

    private JSONObject entry(JSONObject p, String viewer) {
        return obj("Post", postView(p, viewer), "User", users.get(p.optString("user_id")));
    }

    private JSONArray entries(List<JSONObject> list, String viewer) {
        JSONArray arr = new JSONArray();
        for (JSONObject p : list) arr.put(entry(p, viewer));
        return arr;
    }

    private List<JSONObject> newest(Predicate<JSONObject> filter) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : reversed(new ArrayList<>(posts.values()))) if (filter.test(p)) list.add(p);
        return list;
    }

    /** The posts that userId liked or saved, newest first. */
    private List<JSONObject> postsOf(List<String[]> marks, String userId) {
        List<JSONObject> list = new ArrayList<>();
        for (String[] m : reversed(marks)) if (m[1].equals(userId)) list.add(posts.get(m[0]));
        return list;
    }

    // ---------------------------------------------------------------- follows

    private JSONObject findFollow(String senderId, String receiverId) {
        for (JSONObject f : follows) {
            if (senderId.equals(f.optString("sender_id")) && receiverId.equals(f.optString("receiver_id"))) return f;
        }
        return null;
    }

    /** Ids of the users that userId follows (accepted), newest first. */
    private Set<String> following(String userId) {
        Set<String> ids = new LinkedHashSet<>();
        for (JSONObject f : reversed(follows)) {
            if (userId.equals(f.optString("sender_id")) && "1".equals(f.optString("status"))) ids.add(f.optString("receiver_id"));
        }
        return ids;
    }

    private Set<String> followers(String userId) {
        Set<String> ids = new LinkedHashSet<>();
        for (JSONObject f : reversed(follows)) {
            if (userId.equals(f.optString("receiver_id")) && "1".equals(f.optString("status"))) ids.add(f.optString("sender_id"));
        }
        return ids;
    }

    /** How the viewer stands to a user; "" for the viewer's own account. */
    private String status(String viewer, String userId) {
        return viewer.equals(userId) ? "" : followStatus(viewer, userId);
    }

    private JSONArray usersArray(Set<String> ids) {
        JSONArray arr = new JSONArray();
        for (String id : ids) arr.put(obj("User", users.get(id)));
        return arr;
    }

    // ---------------------------------------------------------------- helpers

    private JSONObject needUser(String id) {
        JSONObject u = users.get(id);
        if (u == null) throw new Refusal("User not found");
        return u;
    }

    private JSONObject needPost(String id) {
        JSONObject p = posts.get(id);
        if (p == null) throw new Refusal("Post not found");
        return p;
    }

    private JSONObject byEmail(String email) {
        for (JSONObject u : users.values()) if (!email.isEmpty() && email.equalsIgnoreCase(u.optString("email").trim())) return u;
        return null;
    }

    private static String fileData(JSONObject q, String key) {
        JSONObject f = q.optJSONObject(key);
        return f == null ? "" : f.optString("file_data");
    }

    /** Decodes base64 (line breaks allowed) and keeps the bytes as "uploads/<n>.jpg"; "" when there is no data. */
    private String saveFile(String base64) {
        if (base64 == null || base64.trim().isEmpty()) return "";
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(base64.trim());
        } catch (IllegalArgumentException e) {
            throw new Refusal("The file data is not base64");
        }
        String path = "uploads/" + next("file") + ".jpg";
        files.put(path, data);
        return path;
    }

    private static int indexOf(List<String[]> marks, String postId, String userId) {
        for (int i = 0; i < marks.size(); i++) if (marks.get(i)[0].equals(postId) && marks.get(i)[1].equals(userId)) return i;
        return -1;
    }

    private static JSONObject findById(List<JSONObject> list, String id) {
        for (JSONObject o : list) if (id.equals(o.optString("id"))) return o;
        return null;
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> r = new ArrayList<>(list);
        Collections.reverse(r);
        return r;
    }

    private String next(String kind) {
        return String.valueOf(counters.merge(kind, 1, Integer::sum));
    }

    private static String id(JSONObject q, String key) {
        return q.optString(key).trim();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) put(o, (String) keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    private static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value == null ? "" : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static JSONObject copy(JSONObject o) {
        try {
            return new JSONObject(o.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
