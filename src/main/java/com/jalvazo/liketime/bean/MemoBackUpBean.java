/*
 * A Bmob cloud object that links one user record to one backup file string through plain getters
 * and setters. Neither setter checks its argument, so either field can stay null.
 */
package com.jalvazo.liketime.bean;

import cn.bmob.v3.BmobObject;

public class MemoBackUpBean extends BmobObject {
    private MemoUserBean memoUser;
    private String backUpFile;

    public String getBackUpFile() {
        return backUpFile;
    }

    public MemoUserBean getMemoUser() {
        return memoUser;
    }



    public void setBackUpFile(String backUpFile) {
        this.backUpFile = backUpFile;
    }

    public void setMemoUser(MemoUserBean memoUser) {
        this.memoUser = memoUser;
    }
}
