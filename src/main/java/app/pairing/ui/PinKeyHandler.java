/*
 * Handles one key press on the PIN pad for the key label it was built with. The cancel label calls
 * $onClear, backspace drops the last digit, and any other key appends a digit while no lockout is
 * running and fewer than four digits are entered. When the fourth digit arrives, the mode decides
 * the next step. One path checks the entry against the salted SHA-256 hash kept in the store's
 * SharedPreferences, with a failure counter and lockout. The other runs the two-entry set flow
 * that writes a new hash. Results reach the screen only through the shared MutableState holders
 * and the $onSuccess callback.
 */
package app.pairing.ui;

import android.content.SharedPreferences;

import kotlin.ranges.RangesKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import intrinsics.StoreCompanion;
import app.pairing.SessionStore;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import app.tv.PinUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.List;

public final class PinKeyHandler implements Function0 {
    public final String $key;
    public final String $backspaceSymbol;
    public final Function0 $onClear;
    public final MutableState $enteredPin;
    public final MutableLongState $attempts;
    public final MutableState $errorFlag;
    public final MutableState $errorMessage;
    public final PinMode $mode;
    public final SessionStore $prefs;
    public final Function0 $onSuccess;
    public final String $lockedMessage;
    public final String $mismatchMessage;
    public final MutableState $pendingPin;

    public PinKeyHandler(
            String str, String str2, Function0 function0,
            MutableState mutableStateRef,
            MutableLongState countdown,
            MutableState mutableStateRef2,
            MutableState mutableStateRef3,
            PinMode pinMode,
            SessionStore sessionStore,
            Function0 function02,
            String str3, String str4,
            MutableState mutableStateRef4
    ) {
        this.$key = str;
        this.$backspaceSymbol = str2;
        this.$onClear = function0;
        this.$enteredPin = mutableStateRef;
        this.$attempts = countdown;
        this.$errorFlag = mutableStateRef2;
        this.$errorMessage = mutableStateRef3;
        this.$mode = pinMode;
        this.$prefs = sessionStore;
        this.$onSuccess = function02;
        this.$lockedMessage = str3;
        this.$mismatchMessage = str4;
        this.$pendingPin = mutableStateRef4;
    }

