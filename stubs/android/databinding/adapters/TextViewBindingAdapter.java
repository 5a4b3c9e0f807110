// Stand-in for the android.databinding runtime, which no registry serves: only the members that
// the generated binding classes of this app call.
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        // Leaves an equal text alone, so the cursor and a running edit keep their place.
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
