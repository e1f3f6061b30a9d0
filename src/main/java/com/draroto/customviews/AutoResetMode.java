/*
 * Source-only int annotation for four reset modes, with a helper that maps any int back to one of
 * them.
 */
package com.draroto.customviews;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AutoResetMode {

    int UNDER = 0;

    int OVER = 1;

    int ALWAYS = 2;

    int NEVER = 3;

    class ModeNormalizer {

        public static @AutoResetMode int normalize(@AutoResetMode int mode) {
            switch (mode) {
                case UNDER:
                    return UNDER;
                case OVER:
                    return OVER;
                case ALWAYS:
                    return ALWAYS;
                case NEVER:
                    return NEVER;
            }
            // Any value outside 0 to 3, such as -1 or 7, falls back to UNDER.
            return UNDER;
        }
    }
}
