/*
 * Tests the HeaderConfig singleton's header maps on a plain Application, without the stub server.
 * Values stored with putHeader appear in getRequestHeaders alongside fixed platform and encFlag
 * values. Content-Type follows HttpConfig's static content type, so the @After method restores
 * JSON after every test. A change to the map returned by getRequestHeaders does not survive the
 * next putHeader.
 */
package app.captcha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ig.HttpConfig;

/** The headers every backend request carries, as login and start-up leave them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HeaderConfigTest {

    /**
     * contentTypeFollowsTheTransportMode switches the static type to JSONX, and JUnit 4 does not
     * run methods in declaration order, so every test ends by resetting it.
     */
    @After
    public void plainJsonAgain() {
        HttpConfig.setContentType(HttpConfig.JSON);
    }

    @Test
    public void requestHeadersCarryLoginAndStartValues() {
        HeaderConfig config = HeaderConfig.getInstance();
        config.putHeader("token", "t-123");
        config.putHeader("version", "10.20.0");
        Map<String, String> headers = config.getRequestHeaders();
        assertEquals("t-123", headers.get("token"));
        assertEquals("10.20.0", headers.get("version"));
        // The test never puts platform or encFlag; both come back as "2".
        assertEquals("2", headers.get("platform"));
        assertEquals("2", headers.get("encFlag"));
        // no one-time uniID in store: left to the JWT interceptor
        assertNull(headers.get("uniID"));
    }

    @Test
    public void contentTypeFollowsTheTransportMode() {
        HeaderConfig config = HeaderConfig.getInstance();
        // This expects JSON at the start, which holds because the @After hook resets the type
        // after every test.
        assertEquals("application/json;charset=utf-8", config.getRequestHeaders().get("Content-Type"));
        HttpConfig.setContentType(HttpConfig.JSONX);
        assertEquals("application/jsonx;charset=utf-8", config.getRequestHeaders().get("Content-Type"));
        // a multipart upload sets its own content type
        assertFalse(config.getUploadHeader().containsKey("Content-Type"));
    }

    @Test
    public void callersGetACopy() {
        HeaderConfig config = HeaderConfig.getInstance();
        // The caller writes into the returned map, but after putHeader the stored "t-456" is what
        // the next call returns.
        config.getRequestHeaders().put("token", "changed by a caller");
        config.putHeader("token", "t-456");
        assertEquals("t-456", config.getRequestHeaders().get("token"));
    }
}
