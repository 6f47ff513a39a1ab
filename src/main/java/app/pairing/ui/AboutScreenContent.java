/*
 * Builds an about or info panel inside the composer passed to invoke. The panel is a vertical
 * stack holding a bold title, four label/value rows (network status, device, app version, server
 * address), a body paragraph, and a horizontal row with a single close button. The three
 * constructor values are the only inputs. isDark picks the network text, state is attached to the
 * close button, and onAction is what the button runs. Everything is emitted in the order written,
 * so reordering the calls changes the on-screen order.
 */
package app.pairing.ui;

import pro.guest360.tv.R;

import components.Buttons;
import app.tv.TvHelper;
import settings.SettingsRows;
import theme.AppColors;

public final class AboutScreenContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final boolean isDark;
	public final androidx.compose.ui.focus.FocusRequester state;
	public final kotlin.jvm.functions.Function0<kotlin.Unit> onAction;

	public AboutScreenContent(boolean isDark, androidx.compose.ui.focus.FocusRequester state, kotlin.jvm.functions.Function0<kotlin.Unit> onAction) {
		this.isDark = isDark;
		this.state = state;
		this.onAction = onAction;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		v.o_2 composer = (v.o_2) composerArg;
		int changed = ((Number) changedArg).intValue();

		// The body is skipped only when the low two bits of changed equal 2 and composer.C()
		// returns true; then composer.P() is the only call made. For example, changed 2 gives 2 &
		// 3 = 2 and may skip, while changed 3 or 0 always builds the content.
		if ((changed & 3) == 2 && composer.C()) {
			composer.P();
		} else {
			p.d_2 spacing = p.h_2.g(12);
			androidx.compose.ui.Modifier.Companion baseModifier = androidx.compose.ui.Modifier.Companion;
			p.q_2 columnPolicy = p.o_2.a(spacing, androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
			int columnKey = composer.N;
			v.e0_2 columnLocals = composer.m();
			androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, baseModifier);
			kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
			composer.W();

			if (composer.M) {
				composer.l(nodeFactory);
			} else {
				composer.f0();
			}

			v.d_2.M(androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy, composer);
			v.d_2.M(androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), columnLocals, composer);
			// The composite key hash is written on the composer.M path, or when the value read
			// back from composer.L() differs from columnKey, so an unchanged key is not rewritten
			// on later passes.
			if (composer.M || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), columnKey)) {
				F1.h_2.q(columnKey, composer, columnKey, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
			}

			v.d_2.M(androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), columnModifier, composer);
			W0.Q_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.info_title, composer, 0), null, AppColors.primaryText, app.layout.E_2.m(24), androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
			// isDark only selects the status string here: true shows net_connected and false shows
			// net_offline_alt.
			SettingsRows.infoRow(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.about_network, composer, 0), androidx.compose.ui.res.StringResources_androidKt.stringResource(isDark ? R.string.net_connected : R.string.net_offline_alt, composer, 0), composer, 0);
			// The device text joins both helper results, so a name X with details Y reads "X (Y)".
			SettingsRows.infoRow(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.about_device, composer, 0), TvHelper.getDeviceName() + " (" + TvHelper.getDeviceDetails() + ")", composer, 0);
			// take keeps at most 20 characters, so the five-character literal passes whole and the
			// row shows it followed by " (direct)"; a longer string would be cut to 20 before the
			// suffix is added.
			SettingsRows.infoRow(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.about_app_version, composer, 0), kotlin.text.StringsKt.take("1.0.0", 20).concat(" (direct)"), composer, 0);
			// The server address is a fixed literal in this body rather than a value read at run
			// time.
			SettingsRows.infoRow(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.about_server, composer, 0), "https://api.tvservice.example", composer, 48);
			app.layout.E_2.c(androidx.compose.foundation.layout.b_2.b(4), composer);
			W0.Q_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.info_body, composer, 0), null, AppColors.secondaryText, app.layout.E_2.m(15), null, null, 0L, null, app.layout.E_2.m(22), 0, false, 0, 0, null, null, composer, 3456, 6, 130034);
			app.layout.B_2 rowPolicy = p.z_2.a(p.h_2.b, androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 6);
			int rowKey = composer.N;
			v.e0_2 rowLocals = composer.m();
			androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, androidx.compose.foundation.layout.b_2.a);
			composer.W();

			if (composer.M) {
				composer.l(nodeFactory);
			} else {
				composer.f0();
			}

			v.d_2.M(androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy, composer);
			v.d_2.M(androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocals, composer);
			if (composer.M || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), rowKey)) {
				F1.h_2.q(rowKey, composer, rowKey, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
			}

			v.d_2.M(androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), rowModifier, composer);
			// The button's modifier is the bare Modifier plus focusRequester(state), so a focus
			// request on state moves focus to this button; onAction is handed to the button
			// unchanged.
			Buttons.button(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.action_close, composer, 0), ButtonStyle.Primary, androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(baseModifier, state), onAction, composer, 48, 0);
			composer.q(true);
			composer.q(true);
		}

		return kotlin.Unit.INSTANCE;
	}
}
