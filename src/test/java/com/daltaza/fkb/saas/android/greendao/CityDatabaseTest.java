package com.daltaza.fkb.saas.android.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.daltaza.fkb.saas.android.SgccApplication;
import com.daltaza.fkb.saas.android.bean.CityExpandBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.navigation.CityUtils;
import citycache.CityHistoryCache;

/**
 * The city update job: the server's city list is parsed, turned into City rows, stored through the
 * DAO session, and found again by the city search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CityDatabaseTest {

    private DaoSession session;

    @Before
    public void openDatabase() {
        DaoMaster.DevOpenHelper helper =
                new DaoMaster.DevOpenHelper(ApplicationProvider.getApplicationContext(), "city-test.db");
        session = new DaoMaster(helper.getWritableDb()).newSession();
        SgccApplication.daoSession = session;
    }

    @Test
    public void serverCitiesAreStoredAndFoundBySearch() {
        String json = "{\"statusCode\":200,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"id\":1,\"showName\":\"北京\",\"cityCode\":\"BJS\",\"pinYin\":\"beijing\",\"level\":2,"
                + "\"jianPin\":\"bj\",\"cityPath\":\"中国\",\"spellHead\":\"B\",\"action\":\"C\"},"
                + "{\"id\":2,\"showName\":\"上海\",\"cityCode\":\"SHA\",\"pinYin\":\"shanghai\",\"level\":2,"
                + "\"jianPin\":\"sh\",\"cityPath\":\"中国\",\"spellHead\":\"S\",\"action\":\"C\"}]}}";
        CityExpandBean bean = new Gson().fromJson(json, CityExpandBean.class);
        List<City> cities = CityUtils.convertToCities(bean.getData().getList());
        for (City city : cities) {
            session.insert(city);
        }

        List<City> byName = session.queryBuilder(City.class)
                .where(CityDao.Properties.Name.like("上%")).list();
        assertEquals(1, byName.size());
        assertEquals("SHA", byName.get(0).getCode());
        assertEquals("2", byName.get(0).getLevel());

        List<City> found = new CityHistoryCache(ApplicationProvider.getApplicationContext(), 0)
                .searchCities("bei");
        assertEquals(1, found.size());
        assertEquals("北京", found.get(0).getShowName());
    }

    @Test
    public void updateAndDeleteChangeTheStoredRow() {
        City city = new City(7L, "广州", "CAN", "guangzhou", "2", "gz", "中国", "G");
        session.insert(city);
        city.setName("广州市");
        session.update(city);
        assertEquals("广州市", session.load(City.class, 7L).getName());

        session.delete(city);
        assertTrue(session.loadAll(City.class).isEmpty());
    }
}
