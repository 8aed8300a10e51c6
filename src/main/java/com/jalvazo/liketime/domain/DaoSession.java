/*
 * Builds one set of greenDAO data-access objects over a single Database and hands them out through
 * getters. The constructor takes the prepared DaoConfig for each DAO class from the given map,
 * copies it and sets up the copy's identity scope. It then builds the DAO with that copy and this
 * session, and registers the DAO under its entity class with the base session. clear() walks the
 * same copies and empties their identity scopes, so the config fields are the state that
 * construction and clearing share.
 */
package com.jalvazo.liketime.domain;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of all DAOs for the current DB session.
 */
public class DaoSession extends AbstractDaoSession {
    
    /**
     * Each entity has a config field and a DAO field. This class only calls clone() on the entries
     * of the map it is given; initIdentityScope and clearIdentityScope are called on the clones it keeps here.
     */
    private final DaoConfig timePlanItemDaoConfig;
    /**
     * Config fields are blank finals, so Java requires the constructor to assign every one of them
     * exactly once; a new config field that the constructor does not assign stops the class from
     * compiling.
     */
    private final DaoConfig noteGroupDaoConfig;
    private final DaoConfig todoTargetDaoConfig;

    private final DaoConfig dayCardDaoConfig;
    private final DaoConfig recordTypeDaoConfig;

    private final DaoConfig timePlanDaoConfig;
    private final DaoConfig actionRecordDaoConfig;
    private final DaoConfig reminderDaoConfig;
    private final DaoConfig memoTodoRecordDaoConfig;
    private final DaoConfig recordSubTypeDaoConfig;

    private final DaoConfig nutMedalDaoConfig;
    private final DaoConfig noteDaoConfig;
    private final DaoConfig memoTodoGroupDaoConfig;
    /**
     * DAO fields are final too, so the instance a getter returns is the one built in the
     * constructor and stays the same for the life of the session.
     */
    private final MemoTodoGroupDao memoTodoGroupDao;
    private final DaoConfig decDayDaoConfig;
    private final DecDayDao decDayDao;
    private final DaoConfig memoTodoDaoConfig;
    private final MemoTodoDao memoTodoDao;
    private final DaoConfig timeTypeDaoConfig;
    private final TimeTypeDao timeTypeDao;
    private final DaoConfig recordDaoConfig;
    private final RecordDao recordDao;
    private final DaoConfig schulteGridRecordDaoConfig;
    private final SchulteGridRecordDao schulteGridRecordDao;

    private final TimePlanItemDao timePlanItemDao;
    private final NoteGroupDao noteGroupDao;
    private final TodoTargetDao todoTargetDao;
    private final DayCardDao dayCardDao;
    private final RecordTypeDao recordTypeDao;
    private final TimePlanDao timePlanDao;
    private final ActionRecordDao actionRecordDao;
    private final ReminderDao reminderDao;
    private final MemoTodoRecordDao memoTodoRecordDao;
    private final RecordSubTypeDao recordSubTypeDao;
    private final NutMedalDao nutMedalDao;
    private final NoteDao noteDao;
    private final DaoConfig memoItemDaoConfig;
    private final MemoItemDao memoItemDao;
    private final DaoConfig memoDaoConfig;
    private final MemoDao memoDao;
    private final DaoConfig memoWidgetDaoConfig;
    private final MemoWidgetDao memoWidgetDao;
    private final DaoConfig noteItemDaoConfig;
    private final NoteItemDao noteItemDao;
    private final DaoConfig note2DaoConfig;
    private final Note2Dao note2Dao;
    private final DaoConfig memoTodo2DaoConfig;
    private final MemoTodo2Dao memoTodo2Dao;
    private final DaoConfig memoTodoRecord2DaoConfig;
    private final MemoTodoRecord2Dao memoTodoRecord2Dao;

