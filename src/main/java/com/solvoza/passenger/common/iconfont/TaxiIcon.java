/*
 * Describes an icon font for the Iconics library. The Icon enum maps each icon name to its
 * character in the font. getCharacters, getIcons and getIconCount all derive from that enum.
 * getTypeface loads the font from assets and keeps it in a static field shared by every instance.
 */
package com.solvoza.passenger.common.iconfont;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * 打车图标字体 (assets/fonts/taxi_icon.ttf), 图标名以 "txi" 开头
 */
public class TaxiIcon implements ITypeface {
    private static final String TTF_FILE = "fonts/taxi_icon.ttf";
    private static final String MAPPING_PREFIX = "txi";

    private static Typeface typeface = null;
    /**
     * Built once from the enum on first use and then shared by all instances.
     */
    private static HashMap<String, Character> mChars;

    @Override
    public IIcon getIcon(String key) {
        // Icon.valueOf throws IllegalArgumentException for a name that is not an enum constant, so
        // the key must include the txi prefix, as in txi_map_relocation.
        return Icon.valueOf(key);
    }

    @Override
    public HashMap<String, Character> getCharacters() {
        if (mChars == null) {
            HashMap<String, Character> aChars = new HashMap<>();
            for (Icon v : Icon.values()) {
                aChars.put(v.name(), v.character);
            }
            mChars = aChars;
        }
        return mChars;
    }

    @Override
    public String getMappingPrefix() {
        return MAPPING_PREFIX;
    }

    @Override
    public String getFontName() {
        return "TaxiIcon";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public int getIconCount() {
        // Counts the map built by getCharacters, which holds one entry per enum constant, three at
        // present.
        return getCharacters().size();
    }

    @Override
    public Collection<String> getIcons() {
        Collection<String> icons = new LinkedList<>();
        for (Icon value : Icon.values()) {
            icons.add(value.name());
        }
        return icons;
    }

    @Override
    public String getAuthor() {
        return "";
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getLicense() {
        return "";
    }

    @Override
    public String getLicenseUrl() {
        return "";
    }

    @Override
    public Typeface getTypeface(Context context) {
        // A failed load leaves typeface null, so the next call tries to load the font again.
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), TTF_FILE);
            } catch (Exception e) {
                // 字体文件读取失败时返回 null, 图标以默认字体绘制
                return null;
            }
        }
        return typeface;
    }

    public enum Icon implements IIcon {
        /**
         * Each constant's name is its icon key, and its argument is the glyph's code point in the
         * font file.
         */
        txi_map_relocation('\ue601'),
        txi_nav_icon_back('\ue602'),
        txi_order_driver_phone('\ue603');

        /**
         * Package-private, so getCharacters can read it directly.
         */
        char character;

        Icon(char character) {
            this.character = character;
        }

        public String getFormattedName() {
            // Wraps the name in braces, as in {txi_nav_icon_back}, the form used to place an icon
            // inside text.
            return "{" + name() + "}";
        }

        public char getCharacter() {
            return character;
        }

        public String getName() {
            return name();
        }

        // remember the typeface so we can use it later
        private static ITypeface typeface;

        /**
         * Every constant shares the one TaxiIcon created on the first request.
         */
        public ITypeface getTypeface() {
            if (typeface == null) {
                typeface = new TaxiIcon();
            }
            return typeface;
        }
    }
}
