/*
 * Composes a framed container around a content block supplied by the caller. A box's modifier
 * chain is applied with $size, clips to corners rounded by 20, paints the surface colour, draws a
 * 1-unit outline border in the same rounded shape, and applies one more modifier with 30. The
 * content is then centred inside it. The content block runs inside the box node, so anything it
 * emits becomes a child of the box.
 */
package app.pairing.ui;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.node.ComposeUiNode;

import uifoundation.BorderModifierNodeElement;

import controls.ActionButtons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import graphics.SolidBrush;
import kotlin.jvm.internal.Intrinsics;
import intrinsics.KeyHashes;
import lambdas.ComposableBlock;
import layout.Boxes;
import measure.LayoutPolicy;
import runtime.ComposerState;
import runtime.LocalMap;
import runtime.Updates;
import shapes.CornerShape;
import shapes.Corners;
import theme.Palette;

public final class BorderedBox implements Function2<Object, Object, Object> {
    public final int $size;
    public final ComposableBlock $content;

    public BorderedBox(int size, ComposableBlock content) {
        this.$size = size;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerState composer = (ComposerState) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
        Modifier sized = androidx.compose.foundation.layout.b_2.h(this.$size);
        float radius = 20;
        // Clipping comes before the background, so the surface colour fills only the rounded shape
        // even though the background itself is given a rectangle.
        Modifier background = androidx.compose.foundation.a_2.b(ActionButtons.clip(sized, Corners.rounded(radius)), Palette.SURFACE, RectangleShapeKt.getRectangleShape());
        long outline = Palette.OUTLINE;
        CornerShape shape = Corners.rounded(radius);
        SolidBrush brush = new SolidBrush(outline);
        // The border is appended after the background through then(), which keeps the earlier
        // modifiers first, so the outline is drawn over the fill.
        Modifier padded = androidx.compose.foundation.layout.b_2.d(background.then(new BorderModifierNodeElement(1, brush, shape)), 30);
        // The box measure policy centres every child the content block emits.
        LayoutPolicy boxPolicy = Boxes.boxMeasurePolicy(Alignment.Companion.getCenter());
        int keyHash = composer.compoundKeyHash;
        LocalMap localMap = composer.currentLocalMap();
        Modifier modifier = ComposedModifierKt.materializeModifier(composer, padded);
        Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Updates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy, composer);
        Updates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
        Function2<ComposeUiNode, Integer, Unit> keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
            KeyHashes.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
        }
        Updates.set(ComposeUiNode.Companion.getSetModifier(), modifier, composer);
        // The content is called with change flags 0, after the box node is fully set up and before
        // it is closed.
        this.$content.invoke(composer, 0);
            // Ends the box node, which closes the children emitted by the content block.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