    /**
     * The map needs an entry for every DAO class listed below. With a standard Map a missing key
     * makes get return null, and the following clone() call throws NullPointerException, so the
     * session is never built. The same identityScope is passed to initIdentityScope for every clone, so all
     * configs of this session receive one value.
     */
    public DaoSession(Database db, IdentityScopeType identityScope, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        // Java requires the super call to come first, so the base session already holds db before
        // any DAO below receives this.
        super(db);

        // Each entity follows the same order: clone the config, call initIdentityScope on the clone, and only then
        // pass it to the DAO constructor, so the config is complete when the DAO receives it.
        timePlanItemDaoConfig = daoConfigMap.get(TimePlanItemDao.class).clone();
        // The IdentityScopeType decides what initIdentityScope sets up on the copy; with a session
        // scope, entities loaded through this DAO are cached by key, so two loads of the same row
        // give the same object.
        timePlanItemDaoConfig.initIdentityScope(identityScope);

        noteGroupDaoConfig = daoConfigMap.get(NoteGroupDao.class).clone();
        noteGroupDaoConfig.initIdentityScope(identityScope);

        todoTargetDaoConfig = daoConfigMap.get(TodoTargetDao.class).clone();
        todoTargetDaoConfig.initIdentityScope(identityScope);

        dayCardDaoConfig = daoConfigMap.get(DayCardDao.class).clone();
        dayCardDaoConfig.initIdentityScope(identityScope);

        recordTypeDaoConfig = daoConfigMap.get(RecordTypeDao.class).clone();
        recordTypeDaoConfig.initIdentityScope(identityScope);

        timePlanDaoConfig = daoConfigMap.get(TimePlanDao.class).clone();
        timePlanDaoConfig.initIdentityScope(identityScope);

        actionRecordDaoConfig = daoConfigMap.get(ActionRecordDao.class).clone();
        actionRecordDaoConfig.initIdentityScope(identityScope);

        reminderDaoConfig = daoConfigMap.get(ReminderDao.class).clone();
        reminderDaoConfig.initIdentityScope(identityScope);

        memoTodoRecordDaoConfig = daoConfigMap.get(MemoTodoRecordDao.class).clone();
        memoTodoRecordDaoConfig.initIdentityScope(identityScope);

        recordSubTypeDaoConfig = daoConfigMap.get(RecordSubTypeDao.class).clone();
        recordSubTypeDaoConfig.initIdentityScope(identityScope);

        nutMedalDaoConfig = daoConfigMap.get(NutMedalDao.class).clone();
        nutMedalDaoConfig.initIdentityScope(identityScope);

        noteDaoConfig = daoConfigMap.get(NoteDao.class).clone();
        noteDaoConfig.initIdentityScope(identityScope);

        memoTodoGroupDaoConfig = daoConfigMap.get(MemoTodoGroupDao.class).clone();
        memoTodoGroupDaoConfig.initIdentityScope(identityScope);

        decDayDaoConfig = daoConfigMap.get(DecDayDao.class).clone();
        decDayDaoConfig.initIdentityScope(identityScope);

        memoTodoDaoConfig = daoConfigMap.get(MemoTodoDao.class).clone();
        memoTodoDaoConfig.initIdentityScope(identityScope);

        timeTypeDaoConfig = daoConfigMap.get(TimeTypeDao.class).clone();
        timeTypeDaoConfig.initIdentityScope(identityScope);

        recordDaoConfig = daoConfigMap.get(RecordDao.class).clone();
        recordDaoConfig.initIdentityScope(identityScope);


        schulteGridRecordDaoConfig = daoConfigMap.get(SchulteGridRecordDao.class).clone();
        schulteGridRecordDaoConfig.initIdentityScope(identityScope);

        // DAO construction starts only after all 18 configs above are initialized. Each DAO must
        // get the copy made for its own class, because swapping two configs here would bind a DAO
        // to another entity's table settings.
        timePlanItemDao = new TimePlanItemDao(timePlanItemDaoConfig, this);
        noteGroupDao = new NoteGroupDao(noteGroupDaoConfig, this);
        todoTargetDao = new TodoTargetDao(todoTargetDaoConfig, this);
        dayCardDao = new DayCardDao(dayCardDaoConfig, this);
        recordTypeDao = new RecordTypeDao(recordTypeDaoConfig, this);
        timePlanDao = new TimePlanDao(timePlanDaoConfig, this);
        actionRecordDao = new ActionRecordDao(actionRecordDaoConfig, this);
        reminderDao = new ReminderDao(reminderDaoConfig, this);
        memoTodoRecordDao = new MemoTodoRecordDao(memoTodoRecordDaoConfig, this);
        recordSubTypeDao = new RecordSubTypeDao(recordSubTypeDaoConfig, this);
        nutMedalDao = new NutMedalDao(nutMedalDaoConfig, this);
        noteDao = new NoteDao(noteDaoConfig, this);

        // The six DAOs from here through schulteGridRecordDao follow the same pattern: their own
        // config copy plus this session.
        memoTodoGroupDao = new MemoTodoGroupDao(memoTodoGroupDaoConfig,this);
        decDayDao = new DecDayDao(decDayDaoConfig,this);
        memoTodoDao = new MemoTodoDao(memoTodoDaoConfig,this);
        timeTypeDao = new TimeTypeDao(timeTypeDaoConfig,this);
        recordDao = new RecordDao(recordDaoConfig,this);
        schulteGridRecordDao = new SchulteGridRecordDao(schulteGridRecordDaoConfig, this);
        // These later entities interleave clone, initIdentityScope and construction per entity instead of grouping
        // them. The order between entities does not matter as long as each config is prepared
        // before its own DAO is built.
        this.memoItemDaoConfig = daoConfigMap.get(MemoItemDao.class).clone();
        memoItemDaoConfig.initIdentityScope(identityScope);

        memoItemDao = new MemoItemDao(memoItemDaoConfig, this);
        // The this. prefix is only style; these assignments target the same blank final fields as
        // the unprefixed ones above.
        this.memoDaoConfig = daoConfigMap.get(MemoDao.class).clone();
        memoDaoConfig.initIdentityScope(identityScope);

        memoDao = new MemoDao(memoDaoConfig, this);
        this.memoWidgetDaoConfig = daoConfigMap.get(MemoWidgetDao.class).clone();
        memoWidgetDaoConfig.initIdentityScope(identityScope);

        memoWidgetDao = new MemoWidgetDao(memoWidgetDaoConfig, this);
        this.noteItemDaoConfig = daoConfigMap.get(NoteItemDao.class).clone();
        noteItemDaoConfig.initIdentityScope(identityScope);

        noteItemDao = new NoteItemDao(noteItemDaoConfig, this);
        this.note2DaoConfig = daoConfigMap.get(Note2Dao.class).clone();
        note2DaoConfig.initIdentityScope(identityScope);

        note2Dao = new Note2Dao(note2DaoConfig, this);
        this.memoTodo2DaoConfig = daoConfigMap.get(MemoTodo2Dao.class).clone();
        memoTodo2DaoConfig.initIdentityScope(identityScope);

        memoTodo2Dao = new MemoTodo2Dao(memoTodo2DaoConfig, this);
        this.memoTodoRecord2DaoConfig = daoConfigMap.get(MemoTodoRecord2Dao.class).clone();
        memoTodoRecord2DaoConfig.initIdentityScope(identityScope);

        // After this line all 25 DAO fields are set, and the registerDao calls below depend on
        // that: registering a DAO before its construction would store null.
        memoTodoRecord2Dao = new MemoTodoRecord2Dao(memoTodoRecord2DaoConfig, this);

        // Each entity class is registered with its DAO on the base session. Adding an entity takes
        // a config field and a DAO field, a clone plus initIdentityScope call, construction, a registerDao line,
        // a clearIdentityScope() call in clear and a getter.
        registerDao(TimePlanItem.class, timePlanItemDao);
        // registerDao keys the base session's lookup by entity class, so session-wide calls such
        // as insert(entity) or load(Class, key) go to the DAO registered for that class. An entity
        // class that is not registered here has no DAO at that level.
        registerDao(NoteGroup.class, noteGroupDao);
        registerDao(TodoTarget.class, todoTargetDao);
        registerDao(DayCard.class, dayCardDao);
        registerDao(RecordType.class, recordTypeDao);
        registerDao(TimePlan.class, timePlanDao);
        registerDao(ActionRecord.class, actionRecordDao);
        registerDao(Reminder.class, reminderDao);
        registerDao(MemoTodoRecord.class, memoTodoRecordDao);
        registerDao(RecordSubType.class, recordSubTypeDao);
        registerDao(NutMedal.class, nutMedalDao);
        registerDao(Note.class, noteDao);
        registerDao(MemoTodoGroup.class, memoTodoGroupDao);
        registerDao(DecDay.class, decDayDao);
        registerDao(MemoTodo.class, memoTodoDao);
        registerDao(TimeType.class, timeTypeDao);
        registerDao(Record.class, recordDao);
        registerDao(SchulteGridRecord.class, schulteGridRecordDao);
        registerDao(MemoItem.class, memoItemDao);
        registerDao(Memo.class, memoDao);
        registerDao(MemoWidget.class, memoWidgetDao);
        registerDao(NoteItem.class, noteItemDao);
        registerDao(Note2.class, note2Dao);
        registerDao(MemoTodo2.class, memoTodo2Dao);
        // The classes whose names end in 2 are registered as separate entities with their own DAOs
        // and configs; they do not share a cache or a DAO with the classes of the same name
        // without the 2.
        registerDao(MemoTodoRecord2.class, memoTodoRecord2Dao);
    }
    
