package app.pairing.ui;

import android.content.Context;

import java.io.File;

/**
 * Returns the board image file for a [boardId] within a context's files directory.
 * Only the letters and digits of the id are used in the file name.
 */
public final class BoardImageFiles {

    /**
     * Only letters and digits of boardId are kept, so "a/b-1" and "ab1" give the same file; an id
     * with none passes an empty string on.
     */
    public static File boardImageFile(Context context, String boardId) {
        File dir = context.getFilesDir();
        StringBuilder sb = new StringBuilder();
        int length = boardId.length();
        for (int i = 0; i < length; i++) {
            char ch = boardId.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                sb.append(ch);
            }
        }
        String name = "board_" + kotlin.text.StringsKt.take(sb.toString(), 16) + ".png";
        return new File(dir, name);
    }
}
