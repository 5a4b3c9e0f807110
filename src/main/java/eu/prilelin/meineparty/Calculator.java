/*
 * Adds up the planned and the actual cost of every checklist item and shows both totals together
 * in one long toast. Each cost is parsed from the text that was typed for it.
 */
package eu.prilelin.meineparty;

import android.content.Context;
import android.widget.Toast;

/** Adds up the costs of the checklist. */
public class Calculator {

    /** Shows the totals of the planned and of the actual costs. */
    public static void showCosts(Context context, Checklist checklist) {
        double planned = 0;
        double actual = 0;
        for (ChecklistObject o : checklist.checklist) {
            planned += parseCost(o.getPlanCost());
            actual += parseCost(o.getIsCost());
        }
        Toast.makeText(context, context.getString(R.string.costs, planned, actual), Toast.LENGTH_LONG).show();
    }

    /** An empty or unreadable cost counts as 0; a decimal comma counts as a point. */
    private static double parseCost(String cost) {
        try {
            // Example: "5,50" becomes "5.50", which is 5.5. A null cost throws at trim, and
            // "1.234,50" becomes "1.234.50", which does not parse, so each of these counts as 0.
            return Double.parseDouble(cost.trim().replace(',', '.'));
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }
}
