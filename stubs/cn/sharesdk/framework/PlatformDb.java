// Stand-in for ShareSDK's PlatformDb (not served by Maven Central): the account data a platform holds after
// authorisation, under ShareSDK's keys ("userID", "token", "nickname", "icon").
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {
    final HashMap<String, Object> data = new HashMap<>();

    public String get(String key) {
        Object value = data.get(key);
        return value == null ? null : value.toString();
    }

    void put(String key, Object value) {
        data.put(key, value);
    }

    public String getUserId() {
        return get("userID");
    }

    public String getToken() {
        return get("token");
    }

    public String getUserName() {
        return get("nickname");
    }

    public String getUserIcon() {
        return get("icon");
    }
}
