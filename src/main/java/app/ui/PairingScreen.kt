/*
 * Shows the pairing screen and runs the coroutines behind it, which share remembered state: the
 * session, its connection status, the seconds left and a refresh counter. Bumping refresh restarts
 * ConfigFetcher, and each new session restarts both ConnectRetryLoop and RetryDelayWaiter.
 * RetryCheckCoroutine reruns whenever online changes. The UI reads session and status to decide
 * whether the code is shown and which status line appears, and the info button sets a flag that
 * shows a dismissable About dialog. The JvmName and multifile annotations place this function in
 * the AppUtilsKt class together with SummaryEntry.
 */
@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Text
import app.pairing.ApiClient
import app.pairing.PairSession
import app.pairing.ui.AboutScreenContent
import app.pairing.ui.ButtonStyle
import app.pairing.ui.ButtonStyles
import app.pairing.ui.ConfigFetcher
import app.pairing.ui.ConnectRetryLoop
import app.pairing.ui.ConnectionState
import app.pairing.ui.ReleaseOnExitCoroutine
import app.pairing.ui.RetryCheckCoroutine
import app.pairing.ui.RetryDelayWaiter
import app.pairing.ui.ScreenSwitchAction
import app.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import pro.guest360.tv.R
import settings.infoRow

/**
 * The pairing screen: a code from the server, the page to enter it on and its countdown. A claimed
 * code hands its screen token to onToken. Dialogs.showConfirm reaches it through ScreenHost.
 */
@Composable
fun HostScreen(api: ApiClient, online: Boolean, onToken: (String) -> Unit, onShowDemo: () -> Unit) {
    val session = remember { mutableStateOf<PairSession?>(null) }
    val status = remember { mutableStateOf(ConnectionState.Loading) }
    val remaining = remember { mutableLongStateOf(0L) }
    // Only its changes matter: each increment is a new key for the fetch effect below, so
    // whichever coroutine bumps it forces a fresh code.
    val refresh = remember { mutableIntStateOf(0) }
    val infoShown = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    // A new code on start and whenever the count goes up: the code ran out, the server turned it
    // down, or the network returned with none held. A lost and returned network keeps the code.
    LaunchedEffect(refresh.intValue) {
        ConfigFetcher(online, api, session, status, remaining).fetch()
    }
    // When the network returns with no code held, fetch again.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(online, RetryCheckCoroutine(online, session, status, refresh, null) as suspend CoroutineScope.() -> Unit)
    // Read once per composition, so the two session effects and the UI below key on the same
    // value.
    val current = session.value
    // Each code is polled and counted down until it is claimed or runs out.
    LaunchedEffect(current) {
        // Keyed on the session, so a new code cancels the running loop and starts another; with a
        // null session the effect still runs.
        ConnectRetryLoop(api, onToken, session, status, refresh).run()
    }
    LaunchedEffect(current) {
        RetryDelayWaiter(session, remaining, refresh).run()
    }
    // The Unit key runs this once each time the screen enters composition, focusing the info
    // button that carries focusRequester.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    val state = status.value
    Box(
        modifier = Modifier.fillMaxSize().background(AppColors.Dark),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.width(640.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(R.string.pair_title),
                color = AppColors.TextPrimary,
                fontSize = 32.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // A session alone is not enough: while status is Loading, WaitingForWifi or Error, the
            // code, link and countdown stay hidden.
            if (current != null && (state == ConnectionState.Ready || state == ConnectionState.Connected)) {
                Text(stringResource(R.string.pair_step), color = AppColors.TextSecondary, fontSize = 16.sp)
                Text(current.claimUrl, color = AppColors.Accent, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
                Text(
                    current.code,
                    color = AppColors.TextPrimary,
                    fontSize = 72.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 12.sp,
                )
                // Formats whole seconds as minutes and zero-padded seconds; e.g. 125 gives 2:05
                // and 9 gives 0:09.
                val seconds = remaining.longValue
                infoRow(stringResource(R.string.pair_expires), "%d:%02d".format(seconds / 60, seconds % 60))
            }
            // Used as an expression without else, this when must cover every ConnectionState, so a
            // new state will not compile until it gets a string here.
            val statusText = when (state) {
                ConnectionState.Loading -> R.string.pair_status_loading
                ConnectionState.Ready -> R.string.pair_status_ready
                ConnectionState.WaitingForWifi -> R.string.net_offline_alt
                ConnectionState.Error -> R.string.pair_status_error
                ConnectionState.Connected -> R.string.pair_status_connected
            }
            Text(
                stringResource(statusText),
                color = if (state == ConnectionState.Error) AppColors.Danger else AppColors.TextSecondary,
                fontSize = 16.sp,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // remember keeps one action instance across recompositions, so the Button does not
                // get a new onClick each time.
                val openInfo = remember { ScreenSwitchAction(infoShown, 8) }
                Button(
                    onClick = openInfo,
                    modifier = Modifier.focusRequester(focusRequester),
                    colors = ButtonDefaults.colors(
                        containerColor = AppColors.Surface,
                        contentColor = AppColors.TextPrimary,
                        focusedContainerColor = Color.White,
                        focusedContentColor = AppColors.Dark,
                    ),
                    border = ButtonDefaults.border(
                        border = Border(BorderStroke(1.dp, AppColors.Border)),
                        focusedBorder = Border(BorderStroke(3.dp, AppColors.Accent)),
                    ),
                ) {
                    // The button's label comes from a shared lambda, called with this row scope
                    // and the current composer.
                    ButtonStyles.buttonContent.invoke(this, currentComposer, 0)
                }
                showActionButton(stringResource(R.string.pair_demo), ButtonStyle.Secondary, onClick = onShowDemo)
            }
        }
    }

    // The dialog and its effect exist only while infoShown is true; clearing it disposes them, so
    // the next opening runs the focus effect again.
    if (infoShown.value) {
        // The same close action goes both to the dismissable wrapper and to the About content.
        val closeInfo = remember { ScreenSwitchAction(infoShown, 9) }
        val infoFocus = remember { FocusRequester() }
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(Unit, ReleaseOnExitCoroutine(infoFocus, null) as suspend CoroutineScope.() -> Unit)
        showDismissableContent(closeInfo, 600) {
            AboutScreenContent(online, infoFocus, closeInfo).invoke(v.o_2.wrap(currentComposer), 0)
        }
    }
}
