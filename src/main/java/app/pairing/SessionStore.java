/*
 * Opens the app's current preferences file and, while a flag in that file is unset, moves entries
 * from two older preference files into it. Migration runs inside the constructor and sets the
 * flag, so later constructions skip it. getScreenToken returns only stored tokens of the expected
 * shape.
 */
package app.pairing;

import E.u_2;

import kotlin.text.Regex;

import kotlin.ResultKt;

import intrinsics.StoreCompanion;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps the screen token in plain SharedPreferences. On first use, entries from the older
 * encrypted preferences and the plain fallback file are copied over without replacing existing
 * keys, and those files are deleted.
 */
public final class SessionStore {

    private static final String SCREEN_TOKEN_KEY = "screen_token";

    /**
     * The current file; every read and the migration flag live here.
     */
    private static final String PREFS_NAME = "guest360_tv_state";
    private static final String PREFS_FILE = "guest360_tv_prefs";
    private static final String PREFS_FALLBACK = "guest360_tv_prefs_fallback";
    private static final String MIGRATED_FLAG = "migrated_from_encrypted";

    public final SharedPreferences prefs;

    public static final StoreCompanion companion = new StoreCompanion();

    /**
     * Six to twelve characters, each an uppercase ASCII letter or digit.
     */
    public static final Regex SCREEN_TOKEN_PATTERN = new Regex("^[A-Z0-9]{6,12}$");

    public SessionStore(Context context) {
        Context app = context.getApplicationContext();
        prefs = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (!prefs.getBoolean(MIGRATED_FLAG, false)) {
            Object encrypted;
            try {
                u_2 masterKey = new u_2(app);
                if (l.h_2.b(1) != 0) {
                    throw new IllegalArgumentException("Unsupported scheme: ".concat("AES256_GCM"));
                }
                if ((KeyGenParameterSpec) masterKey.d != null) {
                    throw new IllegalArgumentException("KeyScheme set after setting a KeyGenParamSpec");
                }
                masterKey.b = 1;
                encrypted = androidx.security.crypto.EncryptedSharedPreferences.create(app, PREFS_FILE, masterKey.a(),
                        androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (Throwable e) {
                // Any throwable while configuring the key or opening the encrypted file is kept as
                // a failure, so construction continues with the plain fallback file only.
                encrypted = ResultKt.createFailure(e);
            }
            // The encrypted file comes first, so when both old files hold a key the encrypted
            // value wins. A failed open leaves a null slot; getAll on it throws, and the loop's
            // catch skips that source.
            ArrayList sources = kotlin.collections.CollectionsKt.arrayListOf(new SharedPreferences[]{
                    (SharedPreferences) (encrypted instanceof kotlin.Result.Failure ? null : encrypted),
                    app.getSharedPreferences(PREFS_FALLBACK, Context.MODE_PRIVATE)});
            SharedPreferences.Editor editor = prefs.edit();
            HashSet<String> copied = new HashSet<>();
            for (Object obj : sources) {
                try {
                    Map<String, ?> all = ((SharedPreferences) obj).getAll();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(all, "getAll(...)");
                    Iterator<? extends Map.Entry<String, ?>> it = all.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        String str = (String) entry.getKey();
                        Object value = entry.getValue();
                        // A key is copied only if the current file lacks it and no earlier source
                        // supplied it; copied.add also reserves keys whose type is not handled
                        // below.
                        if (!prefs.contains(str) && copied.add(str)) {
                            // Only String, Integer, Long, Boolean and Float values are written; a
                            // string set is skipped.
                            if (value instanceof String) {
                                editor.putString(str, (String) value);
                            } else if (value instanceof Integer) {
                                editor.putInt(str, ((Number) value).intValue());
                            } else if (value instanceof Long) {
                                editor.putLong(str, ((Number) value).longValue());
                            } else if (value instanceof Boolean) {
                                editor.putBoolean(str, ((Boolean) value).booleanValue());
                            } else if (value instanceof Float) {
                                editor.putFloat(str, ((Number) value).floatValue());
                            }
                        }
                    }
                } catch (Throwable e2) {
                    // A source that fails part way keeps whatever it already put on the editor,
                    // and the loop moves on to the next source.
                    ResultKt.createFailure(e2);
                }
            }
            // commit writes synchronously, so the copied entries and the flag are stored before
            // the old files are deleted.
            editor.putBoolean(MIGRATED_FLAG, true).commit();
            try {
                // Deletion failures are swallowed; the flag is already set, so migration is not
                // retried.
                app.deleteSharedPreferences(PREFS_FILE);
                app.deleteSharedPreferences(PREFS_FALLBACK);
            } catch (Throwable th2) {
                ResultKt.createFailure(th2);
            }
        }
    }

    public String getScreenToken() {
        String val = prefs.getString(SCREEN_TOKEN_KEY, null);
        if (val == null) return null;
        Regex pattern = SCREEN_TOKEN_PATTERN;
        // Example: AB12CD is returned, while ab12cd or ABC yields null, just like a missing key.
        return pattern.toPattern().matcher(val).matches() ? val : null;
    }

    /** The paired screen's token, or null when the TV is not paired. */
    public String pairingToken() {
        return getScreenToken();
    }

}
