/*
 * Builds the portal addresses and request headers that a TV client sends. buildTvUrl normalizes a
 * pairing code and passes it to buildUrl, which adds the base address, a language segment taken
 * from the device locale, the client type from getDeviceType and a clamped overscan value.
 * getHeaders reports the same client type together with getDeviceName. The language set is filled
 * once in the static block and is only read afterward.
 */
package app.tv;

import android.os.Build;

import java.net.URI;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;

import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.ResultKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public abstract class TvHelper {
    public static final LinkedHashSet SUPPORTED_LANGUAGES = new LinkedHashSet(MapsKt.mapCapacity(13));

    static {
        for (String language : new String[]{"en", "ar", "de", "es", "fr", "it", "ja", "nl", "pl", "pt", "ro", "ru", "tr"}) {
            SUPPORTED_LANGUAGES.add(language);
        }
    }

    public static String buildTvUrl(String code, int overscan) {
        String upperCase = StringsKt.trim(code).toString().toUpperCase(Locale.ROOT);
        return buildUrl("tv/".concat(upperCase), overscan);
    }

    public static String buildUrl(String path, int overscan) {
        String languageCode;
        // Overscan outside 0 to 5 is pulled to the nearest end, so 8 becomes 5 and -2 becomes 0.
        int clamped = RangesKt.coerceIn(overscan, 0, 5);
        String base = StringsKt.trimEnd("https://tvportal.example", '/');
        String language = Locale.getDefault().getLanguage();
        String lowerCase = language.toLowerCase(Locale.ROOT);
        // Any locale language outside the list, such as "ko", falls back to "en".
        if (!SUPPORTED_LANGUAGES.contains(lowerCase)) {
            lowerCase = null;
        }
        if (lowerCase == null) {
            languageCode = "en";
        } else {
            languageCode = lowerCase;
        }
        return base + "/" + languageCode + "/" + path + "?app=1&client=" + getDeviceType() + "&overscan=" + clamped;
    }

    public static Map getHeaders() {
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair("X-Tv-Client", getDeviceType());
        pairs[1] = new Pair("X-Tv-App-Version", StringsKt.take("1.0.0", 20));
        pairs[2] = new Pair("X-Tv-Device", getDeviceName());
        return MapsKt.mapOf(pairs);
    }

    public static String getDeviceType() {
        // The manufacturer check ignores case, so "AMAZON" also yields fire-tv.
        return StringsKt.equals(Build.MANUFACTURER, "Amazon", true) ? "fire-tv" : "android-tv";
    }

    public static String getDeviceName() {
        String combined;
        String name;
        boolean noManufacturer;
        String rawManufacturer = Build.MANUFACTURER;
        String manufacturer = rawManufacturer != null ? StringsKt.trim(rawManufacturer).toString() : null;
        if (manufacturer == null) {
            manufacturer = "";
        }
        String rawModel = Build.MODEL;
        String model = rawModel != null ? StringsKt.trim(rawModel).toString() : null;
        if (model == null) {
            model = "";
        }
        boolean isBlank = false;
        if (manufacturer.length() != 0) {
            noManufacturer = false;
        } else {
            noManufacturer = true;
        }
        // Avoid repeating the manufacturer when the model already starts with it.
        if (noManufacturer || StringsKt.startsWith(model, manufacturer, true)) {
            combined = model;
        } else {
            combined = manufacturer + " " + model;
        }
        String trimmed = StringsKt.trim(combined).toString();
        if (trimmed.length() == 0) {
            isBlank = true;
        }
        if (!isBlank) {
            name = trimmed;
        } else {
            // When both values are blank the name is empty and is replaced here; the result is
            // then cut to 80 characters.
            name = "Android TV";
        }
        return StringsKt.take(name, 80);
    }

    /** The system version shown beside the device name, e.g. "Android 14". */
    public static String getDeviceDetails() {
        return "Android " + Build.VERSION.RELEASE;
    }

    // Falls back to the base URL without trailing slashes if it can't be parsed.
    public static String getBaseUrl() {
        String port;
        Object result;
        try {
            URI uri = new URI("https://tvportal.example");
            // URI.getPort returns -1 when no port is written, so default ports are left out of the
            // origin.
            if (uri.getPort() > 0) {
                port = ":" + uri.getPort();
            } else {
                port = "";
            }
            String origin = uri.getScheme() + "://" + uri.getHost() + port;
            Locale locale = Locale.ROOT;
            result = origin.toLowerCase(locale);
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }
        String lowerCase = StringsKt.trimEnd("https://tvportal.example", '/').toLowerCase(Locale.ROOT);
        if (result instanceof Failure) {
            result = lowerCase;
        }
        return (String) result;
    }
}
