/*
 * Reads and writes app settings in the default MMKV store under fixed string keys, turning bean
 * objects into JSON with Gson. Object setters store an empty string for null, and the matching
 * getter treats an empty or absent entry as null, so null round-trips. The instance and prefs
 * fields are static and shared process-wide.
 */
package app.vpn.ui;

import android.content.Context;
import android.provider.Settings;

import com.selnoria.fastestspeed.GApp;
import com.selnoria.fastestspeed.constants.bean.AdBean;
import com.selnoria.fastestspeed.constants.bean.Ip;
import com.selnoria.fastestspeed.constants.bean.SelectServer;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.Locale;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class AppPrefs {
    public static final AppPrefs instance = new AppPrefs();
    public static final MMKV prefs = MMKV.defaultMMKV();

    public final String getAndroidId() {
        MMKV mmkv = prefs;
        String androidId = mmkv.decodeString("android_id");
        // An id is computed only when none is stored; it is then saved, so later calls return the
        // same value even if the random branch ran.
        if (androidId == null || androidId.length() == 0) {
            Context context = GApp.getInstance();
            Intrinsics.checkNotNullParameter(context, "<this>");
            String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
            // Both halves of the UUID come from the same string hash, sign-extended to long: a
            // hash of 1 gives 00000000-0000-0001-0000-000000000001, and a hash of -1 gives all f
            // digits. Without a system id a random UUID is used.
            String uuid = string == null || string.length() == 0 ?
                    UUID.randomUUID().toString() :
                    new UUID((long) string.hashCode(), (long) string.hashCode()).toString();
            Intrinsics.checkNotNullExpressionValue(uuid, string == null || string.length() == 0
                    ? "{\n        UUID.randomUUID().toString()\n    }"
                    : "{\n        val uuid = UUI\u2026    uuid.toString()\n    }");
            androidId = uuid;
            mmkv.encode("android_id", androidId);
        }
        return androidId;
    }

    public final String getLocaleCode() {
        String code = prefs.decodeString("locale_code");
        if (code == null || code.length() == 0) {
            // The country code may be an empty string when the default locale has no country.
            String country = Locale.getDefault().getCountry();
            Intrinsics.checkNotNullExpressionValue(country, "getDefault().country");
            return country;
        }
        return code;
    }

    public final Ip getConnectIp() {
        String json = prefs.decodeString("connect_ip");
        // Gson returns null when no entry is stored, and the check below then throws, so this
        // requires connect_ip to have been written.
        Ip ip = new Gson().fromJson(json, Ip.class);
        Intrinsics.checkNotNullExpressionValue(ip, "Gson().fromJson(mmkv.dec…NECT_IP), Ip::class.java)");
        return ip;
    }

    public final void setAdInfo(AdBean bean) {
        if (bean == null) {
            prefs.encode("ad_info", "");
        } else {
            Gson gson = new Gson();
            prefs.encode("ad_info", gson.toJson(bean));
        }
    }

    public final void setAdBlackList(boolean blackListed) {
        String str = "ad_black_list";
        prefs.encode(str, blackListed);
    }

    public final void setSelectServer(SelectServer server) {
        if (server == null) {
            prefs.encode("select_server", "");
        } else {
            Gson gson = new Gson();
            prefs.encode("select_server", gson.toJson(server));
        }
    }

    public final void setAutoCheckVersion(boolean autoCheck) {
        String str = "auto_check_version";
        prefs.encode(str, autoCheck);
    }

    public final SelectServer getSelectServer() {
        String str = "select_server";
        String json = prefs.decodeString(str);
        // An empty string, which setSelectServer writes for null, reads back as null.
        boolean empty = json == null || json.length() == 0;
        SelectServer server = empty ? null : new Gson().fromJson(json, SelectServer.class);
        return server;
    }

    public final MMKV getPrefs() {
        return prefs;
    }

    /**
     * The API token sent with every request; empty until one is stored.
     */
    public final String getToken() {
        String token = prefs.decodeString("token");
        return token == null ? "" : token;
    }

    public final boolean getAutoCheckVersion() {
        // False when the key was never written.
        return prefs.decodeBool("auto_check_version", false);
    }

    /**
     * Where the IPs to connect to come from: 1 the last connect IP, 3 the selected server's list,
     * anything else (the default) the backend.
     */
    public final int getSelectType() {
        return prefs.decodeInt("select_type", 0);
    }
}
