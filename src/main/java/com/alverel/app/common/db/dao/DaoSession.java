package com.alverel.app.common.db.dao;

import java.util.Map;

import com.alverel.app.common.db.entity.DemoEntity;

import org.greenrobot.greendao.c_2;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends c_2 {
    private final org.greenrobot.greendao.d.a_2 daoConfig;
    private final DemoEntityDao demoEntityDao;

    public DaoSession(org.greenrobot.greendao.c.a_2 db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.a_2<?, ?>>, org.greenrobot.greendao.d.a_2> daoConfigMap) {
        super(db);
        // Throws NullPointerException unless DaoMaster registered DemoEntityDao.class in the
        // config map.
        this.daoConfig = daoConfigMap.get(DemoEntityDao.class).a();
        // The identity scope chosen by the caller is applied to this DAO's config before the DAO
        // is built from it.
        this.daoConfig.a(type);
        this.demoEntityDao = new DemoEntityDao(this.daoConfig, this);
        this.a(DemoEntity.class, this.demoEntityDao);
    }

    public void clear() {
        this.daoConfig.c();
    }


    public DemoEntityDao getDemoEntityDao() {
        return this.demoEntityDao;
    }
}
