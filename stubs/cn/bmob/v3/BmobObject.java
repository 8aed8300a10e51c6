// Stand-in for Bmob's BmobObject: the cloud table rows are kept on this machine (in this process)
// instead of the Bmob cloud; save/update complete at once and call their listener.
package cn.bmob.v3;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

public class BmobObject {
    /** Every saved row of every table, in save order. */
    static final List<BmobObject> ROWS = new ArrayList<>();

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
