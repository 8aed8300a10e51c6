// Stand-in for Bmob's BmobObject: the cloud table rows are kept on this machine (in this process)
// instead of the Bmob cloud; save/update complete at once and call their listener. Tables that the cloud
// fills and the app only reads start with the rows of tables/NAME.json beside this file.
package cn.bmob.v3;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.melnerex.apiclient.infrastructure.ApiHostSetting;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

public class BmobObject {
    /** Every saved row of every table, in save order. */
    static final List<BmobObject> ROWS = new ArrayList<>();
    private static final Set<Class<?>> LOADED = new HashSet<>();

    private String objectId;
    private String createdAt;
    private String updatedAt;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }

    void insert() {
        objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        createdAt = now();
        updatedAt = createdAt;
        synchronized (ROWS) {
            ROWS.add(this);
        }
    }

    /**
     * Adds the rows of tables/NAME.json (NAME the table's class) once; "${apiclient.baseUrl}" in them is the
     * app's backend address setting, where their images are served.
     */
    static void load(Class<?> table) {
        synchronized (ROWS) {
            if (!LOADED.add(table)) return;
            try (InputStream in = BmobObject.class.getResourceAsStream("tables/" + table.getSimpleName() + ".json")) {
                if (in == null) return;
                String json = new String(in.readAllBytes(), StandardCharsets.UTF_8)
                        .replace("${apiclient.baseUrl}", ApiHostSetting.INSTANCE.getBaseUrl());
                for (JsonElement row : JsonParser.parseString(json).getAsJsonArray()) {
                    ((BmobObject) new Gson().fromJson(row, table)).insert();
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void save(SaveListener<String> listener) {
        insert();
        if (listener != null) listener.done(objectId, null);
    }

    public void update(UpdateListener listener) {
        BmobException e = null;
        if (objectId == null) {
            e = new BmobException(104, "objectId is null");
        } else {
            updatedAt = now();
        }
        if (listener != null) listener.done(e);
    }
}