    /**
     * Calls clearIdentityScope() on every config created in the constructor, 25 in all. A config added to the
     * constructor but left out here is not covered when the session is cleared.
     */
    public void clear() {
        // clear() drops only cached entity objects and changes no table rows. After it runs, a
        // load through any of these DAOs builds new objects from the database instead of returning
        // instances cached earlier.
        timePlanItemDaoConfig.clearIdentityScope();
        noteGroupDaoConfig.clearIdentityScope();
        todoTargetDaoConfig.clearIdentityScope();
        dayCardDaoConfig.clearIdentityScope();
        recordTypeDaoConfig.clearIdentityScope();
        timePlanDaoConfig.clearIdentityScope();
        actionRecordDaoConfig.clearIdentityScope();
        reminderDaoConfig.clearIdentityScope();
        memoTodoRecordDaoConfig.clearIdentityScope();
        recordSubTypeDaoConfig.clearIdentityScope();
        nutMedalDaoConfig.clearIdentityScope();
        noteDaoConfig.clearIdentityScope();
        memoTodoGroupDaoConfig.clearIdentityScope();
        decDayDaoConfig.clearIdentityScope();
        memoTodoDaoConfig.clearIdentityScope();
        timeTypeDaoConfig.clearIdentityScope();
        recordDaoConfig.clearIdentityScope();
        
        // The eight calls from here on cover the configs that the constructor prepares after the
        // first seventeen.
        schulteGridRecordDaoConfig.clearIdentityScope();
        memoItemDaoConfig.clearIdentityScope();
        memoDaoConfig.clearIdentityScope();
        memoWidgetDaoConfig.clearIdentityScope();
        noteItemDaoConfig.clearIdentityScope();
        note2DaoConfig.clearIdentityScope();
        memoTodo2DaoConfig.clearIdentityScope();
        memoTodoRecord2DaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns a final field, so repeated calls on one session give the same DAO. A
     * second DaoSession built from the same map constructs its own, different DAO objects.
     */
    public ActionRecordDao getActionRecordDao() {
        return actionRecordDao;
    }

    public DayCardDao getDayCardDao() {
        return dayCardDao;
    }

    public DecDayDao getDecDayDao() {
        return decDayDao;
    }

    public MemoDao getMemoDao() {
        return memoDao;
    }

    public MemoItemDao getMemoItemDao() {
        return memoItemDao;
    }

    public MemoTodo2Dao getMemoTodo2Dao() {
        return memoTodo2Dao;
    }

    public MemoTodoDao getMemoTodoDao() {
        return memoTodoDao;
    }

    public MemoTodoGroupDao getMemoTodoGroupDao() {
        return memoTodoGroupDao;
    }

    public MemoTodoRecord2Dao getMemoTodoRecord2Dao() {
        return memoTodoRecord2Dao;
    }

    public MemoTodoRecordDao getMemoTodoRecordDao() {
        return memoTodoRecordDao;
    }

    public MemoWidgetDao getMemoWidgetDao() {
        return memoWidgetDao;
    }

    public Note2Dao getNote2Dao() {
        return note2Dao;
    }

    public NoteDao getNoteDao() {
        return noteDao;
    }

    public NoteGroupDao getNoteGroupDao() {
        return noteGroupDao;
    }

    public NoteItemDao getNoteItemDao() {
        return noteItemDao;
    }

    public NutMedalDao getNutMedalDao() {
        return nutMedalDao;
    }

    public RecordDao getRecordDao() {
        return recordDao;
    }

    public RecordSubTypeDao getRecordSubTypeDao() {
        return recordSubTypeDao;
    }

    public RecordTypeDao getRecordTypeDao() {
        return recordTypeDao;
    }

    public ReminderDao getReminderDao() {
        return reminderDao;
    }

    /**
     * schulteGridRecordDao is built with its own cloned config like the others, so clear() also
     * empties its cache.
     */
    public SchulteGridRecordDao getSchulteGridRecordDao() {
        return schulteGridRecordDao;
    }

    public TimePlanDao getTimePlanDao() {
        return timePlanDao;
    }

    public TimePlanItemDao getTimePlanItemDao() {
        return timePlanItemDao;
    }

    public TimeTypeDao getTimeTypeDao() {
        return timeTypeDao;
    }

    public TodoTargetDao getTodoTargetDao() {
        return todoTargetDao;
    }

}
