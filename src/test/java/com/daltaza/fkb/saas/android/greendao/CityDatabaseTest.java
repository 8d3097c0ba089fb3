/*
 * Opens a greenDAO session on city-test.db before each test and inserts three cities with ids 1 to
 * 3, then checks the prefix queries the pickers use and that update and delete reach the database.
 */
package com.daltaza.fkb.saas.android.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The city database behind the city pickers: rows stored through the DAO session are found again
 * by the pickers' prefix search, in level and spelling order, and the city update's changes
 * (update, delete) reach the stored rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CityDatabaseTest {

    private DaoSession session;

    @Before
    public void openDatabase() {
        DaoMaster.DevOpenHelper helper =
                new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "city-test.db");
        session = new DaoMaster(helper.getWritableDb()).newSession();
        // Two rows spell with bei and one has initials sh; the bei rows differ in level, 2 and 3.
        session.insert(new City(1L, "北京", "BJS", "beijing", "2", "bj", "中国", "B"));
        session.insert(new City(2L, "北海", "BHY", "beihai", "3", "bh", "中国,广西", "B"));
        session.insert(new City(3L, "上海", "SHA", "shanghai", "2", "sh", "中国", "S"));
    }

    @Test
    public void prefixSearchFindsCitiesInLevelAndSpellingOrder() {
        // Matches both bei rows; level order puts the level 2 row before the level 3 one, so the
        // spelling order is never needed, and levels, being text, sort as strings.
        List<City> bySpelling = session.queryBuilder(City.class)
                .whereOr(CityDao.Properties.Name.like("bei%"), CityDao.Properties.Chspell.like("bei%"))
                .orderAsc(CityDao.Properties.Level, CityDao.Properties.Chspell).limit(20).list();
        assertEquals(2, bySpelling.size());
        assertEquals("北京", bySpelling.get(0).getShowName());
        assertEquals("BHY", bySpelling.get(1).getCityCode());

        List<City> byInitials = session.queryBuilder(City.class)
                .where(CityDao.Properties.Lnitials.like("sh%")).list();
        assertEquals(1, byInitials.size());
        assertEquals("shanghai", byInitials.get(0).getPinYin());
        assertEquals("中国", byInitials.get(0).getCityPath());
    }

    @Test
    public void updateAndDeleteChangeTheStoredRows() {
        City city = session.load(City.class, 3L);
        city.setName("上海市");
        session.update(city);
        // clear drops the session's cached entities, so the load below reads the row from the
        // database instead of returning the edited object.
        session.clear();
        assertEquals("上海市", session.load(City.class, 3L).getName());

        session.delete(session.load(City.class, 1L));
        List<City> rest = session.loadAll(City.class);
        assertEquals(2, rest.size());
        // The deleted row is recognised by its code, leaving 2 of the 3 rows.
        assertTrue(rest.stream().noneMatch(c -> "BJS".equals(c.getCode())));
    }
}
