/*
 * Lists the item types in a fixed order, each with a display label. The order also gives the type
 * spinner's positions, since the detail screen selects by ordinal.
 */
package eu.prilelin.meineparty;

/**
 * The item types. Entry i of R.array.arrayDefaultChecklist holds the default items of values()[i],
 * so the two keep the same order.
 */
public enum ChecklistObjectTypeEnum {
    EINLADUNG("Einladung"),
    ESSEN("Essen"),
    GETRAENKE("Getränke"),
    DEKORATION("Dekoration"),
    MUSIK("Musik");

    private final String label;

    ChecklistObjectTypeEnum(String label) {
        this.label = label;
    }

    /** Shown in the list's header rows and in the detail screen's type spinner. */
    @Override
    public String toString() {
        return label;
    }
}
