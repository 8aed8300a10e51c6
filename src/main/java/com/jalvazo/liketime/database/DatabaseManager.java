package com.jalvazo.liketime.database;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jalvazo.liketime.domain.ActionRecord;
import com.jalvazo.liketime.domain.ActionRecordDao;
import com.jalvazo.liketime.domain.DaoMaster;
import com.jalvazo.liketime.domain.DaoSession;
import com.jalvazo.liketime.domain.DayCard;
import com.jalvazo.liketime.domain.DayCardDao;
import com.jalvazo.liketime.domain.DecDay;
import com.jalvazo.liketime.domain.DecDayDao;
import com.jalvazo.liketime.domain.Memo;
import com.jalvazo.liketime.domain.MemoDao;
import com.jalvazo.liketime.domain.MemoItem;
import com.jalvazo.liketime.domain.MemoItemDao;
import com.jalvazo.liketime.domain.MemoTodo2;
import com.jalvazo.liketime.domain.MemoTodo2Dao;
import com.jalvazo.liketime.domain.MemoTodoDao;
import com.jalvazo.liketime.domain.MemoTodoGroup;
import com.jalvazo.liketime.domain.MemoTodoGroupDao;
import com.jalvazo.liketime.domain.MemoTodoRecord2;
import com.jalvazo.liketime.domain.MemoTodoRecord2Dao;
import com.jalvazo.liketime.domain.MemoTodoRecordDao;
import com.jalvazo.liketime.domain.MemoWidget;
import com.jalvazo.liketime.domain.MemoWidgetDao;
import com.jalvazo.liketime.domain.Note;
import com.jalvazo.liketime.domain.Note2;
import com.jalvazo.liketime.domain.Note2Dao;
import com.jalvazo.liketime.domain.NoteDao;
import com.jalvazo.liketime.domain.NoteGroup;
import com.jalvazo.liketime.domain.NoteGroupDao;
import com.jalvazo.liketime.domain.NoteItem;
import com.jalvazo.liketime.domain.NoteItemDao;
import com.jalvazo.liketime.domain.NutMedalDao;
import com.jalvazo.liketime.domain.Record;
import com.jalvazo.liketime.domain.RecordAccumulate;
import com.jalvazo.liketime.domain.RecordDao;
import com.jalvazo.liketime.domain.RecordSubType;
import com.jalvazo.liketime.domain.RecordSubTypeDao;
import com.jalvazo.liketime.domain.RecordType;
import com.jalvazo.liketime.domain.RecordTypeDao;
import com.jalvazo.liketime.domain.Reminder;
import com.jalvazo.liketime.domain.ReminderDao;
import com.jalvazo.liketime.domain.SchulteGridAccumulate;
import com.jalvazo.liketime.domain.SchulteGridRecord;
import com.jalvazo.liketime.domain.SchulteGridRecordDao;
import com.jalvazo.liketime.domain.TimePlanDao;
import com.jalvazo.liketime.domain.TimePlanItemDao;
import com.jalvazo.liketime.domain.TimeTypeDao;
import com.jalvazo.liketime.domain.TodoTarget;
import com.jalvazo.liketime.domain.TodoTargetDao;
import com.jalvazo.liketime.util.DateFormatUtil;
import com.jalvazo.liketime.util.ReminderUtils;
import com.jalvazo.liketime.util.TodoDateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Keeps no per-instance state: all three fields are static, so every DatabaseManager works on the
 * session and application set by init. Methods here that need the manager again call getInstance,
 * which returns the shared object created on first use.
 */
public class DatabaseManager {

    /**
     * Created lazily by getInstance. Creating it opens nothing, so init must still have run before
     * any query.
     */
    private static DatabaseManager instance;

    /**
     * Assigned only in init and null until then, so a query made before init hits a
     * NullPointerException when the null session returned by getDaoSession is used.
     */
    private static DaoSession daoSession;

    /**
     * Passed to ReminderUtils as the context by the reminder helpers, and used by
     * openWritableDatabase to open a second helper on the same database file.
     */
    private static Application application;


    /**
     * Run by onUpgradeSchema when the old version is 10 or below. Passing true makes greenDAO
     * issue CREATE TABLE IF NOT EXISTS, so a table that already exists is left as it is; every
     * createTable call in these helpers does the same.
     */
    private void createActionRecordTable(Database db){
        ActionRecordDao.createTable(db, true);
    }

    /**
     * Run when the old version is 11 or below. This single step creates the MemoItem, Memo and
     * MemoWidget tables, the NoteItem and Note2 tables, and the MemoTodo2 and MemoTodoRecord2
     * tables.
     */
    private void createMemoTables(Database db) {
        MemoItemDao.createTable(db, true);
        MemoDao.createTable(db, true);
        MemoWidgetDao.createTable(db, true);

        NoteItemDao.createTable(db, true);
        Note2Dao.createTable(db, true);

        MemoTodo2Dao.createTable(db, true);
        MemoTodoRecord2Dao.createTable(db, true);
    }

    /**
     * Run only when upgrading from version 1; it creates the Reminder, MemoTodoGroup, MemoTodo and
     * MemoTodoRecord tables.
     */
    private void createReminderTables(Database db) {
        ReminderDao.createTable(db, true);
        MemoTodoGroupDao.createTable(db, true);
        MemoTodoDao.createTable(db, true);
        MemoTodoRecordDao.createTable(db, true);
    }

    /**
     * Run when the old version is 2 or below.
     */
    private void createNutMedalTable(Database db) {
        NutMedalDao.createTable(db, true);
    }

    /**
     * Run when the old version is 3 or below. The ALTER TABLE that adds the time_type_id text
     * column to record_type has no IF NOT EXISTS guard, unlike createTable, so this step must run
     * only once per database; SQLite rejects adding a column that is already there.
     */
    private void createTimeTypeTable(Database db) {
        db.execSQL("alter table record_type add time_type_id text");
        TimeTypeDao.createTable(db, true);
    }

    /**
     * Run when the old version is 4 or below.
     */
    private void createDecDayTable(Database db) {
        DecDayDao.createTable(db, true);
    }

    /**
     * Run when the old version is 5 or below. It adds the status text column on record_type, which
     * the record type filters read as text, and the sub_type_id text column on record, which the
     * sub type aggregates group by. Both ALTERs are unguarded, so this step must run only once per
     * database.
     */
    private void createRecordSubTypeTable(Database db) {
        db.execSQL("alter table record_type add status text");
        db.execSQL("alter table record add sub_type_id text");
        RecordSubTypeDao.createTable(db, true);
    }

    /**
     * Run when the old version is 6 or below.
     */
    private void createTimePlanTables(Database db) {
        TimePlanDao.createTable(db, true);
        TimePlanItemDao.createTable(db, true);
    }

    /**
     * Run when the old version is 7 or below; it creates the NoteGroup, Note and DayCard tables.
     */
    private void createNoteTables(Database db) {
        NoteGroupDao.createTable(db, true);
        NoteDao.createTable(db, true);
        DayCardDao.createTable(db, true);
    }

    /**
     * Run when the old version is 8 or below.
     */
    private void createTodoTargetTable(Database db) {
        TodoTargetDao.createTable(db, true);
    }

    /**
     * Run when the old version is 9 or below.
     */
    private void createSchulteGridRecordTable(Database db) {
        SchulteGridRecordDao.createTable(db, true);
    }


