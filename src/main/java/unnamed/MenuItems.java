package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The labels of the drawer's menu, in the order it shows them. */
public final class MenuItems {
    public static final MenuItems INSTANCE = new MenuItems();
    private static final List<String> ITEMS = Collections.unmodifiableList(
            Arrays.asList("Get Receiver", "Feedback", "Help", "About", "Exit"));

    private MenuItems() {
    }

    public List<String> getItems() {
        return ITEMS;
    }
}
