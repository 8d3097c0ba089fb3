/*
 * Gives each session its own CityDao, built on a clone of DaoMaster's CityDao config with an
 * identity scope of the chosen type, so City objects cached in one session are not shared with
 * another.
 */
package com.daltaza.fkb.saas.android.greendao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session over one city database: holds the DAO of each entity.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cityDaoConfig;
    private final CityDao cityDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned so that initIdentityScope sets the scope on this session's copy,
        // not on DaoMaster's shared config.
        cityDaoConfig = daoConfigMap.get(CityDao.class).clone();
        cityDaoConfig.initIdentityScope(type);
        cityDao = new CityDao(cityDaoConfig, this);
        registerDao(City.class, cityDao);
    }

    public void clear() {
        // Empties only this session's City identity scope; rows in the database are untouched.
        cityDaoConfig.clearIdentityScope();
    }

    public CityDao getCityDao() {
        return cityDao;
    }
}
