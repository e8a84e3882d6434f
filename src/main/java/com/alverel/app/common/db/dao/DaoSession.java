/*
 * Holds one session's DemoEntity DAO, built from the config that DaoMaster registered and given
 * its own identity scope of the requested type.
 */
package com.alverel.app.common.db.dao;

import java.util.Map;

import com.alverel.app.common.db.entity.DemoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
    private final DaoConfig daoConfig;
    private final DemoEntityDao demoEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning gives this session its own config and identity scope, so sessions do not share
        // cached entities; the map must hold DemoEntityDao.class or this line throws.
        this.daoConfig = daoConfigMap.get(DemoEntityDao.class).clone();
        this.daoConfig.initIdentityScope(type);
        this.demoEntityDao = new DemoEntityDao(this.daoConfig, this);
        registerDao(DemoEntity.class, this.demoEntityDao);
    }

    /**
     * Empties the identity-scope cache so later loads read from the database instead of returning
     * cached instances.
     */
    public void clear() {
        this.daoConfig.clearIdentityScope();
    }


    public DemoEntityDao getDemoEntityDao() {
        return this.demoEntityDao;
    }
}
