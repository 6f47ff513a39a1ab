/*
 * Composes an action screen: a start-aligned column, spaced 12 apart, holding a bold title, an
 * optional subtitle, one summary entry per item pair, an optional footer, a spacer and a row with
 * a single OK button. The constructor captures all the content, and the composer calls invoke with
 * its state and change flags. The OK button carries $focusRequester, so a caller can move focus to
 * it, and pressing it runs $onClick. Each layout node is built in the same order: start the
 * reusable node, create or reuse it, set the measure policy, locals, key hash and modifier, emit
 * the children, then end the node.
 */
package app.pairing.ui;

import pro.guest360.tv.R;

import java.util.List;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import controls.ActionButtons;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import intrinsics.KeyHashes;
import layout.Arrangements;
import layout.ColumnPolicy;
import layout.Columns;
import layout.RowPolicy;
import layout.Rows;
import layout.Spacing;
import layout.Support;
import runtime.ComposerState;
import runtime.LocalMap;
import runtime.Updates;
import app.ui.AppUtilsKt;
import theme.Palette;
import widgets.Texts;

public final class ActionScreen implements Function2<Object, Object, Object> {
    public final String $title;
    public final String $subtitle;
    public final List $items;
    public final String $footer;
    public final FocusRequester $focusRequester;
    public final Function0 $onClick;

    public ActionScreen(String str, String str2, List list, String str3, FocusRequester focusRequester, Function0 function0) {
        this.$title = str;
        this.$subtitle = str2;
        this.$items = list;
        this.$footer = str3;
        this.$focusRequester = focusRequester;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerState composer = (ComposerState) obj;
        int changed = ((Number) obj2).intValue();
        // Work is skipped only when the low two change bits equal 2 and the composer allows
        // skipping; otherwise the whole tree is emitted again.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
        Spacing spacing = Arrangements.spacedBy(12);
        Modifier.Companion root = Modifier.Companion;
        ColumnPolicy columnPolicy = Columns.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), composer, 6);
        int keyHash = composer.compoundKeyHash;
        LocalMap localMap = composer.currentLocalMap();
        Modifier modifier = ComposedModifierKt.materializeModifier(composer, root);
        Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        // Inserting means this slot is being composed for the first time, so a new node is built;
        // on recomposition the existing node is reused and only the setters below update it.
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Updates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy, composer);
        Updates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
        Function2<ComposeUiNode, Integer, Unit> keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only on insert or when the remembered value differs from the
        // current hash.
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
            KeyHashes.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
        }
        Updates.set(ComposeUiNode.Companion.getSetModifier(), modifier, composer);
        Texts.text(this.$title, null, Palette.TEXT, Support.sp(24), FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
        String str = this.$subtitle;
        // The conditional subtitle sits in its own replace group, so the slot layout has the same
        // shape whether the subtitle is null or not.
        composer.startReplaceGroup(-1196221036);
        if (str != null) {
            Texts.text(str, null, Palette.TEXT_SECONDARY, Support.sp(16), null, null, 0L, null, Support.sp(23), 0, false, 0, 0, null, null, composer, 3456, 6, 130034);
        }
        composer.end(false);
        // Each item becomes one SummaryEntry, with the pair's first value followed by its second;
        // the list order is kept.
        composer.startReplaceGroup(-1196216147);
        // Items must be kotlin.Pair entries whose first and second values are strings. Any other
        // element fails the cast.
        for (Pair pair : (List<Pair>) this.$items) {
            AppUtilsKt.SummaryEntry((String) pair.getFirst(), (String) pair.getSecond(), composer, 0);
        }
        composer.end(false);
        // The footer gets its own group for the same reason as the subtitle.
        composer.startReplaceGroup(-1196214512);
        String str2 = this.$footer;
        if (str2 != null) {
            Texts.text(str2, null, Palette.TEXT_MUTED, Support.sp(13), null, null, 0L, null, Support.sp(18), 0, false, 0, 0, null, null, composer, 3456, 6, 130034);
        }
        composer.end(false);
        Support.spacer(androidx.compose.foundation.layout.b_2.b(6), composer);
        RowPolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.ROW_DEFAULT, Alignment.Companion.getCenterVertically(), composer, 6);
        int rowKeyHash = composer.compoundKeyHash;
        LocalMap rowLocalMap = composer.currentLocalMap();
        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, androidx.compose.foundation.layout.b_2.a);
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
        // The label comes from the action_ok string resource, and the focus requester is attached
        // to the button's modifier.
        ActionButtons.showActionButton(StringResources_androidKt.stringResource(R.string.action_ok, composer, 0), ButtonStyle.Primary, androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(root, this.$focusRequester), this.$onClick, composer, 48, 0);
        // Closes the row node; the next end closes the column opened at the top.
        composer.end(true);
            composer.end(true);
        } else {
            // When skipped, the children emitted earlier stay in place unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