    /**
     * Creates the shared manager on the first call and returns that same object afterwards. The
     * manager has no instance fields, so what matters for correctness is the static session set by
     * init.
     */
    public static DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    /**
     * Opens "my_time_db" through UpgradeOpenHelper (creating or upgrading it) and keeps the session
     * and the application in the static fields every method uses. Called once where the app starts.
     */
    public static void init(Application app) {
        application = app;
        daoSession = new DaoMaster(new UpgradeOpenHelper(app, "my_time_db").getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Builds a new UpgradeOpenHelper on every call and returns a writable platform SQLiteDatabase
     * for the same file the session uses. This serves callers that need the Android API instead of
     * greenDAO's Database wrapper.
     */
    public SQLiteDatabase openWritableDatabase() {
        return new UpgradeOpenHelper(application, "my_time_db").getWritableDatabase();
    }

    /**
     * Deletes only the Note row, by primary key. A key with no matching row deletes nothing.
     */
    public void deleteNote(Long noteId) {
        getDaoSession().getNoteDao().deleteByKey(noteId);
    }

    //===================================DayCard START=========================

    public DayCard getDayCardByDate(String date) {
        // Matches TargetDate exactly against the given text, so the caller's date string must have
        // the same format as the stored one. limit(1) loads at most one card. The method returns
        // that card, or null when no card matches.
        QueryBuilder<DayCard> queryBuilder = getDaoSession().getDayCardDao().queryBuilder();
        queryBuilder.where(DayCardDao.Properties.TargetDate.eq(date));
        queryBuilder.limit(1);
        List<DayCard> dayCards = queryBuilder.list();
        if(dayCards != null && dayCards.size() > 0) {
            return dayCards.get(0);
        }
        return null;
    }

    public void insertDayCards(List<DayCard> dayCards) {
        // insertInTx writes all the cards inside one transaction, so an exception on any card
        // rolls back the whole batch.
        getDaoSession().getDayCardDao().insertInTx(dayCards);
    }

    public void updateDayCard(DayCard dayCard) {
        // Updates the row whose primary key matches the card's key.
        getDaoSession().getDayCardDao().update(dayCard);
    }

    //===================================DayCard END=========================

    //===================================Note START=========================

    public Observable<List<Memo>> searchMemosAsync(String keyword) {
        // Emits exactly one list and then completes. The list holds memos with status "common"
        // whose content matches keyword as a SQL LIKE pattern, ordered by MOrder ascending and
        // then by newest MUpdatedTime. The keyword is used unchanged, so a caller who wants a
        // substring match must add the wildcards, as in "%milk%". A query error is printed and
        // produces an empty list instead of onError.
        return Observable.create(new ObservableOnSubscribe<List<Memo>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<Memo>> emitter) throws Exception {
                ArrayList<Memo> memos = new ArrayList<>();
                // Clearing the session empties its identity scope, so the query builds each memo
                // again from the database instead of returning cached objects that may have been
                // changed in memory.
                getDaoSession().clear();
                try {
                    QueryBuilder<Memo> queryBuilder = getDaoSession().getMemoDao().queryBuilder();
                    queryBuilder.where(MemoDao.Properties.MStatus.eq("common"), MemoDao.Properties.MContent.like(keyword));
                    queryBuilder.orderAsc(MemoDao.Properties.MOrder);
                    queryBuilder.orderDesc(MemoDao.Properties.MUpdatedTime);
                    List<Memo> memoResult = queryBuilder.list();
                    if (memoResult != null && memoResult.size() > 0) {
                        memos.addAll(memoResult);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onNext(memos);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * unique() returns null when no note has this id.
     */
    public Note getNote(Long noteId) {
        QueryBuilder<Note> queryBuilder = getDaoSession().getNoteDao().queryBuilder();
        queryBuilder.where(NoteDao.Properties.Id.eq(noteId));
        return queryBuilder.unique();
    }

    public void updateNote(Note note) {
        getDaoSession().getNoteDao().update(note);
    }

    /**
     * Lists only notes with status 0, newest CreateDate first.
     */
    public ArrayList<Note2> getNote2Page(int currentPage, int pageSize) {
        ArrayList<Note2> notes = new ArrayList<>();
        QueryBuilder<Note2> queryBuilder = getDaoSession().getNote2Dao().queryBuilder();
        queryBuilder.where(Note2Dao.Properties.Status.eq(0));
        queryBuilder.orderDesc(Note2Dao.Properties.CreateDate);

        // Pages are numbered from 1. Page 1 with pageSize 20 skips 0 rows and page 3 skips (3 - 1)
        // * 20 = 40 rows.
        queryBuilder.offset((currentPage - 1) * pageSize);
        queryBuilder.limit(pageSize);
        notes.addAll(queryBuilder.list());

        return notes;
    }

    public Note2 getNote2(long noteId) {
        QueryBuilder<Note2> queryBuilder = getDaoSession().getNote2Dao().queryBuilder();
        queryBuilder.where(Note2Dao.Properties.Id.eq(noteId));
        return queryBuilder.unique();
    }

    /**
     * Always replaces the caller's id with the current millisecond time, and no one-millisecond
     * sleep is taken first, unlike insertMemoTodo2. insertOrReplace then writes the note and
     * returns its row id.
     */
    public long insertNote2(Note2 note2) {
        note2.id = Calendar.getInstance().getTimeInMillis();
        return getDaoSession().getNote2Dao().insertOrReplace(note2);
    }

    public void updateNote2(Note2 note2) {
        getDaoSession().getNote2Dao().update(note2);
    }
    //===================================Note END=========================

    //===================================onUpgradeSchema==================
    public void onUpgradeSchema(Database db, int oldVersion, int newVersion){
        if(newVersion > oldVersion){
            switch (oldVersion){
                case 1:
                    createReminderTables(db);
                case 2:
                    //create the nut tables
                    createNutMedalTable(db);
                case 3:
                    //create the time type table
                    createTimeTypeTable(db);
                case 4:
                    //create the dec day table
                    createDecDayTable(db);
                case 5:
                    //create the record sub type table
                    createRecordSubTypeTable(db);
                case 6:
                    //create the time plan tables
                    createTimePlanTables(db);
                case 7:
                    //create the note and group tables
                    createNoteTables(db);
                case 8:
                    //create the todo target table
                    createTodoTargetTable(db);
                case 9:
                    //create the SchulteGridRecord table
                    createSchulteGridRecordTable(db);
                case 10:
                    //create the ActionRecord table
                    createActionRecordTable(db);
                case 11:
                    //create the memo tables
                    createMemoTables(db);
                default:
                    break;
            }
        }
    }
    //===================================onUpgradeSchema==================


    //===================================MemoTodoGroup START=========================
    public ArrayList<MemoTodoGroup> getActiveMemoTodoGroupsByStatus() {
        ArrayList<MemoTodoGroup> groups = new ArrayList<>();

        QueryBuilder<MemoTodoGroup> queryBuilder = getDaoSession().getMemoTodoGroupDao().queryBuilder();
        queryBuilder.where(MemoTodoGroupDao.Properties.Status.eq(0));
        queryBuilder.orderAsc(MemoTodoGroupDao.Properties.OrderNum);
        queryBuilder.orderAsc(MemoTodoGroupDao.Properties.CreateDate);

        groups.addAll(queryBuilder.list());
        return groups;
    }

    public void updateMemoTodoGroup(MemoTodoGroup memoTodoGroup) {
        getDaoSession().getMemoTodoGroupDao().update(memoTodoGroup);
    }
    //===================================MemoTodoGroup END=========================

    //===================================MemoItem START=========================
    public MemoItem getMemoItemByMemoId(long memoId) {
        // Of the memo's items whose type is 1 or 2 and whose sync flag is 1, returns the one with
        // the lowest id, or null when there is none. Items of the same types with sync 0 are the
        // ones getMemoItemsToSyncAsync collects instead.
        QueryBuilder<MemoItem> queryBuilder = getDaoSession().getMemoItemDao().queryBuilder();
        queryBuilder.where(MemoItemDao.Properties.MemoId.eq(memoId),
                MemoItemDao.Properties.Type.in(1, 2),
                MemoItemDao.Properties.Sync.eq(1));
        queryBuilder.orderAsc(MemoItemDao.Properties.Id);

        List<MemoItem> memoItems =  queryBuilder.list();
        if(memoItems != null && memoItems.size() > 0) {
            return  memoItems.get(0);
        }
       return null;
    }

    //===================================MemoItem END=========================

    //===================================Note Item START=========================
    public NoteItem getNoteItem(long noteId) {
        // Same rule as getMemoItemByMemoId, but only type 1 items qualify: returns the lowest-id
        // NoteItem of the note with sync 1, or null.
        QueryBuilder<NoteItem> queryBuilder = getDaoSession().getNoteItemDao().queryBuilder();
        queryBuilder.where(NoteItemDao.Properties.NoteId.eq(noteId),
                NoteItemDao.Properties.Type.eq(1),
                NoteItemDao.Properties.Sync.eq(1));
        queryBuilder.orderAsc(NoteItemDao.Properties.Id);

        List<NoteItem> items =  queryBuilder.list();
        if(items != null && items.size() > 0) {
            return  items.get(0);
        }
        return null;
    }

    public void updateNoteItem(NoteItem noteItem) {
        getDaoSession().getNoteItemDao().update(noteItem);
    }
    //===================================Note Item END=========================

    public ArrayList<MemoTodoGroup> getActiveMemoTodoGroups() {
        ArrayList<MemoTodoGroup> todoGroups = new ArrayList<>();

        QueryBuilder<MemoTodoGroup> queryBuilder = getDaoSession().getMemoTodoGroupDao().queryBuilder();
        queryBuilder.where(MemoTodoGroupDao.Properties.Status.eq(1));
        queryBuilder.orderAsc(MemoTodoGroupDao.Properties.OrderNum);
        queryBuilder.orderAsc(MemoTodoGroupDao.Properties.CreateDate);

        todoGroups.addAll(queryBuilder.list());

        return todoGroups;
    }

    /**
     * Looks up one group by id and returns null when there is none.
     */
    public MemoTodoGroup getMemoTodoGroup(Long groupId) {
        QueryBuilder<MemoTodoGroup> queryBuilder = getDaoSession().getMemoTodoGroupDao().queryBuilder();
        queryBuilder.where(MemoTodoGroupDao.Properties.Id.eq(groupId));
        queryBuilder.orderAsc(MemoTodoGroupDao.Properties.OrderNum);
        queryBuilder.orderAsc(MemoTodoGroupDao.Properties.CreateDate);
        return queryBuilder.unique();
    }

    /**
     * Sleeps one millisecond before reading the clock, so two groups inserted back to back get
     * different timestamp ids. The id overwrites whatever the caller set. A plain insert throws a
     * constraint error if a row with that key already exists.
     */
    public long insertMemoTodoGroup(MemoTodoGroup memoTodoGroup) {
        SystemClock.sleep(1);
        memoTodoGroup.id = Calendar.getInstance().getTimeInMillis();
        return getDaoSession().getMemoTodoGroupDao().insert(memoTodoGroup);
    }

    public void deleteTodoGroup(long andafterGroupId) {
        cancelGroupReminders(andafterGroupId);
        QueryBuilder<MemoTodo2> queryBuilder = getDaoSession().getMemoTodo2Dao().queryBuilder();
        queryBuilder.where(MemoTodo2Dao.Properties.GroupId.eq(andafterGroupId));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void scheduleGroupReminders(long groupId) {
        QueryBuilder<MemoTodo2> queryBuilder = getDaoSession().getMemoTodo2Dao().queryBuilder();
        queryBuilder.where(MemoTodo2Dao.Properties.GroupId.eq(groupId));
        List<MemoTodo2> memoTodos = queryBuilder.list();
        if(memoTodos != null) {
            for(MemoTodo2 memoTodo : memoTodos) {
                scheduleTodoReminder(memoTodo);
            }

        }
    }

    public void cancelGroupReminders(long groupId) {
        QueryBuilder<MemoTodo2> queryBuilder = getDaoSession().getMemoTodo2Dao().queryBuilder();
        queryBuilder.where(MemoTodo2Dao.Properties.GroupId.eq(groupId));
        List<MemoTodo2> memoTodos = queryBuilder.list();
        if(memoTodos != null) {
            for(MemoTodo2 memoTodo : memoTodos) {
                //need to cancel the reminder of this Memo Todo
                cancelGroupTodoReminder(memoTodo.id);
            }

        }
    }

    public void completeGroupReminders(long groupId) {
        QueryBuilder<MemoTodo2> queryBuilder = getDaoSession().getMemoTodo2Dao().queryBuilder();
        queryBuilder.where(MemoTodo2Dao.Properties.GroupId.eq(groupId));
        List<MemoTodo2> memoTodos = queryBuilder.list();
        if(memoTodos != null) {
            for(MemoTodo2 memoTodo : memoTodos) {
                completeTodoReminder(memoTodo.id);
            }

        }
    }
    //===================================MemoTodoGroup END=========================


    //===================================MemoTodo2 START=========================
    public ArrayList<MemoTodo2> getMemoTodo2sForGroup(Context context, long groupId, boolean eliminateSpecTime) {
        QueryBuilder<MemoTodo2> queryBuilder =  getDaoSession().getMemoTodo2Dao().queryBuilder();
        queryBuilder.where(MemoTodo2Dao.Properties.GroupId.eq(groupId));
        queryBuilder.orderAsc(MemoTodo2Dao.Properties.Status);
        queryBuilder.orderAsc(MemoTodo2Dao.Properties.OrderNum);
        queryBuilder.orderDesc(MemoTodo2Dao.Properties.UpdateDate);
        List<MemoTodo2> memoTodos = queryBuilder.list();
        ArrayList<MemoTodo2> todoListForThisGroup = new ArrayList<>();
        todoListForThisGroup.addAll(memoTodos);
        return todoListForThisGroup;
    }

    public ArrayList<MemoTodo2> getDueMemoTodo2sForGroup(Context context, Calendar selectedTime, long groupId, boolean eliminateSpecTime) {
        QueryBuilder<MemoTodo2> queryBuilder =  getDaoSession().getMemoTodo2Dao().queryBuilder();
        queryBuilder.where(MemoTodo2Dao.Properties.GroupId.eq(groupId));
        queryBuilder.orderAsc(MemoTodo2Dao.Properties.Status);
        queryBuilder.orderAsc(MemoTodo2Dao.Properties.OrderNum);
        queryBuilder.orderDesc(MemoTodo2Dao.Properties.CreateDate);
        queryBuilder.orderDesc(MemoTodo2Dao.Properties.Id);
        List<MemoTodo2> memoTodo2List =  queryBuilder.list();
        ArrayList<MemoTodoGroup> groups = getActiveMemoTodoGroups();

        ArrayList<MemoTodo2> dueTodos = new ArrayList<>();
        for(MemoTodo2 todo : memoTodo2List ) {
            boolean isAInactiveGroup = false;
            for(MemoTodoGroup group : groups) {
                if(todo.groupId == group.id) {
                    isAInactiveGroup = true;
                    break;
                }
            }

            if(!isAInactiveGroup && TodoDateUtil.shouldShowTodo(context, selectedTime, todo, eliminateSpecTime)) {
                dueTodos.add(todo);
            }
        }
        return dueTodos;
    }

    public ArrayList<MemoTodo2> getDueMemoTodo2s(Context context, Calendar selectedTime, boolean eliminateSpecTime) {
        QueryBuilder<MemoTodo2> queryBuilder =  getDaoSession().getMemoTodo2Dao().queryBuilder();
        queryBuilder.orderAsc(MemoTodo2Dao.Properties.GroupId);
        queryBuilder.orderAsc(MemoTodo2Dao.Properties.Status);
        queryBuilder.orderAsc(MemoTodo2Dao.Properties.OrderNum);
        queryBuilder.orderDesc(MemoTodo2Dao.Properties.CreateDate);
        queryBuilder.orderDesc(MemoTodo2Dao.Properties.Id);
        List<MemoTodo2> memoTodo2List =  queryBuilder.list();
        ArrayList<MemoTodoGroup> groups = getActiveMemoTodoGroups();

        ArrayList<MemoTodo2> dueTodos = new ArrayList<>();
        for(MemoTodo2 todo : memoTodo2List ) {
            boolean isAInactiveGroup = false;
            for(MemoTodoGroup group : groups) {
                if(todo.groupId == group.id) {
                    isAInactiveGroup = true;
                    break;
                }
            }

            if(!isAInactiveGroup && TodoDateUtil.shouldShowTodo(context, selectedTime, todo, eliminateSpecTime)) {
                dueTodos.add(todo);
            }
        }
        return dueTodos;
    }

    public MemoTodo2 getMemoTodo2(Long todoId) {
        QueryBuilder<MemoTodo2> queryBuilder = getDaoSession().getMemoTodo2Dao().queryBuilder();
        queryBuilder.where(MemoTodo2Dao.Properties.Id.eq(todoId));

        queryBuilder.orderAsc(MemoTodo2Dao.Properties.OrderNum);
        queryBuilder.orderAsc(MemoTodo2Dao.Properties.CreateDate);
        return queryBuilder.unique();
    }

    public long insertMemoTodo2(MemoTodo2 memoTodo2) {
        SystemClock.sleep(1);
        memoTodo2.id = Calendar.getInstance().getTimeInMillis();
        return getDaoSession().getMemoTodo2Dao().insert(memoTodo2);
    }

    public void deleteMemoTodo2(long todoId) {
        cancelTodoReminder(todoId);
        QueryBuilder<MemoTodo2> queryBuilder = getDaoSession().getMemoTodo2Dao().queryBuilder();
        queryBuilder.where(MemoTodo2Dao.Properties.Id.eq(todoId));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteMemoTodo2ForGroup(long groupId) {
        cancelGroupReminders(groupId);
        QueryBuilder<MemoTodo2> queryBuilder = getDaoSession().getMemoTodo2Dao().queryBuilder();
        queryBuilder.where(MemoTodo2Dao.Properties.GroupId.eq(groupId));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void scheduleTodoReminder(MemoTodo2 todo) {
        Reminder reminder = DatabaseManager.getInstance().getReminder(todo.id, 0);
        if(reminder != null) {
            reminder.status = 0; //need to create the reminder schedule alarm

            DatabaseManager.getInstance().updateReminder(reminder);

            ReminderUtils.scheduleReminder(DatabaseManager.application,
                    reminder.title,
                    reminder.content,
                    ReminderUtils.getReminderTime(todo, reminder),
                    reminder.priDay, ReminderUtils.parseRepeatRule(todo.repeatRule));
        }
    }

    public void cancelTodoReminder(long todoId) {
        Reminder reminder = DatabaseManager.getInstance().getReminder(todoId, 0);
        if(reminder != null) {
            DatabaseManager.getInstance().deleteReminder(reminder);
            ReminderUtils.cancelReminder(application,
                    reminder.title);
        }
    }

    public void cancelGroupTodoReminder(long todoId) {
        Reminder reminder = DatabaseManager.getInstance().getReminder(todoId, 0);
        if(reminder != null) {
            DatabaseManager.getInstance().deleteReminder(reminder);
            ReminderUtils.cancelReminder(application,
                    reminder.title);
        }
    }

    /**
     * Keeps the Reminder row but sets status 1 and cancels its scheduled reminder.
     * scheduleTodoReminder sets the status back to 0 when it schedules the reminder again.
     */
    public void completeTodoReminder(long todoId) {
        Reminder reminder = DatabaseManager.getInstance().getReminder(todoId, 0);
        if(reminder != null) {
            reminder.status = 1;
            DatabaseManager.getInstance().updateReminder(reminder);
            ReminderUtils.cancelReminder(application,
                    reminder.title);
        }
    }

    public ArrayList<MemoTodoRecord2> getMemoTodoRecordsByDate(long todoId, String date) {
        ArrayList<MemoTodoRecord2> records = new ArrayList<>();
        QueryBuilder<MemoTodoRecord2> queryBuilder = getDaoSession().getMemoTodoRecord2Dao().queryBuilder();
        queryBuilder.where(MemoTodoRecord2Dao.Properties.TodoId.eq(todoId), MemoTodoRecord2Dao.Properties.ExcuteDate.eq(date)
                , MemoTodoRecord2Dao.Properties.Minites.eq(0));
        queryBuilder.orderDesc(MemoTodoRecord2Dao.Properties.CreateDate);
        queryBuilder.orderDesc(MemoTodoRecord2Dao.Properties.Id);
        records.addAll(queryBuilder.list());
        return records;
    }


    public ArrayList<MemoTodoRecord2> getMemoTodoRecordsByTodo(long todoId) {
        ArrayList<MemoTodoRecord2> records = new ArrayList<>();
        QueryBuilder<MemoTodoRecord2> queryBuilder = getDaoSession().getMemoTodoRecord2Dao().queryBuilder();
        queryBuilder.where(MemoTodoRecord2Dao.Properties.TodoId.eq(todoId), MemoTodoRecord2Dao.Properties.Minites.eq(0));
        queryBuilder.orderDesc(MemoTodoRecord2Dao.Properties.CreateDate);
        queryBuilder.orderDesc(MemoTodoRecord2Dao.Properties.Id);
        records.addAll(queryBuilder.list());
        return records;
    }

    /**
     * Uses the current millisecond time as id without a sleep first. A plain insert throws a
     * constraint error if that id already exists.
     */
    public long insertMemoTodoRecord2(MemoTodoRecord2 record) {
        record.id = Calendar.getInstance().getTimeInMillis();
        return getDaoSession().getMemoTodoRecord2Dao().insert(record);
    }

    public ArrayList<MemoTodoRecord2> getMemoTodoRecordsPage(int currentPage, int pageSize) {
        ArrayList<MemoTodoRecord2> records = new ArrayList<>();

        QueryBuilder<MemoTodoRecord2> query = getDaoSession().getMemoTodoRecord2Dao().queryBuilder();
        query.orderDesc(MemoTodoRecord2Dao.Properties.ExcuteDate);
        query.orderDesc(MemoTodoRecord2Dao.Properties.CreateDate);
        query.offset((currentPage - 1) * pageSize);
        query.limit(pageSize);
        records.addAll(query.list());

        return records;
    }

    //===================================MemoTodo2 END=========================

    //===================================MemoItem START===========================
    public long insertMemoItem(MemoItem memoItem) {
        // A positive id from the caller is kept, so insertOrReplace overwrites the existing item
        // with that id. An id of 0 or below gets the current millisecond time instead. The method
        // returns the row id.
        if(memoItem.id <= 0) {
            memoItem.id = Calendar.getInstance().getTimeInMillis();
        }
        return getDaoSession().getMemoItemDao().insertOrReplace(memoItem);
    }

    public void updateMemoItem(MemoItem memoItem) {
        getDaoSession().getMemoItemDao().update(memoItem);
    }

    public void deleteMemoItem(long id) {
        getDaoSession().getMemoItemDao().deleteByKey(id);
    }

    /**
     * Returns every item of the memo with no ordering clause, so the order is whatever SQLite
     * returns. A null result from the query becomes an empty list.
     */
    public List<MemoItem> getMemoItems(long memoId) {
        QueryBuilder<MemoItem> queryBuilder = getDaoSession().getMemoItemDao().queryBuilder();
        queryBuilder.where(MemoItemDao.Properties.MemoId.eq(memoId));
        List<MemoItem> memoItems = queryBuilder.list();
        if(memoItems != null) {
            return memoItems;
        }
        return new ArrayList<>();
    }
    //===================================MemoItem END===========================


    //===================================Memo START===========================
    public long insertMemo(Memo memo) {
        // The sleep keeps the millisecond timestamps of memos inserted back to back apart. The
        // memo is stamped with status "common", the value searchMemosAsync filters on, and sync
        // status 1. Created and updated times are two separate clock reads stored as strings, so
        // they can differ by a millisecond. insertOrReplace overwrites any row that already has
        // the memo's key.
        SystemClock.sleep(1);
        memo.setMCreatedTime(String.valueOf(System.currentTimeMillis()));
        memo.setMSyncStatus(1);
        memo.setMStatus("common");
        memo.setMUpdatedTime(String.valueOf(System.currentTimeMillis()));

        return getDaoSession().getMemoDao().insertOrReplace(memo);
    }

    /**
     * Returns null when no memo has this id.
     */
    public Memo getMemo(Long memoId) {
        QueryBuilder<Memo> queryBuilder = getDaoSession().getMemoDao().queryBuilder();
        queryBuilder.where(MemoDao.Properties.Id.eq(memoId));
        return queryBuilder.unique();
    }

    /**
     * Deletes the memo row and then every MemoItem carrying its id. deleteMemo runs the same two
     * steps.
     */
    public void removeMemo(Memo memo) {
        getDaoSession().getMemoDao().delete(memo);
        deleteMemoItemsByMemo(memo.id);
    }

    public void deleteMemo(Memo memo) {
        getDaoSession().getMemoDao().delete(memo);
        deleteMemoItemsByMemo(memo.id);
    }

    /**
     * Bulk SQL delete of all the memo's items. Item objects already loaded into the session stay
     * attached to it.
     */
    public void deleteMemoItemsByMemo(long memoId) {
        QueryBuilder<MemoItem> queryBuilder = getDaoSession().getMemoItemDao().queryBuilder();
        queryBuilder.where(MemoItemDao.Properties.MemoId.eq(memoId));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }
    //===================================Memo END===========================


    //===================================MemoWidget START===========================

    public List<MemoWidget> getMemoWidgets(){
        // Returns every widget; a null query result becomes an empty list.
        List<MemoWidget> memoWidgets = getDaoSession().getMemoWidgetDao().queryBuilder().list();
        if(memoWidgets != null) {
            return memoWidgets;
        }
        return new ArrayList<>();
    }


    /**
     * A memo can have several widgets, so this returns a list, which is empty when there are none.
     */
    public List<MemoWidget> getMemoWidgetsByMemoId(long memoId) {
        QueryBuilder<MemoWidget> queryBuilder = getDaoSession().getMemoWidgetDao().queryBuilder();
        queryBuilder.where(MemoWidgetDao.Properties.MemoId.eq(memoId));
        List<MemoWidget> memoWidgets = queryBuilder.list();
        if(memoWidgets != null) {
            return memoWidgets;
        }
        return new ArrayList<>();
    }

    public long insertMemoWidget(MemoWidget memoWidget) {
        // The id is always the current millisecond time, with no sleep first. A plain insert
        // throws a constraint error if that id already exists.
        memoWidget.id = Calendar.getInstance().getTimeInMillis();
        return getDaoSession().getMemoWidgetDao().insert(memoWidget);
    }
    //===================================MemoWidget END===========================


    //===================================Note Item START=========================
    public List<NoteItem> getNoteItems(long noteId) {
        // Returns every item of the note whatever its type or sync flag, or an empty list.
        QueryBuilder<NoteItem> queryBuilder = getDaoSession().getNoteItemDao().queryBuilder();
        queryBuilder.where(NoteItemDao.Properties.NoteId.eq(noteId));
        List<NoteItem> items = queryBuilder.list();
        if(items != null) {
            return items;
        }
        return new ArrayList<>();
    }

    /**
     * Bulk SQL delete of the note's items that leaves cached copies attached to the session.
     */
    public void deleteNoteItemsByNote(long noteId) {
        QueryBuilder<NoteItem> queryBuilder = getDaoSession().getNoteItemDao().queryBuilder();
        queryBuilder.where(NoteItemDao.Properties.NoteId.eq(noteId));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public long insertNoteItem(NoteItem item) {
        // Always overwrites the item's id with the current millisecond time before
        // insertOrReplace.
        item.id =  Calendar.getInstance().getTimeInMillis();
        return getDaoSession().getNoteItemDao().insertOrReplace(item);
    }

    /**
     * Deletes the Note2 row by key and then all NoteItem rows whose NoteId is that key.
     */
    public void deleteNote2(Note2 note) {
        getDaoSession().getNote2Dao().deleteByKey(note.id);
        deleteNoteItemsByNote(note.id);
    }

    public Observable<List<Note>> getNotesToSyncAsync() {
        // Emits Notes whose sync flag is 0 and whose ImgUrl is neither NULL nor empty. Errors are
        // swallowed without logging and give an empty list. The session is cleared first, for the
        // same reason as in searchMemosAsync.
        return Observable.create(new ObservableOnSubscribe<List<Note>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Note>> emitter) throws Exception {
                ArrayList<Note> notes = new ArrayList<>();

                getDaoSession().clear();
                try {
                    QueryBuilder<Note> queryBuilder = getDaoSession().getNoteDao().queryBuilder();
                    queryBuilder.where(NoteDao.Properties.ImgUrl.isNotNull(), NoteDao.Properties.ImgUrl.notEq(""),
                            NoteDao.Properties.Sync.eq(0));
                    List<Note> groupResult = queryBuilder.list();
                    if (groupResult != null && groupResult.size() > 0) {
                        notes.addAll(groupResult);
                    }
                } catch (Exception e) {
                }

                emitter.onNext(notes);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits NoteItems of type 1 with sync 0. These are the counterpart of the sync 1 items that
     * getNoteItem picks from.
     */
    public Observable<List<NoteItem>> getNoteItemsToSyncAsync() {
        return Observable.create(new ObservableOnSubscribe<List<NoteItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<NoteItem>> emitter) throws Exception {
                List<NoteItem> items = new ArrayList<>();

                getDaoSession().clear();
                try {
                    QueryBuilder<NoteItem> queryBuilder = getDaoSession().getNoteItemDao().queryBuilder();
                    queryBuilder.where(NoteItemDao.Properties.Type.eq(1),
                            NoteItemDao.Properties.Sync.eq(0));
                    List<NoteItem> result = queryBuilder.list();
                    if (result != null && result.size() > 0) {
                        items.addAll(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                emitter.onNext(items);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits MemoItems of type 1 or 2 with sync 0. Errors are printed, and an empty list is emitted
     * in their place.
     */
    public Observable<List<MemoItem>> getMemoItemsToSyncAsync() {
        return Observable.create(new ObservableOnSubscribe<List<MemoItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MemoItem>> emitter) throws Exception {
                List<MemoItem> items = new ArrayList<>();

                getDaoSession().clear();
                try {
                    QueryBuilder<MemoItem> queryBuilder = getDaoSession().getMemoItemDao().queryBuilder();
                    queryBuilder.where(MemoItemDao.Properties.Type.in(1, 2),
                            MemoItemDao.Properties.Sync.eq(0));
                    List<MemoItem> result = queryBuilder.list();
                    if (result != null && result.size() > 0) {
                        items.addAll(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                emitter.onNext(items);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    //===================================Note Item END=========================


    //===================================Schulte Grid Record START=========================
    public void updateSchulteGridRecord(SchulteGridRecord schulteGridRecord) {
        // Updates by primary key; a record that was never inserted changes no row.
        getDaoSession().getSchulteGridRecordDao().update(schulteGridRecord);
    }
    public long insertSchulteGridRecord(SchulteGridRecord schulteGridRecord1) {
        // Keeps the record's own key, so a record whose key is already stored replaces the old
        // row. Returns the row id.
        return getDaoSession().getSchulteGridRecordDao().insertOrReplace(schulteGridRecord1);
    }

    /**
     * Expects at most one record per date and grid type. unique() returns null when none matches
     * and throws greenDAO's DaoException when more than one does.
     */
    public SchulteGridRecord getSchulteGridRecord(String recordDate, String schulteType) {
        QueryBuilder<SchulteGridRecord> query = getDaoSession().getSchulteGridRecordDao().queryBuilder();
        query.where(SchulteGridRecordDao.Properties.RecordDate.eq(recordDate),
                SchulteGridRecordDao.Properties.SchulteType.eq(schulteType));
        return query.unique();
    }
    //===================================Schulte Grid Record END=========================

    public Observable<List<Note>> getNotesPageAsync(final int currentPage, final int pageSize) {
        // Unlike the other async readers, this one does not clear the session and has no
        // try/catch. An exception thrown inside Observable.create therefore reaches the
        // subscriber's onError instead of becoming an empty list. It lists notes with status 0,
        // newest first, in pages counted from 1.
        return Observable.create(new ObservableOnSubscribe<List<Note>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Note>> emitter) throws Exception {
                ArrayList<Note> notes = new ArrayList<>();

                QueryBuilder<Note> queryBuilder = getDaoSession().getNoteDao().queryBuilder();
                queryBuilder.where(NoteDao.Properties.Status.eq(0));
                queryBuilder.orderDesc(NoteDao.Properties.CreateDate);

                queryBuilder.offset((currentPage - 1) * pageSize);
                queryBuilder.limit(pageSize);
                List<Note> subNotes = queryBuilder.list();
                if(subNotes != null) {
                    notes.addAll(subNotes);
                }

                emitter.onNext(notes);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Long insertNote(Note note) {
        // insertOrReplace keeps the note's key, replacing any existing row with that key, and
        // returns the row id.
        return getDaoSession().getNoteDao().insertOrReplace(note);
    }

    public Long insertNoteGroup(NoteGroup noteGroup) {
        // Same replace-by-key behaviour as insertNote, for note groups.
        return getDaoSession().getNoteGroupDao().insertOrReplace(noteGroup);
    }

    /**
     * Returns a list with at most one group, the one with the latest CreateDate, or an empty list
     * when no groups exist.
     */
    public List<NoteGroup> getNoteGroups() {
        ArrayList<NoteGroup> groups = new ArrayList<>();

        QueryBuilder<NoteGroup> query = getDaoSession().getNoteGroupDao().queryBuilder();
        query.orderDesc(NoteGroupDao.Properties.CreateDate);
        query.limit(1);
        groups.addAll(query.list());
        return groups;
    }

    public Observable<List<DecDay>> getDecDaysAsync() {
        // Emits DecDays with BgType 1 and sync 0 after clearing the session. Any error is
        // swallowed silently and an empty list is emitted.
        return Observable.create(new ObservableOnSubscribe<List<DecDay>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DecDay>> emitter) throws Exception {
                ArrayList<DecDay> decDays = new ArrayList<>();
                getDaoSession().clear();
                try {
                    QueryBuilder<DecDay> queryBuilder = getDaoSession().getDecDayDao().queryBuilder();
                    queryBuilder.where(DecDayDao.Properties.BgType.eq(1), DecDayDao.Properties.Sync.eq(0));
                    List<DecDay> decDayResult = queryBuilder.list();
                    if (decDayResult != null && decDayResult.size() > 0) {
                        decDays.addAll(decDayResult);
                    }
                } catch (Exception e) {

                }
                emitter.onNext(decDays);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //===================================Record Sub Type START=========================
    public void updateRecordSubType(RecordSubType subType) {
        getDaoSession().getRecordSubTypeDao().update(subType);
    }
    /**
     * Returns the first row matching the id, or null. limit(1) keeps at most one row loaded.
     */
    public RecordSubType getRecordSubType(long subTypeId) {
        QueryBuilder<RecordSubType> query = getDaoSession().getRecordSubTypeDao().queryBuilder();
        query.where(RecordSubTypeDao.Properties.Id.eq(subTypeId));
        query.limit(1);

        List<RecordSubType> subTypes = query.list();
        if(subTypes.size() > 0) {
            return subTypes.get(0);
        } else {
            return null;
        }
    }
    //===================================Record Sub Type END=========================

    //===================================Todo Target START=========================
    public void updateTodoTarget(TodoTarget todoTarget) {
        getDaoSession().getTodoTargetDao().update(todoTarget);
    }
    /**
     * Returns targets with status 0, ordered by OrderNum.
     */
    public List<TodoTarget> getActiveTodoTargets() {
        ArrayList<TodoTarget> targets = new ArrayList<>();
        QueryBuilder<TodoTarget> query = getDaoSession().getTodoTargetDao().queryBuilder();
        query.where(TodoTargetDao.Properties.Status.eq(0));
        query.orderAsc(TodoTargetDao.Properties.OrderNum);
        targets.addAll(query.list());
        return targets;
    }

    public Long insertTodoTarget(TodoTarget targets) {
        getDaoSession().getTodoTargetDao().insertInTx();
        // insertOrReplace keeps the target's own key, replacing any existing row with that key,
        // and returns the row id.
        return getDaoSession().getTodoTargetDao().insertOrReplace(targets);
    }
    public void deleteTodoTarget(long id) {
        getDaoSession().getTodoTargetDao().deleteByKey(id);
    }
    //===================================Todo Target END=========================

    public SchulteGridAccumulate getSchulteGridAccumulate(String schulteGridType) {
        String timeSelector = " count (*) as totalDays ,  sum(" + SchulteGridRecordDao.Properties.Times.columnName + ") as totalTimes , avg(" +
                SchulteGridRecordDao.Properties.AvgCostTime.columnName + ") as totalAvgCostTime , min(" +
                SchulteGridRecordDao.Properties.BestCostTime.columnName + ") as totalBestCostTime ";
        String condition = " where " + SchulteGridRecordDao.Properties.SchulteType.columnName + "=?";
        String TOP_TIME_SQL = "select" + timeSelector + " from SCHULTE_GRID_RECORD" + condition;

        // The grid type is bound as a ? parameter, so its text never becomes part of the SQL
        // statement.
        Cursor cursor = getDaoSession().getDatabase().rawQuery(TOP_TIME_SQL, new String[]{schulteGridType});

        SchulteGridAccumulate resultAccumulate = new SchulteGridAccumulate();
        if (cursor.moveToNext()) {
            resultAccumulate.totalDays = cursor.getInt(0);
            resultAccumulate.totalTimes = cursor.getInt(1);
            resultAccumulate.totalAvgCostTime = cursor.getLong(2);
            resultAccumulate.totalBestCostTime = cursor.getLong(3);

        }

        // The cursor is closed only on this normal path; it stays open if reading a column throws.
        cursor.close();
        return resultAccumulate;
    }


    //===================================Record START=========================
    public RecordType getRecordType(long typeId) {
        QueryBuilder<RecordType> query = getDaoSession().getRecordTypeDao().queryBuilder();
        query.where(RecordTypeDao.Properties.TypeId.eq(typeId));
        RecordType resultType = query.unique();
        if(resultType == null) {
            deleteRecordsByType(typeId);
        }
        return resultType;
    }

    /**
     * Takes the id as a string to match the text column sub_type_id, and bulk-deletes every record
     * with it whatever its type.
     */
    public void deleteRecordsBySubType(String subTypeId) {
        QueryBuilder<Record> queryBuilder = getDaoSession().getRecordDao().queryBuilder();
        queryBuilder.where(RecordDao.Properties.SubTypeId.eq(subTypeId));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteRecordsByType(long recordType) {
        QueryBuilder<Record> queryBuilder = getDaoSession().getRecordDao().queryBuilder();
        queryBuilder.where(RecordDao.Properties.TypeId.eq(recordType));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public long insertRecord(Record record) {
        // The stored interval is derived from the start and end times before saving, and all the
        // SQL aggregates sum that stored value rather than recomputing it. updateRecord derives it
        // again for the same reason. The sleep then keeps the timestamp record ids of quick
        // successive inserts apart.
        record.setIntervalMinites(DateFormatUtil.minutesBetween(record.getStartTime(), record.getEndTime()));
        SystemClock.sleep(1);
        record.setRecordId(Calendar.getInstance().getTimeInMillis());
        long recordId = getDaoSession().getRecordDao().insert(record);

        return recordId;
    }
    public void deleteRecord(long id) {
        // Deletes one record by key; this does not adjust any linked record from the previous or
        // next day.
        getDaoSession().getRecordDao().deleteByKey(id);
    }
    public void updateRecord(Record record) {
        // Recomputes the interval so that edited start or end times are reflected in every total.
        record.setIntervalMinites(DateFormatUtil.minutesBetween(record.getStartTime(), record.getEndTime()));
        getDaoSession().getRecordDao().update(record);
    }

    //================================== End Record  ======================

    //================================Accumulate==========================

    public RecordAccumulate getMonthTypeAccumulate(int year, int month, long typeId) {
        //only get the total minites
        String timeSelector = " sum(" + RecordDao.Properties.IntervalMinites.columnName + ") as totalMinites";
        RecordAccumulate recordAccumulate = new RecordAccumulate();

        // The column names year, month and type_id are written out here, while the summed column
        // comes from Properties. The single aggregate row means the loop runs once and sets the
        // type id even when the month has no records.
        String condition = " where year=? and month=? and type_id=?";
        String SQL_MONTH_ACCUMULATE = "select" + timeSelector + " from record" + condition;

        Cursor cursor = getDaoSession().getDatabase().rawQuery(SQL_MONTH_ACCUMULATE, new String[]{String.valueOf(year), String.valueOf(month), String.valueOf(typeId)});
        while (cursor.moveToNext()) {
            recordAccumulate.setTotalMinites(cursor.getInt(0));
            recordAccumulate.setTypeId(typeId);
        }

        cursor.close();

        return recordAccumulate;
    }

    public Reminder getReminder(long ownerId, int type) {
        QueryBuilder<Reminder> queryBuilder = getDaoSession().getReminderDao().queryBuilder();
        queryBuilder.where(ReminderDao.Properties.OwnerId.eq(ownerId), ReminderDao.Properties.Type.eq(type));
        return queryBuilder.unique();
    }

    public void updateReminder(Reminder reminder) {
        getDaoSession().getReminderDao().update(reminder);
    }

    public long insertReminder(Reminder reminder) {
        // Keeps a positive id, so insertOrReplace overwrites the existing reminder with that id.
        // An id of 0 or below gets the current millisecond time.
        if(reminder.id <= 0) {
            reminder.id = Calendar.getInstance().getTimeInMillis();
        }
        return getDaoSession().getReminderDao().insertOrReplace(reminder);
    }

    public void deleteReminder(Reminder reminder) {
        // Deletes by the entity's key; the scheduled reminder in ReminderUtils is not touched
        // here.
        getDaoSession().getReminderDao().delete(reminder);
    }

    //==============================ActionRecord START=========================


    public Long insertActionRecord(ActionRecord r) {
        // Keeps the record's own key and replaces any existing row with it.
        return getDaoSession().getActionRecordDao().insertOrReplace(r);
    }


    /**
     * Returns the user's actions of one type, newest ActionDate first.
     */
    public List<ActionRecord> getActionRecords(String userId, int type) {
        ArrayList<ActionRecord> results = new ArrayList<>();
        QueryBuilder<ActionRecord> queryBuilder = getDaoSession().getActionRecordDao().queryBuilder();
        queryBuilder.where(ActionRecordDao.Properties.UserId.eq(userId),
                ActionRecordDao.Properties.Type.eq(type));
        queryBuilder.orderDesc(ActionRecordDao.Properties.ActionDate);
        results.addAll(queryBuilder.list());
        return results;
    }

    /**
     * Both bounds are inclusive and compared as text, so the range follows calendar order only
     * when ActionDate and the bounds share the same fixed-width format. No ordering clause is set.
     */
    public List<ActionRecord> getActionRecordsInRange(String userId, int type, String startDate, String endDate) {
        ArrayList<ActionRecord> results = new ArrayList<>();
        QueryBuilder<ActionRecord> queryBuilder = getDaoSession().getActionRecordDao().queryBuilder();
        queryBuilder.where(ActionRecordDao.Properties.UserId.eq(userId),
                ActionRecordDao.Properties.Type.eq(type),
                ActionRecordDao.Properties.ActionDate.ge(startDate)
                , ActionRecordDao.Properties.ActionDate.le(endDate));
        results.addAll(queryBuilder.list());
        return results;
    }

    /**
     * Matches ActionDate exactly against the given text.
     */
    public List<ActionRecord> getActionRecordsByDate(String userId, int type, String date) {
        ArrayList<ActionRecord> results = new ArrayList<>();
        QueryBuilder<ActionRecord> queryBuilder = getDaoSession().getActionRecordDao().queryBuilder();
        queryBuilder.where(ActionRecordDao.Properties.UserId.eq(userId),
                ActionRecordDao.Properties.Type.eq(type),
                ActionRecordDao.Properties.ActionDate.eq(date));
        results.addAll(queryBuilder.list());
        return results;
    }


    //==============================ActionRecord END===========================
    public ArrayList<RecordAccumulate> getDayAccumulates(int year, int month, int date) {
        // Sums each type's minutes for one day, one row per type_id, with SQL ordering by the
        // totalMinites alias, largest first. The -1 check below applies here and in most of the
        // per-type aggregates.
        String timeSelector = " sum(" + RecordDao.Properties.IntervalMinites.columnName + ") as totalMinites ," + RecordDao.Properties.TypeId.columnName;

        String groupCondition = " group by " + RecordDao.Properties.TypeId.columnName;

        ArrayList<RecordAccumulate> accumulates = new ArrayList<>();
        String SQL_DAY_ACCUMULATE = "select" + timeSelector + " from record" + " where year=? and month=? and day=?" + groupCondition
                + " order by totalMinites desc";
        Cursor cursor = getDaoSession().getDatabase().rawQuery(SQL_DAY_ACCUMULATE, new String[]{String.valueOf(year),
                String.valueOf(month), String.valueOf(date)});

        while (cursor.moveToNext()) {
            int totalMinites = cursor.getInt(0);
            long typeId = cursor.getLong(1);

            RecordAccumulate recordAccumulate = new RecordAccumulate();
            recordAccumulate.setTotalMinites(totalMinites);
            recordAccumulate.setTypeId(typeId);
            // A group with type id -1 is never returned; instead every record of type -1 is
            // deleted while the cursor is still open, so reading these totals has that side
            // effect.
            if(recordAccumulate.getTypeId() == -1) {
                deleteRecordsByType(recordAccumulate.getTypeId());
            } else {
                accumulates.add(recordAccumulate);
            }
        }

        cursor.close();
        return accumulates;
    }

    //day accumulates where the total of the given type also counts its record continued from the previous day
    public ArrayList<RecordAccumulate> getDayAccumulatesForType(long selectedTypeId, int year, int month, int date) {
        String timeSelector = " sum(" + RecordDao.Properties.IntervalMinites.columnName + ") as totalMinites ," + RecordDao.Properties.TypeId.columnName;

        String groupCondition = " group by " + RecordDao.Properties.TypeId.columnName;

        ArrayList<RecordAccumulate> accumulates = new ArrayList<>();
        String SQL_DAY_ACCUMULATE = "select" + timeSelector + " from record" + " where year=? and month=? and day=?" + groupCondition
                + " order by totalMinites desc";
        Cursor cursor = getDaoSession().getDatabase().rawQuery(SQL_DAY_ACCUMULATE, new String[]{String.valueOf(year),
                String.valueOf(month), String.valueOf(date)});

        while (cursor.moveToNext()) {
            int totalMinites = cursor.getInt(0);
            long typeId = cursor.getLong(1);

            RecordAccumulate recordAccumulate = new RecordAccumulate();
            recordAccumulate.setTotalMinites(totalMinites);
            recordAccumulate.setTypeId(typeId);
            if(recordAccumulate.getTypeId() == -1) {
                deleteRecordsByType(recordAccumulate.getTypeId());
            } else {
                accumulates.add(recordAccumulate);
            }
        }

        cursor.close();

        // Only the selected type's SQL total is replaced, using getRecordsOfDay, which drops a
        // last record that runs to 24:00 and adds the previous day's 24:00 record to a record
        // starting at 00:00. Example: yesterday 23:00-24:00 (60), today 00:00-01:30 (90) and
        // 22:00-24:00 (120). The SQL sum of 210 becomes 90 + 60 = 150.
        if(accumulates.size() > 0 && selectedTypeId != -1) {
            int typePos = -1;
            for(int pos = 0; pos < accumulates.size(); pos++) {
                if(selectedTypeId == accumulates.get(pos).getTypeId()) {
                    typePos = pos;
                    break;
                }
            }
            if(typePos > -1) {
                int accuMinites = 0;
                for(Record r : DatabaseManager.getInstance().getRecordsOfDay(year, month, date, selectedTypeId)) {
                    accuMinites += r.getIntervalMinites();
                    if(r.preRecord != null) {
                        accuMinites += r.preRecord.getIntervalMinites();
                    }
                }
                // A type whose rebuilt total is 0 is removed, for instance when its only record of
                // the day runs to 24:00 and is dropped.
                if(accuMinites == 0) {
                    accumulates.remove(typePos);
                } else {
                    accumulates.get(typePos).setTotalMinites(accuMinites);
                }
            }
            // The list is sorted again because the rebuilt total can change the type's rank.
            // second minus first puts larger totals first, matching the SQL order.
            Collections.sort(accumulates, new Comparator<RecordAccumulate>() {
                @Override
                public int compare(RecordAccumulate first, RecordAccumulate second) {
                    return second.getTotalMinites() - first.getTotalMinites();
                }
            });
            return accumulates;
        }
        return accumulates;
    }

    public RecordAccumulate computeTotalMinites(RecordAccumulate totalAc, long typeId) {
        // With typeId -1, or with an accumulate of a different type, the object comes back
        // unchanged. For the matching type its total is replaced by the same cross-midnight
        // rebuild as getDayAccumulatesForType, using the year, month and day already stored on
        // totalAc, so those must be set. The method changes and returns the same object.
        if(typeId != -1) {
            if(totalAc.getTypeId() != typeId) {
                return totalAc;
            } else {
                //re-compute the total minites
                ArrayList<Record> records = getRecordsOfDay(totalAc.getYear(), totalAc.getMonth(), totalAc.getDay(), typeId);
                int accuMinites = 0;
                for(Record r : records) {
                    accuMinites += r.getIntervalMinites();
                    if(r.preRecord != null) {
                        accuMinites += r.preRecord.getIntervalMinites();
                    }
                }
                totalAc.setTotalMinites(accuMinites);
            }
        }

        return totalAc;
    }

    /**
     * Returns every type, including disabled ones, in OrderId order.
     */
    public ArrayList<RecordType> getAllRecordTypes() {
        ArrayList<RecordType> recordTypes = new ArrayList<>();

        QueryBuilder<RecordType> queryBuilder = getDaoSession().getRecordTypeDao().queryBuilder();
        queryBuilder.orderAsc(RecordTypeDao.Properties.OrderId);

        List<RecordType> result = queryBuilder.list();
        if (result != null) {
            recordTypes.addAll(result);
        }
        return recordTypes;
    }


    /**
     * Status is a text column, so the string "1" is compared; a numeric 1 is not used here.
     */
    public ArrayList<RecordType> getEnabledRecordTypes() {
        ArrayList<RecordType> recordTypes = new ArrayList<>();

        QueryBuilder<RecordType> queryBuilder = getDaoSession().getRecordTypeDao().queryBuilder();
        queryBuilder.where(RecordTypeDao.Properties.Status.eq("1"));
        queryBuilder.orderAsc(RecordTypeDao.Properties.OrderId);

        List<RecordType> result = queryBuilder.list();
        if (result != null) {
            recordTypes.addAll(result);
        }
        return recordTypes;
    }

    /**
     * Keeps types whose status is NULL, empty or "0" and skips every other value. Rows that
     * existed before the status column was added hold NULL there, so they count as active.
     */
    public ArrayList<RecordType> getActiveRecordTypes() {
        ArrayList<RecordType> recordTypes = new ArrayList<>();

        QueryBuilder<RecordType> queryBuilder = getDaoSession().getRecordTypeDao().queryBuilder();
        queryBuilder.orderAsc(RecordTypeDao.Properties.OrderId);

        List<RecordType> result = queryBuilder.list();
        if (result != null) {
            for(RecordType type : result) {
                if(!TextUtils.isEmpty(type.getStatus()) && !type.getStatus().equals("0")) {
                    //skip the types with another status
                } else {
                    recordTypes.add(type);
                }
            }
        }
        return recordTypes;
    }

    /**
     * count() runs SELECT COUNT without loading the records.
     */
    public long countRecordsByType(long typeId) {
        QueryBuilder<Record> queryBuilder = getDaoSession().getRecordDao().queryBuilder();
        queryBuilder.where(RecordDao.Properties.TypeId.eq(typeId));

        return queryBuilder.count();
    }

    /**
     * The sub type id is bound against the text column sub_type_id.
     */
    public long countRecordsByTypeAndSubType(long typeId, long subTypeId) {
        QueryBuilder<Record> queryBuilder = getDaoSession().getRecordDao().queryBuilder();
        queryBuilder.where(RecordDao.Properties.TypeId.eq(typeId), RecordDao.Properties.SubTypeId.eq(subTypeId));

        return queryBuilder.count();
    }

    /**
     * Returns the type's sub types with status 0, ordered by OrderNum.
     */
    public ArrayList<RecordSubType> getRecordSubTypesOfType(long typeId) {
        ArrayList<RecordSubType> recordSubTypes = new ArrayList<>();

        QueryBuilder<RecordSubType> queryBuilder = getDaoSession().getRecordSubTypeDao().queryBuilder();
        queryBuilder.where(RecordSubTypeDao.Properties.TypeId.eq(typeId),
                RecordSubTypeDao.Properties.Status.eq(0));
        queryBuilder.orderAsc(RecordSubTypeDao.Properties.OrderNum);

        List<RecordSubType> result = queryBuilder.list();
        if (result != null) {
            recordSubTypes.addAll(result);
        }
        return recordSubTypes;
    }

    /**
     * Returns the type's sub types with status 1, ordered by OrderNum.
     */
    public ArrayList<RecordSubType> getEnabledRecordSubTypes(long typeId) {
        ArrayList<RecordSubType> recordSubTypes = new ArrayList<>();

        QueryBuilder<RecordSubType> queryBuilder = getDaoSession().getRecordSubTypeDao().queryBuilder();
        queryBuilder.where(RecordSubTypeDao.Properties.TypeId.eq(typeId),
                RecordSubTypeDao.Properties.Status.eq(1));
        queryBuilder.orderAsc(RecordSubTypeDao.Properties.OrderNum);

        List<RecordSubType> result = queryBuilder.list();
        if (result != null) {
            recordSubTypes.addAll(result);
        }
        return recordSubTypes;
    }


    /**
     * Returns sub types of every type mixed together, ordered only by OrderNum.
     */
    public ArrayList<RecordSubType> getAllRecordSubTypes() {
        ArrayList<RecordSubType> recordSubTypes = new ArrayList<>();

        QueryBuilder<RecordSubType> queryBuilder = getDaoSession().getRecordSubTypeDao().queryBuilder();
        queryBuilder.orderAsc(RecordSubTypeDao.Properties.OrderNum);

        List<RecordSubType> result = queryBuilder.list();
        if (result != null) {
            recordSubTypes.addAll(result);
        }
        return recordSubTypes;
    }


    /**
     * Returns one type's records of the day sorted by StartTime as text. Zero-padded times such as
     * "09:30" sort in clock order, which the first and last checks in getRecordsOfDay depend on.
     */
    public ArrayList<Record> getRecordsOfDayByType(int year, int month, int day, long typeId) {
        ArrayList<Record> records = new ArrayList<>();
        QueryBuilder<Record> queryBuilder = getDaoSession().getRecordDao().queryBuilder();
        queryBuilder.where(RecordDao.Properties.Year.eq(year),
                RecordDao.Properties.Month.eq(month),
                RecordDao.Properties.Day.eq(day),
                RecordDao.Properties.TypeId.eq(typeId));
        queryBuilder.orderAsc(RecordDao.Properties.StartTime);
        List<Record> oneDayRecords = queryBuilder.list();
        if (oneDayRecords != null) {
            records.addAll(oneDayRecords);
        }
        return records;
    }

    /**
     * Builds the day list that the cross-midnight totals rely on. A day's last record that ends at
     * "24:00" is dropped, because its minutes are counted with the next day. If the first
     * remaining record starts at "00:00", the previous day's last record of the same type is
     * attached to it as preRecord, but only when that record ends at "24:00". Example: yesterday
     * 23:00-24:00 and today 00:00-01:30 are linked, so callers add 60 and 90.
     */
    public ArrayList<Record> getRecordsOfDay(int year, int month, int day, long typeId) {
        ArrayList<Record> records = new ArrayList<>();
        ArrayList<Record> oneDayRecords = getRecordsOfDayByType(year, month, day, typeId);

        int lastTimePos = oneDayRecords.size() -1;
        if(oneDayRecords.size() > 0 && "24:00".equals(oneDayRecords.get(lastTimePos).getEndTime())) {
            oneDayRecords.remove(lastTimePos);
        }


        records.addAll(oneDayRecords);

        if(records.size() > 0 && "00:00".equals(records.get(0).getStartTime())) {
            //if first record is the same day's 00:00
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.set(Calendar.YEAR, year);
            // Calendar months count from 0, hence month - 1 here and + 1 when the previous day's
            // month is read back.
            startCalendar.set(Calendar.MONTH, month - 1);
            startCalendar.set(Calendar.DAY_OF_MONTH, day);

            // add rolls over months and years, so day 1 of month 3 steps back to the last day of
            // month 2.
            startCalendar.add(Calendar.DATE, -1);
            ArrayList<Record> preRecords =  getRecordsOfDayByType(startCalendar.get(Calendar.YEAR),
                    startCalendar.get(Calendar.MONTH) + 1, startCalendar.get(Calendar.DAY_OF_MONTH),
                    typeId);
            if (preRecords.size() > 0) {
                Record firstRecord = preRecords.get(preRecords.size() - 1);
                String day1 = firstRecord.getEndTime();
                if ("24:00".equals(day1)) {
                    //if previous day last records ending time is 24:00
                    Record nextFirsRecord = records.get(0);
                    // The link exists only on the returned object; this method does not save it.
                    nextFirsRecord.preRecord = firstRecord;

                }
            }
        }
        return records;
    }

    public ArrayList<Record> getRecordsOrderedByDate() {
        // The sort key is year followed by month and day, each padded to two digits. 0||month
        // prefixes a zero, and substr from position length(month) keeps the last two characters:
        // month 3 gives "03" and month 12 gives "012", which becomes "12". The same expression is
        // the date key in every range query below.
        String day = "year||substr(0||month,length(month),2)||substr(0||day,length(day),2)";

        ArrayList<Record> records = new ArrayList<>();

        QueryBuilder<Record> queryBuilder = getDaoSession().getRecordDao().queryBuilder();
        queryBuilder.orderRaw(day + ", " + RecordDao.Properties.StartTime.columnName);
        List<Record> result = queryBuilder.list();
        if (result != null) {
            records.addAll(result);
        }

        return records;
    }

    /**
     * Returns every type's records for the day in StartTime order. There is no cross-midnight
     * handling here, unlike getRecordsOfDay.
     */
    public ArrayList<Record> getRecordsOnDate(int year, int month, int day) {
        //detach the cached records before querying
        getDaoSession().getRecordDao().detachAll();

        ArrayList<Record> records = new ArrayList<>();
        QueryBuilder<Record> queryBuilder = getDaoSession().getRecordDao().queryBuilder();

        queryBuilder.where(RecordDao.Properties.Year.eq(year),
                RecordDao.Properties.Month.eq(month),
                RecordDao.Properties.Day.eq(day));
        queryBuilder.orderAsc(RecordDao.Properties.StartTime);

        List<Record> todayRecords = queryBuilder.list();
        if(todayRecords != null) {
            records.addAll(todayRecords);
        }
        return records;
    }

    /**
     * Orders the day's records by EndTime as text, latest first, so "24:00" comes before "23:59".
     */
    public ArrayList<Record> getRecordsEndOrdered(int year, int month, int day) {
        ArrayList<Record> records = new ArrayList<>();
        QueryBuilder<Record> queryBuilder = getDaoSession().getRecordDao().queryBuilder();

        queryBuilder.where(RecordDao.Properties.Year.eq(year), RecordDao.Properties.Month.eq(month),
                RecordDao.Properties.Day.eq(day));
        queryBuilder.orderDesc(RecordDao.Properties.EndTime);
        List<Record> result = queryBuilder.list();
        if (result != null) {
            records.addAll(result);
        }

        return records;
    }


    public ArrayList<RecordAccumulate> getTypeAccumulatesBetween(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        // Filters inclusively on the padded year-month-day key against bounds from
        // DateFormatUtil.formatDateCompact. The comparison is between strings, so it follows
        // calendar order only when those bounds have the same year, two-digit month, two-digit day
        // shape.
        String condition = " where year||substr(0||month,length(month),2)||substr(0||day,length(day),2)" + ">=? and " +
                "year||substr(0||month,length(month),2)||substr(0||day,length(day),2)" + "<=?";

        String timeSelector = " sum(" + RecordDao.Properties.IntervalMinites.columnName + ") as totalMinites ," + RecordDao.Properties.TypeId.columnName;
        String groupCondition = " group by " + RecordDao.Properties.TypeId.columnName;

        ArrayList<RecordAccumulate> accumulates = new ArrayList<>();
        String SQL_TIME_ACCUMULATE = "select" + timeSelector + " from record" + condition + groupCondition + " order by totalMinites desc";
        // The three placeholders are bound in order: start key, end key, and then, in the variants
        // below, type and sub type ids.
        Cursor cursor = getDaoSession().getDatabase().rawQuery(SQL_TIME_ACCUMULATE, new String[]{DateFormatUtil.formatDateCompact(startYear, startMonth, startDay), DateFormatUtil.formatDateCompact(endYear, endMonth, endDay)});

        while (cursor.moveToNext()) {
            int totalMinites = cursor.getInt(0);
            long typeId = cursor.getLong(1);

            RecordAccumulate recordAccumulate = new RecordAccumulate();
            recordAccumulate.setTotalMinites(totalMinites);
            recordAccumulate.setTypeId(typeId);
            if(recordAccumulate.getTypeId() == -1) {
                deleteRecordsByType(recordAccumulate.getTypeId());
            } else {
                accumulates.add(recordAccumulate);
            }
        }

        cursor.close();
        return accumulates;
    }


    /**
     * Returns one total for one type over the range. The single aggregate row sets the type id
     * even when no record matches.
     */
    public RecordAccumulate getTypeAccumulateBetweenDates(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, long recordType) {
        String condition = " where year||substr(0||month,length(month),2)||substr(0||day,length(day),2)" + ">=? and " +
                "year||substr(0||month,length(month),2)||substr(0||day,length(day),2)" + "<=? and " + RecordDao.Properties.TypeId.columnName + "=?";

        String timeSelector = " sum(" + RecordDao.Properties.IntervalMinites.columnName + ") as totalMinites";
        RecordAccumulate recordAccumulate = new RecordAccumulate();
        String SQL_TIME_ACCUMULATE = "select" + timeSelector + " from record" + condition;
        Cursor cursor = getDaoSession().getDatabase().rawQuery(SQL_TIME_ACCUMULATE, new String[]{DateFormatUtil.formatDateCompact(startYear, startMonth, startDay), DateFormatUtil.formatDateCompact(endYear, endMonth, endDay),
                String.valueOf(recordType)});

        while (cursor.moveToNext()) {
            recordAccumulate.setTotalMinites(cursor.getInt(0));
            recordAccumulate.setTypeId(recordType);
        }

        cursor.close();
        return recordAccumulate;
    }


    /**
     * Returns one entry per day that has records of the type within the range, oldest first; days
     * without records are absent. Column 1 (type_id) is selected but not read, and year, month and
     * day come from columns 2 to 4.
     */
    public ArrayList<RecordAccumulate> getTypeDailyAccumulateBetweenDates(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, long recordType) {
        String condition = " where year||substr(0||month,length(month),2)||substr(0||day,length(day),2)" + ">=? and " +
                "year||substr(0||month,length(month),2)||substr(0||day,length(day),2)" + "<=? " +
                " and " + "type_id" + "=?";

        String timeSelector = " sum(" + RecordDao.Properties.IntervalMinites.columnName + ") as totalMinites ," + RecordDao.Properties.TypeId.columnName + "," +
                RecordDao.Properties.Year.columnName + "," + RecordDao.Properties.Month.columnName + "," + RecordDao.Properties.Day.columnName;
        String groupCondition = " group by " + RecordDao.Properties.Year.columnName + "," + RecordDao.Properties.Month.columnName + ","
                + RecordDao.Properties.Day.columnName;
        String orderCondition = " order by " + RecordDao.Properties.Year.columnName + " asc,"
                + RecordDao.Properties.Month.columnName + " asc,"
                + RecordDao.Properties.Day.columnName + " asc";

        ArrayList<RecordAccumulate> accumulates = new ArrayList<>();

        String SQL_TIME_ACCUMULATE = "select" + timeSelector + " from record" + condition + groupCondition + orderCondition;
        Cursor cursor = getDaoSession().getDatabase().rawQuery(SQL_TIME_ACCUMULATE, new String[]{DateFormatUtil.formatDateCompact(startYear, startMonth, startDay), DateFormatUtil.formatDateCompact(endYear, endMonth, endDay),
            String.valueOf(recordType)});

        while (cursor.moveToNext()) {
            int totalMinites = cursor.getInt(0);
            RecordAccumulate recordAccumulate = new RecordAccumulate();
            recordAccumulate.setTotalMinites(totalMinites);
            recordAccumulate.setTypeId(recordType);

            int year = cursor.getInt(2);
            int month = cursor.getInt(3);
            int day = cursor.getInt(4);

            recordAccumulate.setYear(year);
            recordAccumulate.setMonth(month);
            recordAccumulate.setDay(day);


            if(recordAccumulate.getTypeId() == -1) {
                deleteRecordsByType(recordAccumulate.getTypeId());
            } else {
                accumulates.add(recordAccumulate);
            }
        }

        cursor.close();
        return accumulates;
    }



    /**
     * Returns one total for a type and sub type over the range. Unlike
     * getTypeAccumulateBetweenDates, the type id is not set on the result.
     */
    public RecordAccumulate getSubTypeAccumulateBetweenDates
            (int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, long recordType, long subTypeId) {
        String condition = " where year||substr(0||month,length(month),2)||substr(0||day,length(day),2)" + ">=? and " +
                "year||substr(0||month,length(month),2)||substr(0||day,length(day),2)" + "<=? and " + RecordDao.Properties.TypeId.columnName + "=? and "
                + RecordDao.Properties.SubTypeId.columnName + "=?";

        String timeSelector = " sum(" + RecordDao.Properties.IntervalMinites.columnName + ") as totalMinites";
        RecordAccumulate recordAccumulate = new RecordAccumulate();
        String SQL_TIME_ACCUMULATE = "select" + timeSelector + " from record" + condition;
        Cursor cursor = getDaoSession().getDatabase().rawQuery(SQL_TIME_ACCUMULATE, new String[]{DateFormatUtil.formatDateCompact(startYear, startMonth, startDay), DateFormatUtil.formatDateCompact(endYear, endMonth, endDay),
                String.valueOf(recordType), String.valueOf(subTypeId)});

        while (cursor.moveToNext()) {
            recordAccumulate.setTotalMinites(cursor.getInt(0));
        }

        cursor.close();
        return recordAccumulate;
    }

    //the sub type lines, to get the daily accumulates for one subtype
    public ArrayList<RecordAccumulate> getSubTypeAccumulatesBetween(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, long subTypeId) {
        // The filter does not restrict type_id, so records of any type that carry this sub type id
        // are summed. The sub type id is stored in each entry's typeId field, days come back
        // oldest first, and no -1 purge runs here.
        String condition = " where year||substr(0||month,length(month),2)||substr(0||day,length(day),2)" + ">=? and " +
                "year||substr(0||month,length(month),2)||substr(0||day,length(day),2)" + "<=?  and "
                + RecordDao.Properties.SubTypeId.columnName + "=?";

        String timeSelector = " sum(" + RecordDao.Properties.IntervalMinites.columnName + ") as totalMinites ," +
                RecordDao.Properties.SubTypeId.columnName + "," +
                RecordDao.Properties.Year.columnName + "," + RecordDao.Properties.Month.columnName + "," + RecordDao.Properties.Day.columnName;
        String groupCondition = " group by " + RecordDao.Properties.Year.columnName + "," + RecordDao.Properties.Month.columnName + ","
                + RecordDao.Properties.Day.columnName;
        String orderCondition = " order by " + RecordDao.Properties.Year.columnName + " asc,"
                + RecordDao.Properties.Month.columnName + " asc,"
                + RecordDao.Properties.Day.columnName + " asc";

        ArrayList<RecordAccumulate> accumulates = new ArrayList<>();

        String SQL_TIME_ACCUMULATE = "select" + timeSelector + " from record" + condition + groupCondition + orderCondition;
        Cursor cursor = getDaoSession().getDatabase().rawQuery(SQL_TIME_ACCUMULATE, new String[]{DateFormatUtil.formatDateCompact(startYear, startMonth, startDay), DateFormatUtil.formatDateCompact(endYear, endMonth, endDay),
                String.valueOf(subTypeId)});

        while (cursor.moveToNext()) {
            int totalMinites = cursor.getInt(0);
            RecordAccumulate recordAccumulate = new RecordAccumulate();
            recordAccumulate.setTotalMinites(totalMinites);
            recordAccumulate.setTypeId(subTypeId);

            int year = cursor.getInt(2);
            int month = cursor.getInt(3);
            int day = cursor.getInt(4);

            recordAccumulate.setYear(year);
            recordAccumulate.setMonth(month);
            recordAccumulate.setDay(day);

            accumulates.add(recordAccumulate);
        }

        cursor.close();
        return accumulates;
    }


    /**
     * Returns one entry per day and type over the whole table, newest day first. Column 2 is the
     * padded date-key expression, stored through setDate.
     */
    public ArrayList<RecordAccumulate> getDailyAccumulatesAll() {
        String timeSelector = " sum(" + RecordDao.Properties.IntervalMinites.columnName + ") as totalMinites ," + RecordDao.Properties.TypeId.columnName
                + ",year||substr(0||month,length(month),2)||substr(0||day,length(day),2)";

        String groupCondition = " group by year||substr(0||month,length(month),2)||substr(0||day,length(day),2),"
                + RecordDao.Properties.TypeId.columnName;

        String orderCondition = " order by year||substr(0||month,length(month),2)||substr(0||day,length(day),2)" + " desc";

        ArrayList<RecordAccumulate> accumulates = new ArrayList<>();

        String SQL_DAY_ACCUMULATE = "select" + timeSelector + " from record" + groupCondition + orderCondition;
        // The statement has no placeholders, so no arguments are bound.
        Cursor cursor = getDaoSession().getDatabase().rawQuery(SQL_DAY_ACCUMULATE, null);

        while (cursor.moveToNext()) {
            int totalMinites = cursor.getInt(0);
            long typeId = cursor.getLong(1);
            String dayString = cursor.getString(2);

            RecordAccumulate recordAccumulate = new RecordAccumulate();
            recordAccumulate.setTotalMinites(totalMinites);
            recordAccumulate.setTypeId(typeId);
            recordAccumulate.setDate(dayString);

            if(recordAccumulate.getTypeId() == -1) {
                deleteRecordsByType(recordAccumulate.getTypeId());
            } else {
                accumulates.add(recordAccumulate);
            }
        }

        cursor.close();
        return accumulates;
    }

    /**
     * Same as getDailyAccumulatesAll, restricted to one type, so each day has at most one entry.
     */
    public ArrayList<RecordAccumulate> getDailyAccumulatesByType(long typeId) {
        String timeSelector = " sum(" + RecordDao.Properties.IntervalMinites.columnName + ") as totalMinites ," + RecordDao.Properties.TypeId.columnName
                + ",year||substr(0||month,length(month),2)||substr(0||day,length(day),2)";

        String condition = " where " + RecordDao.Properties.TypeId.columnName + "=?";

        String groupCondition = " group by year||substr(0||month,length(month),2)||substr(0||day,length(day),2),"
                + RecordDao.Properties.TypeId.columnName;

        String orderCondition = " order by year||substr(0||month,length(month),2)||substr(0||day,length(day),2)" + " desc";

        ArrayList<RecordAccumulate> accumulates = new ArrayList<>();

        String SQL_DAY_ACCUMULATE = "select" + timeSelector + " from record" + condition + groupCondition + orderCondition;
        Cursor cursor = getDaoSession().getDatabase().rawQuery(SQL_DAY_ACCUMULATE, new String[]{String.valueOf(typeId)});

        while (cursor.moveToNext()) {
            int totalMinites = cursor.getInt(0);
            long mTypeId = cursor.getLong(1);
            String dayString = cursor.getString(2);


            RecordAccumulate recordAccumulate = new RecordAccumulate();
            recordAccumulate.setTotalMinites(totalMinites);
            recordAccumulate.setTypeId(mTypeId);
            recordAccumulate.setDate(dayString);

            if(recordAccumulate.getTypeId() == -1) {
                deleteRecordsByType(recordAccumulate.getTypeId());
            } else {
                accumulates.add(recordAccumulate);
            }
        }

        cursor.close();
        return accumulates;
    }

    /**
     * Filters on both type and sub type but groups by day and type_id, so each day gets one entry
     * whose typeId holds the type, not the sub type.
     */
    public ArrayList<RecordAccumulate> getDailyAccumulatesBySubType(long typeId, long subTypeId) {
        String timeSelector = " sum(" + RecordDao.Properties.IntervalMinites.columnName + ") as totalMinites ," + RecordDao.Properties.TypeId.columnName
                + ",year||substr(0||month,length(month),2)||substr(0||day,length(day),2)";

        String condition = " where " + RecordDao.Properties.TypeId.columnName + "=? and " + RecordDao.Properties.SubTypeId.columnName + "=?";

        String groupCondition = " group by year||substr(0||month,length(month),2)||substr(0||day,length(day),2),"
                + RecordDao.Properties.TypeId.columnName;

        String orderCondition = " order by year||substr(0||month,length(month),2)||substr(0||day,length(day),2)" + " desc";

        ArrayList<RecordAccumulate> accumulates = new ArrayList<>();

        String SQL_DAY_ACCUMULATE = "select" + timeSelector + " from record" + condition + groupCondition + orderCondition;
        Cursor cursor = getDaoSession().getDatabase().rawQuery(SQL_DAY_ACCUMULATE, new String[]{String.valueOf(typeId), String.valueOf(subTypeId)});

        while (cursor.moveToNext()) {
            int totalMinites = cursor.getInt(0);
            long mTypeId = cursor.getLong(1);
            String dayString = cursor.getString(2);


            RecordAccumulate recordAccumulate = new RecordAccumulate();
            recordAccumulate.setTotalMinites(totalMinites);
            recordAccumulate.setTypeId(mTypeId);
            recordAccumulate.setDate(dayString);

            if(recordAccumulate.getTypeId() == -1) {
                deleteRecordsByType(recordAccumulate.getTypeId());
            } else {
                accumulates.add(recordAccumulate);
            }
        }

        cursor.close();
        return accumulates;
    }


    /**
     * Returns day-of-month totals for one type, latest day first. Year and month are copied from
     * the arguments, so each entry already carries the full date that computeTotalMinites needs.
     * The -1 check is true only when this is called with typeId -1, and then every row purges and
     * nothing is returned.
     */
    public ArrayList<RecordAccumulate> getDayAccumulatesOfMonth(int year, int month, long typeId) {
        String timeSelector = " sum(" + RecordDao.Properties.IntervalMinites.columnName + ") as totalMinites ," + RecordDao.Properties.TypeId.columnName + "," +
                RecordDao.Properties.Day.columnName;
        String condition = " where " + RecordDao.Properties.Year.columnName + "=? and " + RecordDao.Properties.Month.columnName + "=? and "
                + RecordDao.Properties.TypeId.columnName + "=?";

        String groupCondition = " group by " + RecordDao.Properties.Day.columnName;
        String orderCondition = " order by " + RecordDao.Properties.Day.columnName + " desc";

        ArrayList<RecordAccumulate> accumulates = new ArrayList<>();
        String SQL_MONTH_ACCUMULATE = "select" + timeSelector + " from record" + condition + groupCondition + orderCondition;
        Cursor cursor = getDaoSession().getDatabase().rawQuery(SQL_MONTH_ACCUMULATE, new String[]{String.valueOf(year), String.valueOf(month),
                String.valueOf(typeId)});
        while (cursor.moveToNext()) {
            int totalMinites = cursor.getInt(0);
            int day = cursor.getInt(2);

            RecordAccumulate recordAccumulate = new RecordAccumulate();
            recordAccumulate.setTotalMinites(totalMinites);
            recordAccumulate.setTypeId(typeId);
            recordAccumulate.setYear(year);
            recordAccumulate.setMonth(month);
            recordAccumulate.setDay(day);

            if(recordAccumulate.getTypeId() == -1) {
                deleteRecordsByType(recordAccumulate.getTypeId());
            } else {
                accumulates.add(recordAccumulate);
            }
        }

        cursor.close();
        return accumulates;
    }


    /**
     * Returns per-type totals for one month, largest first, with type -1 purged.
     */
    public ArrayList<RecordAccumulate> getMonthlyAccumulates(int year, int month ) {
        String timeSelector = " sum(" + RecordDao.Properties.IntervalMinites.columnName + ") as totalMinites ," + RecordDao.Properties.TypeId.columnName;
        String condition = " where year=? and month=?";

        String groupCondition = " group by " + RecordDao.Properties.TypeId.columnName;

        ArrayList<RecordAccumulate> accumulates = new ArrayList<>();
        String SQL_MONTH_ACCUMULATE = "select" + timeSelector + " from record" + condition + groupCondition + " order by totalMinites desc";
        Cursor cursor = getDaoSession().getDatabase().rawQuery(SQL_MONTH_ACCUMULATE, new String[]{String.valueOf(year), String.valueOf(month)});
        while (cursor.moveToNext()) {
            int totalMinites = cursor.getInt(0);
            long typeId = cursor.getLong(1);

            RecordAccumulate recordAccumulate = new RecordAccumulate();
            recordAccumulate.setTotalMinites(totalMinites);
            recordAccumulate.setTypeId(typeId);


            if(recordAccumulate.getTypeId() == -1) {
                deleteRecordsByType(recordAccumulate.getTypeId());
            } else {
                accumulates.add(recordAccumulate);
            }
        }

        cursor.close();
        return accumulates;
    }

    /**
     * Returns per-type totals for one year, largest first, with type -1 purged.
     */
    public ArrayList<RecordAccumulate> getYearAccumulates(int year) {
        String timeSelector = " sum(" + RecordDao.Properties.IntervalMinites.columnName + ") as totalMinites ," + RecordDao.Properties.TypeId.columnName;

        String groupCondition = " group by " + RecordDao.Properties.TypeId.columnName;

        ArrayList<RecordAccumulate> accumulates = new ArrayList<>();
        String SQL_YEAR_ACCUMULATE = "select" + timeSelector + " from record where year=?" + groupCondition + " order by totalMinites desc";
        Cursor cursor = getDaoSession().getDatabase().rawQuery(SQL_YEAR_ACCUMULATE, new String[]{String.valueOf(year)});
        while (cursor.moveToNext()) {
            int totalMinites = cursor.getInt(0);
            long typeId = cursor.getLong(1);

            RecordAccumulate recordAccumulate = new RecordAccumulate();
            recordAccumulate.setTotalMinites(totalMinites);
            recordAccumulate.setTypeId(typeId);

            if(recordAccumulate.getTypeId() == -1) {
                deleteRecordsByType(recordAccumulate.getTypeId());
            } else {
                accumulates.add(recordAccumulate);
            }
        }

        cursor.close();
        return accumulates;
    }

    /**
     * Groups one type's records of the month by sub_type_id, read back as text. NULL or empty
     * becomes -1 in the typeId field, and any other value goes through Long.parseLong, which
     * throws NumberFormatException on non-numeric text. No purge runs here, so the -1 entry stands
     * for records without a sub type.
     */
    public ArrayList<RecordAccumulate> getSubTypeAccumulatesOfMonth(int year, int month, long typeId) {
        String timeSelector = " sum(" + RecordDao.Properties.IntervalMinites.columnName + ") as totalMinites ," +
                RecordDao.Properties.SubTypeId.columnName;
        String condition = " where year=? and month=? and " + RecordDao.Properties.TypeId.columnName + "=?";

        String groupCondition = " group by " + RecordDao.Properties.SubTypeId.columnName;

        ArrayList<RecordAccumulate> accumulates = new ArrayList<>();
        String SQL_MONTH_ACCUMULATE = "select" + timeSelector + " from record" + condition + groupCondition + " order by totalMinites desc";
        Cursor cursor = getDaoSession().getDatabase().rawQuery(SQL_MONTH_ACCUMULATE, new String[]{String.valueOf(year), String.valueOf(month),
                String.valueOf(typeId)});
        while (cursor.moveToNext()) {
            int totalMinites = cursor.getInt(0);
            String subTypeIdString = cursor.getString(1);

            RecordAccumulate recordAccumulate = new RecordAccumulate();
            recordAccumulate.setTotalMinites(totalMinites);
            if(TextUtils.isEmpty(subTypeIdString)) {
                recordAccumulate.setTypeId(-1);
            } else {
                recordAccumulate.setTypeId(Long.parseLong(subTypeIdString));
            }

            accumulates.add(recordAccumulate);
        }

        cursor.close();
        return accumulates;
    }

    /**
     * Same grouping and -1 mapping as getSubTypeAccumulatesOfMonth, for a single day.
     */
    public ArrayList<RecordAccumulate> getSubTypeAccumulatesOfDay(int year, int month, int day, long typeId) {
        String timeSelector = " sum(" + RecordDao.Properties.IntervalMinites.columnName + ") as totalMinites ," +
                RecordDao.Properties.SubTypeId.columnName;
        String condition = " where year=? and month=? and day=? and " + RecordDao.Properties.TypeId.columnName + "=?";

        String groupCondition = " group by " + RecordDao.Properties.SubTypeId.columnName;

        ArrayList<RecordAccumulate> accumulates = new ArrayList<>();
        String SQL_MONTH_ACCUMULATE = "select" + timeSelector + " from record" + condition + groupCondition + " order by totalMinites desc";
        Cursor cursor = getDaoSession().getDatabase().rawQuery(SQL_MONTH_ACCUMULATE, new String[]{String.valueOf(year), String.valueOf(month),
                String.valueOf(day), String.valueOf(typeId)});
        while (cursor.moveToNext()) {
            int totalMinites = cursor.getInt(0);
            String subTypeIdString = cursor.getString(1);

            RecordAccumulate recordAccumulate = new RecordAccumulate();
            recordAccumulate.setTotalMinites(totalMinites);
            if(TextUtils.isEmpty(subTypeIdString)) {
                recordAccumulate.setTypeId(-1);
            } else {
                recordAccumulate.setTypeId(Long.parseLong(subTypeIdString));
            }

            accumulates.add(recordAccumulate);
        }

        cursor.close();
        return accumulates;
    }

    /**
     * Same grouping and -1 mapping as getSubTypeAccumulatesOfMonth, over an inclusive date-key
     * range, largest first.
     */
    public ArrayList<RecordAccumulate> getSubTypeAccumulatesByRange(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, long typeId) {
        String condition = " where year||substr(0||month,length(month),2)||substr(0||day,length(day),2)" + ">=? and " +
                "year||substr(0||month,length(month),2)||substr(0||day,length(day),2)" + "<=? and " + RecordDao.Properties.TypeId.columnName + "=?";

        String timeSelector = " sum(" + RecordDao.Properties.IntervalMinites.columnName + ") as totalMinites ," +
                RecordDao.Properties.SubTypeId.columnName;
        String groupCondition = " group by " + RecordDao.Properties.SubTypeId.columnName;
        String orderCondition = " order by totalMinites desc";

        ArrayList<RecordAccumulate> accumulates = new ArrayList<>();
        String SQL_TIME_ACCUMULATE = "select" + timeSelector + " from record" + condition + groupCondition + orderCondition;
        Cursor cursor = getDaoSession().getDatabase().rawQuery(SQL_TIME_ACCUMULATE, new String[]{DateFormatUtil.formatDateCompact(startYear, startMonth, startDay), DateFormatUtil.formatDateCompact(endYear, endMonth, endDay),
                String.valueOf(typeId)});

        while (cursor.moveToNext()) {
            int totalMinites = cursor.getInt(0);
            String subTypeIdString = cursor.getString(1);

            RecordAccumulate recordAccumulate = new RecordAccumulate();
            recordAccumulate.setTotalMinites(totalMinites);
            if(TextUtils.isEmpty(subTypeIdString)) {
                recordAccumulate.setTypeId(-1);
            } else {
                recordAccumulate.setTypeId(Long.parseLong(subTypeIdString));
            }

            accumulates.add(recordAccumulate);
        }

        cursor.close();
        return accumulates;
    }

    /**
     * Returns one total for a type and sub type over the range. The type id is set only when the
     * single aggregate row is read, which happens even when no record matches.
     */
    public RecordAccumulate getSubTypeAccumulateBetween(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, long typeId, long subTypeId) {
        String condition = " where year||substr(0||month,length(month),2)||substr(0||day,length(day),2)" + ">=? and " +
                "year||substr(0||month,length(month),2)||substr(0||day,length(day),2)" + "<=? and " + RecordDao.Properties.TypeId.columnName + "=? and "
                + RecordDao.Properties.SubTypeId.columnName + "=?";

        String timeSelector = " sum(" + RecordDao.Properties.IntervalMinites.columnName + ") as totalMinites";

        RecordAccumulate accumulate = new RecordAccumulate();
        String SQL_SUB_TYPE_ACCUMULATE = "select" + timeSelector + " from record" + condition;
        Cursor cursor = getDaoSession().getDatabase().rawQuery(SQL_SUB_TYPE_ACCUMULATE, new String[]{DateFormatUtil.formatDateCompact(startYear, startMonth, startDay), DateFormatUtil.formatDateCompact(endYear, endMonth, endDay),
                String.valueOf(typeId), String.valueOf(subTypeId)});

        while (cursor.moveToNext()) {
            int totalMinites = cursor.getInt(0);

            accumulate.setTotalMinites(totalMinites);
            accumulate.setTypeId(typeId);
        }

        cursor.close();
        return accumulate;
    }


    /**
     * Same grouping and -1 mapping as getSubTypeAccumulatesOfMonth, for a whole year.
     */
    public ArrayList<RecordAccumulate> getSubTypeAccumulatesOfYear(int year, long typeId) {
        String timeSelector = " sum(" + RecordDao.Properties.IntervalMinites.columnName + ") as totalMinites ," +
                RecordDao.Properties.SubTypeId.columnName;
        String condition = " where year=? and " + RecordDao.Properties.TypeId.columnName + "=?";

        String groupCondition = " group by " + RecordDao.Properties.SubTypeId.columnName;

        ArrayList<RecordAccumulate> accumulates = new ArrayList<>();
        String SQL_MONTH_ACCUMULATE = "select" + timeSelector + " from record" + condition + groupCondition + " order by totalMinites desc";
        Cursor cursor = getDaoSession().getDatabase().rawQuery(SQL_MONTH_ACCUMULATE, new String[]{String.valueOf(year),
                String.valueOf(typeId)});
        while (cursor.moveToNext()) {
            int totalMinites = cursor.getInt(0);
            String subTypeIdString = cursor.getString(1);

            RecordAccumulate recordAccumulate = new RecordAccumulate();
            recordAccumulate.setTotalMinites(totalMinites);
            if(TextUtils.isEmpty(subTypeIdString)) {
                recordAccumulate.setTypeId(-1);
            } else {
                recordAccumulate.setTypeId(Long.parseLong(subTypeIdString));
            }

            accumulates.add(recordAccumulate);
        }

        cursor.close();
        return accumulates;
    }


    /**
     * Returns month totals of one type within a year, latest month first; months without records
     * are absent.
     */
    public ArrayList<RecordAccumulate> getMonthAccumulates(int year, long typeId) {
        String timeSelector = " sum(" + RecordDao.Properties.IntervalMinites.columnName + ") as totalMinites ," + RecordDao.Properties.TypeId.columnName
            + "," + RecordDao.Properties.Month.columnName;
        String condition = " where " + RecordDao.Properties.Year.columnName + "=? and " + RecordDao.Properties.TypeId.columnName + "=?";

        String groupCondition = " group by " + RecordDao.Properties.Month.columnName;
        String orderCondtion = " order by " + RecordDao.Properties.Month.columnName + " desc";

        ArrayList<RecordAccumulate> accumulates = new ArrayList<>();
        String SQL_MONTH_ACCUMULATE = "select" + timeSelector + " from record" + condition + groupCondition + orderCondtion;
        Cursor cursor = getDaoSession().getDatabase().rawQuery(SQL_MONTH_ACCUMULATE, new String[]{String.valueOf(year),
                String.valueOf(typeId)});
        while (cursor.moveToNext()) {
            int totalMinites = cursor.getInt(0);
            int month = cursor.getInt(2);

            RecordAccumulate recordAccumulate = new RecordAccumulate();
            recordAccumulate.setTotalMinites(totalMinites);
            recordAccumulate.setTypeId(typeId);
            recordAccumulate.setMonth(month);

            if(recordAccumulate.getTypeId() == -1) {
                deleteRecordsByType(recordAccumulate.getTypeId());
            } else {
                accumulates.add(recordAccumulate);
            }
        }

        cursor.close();
        return accumulates;
    }

    /**
     * Returns one total for one type on one day. The aggregate row always exists, so the type id
     * is set even when the day has no records.
     */
    public RecordAccumulate getDayAccumulateByType(long typeId, int year, int month, int day) {
        String timeSelector = " sum(" + RecordDao.Properties.IntervalMinites.columnName + ") as totalMinites";

        RecordAccumulate accumulate = new RecordAccumulate();
        String SQL_MONTH_ACCUMULATE = "select" + timeSelector + " from record where year=? and month=? and day=? and type_id=?";
        Cursor cursor = getDaoSession().getDatabase().rawQuery(SQL_MONTH_ACCUMULATE, new String[]{String.valueOf(year),
                String.valueOf(month), String.valueOf(day), String.valueOf(typeId)});
        if (cursor.moveToNext()) {
            int totalMinites = cursor.getInt(0);

            accumulate.setTotalMinites(totalMinites);
            accumulate.setTypeId(typeId);
        }

        cursor.close();
        return accumulate;
    }

    /**
     * Selects sub_type_id next to the sum but reads only the sum, and leaves the type id unset on
     * the result.
     */
    public RecordAccumulate getSubTypeDayAccumulate(int year, int month, int day, long typeId, long subTypeId) {
        String timeSelector = " sum(" + RecordDao.Properties.IntervalMinites.columnName + ") as totalMinites ," +
                RecordDao.Properties.SubTypeId.columnName;
        String condition = " where year=? and month=? and day=? and " + RecordDao.Properties.TypeId.columnName + "=? and " +
                RecordDao.Properties.SubTypeId.columnName + "=?";

        RecordAccumulate recordAccumulate = new RecordAccumulate();
        String SQL_MONTH_ACCUMULATE = "select" + timeSelector + " from record" + condition;
        Cursor cursor = getDaoSession().getDatabase().rawQuery(SQL_MONTH_ACCUMULATE, new String[]{String.valueOf(year), String.valueOf(month),
                String.valueOf(day), String.valueOf(typeId), String.valueOf(subTypeId)});

        if (cursor.moveToNext()) {
            recordAccumulate.setTotalMinites(cursor.getInt(0));
        }

        cursor.close();
        return recordAccumulate;
    }


    /**
     * Same as getSubTypeDayAccumulate but over a whole month. The loop reads the single aggregate
     * row once.
     */
    public RecordAccumulate getMonthSubTypeAccumulate(int year, int month, long typeId, long subTypeId) {
        String timeSelector = " sum(" + RecordDao.Properties.IntervalMinites.columnName + ") as totalMinites ," +
                RecordDao.Properties.SubTypeId.columnName;
        String condition = " where year=? and month=? and " + RecordDao.Properties.TypeId.columnName + "=? and " +
                RecordDao.Properties.SubTypeId.columnName + "=?";

        RecordAccumulate recordAccumulate = new RecordAccumulate();
        String SQL_MONTH_ACCUMULATE = "select" + timeSelector + " from record" + condition;
        Cursor cursor = getDaoSession().getDatabase().rawQuery(SQL_MONTH_ACCUMULATE, new String[]{String.valueOf(year), String.valueOf(month),
                String.valueOf(typeId), String.valueOf(subTypeId)});

        while (cursor.moveToNext()) {
            recordAccumulate.setTotalMinites(cursor.getInt(0));
        }

        cursor.close();
        return recordAccumulate;
    }

    //================================= Accumulate END===========================

    //=====================================RECORD TYPE START==========================
    public void updateRecordType(RecordType recordType) {
        // Updates by primary key. Disabling a type is done by changing its status text, which the
        // filters above read.
        getDaoSession().getRecordTypeDao().update(recordType);
    }
    public long insertRecordType(RecordType recordType) {
        // The sleep keeps the timestamp type ids of types created back to back apart. The caller's
        // TypeId is always overwritten.
        SystemClock.sleep(1);
        recordType.setTypeId(Calendar.getInstance().getTimeInMillis());
        return getDaoSession().getRecordTypeDao().insert(recordType);
    }

    public long insertRecordSubType(RecordSubType subType) {
        // Overwrites the id with the current millisecond time, with no sleep first, and writes
        // through insertOrReplace.
        subType.setId(Calendar.getInstance().getTimeInMillis());
        return getDaoSession().getRecordSubTypeDao().insertOrReplace(subType);
    }


    /**
     * Deletes only the RecordType row, by key. Records of that type are not touched here;
     * getRecordType deletes them if it is later asked for a type id that has no row.
     */
    public void deleteRecordType(long id) {
        getDaoSession().getRecordTypeDao().deleteByKey(id);
    }

    /**
     * Deletes only the sub type row. Records keep their sub_type_id until deleteRecordsBySubType
     * is called with it as text.
     */
    public void deleteRecordSubType(long subType) {
        getDaoSession().getRecordSubTypeDao().deleteByKey(subType);
    }

    /**
     * Returns all of the type's sub types whatever their status, ordered by OrderNum.
     */
    public ArrayList<RecordSubType> getRecordSubTypesByType(long typeId) {
        ArrayList<RecordSubType> subTypes = new ArrayList<>();

        QueryBuilder<RecordSubType> queryBuilder = getDaoSession().getRecordSubTypeDao().queryBuilder();
        queryBuilder.where(RecordSubTypeDao.Properties.TypeId.eq(typeId));
        queryBuilder.orderAsc(RecordSubTypeDao.Properties.OrderNum);

        List<RecordSubType> result = queryBuilder.list();
        if (result != null) {
            subTypes.addAll(result);
        }
        return subTypes;
    }

    //=====================================RECORD TYPE END==========================

    //=====================================DECDAY START==========================
    public ArrayList<DecDay> getDecDaysPage(final int currentPage, final int pageSize) {
        // Pages through every DecDay in OrderNum order, with pages counted from 1, so page 2 with
        // size 15 skips 15 rows.
        final int decCurrentPage = currentPage;
        final int deCPageSize = pageSize;

        ArrayList<DecDay> decDays = new ArrayList<>();
        QueryBuilder<DecDay> queryBuilder = getDaoSession().getDecDayDao().queryBuilder();


        queryBuilder.orderAsc(DecDayDao.Properties.OrderNum);

        queryBuilder.offset((decCurrentPage - 1) * deCPageSize);
        queryBuilder.limit(deCPageSize);

        decDays.addAll(queryBuilder.list());

        return decDays;
    }


    /**
     * Returns every DecDay, with no status or sync filter, in OrderNum order.
     */
    public ArrayList<DecDay> getDecDays() {
        ArrayList<DecDay> decDays = new ArrayList<>();
        QueryBuilder<DecDay> queryBuilder = getDaoSession().getDecDayDao().queryBuilder();

        queryBuilder.orderAsc(DecDayDao.Properties.OrderNum);
        decDays.addAll(queryBuilder.list());

        return decDays;
    }

    /**
     * Returns null when no DecDay has this id.
     */
    public DecDay getDecDay(long decDayId) {
        QueryBuilder<DecDay> queryBuilder = getDaoSession().getDecDayDao().queryBuilder();
        queryBuilder.where(DecDayDao.Properties.Id.eq(decDayId));

        return queryBuilder.unique();
    }


    public long insertDecDay(DecDay decDay) {
        // Always replaces the caller's id with the current millisecond time, with no sleep first,
        // then writes through insertOrReplace and returns the row id.
        long currentTimestamp = Calendar.getInstance().getTimeInMillis();
        decDay.id = currentTimestamp;
        return getDaoSession().getDecDayDao().insertOrReplace(decDay);
    }

    public void updateDecDay(DecDay decDay) {
        getDaoSession().getDecDayDao().update(decDay);
    }

    /**
     * Deletes by key; a missing id deletes nothing.
     */
    public void deleteDecDay(long decDayId) {
        getDaoSession().getDecDayDao().deleteByKey(decDayId);
    }
    //=====================================DECDAY END==========================
}
