package id.velbevan.schoolapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import sekolah.ServerSekolah;

/** Starts the API stand-in on a free port and points the app's http calls at it through the proxy setting. */
public abstract class UjiDenganServer {

    static final String IMEI_TERDAFTAR = "356938035643809";

    ServerSekolah server;
    HttpServer galat;

    @Before
    public void mulaiServer() throws Exception {
        server = new ServerSekolah(0, Paths.get("stubs/api/data_sekolah.tsv"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void hentikanServer() {
        server.stop();
        if (galat != null) galat.stop(0);
    }

    /** Points the app at a server that answers every call with an error status (HTTP 500, no body). */
    void serverGalat() throws IOException {
        galat = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        galat.createContext("/", ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        galat.start();
        System.setProperty("http.proxyPort", String.valueOf(galat.getAddress().getPort()));
    }

    /** Starts the app as a phone with that IMEI does, READ_PHONE_STATE granted. */
    static StartActivity mulaiAplikasi(String imei) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /** The screen that the activity opens once the server has answered (null when it opens none). */
    static Intent dibuka(Activity activity) throws InterruptedException {
        tunggu(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper, where Retrofit hands its answers, until the screen shows what is awaited (5 s at most). */
    static void tunggu(BooleanSupplier kondisi) throws InterruptedException {
        for (int i = 0; i < 250 && !kondisi.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The rows a RecyclerView shows, each as its texts joined by " | ". */
    static List<String> baris(RecyclerView rv) {
        List<String> hasil = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rv.getChildAt(i);
            List<String> teks = new ArrayList<>();
            for (int j = 0; j < row.getChildCount(); j++) {
                teks.add(((TextView) row.getChildAt(j)).getText().toString());
            }
            hasil.add(String.join(" | ", teks));
        }
        return hasil;
    }
}
