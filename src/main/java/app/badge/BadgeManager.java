/*
 * A single shared map from name to icon, guarded by the instance lock. applyIcons swaps in a whole
 * config and getIcon reads from it.
 */
package app.badge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.model.IconInfo;
import app.data.model.KeyedIcon;

/**
 * The badge icons of the init config (vip_N, vip_N_big, wealth_N, charm_N, tags ...) by name.
 */
public class BadgeManager {
    private static final BadgeManager INSTANCE = new BadgeManager();
    private final Map<String, IconInfo> icons = new HashMap<>();

    public static BadgeManager getInstance() {
        return INSTANCE;
    }

    public synchronized void applyIcons(List<KeyedIcon> keyedIcons) {
        // A null list keeps the previous icons, while an empty list clears them all.
        if (keyedIcons == null) {
            return;
        }
        icons.clear();
        for (KeyedIcon keyedIcon : keyedIcons) {
            // When a key repeats, the last icon wins.
            icons.put(keyedIcon.key, keyedIcon.icon);
        }
    }

    /** The icon of that name, or null. */
    public synchronized IconInfo getIcon(String name) {
        return icons.get(name);
    }
}
