/*
 * Composes a four-digit PIN pad used both to check a PIN and to set one. A centred column shows a
 * heading, a hint, four position markers coloured by the error flag, a status line and a four-row
 * keypad, plus an optional remove button. All entry state lives in MutableState holders shared
 * with the caller: the entered digits, the first PIN while setting, the error flag and message,
 * and the lockout time left in milliseconds. Each key press runs a PinKeyHandler built with those
 * same holders, so the handler changes the state and this screen redraws from it.
 */
package app.pairing.ui;

import pro.guest360.tv.R;

import android.content.Context;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import uiplatform.AndroidCompositionLocals_androidKt;

import kotlin.collections.CollectionsKt;
import common.ComposeWidgets;
import common.Numbers;
import controls.ActionButtons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import graphics.Colors;
import kotlin.jvm.internal.Intrinsics;
import intrinsics.KeyHashes;
import lambdas.Lambdas;
import layout.Arrangements;
import layout.ColumnPolicy;
import layout.Columns;
import layout.RowPolicy;
import layout.Rows;
import layout.Spacing;
import layout.Support;
import app.pairing.SessionStore;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import runtime.ComposerState;
import androidx.compose.runtime.MutableLongState;
import runtime.EmptyToken;
import runtime.LocalMap;
import androidx.compose.runtime.MutableState;
import runtime.Slots;
import runtime.Updates;
import shapes.CornerShape;
import theme.Palette;
import widgets.ButtonBorder;
import widgets.ButtonsKt;
import widgets.Texts;

import java.util.Arrays;
import java.util.List;

public final class PinEntryScreen implements Function2<Object, Object, Object> {
    public final PinMode $mode;
    public final String $title;
    public final String $prompt;
    public final String $hint;
    public final Function0 $onBack;
    public final MutableState $pendingPin;
    public final MutableState $enteredPin;
    public final MutableState $errorFlag;
    public final MutableLongState $attempts;
    public final MutableState $errorMessage;
    public final FocusRequester $focusRequester;
    public final Function0 $onDelete;
    public final SessionStore $prefs;
    public final Function0 $onSuccess;
    public final String $lockedMessage;
    public final String $mismatchMessage;

