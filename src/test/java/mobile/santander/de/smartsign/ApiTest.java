package mobile.santander.de.smartsign;

import apistandin.ApiStandIn;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Test classes that run the app against the API stand-in on 127.0.0.1. */
public abstract class ApiTest {
    static ApiStandIn api;

    @BeforeClass
    public static void startApi() throws IOException {
        api = new ApiStandIn(0);
        System.setProperty("api.base.url", api.url());
    }

    @AfterClass
    public static void stopApi() {
        api.stop();
    }
}
