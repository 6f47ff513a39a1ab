@file:JvmName("SettingsContent")

package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import app.pairing.SessionStore
import app.pairing.ui.ActionScreen
import app.pairing.ui.BorderedBox
import app.pairing.ui.ButtonStyle
import app.pairing.ui.PinEntryScreen
import app.pairing.ui.PinMode
import app.theme.AppColors
import app.ui.showActionButton
import lambdas.ComposableBlock
import pro.guest360.tv.R

/** The label of a settings button. */
@Composable
fun ButtonLabel(text: String) {
    Text(text, fontSize = 14.sp, fontWeight = FontWeight.Bold)
}

/** The label of a key on the PIN keypad: a digit, or a word in a smaller size. */
@Composable
fun KeyLabelText(key: String) {
    Text(key, fontSize = if (key.length > 1) 16.sp else 24.sp, fontWeight = FontWeight.Bold)
}

/** The content of a settings row: its title and, when given, a dimmer subtitle below it. */
@Composable
fun InfoRowContent(title: String, subtitle: String?) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(title, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        if (subtitle != null) {
            Text(subtitle, modifier = Modifier.alpha(0.75f), fontSize = 13.sp)
        }
    }
}

/** The unpair confirmation: a title, what unpairing does, and Cancel (focused) and Unpair. */
@Composable
fun HostDialogContent(focusRequester: FocusRequester, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            stringResource(R.string.unpair_confirm_title),
            color = AppColors.TextPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(stringResource(R.string.unpair_confirm_body), color = AppColors.TextSecondary, fontSize = 16.sp)
        Spacer(Modifier.height(6.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            showActionButton(
                stringResource(R.string.action_cancel),
                ButtonStyle.Secondary,
                Modifier.focusRequester(focusRequester),
                onDismiss,
            )
            showActionButton(stringResource(R.string.unpair_confirm_button), ButtonStyle.Danger, onClick = onConfirm)
        }
    }
}

/**
 * A dialog's frame: [BorderedBox], a rounded, outlined surface [width] wide with [content]
 * centred in it.
 */
@Composable
fun DialogFrame(width: Int, content: @Composable () -> Unit) {
    BorderedBox(width, ComposableBlock(-1300585443, true, content)).invoke(v.o_2.wrap(currentComposer), 0)
}

/**
 * An info dialog's content: [ActionScreen], with the title, optional subtitle, one row per item,
 * optional footer and an OK button that takes the focus from [focusRequester].
 */
@Composable
fun InfoItemsContent(
    title: String,
    subtitle: String?,
    items: List<Pair<String, String>>,
    footer: String?,
    focusRequester: FocusRequester,
    onClick: () -> Unit,
) {
    ActionScreen(title, subtitle, items, footer, focusRequester, onClick)
        .invoke(v.o_2.wrap(currentComposer), 0)
}

/**
 * The PIN pad: [PinEntryScreen]. In [PinMode.Set] the PIN is entered twice and [confirmTitle]
 * heads the second entry; [onRemove], when given, is the Danger button under the keypad, and
 * [onBack] is the keypad's Cancel key. [wrongPinText] and [mismatchText] are the messages for a
 * wrong PIN and for two entries that differ.
 */
@Composable
fun HostPinWaiterFn(
    mode: PinMode,
    confirmTitle: String,
    title: String,
    subtitle: String,
    onRemove: (() -> Unit)?,
    pendingPin: MutableState<String?>,
    pin: MutableState<String>,
    errorFlag: MutableState<Boolean>,
    lockRemaining: MutableLongState,
    message: MutableState<String?>,
    focusRequester: FocusRequester,
    onBack: () -> Unit,
    prefs: SessionStore,
    onSuccess: () -> Unit,
    wrongPinText: String,
    mismatchText: String,
) {
    PinEntryScreen(
        mode,
        confirmTitle,
        title,
        subtitle,
        onRemove,
        pendingPin,
        pin,
        errorFlag,
        lockRemaining,
        message,
        focusRequester,
        onBack,
        prefs,
        onSuccess,
        wrongPinText,
        mismatchText,
    ).invoke(v.o_2.wrap(currentComposer), 0)
}
