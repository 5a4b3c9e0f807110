/*
 * Holds the item list that the screens read and change directly through the package-visible field;
 * generateObject only builds an item.
 */
package eu.prilelin.meineparty;

import java.util.ArrayList;

/** The whole checklist; SaveAndRestore stores it as JSON. */
public class Checklist {

    ArrayList<ChecklistObject> checklist = new ArrayList<ChecklistObject>();

    /** Returns a new item that is not done; the caller adds it. */
    public ChecklistObject generateObject(String name, ChecklistObjectTypeEnum type) {
        return new ChecklistObject(name, type);
    }
}
