/*
 * Composable body of the main screen, which reads the activity's observable state and chooses what
 * to show. It can show an overlay host view on a demo path, a token entry dialog when no token is
 * selected, or the host view for the stored token. A settings screen is added after the content
 * while the menu is open. Each callback passed to the children sits in its own replaceable group,
 * remembered in the composer's slots and keyed on the activity. Recomposition reuses a callback
 * until the activity instance changes. Group starts and ends must stay paired and in the same
 * order on every pass, because slots are matched by group key and position.
 */
package app.screen;

import kotlin.Unit;

import callbacks.Callback2Stub;

import dialogs.Dialogs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import internal.Hashing;

import java.util.LinkedHashSet;
import java.util.List;

import app.pairing.SessionStore;

import pro.guest360.tv.MainActivity;

import runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import runtime.EmptySlot;
import runtime.Slots;
import androidx.compose.runtime.State;

import text.ActivityCallback;

import app.tv.TvHelper;

import app.ui.AppUtilsKt;

import views.Components;

public final class MainContent implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    /**
     * Observed network status, unboxed as the online flag in every branch; it must hold a non-null
     * Boolean.
     */
    public final State status;

    public MainContent(MainActivity activity, State status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        Composer composer = (Composer) composerArg;
        // The low two bits equal 2 when the inputs are unchanged; if the composer also allows
        // skipping, the whole body is skipped.
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            List keySequence = MainActivity.KEY_SEQUENCE;
            MainActivity mainActivity = this.activity;
            State selectedUrl = mainActivity.selectedUrl;
            String token = (String) selectedUrl.getValue();
            // The hide toggle is active only while the overlay shows and the menu is closed; code
            // 3 hides the overlay.
            boolean showOverlayToggle = mainActivity.isOverlayShown() && !mainActivity.isMenuPressed();
            composer.startReplaceableGroup(-1800219265);
            boolean changed = composer.changed(mainActivity);
            Object rememberedValue = composer.rememberedValue();
            EmptySlot emptySlot = Slots.EMPTY;
            // The callback is rebuilt when the activity changes or when the slot is still empty on
            // first composition.
            if (changed || rememberedValue == emptySlot) {
                rememberedValue = new ActivityAction(mainActivity, 3);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 hideOverlay = (Function0) rememberedValue;
            composer.endReplaceableGroup(false);
            // Both toggles are composed on every pass with their current flag, so the group
            // sequence is the same whether or not they are active.
            Components.showToggle(showOverlayToggle, hideOverlay, composer, 0);
            // The back toggle needs a selected token with neither the overlay nor the menu open;
            // code 7 reaches the back-press branch.
            boolean showBackToggle = token != null && !mainActivity.isOverlayShown() && !mainActivity.isMenuPressed();
            composer.startReplaceableGroup(-1800215201);
            boolean changed2 = composer.changed(mainActivity);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == emptySlot) {
                rememberedValue2 = new ActivityAction(mainActivity, 7);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 onBack = (Function0) rememberedValue2;
            composer.endReplaceableGroup(false);
            Components.showToggle(showBackToggle, onBack, composer, 0);
            boolean overlayShown = mainActivity.isOverlayShown();
            MutableIntState pageIndex = mainActivity.pageIndex;
            MutableIntState overscanPct = mainActivity.overscanPct;
            State status = this.status;
            // Exactly one of three branches runs, each under its own group key. Switching branches
            // therefore does not reuse the other branch's remembered slots.
            if (overlayShown) {
                composer.startReplaceableGroup(28522162);
                LinkedHashSet entries = TvHelper.SUPPORTED_LANGUAGES;
                // Overlay mode uses a fixed demo path and passes no token to the host view.
                String url = TvHelper.buildUrl("tv/demo", overscanPct.getIntValue());
                int overscan = overscanPct.getIntValue();
                boolean online = (Boolean) status.getValue();
                int page = pageIndex.getIntValue();
                composer.startReplaceableGroup(-1800180723);
                Object rememberedValue3 = composer.rememberedValue();
                // No key is compared here, so this callback is created once and kept for the life
                // of the slot.
                if (rememberedValue3 == emptySlot) {
                    rememberedValue3 = new NoOpAction();
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function0 onHintSeen = (Function0) rememberedValue3;
                Object rememberedValue4 = Hashing.rememberedAt(-1800179178, composer, false);
                if (rememberedValue4 == emptySlot) {
                    rememberedValue4 = new Callback2Stub(7);
                    composer.updateRememberedValue(rememberedValue4);
                }
                Function2<Object, Object, Object> onMessage = (Function2<Object, Object, Object>) rememberedValue4;
                composer.endReplaceableGroup(false);
                composer.startReplaceableGroup(-1800177441);
                boolean changed3 = composer.changed(mainActivity);
                Object rememberedValue5 = composer.rememberedValue();
                if (changed3 || rememberedValue5 == emptySlot) {
                    rememberedValue5 = new ActivityAction(mainActivity, 0);
                    composer.updateRememberedValue(rememberedValue5);
                }
                Function0 onClose = (Function0) rememberedValue5;
                composer.endReplaceableGroup(false);
                // In overlay mode the hint flag is false and the hint-seen callback does nothing.
                // Only closing changes state, hiding the overlay through code 0.
                Components.showHostView(url, null, overscan, online, true, page, false, onHintSeen, onMessage, onClose, composer, 114843696);
                composer.endReplaceableGroup(false);
            } else if (token == null) {
                composer.startReplaceableGroup(29202395);
                boolean online = (Boolean) status.getValue();
                composer.startReplaceableGroup(-1800168054);
                boolean changed4 = composer.changed(mainActivity);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed4 || rememberedValue3 == emptySlot) {
                    rememberedValue3 = new ActivityValueAction(mainActivity, 0);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function1 onToken = (Function1) rememberedValue3;
                composer.endReplaceableGroup(false);
                composer.startReplaceableGroup(-1800161574);
                boolean changed5 = composer.changed(mainActivity);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed5 || rememberedValue4 == emptySlot) {
                    rememberedValue4 = new ActivityAction(mainActivity, 1);
                    composer.updateRememberedValue(rememberedValue4);
                }
                Function0 showOverlay = (Function0) rememberedValue4;
                composer.endReplaceableGroup(false);
                Dialogs.showConfirm(mainActivity.client, online, onToken, showOverlay, composer, 0);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(29750568);
                LinkedHashSet entries = TvHelper.SUPPORTED_LANGUAGES;
                // The paired branch builds its URL from the normalized token and the current
                // overscan.
                String url = TvHelper.buildTvUrl(token, overscanPct.getIntValue());
                int overscan = overscanPct.getIntValue();
                boolean online = (Boolean) status.getValue();
                int page = pageIndex.getIntValue();
                SessionStore sessionStore = mainActivity.prefs;
                if (sessionStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // The hint keeps showing until code 2 stores seen_host_hint; a missing key
                // defaults to showing it.
                boolean showHint = !sessionStore.prefs.getBoolean("seen_host_hint", false);
                composer.startReplaceableGroup(-1800140309);
                boolean changed6 = composer.changed(mainActivity);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed6 || rememberedValue3 == emptySlot) {
                    rememberedValue3 = new ActivityAction(mainActivity, 2);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function0 onHintSeen = (Function0) rememberedValue3;
                composer.endReplaceableGroup(false);
                composer.startReplaceableGroup(-1800137550);
                boolean changed7 = composer.changed(mainActivity);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed7 || rememberedValue4 == emptySlot) {
                    rememberedValue4 = new ActivityCallback(2, mainActivity);
                    composer.updateRememberedValue(rememberedValue4);
                }
                Function2<Object, Object, Object> onMessage = (Function2<Object, Object, Object>) rememberedValue4;
                Object rememberedValue5 = Hashing.rememberedAt(-1800127027, composer, false);
                if (rememberedValue5 == emptySlot) {
                    // Closing is a no-op in this branch; the back toggle is the way out.
                    rememberedValue5 = new NoOpAction();
                    composer.updateRememberedValue(rememberedValue5);
                }
                Function0 onClose = (Function0) rememberedValue5;
                composer.endReplaceableGroup(false);
                Components.showHostView(url, token, overscan, online, false, page, showHint, onHintSeen, onMessage, onClose, composer, 805330944);
                composer.endReplaceableGroup(false);
            }
            // Settings need the menu open, a selected token and no overlay, and are emitted after
            // the main content. selectedUrl is read again rather than reusing token.
            if (mainActivity.isMenuPressed() && ((String) selectedUrl.getValue()) != null && !mainActivity.isOverlayShown()) {
                // prefs is checked again because the settings screen receives the store itself.
                SessionStore sessionStore = mainActivity.prefs;
                if (sessionStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                int overscan = overscanPct.getIntValue();
                boolean autoLaunch = (Boolean) mainActivity.autoLaunchBoot.getValue();
                boolean online = (Boolean) status.getValue();
                // Settings callbacks: code 4 advances the page, value action 1 saves overscan, and
                // value action 2 switches boot launch. Code 5 clears the token and board files,
                // and code 6 closes the menu.
                composer.startReplaceableGroup(-1800113667);
                boolean changed8 = composer.changed(mainActivity);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed8 || rememberedValue3 == emptySlot) {
                    rememberedValue3 = new ActivityAction(mainActivity, 4);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function0 onNextPage = (Function0) rememberedValue3;
                composer.endReplaceableGroup(false);
                composer.startReplaceableGroup(-1800111534);
                boolean changed9 = composer.changed(mainActivity);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed9 || rememberedValue4 == emptySlot) {
                    rememberedValue4 = new ActivityValueAction(mainActivity, 1);
                    composer.updateRememberedValue(rememberedValue4);
                }
                Function1 onOverscan = (Function1) rememberedValue4;
                composer.endReplaceableGroup(false);
                composer.startReplaceableGroup(-1800105630);
                boolean changed10 = composer.changed(mainActivity);
                Object rememberedValue5 = composer.rememberedValue();
                if (changed10 || rememberedValue5 == emptySlot) {
                    rememberedValue5 = new ActivityValueAction(mainActivity, 2);
                    composer.updateRememberedValue(rememberedValue5);
                }
                Function1 onAutoLaunch = (Function1) rememberedValue5;
                composer.endReplaceableGroup(false);
                composer.startReplaceableGroup(-1800097511);
                boolean changed11 = composer.changed(mainActivity);
                Object rememberedValue6 = composer.rememberedValue();
                if (changed11 || rememberedValue6 == emptySlot) {
                    rememberedValue6 = new ActivityAction(mainActivity, 5);
                    composer.updateRememberedValue(rememberedValue6);
                }
                Function0 onReset = (Function0) rememberedValue6;
                composer.endReplaceableGroup(false);
                composer.startReplaceableGroup(-1800087965);
                boolean changed12 = composer.changed(mainActivity);
                Object rememberedValue7 = composer.rememberedValue();
                if (changed12 || rememberedValue7 == emptySlot) {
                    rememberedValue7 = new ActivityAction(mainActivity, 6);
                    composer.updateRememberedValue(rememberedValue7);
                }
                Function0 onCloseMenu = (Function0) rememberedValue7;
                composer.endReplaceableGroup(false);
                AppUtilsKt.showSettingsScreen(sessionStore, overscan, autoLaunch, online, onNextPage, onOverscan, onAutoLaunch, onReset, onCloseMenu, composer, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
