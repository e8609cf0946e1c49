/*
 * Exposes one permission name, built on the app package, as a constant nested under a permission
 * class.
 */
package com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.permission.C2D_MESSAGE";
    }
}
