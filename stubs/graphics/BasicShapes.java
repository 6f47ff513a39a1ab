// Stand-in for androidx.compose.ui.graphics.RectangleShapeKt under an invented name.
package graphics;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class BasicShapes {
    public static final Shape RECTANGLE = RectangleShapeKt.getRectangleShape();
}