    public PinEntryScreen(
            PinMode pinMode, String str, String str2, String str3,
            Function0 function0,
            MutableState mutableStateRef,
            MutableState mutableStateRef2,
            MutableState mutableStateRef3,
            MutableLongState countdown,
            MutableState mutableStateRef4,
            FocusRequester focusRequester, Function0 function02,
            SessionStore sessionStore, Function0 function03,
            String str4, String str5
    ) {
        this.$mode = pinMode;
        this.$title = str;
        this.$prompt = str2;
        this.$hint = str3;
        this.$onBack = function0;
        this.$pendingPin = mutableStateRef;
        this.$enteredPin = mutableStateRef2;
        this.$errorFlag = mutableStateRef3;
        this.$attempts = countdown;
        this.$errorMessage = mutableStateRef4;
        this.$focusRequester = focusRequester;
        this.$onDelete = function02;
        this.$prefs = sessionStore;
        this.$onSuccess = function03;
        this.$lockedMessage = str4;
        this.$mismatchMessage = str5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerState composer = (ComposerState) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
        Alignment.Horizontal centerAlign = Alignment.Companion.getCenterHorizontally();
        Spacing spacing = Arrangements.spacedBy(12);
        Modifier.Companion root = Modifier.Companion;
        ColumnPolicy columnPolicy = Columns.columnMeasurePolicy(spacing, centerAlign, composer, 54);
        int keyHash = composer.compoundKeyHash;
        LocalMap localMap = composer.currentLocalMap();
        Modifier modifier = ComposedModifierKt.materializeModifier(composer, root);
        Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Updates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy, composer);
        Updates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
        Function2<ComposeUiNode, Integer, Unit> keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
            KeyHashes.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
        }
        Updates.set(ComposeUiNode.Companion.getSetModifier(), modifier, composer);
        // In set mode with a first PIN already held, the heading is $title; in every other case,
        // checking included, $prompt is shown.
        PinMode pinMode = this.$mode;
        MutableState pendingPin = this.$pendingPin;
        // while setting, the second entry confirms the first
        String str = pinMode == PinMode.Set && (String) pendingPin.getValue() != null
                ? this.$title : this.$prompt;
        FontWeight bold = FontWeight.Companion.getBold();
        Texts.text(str, null, Palette.TEXT, Support.sp(22), bold, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
        long secondary = Palette.TEXT_SECONDARY;
        Texts.text(this.$hint, null, secondary, Support.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
        // until(0, 4) yields the positions 0, 1, 2 and 3, one marker for each PIN digit.
        IntRange digitRange = RangesKt.until(0, 4);
        composer.startReplaceGroup(-2061378089);
        Object objL = composer.rememberedValue();
        EmptyToken empty = Slots.EMPTY;
        MutableState enteredPin = this.$enteredPin;
        // The mapper is built only when the slot is empty and is never rebuilt; it receives the
        // enteredPin holder itself, not the current string.
        if (objL == empty) {
            objL = new StatusMapper(enteredPin, 1);
            composer.updateRememberedValue(objL);
        }
        Function1 dotMapper = (Function1) objL;
        composer.end(false);
        // The four mapped markers are joined with two spaces and no prefix or suffix; a limit of
        // -1 means none are cut off.
        String dots = CollectionsKt.joinToString(digitRange, "  ", "", "", -1, "...", dotMapper);
        MutableState errorFlag = this.$errorFlag;
        // The markers use the error colour while the error flag is set and the accent colour
        // otherwise.
        Texts.text(dots, null, ((Boolean) errorFlag.getValue()).booleanValue() ? Palette.ERROR : Palette.ACCENT, Support.sp(28), bold, FontFamily.Companion.getMonospace(), 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130962);
        MutableLongState attempts = this.$attempts;
        long remaining = attempts.getLongValue();
        MutableState errorMessage = this.$errorMessage;
        // A positive lockout time takes priority over any error message, so only the countdown is
        // shown.
        if (remaining > 0L) {
            composer.startReplaceGroup(-2061367622);
            // Adding 999 before dividing rounds the milliseconds up to whole seconds: 1500 becomes
            // 2, 1000 stays 1 and 1 becomes 1, so the count never reads 0 while a lockout is still
            // running.
            Object[] args = {(int) ((attempts.getLongValue() + 999) / 1000)};
            composer.consume(AndroidCompositionLocals_androidKt.a);
            // The seconds are formatted into the pin_locked_seconds string through the Context
            // resources taken from the composition locals.
            Texts.text(((Context) composer.consume(AndroidCompositionLocals_androidKt.b)).getResources()
                    .getString(R.string.pin_locked_seconds, Arrays.copyOf(args, 1)), null, Palette.ERROR, Support.sp(13), null, null, 0L, null,
                    0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            composer.end(false);
        } else {
            // With no lockout, a non-null message is shown, in the error colour only while the
            // error flag is set and in the secondary colour otherwise.
            if ((String) errorMessage.getValue() != null) {
                composer.startReplaceGroup(-2061359835);
                String strValue = (String) errorMessage.getValue();
                Intrinsics.checkNotNull(strValue);
                Texts.text(strValue, null, ((Boolean) errorFlag.getValue()).booleanValue() ? Palette.ERROR : secondary, Support.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                composer.end(false);
            } else {
                // An empty group keeps the slot layout the same shape when there is nothing to
                // show.
                composer.startReplaceGroup(522548152);
                composer.end(false);
            }
        }
        // The last keypad row holds backspace, zero and the localized cancel label; the handler
        // compares keys against that same label to recognise cancel.
        String[] lastRow = new String[3];
        lastRow[0] = "⌫";
        lastRow[1] = "0";
        String strKeypadRows = StringResources_androidKt.stringResource(R.string.action_cancel, composer, 0);
        lastRow[2] = strKeypadRows;
        Iterable rows = CollectionsKt.listOf(new List[]{CollectionsKt.listOf(new String[]{"1", "2", "3"}),
                CollectionsKt.listOf(new String[]{"4", "5", "6"}), CollectionsKt.listOf(new String[]{"7", "8", "9"}),
                CollectionsKt.listOf(lastRow)});
        composer.startReplaceGroup(-2061342021);
        int rowIndex = 0;
        // Rows and keys are counted by index so the very first key can be found; the negative
        // checks only trip if an index overflows.
        for (Object rowObject : rows) {
            int nextRowIndex = rowIndex + 1;
            if (rowIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Iterable iterable = (List) rowObject;
            // Each row becomes its own row node, spaced 10 apart and vertically centred, and is
            // built in the same node order as the column.
            RowPolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.spacedBy(10), Alignment.Companion.getCenterVertically(), composer, 6);
            int rowKeyHash = composer.compoundKeyHash;
            LocalMap rowLocalMap = composer.currentLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, root);
            Function0<ComposeUiNode> rowConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(rowConstructor);
            } else {
                composer.useNode();
            }
            Updates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy, composer);
            Updates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocalMap, composer);
            Function2<ComposeUiNode, Integer, Unit> rowKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                KeyHashes.applyKeyHash(rowKeyHash, composer, rowKeyHash, rowKeyHashSetter);
            }
            Updates.set(ComposeUiNode.Companion.getSetModifier(), rowModifier, composer);
            composer.startReplaceGroup(2043009464);
            int keyIndex = 0;
            for (Object keyObject : iterable) {
                int nextKeyIndex = keyIndex + 1;
                if (keyIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String key = (String) keyObject;
                // the first key takes the initial focus
                Modifier keyModifier = rowIndex == 0 && keyIndex == 0
                        ? androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(androidx.compose.foundation.layout.b_2.h(110), this.$focusRequester)
                        : androidx.compose.foundation.layout.b_2.h(110);
                composer.startReplaceGroup(915023724);
                // The handler is rebuilt whenever a captured value changes: the key, the cancel
                // label, either callback, the mode, the store or either message. The state holders
                // are not part of this check.
                boolean zF = composer.changed(key) | composer.changed(strKeypadRows);
                Function0 function0 = this.$onDelete;
                boolean zF2 = zF | composer.changed(function0) | composer.changed(pinMode);
                SessionStore sessionStore = this.$prefs;
                boolean zH = zF2 | composer.changedInstance(sessionStore);
                Function0 function02 = this.$onSuccess;
                boolean zF3 = zH | composer.changed(function02);
                String str2 = this.$lockedMessage;
                boolean zF4 = zF3 | composer.changed(str2);
                String str3 = this.$mismatchMessage;
                boolean zF5 = zF4 | composer.changed(str3);
                Object objL2 = composer.rememberedValue();
                // An empty slot also forces creation, which covers the first composition.
                if (zF5 || objL2 == empty) {
                    objL2 = new PinKeyHandler(key, strKeypadRows, function0, enteredPin, attempts, errorFlag, errorMessage, pinMode, sessionStore, function02, str2, str3, pendingPin);
                    composer.updateRememberedValue(objL2);
                }
                Function0 function03 = (Function0) objL2;
                composer.end(false);
                CornerShape buttonShape = ButtonsKt.shape;
                // Each key is a button that runs the remembered handler, with a scale of 1.05,
                // colours from the palette, a 3-unit key border and a KeyLabel showing the key
                // text.
                ComposeWidgets.button(function03, keyModifier, ButtonsKt.scale(1.05F, 29), ButtonsKt.colors(Palette.BUTTON, Palette.TEXT, Palette.ACCENT, Palette.ON_ACCENT, composer, 240), ButtonsKt.border(null, new ButtonBorder(Numbers.borderStroke(3, Colors.KEY_BORDER), null, 6), composer, 29), Lambdas.remember(680650243, new KeyLabel(key, 1), composer), composer, 0, 3436);
                keyIndex = nextKeyIndex;
            }
            composer.end(false);
            // Closes this row's node before the next row starts.
            composer.end(true);
            rowIndex = nextRowIndex;
        }
        composer.end(false);
        composer.startReplaceGroup(-2061277317);
        Function0 onBack = this.$onBack;
        // The remove button appears only when $onBack is given; it shows the pin_remove text in
        // danger style and runs $onBack when pressed.
        if (onBack != null) {
            ActionButtons.showActionButton(StringResources_androidKt.stringResource(R.string.pin_remove, composer, 0), ButtonStyle.Danger, null, onBack, composer, 48, 4);
        }
        composer.end(false);
            // Closes the column opened at the top.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
