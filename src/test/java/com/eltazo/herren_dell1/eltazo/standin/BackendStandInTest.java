package com.eltazo.herren_dell1.eltazo.standin;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sign-in answers from what sign-up stored: credentials, the user's shop and its licence dates.
 * Run in Robolectric's sandbox, so it reaches the same stand-in (and store) as the app's tests.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendStandInTest {

    private static int status;

    @BeforeClass
    public static void startServer() {
        BackendStandIn.start();
    }

    private static JsonObject post(String pathAndQuery, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + BackendStandIn.port() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("GD-Auth-Token", token);
        status = c.getResponseCode();
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static String enc(String s) throws IOException {
        return URLEncoder.encode(s, "UTF-8");
    }

    private static JsonObject signin(String id, String pwd) throws IOException {
        return post("/v1/signin?id=" + enc(id) + "&pwd=" + enc(pwd) + "&kind=ANDROID&fcm=", "base-token");
    }

    @Test
    public void signinChecksThePasswordAndFindsTheShopInItsTrial() throws IOException {
        String id = "owner" + System.nanoTime();
        String joinToken = post("/v1/signup/owner?hpno=010" + (System.nanoTime() % 100000000) + "&pwd=" + enc("p&ss 1")
                + "&name=" + enc("홍길동") + "&id=" + id + "&recommendid=", "base-token").get("token").getAsString();

        signin(id, "wrong");
        assertEquals(401, status);

        JsonObject noShop = signin(id, "p&ss 1");
        assertEquals("NOT_REGISTERED", noShop.get("state").getAsString());
        assertEquals("점주", noShop.getAsJsonObject("user").get("activeKind").getAsString());

        // a shop call before there is a shop, or with the base token, is refused
        assertEquals("FAIL_AUTH", post("/v1/signup/owner/add?shopno=1", "base-token").get("result").getAsString());

        JsonObject shop = post("//v1/signup/shop/?name=" + enc("네일샵") + "&addr=&postno=&addrdetail=&contact=0212345678&bookgroupyn=N", joinToken);
        JsonObject trial = post("/v1/signup/owner/add?shopno=" + shop.get("activeShopNo").getAsString() + "&category="
                + enc("애견,네일"), shop.get("token").getAsString());

        JsonObject login = signin(id, "p&ss 1");
        assertEquals(200, status);
        assertEquals("SUCCESS", login.get("state").getAsString());
        assertEquals("애견", login.get("category").getAsString());
        assertEquals(trial.get("enddate").getAsString(), login.getAsJsonObject("shop").get("duedate").getAsString());
        // the app's auto re-login sends the password URL-encoded twice
        assertEquals("SUCCESS", signin(enc(id), enc("p&ss 1")).get("state").getAsString());
    }

    @Test
    public void licenceStateFollowsTheShopsDueDate() throws IOException {
        String id = "late" + System.nanoTime();
        String token = post("/v1/signup/owner?hpno=&pwd=pw&name=kim&id=" + id, "base-token").get("token").getAsString();
        long shopno = post("/v1/signup/shop?name=late", token).get("activeShopNo").getAsLong();
        Store.Rec shop = BackendStandIn.STORE.shops.get(shopno);

        shop.put("duedate", Store.ymd(LocalDate.now().plusDays(3)));
        assertEquals("OVER_DUE_UNDER_7", signin(id, "pw").get("state").getAsString());
        shop.put("duedate", Store.ymd(LocalDate.now().minusDays(1)));
        assertEquals("OVER_DUE", signin(id, "pw").get("state").getAsString());
        // recorded billing never extends the due date
        post("/v1/shop/cms/deposit?shopno=" + shopno + "&amt=19800&name=kim", token);
        assertEquals("OVER_DUE", signin(id, "pw").get("state").getAsString());
    }
}
