/*
 * Maps TimeType objects to and from rows of the timetype table for greenDAO. createTable and
 * dropTable manage the schema, the two bindValues variants copy an entity into a statement, and
 * readKey and readEntity copy a cursor row back. All of them use one column order (_id, name,
 * desc, color, icon, order_num, type), which also matches the Properties ordinals. So bind index
 * n, cursor offset+(n-1) and Property ordinal n-1 name the same column.
 */
package com.jalvazo.liketime.domain;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TimeTypeDao extends AbstractDao<TimeType, Long>{

    public static final String TABLENAME = "timetype";
    public TimeTypeDao(DaoConfig config) {
        super(config);
    }

    public TimeTypeDao(DaoConfig config, DaoSession daoSession){
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists){
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so running it on an
        // existing table does nothing instead of failing; only order_num and type reject NULL.
        String constraint=ifNotExists?"IF NOT EXISTS ":"";
        db.execSQL("CREATE TABLE "+constraint+"\"timetype\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,\"name\" TEXT,\"desc\" TEXT,\"color\" TEXT,\"icon\" TEXT,\"order_num\" INTEGER NOT NULL ,\"type\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists){
        String sql = "DROP TABLE "+(ifExists?"IF EXISTS ":"")+"\"timetype\"";
        db.execSQL(sql);
    }


    @Override
    protected final void bindValues(SQLiteStatement stmt, TimeType e){
        // Statements are reused, so old bindings are cleared first; a null string field is then
        // left unbound and stored as SQL NULL rather than keeping the previous entity's value.
        stmt.clearBindings();

        stmt.bindLong(1,e.getId());

        String name=e.getName();
        if(name!=null){
            stmt.bindString(2,name);
        }

        String desc=e.getDescription();
        if(desc!=null){
            stmt.bindString(3,desc);
        }

        String color=e.getColor();
        if(color!=null){
            stmt.bindString(4,color);
        }

        String icon=e.getIcon();
        if(icon!=null){
            stmt.bindString(5,icon);
        }

        stmt.bindLong(6,e.getOrderNum());
        stmt.bindLong(7,e.getType());

    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimeType e){
        // Same binding as the SQLiteStatement variant above; keep the two in the same column
        // order.
        stmt.clearBindings();

        stmt.bindLong(1,e.getId());

        String name = e.getName();
        if(name!=null){
            stmt.bindString(2,name);
        }
        String desc = e.getDescription();
        if(desc!=null){
            stmt.bindString(3,desc);
        }

        String color = e.getColor();
        if(color!=null){
            stmt.bindString(4,color);
        }

        String icon = e.getIcon();
        if(icon!=null){
            stmt.bindString(5,icon);
        }

        stmt.bindLong(6,e.getOrderNum());
        stmt.bindLong(7,e.getType());

    }

    @Override
    public Long readKey(Cursor cursor,int offset){
        // offset is where this entity's columns start in the row, so the key is its first column.
        return cursor.getLong(offset+0);
    }

    @Override
    public TimeType readEntity(Cursor cursor,int offset){
        // Reads columns offset to offset+6 in table order; with offset 3, _id comes from column 3
        // and type from column 9. NULL text columns become null.
        TimeType timeType = new TimeType(
                cursor.getLong(offset + 0),
                cursor.isNull(offset+1)?null:cursor.getString(offset+1),
                cursor.isNull(offset+2)?null:cursor.getString(offset+2),
                cursor.isNull(offset+3)?null:cursor.getString(offset+3),
                cursor.isNull(offset+4)?null:cursor.getString(offset+4),
                cursor.getInt(offset+5),
                cursor.getInt(offset+6)
        );
        return timeType;
    }

    @Override
    public void readEntity(Cursor cursor,TimeType e,int offset){
        // Fills an existing instance using the same column positions as the method above.
        e.setId(cursor.getLong(offset+0));
        e.setName(cursor.isNull(offset+1)?null:cursor.getString(offset+1));
        e.setDescription(cursor.isNull(offset+2)?null:cursor.getString(offset+2));
        e.setColor(cursor.isNull(offset+3)?null:cursor.getString(offset+3));
        e.setIcon(cursor.isNull(offset+4)?null:cursor.getString(offset+4));
        e.setOrderNum(cursor.getInt(offset+5));
        e.setType(cursor.getInt(offset+6));
    }

    @Override
    protected final Long updateKeyAfterInsert(TimeType entity,long rowId){
        // Stores the row id SQLite assigned on insert as the entity's id, so later updates and
        // deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TimeType entity){
        // A null entity yields a null key instead of an exception.
        if(entity!=null){
            return entity.getId();
        }else{
            return null;
        }
    }

    @Override
    public boolean hasKey(TimeType entity){
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable(){
        return true;
    }
    public static class Properties{
        /**
         * Each Property's ordinal is its column position, and its last argument is the column
         * name; Description is stored in the desc column.
         */
        public final static Property Id = new Property(0,long.class,"id",true,"_id");
        public final static Property Name = new Property(1,String.class,"name",false,"name");
        public final static Property Description = new Property(2,String.class,"description",false,"desc");
        public final static Property Color = new Property(3,String.class,"color",false,"color");
        public final static Property Icon = new Property(4,String.class,"icon",false,"icon");
        public final static Property OrderNum = new Property(5,int.class,"orderNum",false,"order_num");
        public final static Property Type = new Property(6,int.class,"type",false,"type");
    }

}
