// Stand-in for the android.databinding runtime, which no registry serves: only the members that
// the generated binding classes of this app call.
package android.databinding;

public class DynamicUtil {

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }
}
