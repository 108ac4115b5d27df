/*
 * Immutable value for one language row: name, code, icon and the selected and default flags are
 * set once in the constructor, so changing the selected row means building new Language objects.
 */
package aistudio.aiphotoenhance.aiheadshot.model;

import android.graphics.drawable.Drawable;

/**
 * One row of the language picker. lang is the saved code ("en", "pt-BR", ...).
 */
public class Language {
    private final String name;
    private final String lang;
    private final Drawable icon;
    private final boolean selected;
    private final boolean isDefault;

    public Language(String name, String lang, Drawable icon, boolean selected, boolean isDefault) {
        this.name = name;
        this.lang = lang;
        this.icon = icon;
        this.selected = selected;
        this.isDefault = isDefault;
    }

    public String getName() {
        return name;
    }

    public String getLang() {
        return lang;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }
}
