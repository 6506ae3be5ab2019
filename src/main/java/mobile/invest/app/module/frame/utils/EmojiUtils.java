/*
 * Scans the text one code point at a time and returns true at the first one in the ranges tested;
 * null or empty text gives false.
 */
package mobile.invest.app.module.frame.utils;

/**
 * Finds emoji, which the comment server does not take.
 */
public class EmojiUtils {

    public static boolean containsEmoji(String text) {
        if (text == null) return false;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            int type = Character.getType(cp);
            // An unpaired surrogate char comes back from codePointAt as itself, so its type is
            // SURROGATE and it counts as emoji.
            if (cp >= 0x1F000 || (cp >= 0x2600 && cp <= 0x27BF) || type == Character.SURROGATE
                    || cp == 0xFE0F || cp == 0x200D) {
                return true;
            }
            // Moves two chars past a supplementary code point, so its low surrogate is never
            // examined on its own.
            i += Character.charCount(cp);
        }
        return false;
    }
}