    @Override
    public final Object invoke() {
        try {
        String strF0 = this.$backspaceSymbol;
        String str = this.$key;
        // $backspaceSymbol holds whatever the screen passes, which is the localized cancel label,
        // so this branch handles cancel; the literal backspace glyph is handled in the next
        // branch.
        if (Intrinsics.areEqual(str, strF0)) {
            this.$onClear.invoke();
        } else {
            if (Intrinsics.areEqual(str, "⌫")) {
                if (((String) this.$enteredPin.getValue()).length() > 0) {
                    MutableState mutableStateRef = this.$enteredPin;
                    String v = (String) mutableStateRef.getValue();
                        Intrinsics.checkNotNullParameter(v, "<this>");
                    // take keeps the first length minus one characters, so "123" becomes "12". The
                    // clamp at 0 only guards the arithmetic, since the length is already above 0
                    // here.
                    int iD = v.length() - 1;
                    if (iD < 0) {
                        iD = 0;
                    }
                    mutableStateRef.setValue(StringsKt.take(v, iD));
                }
            } else if (this.$attempts.getLongValue() <= 0L && ((String) this.$enteredPin.getValue()).length() < 4) {
                // Typing a digit clears any earlier error before the digit is appended.
                this.$errorFlag.setValue(Boolean.FALSE);
                this.$errorMessage.setValue(null);
                this.$enteredPin.setValue((String) this.$enteredPin.getValue() + str);
                if (((String) this.$enteredPin.getValue()).length() == 4) {
                    String strValue = (String) this.$enteredPin.getValue();
                    // Ordinal 0 checks the entry against the stored hash; ordinal 1 runs the set
                    // flow, where the first entry is held and the second must match it.
                    switch (this.$mode.ordinal()) {
                        case 0:
                            StoreCompanion companion = SessionStore.companion;
                            long jCurrentTimeMillis = System.currentTimeMillis();
                            SessionStore sessionStore = this.$prefs;
                                Intrinsics.checkNotNullParameter(strValue, "pin");
                            SharedPreferences sharedPreferences = sessionStore.prefs;
                            boolean matched;
                            // The lockout time left is clamped to 0..900000 ms. While it is above
                            // zero, the entry is rejected without hashing and without counting
                            // another failure.
                            if (RangesKt.coerceIn(sharedPreferences.getLong("host_pin_locked_until", 0L) - jCurrentTimeMillis, 0L, 900000L)
                                    > 0L) {
                                matched = false;
                            } else {
                                SecureRandom random = PinUtils.RANDOM;
                                String strString = sharedPreferences.getString("host_pin_hash", null);
                                // A missing or blank stored hash, or an entry that is not four
                                // digits, counts as a mismatch.
                                if (strString != null && !StringsKt.isBlank(strString) && PinUtils.isFourDigits(
                                        strValue)) {
                                    char[] cArr = new char[1];
                                    matched = false;
                                    cArr[0] = ':';
                                    // stored as "<salt>:<sha256 hex>"
                                    List listK0 = StringsKt.split(strString, cArr, false, 0);
                                    // Only a value that splits into exactly two parts is checked;
                                    // any other value leaves matched false.
                                    if (listK0.size() == 2) {
                                        // The stored salt and the entry are joined with a colon,
                                        // in the same form used when the PIN was set, then hashed
                                        // with SHA-256 over UTF-8 bytes.
                                        String salted = listK0.get(0) + ":" + strValue;
                                        MessageDigest digest = MessageDigest.getInstance("SHA-256");
                                        Charset charset = Charsets.UTF_8;
                                            byte[] bytes = salted.getBytes(charset);
                                            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                                        byte[] hash = digest.digest(bytes);
                                        Intrinsics.checkNotNull(hash);
                                            byte[] bytes2 = PinUtils.toHex(hash).getBytes(charset);
                                            Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
                                            byte[] bytes3 = ((String) listK0.get(1)).getBytes(charset);
                                            Intrinsics.checkNotNullExpressionValue(bytes3, "getBytes(...)");
                                        // The freshly computed hex and the stored hex are compared
                                        // as UTF-8 bytes with MessageDigest.isEqual.
                                        matched = MessageDigest.isEqual(bytes2, bytes3);
                                    }
                                } else {
                                    matched = false;
                                }
                                if (matched) {
                                    // A correct PIN clears both the failure count and any lockout
                                    // time.
                                    sharedPreferences.edit().remove("host_pin_failures").remove(
                                            "host_pin_locked_until").apply();
                                } else {
                                    int failures = sharedPreferences.getInt("host_pin_failures", 0);
                                    int i3 = 1 + failures;
                                    SharedPreferences.Editor editorEdit = sharedPreferences.edit().putInt(
                                            "host_pin_failures", i3);
                                    // from the fifth failure on, lock out with a doubling delay capped at 15 minutes
                                    if (i3 >= 5) {
                                        // At this point failures still holds the count before this
                                        // failure, so subtracting 4 gives 0 on the fifth failure.
                                        // The fifth failure locks for 60000 ms, the sixth for
                                        // 120000, the seventh for 240000 and the eighth for
                                        // 480000. From the ninth on, the shift stays at 4, giving
                                        // 960000, which the cap lowers to 900000.
                                        failures -= 4;
                                        long lockout = 60000L << (failures > 4 ? 4 : failures);
                                        editorEdit.putLong("host_pin_locked_until",
                                                (lockout > 900000L ? 900000L : lockout) + jCurrentTimeMillis);
                                    }
                                    // apply queues the edit instead of writing it synchronously.
                                    editorEdit.apply();
                                }
                            }
                            // matched is also false during a lockout, so a locked entry takes the
                            // failure path below.
                            if (matched) {
                                this.$onSuccess.invoke();
                            } else {
                                // Any failure clears the entry, sets the error flag and shows
                                // $lockedMessage. It also copies the remaining lockout, clamped to
                                // 0..900000 ms, into $attempts; when that is 0, the screen shows
                                // the message instead of a countdown.
                                this.$enteredPin.setValue("");
                                this.$errorFlag.setValue(Boolean.TRUE);
                                this.$errorMessage.setValue(this.$lockedMessage);
                                long now = System.currentTimeMillis();
                                this.$attempts.setLongValue(RangesKt.coerceIn(sharedPreferences.getLong("host_pin_locked_until", 0L) - now, 0L,
                                        900000L));
                            }
                            break;
                        case 1:
                            MutableState mutableStateRef2 = this.$pendingPin;
                            String strValue2 = (String) mutableStateRef2.getValue();
                            // On the first entry, the PIN is held in $pendingPin and the field is
                            // cleared for the confirmation.
                            if (strValue2 == null) {
                                mutableStateRef2.setValue(strValue);
                                this.$enteredPin.setValue("");
                                this.$errorFlag.setValue(Boolean.FALSE);
                                this.$errorMessage.setValue(null);
                            } else if (strValue2.equals(strValue)) {
                                SessionStore store = this.$prefs;
                                Intrinsics.checkNotNullParameter(strValue, "pin");
                                SharedPreferences.Editor editor = store.prefs.edit();
                                // isFourDigits is checked again before writing; an entry that
                                // fails it throws IllegalArgumentException out of invoke.
                                if (!PinUtils.isFourDigits(strValue)) {
                                    throw new IllegalArgumentException("Host PIN must be 4 digits.");
                                }
                                // Each new PIN gets a fresh 16-byte salt from the shared
                                // SecureRandom, stored in hex before the colon.
                                byte[] salt = new byte[16];
                                PinUtils.RANDOM.nextBytes(salt);
                                String saltHex = PinUtils.toHex(salt);
                                String salted = saltHex + ":" + strValue;
                                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                                byte[] bytes = salted.getBytes(Charsets.UTF_8);
                                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                                byte[] hash = digest.digest(bytes);
                                Intrinsics.checkNotNull(hash);
                                // The stored value is the salt hex, a colon and the hash hex;
                                // setting a new PIN also clears any failures and lockout.
                                editor.putString("host_pin_hash", saltHex + ":" + PinUtils.toHex(hash))
                                        .remove("host_pin_failures").remove("host_pin_locked_until").apply();
                                this.$onSuccess.invoke();
                            } else {
                                // On a mismatch, the held first entry is dropped, so both entries
                                // must be typed again.
                                this.$pendingPin.setValue(null);
                                this.$enteredPin.setValue("");
                                this.$errorFlag.setValue(Boolean.TRUE);
                                this.$errorMessage.setValue(this.$mismatchMessage);
                            }
                            break;
                        default:
                            // Reached only for an ordinal not handled above.
                            throw new NoWhenBranchMatchedException();
                    }
                }
            }
        }

        return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // MessageDigest.getInstance declares the checked NoSuchAlgorithmException; rethrow
            // lets that exception, or any other throwable, leave invoke, which declares none.
            throw rethrow(thrown);
        }
    }

    // passes checked exceptions through the callback interface unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged and
        // the return type is never reached.
        throw (T) thrown;
    }
}
