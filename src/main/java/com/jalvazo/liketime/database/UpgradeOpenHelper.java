/*
 * Open helper that keeps the generated behaviour of creating every table on first open. It sends
 * each schema version change to the DatabaseManager singleton instead of dropping and recreating
 * all tables.
 */
package com.jalvazo.liketime.database;

import android.content.Context;

import com.jalvazo.liketime.domain.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class UpgradeOpenHelper extends DaoMaster.OpenHelper {

    public UpgradeOpenHelper(Context context, String name) {
        super(context, name);
    }

    // Schema upgrades are delegated to the database manager.
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DatabaseManager.getInstance().onUpgradeSchema(db, oldVersion, newVersion);
    }
}
