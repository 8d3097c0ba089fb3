/*
 * Checks that ServerConfig's static base addresses follow the environment applied through
 * ConfigManager.instance.applyCode. ApiConfig first mirrors ServerConfig's api and H5 addresses.
 * Applying URL_K8S_FAT's code then moves the api, BASE_URL, static and H5 addresses together, and
 * a code of -42 leaves the environment in place.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.ApiConfig;
import app.config.ServerConfig;
import app.config.ServerEnvironment;

/** The server environment chosen by code drives every base address of the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EnvironmentChoiceTest {

    @Test
    public void choosingAnEnvironmentMovesAllBaseAddressesTogether() {
        // the private-flight/API config starts from the app's environment setting
        assertEquals(ServerConfig.apiBaseUrl, ApiConfig.apiUrl);
        assertEquals(ServerConfig.h5BaseUrl, ApiConfig.h5Url);

        ConfigManager.instance.applyCode(ServerEnvironment.URL_K8S_FAT.getCode());
        assertEquals(ServerEnvironment.URL_K8S_FAT, ServerConfig.getEnvironment());
        assertEquals(ServerEnvironment.URL_K8S_FAT.getCode(), ConfigManager.instance.getCode());
        assertTrue(ServerConfig.apiBaseUrl.endsWith("/wap/pvtmobileapi/api/"));
        assertEquals(ServerConfig.apiBaseUrl, ServerConfig.BASE_URL);
        // buildApiUrl appends the path to apiBaseUrl, so "token/mobile" yields apiBaseUrl +
        // "token/mobile".
        assertEquals(ServerConfig.apiBaseUrl + "token/mobile", ServerConfig.buildApiUrl("token/mobile"));
        String root = ServerConfig.staticBaseUrl;
        // The H5 address is the static root plus "gwtmch5/#/", and WEB_BASE_URL equals it.
        assertEquals(root + "gwtmch5/#/", ServerConfig.h5BaseUrl);
        assertEquals(ServerConfig.h5BaseUrl, ServerConfig.WEB_BASE_URL);

        // an unknown code keeps the environment in force
        ConfigManager.instance.applyCode(-42);
        assertEquals(ServerEnvironment.URL_K8S_FAT, ServerConfig.getEnvironment());
        // The root captured before -42 was applied is unchanged, so no address moved.
        assertEquals(root, ServerConfig.staticBaseUrl);
    }
}
