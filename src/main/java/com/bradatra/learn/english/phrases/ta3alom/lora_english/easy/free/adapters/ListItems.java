/*
 * Holds one title string for a list entry, readable directly or through the getter.
 */
package com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.adapters;

public class ListItems {
    public String title;
    public ListItems(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }
}
